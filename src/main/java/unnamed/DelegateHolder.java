/*
 * Holds a single BrowserAssetKey delegate, set once in the constructor, and exposes it as a
 * StateSource.
 */
package unnamed;

public final class DelegateHolder implements StateSource {
    public final BrowserAssetKey delegate;

    public DelegateHolder(final BrowserAssetKey delegate) {
        this.delegate = delegate;
    }

    public final BrowserAssetKey getDelegate() {
        return this.delegate;
    }
}
