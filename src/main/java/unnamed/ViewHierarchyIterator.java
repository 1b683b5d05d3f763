/*
 * Iterates in one of two modes fixed by the constructor. Mode 0 passes each element of
 * filteringSequence.a through filteringSequence.b.b. Mode 1 walks a view tree depth first,
 * returning each view before its children and keeping suspended sibling iterators on an explicit
 * stack instead of recursing. In both modes, hasNext asks the current pending iterator, and remove
 * always throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewHierarchyIterator implements Iterator, ClosableIterator {
    public final int mode;
    public final Object source;
    /**
     * In mode 1, this is replaced by a child iterator on descent, and by a popped stack entry once
     * it runs dry.
     */
    public Iterator pending;

    public ViewHierarchyIterator(FilteringSequence filteringSequence) {
        this.mode = 0;
        this.source = filteringSequence;
        this.pending = filteringSequence.a.iterator();
    }

    public ViewHierarchyIterator(ViewChildIterator viewChildIterator) {
        this.mode = 1;
        this.source = new ArrayList();
        this.pending = viewChildIterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.pending.hasNext();
            default:
                return this.pending.hasNext();
        }
    }

    @Override
    public final Object next() {
        int i = this.mode;
        Object obj = this.source;
        switch (i) {
            case 0:
                Object next = this.pending.next();
                return ((FilteringSequence) obj).b.b(next);
            default:
                Object current = this.pending.next();
                ArrayList arrayList = (ArrayList) obj;
                View view = (View) current;
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator children = group != null ? new ViewChildIterator(3, group) : null;
                // Worked example: a root iterator over A, where A has children B and C. The first
                // next returns A and stacks the root iterator. The second returns B, with C still
                // pending. The third returns C, finds pending empty, pops the exhausted root
                // iterator and stops because the stack is empty, so hasNext is false.
                if (children == null || !children.hasNext()) {
                    while (!this.pending.hasNext() && !arrayList.isEmpty()) {
                        this.pending = (Iterator) CollectionsKt2.J0(arrayList);
                        if (!arrayList.isEmpty()) {
                            arrayList.remove(arrayList.size() - 1);
                        } else {
                            ThrowingStub.k("List is empty.");
                            return null;
                        }
                    }
                    return current;
                }
                arrayList.add(this.pending);
                this.pending = children;
                return current;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
