/*
 * Segment in a chain, identified by id and linked to a previous segment through the superclass,
 * that holds a fixed number of atomically updated slots.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ActivityEvent {
   public final AtomicReferenceArray slots;

   public SemaphoreSegment(long id, SemaphoreSegment previous, int counter) {
      super(id, previous, counter);
      this.slots = new AtomicReferenceArray(SemaphoreSegments.segmentSize);
   }

   @Override
   public final int getSegmentSize() {
      return SemaphoreSegments.segmentSize;
   }

   @Override
   public final void clearSlot(int index, Transformer transformer) {
      AtomicReferenceArray slots = this.slots;
      ResultChannel cleared = SemaphoreSegments.clearedSlot;
      // A cleared slot holds the shared cleared marker rather than null, and the marker is in
      // place before onSlotCleared is called.
      slots.set(index, cleared);
      this.onSlotCleared();
   }

   @Override
   public final String toString() {
      long segmentId = this.id;
      StringBuilder sb = new StringBuilder();
      sb.append("SemaphoreSegment[id=");
      sb.append(segmentId);
      sb.append(", hashCode=");
      sb.append(this.hashCode());
      sb.append("]");
      return sb.toString();
   }
}
