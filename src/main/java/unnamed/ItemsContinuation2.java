/*
 * Continuation that stores the resumed value and hands control back to its SyncRepository owner,
 * which carries the suspended work forward.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ItemsContinuation2 extends Continuation2 {
    /**
     * These public fields are left for the owner's resume to read and write; this class writes
     * only result and label.
     */
    public List items;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final SyncRepository owner;

    public ItemsContinuation2(SyncRepository owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // set the resume flag bit on the label before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
