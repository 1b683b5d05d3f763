package unnamed;

/**
 * Shared empty set with initial capacity 0.
 */
public abstract class SharedDefaults {
    public static final ObjectHashSet DEFAULT = new ObjectHashSet(0);
}
