/*
 * Holds a list of slow-motion segments as parcelable metadata. The constructor rejects any list in
 * which a segment starts before the previous one ends. Equality and hash follow the list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SlowMotionData implements MetadataEntry {
   public static final Parcelable.Creator<SlowMotionData> CREATOR = new MetadataCreator(11);
   public final ArrayList segments;

   public SlowMotionData(ArrayList segments) {
      this.segments = segments;
      boolean empty = segments.isEmpty();
      boolean overlapping = false;
      if (!empty) {
         // Only neighbours are compared, each start against the end just before it: 0 to 100 then
         // 100 to 200 passes because 100 is not below 100, while 0 to 100 then 50 to 150 fails.
         long previousEnd = ((SlowMotionSegment)segments.get(0)).endTimeMs;

         for (int index = 1; index < segments.size(); index++) {
            if (((SlowMotionSegment)segments.get(index)).startTimeMs < previousEnd) {
               overlapping = true;
               break;
            }

            previousEnd = ((SlowMotionSegment)segments.get(index)).endTimeMs;
         }
      }

      // An empty or one-segment list always passes.
      Checks.checkArgument(!overlapping);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            if (SlowMotionData.class == otherClass) {
               // Requires an exact class match; segments are compared element by element through
               // the list's equals.
               return this.segments.equals(((SlowMotionData)other).segments);
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.segments.hashCode();
   }

   @Override
   public final String toString() {
      return "SlowMotion: segments=" + this.segments;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeList(this.segments);
   }
}
