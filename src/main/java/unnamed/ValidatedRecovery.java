/*
 * Holds the raw manifest bytes together with two insertion-ordered maps, manifest and logical, as
 * one value with equals, hashCode and toString over all three.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class ValidatedRecovery {
    public final byte[] manifestBytes;
    public final LinkedHashMap manifest;
    public final LinkedHashMap logical;

    /**
     * Stores the array and the maps as given, so later changes to them show through this object.
     */
    public ValidatedRecovery(byte[] manifestBytes, LinkedHashMap manifest, LinkedHashMap logical) {
        this.manifestBytes = manifestBytes;
        this.manifest = manifest;
        this.logical = logical;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidatedRecovery)) {
            return false;
        }
        ValidatedRecovery validatedRecovery = (ValidatedRecovery) obj;
        return this.manifestBytes.equals(validatedRecovery.manifestBytes) && this.manifest.equals(validatedRecovery.manifest) && this.logical.equals(validatedRecovery.logical);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the byte contents, then the manifest and logical hashes are
        // folded in with factor 31.
        return this.logical.hashCode() + ((this.manifest.hashCode() + (Arrays.hashCode(this.manifestBytes) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as a bracketed list of signed values, where the default
        // array toString would show only a type and hash.
        return "ValidatedRecovery(manifestBytes=" + Arrays.toString(this.manifestBytes) + ", manifest=" + this.manifest + ", logical=" + this.logical + ")";
    }
}
