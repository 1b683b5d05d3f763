/*
 * Coroutine body that runs one of four settings reactions against a MainActivity, chosen by
 * classId, reading two MutableState holders whose contents differ by mode. Mode 0 refreshes the
 * main view model when the Boolean state is true but settings are disabled, then copies the
 * enabled flag into that state. Mode 1 starts a scraper run, or marks it as waiting for targets.
 * Mode 2 aligns the app locale with the configured language tag. Any other mode passes both values
 * to MainActivity.onSettingsChanged. invoke goes through create to get a fresh instance with the
 * same captured values, and invokeSuspend then runs to the end without suspending.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.calnovik.R;
import com.calnovik.launcher.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class OnboardingSuspendLambda extends CountedNode implements Invokable {
    /**
     * Selects the branch. The holders are cast per branch: Boolean and LauncherSettings for modes
     * 0, 2 and the default, LoginViewModel and ScraperState for mode 1. Each classId must
     * therefore be paired with matching holders, or the casts fail.
     */
    public final int classId;
    public final MainActivity $activity;
    public final MutableState $launcherSettings;
    public final MutableState $loginState;

    public OnboardingSuspendLambda(MainActivity activity, MutableState loginState, MutableState launcherSettings, Continuation2 continuation, int i) {
        super(2, continuation);
        this.$activity = activity;
        this.$loginState = loginState;
        this.$launcherSettings = launcherSettings;
        this.classId = i;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation2 continuation = (Continuation2) completion;
        // Every branch does the same thing: create a copy bound to the supplied continuation, run
        // its body at once with Unit, discard the result and return Unit.
        switch (this.classId) {
            case 0:
                ((OnboardingSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((OnboardingSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((OnboardingSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((OnboardingSuspendLambda) create(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object value) {
        // The value argument is ignored; only the continuation and the captured activity, holders
        // and mode are carried over. An unknown classId becomes 3, which invokeSuspend still
        // handles in its default branch.
        switch (this.classId) {
            case 0:
                return new OnboardingSuspendLambda(this.$activity, this.$loginState, this.$launcherSettings, continuation, 0);
            case 1:
                return new OnboardingSuspendLambda(this.$activity, this.$loginState, this.$launcherSettings, continuation, 1);
            case 2:
                return new OnboardingSuspendLambda(this.$activity, this.$loginState, this.$launcherSettings, continuation, 2);
            default:
                return new OnboardingSuspendLambda(this.$activity, this.$loginState, this.$launcherSettings, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object match;
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        final MutableState launcherSettings = this.$launcherSettings;
        final MutableState loginState = this.$loginState;
        final MainActivity mainActivity = this.$activity;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(result);
                int flags = MainActivity.stableFlags;
                // Refreshes only when the Boolean state is true and settings say disabled.
                // Afterwards the state mirrors the enabled flag, so a repeat run with the same
                // settings does not refresh again. Example: state true, enabled false gives a
                // refresh, and the state is set to false.
                if (Intrinsics.areEqual((Boolean) loginState.getValue(), Boolean.TRUE) && !((LauncherSettings) launcherSettings.getValue()).enabled) {
                    mainActivity.getMainViewModel().refresh();
                }
                loginState.setValue(Boolean.valueOf(((LauncherSettings) launcherSettings.getValue()).enabled));
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                int scrapeFlags = MainActivity.stableFlags;
                // Returns at once unless a scrape is pending and no scraper run is either active
                // or queued, so a second trigger during a run does nothing.
                if (!((LoginViewModel) loginState.getValue()).pendingScrape || ((ScraperState) launcherSettings.getValue()).activeRun != null || ((ScraperState) launcherSettings.getValue()).pendingRun != null) {
                    return unit;
                }
                final String sourceId = ((LoginViewModel) loginState.getValue()).scraperSourceId;
                boolean isBlank = StringUtils2.isBlank(sourceId);
                String selectedSourceId = sourceId;
                if (isBlank) {
                    // no source chosen yet: fall back to the first known source
                    ScraperSource scraperSource = (ScraperSource) CollectionsKt2.firstOrNull(((ScraperState) launcherSettings.getValue()).sources);
                    selectedSourceId = scraperSource != null ? scraperSource.id : null;
                    // A missing first source is normalised to the empty string rather than null
                    // before the blank check below.
                    if (selectedSourceId == null) {
                        selectedSourceId = "";
                    }
                }
                if (StringUtils2.isBlank(selectedSourceId)) {
                    return unit;
                }
                // A non-empty target list starts the run now. An empty list marks the view model
                // as awaiting targets and only touches a notification that already exists.
                ArrayList list = mainActivity.getMainViewModel().getScrapeTargets();
                if (!list.isEmpty()) {
                    mainActivity.getMainViewModel().setAwaitingTargets(false);
                    String primaryRegion = ((LoginViewModel) loginState.getValue()).primaryRegion;
                    // Region strings that isBlank rejects fall back to RegionDefaults.DEFAULT; any
                    // other string is wrapped in StringRegion unchanged.
                    if (StringUtils2.isBlank(primaryRegion)) {
                        primaryRegion = null;
                    }
                    Region regionString = primaryRegion != null ? new StringRegion(primaryRegion) : RegionDefaults.DEFAULT;
                    String secondaryRegion = ((LoginViewModel) loginState.getValue()).secondaryRegion;
                    if (StringUtils2.isBlank(secondaryRegion)) {
                        secondaryRegion = null;
                    }
                    final ScraperRunPreferences scraperRunPreferences = new ScraperRunPreferences(regionString, secondaryRegion != null ? new StringRegion(secondaryRegion) : RegionDefaults.DEFAULT, null, false, false, null, 60);
                    Iterator it = ((ScraperState) launcherSettings.getValue()).sources.iterator();
                    // Linear search for the source whose id equals the selected id. The first
                    // match wins, and if nothing matches, match stays null.
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((ScraperSource) next).id.equals(selectedSourceId)) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    final ScraperSource matchedSource = (ScraperSource) match;
                    // The notification title is the matched source's name, or the raw id when that
                    // id is not in the source list.
                    final String title = matchedSource != null ? matchedSource.name : selectedSourceId;
                    final BackgroundTaskQueue backgroundTaskQueue = BackgroundTaskQueue.INSTANCE;
                    // An existing "scraper" task is updated; otherwise a new one is started. The
                    // two requests differ only in their last argument.
                    if (backgroundTaskQueue.hasTask("scraper")) {
                        backgroundTaskQueue.updateTask("scraper", new CacheRequest2(title, Objects.requireNonNull(mainActivity.getString(R.string.onboarding_scrape_notification_preparing)), null, null, true, null, null, false, false, 1004));
                    } else {
                        backgroundTaskQueue.startTask("scraper", new CacheRequest2(title, Objects.requireNonNull(mainActivity.getString(R.string.onboarding_scrape_notification_preparing)), null, null, true, null, null, false, false, 748));
                    }
                    MainViewModel mainViewModel = mainActivity.getMainViewModel();
                    int scrapeRequestId = ((LoginViewModel) loginState.getValue()).scrapeRequestId;
                    MutableStateFlow mutableStateFlow = mainViewModel.state;
                    // Compare-and-set loop on the view model state. If the state is still pending
                    // with the scrapeRequestId read earlier, it is replaced by a
                    // LoginViewModel.copy result. Otherwise it is written back unchanged. The loop
                    // retries only when another writer changed the state between the read and the
                    // compare-and-set.
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        LoginViewModel loginViewModel = (LoginViewModel) value;
                        if (loginViewModel.pendingScrape && loginViewModel.scrapeRequestId == scrapeRequestId) {
                            loginViewModel = LoginViewModel.copy(loginViewModel, null, false, false, null, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0, 0, 0, false, false, false, false, null, false, 0, 0, null, null, null, null, null, false, false, 0, 0, null, null, false, -1, -1, 255999);
                        }
                        if (mutableStateFlow.compareAndSet(value, loginViewModel)) {
                            // The scrape starts only after a successful compare-and-set, once per
                            // run of this branch. It reads scrapeOptions from the loginState
                            // holder, not from the flow value just written.
                            mainActivity.getScraperController().startScrape(selectedSourceId, list, false, true, ((LoginViewModel) loginState.getValue()).scrapeOptions, MatchListMode.LegacyMatchList, scraperRunPreferences);
                            return unit;
                        }
                    }
                } else {
                    // No targets yet: the flag is set, and if a scraper task already exists its
                    // text switches to the waiting message. No task is created in this case.
                    mainActivity.getMainViewModel().setAwaitingTargets(true);
                    Iterator it = ((ScraperState) launcherSettings.getValue()).sources.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((ScraperSource) next).id.equals(selectedSourceId)) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    ScraperSource matchedSource = (ScraperSource) match;
                    String title = matchedSource != null ? matchedSource.name : selectedSourceId;
                    BackgroundTaskQueue backgroundTaskQueue = BackgroundTaskQueue.INSTANCE;
                    if (backgroundTaskQueue.hasTask("scraper")) {
                        backgroundTaskQueue.updateTask("scraper", new CacheRequest2(title, Objects.requireNonNull(mainActivity.getString(R.string.onboarding_scrape_notification_waiting)), null, null, true, null, null, false, false, 1004));
                        return unit;
                    }
                    return unit;
                }
            case 2:
                ResultKt.throwOnFailure(result);
                int localeFlags = MainActivity.stableFlags;
                // Does nothing while the Boolean holder is false.
                if (!((Boolean) loginState.getValue()).booleanValue()) {
                    return unit;
                }
                String languageTag = ((LauncherSettings) launcherSettings.getValue()).localeSettings.languageTag;
                // On API 33 and later, the per-app locale is applied through LocaleManager. A null
                // tag, or a tag that gives no list, becomes the empty list, which tells the
                // platform to follow the system locales.
                if (Build.VERSION.SDK_INT >= 33) {
                    final LocaleManager localeManager = (LocaleManager) mainActivity.getSystemService(LocaleManager.class);
                    LocaleList localeList;
                    if (languageTag == null || (localeList = LocaleList.forLanguageTags(languageTag)) == null) {
                        localeList = LocaleList.getEmptyLocaleList();
                    }
                    // Compares language-tag strings so that an unchanged selection does not call
                    // setApplicationLocales again.
                    if (!Intrinsics.areEqual(localeManager.getApplicationLocales().toLanguageTags(), localeList.toLanguageTags())) {
                        localeManager.setApplicationLocales(localeList);
                        return unit;
                    }
                    return unit;
                }
                // Before API 33, activity and application resources are updated by hand and the
                // activity is recreated. This happens only when the current tags differ, because
                // each update ends in recreate().
                String languageTags = mainActivity.getResources().getConfiguration().getLocales().toLanguageTags();
                // A null tag means follow the device, so the adjusted default locale list is
                // restored.
                if (languageTag == null) {
                    if (!languageTags.equals(LocaleList.getAdjustedDefault().toLanguageTags())) {
                        Configuration configuration = new Configuration(mainActivity.getResources().getConfiguration());
                        configuration.setLocales(LocaleList.getAdjustedDefault());
                        mainActivity.getResources().updateConfiguration(configuration, mainActivity.getResources().getDisplayMetrics());
                        // The application context gets the same configuration, so resources loaded
                        // through it match the activity.
                        mainActivity.getApplicationContext().getResources().updateConfiguration(configuration, mainActivity.getApplicationContext().getResources().getDisplayMetrics());
                        mainActivity.recreate();
                        return unit;
                    }
                    return unit;
                }
                // Compares the whole current tag list with the single configured tag. Example:
                // current "en-US,fr-FR" against tag "en-US" counts as different and triggers an
                // update.
                if (languageTags.equals(languageTag)) {
                    return unit;
                }
                Configuration localeConfiguration = new Configuration(mainActivity.getResources().getConfiguration());
                Locale locale = Locale.forLanguageTag(languageTag);
                // Also changes the JVM default locale, which affects Locale.getDefault() across
                // the whole process, not just these resources.
                Locale.setDefault(locale);
                localeConfiguration.setLocale(locale);
                mainActivity.getResources().updateConfiguration(localeConfiguration, mainActivity.getResources().getDisplayMetrics());
                mainActivity.getApplicationContext().getResources().updateConfiguration(localeConfiguration, mainActivity.getApplicationContext().getResources().getDisplayMetrics());
                mainActivity.recreate();
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                int settingsFlags = MainActivity.stableFlags;
                // The default mode only passes the current values of both holders to
                // onSettingsChanged.
                MainActivity.onSettingsChanged(mainActivity, (Boolean) loginState.getValue(), (LauncherSettings) launcherSettings.getValue());
                return unit;
        }
    }
}
