/*
 * Exposes one shared CompositionLocal, built once during class initialisation from an EmptyAction.
 */
package unnamed;

public abstract class CacheHolder {
    public static final CompositionLocal sharedCache;

    static {
        EmptyAction emptyAction = new EmptyAction(5);
        sharedCache = new CompositionLocal(emptyAction);
    }
}
