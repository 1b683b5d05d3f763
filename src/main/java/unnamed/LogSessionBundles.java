/*
 * Copies a media metrics log session id into a format bundle under the key log-session-id. The
 * write is skipped when MetricsBuilderHelpers reports the id as the none session id.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionBundles {
    public static void applyLogSessionId(FormatBundle bundle, LogSessionIdHolder owner) {
        LogSessionIdWrapper holder = owner.sessionIdHolder;
        // An owner with no session holder throws NullPointerException here.
        holder.getClass();
        LogSessionId logSessionId = holder.logSessionId;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        if (!MetricsBuilderHelpers.isNoneSessionId(logSessionId)) {
            bundle.format.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
