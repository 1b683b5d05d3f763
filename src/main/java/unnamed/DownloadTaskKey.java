/*
 * An immutable key for a download, made of a task key string and an awaitResult holder. It
 * compares and hashes by both fields and prints as Downloading(...).
 */
package unnamed;

public final class DownloadTaskKey implements KeyMarker {
   public final String taskKey;
   public final BooleanHolder2 awaitResult;

   public DownloadTaskKey(String taskKey, BooleanHolder2 awaitResult) {
      super();
      // getClass() throws NullPointerException when awaitResult is null. taskKey is not checked
      // here, but equals and hashCode dereference it.
      awaitResult.getClass();
      this.taskKey = taskKey;
      this.awaitResult = awaitResult;
   }

   @Override
   public final boolean equals(Object var1) {
      if (this == var1) {
         return true;
      } else {
         if (var1 instanceof DownloadTaskKey) {
            DownloadTaskKey var2 = (DownloadTaskKey)var1;
            if (this.taskKey.equals(var2.taskKey) && Intrinsics.areEqual(this.awaitResult, var2.awaitResult)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two field hashes with multiplier 31, so keys that are equal under equals
      // always hash equally.
      int var2 = this.taskKey.hashCode() * 31;
      return this.awaitResult.hashCode() + var2;
   }

   @Override
   public final String toString() {
      StringBuilder var1 = new StringBuilder("Downloading(taskKey=");
      var1 = var1.append(this.taskKey);
      var1 = var1.append(", awaitResult=");
      var1 = var1.append(this.awaitResult);
      var1 = var1.append(')');
      return var1.toString();
   }
}
