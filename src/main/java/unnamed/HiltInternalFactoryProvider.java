package unnamed;

public interface HiltInternalFactoryProvider {
    /**
     * Returns the factory registry used by the Hilt-generated code.
     */
    ProviderRegistry2 getHiltInternalFactoryFactory();
}
