/*
 * Pairs an optional write result with an optional failure code, and gives the pair value equality,
 * hashing and a readable text form. Either part may be null. Two attempts are equal when both
 * parts match under null-aware comparison.
 */
package unnamed;

public final class AssetDownloadAttempt2 {
   public final StreamedScraperAssetWriteResult result;
   public final Integer failureCode;

   // Each set bit in mask replaces the matching argument with null.
   public AssetDownloadAttempt2(StreamedScraperAssetWriteResult result, Integer failureCode, int mask) {
      // Bit 1 clears the result and bit 2 clears the failure code, so a mask of 3 leaves both
      // fields null.
      if ((mask & 1) != 0) {
         result = null;
      }

      if ((mask & 2) != 0) {
         failureCode = null;
      }

      this.result = result;
      this.failureCode = failureCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AssetDownloadAttempt2)) {
         return false;
      } else {
         AssetDownloadAttempt2 attempt = (AssetDownloadAttempt2)other;
         if (!ObjectEquality.areEqual(this.result, attempt.result)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.failureCode, attempt.failureCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int resultHash = this.result == null ? 0 : this.result.hashCode();
      int codeHash = this.failureCode == null ? 0 : this.failureCode.hashCode();
      // A null part hashes as 0, so a null result with failure code 7 gives 0 * 31 + 7 = 7.
      return resultHash * 31 + codeHash;
   }

   @Override
   public final String toString() {
      return "AssetDownloadAttempt(result=" + this.result + ", failureCode=" + this.failureCode + ")";
   }
}
