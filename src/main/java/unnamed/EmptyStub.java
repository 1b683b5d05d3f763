package unnamed;

/**
 * Marker type with no behavior.
 */
public final class EmptyStub implements Marker {
}
