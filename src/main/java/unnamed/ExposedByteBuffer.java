/*
 * ByteArrayOutputStream whose getBuffer returns the internal array itself, sized by capacity
 * rather than by count.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteBuffer extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        buf.getClass();
        return buf;
    }

    public ExposedByteBuffer(int i) {
        super(i);
    }
}
