/*
 * Event wrapping the latest selection item reference, equal only to another instance of exactly
 * this class holding an equal reference.
 */
package unnamed;

public final class InProgressEvent extends DispatcherHelper {

   public final SelectionItemRef latestEvent;

   public InProgressEvent(SelectionItemRef latestEvent) {
      // Fails with NullPointerException on a null argument, so latestEvent is never null and
      // hashCode can call it directly.
      latestEvent.getClass();
      this.latestEvent = latestEvent;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         boolean same;
         if(other != null && InProgressEvent.class == other.getClass()) {
            same = Intrinsics.areEqual(this.latestEvent, ((InProgressEvent)other).latestEvent);
         } else {
            same = false;
         }

         if(!same) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.latestEvent.hashCode() - 31;
   }

   @Override
   public final String toString() {
      SelectionItemRef event = this.latestEvent;
      StringBuilder sb = new StringBuilder();
      sb.append("InProgress(latestEvent=");
      sb.append(event);
      // The direction printed is fixed at -1; no field backs it.
      sb.append(", direction=-1");
      sb.append(")");
      return sb.toString();
   }
}
