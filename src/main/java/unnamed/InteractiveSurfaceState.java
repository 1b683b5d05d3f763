/*
 * Immutable value holding three interaction flags, with equality, hashing and text built from all
 * three, so two instances with the same enabled, focused and selected values compare equal and
 * hash alike.
 */
package unnamed;

public final class InteractiveSurfaceState {
    public final boolean enabled;
    public final boolean focused;
    public final boolean selected;

    public InteractiveSurfaceState(boolean enabled, boolean focused, boolean selected) {
        this.enabled = enabled;
        this.focused = focused;
        this.selected = selected;
    }

    /**
     * Compares the flags in the order enabled, focused, selected, and returns false at the first
     * difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InteractiveSurfaceState)) {
            return false;
        }
        InteractiveSurfaceState interactiveSurfaceState = (InteractiveSurfaceState) obj;
        if (this.enabled != interactiveSurfaceState.enabled) {
            return false;
        }
        if (this.focused != interactiveSurfaceState.focused) {
            return false;
        }
        return this.selected == interactiveSurfaceState.selected;
    }

    public final int hashCode() {
        // The hash of enabled times 31 seeds the mix, HashCombiner folds in focused, and the hash
        // of selected is added last.
        return Boolean.hashCode(this.selected) + HashCombiner.mixBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.focused);
    }

    public final String toString() {
        return FormatHelper.endWithBoolean(IventoolsReviver.builderOfBooleans("IisuInteractiveSurfaceState(enabled=", this.enabled, ", focused=", this.focused, ", selected="), this.selected, ")");
    }
}
