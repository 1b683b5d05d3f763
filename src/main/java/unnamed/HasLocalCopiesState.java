/*
 * Suspension state for RommLaunchDownloader.hasLocalCopies: resuming stores the incoming result in
 * input, marks label, and re-enters hasLocalCopies with this object as its continuation.
 */
package unnamed;

public final class HasLocalCopiesState extends ContinuationBase {
    public Object input;
    public int label;
    public final RommLaunchDownloader owner;

    public HasLocalCopiesState(RommLaunchDownloader owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sign bit flags that the call is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasLocalCopies(null, this);
    }
}
