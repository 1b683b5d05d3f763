/*
 * Holds a closed flag, a pending Chunk and one FixedBuffer(4).
 */
package unnamed;

public final class BufferPair {
    public boolean closed;
    public Chunk pendingBuffer;
    public final FixedBuffer buffer = new FixedBuffer(4);
    /**
     * Refers to the same object as buffer, not a second one.
     */
    public final FixedBuffer bufferAlias = buffer;
}
