/*
 * Pool of reusable byte segments spread over a power-of-two number of buckets, each a linked stack
 * chosen by the current thread's id. take pops a segment from the bucket or makes a new one, and
 * recycle pushes a detached, unshared segment back. A caller claims a bucket by swapping in
 * emptySegment, so a concurrent caller on the same bucket skips pooling instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    // placed in a bucket while a thread is working on it
    public static final PoolSegment emptySegment = new PoolSegment(new byte[0], 0, 0, false);
    public static final int hashBucketCount;
    public static final AtomicReference[] hashBuckets;

    static {
        // Twice the processor count minus one, rounded down to a power of two; for example, 4
        // processors give highestOneBit(7) = 4, so thread id & 3 picks the bucket.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        hashBucketCount = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        hashBuckets = atomicReferenceArr;
    }

    public static final void recycle(PoolSegment segment) {
        // Only a segment unlinked from any list may be recycled; shared segments are dropped
        // rather than pooled.
        if (!(segment.next == null && segment.prev == null)) {
            CoroutineLog.requireFailed("Failed requirement.");
        } else if (segment.shared) {
            return;
        } else {
            AtomicReference atomicReference = hashBuckets[(int) (Thread.currentThread().getId() & (hashBucketCount - 1))];
            PoolSegment lock = emptySegment;
            PoolSegment head = (PoolSegment) atomicReference.getAndSet(lock);
            if (head == lock) {
                return;
            }
            // The head's limit holds the bucket's total pooled bytes; each push adds 8192, so a
            // bucket keeps at most 8 segments, 65536 bytes.
            int i = head != null ? head.limit : 0;
            // the bucket already holds its maximum number of bytes
            if (i >= 65536) {
                atomicReference.set(head);
                return;
            }
            segment.next = head;
            segment.pos = 0;
            segment.limit = i + 8192;
            atomicReference.set(segment);
        }
    }

    public static final PoolSegment take() {
        AtomicReference atomicReference = hashBuckets[(int) (Thread.currentThread().getId() & (hashBucketCount - 1))];
        PoolSegment lock = emptySegment;
        PoolSegment head = (PoolSegment) atomicReference.getAndSet(lock);
        if (head == lock) {
            return new PoolSegment();
        }
        if (head == null) {
            atomicReference.set(null);
            return new PoolSegment();
        }
        atomicReference.set(head.next);
        head.next = null;
        // Limit is reset because in the pool it held the byte total rather than a data length.
        head.limit = 0;
        return head;
    }
}
