/*
 * Pairs a cache signature with a cached value, which may be null. Equality and hashing are by
 * value, so entries can be compared and kept in hash-based collections.
 */
package unnamed;

public final class CacheEntry {

    public final CacheSignature signature;

    public final Object value;

    public CacheEntry(CacheSignature signature, Object obj) {
        this.signature = signature;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof CacheEntry) {
            CacheEntry other = (CacheEntry) object;
            // Two entries are equal only when both the signature and the value match.
            if (this.signature.equals(other.signature) && KotlinSupport.areEqual(this.value, other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the signature key's hash, times 31, with the value's hash; a null value counts
        // as 0. For example, a key hash of 2 and a value hash of 5 give 2*31+5 = 67.
        int hashCode = this.signature.key.hashCode() * 31;
        Object obj = this.value;
        return hashCode + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "CacheEntry(signature=" + this.signature + ", value=" + this.value + ")";
    }

}
