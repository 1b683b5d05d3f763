/*
 * Packs several unrelated helpers into one object, and what payload and position mean depends on
 * which constructor filled them. In byte-buffer use, payload is a byte array and position is the
 * write cursor, with little-endian and UTF-8 readers. A ScratchBuffer payload serves
 * length-prefixed reads, a LinkedHashMap keeps weakly held images per key and sweeps them, a
 * ShaderCache reuses BitmapShaders, and a null payload lazily loads the codec list. The same
 * object also reacts to work-session part changes and hands position to a BottomSheetBehavior, and
 * parseGradient returns either a shader or a selector's default color. A method that expects a
 * different payload type fails with ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceBuffer implements ViewCommand, PartCallback, CodecListSource {

    /**
     * Its meaning depends on the mode: write cursor, count of bytes read by readVarLong, sweep
     * counter, changed part index, codec list kind or a color.
     */
    public int position;
    /**
     * The object each method works on; every method casts it to the one type it expects.
     */
    public Object payload;

    /**
     * Position starts at the given capacity, which is also passed to the ShaderCache used by
     * getShader and clearCache.
     */
    public ResourceBuffer(int initialCapacity) {
        this.position = initialCapacity;
        this.payload = new ShaderCache(this, initialCapacity, 0);
    }

    public ResourceBuffer(int initialSize, boolean alsoForReadingLongsAndDoubles) {
        // Only 7 selects the 8-byte scratch buffer that readVarLong needs. Any other value gives
        // the entry map used by putEntry and evictStaleEntries, and position stays 0.
        switch (initialSize) {
            default:
                this.payload = new LinkedHashMap();
                break;
            case 7:
                payload = new ScratchBuffer(8);
                break;
        }
    }

    /**
     * Stores payload and position exactly as given. parseGradient uses this to return (0, shader)
     * or (default color, null).
     */
    public ResourceBuffer(int retainMemory, Object decodedState) {
        this.payload = decodedState;
        this.position = retainMemory;
    }

    public ResourceBuffer() {}

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void attachListener(SessionListener listener) {
        ((WorkSession) payload).listeners.add(listener);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onChanged() {
        // Payload is the WorkSession, and position is the index of the part that changed.
        WorkSession session = (WorkSession) payload;
        int i = this.position;
        PartTracker tracker = session.tracker;
        tracker.getClass();
        // Marking, scanning and the decisions that follow all run under the tracker's monitor.
        // Callers that also lock it therefore see one consistent set of done flags.
        synchronized (tracker) {
            // Mark this part as done, then check whether every part is done.
            ((PartState) ((ArrayList) tracker.parts).get(i)).done = true;
            boolean allDone = true;
            Iterator it = ((ArrayList) tracker.parts).iterator();
            // Stops at the first unfinished part; allDone stays true only when every part is done.
            while (it.hasNext()) {
                PartState part = (PartState) it.next();
                if (!part.done) {
                    allDone = false;
                    break;
                }
            }
            tracker.allDone = allDone;
            // The rest of this block runs only once part 0 has no items left, and the tracker
            // advances only when part 0 itself is the part that changed.
            if (((PartState) ((ArrayList) tracker.parts).get(0)).items.isEmpty()) {
                if (i == 0) {
                    tracker.advance();
                }
                if (allDone) {
                    WorkSession owner = ((SessionRef) tracker.owner).session;
                    owner.completed = true;
                    // A completed owner calls finish only when its pending collection is empty;
                    // otherwise it calls resume. The method returns in both cases.
                    if (owner.pending.isEmpty()) {
                        Finisher finisher = owner.finisher;
                        finisher.getClass();
                        finisher.finish();
                    } else {
                        owner.resume();
                    }
                    return;
                }
            }
            // Reached when part 0 still has items or when some part is unfinished. A non-zero part
            // holding exactly one item then queues a TrackerTask with code 2 on the tracker's
            // executor.
            if (i != 0 && ((PartState) ((ArrayList) tracker.parts).get(i)).items.size() == 1) {
                ((TaskExecutor) tracker.executor).execute(new TrackerTask(tracker, 2));
            }
        }
    }

    @Override
    public void onRangeChanged(int i, int number) {
    }

    @Override
    public void onTimestamp(long timestamp) {
    }

    /**
     * Payload must be a BottomSheetBehavior. The stored position is passed to its B method, and
     * returning true reports the attach as handled.
     */
    @Override
    public boolean onViewAttached(View handset) {
        ((BottomSheetBehavior) this.payload).B(this.position);
        return true;
    }

    /**
     * Reads one length-prefixed value. The number of leading zero bits in the first byte gives the
     * count of extra bytes, and the bits after the first set bit begin the value. For example 0x81
     * gives 1 and moves position by 1, while 0x40 0x05 gives 5 and moves position by 2.
     */
    public long readVarLong(InputReader input) {
        int mask = 128;
        int prefixLength = 0;
        ScratchBuffer scratch = (ScratchBuffer) payload;
        byte[] scratchData = scratch.data;
        input.readFully(scratchData, 0, 1, false);
        int firstByte = scratch.data[0] & 0xFF;
        if (firstByte == 0) {
            // A zero first byte carries no length marker.
            return Long.MIN_VALUE;
        }
        // This loop ends because firstByte is nonzero here. Each zero bit skipped adds one
        // trailing byte, up to 7 for a first byte of 0x01.
        while ((firstByte & mask) == 0) { // find the first 1 in the last 8 bits of the byte.
            prefixLength++;
            mask >>= 1;
        }
        firstByte &= ~mask; // clear the "1" to isolate value
        // Accumulates in a long, so results wider than 31 bits keep their full value.
        input.readFully(scratch.data, 1, prefixLength, false);
        // Trailing bytes are appended big-endian: 0x41 0x02 gives (1 << 8) + 2 = 258.
        long value = firstByte;
        for (int i = 0; i < prefixLength; i++) {
            value = (value << 8) + (scratch.data[1 + i] & 0xFF);
        }
        // Position counts the bytes consumed; the zero-byte return above leaves it unchanged.
        this.position += 1 + prefixLength;
        return value;
    }

    /**
     * Loads XML resource i and branches on its root tag. A gradient tag builds a Shader, a
     * selector tag builds a ColorStateList, and any other tag throws.
     */
    public static ResourceBuffer parseGradient(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs;
        int startColor;
        boolean hasCenterColor;
        int centerColor;
        int endColor;
        int gradientType;
        int event;
        XmlPullParser xml = resources.getXml(i);
        attrs = Xml.asAttributeSet(xml);
        // Skips events until the first START_TAG (2) or END_DOCUMENT (1); a document with no start
        // tag throws.
        do {
            event = xml.next();
            if (event == 2) {
                break;
            }
        } while (event != 1);
        if (event != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (name.equals("gradient")) {
            int tileModeValue;
            ColorStops stops;
            Shader shader;
            String gradientName = xml.getName();
            if (!gradientName.equals("gradient")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + gradientName);
            }
            int[] attrIds = StyleableIds.gradientColor;
            // With a theme, styled attributes let theme references resolve; without one, the
            // attributes are read unthemed.
            TypedArray typedArray = theme == null ? resources.obtainAttributes(attrs, attrIds) : theme.obtainStyledAttributes(attrs, attrIds, 0, 0);
            // Each attribute is read from the typed array only when the android-namespace
            // attribute appears in the XML; missing ones default to 0.
            float startX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? typedArray.getFloat(8, 0.0f) : 0.0f;
            float startY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? typedArray.getFloat(9, 0.0f) : 0.0f;
            float endX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? typedArray.getFloat(10, 0.0f) : 0.0f;
            float endY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? typedArray.getFloat(11, 0.0f) : 0.0f;
            float centerX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? typedArray.getFloat(3, 0.0f) : 0.0f;
            float centerY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? typedArray.getFloat(4, 0.0f) : 0.0f;
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
                gradientType = typedArray.getInt(2, 0);
            } else {
                gradientType = 0;
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
                startColor = typedArray.getColor(0, 0);
            } else {
                startColor = 0;
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
                hasCenterColor = true;
            } else {
                hasCenterColor = false;
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
                centerColor = typedArray.getColor(7, 0);
            } else {
                centerColor = 0;
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
                endColor = typedArray.getColor(1, 0);
            } else {
                endColor = 0;
            }
            if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
                tileModeValue = typedArray.getInt(6, 0);
            } else {
                tileModeValue = 0;
            }
            float gradientRadius = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? typedArray.getFloat(5, 0.0f) : 0.0f;
            // The typed array is recycled before the child loop, which obtains a fresh one for
            // each item.
            typedArray.recycle();
            // Children of the gradient tag sit one level deeper. With gradient at depth 1, items
            // are read at depth 2, and the loop stops at the END_TAG (3) reported at depth 1 or at
            // END_DOCUMENT.
            int innerDepth = xml.getDepth() + 1;
            ArrayList offsets = new ArrayList(20);
            ArrayList colors = new ArrayList(20);
            while (true) {
                int next = xml.next();
                if (next == 1) {
                    break;
                }
                int depth = xml.getDepth();
                if (depth < innerDepth && next == 3) {
                    break;
                }
                // Only item start tags no deeper than innerDepth are used. attrs wraps the parser,
                // so it reflects the current item's attributes.
                if (next == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                    int[] itemAttrIds = StyleableIds.gradientColorItem;
                    TypedArray itemArray = theme == null ? resources.obtainAttributes(attrs, itemAttrIds) : theme.obtainStyledAttributes(attrs, itemAttrIds, 0, 0);
                    boolean hasValue = itemArray.hasValue(0);
                    boolean hasOffset = itemArray.hasValue(1);
                    if (!hasValue || !hasOffset) {
                        throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                    }
                    int color = itemArray.getColor(0, 0);
                    float offset = itemArray.getFloat(1, 0.0f);
                    itemArray.recycle();
                    colors.add(Integer.valueOf(color));
                    offsets.add(Float.valueOf(offset));
                }
            }
            // Explicit items take precedence; startColor, centerColor and endColor are used only
            // when no item was found.
            if (colors.size() > 0) {
                ColorStops collected = new ColorStops();
                int size = colors.size();
                collected.colors = new int[size];
                collected.offsets = new float[size];
                for (int index = 0; index < size; index++) {
                    int[] colorValues = (int[]) collected.colors;
                    colorValues[index] = ((Number) colors.get(index)).intValue();
                    float[] offsetValues = (float[]) collected.offsets;
                    offsetValues[index] = ((Number) offsets.get(index)).floatValue();
                }
                stops = collected;
            } else {
                stops = null;
            }
            // Without items, any centerColor attribute adds a middle stop at 0.5, even one that
            // resolves to 0. Otherwise only the start and end colors are used.
            if (stops == null) {
                if (hasCenterColor) {
                    int[] threeColors = {startColor, centerColor, endColor};
                    float[] threeOffsets = {0.0f, 0.5f, 1.0f};
                    ColorStops threeStops = new ColorStops();
                    threeStops.colors = threeColors;
                    threeStops.offsets = threeOffsets;
                    stops = threeStops;
                } else {
                    int[] twoColors = {startColor, endColor};
                    float[] twoOffsets = {0.0f, 1.0f};
                    ColorStops twoStops = new ColorStops();
                    twoStops.colors = twoColors;
                    twoStops.offsets = twoOffsets;
                    stops = twoStops;
                }
            }
            // Type 1 is radial, type 2 is sweep, and 0 or any other value is linear. Tile mode 1
            // maps to REPEAT, 2 to MIRROR and anything else to CLAMP; the sweep case ignores the
            // tile mode.
            switch (gradientType) {
                default:
                    Shader.TileMode linearTileMode;
                    float[] linearOffsets = (float[]) stops.offsets;
                    if (tileModeValue != 1) {
                        if (tileModeValue != 2) {
                            linearTileMode = Shader.TileMode.CLAMP;
                        } else {
                            linearTileMode = Shader.TileMode.MIRROR;
                        }
                    } else {
                        linearTileMode = Shader.TileMode.REPEAT;
                    }
                    shader = new LinearGradient(startX, startY, endX, endY, (int[]) stops.colors, linearOffsets, linearTileMode);
                    break;
                case 1:
                    // A radial gradient needs a positive radius, and a missing gradientRadius
                    // reads as 0, so it throws.
                    if (gradientRadius > 0.0f) {
                        Shader.TileMode radialTileMode;
                        float[] radialOffsets = (float[]) stops.offsets;
                        if (tileModeValue != 1) {
                            if (tileModeValue != 2) {
                                radialTileMode = Shader.TileMode.CLAMP;
                            } else {
                                radialTileMode = Shader.TileMode.MIRROR;
                            }
                        } else {
                            radialTileMode = Shader.TileMode.REPEAT;
                        }
                        shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.colors, radialOffsets, radialTileMode);
                        break;
                    } else {
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    }
                case 2:
                    shader = new SweepGradient(centerX, centerY, (int[]) stops.colors, (float[]) stops.offsets);
                    break;
            }
            return new ResourceBuffer(0, shader);
        }
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
        ColorStateList stateList = ColorStateListReader.read(resources, xml, attrs, theme);
        // For a selector, position carries the list's default color and payload is null.
        return new ResourceBuffer(stateList.getDefaultColor(), null);
    }

    /**
     * Reads a little-endian 32-bit value from the four bytes at pos. The top byte is left unmasked
     * because shifting it by 24 drops its sign extension. Bytes 78 56 34 12 give 0x12345678.
     */
    public int readIntLe(int pos) {
        byte[] data = (byte[]) this.payload;
        return (data[pos + 3] << 24) |
                ((data[pos + 2] & 0xff) << 16) |
                ((data[pos + 1] & 0xff) << 8) |
                (data[pos] & 0xff);
    }

    /**
     * Applies the same scheme to 64 bits: bytes pos to pos + 7, least significant first, with only
     * the last byte unmasked.
     */
    public long readLongLe(int pos) {
        byte[] data = (byte[]) this.payload;
        return ((long) data[pos] & 0xff) |
                (((long) data[pos + 1] & 0xff) << 8) |
                (((long) data[pos + 2] & 0xff) << 16) |
                (((long) data[pos + 3] & 0xff) << 24) |
                (((long) data[pos + 4] & 0xff) << 32) |
                (((long) data[pos + 5] & 0xff) << 40) |
                (((long) data[pos + 6] & 0xff) << 48) |
                (((long) data[pos + 7]) << 56);
    }

    /**
     * Decodes size bytes from offset into a String. No input byte yields more than one char, since
     * four-byte sequences give two chars, so an array of size chars is always large enough.
     */
    public String decodeUtf8(int offset, int size) {
        byte[] bytes = (byte[]) this.payload;
        // Any negative operand sets the sign bit of the OR. With length 10, offset 4 and size 8,
        // the remainder 10 - 4 - 8 = -2 makes it throw.
        if ((offset | size | bytes.length - offset - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bytes.length), Integer.valueOf(offset), Integer.valueOf(size)));
        }
        int limit = offset + size;
        char[] chars = new char[size];
        int count = 0;
        // Copy the leading ASCII run directly.
        while (offset < limit) {
            byte b = bytes[offset];
            if (b < 0) {
                break;
            }
            offset++;
            chars[count] = (char) b;
            count++;
        }
        // After the first non-ASCII byte, each pass decodes either one multi-byte sequence or one
        // ASCII byte together with the ASCII run after it.
        while (offset < limit) {
            int next = offset + 1;
            byte b = bytes[offset];
            if (b >= 0) {
                chars[count] = (char) b;
                count++;
                while (next < limit) {
                    byte following = bytes[next];
                    if (following < 0) {
                        break;
                    }
                    next++;
                    chars[count] = (char) following;
                    count++;
                }
                offset = next;
                continue;
            }
            // Lead bytes 0x80 to 0xDF land here. The b >= -62 test also rejects 0xC0, 0xC1 and
            // continuation bytes used as leads, so overlong two-byte forms fail.
            if (b < -32) {
                if (next < limit) {
                    offset += 2;
                    byte b1 = bytes[next];
                    if (b >= -62) {
                        if (!Utf8Bytes.isNotTrailingByte(b1)) {
                            // Takes five low bits from the lead and six from the second byte: C3
                            // A9 gives (3 << 6) | 0x29 = 0xE9.
                            chars[count] = (char) (b1 & 0x3f | (b & 0x1f) << 6);
                            count++;
                            continue;
                        }
                        CoroutineErrors.fail("Invalid UTF-8: Illegal trailing byte in 2 bytes utf");
                        return null;
                    }
                    CoroutineErrors.fail("Invalid UTF-8: Illegal leading byte in 2 bytes utf");
                    return null;
                }
                CoroutineErrors.fail("Invalid UTF-8");
                return null;
            }
            // Lead bytes 0xE0 to 0xEF. After E0 the second byte must be at least 0xA0, which rules
            // out overlong forms. After ED it must be below 0xA0, which rules out surrogate code
            // points.
            if (b < -16) {
                if (next < limit - 1) {
                    byte b1 = bytes[next];
                    byte b2 = bytes[offset + 2];
                    offset += 3;
                    if (!Utf8Bytes.isNotTrailingByte(b1) && (b != -32 || b1 >= -96) && (b != -19 || b1 < -96) && !Utf8Bytes.isNotTrailingByte(b2)) {
                        // Takes four bits from the lead and six from each trailing byte: E2 82 AC
                        // gives 0x2000 | 0x80 | 0x2C = 0x20AC.
                        chars[count] = (char) ((b1 & 0x3f) << 6 | (b & 0xf) << 12 | b2 & 0x3f);
                        count++;
                        continue;
                    }
                    CoroutineErrors.fail("Invalid UTF-8");
                    return null;
                }
                CoroutineErrors.fail("Invalid UTF-8");
                return null;
            }
            // The remaining leads are 0xF0 and above; next < limit - 2 ensures all three trailing
            // bytes lie in range.
            if (next < limit - 2) {
                byte b1 = bytes[next];
                byte b2 = bytes[offset + 2];
                byte b3 = bytes[offset + 3];
                offset += 4;
                // The arithmetic test places the lead's low nibble above the second byte's value.
                // F0 90 gives 0 and passes, F0 80 gives -16 >> 30 = -1 and fails, and leads past
                // F4 push nonzero bits into the top two bits.
                if (!Utf8Bytes.isNotTrailingByte(b1) && b1 + 112 + (b << 28) >> 30 == 0 && !Utf8Bytes.isNotTrailingByte(b2) && !Utf8Bytes.isNotTrailingByte(b3)) {
                    // Four-byte sequences become a surrogate pair.
                    int codePoint = (b1 & 0x3f) << 12 | (b & 7) << 18 | (b2 & 0x3f) << 6 | b3 & 0x3f;
                    // For U+1F600, codePoint >>> 10 is 0x7D, so the high half is 0xD7C0 + 0x7D =
                    // 0xD83D and the low half is 0xDC00 + 0x200 = 0xDE00.
                    chars[count] = (char) ((codePoint >>> 10) + 55232);
                    chars[count + 1] = (char) ((codePoint & 0x3ff) + 56320);
                    count += 2;
                    continue;
                }
                CoroutineErrors.fail("Invalid UTF-8");
                return null;
            }
            CoroutineErrors.fail("Invalid UTF-8");
            return null;
        }
        // Only count chars are used, because multi-byte sequences leave the tail of chars
        // unfilled.
        return new String(chars, 0, count);
    }

    /**
     * Appends at position and advances it; payload must be a byte array.
     */
    public void writeByte(byte b) {
        int i = this.position;
        ensureCapacity(i + 1);
        ((byte[]) this.payload)[i] = b;
        this.position++;
    }
    /**
     * Appends the first length bytes of source at position. Capacity is ensured first because
     * System.arraycopy does not grow the target array.
     */
    public void writeBytes(int length, byte[] source) {
        int currentSize = this.position;
        ensureCapacity(currentSize + length);
        System.arraycopy(source, 0, (byte[]) this.payload, currentSize, length);
        this.position += length;
    }

    public void ensureCapacity(int i) {
        if (i < 0) {
            CoroutineErrors.fail("Capacity may not be negative (likely a previous int overflow)");
            return;
        }
        byte[] bArr = (byte[]) this.payload;
        if (bArr.length >= i) {
            return;
        }
        // Grow by half the current length, or to the requested size if that is larger.
        int length = bArr.length;
        // A length-10 array asked for 11 grows to 15, and asked for 20 it grows to 20. An empty
        // array grows straight to i, and a sum that overflows to a negative value also falls back
        // to i.
        int grownLength = length + (length >> 1);
        if (grownLength < i) {
            grownLength = i;
        }
        this.payload = Arrays.copyOf(bArr, grownLength);
    }

    @Override
    public boolean supportsFeature(String feature, String type, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    @Override
    public boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public int getCodecCount() {
        // The codec list is loaded on first use with position as the MediaCodecList kind.
        // getCodecCount and getCodecInfo share the cached array.
        if (this.payload == null) {
            this.payload = new MediaCodecList(this.position).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.payload).length;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        if (this.payload == null) {
            this.payload = new MediaCodecList(this.position).getCodecInfos();
        }
        // i must be below getCodecCount, or the array access throws.
        return ((MediaCodecInfo[]) this.payload)[i];
    }

    public void evictStaleEntries() {
        // Only every tenth call sweeps out entries whose image has been collected.
        int i = this.position;
        this.position = i + 1;
        // Counter values 0 to 9 return at once, so a sweep runs on the eleventh call after each
        // reset and sets the counter back to 0.
        if (i < 10) {
            return;
        }
        this.position = 0;
        // Keys are removed through the iterator, so the map changes without breaking the loop.
        Iterator it = ((LinkedHashMap) this.payload).values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            // A list with zero or one entries is dropped when it has no entry or when its image
            // has been collected.
            if (arrayList.size() <= 1) {
                WeakMapEntry weakMapEntry = (WeakMapEntry) CollectionsKt2.firstOrNull(arrayList);
                if ((weakMapEntry != null ? (DecodedImage) weakMapEntry.reference.get() : null) == null) {
                    it.remove();
                }
            } else {
                int count = arrayList.size();
                int removed = 0;
                // current steps back by removed so it stays on the next unvisited entry: for
                // [live, dead, dead], index 2 reads current 1 after one removal.
                for (int index = 0; index < count; index++) {
                    int current = index - removed;
                    Object obj = arrayList.get(current);
                    if (((WeakMapEntry) obj).reference.get() == null) {
                        arrayList.remove(current);
                        removed++;
                    }
                }
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    public void clearCache() {
        ((ShaderCache) this.payload).clear();
    }

    /**
     * Keeps each key's list in descending timestamp order. A new entry goes before the first entry
     * whose timestamp is not above scale, or replaces that entry if it already holds the same
     * image. Timestamps 9, 5, 2 with scale 6 give 9, 6, 5, 2.
     */
    public void putEntry(CacheKey key, DecodedImage image, Map size, long scale) {
        LinkedHashMap entries = (LinkedHashMap) this.payload;
        Object obj = entries.get(key);
        if (obj == null) {
            obj = new ArrayList();
            entries.put(key, obj);
        }
        ArrayList arrayList = (ArrayList) obj;
        WeakMapEntry weakMapEntry = new WeakMapEntry(new WeakReference(image), size, scale);
        if (!arrayList.isEmpty()) {
            int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                Object item = arrayList.get(i);
                WeakMapEntry existing = (WeakMapEntry) item;
                if (scale >= existing.timestamp) {
                    if (existing.reference.get() == image) {
                        arrayList.set(i, weakMapEntry);
                        break;
                    } else {
                        arrayList.add(i, weakMapEntry);
                        break;
                    }
                }
            }
        } else {
            arrayList.add(weakMapEntry);
        }
        // Every insert also advances the sweep counter.
        evictStaleEntries();
    }

    public BitmapShader getShader(Bitmap bitmap) {
        // getClass makes a null bitmap throw NullPointerException before the cache lookup.
        bitmap.getClass();
        ShaderCache cache = (ShaderCache) this.payload;
        BitmapShader bitmapShader = (BitmapShader) cache.get(bitmap);
        if (bitmapShader == null) {
            // A missing shader is built once per bitmap with CLAMP on both axes and then cached.
            // On API 33 and above it goes through ShaderFilters.applyFilterMode unless
            // getFilterMode already reports 2.
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
            if (Build.VERSION.SDK_INT >= 33) {
                if (bitmapShader.getFilterMode() != 2) {
                    ShaderFilters.applyFilterMode(bitmapShader);
                }
            }
            cache.put(bitmap, bitmapShader);
        }
        return bitmapShader;
    }
}
