/*
 * Input stream reader that can move to any byte offset counted from the start. Both constructors
 * mark the stream at its beginning, and a stream without mark support is refused with an
 * exception. seek either skips forward from the current position or resets to that mark and skips
 * from zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends DataInputStreamBase {
    public SeekableByteOrderedDataInputStream(InputStream stream) {
        super(stream);
        if (!stream.markSupported()) {
            CoroutineErrors.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        // A read limit of Integer.MAX_VALUE keeps the mark from being invalidated by reading, so
        // reset can return to the start later.
        this.inputStream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.inputStream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long position) throws IOException {
        long remaining;
        // Seeking backwards rewinds to the start mark and skips forward again.
        if (this.position > position) {
            // Example: at position 100, seek(40) resets and calls skipBytes(40); at position 40,
            // seek(100) calls skipBytes(60).
            this.position = 0;
            this.inputStream.reset();
            remaining = position;
        } else {
            remaining = position - this.position;
        }
        this.skipBytes((int) remaining);
    }
}
