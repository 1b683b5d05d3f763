package unnamed;

/**
 * Resolves adapter info by class; hasAdapter tests for support.
 */
public interface TypeAdapterLookup {
    RawMessageInfo adapterFor(Class type);

    boolean hasAdapter(Class type);
}
