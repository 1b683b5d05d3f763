/*
 * Immutable value type pairing a platform key with an alias list and a kinds int, and the kinds
 * int is also what IndexProvider.getIndex reports. equals and hashCode cover all three fields, and
 * toString renders kinds through PlatformKinds.
 */
package unnamed;

import java.util.List;

public final class Platform implements IndexProvider {
    public final String platformKey;
    public final List aliases;
    public final int kinds;

    public Platform(int i, String platformKey, List aliases) {
        // getClass() serves as a null check, so a null platformKey throws NullPointerException
        // before any field is set.
        platformKey.getClass();
        this.platformKey = platformKey;
        this.aliases = aliases;
        this.kinds = i;
    }

    public Platform(String platformKey, List aliases) {
        this(PlatformKinds.defaultKinds, platformKey, aliases);
    }

    @Override // unnamed.IndexProvider
    public final int getIndex() {
        return this.kinds;
    }

    public final List getAliases() {
        return this.aliases;
    }

    public final String getPlatformKey() {
        return this.platformKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Platform)) {
            return false;
        }
        Platform platform = (Platform) other;
        if (!Intrinsics.areEqual(this.platformKey, platform.platformKey) || !Intrinsics.areEqual(this.aliases, platform.aliases)) {
            return false;
        }
        return this.kinds == platform.kinds;
    }

    @Override
    public final int hashCode() {
        // The key hash times 31 is folded with aliases through HashCodes.combine and then the
        // kinds hash is added, covering the same fields equals compares.
        int i = this.platformKey.hashCode() * 31;
        int combined = HashCodes.combine(this.aliases, i, 31);
        return Integer.hashCode(this.kinds) + combined;
    }

    @Override
    public final String toString() {
        // kinds is shown as text from PlatformKinds rather than as a raw number.
        String kindsText = PlatformKinds.toKindString(this.kinds);
        StringBuilder builder = new StringBuilder("Platform(platformKey=").append(this.platformKey).append(", aliases=").append(this.aliases).append(", kinds=");
        return CommonUtils.appendTwoAndGet(builder, kindsText, ")");
    }
}
