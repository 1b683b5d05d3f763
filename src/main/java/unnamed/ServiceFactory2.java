/*
 * Creates a service handle from a context, environment, frame source and configuration.
 */
package unnamed;

import android.content.Context;

public interface ServiceFactory2 {
   ServiceHandle create(Context context, CoroutineLog environment, FrameSource source, boolean enabled, ServiceConfig config) throws ServiceInitException;
}
