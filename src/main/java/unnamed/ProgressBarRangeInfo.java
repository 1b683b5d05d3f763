/*
 * Immutable value holding a current position, a float interval and a step count, with value
 * equality, hashing and a text form; construction rejects a NaN current.
 */
package unnamed;

public final class ProgressBarRangeInfo {

    public final float current;
    public final FloatInterval range;
    public final int steps;

    public ProgressBarRangeInfo(float current, FloatInterval range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
        // A NaN current goes to failArgument, and the throw null after it ends the constructor if
        // that call ever returns.
        if (Float.isNaN(current)) {
            CoroutineErrors.failArgument("current must not be NaN");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProgressBarRangeInfo)) return false;
        ProgressBarRangeInfo other = (ProgressBarRangeInfo) obj;
        // current is compared as a primitive float, range through areEqual, and steps exactly.
        if (this.current != other.current) return false;
        if (!ObjectEquality.areEqual(this.range, other.range)) return false;
        return this.steps == other.steps;
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(this.current);
        hash = hash * 31 + this.range.hashCode();
        hash = hash * 31 + this.steps;
        return hash;
    }

    @Override
    public String toString() {
        return TextBuilders.appendAndClose(new StringBuilder("ProgressBarRangeInfo(current=").append(this.current)
                .append(", range=").append(this.range).append(", steps="), this.steps, ')');
    }

    static {
        // d is an all-zero instance: current 0, the empty range 0..0, and no steps.
        d = new ProgressBarRangeInfo(0.0f, new FloatInterval(0.0f, 0.0f), 0);
    }

    public static final ProgressBarRangeInfo d;
}
