/*
 * Consumes track data and discards it. addTrack skips the given number of bytes in the parsable
 * array. readBuffer reads into a reusable scratch array and throws the bytes away. The listener
 * and writeSample callbacks do nothing.
 */
package unnamed;

import java.io.EOFException;

public final class BufferedStreamReader
implements SampleWriter {
    /**
     * Scratch space reused by every readBuffer call. Its size caps how much one call can consume.
     */
    public final byte[] buffer = new byte[4096];

    @Override
    public final void addTrack(ParsableByteArray parsableByteArray, int length, int flags) {
        parsableByteArray.skipBytes(length);
    }

    @Override
    public final int readBuffer(DataReader dataReader, int length, boolean allowEndOfInput) {
        try {
            byte[] buffer = this.buffer;
            // Reads at most min(4096, length) bytes, so a request for 10000 returns at most 4096,
            // the count actually read.
            int read = dataReader.read(buffer, 0, Math.min(buffer.length, length));
            // End of input returns -1 only when the caller allows it; otherwise it becomes an
            // EOFException.
            if (read == -1) {
                if (allowEndOfInput) return -1;
                throw new EOFException();
            }
            return read;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final void setListener(FormatWrapper formatWrapper) {
    }

    @Override
    public final void writeSample(long timeUs, int flags, int size, int offset, SampleMetadata sampleMetadata) {
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
