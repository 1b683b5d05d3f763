/*
 * Immutable value bundling a list of patches with three int counters, exposed through getters. Its
 * value-based equals, hashCode and toString make two instances with equal contents compare and
 * hash alike.
 */
package unnamed;

import java.util.List;

public final class LegacyRomScraperMetadataExtraction {

    public final List getPatches() {
        return this.patches;
    }

    public final int getSkippedUnsafeLegacyChars() {
        return this.skippedUnsafeLegacyChars;
    }

    public final int getLegacyPatchCount() {
        return this.legacyPatchCount;
    }

    public final int getSkippedOversizeSplitEntries() {
        return this.skippedOversizeSplitEntries;
    }

    /**
     * Two instances are equal when their lists are equal by List.equals (the same elements in the
     * same order) and all three counters match; any other class, including null, gives false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LegacyRomScraperMetadataExtraction)) {
            return false;
        }
        LegacyRomScraperMetadataExtraction o = (LegacyRomScraperMetadataExtraction) other;
        // patches must be non-null, since equals and hashCode call its methods without a check.
        return this.patches.equals(o.patches)
                && this.skippedUnsafeLegacyChars == o.skippedUnsafeLegacyChars
                && this.legacyPatchCount == o.legacyPatchCount
                && this.skippedOversizeSplitEntries == o.skippedOversizeSplitEntries;
    }

    /**
     * Starts from the list hash times 31 and folds in the counters in field order, so instances
     * that are equal under equals hash alike.
     */
    public final int hashCode() {
        int result = this.patches.hashCode() * 31;
        result = StringUtils.hashCombine(this.skippedUnsafeLegacyChars, result, 31);
        result = StringUtils.hashCombine(this.legacyPatchCount, result, 31);
        return result + Integer.hashCode(this.skippedOversizeSplitEntries);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LegacyRomScraperMetadataExtraction(patches=");
        sb.append(this.patches);
        sb.append(", skippedUnsafeLegacyChars=");
        sb.append(this.skippedUnsafeLegacyChars);
        sb.append(", legacyPatchCount=");
        // The last two counters and the closing parenthesis are appended by appendIntPairs, whose
        // return value becomes the result.
        return StringBuilderUtils.appendIntPairs(this.legacyPatchCount, this.skippedOversizeSplitEntries, ", skippedOversizeSplitEntries=", ")", sb);
    }

    public final List patches;
    public final int skippedUnsafeLegacyChars;
    public final int legacyPatchCount;
    public final int skippedOversizeSplitEntries;

    public LegacyRomScraperMetadataExtraction(List patches, int skippedUnsafeLegacyChars, int legacyPatchCount, int skippedOversizeSplitEntries) {
        this.patches = patches;
        this.skippedUnsafeLegacyChars = skippedUnsafeLegacyChars;
        this.legacyPatchCount = legacyPatchCount;
        this.skippedOversizeSplitEntries = skippedOversizeSplitEntries;
    }
}
