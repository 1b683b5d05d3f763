/*
 * An immutable pair of a timestamp and an index; the constructor takes the timestamp first.
 */
package unnamed;

public final class TimedCount {
   public final int index;
   public final long timestamp;

   public TimedCount(long timestamp, int index) {
      this.index = index;
      this.timestamp = timestamp;
   }
}
