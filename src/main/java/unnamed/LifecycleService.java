/*
 * Each Service callback forwards a lifecycle event to the registry this service owns, and
 * getLifecycle exposes that registry's lifecycle object to observers.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A {@link Service} that reports its create, start and destroy callbacks as lifecycle events.
 * Binding is treated like a start.
 */
public abstract class LifecycleService extends Service implements EventPayload {
    public final Engine lifecycleRegistry = new Engine(this);

    @Override // unnamed.EventPayload
    public final Repository getLifecycle() {
        return (Repository) this.lifecycleRegistry.lifecycle;
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        Engine registry = this.lifecycleRegistry;
        registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        // Returning null means no binder interface is handed out; the bind only advances the
        // lifecycle.
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        Engine registry = this.lifecycleRegistry;
        registry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        Engine registry = this.lifecycleRegistry;
        // ON_STOP is sent before ON_DESTROY, so observers step down through stop first, mirroring
        // the ON_START sent from onStart or onBind. Both events go out before super.onDestroy.
        registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        registry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int startId) {
        Engine registry = this.lifecycleRegistry;
        registry.handleLifecycleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }
}
