/*
 * Value holder pairing a key with a list of lookup keys; equality and hashing both cover the two
 * fields, so instances with the same key and equal lists behave as equal map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlatformAssetKeys {
    public final String key;
    public final List lookupKeys;

    public PlatformAssetKeys(String id, List list2) {
        this.key = id;
        this.lookupKeys = list2;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlatformAssetKeys) {
                var that = (PlatformAssetKeys) other;
                if (Intrinsics.areEqual(key, that.key) && lookupKeys.equals(that.lookupKeys)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes as key hash times 31 plus the list hash.
        return lookupKeys.hashCode() + (key.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "PlatformAssetKeys(key=" + key + ", lookupKeys=" + lookupKeys + ")";
    }
}
