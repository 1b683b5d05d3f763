/*
 * Immutable record for one notification: an id, a source label, a title and a message, a severity
 * and an icon, a creation time, a read flag, a duplicate counter, and an optional action and
 * stack. copyWith$default derives a new record in which only message, createdAt, isRead and
 * duplicateCount can differ. equals, hashCode and toString cover all eleven fields.
 */
package unnamed;

public final class LauncherNotificationRecord {
    public final String id;
    public final String sourceLabel;
    public final String title;
    public final String message;
    public final NotificationSeverity severity;
    public final NotificationIcon icon;
    public final long createdAt;
    public final boolean isRead;
    public final int duplicateCount;
    public final NotificationAction action;
    public final NotificationStack stack;

    /**
     * The four strings, severity and icon are rejected when null via getClass(). action and stack
     * may be null, and createdAt and duplicateCount accept any value, negatives included.
     */
    public LauncherNotificationRecord(String id, String sourceLabel, String title, String message, NotificationSeverity severity, NotificationIcon icon, long createdAt, boolean isRead, int duplicateCount, NotificationAction action, NotificationStack stack) {
        id.getClass();
        sourceLabel.getClass();
        title.getClass();
        message.getClass();
        severity.getClass();
        icon.getClass();
        this.id = id;
        this.sourceLabel = sourceLabel;
        this.title = title;
        this.message = message;
        this.severity = severity;
        this.icon = icon;
        this.createdAt = createdAt;
        this.isRead = isRead;
        this.duplicateCount = duplicateCount;
        this.action = action;
        this.stack = stack;
    }

    // Bits in mask select which of message (8), createdAt (0x40), isRead (0x80) and duplicateCount (0x100) keep the record's value.
    public static LauncherNotificationRecord copyWith$default(LauncherNotificationRecord record, String message, long createdAt, boolean isRead, int duplicateCount, int mask) {
        // Every other field, including id, action and stack, always comes from record. Example:
        // mask 72 (8 + 64) with isRead true and duplicateCount 3 keeps the old message and
        // createdAt but sets isRead to true and duplicateCount to 3. Mask 456 (8 + 64 + 128 + 256)
        // keeps all four, giving a new record with the same values.
        return new LauncherNotificationRecord(record.id, record.sourceLabel, record.title, (mask & 8) != 0 ? record.message : message, record.severity, record.icon, (mask & 64) != 0 ? record.createdAt : createdAt, (mask & 128) != 0 ? record.isRead : isRead, (mask & 256) != 0 ? record.duplicateCount : duplicateCount, record.action, record.stack);
    }

    public final NotificationAction getAction() {
        return this.action;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final int getDuplicateCount() {
        return this.duplicateCount;
    }

    public final NotificationIcon getIcon() {
        return this.icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LauncherNotificationRecord)) {
            return false;
        }
        LauncherNotificationRecord launcherNotificationRecord = (LauncherNotificationRecord) obj;
        // severity and icon are compared by reference with ==. The strings, action and stack go
        // through Equality.areEqual, and the primitives are compared by value.
        return Equality.areEqual(this.id, launcherNotificationRecord.id) && Equality.areEqual(this.sourceLabel, launcherNotificationRecord.sourceLabel) && Equality.areEqual(this.title, launcherNotificationRecord.title) && Equality.areEqual(this.message, launcherNotificationRecord.message) && this.severity == launcherNotificationRecord.severity && this.icon == launcherNotificationRecord.icon && this.createdAt == launcherNotificationRecord.createdAt && this.isRead == launcherNotificationRecord.isRead && this.duplicateCount == launcherNotificationRecord.duplicateCount && Equality.areEqual(this.action, launcherNotificationRecord.action) && Equality.areEqual(this.stack, launcherNotificationRecord.stack);
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final NotificationSeverity getSeverity() {
        return this.severity;
    }

    @Override
    public final int hashCode() {
        // Folds id, sourceLabel, title and message in that order, multiplying by 31 at each step.
        // severity, icon, createdAt, isRead and duplicateCount then follow the same pattern.
        int hash = DataClassHashing.addString(DataClassHashing.addString(DataClassHashing.addString(this.id.hashCode() * 31, 31, this.sourceLabel), 31, this.title), 31, this.message);
        hash = (this.severity.hashCode() + hash) * 31;
        hash = (this.icon.hashCode() + hash) * 31;
        hash = DataClassHashing.addBoolean(LongHashing.addLong(this.createdAt, hash, 31), 31, this.isRead);
        hash = HashMix.addInt(this.duplicateCount, hash, 31);
        NotificationAction notificationAction = this.action;
        // A null action or stack contributes 0, and stack is added last without a final * 31.
        int hashCode = (hash + (notificationAction == null ? 0 : notificationAction.hashCode())) * 31;
        NotificationStack notificationStack = this.stack;
        return hashCode + (notificationStack != null ? notificationStack.hashCode() : 0);
    }

    public final String getSourceLabel() {
        return this.sourceLabel;
    }

    public final NotificationStack getStack() {
        return this.stack;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    @Override
    public final String toString() {
        // Appends each field as name=value in declaration order, with createdAt printed as the raw
        // long.
        StringBuilder sb = new StringBuilder("LauncherNotificationRecord(id=");
        sb.append(this.id);
        sb.append(", sourceLabel=");
        sb.append(this.sourceLabel);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", severity=");
        sb.append(this.severity);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", isRead=");
        sb.append(this.isRead);
        sb.append(", duplicateCount=");
        sb.append(this.duplicateCount);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", stack=");
        sb.append(this.stack);
        sb.append(')');
        return sb.toString();
    }
}
