package unnamed;

/**
 * Supplies a value.
 */
public interface ValueSupplier2 {
    /**
     * The result is untyped, so callers cast it to the type they expect.
     */
    Object get();
}
