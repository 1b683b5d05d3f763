/*
 * Holds the locals of SuspendOwner.execute across a suspension. On resume, invokeSuspend stores
 * the result, sets the top bit of label and calls execute again, passing this frame and null or
 * zero for the other arguments.
 */
package unnamed;

public final class SuspendingContinuation4 extends ContinuationBase {
    public RemoteSource stateFlow;
    public RomItem job;
    public UnaryFunction callback;
    public int index;
    public boolean started;
    public Object result;
    public ScraperRomJob layoutNode;
    public Object context;
    public int label;

    public final SuspendOwner owner;

    public SuspendingContinuation4(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return SuspendOwner.execute(this.owner, null, null, 0, null, this);
    }
}
