/*
 * Holds an int flags value alongside a byte array, both in final fields.
 */
package unnamed;

public final class ByteChunk {
    public final int flags;
    public final byte[] bytes;

    public ByteChunk(int flags, byte[] bytes) {
        this.bytes = bytes;
        this.flags = flags;
    }
}
