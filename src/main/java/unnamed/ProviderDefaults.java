package unnamed;

public abstract class ProviderDefaults {
    public static final CoroutineDispatcher2 DEFAULT_PROVIDER;

    static {
        // Reading this field makes DispatcherDefaults initialise first.
        DispatcherConfig ignored = DispatcherDefaults.CONFIG;
        DEFAULT_PROVIDER = MainProviders.DEFAULT;
    }
}
