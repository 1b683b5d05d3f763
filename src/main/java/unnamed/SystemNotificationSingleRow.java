/*
 * List row wrapping one non-null SystemNotificationItem. It exposes the item's key as the row key
 * and delegates equality and hash to the wrapped item.
 */
package unnamed;

public final class SystemNotificationSingleRow implements SystemListItem {

    public final SystemNotificationItem notification;
    public final String key;

    public SystemNotificationSingleRow(SystemNotificationItem systemNotificationItem) {
        systemNotificationItem.getClass();
        this.notification = systemNotificationItem;
        // The key is read once here, so getKey returns the value the item had at construction.
        this.key = systemNotificationItem.key;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // Hash and equality use only notification. key is derived from it and is never compared.
        return this.notification.hashCode();
    }

    @Override
    public final String toString() {
        return "SystemNotificationSingleRow(notification=" + this.notification + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemNotificationSingleRow)) {
            return false;
        }
        SystemNotificationSingleRow systemNotificationSingleRow = (SystemNotificationSingleRow) obj;
        return ye4.p(this.notification, systemNotificationSingleRow.notification);
    }
}
