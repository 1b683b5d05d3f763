/*
 * Holds a MediaDataSource given at construction and adds nothing else to ul2.
 */
package unnamed;

import android.media.MediaDataSource;

public final class d85 extends ul2 {
   public final MediaDataSource l;

   public d85(MediaDataSource l) {
      this.l = l;
   }
}
