/*
 * Boolean callback for settings switches: each kind reads the current snapshot and sends one new
 * value through a change callback. Kinds 0 and 1 flip a two-way choice and ignore the argument.
 * Kind 2 and any other kind share one glass-mode rule, and kind 3 sets the tint color.
 */
package unnamed;

public final class ToggleActionFactory implements Function1 {
    public final int kind;
    public final IisuSettingsSnapshot snapshot;
    public final IisuSettingsCallbacks callbacks;

    public ToggleActionFactory(IisuSettingsSnapshot iisuSettingsSnapshot, IisuSettingsCallbacks iisuSettingsCallbacks, int i) {
        this.kind = i;
        this.snapshot = iisuSettingsSnapshot;
        this.callbacks = iisuSettingsCallbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        GlassMode glassMode = GlassMode.Blurred;
        GlassMode glassMode2 = GlassMode.Opaque;
        Integer numValueOf = null;
        Unit unit = Unit.INSTANCE;
        IisuSettingsCallbacks iisuSettingsCallbacks = this.callbacks;
        IisuSettingsSnapshot iisuSettingsSnapshot = this.snapshot;
        GlassMode mode = glassMode;
        // The argument is unboxed before the switch, so a non-Boolean argument throws
        // ClassCastException for every kind.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.kind) {
            case 0:
                // MediaOnly becomes HomeNavigation; any other surface becomes MediaOnly.
                ViewMode viewMode = iisuSettingsSnapshot.dualDisplayInactiveSurface == ViewMode.MediaOnly ? ViewMode.HomeNavigation : ViewMode.MediaOnly;
                iisuSettingsCallbacks.dualDisplayInactiveSurfaceChange.invoke(viewMode);
                return unit;
            case 1:
                // ThorExternal becomes PrimaryHome; any other location becomes ThorExternal.
                HomeRole homeRole = iisuSettingsSnapshot.dualDisplayHomeLocation == HomeRole.ThorExternal ? HomeRole.PrimaryHome : HomeRole.ThorExternal;
                iisuSettingsCallbacks.dualDisplayHomeLocationChange.invoke(homeRole);
                return unit;
            case 2:
                // Turning on restores the mode saved before low power mode; if none is saved or it
                // is Opaque, Blurred is used instead. Turning off always sends Opaque.
                if (booleanValue) {
                    RestoreSnapshot lowPowerModeRestoreSnapshot = iisuSettingsSnapshot.lowPowerModeRestoreSnapshot;
                    if (lowPowerModeRestoreSnapshot != null && lowPowerModeRestoreSnapshot.glassMode != null && lowPowerModeRestoreSnapshot.glassMode != glassMode2) {
                        mode = lowPowerModeRestoreSnapshot.glassMode;
                    }
                } else {
                    mode = glassMode2;
                }
                iisuSettingsCallbacks.singleScreenHomeGlassModeChange.invoke(mode);
                return unit;
            case 3:
                // Keeps the low 24 color bits and clears the top byte. For 0x80123456, on gives
                // 0xFF123456 and off gives 0x00123456. When the low bits are 0, on gives 5078270
                // with the top byte set.
                int i2 = iisuSettingsSnapshot.homeGlassTintColorArgb & 16777215;
                BooleanSetting homeGlassTintColorArgbChange = iisuSettingsCallbacks.homeGlassTintColorArgbChange;
                if (booleanValue) {
                    if (i2 != 0) {
                        numValueOf = Integer.valueOf(i2);
                    }
                    // Opaque tint, falling back to the default color when no tint is set.
                    i2 = (-16777216) | (numValueOf != null ? numValueOf.intValue() : 5078270);
                }
                homeGlassTintColorArgbChange.accept(i2);
                return unit;
            default:
                if (booleanValue) {
                    RestoreSnapshot lowPowerModeRestoreSnapshot2 = iisuSettingsSnapshot.lowPowerModeRestoreSnapshot;
                    if (lowPowerModeRestoreSnapshot2 != null && lowPowerModeRestoreSnapshot2.glassMode != null && lowPowerModeRestoreSnapshot2.glassMode != glassMode2) {
                        mode = lowPowerModeRestoreSnapshot2.glassMode;
                    }
                } else {
                    mode = glassMode2;
                }
                iisuSettingsCallbacks.singleScreenHomeGlassModeChange.invoke(mode);
                return unit;
        }
    }
}
