/*
 * Pairs a Handler with a dg1 listener, plus a mutable boolean c.
 */
package unnamed;

import android.os.Handler;

public final class ax {
   public final Handler a;
   public final dg1 b;
   public boolean c;

   public ax(Handler handler, dg1 listener) {
      super();
      this.a = handler;
      this.b = listener;
   }
}
