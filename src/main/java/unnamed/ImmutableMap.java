/*
 * Insertion-ordered map with a mutability flag: while the flag is off, put, putAll, remove and
 * clear throw UnsupportedOperationException. Keys and values may not be null. Byte array keys and
 * values are hashed by content, so maps holding equal bytes hash alike. EMPTY is a shared
 * read-only instance, and mutableCopy gives a writable copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMap extends LinkedHashMap {
    public static final ImmutableMap EMPTY = new ImmutableMap();
    /**
     * The no-argument constructor sets this to true; the copying constructor leaves the default
     * false.
     */
    public boolean isMutable;

    static {
        // EMPTY is built mutable and is frozen here once the class loads.
        EMPTY.isMutable = false;
    }

    public ImmutableMap() {
        isMutable = true;
    }

    public ImmutableMap(Map map) {
        super(map);
    }

    public final void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * An empty source yields a fresh mutable map; otherwise the entries are copied and the copy is
     * unfrozen, leaving this map unchanged.
     */
    public final ImmutableMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableMap();
        }
        ImmutableMap copy = new ImmutableMap(this);
        copy.isMutable = true;
        return copy;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared immutable empty set.
        if (isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    // Byte array values are compared by content.
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object other = map.get(entry.getKey());
            // Two values are compared element by element only when both are byte arrays; otherwise
            // the stored value's own equals decides.
            boolean same = value instanceof byte[] && other instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) other) : value.equals(other);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    // Byte array keys and values are hashed by content.
    @Override
    public final int hashCode() {
        int result = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            int keyHash;
            // A byte array hashes by starting from its length and folding in each signed byte with
            // 31; a result of 0 becomes 1. For {1, 2}: 2, then 2 * 31 + 1 = 63, then 63 * 31 + 2 =
            // 1955.
            if (key instanceof byte[]) {
                byte[] bytes = (byte[]) key;
                Charset charset = TextEncoding.CHARSET;
                keyHash = bytes.length;
                for (int index = 0; index < bytes.length; index++) {
                    keyHash = keyHash * 31 + bytes[index];
                }
                if (keyHash == 0) {
                    keyHash = 1;
                }
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            int valueHash = 1;
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                Charset charset = TextEncoding.CHARSET;
                int hash = bytes.length;
                for (int index = 0; index < bytes.length; index++) {
                    hash = hash * 31 + bytes[index];
                }
                if (hash != 0) {
                    valueHash = hash;
                }
            } else {
                valueHash = value.hashCode();
            }
            // Summing key XOR value over all entries makes the result independent of iteration
            // order.
            result += keyHash ^ valueHash;
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = TextEncoding.CHARSET;
        // After the mutability check, rejects null keys and values with NullPointerException.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked before any is inserted, so a null anywhere leaves this map
        // unchanged.
        for (Object key : map.keySet()) {
            Charset charset = TextEncoding.CHARSET;
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
