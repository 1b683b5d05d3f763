/*
 * Immutable submenu state made of a menu id, a focused index and a set of expanded groups, with
 * copy$default producing changed copies and equals, hashCode and toString covering all three
 * fields.
 */
package unnamed;

import java.util.Set;

public final class SubmenuState {
   public final String menuId;
   public final int focusedIndex;
   public final Set expandedGroups;

   /**
    * The constructor takes focusedIndex before menuId, unlike the field order, so watch the
    * argument order at call sites.
    */
   public SubmenuState(int focusedIndex, String menuId, Set expandedGroups) {
      this.menuId = menuId;
      this.focusedIndex = focusedIndex;
      this.expandedGroups = expandedGroups;
   }

   /**
    * menuId is always carried over; bit 2 keeps the old focusedIndex and bit 4 the old groups.
    * E.g. mask 4 with index 3 gives focusedIndex 3 and the state's existing expandedGroups.
    */
   public static SubmenuState copy$default(SubmenuState state, int focusedIndex, Set expandedGroups, int mask) {
      String menuId = state.menuId;
      if ((mask & 2) != 0) {
         focusedIndex = state.focusedIndex;
      }

      Set groups = expandedGroups;
      if ((mask & 4) != 0) {
         groups = state.expandedGroups;
      }

      return new SubmenuState(focusedIndex, menuId, groups);
   }

   public final Set getExpandedGroups() {
      return this.expandedGroups;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubmenuState)) {
         return false;
      } else {
         SubmenuState that = (SubmenuState)other;
         if (!ye4.p(this.menuId, that.menuId)) {
            return false;
         } else if (this.focusedIndex != that.focusedIndex) {
            return false;
         } else {
            return ye4.p(this.expandedGroups, that.expandedGroups);
         }
      }
   }

   @Override
   public final int hashCode() {
      // menuId and expandedGroups are dereferenced here, so both must be non-null.
      return this.expandedGroups.hashCode() + HashMix.mixInt(this.focusedIndex, this.menuId.hashCode() * 31, 31);
   }

   @Override
   public final String toString() {
      return CommonUtils.concatWithInt(this.focusedIndex, "SubmenuState(menuId=", this.menuId, ", focusedIndex=", ", expandedGroups=")
            .append(this.expandedGroups)
            .append(")")
            .toString();
   }
}
