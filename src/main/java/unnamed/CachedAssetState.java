/*
 * Immutable pair of a non-null HomeConfig and a ready flag; a null config throws
 * NullPointerException.
 */
package unnamed;

public final class CachedAssetState {

    public final HomeConfig painter;
    public final boolean ready;

    public CachedAssetState(HomeConfig painter, boolean ready) {
        painter.getClass();
        this.painter = painter;
        this.ready = ready;
    }
}
