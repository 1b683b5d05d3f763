/*
 * LongProvider that asks its TextFieldState for the value on every getValue call, passing the
 * stored useCache flag, so the result can differ between calls.
 */
package unnamed;

public final class DeferredLongSupplier implements LongProvider {
    public final TextFieldState source;
    public final boolean useCache;

    public DeferredLongSupplier(TextFieldState source, boolean useCache) {
        this.source = source;
        this.useCache = useCache;
    }

    @Override
    public final long getValue() {
        return this.source.resolveLong(this.useCache);
    }
}
