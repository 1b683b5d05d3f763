/*
 * Holds shared byte constants and two small helpers. The static block also reads a tag from an
 * empty reader and rethrows any ReaderException as IllegalArgumentException, which makes class
 * initialisation fail.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtil {

    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteArrayReader reader = new ByteArrayReader(EMPTY_BYTES, 0, 0, false);
        try {
            reader.checkTag(0);
        } catch (ReaderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ByteUtil() {
    }

    /**
     * XORs the high 32 bits into the low ones, so 0x100000001 hashes to 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
