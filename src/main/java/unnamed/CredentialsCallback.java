/*
 * Handles an edit to one half of a ScreenScraper login and commits the pair once both halves are
 * present. Kind 0 receives a new user name, and any other kind receives a new password. The
 * missing half comes from the prefs map of unsaved values or, failing that, from the saved
 * settings. If both halves are blank, the credentials are cleared. If both are present, they are
 * committed. In both of these cases the two unsaved map keys are removed. If only one half is
 * present, nothing happens.
 */
package unnamed;

import java.util.Map;

public final class CredentialsCallback implements UnitCallback {
    /**
     * Selects which half the argument is: 0 for the user name, any other value for the password.
     */
    public final int kind;
    /**
     * Map of unsaved edits keyed by "screenscraper_user" and "screenscraper_password"; this
     * callback only reads and removes those keys.
     */
    public final Map prefs;
    public final SettingsState settings;
    public final PlatformEnv viewModel;

    public CredentialsCallback(Map map, SettingsState settingsState, PlatformEnv platformEnv, int i) {
        this.kind = i;
        this.prefs = map;
        this.settings = settingsState;
        this.viewModel = platformEnv;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // getClass on the argument throws NullPointerException for a null value.
                str.getClass();
                Map map = this.prefs;
                String str2 = (String) map.get("screenscraper_password");
                if (str2 == null) {
                    // A password stored in the map takes precedence over the saved settings value.
                    str2 = this.settings.screenScraperCredentials.password;
                }
                String nonBlank = KnownScreens.nonBlank(str);
                String nonBlank2 = KnownScreens.nonBlank(str2 != null ? str2 : "");
                Unit unit = Unit.INSTANCE;
                PlatformEnv platformEnv = this.viewModel;
                // Both halves blank passes nulls to the change callback and drops the unsaved
                // values.
                if (nonBlank == null && nonBlank2 == null) {
                    platformEnv.screenScraperCredentialsChange.invoke(null, null);
                    map.remove("screenscraper_user");
                    map.remove("screenscraper_password");
                    return unit;
                }
                // With one half missing, neither the callback nor the map is touched, so the
                // unsaved value stays until the other half arrives.
                if (nonBlank == null || nonBlank2 == null) {
                    return unit;
                }
                platformEnv.screenScraperCredentialsChange.invoke(nonBlank, nonBlank2);
                map.remove("screenscraper_user");
                map.remove("screenscraper_password");
                return unit;
            default:
                String str3 = (String) obj;
                str3.getClass();
                Map map2 = this.prefs;
                // Mirror of the user branch: here the argument is the password, and the user name
                // comes from the map or the saved settings.
                String str4 = (String) map2.get("screenscraper_user");
                if (str4 == null) {
                    str4 = this.settings.screenScraperCredentials.user;
                }
                String nonBlank3 = KnownScreens.nonBlank(str4 != null ? str4 : "");
                String nonBlank4 = KnownScreens.nonBlank(str3);
                Unit unit2 = Unit.INSTANCE;
                PlatformEnv platformEnv2 = this.viewModel;
                if (nonBlank3 == null && nonBlank4 == null) {
                    platformEnv2.screenScraperCredentialsChange.invoke(null, null);
                    map2.remove("screenscraper_user");
                    map2.remove("screenscraper_password");
                    return unit2;
                }
                // Same partial-input rule as the user branch: no commit and no map change until
                // both halves are non-blank.
                if (nonBlank3 == null || nonBlank4 == null) {
                    return unit2;
                }
                platformEnv2.screenScraperCredentialsChange.invoke(nonBlank3, nonBlank4);
                map2.remove("screenscraper_user");
                map2.remove("screenscraper_password");
                return unit2;
        }
    }
}
