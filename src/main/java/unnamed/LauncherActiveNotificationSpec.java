/*
 * Describes one active launcher notification as an immutable value: where it comes from, its text,
 * severity, icon, optional progress, attention and warning details, an optional action and whether
 * a popup preview is shown. The seven-argument constructor fills in defaults for a plain
 * informational notice, and equals, hashCode and toString all walk the fields in declaration
 * order.
 */
package unnamed;

public final class LauncherActiveNotificationSpec {
    public final String sourceLabel;

    public final String title;

    public final String message;

    public final Severity severity;

    public final NotificationIcon icon;

    /**
     * Null when no progress value is given; indeterminate is stored separately, so a caller can
     * set both.
     */
    public final Float progress;
    public final boolean indeterminate;
    public final boolean requiresAttention;

    public final String warningMessage;

    public final LauncherNotificationAction action;
    public final boolean showPopupPreview;

    public LauncherActiveNotificationSpec(String sourceLabel, String title, String message, Severity severity, NotificationIcon icon, Float progress, boolean indeterminate, boolean requiresAttention, String warningMessage, LauncherNotificationAction action, boolean showPopupPreview) {
        this.sourceLabel = sourceLabel;
        this.title = title;
        this.message = message;
        this.severity = severity;
        this.icon = icon;
        this.progress = progress;
        this.indeterminate = indeterminate;
        this.requiresAttention = requiresAttention;
        this.warningMessage = warningMessage;
        this.action = action;
        this.showPopupPreview = showPopupPreview;
    }

    // Bit 0x20 of mask means the progress argument was left out and defaults to null.
    public LauncherActiveNotificationSpec(String sourceLabel, String title, String message, NotificationIcon icon, Float f, boolean indeterminate, int mask) {
        // Defaults are severity Info, no attention flag, no warning message, no action and popup
        // preview on. Only bit 0x20 of mask is read, so mask 32 drops f to null while mask 0 keeps
        // it, whatever other bits are set.
        this(sourceLabel, title, message, Severity.Info, icon, (32 & mask) != 0 ? null : f, indeterminate, false, null, null, true);
    }

    public final String getSourceLabel() {
        return this.sourceLabel;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Severity getSeverity() {
        return this.severity;
    }

    public final NotificationIcon getIcon() {
        return this.icon;
    }

    public final Float getProgress() {
        return this.progress;
    }

    public final boolean isIndeterminate() {
        return this.indeterminate;
    }

    public final boolean isRequiresAttention() {
        return this.requiresAttention;
    }

    public final String getWarningMessage() {
        return this.warningMessage;
    }

    public final LauncherNotificationAction getAction() {
        return this.action;
    }

    public final boolean isShowPopupPreview() {
        return this.showPopupPreview;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LauncherActiveNotificationSpec)) {
            return false;
        }
        LauncherActiveNotificationSpec other = (LauncherActiveNotificationSpec) o;
        // Fields are compared in declaration order and the first mismatch returns false; the
        // nullable ones use the null-safe areEqual.
        if (!ObjectChecks.areEqual(sourceLabel, other.sourceLabel)) {
            return false;
        }
        if (!ObjectChecks.areEqual(title, other.title)) {
            return false;
        }
        if (!ObjectChecks.areEqual(message, other.message)) {
            return false;
        }
        // severity and icon are compared by reference.
        if (severity != other.severity) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (!ObjectChecks.areEqual(progress, other.progress)) {
            return false;
        }
        if (indeterminate != other.indeterminate) {
            return false;
        }
        if (requiresAttention != other.requiresAttention) {
            return false;
        }
        if (!ObjectChecks.areEqual(warningMessage, other.warningMessage)) {
            return false;
        }
        if (!ObjectChecks.areEqual(action, other.action)) {
            return false;
        }
        return showPopupPreview == other.showPopupPreview;
    }

    @Override
    public final int hashCode() {
        // sourceLabel, severity and icon are hashed by calling hashCode directly, so they must be
        // non-null, whereas progress, warningMessage and action add 0 when null.
        int result = DataClassSupport.mixString(DataClassSupport.mixString(sourceLabel.hashCode() * 31, 31, title), 31, message);
        result = (severity.hashCode() + result) * 31;
        result = (icon.hashCode() + result) * 31;
        result = DataClassSupport.mixBoolean(DataClassSupport.mixBoolean((result + (progress == null ? 0 : progress.hashCode())) * 31, 31, indeterminate), 31, requiresAttention);
        result = (result + (warningMessage == null ? 0 : warningMessage.hashCode())) * 31;
        result = (result + (action != null ? action.hashCode() : 0)) * 31;
        // Boolean.hashCode yields 1231 for true and 1237 for false, added without a further
        // multiply because it is the last field.
        return Boolean.hashCode(showPopupPreview) + result;
    }

    @Override
    public final String toString() {
        // startToString supplies the prefix with sourceLabel, title and the message label, so
        // message is appended next without a label.
        StringBuilder builder = DataClassSupport.startToString("LauncherActiveNotificationSpec(sourceLabel=", sourceLabel, ", title=", title, ", message=");
        builder.append(message);
        builder.append(", severity=");
        builder.append(severity);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", progress=");
        builder.append(progress);
        builder.append(", indeterminate=");
        // As with the prefix, appendBooleans must end with the warningMessage label, since
        // warningMessage is appended bare on the next line.
        DataClassSupport.appendBooleans(", requiresAttention=", ", warningMessage=", builder, indeterminate, requiresAttention);
        // endWithBoolean receives the builder ending in the showPopupPreview label, the flag
        // itself and the closing parenthesis.
        return ToStringSupport.endWithBoolean(builder.append(warningMessage).append(", action=").append(action).append(", showPopupPreview="), showPopupPreview, ")");
    }
}
