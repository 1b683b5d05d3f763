/*
 * Maps int keys to objects with open addressing over three parallel tables (control bytes, keys
 * and values), all indexed by slot. Lookups read eight control bytes at a time and match the key's
 * 7-bit tag in all eight at once. They confirm each candidate against keys and move to further
 * groups until one holds a slot the probe treats as empty. equals, hashCode and toString instead
 * walk the control words in order and visit each full slot.
 */
package unnamed;

public abstract class CompactHashMap {
    /**
     * Slot i's control byte is byte (i & 7) of control[i >> 3], counted from the low end. A byte
     * below 0x80 marks a full slot, and lookups compare its low seven bits with the key's tag.
     */
    public long[] control;
    public int[] keys;
    public int mask;
    public Object[] values;
    public int size;

    public final boolean containsKey(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        int h = hash ^ hash << 16;
        int h2 = h & 0x7f;
        int mask = this.mask;
        int probeIndex = h >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int slot = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            // When probeIndex is not a multiple of 8, the next word supplies the high bytes. The
            // -(long) shift >> 63 mask zeroes that part when shift is 0, because Java treats a
            // shift by 64 as a shift by 0 and would OR in the whole next word.
            long low = control[slot] >>> shift;
            // eight control bytes starting at probeIndex
            long group = control[slot + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Repeating h2 in every byte and XORing turns matching bytes into zero. The
            // subtract-and-mask step sets the high bit of each zero byte and may flag extra bytes,
            // which the key comparison rejects.
            long m = h2 * 72340172838076673L ^ group;
            long matches = ~m & m - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    // The lowest set bit gives the byte within the group: bit 23 means byte 2, so
                    // the slot is probeIndex + 2, wrapped by mask.
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeIndex & mask;
                    if (keys[index] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        // Each miss advances by a step 8 larger than the last: from start 5 with
                        // mask 31 the probe visits 13, then 29, then 21.
                        probeIndex = probeIndex + probeOffset & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Uses the same probe as containsKey. It returns null both for an absent key and for a key
     * stored with null, so only containsKey tells them apart.
     */
    public final Object get(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        int h = hash ^ hash << 16;
        int h2 = h & 0x7f;
        int mask = this.mask;
        int probeIndex = h >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int slot = probeIndex >> 3;
            int shift = (probeIndex & 7) << 3;
            long low = control[slot] >>> shift;
            // eight control bytes starting at probeIndex
            long group = control[slot + 1] << 64 - shift & -(long) shift >> 63 | low;
            long m = h2 * 72340172838076673L ^ group;
            long matches = ~m & m - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeIndex & mask;
                    if (keys[index] != key) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeOffset += 8;
                        probeIndex = probeIndex + probeOffset & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    return values[index];
                }
                return null;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CompactHashMap)) {
            return false;
        }
        CompactHashMap otherMap = (CompactHashMap) other;
        if (otherMap.size != this.size) {
            return false;
        }
        int[] tempKeys = this.keys;
        Object[] tempValues = this.values;
        long[] tempControl = this.control;
        // Words 0 to lastIndex are scanned. Each yields eight slots except the word at lastIndex,
        // which yields seven, so three control words cover slots 0 to 14.
        int lastIndex = tempControl.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long curGroup = tempControl[i];
                // A word is skipped only when every byte has its high bit set and its lowest bit
                // clear, which rules out any full slot.
                if ((~curGroup << 7 & curGroup & 0x8080808080808080L) != -9187201950435737472L) {
                    int n = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < n; j++) {
                        // a control byte below 0x80 marks a full slot
                        if ((0xffL & curGroup) < 128L) {
                            int slot = (i << 3) + j;
                            int key = tempKeys[slot];
                            Object value = tempValues[slot];
                            if (value == null) {
                                // A null value matches only if the other map also maps the key to
                                // null; get alone cannot tell that from an absent key.
                                if (otherMap.get(key) != null || !otherMap.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(otherMap.get(key))) {
                                return false;
                            }
                        }
                        curGroup >>= 8;
                    }
                    if (n != 8) {
                        return true;
                    }
                }
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    /**
     * Sums (value hash XOR key hash) over full slots, with a null value counting as 0. The total
     * does not depend on slot order, so equal maps with different layouts hash alike.
     */
    @Override
    public final int hashCode() {
        int[] tempKeys = this.keys;
        Object[] tempValues = this.values;
        long[] tempControl = this.control;
        int lastIndex = tempControl.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int tempHash = 0;
            while (true) {
                long curGroup = tempControl[i];
                if ((~curGroup << 7 & curGroup & 0x8080808080808080L) != -9187201950435737472L) {
                    int n = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < n; j++) {
                        if ((0xffL & curGroup) < 128L) {
                            int slot = (i << 3) + j;
                            int key = tempKeys[slot];
                            Object value = tempValues[slot];
                            int keyHash = Integer.hashCode(key);
                            tempHash += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        curGroup >>= 8;
                    }
                    if (n != 8) {
                        return tempHash;
                    }
                }
                if (i == lastIndex) {
                    return tempHash;
                }
                i++;
            }
        }
        return 0;
    }

    /**
     * Lists entries in slot order as {k=v, k=v}; a value that is this map prints as (this) instead
     * of recursing.
     */
    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] tempKeys = this.keys;
        Object[] tempValues = this.values;
        long[] tempControl = this.control;
        int lastIndex = tempControl.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int count = 0;
            while (true) {
                long curGroup = tempControl[i];
                if ((~curGroup << 7 & curGroup & 0x8080808080808080L) != -9187201950435737472L) {
                    int n = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < n; j++) {
                        if ((0xffL & curGroup) < 128L) {
                            int slot = (i << 3) + j;
                            int key = tempKeys[slot];
                            Object value = tempValues[slot];
                            sb.append(key);
                            sb.append("=");
                            if (value == this) {
                                value = "(this)";
                            }
                            sb.append(value);
                            count++;
                            if (count < this.size) {
                                sb.append(", ");
                            }
                        }
                        curGroup >>= 8;
                    }
                    if (n != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return sb.append('}').toString();
    }
}
