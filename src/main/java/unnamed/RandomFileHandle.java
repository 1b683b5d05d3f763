/*
 * Wraps a RandomAccessFile that sinks and sources share. A ReentrantLock guards the closed flag
 * and the count of opened streams, while the object's monitor serialises each call on the file
 * itself. close marks the handle closed but closes the file here only when the count is zero.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomFileHandle implements Closeable {
    /**
     * closed and refCount are read and written only while lock is held.
     */
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * When false, openSink and flush refuse to run.
     */
    public final boolean readWrite;
    public int refCount;

    /**
     * Writability is checked before the lock is taken. A closed handle throws and leaves refCount
     * unchanged; otherwise the count rises before the FileSink exists.
     */
    public static FileSink openSink(RandomFileHandle handle) {
        if (!handle.readWrite) {
            CoroutineErrors.illegalState("file handle is read-only");
            return null;
        }
        ReentrantLock reentrantLock = handle.lock;
        reentrantLock.lock();
        try {
            if (handle.closed) {
                throw new IllegalStateException("closed");
            }
            handle.refCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileSink(handle);
    }

    /**
     * Loops because RandomAccessFile.read may return fewer bytes than asked. It returns -1 only
     * when the end comes before any byte, otherwise the count read: asking for 10 with 4 left
     * returns 4, and a byteCount of 0 returns 0.
     */
    public final synchronized int read(long fileOffset, byte[] array, int arrayOffset, int byteCount) {
        try {
            array.getClass();
            this.file.seek(fileOffset);
            int bytesRead = 0;
            while (bytesRead < byteCount) {
                int read = this.file.read(array, arrayOffset + bytesRead, byteCount - bytesRead);
                if (read == -1) {
                    if (bytesRead == 0) {
                        return -1;
                    }
                    break;
                } else {
                    bytesRead += read;
                }
            }
            return bytesRead;
        } catch (Throwable thrown) {
            // Any exception, IOException included, is rethrown unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            boolean stillOpen;
            try {
                if (this.closed) {
                    return;
                }
                this.closed = true;
                // The file stays open while any sink or source is counted, and a second close
                // returns at once.
                stillOpen = this.refCount != 0;
            } finally {
                reentrantLock.unlock();
            }
            if (stillOpen) {
                return;
            }
            // The monitor makes the close wait for a read, flush or size call in progress.
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same counting rule as openSink but has no read-only check, so sources open on
     * either kind of handle.
     */
    public final FileSource openSource(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.refCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileSource(this, position);
    }

    public final void flush() {
        try {
            if (!this.readWrite) {
                CoroutineErrors.illegalState("file handle is read-only");
                return;
            }
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
            } finally {
                reentrantLock.unlock();
            }
            synchronized (this) {
                // Forces written data to the device through the file descriptor. The closed check
                // is made under the lock and the sync under the monitor.
                this.file.getFD().sync();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    public RandomFileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.file = file;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
