/*
 * Base node of a lock-free doubly linked list whose prev and next links are updated atomically
 * through field updaters. getNext hides the CLOSED marker as null. remove unlinks a node by
 * skipping removed neighbours in both directions and then joining the nearest live ones with CAS,
 * retrying while the neighbourhood changes.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    private volatile Object _prev$volatile;
    private volatile Object _next$volatile;

    public static final AtomicReferenceFieldUpdater NEXT
            = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");

    public static final AtomicReferenceFieldUpdater PREV
            = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");

    public LinkedNode(ActivityEvent actionHandler) {
        this._prev$volatile = actionHandler;
    }

    public final void clearPrev() {
        PREV.set(this, null);
    }

    public final LinkedNode getNext() {
        Object next = NEXT.get(this);
        // The CLOSED marker and a missing link both read as null, meaning no successor.
        return next == LinkedListMarkers.CLOSED ? null : (LinkedNode) next;
    }

    public final void remove() {
        // Тривиальный случай удаления
        if (this.getNext() == null) {
            return;
        }

        retry:
        while (true) {
            // Предыдущий узел. Поиск первого еще не удалённого предыдущего узла
            var prev = (LinkedNode) PREV.get(this);

            while (prev != null && prev.isRemoved()) {
                prev = (LinkedNode) PREV.get(prev);
            }

            var next = this.getNext();
            // Throws NullPointerException if the successor vanished since the check at the top.
            next.getClass();

            LinkedNode following;
            // Skips removed successors but stops at the last node even if it is removed, since
            // that one has no next.
            for (; next.isRemoved(); next = following) {
                following = next.getNext();
                if (following == null) {
                    break;
                }
            }

            while (true) {
                var current = PREV.get(next);
                LinkedNode newPrev;
                // A null prev on the successor stays null; otherwise it is pointed at the live
                // predecessor.
                if ((LinkedNode) current == null) {
                    newPrev = null;
                } else {
                    newPrev = prev;
                }

                // Повторять CAS, пока ссылка не изменилась извне
                do {
                    if (PREV.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            NEXT.set(prev, next);
                        }

                        // If a neighbour was removed concurrently, the new links may bypass it
                        // incorrectly, so the whole search restarts.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }

                        return;
                    }
                } while (PREV.get(next) == current);
            }
        }
    }

    public abstract boolean isRemoved();
}
