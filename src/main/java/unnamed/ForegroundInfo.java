/*
 * Value object tying a notification id and its Notification to a foreground service type, with
 * equality and hashing over all three.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a plain
        // ForegroundInfo.
        if (obj == null || ForegroundInfo.class != obj.getClass()) {
            return false;
        }
        ForegroundInfo foregroundInfo = (ForegroundInfo) obj;
        // The two ints are compared first, so Notification.equals runs only once both already
        // match.
        if (this.notificationId == foregroundInfo.notificationId && this.foregroundServiceType == foregroundInfo.foregroundServiceType) {
            return this.notification.equals(foregroundInfo.notification);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // (id·31 + type)·31 plus the notification's hash; id 2 and type 1 give 1953 plus that
        // hash.
        return this.notification.hashCode() + (((this.notificationId * 31) + this.foregroundServiceType) * 31);
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + '}';
    }
}
