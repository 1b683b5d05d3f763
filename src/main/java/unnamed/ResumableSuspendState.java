/*
 * Resume frame for FocusRingIcons.processIntent; its fields hold that call's values across
 * suspensions. invokeSuspend stores the resumed result, sets the sign bit of state, then re-enters
 * processIntent with this frame and null arguments.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

public final class ResumableSuspendState extends ContinuationBase {
    public Intent intent;
    public ApiClientHolder holder;
    public List items;
    public Enum mode;
    public boolean flagA;
    public boolean flagB;
    public int index;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FocusRingIcons.processIntent(null, null, this);
    }

    public ResumableSuspendState(Continuation2 continuation) {
        super(continuation);
    }
}
