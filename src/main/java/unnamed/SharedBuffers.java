/*
 * Exposes one BufferPool, built with 12, through a shared static field.
 */
package unnamed;

public final class SharedBuffers {
    public static final BufferPool buffers = new BufferPool(12);
}
