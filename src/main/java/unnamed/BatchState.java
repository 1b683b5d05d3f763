/*
 * Mutable list of batched items with a capacity fixed at 5 and a start time of 0.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchState {
   public final ArrayList items;
   public final int capacity;
   public final long startTime;

   public BatchState() {
      this.items = new ArrayList();
      this.capacity = 5;
      this.startTime = 0L;
   }
}
