/*
 * Continuation that stores the resumed result and sets the sign bit of label before passing itself
 * back to the owner's continueWith. delegate and savedInt are not touched here.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationBase {
    public CoroutineOwner delegate;
    public int savedInt;
    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public ResumeContinuation3(CoroutineOwner coroutineOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
