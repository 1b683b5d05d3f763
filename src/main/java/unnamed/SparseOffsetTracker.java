/*
 * Records each sized entry's running offset in a hash map keyed by the entry's index, so a later
 * size change can be applied by key. The constructor lays entries out back to back from offset 0
 * in list order. updateDelta changes one entry's size and shifts every entry at or after its
 * offset. Only map values are adjusted; the items list is read but not modified.
 */
package unnamed;

import java.util.ArrayList;

public final class SparseOffsetTracker {
    public final ArrayList items;
    public final int startIndex;
    public final ArrayList offsets;
    public final IntIndexMap indexMap;
    public final LazyOffsets lazyOffsets;
    public int cachedSize;

    public SparseOffsetTracker(int startIndex, ArrayList items) {
        
        this.items = items;
        this.startIndex = startIndex;
        
        // The start index check runs after items and startIndex are stored but before the map is
        // built.
        if (startIndex < 0) {
            Checks.throwIllegalArgument("Invalid start index");
        }

        this.offsets = new ArrayList();
        IntIndexMap map = new IntIndexMap();
        int offset = 0;
        int count = items.size();
        
        // Offsets are the running sum of sizes in list order: sizes 3, 5 and 2 give offsets 0, 3
        // and 8. Each map value also records its list position i.
        for (int i = 0; i < count; ++i) {
            SizedEntry entry = (SizedEntry) this.items.get(i);
            
            int index = entry.index;
            int size = entry.size;
            map.put(index, new OffsetEntry(i, offset, size));
            offset += size;
        }
        
        this.indexMap = map;
        OffsetSupplier supplier = new OffsetSupplier(2, this);
        lazyOffsets = new LazyOffsets(supplier);
    }

    /**
     * Returns false and changes nothing if index has no entry. Otherwise the entry takes newSize;
     * when the size differs, every other entry whose offset is at or after this entry's offset
     * moves by the difference. A shift that would make an offset negative is skipped. Example:
     * offsets 0, 3 and 8, with the first size changed from 3 to 6, give a delta of 3 and move the
     * others to 6 and 11.
     */
    public final boolean updateDelta(int index, int newSize) {
        CompactHashMap map = this.indexMap;
        OffsetEntry entry = (OffsetEntry) map.get(index);
        
        if (entry != null) {
            int offset = entry.offset;
            int delta = newSize - entry.size;
            entry.size = newSize;
            
            if (delta != 0) {
                Object[] values = map.values;
                long[] control = map.control;
                int lastGroup = control.length - 2;
                
                if (lastGroup >= 0) {
                    int group = 0;
                    
                    // Walks the control words eight slots at a time and shifts every entry at or after the changed one
                    while (true) {
                        long slots = control[group];
                        // Groups that fail this mask test against their control word are passed
                        // over without reading any slot.
                        if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                            // lastFlag is 1 only once group has reached lastGroup, so the final
                            // group scans seven slots and then ends the loop. With lastGroup = 1,
                            // group 0 scans 8 slots and group 1 scans 7.
                            int lastFlag = (int)((group - lastGroup ^ -1) >>> 31);
                            int slotCount = 8 - lastFlag;
                            
                            for (int slot = 0; slot < slotCount; ++slot) {
                                // A low byte under 0x80 marks an occupied slot
                                if ((slots & 255L) < 128L) {
                                    OffsetEntry entry2 = (OffsetEntry) values[(group << 3) + slot];
                                    int offset2 = entry2.offset;
                                    
                                    // The edited entry itself is excluded even though its offset
                                    // matches. Entries sharing its offset, such as a zero-size
                                    // entry laid out just before it, are shifted as well.
                                    if (offset2 >= offset && entry2 != entry) {
                                        int value = offset2 + delta;
                                        
                                        if (value >= 0) {
                                            entry2.offset = value;
                                        }
                                    }
                                }

                                // Shifting right by one byte brings the next slot's control byte
                                // into the low position.
                                slots >>= 8;
                            }

                            if (slotCount != 8) {
                                break;
                            }
                        }

                        if (group == lastGroup) {
                            break;
                        }

                        ++group;
                    }
                }

            }

            
            return true;
        } else {
            return false;
        }
    }
}
