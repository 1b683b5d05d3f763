/*
 * Immutable snapshot of notification UI state: the active and history lists plus unread, active,
 * attention and badge counts, with value equality, hashing and a text form over all six fields.
 */
package unnamed;

import java.util.List;

public final class LauncherNotificationUiState {
    public final int activeCount;
    public final List activeNotifications;
    public final int attentionCount;
    public final int badgeCount;
    public final List history;
    public final int unreadCount;

    /**
     * Default state: both lists are EmptyItemList.INSTANCE and all four counts are zero.
     */
    public LauncherNotificationUiState() {
        this(EmptyItemList.INSTANCE, EmptyItemList.INSTANCE, 0, 0, 0, 0);
    }

    /**
     * The counts come in the order unread, active, attention, badge, unlike the field declaration
     * order, so swapped int arguments still compile.
     */
    public LauncherNotificationUiState(List activeNotifications, List history, int unreadCount, int activeCount, int attentionCount, int badgeCount) {
        this.activeNotifications = activeNotifications;
        this.history = history;
        this.unreadCount = unreadCount;
        this.activeCount = activeCount;
        this.attentionCount = attentionCount;
        this.badgeCount = badgeCount;
    }

    /**
     * Getters exist for activeCount, attentionCount and badgeCount; unreadCount and the two lists
     * are read through their public fields.
     */
    public final int getActiveCount() {
        return this.activeCount;
    }

    public final int getAttentionCount() {
        return this.attentionCount;
    }

    public final int getBadgeCount() {
        return this.badgeCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LauncherNotificationUiState)) {
            return false;
        }
        LauncherNotificationUiState that = (LauncherNotificationUiState) other;
        if (!Checks.areEqual(this.activeNotifications, that.activeNotifications) || !Checks.areEqual(this.history, that.history) || this.unreadCount != that.unreadCount || this.activeCount != that.activeCount || this.attentionCount != that.attentionCount || this.badgeCount != that.badgeCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.activeNotifications.hashCode();
        // A 31-multiplier chain in the order activeNotifications, history, unread, active,
        // attention, badge, with int overflow wrapping; both lists are dereferenced, so a null
        // list makes hashCode throw NullPointerException.
        return (((((((((result * 31) + this.history.hashCode()) * 31) + Integer.hashCode(this.unreadCount)) * 31) + Integer.hashCode(this.activeCount)) * 31) + Integer.hashCode(this.attentionCount)) * 31) + Integer.hashCode(this.badgeCount);
    }

    @Override
    public final String toString() {
        return "LauncherNotificationUiState(activeNotifications=" + this.activeNotifications + ", history=" + this.history + ", unreadCount=" + this.unreadCount + ", activeCount=" + this.activeCount + ", attentionCount=" + this.attentionCount + ", badgeCount=" + this.badgeCount + ")";
    }
}
