/*
 * Action that flips one home-screen setting unless locked: mode 0 targets showFocusedTitleOnHome
 * and any other mode targets horizontalGridOverrideOnHome. It reads the current value from the
 * settings snapshot and hands its inverse to the matching change callback on the environment. A
 * locked task calls nothing, and either way the result is gq8.a.
 */
package unnamed;

public final class BooleanToggleTask implements ActionCallback {

    public final int mode;

    public final boolean locked;

    public final PlatformEnv env;

    public final SettingsState settings;

    public BooleanToggleTask(boolean locked, PlatformEnv env, SettingsState settings, int mode) {
        this.mode = mode;
        this.locked = locked;
        this.env = env;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        gq8 unit = gq8.a;
        SettingsState settingsState = this.settings;
        PlatformEnv platformEnv = this.env;
        boolean locked = this.locked;
        switch (this.mode) {
            case 0:
                if (!locked) {
                    platformEnv.showFocusedTitleOnHomeChange.invoke(!settingsState.showFocusedTitleOnHome);
                }
                return unit;
            default:
                if (!locked) {
                    platformEnv.horizontalGridOverrideOnHomeChange.invoke(!settingsState.horizontalGridOverrideOnHome);
                }
                return unit;
        }
    }
}
