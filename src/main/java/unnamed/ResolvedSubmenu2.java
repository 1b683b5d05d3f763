/*
 * Immutable pair of a menu item and its list of items, with value equality and a 31-based hash
 * over both fields. The constructor rejects a null items list.
 */
package unnamed;

import java.util.List;

public final class ResolvedSubmenu2 {
    public final SectionItem menu;
    public final List items;

    public ResolvedSubmenu2(SectionItem menu, List items) {
        // getClass throws NullPointerException when items is null.
        items.getClass();
        this.menu = menu;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ResolvedSubmenu2) {
            ResolvedSubmenu2 other2 = (ResolvedSubmenu2) other;
            if (this.menu.equals(other2.menu) && Intrinsics.areEqual(this.items, other2.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // menu's hash times 31, plus the hash of the items list.
        return this.items.hashCode() + (this.menu.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ResolvedSubmenu(menu=" + this.menu + ", items=" + this.items + ")";
    }
}
