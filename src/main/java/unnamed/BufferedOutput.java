/*
 * Declares a byte sink that is also a NIO writable channel and exposes its underlying buffer. Each
 * write method returns the same interface, so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedOutput extends ByteSink, WritableByteChannel {
  SourceBuffer buffer();

  @Override
  void flush();

  BufferedOutput write(byte[] source);

  BufferedOutput writeByte(int value);

  BufferedOutput writeByteString(ByteChunk bytes);

  BufferedOutput writeDecimalLong(long value);

  BufferedOutput writeInt(int value);

  BufferedOutput writeLong(long value);

  /**
   * The length comes before the source array here.
   */
  BufferedOutput writeRange(int length, byte[] source);

  BufferedOutput writeShort(int value);

  BufferedOutput writeUtf8(String text);
}
