/*
 * Abstract step of a chained comparison. Each compare method takes one pair of ints, longs,
 * booleans, or objects with a Comparator, and returns the ComparisonResult to use next; getResult
 * gives the int outcome. EQUAL is an ActiveComparisonResult, while LESS and GREATER are
 * FixedRangeResult instances built with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final ActiveComparisonResult EQUAL = new ActiveComparisonResult();
    public static final FixedRangeResult LESS;
    public static final FixedRangeResult GREATER;

    static {
        LESS = new FixedRangeResult(-1);
        GREATER = new FixedRangeResult(1);
    }

    public abstract ComparisonResult compareInts(int left, int right);

    public abstract ComparisonResult compareLongs(long left, long right);

    public abstract ComparisonResult compareWith(Object left, Object right, Comparator comparator);

    public abstract ComparisonResult compareBooleans(boolean left, boolean right);

    public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

    public abstract int getResult();
}
