/*
 * Stores the latest pair passed to update and turns it into min and max bounds, swapping the roles
 * of the two arguments when reversed is set.
 */
package unnamed;

public final class ScrollRangeTracker {
   public int lastFirst;
   public int lastSecond;
   public int min;
   public int max;
   public int pendingMin;
   public int pendingMax;
   public boolean reversed;
   public boolean hasValue;

   // Integer.MIN_VALUE marks an unset bound, which leaves the current one in place.
   public final void update(int first, int second) {
      this.lastFirst = first;
      this.lastSecond = second;
      this.hasValue = true;
      // Example: with reversed set, update(40, 5) gives min 5 and max 40; without it, the same
      // call gives min 40 and max 5.
      if (this.reversed) {
         if (second != Integer.MIN_VALUE) {
            this.min = second;
         }

         if (first != Integer.MIN_VALUE) {
            this.max = first;
         }
      } else {
         if (first != Integer.MIN_VALUE) {
            this.min = first;
         }

         if (second != Integer.MIN_VALUE) {
            this.max = second;
         }
      }

   }
}
