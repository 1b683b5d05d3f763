/*
 * Iterates a tree of Object arrays in both directions, keeping in path the node at each level from
 * the root down to the current leaf. next and previous move index and then rebuild only the lower
 * part of path whose index segments changed. currentElement reads the leaf with index masked to 0
 * to 31.
 */
package unnamed;

public final class PersistentVectorIterator extends IteratorBase {
    public int pathLength;

    public Object[] path;

    public boolean lastLeafReached;

    public PersistentVectorIterator(Object[] root, int offset, int size, int pathLength) {
        super(offset, size);
        this.pathLength = pathLength;
        this.path = new Object[pathLength];
        // At the end the path is filled for the last element, offset minus 1, so previous can read
        // it without realignment.
        boolean atEnd = (offset == size);
        this.lastLeafReached = atEnd;
        path[0] = root;
        fillPath(offset - (atEnd ? 1 : 0), 1);
    }

    public final Object currentElement() {
        int leafIndex = index & 0x1f;
        Object leaf = path[pathLength - 1];
        return ((Object[]) leaf)[leafIndex];
    }

    public final void fillPath(int index, int offset) {
        // shift starts at 5 times the number of levels left to fill and drops by 5 per level.
        int shift = (pathLength - offset) * 5;
        for (int l = offset; l < pathLength; l++) {
            Object obj = path[l - 1];
            Object[] node = (Object[]) obj;
            path[l] = node[IndexMath.indexSegment(index, shift)];
            shift -= 5;
        }
    }

    public final void alignPath(int currentLeafIndex) {
        int parentsToRebase = 0;
        int i = this.index;
        while (true) {
            // Counts segments, at shifts 0, 5, 10 and so on, equal to currentLeafIndex: 0 after a
            // forward step, 31 after a backward one. If only the shift-0 segment matches,
            // parentsToRebase ends at 5 and fillPath refills just the last slot of path.
            if (IndexMath.indexSegment(i, parentsToRebase) != currentLeafIndex) {
                break;
            }
            parentsToRebase += 5;
        }
        if (parentsToRebase > 0) {
            int i2 = this.pathLength - 1 - (parentsToRebase / 5);
            fillPath(this.index, i2 + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object currentElement = currentElement();
            int i2 = ++index;
            if (i2 == size) {
                // At the end path stays at the last element, which previous then reuses.
                lastLeafReached = true;
            } else {
                alignPath(0);
            }
            return currentElement;
        }
        ProviderFactory.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            index--;
            if (lastLeafReached) {
                lastLeafReached = false;
                return currentElement();
            } else {
                alignPath(31);
                return currentElement();
            }
        }
        ProviderFactory.noSuchElement();
        return null;
    }
}
