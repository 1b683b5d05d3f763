/*
 * Sets the pending-intent background activity start mode to 1 on the given ActivityOptions and
 * returns what that setter returns.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static ActivityOptions withBackgroundStartMode(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(1);
    }
}
