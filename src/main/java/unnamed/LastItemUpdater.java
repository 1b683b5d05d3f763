/*
 * Callback that edits a HistoryConfig list, chosen by selector. Case 0 appends an item's state.
 * The other cases replace the last entry with a copy that carries a new int or set.
 */
package unnamed;

import java.util.Set;

public final class LastItemUpdater implements Function1 {
   // Selects which update this instance applies to the last list entry.
   public final int selector;
   public final HistoryConfig list;

   public LastItemUpdater(final HistoryConfig list, final int selector) {
      this.selector = selector;
      this.list = list;
   }

   @Override
   public final Object invoke(final Object arg) {
      switch (this.selector) {
         case 0: {
            SectionItem item = (SectionItem)arg;
            item.getClass();
            this.list.add(item.state);
            return Unit.INSTANCE;
         }
         case 1: {
            int value = (Integer)arg;
            // On an empty list lastIndex is -1 and goes straight to get, because only case 3 and
            // the default check for that.
            int lastIndex = this.list.size() - 1;
            // Cases 1 and 2 cast the last entry to SubmenuState2, and case 3 and the default cast
            // it to SubmenuState. An entry of the other type throws ClassCastException.
            this.list.set(lastIndex, SubmenuState2.copy((SubmenuState2)this.list.get(lastIndex), value, null, 5));
            return Unit.INSTANCE;
         }
         case 2: {
            Set set = (Set)arg;
            set.getClass();
            int lastIndex = this.list.size() - 1;
            // Passes 0 for the int and the new set, where case 1 passes the value and null.
            this.list.set(lastIndex, SubmenuState2.copy((SubmenuState2)this.list.get(lastIndex), 0, set, 3));
            return Unit.INSTANCE;
         }
         case 3: {
            Set set = (Set)arg;
            set.getClass();
            int lastIndex = this.list.size() - 1;
            // An empty list gives lastIndex -1, so nothing is replaced and Unit is still returned.
            if (lastIndex >= 0) {
               SubmenuState state = (SubmenuState)this.list.get(lastIndex);
               state.getClass();
               this.list.set(lastIndex, SubmenuState.copy(state, 0, set, 3));
            }

            return Unit.INSTANCE;
         }
         default: {
            int value = (Integer)arg;
            int lastIndex = this.list.size() - 1;
            // The same empty-list guard as case 3, here carrying the int value and a null set.
            if (lastIndex >= 0) {
               SubmenuState state = (SubmenuState)this.list.get(lastIndex);
               state.getClass();
               this.list.set(lastIndex, SubmenuState.copy(state, value, null, 5));
            }

            return Unit.INSTANCE;
         }
      }
   }
}
