/*
 * Continuation frame for ConfigKeys.execute. When resumed it stores the result, sets the top bit
 * of label, and re-enters execute with itself. The saved callback, value and index fields hold
 * state kept across suspension.
 */
package unnamed;

public final class SuspendContinuationWrapper extends ContinuationBase {
    public UnitCallback savedCallback;
    public SavedValue savedValue;
    public int savedIndex;
    public Object result;
    public int label;
    public final ConfigKeys owner;

    public SuspendContinuationWrapper(ConfigKeys owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
