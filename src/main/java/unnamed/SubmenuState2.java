/*
 * Immutable value describing a submenu: its id, the focused entry and the set of expanded groups,
 * with value equality over all three fields. copy builds a changed instance that always keeps the
 * menu id, while mask bits choose whether the other two fields are kept or replaced.
 */
package unnamed;

import java.util.Set;

public final class SubmenuState2 {
    public final String menuId;
    public final int focusedIndex;
    public final Set expandedGroups;

    public SubmenuState2(
            int focusedIndex,
            String menuId,
            Set expandedGroups
    ) {
        // getClass throws NullPointerException for a null id or a null set.
        menuId.getClass();
        expandedGroups.getClass();

        this.menuId = menuId;
        this.focusedIndex = focusedIndex;
        this.expandedGroups = expandedGroups;
    }

    public static SubmenuState2 copy(
            SubmenuState2 state,
            int focusedIndex,
            Set expandedGroups,
            int mask
    ) {
        String menuId = state.menuId;
        // Bit 2 keeps the current focusedIndex and bit 4 keeps the current expandedGroups. So mask
        // 6 yields an equal copy, and mask 0 takes both arguments.
        if ((mask & 2) != 0) {
            focusedIndex = state.focusedIndex;
        }
        if ((mask & 4) != 0) {
            expandedGroups = state.expandedGroups;
        }

        state.getClass();
        menuId.getClass();
        expandedGroups.getClass();

        return new SubmenuState2(focusedIndex, menuId, expandedGroups);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubmenuState2)) return false;

        SubmenuState2 o = (SubmenuState2) other;
        if (!Intrinsics.areEqual(this.menuId, o.menuId)) return false;
        if (this.focusedIndex != o.focusedIndex) return false;
        if (!Intrinsics.areEqual(this.expandedGroups, o.expandedGroups)) return false;

        return true;
    }

    public final int hashCode() {
        int result = this.menuId.hashCode();
        // Folds focusedIndex into the id hash through hashCombine, then adds the set's hash, so
        // equal states hash alike.
        result = StringUtils.hashCombine(this.focusedIndex, result * 31, 31);
        return this.expandedGroups.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = CommonUtils.buildStringWithInt(this.focusedIndex, "SubmenuState(menuId=", this.menuId, ", focusedIndex=", ", expandedGroups=");
        sb.append(this.expandedGroups);
        sb.append(")");
        return sb.toString();
    }
}
