/*
 * Pairs two deferred numbers, a current value and a maximum, for a scroll axis.
 */
package unnamed;

public final class ScrollAxisRange {
    public final Action value;
    public final Action maxValue;

    public ScrollAxisRange(Action value, Action maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        // Evaluates both actions on every call, and each result must be a Number; reverseScrolling
        // is always printed as false.
        return "ScrollAxisRange(value=" + ((Number) this.value.evaluate()).floatValue() + ", maxValue=" + ((Number) this.maxValue.evaluate()).floatValue() + ", reverseScrolling=false)";
    }
}
