/*
 * Holds a View and six int fields; it has no behavior.
 */
package unnamed;

import android.view.View;

public final class jo0 {
   public int a;
   public int b;
   public int c;
   public int d;
   public int f;
   public int g;
   public final View e;

   public jo0(View e) {
      this.e = e;
   }
}
