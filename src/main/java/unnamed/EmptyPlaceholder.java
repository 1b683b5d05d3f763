/*
 * Subclass of BasePlaceholder with no members of its own, used through the single INSTANCE that is
 * created when the class loads.
 */
package unnamed;

public final class EmptyPlaceholder extends BasePlaceholder {
    public static final EmptyPlaceholder INSTANCE = new EmptyPlaceholder();
}
