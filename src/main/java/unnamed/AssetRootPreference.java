/*
 * Immutable value describing where asset roots live: a location, a media mode, and an optional
 * custom tree URI and path. equals, hashCode and toString cover all four fields, and copyWith
 * builds a changed copy from a flag mask.
 */
package unnamed;

public final class AssetRootPreference {
    public final StorageLocation2 location;
    public final MediaMode mode;
    public final String customTreeUri;
    public final String customPath;

    /**
     * Bit 1 of i selects the default location Internal and ignores storageLocation: i = 1 gives
     * Internal, while i = 0 keeps the argument. The mode is always DefaultPackageMedia and both
     * custom strings are null.
     */
    public AssetRootPreference(StorageLocation2 storageLocation, int i) {
        this((i & 1) != 0 ? StorageLocation2.Internal : storageLocation, MediaMode.DefaultPackageMedia, null, null);
    }

    public AssetRootPreference(StorageLocation2 location, MediaMode mode, String customTreeUri, String customPath) {
        location.getClass();
        mode.getClass();
        this.location = location;
        this.mode = mode;
        this.customTreeUri = customTreeUri;
        this.customPath = customPath;
    }

    /**
     * Each set bit in flags takes that field from preference instead of from the argument: 1 is
     * location, 2 is mode, 4 is customTreeUri and 8 is customPath. For example, flags = 12 copies
     * the URI and path from preference and uses the given location and mode.
     */
    public static AssetRootPreference copyWith(AssetRootPreference preference, StorageLocation2 location, MediaMode mode, String customTreeUri, String customPath, int flags) {
        if ((flags & 1) != 0) {
            location = preference.location;
        }
        if ((flags & 2) != 0) {
            mode = preference.mode;
        }
        if ((flags & 4) != 0) {
            customTreeUri = preference.customTreeUri;
        }
        if ((flags & 8) != 0) {
            customPath = preference.customPath;
        }
        preference.getClass();
        location.getClass();
        mode.getClass();
        return new AssetRootPreference(location, mode, customTreeUri, customPath);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetRootPreference)) {
            return false;
        }
        AssetRootPreference assetRootPreference = (AssetRootPreference) other;
        if (this.location != assetRootPreference.location) {
            return false;
        }
        if (this.mode != assetRootPreference.mode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customTreeUri, assetRootPreference.customTreeUri)) {
            return false;
        }
        return Intrinsics.areEqual(this.customPath, assetRootPreference.customPath);
    }

    public final int hashCode() {
        // Combines the same four fields that equals compares with a multiplier of 31; a null
        // string contributes 0.
        int hashCode = (this.mode.hashCode() + (this.location.hashCode() * 31)) * 31;
        String str = this.customTreeUri;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.customPath;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AssetRootPreference(location=");
        sb.append(this.location);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", customTreeUri=");
        String str = this.customTreeUri;
        String str2 = this.customPath;
        return StringUtils.finish(sb, str, ", customPath=", str2, ")");
    }
}
