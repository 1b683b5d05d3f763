package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Flattens an iterator of iterators; nested instances of this class are spliced in
 * by taking over their current iterator and pending work.
 */
public final class FlatteningIterator implements Iterator<Object> {
    public Iterator current;
    public ArrayDeque stack;
    public Iterator pending;
    public Iterator lastReturned;

    @Override
    public final boolean hasNext() {
        // Loops until some iterator has elements, so exhausted or empty inner iterators are
        // skipped.
        while (!current.hasNext()) {
            // Find the next source that still has iterators, falling back to the stacked ones.
            while (pending == null || !pending.hasNext()) {
                if (stack == null || stack.isEmpty()) {
                    pending = null;
                    break;
                }
                pending = (Iterator) stack.removeFirst();
            }
            if (pending == null) return false;
            current = (Iterator) pending.next();
            // A nested flattener is spliced in rather than wrapped. Our pending source is pushed
            // first, then its stack goes on top in its original order, so its work runs before
            // ours resumes.
            if (current instanceof FlatteningIterator it) {
                current = it.current;
                if (stack == null) stack = new ArrayDeque<>();
                stack.addFirst(pending);
                if (it.stack != null) {
                    while (!it.stack.isEmpty()) {
                        stack.addFirst((Iterator) it.stack.removeLast());
                    }
                }
                pending = it.pending;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        // Remembers the source iterator so remove() acts on the iterator that produced the
        // element.
        if (hasNext()) return (lastReturned = current).next();
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (lastReturned != null) {
            lastReturned.remove();
            // Clearing the reference makes a second remove() without a call to next() fail.
            lastReturned = null;
        } else {
            StateErrors.illegalState("no calls to next() since the last call to remove()");
        }
    }
}
