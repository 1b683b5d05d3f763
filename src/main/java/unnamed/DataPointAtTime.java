/*
 * Mutable pair of a long time and a float value, with value-based equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class DataPointAtTime {
   public long time;

   public float dataPoint;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataPointAtTime(time=");
      builder.append(this.time);
      builder.append(", dataPoint=");
      return StringBuilderUtils.appendAndClose(builder, this.dataPoint, ')');
   }

   @Override
   public final int hashCode() {
      // The hash combines both fields as time hash times 31 plus the float hash, e.g. time 0 and
      // dataPoint 0f give 0.
      int hash = Long.hashCode(this.time);
      return Float.hashCode(this.dataPoint) + hash * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime point = (DataPointAtTime)other;
         if (this.time != point.time) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // stays consistent with Float.hashCode above.
            return Float.compare(this.dataPoint, point.dataPoint) == 0;
         }
      }
   }
}
