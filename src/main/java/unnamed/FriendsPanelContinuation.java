/*
 * Holds the saved locals of a suspended StateSharingJob step; resuming stores the result, sets the
 * top bit of labelState as a resumption marker and re-enters the owner with this object.
 */
package unnamed;

import java.util.List;

public final class FriendsPanelContinuation extends ContinuationBase {
    public Object result;
    public int labelState;
    public JobRef job;
    public int index;
    public int count;
    public List items;
    public final StateSharingJob owner;

    public FriendsPanelContinuation(StateSharingJob owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(this);
    }
}
