/*
 * Holds data that starts as a uj0 source and can be spilled once into a temp file, after which
 * readers reopen it from that file. A single lock guards closed, path and source, and every
 * accessor except getFileSystem and p throws IllegalStateException after close. z copies the
 * source into a fresh file and drops the source. T then returns the original source or, after a
 * spill, a new sj6 over the file. close closes any open source and passes the file to
 * fileSystem.k.
 */
package unnamed;

import java.io.Closeable;
import java.util.Objects;

public final class SpilledSource implements k94 {
   public boolean closed;
   public b16 path;
   public final yd2 fileSystem;
   public final ul2 dir;
   public final Object lock;
   public uj0 source;

   public SpilledSource(uj0 source, yd2 fileSystem, ul2 dir) {
      this.fileSystem = fileSystem;
      this.dir = dir;
      this.lock = new Object();
      this.source = source;
   }

   @Override
   public b16 O() {
      synchronized(this.lock) {
         if (this.closed) {
            throw new IllegalStateException("closed");
         } else {
            // Returns null until z has spilled the data.
            b16 file = this.path;
            return file;
         }
      }
   }

   @Override
   public uj0 T() {
      synchronized(this.lock) {
         if (this.closed) {
            throw new IllegalStateException("closed");
         } else {
            uj0 buffered = this.source;
            if (buffered == null) {
               // Reopen the spilled temp file as a buffered source.
               aw7 raw = this.fileSystem.M(Objects.requireNonNull(this.path));
               buffered = new sj6(raw);
               this.source = buffered;
            }

            return buffered;
         }
      }
   }

   @Override
   public void close() {
      synchronized(this.lock) {
         // closed is set first, so later calls fail even if closing the source throws a
         // RuntimeException; that exception propagates and skips the file step.
         this.closed = true;
         Closeable current = this.source;
         if (current != null) {
            try {
               current.close();
            } catch (RuntimeException e) {
               throw e;
            } catch (Exception e) {
               // checked close failures are ignored
            }
         }

         b16 file = this.path;
         if (file != null) {
            this.fileSystem.k(file);
         }
      }
   }

   @Override
   public yd2 getFileSystem() {
      return this.fileSystem;
   }

   @Override
   public ul2 p() {
      return this.dir;
   }

   @Override
   public b16 z() {
      try {
         b16 file;
         synchronized(this.lock) {
            if (this.closed) {
               throw new IllegalStateException("closed");
            }

            file = this.path;
            // An existing path short-circuits, so repeated calls return the same file without
            // copying again.
            if (file == null) {
               yd2 fs = this.fileSystem;
               b16 temp;
               // Pick a temp file name that does not exist yet.
               do {
                  b16 tempDir = yd2.j;
                  fj6 randomDefault = gj6.i;
                  temp = tempDir.e("tmp_" + b08.i(gj6.j.a().nextLong(), 10));
               } while (fs.o(temp));

               // The file is opened once with true and closed at once, and only then does J(temp,
               // false) open the sink used for the copy.
               Closeable created = fs.J(temp, true);
               try {
                  created.close();
               } catch (RuntimeException e) {
                  throw e;
               } catch (Exception e) {
                  // checked close failures are ignored
               }

               // Copy the remaining source into the temp file.
               ps7 sink = this.fileSystem.J(temp, false);
               rj6 buffered = new rj6(sink);
               Throwable failure = null;
               try {
                  aw7 src = Objects.requireNonNull(this.source);
                  // Each pass reads up to 8192 bytes into the buffer and calls a() afterwards,
                  // stopping when v returns -1.
                  while (src.v(buffered.j, 8192L) != -1L) {
                     buffered.a();
                  }
               } catch (Throwable copyError) {
                  failure = copyError;
               }

               try {
                  buffered.close();
               } catch (Throwable closeError) {
                  // A close error stands alone if the copy succeeded; otherwise it is attached to
                  // the copy error through p65.r, so the first failure is the one thrown.
                  if (failure == null) {
                     failure = closeError;
                  } else {
                     p65.r(failure, closeError);
                  }
               }

               if (failure != null) {
                  throw failure;
               }

               // These fields change only after a successful copy; on failure, path stays null.
               this.source = null;
               this.path = temp;
               return temp;
            }
         }

         return file;
      } catch (Throwable undeclared) {
         // Rethrows every throwable unchanged, checked or not, including the closed
         // IllegalStateException.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
