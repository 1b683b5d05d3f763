/*
 * Describes one active launcher notification as an immutable value: its text fields, severity,
 * icon, optional progress, two flags, a timestamp and an optional action. The constructor rejects
 * null for six required fields. equals, hashCode and toString all cover the same twelve fields, so
 * two items with identical content compare equal even when they are different objects.
 */
package unnamed;

/**
 * An active launcher notification entry.
 */
public final class FocusableItem {
  public final String key;
  public final String sourceLabel;
  public final String title;
  public final String message;
  public final NotificationSeverity severity;
  public final NotificationIcon icon;
  /**
   * May be null. hashCode adds 0 for a null progress instead of dereferencing it.
   */
  public final Float progress;
  public final boolean indeterminate;
  public final boolean requiresAttention;
  public final String warningMessage;
  public final long updatedAt;
  public final NotificationAction action;

  public FocusableItem(
      String key,
      String sourceLabel,
      String title,
      String message,
      NotificationSeverity severity,
      NotificationIcon icon,
      Float progress,
      boolean indeterminate,
      boolean isPersistent,
      String warningMessage,
      long updatedAt,
      NotificationAction action) {
    // Calling getClass on a null argument throws NullPointerException, so construction fails
    // before any field is set. progress, warningMessage and action are not checked and may be
    // null.
    key.getClass();
    sourceLabel.getClass();
    title.getClass();
    message.getClass();
    severity.getClass();
    icon.getClass();
    this.key = key;
    this.sourceLabel = sourceLabel;
    this.title = title;
    this.message = message;
    this.severity = severity;
    this.icon = icon;
    this.progress = progress;
    this.indeterminate = indeterminate;
    // The isPersistent argument is stored as requiresAttention, which is the value
    // isRequiresAttention returns.
    this.requiresAttention = isPersistent;
    this.warningMessage = warningMessage;
    this.updatedAt = updatedAt;
    this.action = action;
  }

  public final boolean isRequiresAttention() {
    return requiresAttention;
  }

  @Override
  public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof FocusableItem)) return false;
      FocusableItem item = (FocusableItem) o;
      // Severity and icon are compared with ==, so two items match only when they hold the same
      // severity and icon instances. The other reference fields go through ObjectEquality.
      return ObjectEquality.equal(key, item.key)
              && ObjectEquality.equal(sourceLabel, item.sourceLabel)
              && ObjectEquality.equal(title, item.title)
              && ObjectEquality.equal(message, item.message)
              && severity == item.severity
              && icon == item.icon
              && ObjectEquality.equal(progress, item.progress)
              && indeterminate == item.indeterminate
              && requiresAttention == item.requiresAttention
              && ObjectEquality.equal(warningMessage, item.warningMessage)
              && updatedAt == item.updatedAt
              && ObjectEquality.equal(action, item.action);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 before the next field is added, in the same
        // order that equals checks the fields. progress, warningMessage and action add 0 when null
        // instead of being dereferenced.
        int result = key.hashCode() * 31;
        result = HashUtil.combine(result, 31, sourceLabel);
        result = HashUtil.combine(result, 31, title);
        result = HashUtil.combine(result, 31, message);
        result = (severity.hashCode() + result) * 31;
        result = (icon.hashCode() + result) * 31;
        result = (result + (progress == null ? 0 : progress.hashCode())) * 31;
        result = HashUtil.combineFlag(result, 31, indeterminate);
        result = HashUtil.combineFlag(result, 31, requiresAttention);
        result = (result + (warningMessage == null ? 0 : warningMessage.hashCode())) * 31;
        result = LongHashing.combine(updatedAt, result, 31);
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = HashUtil.startBuilder("LauncherActiveNotification(key=", key, ", sourceLabel=", sourceLabel, ", title=");
        HashUtil.appendFields(sb, title, ", message=", message, ", severity=");
        sb.append(severity).append(", icon=").append(icon).append(", progress=").append(progress).append(", indeterminate=").append(indeterminate).append(", requiresAttention=");
        CaseUtils.appendBooleanFields(sb, requiresAttention, ", warningMessage=", warningMessage, ", updatedAt=");
        return sb.append(updatedAt).append(", action=").append(action).append(")").toString();
    }
}
