/*
 * Stores a vd6 parent, the given list and an array of lists sized to that list; every array slot
 * starts out null.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
   public int c;
   public int d;
   public boolean e;
   public final vd6 f;
   public final List a;
   public final List[] b;

   public NestedPrefetchController(vd6 parent, List states) {
      this.f = parent;
      this.a = states;
      this.b = new List[states.size()];
      if (states.isEmpty()) {
         // An empty list only passes a message to yb4.a here; the fields above are assigned either
         // way.
         yb4.a("NestedPrefetchController shouldn't be created with no states");
      }

   }
}
