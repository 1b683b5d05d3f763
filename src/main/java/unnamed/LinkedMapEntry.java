/*
 * Read-only Map.Entry with next and previous links so entries can be chained in both directions;
 * key and value are fixed and setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {

    /**
     * Neither link affects equals, hashCode or toString; both start null.
     */
    public LinkedMapEntry next;

    public LinkedMapEntry previous;

    public final Object key;

    public final Object value;

    public LinkedMapEntry(Object key, Object value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        boolean z = object == this;
        if (z) {
            return true;
        } else {
            if (object instanceof LinkedMapEntry) {
                LinkedMapEntry entry = (LinkedMapEntry) object;
                // Only another LinkedMapEntry can match, by key and value; key and value must be
                // non-null here and in hashCode.
                if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Key hash XOR value hash as Map.Entry defines it, e.g. hashes 6 and 3 give 5.
        int keyHash = this.key.hashCode();
        return this.value.hashCode() ^ keyHash;
    }

    @Override
    public final Object setValue(Object object) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return "" + this.key + "=" + this.value;
    }
}
