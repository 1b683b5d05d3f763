/*
 * Draws the onboarding summary inside a Box scope as a column of LoginField rows, one for each
 * choice the user made. The rows are display mode (only when a secondary display exists), home
 * style, theme, library, quick-access apps, RA status and scraper services. Every row reads the
 * LoginViewModel held in state, and the last row also reads scraperServiceCount and whether
 * onScanRomFolder has an initial scrape job. All rows share one modifier, built from the box's
 * weight and then passed through sizeIn with 140. Fixed labels come from stringResource. Texts
 * that depend on a choice come from rememberStringRes, which gets a different group key for each
 * alternative.
 */
package unnamed;

import com.calnovik.R;

import java.util.Iterator;
import java.util.List;

public final class OnboardingSummaryContent implements ComposableFunction3 {
    public final LoginViewModel state;
    public final int scraperServiceCount;
    public final ScraperState onScanRomFolder;

    public OnboardingSummaryContent(LoginViewModel state, int scraperServiceCount, ScraperState onScanRomFolder) {
        this.state = state;
        this.scraperServiceCount = scraperServiceCount;
        this.onScanRomFolder = onScanRomFolder;
    }

    /**
     * Runs one composition pass. It returns Unit whether it draws the rows or skips the whole
     * group.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        int flags;
        int consoleCount = 0;

        BoxScope boxScope = (BoxScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Calling getClass throws at once when the scope is null.
        boxScope.getClass();
        // When bits 2 and 4 of changed are both clear, the scope is checked directly: 4 is set if
        // it changed and 2 if it did not.
        if ((changed & 6) == 0) {
            flags = (composer.changed(boxScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // The second argument is false only when (flags & 19) equals 18, that is bit 2 set and
        // bits 1 and 16 clear. For example, flags 2 gives true and flags 18 gives false.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            SizeNode weight = SizeKt.sizeIn(boxScope.weight(ModifierNoOp.INSTANCE, 1.0f, true), 140.0f, 0.0f, 2);
            LoginViewModel loginViewModel = this.state;
            // Without a secondary display, no row is drawn, but the else branch still opens and
            // closes an empty group under its own key.
            if (loginViewModel.hasSecondaryDisplay) {
                composer.startReplaceableGroup(-1336722459);
                LoginFieldKt.LoginField(CompactIconCache.stringResource(R.string.onboarding_summary_display_mode_title, composer), ComposeUtil.rememberStringRes(composer, loginViewModel.isDualDisplay ? 372527914 : 372530060, loginViewModel.isDualDisplay ? R.string.onboarding_summary_display_mode_dual : R.string.onboarding_summary_display_mode_single, composer, false), CompactIconCache.stringResource(R.string.onboarding_summary_secondary_display_detected, composer), weight, composer, 0, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1336215051);
                composer.endReplaceableGroup(false);
            }

            String stringResourceFormat = CompactIconCache.stringResource(R.string.onboarding_summary_home_style_title, composer);
            String rememberStringRes = ComposeUtil.rememberStringRes(composer, loginViewModel.homeStyle == HomeStyle.Xmb ? 372544840 : 372546925, loginViewModel.homeStyle == HomeStyle.Xmb ? R.string.onboarding_customization_xmb_title : R.string.onboarding_customization_standard_title, composer, false);
            // The theme defaults to the system string for ordinal 0. Ordinal 1 selects light,
            // ordinal 2 selects dark, and any other ordinal throws.
            int themeKey = 372558501;
            int themeRes = R.string.onboarding_summary_theme_system;
            switch (loginViewModel.theme.ordinal()) {
                case 0:
                    break;
                case 1:
                    themeKey = 372555300;
                    themeRes = R.string.onboarding_summary_theme_light;
                    break;
                case 2:
                    themeKey = 372552163;
                    themeRes = R.string.onboarding_summary_theme_dark;
                    break;
                default:
                    throw StringUtils.invalidArgument(372550308, composer, false);
            }
            LoginFieldKt.LoginField(stringResourceFormat, rememberStringRes, ComposeUtil.rememberStringRes(composer, themeKey, themeRes, composer, false), weight, composer, 0, 0);

            String stringResourceFormat2 = CompactIconCache.stringResource(R.string.onboarding_summary_library_title, composer);
            List list = loginViewModel.libraryConsoles;
            // An empty list skips the loop and leaves consoleCount at 0.
            if (list == null || !list.isEmpty()) {
                Iterator it = list.iterator();
                int count = 0;
                while (it.hasNext()) {
                    // Only launchable folders are counted. If the count wraps past
                    // Integer.MAX_VALUE it turns negative, and that case throws instead of
                    // reporting a wrong number.
                    if (((DetectedRomFolder) it.next()).isLaunchable() && (count = count + 1) < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
                consoleCount = count;
            }

            // The launchable count is the format argument: for example, 5 folders of which 3 are
            // launchable show 3.
            String stringResourceFormat3 = CompactIconCache.stringResourceFormat(R.string.onboarding_summary_library_console_count, new Object[]{consoleCount}, composer);
            String romFolder = loginViewModel.romFolderPath;
            // A null or blank path is replaced by the no-ROM-folder text. Otherwise the path is
            // shown as it is, and an empty group is emitted in its place.
            if (romFolder == null || StringUtils2.isBlank(romFolder)) {
                romFolder = ComposeUtil.rememberStringRes(composer, 372576102, R.string.onboarding_summary_no_rom_folder, composer, false);
            } else {
                composer.startReplaceableGroup(372578270);
                composer.endReplaceableGroup(false);
            }
            LoginFieldKt.LoginField(stringResourceFormat2, stringResourceFormat3, romFolder, weight, composer, 0, 0);

            // The size of the quick-access list is shown as plain digits.
            LoginFieldKt.LoginField(CompactIconCache.stringResource(R.string.onboarding_summary_quick_access_title, composer), String.valueOf(loginViewModel.quickAccessApps.size()), CompactIconCache.stringResource(R.string.onboarding_summary_selected_home_page_apps, composer), weight, composer, 0, 0);

            String stringResourceFormat4 = CompactIconCache.stringResource(R.string.onboarding_summary_ra_title, composer);
            // The RA row shows two texts: connected or skipped, and whether the hashes were
            // prepared.
            String rememberStringRes2 = ComposeUtil.rememberStringRes(composer, loginViewModel.raConnected ? 372598178 : 372600064, loginViewModel.raConnected ? R.string.onboarding_summary_connected : R.string.onboarding_summary_skipped, composer, false);
            LoginFieldKt.LoginField(stringResourceFormat4, rememberStringRes2, ComposeUtil.rememberStringRes(composer, loginViewModel.raHashesPrepared ? 372603592 : 372605669, loginViewModel.raHashesPrepared ? R.string.onboarding_summary_hashes_prepared : R.string.onboarding_summary_no_ra_hashes, composer, false), weight, composer, 0, 0);

            // The subtitle reads in-progress while onScanRomFolder holds a non-null
            // initialScrapeJob, and connected-accounts otherwise.
            LoginFieldKt.LoginField(CompactIconCache.stringResource(R.string.onboarding_summary_scraper_services_title, composer), String.valueOf(this.scraperServiceCount), ComposeUtil.rememberStringRes(composer, this.onScanRomFolder.initialScrapeJob != null ? 372617651 : 372620075, this.onScanRomFolder.initialScrapeJob != null ? R.string.onboarding_summary_initial_scrape_in_progress : R.string.onboarding_summary_connected_accounts, composer, false), weight, composer, 0, 0);
        } else {
            // On a skipped pass, no rows are emitted, and the composer jumps past this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
