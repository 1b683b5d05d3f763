/*
 * Holds a platform LogSessionId in a public final field; the constructor stores it without checks,
 * and UNSET_FLAGS is always 0.
 */
package unnamed;

import android.media.metrics.LogSessionId;

/**
 * Wrapper around a {@link LogSessionId}.
 */
public final class LogSessionWrapper {

  public static final int UNSET_FLAGS;

  public final android.media.metrics.LogSessionId sessionId;

  static {
    UNSET_FLAGS = 0;
    LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
  }

  public LogSessionWrapper(LogSessionId sessionId) {
    this.sessionId = sessionId;
  }
}
