/*
 * A Closeable with c returning an ij8, and v taking a sink and byteCount and returning a long.
 */
package unnamed;

import java.io.Closeable;

public interface aw7 extends Closeable {
   ij8 c();

   long v(kj0 sink, long byteCount);
}
