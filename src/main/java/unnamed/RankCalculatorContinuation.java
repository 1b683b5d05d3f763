/*
 * Continuation for RankCalculator.calculateRank: on resume it stores the incoming value and
 * re-enters calculateRank with itself as the continuation.
 */
package unnamed;

public final class RankCalculatorContinuation extends ContinuationBase {

    public final RankCalculator owner;

    public Object value;
    public int state;

    public RankCalculatorContinuation(RankCalculator rankCalculator, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = rankCalculator;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.value = p0;
        // flag the state so the suspend function knows it is being resumed
        this.state |= Integer.MIN_VALUE;

        RankCalculator rankCalculator = this.owner;

        return rankCalculator.calculateRank(null, null, null, this);
    }
}
