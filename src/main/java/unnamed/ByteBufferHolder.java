/*
 * Mutable holder for a byte array with public state, position, limit and read/write cursors.
 */
package unnamed;

public final class ByteBufferHolder {
    public int state;
    public int position;
    public int limit;
    public byte[] buffer;
    public int readPosition;
    public int writePosition;
}
