/*
 * Sample source that reports readiness and errors, and reads or skips data.
 */
package unnamed;

public interface TrackSampleInput {
   boolean isReady();

   void maybeThrowError();

   int readData(LayoutHelper holder, BufferBase buffer, int flags);

   int skipData(long position);
}
