/*
 * Immutable description of a notification action: a type, a label and four optional string keys,
 * compared, hashed and printed over all six fields. A second constructor takes a bit mask that can
 * force any of the four keys to null.
 */
package unnamed;

public final class LauncherNotificationAction {
   public final NotificationType type;
   public final String label;
   public final String taskKey;
   public final String pageId;
   public final String pageTitle;
   public final String artifactKey;

   /**
    * Bits 4, 8, 16 and 32 of the mask replace taskKey, pageId, pageTitle and artifactKey with
    * null, whatever was passed, while type and label are always kept. Example: mask 12 sets bits 4
    * and 8, so taskKey and pageId become null while pageTitle and artifactKey keep their
    * arguments.
    */
   public LauncherNotificationAction(NotificationType type, String label, String taskKey, String pageId, String pageTitle, String artifactKey, int mask) {
      this(type, label, (mask & 4) != 0 ? null : taskKey, (mask & 8) != 0 ? null : pageId, (mask & 16) != 0 ? null : pageTitle, (mask & 32) != 0 ? null : artifactKey);
   }

   public final NotificationType getType() {
      return this.type;
   }

   public final String getLabel() {
      return this.label;
   }

   public final String getTaskKey() {
      return this.taskKey;
   }

   public final String getPageId() {
      return this.pageId;
   }

   public final String getPageTitle() {
      return this.pageTitle;
   }

   public final String getArtifactKey() {
      return this.artifactKey;
   }

   public LauncherNotificationAction(NotificationType type, String label, String taskKey, String pageId, String pageTitle, String artifactKey) {
      this.type = type;
      this.label = label;
      this.taskKey = taskKey;
      this.pageId = pageId;
      this.pageTitle = pageTitle;
      this.artifactKey = artifactKey;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LauncherNotificationAction(type=");
      builder.append(this.type);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", taskKey=");
      // The remaining fields are appended in declaration order by helpers that are given each
      // separator, ending with the closing parenthesis.
      TextAppendUtil.appendFieldPair(builder, this.taskKey, ", pageId=", this.pageId, ", pageTitle=");
      return TextBuildUtil.appendFieldPairAndClose(builder, this.pageTitle, ", artifactKey=", this.artifactKey, ")");
   }

   @Override
   public final int hashCode() {
      // type is hashed without a null check, so it must be non-null here. Each string adds 0 when
      // null, and the total is multiplied by 31 before the next field is added.
      int result = this.type.hashCode() * 31;
      String label = this.label;
      result = (result + (label == null ? 0 : label.hashCode())) * 31;
      String taskKey = this.taskKey;
      result = (result + (taskKey == null ? 0 : taskKey.hashCode())) * 31;
      String pageId = this.pageId;
      result = (result + (pageId == null ? 0 : pageId.hashCode())) * 31;
      String pageTitle = this.pageTitle;
      result = (result + (pageTitle == null ? 0 : pageTitle.hashCode())) * 31;
      String artifactKey = this.artifactKey;
      return result + (artifactKey != null ? artifactKey.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LauncherNotificationAction)) {
         return false;
      } else {
         LauncherNotificationAction action = (LauncherNotificationAction) other;
         // type is compared by reference and the strings by null-safe equality, in the same field
         // order as hashCode.
         if (this.type != action.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, action.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.taskKey, action.taskKey)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pageId, action.pageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pageTitle, action.pageTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.artifactKey, action.artifactKey)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
