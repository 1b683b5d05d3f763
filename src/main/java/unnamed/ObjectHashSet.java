package unnamed;

import java.util.Arrays;

/**
 * An open-addressing hash set of objects. Elements are stored in a flat array of slots, and a
 * parallel long array holds one metadata byte per slot, which lookups read eight at a time.
 */
public final class ObjectHashSet {
  /**
   * Each long packs eight metadata bytes, so one group is eight consecutive slots.
   */
  private static final int GROUP_WIDTH = 8;
  /**
   * Empty (0x80) and deleted (0xFE) both have the high bit set, which full slots never have. Empty
   * is the only marker with bit 1 clear, and deleted differs from the sentinel 0xFF only in bit 0.
   */
  private static final long EMPTY_LAYOUT = 128L;
  private static final long DELETED_LAYOUT = 254L;

  /**
   * Number of slots; also used as the mask that keeps probe positions inside the table
   */
  public int capacity;
  /**
   * The amount of values inserted at the current moment
   */
  public int size;
  /**
   * Element storage, one entry per slot
   */
  public Object[] slots;
  /**
   * One metadata byte per slot, eight to a long: 0x80 marks an empty slot, 0xFE a deleted one,
   * 0xFF the sentinel after the last slot, and any other value the low seven hash bits of an element
   */
  public long[] controlBytes;
  /**
   * Number of empty slots that can still be taken before the table is rehashed or grown
   */
  public int growthLeft;

  /**
   * Rejects negative counts. The count is normalized before allocation, so the real capacity can
   * be larger than requested.
   */
  public ObjectHashSet(int objectCount) {
    if (objectCount < 0) {
      CoroutineTracer.failWith("Capacity must be a positive value.");
      throw null;
    }
    controlBytes = HashSizes.EMPTY_GROUPS;
    slots = ComposeStateKt.EMPTY_OBJECTS;
    allocate(HashSizes.normalizeCapacity(objectCount));
  }

  public ObjectHashSet() {
    this(6);
  }

  // MARK: - Core Operations ------------------------------------------------------------------------------------------

  /**
   * Returns true if this set is empty.
   */
  public final boolean isEmpty() {
    return this.size == 0;
  }

  /**
   * Returns true if this set isn't empty.
   */
  public final boolean isNotEmpty() {
    return this.size != 0;
  }

  /**
   * Adds [element] to this set. Returns true if the set changed.
   */
  public final boolean add(Object element) {
    // Size only grows when findOrInsert reserves a new slot, so comparing sizes tells a new
    // element from one already present.
    int previousSize = this.size;
    int index = findOrInsert(element);
    // An equal element that is already present is overwritten with the given one.
    this.slots[index] = element;
    return this.size != previousSize;
  }

  /**
   * Returns `true` if this set contains the specified [element].
   */
  public final boolean contains(Object element) {
    // Null hashes as 0. The multiply and the xor of the low half into the high half spread the
    // bits. The low seven bits become h2, the metadata byte, and hash >>> 7 picks the starting
    // slot.
    int hash = (element != null ? element.hashCode() : 0) * -862048943;
    hash = hash ^ (hash << 16);
    int h2 = hash & 0x7f;
    // Masking only wraps correctly if the capacity is one less than a power of two, such as 7 or
    // 15.
    int mask = this.capacity;
    int tableOffset = (hash >>> 7) & mask;

    // Probe group by group; each step moves one group further than the step before
    int offset = 0;
    while (true) {
      int index = tableOffset >> 3;
      int shift = (tableOffset & 7) << 3;

      // The eight metadata bytes starting at tableOffset, read as one word
      long word = ((controlBytes[index] >>> shift) | ((controlBytes[index + 1] << (64 - shift)) & (-shift >> 63)));

      long repeated_h2 = (h2 * 0x0101010101010101L);
      long match = word ^ repeated_h2;
      // Sets the high bit of each byte that equals h2. A borrow can also flag a byte above a real
      // match, so every candidate is confirmed with areEqual.
      long matchesBits = ((match - 0x0101010101010101L) & ~match & 0x8080808080808080L);
      while (matchesBits != 0L) {
        // Byte position of the lowest flagged byte. For example, 15 trailing zeros give slot 1 of
        // the group.
        int firstMatch = Long.numberOfTrailingZeros(matchesBits) >> 3;
        int firstIndex = (tableOffset + firstMatch) & mask;
        if (Equality.areEqual(this.slots[firstIndex], element)) {
          return true;
        }
        matchesBits &= (matchesBits - 1L);
      }

      // Stop once the group contains an empty slot
      if (((word & (~word << 6)) & 0x8080808080808080L) != 0) {
        return false;
      }
      offset += GROUP_WIDTH;
      // Offsets grow by 8, 16, 24 and so on, so groups start at h1, h1+8, h1+24, h1+48, modulo the
      // table.
      tableOffset = (tableOffset + offset) & mask;
    }
  }

  /**
   * Finds the slot that holds [value], or reserves a new slot for it, rehashing or growing the
   * table when no room is left. Returns the slot index; a new slot is left for the caller to fill.
   */
  public final int findOrInsert(Object value) {
    // Must hash exactly as contains, remove and discard do, or stored elements can't be found.
    int hash = (value != null ? value.hashCode() : 0) * -862048943;
    hash = hash ^ (hash << 16);
    int h1 = hash >>> 7;
    int h2 = hash & 0x7f;

    // The capacity doubles as the probe mask
    int mask = this.capacity;

    Object[] elements = this.slots;

    int tableOffset = h1 & mask;

    // Look for the value along the probe sequence; once a group with an empty slot is reached,
    // the value is absent and a slot is reserved for it
    int offset = 0;
    while (true) {
      int index = tableOffset >> 3;
      int shift = (tableOffset & (GROUP_WIDTH - 1)) << 3;
      long word = (controlBytes[index] >>> shift) | ((controlBytes[index + 1] << (64 - shift)) & (-shift >> 63));
      long match = word ^ (h2 * 0x0101010101010101L);
      long matchesBits = ((match - 0x0101010101010101L) & ~match & 0x8080808080808080L);
      while (matchesBits != 0L) {
        int firstMatch = Long.numberOfTrailingZeros(matchesBits) >> 3;
        int firstIndex = (tableOffset + firstMatch) & mask;
        if (Intrinsics_areEqual(elements[firstIndex], value)) {
          return firstIndex;
        }
        // Clear the lowest set bit and try the next candidate
        matchesBits &= (matchesBits - 1);
      }

      // Reached only when the value is absent: this group holds an empty slot, so the probe chain
      // ends here.
      if ((word & ~(word << 6) & 0x8080808080808080L) != 0L) {
        // May return a deleted slot earlier in the sequence than the empty one, so tombstones get
        // reused.
        int emptySlot = this.findEmptySlot(h1);

        // No growth left and the chosen slot is not a deleted one that can be reused
        if (this.growthLeft == 0 && ((this.controlBytes[emptySlot >> 3] >> ((emptySlot & 7) << 3)) & 255) != DELETED_LAYOUT) {
          // Rehash in place while at most 25/32 of the slots are in use, otherwise grow
          if (this.capacity > 8 && Long.compareUnsigned(this.size * 32L, this.capacity * 25L) <= 0) {
            long[] ctrl = this.controlBytes;
            int capacity = this.capacity;
            Object[] keys = this.slots;
            int nGroups = (capacity + GROUP_WIDTH - 1) >> 3;
            // Turn deleted slots into empty ones and full slots into deleted ones
            for (int i = 0; i < nGroups; i++) {
              // The mask has 0x80 in every byte. A byte with the high bit set gives 0x7F + 0x01 =
              // 0x80, which is empty; a full byte gives 0xFF & 0xFE = 0xFE, which is deleted. No
              // byte carries into the next.
              long word0 = ctrl[i] & -9187201950435737472L;
              ctrl[i] = 0xFEFEFEFEFEFEFEFEL & (~word0 + (word0 >>> 7));
            }
            int lastIndex = ArrayOps.getLastIndex(ctrl);
            int gIndex = lastIndex - 1;
            // The pass above also turned the sentinel into empty, so 0xFF is restored in the top
            // byte of the word holding index capacity.
            ctrl[gIndex] = ((ctrl[gIndex] & 72057594037927935L) | 0xFF00000000000000L);
            // The last word clones word 0, so reads that run past the sentinel see the first
            // slots.
            ctrl[lastIndex] = ctrl[0];

            int k = 0;
            // Walk every slot and move each element now marked deleted to its proper place
            while (k != capacity) {
              int index0 = k >> 3;
              long word0 = ctrl[index0];
              int slotShift = (k & 7) << 3;
              long byte0 = ((word0 >> slotShift) & 255L);
              // Only bytes still marked deleted hold elements that haven't been placed yet.
              if (byte0 == EMPTY_LAYOUT || byte0 != DELETED_LAYOUT) {
                ++k;
                continue;
              }

              Object key = keys[k];
              int keyHash = (key != null ? key.hashCode() : 0) * -862048943;
              keyHash = keyHash ^ (keyHash << 16);
              int keyH1 = keyHash >>> 7;
              int keyH2 = keyHash & 0x7f;

              int targetSlot = this.findEmptySlot(keyH1);

              int hashIndex = keyH1 & capacity;
              int oldIndex = k;

              // Already in the right group: only its metadata byte is restored
              if (((targetSlot - hashIndex) & capacity) / GROUP_WIDTH == ((oldIndex - hashIndex) & capacity) / GROUP_WIDTH) {
                ctrl[index0] = (~(255L << slotShift) & ctrl[index0]) | ((long) keyH2) << slotShift;
                // Keeps the clone word in step with word 0, with its top byte left empty.
                ctrl[ctrl.length - 1] = (ctrl[0] & 72057594037927935L) | Long.MIN_VALUE;
                ++k;
                continue;
              }

              int targetWordIndex = targetSlot >> 3;
              long targetWord = ctrl[targetWordIndex];
              int targetShift = (targetSlot & 7) << 3;
              long targetByte = ((targetWord >> targetShift) & 255L);
              // An empty target means moving the element and freeing the old slot. A deleted
              // target holds an unplaced element, which is handled by the swap below.
              if (targetByte == EMPTY_LAYOUT) {
                // Move the element into the empty target slot
                ctrl[targetWordIndex] = (~(255L << targetShift) & targetWord) | (((long) keyH2) << targetShift);
                long ctrlIndex = ctrl[index0];
                ctrl[index0] = (ctrlIndex & ~(255L << slotShift)) | ((long) EMPTY_LAYOUT << slotShift);
                keys[targetSlot] = keys[k];
                keys[k] = null;
              } else {
                // Swap with the element waiting in the target slot and look at this slot again
                ctrl[targetWordIndex] = (~(255L << targetShift) & targetWord) | (((long) keyH2) << targetShift);
                Object targetValue = keys[targetSlot];
                keys[targetSlot] = keys[k];
                keys[k] = targetValue;
                // Cancels the ++k below, so the element just swapped into slot k is placed next.
                --k;
              }
              ctrl[ctrl.length - 1] = (ctrl[0] & 72057594037927935L) | Long.MIN_VALUE;
              ++k;
            }
            // Tombstones are gone, so growth is recomputed from the capacity and the current size.
            this.growthLeft = (HashSizes.growthLeft(this.capacity) - this.size);
          } else {
            // Grow the table and reinsert every element
            int newCapacity = HashSizes.nextCapacity(this.capacity);
            long[] oldCtrl = this.controlBytes;
            Object[] oldKeys = this.slots;
            int oldCapacity = this.capacity;
            // allocate subtracts this.size, which already counts every element reinserted below,
            // so growthLeft comes out right.
            this.allocate(newCapacity);
            long[] newCtrl = this.controlBytes;
            Object[] newKeys = this.slots;
            int resizedCapacity = this.capacity;
            for (int i = 0; i < oldCapacity; ++i) {
              // Only full slots (byte below 0x80) are copied; deleted ones are dropped.
              if (((oldCtrl[i >> 3] >> ((i & 7) << 3)) & 255L) < EMPTY_LAYOUT) {
                Object key = oldKeys[i];
                int keyHash = (key != null ? key.hashCode() : 0) * -862048943;
                keyHash = keyHash ^ (keyHash << 16);
                // Elements are already distinct, so the first free slot is taken without
                // comparing.
                int targetSlot = this.findEmptySlot(keyHash >>> 7);
                int wordIndex = targetSlot >> 3;
                int slotShift = (targetSlot & 7) << 3;
                // Slots 0 to 6 also have a clone byte at capacity + 1 + slot. Since capacity + 1
                // is a multiple of 8, word 0 maps whole onto word (capacity + 1) / 8, and for
                // other slots this index is their own word. With capacity 15, slot 2 gives (11 +
                // 7) >> 3 = 2, and slot 10 gives 1.
                int mirroredIndex = (((targetSlot - 7) & resizedCapacity) + (resizedCapacity & 7)) >> 3;
                newCtrl[mirroredIndex] = newCtrl[wordIndex] = (newCtrl[wordIndex] & ~(255L << slotShift)) | (((long) (keyHash & 0x7f)) << slotShift);
                newKeys[targetSlot] = key;
              }
            }
          }
          // The table has changed, so the slot found before is stale.
          emptySlot = this.findEmptySlot(h1);
        }

        // Counted here even though the caller stores the element; add relies on this to report a
        // change.
        this.size = (this.size + 1);

        // Taking an empty slot uses up growth; reusing a deleted one does not
        long[] controls = this.controlBytes;
        int wordIndex = emptySlot >> 3;
        long slotWord = controls[wordIndex];
        int slotShift = (emptySlot & 7) << 3;
        this.growthLeft = (this.growthLeft - (((slotWord >> slotShift) & 255L) == EMPTY_LAYOUT ? 1 : 0));

        // Store h2 in the slot's metadata byte and in its mirrored copy
        long value1 = (slotWord & ~(255L << slotShift)) | ((long) h2 << slotShift);
        controls[((emptySlot - 7) & this.capacity) + (this.capacity & 7) >> 3] = controls[wordIndex] = value1;
        return emptySlot;
      }
      offset += GROUP_WIDTH;
      tableOffset = (tableOffset + offset) & mask;
    }
  }

  private static boolean Intrinsics_areEqual(Object first, Object second) {
    return Equality.areEqual(first, second);
  }

  /**
   * Returns the first empty or deleted slot in the probe sequence that starts at [h1].
   */
  public final int findEmptySlot(int h1) {
    int mask = this.capacity;
    int tableOffset = h1 & mask;
    int offset = 0;
    while (true) {
      int index = tableOffset >> 3;
      int shift = (tableOffset & (GROUP_WIDTH - 1)) << 3;
      long word = (controlBytes[index] >>> shift) | ((controlBytes[index + 1] << (64 - shift)) & (-shift >> 63));
      // Selects bytes with the high bit set and bit 0 clear: empty or deleted, never the sentinel.
      // Assumes a free slot exists; with none, the loop never returns.
      long maskEmpty = word & ~(word << 7) & 0x8080808080808080L;
      if (maskEmpty != 0) {
        int firstMatch = Long.numberOfTrailingZeros(maskEmpty) >> 3;
        return (tableOffset + firstMatch) & mask;
      }
      offset += GROUP_WIDTH;
      tableOffset = (tableOffset + offset) & mask;
    }
  }

  /**
   * Allocates empty metadata and slot arrays for the requested capacity.
   */
  public final void allocate(int newCapacity) {
    // Non-zero requests get at least 7 slots: one group whose eighth byte is the sentinel. A
    // request of 0 shares the empty arrays.
    this.capacity = (newCapacity > 0) ? Math.max(GROUP_WIDTH - 1, HashSizes.capacityFor(newCapacity)) : 0;
    int capacity = this.capacity;
    long[] controlBytes;
    if (capacity == 0) {
      controlBytes = HashSizes.EMPTY_GROUPS;
    } else {
      // Counts longs, not bytes: capacity slots, one sentinel and seven clone bytes, rounded up to
      // whole words. Capacity 7 gives 2 longs and capacity 15 gives 3.
      int byteCount = ((capacity + 15) & -GROUP_WIDTH) >> 3;
      controlBytes = new long[byteCount];
      // Every byte starts as 0x80, which is empty.
      Arrays.fill(controlBytes, 0, byteCount, -9187201950435737472L);
    }
    this.controlBytes = controlBytes;
    // Sentinel byte right after the last slot
    this.controlBytes[this.capacity >> 3] = (this.controlBytes[this.capacity >> 3] & ~(255L << ((this.capacity & 7) << 3))) | (255L << ((this.capacity & 7) << 3));
    // Uses the current size: zero after construction, and the element count during a grow.
    this.growthLeft = HashSizes.growthLeft(this.capacity) - this.size;
    this.slots = capacity == 0
        ? ComposeStateKt.EMPTY_OBJECTS
        : new Object[capacity];
  }

  /**
   * Removes all elements from this set, keeping the current capacity.
   */
  public final void clear() {
    this.size = 0;

    long[] controls = this.controlBytes;

    // Reset every metadata byte to empty
    long emptyGroup = -9187201950435737472L;
    // The shared empty array is never written.
    if (controls != HashSizes.EMPTY_GROUPS) {
      ArrayOps.fill(controls, emptyGroup);
      // Restore the sentinel byte after the last slot
      controls[this.capacity >> 3] = (controls[this.capacity >> 3] & ~(255L << ((this.capacity & 7) << 3))) | (255L << ((this.capacity & 7) << 3));
    }

    Object[] elements = this.slots;

    // Drop all element references
    ArrayOps.fillRange(0, this.capacity, null, elements);
    // Size is 0 here, so growth is the full allowance for this capacity.
    this.growthLeft = HashSizes.growthLeft(this.capacity) - this.size;
  }

  // MARK: - Extended Operations --------------------------------------------------------------------------------------

  /**
   * Removes [value] from this set if it is present.
   */
  public final void discard(Object value) {
    int hash = (value != null ? value.hashCode() : 0) * -862048943;
    hash = hash ^ (hash << 16);
    int h2 = hash & 0x7f;
    int mask = this.capacity;
    int baseOffset = hash >>> 7;
    int offset = 0;
    while (true) {
      // Masking at the top of the loop gives the same probe sequence as contains.
      int tableOffset = baseOffset & mask;
      int index = tableOffset >> 3;
      int shift = (tableOffset & (GROUP_WIDTH - 1)) << 3;
      long word = (controlBytes[index] >>> shift) | ((controlBytes[index + 1] << (64 - shift)) & (-shift >> 63));
      long match = word ^ (h2 * 0x0101010101010101L);
      long matchesBits = ((match - 0x0101010101010101L) & ~match & 0x8080808080808080L);
      while (matchesBits != 0L) {
        int firstMatch = Long.numberOfTrailingZeros(matchesBits) >> 3;
        int firstIndex = (tableOffset + firstMatch) & mask;
        if (Equality.areEqual(this.slots[firstIndex], value)) {
          this.removeAt(firstIndex);
          return;
        }
        matchesBits &= (matchesBits - 1L);
      }

      if (((word & (~word << 6)) & 0x8080808080808080L) != 0L) {
        return;
      }
      offset += GROUP_WIDTH;
      baseOffset = tableOffset + offset;
    }
  }

  /**
   * Adds all the elements from [elements] to this set.
   */
  public final void addAll(ObjectHashSet elements) {
    // Reads the other set's arrays directly; only slots holding elements are inserted.
    Object[] elementKeys = elements.slots;
    long[] controls = elements.controlBytes;
    // last is the word holding the sentinel; the clone word after it is never visited.
    int last = controls.length - 2;
    for (int groupIndex = 0; groupIndex <= last; groupIndex++) {
      long word = controls[groupIndex];
      // Skip groups in which every slot is empty or deleted
      if ((((~word << 7) & word) & 0x8080808080808080L) != 0x8080808080808080L) {
        int gi = (groupIndex << 3);

        // Eight slots per group, seven in the last one
        int bitCount = 8 - (~(groupIndex - last) >>> 31);
        for (int i = 0; i < bitCount; i++) {
          // A byte below 0x80 marks a full slot.
          if ((word & 0xFF) < EMPTY_LAYOUT) {
            this.insertUnchecked(elementKeys[gi + i]);
          }
          word >>= 8;
        }
        if (bitCount != 8) {
          return;
        }
      }
    }
  }

  /**
   * Adds [element] to this set.
   */
  public final void insertUnchecked(Object element) {
    int index = findOrInsert(element);
    this.slots[index] = element;
  }

  /**
   * Removes [element] from this set. Returns true if it was present.
   */
  public final boolean remove(Object element) {
    boolean found = false;
    int hash = (element != null ? element.hashCode() : 0) * -862048943;
    hash = hash ^ (hash << 16);
    int h2 = hash & 0x7f;
    int mask = this.capacity;
    int tableOffset = (hash >>> 7) & mask;
    int offset = 0;
    while (true) {
      int index = tableOffset >> 3;
      int shift = (tableOffset & (GROUP_WIDTH - 1)) << 3;
      long word = (controlBytes[index] >>> shift) | ((controlBytes[index + 1] << (64 - shift)) & (-shift >> 63));
      long match = word ^ (h2 * 0x0101010101010101L);
      long matchesBits = ((match - 0x0101010101010101L) & ~match & 0x8080808080808080L);
      while (matchesBits != 0L) {
        int firstMatch = Long.numberOfTrailingZeros(matchesBits) >> 3;
        int firstIndex = (tableOffset + firstMatch) & mask;
        if (Equality.areEqual(this.slots[firstIndex], element)) {
          found = true;
          if (found) {
            removeAt(firstIndex);
          }
          return found;
        }
        matchesBits &= (matchesBits - 1L);
      }

      if (((word & (~word << 6)) & 0x8080808080808080L) != 0L) {
        return found;
      }
      offset += GROUP_WIDTH;
      tableOffset = (tableOffset + offset) & mask;
    }
  }

  /**
   * Removes the element at the specified [index] from this hash set.
   */
  public final void removeAt(int index) {
    // Assumes index holds an element, because size drops without any check.
    this.size = (this.size - 1);
    long ctrl = this.controlBytes[index >> 3];
    // Marked deleted rather than empty, so probes for elements placed past this slot keep going.
    // growthLeft is not given back.
    long value = (ctrl & ~(255L << ((index & 7) << 3))) | (DELETED_LAYOUT << ((index & 7) << 3));
    this.controlBytes[index >> 3] = value;
    // Uses the same clone index as findOrInsert, keeping the copy after the sentinel in step for
    // slots 0 to 6.
    this.controlBytes[(((index - 7) & this.capacity) + (this.capacity & 7)) >> 3] = value;
    this.slots[index] = null;
  }

  // MARK: - Comparison Operations ------------------------------------------------------------------------------------

  /**
   * Returns true if the other set has the same size and contains every element of this one.
   */
  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ObjectHashSet)) {
      return false;
    }
    ObjectHashSet otherMap = (ObjectHashSet) other;
    // With equal sizes, finding every element of this set in the other is enough; slot order
    // doesn't matter.
    if (otherMap.size != this.size) {
      return false;
    }

    Object[] elementKeys = this.slots;
    long[] controls = this.controlBytes;
    int last = controls.length - 2;
    if (last >= 0) {
      for (int groupIndex = 0; ; groupIndex++) {
        long word = controls[groupIndex];
        // At least one slot in the group is neither empty nor deleted
        if (((~word << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
          int gi = (groupIndex << 3);
          int bitCount = 8 - (~(groupIndex - last) >>> 31);
          for (int i = 0; i < bitCount; i++) {
            if ((word & 0xFF) < EMPTY_LAYOUT && !otherMap.contains(elementKeys[gi + i])) {
              return false;
            }
            word >>= 8;
          }
          if (bitCount != 8) {
            return true;
          }
        }
        if (groupIndex == last) {
          return true;
        }
      }
    }
    return true;
  }

  /**
   * Returns hash code for this set.
   * The order of elements does not affect the hash code.
   */
  @Override
  public final int hashCode() {
    int result = this.size;
    Object[] elements = this.slots;
    long[] controls = this.controlBytes;
    int last = controls.length - 2;
    if (last >= 0) {
      for (int groupIndex = 0; ; groupIndex++) {
        long word = controls[groupIndex];
        // At least one slot in the group is neither empty nor deleted
        if ((((~word << 7) & word) & 0x8080808080808080L) != 0x8080808080808080L) {
          int gi = (groupIndex << 3);
          // Eight slots per group, seven in the last one
          int count = 8 - (~(groupIndex - last) >>> 31);
          for (int i = 0; i < count; i++) {
            if ((word & 0xFF) < EMPTY_LAYOUT) {
              Object keyHash = elements[gi + i];
              // An element equal to this set is skipped, so hashing doesn't recurse into itself.
              if (!Equality.areEqual(keyHash, this)) {
                result += keyHash != null ? keyHash.hashCode() : 0;
              }
            }
            word >>= 8;
          }
          if (count != 8) {
            return result;
          }
        }
        if (groupIndex == last) {
          return result;
        }
      }
    }
    return result;
  }

  // MARK: - Generic Operations ---------------------------------------------------------------------------------------

  @Override
  public final String toString() {
    StringBuilder registry = new StringBuilder();
    registry.append((CharSequence) "[");
    Object[] elements = this.slots;
    long[] controls = this.controlBytes;
    int last = controls.length - 2;
    if (last >= 0) {
      for (int groupIndex = 0, element = 0; ; groupIndex++) {
        long word = controls[groupIndex];
        // At least one slot in the group is neither empty nor deleted
        if ((((~word << 7) & word) & 0x8080808080808080L) != 0x8080808080808080L) {
          int gi = (groupIndex << 3);
          // Eight slots per group, seven in the last one
          int count = 8 - (~(groupIndex - last) >>> 31);
          for (int i = 0; i < count; i++) {
            if ((word & 0xFF) < EMPTY_LAYOUT) {
              Object s = elements[gi + i];
              if (element == -1) {
                registry.append((CharSequence) "...");
                return registry.toString();
              } else if (element != 0) {
                registry.append((CharSequence) ", ");
              }
              // Prints (this) for a self-reference instead of recursing.
              registry.append(s == this ? "(this)" : (CharSequence) String.valueOf(s));
              element++;
            }
            word >>= 8;
          }
          if (count != 8) {
            break;
          }
        }
        if (groupIndex == last) {
          break;
        }
      }
    }
    registry.append((CharSequence) "]");
    return registry.toString();
  }
}
