/*
 * The result of importing a platform pack: its id, its display name and how many platforms were
 * imported. All three take part in equality and the hash.
 */
package unnamed;

public final class PlatformPackImportResult {
   public final String platformPackId;
   public final String displayName;
   public final int importedPlatformCount;

   /**
    * The count comes first in the constructor even though it is the last field, so positional
    * callers must put it before the two strings.
    */
   public PlatformPackImportResult(int importedPlatformCount, String platformPackId, String displayName) {
      this.platformPackId = platformPackId;
      this.displayName = displayName;
      this.importedPlatformCount = importedPlatformCount;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         result = false;
         if (other instanceof PlatformPackImportResult) {
            PlatformPackImportResult that = (PlatformPackImportResult)other;
            // Both strings are compared with equals on this instance's values, so id and
            // displayName must be non-null.
            if (this.platformPackId.equals(that.platformPackId)) {
               if (this.displayName.equals(that.displayName)) {
                  if (this.importedPlatformCount == that.importedPlatformCount) {
                     result = true;
                  }
               }
            }
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes the id times 31, folds in the display name with factor 31, then adds the count's
      // hash.
      return HashCombiner.hashCombineString(this.platformPackId.hashCode() * 31, 31, this.displayName) + Integer.hashCode(this.importedPlatformCount);
   }

   @Override
   public final String toString() {
      // The id is printed under the label "id", not "platformPackId".
      StringBuilder builder = new StringBuilder("PlatformPackImportResult(id=");
      builder.append(this.platformPackId).append(", displayName=").append(this.displayName).append(", importedPlatformCount=");
      builder.append(this.importedPlatformCount);
      builder.append(')');
      return builder.toString();
   }
}
