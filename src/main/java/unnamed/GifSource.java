/*
 * Wraps a byte source and copies its bytes through an internal buffer, scanning for the fixed
 * four-byte GRAPHIC_CONTROL_PREFIX. Bytes up to and including each prefix are copied as they are.
 * After a prefix, if the buffered bytes meet a test, three of them are replaced by the first
 * buffered byte followed by 10 and 0. read returns the number of bytes written, or -1 when nothing
 * could be written.
 */
package unnamed;

public final class GifSource extends DelegatingSource {
   public static final ByteSequence GRAPHIC_CONTROL_PREFIX;
   public final SourceBuffer buffer = new SourceBuffer();

   static {
      ByteSequence empty = ByteSequence.EMPTY;
      GRAPHIC_CONTROL_PREFIX = HexCodec.decode("0021F904");
   }

   public GifSource(ByteSource source) {
      super(source);
   }

   /**
    * The method is satisfied from the buffer when it already holds byteCount bytes. Otherwise it
    * reads just the shortfall from the wrapped source, so it returns false at end of input.
    */
   public final boolean requireBytes(long byteCount) {
      SourceBuffer buffer = this.buffer;
      long size = buffer.size;
      if (size >= byteCount) {
         return true;
      } else {
         long missing = byteCount - size;
         return super.read(buffer, missing) == missing;
      }
   }

   @Override
   public final long read(SourceBuffer sink, long byteCount) {
      this.requireBytes(byteCount);
      SourceBuffer buffer = this.buffer;
      if (buffer.size != 0L) {
         long written = 0L;
         while (true) {
            long index = -1L;
            ByteSequence prefix;
            do {
               prefix = GRAPHIC_CONTROL_PREFIX;
               byte first = prefix.data[0];
               // Finds the next byte equal to the prefix's first byte, starting after the previous
               // hit. A hit is kept only if all four prefix bytes match there.
               index = this.buffer.indexOf(first, index + 1L, Long.MAX_VALUE);
            } while (index != -1L && (!this.requireBytes(prefix.data.length) || !buffer.rangeEquals(index, prefix, prefix.size())));

            // With no prefix left, at most the remaining requested bytes are copied. A pass that
            // wrote nothing reports -1 as end of input.
            if (index == -1L) {
               if (written < byteCount) {
                  long count = buffer.read(sink, byteCount - written);
                  written += count < 0L ? 0L : count;
               }

               if (written == 0L) {
                  return -1L;
               }

               return written;
            }

            // Copies through the end of the prefix: a prefix at index 10 moves 14 bytes to the
            // sink.
            long count = buffer.read(sink, index + 4L);
            if (count < 0L) {
               count = 0L;
            }
            written += count;
            // The test requires byte 4 to be zero, and bytes 1 and 2 read as a little-endian
            // 16-bit number must be below 2.
            if (this.requireBytes(5L) && buffer.getByte(4L) == 0 && ((buffer.getByte(2L) & 255) << 8 | buffer.getByte(1L) & 255) < 2) {
               sink.writeByte(buffer.getByte(0L));
               sink.writeByte(10);
               sink.writeByte(0);
               buffer.skip(3L);
            }
         }
      } else if (byteCount == 0L) {
         return 0L;
      } else {
         return -1L;
      }
   }
}
