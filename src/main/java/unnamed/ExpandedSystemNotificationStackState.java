/*
 * Value record for an expanded notification stack: a package name, an app label and a list of
 * notifications. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import java.util.List;

public final class ExpandedSystemNotificationStackState {
    public final String packageName;
    public final String appLabel;
    public final List notifications;

    public ExpandedSystemNotificationStackState(String packageName, String appLabel, List notifications) {
        this.packageName = packageName;
        this.appLabel = appLabel;
        this.notifications = notifications;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpandedSystemNotificationStackState)) {
            return false;
        }
        ExpandedSystemNotificationStackState state = (ExpandedSystemNotificationStackState) other;
        // Calls equals directly on each field, so all three must be non-null. This matches
        // hashCode, which also dereferences each one.
        return this.packageName.equals(state.packageName) && this.appLabel.equals(state.appLabel) && this.notifications.equals(state.notifications);
    }

    @Override
    public final int hashCode() {
        // Multiplies the package name hash by 31, folds in the app label, and adds the
        // notification list's hash last without a further multiplication.
        return this.notifications.hashCode() + HashCombiner.combineString(this.packageName.hashCode() * 31, 31, this.appLabel);
    }

    @Override
    public final String toString() {
        return HashCombiner.finish(HashCombiner.begin("ExpandedSystemNotificationStackState(packageName=", this.packageName, ", appLabel=", this.appLabel, ", notifications="), this.notifications, ")");
    }
}
