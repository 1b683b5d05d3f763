/*
 * Value that pairs a console category with an optional selected ROM and bases equality and hashing
 * on both. The console is compared and hashed by direct call, so it must be non-null; a null
 * selectedRom equals only another null one and hashes as 0.
 */
package unnamed;

public final class RomBrowserMenu extends DispatcherHelper {
    public final Category console;
    public final RomItem selectedRom;

    public RomBrowserMenu(Category category, RomItem romItem) {
        this.console = category;
        this.selectedRom = romItem;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RomBrowserMenu)) {
                return false;
            }
            RomBrowserMenu romBrowserMenu = (RomBrowserMenu) obj;
            if (!this.console.equals(romBrowserMenu.console) || !ObjectEquality.areEqual(this.selectedRom, romBrowserMenu.selectedRom)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: a console hash of 5 and no ROM give 31 * 5 = 155.
        int hashCode = this.console.hashCode() * 31;
        RomItem romItem = this.selectedRom;
        return hashCode + (romItem == null ? 0 : romItem.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RomBrowserMenu(console=" + this.console + ", selectedRom=" + this.selectedRom + ")";
    }
}
