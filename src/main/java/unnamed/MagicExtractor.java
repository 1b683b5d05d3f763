package unnamed;

/** Checks a header value, then passes the whole input through as one sample. */
public final class MagicExtractor implements Factory2 {

  public final int expectedMagic;
  public final int headerSize;
  public final String label;

  public qc2 extractorOutput;
  public SampleWriter trackOutput;

  public int state;
  public int bytesWritten;

  /**
   * Creates an extractor
   *
   * @param magic The value the header must hold
   * @param headerSize The number of bytes to read for the header
   * @param label The label to attach
   */
  public MagicExtractor(final int magic, final int headerSize, final String label) {
    this.expectedMagic = magic;
    this.headerSize = headerSize;
    this.label = label;
  }

  @Override
  public boolean sniff(final pc2 input) {
    // Both constructor values must be set; -1 means unconfigured and fails the check.
    StateCheck.verify(expectedMagic != -1 && headerSize != -1);
    final t06 scratch = new t06(headerSize);
    ((di1) input).g(scratch.a, 0, headerSize, false);
    // The header is peeked, not consumed, so read later starts from the first byte.
    return scratch.z() == expectedMagic;
  }

  @Override
  public void init(final qc2 output) {
    extractorOutput = output;
    // One track whose output is the whole input, labelled from the constructor label.
    trackOutput = extractorOutput.u(1024, 4);
    final FormatBuilder format = new FormatBuilder();
    format.label = id5.k(label);
    trackOutput.setListener(new FormatWrapper(format));
    extractorOutput.p();
    // The stream is treated as unseekable, so only restarts from position 0 are expected.
    extractorOutput.w(new SeekMapUnset());
    state = 1;
  }

  @Override
  public void seek(final long position, final long timeUs) {
    // A restart from 0, or a seek before end of input, discards the partial count and reads
    // afresh.
    if ((position == 0) || (state == 1)) {
      state = 1;
      bytesWritten = 0;
    }
  }

  @Override
  public int read(final pc2 input, final TimestampHolder seekPosition) {
    switch (state) {
      case 1:
      {
        // Bytes go straight to the track in chunks of up to 1024; -1 marks end of input.
        final int bytesRead =
                trackOutput.readBuffer(
                        input, 1024, true);
        if (bytesRead == -1) {
          state = 2;
          // The single sample at time 0 covers every byte written, flagged as a key frame.
          trackOutput.writeSample(0L, 1, bytesWritten, 0, null);
          bytesWritten = 0;
          return 0;
        } else {
          bytesWritten += bytesRead;
        }
      }
        return 0;
      case 2:
        // State 2 means the sample was emitted; -1 ends extraction.
        return -1;
      default:
        ThrowingStub.throwIllegalState();
        return 0;
    }
  }

  @Override
  public void release() {}
}
