/*
 * Resumes FilteringFlow.collect: z records the result, sets the top bit of label, and calls
 * collect again with a null collector and this object as the continuation.
 */
package unnamed;

public final class FlowCollectorContinuation extends q91 {
    public FilteringFlow L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final FilteringFlow this$0;

    public FlowCollectorContinuation(FilteringFlow flow, p91 completion) {
        super(completion);
        this.this$0 = flow;
    }

    @Override
    public final Object z(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.collect(null, this);
    }
}
