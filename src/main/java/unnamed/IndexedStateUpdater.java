/*
 * A one-argument callback that treats its argument as an index into a captured list of
 * CategoryItem values and writes the matching item's capacity into a captured MutableState. The
 * mode picks a switch branch, but each of the five branches does the same lookup and write, and
 * every call returns Unit.
 */
package unnamed;

public final class IndexedStateUpdater implements Function1 {
   public final int mode;
   public final ImmutableList capturedItems;
   public final MutableState capturedState;

   public IndexedStateUpdater(ImmutableList items, MutableState state, int mode) {
      this.mode = mode;
      this.capturedItems = items;
      this.capturedState = state;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.capturedState;
      ImmutableList items = this.capturedItems;
      // The argument must be a non-null Integer. Anything else fails the cast or the unboxing
      // before any branch runs.
      int index = (Integer) value;
      switch (mode) {
         case 0: {
            CategoryItem item = (CategoryItem) CollectionsKt2.getOrNull(index, items);
            // When getOrNull yields no item, the state keeps its previous value.
            if (item != null) {
               state.setValue(item.capacity);
            }
            return unit;
         }
         case 1: {
            CategoryItem item = (CategoryItem) CollectionsKt2.getOrNull(index, items);
            if (item != null) {
               state.setValue(item.capacity);
            }
            return unit;
         }
         case 2: {
            CategoryItem item = (CategoryItem) CollectionsKt2.getOrNull(index, items);
            if (item != null) {
               state.setValue(item.capacity);
            }
            return unit;
         }
         case 3: {
            CategoryItem item = (CategoryItem) CollectionsKt2.getOrNull(index, items);
            if (item != null) {
               state.setValue(item.capacity);
            }
            return unit;
         }
         default: {
            CategoryItem item = (CategoryItem) CollectionsKt2.getOrNull(index, items);
            if (item != null) {
               state.setValue(item.capacity);
            }
            return unit;
         }
      }
   }
}
