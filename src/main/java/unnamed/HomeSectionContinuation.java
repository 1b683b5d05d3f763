/*
 * Keeps the suspended state of a collect call on a ScopedFlowCollector. On resume it stores the
 * input, sets the top bit of label and calls owner.collect again, passing itself.
 */
package unnamed;

public final class HomeSectionContinuation extends ContinuationBase {
    public final ScopedFlowCollector owner;
    public int label;
    public Object input;
    public ScopedFlowCollector helper;
    public Object lastResult;

    public HomeSectionContinuation(ScopedFlowCollector owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
