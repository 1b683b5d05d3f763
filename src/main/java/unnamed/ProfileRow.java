/*
 * Value row for a profiled name, holding its call count and its total, average and maximum times
 * in milliseconds; all five fields are compared, hashed and printed.
 */
package unnamed;

public final class ProfileRow {
   public final String name;
   public final int count;
   public final double totalMs;
   public final double avgMs;
   public final double maxMs;

   public ProfileRow(final String name, final int count, final double totalMs, final double avgMs, final double maxMs) {
      this.name = name;
      this.count = count;
      this.totalMs = totalMs;
      this.avgMs = avgMs;
      this.maxMs = maxMs;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this != other) {
         if (other instanceof ProfileRow) {
            ProfileRow row = (ProfileRow) other;
            // Double.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0, which ==
            // would not.
            if (this.name.equals(row.name) && this.count == row.count && Double.compare(this.totalMs, row.totalMs) == 0
                  && Double.compare(this.avgMs, row.avgMs) == 0 && Double.compare(this.maxMs, row.maxMs) == 0) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // name must be non-null, because its hashCode is called directly.
      int result = this.name.hashCode() * 31;
      int withCount = DataClassHelpers.hashWithInt(this.count, result, 31);
      int withTotal = (Double.hashCode(this.totalMs) + withCount) * 31;
      int withAvg = (Double.hashCode(this.avgMs) + withTotal) * 31;
      return Double.hashCode(this.maxMs) + withAvg;
   }

   @Override
   public final String toString() {
      // Prints ProfileRow(name=..., count=..., totalMs=..., avgMs=..., maxMs=...); the helper
      // builds the text up to the totalMs label.
      return DataClassSupport.startToString(this.count, "ProfileRow(name=", this.name, ", count=", ", totalMs=").append(this.totalMs).append(", avgMs=").append(this.avgMs)
            .append(", maxMs=").append(this.maxMs).append(")").toString();
   }
}
