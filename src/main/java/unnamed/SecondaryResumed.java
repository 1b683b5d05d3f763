/*
 * A StateBase whose displaySide is always DisplayType.EXTERNAL, so any two instances are equal and
 * share one hash code.
 */
package unnamed;

public final class SecondaryResumed extends StateBase {
    public final DisplayType displaySide = DisplayType.EXTERNAL;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SecondaryResumed)) return false;
        SecondaryResumed that = (SecondaryResumed) o;
        return displaySide == that.displaySide;
    }

    @Override
    public int hashCode() {
        return displaySide.hashCode();
    }

    @Override
    public String toString() {
        return "SecondaryResumed(displaySide=" + displaySide + ")";
    }
}
