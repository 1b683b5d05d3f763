/*
 * Builds the launcher home screen. Each time invoke runs and the composer agrees to compose, it
 * reads current state from the activity and from two stored observables, wraps many activity,
 * settings, icon and update operations as callbacks, and passes everything positionally to
 * HomeScreenFactory.HomeContent. The constructor captures thirteen values once, and invoke only
 * reads them. Each callback is cached in the composer through a
 * rememberedValue/updateRememberedValue pair, keyed on the object the callback calls into, so
 * later passes reuse the same callback objects. When the composer declines to compose, invoke
 * skips the group, reads no state and still returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.calnovik.launcher.MainActivity;

/**
 * Implements Action2 so the composer can call it with two untyped arguments. Every other input is
 * fixed at construction, so a different configuration needs a new instance rather than a mutation.
 */
public final class HomeScreenContent2 implements Action2 {
    /**
     * The main source of data. invoke reads its observable state, fetches its helpers through
     * getters, and uses it as both the receiver and the cache key for most callbacks.
     */
    public final MainActivity activity;
    /**
     * Passed to HomeContent inverted, so true here arrives there as false.
     */
    public final boolean bootFlag;
    /**
     * debugMode, safeMode, hasDisplay and onboardingDone are forwarded to HomeContent unchanged on
     * every composing pass.
     */
    public final boolean debugMode;
    public final boolean hasDisplay;
    /**
     * Must hold a ThemeStateHolder, because invoke casts its value to read playbackEpoch,
     * activePackId and pendingPackId. Any other value type fails with a ClassCastException.
     */
    public final MutableObservableValue lastShellState;
    public final boolean onboardingDone;
    /**
     * romCatalog, settingsHolder, storageLocation and themeImportInProgress are forwarded as they
     * are. invoke never dereferences them, so a null here reaches HomeContent untouched.
     */
    public final RomCatalog romCatalog;
    public final boolean safeMode;
    public final SettingsHolder settingsHolder;
    public final StorageLocation storageLocation;
    /**
     * May be null. When it is, invoke passes a null startup section instead of reading
     * startup.section.
     */
    public final LaunchPreferences startupInfo;
    public final StorageLocation themeImportInProgress;
    /**
     * Read through getValue on every composing pass and cast to UpdateFlow, so it must hold an
     * UpdateFlow. The value is forwarded directly and is not cached in a remembered slot.
     */
    public final ObservableValue updateState;

    /**
     * Stores all thirteen arguments without checks. startupInfo is the only one invoke tests for
     * null. A null activity, updateState or lastShellState throws a NullPointerException on the
     * first pass that composes.
     */
    public HomeScreenContent2(MainActivity activity, SettingsHolder settingsHolder, boolean debugMode, RomCatalog romCatalog, boolean safeMode, LaunchPreferences startupInfo, boolean bootFlag, StorageLocation storageLocation, StorageLocation themeImportInProgress, boolean hasDisplay, boolean onboardingDone, MutableObservableValue updateState, MutableObservableValue lastShellState) {
        this.activity = activity;
        this.settingsHolder = settingsHolder;
        this.debugMode = debugMode;
        this.romCatalog = romCatalog;
        this.safeMode = safeMode;
        this.startupInfo = startupInfo;
        this.bootFlag = bootFlag;
        this.storageLocation = storageLocation;
        this.themeImportInProgress = themeImportInProgress;
        this.hasDisplay = hasDisplay;
        this.onboardingDone = onboardingDone;
        this.updateState = updateState;
        this.lastShellState = lastShellState;
    }

    /**
     * The first argument must be a UiComposer and the second an Integer of change flags. A null
     * second argument throws while unboxing, before any check runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = (Integer) changedArg;
        int staticState = MainActivity.staticState;
        // Stays false unless the theme state names an active or pending pack. The skip branch
        // never uses it.
        boolean hasPackId = false;
        // Skip this group when nothing relevant changed
        if (composer.shouldCompose(changedFlags & 1, (changedFlags & 3) != 2)) {
            // Reached only when shouldCompose accepts the low bit of changedFlags and the test
            // that the low two bits are not 2. For example, changedFlags 2 gives arguments 0 and
            // false, and changedFlags 3 gives 1 and true.
            MainActivity mainActivity = this.activity;
            // launcherState, loadingState and shellState are read through getValue, so each pass
            // sees their current values. The casts require those observables to hold exactly these
            // types.
            LauncherState launcherState = (LauncherState) mainActivity.launcherState.getValue();
            // These helpers come from getters on every pass, so HomeContent always gets whatever
            // the activity returns now rather than a copy held by this object.
            HomeConfig homeConfig = mainActivity.getHomeConfig();
            AppDrawerState appDrawerState = mainActivity.getAppDrawerState();
            LauncherSettings launcherSettings = mainActivity.getLauncherSettings();
            LoadingState loadingState = (LoadingState) mainActivity.loadingState.getValue();
            DisplayState displayState = mainActivity.getDisplayState();
            EmulatorRepository emulatorRepository = mainActivity.getEmulatorRepository();
            ShellState shellState = (ShellState) mainActivity.shellState.getValue();
            // Each callback is remembered and only recreated when its receiver changes
            boolean changed = composer.changed(mainActivity);
            Object remembered = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (changed || remembered == empty) {
                remembered = new ActivityCallback(mainActivity, 1);
                composer.updateRememberedValue(remembered);
            }
            Action1 activityCallback1 = (Action1) remembered;
            // Keyed on the same activity as the previous block, so these two callbacks are always
            // replaced together. Only the integer passed to ActivityCallback differs.
            boolean changed2 = composer.changed(mainActivity);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new ActivityCallback(mainActivity, 2);
                composer.updateRememberedValue(remembered2);
            }
            Action1 activityCallback2 = (Action1) remembered2;
            boolean changed3 = composer.changed(mainActivity);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                // The name and descriptor give the MainActivity method this reference stands for:
                // launchInstalledApp with an installed-app and an Integer parameter. That is why
                // it is cast to Action2. In every block the first constructor argument equals the
                // descriptor's parameter count, and the cast interface matches it (Action0 to
                // Action3).
                remembered3 = new FunctionReferenceTwo(2, mainActivity, MainActivity.class, "launchInstalledApp", "launchInstalledApp(Lcom/calnovik/apps/InstalledApp;Ljava/lang/Integer;)V", 0, 0, 14);
                composer.updateRememberedValue(remembered3);
            }
            Action2 launchInstalledApp = (Action2) (FunctionReferenceBase2) remembered3;
            boolean changed4 = composer.changed(mainActivity);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                // Same shape as the installed-app reference, but the descriptor's first parameter
                // is a RomItem. HomeContent therefore gets two distinct Action2 launchers, one per
                // item kind.
                remembered4 = new FunctionReferenceTwo(2, mainActivity, MainActivity.class, "launchRom", "launchRom(Lcom/calnovik/roms/RomItem;Ljava/lang/Integer;)V", 0, 0, 15);
                composer.updateRememberedValue(remembered4);
            }
            Action2 launchRom = (Action2) (FunctionReferenceBase2) remembered4;
            // Each settings block calls getLauncherSettings again and keys its callback on that
            // returned object, not on the activity. These setters are rebuilt whenever the
            // settings object differs, even if the activity is the same one.
            LauncherSettings launcherSettings2 = mainActivity.getLauncherSettings();
            boolean changed5 = composer.changed(launcherSettings2);
            Object remembered5 = composer.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new FunctionReferenceOne(1, launcherSettings2, LauncherSettings.class, "setForceIiSuOnLaunch", "setForceIiSuOnLaunch(Z)V", 0, 0, 4);
                composer.updateRememberedValue(remembered5);
            }
            Action1 setForceIiSuOnLaunch = (Action1) (FunctionReferenceBase2) remembered5;
            LauncherSettings launcherSettings3 = mainActivity.getLauncherSettings();
            boolean changed6 = composer.changed(launcherSettings3);
            Object remembered6 = composer.rememberedValue();
            if (changed6 || remembered6 == empty) {
                // The descriptor takes a HomePrimarySection rather than a boolean. The callback is
                // still an Action1, so the type of its argument is checked only when the reference
                // runs.
                remembered6 = new FunctionReferenceOne(1, launcherSettings3, LauncherSettings.class, "setDefaultLaunchPage", "setDefaultLaunchPage(Lcom/calnovik/launcher/ui/home/shared/HomePrimarySection;)V", 0, 0, 6);
                composer.updateRememberedValue(remembered6);
            }
            Action1 setDefaultLaunchPage = (Action1) (FunctionReferenceBase2) remembered6;
            LauncherSettings launcherSettings4 = mainActivity.getLauncherSettings();
            boolean changed7 = composer.changed(launcherSettings4);
            Object remembered7 = composer.rememberedValue();
            if (changed7 || remembered7 == empty) {
                remembered7 = new FunctionReferenceOne(1, launcherSettings4, LauncherSettings.class, "setDisableThemeVideos", "setDisableThemeVideos(Z)V", 0, 0, 7);
                composer.updateRememberedValue(remembered7);
            }
            Action1 setDisableThemeVideos = (Action1) (FunctionReferenceBase2) remembered7;
            LauncherSettings launcherSettings5 = mainActivity.getLauncherSettings();
            boolean changed8 = composer.changed(launcherSettings5);
            Object remembered8 = composer.rememberedValue();
            if (changed8 || remembered8 == empty) {
                remembered8 = new FunctionReferenceOne(1, launcherSettings5, LauncherSettings.class, "setPreferCompatibleBundledThemeVideos", "setPreferCompatibleBundledThemeVideos(Z)V", 0, 0, 8);
                composer.updateRememberedValue(remembered8);
            }
            Action1 setPreferCompatibleBundledThemeVideos = (Action1) (FunctionReferenceBase2) remembered8;
            LauncherSettings launcherSettings6 = mainActivity.getLauncherSettings();
            boolean changed9 = composer.changed(launcherSettings6);
            Object remembered9 = composer.rememberedValue();
            if (changed9 || remembered9 == empty) {
                remembered9 = new FunctionReferenceOne(1, launcherSettings6, LauncherSettings.class, "setThemeVideoFrameRateCap", "setThemeVideoFrameRateCap(Lcom/calnovik/settings/ThemeVideoFrameRateCap;)V", 0, 0, 9);
                composer.updateRememberedValue(remembered9);
            }
            Action1 setThemeVideoFrameRateCap = (Action1) (FunctionReferenceBase2) remembered9;
            LauncherSettings launcherSettings7 = mainActivity.getLauncherSettings();
            boolean changed10 = composer.changed(launcherSettings7);
            Object remembered10 = composer.rememberedValue();
            if (changed10 || remembered10 == empty) {
                // From here the settings references are built as FunctionReferenceOneBool instead
                // of FunctionReferenceOne. Both are cast through FunctionReferenceBase2 to
                // Action1, so HomeContent receives the same single-argument type either way.
                remembered10 = new FunctionReferenceOneBool(1, launcherSettings7, LauncherSettings.class, "setDisableDarkModePlatformIcons", "setDisableDarkModePlatformIcons(Z)V", 0, 0, 22);
                composer.updateRememberedValue(remembered10);
            }
            Action1 setDisableDarkModePlatformIcons = (Action1) (FunctionReferenceBase2) remembered10;
            LauncherSettings launcherSettings8 = mainActivity.getLauncherSettings();
            boolean changed11 = composer.changed(launcherSettings8);
            Object remembered11 = composer.rememberedValue();
            if (changed11 || remembered11 == empty) {
                remembered11 = new FunctionReferenceOneBool(1, launcherSettings8, LauncherSettings.class, "setPlayMediaOnGamesPage", "setPlayMediaOnGamesPage(Z)V", 0, 0, 23);
                composer.updateRememberedValue(remembered11);
            }
            Action1 setPlayMediaOnGamesPage = (Action1) (FunctionReferenceBase2) remembered11;
            LauncherSettings launcherSettings9 = mainActivity.getLauncherSettings();
            boolean changed12 = composer.changed(launcherSettings9);
            Object remembered12 = composer.rememberedValue();
            if (changed12 || remembered12 == empty) {
                remembered12 = new FunctionReferenceOneBool(1, launcherSettings9, LauncherSettings.class, "setCustomTheme", "setCustomTheme(Ljava/lang/String;)V", 0, 0, 24);
                composer.updateRememberedValue(remembered12);
            }
            Action1 setCustomTheme = (Action1) (FunctionReferenceBase2) remembered12;
            LauncherSettings launcherSettings10 = mainActivity.getLauncherSettings();
            boolean changed13 = composer.changed(launcherSettings10);
            Object remembered13 = composer.rememberedValue();
            if (changed13 || remembered13 == empty) {
                // The last setter bound to LauncherSettings. The blocks after it key on the
                // activity again.
                remembered13 = new FunctionReferenceOneBool(1, launcherSettings10, LauncherSettings.class, "setAssetStorageLocation", "setAssetStorageLocation(Lcom/calnovik/settings/AssetStorageLocation;)V", 0, 0, 25);
                composer.updateRememberedValue(remembered13);
            }
            Action1 setAssetStorageLocation = (Action1) (FunctionReferenceBase2) remembered13;
            boolean changed14 = composer.changed(mainActivity);
            Object remembered14 = composer.rememberedValue();
            if (changed14 || remembered14 == empty) {
                // requestThemeMedia, requestSoundbiteMedia, requestIisuMediaFolder and
                // requestThemeZipImport each take a Function1 according to their descriptors.
                // Their results reach the screen through a callback supplied at call time, not
                // through a return value.
                remembered14 = new FunctionReferenceOneBool(1, mainActivity, MainActivity.class, "requestThemeMedia", "requestThemeMedia(Lkotlin/jvm/functions/Function1;)V", 0, 0, 26);
                composer.updateRememberedValue(remembered14);
            }
            Action1 requestThemeMedia = (Action1) (FunctionReferenceBase2) remembered14;
            boolean changed15 = composer.changed(mainActivity);
            Object remembered15 = composer.rememberedValue();
            if (changed15 || remembered15 == empty) {
                remembered15 = new FunctionReferenceOneBool(1, mainActivity, MainActivity.class, "requestSoundbiteMedia", "requestSoundbiteMedia(Lkotlin/jvm/functions/Function1;)V", 0, 0, 27);
                composer.updateRememberedValue(remembered15);
            }
            Action1 requestSoundbiteMedia = (Action1) (FunctionReferenceBase2) remembered15;
            boolean changed16 = composer.changed(mainActivity);
            Object remembered16 = composer.rememberedValue();
            if (changed16 || remembered16 == empty) {
                remembered16 = new FunctionReferenceOneBool(1, mainActivity, MainActivity.class, "requestIisuMediaFolder", "requestIisuMediaFolder(Lkotlin/jvm/functions/Function1;)V", 0, 0, 28);
                composer.updateRememberedValue(remembered16);
            }
            Action1 requestIisuMediaFolder = (Action1) (FunctionReferenceBase2) remembered16;
            boolean changed17 = composer.changed(mainActivity);
            Object remembered17 = composer.rememberedValue();
            if (changed17 || remembered17 == empty) {
                // A zero-parameter reference, so it is cast to Action0 and HomeContent calls it
                // with no arguments.
                remembered17 = new FunctionReferenceZero(0, mainActivity, MainActivity.class, "openManageAllFilesAccessSettings", "openManageAllFilesAccessSettings()V", 0, 0, 6);
                composer.updateRememberedValue(remembered17);
            }
            Action0 openManageAllFilesAccessSettings = (Action0) (FunctionReferenceBase2) remembered17;
            boolean changed18 = composer.changed(mainActivity);
            Object remembered18 = composer.rememberedValue();
            if (changed18 || remembered18 == empty) {
                remembered18 = new FunctionReferenceOneBool(1, mainActivity, MainActivity.class, "requestThemeZipImport", "requestThemeZipImport(Lkotlin/jvm/functions/Function1;)V", 0, 0, 29);
                composer.updateRememberedValue(remembered18);
            }
            Action1 requestThemeZipImport = (Action1) (FunctionReferenceBase2) remembered18;
            boolean changed19 = composer.changed(mainActivity);
            Object remembered19 = composer.rememberedValue();
            if (changed19 || remembered19 == empty) {
                // Takes a String followed by a Function1 callback, so it is an Action2 whose
                // second argument receives the outcome.
                remembered19 = new FunctionReferenceTwo(2, mainActivity, MainActivity.class, "requestThemeZipExportDestination", "requestThemeZipExportDestination(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V", 0, 0, 12);
                composer.updateRememberedValue(remembered19);
            }
            Action2 requestThemeZipExportDestination = (Action2) (FunctionReferenceBase2) remembered19;
            boolean changed20 = composer.changed(mainActivity);
            Object remembered20 = composer.rememberedValue();
            if (changed20 || remembered20 == empty) {
                // requestCoreDataBackup and requestCoreDataRestore each take a Function0. They are
                // Action1 values whose single argument is itself a no-argument callback.
                remembered20 = new FunctionReferenceOne(1, mainActivity, MainActivity.class, "requestCoreDataBackup", "requestCoreDataBackup(Lkotlin/jvm/functions/Function0;)V", 0, 0, 0);
                composer.updateRememberedValue(remembered20);
            }
            Action1 requestCoreDataBackup = (Action1) (FunctionReferenceBase2) remembered20;
            boolean changed21 = composer.changed(mainActivity);
            Object remembered21 = composer.rememberedValue();
            if (changed21 || remembered21 == empty) {
                remembered21 = new FunctionReferenceOne(1, mainActivity, MainActivity.class, "requestCoreDataRestore", "requestCoreDataRestore(Lkotlin/jvm/functions/Function0;)V", 0, 0, 1);
                composer.updateRememberedValue(remembered21);
            }
            Action1 requestCoreDataRestore = (Action1) (FunctionReferenceBase2) remembered21;
            // Keyed on the HomeIconController the activity returns now, so the icon callbacks
            // follow that controller rather than the activity.
            HomeIconController homeIconController = mainActivity.getHomeIconController();
            boolean changed22 = composer.changed(homeIconController);
            Object remembered22 = composer.rememberedValue();
            if (changed22 || remembered22 == empty) {
                // The descriptor ends in a Continuation parameter and returns Object. The two
                // arguments of this Action2 are therefore a RomItem and a continuation, and
                // callers must supply both.
                remembered22 = new FunctionReferenceTwo(2, homeIconController, HomeIconController.class, "searchHomeIcons", "searchHomeIcons-gIAlu-s(Lcom/calnovik/roms/RomItem;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 13);
                composer.updateRememberedValue(remembered22);
            }
            Action2 searchHomeIcons = (Action2) (FunctionReferenceBase2) remembered22;
            HomeIconController homeIconController2 = mainActivity.getHomeIconController();
            boolean changed23 = composer.changed(homeIconController2);
            Object remembered23 = composer.rememberedValue();
            if (changed23 || remembered23 == empty) {
                // Bound to applyHomeIcon, whose descriptor takes a RomItem, an icon option and a
                // continuation. That is why it is built as a three-parameter HomeIconApplier and
                // cast to Action3.
                remembered23 = new HomeIconApplier(3, homeIconController2, HomeIconController.class, "applyHomeIcon", "applyHomeIcon-0E7RQCE(Lcom/calnovik/roms/RomItem;Lcom/calnovik/steamgriddb/SteamGridDbHomeIconOption;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 24);
                composer.updateRememberedValue(remembered23);
            }
            Action3 applyHomeIcon = (Action3) (FunctionReferenceBase2) remembered23;
            boolean changed24 = composer.changed(mainActivity);
            Object remembered24 = composer.rememberedValue();
            // Used only as the startup section passed to HomeContent when startupInfo is null.
            String noSection = null;
            if (changed24 || remembered24 == empty) {
                // Built with the activity, a null second argument and 0, then cast to
                // SuspendAction. Like the other activity-keyed blocks, it is rebuilt only when the
                // activity changes.
                remembered24 = new DefaultLambda(mainActivity, null, 0);
                composer.updateRememberedValue(remembered24);
            }
            SuspendAction homeSuspendAction = (SuspendAction) remembered24;
            // Every update block calls getUpdateRepository again and keys on the repository it
            // returns. These callbacks are rebuilt only when that repository object changes,
            // regardless of the activity.
            UpdateRepository updateRepository = mainActivity.getUpdateRepository();
            boolean changed25 = composer.changed(updateRepository);
            Object remembered25 = composer.rememberedValue();
            if (changed25 || remembered25 == empty) {
                remembered25 = new FunctionReferenceZero(0, updateRepository, UpdateRepository.class, "checkForUpdates", "checkForUpdates()V", 0, 0, 7);
                composer.updateRememberedValue(remembered25);
            }
            Action0 checkForUpdates = (Action0) (FunctionReferenceBase2) remembered25;
            // Reads the current update state between callback blocks. It makes no composer call,
            // so it does not affect which remembered slot the next block reads.
            UpdateFlow updateFlow = (UpdateFlow) this.updateState.getValue();
            UpdateRepository updateRepository2 = mainActivity.getUpdateRepository();
            boolean changed26 = composer.changed(updateRepository2);
            Object remembered26 = composer.rememberedValue();
            if (changed26 || remembered26 == empty) {
                remembered26 = new FunctionReferenceZero(0, updateRepository2, UpdateRepository.class, "startDownload", "startDownload()V", 0, 0, 8);
                composer.updateRememberedValue(remembered26);
            }
            Action0 startDownload = (Action0) (FunctionReferenceBase2) remembered26;
            boolean changed27 = composer.changed(mainActivity);
            Object remembered27 = composer.rememberedValue();
            if (changed27 || remembered27 == empty) {
                // ActivityAction is created with indexes 3 through 8 in this method, and
                // ActivityCallback with 1 through 3. Each index has its own remembered slot, so no
                // two indexes share a cached object.
                remembered27 = new ActivityAction(mainActivity, 3);
                composer.updateRememberedValue(remembered27);
            }
            Action0 activityAction3 = (Action0) remembered27;
            boolean changed28 = composer.changed(mainActivity);
            Object remembered28 = composer.rememberedValue();
            if (changed28 || remembered28 == empty) {
                remembered28 = new ActivityAction(mainActivity, 4);
                composer.updateRememberedValue(remembered28);
            }
            Action0 activityAction4 = (Action0) remembered28;
            UpdateRepository updateRepository3 = mainActivity.getUpdateRepository();
            boolean changed29 = composer.changed(updateRepository3);
            Object remembered29 = composer.rememberedValue();
            if (changed29 || remembered29 == empty) {
                remembered29 = new FunctionReferenceZero(0, updateRepository3, UpdateRepository.class, "dismissUpdate", "dismissUpdate()V", 0, 0, 9);
                composer.updateRememberedValue(remembered29);
            }
            Action0 dismissUpdate = (Action0) (FunctionReferenceBase2) remembered29;
            UpdateRepository updateRepository4 = mainActivity.getUpdateRepository();
            boolean changed30 = composer.changed(updateRepository4);
            Object remembered30 = composer.rememberedValue();
            if (changed30 || remembered30 == empty) {
                remembered30 = new FunctionReferenceZero(0, updateRepository4, UpdateRepository.class, "clearError", "clearError()V", 0, 0, 10);
                composer.updateRememberedValue(remembered30);
            }
            Action0 clearError = (Action0) (FunctionReferenceBase2) remembered30;
            boolean changed31 = composer.changed(mainActivity);
            Object remembered31 = composer.rememberedValue();
            if (changed31 || remembered31 == empty) {
                remembered31 = new ActivityAction(mainActivity, 5);
                composer.updateRememberedValue(remembered31);
            }
            Action0 activityAction5 = (Action0) remembered31;
            UpdateRepository updateRepository5 = mainActivity.getUpdateRepository();
            boolean changed32 = composer.changed(updateRepository5);
            Object remembered32 = composer.rememberedValue();
            if (changed32 || remembered32 == empty) {
                remembered32 = new FunctionReferenceZero(0, updateRepository5, UpdateRepository.class, "clearSupporterUpdatesGrant", "clearSupporterUpdatesGrant()V", 0, 0, 11);
                composer.updateRememberedValue(remembered32);
            }
            Action0 clearSupporterUpdatesGrant = (Action0) (FunctionReferenceBase2) remembered32;
            boolean changed33 = composer.changed(mainActivity);
            Object remembered33 = composer.rememberedValue();
            if (changed33 || remembered33 == empty) {
                remembered33 = new ActivityAction(mainActivity, 6);
                composer.updateRememberedValue(remembered33);
            }
            Action0 activityAction6 = (Action0) remembered33;
            UpdateRepository updateRepository6 = mainActivity.getUpdateRepository();
            boolean changed34 = composer.changed(updateRepository6);
            Object remembered34 = composer.rememberedValue();
            if (changed34 || remembered34 == empty) {
                // The repository is wired with check, apply, open-release-page and clear-error
                // references for each of four data sets: emuladores JSON, supported emulators
                // JSON, emulator options JSON and the starter pack. All except emulator options
                // also get an import reference.
                remembered34 = new FunctionReferenceZero(0, updateRepository6, UpdateRepository.class, "checkForEmuladoresJsonUpdates", "checkForEmuladoresJsonUpdates()V", 0, 0, 12);
                composer.updateRememberedValue(remembered34);
            }
            Action0 checkForEmuladoresJsonUpdates = (Action0) (FunctionReferenceBase2) remembered34;
            UpdateRepository updateRepository7 = mainActivity.getUpdateRepository();
            boolean changed35 = composer.changed(updateRepository7);
            Object remembered35 = composer.rememberedValue();
            if (changed35 || remembered35 == empty) {
                remembered35 = new FunctionReferenceZero(0, updateRepository7, UpdateRepository.class, "applyEmuladoresJsonUpdate", "applyEmuladoresJsonUpdate()V", 0, 0, 13);
                composer.updateRememberedValue(remembered35);
            }
            Action0 applyEmuladoresJsonUpdate = (Action0) (FunctionReferenceBase2) remembered35;
            UpdateRepository updateRepository8 = mainActivity.getUpdateRepository();
            boolean changed36 = composer.changed(updateRepository8);
            Object remembered36 = composer.rememberedValue();
            if (changed36 || remembered36 == empty) {
                // The import references take an android.net.Uri according to their descriptors, so
                // each is an Action1 that HomeContent calls with the chosen source.
                remembered36 = new FunctionReferenceOne(1, updateRepository8, UpdateRepository.class, "importEmuladoresJson", "importEmuladoresJson(Landroid/net/Uri;)V", 0, 0, 2);
                composer.updateRememberedValue(remembered36);
            }
            Action1 importEmuladoresJson = (Action1) (FunctionReferenceBase2) remembered36;
            UpdateRepository updateRepository9 = mainActivity.getUpdateRepository();
            boolean changed37 = composer.changed(updateRepository9);
            Object remembered37 = composer.rememberedValue();
            if (changed37 || remembered37 == empty) {
                remembered37 = new FunctionReferenceZero(0, updateRepository9, UpdateRepository.class, "openEmuladoresJsonReleasePage", "openEmuladoresJsonReleasePage()V", 0, 0, 14);
                composer.updateRememberedValue(remembered37);
            }
            Action0 openEmuladoresJsonReleasePage = (Action0) (FunctionReferenceBase2) remembered37;
            UpdateRepository updateRepository10 = mainActivity.getUpdateRepository();
            boolean changed38 = composer.changed(updateRepository10);
            Object remembered38 = composer.rememberedValue();
            if (changed38 || remembered38 == empty) {
                remembered38 = new FunctionReferenceZero(0, updateRepository10, UpdateRepository.class, "clearEmuladoresJsonError", "clearEmuladoresJsonError()V", 0, 0, 15);
                composer.updateRememberedValue(remembered38);
            }
            Action0 clearEmuladoresJsonError = (Action0) (FunctionReferenceBase2) remembered38;
            UpdateRepository updateRepository11 = mainActivity.getUpdateRepository();
            boolean changed39 = composer.changed(updateRepository11);
            Object remembered39 = composer.rememberedValue();
            if (changed39 || remembered39 == empty) {
                remembered39 = new FunctionReferenceZero(0, updateRepository11, UpdateRepository.class, "checkForSupportedEmulatorsJsonUpdates", "checkForSupportedEmulatorsJsonUpdates()V", 0, 0, 16);
                composer.updateRememberedValue(remembered39);
            }
            Action0 checkForSupportedEmulatorsJsonUpdates = (Action0) (FunctionReferenceBase2) remembered39;
            UpdateRepository updateRepository12 = mainActivity.getUpdateRepository();
            boolean changed40 = composer.changed(updateRepository12);
            Object remembered40 = composer.rememberedValue();
            if (changed40 || remembered40 == empty) {
                remembered40 = new FunctionReferenceZero(0, updateRepository12, UpdateRepository.class, "applySupportedEmulatorsJsonUpdate", "applySupportedEmulatorsJsonUpdate()V", 0, 0, 17);
                composer.updateRememberedValue(remembered40);
            }
            Action0 applySupportedEmulatorsJsonUpdate = (Action0) (FunctionReferenceBase2) remembered40;
            UpdateRepository updateRepository13 = mainActivity.getUpdateRepository();
            boolean changed41 = composer.changed(updateRepository13);
            Object remembered41 = composer.rememberedValue();
            if (changed41 || remembered41 == empty) {
                remembered41 = new FunctionReferenceOne(1, updateRepository13, UpdateRepository.class, "importSupportedEmulatorsJson", "importSupportedEmulatorsJson(Landroid/net/Uri;)V", 0, 0, 3);
                composer.updateRememberedValue(remembered41);
            }
            Action1 importSupportedEmulatorsJson = (Action1) (FunctionReferenceBase2) remembered41;
            UpdateRepository updateRepository14 = mainActivity.getUpdateRepository();
            boolean changed42 = composer.changed(updateRepository14);
            Object remembered42 = composer.rememberedValue();
            if (changed42 || remembered42 == empty) {
                remembered42 = new FunctionReferenceZero(0, updateRepository14, UpdateRepository.class, "openSupportedEmulatorsJsonReleasePage", "openSupportedEmulatorsJsonReleasePage()V", 0, 0, 18);
                composer.updateRememberedValue(remembered42);
            }
            Action0 openSupportedEmulatorsJsonReleasePage = (Action0) (FunctionReferenceBase2) remembered42;
            UpdateRepository updateRepository15 = mainActivity.getUpdateRepository();
            boolean changed43 = composer.changed(updateRepository15);
            Object remembered43 = composer.rememberedValue();
            if (changed43 || remembered43 == empty) {
                remembered43 = new FunctionReferenceZero(0, updateRepository15, UpdateRepository.class, "clearSupportedEmulatorsJsonError", "clearSupportedEmulatorsJsonError()V", 0, 0, 19);
                composer.updateRememberedValue(remembered43);
            }
            Action0 clearSupportedEmulatorsJsonError = (Action0) (FunctionReferenceBase2) remembered43;
            UpdateRepository updateRepository16 = mainActivity.getUpdateRepository();
            boolean changed44 = composer.changed(updateRepository16);
            Object remembered44 = composer.rememberedValue();
            if (changed44 || remembered44 == empty) {
                // Emulator options get only four references, with no import. HomeContent therefore
                // receives four callbacks for this set, in this order.
                remembered44 = new FunctionReferenceZero(0, updateRepository16, UpdateRepository.class, "checkForEmulatorOptionsJsonUpdates", "checkForEmulatorOptionsJsonUpdates()V", 0, 0, 20);
                composer.updateRememberedValue(remembered44);
            }
            Action0 checkForEmulatorOptionsJsonUpdates = (Action0) (FunctionReferenceBase2) remembered44;
            UpdateRepository updateRepository17 = mainActivity.getUpdateRepository();
            boolean changed45 = composer.changed(updateRepository17);
            Object remembered45 = composer.rememberedValue();
            if (changed45 || remembered45 == empty) {
                remembered45 = new FunctionReferenceZero(0, updateRepository17, UpdateRepository.class, "applyEmulatorOptionsJsonUpdate", "applyEmulatorOptionsJsonUpdate()V", 0, 0, 21);
                composer.updateRememberedValue(remembered45);
            }
            Action0 applyEmulatorOptionsJsonUpdate = (Action0) (FunctionReferenceBase2) remembered45;
            UpdateRepository updateRepository18 = mainActivity.getUpdateRepository();
            boolean changed46 = composer.changed(updateRepository18);
            Object remembered46 = composer.rememberedValue();
            if (changed46 || remembered46 == empty) {
                remembered46 = new FunctionReferenceZero(0, updateRepository18, UpdateRepository.class, "openEmulatorOptionsJsonReleasePage", "openEmulatorOptionsJsonReleasePage()V", 0, 0, 22);
                composer.updateRememberedValue(remembered46);
            }
            Action0 openEmulatorOptionsJsonReleasePage = (Action0) (FunctionReferenceBase2) remembered46;
            UpdateRepository updateRepository19 = mainActivity.getUpdateRepository();
            boolean changed47 = composer.changed(updateRepository19);
            Object remembered47 = composer.rememberedValue();
            if (changed47 || remembered47 == empty) {
                remembered47 = new FunctionReferenceZero(0, updateRepository19, UpdateRepository.class, "clearEmulatorOptionsJsonError", "clearEmulatorOptionsJsonError()V", 0, 0, 23);
                composer.updateRememberedValue(remembered47);
            }
            Action0 clearEmulatorOptionsJsonError = (Action0) (FunctionReferenceBase2) remembered47;
            UpdateRepository updateRepository20 = mainActivity.getUpdateRepository();
            boolean changed48 = composer.changed(updateRepository20);
            Object remembered48 = composer.rememberedValue();
            if (changed48 || remembered48 == empty) {
                remembered48 = new FunctionReferenceZero(0, updateRepository20, UpdateRepository.class, "checkForStarterPackUpdates", "checkForStarterPackUpdates()V", 0, 0, 24);
                composer.updateRememberedValue(remembered48);
            }
            Action0 checkForStarterPackUpdates = (Action0) (FunctionReferenceBase2) remembered48;
            UpdateRepository updateRepository21 = mainActivity.getUpdateRepository();
            boolean changed49 = composer.changed(updateRepository21);
            Object remembered49 = composer.rememberedValue();
            if (changed49 || remembered49 == empty) {
                remembered49 = new FunctionReferenceZero(0, updateRepository21, UpdateRepository.class, "applyStarterPackUpdate", "applyStarterPackUpdate()V", 0, 0, 25);
                composer.updateRememberedValue(remembered49);
            }
            Action0 applyStarterPackUpdate = (Action0) (FunctionReferenceBase2) remembered49;
            UpdateRepository updateRepository22 = mainActivity.getUpdateRepository();
            boolean changed50 = composer.changed(updateRepository22);
            Object remembered50 = composer.rememberedValue();
            if (changed50 || remembered50 == empty) {
                // The starter pack import follows the same Uri-taking shape as the two JSON
                // imports.
                remembered50 = new FunctionReferenceOne(1, updateRepository22, UpdateRepository.class, "importStarterPack", "importStarterPack(Landroid/net/Uri;)V", 0, 0, 5);
                composer.updateRememberedValue(remembered50);
            }
            Action1 importStarterPack = (Action1) (FunctionReferenceBase2) remembered50;
            UpdateRepository updateRepository23 = mainActivity.getUpdateRepository();
            boolean changed51 = composer.changed(updateRepository23);
            Object remembered51 = composer.rememberedValue();
            if (changed51 || remembered51 == empty) {
                remembered51 = new FunctionReferenceZero(0, updateRepository23, UpdateRepository.class, "openStarterPackReleasePage", "openStarterPackReleasePage()V", 0, 0, 26);
                composer.updateRememberedValue(remembered51);
            }
            Action0 openStarterPackReleasePage = (Action0) (FunctionReferenceBase2) remembered51;
            UpdateRepository updateRepository24 = mainActivity.getUpdateRepository();
            boolean changed52 = composer.changed(updateRepository24);
            Object remembered52 = composer.rememberedValue();
            if (changed52 || remembered52 == empty) {
                remembered52 = new FunctionReferenceZero(0, updateRepository24, UpdateRepository.class, "clearStarterPackError", "clearStarterPackError()V", 0, 0, 27);
                composer.updateRememberedValue(remembered52);
            }
            Action0 clearStarterPackError = (Action0) (FunctionReferenceBase2) remembered52;
            // Example: when startupInfo is present, startupSection is
            // launchPreferences.startup.section. When it is null, startupSection is null. A
            // present startupInfo with a null startup field would throw here.
            LaunchPreferences launchPreferences = this.startupInfo;
            String startupSection = launchPreferences != null ? launchPreferences.startup.section : noSection;
            ObservableValue themeStateValue = this.lastShellState;
            // The epoch comes from the lastShellState field, not from the activity's shellState,
            // so the two can come from different sources.
            int playbackEpoch = ((ThemeStateHolder) themeStateValue.getValue()).playbackEpoch;
            // Example: bootFlag true gives HomeContent false.
            boolean notBootFlag = !this.bootFlag;
            Context applicationContext = mainActivity.getApplicationContext();
            // Reads the boolean under "early_home_recovery_active" from the
            // "launcher_startup_safe_mode" preferences file, opened with mode 0
            // (Context.MODE_PRIVATE). A missing key gives false. It is read again on every
            // composing pass and is not kept in a remembered slot, so a stored change shows at the
            // next pass.
            boolean earlyHomeRecoveryActive = applicationContext.getApplicationContext()
                    .getSharedPreferences("launcher_startup_safe_mode", 0)
                    .getBoolean("early_home_recovery_active", false);
            // Example: activePackId null and pendingPackId set gives true. Both null leaves
            // hasPackId false. Either field alone is enough.
            if (((ThemeStateHolder) themeStateValue.getValue()).activePackId != null || ((ThemeStateHolder) themeStateValue.getValue()).pendingPackId != null) {
                hasPackId = true;
            }
            // These blocks come after the preference and theme reads. Those reads make no composer
            // calls, so they leave the slot order unchanged.
            boolean changed53 = composer.changed(mainActivity);
            Object remembered53 = composer.rememberedValue();
            if (changed53 || remembered53 == empty) {
                remembered53 = new ActivityAction(mainActivity, 7);
                composer.updateRememberedValue(remembered53);
            }
            Action0 activityAction7 = (Action0) remembered53;
            boolean changed54 = composer.changed(mainActivity);
            Object remembered54 = composer.rememberedValue();
            if (changed54 || remembered54 == empty) {
                remembered54 = new ActivityAction(mainActivity, 8);
                composer.updateRememberedValue(remembered54);
            }
            Action0 activityAction8 = (Action0) remembered54;
            boolean changed55 = composer.changed(mainActivity);
            Object remembered55 = composer.rememberedValue();
            if (changed55 || remembered55 == empty) {
                remembered55 = new ActivityCallback(mainActivity, 3);
                composer.updateRememberedValue(remembered55);
            }
            Action1 activityCallback3 = (Action1) remembered55;
            boolean changed56 = composer.changed(mainActivity);
            Object remembered56 = composer.rememberedValue();
            if (changed56 || remembered56 == empty) {
                // rotateMainDisplay and exportLogs are zero-parameter activity methods wrapped as
                // Action0 and keyed on the activity.
                remembered56 = new FunctionReferenceZero(0, mainActivity, MainActivity.class, "rotateMainDisplay", "rotateMainDisplay()V", 0, 0, 28);
                composer.updateRememberedValue(remembered56);
            }
            Action0 rotateMainDisplay = (Action0) (FunctionReferenceBase2) remembered56;
            boolean changed57 = composer.changed(mainActivity);
            Object remembered57 = composer.rememberedValue();
            if (changed57 || remembered57 == empty) {
                remembered57 = new FunctionReferenceZero(0, mainActivity, MainActivity.class, "exportLogs", "exportLogs()V", 0, 0, 29);
                composer.updateRememberedValue(remembered57);
            }
            Action0 exportLogs = (Action0) (FunctionReferenceBase2) remembered57;
            boolean changed58 = composer.changed(mainActivity);
            Object remembered58 = composer.rememberedValue();
            if (changed58 || remembered58 == empty) {
                // MaintenanceActions wraps the zero-parameter activity methods refreshMetadata
                // through recreateDetailPresentation. Each becomes an Action0 in its own slot,
                // rebuilt when the activity changes.
                remembered58 = new MaintenanceActions(0, mainActivity, MainActivity.class, "refreshMetadata", "refreshMetadata()V", 0, 0, 0);
                composer.updateRememberedValue(remembered58);
            }
            Action0 refreshMetadata = (Action0) (FunctionReferenceBase2) remembered58;
            boolean changed59 = composer.changed(mainActivity);
            Object remembered59 = composer.rememberedValue();
            if (changed59 || remembered59 == empty) {
                remembered59 = new MaintenanceActions(0, mainActivity, MainActivity.class, "restartOnboardingFromHome", "restartOnboardingFromHome()V", 0, 0, 1);
                composer.updateRememberedValue(remembered59);
            }
            Action0 restartOnboardingFromHome = (Action0) (FunctionReferenceBase2) remembered59;
            boolean changed60 = composer.changed(mainActivity);
            Object remembered60 = composer.rememberedValue();
            if (changed60 || remembered60 == empty) {
                remembered60 = new MaintenanceActions(0, mainActivity, MainActivity.class, "openSystemSettings", "openSystemSettings()V", 0, 0, 2);
                composer.updateRememberedValue(remembered60);
            }
            Action0 openSystemSettings = (Action0) (FunctionReferenceBase2) remembered60;
            boolean changed61 = composer.changed(mainActivity);
            Object remembered61 = composer.rememberedValue();
            if (changed61 || remembered61 == empty) {
                remembered61 = new MaintenanceActions(0, mainActivity, MainActivity.class, "suspendDevice", "suspendDevice()V", 0, 0, 3);
                composer.updateRememberedValue(remembered61);
            }
            Action0 suspendDevice = (Action0) (FunctionReferenceBase2) remembered61;
            boolean changed62 = composer.changed(mainActivity);
            Object remembered62 = composer.rememberedValue();
            if (changed62 || remembered62 == empty) {
                remembered62 = new MaintenanceActions(0, mainActivity, MainActivity.class, "requestPowerOff", "requestPowerOff()V", 0, 0, 4);
                composer.updateRememberedValue(remembered62);
            }
            Action0 requestPowerOff = (Action0) (FunctionReferenceBase2) remembered62;
            boolean changed63 = composer.changed(mainActivity);
            Object remembered63 = composer.rememberedValue();
            if (changed63 || remembered63 == empty) {
                remembered63 = new MaintenanceActions(0, mainActivity, MainActivity.class, "recreateDetailPresentation", "recreateDetailPresentation()V", 0, 0, 5);
                composer.updateRememberedValue(remembered63);
            }
            Action0 recreateDetailPresentation = (Action0) (FunctionReferenceBase2) remembered63;
            // Unlike every other block, this one does not call changed(). EmptyAction(25) is
            // created only when the slot is EMPTY and is then reused whichever activity is
            // present.
            Object remembered64 = composer.rememberedValue();
            if (remembered64 == empty) {
                remembered64 = new EmptyAction(25);
                composer.updateRememberedValue(remembered64);
            }
            Action0 emptyAction = (Action0) remembered64;
            // All arguments are positional, and many share the Action0 or Action1 type. Swapping
            // two of them still compiles but wires the wrong operation, so the order must follow
            // HomeContent's parameter list. StorageLocation.INTERNAL is passed as a fixed value
            // beside the storageLocation field. The composer is passed so HomeContent composes
            // into the same composer, and the trailing integer literals are identical on every
            // pass.
            HomeScreenFactory.HomeContent(launcherState, homeConfig, appDrawerState, launcherSettings, loadingState, displayState, emulatorRepository, shellState, activityCallback1, activityCallback2, launchInstalledApp, launchRom, setForceIiSuOnLaunch, setDefaultLaunchPage, setDisableThemeVideos, setPreferCompatibleBundledThemeVideos, setThemeVideoFrameRateCap, setDisableDarkModePlatformIcons, setPlayMediaOnGamesPage, setCustomTheme,
                    setAssetStorageLocation, requestThemeMedia, requestSoundbiteMedia, requestIisuMediaFolder, openManageAllFilesAccessSettings, requestThemeZipImport, requestThemeZipExportDestination, requestCoreDataBackup, requestCoreDataRestore, searchHomeIcons, applyHomeIcon, homeSuspendAction, checkForUpdates, updateFlow, startDownload, activityAction3, activityAction4, dismissUpdate,
                    clearError, activityAction5, clearSupporterUpdatesGrant, activityAction6, checkForEmuladoresJsonUpdates, applyEmuladoresJsonUpdate, importEmuladoresJson, openEmuladoresJsonReleasePage, clearEmuladoresJsonError, checkForSupportedEmulatorsJsonUpdates, applySupportedEmulatorsJsonUpdate, importSupportedEmulatorsJson, openSupportedEmulatorsJsonReleasePage, clearSupportedEmulatorsJsonError, checkForEmulatorOptionsJsonUpdates, applyEmulatorOptionsJsonUpdate, openEmulatorOptionsJsonReleasePage,
                    clearEmulatorOptionsJsonError, checkForStarterPackUpdates, applyStarterPackUpdate, importStarterPack, openStarterPackReleasePage, clearStarterPackError, this.settingsHolder, this.debugMode, this.romCatalog, this.safeMode, startupSection, playbackEpoch, StorageLocation.INTERNAL, notBootFlag, this.storageLocation, this.themeImportInProgress, earlyHomeRecoveryActive, hasPackId,
                    activityAction7, activityAction8, activityCallback3, rotateMainDisplay, exportLogs, refreshMetadata, restartOnboardingFromHome, openSystemSettings, suspendDevice, requestPowerOff, this.hasDisplay, recreateDetailPresentation, emptyAction, this.onboardingDone, composer, 19173960,
                    12582912, 1597440, 0);
        } else {
            // Taken when shouldCompose returns false. It reads no state, builds no callbacks and
            // does not call HomeContent.
            composer.skipToGroupEnd();
        }
        // Both branches return this same value, so the composer gets no result that depends on
        // whether composition ran.
        return UnitValue.INSTANCE;
    }
}
