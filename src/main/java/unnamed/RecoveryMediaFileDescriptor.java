/*
 * Value record for one media file in recovery data: the source File, the path relative to a root,
 * the size in bytes and a SHA-256 digest string. Equality and hashing cover all four fields.
 */
package unnamed;

import java.io.File;

public final class RecoveryMediaFileDescriptor {

    public final File source;

    public final String relativePath;

    public final String sha256;

    public final long sizeBytes;

    /**
     * The argument order (relativePath, source, sizeBytes, sha256) differs from the field order.
     */
    public RecoveryMediaFileDescriptor(String relativePath, File source, long sizeBytes, String sha256) {
        this.relativePath = relativePath;
        this.source = source;
        this.sizeBytes = sizeBytes;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveryMediaFileDescriptor)) {
            return false;
        }
        RecoveryMediaFileDescriptor recoveryMediaFileDescriptor = (RecoveryMediaFileDescriptor) obj;
        // Expects non-null path, source and digest; a null in any of them makes equals and
        // hashCode throw a NullPointerException.
        return this.relativePath.equals(recoveryMediaFileDescriptor.relativePath) && this.source.equals(recoveryMediaFileDescriptor.source) && this.sizeBytes == recoveryMediaFileDescriptor.sizeBytes && this.sha256.equals(recoveryMediaFileDescriptor.sha256);
    }

    @Override
    public final int hashCode() {
        // Folds relativePath, then source, each step scaled by 31. For example, a relativePath
        // hash of 1 and a source hash of 2 give (2 + 31) * 31 = 1023. That value and sizeBytes
        // then go to HashCodes.mixLong, and the sha256 hash is added last.
        int hashCode = (this.source.hashCode() + (this.relativePath.hashCode() * 31)) * 31;
        int combined = HashCodes.mixLong(this.sizeBytes, hashCode, 31);
        return this.sha256.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "RecoveryMediaFileDescriptor(relativePath=" + this.relativePath + ", source=" + this.source + ", sizeBytes=" + this.sizeBytes + ", sha256=" + this.sha256 + ")";
    }
}
