/*
 * Walks an OrderedPersistentSet from set.first through its backing map and fails fast: next throws
 * through CoroutineErrors when the map's modCount differs from the count taken at construction or
 * after the last remove.
 */
package unnamed;

public final class CheckedIterator extends ObjectSetIterator {
    public Object lastValue;
    public boolean canRemove;
    public final OrderedPersistentSet map;
    public int expectedModCount;

    public CheckedIterator(OrderedPersistentSet set) {
        super(set.first, set.map);
        this.map = set;
        this.expectedModCount = set.map.modCount;
    }

    @Override
    public final Object next() {
        if (this.map.map.modCount == this.expectedModCount) {
            Object value = super.next();
            this.lastValue = value;
            this.canRemove = true;
            return value;
        }
        CoroutineErrors.throwConcurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        // remove is allowed once per next; after deleting through the mutable view it resyncs
        // expectedModCount to its own change and steps index back by one.
        if (this.canRemove) {
            Object itemKey = this.lastValue;
            OrderedPersistentSet map = this.map;
            PopupConfigFactory.asMutableCollection(map).remove(itemKey);
            this.lastValue = null;
            this.canRemove = false;
            this.expectedModCount = map.map.modCount;
            this.index--;
            return;
        }
        ThrowingStub.throwIllegalState();
    }
}
