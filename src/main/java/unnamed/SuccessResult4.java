/*
 * Immutable success result of a scan holding a component count, a warnings list and an optional
 * content fingerprint, with value-based equals, hashCode and toString over all three.
 */
package unnamed;

import java.util.List;

public final class SuccessResult4 implements ScanResult {
    public final int componentCount;
    public final String contentFingerprint;
    public final List warnings;

    /**
     * The fingerprint is passed before warnings, but equals, hashCode and toString take count,
     * warnings, fingerprint.
     */
    public SuccessResult4(int componentCount, String contentFingerprint, List warnings) {
        this.componentCount = componentCount;
        this.warnings = warnings;
        this.contentFingerprint = contentFingerprint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult4)) {
            return false;
        }
        SuccessResult4 that = (SuccessResult4) other;
        if (this.componentCount != that.componentCount) {
            return false;
        }
        // Intrinsics.areEqual is null-tolerant, so two null warnings lists or two null
        // fingerprints count as equal.
        if (!Intrinsics.areEqual(this.warnings, that.warnings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentFingerprint, that.contentFingerprint)) {
            return false;
        }
        return true;
    }

    public final int getComponentCount() {
        return this.componentCount;
    }

    public final List getWarnings() {
        return this.warnings;
    }

    @Override
    public final int hashCode() {
        int componentCountHash = Integer.hashCode(this.componentCount) * 31;
        int warningsHash = HashCombiner.hashCombineList(this.warnings, componentCountHash, 31);
        String str = this.contentFingerprint;
        // Example: a count of 2 seeds the chain with 62, and a null fingerprint then adds 0.
        return warningsHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The printed name is Success, not the class name.
        StringBuilder sb = new StringBuilder("Success(componentCount=").append(this.componentCount).append(", warnings=").append(this.warnings).append(", contentFingerprint=");
        return CommonUtils.appendTwoAndGet(sb, this.contentFingerprint, ")");
    }
}
