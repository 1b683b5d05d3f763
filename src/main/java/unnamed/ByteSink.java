package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A sink which accepts bytes.
 */
public interface ByteSink extends Closeable, Flushable {
  /** Writes {@code byteCount} bytes from {@code source} to this sink. */
  void write(SourceBuffer source, long byteCount);

  /**
   * Redeclared without a throws clause, so callers need not handle IOException on flush or close.
   */
  @Override
  void flush();

  /** Returns the sink's timeout. */
  Timeout timeout();

  @Override
  void close();
}
