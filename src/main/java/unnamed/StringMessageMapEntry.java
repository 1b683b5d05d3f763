package unnamed;

/**
 * Holds one static default SourceHolder that pairs the STRING and MESSAGE field kinds with a
 * default instance.
 */
public abstract class StringMessageMapEntry {
    public static final SourceHolder defaultEntry = new SourceHolder(FieldKind.STRING, FieldKind.MESSAGE, EntryDefaults.defaultInstance());
}
