/*
 * Immutable value holding a source File, a CacheSourceKeys kind and an optional reason string,
 * with value-based equals, hashCode and toString. The constructor rejects a null file or kind,
 * while the reason may be null. withReason builds a copy that keeps the file and kind and replaces
 * only the reason.
 */
package unnamed;

import java.io.File;

public final class DerivedLauncherImageRequest {
    public final File sourceFile;
    public final CacheSourceKeys kind;
    public final String reason;

    public DerivedLauncherImageRequest(File file, CacheSourceKeys kind, String str) {
        // Calling getClass() here serves only to throw NullPointerException on a null file or kind
        // before any field is set.
        file.getClass();
        kind.getClass();
        this.sourceFile = file;
        this.kind = kind;
        this.reason = str;
    }

    /**
     * Static, so the request is an argument; a null request already fails at the field reads
     * before the explicit check.
     */
    public static DerivedLauncherImageRequest withReason(DerivedLauncherImageRequest derivedLauncherImageRequest, String str) {
        File file = derivedLauncherImageRequest.sourceFile;
        CacheSourceKeys kind = derivedLauncherImageRequest.kind;
        derivedLauncherImageRequest.getClass();
        file.getClass();
        kind.getClass();
        return new DerivedLauncherImageRequest(file, kind, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DerivedLauncherImageRequest)) {
            return false;
        }
        DerivedLauncherImageRequest derivedLauncherImageRequest = (DerivedLauncherImageRequest) obj;
        // Kind is compared by identity, and a null reason is compared safely.
        return ObjectEquality.areEqual(this.sourceFile, derivedLauncherImageRequest.sourceFile) && this.kind == derivedLauncherImageRequest.kind && ObjectEquality.areEqual(this.reason, derivedLauncherImageRequest.reason);
    }

    /**
     * Combines as (file hash * 31 + kind hash) * 31 + reason hash, over the same three fields that
     * equals compares.
     */
    @Override
    public final int hashCode() {
        // A null reason, which the constructor accepts, hashes as zero.
        return (this.reason == null ? 0 : this.reason.hashCode()) + ((this.kind.hashCode() + (this.sourceFile.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DerivedLauncherImageRequest(sourceFile=");
        sb.append(this.sourceFile);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", reason=");
        // The reason and the closing parenthesis go through a helper whose String result is
        // returned as the finished text.
        return ArrayListFactory.appendAndClose(sb, this.reason, ")");
    }
}
