/*
 * Writes segmented buffer data into a FileHandle that other users can share, at a position this
 * sink tracks itself. write2 drains byteCount bytes from the head of the source, seeking and
 * writing under the handle's monitor, and recycles each segment it empties. close removes one
 * reference from the handle's open count under its lock, and closes the file only when the count
 * reaches zero and the handle is marked closeWhenUnused. After close, write2 and flush report
 * "closed" through CoroutineErrors.fail.
 */
package unnamed;

import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSink implements ByteSink {

    public final FileHandle handle;
    /**
     * File offset where the next write2 starts. It begins at 0 and grows by byteCount after each
     * completed write.
     */
    public long position;
    /**
     * Set once by close. A second close then returns at once, so the open count drops only once
     * per sink.
     */
    public boolean closed;

    public FileSink(FileHandle handle) {
        if (handle == null) {
            throw new NullPointerException();
        }
        this.handle = handle;
        this.position = 0L;
    }

    @Override
    public final void write2(SourceBuffer source, long byteCount) {
        try {
            RandomAccessFile file;
            if (closed) {
                CoroutineErrors.fail("closed");
                return;
            }
            FileHandle fileHandle = handle;
            long startPosition = position;
            fileHandle.getClass();
            // Rejects a byteCount that is negative or larger than the source holds, before any
            // segment is consumed.
            RomIcons.checkOffsetAndCount(source.size, 0L, byteCount);
            long endPosition = startPosition + byteCount;
            long filePosition = startPosition;
            while (filePosition < endPosition) {
                Segment segment = source.head;
                segment.getClass();
                // Copies whichever is smaller: the bytes left to write or the bytes left in the
                // head segment. For example, 100 bytes left and a segment with pos 10 and limit 40
                // gives 30 this pass.
                int toCopy = (int) Math.min(endPosition - filePosition, segment.limit - segment.pos);
                byte[] data = segment.data;
                int pos = segment.pos;
                // The seek and the write run under the handle's monitor, the same one close and
                // flush take, so another writer can't move the file pointer between them.
                synchronized (fileHandle) {
                    file = fileHandle.file;
                    data.getClass();
                    file.seek(filePosition);
                    file.write(data, pos, toCopy);
                }
                int newPos = segment.pos + toCopy;
                segment.pos = newPos;
                filePosition += toCopy;
                // Bytes written leave the source: its size and the segment's pos both advance by
                // toCopy.
                source.size -= toCopy;
                // A fully read segment is unlinked from the head and returned to the pool, so the
                // next pass reads the following segment.
                if (newPos == segment.limit) {
                    source.head = segment.next();
                    SegmentPool.recycle(segment);
                }
            }
            position += byteCount;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
        try {
            boolean shouldClose;
            FileHandle file = handle;
            if (closed) {
                return;
            }
            closed = true;
            ReentrantLock reentrantLock = file.lock;
            reentrantLock.lock();
            try {
                // The count drops by one under the lock. The file is closed only when this was the
                // last open holder and closeWhenUnused is set.
                int remaining = file.openCount - 1;
                file.openCount = remaining;
                if (remaining != 0) {
                    shouldClose = false;
                } else {
                    shouldClose = file.closeWhenUnused;
                }
            } finally {
                reentrantLock.unlock();
            }
            if (shouldClose) {
                synchronized (file) {
                    file.file.close();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            if (closed) {
                CoroutineErrors.fail("closed");
                return;
            }
            FileHandle file = handle;
            synchronized (file) {
                // Syncs through the file descriptor, forcing written bytes to the device.
                file.file.getFD().sync();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
