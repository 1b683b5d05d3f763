/*
 * Returns one LauncherSettingsSnapshot value chosen by id, boxed as Boolean, Integer, Float,
 * String or a field's own type. Enum settings are returned by name, and some booleans are derived
 * by comparing a field with a constant.
 */
package unnamed;

public final class LauncherSettingsValueProvider implements ur2 {
    /**
     * Selects which snapshot field a() returns. Ids 0 to 28 each map to one case, and any other id
     * falls through to the default.
     */
    public final int id;
    public final LauncherSettingsSnapshot state;

    public LauncherSettingsValueProvider(LauncherSettingsSnapshot state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                return Boolean.valueOf(this.state.useTimeBasedMusic);
            case 1:
                // Returns the level's value field rather than the level itself.
                return this.state.hapticFeedbackLevel.value;
            case 2:
                return Boolean.valueOf(this.state.homeSoundbitesEnabled);
            case 3:
                return Integer.valueOf(this.state.soundbiteVolume);
            case 4:
                return Integer.valueOf(this.state.uiEffectsVolume);
            case 5:
                return Boolean.valueOf(this.state.browser2TapToSelect);
            case 6:
                return Boolean.valueOf(this.state.swapAbXy);
            case 7:
                return Boolean.valueOf(this.state.swapAbXyGlyphs);
            case 8:
                // Ids 8 to 12, 26 and 27 return enum constant names, so callers compare them as
                // strings.
                return this.state.touchContextMenuGestureMode.name();
            case 9:
                return this.state.launcherRightStickMode.name();
            case 10:
                return this.state.retroAchievementsShortcutButton.name();
            case 11:
                return this.state.screenSwapShortcutButton.name();
            case 12:
                return this.state.appDrawerShortcutButton.name();
            case 13:
                // Ids 13 to 16 read rommSettings.h, e, f and g in that order, and id 17 returns
                // rommSettings.d unboxed as-is.
                return Integer.valueOf(this.state.rommSettings.h);
            case 14:
                return Integer.valueOf(this.state.rommSettings.e);
            case 15:
                return Integer.valueOf(this.state.rommSettings.f);
            case 16:
                return Integer.valueOf(this.state.rommSettings.g);
            case 17:
                return this.state.rommSettings.d;
            case 18:
                return Boolean.valueOf(this.state.customSelectionGradientEnabled);
            case 19:
                // Ids 19 and 23 report whether the field equals one specific constant, not the
                // field itself.
                return Boolean.valueOf(this.state.dualDisplayInactiveSurface == ViewMode.MediaOnly);
            case 20:
                return Boolean.valueOf(this.state.blackOutUnusedDisplayOnLaunch);
            case 21:
                return Integer.valueOf(this.state.focusIndicatorPrimaryColorArgb);
            case 22:
                return Integer.valueOf(this.state.focusIndicatorSecondaryColorArgb);
            case 23:
                return Boolean.valueOf(this.state.dualDisplayHomeLocation == HomeRole.ThorExternal);
            case 24:
                return Boolean.valueOf(this.state.useManagedImageCache);
            case 25:
                String updateError = this.state.updateError;
                // A null updateError is returned as an empty string, so callers never receive null
                // for id 25.
                return updateError == null ? "" : updateError;
            case 26:
                return this.state.themeMode.name();
            case 27:
                return this.state.launcherFontChoice.name();
            case 28:
                // The depth is scaled by 1/20. For example, 10 gives 0.5f and 20 gives 1.0f.
                return Float.valueOf(this.state.romScanDepth / 20.0f);
            default:
                // Any id outside 0 to 28, including a negative one, returns
                // aggressiveScrapingEnabled.
                return Boolean.valueOf(this.state.aggressiveScrapingEnabled);
        }
    }
}
