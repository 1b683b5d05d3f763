/*
 * Detects and reads a stream of sync-framed audio. sniff peeks past leading tag blocks, then
 * accepts the input only after four frames in a row whose sizes chain correctly, found within 8192
 * bytes of the tag end. init must run before read: it creates the single track on ChunkReader and
 * publishes an unseekable seek map. read pushes raw chunks of up to 2786 bytes into the reader.
 * The reader's clock restarts at zero on the first read after construction or after seek, because
 * seek clears started and resets the reader.
 */
package unnamed;

public final class AudioExtractor implements Factory2 {
    public final ChunkReader reader = new ChunkReader();
    /**
     * Reused for every read; its 2786-byte capacity caps each chunk handed to the reader.
     */
    public final ParsableByteArray buffer = new ParsableByteArray(2786);
    /**
     * False until the first read after construction or seek, so the reader's timestamp is zeroed
     * exactly once per run.
     */
    public boolean started;

    @Override // unnamed.Factory2
    public final void init(ExtractorOutput extractorOutput) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.reader.createTracks(extractorOutput, trackIdGenerator);
        extractorOutput.endTracks();
        // The stream is declared unseekable, with this constant passed as its duration.
        extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override // unnamed.Factory2
    public final boolean sniff(ExtractorInput input) {
        ParsableByteArray bvVar = new ParsableByteArray(10);
        int startPosition = 0;
        // Skip any leading ID3 tags.
        while (true) {
            ((DefaultExtractorInput) input).peekFully(bvVar.data, 0, 10, false);
            bvVar.setPosition(0);
            if (bvVar.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flag bytes after the 3-byte marker so the next four bytes are
            // the synchsafe body size; startPosition grows by body plus the 10-byte header, e.g. a
            // 1000-byte body moves it 1010 bytes.
            bvVar.skipBytes(3);
            int synchSafeInt = bvVar.readSynchSafeInt();
            startPosition += synchSafeInt + 10;
            ((DefaultExtractorInput) input).advancePeekPosition(synchSafeInt, false);
        }
        ((DefaultExtractorInput) input).peekBufferPosition = 0;
        ((DefaultExtractorInput) input).advancePeekPosition(startPosition, false);
        int validFrames = 0;
        int position = startPosition;
        while (true) {
            ((DefaultExtractorInput) input).peekFully(bvVar.data, 0, 6, false);
            bvVar.setPosition(0);
            // On a mismatch the peek restarts one byte further on, measured from the stream start,
            // and any frames counted so far are forgotten.
            if (bvVar.readUnsignedShort() != 2935) {
                ((DefaultExtractorInput) input).peekBufferPosition = 0;
                position++;
                // Gives up once 8192 start offsets past the tags have been tried without four
                // chained frames.
                if (position - startPosition >= 8192) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(position, false);
                validFrames = 0;
            } else {
                validFrames++;
                if (validFrames >= 4) {
                    return true;
                }
                byte[] header = bvVar.data;
                int frameSize;
                if (header.length < 6) {
                    frameSize = -1;
                } else if ((header[5] & 0xf8) >> 3 > 10) {
                    // A value above 10 in the top five bits of byte 5 selects this size: 11 bits
                    // from bytes 2–3, plus one, times two; e.g. low bits 1 and 0x7f give (383+1)*2
                    // = 768 bytes.
                    frameSize = (((header[2] & 7) << 8 | header[3] & 0xff) + 1) * 2;
                } else {
                    byte sizeCode = header[4];
                    // Otherwise byte 4 splits into its top 2 bits and low 6 bits, which go to the
                    // size table.
                    frameSize = Ac3FrameSizes.syncframeSize((sizeCode & 0xc0) >> 6, sizeCode & 0x3f);
                }
                // A -1 size ends sniffing with false; otherwise six header bytes are already
                // peeked, so the peek advances frameSize minus 6 to reach the next frame.
                if (frameSize == -1) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(frameSize - 6, false);
            }
        }
    }

    @Override // unnamed.Factory2
    public final int read(ExtractorInput extractorInput, TimestampHolder timestampHolder) throws HttpIoException, ParserException, CodedException, ExtractorException, DecodeException, EndOfStreamException {
        ParsableByteArray buffer = this.buffer;
        int i = extractorInput.read(buffer.data, 0, 2786);
        // -1 reports end of input; every other path returns 0 so the caller reads again.
        if (i == -1) {
            return -1;
        }
        buffer.setPosition(0);
        // The limit marks how many bytes of the shared buffer are valid for this chunk.
        buffer.setLimit(i);
        if (!this.started) {
            this.reader.timeUs = 0L;
            this.started = true;
        }
        this.reader.consume(buffer);
        return 0;
    }

    @Override // unnamed.Factory2
    public final void seek(long position, long timeUs) {
        this.started = false;
        this.reader.reset();
    }

    @Override // unnamed.Factory2
    public final void release() {
    }
}
