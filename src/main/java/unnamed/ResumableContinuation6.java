/*
 * A continuation frame for SuspendDispatcher2.dispatch. Its public fields hold that method's
 * locals across a suspension, and invokeSuspend re-enters dispatch with this frame when the
 * computation resumes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ResumableContinuation6 extends ContinuationBase {
    public ArrayList buffer;
    public LinkedHashMap feed;
    public List data;
    public ItemsHolder dispatcher;
    public ItemsHolder items;
    public long localInitDuration;
    public Object result;
    public int state;
    public final SuspendDispatcher2 owner;

    public ResumableContinuation6(SuspendDispatcher2 suspendDispatcher2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendDispatcher2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state while keeping the lower bits, so a state of 1 becomes
        // 0x80000001, before dispatch is re-entered with a null first argument.
        this.state |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
