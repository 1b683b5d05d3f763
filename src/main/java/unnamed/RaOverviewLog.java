/*
 * Debug logging gated on the Browser2RAOverview tag being loggable at DEBUG level (3).
 */
package unnamed;

import android.util.Log;

public abstract class RaOverviewLog {
    public static final boolean loggable;

    static {
        loggable = Log.isLoggable("Browser2RAOverview", 3);
    }

    /**
     * Checks loggability again on each call instead of using the cached flag.
     */
    public static final void debug(final String message) {
        if (Log.isLoggable("Browser2RAOverview", 3)) {
            Log.d("Browser2RAOverview", message);
        }
    }
}
