/*
 * Holder for one mutable ArrayList, created empty with each instance.
 */
package unnamed;

import java.util.ArrayList;

public final class MutableItemList {
   public final ArrayList items;

   public MutableItemList() {
      this.items = new ArrayList();
   }
}
