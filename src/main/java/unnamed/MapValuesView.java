/*
 * Live values view over a MapBuilder: size and contains read the builder on each call. Each
 * iterator call starts a new walk from the builder's current root with eight fresh
 * NodeValueIterator objects.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends BaseCollection {
   public final MapBuilder source;

   public MapValuesView(MapBuilder source) {
      this.source = source;
   }

   @Override
   public final int getSize() {
      MapBuilder source = this.source;
      source.getClass();
      return source.size;
   }

   @Override
   public final boolean contains(Object element) {
      return this.source.containsValue(element);
   }

   @Override
   public final Iterator iterator() {
      MapNode root = this.source.root;
      NodeIterator[] iterators = new NodeIterator[8];

      for (int index = 0; index < 8; index++) {
         iterators[index] = new NodeValueIterator(2);
      }

      return new MapValuesIterator(root, iterators);
   }
}
