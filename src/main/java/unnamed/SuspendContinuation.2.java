/*
 * Continuation frame for AddEmuTabState.refresh. The fields hold values that refresh keeps across
 * suspension points. invokeSuspend stores the incoming result, sets the top bit of label and
 * re-enters refresh with null, false and this frame, returning whatever refresh returns.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation extends ContinuationBase {
    public List items;
    public SuspendState tabState;
    public SpilledValue pending;
    public AddEmulatorTabUiState uiState;
    public boolean flag;
    public Object result;
    public int label;
    public final AddEmuTabState owner;

    public SuspendContinuation(AddEmuTabState owner, ContinuationBase c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.refresh(null, false, this);
    }
}
