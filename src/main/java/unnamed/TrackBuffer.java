/*
 * One class serves many unrelated roles: type records which constructor built the instance, and
 * the untyped fields data, count and extra are reinterpreted for each role. The roles include a
 * transport-stream PCR seeker, a cursor lookup over SparseArray range starts, an interval list
 * with a cached lookup and a key index built over it, a key-value array builder, an ImageView tint
 * and attribute helper, an HTTP status line, and a packed long array of rectangle entries with
 * parent links. Each method casts the fields to the types its role stores, so calling it on an
 * instance built for another role fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TrackBuffer implements Seeker {
    public final int type;
    public Object data;
    /**
     * Per role this is the PID, the SparseArray cursor, the total interval size, the pair count,
     * the used length of the long array, the status code, or the first index of a key range.
     */
    public int count;
    public Object extra;

    public TrackBuffer(ValueSource valueSource) {
        this.type = 9;
        this.data = new SparseArray<>();
        this.extra = valueSource;
        // A cursor of -1 means no lookup has happened yet; valueAt moves it to 0 on first use.
        this.count = -1;
    }

    /**
     * Peeks up to 112800 bytes from the current position without consuming them and reads a PCR
     * for the PID in count from each 188-byte packet, converted by the TimeAdjuster. If the first
     * PCR is already past the target, its time is returned with -1; if a later PCR is past the
     * target, the offset of the previous PCR packet is returned. A PCR within 100000 of the target
     * returns its own packet. Otherwise the last PCR time is returned with -2 at the end of the
     * scanned packets, or NO_MATCH if no PCR was found.
     */
    @Override
    public SeekResult seek(StreamInput input, long targetTime) {
        long position = input.getPosition();
        int length = (int) Math.min(112800L, input.getLength() - position);
        PacketBuffer buffer = (PacketBuffer) this.extra;
        buffer.resize(length);
        input.peekFully(buffer.data, 0, length);
        int limit = buffer.limit;
        long lastPacketEnd = -1L;
        long lastPcrPosition = -1L;
        // This value marks that no PCR has been seen; readPcr returns the same value for packets
        // without one.
        long lastPcrTime = -9223372036854775807L;
        while (buffer.bytesLeft() >= 188) {
            byte[] bytes = buffer.data;
            int start = buffer.position;
            // 71 (0x47) is the transport stream sync byte
            while (start < limit && bytes[start] != 71) {
                start++;
            }
            // If the sync byte is found too close to the end for a whole packet, e.g. at 10 with
            // limit 150, the packet would end at 198, so the scan stops.
            int end = start + 188;
            if (end > limit) {
                break;
            }
            long pcr = PcrReader.readPcr(buffer, start, this.count);
            if (pcr != -9223372036854775807L) {
                long time = ((TimeAdjuster) this.data).adjust(pcr);
                if (time > targetTime) {
                    if (lastPcrTime == -9223372036854775807L) {
                        return new SeekResult(time, -1, position);
                    }
                    return new SeekResult(-9223372036854775807L, 0, position + lastPcrPosition);
                }
                lastPcrTime = time;
                // Example: with target 500000 and PCR times 300000 and then 450000, the first is
                // recorded because 400000 does not exceed the target, and the second returns its
                // packet offset because 550000 does.
                if (100000L + lastPcrTime > targetTime) {
                    return new SeekResult(-9223372036854775807L, 0, position + start);
                }
                lastPcrPosition = start;
            }
            // The scan moves to the end of each packet whether or not it held a PCR.
            buffer.setPosition(end);
            lastPacketEnd = end;
        }
        if (lastPcrTime != -9223372036854775807L) {
            return new SeekResult(lastPcrTime, -2, position + lastPacketEnd);
        }
        return SeekResult.NO_MATCH;
    }

    @Override
    public void reset() {
        // Wraps an empty array so no bytes peeked by an earlier seek remain in the buffer.
        PacketBuffer buffer = (PacketBuffer) this.extra;
        byte[] empty = ByteArrays.EMPTY;
        buffer.getClass();
        buffer.wrap(empty.length, empty);
    }

    public TrackBuffer(int pid, TimeAdjuster adjuster) {
        this.type = 11;
        this.count = pid;
        this.data = adjuster;
        this.extra = new PacketBuffer();
    }

    public TrackBuffer(HostController host) {
        this.type = 2;
        this.data = host;
    }

    public TrackBuffer(ArrayList changes, int index, MotionEvent event) {
        this.type = 0;
        this.data = changes;
        this.count = index;
        this.extra = event;
        // An empty changes list is rejected through CoroutineErrors.fail.
        if (changes.isEmpty()) {
            CoroutineErrors.fail("changes cannot be empty");
            throw null;
        }
    }

    public TrackBuffer(HttpVersion version, int code, String message) {
        this.type = 10;
        this.data = version;
        this.count = code;
        this.extra = message;
    }

    public TrackBuffer(int index, List list, ChangeHandler handler) {
        this.type = 3;
        this.count = index;
        this.data = list;
        this.extra = handler;
    }

    @Override
    public String toString() {
        // Only the HTTP role formats itself; any version other than HTTP_1_0 prints as HTTP/1.1,
        // e.g. "HTTP/1.1 200 OK".
        switch (this.type) {
            case 10:
                StringBuilder sb = new StringBuilder();
                if (this.data == HttpVersion.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                sb.append(' ');
                sb.append(this.count);
                sb.append(' ');
                sb.append((String) this.extra);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds keys for positions range.first through range.last, with last clamped to the
     * provider's size: extra holds the keys in order starting at index count, and data maps each
     * key back to its position. For example, first 3, last 10 and eight items give last 7 and five
     * keys, for positions 3 to 7, in extra[0..4]. An empty result leaves an empty map and array.
     */
    public TrackBuffer(IndexRange range, IntervalProvider provider) {
        this.type = 6;
        TrackBuffer intervals = provider.intervals();
        int first = range.first;
        if (first < 0) {
            Checks.checkFailed("negative nearestRange.first");
        }
        int last = Math.min(range.last, intervals.count - 1);
        if (last < first) {
            KeyIndexMap emptyMap = EmptyMaps.EMPTY;
            emptyMap.getClass();
            this.data = emptyMap;
            this.extra = new Object[0];
            this.count = 0;
        } else {
            int size = last - first + 1;
            this.extra = new Object[size];
            this.count = first;
            KeyIndexMap keyMap = new KeyIndexMap(size);
            ObjectVector vector = (ObjectVector) intervals.data;
            if (first < 0 || first >= intervals.count) {
                Checks.indexFailed(StringFormat.withIndex(first, "Index ", ", size ").append(intervals.count).toString());
            }
            if (last < 0 || last >= intervals.count) {
                Checks.indexFailed(StringFormat.withIndex(last, "Index ", ", size ").append(intervals.count).toString());
            }
            if (last < first) {
                Checks.requireFailed("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")");
            }
            // The binary search finds the interval containing first, and the walk continues
            // interval by interval until it passes last.
            int index = ConnectedFriendsIcons.binarySearch(first, vector);
            int start = ((Interval) vector.content[index]).startIndex;
            while (start <= last) {
                Interval interval = (Interval) vector.content[index];
                UnitCallback keyFactory = interval.value.getKey();
                int intervalStart = interval.startIndex;
                int from = Math.max(first, intervalStart);
                // Positions are clipped to both the requested range and the current interval; an
                // interval starting at 5 with size 4 covers 5 to 8, so with first 3 and last 7
                // this gives 5 to 7.
                int to = Math.min(last, interval.size + intervalStart - 1);
                if (from <= to) {
                    while (true) {
                        Object key;
                        // The interval's key factory receives the position relative to the
                        // interval's start; without a factory or a non-null key, a DefaultKey for
                        // the absolute position is used.
                        if (keyFactory == null || (key = keyFactory.invoke(from - intervalStart)) == null) {
                            key = new DefaultKey(from);
                        }
                        keyMap.put(from, key);
                        ((Object[]) this.extra)[from - this.count] = key;
                        if (from == to) {
                            break;
                        }
                        from++;
                    }
                }
                start += interval.size;
                index++;
            }
            this.data = keyMap;
        }
    }

    public static void addEntryWithDefaults(TrackBuffer buffer, int id, int left, int top, int right, int bottom,
            int parentId, boolean flag61, boolean flag62, boolean flag63, int mask) {
        // Mask bit 0x20 replaces parentId with -1, which stores no parent link; the parent search
        // always starts from the previous entry.
        buffer.addEntry(id, left, top, right, bottom, (mask & 0x20) != 0 ? -1 : parentId, flag61, flag62, flag63, -1);
    }

    /**
     * Caches the last found interval in extra, so repeated lookups inside one interval, e.g. start
     * 10 and size 5 covering 10 to 14, skip the binary search.
     */
    public Interval findEntry(int i) {
        int size = this.count;
        if (i < 0 || i >= size) {
            Checks.indexFailed(StringFormat.withIndex(i, "Index ", ", size ").append(this.count).toString());
        }
        Interval cached = (Interval) this.extra;
        if (cached != null) {
            int start = cached.startIndex;
            if (i < cached.size + start && start <= i) {
                return cached;
            }
        }
        ObjectVector vector = (ObjectVector) this.data;
        Interval found = (Interval) vector.content[ConnectedFriendsIcons.binarySearch(i, vector)];
        this.extra = found;
        return found;
    }

    /**
     * Treats the SparseArray keys as range starts and returns the value of the last key not above
     * i, moving the cursor in count from where the previous call left it. With keys 0, 100 and
     * 200, i of 150 stops at index 1. If i is below the first key, the cursor stops at index 0 and
     * that value is returned.
     */
    public Object valueAt(int i) {
        SparseArray sparseArray = (SparseArray) this.data;
        if (this.count == -1) {
            this.count = 0;
        }
        while (true) {
            int i2 = this.count;
            if (i2 <= 0 || i >= sparseArray.keyAt(i2)) {
                break;
            }
            this.count--;
        }
        while (this.count < sparseArray.size() - 1 && i >= sparseArray.keyAt(this.count + 1)) {
            this.count++;
        }
        return sparseArray.valueAt(this.count);
    }

    public int indexOf(Object obj) {
        KeyIndexMap keyMap = (KeyIndexMap) this.data;
        int slot = keyMap.findIndex(obj);
        // Returns -1 when the key is not in the map.
        return slot >= 0 ? keyMap.values[slot] : -1;
    }

    public int flagsForType() {
        int i = this.count;
        if (i == 2) {
            return 2048;
        }
        if (i != 3) {
            return 0;
        }
        return 512;
    }

    /**
     * Each interval starts at the current total, and count grows by its size, so intervals are
     * contiguous; e.g. with count 10, appending 5 adds positions 10 to 14 and leaves count 15. A
     * size of 0 adds nothing.
     */
    public void append2(int i, IntervalContent content) {
        if (i < 0) {
            Checks.requireFailed("size should be >=0");
        }
        if (i == 0) {
            return;
        }
        Interval interval = new Interval(this.count, i, content);
        this.count += i;
        ((ObjectVector) this.data).add(interval);
    }

    /**
     * A recorded error in extra is thrown before creating the map and is checked again afterwards,
     * because this builder is passed into ArrayMap.create.
     */
    public ReadOnlyMap build() {
        PendingError error = (PendingError) this.extra;
        if (error != null) {
            throw error.toException();
        }
        ArrayMap map = ArrayMap.create(this.count, (Object[]) this.data, this);
        PendingError error2 = (PendingError) this.extra;
        if (error2 != null) {
            throw error2.toException();
        }
        return map;
    }

    public TrackBuffer() {
        this.type = 5;
        this.data = new ObjectVector(new Interval[16]);
    }

    public TrackBuffer(ImageView imageView) {
        this.type = 1;
        this.count = 0;
        this.data = imageView;
    }

    public TrackBuffer(int i, String str, int i2, ArrayList arrayList, byte[] bytes) {
        this.type = 12;
        this.count = i2;
        // A null list becomes an empty list; otherwise data is an unmodifiable view of the given
        // list.
        this.data = arrayList == null ? Collections.emptyList() : Collections.unmodifiableList(arrayList);
        this.extra = bytes;
    }

    public TrackBuffer(int type, byte marker) {
        // Only type is set, so the other fields keep their defaults.
        this.type = type;
    }

    /**
     * The drawable is always passed to DrawableFixes.fix first, and tinting happens only when both
     * a drawable and a TintInfo in extra exist.
     */
    public void applyDrawableTint() {
        ImageView imageView = (ImageView) this.data;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableFixes.fix(drawable);
        }
        if (drawable != null) {
            TintInfo tintInfo = (TintInfo) this.extra;
            if (tintInfo != null) {
                TintHelper.applyTint(drawable, tintInfo, imageView.getDrawableState());
            }
        }
    }

    /**
     * Each entry takes three longs, and data and extra are grown together to the same size because
     * shiftFrom uses extra as its stack. For example, a length of 6 with count 3 needs end 6, so
     * both arrays grow to max(12, 6) = 12. The third word holds flag bits 61–63, bit 60 always
     * set, a span in bits 50–59 that starts at 0, the parent in bits 25–49 and the id in bits
     * 0–24.
     */
    public void addEntry(int id, int left, int top, int right, int bottom, int parentId, boolean flag61, boolean flag62,
            boolean flag63, int searchFrom) {
        long[] entries = (long[]) this.data;
        int start = this.count;
        int end = start + 3;
        this.count = end;
        int length = entries.length;
        if (length <= end) {
            int newSize = Math.max(length * 2, end);
            this.data = Arrays.copyOf(entries, newSize);
            this.extra = Arrays.copyOf((long[]) this.extra, newSize);
        }
        long[] grown = (long[]) this.data;
        // Each entry takes three longs: two packed coordinate pairs and a word of flags, parent id and id.
        grown[start] = (long) left << 32 | top & 0xffffffffL;
        grown[start + 1] = (long) right << 32 | bottom & 0xffffffffL;
        long flags = (long) (flag63 ? 1 : 0) << 63 | (long) (flag62 ? 1 : 0) << 62 | (long) (flag61 ? 1 : 0) << 61
                | 0x1000000000000000L | (long) Math.min(0, 1023) << 50;
        int parent = parentId & 0x1ffffff;
        grown[start + 2] = flags | (long) parent << 25 | id & 0x1ffffff;
        if (parentId >= 0) {
            if (searchFrom == -1) {
                searchFrom = start - 3;
            }
            // Searches backwards for the nearest entry whose id equals the parent; a parent at
            // offset 0 and a child at offset 9 give a distance of 3, capped at 1023. Each new
            // child overwrites the span, so it reaches the most recently added child.
            for (; searchFrom >= 0; searchFrom -= 3) {
                int slot = searchFrom + 2;
                long packed = grown[slot];
                if (((int) packed & 0x1ffffff) == parent) {
                    // Store the distance to this child in the parent's 10-bit span field.
                    int distance = (start - searchFrom) / 3;
                    int layoutFlag = LayoutFlags.value;
                    grown[slot] = (long) Math.min(distance, 1023) << 50 | packed & 0xf003ffffffffffffL;
                    return;
                }
            }
        }
    }

    /**
     * Reserves room for i key-value pairs.
     */
    public TrackBuffer(int i) {
        this.type = 4;
        this.data = new Object[i * 2];
        this.count = 0;
    }

    /**
     * Reads the ImageView styleable attributes: if the view has no drawable, one is loaded from
     * the resource at index 1. Indexes 2 and 3 set the tint list and tint mode, and the engine is
     * recycled in finally even if a step throws.
     */
    public void loadAttributes(AttributeSet attributeSet, int i) {
        ImageView imageView = (ImageView) this.data;
        Context context = imageView.getContext();
        int[] attrs = Styleables.imageView;
        Engine engine = Engine.obtain(context, attributeSet, attrs, i);
        TypedArray typedArray = (TypedArray) engine.array;
        Context context2 = imageView.getContext();
        TypedArray typedArray2 = (TypedArray) engine.array;
        int[] viewAttrs = ViewStyleables.view;
        ViewAttributes.save(imageView, context2, attrs, attributeSet, typedArray2, i, 0);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = FilterMatcher.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableFixes.fix(drawable);
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(engine.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(DrawableFixes.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            engine.recycle();
        }
    }

    public TrackBuffer put(Object key, Object value) {
        // Keys go in even slots and values in odd slots, so three stored pairs need 8 slots for
        // the next one; storage grows only when that exceeds the array length.
        int newCapacity = (this.count + 1) * 2;
        Object[] entries = (Object[]) this.data;
        if (newCapacity > entries.length) {
            this.data = Arrays.copyOf(entries, ArrayCollectionBuilder.calculateNewCapacity(entries.length, newCapacity));
        }
        // The pair is checked before it is written, and the method returns this so calls can be
        // chained.
        FilterMatcher.checkEntry(key, value);
        Object[] entries2 = (Object[]) this.data;
        int i = this.count;
        int i2 = i * 2;
        entries2[i2] = key;
        entries2[i2 + 1] = value;
        this.count = i + 1;
        return this;
    }

    /**
     * Only the first entry whose id matches the low 25 bits of i is changed; the mask clears bits
     * 63 and 60, and both are then set to z.
     */
    public void setFlag(int i, boolean z) {
        int target = i & 33554431;
        long[] entries = (long[]) this.data;
        int size = this.count;
        for (int i4 = 0; i4 < entries.length - 2 && i4 < size; i4 += 3) {
            int slot = i4 + 2;
            long packed = entries[slot];
            if ((((int) packed) & 33554431) == target) {
                long cleared = packed & 8070450532247928831L;
                long high = (z ? 1L : 0L) << 63;
                entries[slot] = cleared | high | ((z ? 1L : 0L) << 60);
                return;
            }
        }
    }

    /**
     * Walks descendants of the entry encoded in start (id in the low bits, search start in bits
     * 25–49, span in bits 50–59), moving both coordinate pairs of each child by dx horizontally
     * and dy vertically. The scan ends at span × 3 past the start, or at count when the span is at
     * its 1023 cap. A negative start ends the whole walk.
     */
    public void shiftFrom(long start, int dx, int dy) {
        long[] entries = (long[]) this.data;
        long[] stack = (long[]) this.extra;
        stack[0] = start;
        int top = 1;
        while (top > 0) {
            top--;
            long item = stack[top];
            int parent = (int) item & 0x1ffffff;
            int from = (int) (item >> 25) & 0x1ffffff;
            int span = (int) (item >> 50) & 0x3ff;
            int limit = span == 1023 ? this.count : span * 3 + from;
            if (from < 0) {
                break;
            }
            for (; from < entries.length - 2 && from < limit; from += 3) {
                int slot = from + 2;
                long packed = entries[slot];
                if (((int) (packed >> 25) & 0x1ffffff) == parent) {
                    long first = entries[from];
                    int next = from + 1;
                    long second = entries[next];
                    // The high half gets dx and the low half gets dy; e.g. (10, 20) moved by 5 and
                    // -3 becomes (15, 17).
                    entries[from] = (int) first + dy & 0xffffffffL | (long) ((int) (first >> 32) + dx) << 32;
                    entries[next] = (int) second + dy & 0xffffffffL | (long) ((int) (second >> 32) + dx) << 32;
                    // Bit 63 is copied into bit 60 with OR, so bit 60 can be set here but never
                    // cleared.
                    entries[slot] = (packed >> 63 & 1L) << 60 | packed;
                    // Children of this entry are visited later from the stack.
                    if (((int) (packed >> 50) & 0x3ff) > 0) {
                        int layoutFlag = LayoutFlags.value;
                        // The pushed item keeps the child's id and span but replaces bits 25–49
                        // with the position just after the child, where its own children's search
                        // begins.
                        stack[top] = ~0x3fffffe000000L & packed | (long) (from + 3 & 0x1ffffff) << 25;
                        top++;
                    }
                }
            }
        }
    }

    /**
     * Calls the callback at most once, with left, top, right and bottom unpacked from the first
     * entry whose id matches; if nothing matches, it is not called.
     */
    public void forEach(int i, BoundsCallback callback) {
        int target = i & 33554431;
        long[] entries = (long[]) this.data;
        int size = this.count;
        for (int i4 = 0; i4 < entries.length - 2 && i4 < size; i4 += 3) {
            if ((((int) entries[i4 + 2]) & 33554431) == target) {
                long first = entries[i4];
                long second = entries[i4 + 1];
                callback.accept((int) (first >> 32), (int) first, (int) (second >> 32), (int) second);
                return;
            }
        }
    }
}
