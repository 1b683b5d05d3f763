/*
 * Creates session futures for a format, with or without an output Surface.
 */
package unnamed;

import android.view.Surface;

public interface SessionFactory {
    SessionFuture createSurfaceSession(FormatWrapper format, Surface surface, boolean secure);

    SessionFuture createSession(FormatWrapper format);
}
