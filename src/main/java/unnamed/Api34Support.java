/*
 * Records once, at class load, whether the device's SDK level is 34 or newer.
 */
package unnamed;

import android.os.Build;

public abstract class Api34Support {
   public static final boolean isApi34OrNewer;

   static {
      boolean isNewer;
      if (Build.VERSION.SDK_INT >= 34) {
         isNewer = true;
      } else {
         isNewer = false;
      }

      isApi34OrNewer = isNewer;
   }
}
