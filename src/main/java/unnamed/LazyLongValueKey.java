/*
 * Long value source whose identity is its LazyHolder: the holder serves as key, equality and hash,
 * while the long is read from the held ColorPalette.
 */
package unnamed;

public final class LazyLongValueKey implements LongValueSource, KeyProvider {
    public final LazyHolder lazyHolder;

    public LazyLongValueKey(LazyHolder lazyHolder) {
        this.lazyHolder = lazyHolder;
    }

    @Override
    public final Navigator getKey() {
        return this.lazyHolder;
    }

    @Override
    public final long getLongValue() {
        // Calls get on every read and casts the result to ColorPalette.
        return ((ColorPalette) this.lazyHolder.get()).value;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object implementing both LongValueSource and KeyProvider is equal when its key
        // equals this holder, whatever long value it gives.
        if (!(other instanceof LongValueSource) || !(other instanceof KeyProvider)) {
            return false;
        }
        Navigator key = ((KeyProvider) other).getKey();
        return this.lazyHolder.equals(key);
    }

    @Override
    public final int hashCode() {
        return this.lazyHolder.hashCode();
    }
}
