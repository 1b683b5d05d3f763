/*
 * Reads binary data from a byte array or a stream, decoding multi-byte integers in a switchable
 * byte order while counting the bytes it consumes. Every read and skip goes through the wrapped
 * DataInputStream and adds its size to position, so position shows how far into the source the
 * caller has read. length holds the total size when it is known. Callers set byteOrder before
 * reading shorts, ints, longs, floats or doubles. Char, UTF, boolean and unsigned-byte reads go
 * straight to DataInputStream and stay big-endian. mark, reset and skipBytes throw, and skipFully
 * is the way to move forward.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifDataInputStream extends InputStream implements DataInput {
    public final DataInputStream dataStream;
    /**
     * Used by readShort, readUnsignedShort, readInt and readLong, and through them by readFloat
     * and readDouble; every constructor starts it at BIG_ENDIAN.
     */
    public ByteOrder byteOrder;
    /**
     * 8192-byte buffer allocated on first need, used only when the underlying skip makes no
     * progress.
     */
    public byte[] scratchBuffer;
    /**
     * Running count of bytes consumed through this object, starting at 0 in every constructor.
     */
    public int position;
    /**
     * Total source size: the array length, a length copied from a wrapped ExifDataInputStream, or
     * -1 when unknown.
     */
    public int length;

    public ExifDataInputStream(byte[] data) {
        super();
        dataStream = new DataInputStream(new ByteArrayInputStream(data));
        dataStream.mark(0);
        position = 0;
        byteOrder = ByteOrder.BIG_ENDIAN;
        length = data.length;
    }

    public ExifDataInputStream(InputStream inputStream) {
        super();
        dataStream = new DataInputStream(inputStream);
        dataStream.mark(0);
        position = 0;
        byteOrder = ByteOrder.BIG_ENDIAN;
        // Wrapping another ExifDataInputStream inherits its length; any other stream gives -1.
        length = inputStream instanceof ExifDataInputStream ? ((ExifDataInputStream) inputStream).length : -1;
    }

    /**
     * Same setup as the one-argument stream constructor; the int argument is ignored.
     */
    public ExifDataInputStream(InputStream inputStream, int unused) {
        super();
        dataStream = new DataInputStream(inputStream);
        dataStream.mark(0);
        position = 0;
        byteOrder = ByteOrder.BIG_ENDIAN;
        length = inputStream instanceof ExifDataInputStream ? ((ExifDataInputStream) inputStream).length : -1;
    }

    public final void skipFully(int n) throws IOException {
        int skipped = 0;
        while (skipped < n) {
            int remaining = n - skipped;
            int l = (int) dataStream.skip(remaining);
            // skip may report 0 before the end of the data; reading into the scratch buffer then
            // forces progress, and a -1 from that read signals EOF.
            if (l <= 0) {
                if (scratchBuffer == null) {
                    scratchBuffer = new byte[8192];
                }
                // Each fallback pass reads at most 8192 bytes: if skip keeps returning 0, skipping
                // 10000 bytes takes one read of 8192 and then one of 1808.
                int stepSize = Math.min(8192, remaining);
                if ((l = dataStream.read(scratchBuffer, 0, stepSize)) == -1) {
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }
            }
            skipped += l;
        }

        // position changes only after the whole count has been skipped, so an EOFException leaves
        // it where it was.
        position += skipped;
    }

    @Override
    public final int available() throws IOException {
        return dataStream.available();
    }

    @Override
    public final void mark(int n) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        position++;
        return dataStream.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        position++;
        return dataStream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        position++;
        // Unlike read(), this turns the -1 end marker into an EOFException instead of returning
        // it.
        var nextByte = dataStream.read();
        if (nextByte < 0) {
            throw new EOFException();
        }
        return (byte) nextByte;
    }

    @Override
    public final char readChar() throws IOException {
        position += 2;
        // Delegates to DataInputStream, so the char is read big-endian whatever byteOrder says.
        return dataStream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Built on readLong, so it follows byteOrder and advances position by 8.
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        // Built on readInt, so it follows byteOrder and advances position by 4.
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final void readFully(byte[] bArr) throws IOException {
        position += bArr.length;
        dataStream.readFully(bArr);
    }

    @Override
    public final int readInt() throws IOException {
        position += 4;

        int b1 = dataStream.read();
        int b2 = dataStream.read();
        int b3 = dataStream.read();
        int b4 = dataStream.read();

        // The OR of the four results is negative only if some read returned -1, which is how end
        // of data shows up here.
        if ((b1 | b2 | b3 | b4) < 0) {
            throw new EOFException();
        }

        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Example: bytes 01 02 03 04 give 0x04030201 in little-endian order and 0x01020304 in
            // big-endian order.
            return (b4 << 24) + (b3 << 16) + (b2 << 8) + b1;
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b1 << 24) + (b2 << 16) + (b3 << 8) + b4;
        }
        // Reached only when byteOrder matches neither constant, for example when it has been set
        // to null.
        Errors.failWith(byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        position += 8;

        int b1 = dataStream.read();
        int b2 = dataStream.read();
        int b3 = dataStream.read();
        int b4 = dataStream.read();
        int b5 = dataStream.read();
        int b6 = dataStream.read();
        int b7 = dataStream.read();
        int b8 = dataStream.read();

        if ((b1 | b2 | b3 | b4 | b5 | b6 | b7 | b8) < 0) {
            throw new EOFException();
        }

        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because an int shift by 32 or more
            // would wrap the shift distance and scramble the high bytes.
            return (((long) b8 << 56L) + ((long) b7 << 48L) + ((long) b6 << 40L) + ((long) b5 << 32L) + ((long) b4 << 24L) + ((long) b3 << 16L) + ((long) b2 << 8L) + ((long) b1));
        }

        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (((long) b1 << 56L) + ((long) b2 << 48L) + ((long) b3 << 40L) + ((long) b4 << 32L) + ((long) b5 << 24L) + ((long) b6 << 16L) + ((long) b7 << 8L) + (long) b8);
        }
        Errors.failWith(byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final short readShort() throws IOException {
        position += 2;

        int b1 = dataStream.read();
        int b2 = dataStream.read();

        if ((b1 | b2) < 0) {
            throw new EOFException();
        }

        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast to short keeps the sign: big-endian bytes FF FE give -2 here, while
            // readUnsignedShort returns 65534 for the same bytes.
            return (short) ((b2 << 8) + b1);
        }

        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((b1 << 8) + b2);
        }
        Errors.failWith(byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final String readUTF() throws IOException {
        position += 2;
        return dataStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        position += 1;
        return dataStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        position += 2;
        int b1 = dataStream.read();
        int b2 = dataStream.read();
        if ((b1 | b2) < 0) {
            throw new EOFException();
        }

        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return ((b2 << 8) + b1);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((b1 << 8) + b2);
        }

        Errors.failWith(byteOrder, "Invalid byte order: ");
        return 0;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int i) {
        // Forward movement goes through skipFully instead.
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    @Override
    public final void readFully(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        position += byteCount;
        dataStream.readFully(buffer, byteOffset, byteCount);
    }


    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = dataStream.read(buffer, byteOffset, byteCount);
        // position grows by the count the wrapped read reports, which may be fewer bytes than were
        // requested.
        position += byteCount;
        return byteCount;
    }
}
