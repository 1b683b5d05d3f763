/*
 * A UiEvent that carries only a task key. Two events are equal, and hash alike, exactly when their
 * keys are equal. The key must be non-null, because equals and hashCode call methods on it
 * directly.
 */
package unnamed;

public final class OpenBackgroundTask implements UiEvent {
   public final String taskKey;

   public OpenBackgroundTask(String taskKey) {
      this.taskKey = taskKey;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OpenBackgroundTask)) {
            return false;
         }

         OpenBackgroundTask task = (OpenBackgroundTask)other;
         if (!this.taskKey.equals(task.taskKey)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.taskKey.hashCode();
   }

   @Override
   public String toString() {
      return CommonUtils.concat3("OpenBackgroundTask(taskKey=", this.taskKey, ")");
   }
}
