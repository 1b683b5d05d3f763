/*
 * Pairs a list of captured files with a list of warnings as one value, compared, hashed and
 * printed by both lists.
 */
package unnamed;

import java.util.List;

public final class RecoveryMediaCapture {

    public final List files;

    public final List warnings;

    public RecoveryMediaCapture(List files, List warnings) {
        this.files = files;
        this.warnings = warnings;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RecoveryMediaCapture) {
                RecoveryMediaCapture other = (RecoveryMediaCapture) o;
                // Both lists use List.equals, so the same elements in a different order are
                // unequal; neither list may be null.
                if (files.equals(other.files) && warnings.equals(other.warnings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a files hash of 2 and a warnings hash of 3 give 2 * 31 + 3 = 65.
        int result = files.hashCode() * 31;
        return warnings.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RecoveryMediaCapture(files=" + files + ", warnings=" + warnings + ")";
    }
}
