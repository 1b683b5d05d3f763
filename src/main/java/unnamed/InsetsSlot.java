/*
 * Exposes one inset type's edge values and visibility as observable mutable state, so readers of
 * the edge getters see values pushed in through updateFrom. Each edge getter ignores its
 * parameters and reads the current InsetsValue. Two slots are equal when their integer type
 * matches, whatever their name or values, and the type also serves as the hash code.
 */
package unnamed;

public final class InsetsSlot implements InsetsProvider {
    public final int type;
    public final String name;
    public final MutableState2 insetsState;
    public final MutableState2 visibleState;

    public InsetsSlot(int type, String name) {
        this.type = type;
        this.name = name;
        // Starts with InsetsValue.EMPTY and visible set to true until the first updateFrom.
        this.insetsState = HomeComposeUtils.createMutableState(InsetsValue.EMPTY);
        this.visibleState = HomeComposeUtils.createMutableState(Boolean.TRUE);
    }

    public final InsetsValue getInsets() {
        return (InsetsValue) this.insetsState.getValue();
    }

    @Override
    public final int getLeft(TextStyleParam textStyleParam, ViewConfiguration2 viewConfiguration2) {
        return getInsets().left;
    }

    @Override
    public final int getTop(TextStyleParam textStyleParam) {
        return getInsets().top;
    }

    @Override
    public final int getRight(TextStyleParam textStyleParam, ViewConfiguration2 viewConfiguration2) {
        return getInsets().right;
    }

    @Override
    public final int getBottom(TextStyleParam textStyleParam) {
        return getInsets().bottom;
    }

    @Override
    public final boolean equals(Object other) {
        InsetsSlot insetsSlot;
        return this == other || ((other instanceof InsetsSlot) && this.type == (insetsSlot = (InsetsSlot) other).type);
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        return this.name + '(' + getInsets().left + ", " + getInsets().top + ", " + getInsets().right + ", " + getInsets().bottom + ')';
    }

    public final void setVisible(boolean visible) {
        this.visibleState.setValue(Boolean.valueOf(visible));
    }

    // A zero mask updates unconditionally; otherwise only when it includes this slot's type.
    public final void updateFrom(InsetsStateHolder source, int mask) {
        // For example, with type 4, mask 6 updates (6 & 4 = 4) but mask 3 does not.
        if (mask != 0 && (mask & this.type) == 0) {
            return;
        }
        // Insets are written before visibility, and both are read from the source for this slot's
        // type.
        this.insetsState.setValue(source.state.peekInsets(this.type));
        setVisible(source.state.isVisible(this.type));
    }
}
