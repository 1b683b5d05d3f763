/*
 * Immutable record of one asset download attempt: the asset plus an optional failure code and
 * reason, compared, hashed and printed by all three fields.
 */
package unnamed;

public final class AssetDownloadAttempt {

   public final Asset asset;
   public final Integer failureCode;
   public final String failureReason;

   /**
    * Each set bit of defaults discards the matching argument and stores null instead: 1 for asset,
    * 2 for failureCode, 4 for failureReason. With defaults = 6 the asset is kept and both failure
    * fields become null; with 0 all three arguments are stored as given.
    */
   public AssetDownloadAttempt(Asset asset, Integer failureCode, String failureReason, int defaults) {
      asset = (defaults & 1) != 0 ? null : asset;
      failureCode = (defaults & 2) != 0 ? null : failureCode;
      failureReason = (defaults & 4) != 0 ? null : failureReason;
      this.asset = asset;
      this.failureCode = failureCode;
      this.failureReason = failureReason;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AssetDownloadAttempt)) {
         return false;
      } else {
         AssetDownloadAttempt attempt = (AssetDownloadAttempt)other;
         if(!Intrinsics.areEqual(this.asset, attempt.asset)) {
            return false;
         } else if(!Intrinsics.areEqual(this.failureCode, attempt.failureCode)) {
            return false;
         } else if(!Intrinsics.areEqual(this.failureReason, attempt.failureReason)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields as (assetHash * 31 + codeHash) * 31 + reasonHash, using 0 for each
      // null field, so two attempts that are equal under equals get the same hash.
      Asset asset = this.asset;
      int reasonHash = 0;
      int hash;
      if(asset == null) {
         hash = 0;
      } else {
         hash = asset.hashCode();
      }

      hash *= 31;
      Integer code = this.failureCode;
      int codeHash;
      if(code == null) {
         codeHash = 0;
      } else {
         codeHash = code.hashCode();
      }

      hash = (hash + codeHash) * 31;
      String reason = this.failureReason;
      if(reason != null) {
         reasonHash = reason.hashCode();
      }

      return hash + reasonHash;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("AssetDownloadAttempt(asset=");
      sb.append(this.asset);
      sb.append(", failureCode=");
      sb.append(this.failureCode);
      sb.append(", failureReason=");
      return CommonUtils.appendValueAndClose(sb, this.failureReason, ")");
   }
}
