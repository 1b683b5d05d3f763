/*
 * Calls ExtensionRegistryHolder.getInstance once, when this class is first initialized, and
 * discards the result.
 */
package unnamed;

public final class LibraryInitializer implements ModuleMarker {
    static {
        ExtensionRegistryHolder.getInstance();
    }
}
