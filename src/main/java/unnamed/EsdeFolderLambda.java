/*
 * Dispatches a two-argument callback by the variant fixed at construction: variant 0 builds the
 * launcher's root composable content, and the other variants handle a folder Uri handed back from
 * a picker. In variant 0 the composer in the first argument collects the activity's settings,
 * boot, layout, display, onboarding and UI flows as state. It remembers flag holders and effect
 * tasks in composer slots and starts effects keyed on values derived from that state. It then
 * shows either the onboarding screen or the home screen, the latter with an overlay and an
 * optional back handler. Variants 1 and the default validate the picked Uri and either write an
 * error message into the catalog view model's state flow through compare-and-set retry loops or
 * launch background jobs, while variant 2 forwards the Uri unchanged; every branch returns the
 * shared unit value.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.calnovik.R;
import com.calnovik.launcher.MainActivity;

import java.io.Serializable;
import java.util.List;

public final class EsdeFolderLambda implements TwoArgFunction {
    /**
     * Selects the switch branch in invoke: 0 for root content, 1 for the first folder-pick
     * handler, 2 for plain forwarding, and any other value falls to the default branch.
     */
    public final int variant;
    /**
     * Activity whose flows, repositories and view models every branch reads, and which several
     * remembered tasks and actions capture.
     */
    public final MainActivity activity;

    /**
     * Both values are fixed for the life of the instance, so one instance always runs the same
     * branch against the same activity.
     */
    public EsdeFolderLambda(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * The meaning of both arguments depends on the variant: a composer and its change flags for
     * variant 0, a nullable Uri and an unused integer for the others. Every branch returns
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Root launcher content
                RomCatalog detailScreen = RomCatalog.Detail;
                RomCatalog homeScreen = RomCatalog.Home;
                StorageLocation internalStorage = StorageLocation.INTERNAL;
                StorageLocation externalStorage = StorageLocation.EXTERNAL;
                MainActivity mainActivity = this.activity;
                // The casts assume the caller passes a ComposeContext and a boxed Integer; other
                // argument types fail with ClassCastException here.
                ComposeContext composer = (ComposeContext) obj;
                int changedFlags = ((Integer) obj2).intValue();
                int i = MainActivity.staticFlags;
                UnitValue unit = UnitValue.INSTANCE;
                // The low flag bit and whether the two low bits differ from 2 decide whether the
                // body runs; for flags equal to 2 both arguments are false-like (0 and false), and
                // when shouldUpdate returns false the whole body is skipped through
                // skipToGroupEnd.
                if (composer.shouldUpdate(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Each flow is collected into a state value that later lines read with
                    // getValue, so the decisions below always use the latest emitted values.
                    MutableValue settingsState = Comparisons.collectAsState(mainActivity.getSettingsFlow().settings, composer);
                    MutableValue settingsLoaded = Comparisons.collectAsState(mainActivity.getSettingsFlow().loaded, composer);
                    MutableValue catalogState = Comparisons.collectAsState(mainActivity.getRomFlow().catalog, composer);
                    UiBootRepository uiBootRepository = mainActivity.uiBootRepository;
                    // The repository must be assigned on the activity before this content
                    // composes; a null field ends composition with the uninitialized error instead
                    // of a NullPointerException later.
                    if (uiBootRepository == null) {
                        ObjectEquality.throwUninitialized("uiBootRepository");
                        throw null;
                    }
                    MutableValue bootComplete = Comparisons.collectAsState(uiBootRepository.bootComplete, composer);
                    // The field is read and checked a second time rather than reusing the first
                    // local, so both reads must find it assigned.
                    UiBootRepository uiBootRepository2 = mainActivity.uiBootRepository;
                    if (uiBootRepository2 == null) {
                        ObjectEquality.throwUninitialized("uiBootRepository");
                        throw null;
                    }
                    MutableValue bootInProgress = Comparisons.collectAsState(uiBootRepository2.bootInProgress, composer);
                    MutableValue layoutState = Comparisons.collectAsState(mainActivity.getLauncherStateHolder().layout, composer);
                    ObservableValue storageState = Comparisons.collectAsState(mainActivity.romListState, composer);
                    SettingsHolder settingsHolder = SettingsHolders.rememberSettingsHolder(composer);
                    ObservableValue displayState = Comparisons.collectAsState(mainActivity.getStartupHolder().displayState, composer);
                    Comparisons.collectAsState(((OnboardingFlowModel) mainActivity.onboardingFlow.getValue()).state, composer);
                    MutableValue onboardingState = Comparisons.collectAsState(mainActivity.getCatalogViewModel().onboardingState, composer);
                    MutableValue scraperState = Comparisons.collectAsState(mainActivity.getThemeState().scraper, composer);
                    MutableValue uiReady = Comparisons.collectAsState(mainActivity.getUiState().ready, composer);
                    SharedSignals sharedSignals = SharedSignals.INSTANCE;
                    MutableValue signals = Comparisons.collectAsState(SharedSignals.signals, composer);
                    boolean hasSecondaryDisplay;
                    // A secondary display only counts when one is reported and the device's
                    // launcher mode is not RdsGeneric; with no secondary display the flag is
                    // always false.
                    if (((DualDisplayState) displayState.getValue()).secondaryDisplay != null) {
                        List knownDevices = DeviceProfile.knownDevices;
                        hasSecondaryDisplay = DeviceProfile.launcherMode != LauncherMode.RdsGeneric;
                    } else {
                        hasSecondaryDisplay = false;
                    }
                    // Onboarding is only requested after settings have loaded, so the default
                    // unloaded settings never trigger the onboarding screen while loading.
                    boolean needsOnboarding = (Boolean) settingsLoaded.getValue() && !((AppSettings) settingsState.getValue()).setupCompleted;
                    // The activity keeps the latest onboarding state from each composition for
                    // code outside this content to read.
                    mainActivity.lastOnboardingState = (OnboardingScrapeState) onboardingState.getValue();
                    // Example: homeRole ThorExternal gives true; the layout then matches only when
                    // its externalPrimary is also true, and it never matches before settings load.
                    boolean thorExternal = ((AppSettings) settingsState.getValue()).homeRole == HomeRole.ThorExternal;
                    boolean layoutMatches = (Boolean) settingsLoaded.getValue() && ((DisplayLayoutState) layoutState.getValue()).externalPrimary == thorExternal;
                    // First composition finds the EMPTY marker, creates a false-initialized holder
                    // and stores it; later compositions get the same holder back, so its value
                    // survives recomposition. Slots are consumed in call order, so these
                    // remembered reads must keep the same order every time.
                    Object backDismissedSlot = composer.rememberedValue();
                    ComposeSlot empty = ComposeDefaults.EMPTY;
                    if (backDismissedSlot == empty) {
                        backDismissedSlot = MutableStateHolder.create(Boolean.FALSE);
                        composer.updateRememberedValue(backDismissedSlot);
                    }
                    MutableValue backDismissed = (MutableValue) backDismissedSlot;
                    Object waitFinishedSlot = composer.rememberedValue();
                    if (waitFinishedSlot == empty) {
                        waitFinishedSlot = MutableStateHolder.create(Boolean.FALSE);
                        composer.updateRememberedValue(waitFinishedSlot);
                    }
                    MutableValue waitFinished = (MutableValue) waitFinishedSlot;
                    Object bootSyncedSlot = composer.rememberedValue();
                    if (bootSyncedSlot == empty) {
                        bootSyncedSlot = MutableStateHolder.create(Boolean.FALSE);
                        composer.updateRememberedValue(bootSyncedSlot);
                    }
                    MutableValue bootSynced = (MutableValue) bootSyncedSlot;
                    // Non-short-circuit `|` makes every changed call run on every composition, so
                    // each comparison sees its argument each time even when an earlier one already
                    // reported a change.
                    boolean syncChanged = composer.changed(settingsLoaded) | composer.changed(bootInProgress) | composer.changedBoolean(hasSecondaryDisplay);
                    Object syncTask = composer.rememberedValue();
                    // The sync task is rebuilt when the loaded flag, boot flow or display presence
                    // changes, or when no task has been stored yet.
                    if (syncChanged || syncTask == empty) {
                        syncTask = new StateSyncTask(hasSecondaryDisplay, settingsLoaded, bootInProgress, bootSynced, null, 7);
                        composer.updateRememberedValue(syncTask);
                    }
                    // The effect is keyed on the constant unit value, so a rebuilt task object
                    // does not restart it through its key.
                    ObjectEquality.launchedEffect(composer, (TwoArgFunction) syncTask, unit);
                    // The boot effect restarts whenever any of these seven values differs from the
                    // previous composition; waitFinished is a key here although it is not among
                    // the inputs that rebuild the task.
                    Object[] keys = {(Boolean) settingsLoaded.getValue(), layoutMatches, MainActivity.readBootFlag(bootInProgress), ((Boolean) bootComplete.getValue()).booleanValue(), (Boolean) waitFinished.getValue(), hasSecondaryDisplay, ((DisplayLayoutState) layoutState.getValue()).externalPrimary};
                    boolean bootChanged = composer.changed(settingsLoaded) | composer.changedBoolean(layoutMatches) | composer.changed(bootInProgress) | composer.changed(bootComplete) | composer.changedBoolean(hasSecondaryDisplay) | composer.changed(layoutState);
                    Object bootTask = composer.rememberedValue();
                    if (bootChanged || bootTask == empty) {
                        // The task receives the state holders rather than their values, so it can
                        // read current values and write waitFinished while it runs.
                        bootTask = new BootSyncTask(layoutMatches, hasSecondaryDisplay, settingsLoaded, bootInProgress, bootComplete, waitFinished, layoutState, null);
                        composer.updateRememberedValue(bootTask);
                    }
                    ObjectEquality.launchedEffectKeys(keys, (TwoArgFunction) bootTask, composer);
                    Boolean secondaryKey = hasSecondaryDisplay;
                    // The display flag task depends on the activity instance and display presence,
                    // and its effect restarts only when display presence flips.
                    boolean displayChanged = composer.changedInstance(mainActivity) | composer.changedBoolean(hasSecondaryDisplay);
                    Object displayTask = composer.rememberedValue();
                    if (displayChanged || displayTask == empty) {
                        displayTask = new ActivityFlagTask(mainActivity, hasSecondaryDisplay, null, 3);
                        composer.updateRememberedValue(displayTask);
                    }
                    ObjectEquality.launchedEffect(composer, (TwoArgFunction) displayTask, secondaryKey);
                    Boolean loaded = (Boolean) settingsLoaded.getValue();
                    ThemeSpec theme = ((AppSettings) settingsState.getValue()).theme;
                    // The theme task is rebuilt on settings or activity changes, but its effect
                    // restarts only when the loaded flag or the theme spec changes.
                    boolean themeChanged = composer.changed(settingsLoaded) | composer.changedInstance(mainActivity) | composer.changed(settingsState);
                    Object themeTask = composer.rememberedValue();
                    if (themeChanged || themeTask == empty) {
                        themeTask = new SettingsSyncTask(mainActivity, settingsLoaded, settingsState, null, 2);
                        composer.updateRememberedValue(themeTask);
                    }
                    ObjectEquality.launchedEffect2(loaded, theme, (TwoArgFunction) themeTask, composer);
                    Boolean resetKey = hasSecondaryDisplay;
                    Object resetTask = composer.rememberedValue();
                    // The reset task captures only the stable waitFinished holder, so it is
                    // created once; its effect still reruns each time display presence flips.
                    if (resetTask == empty) {
                        resetTask = new ResetFlagTask(waitFinished, null, 5);
                        composer.updateRememberedValue(resetTask);
                    }
                    ObjectEquality.launchedEffect(composer, (TwoArgFunction) resetTask, resetKey);
                    Boolean waitKey = hasSecondaryDisplay;
                    Boolean bootCompleteValue = (Boolean) bootComplete.getValue();
                    // The wait task is rebuilt and restarted when display presence or the
                    // boot-complete flag changes.
                    boolean waitChanged = composer.changedBoolean(hasSecondaryDisplay) | composer.changed(bootComplete);
                    Object waitTask = composer.rememberedValue();
                    if (waitChanged || waitTask == empty) {
                        waitTask = new ReadyWaitTask(hasSecondaryDisplay, bootComplete, waitFinished, null, 1);
                        composer.updateRememberedValue(waitTask);
                    }
                    ObjectEquality.launchedEffect2(waitKey, bootCompleteValue, (TwoArgFunction) waitTask, composer);
                    // Content is hidden only while a secondary display exists, boot is incomplete
                    // and the wait has not finished; for example true, false, false gives false,
                    // and any one of those three flipping makes it true.
                    boolean showContent = !(hasSecondaryDisplay && !(Boolean) bootComplete.getValue() && !(Boolean) waitFinished.getValue());
                    // Back handling is offered during onboarding or while boot is in progress, and
                    // stays off for good once backDismissed holds true.
                    boolean backEnabled = (needsOnboarding || (Boolean) bootInProgress.getValue()) && !(Boolean) backDismissed.getValue();
                    // The onboarding worker restarts when any of these four values changes,
                    // including bootSynced, which the state sync task can set.
                    Object[] keys2 = {(Boolean) settingsLoaded.getValue(), needsOnboarding, (Boolean) bootInProgress.getValue(), (Boolean) bootSynced.getValue()};
                    boolean onboardingChanged = composer.changedInstance(mainActivity) | composer.changed(settingsLoaded) | composer.changedBoolean(needsOnboarding) | composer.changed(bootInProgress);
                    Object onboardingTask = composer.rememberedValue();
                    if (onboardingChanged || onboardingTask == empty) {
                        // The worker is stored in the slot and also assigned to the local, so the
                        // effect below uses the same object that was remembered.
                        WorkerCoroutine wd = new WorkerCoroutine(mainActivity, needsOnboarding, bootSynced, settingsLoaded, bootInProgress, null);
                        composer.updateRememberedValue(wd);
                        onboardingTask = wd;
                    }
                    ObjectEquality.launchedEffectKeys(keys2, (TwoArgFunction) onboardingTask, composer);
                    // Settings sync restarts when the setup flag or any background style, fit,
                    // path or tint setting changes.
                    Object[] keys3 = {(Boolean) settingsLoaded.getValue(), ((AppSettings) settingsState.getValue()).setupCompleted, ((AppSettings) settingsState.getValue()).backgroundStyle, ((AppSettings) settingsState.getValue()).backgroundFit, ((AppSettings) settingsState.getValue()).backgroundPath, ((AppSettings) settingsState.getValue()).backgroundTint};
                    boolean settingsChanged = composer.changedInstance(mainActivity) | composer.changed(settingsLoaded) | composer.changed(settingsState);
                    Object settingsTask = composer.rememberedValue();
                    if (settingsChanged || settingsTask == empty) {
                        settingsTask = new SettingsSyncTask(mainActivity, settingsLoaded, settingsState, null, 3);
                        composer.updateRememberedValue(settingsTask);
                    }
                    ObjectEquality.launchedEffectKeys(keys3, (TwoArgFunction) settingsTask, composer);
                    // The target task receives the layout holder, while the effect is keyed only
                    // on the primary and secondary display targets.
                    DisplayTarget primaryTarget = ((DisplayLayoutState) layoutState.getValue()).primaryTarget;
                    DisplayTarget secondaryTarget = ((DisplayLayoutState) layoutState.getValue()).secondaryTarget;
                    boolean targetChanged = composer.changed(layoutState) | composer.changedInstance(mainActivity);
                    Object targetTask = composer.rememberedValue();
                    if (targetChanged || targetTask == empty) {
                        targetTask = new DisplayTargetTask(mainActivity, layoutState, null, 17);
                        composer.updateRememberedValue(targetTask);
                    }
                    ObjectEquality.launchedEffect2(primaryTarget, secondaryTarget, (TwoArgFunction) targetTask, composer);
                    ObservableValue overlayRequested = Comparisons.collectAsState(mainActivity.overlayRequests, composer);
                    Object pendingSlot = composer.rememberedValue();
                    if (pendingSlot == empty) {
                        // The pending holder starts as null and is handed to the setup sync task,
                        // which may fill it.
                        pendingSlot = MutableStateHolder.create(null);
                        composer.updateRememberedValue(pendingSlot);
                    }
                    MutableValue pendingState = (MutableValue) pendingSlot;
                    // The setup task effect restarts only when setupCompleted flips.
                    Boolean setupKey = ((AppSettings) settingsState.getValue()).setupCompleted;
                    boolean setupChanged = composer.changed(settingsState) | composer.changedInstance(mainActivity);
                    Object setupTask = composer.rememberedValue();
                    if (setupChanged || setupTask == empty) {
                        setupTask = new SettingsSyncTask(mainActivity, pendingState, settingsState, null, 0);
                        composer.updateRememberedValue(setupTask);
                    }
                    ObjectEquality.launchedEffect(composer, (TwoArgFunction) setupTask, setupKey);
                    Boolean onboardingKey = needsOnboarding;
                    boolean onboardingFlagChanged = composer.changedBoolean(needsOnboarding) | composer.changedInstance(mainActivity);
                    Object onboardingFlagTask = composer.rememberedValue();
                    if (onboardingFlagChanged || onboardingFlagTask == empty) {
                        // The argument order differs from the other ActivityFlagTask
                        // constructions, matching the constructor selected by the trailing
                        // integer.
                        onboardingFlagTask = new ActivityFlagTask(needsOnboarding, mainActivity, null, 0);
                        composer.updateRememberedValue(onboardingFlagTask);
                    }
                    ObjectEquality.launchedEffect(composer, (TwoArgFunction) onboardingFlagTask, onboardingKey);
                    // The two branches open replace groups with different keys, so slots
                    // remembered in one branch are never matched against slots of the other.
                    if (needsOnboarding) {
                        composer.startReplaceGroup(-1003546187);
                        // The scrape sync effect restarts when any of these ten onboarding or
                        // scraper fields changes.
                        Object[] keys4 = {((OnboardingScrapeState) onboardingState.getValue()).scrapeState, ((OnboardingScrapeState) onboardingState.getValue()).scrapeError, ((OnboardingScrapeState) onboardingState.getValue()).scrapeMessage, ((OnboardingScrapeState) onboardingState.getValue()).scrapeTarget, ((OnboardingScrapeState) onboardingState.getValue()).sourceName, ((OnboardingScrapeState) onboardingState.getValue()).sourcePath, ((OnboardingScrapeState) onboardingState.getValue()).scrapeQueue, ((ScraperState) scraperState.getValue()).systems, ((ScraperState) scraperState.getValue()).progress, ((ScraperState) scraperState.getValue()).status};
                        boolean scrapeChanged = composer.changed(onboardingState) | composer.changed(scraperState) | composer.changedInstance(mainActivity);
                        Object scrapeTask = composer.rememberedValue();
                        if (scrapeChanged || scrapeTask == empty) {
                            SettingsSyncTask syncScrape = new SettingsSyncTask(mainActivity, onboardingState, scraperState, null, 1);
                            composer.updateRememberedValue(syncScrape);
                            scrapeTask = syncScrape;
                        }
                        ObjectEquality.launchedEffectKeys(keys4, (TwoArgFunction) scrapeTask, composer);
                        // The onboarding theme uses the activity's onboarding dark-theme decision
                        // plus the mode, contrast, accent and variant settings, and wraps the
                        // onboarding content in a remembered lambda.
                        LauncherTheme.wrap(mainActivity.isOnboardingDarkTheme((OnboardingScrapeState) onboardingState.getValue(), (AppSettings) settingsState.getValue()), ((AppSettings) settingsState.getValue()).themeMode,
                                ((AppSettings) settingsState.getValue()).themeContrast, ((AppSettings) settingsState.getValue()).themeAccent, ((AppSettings) settingsState.getValue()).themeVariant,
                                IconLibrary.rememberLambda(-593278813, new OnboardingContent(mainActivity, onboardingState, scraperState, backEnabled, settingsState, uiReady, signals, backDismissed), composer), composer,
                                196608, 0);
                        composer.endGroup(false);
                    } else {
                        // An empty replace group keeps the group structure parallel to the
                        // onboarding branch before the home path starts.
                        composer.startReplaceGroup(-989258039);
                        composer.endGroup(false);
                        StorageLocation primaryStorage;
                        // Example: with a secondary display, no internal-display preference,
                        // thorExternal true and layout externalPrimary false, the mismatch branch
                        // picks EXTERNAL; without a secondary display INTERNAL is always chosen.
                        if (!hasSecondaryDisplay || DeviceProfile.prefersInternalDisplay()) {
                            primaryStorage = internalStorage;
                        } else if (((DisplayLayoutState) layoutState.getValue()).externalPrimary != thorExternal) {
                            primaryStorage = thorExternal ? externalStorage : internalStorage;
                        } else {
                            // When the layout already agrees with the home role, the layout's own
                            // assignment decides the primary location.
                            primaryStorage = ((DisplayLayoutState) layoutState.getValue()).assignment.primary;
                        }
                        boolean internalPreferred = DeviceProfile.prefersInternalDisplay();
                        // Launch preferences may be null; when they are, no media launch and no
                        // forced detail come from them.
                        LaunchPreferences launchPreferences = ComposerHelpers.resolveLaunch(internalStorage, internalPreferred, hasSecondaryDisplay, (AppSettings) settingsState.getValue(), (DisplayLayoutState) layoutState.getValue());
                        // A media launch is only kept when launch preferences exist and the
                        // inactive surface setting is MediaOnly.
                        LaunchPreferences mediaLaunch = launchPreferences != null && ((AppSettings) settingsState.getValue()).inactiveSurface == DualDisplayInactiveSurface.MediaOnly ? launchPreferences : null;
                        boolean hasMediaLaunch = mediaLaunch != null;
                        DisplayLayoutState currentLayout = (DisplayLayoutState) layoutState.getValue();
                        // Secondary-only mode needs an internal-display preference, dual screen
                        // enabled, a secondary target and no primary target.
                        boolean secondaryOnly = internalPreferred && currentLayout.dualScreenEnabled && currentLayout.secondaryTarget != null && currentLayout.primaryTarget == null;
                        // Example: primary location EXTERNAL and not secondary-only gives Detail;
                        // secondary-only always gives Home.
                        RomCatalog screen = !secondaryOnly && (primaryStorage == externalStorage || hasMediaLaunch) ? detailScreen : homeScreen;
                        // Home keeps the chosen primary location unless secondary-only, while
                        // Detail always uses INTERNAL; the layout state then resolves the final
                        // location.
                        StorageLocation screenStorage = screen == homeScreen && !secondaryOnly ? primaryStorage : internalStorage;
                        StorageLocation resolvedStorage = ProcessStateHelpers.resolveStorage((DisplayLayoutState) layoutState.getValue(), screenStorage);
                        DisplayInfo secondaryDisplay = ((DualDisplayState) displayState.getValue()).secondaryDisplay;
                        // No secondary display leaves the id null, which is still a valid effect
                        // key.
                        Integer displayId = secondaryDisplay != null ? Integer.valueOf(secondaryDisplay.displayId) : null;
                        Object[] keys5 = {needsOnboarding, ((OnboardingScrapeState) onboardingState.getValue()).layout, ((AppSettings) settingsState.getValue()).layout, displayId, ((DisplayLayoutState) layoutState.getValue()).dualScreenEnabled, ((DisplayLayoutState) layoutState.getValue()).ready};
                        boolean activityChanged = composer.changedInstance(mainActivity);
                        Object layoutTask = composer.rememberedValue();
                        // The layout task is only rebuilt for a new activity instance, while its
                        // effect restarts whenever any of the six keys changes, including the
                        // onboarding flag and both layout settings.
                        if (activityChanged || layoutTask == empty) {
                            layoutTask = new LayoutSyncTask(mainActivity, null, 13);
                            composer.updateRememberedValue(layoutTask);
                        }
                        ObjectEquality.launchedEffectKeys(keys5, (TwoArgFunction) layoutTask, composer);
                        Boolean layoutKey = layoutMatches;
                        Boolean bootInProgressValue = (Boolean) bootInProgress.getValue();
                        Boolean showKey = showContent;
                        // The visibility task captures the boot holder and both flags; its effect
                        // restarts when the layout match, boot value or showContent flips.
                        boolean visibilityChanged = composer.changedBoolean(layoutMatches) | composer.changed(bootInProgress) | composer.changedBoolean(showContent) | composer.changedInstance(mainActivity);
                        Object visibilityTask = composer.rememberedValue();
                        if (visibilityChanged || visibilityTask == empty) {
                            visibilityTask = new BootVisibilityTask(layoutMatches, showContent, mainActivity, bootInProgress, null);
                            composer.updateRememberedValue(visibilityTask);
                        }
                        ObjectEquality.launchedEffect3(layoutKey, bootInProgressValue, showKey, (TwoArgFunction) visibilityTask, composer);
                        // Because Detail is only chosen when the external-or-media condition
                        // holds, this is true exactly when the screen is Home.
                        boolean showHomeDetail = !(screen == detailScreen && (primaryStorage == externalStorage || hasMediaLaunch));
                        ObservableValue busyState = Comparisons.collectAsState(mainActivity.getUiState().busy, composer);
                        InputMonitor inputMonitor = InputMonitor.INSTANCE;
                        ObservableValue inputState = Comparisons.collectAsState(InputMonitor.state, composer);
                        // Input counts as active when either the UI busy state or the input
                        // monitor reports activity.
                        boolean inputActive = ((UiBusyState) busyState.getValue()).active || ((InputState) inputState.getValue()).active;
                        // External dual needs a secondary display, EXTERNAL as the chosen primary
                        // location and dual screen enabled; the internal-preferring and
                        // ThorExternal variants narrow it further.
                        boolean externalDual = hasSecondaryDisplay && primaryStorage == externalStorage && ((DisplayLayoutState) layoutState.getValue()).dualScreenEnabled;
                        boolean internalExternalDual = DeviceProfile.prefersInternalDisplay() && externalDual;
                        boolean thorDualActive = thorExternal && externalDual && inputActive;
                        Boolean thorKey = thorDualActive;
                        boolean thorChanged = composer.changedInstance(mainActivity) | composer.changedBoolean(thorDualActive);
                        Object thorTask = composer.rememberedValue();
                        if (thorChanged || thorTask == empty) {
                            thorTask = new ActivityFlagTask(mainActivity, thorDualActive, null, 1);
                            composer.updateRememberedValue(thorTask);
                        }
                        ObjectEquality.launchedEffect(composer, (TwoArgFunction) thorTask, thorKey);
                        Boolean secondaryOnlyKey = secondaryOnly;
                        boolean secondaryOnlyChanged = composer.changedBoolean(secondaryOnly) | composer.changedInstance(mainActivity);
                        Object secondaryOnlyTask = composer.rememberedValue();
                        if (secondaryOnlyChanged || secondaryOnlyTask == empty) {
                            secondaryOnlyTask = new ActivityFlagTask(secondaryOnly, mainActivity, null, 2);
                            composer.updateRememberedValue(secondaryOnlyTask);
                        }
                        ObjectEquality.launchedEffect(composer, (TwoArgFunction) secondaryOnlyTask, secondaryOnlyKey);
                        Boolean inputKey = inputActive;
                        Boolean externalKey = externalDual;
                        // The dual task is rebuilt when any of three flags or the activity
                        // changes, but its effect restarts only on inputActive or externalDual
                        // changes.
                        boolean dualChanged = composer.changedBoolean(externalDual) | composer.changedBoolean(inputActive) | composer.changedBoolean(internalExternalDual) | composer.changedInstance(mainActivity);
                        Object dualTask = composer.rememberedValue();
                        if (dualChanged || dualTask == empty) {
                            DualScreenTask dualScreenTask = new DualScreenTask(externalDual, inputActive, internalExternalDual, mainActivity, null);
                            composer.updateRememberedValue(dualScreenTask);
                            dualTask = dualScreenTask;
                        }
                        ObjectEquality.launchedEffect2(inputKey, externalKey, (TwoArgFunction) dualTask, composer);
                        // Stored as 1 or 0: 1 only with a secondary display, a role other than
                        // ThorExternal, dual screen enabled, neither display target set, and an
                        // INTERNAL primary with EXTERNAL secondary assignment.
                        int needsLayoutSetup = hasSecondaryDisplay && !thorExternal && ((DisplayLayoutState) layoutState.getValue()).dualScreenEnabled && ((DisplayLayoutState) layoutState.getValue()).primaryTarget == null
                                && ((DisplayLayoutState) layoutState.getValue()).secondaryTarget == null && ((DisplayLayoutState) layoutState.getValue()).assignment.primary == internalStorage
                                && ((DisplayLayoutState) layoutState.getValue()).assignment.secondary == externalStorage ? 1 : 0;
                        // The overlay shows when requested explicitly, when layout setup is
                        // needed, or in secondary-only mode.
                        boolean showOverlay = (Boolean) overlayRequested.getValue() || needsLayoutSetup != 0 || secondaryOnly;
                        // By operator precedence this reads as (preferences exist and force
                        // detail) or (remember-last-screen is on and a stored location exists).
                        boolean overlayForced = launchPreferences != null && launchPreferences.forceDetail || ((AppSettings) settingsState.getValue()).rememberLastScreen && (StorageLocation) storageState.getValue() != null;
                        StorageLocation currentStorage = (StorageLocation) storageState.getValue();
                        DisplayLayoutState layoutValue = (DisplayLayoutState) layoutState.getValue();
                        Serializable launchTarget;
                        // With launch preferences the overlay targets their ROM and emulator pair;
                        // otherwise it gets the stored location, which may be null.
                        if (launchPreferences != null) {
                            launchTarget = new ResolvedRom(launchPreferences.rom, launchPreferences.emulator);
                        } else {
                            launchTarget = (StorageLocation) storageState.getValue();
                        }
                        boolean launchChanged = composer.changedInstance(mainActivity) | composer.changed(launchPreferences);
                        Object launchAction = composer.rememberedValue();
                        if (launchChanged || launchAction == empty) {
                            launchAction = new LaunchAction(mainActivity, launchPreferences, 3);
                            composer.updateRememberedValue(launchAction);
                        }
                        // The remembered overlay state is built here and rendered later inside the
                        // home box.
                        ComposableState overlay = ChannelFactory.rememberOverlay(overlayForced, internalStorage, currentStorage, layoutValue, showOverlay, launchTarget, (Action) launchAction, composer, 48);
                        // When boot is not in progress the themed empty content is composed; the
                        // home box and overlay are only built while boot is in progress.
                        if (!(Boolean) bootInProgress.getValue()) {
                            composer.startReplaceGroup(-981554074);
                            LauncherTheme.wrap(mainActivity.isDarkTheme((AppSettings) settingsState.getValue()), ((AppSettings) settingsState.getValue()).themeMode,
                                    ((AppSettings) settingsState.getValue()).themeContrast, ((AppSettings) settingsState.getValue()).themeAccent, ((AppSettings) settingsState.getValue()).themeVariant,
                                    EmptyContent.content, composer, 196608, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-980510397);
                            LayoutElement fillElement = Modifiers.FILL;
                            // The box node is emitted by hand: start the node, create it while
                            // inserting or reuse the existing one, then set measure rule, locals,
                            // key hash, attach and modifier before its children.
                            MeasureRule measureRule = BoxLayouts.rememberPolicy(Alignments.defaultAlignment, false);
                            // Long.hashCode folds the 64-bit compound key hash into an int by
                            // XORing its two halves.
                            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValues localValues = composer.currentLocalMap();
                            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, fillElement);
                            ComposeNodeFactory factory = ComposeNodeKeys.factory;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUpdater.set(composer, ComposeNodeKeys.setMeasureRule, measureRule);
                            ComposeUpdater.set(composer, ComposeNodeKeys.setLocals, localValues);
                            ComposeUpdater.setHash(composer, currentCompositeKeyHash, ComposeNodeKeys.setKeyHash);
                            ComposeUpdater.apply(composer, ComposeNodeKeys.attach);
                            ComposeUpdater.set(composer, ComposeNodeKeys.setModifier, materializedModifier);
                            boolean useQuickMenu = mediaLaunch != null;
                            // The glass container's second argument receives the activity's
                            // dark-theme result for the current settings.
                            boolean quickMenuEnabled = mainActivity.isDarkTheme((AppSettings) settingsState.getValue());
                            GlassMode glassMode = ((AppSettings) settingsState.getValue()).glassMode;
                            int glassBlurRadius = ((AppSettings) settingsState.getValue()).glassBlurRadius;
                            float glassAlpha = ((AppSettings) settingsState.getValue()).glassAlpha;
                            String glassRippleIntensity = ((AppSettings) settingsState.getValue()).glassRippleIntensity;
                            // Both actions capture the possibly null media launch; each is rebuilt
                            // when the launch preferences or the activity change.
                            boolean skipChanged = composer.changed(mediaLaunch) | composer.changedInstance(mainActivity);
                            Object skipAction = composer.rememberedValue();
                            if (skipChanged || skipAction == empty) {
                                skipAction = new LaunchAction(mediaLaunch, mainActivity, 4);
                                composer.updateRememberedValue(skipAction);
                            }
                            Action onSkipClick = (Action) skipAction;
                            boolean confirmChanged = composer.changed(mediaLaunch) | composer.changedInstance(mainActivity);
                            Object confirmAction = composer.rememberedValue();
                            if (confirmChanged || confirmAction == empty) {
                                confirmAction = new LaunchAction(mediaLaunch, mainActivity, 5);
                                composer.updateRememberedValue(confirmAction);
                            }
                            // The home content lambda receives the screen, storage, overlay and
                            // dual-display decisions computed above, along with the catalog and
                            // layout holders.
                            Assertions.glassContainer(useQuickMenu, quickMenuEnabled, glassMode, glassBlurRadius, glassAlpha, glassRippleIntensity, onSkipClick, (Action) confirmAction,
                                    IconLibrary.rememberLambda(2075698351,
                                    new HomeContent(mainActivity, settingsHolder, showHomeDetail, screen, hasMediaLaunch, mediaLaunch, internalExternalDual, resolvedStorage, primaryStorage, thorExternal, showOverlay, catalogState, layoutState), composer),
                                    composer, 100663296);
                            // The overlay is emitted after the glass container, inside the same
                            // box node.
                            ChannelFactory.render(overlay, composer, 8);
                            if (backEnabled) {
                                composer.startReplaceGroup(-1853944071);
                                Object backAction = composer.rememberedValue();
                                // The dismiss action captures only the stable backDismissed
                                // holder, so it is created once and remembered.
                                if (backAction == empty) {
                                    backAction = new DismissAction(19, backDismissed);
                                    composer.updateRememberedValue(backAction);
                                }
                                BackHandling.handler(null, (Action) backAction, composer, 48);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-1853681718);
                                composer.endGroup(false);
                            }
                            // The first end closes the box node opened by startNode; the second
                            // closes the boot-in-progress replace group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                    }
                } else {
                    // Runs when shouldUpdate refuses, leaving the previous composition of this
                    // group in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // ES-DE root folder picked
                Uri uri = (Uri) obj;
                ((Integer) obj2).intValue();
                int i = MainActivity.staticFlags;
                CatalogViewModel catalogViewModel = this.activity.getCatalogViewModel();
                AtomicStateFlow stateFlow = catalogViewModel.stateFlow;
                Context context = catalogViewModel.context;
                // Without a Uri the state receives only the no-folder-selected error message.
                if (uri == null) {
                    Object value;
                    // Compare-and-set retry: read the current state, build a copy carrying the
                    // error, and retry until no other update landed in between, so concurrent
                    // writes are not overwritten.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            OnboardingScrapeState.copy((OnboardingScrapeState) value, null, false, false, null, null, false, false, false, false, false, false, false,
                            false, null, null, null, null, null, null, null, null, null, null, false, false, null, null, null,
                            null, null, null, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, 0, 0, 0,
                            0, 0, false, null, null, null, 0, 0, 0, 0, false, false, false, false, null, false, 0, 0, null,
                            null, null, null, null, false, false, 0, 0, null,
                            context.getString(R.string.onboarding_error_no_esde_folder_selected), false, -1, -1, 196607))) {}
                } else {
                    // A path that cannot be resolved or is blank is reported as a not-readable
                    // folder instead of being parsed.
                    String path = Assertions.resolveFilePath(context, uri);
                    if (path != null && !StringChecks.isBlank(path)) {
                        Object parsed = Assertions.parseEsdeFolder(path);
                        // The parse result is either the parsed source or a wrapped failure; a
                        // null exception means success.
                        Throwable exception = ResultWrapper.exceptionOrNull(parsed);
                        if (exception == null) {
                            FileSource source = (FileSource) parsed;
                            String displayName = SystemNotificationsCache.displayNameOf(context, uri).getName();
                            // The resolver's display name wins, and the Uri's last path segment is
                            // the fallback.
                            String name = displayName == null ? uri.getLastPathSegment() : displayName;
                            Object value;
                            OnboardingScrapeState updated;
                            // The copy is rebuilt on each retry from a fresh read, so the Uri,
                            // name and root path land on the newest state.
                            do {
                                value = stateFlow.getValue();
                                updated = OnboardingScrapeState.copy((OnboardingScrapeState) value, null, false, false, null, null, false, false, false, false, false,
                                        false, false, false, null, null, null, null, null, uri, name, source.root.getAbsolutePath(), null,
                                        null, false, true, null, null, null, null, null, null, null, null, null, null, null,
                                        null, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0,
                                        0, 0, false, false, false, false, null, false, 0, 0, null, null, null, null, null,
                                        false, false, 0, 0, null, null, false, -18612225, -1, 196607);
                            } while (!stateFlow.compareAndSet(value, updated));
                            BackgroundJob scrapeJob = catalogViewModel.scrapeJob;
                            // Any running scrape job is cancelled before a new one is stored, so
                            // the field refers only to the job launched next.
                            if (scrapeJob != null) {
                                scrapeJob.cancel(null);
                            }
                            catalogViewModel.scrapeJob = Assertions.launch(ObjectEquality.viewModelScope(catalogViewModel), null, null, new AssetStateUpdateJob(catalogViewModel, null, 3), 3);
                            // This job runs on the IO context with the picked Uri and parsed
                            // source, alongside the scrape job and polling started here.
                            Assertions.launch(ObjectEquality.viewModelScope(catalogViewModel), CoroutineContextKey.IO, null, new StateUpdateJob(catalogViewModel, uri, source, null), 2);
                            CatalogViewModel.startPolling(catalogViewModel);
                        } else {
                            Object current;
                            OnboardingScrapeState state;
                            String message;
                            do {
                                current = stateFlow.getValue();
                                state = (OnboardingScrapeState) current;
                                message = exception.getMessage();
                                // Failures without a message fall back to the invalid-root string;
                                // the message is recomputed inside each retry.
                                if (message == null) {
                                    message = context.getString(R.string.onboarding_error_invalid_esde_root);
                                }
                            } while (!stateFlow.compareAndSet(current,
                                    OnboardingScrapeState.copy(state, null, false, false, null, null, false, false, false, false, false, false, false,
                                    false, null, null, null, null, null, null, null, null, null, null, false, false, null, null,
                                    null, null, null, null, null, null, null, null, null, null, false, false, false, false, 0,
                                    0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0, 0, 0, false, false, false, false, null,
                                    false, 0, 0, null, null, null, null, null, false, false, 0, 0, null, message, false, -1, -1,
                                    196607)));
                        }
                    } else {
                        // An unresolvable or blank path writes the not-readable error through the
                        // same retry loop.
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                OnboardingScrapeState.copy((OnboardingScrapeState) value, null, false, false, null, null, false, false, false, false, false, false,
                                false, false, null, null, null, null, null, null, null, null, null, null, false, false, null,
                                null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, 0,
                                0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0, 0, 0, false, false, false, false, null,
                                false, 0, 0, null, null, null, null, null, false, false, 0, 0, null,
                                context.getString(R.string.onboarding_error_selected_esde_folder_not_readable), false, -1, -1,
                                196607))) {}
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Uri uri2 = (Uri) obj;
                ((Integer) obj2).intValue();
                int i = MainActivity.staticFlags;
                // The Uri is passed through unchanged, null included, with no validation in this
                // branch.
                this.activity.getCatalogViewModel().onFolderSelected(uri2);
                return UnitValue.INSTANCE;
            }
            default: {
                Uri uri3 = (Uri) obj;
                ((Integer) obj2).intValue();
                int i = MainActivity.staticFlags;
                CatalogViewModel catalogViewModel = this.activity.getCatalogViewModel();
                // A null Uri writes the no-folder-selected error; otherwise the blocking task is
                // launched in the view model's scope with the Uri.
                if (uri3 == null) {
                    AtomicStateFlow stateFlow = catalogViewModel.stateFlow;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            OnboardingScrapeState.copy((OnboardingScrapeState) value, null, false, false, null, null, false, false, false, false, false,
                            false, false, false, null, null, null, null, null, null, null, null, null, null, false,
                            false, null, null, null, null, null, null, null, null, null, null, null, null, false,
                            false, false, false, 0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, 0, 0, 0, 0, false,
                            false, false, false, null, false, 0, 0, null, null, null, null, null, false, false, 0,
                            0, null, catalogViewModel.context.getString(R.string.onboarding_error_no_folder_selected), false, -1, -1,
                            196607))) {}
                } else {
                    Assertions.launch(ObjectEquality.viewModelScope(catalogViewModel), null, null, new BlockingTask(catalogViewModel, uri3, null, 3), 3);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
