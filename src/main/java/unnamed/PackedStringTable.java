/*
 * Reads a packed table of string keys and values from a ResourceBuffer. The key offsets start at a
 * position read three widths before end, and their own width is stored one width later; values are
 * read through StringTableBase from end. appendTo walks every index and prints "key" : value
 * pairs. find binary-searches the keys, comparing the query String against each stored
 * zero-terminated UTF-8 key without decoding it, and returns the matching entry or
 * StringEntry.EMPTY.
 */
package unnamed;

public final class PackedStringTable extends StringTableBase {
    /**
     * Shared instance over ComposeStateKt.EMPTY_BUFFER.
     */
    public static final PackedStringTable EMPTY = new PackedStringTable(ComposeStateKt.EMPTY_BUFFER, 1, 1);
    /**
     * Holds the UTF-8 bytes of one query character, at most four. Every find call on this instance
     * reuses it, so calls must not overlap.
     */
    public final byte[] scratch = new byte[4];

    public PackedStringTable(ResourceBuffer resourceBuffer, int i, int i2) {
        super(resourceBuffer, i, i2);
    }

    @Override
    public final StringBuilder appendTo(StringBuilder sb) {
        sb.append("{ ");
        int i = this.width;
        int i2 = this.end - (i * 3);
        ResourceBuffer resourceBuffer = this.buffer;
        OffsetTable offsetTable = new OffsetTable(resourceBuffer, ComposeStateKt.readValue(resourceBuffer, i2, i), (int) ComposeStateKt.readLongValue(resourceBuffer, i2 + i, i), 4);
        StringTableBase stringTableBase = new StringTableBase(resourceBuffer, this.end, i);
        for (int i3 = 0; i3 < this.count; i3++) {
            sb.append('\"');
            StringSlice key;
            // Indices past the key table's count print as empty keys instead of reading beyond it.
            if (i3 >= offsetTable.count) {
                key = StringSlice.EMPTY;
            } else {
                int keyEnd = offsetTable.end;
                int keyWidth = offsetTable.width;
                ResourceBuffer keyBuffer = offsetTable.buffer;
                key = new StringSlice(keyBuffer, ComposeStateKt.readValue(keyBuffer, i3 * keyWidth + keyEnd, keyWidth), 1);
            }
            sb.append(key.toString());
            sb.append("\" : ");
            sb.append(stringTableBase.getEntry(i3).toString());
            // No separator follows the last pair, giving for two entries { "a" : x, "b" : y }.
            if (i3 != this.count - 1) {
                sb.append(", ");
            }
        }
        sb.append(" }");
        return sb;
    }

    public final StringEntry find(String str) {
        int i = this.count;
        int i2 = 0;
        // lo starts at 0 and hi at count-1, so an empty table skips the search and returns EMPTY.
        int i3 = i - 1;
        int i4 = this.width;
        int i5 = this.end - (i4 * 3);
        ResourceBuffer resourceBuffer = this.buffer;
        int iReadValue = ComposeStateKt.readValue(resourceBuffer, i5, i4);
        int iReadLongValue = (int) ComposeStateKt.readLongValue(resourceBuffer, i5 + i4, i4);
        int i7;
        // Binary search over the sorted keys
        while (true) {
            if (i2 > i3) {
                // When nothing is found the index becomes negative, -(lo+1), and the range check
                // at the end turns that into EMPTY.
                i7 = -(i2 + 1);
                break;
            }
            i7 = (i2 + i3) >>> 1;
            // Start of the mid-th stored key, read from slot mid of the key offset table.
            int iReadValue2 = ComposeStateKt.readValue(resourceBuffer, (i7 * iReadLongValue) + iReadValue, iReadLongValue);
            int limit = resourceBuffer.end;
            int length = str.length();
            int charIndex = 0;
            int iCompareStringToUtf8;
            while (true) {
                // Fast path for ASCII characters
                if (charIndex < length) {
                    char charAt = str.charAt(charIndex);
                    if (charAt < '\u0080') {
                        byte b = ((byte[]) resourceBuffer.payload)[iReadValue2];
                        // A zero byte ends the stored key, so a stored key that is a shorter
                        // prefix of the query compares lower.
                        if (b == 0) {
                            iCompareStringToUtf8 = -charAt;
                            break;
                        }
                        // Only non-negative stored bytes are ASCII. A negative byte, a non-ASCII
                        // query character or an exhausted query falls through to the UTF-8 loop.
                        if (b >= 0) {
                            if ((char) b != charAt) {
                                iCompareStringToUtf8 = b - charAt;
                                break;
                            }
                            iReadValue2++;
                            charIndex++;
                            continue;
                        }
                    }
                }
                // Encode the remaining characters as UTF-8 and compare byte by byte
                compareLoop:
                while (true) {
                    // Reaching the buffer end counts as equal.
                    if (iReadValue2 >= limit) {
                        iCompareStringToUtf8 = 0;
                        break;
                    }
                    int length1 = str.length();
                    byte[] encoded = this.scratch;
                    int encodedSize;
                    encode:
                    {
                        if (charIndex >= length1) {
                            encodedSize = 0;
                        } else {
                            char charAt = str.charAt(charIndex);
                            if (charAt < '\u0080') {
                                encoded[0] = (byte) charAt;
                                encodedSize = 1;
                            } else if (charAt < '\u0800') {
                                // Two-byte form: 'é' (U+00E9) is written as 0xC3 0xA9.
                                encoded[0] = (byte) (charAt >>> 6 | 0xc0);
                                encoded[1] = (byte) (charAt & 0x3f | 0x80);
                                encodedSize = 2;
                            } else {
                                // A surrogate must be a high one followed by its low partner; the
                                // combined code point then encodes to four bytes. Any other
                                // surrogate throws.
                                if (charAt >= '\ud800' && '\udfff' >= charAt) {
                                    int nextIndex = charIndex + 1;
                                    if (nextIndex != length1) {
                                        char charAt1 = str.charAt(nextIndex);
                                        if (Character.isSurrogatePair(charAt, charAt1)) {
                                            int toCodePoint = Character.toCodePoint(charAt, charAt1);
                                            encoded[0] = (byte) (toCodePoint >>> 18 | 0xf0);
                                            encoded[1] = (byte) (toCodePoint >>> 12 & 0x3f | 0x80);
                                            encoded[2] = (byte) (toCodePoint >>> 6 & 0x3f | 0x80);
                                            encoded[3] = (byte) (toCodePoint & 0x3f | 0x80);
                                            encodedSize = 4;
                                            break encode;
                                        }
                                    }
                                    throw new InvalidSurrogateException(StringUtils.joinInts(charIndex, length1, "Unpaired surrogate at index ", " of "));
                                }
                                // Three-byte form: '€' (U+20AC) becomes 0xE2 0x82 0xAC.
                                encoded[0] = (byte) (charAt >>> 12 | 0xe0);
                                encoded[1] = (byte) (charAt >>> 6 & 0x3f | 0x80);
                                encoded[2] = (byte) (charAt & 0x3f | 0x80);
                                encodedSize = 3;
                            }
                        }
                    }
                    if (encodedSize == 0) {
                        // The query is used up. A zero byte here means the stored key ended too,
                        // giving 0 and a match; any further byte makes the result non-zero.
                        iCompareStringToUtf8 = ((byte[]) resourceBuffer.payload)[iReadValue2];
                        break;
                    }
                    int byteIndex = 0;
                    while (byteIndex < encodedSize) {
                        int nextPosition = iReadValue2 + 1;
                        byte b = ((byte[]) resourceBuffer.payload)[iReadValue2];
                        byte b1 = encoded[byteIndex];
                        // The stored key ended inside this character, so it sorts before the
                        // query.
                        if (b == 0) {
                            iCompareStringToUtf8 = -b1;
                            break compareLoop;
                        }
                        if (b != b1) {
                            iCompareStringToUtf8 = b - b1;
                            break compareLoop;
                        }
                        byteIndex++;
                        iReadValue2 = nextPosition;
                    }
                    // A surrogate pair consumed two chars of the query; every other encoding
                    // consumed one.
                    charIndex += encodedSize == 4 ? 2 : 1;
                }
                break;
            }
            // The result is stored minus query. Example with keys a, b, c and query "bb": mid 1
            // matches 'b' then hits the terminator, so the result is negative and lo becomes 2.
            // mid 2 gives 'c'-'b' = 1, so hi becomes 1. The loop then ends with -(2+1) = -3 and
            // returns EMPTY.
            if (iCompareStringToUtf8 < 0) {
                i2 = i7 + 1;
            } else {
                if (iCompareStringToUtf8 <= 0) {
                    break;
                }
                i3 = i7 - 1;
            }
        }
        if (i7 >= 0 && i7 < i) {
            return getEntry(i7);
        }
        return StringEntry.EMPTY;
    }
}
