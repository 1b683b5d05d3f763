/*
 * When the factory can decode the current format, incoming bytes are kept in a private growable
 * buffer. Each finished sample is decoded from that buffer, and the result goes to a BundleSender
 * built from this, the sample time and the flags. Otherwise every call passes straight to the
 * wrapped writer. setListener must come first because it picks the decoder; readBuffer and
 * addTrack then append bytes, and writeSample consumes the newest sample.
 */
package unnamed;

import java.io.EOFException;
import java.util.Objects;

/** A {@link SampleWriter} wrapper that decodes subtitle samples into cues before writing them to the wrapped output. */
public final class SubtitleDrmOutput implements SampleWriter {

  public final SampleWriter output;
  public final ByteBlockDecoderFactory drmHelper;
  public final ParsableByteArray sampleData;

  public ByteBlockDecoder decryptor;
  public Format format;
  /**
   * Bytes in [readPosition, writePosition) are buffered but not yet decoded; anything before
   * readPosition is spent.
   */
  public int writePosition;
  public int readPosition;
  public byte[] buffer;

  /**
   * @param output A {@link SampleWriter} to which the track and the decoded samples are written.
   * @param drmHelper A {@link ByteBlockDecoderFactory} for setting up the instance.
   */
  public SubtitleDrmOutput(SampleWriter output, ByteBlockDecoderFactory drmHelper) {
    this.output = output;
    this.drmHelper = drmHelper;
    readPosition = 0;
    writePosition = 0;
    buffer = ArrayUtils.EMPTY_BYTE_ARRAY;
    sampleData = new ParsableByteArray();
  }

  @Override
  public void setListener(Format format) {
    Objects.requireNonNull(format.sampleMimeType);
    CoroutineLauncher.checkArgument(Util.getTrackType(format.sampleMimeType) == 3);
    // The decoder is rebuilt only when the format changes, so repeating an equal format keeps both
    // the decoder and the buffered bytes.
    boolean formatChanged = !format.equals(this.format);
    if (formatChanged) {
      this.format = format;
      decryptor = drmHelper.supportsFormat(format) ? drmHelper.createDecoder(format) : null;
    }

    if (decryptor == null) {
      output.setListener(format);
      return;
    }

    // The wrapped writer sees a cue format instead of the input one, with the original mime type
    // kept in codecs.
    FormatBuilder unencryptedFormat = format.buildUpon();
    unencryptedFormat.sampleMimeType = Util.normalizeMimeType("application/x-media3-cues");
    unencryptedFormat.codecs = format.sampleMimeType;
    unencryptedFormat.subsampleOffsetUs = Long.MAX_VALUE;
    unencryptedFormat.cueReplacementBehavior = drmHelper.getCueReplacementBehavior(format);
    output.setListener(new Format(unencryptedFormat));
  }

  @Override
  public void addTrack(ParsableByteArray sample, int length, int metadataPostWriteSize) {
    if (decryptor == null) {
      output.addTrack(sample, length, metadataPostWriteSize);
      return;
    }

    ensureCapacity(length);
    sample.readBytes(buffer, writePosition, length);
    writePosition += length;
  }

  @Override
  public void writeSample(
      long timeUs,
      int flags,
      int length,
      int metadataPostWriteSize,
      CryptoData cryptoInfo) {
    if (decryptor == null) {
      output.writeSample(timeUs, flags, length, metadataPostWriteSize, cryptoInfo);
      return;
    }

    CoroutineLauncher.checkCondition("DRM on subtitles is not supported", cryptoInfo == null);
    // The sample ends metadataPostWriteSize bytes before the write end. For writePosition 100,
    // length 30 and post size 10, bytes 60 to 89 are decoded and readPosition becomes 90. With
    // post size 0 it would reach 100, and both positions would reset to 0.
    int sampleOffset = writePosition - length - metadataPostWriteSize;
    decryptor.decodeBlock(
        buffer,
        sampleOffset,
        length,
        DeadlineTimer.DEFAULT,
        new BundleSender(this, timeUs, flags));

    readPosition = sampleOffset + length;
    if (readPosition == writePosition) {
      readPosition = 0;
      writePosition = 0;
    }
  }

  @Override
  public int readBuffer(DataReader input, int maxSize, boolean allowEndOfInput) {
    try {
      if (decryptor == null) {
        return output.readBuffer(input, maxSize, allowEndOfInput);
      }

      ensureCapacity(maxSize);
      int bytesRead = input.read(buffer, writePosition, maxSize);
      // -1 marks end of input: it is returned when allowed, and otherwise an EOFException is
      // thrown.
      if (bytesRead == -1) {
        if (allowEndOfInput) {
          return -1;
        }
        throw new EOFException();
      }
      writePosition += bytesRead;
      return bytesRead;
    } catch (Throwable throwable) {
      // Every throwable, checked ones included, leaves unwrapped through rethrow.
      throw rethrow(throwable);
    }
  }

  /**
   * Nothing moves when there is enough room after writePosition. Otherwise the unread bytes move
   * to the start of an array of at least max(2 * data, data + required). For length 100, read 80,
   * write 100 and required 30: data is 20 and newLength is max(40, 50) = 50, which fits. The same
   * array is reused, with 20 bytes at the front and 80 free.
   */
  public void ensureCapacity(int requiredSize) {
    if (buffer.length - writePosition >= requiredSize) {
      return;
    }
    int dataSize = writePosition - readPosition;
    int newLength =
        Math.max(
            dataSize * 2, // Each call to this method should at least double the buffer size.
            dataSize + requiredSize); // Or ensure that the new buffer can fit the required size.
    byte[] newBuffer = newLength <= buffer.length ? buffer : new byte[newLength];
    System.arraycopy(buffer, readPosition, newBuffer, /* destPos= */ 0, dataSize);
    readPosition = 0;
    writePosition = dataSize;
    buffer = newBuffer;
  }

  /** Rethrows the given throwable unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
