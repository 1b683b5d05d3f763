/*
 * Collects the launcher home screen's live state and a long set of callbacks, then hands them in
 * one call to HomeScreenFactory.HomeContent. The constructor stores fixed inputs: a settings
 * holder, the ROM catalog, display and layout flags, two storage locations, launch preferences and
 * two state holders. q reads everything else from MainActivity each time its body runs. Each
 * callback is cached through the composer and rebuilt only when composer.h on its key object
 * returns true, or when the cached slot holds the ey0.a sentinel. The keys are the activity, its
 * LauncherSettings, its HomeIconController or its UpdateChecker, depending on which object the
 * callback targets.
 */
package unnamed;

import android.content.Context;

import com.calnovik.launcher.MainActivity;

/**
 * Implements ks2 through q, which takes two Objects and returns gq8.a. Every field is final and
 * set once in the constructor, and q only reads them, so one instance keeps the same inputs for
 * its whole life while the activity-derived state is re-read on each run.
 */
public final class LauncherHomeContent implements ks2 {
    public final MainActivity activity;
    /**
     * Passed unchanged to HomeContent. This is separate from the LauncherSettings that q fetches
     * from the activity and uses as the target of the settings setter callbacks.
     */
    public final SettingsHolder settings;
    public final boolean primaryDisplay;
    public final RomCatalog romCatalog;
    /**
     * Not forwarded as is. q turns it into a boolean that is true only for
     * MediaViewMode.MediaOnlyDetail.
     */
    public final MediaViewMode mediaViewMode;
    /**
     * May be null. q checks for null before reading home.defaultPage and passes null onward as the
     * default launch page in that case.
     */
    public final LaunchPreferences launchPreferences;
    public final StorageLocation primaryLocation;
    public final StorageLocation secondaryLocation;
    /**
     * When true, q passes StorageLocation.INTERNAL as the storage placement and ignores the
     * desired placement held in mutableState.
     */
    public final boolean forceInternal;
    public final boolean compactMode;
    public final boolean tabletLayout;
    /**
     * Read in q as an UpdateFlow, the current update status passed to HomeContent next to the
     * update callbacks. It is read fresh on each run and never cached.
     */
    public final ez7 listState;
    /**
     * Read in q as a ThemeStateHolder four separate times in one run: for swapEpoch, for
     * desiredPlacement.type, and for the two pending-restore fields behind the restore flag.
     */
    public final ez7 mutableState;

    /**
     * Stores every argument as given, with no checks or copies. The two lh5 state holders are
     * assigned to the ez7 fields, and the booleans and storage locations are kept exactly as
     * passed.
     */
    public LauncherHomeContent(MainActivity mainActivity, SettingsHolder settingsHolder, boolean primaryDisplay, RomCatalog romCatalog, MediaViewMode mediaViewMode, LaunchPreferences launchPreferences, StorageLocation primaryLocation, StorageLocation secondaryLocation, boolean forceInternal, boolean compactMode, boolean tabletLayout, lh5 listState, lh5 mutableState) {
        this.activity = mainActivity;
        this.settings = settingsHolder;
        this.primaryDisplay = primaryDisplay;
        this.romCatalog = romCatalog;
        this.mediaViewMode = mediaViewMode;
        this.launchPreferences = launchPreferences;
        this.primaryLocation = primaryLocation;
        this.secondaryLocation = secondaryLocation;
        this.forceInternal = forceInternal;
        this.compactMode = compactMode;
        this.tabletLayout = tabletLayout;
        this.listState = listState;
        this.mutableState = mutableState;
    }

    /**
     * Casts composerObj to ky0 and changedObj to an int bit set. Only the low two bits of that int
     * decide whether the body runs. Both branches end at the same return of gq8.a, so callers get
     * no data back from the value.
     */
    @Override
    public final Object q(Object composerObj, Object changedObj) {
        ky0 composer = (ky0) composerObj;
        // Worked values for the test below: changedObj 2 gives U(0, false), 3 gives U(1, true),
        // and 0 gives U(0, true). Bits above the low two do not affect the call.
        int intValue = ((Number) changedObj).intValue();
        // Skip the whole body when the composer reports nothing to recompose
        if (!composer.U(intValue & 1, (intValue & 3) != 2)) {
            // On this branch nothing is read from the activity and no callback is built; X is the
            // only call made.
            composer.X();
        } else {
            // Held as a local so every key check and every callback below refers to the same
            // activity instance within one run.
            final MainActivity mainActivity = this.activity;
            // Three values come from the activity's delegates through getValue plus a cast, and
            // the others through getters. All are re-read on each run, so HomeContent sees current
            // state rather than values captured at construction.
            LauncherState launcherState = (LauncherState) mainActivity.launcherStateDelegate.getValue();
            HomeConfig homeConfig = mainActivity.getHomeConfig();
            AppDrawerState appDrawerState = mainActivity.getAppDrawerState();
            // This LauncherSettings is the one passed to HomeContent as state. The settings setter
            // callbacks below fetch their own instance with separate getLauncherSettings calls.
            LauncherSettings launcherSettings = mainActivity.getLauncherSettings();
            LoadingState loadingState = (LoadingState) mainActivity.loadingStateDelegate.getValue();
            DisplayState displayState = mainActivity.getDisplayState();
            EmulatorRepository emulatorRepository1 = mainActivity.getEmulatorRepository();
            ShellState shellState = (ShellState) mainActivity.shellStateDelegate.getValue();
            // Each block here follows one pattern. The value from composer.R() is kept unless
            // composer.h on the key object returns true or the value is the ey0.a sentinel. In
            // either of those cases a new callback is built and passed to composer.n0.
            boolean changed = composer.h(mainActivity);
            Object rememberedValue = composer.R();
            // The sentinel is fetched once and compared by reference (==) against each cached
            // value read below.
            fj7 empty = ey0.a;
            if (changed || rememberedValue == empty) {
                // Keyed on the activity. The first two ActionAdapter sites, and the later one with
                // 6, differ only in their trailing integer.
                rememberedValue = new ActionAdapter(mainActivity, 4);
                composer.n0(rememberedValue);
            }
            // Cached values come back as Object and are cast to the slot's interface type. A
            // stored value of another type would fail here with ClassCastException.
            wr2 action = (wr2) rememberedValue;
            boolean changed2 = composer.h(mainActivity);
            Object rememberedValue2 = composer.R();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ActionAdapter(mainActivity, 5);
                composer.n0(rememberedValue2);
            }
            wr2 action2 = (wr2) rememberedValue2;
            boolean changed3 = composer.h(mainActivity);
            Object rememberedValue3 = composer.R();
            if (changed3 || rememberedValue3 == empty) {
                // The method name and JVM descriptor are passed as strings. The descriptor records
                // launchInstalledApp's parameters: an InstalledApp and a nullable Integer,
                // returning void.
                rememberedValue3 = new FunctionReference(2, mainActivity, MainActivity.class, "launchInstalledApp", "launchInstalledApp(Lcom/calnovik/apps/InstalledApp;Ljava/lang/Integer;)V", 0, 0, 18);
                composer.n0(rememberedValue3);
            }
            ks2 function = (ks2) rememberedValue3;
            boolean changed4 = composer.h(mainActivity);
            Object rememberedValue4 = composer.R();
            if (changed4 || rememberedValue4 == empty) {
                // Same shape as the installed-app launcher above, but the descriptor names a
                // RomItem and an Integer for launchRom.
                rememberedValue4 = new FunctionReference(2, mainActivity, MainActivity.class, "launchRom", "launchRom(Lcom/calnovik/roms/RomItem;Ljava/lang/Integer;)V", 0, 0, 19);
                composer.n0(rememberedValue4);
            }
            ks2 function1 = (ks2) rememberedValue4;
            // The settings setters key on the LauncherSettings returned by this call, not on the
            // activity. If getLauncherSettings returns a different instance, composer.h sees it
            // and the setter is rebound to the new object.
            LauncherSettings launcherSettings2 = mainActivity.getLauncherSettings();
            boolean changed5 = composer.h(launcherSettings2);
            Object rememberedValue5 = composer.R();
            if (changed5 || rememberedValue5 == empty) {
                // Wraps a one-argument boolean setter. The descriptor (Z)V marks a boolean
                // parameter and a void return.
                rememberedValue5 = new CallbackAdapter(1, launcherSettings2, LauncherSettings.class, "setForceIiSuOnLaunch", "setForceIiSuOnLaunch(Z)V", 0, 0, 23);
                composer.n0(rememberedValue5);
            }
            wr2 unitCallback = (wr2) rememberedValue5;
            LauncherSettings launcherSettings4 = mainActivity.getLauncherSettings();
            boolean changed6 = composer.h(launcherSettings4);
            Object rememberedValue6 = composer.R();
            if (changed6 || rememberedValue6 == empty) {
                // This setter takes a HomePrimarySection rather than a boolean, per its
                // descriptor.
                rememberedValue6 = new CallbackAdapter(1, launcherSettings4, LauncherSettings.class, "setDefaultLaunchPage", "setDefaultLaunchPage(Lcom/calnovik/launcher/ui/home/shared/HomePrimarySection;)V", 0, 0, 25);
                composer.n0(rememberedValue6);
            }
            wr2 unitCallback2 = (wr2) rememberedValue6;
            LauncherSettings launcherSettings6 = mainActivity.getLauncherSettings();
            boolean changed7 = composer.h(launcherSettings6);
            Object rememberedValue7 = composer.R();
            if (changed7 || rememberedValue7 == empty) {
                // Each settings block calls getLauncherSettings afresh, so every setter is keyed
                // on the instance current at that point in the run.
                rememberedValue7 = new CallbackAdapter(1, launcherSettings6, LauncherSettings.class, "setDisableThemeVideos", "setDisableThemeVideos(Z)V", 0, 0, 26);
                composer.n0(rememberedValue7);
            }
            wr2 unitCallback3 = (wr2) rememberedValue7;
            LauncherSettings launcherSettings8 = mainActivity.getLauncherSettings();
            boolean changed8 = composer.h(launcherSettings8);
            Object rememberedValue8 = composer.R();
            if (changed8 || rememberedValue8 == empty) {
                rememberedValue8 = new CallbackAdapter(1, launcherSettings8, LauncherSettings.class, "setPreferCompatibleBundledThemeVideos", "setPreferCompatibleBundledThemeVideos(Z)V", 0, 0, 27);
                composer.n0(rememberedValue8);
            }
            wr2 unitCallback4 = (wr2) rememberedValue8;
            LauncherSettings launcherSettings10 = mainActivity.getLauncherSettings();
            boolean changed9 = composer.h(launcherSettings10);
            Object rememberedValue9 = composer.R();
            if (changed9 || rememberedValue9 == empty) {
                // Takes a ThemeVideoFrameRateCap value, per the descriptor.
                rememberedValue9 = new CallbackAdapter(1, launcherSettings10, LauncherSettings.class, "setThemeVideoFrameRateCap", "setThemeVideoFrameRateCap(Lcom/calnovik/settings/ThemeVideoFrameRateCap;)V", 0, 0, 28);
                composer.n0(rememberedValue9);
            }
            wr2 unitCallback5 = (wr2) rememberedValue9;
            LauncherSettings launcherSettings12 = mainActivity.getLauncherSettings();
            boolean changed10 = composer.h(launcherSettings12);
            Object rememberedValue10 = composer.R();
            if (changed10 || rememberedValue10 == empty) {
                rememberedValue10 = new CallbackAdapter(1, launcherSettings12, LauncherSettings.class, "setDisableDarkModePlatformIcons", "setDisableDarkModePlatformIcons(Z)V", 0, 0, 11);
                composer.n0(rememberedValue10);
            }
            wr2 unitCallback6 = (wr2) rememberedValue10;
            LauncherSettings launcherSettings14 = mainActivity.getLauncherSettings();
            boolean changed11 = composer.h(launcherSettings14);
            Object rememberedValue11 = composer.R();
            if (changed11 || rememberedValue11 == empty) {
                rememberedValue11 = new CallbackAdapter(1, launcherSettings14, LauncherSettings.class, "setPlayMediaOnGamesPage", "setPlayMediaOnGamesPage(Z)V", 0, 0, 12);
                composer.n0(rememberedValue11);
            }
            wr2 unitCallback7 = (wr2) rememberedValue11;
            LauncherSettings launcherSettings15 = mainActivity.getLauncherSettings();
            boolean changed12 = composer.h(launcherSettings15);
            Object rememberedValue12 = composer.R();
            if (changed12 || rememberedValue12 == empty) {
                // Takes a String theme identifier, per the descriptor. It is the only String
                // setter in this group.
                rememberedValue12 = new CallbackAdapter(1, launcherSettings15, LauncherSettings.class, "setCustomTheme", "setCustomTheme(Ljava/lang/String;)V", 0, 0, 13);
                composer.n0(rememberedValue12);
            }
            wr2 unitCallback8 = (wr2) rememberedValue12;
            LauncherSettings launcherSettings16 = mainActivity.getLauncherSettings();
            boolean changed13 = composer.h(launcherSettings16);
            Object rememberedValue13 = composer.R();
            if (changed13 || rememberedValue13 == empty) {
                // Takes an AssetStorageLocation. This is the last LauncherSettings setter before
                // the callbacks switch back to keying on the activity.
                rememberedValue13 = new CallbackAdapter(1, launcherSettings16, LauncherSettings.class, "setAssetStorageLocation", "setAssetStorageLocation(Lcom/calnovik/settings/AssetStorageLocation;)V", 0, 0, 14);
                composer.n0(rememberedValue13);
            }
            wr2 unitCallback9 = (wr2) rememberedValue13;
            boolean changed14 = composer.h(mainActivity);
            Object rememberedValue14 = composer.R();
            if (changed14 || rememberedValue14 == empty) {
                // The three request methods here take a Function1 result handler, per their
                // descriptors. The callback wraps the request and leaves the handler to the
                // caller.
                rememberedValue14 = new CallbackAdapter(1, mainActivity, MainActivity.class, "requestThemeMedia", "requestThemeMedia(Lkotlin/jvm/functions/Function1;)V", 0, 0, 15);
                composer.n0(rememberedValue14);
            }
            wr2 unitCallback10 = (wr2) rememberedValue14;
            boolean changed15 = composer.h(mainActivity);
            Object rememberedValue15 = composer.R();
            if (changed15 || rememberedValue15 == empty) {
                rememberedValue15 = new CallbackAdapter(1, mainActivity, MainActivity.class, "requestSoundbiteMedia", "requestSoundbiteMedia(Lkotlin/jvm/functions/Function1;)V", 0, 0, 16);
                composer.n0(rememberedValue15);
            }
            wr2 unitCallback11 = (wr2) rememberedValue15;
            boolean changed16 = composer.h(mainActivity);
            Object rememberedValue16 = composer.R();
            if (changed16 || rememberedValue16 == empty) {
                rememberedValue16 = new CallbackAdapter(1, mainActivity, MainActivity.class, "requestIisuMediaFolder", "requestIisuMediaFolder(Lkotlin/jvm/functions/Function1;)V", 0, 0, 17);
                composer.n0(rememberedValue16);
            }
            wr2 unitCallback12 = (wr2) rememberedValue16;
            boolean changed17 = composer.h(mainActivity);
            Object rememberedValue17 = composer.R();
            if (changed17 || rememberedValue17 == empty) {
                // Zero-argument reference built with MaintenanceActions. The first constructor
                // argument is 0 here, where the one-argument CallbackAdapter sites pass 1.
                rememberedValue17 = new MaintenanceActions(0, mainActivity, MainActivity.class, "openManageAllFilesAccessSettings", "openManageAllFilesAccessSettings()V", 0, 0, 7);
                composer.n0(rememberedValue17);
            }
            ur2 action3 = (ur2) rememberedValue17;
            boolean changed18 = composer.h(mainActivity);
            Object rememberedValue18 = composer.R();
            if (changed18 || rememberedValue18 == empty) {
                // Import request that takes a Function1 handler, keyed on the activity like the
                // media requests above.
                rememberedValue18 = new CallbackAdapter(1, mainActivity, MainActivity.class, "requestThemeZipImport", "requestThemeZipImport(Lkotlin/jvm/functions/Function1;)V", 0, 0, 18);
                composer.n0(rememberedValue18);
            }
            wr2 unitCallback13 = (wr2) rememberedValue18;
            boolean changed19 = composer.h(mainActivity);
            Object rememberedValue19 = composer.R();
            if (changed19 || rememberedValue19 == empty) {
                // Two-argument reference: the export destination request takes a String and a
                // Function1, per its descriptor.
                rememberedValue19 = new FunctionReference(2, mainActivity, MainActivity.class, "requestThemeZipExportDestination", "requestThemeZipExportDestination(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V", 0, 0, 16);
                composer.n0(rememberedValue19);
            }
            ks2 function2 = (ks2) rememberedValue19;
            boolean changed20 = composer.h(mainActivity);
            Object rememberedValue20 = composer.R();
            if (changed20 || rememberedValue20 == empty) {
                // Backup and restore requests take a Function0 completion callback instead of a
                // Function1, per their descriptors.
                rememberedValue20 = new CallbackAdapter(1, mainActivity, MainActivity.class, "requestCoreDataBackup", "requestCoreDataBackup(Lkotlin/jvm/functions/Function0;)V", 0, 0, 19);
                composer.n0(rememberedValue20);
            }
            wr2 unitCallback14 = (wr2) rememberedValue20;
            boolean changed21 = composer.h(mainActivity);
            Object rememberedValue21 = composer.R();
            if (changed21 || rememberedValue21 == empty) {
                rememberedValue21 = new CallbackAdapter(1, mainActivity, MainActivity.class, "requestCoreDataRestore", "requestCoreDataRestore(Lkotlin/jvm/functions/Function0;)V", 0, 0, 20);
                composer.n0(rememberedValue21);
            }
            wr2 unitCallback15 = (wr2) rememberedValue21;
            // Icon callbacks key on the HomeIconController instance, so a new controller from the
            // activity causes them to be rebound.
            HomeIconController homeIconController = mainActivity.getHomeIconController();
            boolean changed22 = composer.h(homeIconController);
            Object rememberedValue22 = composer.R();
            if (changed22 || rememberedValue22 == empty) {
                // The descriptor ends with a Continuation parameter and an Object return, which is
                // the JVM shape of a Kotlin suspend function taking a RomItem.
                rememberedValue22 = new FunctionReference(2, homeIconController, HomeIconController.class, "searchHomeIcons", "searchHomeIcons-gIAlu-s(Lcom/calnovik/roms/RomItem;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 17);
                composer.n0(rememberedValue22);
            }
            ks2 function3 = (ks2) rememberedValue22;
            HomeIconController homeIconController4 = mainActivity.getHomeIconController();
            boolean changed23 = composer.h(homeIconController4);
            Object rememberedValue23 = composer.R();
            if (changed23 || rememberedValue23 == empty) {
                // Three-argument reference for applying an icon: a RomItem, a
                // SteamGridDbHomeIconOption and a Continuation, per the descriptor.
                rememberedValue23 = new HomeIconApplier(3, homeIconController4, HomeIconController.class, "applyHomeIcon", "applyHomeIcon-0E7RQCE(Lcom/calnovik/roms/RomItem;Lcom/calnovik/steamgriddb/SteamGridDbHomeIconOption;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 25);
                composer.n0(rememberedValue23);
            }
            ls2 handler = (ls2) rememberedValue23;
            boolean changed24 = composer.h(mainActivity);
            Object rememberedValue24 = composer.R();
            if (changed24 || rememberedValue24 == empty) {
                // Built with the activity, a null second argument and 1, and keyed on the
                // activity.
                rememberedValue24 = new DefaultLambda(mainActivity, null, 1);
                composer.n0(rememberedValue24);
            }
            ms2 content = (ms2) rememberedValue24;
            // Update callbacks from here on key on the UpdateChecker instance fetched just before
            // each block. A replaced checker makes composer.h return true, and the action is
            // rebuilt against it.
            UpdateChecker updateChecker5 = mainActivity.getUpdateChecker();
            boolean changed25 = composer.h(updateChecker5);
            Object rememberedValue25 = composer.R();
            if (changed25 || rememberedValue25 == empty) {
                rememberedValue25 = new MaintenanceActions(0, updateChecker5, UpdateChecker.class, "checkForUpdates", "checkForUpdates()V", 0, 0, 8);
                composer.n0(rememberedValue25);
            }
            ur2 action4 = (ur2) rememberedValue25;
            // Not cached: the current UpdateFlow is read from listState on each run and placed
            // between the check and download callbacks in the HomeContent call.
            UpdateFlow value = (UpdateFlow) this.listState.getValue();
            UpdateChecker updateChecker6 = mainActivity.getUpdateChecker();
            boolean changed26 = composer.h(updateChecker6);
            Object rememberedValue26 = composer.R();
            if (changed26 || rememberedValue26 == empty) {
                rememberedValue26 = new MaintenanceActions(0, updateChecker6, UpdateChecker.class, "startDownload", "startDownload()V", 0, 0, 9);
                composer.n0(rememberedValue26);
            }
            ur2 action5 = (ur2) rememberedValue26;
            boolean changed27 = composer.h(mainActivity);
            Object rememberedValue27 = composer.R();
            if (changed27 || rememberedValue27 == empty) {
                // Some update-related actions, including this one, are built on the activity with
                // ActionLambda2 and the integers 9 through 12. They do not go through
                // UpdateChecker, so they key on the activity.
                rememberedValue27 = new ActionLambda2(mainActivity, 9);
                composer.n0(rememberedValue27);
            }
            ur2 onCheckForWebUpdates = (ur2) rememberedValue27;
            boolean changed28 = composer.h(mainActivity);
            Object rememberedValue28 = composer.R();
            if (changed28 || rememberedValue28 == empty) {
                rememberedValue28 = new ActionLambda2(mainActivity, 10);
                composer.n0(rememberedValue28);
            }
            ur2 onOpenReleasePage = (ur2) rememberedValue28;
            UpdateChecker updateChecker7 = mainActivity.getUpdateChecker();
            boolean changed29 = composer.h(updateChecker7);
            Object rememberedValue29 = composer.R();
            if (changed29 || rememberedValue29 == empty) {
                // Dismiss and clear-error are separate zero-argument actions on the checker,
                // passed in adjacent HomeContent slots.
                rememberedValue29 = new MaintenanceActions(0, updateChecker7, UpdateChecker.class, "dismissUpdate", "dismissUpdate()V", 0, 0, 10);
                composer.n0(rememberedValue29);
            }
            ur2 action8 = (ur2) rememberedValue29;
            UpdateChecker updateChecker8 = mainActivity.getUpdateChecker();
            boolean changed30 = composer.h(updateChecker8);
            Object rememberedValue30 = composer.R();
            if (changed30 || rememberedValue30 == empty) {
                rememberedValue30 = new MaintenanceActions(0, updateChecker8, UpdateChecker.class, "clearError", "clearError()V", 0, 0, 11);
                composer.n0(rememberedValue30);
            }
            ur2 action9 = (ur2) rememberedValue30;
            boolean changed31 = composer.h(mainActivity);
            Object rememberedValue31 = composer.R();
            if (changed31 || rememberedValue31 == empty) {
                rememberedValue31 = new ActionLambda2(mainActivity, 11);
                composer.n0(rememberedValue31);
            }
            ur2 onGrantSupporterUpdates = (ur2) rememberedValue31;
            UpdateChecker updateChecker9 = mainActivity.getUpdateChecker();
            boolean changed32 = composer.h(updateChecker9);
            Object rememberedValue32 = composer.R();
            if (changed32 || rememberedValue32 == empty) {
                // Clearing the supporter grant goes to UpdateChecker, while the grant action just
                // above is built on the activity.
                rememberedValue32 = new MaintenanceActions(0, updateChecker9, UpdateChecker.class, "clearSupporterUpdatesGrant", "clearSupporterUpdatesGrant()V", 0, 0, 12);
                composer.n0(rememberedValue32);
            }
            ur2 action10 = (ur2) rememberedValue32;
            boolean changed33 = composer.h(mainActivity);
            Object rememberedValue33 = composer.R();
            if (changed33 || rememberedValue33 == empty) {
                rememberedValue33 = new ActionLambda2(mainActivity, 12);
                composer.n0(rememberedValue33);
            }
            ur2 onCheckEjs = (ur2) rememberedValue33;
            // Three resource kinds repeat the same group: check, apply, import from a Uri, open
            // release page and clear error. These are emuladores JSON, supported emulators JSON
            // and starter pack. Imports use a one-argument CallbackAdapter and the rest use
            // zero-argument MaintenanceActions.
            UpdateChecker updateChecker10 = mainActivity.getUpdateChecker();
            boolean changed34 = composer.h(updateChecker10);
            Object rememberedValue34 = composer.R();
            if (changed34 || rememberedValue34 == empty) {
                rememberedValue34 = new MaintenanceActions(0, updateChecker10, UpdateChecker.class, "checkForEmuladoresJsonUpdates", "checkForEmuladoresJsonUpdates()V", 0, 0, 13);
                composer.n0(rememberedValue34);
            }
            ur2 action11 = (ur2) rememberedValue34;
            UpdateChecker updateChecker11 = mainActivity.getUpdateChecker();
            boolean changed35 = composer.h(updateChecker11);
            Object rememberedValue35 = composer.R();
            if (changed35 || rememberedValue35 == empty) {
                rememberedValue35 = new MaintenanceActions(0, updateChecker11, UpdateChecker.class, "applyEmuladoresJsonUpdate", "applyEmuladoresJsonUpdate()V", 0, 0, 14);
                composer.n0(rememberedValue35);
            }
            ur2 action12 = (ur2) rememberedValue35;
            UpdateChecker updateChecker12 = mainActivity.getUpdateChecker();
            boolean changed36 = composer.h(updateChecker12);
            Object rememberedValue36 = composer.R();
            if (changed36 || rememberedValue36 == empty) {
                // The import descriptor takes an android.net.Uri, so the caller supplies the
                // chosen file's Uri.
                rememberedValue36 = new CallbackAdapter(1, updateChecker12, UpdateChecker.class, "importEmuladoresJson", "importEmuladoresJson(Landroid/net/Uri;)V", 0, 0, 21);
                composer.n0(rememberedValue36);
            }
            wr2 unitCallback16 = (wr2) rememberedValue36;
            UpdateChecker updateChecker13 = mainActivity.getUpdateChecker();
            boolean changed37 = composer.h(updateChecker13);
            Object rememberedValue37 = composer.R();
            if (changed37 || rememberedValue37 == empty) {
                rememberedValue37 = new MaintenanceActions(0, updateChecker13, UpdateChecker.class, "openEmuladoresJsonReleasePage", "openEmuladoresJsonReleasePage()V", 0, 0, 15);
                composer.n0(rememberedValue37);
            }
            ur2 action13 = (ur2) rememberedValue37;
            UpdateChecker updateChecker14 = mainActivity.getUpdateChecker();
            boolean changed38 = composer.h(updateChecker14);
            Object rememberedValue38 = composer.R();
            if (changed38 || rememberedValue38 == empty) {
                rememberedValue38 = new MaintenanceActions(0, updateChecker14, UpdateChecker.class, "clearEmuladoresJsonError", "clearEmuladoresJsonError()V", 0, 0, 16);
                composer.n0(rememberedValue38);
            }
            ur2 action14 = (ur2) rememberedValue38;
            UpdateChecker updateChecker15 = mainActivity.getUpdateChecker();
            boolean changed39 = composer.h(updateChecker15);
            Object rememberedValue39 = composer.R();
            if (changed39 || rememberedValue39 == empty) {
                rememberedValue39 = new MaintenanceActions(0, updateChecker15, UpdateChecker.class, "checkForSupportedEmulatorsJsonUpdates", "checkForSupportedEmulatorsJsonUpdates()V", 0, 0, 17);
                composer.n0(rememberedValue39);
            }
            ur2 action15 = (ur2) rememberedValue39;
            UpdateChecker updateChecker16 = mainActivity.getUpdateChecker();
            boolean changed40 = composer.h(updateChecker16);
            Object rememberedValue40 = composer.R();
            if (changed40 || rememberedValue40 == empty) {
                rememberedValue40 = new MaintenanceActions(0, updateChecker16, UpdateChecker.class, "applySupportedEmulatorsJsonUpdate", "applySupportedEmulatorsJsonUpdate()V", 0, 0, 18);
                composer.n0(rememberedValue40);
            }
            ur2 action16 = (ur2) rememberedValue40;
            UpdateChecker updateChecker17 = mainActivity.getUpdateChecker();
            boolean changed41 = composer.h(updateChecker17);
            Object rememberedValue41 = composer.R();
            if (changed41 || rememberedValue41 == empty) {
                // Import for supported emulators JSON, again taking a Uri and keyed on the current
                // UpdateChecker.
                rememberedValue41 = new CallbackAdapter(1, updateChecker17, UpdateChecker.class, "importSupportedEmulatorsJson", "importSupportedEmulatorsJson(Landroid/net/Uri;)V", 0, 0, 22);
                composer.n0(rememberedValue41);
            }
            wr2 unitCallback17 = (wr2) rememberedValue41;
            UpdateChecker updateChecker18 = mainActivity.getUpdateChecker();
            boolean changed42 = composer.h(updateChecker18);
            Object rememberedValue42 = composer.R();
            if (changed42 || rememberedValue42 == empty) {
                rememberedValue42 = new MaintenanceActions(0, updateChecker18, UpdateChecker.class, "openSupportedEmulatorsJsonReleasePage", "openSupportedEmulatorsJsonReleasePage()V", 0, 0, 19);
                composer.n0(rememberedValue42);
            }
            ur2 action17 = (ur2) rememberedValue42;
            UpdateChecker updateChecker19 = mainActivity.getUpdateChecker();
            boolean changed43 = composer.h(updateChecker19);
            Object rememberedValue43 = composer.R();
            if (changed43 || rememberedValue43 == empty) {
                rememberedValue43 = new MaintenanceActions(0, updateChecker19, UpdateChecker.class, "clearSupportedEmulatorsJsonError", "clearSupportedEmulatorsJsonError()V", 0, 0, 20);
                composer.n0(rememberedValue43);
            }
            ur2 action18 = (ur2) rememberedValue43;
            // Emulator options JSON gets only four callbacks here: check, apply, open release page
            // and clear error. No import is built for it, so HomeContent receives four slots for
            // this kind instead of five.
            UpdateChecker updateChecker20 = mainActivity.getUpdateChecker();
            boolean changed44 = composer.h(updateChecker20);
            Object rememberedValue44 = composer.R();
            if (changed44 || rememberedValue44 == empty) {
                rememberedValue44 = new MaintenanceActions(0, updateChecker20, UpdateChecker.class, "checkForEmulatorOptionsJsonUpdates", "checkForEmulatorOptionsJsonUpdates()V", 0, 0, 21);
                composer.n0(rememberedValue44);
            }
            ur2 action19 = (ur2) rememberedValue44;
            UpdateChecker updateChecker21 = mainActivity.getUpdateChecker();
            boolean changed45 = composer.h(updateChecker21);
            Object rememberedValue45 = composer.R();
            if (changed45 || rememberedValue45 == empty) {
                rememberedValue45 = new MaintenanceActions(0, updateChecker21, UpdateChecker.class, "applyEmulatorOptionsJsonUpdate", "applyEmulatorOptionsJsonUpdate()V", 0, 0, 22);
                composer.n0(rememberedValue45);
            }
            ur2 action20 = (ur2) rememberedValue45;
            UpdateChecker updateChecker22 = mainActivity.getUpdateChecker();
            boolean changed46 = composer.h(updateChecker22);
            Object rememberedValue46 = composer.R();
            if (changed46 || rememberedValue46 == empty) {
                rememberedValue46 = new MaintenanceActions(0, updateChecker22, UpdateChecker.class, "openEmulatorOptionsJsonReleasePage", "openEmulatorOptionsJsonReleasePage()V", 0, 0, 23);
                composer.n0(rememberedValue46);
            }
            ur2 action21 = (ur2) rememberedValue46;
            UpdateChecker updateChecker23 = mainActivity.getUpdateChecker();
            boolean changed47 = composer.h(updateChecker23);
            Object rememberedValue47 = composer.R();
            if (changed47 || rememberedValue47 == empty) {
                rememberedValue47 = new MaintenanceActions(0, updateChecker23, UpdateChecker.class, "clearEmulatorOptionsJsonError", "clearEmulatorOptionsJsonError()V", 0, 0, 24);
                composer.n0(rememberedValue47);
            }
            ur2 action22 = (ur2) rememberedValue47;
            UpdateChecker updateChecker24 = mainActivity.getUpdateChecker();
            boolean changed48 = composer.h(updateChecker24);
            Object rememberedValue48 = composer.R();
            if (changed48 || rememberedValue48 == empty) {
                // Starter pack callbacks follow the full five-callback group, including an import
                // that takes a Uri.
                rememberedValue48 = new MaintenanceActions(0, updateChecker24, UpdateChecker.class, "checkForStarterPackUpdates", "checkForStarterPackUpdates()V", 0, 0, 25);
                composer.n0(rememberedValue48);
            }
            ur2 action23 = (ur2) rememberedValue48;
            UpdateChecker updateChecker25 = mainActivity.getUpdateChecker();
            boolean changed49 = composer.h(updateChecker25);
            Object rememberedValue49 = composer.R();
            if (changed49 || rememberedValue49 == empty) {
                rememberedValue49 = new MaintenanceActions(0, updateChecker25, UpdateChecker.class, "applyStarterPackUpdate", "applyStarterPackUpdate()V", 0, 0, 26);
                composer.n0(rememberedValue49);
            }
            ur2 action24 = (ur2) rememberedValue49;
            UpdateChecker updateChecker26 = mainActivity.getUpdateChecker();
            boolean changed50 = composer.h(updateChecker26);
            Object rememberedValue50 = composer.R();
            if (changed50 || rememberedValue50 == empty) {
                rememberedValue50 = new CallbackAdapter(1, updateChecker26, UpdateChecker.class, "importStarterPack", "importStarterPack(Landroid/net/Uri;)V", 0, 0, 24);
                composer.n0(rememberedValue50);
            }
            wr2 unitCallback18 = (wr2) rememberedValue50;
            UpdateChecker updateChecker27 = mainActivity.getUpdateChecker();
            boolean changed51 = composer.h(updateChecker27);
            Object rememberedValue51 = composer.R();
            if (changed51 || rememberedValue51 == empty) {
                rememberedValue51 = new MaintenanceActions(0, updateChecker27, UpdateChecker.class, "openStarterPackReleasePage", "openStarterPackReleasePage()V", 0, 0, 27);
                composer.n0(rememberedValue51);
            }
            ur2 action25 = (ur2) rememberedValue51;
            UpdateChecker updateChecker28 = mainActivity.getUpdateChecker();
            boolean changed52 = composer.h(updateChecker28);
            Object rememberedValue52 = composer.R();
            if (changed52 || rememberedValue52 == empty) {
                // This clear-error action is the last update-checker callback. The
                // MaintenanceActions trailing integers for checker actions run from 8 to 28
                // without gaps.
                rememberedValue52 = new MaintenanceActions(0, updateChecker28, UpdateChecker.class, "clearStarterPackError", "clearStarterPackError()V", 0, 0, 28);
                composer.n0(rememberedValue52);
            }
            ur2 action26 = (ur2) rememberedValue52;
            // Compared with ==, so any other mode, or a null mediaViewMode, gives false.
            boolean isMediaOnlyDetail = this.mediaViewMode == MediaViewMode.MediaOnlyDetail;
            LaunchPreferences launchPreferences = this.launchPreferences;
            // Starts as null so that a missing launchPreferences reaches HomeContent as a null
            // default launch page instead of failing.
            String launchPage = null;
            if (launchPreferences != null) {
                launchPage = launchPreferences.home.defaultPage;
            }
            String defaultLaunchPage = launchPage;
            // swapEpoch is copied out as an int on each run. A new epoch in the holder therefore
            // reaches HomeContent on the next run that gets past the bit test.
            int swapEpoch = ((ThemeStateHolder) this.mutableState.getValue()).swapEpoch;
            // Example: with forceInternal false and desiredPlacement.type equal to
            // secondaryLocation's value, that type is passed on. With forceInternal true, INTERNAL
            // is passed whatever the holder contains.
            StorageLocation storageLocation = this.forceInternal ? StorageLocation.INTERNAL : ((ThemeStateHolder) this.mutableState.getValue()).desiredPlacement.type;
            // The SharedPreferences are opened with mode 0 (MODE_PRIVATE), and getBoolean returns
            // false when the key was never written, so the recovery flag reads false by default.
            // The read happens on every body run.
            Context applicationContext = mainActivity.getApplicationContext();
            // Flag left by startup safe mode while an early home recovery is in progress
            boolean activeEarlyMainRecovery = applicationContext.getApplicationContext().getSharedPreferences("launcher_startup_safe_mode", 0).getBoolean("early_home_recovery_active", false);
            // True when either pending restore is non-null. For example, internal null and
            // external set gives true, while both null gives false. The ternary is equivalent to
            // OR-ing the two non-null tests.
            boolean restoreInProgress = (((ThemeStateHolder) this.mutableState.getValue()).pendingRestoreInternal == null && ((ThemeStateHolder) this.mutableState.getValue()).pendingRestoreExternal == null) ? false : true;
            boolean changed53 = composer.h(mainActivity);
            Object rememberedValue53 = composer.R();
            if (changed53 || rememberedValue53 == empty) {
                // The Wi-Fi action uses MaintenanceActions, while the device actions from
                // Bluetooth through power-off use NoArgReferenceAdapter with trailing integers 0
                // to 7. All of them key on the activity.
                rememberedValue53 = new MaintenanceActions(0, mainActivity, MainActivity.class, "openWifiSettings", "openWifiSettings()V", 0, 0, 29);
                composer.n0(rememberedValue53);
            }
            ur2 action27 = (ur2) rememberedValue53;
            boolean changed54 = composer.h(mainActivity);
            Object rememberedValue54 = composer.R();
            if (changed54 || rememberedValue54 == empty) {
                rememberedValue54 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "openBluetoothSettings", "openBluetoothSettings()V", 0, 0, 0);
                composer.n0(rememberedValue54);
            }
            ur2 action28 = (ur2) rememberedValue54;
            boolean changed55 = composer.h(mainActivity);
            Object rememberedValue55 = composer.R();
            if (changed55 || rememberedValue55 == empty) {
                // The only one-argument callback among the system actions. It is passed to
                // HomeContent between the Bluetooth and rotate actions.
                rememberedValue55 = new ActionAdapter(mainActivity, 6);
                composer.n0(rememberedValue55);
            }
            wr2 unitCallback19 = (wr2) rememberedValue55;
            boolean changed56 = composer.h(mainActivity);
            Object rememberedValue56 = composer.R();
            if (changed56 || rememberedValue56 == empty) {
                // Rotation, log export, metadata refresh and onboarding restart each wrap a
                // zero-argument, void activity method, per their descriptors.
                rememberedValue56 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "rotateMainDisplay", "rotateMainDisplay()V", 0, 0, 1);
                composer.n0(rememberedValue56);
            }
            ur2 action29 = (ur2) rememberedValue56;
            boolean changed57 = composer.h(mainActivity);
            Object rememberedValue57 = composer.R();
            if (changed57 || rememberedValue57 == empty) {
                rememberedValue57 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "exportLogs", "exportLogs()V", 0, 0, 2);
                composer.n0(rememberedValue57);
            }
            ur2 action30 = (ur2) rememberedValue57;
            boolean changed58 = composer.h(mainActivity);
            Object rememberedValue58 = composer.R();
            if (changed58 || rememberedValue58 == empty) {
                rememberedValue58 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "refreshMetadata", "refreshMetadata()V", 0, 0, 3);
                composer.n0(rememberedValue58);
            }
            ur2 action31 = (ur2) rememberedValue58;
            boolean changed59 = composer.h(mainActivity);
            Object rememberedValue59 = composer.R();
            if (changed59 || rememberedValue59 == empty) {
                rememberedValue59 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "restartOnboardingFromHome", "restartOnboardingFromHome()V", 0, 0, 4);
                composer.n0(rememberedValue59);
            }
            ur2 action32 = (ur2) rememberedValue59;
            boolean changed60 = composer.h(mainActivity);
            Object rememberedValue60 = composer.R();
            if (changed60 || rememberedValue60 == empty) {
                rememberedValue60 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "openSystemSettings", "openSystemSettings()V", 0, 0, 5);
                composer.n0(rememberedValue60);
            }
            ur2 action33 = (ur2) rememberedValue60;
            boolean changed61 = composer.h(mainActivity);
            Object rememberedValue61 = composer.R();
            if (changed61 || rememberedValue61 == empty) {
                // Suspend and power-off are the last two activity references and fill the slots
                // just before compactMode in the HomeContent call.
                rememberedValue61 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "suspendDevice", "suspendDevice()V", 0, 0, 6);
                composer.n0(rememberedValue61);
            }
            ur2 action34 = (ur2) rememberedValue61;
            boolean changed62 = composer.h(mainActivity);
            Object rememberedValue62 = composer.R();
            if (changed62 || rememberedValue62 == empty) {
                rememberedValue62 = new NoArgReferenceAdapter(0, mainActivity, MainActivity.class, "requestPowerOff", "requestPowerOff()V", 0, 0, 7);
                composer.n0(rememberedValue62);
            }
            ur2 action35 = (ur2) rememberedValue62;
            // The only block with no composer.h key. A new EmptyAction is built only when the slot
            // holds the sentinel; otherwise the stored one is reused.
            Object rememberedValue63 = composer.R();
            if (rememberedValue63 == empty) {
                rememberedValue63 = new EmptyAction(25);
                composer.n0(rememberedValue63);
            }
            ur2 action36 = (ur2) rememberedValue63;

            // Arguments are positional, and many slots share a type such as ur2 or wr2. Swapping
            // two same-typed callbacks therefore still compiles but connects them to the wrong
            // controls. The literal false after primaryLocation and the null after compactMode are
            // fixed inputs, and the four trailing ints are passed along with the composer.
            HomeScreenFactory.HomeContent(launcherState, homeConfig, appDrawerState, launcherSettings, loadingState, displayState, emulatorRepository1, shellState, action, action2, function, function1, unitCallback, unitCallback2, unitCallback3, unitCallback4, unitCallback5, unitCallback6, unitCallback7, unitCallback8, unitCallback9, unitCallback10, unitCallback11, unitCallback12, action3, unitCallback13, function2, unitCallback14, unitCallback15, function3, handler, content, action4, value, action5, onCheckForWebUpdates, onOpenReleasePage, action8, action9, onGrantSupporterUpdates, action10, onCheckEjs, action11, action12, unitCallback16, action13, action14, action15, action16, unitCallback17, action17, action18, action19, action20, action21, action22, action23, action24, unitCallback18, action25, action26, this.settings, this.primaryDisplay, this.romCatalog, isMediaOnlyDetail, defaultLaunchPage, swapEpoch, this.primaryLocation, false, this.secondaryLocation, storageLocation, activeEarlyMainRecovery, restoreInProgress, action27, action28, unitCallback19, action29, action30, action31, action32, action33, action34, action35, this.compactMode, null, action36, this.tabletLayout, composer, 19173960, 100663296, 1597440, 8388608);
        }
        // Both branches reach this return, so the caller gets gq8.a whether or not the body ran.
        return gq8.a;
    }
}
