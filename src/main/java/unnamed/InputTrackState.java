/*
 * Mutable record of one pointer's tracking data: its id, its down and event times, and its first
 * and last coordinates. All are read and written through plain getters and setters with no checks.
 */
package unnamed;

public final class InputTrackState {
   public int pointerId;
   public long downTime;
   public long eventTime;
   /**
    * The coordinate fields start at Integer.MIN_VALUE until a setter writes them, while the id and
    * both times start at zero.
    */
   public int firstX = Integer.MIN_VALUE;
   public int firstY = Integer.MIN_VALUE;
   public int lastX = Integer.MIN_VALUE;

   public final long getEventTime() {
      return this.eventTime;
   }

   public final int getLastX() {
      return this.lastX;
   }

   public final int getFirstX() {
      return this.firstX;
   }

   public final int getFirstY() {
      return this.firstY;
   }

   public final int getPointerId() {
      return this.pointerId;
   }

   public final long getDownTime() {
      return this.downTime;
   }

   public final void setEventTime(long eventTime) {
      this.eventTime = eventTime;
   }

   public final void setLastX(int lastX) {
      this.lastX = lastX;
   }

   public final void setFirstX(int firstX) {
      this.firstX = firstX;
   }

   public final void setFirstY(int firstY) {
      this.firstY = firstY;
   }

   public final void setPointerId(int pointerId) {
      this.pointerId = pointerId;
   }

   public final void setDownTime(long downTime) {
      this.downTime = downTime;
   }
}
