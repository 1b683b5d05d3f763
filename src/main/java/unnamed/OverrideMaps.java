/*
 * Value holder for two maps, compared and hashed by their contents. Both maps must be non-null,
 * because equals, hashCode and toString call them directly.
 */
package unnamed;

import java.util.Map;

public final class OverrideMaps {

    public final Map consoleOverrides;
    public final Map romOverrides;

    public OverrideMaps(Map consoleOverrides, Map romOverrides) {
        this.consoleOverrides = consoleOverrides;
        this.romOverrides = romOverrides;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverrideMaps)) {
            return false;
        }
        OverrideMaps overrideMaps = (OverrideMaps) obj;
        if (this.consoleOverrides.equals(overrideMaps.consoleOverrides) && this.romOverrides.equals(overrideMaps.romOverrides)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // hash = console * 31 + rom; e.g. hashes 1 and 2 give 33, while swapped they give 63, so
        // the two roles stay distinct.
        return this.romOverrides.hashCode() + (this.consoleOverrides.hashCode() * 31);
    }

    public final String toString() {
        return "OverrideMaps(consoleOverrides=" + this.consoleOverrides + ", romOverrides=" + this.romOverrides + ")";
    }

}
