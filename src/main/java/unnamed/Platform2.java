/*
 * Record with final fields that describes one platform: its id, file extensions, emulator and
 * launch-command settings, content directories, route type, default launch preference, an
 * achievements id, packages, initial path, content source and a remote id. A constructor that
 * takes a bit mask fills in defaults for omitted arguments. The static copy builds a new instance
 * that keeps selected fields from an existing one. equals, hashCode and toString each walk all
 * fifteen fields in declaration order. The full constructor rejects null for eight fields, so only
 * the other seven may be null.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Platform2 implements ActiveFilter {
    /**
     * Required. The mask constructor never replaces it with a default, because none of its checks
     * tests bit 1.
     */
    public final String platformId;
    public final List extensions;
    public final String emulatorName;
    public final String commandLabel;
    public final String command;
    public final String customLaunchCommand;
    public final String directoryUri;
    public final List directoryUris;
    public final RouteType routeType;
    public final EmulatorMode defaultLaunchPreference;
    /**
     * Nullable boxed id. equals accepts null here, and hashCode counts a null as 0.
     */
    public final Integer retroAchievementsId;
    public final List packages;
    public final List initialPath;
    /**
     * Required enum. The mask constructor defaults it to StorageLocation.Local, and copy always
     * carries it over unchanged.
     */
    public final StorageLocation contentSource;
    public final String remotePlatformId;

    /**
     * Each set bit of i replaces the matching argument with a default: lists become
     * EmptyLists.EMPTY, nullable fields become null, routeType becomes RouteType.URI,
     * defaultLaunchPreference becomes EmulatorMode.Ask and contentSource becomes
     * StorageLocation.Local. The bits run from 2 for extensions up to 16384 for remotePlatformId.
     * For example, i = 2 | 256 = 258 keeps every given argument except extensions and routeType,
     * which become EMPTY and URI. An argument whose bit is set is ignored, so a caller may pass
     * null for it.
     */
    public Platform2(String platformId, List extensions, String emulatorName, String commandLabel, String command, String customLaunchCommand, String directoryUri, List directoryUris, RouteType routeType, EmulatorMode defaultLaunchPreference, Integer retroAchievementsId, List packages, List initialPath, StorageLocation contentSource, String remotePlatformId, int i) {
        this(platformId, (i & 2) != 0 ? EmptyLists.EMPTY : extensions, (i & 4) != 0 ? null : emulatorName, (i & 8) != 0 ? null : commandLabel, (i & 16) != 0 ? null : command, (i & 32) != 0 ? null : customLaunchCommand, (i & 64) != 0 ? null : directoryUri, (i & 128) != 0 ? EmptyLists.EMPTY : directoryUris, (i & 256) != 0 ? RouteType.URI : routeType, (i & 512) != 0 ? EmulatorMode.Ask : defaultLaunchPreference, (i & 1024) != 0 ? null : retroAchievementsId, (i & 2048) != 0 ? EmptyLists.EMPTY : packages, (i & 4096) != 0 ? EmptyLists.EMPTY : initialPath, (i & 8192) != 0 ? StorageLocation.Local : contentSource, (i & 16384) != 0 ? null : remotePlatformId);
    }

    /**
     * A set bit in i keeps that field from platform2, and a clear bit uses the passed argument
     * instead; bits 1 to 2048 cover platformId through packages. initialPath, contentSource and
     * remotePlatformId have no argument and are always taken from platform2. For example, i = 4091
     * (4095 with bit 4 cleared) gives a copy that differs only in taking emulatorName from str2.
     * Arguments for required fields still go through the full constructor's null checks.
     */
    public static Platform2 copy(Platform2 platform2, String str, List list, String str2, String str3, String str4, String str5, String str6, List list2, RouteType routeType, EmulatorMode emulatorMode, Integer num, List list3, int i) {
        return new Platform2((i & 1) != 0 ? platform2.platformId : str, (i & 2) != 0 ? platform2.extensions : list, (i & 4) != 0 ? platform2.emulatorName : str2, (i & 8) != 0 ? platform2.commandLabel : str3, (i & 16) != 0 ? platform2.command : str4, (i & 32) != 0 ? platform2.customLaunchCommand : str5, (i & 64) != 0 ? platform2.directoryUri : str6, (i & 128) != 0 ? platform2.directoryUris : list2, (i & 256) != 0 ? platform2.routeType : routeType, (i & 512) != 0 ? platform2.defaultLaunchPreference : emulatorMode, (i & 1024) != 0 ? platform2.retroAchievementsId : num, (i & 2048) != 0 ? platform2.packages : list3, platform2.initialPath, platform2.contentSource, platform2.remotePlatformId);
    }

    public final StorageLocation getContentSource() {
        return this.contentSource;
    }

    public final String getDirectoryUri() {
        return this.directoryUri;
    }

    public final List getDirectoryUris() {
        return this.directoryUris;
    }

    public final String getEmulatorName() {
        return this.emulatorName;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. The three
     * enum fields are compared by reference, and every other field goes through
     * ObjectEquality.equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Platform2)) {
            return false;
        }
        Platform2 platform = (Platform2) o;
        if (!ObjectEquality.equal(this.platformId, platform.platformId)) {
            return false;
        }
        if (!ObjectEquality.equal(this.extensions, platform.extensions)) {
            return false;
        }
        if (!ObjectEquality.equal(this.emulatorName, platform.emulatorName)) {
            return false;
        }
        if (!ObjectEquality.equal(this.commandLabel, platform.commandLabel)) {
            return false;
        }
        if (!ObjectEquality.equal(this.command, platform.command)) {
            return false;
        }
        if (!ObjectEquality.equal(this.customLaunchCommand, platform.customLaunchCommand)) {
            return false;
        }
        if (!ObjectEquality.equal(this.directoryUri, platform.directoryUri)) {
            return false;
        }
        if (!ObjectEquality.equal(this.directoryUris, platform.directoryUris)) {
            return false;
        }
        if (this.routeType != platform.routeType) {
            return false;
        }
        if (this.defaultLaunchPreference != platform.defaultLaunchPreference) {
            return false;
        }
        if (!ObjectEquality.equal(this.retroAchievementsId, platform.retroAchievementsId)) {
            return false;
        }
        if (!ObjectEquality.equal(this.packages, platform.packages)) {
            return false;
        }
        if (!ObjectEquality.equal(this.initialPath, platform.initialPath)) {
            return false;
        }
        if (this.contentSource != platform.contentSource) {
            return false;
        }
        return ObjectEquality.equal(this.remotePlatformId, platform.remotePlatformId);
    }

    public final List getExtensions() {
        return this.extensions;
    }

    public final List getInitialPath() {
        return this.initialPath;
    }

    public final List getPackages() {
        return this.packages;
    }

    /**
     * Builds a base-31 hash in declaration order: each step adds one field's hash, using 0 for a
     * null optional field, then multiplies by 31. The four list fields are folded in through
     * HashUtil.hashCombineList, which gets the running value and 31. platformId.hashCode() is
     * called without a null check because the constructor has already rejected null. The last
     * field, remotePlatformId, is added without a trailing multiply.
     */
    @Override
    public final int hashCode() {
        int m = HashUtil.hashCombineList(this.extensions, this.platformId.hashCode() * 31, 31);
        String str = this.emulatorName;
        int hashCode = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.commandLabel;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.command;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.customLaunchCommand;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.directoryUri;
        int m7 = HashUtil.hashCombineList(this.directoryUris, (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31, 31);
        int hashCode5 = (this.routeType.hashCode() + m7) * 31;
        int hashCode6 = (this.defaultLaunchPreference.hashCode() + hashCode5) * 31;
        Integer num = this.retroAchievementsId;
        int hashCode7 = (hashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        int m2 = HashUtil.hashCombineList(this.packages, hashCode7, 31);
        int m3 = HashUtil.hashCombineList(this.initialPath, m2, 31);
        int hashCode8 = (this.contentSource.hashCode() + m3) * 31;
        String str6 = this.remotePlatformId;
        return hashCode8 + (str6 == null ? 0 : str6.hashCode());
    }

    public final String getPlatformId() {
        return this.platformId;
    }

    public final String getRemotePlatformId() {
        return this.remotePlatformId;
    }

    public final Integer getRetroAchievementsId() {
        return this.retroAchievementsId;
    }

    /**
     * The output starts with the label Platform( rather than the class name. Each helper call
     * receives the next field values together with their labels, in declaration order, and
     * StringBuilderSupport.colorType receives remotePlatformId along with the closing parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Platform(platformId=");
        builder.append(this.platformId);
        builder.append(", extensions=");
        builder.append(this.extensions);
        builder.append(", emulatorName=");
        HashUtil.deviceId(builder, this.emulatorName, ", commandLabel=", this.commandLabel, ", command=");
        HashUtil.deviceId(builder, this.command, ", customLaunchCommand=", this.customLaunchCommand, ", directoryUri=");
        StringBuilderUtils.deviceId(builder, this.directoryUri, ", directoryUris=", this.directoryUris, ", routeType=");
        builder.append(this.routeType);
        builder.append(", defaultLaunchPreference=");
        builder.append(this.defaultLaunchPreference);
        builder.append(", retroAchievementsId=");
        builder.append(this.retroAchievementsId);
        builder.append(", packages=");
        builder.append(this.packages);
        builder.append(", initialPath=");
        builder.append(this.initialPath);
        builder.append(", contentSource=");
        builder.append(this.contentSource);
        builder.append(", remotePlatformId=");
        return StringBuilderSupport.colorType(builder, this.remotePlatformId, ")");
    }

    /**
     * Intrinsics.checkNotNullParameter throws, before any field is set, if platformId, extensions,
     * directoryUris, routeType, defaultLaunchPreference, packages, initialPath or contentSource is
     * null. Lists are stored as passed.
     */
    public Platform2(String platformId, List extensions, String emulatorName, String commandLabel, String command, String customLaunchCommand, String directoryUri, List directoryUris, RouteType routeType, EmulatorMode defaultLaunchPreference, Integer retroAchievementsId, List packages, List initialPath, StorageLocation contentSource, String remotePlatformId) {
        Intrinsics.checkNotNullParameter(platformId, "platformId");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        Intrinsics.checkNotNullParameter(directoryUris, "directoryUris");
        Intrinsics.checkNotNullParameter(routeType, "routeType");
        Intrinsics.checkNotNullParameter(defaultLaunchPreference, "defaultLaunchPreference");
        Intrinsics.checkNotNullParameter(packages, "packages");
        Intrinsics.checkNotNullParameter(initialPath, "initialPath");
        Intrinsics.checkNotNullParameter(contentSource, "contentSource");
        this.platformId = platformId;
        this.extensions = extensions;
        this.emulatorName = emulatorName;
        this.commandLabel = commandLabel;
        this.command = command;
        this.customLaunchCommand = customLaunchCommand;
        this.directoryUri = directoryUri;
        this.directoryUris = directoryUris;
        this.routeType = routeType;
        this.defaultLaunchPreference = defaultLaunchPreference;
        this.retroAchievementsId = retroAchievementsId;
        this.packages = packages;
        this.initialPath = initialPath;
        this.contentSource = contentSource;
        this.remotePlatformId = remotePlatformId;
    }
}
