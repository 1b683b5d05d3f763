/*
 * DRM source that supports no protection scheme. Clear content gets crypto type 0 and no session;
 * content with drmData gets type 1 and a session in error.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionManagerProvider implements DrmSessionSource {
    @Override
    public final void setPlayer(Looper looper, LogSessionIdHolder playerId) {
    }

    @Override
    public final int getCryptoType(FormatWrapper formatWrapper) {
        return formatWrapper.drmData != null ? 1 : 0;
    }

    @Override
    public final DialogOwner acquireSession(SessionEventDispatcher dispatcher, FormatWrapper formatWrapper) {
        if (formatWrapper.drmData == null) {
            return null;
        }
        // Every protected format gets the same failed session, wrapping an UnsupportedSchemeError.
        return new DialogOwner(10, new DrmSessionError(6001, new UnsupportedSchemeError()));
    }
}
