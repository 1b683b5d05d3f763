/*
 * Seven-argument callback whose dispatchId, fixed at construction, decides both the type owner
 * must have and the types of the seven arguments. Case 0 checks a custom scraper query and, when
 * no scraper task is running, shows progress and then requests a scrape for one RomItem. Cases 1
 * and 2 unbox their arguments and pass them to a method of the owner. Any other id starts a scrape
 * through the owner's startScrape. Every branch returns gq8.a.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.calnovik.R;

import java.util.List;

// Seven-argument lambda that forwards scraper and settings requests, selected by dispatchId.
public final class ScraperQueryLambda implements ActionCallback {

    /**
     * 0, 1 and 2 select their own cases, and every other value falls to the default branch, which
     * casts owner to SuspendOwner.
     */
    public final int dispatchId;
    public final Object owner;

    public ScraperQueryLambda(int i, Object obj) {
        this.dispatchId = i;
        this.owner = obj;
    }

    @Override
    public final Object u(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        int integerA;
        int integerB;
        boolean z0;
        boolean booleanB;
        // A wrong owner or argument type throws ClassCastException at its cast. Unboxing a null
        // Integer, Boolean or Float throws NullPointerException.
        switch (this.dispatchId) {
            case 0:
                HomePlatformMenuHostCallbackAssemblyDeps homePlatformMenuHostCallbackAssemblyDeps = (HomePlatformMenuHostCallbackAssemblyDeps) this.owner;
                ScrapeItem scrapeItem = (ScrapeItem) obj;
                RomItem romItem = (RomItem) obj2;
                // obj3 is not null-checked and is passed unchanged to both the progress display
                // and the scrape request.
                String str = (String) obj3;
                String str2 = (String) obj4;
                ScrapeOverwriteMode scrapeOverwriteMode = (ScrapeOverwriteMode) obj5;
                boolean zBooleanValue = ((Boolean) obj6).booleanValue();
                ScraperRunPreferences scraperRunPreferences = (ScraperRunPreferences) obj7;
                scrapeItem.getClass();
                romItem.getClass();
                str2.getClass();
                scrapeOverwriteMode.getClass();
                DialogOwner dialogOwner = homePlatformMenuHostCallbackAssemblyDeps.taskScraperOperations.dialogOwner;
                HomeScraperLaunchCoordinatorDeps homeScraperLaunchCoordinatorDeps = (HomeScraperLaunchCoordinatorDeps) dialogOwner.coordinatorDeps;
                Context context = homeScraperLaunchCoordinatorDeps.context;
                String string = StringUtils2.v0(str2).toString();
                // The trimmed custom query must be non-blank and at least two characters long.
                if (StringUtils2.T(string)) {
                    // Toast duration 0 is Toast.LENGTH_SHORT. The two checks report separately: a
                    // blank query gets the empty message, and a one-character query gets the short
                    // message.
                    Toast.makeText(context, context.getString(R.string.home_scraper_custom_query_empty), 0).show();
                } else if (string.length() < 2) {
                    Toast.makeText(context, context.getString(R.string.home_scraper_custom_query_short), 0).show();
                } else if (!homeScraperLaunchCoordinatorDeps.scraperTaskCoordinator.isRunning()) {
                    MatchListMode matchListModeK = DialogOwner.matchListModeFor(scrapeOverwriteMode, zBooleanValue);
                    // The last argument is false only for OnlyMissing with the flag set.
                    // OnlyMissing with true gives false, OnlyMissing with false gives true, and
                    // any other mode gives true. Progress is shown before the request is made.
                    dialogOwner.showScrapeProgress(scrapeItem, matchListModeK, 1, romItem.displayName, str, scrapeOverwriteMode != ScrapeOverwriteMode.OnlyMissing || !zBooleanValue);
                    // Sends the processed query string rather than the raw obj4, along with
                    // Boolean.FALSE and the same match list mode used for the progress display.
                    homeScraperLaunchCoordinatorDeps.onRequestScraperForRom.r(scrapeItem.id, romItem, str, Boolean.FALSE, Boolean.valueOf(zBooleanValue), string, scrapeOverwriteMode, matchListModeK, scraperRunPreferences);
                }
                return gq8.a;
            case 1:
                qs2 qs2Var = (qs2) this.owner;
                String str3 = (String) obj;
                integerA = ((Integer) obj2).intValue();
                integerB = ((Integer) obj3).intValue();
                z0 = ((Boolean) obj4).booleanValue();
                booleanB = ((Boolean) obj5).booleanValue();
                float fFloatValue = ((Float) obj6).floatValue();
                // obj7 stays a boxed Float that may be null, and the call adds a trailing null.
                Float fFloatValue2 = (Float) obj7;
                str3.getClass();
                qs2Var.o(str3, integerA, integerB, z0, booleanB, fFloatValue, fFloatValue2, null);
                return gq8.a;
            case 2:
                SettingsRegistry settingsRegistry = (SettingsRegistry) this.owner;
                String str4 = (String) obj;
                integerA = ((Integer) obj2).intValue();
                integerB = ((Integer) obj3).intValue();
                SettingDescriptor settingDescriptor = (SettingDescriptor) obj4;
                // obj5 and obj6 stay boxed Booleans that may be null and are passed on unchanged.
                Boolean bool = (Boolean) obj5;
                Boolean zBooleanValue2 = (Boolean) obj6;
                Boolean zBooleanValue3 = (Boolean) obj7;
                str4.getClass();
                settingsRegistry.settingUpdater.p(str4, integerA, integerB, settingDescriptor, bool, zBooleanValue2);
                return gq8.a;
            default:
                SuspendOwner suspendOwner = (SuspendOwner) this.owner;
                String str5 = (String) obj;
                List list = (List) obj2;
                boolean zBooleanValue4 = ((Boolean) obj3).booleanValue();
                boolean zBooleanValue5 = ((Boolean) obj4).booleanValue();
                ScrapeOverwriteMode scrapeOverwriteMode2 = (ScrapeOverwriteMode) obj5;
                MatchListMode matchListMode2 = (MatchListMode) obj6;
                ScraperRunPreferences scraperRunPreferences2 = (ScraperRunPreferences) obj7;
                // Only the query, the list and the two modes are null-checked, so
                // scraperRunPreferences2 may reach startScrape as null.
                str5.getClass();
                list.getClass();
                scrapeOverwriteMode2.getClass();
                matchListMode2.getClass();
                suspendOwner.startScrape(str5, list, zBooleanValue4, zBooleanValue5, scrapeOverwriteMode2, matchListMode2, scraperRunPreferences2);
                return gq8.a;
        }
    }
}
