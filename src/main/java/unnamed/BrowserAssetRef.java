/*
 * Holds an immutable reference to a browser asset: a key, an entry type, an optional variant and
 * an optional console key. Equality, hashing and printing are all value-based. The masked
 * constructor substitutes defaults for arguments whose mask bit is set.
 */
package unnamed;

public final class BrowserAssetRef {
    public final String key;
    public final EntryType kind;
    public final String variant;
    public final String consoleKey;

    /**
     * Mask bit 2 replaces kind with EntryType.Icon, bit 4 nulls variant and bit 8 nulls
     * consoleKey; bit 1 has no effect. For example, mask 6 yields kind Icon and a null variant,
     * while consoleKey is kept.
     */
    public BrowserAssetRef(String key, EntryType kind, String variant, String consoleKey, int mask) {
        this(key, (mask & 2) != 0 ? EntryType.Icon : kind, (mask & 4) != 0 ? null : variant, (mask & 8) != 0 ? null : consoleKey);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getVariant() {
        return this.variant;
    }

    /**
     * Compares all four fields, the same set hashCode combines, so equal refs always produce equal
     * hashes.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserAssetRef)) {
            return false;
        }
        BrowserAssetRef state = (BrowserAssetRef) obj;
        if (!ObjectEquality.equal(this.key, state.key)) {
            return false;
        }
        if (this.kind != state.kind) {
            return false;
        }
        if (!ObjectEquality.equal(this.variant, state.variant)) {
            return false;
        }
        if (!ObjectEquality.equal(this.consoleKey, state.consoleKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31. key and kind are dereferenced without checks, so
        // a null in either throws here, whereas a null variant or consoleKey contributes 0.
        int hashCode = (this.kind.hashCode() + (this.key.hashCode() * 31)) * 31;
        String variant = this.variant;
        int hashCode2 = (hashCode + (variant == null ? 0 : variant.hashCode())) * 31;
        String consoleKey = this.consoleKey;
        return hashCode2 + (consoleKey != null ? consoleKey.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowserAssetRef(key=");
        sb.append(this.key);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", variant=");
        sb.append(this.variant);
        // The console key is printed under the label compositionConsoleKey.
        sb.append(", compositionConsoleKey=");
        sb.append(this.consoleKey);
        sb.append(")");
        return sb.toString();
    }

    public BrowserAssetRef(String key, EntryType entryType, String variant, String consoleKey) {
        this.key = key;
        this.kind = entryType;
        this.variant = variant;
        this.consoleKey = consoleKey;
    }
}
