/*
 * Immutable pair of DisplayType values with value-style equality, hash and text form.
 */
package unnamed;

public final class Placement {
    public final DisplayType homeOn;
    public final DisplayType detailOn;

    public Placement(DisplayType homeOn, DisplayType detailOn) {
        this.homeOn = homeOn;
        this.detailOn = detailOn;
    }

    public final DisplayType getDetailOn() {
        return this.detailOn;
    }

    public final DisplayType getHomeOn() {
        return this.homeOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Placement)) {
            return false;
        }
        Placement placement = (Placement) obj;
        // Fields are compared with ==, so equality needs the very same DisplayType instances on
        // both sides.
        if (this.homeOn != placement.homeOn) {
            return false;
        }
        return this.detailOn == placement.detailOn;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashCode requires them non-null; e.g. field hashes 2
        // and 5 give 2 * 31 + 5 = 67.
        return (this.homeOn.hashCode() * 31) + this.detailOn.hashCode();
    }

    @Override
    public final String toString() {
        return "Placement(homeOn=" + this.homeOn + ", detailOn=" + this.detailOn + ")";
    }
}
