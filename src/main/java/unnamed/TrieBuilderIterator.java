/*
 * Iterator over a mutable hash-trie map that supports remove(). It records the map's modCount and
 * throws a concurrent-modification error when the map changes behind it. After its own removal it
 * reads modCount again and rebuilds its path to the next key with alignPath, because the removal
 * may have reshaped the trie.
 */
package unnamed;

public class TrieBuilderIterator extends TrieBaseIterator {
    public final SourceData map;
    /**
     * Refreshed only by remove(); any other change to the map makes the next call to next() throw.
     */
    public int expectedModCount;

    public Object lastKey;
    /**
     * True only between a next() and the following remove(), which allows one removal per returned
     * key.
     */
    public boolean canRemove;

    public TrieBuilderIterator(SourceData sourceData, Slot[] slots) {
        super(sourceData.root, slots);
        this.map = sourceData;
        this.expectedModCount = sourceData.modCount;
    }

    /**
     * Walks recursively from hashNode down to key. At each level it fills path[currentShift] with
     * the node buffer, the data-key count times two as the limit, and the slot index, using 5 hash
     * bits per level.
     */
    public final void alignPath(int hash, HashNode hashNode, Object key, int currentShift) {
        int indexSegment = (currentShift * 5);
        Slot[] list = this.path;
        // Beyond 30 bits the hash is used up (for example currentShift 7 gives 35), so the key is
        // found by a linear scan in steps of 2. The key must be present, or the scan runs past the
        // buffer.
        if (indexSegment > 30) {
            list[currentShift].reset(hashNode.buffer, hashNode.buffer.length, 0);
            while (!Intrinsics.areEqual(list[currentShift].buffer[list[currentShift].index], key)) {
                list[currentShift].index += 2;
            }
            this.pathLastIndex = currentShift;
            return;
        }
        int indexMask = (1 << HashUtils.indexSegment(hash, indexSegment));
        // The key is stored directly in this node, so the path ends at this level.
        if (hashNode.hasEntryAt(indexMask)) {
            list[currentShift].reset(hashNode.buffer, Integer.bitCount(hashNode.dataMap) * 2, hashNode.entryKeyIndex(indexMask));
            this.pathLastIndex = currentShift;
            return;
        }
        // Otherwise descend into the child selected by the same bit, one level deeper.
        int compressedIndex = hashNode.nodeIndex(indexMask);
        HashNode nextNode = hashNode.nodeAt(compressedIndex);
        list[currentShift].reset(hashNode.buffer, Integer.bitCount(hashNode.dataMap) * 2, compressedIndex);
        alignPath(hash, nextNode, key, currentShift + 1);
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            CoroutineErrors.throwConcurrentModification();
            return null;
        } else if (this.hasNext) {
            Slot slot = this.path[this.pathLastIndex];
            this.lastKey = slot.buffer[slot.index];
            this.canRemove = true;
            return super.next();
        } else {
            ProviderFactory.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            ThrowingStub.throwIllegalState();
            return;
        }
        // When more elements follow, the key about to be returned is read before the removal, and
        // the path to it is rebuilt from the new root. At the end of iteration no realignment is
        // needed.
        if (this.hasNext) {
            if (!this.hasNext) {
                ProviderFactory.throwNoSuchElement();
                return;
            }
            Slot slot = this.path[this.pathLastIndex];
            Object key = slot.buffer[slot.index];
            Object k = this.lastKey;
            PopupConfigFactory.asMutableMap(this.map).remove(k);
            alignPath(key != null ? key.hashCode() : 0, this.map.root, key, 0);
        } else {
            Object k = this.lastKey;
            PopupConfigFactory.asMutableMap(this.map).remove(k);
        }
        this.lastKey = null;
        this.canRemove = false;
        // Resyncs the expected count so that the iterator's own removal does not trip the
        // modification check in next().
        this.expectedModCount = this.map.modCount;
    }
}
