/*
 * Holds the suspended locals of RankCalculator.rank between resumptions. z stores the resumed
 * value, sets the top bit of state and re-enters rank with null arguments, passing itself as the
 * continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ResultContinuation8 extends q91 {
    public ScrapeOverwriteMode source;
    public ItemState scope;
    public Object result;
    public ActionLambda2 target;
    public ArrayList items;
    public Set keys;
    public int state;
    public final RankCalculator owner;

    public ResultContinuation8(RankCalculator owner, q91 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object z(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.rank(
                null,
                null,
                null,
                null,
                null,
                this);
    }
}
