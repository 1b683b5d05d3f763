/*
 * Pops a tracked scope off a subroutine frame. When the scope in the first argument is registered
 * in the frame, the most recent saved entry becomes the frame's current entry and the scope is
 * unregistered; otherwise nothing changes.
 */
package unnamed;

import java.util.ArrayList;

public final class PopSubroutineOp extends SubroutineOp {

   public static final PopSubroutineOp INSTANCE = new PopSubroutineOp(0, 1, 1);

   @Override
   public final void execute(OpArgs args, ValueStack stack, OpRunner runner, SubroutineFrame frame, OpResult result) {
      TrackedScope scope = (TrackedScope) args.get(0);
      ScopeMap scopes = frame.scopes;
      if (scopes != null && scopes.get(scope) != null) {
         // A non-null savedEntries list must hold at least one entry here, because removing index
         // size() - 1 from an empty ArrayList throws IndexOutOfBoundsException.
         ArrayList savedEntries = frame.savedEntries;
         if (savedEntries != null) {
            // Restore the most recently saved entry
            SavedEntry entry = (SavedEntry) savedEntries.remove(savedEntries.size() - 1);
            if (entry != null) {
               frame.current = entry;
            }
         }

         scopes.remove(scope);
      }
   }

   public PopSubroutineOp(int first, int second, int third) {
      super(first, second, third);
   }
}
