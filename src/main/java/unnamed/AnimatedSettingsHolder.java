/*
 * Holds active, changed and dirty flags plus an fh5 collection, and offers clear() as its
 * Resettable reset. clear() walks the collection's long array in group order, visits each slot the
 * occupancy test accepts, and looks into any value that is a wg5. It then calls the collection's
 * a().
 */
package unnamed;

public final class AnimatedSettingsHolder implements Resettable {
    public boolean isActive;
    public final fh5 entries = new fh5();
    public boolean hasChanged;
    /**
     * Starts true, so a new holder reads as dirty until a caller resets it.
     */
    public boolean dirty = true;

    public final void clear() {
        fh5 map = this.entries;
        Object[] slots = map.c;
        long[] metadata = map.a;
        // Each long in map.a covers eight consecutive positions in map.c. A negative value here
        // means there are no groups to walk, so the scan is skipped and only map.a() runs.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            while (true) {
                long group = metadata[i];
                // A group that fails this mask test is skipped whole, without looking at its eight
                // positions.
                if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                    // For i below lastGroup, i - lastGroup is negative, its complement is
                    // non-negative, and the shift gives 0, so slotCount is 8. At i == lastGroup
                    // the complement of 0 is -1, the shift gives 1, and slotCount is 7.
                    int slotCount = 8 - ((~(i - lastGroup)) >>> 31);
                    for (int i3 = 0; i3 < slotCount; i3++) {
                        // only occupied slots hold entries
                        if ((group & 255) < 128) {
                            // Group i covers positions 8i to 8i+7. For example, i = 2 and i3 = 3
                            // read slots[19].
                            Object slot = slots[(i << 3) + i3];
                            if (slot instanceof wg5) {
                                wg5 list = (wg5) slot;
                                Object[] items = list.a;
                                int size = list.b;
                                for (int i4 = 0; i4 < size; i4++) {
                                    Object item = items[i4];
                                }
                            }
                        }
                        group >>= 8;
                    }
                    // Only the last group yields a count below 8, so this ends the walk right
                    // after it.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (i == lastGroup) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // Runs after the walk, and also when the walk was skipped.
        map.a();
    }
}
