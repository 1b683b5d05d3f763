/*
 * Holds an optional SessionIdImpl chosen by comparing ArrayUtils.a with 31. The no-arg constructor
 * is valid only below 31 and leaves the holder null. The other constructor wraps a given
 * LogSessionId.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionIdHolder {
    public final SessionIdImpl sessionIdHolder;

    static {
        // Below 31, the static block builds and discards a no-arg instance; otherwise it reads
        // SessionIdImpl.b.
        if (ArrayUtils.a < 31) {
            new LogSessionIdHolder();
        } else {
            int ignored = SessionIdImpl.b;
        }
    }

    public LogSessionIdHolder() {
        boolean belowApi31 = false;
        if (ArrayUtils.a < 31) {
            belowApi31 = true;
        }

        // Fails through Assertions.K when ArrayUtils.a is 31 or more.
        Assertions.K(belowApi31);
        this.sessionIdHolder = null;
    }

    public LogSessionIdHolder(LogSessionId id) {
        SessionIdImpl sessionId = new SessionIdImpl(id);
        this.sessionIdHolder = sessionId;
    }
}
