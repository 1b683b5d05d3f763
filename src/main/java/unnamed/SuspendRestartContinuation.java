/*
 * Keeps the locals of a suspending MathUtils.run call, such as start and end values, velocity and
 * step counters, between suspensions.
 */
package unnamed;

public final class SuspendRestartContinuation extends Continuation2 {
    public BooleanBox animationSpec;
    public int count;
    public float endValue;
    public int index;
    public int pointerIndex;
    public Object result;
    public int label;
    public ScrollContext scope;
    public IntBox decayAnimation;
    public int step;
    public float startValue;
    public ByteStream anchors;
    public float velocity;

    public SuspendRestartContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and re-enters MathUtils.run with this continuation, passing
        // zeros and nulls for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return MathUtils.run(null, 0, 0, 0, null, this);
    }
}
