/*
 * Stores 21 final settings for one ROM; by their names, they cover launching and the display of
 * artwork, hero image, title section, trophy icon and name. Most settings are nullable reference
 * or boxed values, and the no-argument constructor fills in three defaults and leaves the rest
 * null. copy builds a changed instance by taking each field either from an existing instance or
 * from a new argument, as chosen by a bitmask. equals, hashCode and toString each cover all 21
 * fields in constructor order.
 */
package unnamed;

/**
 * Per-ROM preferences for launching a game and for presenting its artwork and title.
 */
public final class RomPreferences {
    /**
     * Defaults to Ask. hashCode calls its hashCode without a null check, so a null here makes
     * hashCode throw NullPointerException.
     */
    public final EmulatorMode launchPreference;
    /**
     * The only primitive field, so it can never be null; it defaults to true.
     */
    public final boolean useConsoleLaunchPreference;
    /**
     * Declared before linkedAppPackage but passed sixth to the constructor, after commandLabel.
     * Callers and copy must follow the constructor's order, not this declaration order.
     */
    public final String command;
    public final String linkedAppPackage;
    /**
     * Like launchPreference, it is hashed without a null check; it defaults to None.
     */
    public final LinkedAppBehavior linkedAppBehavior;
    public final String commandLabel;
    public final String emulatorPackage;
    /**
     * Boxed, so null is a third value beside true and false; the no-argument constructor leaves it
     * null.
     */
    public final Boolean preferZoomedRomArtwork;
    public final Boolean preferNativeRomIconSize;
    public final String nativeRomIconAspectRatioPresetId;
    public final ArtworkAlignment artworkAlignment;
    /**
     * Anchors and scales are boxed Floats that may be null; equals compares them with
     * ObjectEquality.areEqual rather than ==.
     */
    public final Float artworkAnchorX;
    public final Float artworkAnchorY;
    public final Float artworkScale;
    public final Float heroAnchorX;
    public final Float heroAnchorY;
    public final Float heroScale;
    public final TitleSectionMode titleSectionMode;
    /**
     * hashCode null-checks this field and every other enum field apart from launchPreference and
     * linkedAppBehavior.
     */
    public final Corner trophyIconCorner;
    public final Float trophyIconAlpha;
    public final String customName;

    /**
     * Stores each argument as given, with no checks. The parameter order matches copy and toString
     * but differs from the field declarations around command.
     */
    public RomPreferences(
            EmulatorMode launchPreference,
            boolean useConsoleLaunchPreference,
            String linkedAppPackage,
            LinkedAppBehavior linkedAppBehavior,
            String commandLabel,
            String command,
            String emulatorPackage,
            Boolean preferZoomedRomArtwork,
            Boolean preferNativeRomIconSize,
            String nativeRomIconAspectRatioPresetId,
            ArtworkAlignment artworkAlignment,
            Float artworkAnchorX,
            Float artworkAnchorY,
            Float artworkScale,
            Float heroAnchorX,
            Float heroAnchorY,
            Float heroScale,
            TitleSectionMode titleSectionMode,
            Corner trophyIconCorner,
            Float trophyIconAlpha,
            String customName
    ) {
        this.launchPreference = launchPreference;
        this.useConsoleLaunchPreference = useConsoleLaunchPreference;
        this.linkedAppPackage = linkedAppPackage;
        this.linkedAppBehavior = linkedAppBehavior;
        this.commandLabel = commandLabel;
        this.command = command;
        this.emulatorPackage = emulatorPackage;
        this.preferZoomedRomArtwork = preferZoomedRomArtwork;
        this.preferNativeRomIconSize = preferNativeRomIconSize;
        this.nativeRomIconAspectRatioPresetId = nativeRomIconAspectRatioPresetId;
        this.artworkAlignment = artworkAlignment;
        this.artworkAnchorX = artworkAnchorX;
        this.artworkAnchorY = artworkAnchorY;
        this.artworkScale = artworkScale;
        this.heroAnchorX = heroAnchorX;
        this.heroAnchorY = heroAnchorY;
        this.heroScale = heroScale;
        this.titleSectionMode = titleSectionMode;
        this.trophyIconCorner = trophyIconCorner;
        this.trophyIconAlpha = trophyIconAlpha;
        this.customName = customName;
    }

    // Each set bit in maskDest keeps the corresponding value of the given preferences
    public static RomPreferences copy(
            RomPreferences preferences,
            EmulatorMode launchPreference,
            boolean useConsoleLaunchPreference,
            String linkedAppPackage,
            LinkedAppBehavior linkedAppBehavior,
            String commandLabel,
            String command,
            String emulatorPackage,
            Boolean preferZoomedRomArtwork,
            Boolean preferNativeRomIconSize,
            String nativeRomIconAspectRatioPresetId,
            ArtworkAlignment artworkAlignment,
            Float artworkAnchorX,
            Float artworkAnchorY,
            Float artworkScale,
            Float heroAnchorX,
            Float heroAnchorY,
            Float heroScale,
            TitleSectionMode titleSectionMode,
            Corner trophyIconCorner,
            Float trophyIconAlpha,
            String customName,
            int maskDest
    ) {
        // Bit n of maskDest selects the nth constructor parameter, from 1 (launchPreference) to
        // 1048576 = 1 << 20 (customName). For example, maskDest = 5 (1 | 4) keeps launchPreference
        // and linkedAppPackage from preferences and takes the other 19 values from the arguments.
        // 0 takes every argument, and 2097151 ((1 << 21) − 1) reproduces preferences field for
        // field.
        EmulatorMode _launchPreference = ((maskDest&1)!=0) ? preferences.launchPreference : launchPreference;
        boolean _useConsoleLaunchPreference = ((maskDest&2)!=0) ? preferences.useConsoleLaunchPreference : useConsoleLaunchPreference;
        String _linkedAppPackage = ((maskDest&4)!=0) ? preferences.linkedAppPackage : linkedAppPackage;
        LinkedAppBehavior _linkedAppBehavior = ((maskDest&8)!=0) ? preferences.linkedAppBehavior : linkedAppBehavior;
        String _commandLabel = ((maskDest&16)!=0) ? preferences.commandLabel : commandLabel;
        String _command = ((maskDest&32)!=0) ? preferences.command : command;
        String _emulatorPackage = ((maskDest&64)!=0) ? preferences.emulatorPackage : emulatorPackage;
        Boolean _preferZoomedRomArtwork = ((maskDest&128)!=0) ? preferences.preferZoomedRomArtwork : preferZoomedRomArtwork;
        Boolean _preferNativeRomIconSize = ((maskDest&256)!=0) ? preferences.preferNativeRomIconSize : preferNativeRomIconSize;
        String _nativeRomIconAspectRatioPresetId = ((maskDest&512)!=0) ? preferences.nativeRomIconAspectRatioPresetId : nativeRomIconAspectRatioPresetId;
        ArtworkAlignment _artworkAlignment = ((maskDest&1024)!=0) ? preferences.artworkAlignment : artworkAlignment;
        Float _artworkAnchorX = ((maskDest&2048)!=0) ? preferences.artworkAnchorX : artworkAnchorX;
        Float _artworkAnchorY = ((maskDest&4096)!=0) ? preferences.artworkAnchorY : artworkAnchorY;
        Float _artworkScale = ((maskDest&8192)!=0) ? preferences.artworkScale : artworkScale;
        Float _heroAnchorX = ((maskDest&16384)!=0) ? preferences.heroAnchorX : heroAnchorX;
        Float _heroAnchorY = ((maskDest&32768)!=0) ? preferences.heroAnchorY : heroAnchorY;
        Float _heroScale = ((maskDest&65536)!=0) ? preferences.heroScale : heroScale;
        TitleSectionMode _titleSectionMode = ((maskDest&131072)!=0) ? preferences.titleSectionMode : titleSectionMode;
        Corner _trophyIconCorner = ((maskDest&262144)!=0) ? preferences.trophyIconCorner : trophyIconCorner;
        Float _trophyIconAlpha = ((maskDest&524288)!=0) ? preferences.trophyIconAlpha : trophyIconAlpha;
        // Bits above 1 << 20 are never tested, so they have no effect. preferences is read only
        // for set bits, so with maskDest 0 it is never dereferenced and may be null.
        String _customName = ((maskDest&1048576)!=0) ? preferences.customName : customName;

        // Values are passed in constructor order, so each chosen value reaches its matching field.
        return new RomPreferences(
                _launchPreference,
                _useConsoleLaunchPreference,
                _linkedAppPackage,
                _linkedAppBehavior,
                _commandLabel,
                _command,
                _emulatorPackage,
                _preferZoomedRomArtwork,
                _preferNativeRomIconSize,
                _nativeRomIconAspectRatioPresetId,
                _artworkAlignment,
                _artworkAnchorX,
                _artworkAnchorY,
                _artworkScale,
                _heroAnchorX,
                _heroAnchorY,
                _heroScale,
                _titleSectionMode,
                _trophyIconCorner,
                _trophyIconAlpha,
                _customName
        );
    }

    /**
     * Defaults are launch mode Ask, console launch preference on and linked-app behaviour None;
     * the other 18 values are null.
     */
    public RomPreferences() {
        this(
                EmulatorMode.Ask,
                true,
                null,
                LinkedAppBehavior.None,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * The getters return the public final fields directly and add no logic.
     */
    public final EmulatorMode getLaunchPreference() {
        return launchPreference;
    }

    public final boolean getUseConsoleLaunchPreference() {
        return useConsoleLaunchPreference;
    }

    public final String getCommand() {
        return command;
    }

    public final String getCommandLabel() {
        return commandLabel;
    }

    public final String getLinkedAppPackage() {
        return linkedAppPackage;
    }

    public final LinkedAppBehavior getLinkedAppBehavior() {
        return linkedAppBehavior;
    }

    public final String getEmulatorPackage() {
        return emulatorPackage;
    }

    /**
     * Null when no value was given, as with the no-argument constructor; unboxing a null result
     * throws NullPointerException.
     */
    public final Boolean getPreferZoomedRomArtwork() {
        return preferZoomedRomArtwork;
    }

    public final Boolean getPreferNativeRomIconSize() {
        return preferNativeRomIconSize;
    }

    public final String getNativeRomIconAspectRatioPresetId() {
        return nativeRomIconAspectRatioPresetId;
    }

    public final ArtworkAlignment getArtworkAlignment() {
        return artworkAlignment;
    }

    public final Float getArtworkAnchorX() {
        return artworkAnchorX;
    }

    public final Float getArtworkAnchorY() {
        return artworkAnchorY;
    }

    public final Float getArtworkScale() {
        return artworkScale;
    }

    public final Float getHeroAnchorX() {
        return heroAnchorX;
    }

    public final Float getHeroAnchorY() {
        return heroAnchorY;
    }

    public final Float getHeroScale() {
        return heroScale;
    }

    public final TitleSectionMode getTitleSectionMode() {
        return titleSectionMode;
    }

    public final Corner getTrophyIconCorner() {
        return trophyIconCorner;
    }

    public final Float getTrophyIconAlpha() {
        return trophyIconAlpha;
    }

    public final String getCustomName() {
        return customName;
    }

    /**
     * Equal only to another RomPreferences whose 21 fields all match. Enum fields are compared by
     * identity and the others through ObjectEquality.areEqual, and the first mismatch returns
     * false.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference returns true without comparing any fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof RomPreferences)) {
            return false;
        } else {
            // The instanceof test above also makes a null argument return false before this cast
            // is reached.
            RomPreferences that = (RomPreferences) other;
            if (this.launchPreference != that.launchPreference) {
                return false;
            } else if (this.useConsoleLaunchPreference != that.useConsoleLaunchPreference) {
                return false;
            } else if (!ObjectEquality.areEqual(this.linkedAppPackage, that.linkedAppPackage)) {
                return false;
            } else if (this.linkedAppBehavior != that.linkedAppBehavior) {
                return false;
            } else if (!ObjectEquality.areEqual(this.commandLabel, that.commandLabel)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.command, that.command)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.emulatorPackage, that.emulatorPackage)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.preferZoomedRomArtwork, that.preferZoomedRomArtwork)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.preferNativeRomIconSize, that.preferNativeRomIconSize)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.nativeRomIconAspectRatioPresetId, that.nativeRomIconAspectRatioPresetId)) {
                return false;
            } else if (this.artworkAlignment != that.artworkAlignment) {
                return false;
            } else if (!ObjectEquality.areEqual(this.artworkAnchorX, that.artworkAnchorX)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.artworkAnchorY, that.artworkAnchorY)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.artworkScale, that.artworkScale)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.heroAnchorX, that.heroAnchorX)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.heroAnchorY, that.heroAnchorY)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.heroScale, that.heroScale)) {
                return false;
            } else if (this.titleSectionMode != that.titleSectionMode) {
                return false;
            } else if (this.trophyIconCorner != that.trophyIconCorner) {
                return false;
            } else if (!ObjectEquality.areEqual(this.trophyIconAlpha, that.trophyIconAlpha)) {
                return false;
            } else {
                // Once every other field has matched, customName alone decides the result.
                return ObjectEquality.areEqual(this.customName, that.customName);
            }
        }
    }

    /**
     * Folds the fields in constructor order: each step adds one field's hash, using 0 for a null
     * nullable field, and multiplies by 31.
     */
    @Override
    public final int hashCode() {
        // Starts the chain from launchPreference's hash times 31, combined with the boolean
        // through DataClassSupport.combineBooleanHash. Enum hashCode is the identity hash, so the
        // result differs between processes and should not be stored.
        int result = DataClassSupport.combineBooleanHash(this.launchPreference.hashCode() * 31, 31, this.useConsoleLaunchPreference);
        result = (result + (this.linkedAppPackage == null ? 0 : this.linkedAppPackage.hashCode())) * 31;
        // Throws NullPointerException if linkedAppBehavior is null.
        result = (result + this.linkedAppBehavior.hashCode()) * 31;
        result = (result + (this.commandLabel == null ? 0 : this.commandLabel.hashCode())) * 31;
        result = (result + (this.command == null ? 0 : this.command.hashCode())) * 31;
        result = (result + (this.emulatorPackage == null ? 0 : this.emulatorPackage.hashCode())) * 31;
        result = (result + (this.preferZoomedRomArtwork == null ? 0 : this.preferZoomedRomArtwork.hashCode())) * 31;
        result = (result + (this.preferNativeRomIconSize == null ? 0 : this.preferNativeRomIconSize.hashCode())) * 31;
        result = (result + (this.nativeRomIconAspectRatioPresetId == null ? 0 : this.nativeRomIconAspectRatioPresetId.hashCode())) * 31;
        result = (result + (this.artworkAlignment == null ? 0 : this.artworkAlignment.hashCode())) * 31;
        result = (result + (this.artworkAnchorX == null ? 0 : this.artworkAnchorX.hashCode())) * 31;
        result = (result + (this.artworkAnchorY == null ? 0 : this.artworkAnchorY.hashCode())) * 31;
        result = (result + (this.artworkScale == null ? 0 : this.artworkScale.hashCode())) * 31;
        result = (result + (this.heroAnchorX == null ? 0 : this.heroAnchorX.hashCode())) * 31;
        result = (result + (this.heroAnchorY == null ? 0 : this.heroAnchorY.hashCode())) * 31;
        result = (result + (this.heroScale == null ? 0 : this.heroScale.hashCode())) * 31;
        result = (result + (this.titleSectionMode == null ? 0 : this.titleSectionMode.hashCode())) * 31;
        result = (result + (this.trophyIconCorner == null ? 0 : this.trophyIconCorner.hashCode())) * 31;
        result = (result + (this.trophyIconAlpha == null ? 0 : this.trophyIconAlpha.hashCode())) * 31;
        // The last field is added without a final multiply by 31.
        return result + (this.customName == null ? 0 : this.customName.hashCode());
    }

    /**
     * Lists all 21 fields as name=value in constructor order. String concatenation prints a null
     * field as the text null, and strings such as command and customName appear exactly as stored.
     */
    @Override
    public final String toString() {
        return "RomPreferences(" +
                           "launchPreference=" + launchPreference+
                ", " + "useConsoleLaunchPreference=" + useConsoleLaunchPreference+
                ", " + "linkedAppPackage=" + linkedAppPackage+
                ", " + "linkedAppBehavior=" + linkedAppBehavior+
                ", " + "commandLabel=" + commandLabel+
                ", " + "command=" + command+
                ", " + "emulatorPackage=" + emulatorPackage+
                ", " + "preferZoomedRomArtwork=" + preferZoomedRomArtwork+
                ", " + "preferNativeRomIconSize=" + preferNativeRomIconSize+
                ", " + "nativeRomIconAspectRatioPresetId=" + nativeRomIconAspectRatioPresetId+
                ", " + "artworkAlignment=" + artworkAlignment+
                ", " + "artworkAnchorX=" + artworkAnchorX+
                ", " + "artworkAnchorY=" + artworkAnchorY+
                ", " + "artworkScale=" + artworkScale+
                ", " + "heroAnchorX=" + heroAnchorX+
                ", " + "heroAnchorY=" + heroAnchorY+
                ", " + "heroScale=" + heroScale+
                ", " + "titleSectionMode=" + titleSectionMode +
                ", " + "trophyIconCorner=" + trophyIconCorner +
                ", " + "trophyIconAlpha=" + trophyIconAlpha +
                ", " + "customName=" + customName +
                ")";
    }
}
