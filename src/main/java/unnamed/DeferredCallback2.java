/*
 * A deferred action that stores newValue into intState, clears flagState, then hands argument to
 * target. For kind 0, target is a RequestQueue and argument is enqueued on its queue. For any
 * other kind, target is a Function1 and argument is passed to it as a DataEvent. run returns Unit.
 */
package unnamed;

public final class DeferredCallback2 implements Action {
    public final int kind;
    public final int newValue;
    public final Object target;
    public final Object argument;
    public final MutableIntState intState;
    public final MutableState flagState;

    public DeferredCallback2(int newValue, Object target, Object argument, MutableIntState mutableIntState, MutableState mutableState, int i) {
        this.kind = i;
        this.newValue = newValue;
        this.target = target;
        this.argument = argument;
        this.intState = mutableIntState;
        this.flagState = mutableState;
    }

    @Override
    public final Object run() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.argument;
        Object obj = this.target;
        MutableState mutableState = this.flagState;
        int value = this.newValue;
        MutableIntState mutableIntState = this.intState;
        // The state writes come before the hand-off, so code run synchronously by enqueue or
        // invoke already sees the new value and the cleared flag. The two kinds clear the flag
        // through different helpers, ResultKt and FocusUtils.
        switch (i) {
            case 0:
                mutableIntState.setIntValue(value);
                ResultKt.setFlag(mutableState, false);
                ((RequestQueue) obj).queue.enqueue((PendingRequest) obj2);
                return unit;
            default:
                mutableIntState.setIntValue(value);
                FocusUtils.setFlag(mutableState, false);
                ((Function1) obj).invoke((DataEvent) obj2);
                return unit;
        }
    }
}
