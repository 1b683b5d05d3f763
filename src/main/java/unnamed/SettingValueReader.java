/*
 * Action that reads one value from an IisuSettingsSnapshot and returns it boxed; the value is
 * chosen by an integer kind fixed at construction. Most kinds return a single field as is, either
 * as a String or as a Boolean. A few derive their value: 9 ORs two background flags, 10 inverts
 * reduceMotion, 20 and 21 test the button style, 22 snaps and scales the card spacing, and 23, 24
 * and 26 decode accentColor. Any kind outside 0 to 28 falls to the default and returns the name of
 * startScreen.
 */
package unnamed;

public final class SettingValueReader implements Action0 {
    public final int settingKind;
    public final IisuSettingsSnapshot settings;

    public SettingValueReader(IisuSettingsSnapshot iisuSettingsSnapshot, int kind) {
        this.settingKind = kind;
        this.settings = iisuSettingsSnapshot;
    }

    @Override
    public final Object invoke() {
        int kind = this.settingKind;
        boolean result = false;
        // The snapshot is dereferenced on every path, so a null snapshot throws
        // NullPointerException when invoke runs, not at construction.
        IisuSettingsSnapshot iisuSettingsSnapshot = this.settings;
        switch (kind) {
            case 0:
                return iisuSettingsSnapshot.themeId;
            case 1:
                return iisuSettingsSnapshot.iconPackId;
            case 2:
                return iisuSettingsSnapshot.colorMode.name();
            case 3:
                return Boolean.valueOf(iisuSettingsSnapshot.showClock);
            case 4:
                return Boolean.valueOf(iisuSettingsSnapshot.showBattery);
            case 5:
                return Boolean.valueOf(iisuSettingsSnapshot.showDate);
            case 6:
                return Boolean.valueOf(iisuSettingsSnapshot.showWifi);
            case 7:
                return Boolean.valueOf(iisuSettingsSnapshot.soundEffects);
            case 8:
                return Boolean.valueOf(iisuSettingsSnapshot.backgroundMusic);
            case 9:
                if (iisuSettingsSnapshot.animatedBackground || iisuSettingsSnapshot.videoBackground) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 10:
                return Boolean.valueOf(!iisuSettingsSnapshot.reduceMotion);
            case 11:
                return Boolean.valueOf(iisuSettingsSnapshot.hapticFeedback);
            case 12:
                return Boolean.valueOf(iisuSettingsSnapshot.showGameTitles);
            case 13:
                return Boolean.valueOf(iisuSettingsSnapshot.showPlatformNames);
            case 14:
                return Boolean.valueOf(iisuSettingsSnapshot.showFavorites);
            case 15:
                return Boolean.valueOf(iisuSettingsSnapshot.showRecents);
            case 16:
                return Boolean.valueOf(iisuSettingsSnapshot.showHiddenItems);
            case 17:
                return Boolean.valueOf(iisuSettingsSnapshot.groupByPlatform);
            case 18:
                return Boolean.valueOf(iisuSettingsSnapshot.showPlayTime);
            case 19:
                return Boolean.valueOf(iisuSettingsSnapshot.showRatings);
            case 20:
                if (iisuSettingsSnapshot.buttonStyle == ButtonStyle.Standard) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 21:
                if (iisuSettingsSnapshot.buttonStyle == ButtonStyle.WiiSu) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 22:
                // Snap the spacing to an even step in [2, 16] and scale it by the density
                int spacing = iisuSettingsSnapshot.cardSpacing;
                float density = ScreenScale.density;
                float f = 0.0f;
                // A density of zero or less skips the division, and the result stays 0.0f.
                if (!(density <= 0.0f)) {
                    int clamped = MathUtil.clamp(spacing, 2, 16);
                    // base rounds clamped minus 2 down to an even number, so lower and upper are
                    // two apart. A tie goes to upper unless upper exceeds 16. For spacing 7: base
                    // is 2*2=4, lower 6, upper 8; 7-6 is not less than 8-7, so 8 wins and the
                    // result is 6/density. For spacing 16: upper is 18, so lower 16 is used and
                    // the result is 14/density.
                    int base = ((int) (((float) (clamped - 2)) / 2.0f)) * 2;
                    int lower = base + 2;
                    int upper = base + 4;
                    f = (((upper > 16 || clamped - lower < upper - clamped) ? lower : upper) - 2) / density;
                }
                return Float.valueOf(f);
            case 23:
                // Tests the top eight bits of accentColor: any non-zero value there reports true.
                // Case 26 performs the same test.
                return Boolean.valueOf(iisuSettingsSnapshot.accentColor >>> 24 != 0);
            case 24:
                int rgb = iisuSettingsSnapshot.accentColor & 16777215;
                // Keeps the low 24 bits and sets the top eight to all ones. When the low 24 bits
                // are zero, it returns the fixed fallback colour -11698946 instead.
                return Integer.valueOf(rgb != 0 ? (-16777216) | rgb : -11698946);
            case 25:
                return Integer.valueOf(iisuSettingsSnapshot.accentOpacity);
            case 26:
                return Boolean.valueOf(iisuSettingsSnapshot.accentColor >>> 24 != 0);
            case 27:
                return Boolean.valueOf(iisuSettingsSnapshot.autoScrapeCovers);
            case 28:
                return iisuSettingsSnapshot.fontId;
            default:
                // Reached for every kind other than 0 to 28, and returns the enum name of
                // startScreen.
                return iisuSettingsSnapshot.startScreen.name();
        }
    }
}
