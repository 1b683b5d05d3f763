/*
 * Snapshot of the connected displays and which of them serve as primary, secondary, browser and
 * detail displays, with some display ids reserved as exclusive. The constructor works out two
 * flags once: whether any exclusive ids exist, and isValid from the display assignments.
 * getAvailableDisplays filters the display list by the exclusive ids and is also called during
 * construction. equals, hashCode and toString cover the six constructor inputs but not the two
 * derived flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DualDisplayState {
    public final List displays;
    public final DisplayDescriptor primaryDisplay;
    public final DisplayDescriptor secondaryDisplay;
    /**
     * Ids in this set are left out of getAvailableDisplays and disqualify the primary or secondary
     * display.
     */
    public final Set exclusiveDisplayIds;
    public final Integer browserDisplayId;
    public final Integer detailDisplayId;
    public final boolean exclusiveDisplaysPresent;
    /**
     * True only if the detail check passes and both primary and secondary are non-null and not
     * exclusive.
     */
    public final boolean isValid;

    public DualDisplayState(List displays, DisplayDescriptor primaryDisplay, DisplayDescriptor secondaryDisplay, Set exclusiveDisplayIds, Integer browserDisplayId, Integer detailDisplayId) {
        // Both collections are null-checked up front. getClass throws NullPointerException on
        // null.
        displays.getClass();
        exclusiveDisplayIds.getClass();
        this.displays = displays;
        this.primaryDisplay = primaryDisplay;
        this.secondaryDisplay = secondaryDisplay;
        this.exclusiveDisplayIds = exclusiveDisplayIds;
        this.browserDisplayId = browserDisplayId;
        this.detailDisplayId = detailDisplayId;
        boolean empty = ((Collection) exclusiveDisplayIds).isEmpty();
        boolean valid = true;
        this.exclusiveDisplaysPresent = !empty;
        // The detail check runs only when detailDisplayId is set and differs from
        // browserDisplayId. If no available display has that id, control falls through to the
        // primary/secondary check.
        detailCheck: {
            if (detailDisplayId != null) {
                int detailId = detailDisplayId.intValue();
                if (browserDisplayId == null || detailId != browserDisplayId.intValue()) {
                    // This call reads displays and exclusiveDisplayIds, so their assignments above
                    // must come first.
                    ArrayList available = this.getAvailableDisplays();
                    if (!available.isEmpty()) {
                        Iterator iterator = available.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break detailCheck;
                            }
                        } while (((DisplayDescriptor) iterator.next()).id != detailId);
                        // the separate detail display is among the available displays
                        valid = false;
                        this.isValid = valid;
                        return;
                    }
                }
            }
        }
        DisplayDescriptor primary = this.primaryDisplay;
        // For example, primary id 2 with exclusive ids {2} counts as absent, and the state is
        // invalid.
        if ((primary == null || this.exclusiveDisplayIds.contains(Integer.valueOf(primary.id)) ? null : primary) != null) {
            DisplayDescriptor secondary = this.secondaryDisplay;
            // The secondary display must likewise be non-null and not exclusive.
            if ((secondary != null && !this.exclusiveDisplayIds.contains(Integer.valueOf(secondary.id)) ? secondary : null) == null) {
                valid = false;
            }
        } else {
            valid = false;
        }
        this.isValid = valid;
    }

    /**
     * Mask bits 1, 2 and 4 replace displays with the empty list and primary or secondary with
     * null. The exclusive set is empty and the browser and detail ids are null. With mask 6,
     * primary is null, so isValid ends up false.
     */
    public DualDisplayState(List displays, DisplayDescriptor primaryDisplay, DisplayDescriptor secondaryDisplay, int mask) {
        this((mask & 1) != 0 ? EmptyList.INSTANCE : displays, (mask & 2) != 0 ? null : primaryDisplay, (mask & 4) != 0 ? null : secondaryDisplay, EmptySet.INSTANCE, null, null);
    }

    /**
     * Keeps the original order and builds a new list on every call.
     */
    public final ArrayList getAvailableDisplays() {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = this.displays.iterator();
        while (iterator.hasNext()) {
            Object display = iterator.next();
            Integer id = ((DisplayDescriptor) display).id;
            if (!this.exclusiveDisplayIds.contains(id)) {
                arrayList.add(display);
            }
        }
        return arrayList;
    }

    public final Integer getBrowserDisplayId() {
        return this.browserDisplayId;
    }

    public final Integer getDetailDisplayId() {
        return this.detailDisplayId;
    }

    public final List getDisplays() {
        return this.displays;
    }

    public final Set getExclusiveDisplayIds() {
        return this.exclusiveDisplayIds;
    }

    public final DisplayDescriptor getPrimaryDisplay() {
        return this.primaryDisplay;
    }

    public final DisplayDescriptor getSecondaryDisplay() {
        return this.secondaryDisplay;
    }

    public final boolean hasExclusiveDisplays() {
        return this.exclusiveDisplaysPresent;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DualDisplayState)) {
            return false;
        }
        DualDisplayState other = (DualDisplayState) object;
        if (!Intrinsics.areEqual((Object) this.displays, (Object) other.displays)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.primaryDisplay, (Object) other.primaryDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.secondaryDisplay, (Object) other.secondaryDisplay)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.exclusiveDisplayIds, (Object) other.exclusiveDisplayIds)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.browserDisplayId, (Object) other.browserDisplayId)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.detailDisplayId, (Object) other.detailDisplayId);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the same order equals compares them. Each step multiplies by 31
        // and adds 0 for a null field.
        int hash = this.displays.hashCode() * 31;
        DisplayDescriptor primary = this.primaryDisplay;
        int hash1 = (hash + (primary == null ? 0 : primary.hashCode())) * 31;
        DisplayDescriptor secondary = this.secondaryDisplay;
        int combined = CommonUtils.hashCombineSet((hash1 + (secondary == null ? 0 : secondary.hashCode())) * 31, 31, this.exclusiveDisplayIds);
        Integer browser = this.browserDisplayId;
        int hash2 = (combined + (browser == null ? 0 : browser.hashCode())) * 31;
        Integer detail = this.detailDisplayId;
        return hash2 + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DualDisplayState(displays=" + this.displays + ", primaryDisplay=" + this.primaryDisplay + ", secondaryDisplay=" + this.secondaryDisplay + ", exclusiveDisplayIds=" + this.exclusiveDisplayIds + ", browserDisplayId=" + this.browserDisplayId + ", detailDisplayId=" + this.detailDisplayId + ")";
    }
}
