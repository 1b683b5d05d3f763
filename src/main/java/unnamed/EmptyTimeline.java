/*
 * Represents a timeline with no windows and no periods: both counts are zero, a uid lookup gives
 * -1, and every index-based getter throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends Timeline {
   @Override
   public int getIndexOfPeriod(Object uid) {
      return -1; // tidak ada periode di timeline kosong
   }

   @Override
   public Period getPeriod(int periodIndex, Period period, boolean setIdentifiers) {
      throw new IndexOutOfBoundsException();
   }

   @Override
   public int getPeriodCount() {
      return 0;
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      throw new IndexOutOfBoundsException();
   }

   @Override
   public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionMs) {
      throw new IndexOutOfBoundsException();
   }

   @Override
   public int getWindowCount() {
      return 0;
   }
}
