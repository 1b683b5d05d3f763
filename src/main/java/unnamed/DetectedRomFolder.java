/*
 * Immutable value describing a ROM folder and its launch setup: its location (a URI plus directory
 * URIs and labels), the console and emulator command bound to it, launch routing and preference,
 * accepted extensions and candidate packages, a status string and whether valid ROMs were found.
 * copy builds a changed instance from an existing one under a bit mask. isLaunchable turns four of
 * the fields into one yes/no answer. equals, hashCode and toString cover all seventeen fields in
 * declaration order.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class DetectedRomFolder {
    public final String tabId;
    public final String label;
    /**
     * Null-checked in both the constructor and copy, so it is never null after construction.
     */
    public final Uri uri;
    public final List directoryUris;
    public final List directoryLabels;
    /**
     * Nullable; a null console makes isLaunchable return false and contributes 0 to hashCode.
     */
    public final SuspendState console;
    public final String emulatorName;
    public final String commandLabel;
    public final String command;
    public final RouteType routeType;
    public final EmulatorMode launchPreference;
    public final List extensions;
    /**
     * Nullable boxed id; copy always carries it over from the source instance.
     */
    public final Integer retroAchievementsId;
    public final List packages;
    public final String selectedPackage;
    public final String status;
    /**
     * One of the four conditions isLaunchable requires.
     */
    public final boolean hasValidRoms;

    /**
     * Only label, uri and routeType are null-checked here, each through getClass, which throws
     * NullPointerException on null. The checks run before any field is written.
     */
    public DetectedRomFolder(String str, String str2, Uri uri, List directoryUris, List directoryLabels, SuspendState suspendState, String str3, String str4, String str5, RouteType routeType, EmulatorMode emulatorMode, List list, Integer num, List packages, String str6, String str7, boolean z) {
        str2.getClass();
        uri.getClass();
        routeType.getClass();
        this.tabId = str;
        this.label = str2;
        this.uri = uri;
        this.directoryUris = directoryUris;
        this.directoryLabels = directoryLabels;
        this.console = suspendState;
        this.emulatorName = str3;
        this.commandLabel = str4;
        this.command = str5;
        this.routeType = routeType;
        this.launchPreference = emulatorMode;
        this.extensions = list;
        this.retroAchievementsId = num;
        this.packages = packages;
        this.selectedPackage = str6;
        this.status = str7;
        this.hasValidRoms = z;
    }

    /**
     * Each bit of i that is set keeps the source's value, and each clear bit takes the argument: 2
     * label, 4 uri, 8 directoryUris, 16 directoryLabels, 64 emulatorName, 128 commandLabel, 256
     * command, 512 routeType, 1024 launchPreference, 8192 packages, 16384 selectedPackage. For
     * example, i = 6 keeps label and uri and takes every other masked field from the arguments.
     * tabId, console, extensions and retroAchievementsId are always taken from the source whatever
     * i holds.
     */
    public static DetectedRomFolder copy(DetectedRomFolder detectedRomFolder, String str, Uri uri, List directoryUris, List directoryLabels, String str2, String str3, String str4, RouteType routeType, EmulatorMode emulatorMode, List list, String str5, String str6, boolean z, int i) {
        String str7 = detectedRomFolder.tabId;
        String label = (i & 2) != 0 ? detectedRomFolder.label : str;
        Uri uri2 = (i & 4) != 0 ? detectedRomFolder.uri : uri;
        List directoryUris2 = (i & 8) != 0 ? detectedRomFolder.directoryUris : directoryUris;
        List directoryLabels2 = (i & 16) != 0 ? detectedRomFolder.directoryLabels : directoryLabels;
        SuspendState console = detectedRomFolder.console;
        String emulatorName = (i & 64) != 0 ? detectedRomFolder.emulatorName : str2;
        String commandLabel = (i & 128) != 0 ? detectedRomFolder.commandLabel : str3;
        String command = (i & 256) != 0 ? detectedRomFolder.command : str4;
        RouteType routeType2 = (i & 512) != 0 ? detectedRomFolder.routeType : routeType;
        EmulatorMode launchPreference = (i & 1024) != 0 ? detectedRomFolder.launchPreference : emulatorMode;
        List extensions = detectedRomFolder.extensions;
        Integer retroAchievementsId = detectedRomFolder.retroAchievementsId;
        List packages = (i & 8192) != 0 ? detectedRomFolder.packages : list;
        String selectedPackage = (i & 16384) != 0 ? detectedRomFolder.selectedPackage : str5;
        // status and the hasValidRoms flag z have no mask bit and always come from the arguments.
        String status = str6;
        // These checks run on the values after masking, so a kept source value and a passed
        // argument are checked the same way.
        label.getClass();
        uri2.getClass();
        directoryLabels2.getClass();
        routeType2.getClass();
        launchPreference.getClass();
        packages.getClass();
        status.getClass();
        return new DetectedRomFolder(str7, label, uri2, directoryUris2, directoryLabels2, console, emulatorName, commandLabel, command, routeType2, launchPreference, extensions, retroAchievementsId, packages, selectedPackage, status, z);
    }

    /**
     * True only when console, emulatorName and command are all non-null and hasValidRoms is set.
     * For example, a folder with all three set but hasValidRoms false returns false. commandLabel,
     * packages and selectedPackage play no part.
     */
    public final boolean isLaunchable() {
        return (this.console == null || this.emulatorName == null || this.command == null || !this.hasValidRoms) ? false : true;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true. Otherwise every field must match: enums with ==, the
        // boolean with ==, lists through their equals, and nullable fields through
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof DetectedRomFolder) {
                DetectedRomFolder that = (DetectedRomFolder) other;
                if (this.tabId.equals(that.tabId)
                    && Intrinsics.areEqual(this.label, that.label)
                    && Intrinsics.areEqual(this.uri, that.uri)
                    && this.directoryUris.equals(that.directoryUris)
                    && this.directoryLabels.equals(that.directoryLabels)
                    && Intrinsics.areEqual(this.console, that.console)
                    && Intrinsics.areEqual(this.emulatorName, that.emulatorName)
                    && Intrinsics.areEqual(this.commandLabel, that.commandLabel)
                    && Intrinsics.areEqual(this.command, that.command)
                    && this.routeType == that.routeType
                    && this.launchPreference == that.launchPreference
                    && this.extensions.equals(that.extensions)
                    && Intrinsics.areEqual(this.retroAchievementsId, that.retroAchievementsId)
                    && this.packages.equals(that.packages)
                    && Intrinsics.areEqual(this.selectedPackage, that.selectedPackage)
                    && this.status.equals(that.status)
                    && this.hasValidRoms == that.hasValidRoms) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 at each step.
        // Null console, emulatorName, commandLabel, command, retroAchievementsId and
        // selectedPackage each add 0. hasValidRoms is added last without a further multiply.
        SuspendState suspendState = this.console;
        int i = 0;
        int i2 = HashUtil.hashCombineString(this.tabId.hashCode() * 31, 31, this.label);
        int i3 = (this.uri.hashCode() + i2) * 31;
        int i4 = HashUtil.hashCombineList(this.directoryUris, i3, 31);
        int i5 = HashUtil.hashCombineList(this.directoryLabels, i4, 31);
        int i6 = (i5 + (suspendState == null ? 0 : suspendState.hashCode())) * 31;
        String str = this.emulatorName;
        int i7 = (i6 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.commandLabel;
        int i8 = (i7 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.command;
        // Combines command, routeType, launchPreference and extensions in one expression, keeping
        // the same multiply-by-31 order as the separate steps around it.
        int hashCombineList = HashUtil.hashCombineList(this.extensions, (this.launchPreference.hashCode() + ((this.routeType.hashCode() + ((i8 + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31)) * 31, 31);
        Integer num = this.retroAchievementsId;
        int i9 = (hashCombineList + (num == null ? 0 : num.hashCode())) * 31;
        int hashCombineList2 = HashUtil.hashCombineList(this.packages, i9, 31);
        String str4 = this.selectedPackage;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return Boolean.hashCode(this.hasValidRoms) + HashUtil.hashCombineString((hashCombineList2 + i) * 31, 31, this.status);
    }

    @Override
    public final String toString() {
        // Produces "DetectedRomFolder(name=value, ...)" in field order. The HashUtil helpers each
        // append a value together with the label of the following field.
        StringBuilder sb = HashUtil.buildFields("DetectedRomFolder(tabId=", this.tabId, ", label=", this.label, ", uri=");
        sb.append(this.uri);
        sb.append(", directoryUris=");
        sb.append(this.directoryUris);
        sb.append(", directoryLabels=");
        sb.append(this.directoryLabels);
        sb.append(", console=");
        sb.append(this.console);
        sb.append(", emulatorName=");
        HashUtil.appendFields(sb, this.emulatorName, ", commandLabel=", this.commandLabel, ", command=");
        sb.append(this.command);
        sb.append(", routeType=");
        sb.append(this.routeType);
        sb.append(", launchPreference=");
        sb.append(this.launchPreference);
        sb.append(", extensions=");
        sb.append(this.extensions);
        sb.append(", retroAchievementsId=");
        sb.append(this.retroAchievementsId);
        sb.append(", packages=");
        sb.append(this.packages);
        sb.append(", selectedPackage=");
        HashUtil.appendFields(sb, this.selectedPackage, ", status=", this.status, ", hasValidRoms=");
        return StringFormat.appendBooleanClose(sb, this.hasValidRoms, ")");
    }
}
