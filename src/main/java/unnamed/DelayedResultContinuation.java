/*
 * Saves the resumed value for ResultSource.awaitResult. z stores that value, sets the top bit of
 * flags and calls awaitResult again with 0L and this object.
 */
package unnamed;

public final class DelayedResultContinuation extends q91 {
    public Object result;
    public final ResultSource owner;
    public int flags;

    public DelayedResultContinuation(ResultSource resultSource, q91 continuation) {
        super(continuation);
        this.owner = resultSource;
    }

    @Override
    public final Object z(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.awaitResult(0L, this);
    }
}
