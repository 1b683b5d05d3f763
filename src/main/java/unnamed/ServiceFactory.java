/*
 * Supplies an object chosen by variant. Variants 0 and 2 each build a new ContextDataStore with a
 * new JsonFormatter, 1 builds a PrefsStore and 3 builds a CacheStore. Any other variant returns
 * the shared SharedRegistry instance, which is created on the first request. Each call for
 * variants 0 to 3 returns a fresh object.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ServiceFactory implements ValueProvider3 {
    public final int variant;
    public final Context context;

    public ServiceFactory(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        Context context = this.context;
        switch (variant) {
            case 0:
                return new ContextDataStore(context, new JsonFormatter());
            case 1:
                return new PrefsStore(context);
            case 2:
                return new ContextDataStore(context, new JsonFormatter());
            case 3:
                return new CacheStore(context);
            default:
                LockHolder lockHolder = SharedRegistry.lock;
                // The null check and the assignment both run while holding the SharedRegistry
                // class monitor. Concurrent calls through this path therefore create at most one
                // registry, and later calls get that same instance.
                synchronized (SharedRegistry.class) {
                    if (SharedRegistry.instance == null) {
                        RegistryBuilder registryBuilder = new RegistryBuilder(context);
                        SharedRegistry.instance = new SharedRegistry((Context) registryBuilder.context, (HashMap) registryBuilder.map, registryBuilder.flags, (RegistryExtra) registryBuilder.extra, registryBuilder.dispatcher);
                    }
                    return SharedRegistry.instance;
                }
        }
    }
}
