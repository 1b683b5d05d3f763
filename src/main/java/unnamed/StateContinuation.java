/*
 * Holds the state of a suspended AnimationHost2.animate call for its owner, with fields for a
 * listener, renderer, text, amount and loop indices kept across suspension. On resume it stores
 * the value, sets the top bit of flags and calls animate again with itself.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    public final AnimationHost2 owner;
    public int flags;
    public Object resumeValue;
    public Listener listener;
    public String label;
    public BlurRenderer renderer;
    public String text;
    public float amount;
    public int start;
    public int end;
    public int index;
    public int size;
    public int pass;

    public StateContinuation(AnimationHost2 owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object blur) {
        this.resumeValue = blur;
        this.flags |= Integer.MIN_VALUE;
        return AnimationHost2.animate(this.owner, null, 0.0f, this);
    }
}
