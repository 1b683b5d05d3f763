/*
 * Pairs a key with the Keyer that defines how that key is compared and hashed, plus a ValueBox.
 * Equality requires equal keyers, keys that the keyer reports as matching through matches, and
 * equal values. hashCode uses keyer.hashOf instead of the key's own hashCode, so key identity
 * follows the keyer's rules.
 */
package unnamed;

public final class KeyedEntry2 {
    public final Object key;
    public final Keyer keyer;
    public final ValueBox value;

    public KeyedEntry2(Object obj, Keyer keyer, ValueBox valueBox) {
        this.key = obj;
        this.keyer = keyer;
        this.value = valueBox;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedEntry2)) {
            return false;
        }
        KeyedEntry2 other = (KeyedEntry2) obj;
        Keyer keyer = other.keyer;
        Keyer oldKeyer = this.keyer;
        // The keyer equality check runs first, so matches is only consulted when both entries use
        // equal keyers.
        return Intrinsics.areEqual(oldKeyer, keyer) && oldKeyer.matches(this.key, other.key) && this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        Keyer keyer = this.keyer;
        // Combines keyer hash, keyed hash and value hash with two multiplies by 31.
        return this.value.hashCode() + ((keyer.hashOf(this.key) + (keyer.hashCode() * 31)) * 31);
    }
}
