/*
 * Immutable record of an app's icon path, which may be null, whether an icon exists, and when it
 * was last checked, with equality and hashing over all three fields.
 */
package unnamed;

public final class AppAssetIndexEntry {
    public final String iconPath;
    public final boolean hasIcon;
    public final long lastChecked;

    public AppAssetIndexEntry(long j, String str, boolean z) {
        this.iconPath = str;
        this.hasIcon = z;
        this.lastChecked = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppAssetIndexEntry)) {
            return false;
        }
        AppAssetIndexEntry appAssetIndexEntry = (AppAssetIndexEntry) obj;
        return ObjectEquality.equal(this.iconPath, appAssetIndexEntry.iconPath) && this.hasIcon == appAssetIndexEntry.hasIcon && this.lastChecked == appAssetIndexEntry.lastChecked;
    }

    @Override
    public final int hashCode() {
        String str = this.iconPath;
        // A null iconPath counts as 0 here; that value times 31 goes with hasIcon into the helper,
        // and the hash of lastChecked is added last.
        return Long.hashCode(this.lastChecked) + HashUtil.hashBoolean((str == null ? 0 : str.hashCode()) * 31, 31, this.hasIcon);
    }

    @Override
    public final String toString() {
        return "AppAssetIndexEntry(iconPath=" + this.iconPath + ", hasIcon=" + this.hasIcon + ", lastChecked=" + this.lastChecked + ")";
    }
}
