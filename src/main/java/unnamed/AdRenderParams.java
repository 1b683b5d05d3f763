/*
 * Bundles many states, settings and callbacks into one object, so callers build it once and pass a
 * single reference. The constructor first null-checks a chosen subset of its arguments. It then
 * copies each argument into a public final field, often under a different name than the parameter.
 * The class has no methods, so consumers read the fields directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All fields are public and final, so each keeps the reference fixed at construction. Objects such
 * as the two maps and pendingFlag can still change their contents through that reference.
 */
public final class AdRenderParams {
    public final Context appContext;
    /**
     * Fields take their values from parameters with different names: adEvents from
     * mediaSourceHolder, bridge from taskMenuBindings, renderer from browserState, viewModel from
     * focusController, clock from retroAchievementsState, and so on. Check the assignments below
     * before relying on a field's name.
     */
    public final MediaSourceHolder adEvents;
    public final ActiveTaskMenuBindings bridge;
    public final BrowserState renderer;
    public final FocusController viewModel;
    public final boolean quickAccessEnabled;
    public final RetroAchievementsState clock;
    public final boolean compactLayout;
    public final GlobalSearchSessionState session;
    public final ScraperUiState layout;
    public final SelectionState config;
    public final Callbacks scheduler;
    public final ActionCallback backAction;
    public final HomeSharedState network;
    /**
     * bounds1, bounds2 and bounds3 hold onSystemSettings, onLibraryAccent and onFolderSettings.
     * None of the three is null-checked, so any may be null.
     */
    public final Bounds bounds1;
    public final ThemeMode themeMode;
    public final PolicyState policy;
    public final boolean displayAllowed;
    public final Bounds bounds2;
    public final Bounds bounds3;
    public final HomeAppTabSelectionState listeners;
    public final QuickAccessWidgetState timers;
    public final boolean nativeIcons;
    public final boolean glassEnabled;
    public final boolean xmbEnabled;
    public final QuickAccessWidgetRuntimeOwner metrics;
    /**
     * Raw Map types: pending holds systemSettings and cache holds libraryAccent. Only
     * libraryAccent is checked for null.
     */
    public final Map pending;
    public final Map cache;
    public final RaTaskRouting gate;
    public final LaunchSelectionHandler overlay;
    public final DialogLaunchActions sink;
    public final TextFieldNode registry;
    /**
     * Comes from scrapeRequestTabId and is not null-checked, so it may be null.
     */
    public final String slotId;
    public final RomBrowserEntryOwner resources;
    public final FocusSignalOwner strings;
    public final ThemeState theme;
    public final TouchContextMenuGestureMode touchGestureMode;
    public final RuntimeSignals assets;
    public final DualDisplayState tracker;
    public final View rootView;
    public final HomeRuntimeState loader;
    public final boolean heroesEnabled;
    public final boolean tooltipsEnabled;
    public final boolean soundsEnabled;
    public final Context hostContext;
    /**
     * Holds the same AtomicBoolean the caller passed, so a set on either side is seen by both.
     */
    public final AtomicBoolean pendingFlag;
    public final HeroMusicPlayer heroMusicPlayer;
    /**
     * Stored as given, with no check that it is zero or more.
     */
    public final int warmHeroCount;
    public final nb1 coroutineScope;

    /**
     * Navigation callbacks filled from differently named parameters: primary, secondary and
     * tertiary from onOpenSettingsRequested, onOpenLibraryRequested and onOpenFolderRequested;
     * leftAction and rightAction from onTaskSwitcherRequested and onRightRequested;
     * secondaryAction from onLaunchRequested; visibilityToggle from onPageSelected; extraAction
     * from onPageOffsetApplied.
     */
    public final ActionCallback primary;
    public final ActionCallback secondary;
    public final ActionCallback tertiary;
    public final UnitCallback itemActivationPrimary;
    public final UnitCallback itemActivationSecondary;
    public final UnitCallback categoryFocusPrimary;
    public final UnitCallback categoryFocusSecondary;
    public final UnitCallback itemActivationTertiary;
    public final ActionCallback leftAction;
    public final ActionCallback rightAction;
    public final UnitCallback secondaryAction;
    public final UnitCallback visibilityToggle;
    public final ActionCallback extraAction;

    /**
     * Arguments arrive in an order unrelated to the field order. Many neighbours share a type,
     * such as the two Contexts, the three Bounds and the run of booleans, so swapping two of them
     * still compiles and silently stores the wrong value.
     */
    public AdRenderParams(MediaSourceHolder mediaSourceHolder, HomeSharedState homeSharedState, Callbacks callbacks, Context appContext, Context hostContext, nb1 scope, View view, FocusController focusController, HomeRuntimeState homeRuntimeState, BrowserState browserState, SelectionState selectionState, GlobalSearchSessionState globalSearchSessionState, RetroAchievementsState retroAchievementsState, DualDisplayState dualDisplayState, ScraperUiState scraperUiState, RuntimeSignals runtimeSignals, PolicyState policyState, RomBrowserEntryOwner romBrowserEntryOwner, FocusSignalOwner focusSignalOwner, ThemeState themeState, QuickAccessWidgetState quickAccessWidgetState, QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner, HomeAppTabSelectionState homeAppTabSelectionState, Map systemSettings, Map libraryAccent, RaTaskRouting launcher, LaunchSelectionHandler emulatorPicker, ActiveTaskMenuBindings taskMenuBindings, DialogLaunchActions gameModePicker, DialogRoutes dialogRoutes, TextFieldNode snackbarController, String scrapeRequestTabId, TouchContextMenuGestureMode touchGestureMode, ActionCallback onOpenSettingsRequested, ActionCallback onOpenLibraryRequested, ActionCallback onOpenFolderRequested, Bounds onSystemSettings, Bounds onLibraryAccent, Bounds onFolderSettings, ItemActivationCallback onTileClicked, ItemActivationCallback onTopTileClicked, CategoryFocusCallback onSystemFocused, CategoryFocusCallback onLibraryFocused, ItemActivationCallback onLauncherTileClicked, ActionCallback onTaskSwitcherRequested, ActionCallback onRightRequested, ActionCallback onBackRequested, UnitCallback onLaunchRequested, UnitCallback onPageSelected, ActionCallback onPageOffsetApplied, int warmHeroCount, boolean heroesEnabled, boolean compactLayout, boolean displayAllowed, boolean quickAccessEnabled, boolean tooltipsEnabled, boolean soundsEnabled, ThemeMode themeMode, boolean nativeIcons, boolean glassEnabled, boolean xmbEnabled, AtomicBoolean pendingFlag, HeroMusicPlayer heroMusicPlayer) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // set. mediaSourceHolder, homeSharedState, callbacks, both Contexts, scope,
        // focusController, homeRuntimeState, heroMusicPlayer and several other state holders are
        // not checked and may be stored as null.
        view.getClass();
        browserState.getClass();
        selectionState.getClass();
        retroAchievementsState.getClass();
        dualDisplayState.getClass();
        policyState.getClass();
        themeState.getClass();
        quickAccessWidgetRuntimeOwner.getClass();
        libraryAccent.getClass();
        launcher.getClass();
        emulatorPicker.getClass();
        taskMenuBindings.getClass();
        gameModePicker.getClass();
        touchGestureMode.getClass();
        onOpenSettingsRequested.getClass();
        onOpenLibraryRequested.getClass();
        onOpenFolderRequested.getClass();
        onTileClicked.getClass();
        onTopTileClicked.getClass();
        onSystemFocused.getClass();
        onLibraryFocused.getClass();
        onLauncherTileClicked.getClass();
        onTaskSwitcherRequested.getClass();
        onRightRequested.getClass();
        onBackRequested.getClass();
        onLaunchRequested.getClass();
        onPageSelected.getClass();
        onPageOffsetApplied.getClass();
        themeMode.getClass();
        pendingFlag.getClass();
        // Plain reference copies with nothing cloned, so the stored maps, view and states are the
        // caller's own objects.
        this.adEvents = mediaSourceHolder;
        this.network = homeSharedState;
        this.scheduler = callbacks;
        this.appContext = appContext;
        this.hostContext = hostContext;
        this.coroutineScope = scope;
        this.rootView = view;
        this.viewModel = focusController;
        this.loader = homeRuntimeState;
        this.renderer = browserState;
        this.config = selectionState;
        this.session = globalSearchSessionState;
        this.clock = retroAchievementsState;
        this.tracker = dualDisplayState;
        this.layout = scraperUiState;
        this.assets = runtimeSignals;
        this.policy = policyState;
        this.resources = romBrowserEntryOwner;
        this.strings = focusSignalOwner;
        this.theme = themeState;
        this.timers = quickAccessWidgetState;
        this.metrics = quickAccessWidgetRuntimeOwner;
        this.listeners = homeAppTabSelectionState;
        this.pending = systemSettings;
        this.cache = libraryAccent;
        this.gate = launcher;
        this.overlay = emulatorPicker;
        this.bridge = taskMenuBindings;
        this.sink = gameModePicker;
        this.registry = snackbarController;
        this.slotId = scrapeRequestTabId;
        this.touchGestureMode = touchGestureMode;
        this.primary = onOpenSettingsRequested;
        this.secondary = onOpenLibraryRequested;
        this.tertiary = onOpenFolderRequested;
        this.bounds1 = onSystemSettings;
        this.bounds2 = onLibraryAccent;
        this.bounds3 = onFolderSettings;
        // ItemActivationCallback and CategoryFocusCallback values go into UnitCallback fields,
        // which compiles only because both types are assignable to UnitCallback.
        this.itemActivationPrimary = onTileClicked;
        this.itemActivationSecondary = onTopTileClicked;
        this.categoryFocusPrimary = onSystemFocused;
        this.categoryFocusSecondary = onLibraryFocused;
        this.itemActivationTertiary = onLauncherTileClicked;
        this.leftAction = onTaskSwitcherRequested;
        this.rightAction = onRightRequested;
        this.backAction = onBackRequested;
        this.secondaryAction = onLaunchRequested;
        this.visibilityToggle = onPageSelected;
        this.extraAction = onPageOffsetApplied;
        // Primitive settings are copied by value without validation.
        this.warmHeroCount = warmHeroCount;
        this.heroesEnabled = heroesEnabled;
        this.compactLayout = compactLayout;
        this.displayAllowed = displayAllowed;
        this.quickAccessEnabled = quickAccessEnabled;
        this.tooltipsEnabled = tooltipsEnabled;
        this.soundsEnabled = soundsEnabled;
        this.themeMode = themeMode;
        this.nativeIcons = nativeIcons;
        this.glassEnabled = glassEnabled;
        this.xmbEnabled = xmbEnabled;
        this.pendingFlag = pendingFlag;
        this.heroMusicPlayer = heroMusicPlayer;
    }
}
