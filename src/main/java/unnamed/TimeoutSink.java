/*
 * Byte sink with two variants. Variant 0 wraps another TimeoutSink and calls enter on its
 * SocketCloser before each delegated close, flush or write, then calls exit afterwards; it throws
 * timeoutException when exit reports true. Any other variant writes straight to an OutputStream
 * and checks the secondary Timeout before each segment. Every failure, checked or not, is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class TimeoutSink implements ByteSink {
  public final int variant;
  public final Object primary;
  public final Object secondary;

  public TimeoutSink(int variant, Object primary, Object secondary) {
    this.variant = variant;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public final void close() {
    try {
      switch (this.variant) {
        case 0: {
          // An IOException from the delegate is replaced by timeoutException(e) when exit returns
          // true. A normal return followed by a true exit still throws timeoutException(null).
          SocketCloser timeout = (SocketCloser) this.primary;
          timeout.enter();
          try {
            try {
              ((TimeoutSink) this.secondary).close();
            } catch (Exception e) {
              if (e instanceof IOException) {
                throw timeout.exit() ? timeout.timeoutException((IOException) e) : e;
              }
              throw e;
            }
          } catch (Throwable th) {
            timeout.exit();
            throw th;
          }
          if (timeout.exit()) {
            throw timeout.timeoutException(null);
          }
          return;
        }
        default:
          ((OutputStream) this.primary).close();
          return;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void flush() {
    try {
      switch (this.variant) {
        case 0: {
          SocketCloser timeout = (SocketCloser) this.primary;
          timeout.enter();
          try {
            try {
              ((TimeoutSink) this.secondary).flush();
            } catch (Exception e) {
              if (e instanceof IOException) {
                throw timeout.exit() ? timeout.timeoutException((IOException) e) : e;
              }
              throw e;
            }
          } catch (Throwable th) {
            timeout.exit();
            throw th;
          }
          if (timeout.exit()) {
            throw timeout.timeoutException(null);
          }
          return;
        }
        default:
          ((OutputStream) this.primary).flush();
          return;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Timeout timeout() {
    switch (this.variant) {
      case 0:
        // Variant 0 reports its SocketCloser as the timeout; other variants report the Timeout
        // held in secondary.
        return (SocketCloser) this.primary;
      default:
        return (Timeout) this.secondary;
    }
  }

  @Override
  public final void write(SourceBuffer source, long j) {
    try {
      switch (this.variant) {
        case 0:
          ListItemKt.v(source.j, 0L, j);
          while (j > 0) {
            Segment segment = source.i;
            segment.getClass();
            // write at most 64 KiB per timed call
            long j2 = 0;
            // Whole segments are summed until the total reaches 65536 or j. With 8192-byte
            // segments and j of 100000, the first chunk is 65536 bytes and the second is 34464.
            while (j2 < 65536) {
              j2 += segment.c - segment.b;
              if (j2 >= j) {
                j2 = j;
                break;
              }
              segment = segment.f;
              segment.getClass();
            }
            SocketCloser timeout = (SocketCloser) this.primary;
            timeout.enter();
            try {
              try {
                ((TimeoutSink) this.secondary).write(source, j2);
              } catch (Exception e) {
                if (e instanceof IOException) {
                  throw timeout.exit() ? timeout.timeoutException((IOException) e) : e;
                }
                throw e;
              }
            } catch (Throwable th) {
              timeout.exit();
              throw th;
            }
            if (timeout.exit()) {
              throw timeout.timeoutException(null);
            }
            j -= j2;
          }
          return;
        default:
          ListItemKt.v(source.j, 0L, j);
          while (j > 0) {
            ((Timeout) this.secondary).throwIfReached();
            Segment segment = source.i;
            segment.getClass();
            // Each write is capped at the bytes between segment.b and segment.c. b then advances
            // by that count, and the buffer's j shrinks by the same amount.
            int min = (int) Math.min(j, segment.c - segment.b);
            ((OutputStream) this.primary).write(segment.a, segment.b, min);
            int i = segment.b + min;
            segment.b = i;
            long j3 = min;
            j -= j3;
            source.j -= j3;
            // Once b reaches c, the head moves to segment.a() and the old segment goes to
            // SegmentPool.recycle, so it must not be used afterwards.
            if (i == segment.c) {
              source.i = segment.a();
              SegmentPool.recycle(segment);
            }
          }
          return;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final String toString() {
    switch (this.variant) {
      case 0:
        // The wrapped sink's own toString is nested, so a chain of wrappers reads from the inside
        // out.
        return "AsyncTimeout.sink(" + ((TimeoutSink) this.secondary) + ")";
      default:
        return "sink(" + ((OutputStream) this.primary) + ")";
    }
  }

  // rethrows checked exceptions that the sink interface does not declare
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
