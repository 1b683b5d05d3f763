/*
 * Reads a title from a container image through a caller-supplied reader that returns a byte block
 * for a given offset and length. readTitle first checks the header magic in a 512-byte block and
 * decides from a flag byte whether the content is executable. If it is, readTitle scans the ExeFS
 * entries for one named "icon", reads that region, checks its magic and maps it to a title string.
 * matchesAt and readUInt32LE check bounds before every read and return false or 0 instead of
 * throwing.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public abstract class NcchParser {
  public static final Charset UTF_16LE = Charset.forName("UTF-16LE");

  public static boolean matchesAt(final int start, final String s, final byte[] bytes) {
    // Rejects any start that would let the string run past the array. For example, a 4-character
    // string in a 300-byte array can only match at starts up to 296.
    if(start < 0 || start > bytes.length - s.length()) {
      return false;
    }
    final IntStepRange range = new IntClosedRange(0, s.length() - 1, 1);
    if(!(range instanceof Collection) || !((Collection) range).isEmpty()) {
      final Iterator iterator = range.iterator();
      while(((IntStepIterator) iterator).hasMore) {
        final int index = ((IntValueIterator) iterator).nextInt();
        // Each byte is cast straight to char, so plain ASCII text can match. A byte above 0x7F
        // becomes a char of 0xFF80 or higher.
        if((char) bytes[start + index] != s.charAt(index)) {
          return false;
        }
      }
    }
    return true;
  }

  public static NcchInfo readTitle(final Invokable reader) {
    final Long headerOffset = 0L;
    final Integer blockSize = 512;
    final byte[] header = (byte[]) reader.invoke(headerOffset, blockSize);
    String title = null;
    // A missing block, or one without the magic at offset 256, yields null rather than an
    // NcchInfo.
    if(header == null || !matchesAt(256, "NCCH", header)) {
      return null;
    }
    final byte contentFlags = header[397];
    boolean isExecutable = true;
    // contentType is bits 2 to 4 of byte 397. Executable requires bit 1 set and type 0 or 4. For
    // example, 0x12 has bit 1 set and (0x12 >> 2) & 7 = 4, so it counts as executable.
    final int contentType = (contentFlags & 0xFF) >> 2 & 0x7;
    if((contentFlags & 0x2) == 0 || contentType != 0 && contentType != 4) {
      isExecutable = false;
    }
    if(isExecutable) {
      // ExeFS offset is stored in 512-byte media units
      final long exeFsOffset = readUInt32LE(416, header) * 512L;
      // A zero offset, which also results when the field lies out of range, skips the icon lookup.
      // The title stays null, but isExecutable is still reported.
      if(exeFsOffset > 0L) {
        final byte[] exeFsHeader = (byte[]) reader.invoke(exeFsOffset, blockSize);
        if(exeFsHeader != null) {
          final Iterator iterator = MathUtil.range(0, 8).iterator();
          while(true) {
            Long iconOffset;
            if(((IntStepIterator) iterator).hasMore) {
              // Each entry is 16 bytes: a name of up to 8 bytes ending at a NUL, an offset at +8
              // and a 32-bit value at +12.
              int entry = ((IntValueIterator) iterator).nextInt() * 16;
              String name;
              if(entry >= 0 && entry < exeFsHeader.length) {
                int end = entry + 8;
                final int length = exeFsHeader.length;
                if(end > length) {
                  end = length;
                }
                int nameEnd;
                // Scans up to the first NUL or the 8-byte limit, so a name without a terminator is
                // cut at 8 bytes.
                for(nameEnd = entry; nameEnd < end && exeFsHeader[nameEnd] != 0; nameEnd++) {}
                final String rawName = new String(ArrayHelpers.copyOfRange(exeFsHeader, entry, nameEnd), TextCharsets.US_ASCII);
                final Locale root = Locale.ROOT;
                name = TextCase.lowerCase(root, rawName, root);
              }
              else {
                name = "";
              }
              if(name.equals("icon")) {
                final long offset = readUInt32LE(entry + 8, exeFsHeader);
                entry += 12;
                // The entry is accepted only if the value at +12 is at least 14016, the same
                // length read below. Otherwise the loop moves on to the next entry.
                if(readUInt32LE(entry, exeFsHeader) >= 14016L) {
                  iconOffset = offset;
                }
                else {
                  iconOffset = null;
                }
              }
              else {
                iconOffset = null;
              }
              if(iconOffset == null) {
                // continue goes back to check the next entry. Once the range is exhausted,
                // iconOffset is null and the loop ends without a title.
                continue;
              }
            }
            else {
              iconOffset = null;
            }
            if(iconOffset != null) {
              // Entry offsets count from the end of the 512-byte ExeFS header, which is why 512 is
              // added.
              final byte[] smdh = (byte[]) reader.invoke(exeFsOffset + 512L + iconOffset, 14016);
              if(smdh == null || !matchesAt(0, "SMDH", smdh)) {
                break;
              }
              // The title is the first non-null result TitleMapper produces from the icon data
              // over the indices in MathUtil.range(0, 16).
              title = (String) SequenceHelpers.firstOrNull(SequenceHelpers.mapNotNull(SequenceHelpers.append(new BlankSequence(), CollectionsKt2.asSequence(MathUtil.range(0, 16))), new TitleMapper(11, smdh)));
            }
            break;
          }
        }
      }
    }
    return new NcchInfo(title, isExecutable);
  }

  public static long readUInt32LE(final int off, final byte[] buf) {
    // An out-of-range offset returns 0, and callers treat 0 as absent.
    if(off < 0 || off > buf.length - 4) {
      return 0L;
    }
    // Assembles four bytes little-endian into an unsigned value held in a long. For example, bytes
    // 01 02 00 00 give 0x0201 = 513.
    return ((long)buf[off] & 0xFFL | ((long)buf[off + 1] & 0xFFL) << 8 | ((long)buf[off + 2] & 0xFFL) << 16) | ((long)buf[off + 3] & 0xFFL) << 24;
  }
}
