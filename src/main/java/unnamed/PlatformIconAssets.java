/*
 * Value holder for an optional icon File and a list of candidates, with equality, hashing and
 * string form based on both fields. iconFile may be null, and each method handles that case.
 * iconCandidates is used directly, so a null list throws NullPointerException in equals, hashCode
 * and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class PlatformIconAssets {
    public final File iconFile;
    public final List iconCandidates;

    /**
     * Two instances are equal when their files are equal or both null, and their candidate lists
     * are equal element by element.
     */
    public final boolean equals(Object other) {
        boolean result;

        if (this == other) {
            result = true;
        } else if (!(other instanceof PlatformIconAssets)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.iconFile, ((PlatformIconAssets) other).iconFile)) {
            result = false;
        } else if (!this.iconCandidates.equals(((PlatformIconAssets) other).iconCandidates)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public final int hashCode() {
        File icon = this.iconFile;

        int iconHash;
        if (icon == null) {
            iconHash = 0;
        } else {
            iconHash = icon.hashCode();
        }

        // The result is fileHash * 31 + listHash. A null file gives 0, so for a null file the
        // result is just the candidate list's hash.
        int result = iconHash * 31;
        return result + iconCandidates.hashCode();
    }

    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("PlatformIconAssets(iconFile=");
        result.append(this.iconFile);
        result.append(", iconCandidates=");
        result.append(this.iconCandidates);
        result.append(")");

        return result.toString();
    }

    public PlatformIconAssets(File iconFile, List iconCandidates) {
        this.iconFile = iconFile;
        this.iconCandidates = iconCandidates;
    }
}
