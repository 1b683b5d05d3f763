/*
 * Builds a HandlerWrapper around a new Handler tied to the given Looper and callback, through one
 * shared instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerDispatcherFactory {

    public static final HandlerDispatcherFactory INSTANCE = new HandlerDispatcherFactory();

    public final HandlerWrapper createDispatcher(Looper looper, Handler.Callback callback) {
        return new HandlerWrapper(new Handler(looper, callback));
    }
}
