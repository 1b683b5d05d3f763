/*
 * Set view over an ex4 map that serves either entries or keys, chosen by kind at construction.
 * Every operation reads or changes the backing map, so the view and the map share state. Lookups
 * go through map.a(key, false), and a null key or a ClassCastException counts as not found. On
 * removal, found nodes are passed to map.c(node, true).
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {

   // 0 = entry view, otherwise key view
   public final int kind;
   public final ex4 map;

   public MapViewSet(final ex4 map, final int kind) {
      super();
      this.kind = kind;
      this.map = map;
   }

   public final void clear() {
      switch(this.kind) {
         case 0 -> this.map.clear();
         default -> this.map.clear();
      }
   }

   public final boolean contains(final Object o) {
      switch(this.kind) {
         // An entry counts as contained only when its key has a node and that node's p field
         // equals the entry value by Objects.equals; with a mapped to 1, the entry (a, 1) is
         // contained but (a, 2) is not.
         case 0 -> {
            if (o instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)o;
               Object key = entry.getKey();
               dx4 found;
               if (key != null) {
                  try {
                     found = this.map.a(key, false);
                  } catch (ClassCastException e) {
                     found = null;
                  }
               } else {
                  found = null;
               }

               dx4 match = found;
               if (found == null || !Objects.equals(found.p, entry.getValue())) {
                  match = null;
               }

               if (match != null) {
                  return true;
               }
            }

            return false;
         }
         default -> {
            return this.map.containsKey(o);
         }
      }
   }

   public final Iterator iterator() {
      switch(this.kind) {
         case 0 -> {
            // Both views use bx4: this view passes 0 and the key view passes 1.
            return (Iterator)(new bx4(this.map, 0));
         }
         default -> {
            return (Iterator)(new bx4(this.map, 1));
         }
      }
   }

   public final boolean remove(final Object o) {
      switch(this.kind) {
         case 0 -> {
            boolean isEntry = o instanceof Map.Entry;
            boolean removed = false;
            if (isEntry) {
               Map.Entry entry = (Map.Entry)o;
               Object key = entry.getKey();
               dx4 found;
               if (key != null) {
                  try {
                     found = this.map.a(key, false);
                  } catch (ClassCastException e) {
                     found = null;
                  }
               } else {
                  found = null;
               }

               // A key that matches but carries a different value removes nothing and returns
               // false.
               if (found != null && !Objects.equals(found.p, entry.getValue())) {
                  found = null;
               }

               if (found != null) {
                  this.map.c(found, true);
                  removed = true;
               }
            }

            return removed;
         }
         default -> {
            // In the key view, a null argument is never looked up, so remove(null) returns false.
            dx4 node = null;
            if (o != null) {
               dx4 found;
               try {
                  found = this.map.a(o, false);
               } catch (ClassCastException e) {
                  found = null;
               }

               node = found;
            }

            if (node != null) {
               this.map.c(node, true);
            }

            if (node != null) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   public final int size() {
      switch(this.kind) {
         case 0 -> {
            // Both views report the same size, read from the map's l field.
            return this.map.l;
         }
         default -> {
            return this.map.l;
         }
      }
   }
}
