/*
 * Declares size, readiness, acceptance and write operations over SampleBuffer values.
 */
package unnamed;

public interface SampleSink2 {
   int size();

   boolean isReady(ModifierNode node);

   boolean accept(SampleBuffer buffer);

   void write(SampleBuffer buffer, long requiredCapacity, SampleInfo readResult, int bytesRead, boolean clear);
}
