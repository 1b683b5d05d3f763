/*
 * Continuation used by ScraperSyncRunner.runScraperSync. On resume it stores the resumed value in
 * result and sets the sign bit of state. It then calls runScraperSync again with itself as the
 * continuation and nulls for the other arguments.
 */
package unnamed;

public final class SuspendResultContinuation2 extends ContinuationBase {

    public final ScraperSyncRunner owner;

    public Integer count;

    public String tag;

    public Object result;

    public int state;

    public SuspendResultContinuation2(ScraperSyncRunner runner, ContinuationBase completion) {
        super(completion);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // flag the state as resumed before re-entering the suspending call
        state = state | Integer.MIN_VALUE;

        return owner.runScraperSync(null, null, null, this);
    }

}
