/*
 * Cancels every pending entry held in cache, a CompactHashMap from int keys to lists of
 * BufferPair. For each pair it cancels and drops the pending Cancellable, then closes the pair's
 * channel state, clears its waiting flag and drains it. Slots are found by scanning the map's
 * control words directly instead of through an iterator.
 */
package unnamed;

public final class PendingTaskCanceller extends AbstractCanceller {
    public final CompactHashMap cache;

    public PendingTaskCanceller() {
        CompactHashMap emptyMap = EmptyMapHolder.EMPTY_MAP;
        this.cache = new CompactHashMap();
    }

    @Override
    public final void cancelAll() {
        CompactHashMapBase compactHashMap = this.cache;
        int[] iArr = compactHashMap.keys;
        Object[] objArr = compactHashMap.values;
        long[] jArr = compactHashMap.control;
        // Groups 0 to length are scanned, one control word each. A control array shorter than two
        // words gives a negative length, and nothing is done.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                // Skip control groups that hold no occupied slot.
                if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                    // Full groups have 8 slots, and the group at i == length gets 7. For i <
                    // length, i - length is negative, its complement is non-negative, the shift
                    // gives 0 and i2 = 8. At i == length, ~0 = -1 shifts to 1, giving 7.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        // The low byte of j describes the current slot, and a value below 128
                        // marks it as one to process. Shifting by 8 moves to the next slot.
                        if ((0xffL & j) < 128L) {
                            int i4 = (i << 3) + i3;
                            int key = iArr[i4];
                            ValueList valueList = (ValueList) objArr[i4];
                            Object[] objArr2 = valueList.elements;
                            int i5 = valueList.size;
                            for (int i6 = 0; i6 < i5; i6++) {
                                BufferPair bufferPair = (BufferPair) objArr2[i6];
                                Cancellable cancellable = bufferPair.pendingBuffer;
                                if (cancellable != null) {
                                    cancellable.cancel();
                                }
                                // The pending field is cleared even when it was already null, and
                                // the channel is marked closed before drain runs.
                                bufferPair.pendingBuffer = null;
                                ChannelState channelState = (ChannelState) bufferPair.buffer.state;
                                channelState.closed = true;
                                channelState.waiting = false;
                                channelState.drain();
                            }
                        }
                        j >>= 8;
                    }
                    // Only the final group has fewer than 8 slots, so the scan ends there.
                    if (i2 != 8) {
                        return;
                    }
                }
                if (i == length) {
                    return;
                }
                i++;
            }
        }
    }
}
