/*
 * Resumable state for RankCalculator.rank. z records the value it is resumed with, sets the sign
 * bit of label, then calls rank again with itself as the last argument and null for the other
 * three.
 */
package unnamed;

public final class RankContinuation extends q91 {
    public Object result;
    public int label;
    public IntHolder intHolder;
    public ItemsHolder items;
    public final RankCalculator calculator;

    public RankContinuation(RankCalculator rankCalculator, q91 continuation) {
        super(continuation);
        this.calculator = rankCalculator;
    }

    @Override
    public final Object z(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RankCalculator.rank(this.calculator, null, null, null, this);
    }
}
