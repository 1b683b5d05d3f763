/*
 * Bundles three owner objects into one immutable value with equality, hashing and a readable
 * string form built from the same three fields.
 */
package unnamed;

public final class HomeDialogContextOwnerAssembly {
    public final DialogOwner quickAccessContextItemsOwner;
    public final ItemHolder appCategoryContextItemsOwner;
    public final RetroAchievementsOwner retroAchievementsContextItemsOwner;

    public HomeDialogContextOwnerAssembly(DialogOwner quickAccessContextItemsOwner, ItemHolder appCategoryContextItemsOwner, RetroAchievementsOwner retroAchievementsContextItemsOwner) {
        this.quickAccessContextItemsOwner = quickAccessContextItemsOwner;
        this.appCategoryContextItemsOwner = appCategoryContextItemsOwner;
        this.retroAchievementsContextItemsOwner = retroAchievementsContextItemsOwner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeDialogContextOwnerAssembly)) {
            return false;
        }
        HomeDialogContextOwnerAssembly homeDialogContextOwnerAssembly = (HomeDialogContextOwnerAssembly) obj;
        // Each field is compared by reference, so two assemblies are equal only when they hold the
        // very same three owner instances, not merely equal ones.
        if (this.quickAccessContextItemsOwner == homeDialogContextOwnerAssembly.quickAccessContextItemsOwner && this.appCategoryContextItemsOwner == homeDialogContextOwnerAssembly.appCategoryContextItemsOwner && this.retroAchievementsContextItemsOwner == homeDialogContextOwnerAssembly.retroAchievementsContextItemsOwner) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the owners' own hash codes with multiplier 31; hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026. Every owner must be non-null here, since each one's hashCode is
        // called.
        return (((this.quickAccessContextItemsOwner.hashCode() * 31) + this.appCategoryContextItemsOwner.hashCode()) * 31) + this.retroAchievementsContextItemsOwner.hashCode();
    }

    @Override
    public String toString() {
        // Lists the three owners in declaration order, each rendered through its own toString.
        return "HomeDialogContextOwnerAssembly(quickAccessContextItemsOwner=" + this.quickAccessContextItemsOwner + ", appCategoryContextItemsOwner=" + this.appCategoryContextItemsOwner + ", retroAchievementsContextItemsOwner=" + this.retroAchievementsContextItemsOwner + ")";
    }
}
