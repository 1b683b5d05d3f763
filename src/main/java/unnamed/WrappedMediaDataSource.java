/*
 * Adapts a kh4 to Android's MediaDataSource: close and getSize delegate directly, and readAt
 * checks state under the source's lock before delegating the read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class WrappedMediaDataSource extends MediaDataSource {

    public final kh4 source;

    public WrappedMediaDataSource(kh4 source) {
        this.source = source;
    }

    @Override
    public final void close() {
        this.source.close();
    }

    @Override
    public final long getSize() throws IOException {
        return this.source.size();
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        kh4 source = this.source;
        ReentrantLock lock = source.l;
        // The unlock sits in finally, so the lock is released even when the check throws.
        lock.lock();
        try {
            // Reading from a closed source is not allowed.
            if (source.j) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        // The read runs after the lock is released, and its return value is passed back to the
        // media framework unchanged.
        return source.a(position, buffer, offset, size);
    }
}
