/*
 * Holds one launcher notification popup: its id, sequence number, source, text, severity, icon,
 * optional action with label, and a sound flag. It offers value equality, hashing and a text form.
 * Two popups are equal only when all ten fields match. severity and icon are compared by
 * reference, and the other object fields use null-aware equality. The hash folds every field with
 * multiplier 31 in declaration order.
 */
package unnamed;

public final class LauncherNotificationPopup {
   public final String id;
   public final long sequenceId;
   public final String sourceLabel;
   public final String title;
   public final String message;
   public final Severity severity;
   public final NotificationIcon icon;
   public final String actionLabel;
   public final LauncherNotificationAction action;
   public final boolean shouldPlaySound;

   public LauncherNotificationPopup(String id, long sequenceId, String sourceLabel, String title, String message, Severity severity, NotificationIcon icon, String actionLabel, LauncherNotificationAction action, boolean shouldPlaySound) {
      this.id = id;
      this.sequenceId = sequenceId;
      this.sourceLabel = sourceLabel;
      this.title = title;
      this.message = message;
      this.severity = severity;
      this.icon = icon;
      this.actionLabel = actionLabel;
      this.action = action;
      this.shouldPlaySound = shouldPlaySound;
   }

   public final long getSequenceId() {
      return this.sequenceId;
   }

   public final String getSourceLabel() {
      return this.sourceLabel;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LauncherNotificationPopup)) {
         return false;
      } else {
         // The checks run in field order and return false at the first difference. The sound flag
         // is compared last.
         LauncherNotificationPopup popup = (LauncherNotificationPopup)other;
         if (!ObjectEquality.areEqual(this.id, popup.id)) {
            return false;
         } else if (this.sequenceId != popup.sequenceId) {
            return false;
         } else if (!ObjectEquality.areEqual(this.sourceLabel, popup.sourceLabel)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.title, popup.title)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.message, popup.message)) {
            return false;
         } else if (this.severity != popup.severity) {
            return false;
         } else if (this.icon != popup.icon) {
            return false;
         } else if (!ObjectEquality.areEqual(this.actionLabel, popup.actionLabel)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.action, popup.action)) {
            return false;
         } else {
            return this.shouldPlaySound == popup.shouldPlaySound;
         }
      }
   }

   @Override
   public final int hashCode() {
      // id, sourceLabel, title, message, severity and icon are dereferenced or hashed directly, so
      // hashing needs them to be non-null.
      int idHash = this.id.hashCode() * 31;
      // The sequence id is mixed in first, then the source label, the title and the message, each
      // step multiplying by 31.
      int textHash = TextHelpers.hashString(TextHelpers.hashString(TextHelpers.hashString(LongHashing.hashLong(this.sequenceId, idHash, 31), 31, this.sourceLabel), 31, this.title), 31, this.message);
      int withSeverity = (this.severity.hashCode() + textHash) * 31;
      int withIcon = (this.icon.hashCode() + withSeverity) * 31;
      String actionLabel = this.actionLabel;
      // actionLabel and action are the only fields checked for null here, and a null value
      // contributes 0.
      int withLabel = (withIcon + (actionLabel == null ? 0 : actionLabel.hashCode())) * 31;
      LauncherNotificationAction action = this.action;
      int withAction = (withLabel + (action != null ? action.hashCode() : 0)) * 31;
      // The sound flag is added last without a further multiply.
      return Boolean.hashCode(this.shouldPlaySound) + withAction;
   }

   @Override
   public final String toString() {
      // The helper writes the id and the sequence id. The remaining fields follow in declaration
      // order.
      StringBuilder builder = TextHelpers.builderWithLong(this.sequenceId, "LauncherNotificationPopup(id=", this.id, ", sequenceId=");
      TextHelpers.appendPairs(builder, ", sourceLabel=", this.sourceLabel, ", title=", this.title);
      return builder.append(", message=").append(this.message).append(", severity=").append(this.severity).append(", icon=").append(this.icon)
         .append(", actionLabel=").append(this.actionLabel).append(", action=").append(this.action).append(", shouldPlaySound=").append(this.shouldPlaySound)
         .append(")").toString();
   }
}
