/*
 * Holds shared dispatcher objects behind static getters; getMainDispatcher returns the stored main
 * field, while the default and IO getters return constants held by other classes.
 */
package unnamed;

public abstract class DispatcherProvider {
    public static final SharedDispatcher mainDispatcher = SharedDispatcher.MAIN;
    public static final DispatcherHolder ioDispatcher = DispatcherHolder.IO;

    public static final SharedDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public static final CoroutineContextKey getDefaultDispatcher() {
        return CoroutineContextKey.DEFAULT;
    }

    public static final CoroutineDispatcher2 getIOdispatcher() {
        return MainDispatcherSource.mainDispatcher;
    }
}
