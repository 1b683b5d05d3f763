/*
 * Track entry that records whether its format is supported, as 1 or 0, and its pixel area. The
 * support flag is exposed as the slot, entries sort by area, and matches always returns false.
 */
package unnamed;

public final class SizedTrack extends SlotReference implements Comparable {
   public final int flag;
   public final int area;

   public SizedTrack(int index, ValueHolder group, int trackIndex, SelectionParameters parameters, int formatSupport) {
      super(index, group, trackIndex);
      this.flag = TrackSupport.isFormatSupported(formatSupport, parameters.allowExceedingCapabilities) ? 1 : 0;
      FormatWrapper format = super.format;
      int width = format.width;
      // Area stays -1 when the width or height is -1; otherwise, for example, 1920 by 1080 gives
      // 2073600.
      int area = -1;
      if (width != -1) {
         int height = format.height;
         if (height != -1) {
            area = width * height;
         }
      }

      this.area = area;
   }

   @Override
   public final int getSlot() {
      return this.flag;
   }

   @Override
   public final boolean matches(SlotReference other) {
      // The cast still throws ClassCastException if other is not a SizedTrack, although the answer
      // is false in every other case.
      SizedTrack track = (SizedTrack)other;
      return false;
   }

   @Override
   public final int compareTo(Object other) {
      SizedTrack track = (SizedTrack)other;
      // Ascending order by area, so tracks with an unknown size (-1) sort before every sized
      // track.
      return Integer.compare(this.area, track.area);
   }
}
