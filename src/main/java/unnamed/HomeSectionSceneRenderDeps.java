/*
 * Holds, in public final fields set once by the constructor, the state objects, flags, integer
 * signals, layout choices and callbacks handed to one home section scene, and gives the bundle
 * value semantics. The constructor stores each argument in its matching field with no checks, so
 * nulls and shared mutable collections pass straight through. equals walks the fields in
 * declaration order and stops at the first mismatch. Depending on the field, it compares by
 * identity, by primitive value, with Float.compare for the two floats, or through equals or ye4.p.
 * hashCode folds the same fields, in the same order, into one int, and toString prints each one as
 * name=value.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeSectionSceneRenderDeps {

    /**
     * Checked first in equals, through ye4.p. hashCode calls its hashCode directly as the seed, so
     * hashing a bundle whose browserState is null throws NullPointerException.
     */
    public final BrowserState browserState;
    /**
     * Hashed as (selectionState.hashCode() + seed) * 31, so it too must be non-null before
     * hashCode is called. equals reaches it through ye4.p.
     */
    public final GameSelectionState selectionState;
    /**
     * Raw List; the constructor keeps the caller's reference rather than a copy. Any later change
     * to the list by its owner therefore shows up in this bundle's equals, hashCode and toString.
     */
    public final List appTabs;
    /**
     * Handled like appTabs: ye4.p in equals, HashCombiner.addListHash in hashCode, with the
     * running hash and 31 passed after the list.
     */
    public final List romTabs;
    /**
     * equals calls romsByTab.equals on this bundle's map, so the bundle receiving the call must
     * hold a non-null map. In the hash the raw Map goes through HashCombiner.addMapHash.
     */
    public final Map romsByTab;
    /**
     * Compared by identity: two bundles match here only when they share the very same instance,
     * whatever its contents. Its hash contribution comes from ComposeUtil.addUiStateHolderHash.
     */
    public final UiStateHolder runtimeState;
    /**
     * Compared with state.equals and hashed with state.hashCode, so it has to be non-null for both
     * methods to complete.
     */
    public final HomeSharedState state;
    /**
     * Identity-compared like runtimeState; a fresh registry with the same contents still makes two
     * bundles unequal. Hashed through ComposeUtil.addSettingsRegistryHash.
     */
    public final SettingsRegistry callbacks;
    /**
     * Identity-compared; its hash step is StringUtils.addQuickAccessWidgetStateHash with the
     * running value and 31.
     */
    public final QuickAccessWidgetState quickAccessWidgetState;
    /**
     * Identity-compared, and hashed by calling hashCode on it directly, so it must be non-null
     * whenever a bundle is hashed.
     */
    public final QuickAccessWidgetActions quickAccessWidgetActions;
    /**
     * Same treatment as quickAccessWidgetActions: identity in equals, a direct hashCode call in
     * hashCode.
     */
    public final TabMigrationProgressController tabMigrationProgressController;
    /**
     * Both this and frozenHomeSectionContent go through ye4.p in equals. Both are hashed by
     * calling hashCode directly, one after the other, so neither may be null when hashing.
     */
    public final HomeSectionContent liveHomeSectionContent;
    public final HomeSectionContent frozenHomeSectionContent;
    /**
     * The five booleans from here through allowEditing are compared by value. They are folded into
     * the hash through nested HashCombiner.addBooleanHash calls, innermost first, in declaration
     * order.
     */
    public final boolean homeSceneVisibleOrTransitioning;
    public final boolean earlyHomeRecoveryActive;
    public final boolean overlayActive;
    public final boolean homeMotionStressActive;
    public final boolean allowEditing;
    /**
     * The three int signals from here are compared by value, so any difference in the number, even
     * by one, makes two bundles unequal. Each is hashed with StringUtils.addIntHash.
     */
    public final int quickAccessFocusSignal;
    public final int quickAccessHostFocusSignal;
    public final int homeHudPromptActionSignal;
    /**
     * Compared by identity in equals. It is one of the few fields hashCode lets be null: a null
     * here adds 0 before the multiply by 31.
     */
    public final HomeHudPromptAction homeHudPromptAction;
    /**
     * The seven booleans from here through isMinimalModeActive are compared by value and folded in
     * one chain of addBooleanHash calls right after homeHudPromptAction.
     */
    public final boolean shouldRequestHomeFocus;
    public final boolean isCollectionSceneActive;
    public final boolean windowHasFocus;
    public final boolean effectiveWindowFocus;
    public final boolean isSingleScreenViewEnabled;
    public final boolean hasDualDisplay;
    public final boolean isMinimalModeActive;
    /**
     * May be null: hashCode adds 0 for it, and equals reaches it through ye4.p.
     * isOnExternalDisplay is folded in immediately after it.
     */
    public final ActiveCollectionState activeCollectionState;
    public final boolean isOnExternalDisplay;
    /**
     * Also allowed to be null in the hash, where it contributes 0. The two dialog flags after it
     * are folded straight on top.
     */
    public final ScraperModeState scraperVisualPrompt;
    public final boolean isDialogSystemPickerOpen;
    public final boolean isRetroGameDetailsDialogVisible;
    /**
     * Hashed by a direct hashCode call, so it must be non-null, while equals goes through ye4.p.
     */
    public final HomeGlassPerformanceConfig homeGlassPerformanceConfig;
    /**
     * ye4.p in equals; StringUtils.addRetroAchievementsStateHash in hashCode, followed by the
     * hasRetroAchievementsSession flag.
     */
    public final RetroAchievementsState retroAchievementsState;
    public final boolean hasRetroAchievementsSession;
    /**
     * equals calls retroConsoleIdByTab.equals on this bundle's value, so it must be non-null
     * there. Its hash goes through HashCombiner.addMapHash.
     */
    public final Map retroConsoleIdByTab;
    /**
     * Raw Set, ye4.p in equals. Its hash step is CommonUtils.addSetHash, which takes the running
     * hash first, then 31, then the set.
     */
    public final Set romsWithoutAchievements;
    /**
     * Compared through String.equals on this bundle's value, so a null title on the receiving
     * bundle throws rather than returning false. Hashed with HashCombiner.addStringHash.
     */
    public final String defaultContextMenuTitle;
    /**
     * Compared with this bundle's map equals and hashed with addMapHash just after the title.
     */
    public final Map retroAchievementGameIdsForRoms;
    /**
     * Int signal compared by value and hashed with addIntHash, between
     * retroAchievementGameIdsForRoms and tabLabelById.
     */
    public final int collectionSceneFocusSignal;
    /**
     * ye4.p in equals, addMapHash in hashCode.
     */
    public final Map tabLabelById;
    /**
     * Nullable in the hash, where it adds 0; equals uses ye4.p. By contrast, equals calls
     * romCategoryInitialFocusId's own equals method.
     */
    public final String appCategoryInitialFocusId;
    /**
     * Nullable in the hash like appCategoryInitialFocusId; equals uses ye4.p.
     */
    public final CopyResult retainedAppCategoryXmbScrollPosition;
    /**
     * Each of the two signal ints from here is hashed with addIntHash and followed at once by its
     * boolean partner (shouldRequestAppsCategoryFocus, shouldRequestAppsBrowserFocus). equals
     * compares all four by value.
     */
    public final int appsCategoryFocusSignal;
    public final boolean shouldRequestAppsCategoryFocus;
    public final int appsBrowserFocusSignal;
    public final boolean shouldRequestAppsBrowserFocus;
    /**
     * Compared by identity and hashed through StringBuilderUtils.addLayoutModeHash.
     */
    public final AppBrowserLayoutMode appBrowserLayoutMode;
    /**
     * Identity-compared; hashed by a direct hashCode call, so it must be non-null.
     */
    public final AppBrowserListLayout appBrowserListLayout;
    /**
     * Compared with Float.compare rather than !=, so two NaN values count as equal while 0.0f and
     * -0.0f count as different. Hashed through ComposeUtil.addFloatHash.
     */
    public final float appXmbExitProgress;
    /**
     * ye4.p in equals, but hashCode calls hashCode on it directly, so it must be non-null for
     * hashing.
     */
    public final AppsBrowserEntryWarmupGate appsBrowserEntryWarmupGate;
    /**
     * equals calls this bundle's value's equals, so it must be non-null there. Hashed with
     * CommonUtils.addCallbackHash, which takes the running hash, then the value, then 31.
     */
    public final wr2 appXmbReturnOverlayReadySetter;
    /**
     * Compared through String.equals on this bundle's value, unlike appCategoryInitialFocusId,
     * which equals reaches through ye4.p and hashCode allows to be null. Hashed with
     * addStringHash.
     */
    public final String romCategoryInitialFocusId;
    /**
     * Nullable in the hash, adding 0 when absent; ye4.p in equals.
     */
    public final CopyResult retainedRomCategoryXmbScrollPosition;
    /**
     * The signal and the two request flags after it are compared by value and hashed in one nested
     * chain: addIntHash first, then two addBooleanHash calls.
     */
    public final int romCategoryFocusSignal;
    public final boolean shouldRequestRomCategoryFocus;
    public final boolean shouldRequestRomBrowserFocus;
    /**
     * Identity-compared and hashed with addLayoutModeHash, mirroring appBrowserLayoutMode.
     */
    public final AppBrowserLayoutMode romBrowserLayoutMode;
    /**
     * Identity in equals, direct hashCode in hashCode; must be non-null.
     */
    public final AppBrowserListLayout romBrowserListLayout;
    /**
     * Float.compare in equals and addFloatHash in hashCode, the same rules as appXmbExitProgress.
     */
    public final float romXmbExitProgress;
    /**
     * ye4.p in equals; hashed by a direct hashCode call, so it must be non-null.
     */
    public final AppsBrowserEntryWarmupGate romsBrowserEntryWarmupGate;
    /**
     * Nullable in the hash, where it adds 0; ye4.p in equals.
     */
    public final FolderNavigationRequest folderNavigationRequest;
    /**
     * Long compared with !=, so any change in its value breaks equality. Hashed with
     * StringFormat.addLongHash.
     */
    public final long retroHashRefreshKey;
    /**
     * Declared as Object, so its hash is whatever the runtime object's hashCode returns, or 0 when
     * null. equals reaches it through ye4.p.
     */
    public final Object forceTabMigrationKey;
    /**
     * ye4.p in equals and addMapHash in hashCode. The three maps after it are compared through
     * this bundle's own equals calls.
     */
    public final Map retainedRomBrowserSnapshots;
    /**
     * equals calls this bundle's map equals on it and on the next two maps, so all three must be
     * non-null on the receiving bundle.
     */
    public final Map retainedRomBrowserXmbScrollPositions;
    public final Map retroAchievementRomByGameId;
    public final Map retroAchievementPlatformKeyByGameId;
    /**
     * Signal int and flag compared by value; the flag is folded directly on the signal's
     * addIntHash result.
     */
    public final int retroFocusSignal;
    public final boolean shouldRequestRetroFocus;
    /**
     * ye4.p in equals, direct hashCode in hashCode, so it must be non-null.
     */
    public final FriendsUiState friendsState;
    /**
     * This signal and the three booleans after it are compared by value and hashed in one nested
     * chain that ends before sectionTransition.
     */
    public final int friendsFocusSignal;
    public final boolean shouldRequestFriendsFocus;
    public final boolean deferSectionTransitionVisualUpdates;
    public final boolean removeLargePanelContainers;
    /**
     * Compared by identity in its own if, and hashed by a direct hashCode call.
     */
    public final SectionTransition sectionTransition;
    /**
     * Int compared on its own line in equals and hashed with addIntHash.
     */
    public final int homeFillGapsRequestSignal;
    /**
     * Identity-compared; hashed directly, so it must be non-null. homeFillGapsFocused is folded in
     * right after it.
     */
    public final Callback3 homeFillGapsFocusRequester;
    public final boolean homeFillGapsFocused;
    /**
     * Compared through this bundle's own equals, so it must be non-null there. Hashed with
     * ComposeUtil.addActionHash, which takes the value before the running hash.
     */
    public final Action persistUiSessionNow;
    /**
     * equals and hashCode both call methods on it directly, so it must be non-null on any bundle
     * that is compared or hashed.
     */
    public final ClosePopupAction closeActiveCollectionPopup;
    /**
     * This field and the next two go through ye4.p in equals and addCallbackHash in hashCode,
     * folded on top of closeActiveCollectionPopup.
     */
    public final wr2 handleHomeAppSelected;
    public final wr2 handleHomeRomSelected;
    public final wr2 handleCollectionSelected;
    /**
     * Compared with its own equals and hashed with its own hashCode, so it must be non-null.
     */
    public final ItemCallback2 handleHomeIisuWidgetActivated;
    /**
     * The three focus callbacks from here use ye4.p in equals and addCallbackHash in hashCode.
     */
    public final wr2 handleAppFocused;
    public final wr2 handleRomFocused;
    public final wr2 handleCollectionFocused;
    /**
     * The two placeholder callbacks from here are each compared with their own equals and hashed
     * with a direct hashCode, so both must be non-null.
     */
    public final ItemCallback handleHomePlaceholderFocused;
    public final CategoryLog handleHomePlaceholderActivated;
    /**
     * The three long-press callbacks from here follow the ye4.p and addCallbackHash pattern.
     */
    public final wr2 handleHomeAppLongPress;
    public final wr2 handleHomeRomLongPress;
    public final wr2 handleHomeCollectionLongPress;
    /**
     * The five fields from here through handleRomActivated are compared with this bundle's equals
     * and hashed with direct hashCode calls, each one multiplied by 31 in turn.
     */
    public final ActionTask onOpenFocusedItemMenu;
    public final CategoryLog onHomeQuickAccessMotionActiveChange;
    public final CategoryLog onHomeDashboardBoundsChanged;
    public final CategoryLog onHomeSceneBoundsChanged;
    public final SwitchTask handleRomActivated;
    /**
     * ye4.p in equals; addActionHash in hashCode. The two fields after it are hashed with
     * addCallbackHash.
     */
    public final Action onRetroAchievementsShowDetails;
    public final wr2 onAppCategoryXmbScrollPositionChange;
    public final wr2 handleAppCategorySelected;
    /**
     * Compared by identity in a separate if; hashed by a direct hashCode call.
     */
    public final CategoryFocusCallback handleAppCategoryFocused;
    /**
     * Compared with its own equals, so it must be non-null, and hashed directly.
     */
    public final CategoryLog handleAppCategoryLongPress;
    /**
     * Identity-compared and hashed directly. The three update callbacks after it go through
     * addCallbackHash.
     */
    public final LayoutModeCallback handleAppCategoryLayoutModeChange;
    /**
     * The three update callbacks from here go through ye4.p in equals.
     */
    public final wr2 onUpdateAppTabOrder;
    public final wr2 onUpdateAppBrowserLayoutMode;
    public final wr2 onUpdateAppBrowserListLayout;
    /**
     * equals calls this value's equals, so it must be non-null; it is hashed with addActionHash.
     */
    public final Action exitAppBrowser;
    /**
     * The six fields from here through handleAppLongPress use ye4.p in equals. In hashCode,
     * onToggleAppVisibility uses ComposeUtil.addInvokableHash, whose argument order is running
     * hash, 31, then value.
     */
    public final wr2 onSearchQueryChange;
    public final Action onRefreshApps;
    public final Action onDecreaseDensity;
    public final Action onIncreaseDensity;
    public final Invokable onToggleAppVisibility;
    public final wr2 handleAppLongPress;
    /**
     * This field and handleAppActivated are compared with their own equals and hashed with direct
     * hashCode calls.
     */
    public final ItemCallback2 openAppGameInfo;
    public final SwitchTask handleAppActivated;
    /**
     * This field and onBrowserMotionActiveChange are compared by identity, each in its own if.
     */
    public final BooleanCallback onCategoryMotionActiveChange;
    public final BooleanCallback onBrowserMotionActiveChange;
    /**
     * This field and onAddTab go through ye4.p in one check; in hashCode they use addCallbackHash
     * and addActionHash.
     */
    public final wr2 onRomCategoryXmbScrollPositionChange;
    public final Action onAddTab;
    /**
     * Identity-compared like handleCategoryFocused below, each in a separate if, and both are
     * hashed directly.
     */
    public final LayoutModeCallback handleRomCategorySelected;
    public final CategoryFocusCallback handleCategoryFocused;
    /**
     * Compared with its own equals and hashed directly. It starts the long equals chain that runs
     * to forceTabMigrationKeySetter.
     */
    public final CategoryLog handleRomCategoryLongPress;
    /**
     * The four callbacks from here go through ye4.p and are hashed with nested addCallbackHash
     * calls.
     */
    public final wr2 handleRomCategoryLayoutModeChange;
    public final wr2 onUpdatePlatformTabOrder;
    public final wr2 onUpdateRomBrowserLayoutMode;
    public final wr2 onUpdateRomBrowserListLayout;
    /**
     * Compared with its own equals; exitRomBrowser and openAppsPopupFromController are hashed one
     * after the other with addActionHash.
     */
    public final Action exitRomBrowser;
    public final Action openAppsPopupFromController;
    /**
     * ye4.p in equals. Its hash step is ComposeUtil.addActionHandlerHash, which takes the value,
     * then the running hash, then 31.
     */
    public final ActionHandler onToggleRomVisibility;
    public final wr2 handleRomLongPress;
    /**
     * ye4.p in equals, addCallbackHash in hashCode; handleRetroAchievementsRegisterHashes is
     * folded on top through addInvokableHash.
     */
    public final wr2 onIsRommRomDownloaded;
    public final Invokable handleRetroAchievementsRegisterHashes;
    /**
     * The three fields from here are compared through their own equals, so each must be non-null
     * on the receiving bundle.
     */
    public final ItemCallback2 openRomBrowserItemOptions;
    public final RomOpenCallback openRomGameInfo;
    public final wr2 forceTabMigrationKeySetter;
    /**
     * This field and onRomXmbReturnConsumed are compared by identity and hashed with direct
     * hashCode calls.
     */
    public final RectCallback onRomCategoryContainerBoundsChanged;
    public final HomeActionTask onRomXmbReturnConsumed;
    /**
     * The fields from here to the end are checked through ye4.p in one chain, except
     * onRetroAchievementsMotionActiveChange, which uses its own equals.
     */
    public final Invokable onRetroAchievementsLogin;
    public final Action onRetroAchievementsLogout;
    public final Action onRetroAchievementsRefresh;
    public final wr2 onRetroAchievementsGameFocused;
    /**
     * Compared with its own equals, so it must be non-null, and hashed with addCallbackHash inside
     * the nested chain.
     */
    public final wr2 onRetroAchievementsMotionActiveChange;
    public final wr2 onRetroAchievementsGameActivated;
    public final wr2 onRetroAchievementsAchievementFocused;
    public final wr2 onRetroAchievementsAchievementActivated;
    public final Action onRetroAchievementsDismissGameDetails;
    public final Action onRetroAchievementsRetryGameDetails;
    public final wr2 onFriendGameSelected;
    /**
     * The last field: hashCode adds its hash without a final multiply by 31.
     */
    public final wr2 onFriendPostSelected;

    /**
     * Assigns each argument to the field of the same name, in declaration order, with no null
     * checks and no copies. Collections and callbacks therefore stay shared with the caller.
     * Passing null where equals or hashCode later calls a method on the field leaves the bundle
     * constructible, but comparing or hashing it then throws.
     */
    public HomeSectionSceneRenderDeps(final BrowserState browserState, final GameSelectionState selectionState, final List appTabs, final List romTabs, final Map romsByTab, final UiStateHolder runtimeState, final HomeSharedState state, final SettingsRegistry callbacks, final QuickAccessWidgetState quickAccessWidgetState, final QuickAccessWidgetActions quickAccessWidgetActions, final TabMigrationProgressController tabMigrationProgressController, final HomeSectionContent liveHomeSectionContent, final HomeSectionContent frozenHomeSectionContent, final boolean homeSceneVisibleOrTransitioning, final boolean earlyHomeRecoveryActive, final boolean overlayActive, final boolean homeMotionStressActive, final boolean allowEditing, final int quickAccessFocusSignal, final int quickAccessHostFocusSignal, final int homeHudPromptActionSignal, final HomeHudPromptAction homeHudPromptAction, final boolean shouldRequestHomeFocus, final boolean isCollectionSceneActive, final boolean windowHasFocus, final boolean effectiveWindowFocus, final boolean isSingleScreenViewEnabled, final boolean hasDualDisplay, final boolean isMinimalModeActive, final ActiveCollectionState activeCollectionState, final boolean isOnExternalDisplay, final ScraperModeState scraperVisualPrompt, final boolean isDialogSystemPickerOpen, final boolean isRetroGameDetailsDialogVisible, final HomeGlassPerformanceConfig homeGlassPerformanceConfig, final RetroAchievementsState retroAchievementsState, final boolean hasRetroAchievementsSession, final Map retroConsoleIdByTab, final Set romsWithoutAchievements, final String defaultContextMenuTitle, final Map retroAchievementGameIdsForRoms, final int collectionSceneFocusSignal, final Map tabLabelById, final String appCategoryInitialFocusId, final CopyResult retainedAppCategoryXmbScrollPosition, final int appsCategoryFocusSignal, final boolean shouldRequestAppsCategoryFocus, final int appsBrowserFocusSignal, final boolean shouldRequestAppsBrowserFocus, final AppBrowserLayoutMode appBrowserLayoutMode, final AppBrowserListLayout appBrowserListLayout, final float appXmbExitProgress, final AppsBrowserEntryWarmupGate appsBrowserEntryWarmupGate, final wr2 appXmbReturnOverlayReadySetter, final String romCategoryInitialFocusId, final CopyResult retainedRomCategoryXmbScrollPosition, final int romCategoryFocusSignal, final boolean shouldRequestRomCategoryFocus, final boolean shouldRequestRomBrowserFocus, final AppBrowserLayoutMode romBrowserLayoutMode, final AppBrowserListLayout romBrowserListLayout, final float romXmbExitProgress, final AppsBrowserEntryWarmupGate romsBrowserEntryWarmupGate, final FolderNavigationRequest folderNavigationRequest, final long retroHashRefreshKey, final Object forceTabMigrationKey, final Map retainedRomBrowserSnapshots, final Map retainedRomBrowserXmbScrollPositions, final Map retroAchievementRomByGameId, final Map retroAchievementPlatformKeyByGameId, final int retroFocusSignal, final boolean shouldRequestRetroFocus, final FriendsUiState friendsState, final int friendsFocusSignal, final boolean shouldRequestFriendsFocus, final boolean deferSectionTransitionVisualUpdates, final boolean removeLargePanelContainers, final SectionTransition sectionTransition, final int homeFillGapsRequestSignal, final Callback3 homeFillGapsFocusRequester, final boolean homeFillGapsFocused, final Action persistUiSessionNow, final ClosePopupAction closeActiveCollectionPopup, final ItemCallback2 handleHomeAppSelected, final ItemCallback2 handleHomeRomSelected, final ItemCallback2 handleCollectionSelected, final ItemCallback2 handleHomeIisuWidgetActivated, final wr2 handleAppFocused, final wr2 handleRomFocused, final ItemCallback2 handleCollectionFocused, final ItemCallback handleHomePlaceholderFocused, final CategoryLog handleHomePlaceholderActivated, final ItemCallback2 handleHomeAppLongPress, final ItemCallback2 handleHomeRomLongPress, final ItemCallback2 handleHomeCollectionLongPress, final ActionTask onOpenFocusedItemMenu, final CategoryLog onHomeQuickAccessMotionActiveChange, final CategoryLog onHomeDashboardBoundsChanged, final CategoryLog onHomeSceneBoundsChanged, final SwitchTask handleRomActivated, final Action onRetroAchievementsShowDetails, final wr2 onAppCategoryXmbScrollPositionChange, final wr2 handleAppCategorySelected, final CategoryFocusCallback handleAppCategoryFocused, final CategoryLog handleAppCategoryLongPress, final LayoutModeCallback handleAppCategoryLayoutModeChange, final wr2 onUpdateAppTabOrder, final wr2 onUpdateAppBrowserLayoutMode, final wr2 onUpdateAppBrowserListLayout, final Action exitAppBrowser, final wr2 onSearchQueryChange, final Action onRefreshApps, final Action onDecreaseDensity, final Action onIncreaseDensity, final Invokable onToggleAppVisibility, final ItemCallback2 handleAppLongPress, final ItemCallback2 openAppGameInfo, final SwitchTask handleAppActivated, final BooleanCallback onCategoryMotionActiveChange, final BooleanCallback onBrowserMotionActiveChange, final wr2 onRomCategoryXmbScrollPositionChange, final Action onAddTab, final LayoutModeCallback handleRomCategorySelected, final CategoryFocusCallback handleCategoryFocused, final CategoryLog handleRomCategoryLongPress, final wr2 handleRomCategoryLayoutModeChange, final wr2 onUpdatePlatformTabOrder, final wr2 onUpdateRomBrowserLayoutMode, final wr2 onUpdateRomBrowserListLayout, final Action exitRomBrowser, final Action openAppsPopupFromController, final ActionHandler onToggleRomVisibility, final ItemCallback2 handleRomLongPress, final wr2 onIsRommRomDownloaded, final Invokable handleRetroAchievementsRegisterHashes, final ItemCallback2 openRomBrowserItemOptions, final RomOpenCallback openRomGameInfo, final wr2 forceTabMigrationKeySetter, final RectCallback onRomCategoryContainerBoundsChanged, final HomeActionTask onRomXmbReturnConsumed, final Invokable onRetroAchievementsLogin, final Action onRetroAchievementsLogout, final Action onRetroAchievementsRefresh, final wr2 onRetroAchievementsGameFocused, final wr2 onRetroAchievementsMotionActiveChange, final wr2 onRetroAchievementsGameActivated, final wr2 onRetroAchievementsAchievementFocused, final wr2 onRetroAchievementsAchievementActivated, final Action onRetroAchievementsDismissGameDetails, final Action onRetroAchievementsRetryGameDetails, final wr2 onFriendGameSelected, final wr2 onFriendPostSelected) {
        // Each assignment writes only its own field, so the order of these lines has no effect.
        // Fields are final, so nothing changes them after construction.
        this.browserState = browserState;
        this.selectionState = selectionState;
        this.appTabs = appTabs;
        this.romTabs = romTabs;
        this.romsByTab = romsByTab;
        this.runtimeState = runtimeState;
        this.state = state;
        this.callbacks = callbacks;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.quickAccessWidgetActions = quickAccessWidgetActions;
        this.tabMigrationProgressController = tabMigrationProgressController;
        this.liveHomeSectionContent = liveHomeSectionContent;
        this.frozenHomeSectionContent = frozenHomeSectionContent;
        this.homeSceneVisibleOrTransitioning = homeSceneVisibleOrTransitioning;
        this.earlyHomeRecoveryActive = earlyHomeRecoveryActive;
        this.overlayActive = overlayActive;
        this.homeMotionStressActive = homeMotionStressActive;
        this.allowEditing = allowEditing;
        this.quickAccessFocusSignal = quickAccessFocusSignal;
        this.quickAccessHostFocusSignal = quickAccessHostFocusSignal;
        this.homeHudPromptActionSignal = homeHudPromptActionSignal;
        this.homeHudPromptAction = homeHudPromptAction;
        this.shouldRequestHomeFocus = shouldRequestHomeFocus;
        this.isCollectionSceneActive = isCollectionSceneActive;
        this.windowHasFocus = windowHasFocus;
        this.effectiveWindowFocus = effectiveWindowFocus;
        this.isSingleScreenViewEnabled = isSingleScreenViewEnabled;
        this.hasDualDisplay = hasDualDisplay;
        this.isMinimalModeActive = isMinimalModeActive;
        this.activeCollectionState = activeCollectionState;
        this.isOnExternalDisplay = isOnExternalDisplay;
        this.scraperVisualPrompt = scraperVisualPrompt;
        this.isDialogSystemPickerOpen = isDialogSystemPickerOpen;
        this.isRetroGameDetailsDialogVisible = isRetroGameDetailsDialogVisible;
        this.homeGlassPerformanceConfig = homeGlassPerformanceConfig;
        this.retroAchievementsState = retroAchievementsState;
        this.hasRetroAchievementsSession = hasRetroAchievementsSession;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.romsWithoutAchievements = romsWithoutAchievements;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms;
        this.collectionSceneFocusSignal = collectionSceneFocusSignal;
        this.tabLabelById = tabLabelById;
        this.appCategoryInitialFocusId = appCategoryInitialFocusId;
        this.retainedAppCategoryXmbScrollPosition = retainedAppCategoryXmbScrollPosition;
        this.appsCategoryFocusSignal = appsCategoryFocusSignal;
        this.shouldRequestAppsCategoryFocus = shouldRequestAppsCategoryFocus;
        this.appsBrowserFocusSignal = appsBrowserFocusSignal;
        this.shouldRequestAppsBrowserFocus = shouldRequestAppsBrowserFocus;
        this.appBrowserLayoutMode = appBrowserLayoutMode;
        this.appBrowserListLayout = appBrowserListLayout;
        this.appXmbExitProgress = appXmbExitProgress;
        this.appsBrowserEntryWarmupGate = appsBrowserEntryWarmupGate;
        this.appXmbReturnOverlayReadySetter = appXmbReturnOverlayReadySetter;
        this.romCategoryInitialFocusId = romCategoryInitialFocusId;
        this.retainedRomCategoryXmbScrollPosition = retainedRomCategoryXmbScrollPosition;
        this.romCategoryFocusSignal = romCategoryFocusSignal;
        this.shouldRequestRomCategoryFocus = shouldRequestRomCategoryFocus;
        this.shouldRequestRomBrowserFocus = shouldRequestRomBrowserFocus;
        this.romBrowserLayoutMode = romBrowserLayoutMode;
        this.romBrowserListLayout = romBrowserListLayout;
        this.romXmbExitProgress = romXmbExitProgress;
        this.romsBrowserEntryWarmupGate = romsBrowserEntryWarmupGate;
        this.folderNavigationRequest = folderNavigationRequest;
        this.retroHashRefreshKey = retroHashRefreshKey;
        this.forceTabMigrationKey = forceTabMigrationKey;
        this.retainedRomBrowserSnapshots = retainedRomBrowserSnapshots;
        this.retainedRomBrowserXmbScrollPositions = retainedRomBrowserXmbScrollPositions;
        this.retroAchievementRomByGameId = retroAchievementRomByGameId;
        this.retroAchievementPlatformKeyByGameId = retroAchievementPlatformKeyByGameId;
        this.retroFocusSignal = retroFocusSignal;
        this.shouldRequestRetroFocus = shouldRequestRetroFocus;
        this.friendsState = friendsState;
        this.friendsFocusSignal = friendsFocusSignal;
        this.shouldRequestFriendsFocus = shouldRequestFriendsFocus;
        this.deferSectionTransitionVisualUpdates = deferSectionTransitionVisualUpdates;
        this.removeLargePanelContainers = removeLargePanelContainers;
        this.sectionTransition = sectionTransition;
        this.homeFillGapsRequestSignal = homeFillGapsRequestSignal;
        this.homeFillGapsFocusRequester = homeFillGapsFocusRequester;
        this.homeFillGapsFocused = homeFillGapsFocused;
        this.persistUiSessionNow = persistUiSessionNow;
        this.closeActiveCollectionPopup = closeActiveCollectionPopup;
        this.handleHomeAppSelected = handleHomeAppSelected;
        this.handleHomeRomSelected = handleHomeRomSelected;
        this.handleCollectionSelected = handleCollectionSelected;
        this.handleHomeIisuWidgetActivated = handleHomeIisuWidgetActivated;
        this.handleAppFocused = handleAppFocused;
        this.handleRomFocused = handleRomFocused;
        this.handleCollectionFocused = handleCollectionFocused;
        this.handleHomePlaceholderFocused = handleHomePlaceholderFocused;
        this.handleHomePlaceholderActivated = handleHomePlaceholderActivated;
        this.handleHomeAppLongPress = handleHomeAppLongPress;
        this.handleHomeRomLongPress = handleHomeRomLongPress;
        this.handleHomeCollectionLongPress = handleHomeCollectionLongPress;
        this.onOpenFocusedItemMenu = onOpenFocusedItemMenu;
        this.onHomeQuickAccessMotionActiveChange = onHomeQuickAccessMotionActiveChange;
        this.onHomeDashboardBoundsChanged = onHomeDashboardBoundsChanged;
        this.onHomeSceneBoundsChanged = onHomeSceneBoundsChanged;
        this.handleRomActivated = handleRomActivated;
        this.onRetroAchievementsShowDetails = onRetroAchievementsShowDetails;
        this.onAppCategoryXmbScrollPositionChange = onAppCategoryXmbScrollPositionChange;
        this.handleAppCategorySelected = handleAppCategorySelected;
        this.handleAppCategoryFocused = handleAppCategoryFocused;
        this.handleAppCategoryLongPress = handleAppCategoryLongPress;
        this.handleAppCategoryLayoutModeChange = handleAppCategoryLayoutModeChange;
        this.onUpdateAppTabOrder = onUpdateAppTabOrder;
        this.onUpdateAppBrowserLayoutMode = onUpdateAppBrowserLayoutMode;
        this.onUpdateAppBrowserListLayout = onUpdateAppBrowserListLayout;
        this.exitAppBrowser = exitAppBrowser;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onRefreshApps = onRefreshApps;
        this.onDecreaseDensity = onDecreaseDensity;
        this.onIncreaseDensity = onIncreaseDensity;
        this.onToggleAppVisibility = onToggleAppVisibility;
        this.handleAppLongPress = handleAppLongPress;
        this.openAppGameInfo = openAppGameInfo;
        this.handleAppActivated = handleAppActivated;
        this.onCategoryMotionActiveChange = onCategoryMotionActiveChange;
        this.onBrowserMotionActiveChange = onBrowserMotionActiveChange;
        this.onRomCategoryXmbScrollPositionChange = onRomCategoryXmbScrollPositionChange;
        this.onAddTab = onAddTab;
        this.handleRomCategorySelected = handleRomCategorySelected;
        this.handleCategoryFocused = handleCategoryFocused;
        this.handleRomCategoryLongPress = handleRomCategoryLongPress;
        this.handleRomCategoryLayoutModeChange = handleRomCategoryLayoutModeChange;
        this.onUpdatePlatformTabOrder = onUpdatePlatformTabOrder;
        this.onUpdateRomBrowserLayoutMode = onUpdateRomBrowserLayoutMode;
        this.onUpdateRomBrowserListLayout = onUpdateRomBrowserListLayout;
        this.exitRomBrowser = exitRomBrowser;
        this.openAppsPopupFromController = openAppsPopupFromController;
        this.onToggleRomVisibility = onToggleRomVisibility;
        this.handleRomLongPress = handleRomLongPress;
        this.onIsRommRomDownloaded = onIsRommRomDownloaded;
        this.handleRetroAchievementsRegisterHashes = handleRetroAchievementsRegisterHashes;
        this.openRomBrowserItemOptions = openRomBrowserItemOptions;
        this.openRomGameInfo = openRomGameInfo;
        this.forceTabMigrationKeySetter = forceTabMigrationKeySetter;
        this.onRomCategoryContainerBoundsChanged = onRomCategoryContainerBoundsChanged;
        this.onRomXmbReturnConsumed = onRomXmbReturnConsumed;
        this.onRetroAchievementsLogin = onRetroAchievementsLogin;
        this.onRetroAchievementsLogout = onRetroAchievementsLogout;
        this.onRetroAchievementsRefresh = onRetroAchievementsRefresh;
        this.onRetroAchievementsGameFocused = onRetroAchievementsGameFocused;
        this.onRetroAchievementsMotionActiveChange = onRetroAchievementsMotionActiveChange;
        this.onRetroAchievementsGameActivated = onRetroAchievementsGameActivated;
        this.onRetroAchievementsAchievementFocused = onRetroAchievementsAchievementFocused;
        this.onRetroAchievementsAchievementActivated = onRetroAchievementsAchievementActivated;
        this.onRetroAchievementsDismissGameDetails = onRetroAchievementsDismissGameDetails;
        this.onRetroAchievementsRetryGameDetails = onRetroAchievementsRetryGameDetails;
        this.onFriendGameSelected = onFriendGameSelected;
        this.onFriendPostSelected = onFriendPostSelected;
    }

    /**
     * Returns true at once when o is this very object. Otherwise it requires o to be a
     * HomeSectionSceneRenderDeps and checks fields in declaration order, returning false at the
     * first one that differs. The way each field is checked is fixed per field, so a maintainer
     * adding a field must add a matching check here, a matching step in hashCode and an entry in
     * toString.
     */
    @Override
    public final boolean equals(final Object o) {
        // Same instance skips every field check and goes straight to return true, so a bundle
        // equals itself even if it holds nulls that the checks below would dereference.
        if (this != o) {
            // instanceof is false for null, so equals(null) returns false here without touching
            // any field. The class is final, so the test matches exactly this type and no
            // subclass.
            if (!(o instanceof HomeSectionSceneRenderDeps)) {
                return false;
            }
            // The cast cannot fail because the instanceof test above passed.
            final HomeSectionSceneRenderDeps homeSectionSceneRenderDeps = (HomeSectionSceneRenderDeps)o;
            // The four ye4.p checks run before romsByTab.equals, which is called on this bundle's
            // map; short-circuiting means a mismatch earlier skips that call.
            if (!ye4.p(this.browserState, homeSectionSceneRenderDeps.browserState) || !ye4.p(this.selectionState, homeSectionSceneRenderDeps.selectionState) || !ye4.p(this.appTabs, homeSectionSceneRenderDeps.appTabs) || !ye4.p(this.romTabs, homeSectionSceneRenderDeps.romTabs) || !this.romsByTab.equals(homeSectionSceneRenderDeps.romsByTab)) {
                return false;
            }
            // Identity check: equal contents in a different instance still fail. Example: two
            // bundles built from the same arguments except a fresh runtimeState holder compare
            // false here.
            if (this.runtimeState != homeSectionSceneRenderDeps.runtimeState) {
                return false;
            }
            // Called on this bundle's state, so the receiving bundle must hold a non-null state.
            if (!this.state.equals(homeSectionSceneRenderDeps.state)) {
                return false;
            }
            // Reference comparison again; only the same callbacks object passes.
            if (this.callbacks != homeSectionSceneRenderDeps.callbacks) {
                return false;
            }
            if (this.quickAccessWidgetState != homeSectionSceneRenderDeps.quickAccessWidgetState) {
                return false;
            }
            if (this.quickAccessWidgetActions != homeSectionSceneRenderDeps.quickAccessWidgetActions) {
                return false;
            }
            if (this.tabMigrationProgressController != homeSectionSceneRenderDeps.tabMigrationProgressController) {
                return false;
            }
            // One short-circuit chain from liveHomeSectionContent to removeLargePanelContainers.
            // Booleans, ints and the long use !=, and homeHudPromptAction and the four layout
            // fields use identity. The two exit-progress floats use Float.compare, which treats
            // NaN as equal to NaN and 0.0f as different from -0.0f. Example: appXmbExitProgress
            // 0.0f against -0.0f fails this chain, though 0.0f != -0.0f is false.
            if (!ye4.p(this.liveHomeSectionContent, homeSectionSceneRenderDeps.liveHomeSectionContent) || !ye4.p(this.frozenHomeSectionContent, homeSectionSceneRenderDeps.frozenHomeSectionContent) || this.homeSceneVisibleOrTransitioning != homeSectionSceneRenderDeps.homeSceneVisibleOrTransitioning || this.earlyHomeRecoveryActive != homeSectionSceneRenderDeps.earlyHomeRecoveryActive || this.overlayActive != homeSectionSceneRenderDeps.overlayActive || this.homeMotionStressActive != homeSectionSceneRenderDeps.homeMotionStressActive || this.allowEditing != homeSectionSceneRenderDeps.allowEditing || this.quickAccessFocusSignal != homeSectionSceneRenderDeps.quickAccessFocusSignal || this.quickAccessHostFocusSignal != homeSectionSceneRenderDeps.quickAccessHostFocusSignal || this.homeHudPromptActionSignal != homeSectionSceneRenderDeps.homeHudPromptActionSignal || this.homeHudPromptAction != homeSectionSceneRenderDeps.homeHudPromptAction || this.shouldRequestHomeFocus != homeSectionSceneRenderDeps.shouldRequestHomeFocus || this.isCollectionSceneActive != homeSectionSceneRenderDeps.isCollectionSceneActive || this.windowHasFocus != homeSectionSceneRenderDeps.windowHasFocus || this.effectiveWindowFocus != homeSectionSceneRenderDeps.effectiveWindowFocus || this.isSingleScreenViewEnabled != homeSectionSceneRenderDeps.isSingleScreenViewEnabled || this.hasDualDisplay != homeSectionSceneRenderDeps.hasDualDisplay || this.isMinimalModeActive != homeSectionSceneRenderDeps.isMinimalModeActive || !ye4.p(this.activeCollectionState, homeSectionSceneRenderDeps.activeCollectionState) || this.isOnExternalDisplay != homeSectionSceneRenderDeps.isOnExternalDisplay || !ye4.p(this.scraperVisualPrompt, homeSectionSceneRenderDeps.scraperVisualPrompt) || this.isDialogSystemPickerOpen != homeSectionSceneRenderDeps.isDialogSystemPickerOpen || this.isRetroGameDetailsDialogVisible != homeSectionSceneRenderDeps.isRetroGameDetailsDialogVisible || !ye4.p(this.homeGlassPerformanceConfig, homeSectionSceneRenderDeps.homeGlassPerformanceConfig) || !ye4.p(this.retroAchievementsState, homeSectionSceneRenderDeps.retroAchievementsState) || this.hasRetroAchievementsSession != homeSectionSceneRenderDeps.hasRetroAchievementsSession || !this.retroConsoleIdByTab.equals(homeSectionSceneRenderDeps.retroConsoleIdByTab) || !ye4.p(this.romsWithoutAchievements, homeSectionSceneRenderDeps.romsWithoutAchievements) || !this.defaultContextMenuTitle.equals(homeSectionSceneRenderDeps.defaultContextMenuTitle) || !this.retroAchievementGameIdsForRoms.equals(homeSectionSceneRenderDeps.retroAchievementGameIdsForRoms) || this.collectionSceneFocusSignal != homeSectionSceneRenderDeps.collectionSceneFocusSignal || !ye4.p(this.tabLabelById, homeSectionSceneRenderDeps.tabLabelById) || !ye4.p(this.appCategoryInitialFocusId, homeSectionSceneRenderDeps.appCategoryInitialFocusId) || !ye4.p(this.retainedAppCategoryXmbScrollPosition, homeSectionSceneRenderDeps.retainedAppCategoryXmbScrollPosition) || this.appsCategoryFocusSignal != homeSectionSceneRenderDeps.appsCategoryFocusSignal || this.shouldRequestAppsCategoryFocus != homeSectionSceneRenderDeps.shouldRequestAppsCategoryFocus || this.appsBrowserFocusSignal != homeSectionSceneRenderDeps.appsBrowserFocusSignal || this.shouldRequestAppsBrowserFocus != homeSectionSceneRenderDeps.shouldRequestAppsBrowserFocus || this.appBrowserLayoutMode != homeSectionSceneRenderDeps.appBrowserLayoutMode || this.appBrowserListLayout != homeSectionSceneRenderDeps.appBrowserListLayout || Float.compare(this.appXmbExitProgress, homeSectionSceneRenderDeps.appXmbExitProgress) != 0 || !ye4.p(this.appsBrowserEntryWarmupGate, homeSectionSceneRenderDeps.appsBrowserEntryWarmupGate) || !this.appXmbReturnOverlayReadySetter.equals(homeSectionSceneRenderDeps.appXmbReturnOverlayReadySetter) || !this.romCategoryInitialFocusId.equals(homeSectionSceneRenderDeps.romCategoryInitialFocusId) || !ye4.p(this.retainedRomCategoryXmbScrollPosition, homeSectionSceneRenderDeps.retainedRomCategoryXmbScrollPosition) || this.romCategoryFocusSignal != homeSectionSceneRenderDeps.romCategoryFocusSignal || this.shouldRequestRomCategoryFocus != homeSectionSceneRenderDeps.shouldRequestRomCategoryFocus || this.shouldRequestRomBrowserFocus != homeSectionSceneRenderDeps.shouldRequestRomBrowserFocus || this.romBrowserLayoutMode != homeSectionSceneRenderDeps.romBrowserLayoutMode || this.romBrowserListLayout != homeSectionSceneRenderDeps.romBrowserListLayout || Float.compare(this.romXmbExitProgress, homeSectionSceneRenderDeps.romXmbExitProgress) != 0 || !ye4.p(this.romsBrowserEntryWarmupGate, homeSectionSceneRenderDeps.romsBrowserEntryWarmupGate) || !ye4.p(this.folderNavigationRequest, homeSectionSceneRenderDeps.folderNavigationRequest) || this.retroHashRefreshKey != homeSectionSceneRenderDeps.retroHashRefreshKey || !ye4.p(this.forceTabMigrationKey, homeSectionSceneRenderDeps.forceTabMigrationKey) || !ye4.p(this.retainedRomBrowserSnapshots, homeSectionSceneRenderDeps.retainedRomBrowserSnapshots) || !this.retainedRomBrowserXmbScrollPositions.equals(homeSectionSceneRenderDeps.retainedRomBrowserXmbScrollPositions) || !this.retroAchievementRomByGameId.equals(homeSectionSceneRenderDeps.retroAchievementRomByGameId) || !this.retroAchievementPlatformKeyByGameId.equals(homeSectionSceneRenderDeps.retroAchievementPlatformKeyByGameId) || this.retroFocusSignal != homeSectionSceneRenderDeps.retroFocusSignal || this.shouldRequestRetroFocus != homeSectionSceneRenderDeps.shouldRequestRetroFocus || !ye4.p(this.friendsState, homeSectionSceneRenderDeps.friendsState) || this.friendsFocusSignal != homeSectionSceneRenderDeps.friendsFocusSignal || this.shouldRequestFriendsFocus != homeSectionSceneRenderDeps.shouldRequestFriendsFocus || this.deferSectionTransitionVisualUpdates != homeSectionSceneRenderDeps.deferSectionTransitionVisualUpdates || this.removeLargePanelContainers != homeSectionSceneRenderDeps.removeLargePanelContainers) {
                // Any single mismatch in the chain above ends the comparison here; later fields
                // are never read.
                return false;
            }
            // Identity comparison, kept apart from the chain above but with the same effect.
            if (this.sectionTransition != homeSectionSceneRenderDeps.sectionTransition) {
                return false;
            }
            if (this.homeFillGapsRequestSignal != homeSectionSceneRenderDeps.homeFillGapsRequestSignal) {
                return false;
            }
            // Reference comparison; a different requester instance fails even when equivalent.
            if (this.homeFillGapsFocusRequester != homeSectionSceneRenderDeps.homeFillGapsFocusRequester) {
                return false;
            }
            // Chain from homeFillGapsFocused through handleAppCategorySelected. Every field
            // compared with its own equals here must be non-null on this bundle, while the ye4.p
            // pairs are checked without a method call on either value.
            if (this.homeFillGapsFocused != homeSectionSceneRenderDeps.homeFillGapsFocused || !this.persistUiSessionNow.equals(homeSectionSceneRenderDeps.persistUiSessionNow) || !this.closeActiveCollectionPopup.equals(homeSectionSceneRenderDeps.closeActiveCollectionPopup) || !ye4.p(this.handleHomeAppSelected, homeSectionSceneRenderDeps.handleHomeAppSelected) || !ye4.p(this.handleHomeRomSelected, homeSectionSceneRenderDeps.handleHomeRomSelected) || !ye4.p(this.handleCollectionSelected, homeSectionSceneRenderDeps.handleCollectionSelected) || !this.handleHomeIisuWidgetActivated.equals(homeSectionSceneRenderDeps.handleHomeIisuWidgetActivated) || !ye4.p(this.handleAppFocused, homeSectionSceneRenderDeps.handleAppFocused) || !ye4.p(this.handleRomFocused, homeSectionSceneRenderDeps.handleRomFocused) || !ye4.p(this.handleCollectionFocused, homeSectionSceneRenderDeps.handleCollectionFocused) || !this.handleHomePlaceholderFocused.equals(homeSectionSceneRenderDeps.handleHomePlaceholderFocused) || !this.handleHomePlaceholderActivated.equals(homeSectionSceneRenderDeps.handleHomePlaceholderActivated) || !ye4.p(this.handleHomeAppLongPress, homeSectionSceneRenderDeps.handleHomeAppLongPress) || !ye4.p(this.handleHomeRomLongPress, homeSectionSceneRenderDeps.handleHomeRomLongPress) || !ye4.p(this.handleHomeCollectionLongPress, homeSectionSceneRenderDeps.handleHomeCollectionLongPress) || !this.onOpenFocusedItemMenu.equals(homeSectionSceneRenderDeps.onOpenFocusedItemMenu) || !this.onHomeQuickAccessMotionActiveChange.equals(homeSectionSceneRenderDeps.onHomeQuickAccessMotionActiveChange) || !this.onHomeDashboardBoundsChanged.equals(homeSectionSceneRenderDeps.onHomeDashboardBoundsChanged) || !this.onHomeSceneBoundsChanged.equals(homeSectionSceneRenderDeps.onHomeSceneBoundsChanged) || !this.handleRomActivated.equals(homeSectionSceneRenderDeps.handleRomActivated) || !ye4.p(this.onRetroAchievementsShowDetails, homeSectionSceneRenderDeps.onRetroAchievementsShowDetails) || !ye4.p(this.onAppCategoryXmbScrollPositionChange, homeSectionSceneRenderDeps.onAppCategoryXmbScrollPositionChange) || !ye4.p(this.handleAppCategorySelected, homeSectionSceneRenderDeps.handleAppCategorySelected)) {
                return false;
            }
            // Identity comparison for the app category focus callback.
            if (this.handleAppCategoryFocused != homeSectionSceneRenderDeps.handleAppCategoryFocused) {
                return false;
            }
            // Called on this bundle's value, so it must be non-null.
            if (!this.handleAppCategoryLongPress.equals(homeSectionSceneRenderDeps.handleAppCategoryLongPress)) {
                return false;
            }
            // Identity comparison for the layout-mode callback.
            if (this.handleAppCategoryLayoutModeChange != homeSectionSceneRenderDeps.handleAppCategoryLayoutModeChange) {
                return false;
            }
            // Chain for the app browser callbacks; exitAppBrowser, openAppGameInfo and
            // handleAppActivated are compared through their own equals.
            if (!ye4.p(this.onUpdateAppTabOrder, homeSectionSceneRenderDeps.onUpdateAppTabOrder) || !ye4.p(this.onUpdateAppBrowserLayoutMode, homeSectionSceneRenderDeps.onUpdateAppBrowserLayoutMode) || !ye4.p(this.onUpdateAppBrowserListLayout, homeSectionSceneRenderDeps.onUpdateAppBrowserListLayout) || !this.exitAppBrowser.equals(homeSectionSceneRenderDeps.exitAppBrowser) || !ye4.p(this.onSearchQueryChange, homeSectionSceneRenderDeps.onSearchQueryChange) || !ye4.p(this.onRefreshApps, homeSectionSceneRenderDeps.onRefreshApps) || !ye4.p(this.onDecreaseDensity, homeSectionSceneRenderDeps.onDecreaseDensity) || !ye4.p(this.onIncreaseDensity, homeSectionSceneRenderDeps.onIncreaseDensity) || !ye4.p(this.onToggleAppVisibility, homeSectionSceneRenderDeps.onToggleAppVisibility) || !ye4.p(this.handleAppLongPress, homeSectionSceneRenderDeps.handleAppLongPress) || !this.openAppGameInfo.equals(homeSectionSceneRenderDeps.openAppGameInfo) || !this.handleAppActivated.equals(homeSectionSceneRenderDeps.handleAppActivated)) {
                return false;
            }
            // This check and the next compare the two motion callbacks by identity.
            if (this.onCategoryMotionActiveChange != homeSectionSceneRenderDeps.onCategoryMotionActiveChange) {
                return false;
            }
            if (this.onBrowserMotionActiveChange != homeSectionSceneRenderDeps.onBrowserMotionActiveChange) {
                return false;
            }
            // Both fields here go through ye4.p.
            if (!ye4.p(this.onRomCategoryXmbScrollPositionChange, homeSectionSceneRenderDeps.onRomCategoryXmbScrollPositionChange) || !ye4.p(this.onAddTab, homeSectionSceneRenderDeps.onAddTab)) {
                return false;
            }
            // This check and the next compare by identity, so the same callback objects must be
            // reused for the bundles to stay equal.
            if (this.handleRomCategorySelected != homeSectionSceneRenderDeps.handleRomCategorySelected) {
                return false;
            }
            if (this.handleCategoryFocused != homeSectionSceneRenderDeps.handleCategoryFocused) {
                return false;
            }
            // Chain for the ROM browser callbacks. The fields checked with their own equals here
            // are handleRomCategoryLongPress, exitRomBrowser, openRomBrowserItemOptions,
            // openRomGameInfo and forceTabMigrationKeySetter.
            if (!this.handleRomCategoryLongPress.equals(homeSectionSceneRenderDeps.handleRomCategoryLongPress) || !ye4.p(this.handleRomCategoryLayoutModeChange, homeSectionSceneRenderDeps.handleRomCategoryLayoutModeChange) || !ye4.p(this.onUpdatePlatformTabOrder, homeSectionSceneRenderDeps.onUpdatePlatformTabOrder) || !ye4.p(this.onUpdateRomBrowserLayoutMode, homeSectionSceneRenderDeps.onUpdateRomBrowserLayoutMode) || !ye4.p(this.onUpdateRomBrowserListLayout, homeSectionSceneRenderDeps.onUpdateRomBrowserListLayout) || !this.exitRomBrowser.equals(homeSectionSceneRenderDeps.exitRomBrowser) || !ye4.p(this.openAppsPopupFromController, homeSectionSceneRenderDeps.openAppsPopupFromController) || !ye4.p(this.onToggleRomVisibility, homeSectionSceneRenderDeps.onToggleRomVisibility) || !ye4.p(this.handleRomLongPress, homeSectionSceneRenderDeps.handleRomLongPress) || !ye4.p(this.onIsRommRomDownloaded, homeSectionSceneRenderDeps.onIsRommRomDownloaded) || !ye4.p(this.handleRetroAchievementsRegisterHashes, homeSectionSceneRenderDeps.handleRetroAchievementsRegisterHashes) || !this.openRomBrowserItemOptions.equals(homeSectionSceneRenderDeps.openRomBrowserItemOptions) || !this.openRomGameInfo.equals(homeSectionSceneRenderDeps.openRomGameInfo) || !this.forceTabMigrationKeySetter.equals(homeSectionSceneRenderDeps.forceTabMigrationKeySetter)) {
                return false;
            }
            // This check and the next compare by identity.
            if (this.onRomCategoryContainerBoundsChanged != homeSectionSceneRenderDeps.onRomCategoryContainerBoundsChanged) {
                return false;
            }
            if (this.onRomXmbReturnConsumed != homeSectionSceneRenderDeps.onRomXmbReturnConsumed) {
                return false;
            }
            // Final chain over the retro and friend callbacks. Only
            // onRetroAchievementsMotionActiveChange calls its own equals; every other field here
            // goes through ye4.p.
            if (!ye4.p(this.onRetroAchievementsLogin, homeSectionSceneRenderDeps.onRetroAchievementsLogin) || !ye4.p(this.onRetroAchievementsLogout, homeSectionSceneRenderDeps.onRetroAchievementsLogout) || !ye4.p(this.onRetroAchievementsRefresh, homeSectionSceneRenderDeps.onRetroAchievementsRefresh) || !ye4.p(this.onRetroAchievementsGameFocused, homeSectionSceneRenderDeps.onRetroAchievementsGameFocused) || !this.onRetroAchievementsMotionActiveChange.equals(homeSectionSceneRenderDeps.onRetroAchievementsMotionActiveChange) || !ye4.p(this.onRetroAchievementsGameActivated, homeSectionSceneRenderDeps.onRetroAchievementsGameActivated) || !ye4.p(this.onRetroAchievementsAchievementFocused, homeSectionSceneRenderDeps.onRetroAchievementsAchievementFocused) || !ye4.p(this.onRetroAchievementsAchievementActivated, homeSectionSceneRenderDeps.onRetroAchievementsAchievementActivated) || !ye4.p(this.onRetroAchievementsDismissGameDetails, homeSectionSceneRenderDeps.onRetroAchievementsDismissGameDetails) || !ye4.p(this.onRetroAchievementsRetryGameDetails, homeSectionSceneRenderDeps.onRetroAchievementsRetryGameDetails) || !ye4.p(this.onFriendGameSelected, homeSectionSceneRenderDeps.onFriendGameSelected) || !ye4.p(this.onFriendPostSelected, homeSectionSceneRenderDeps.onFriendPostSelected)) {
                return false;
            }
        }
        // Reached when o is this object or when every field check passed.
        return true;
    }

    // Folds every field into the hash in declaration order, using 31 as the multiplier.
    @Override
    public final int hashCode() {
        // Seeds the running value with browserState's hash times 31; for example, a browserState
        // hash of 2 gives 62.
        final int n = this.browserState.hashCode() * 31;
        // Continuing the example, a selectionState hash of 5 gives (5 + 62) * 31 = 2077. Java int
        // arithmetic wraps on overflow, so large hashes simply wrap around.
        final int n2 = (this.selectionState.hashCode() + n) * 31;
        // The list and map helpers take the value first, then the running hash, then 31, and
        // return the next running value.
        final int n3 = HashCombiner.addListHash(this.appTabs, n2, 31);
        final int n4 = HashCombiner.addListHash(this.romTabs, n3, 31);
        final int n5 = HashCombiner.addMapHash(this.romsByTab, n4, 31);
        // runtimeState and callbacks, both compared by identity in equals, contribute through
        // dedicated helpers rather than a direct hashCode call.
        final int n6 = ComposeUtil.addUiStateHolderHash(this.runtimeState, n5, 31);
        // Direct hashCode call, so state must be non-null, as equals also requires.
        final int n7 = (this.state.hashCode() + n6) * 31;
        final int n8 = ComposeUtil.addSettingsRegistryHash(this.callbacks, n7, 31);
        final int n9 = StringUtils.addQuickAccessWidgetStateHash(this.quickAccessWidgetState, n8, 31);
        final int n10 = (this.quickAccessWidgetActions.hashCode() + n9) * 31;
        final int n11 = (this.tabMigrationProgressController.hashCode() + n10) * 31;
        final int n12 = (this.liveHomeSectionContent.hashCode() + n11) * 31;
        // Nested addBooleanHash calls fold the five flags innermost first. Here each helper takes
        // the running hash, then 31, then the boolean, an order unlike addIntHash's.
        final int n13 = HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash((this.frozenHomeSectionContent.hashCode() + n12) * 31, 31, this.homeSceneVisibleOrTransitioning), 31, this.earlyHomeRecoveryActive), 31, this.overlayActive), 31, this.homeMotionStressActive), 31, this.allowEditing);
        // addIntHash takes the value first, then the running hash and 31. Argument order differs
        // between helpers, so a new field must follow the order of the helper it uses.
        final int n14 = StringUtils.addIntHash(this.quickAccessFocusSignal, n13, 31);
        final int n15 = StringUtils.addIntHash(this.quickAccessHostFocusSignal, n14, 31);
        final int n16 = StringUtils.addIntHash(this.homeHudPromptActionSignal, n15, 31);
        final HomeHudPromptAction homeHudPromptAction = this.homeHudPromptAction;
        // A null homeHudPromptAction adds 0. For example, with n16 = 10 the value becomes (10 + 0)
        // * 31 = 310 before the seven flags are folded in.
        final int n17 = HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash((n16 + (homeHudPromptAction == null ? 0 : homeHudPromptAction.hashCode())) * 31, 31, this.shouldRequestHomeFocus), 31, this.isCollectionSceneActive), 31, this.windowHasFocus), 31, this.effectiveWindowFocus), 31, this.isSingleScreenViewEnabled), 31, this.hasDualDisplay), 31, this.isMinimalModeActive);
        final ActiveCollectionState activeCollectionState = this.activeCollectionState;
        // activeCollectionState is null-checked the same way, then isOnExternalDisplay is folded
        // on top.
        final int n18 = HashCombiner.addBooleanHash((n17 + (activeCollectionState == null ? 0 : activeCollectionState.hashCode())) * 31, 31, this.isOnExternalDisplay);
        final ScraperModeState scraperVisualPrompt = this.scraperVisualPrompt;
        // Null-safe step for scraperVisualPrompt, followed by the two dialog flags in order.
        final int n19 = HashCombiner.addBooleanHash(HashCombiner.addBooleanHash((n18 + (scraperVisualPrompt == null ? 0 : scraperVisualPrompt.hashCode())) * 31, 31, this.isDialogSystemPickerOpen), 31, this.isRetroGameDetailsDialogVisible);
        final int n20 = (this.homeGlassPerformanceConfig.hashCode() + n19) * 31;
        // homeGlassPerformanceConfig is hashed directly just before this; the retro state helper
        // runs first, then the session flag.
        final int n21 = HashCombiner.addBooleanHash(StringUtils.addRetroAchievementsStateHash(this.retroAchievementsState, n20, 31), 31, this.hasRetroAchievementsSession);
        // Innermost first: the console map, then the set of ROMs, then the default title string.
        final int n22 = HashCombiner.addStringHash(CommonUtils.addSetHash(HashCombiner.addMapHash(this.retroConsoleIdByTab, n21, 31), 31, this.romsWithoutAchievements), 31, this.defaultContextMenuTitle);
        final int n23 = HashCombiner.addMapHash(this.retroAchievementGameIdsForRoms, n22, 31);
        final int n24 = StringUtils.addIntHash(this.collectionSceneFocusSignal, n23, 31);
        final int n25 = HashCombiner.addMapHash(this.tabLabelById, n24, 31);
        final String appCategoryInitialFocusId = this.appCategoryInitialFocusId;
        // Null-checked to 0, as is the scroll position on the next step.
        final int n26 = (n25 + (appCategoryInitialFocusId == null ? 0 : appCategoryInitialFocusId.hashCode())) * 31;
        final CopyResult retainedAppCategoryXmbScrollPosition = this.retainedAppCategoryXmbScrollPosition;
        final int n27 = (n26 + (retainedAppCategoryXmbScrollPosition == null ? 0 : retainedAppCategoryXmbScrollPosition.hashCode())) * 31;
        // Each signal is hashed, then its request flag is folded on top, matching the pairing in
        // equals.
        final int n28 = HashCombiner.addBooleanHash(StringUtils.addIntHash(this.appsCategoryFocusSignal, n27, 31), 31, this.shouldRequestAppsCategoryFocus);
        final int n29 = HashCombiner.addBooleanHash(StringUtils.addIntHash(this.appsBrowserFocusSignal, n28, 31), 31, this.shouldRequestAppsBrowserFocus);
        // Layout mode goes through its own helper; the list layout on the next line is hashed
        // directly.
        final int n30 = StringBuilderUtils.addLayoutModeHash(this.appBrowserLayoutMode, n29, 31);
        final int n31 = (this.appBrowserListLayout.hashCode() + n30) * 31;
        // Float folded through ComposeUtil.addFloatHash.
        final int n32 = ComposeUtil.addFloatHash(this.appXmbExitProgress, n31, 31);
        // Reads inside out: warmup gate hash times 31, then the return-overlay setter through
        // addCallbackHash, then romCategoryInitialFocusId through addStringHash.
        final int n33 = HashCombiner.addStringHash(CommonUtils.addCallbackHash((this.appsBrowserEntryWarmupGate.hashCode() + n32) * 31, this.appXmbReturnOverlayReadySetter, 31), 31, this.romCategoryInitialFocusId);
        final CopyResult retainedRomCategoryXmbScrollPosition = this.retainedRomCategoryXmbScrollPosition;
        // The ROM scroll position is nullable and contributes 0 when absent.
        final int n34 = (n33 + (retainedRomCategoryXmbScrollPosition == null ? 0 : retainedRomCategoryXmbScrollPosition.hashCode())) * 31;
        // ROM signal, then the category and browser request flags, mirroring the order in equals.
        final int n35 = HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(StringUtils.addIntHash(this.romCategoryFocusSignal, n34, 31), 31, this.shouldRequestRomCategoryFocus), 31, this.shouldRequestRomBrowserFocus);
        final int n36 = StringBuilderUtils.addLayoutModeHash(this.romBrowserLayoutMode, n35, 31);
        final int n37 = (this.romBrowserListLayout.hashCode() + n36) * 31;
        final int n38 = ComposeUtil.addFloatHash(this.romXmbExitProgress, n37, 31);
        // Warmup gate hashed directly, so it must be non-null.
        final int n39 = (this.romsBrowserEntryWarmupGate.hashCode() + n38) * 31;
        final FolderNavigationRequest folderNavigationRequest = this.folderNavigationRequest;
        // folderNavigationRequest is null-checked to 0.
        final int n40 = (n39 + (folderNavigationRequest == null ? 0 : folderNavigationRequest.hashCode())) * 31;
        // The long key is folded by StringFormat.addLongHash.
        final int n41 = StringFormat.addLongHash(this.retroHashRefreshKey, n40, 31);
        final Object forceTabMigrationKey = this.forceTabMigrationKey;
        // The Object key is null-checked; otherwise its runtime hashCode is used.
        final int n42 = (n41 + (forceTabMigrationKey == null ? 0 : forceTabMigrationKey.hashCode())) * 31;
        // Four maps folded in declaration order with addMapHash.
        final int n43 = HashCombiner.addMapHash(this.retainedRomBrowserSnapshots, n42, 31);
        final int n44 = HashCombiner.addMapHash(this.retainedRomBrowserXmbScrollPositions, n43, 31);
        final int n45 = HashCombiner.addMapHash(this.retroAchievementRomByGameId, n44, 31);
        final int n46 = HashCombiner.addMapHash(this.retroAchievementPlatformKeyByGameId, n45, 31);
        // Retro signal, then its request flag.
        final int n47 = HashCombiner.addBooleanHash(StringUtils.addIntHash(this.retroFocusSignal, n46, 31), 31, this.shouldRequestRetroFocus);
        final int n48 = (this.friendsState.hashCode() + n47) * 31;
        // Friends signal, its flag, then the two section-transition flags, innermost first.
        final int n49 = HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(HashCombiner.addBooleanHash(StringUtils.addIntHash(this.friendsFocusSignal, n48, 31), 31, this.shouldRequestFriendsFocus), 31, this.deferSectionTransitionVisualUpdates), 31, this.removeLargePanelContainers);
        // sectionTransition is hashed directly; equals compares it by identity, so the same
        // instance always yields the same contribution.
        final int n50 = (this.sectionTransition.hashCode() + n49) * 31;
        final int n51 = StringUtils.addIntHash(this.homeFillGapsRequestSignal, n50, 31);
        // The focus requester's direct hash, then the focused flag.
        final int n52 = HashCombiner.addBooleanHash((this.homeFillGapsFocusRequester.hashCode() + n51) * 31, 31, this.homeFillGapsFocused);
        // Action fields use ComposeUtil.addActionHash, taking the value before the running hash.
        final int n53 = ComposeUtil.addActionHash(this.persistUiSessionNow, n52, 31);
        // The popup closer is hashed directly, then the three selection callbacks through
        // addCallbackHash, innermost first.
        final int n54 = CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash((this.closeActiveCollectionPopup.hashCode() + n53) * 31, this.handleHomeAppSelected, 31), this.handleHomeRomSelected, 31), this.handleCollectionSelected, 31);
        // Widget activation hashed directly, then the three focus callbacks.
        final int n55 = CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash((this.handleHomeIisuWidgetActivated.hashCode() + n54) * 31, this.handleAppFocused, 31), this.handleRomFocused, 31), this.handleCollectionFocused, 31);
        final int n56 = (this.handleHomePlaceholderFocused.hashCode() + n55) * 31;
        // Placeholder activation hashed directly, then the three long-press callbacks.
        final int n57 = CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash((this.handleHomePlaceholderActivated.hashCode() + n56) * 31, this.handleHomeAppLongPress, 31), this.handleHomeRomLongPress, 31), this.handleHomeCollectionLongPress, 31);
        // The five fields from here to handleRomActivated are each added and multiplied by 31 in
        // turn.
        final int n58 = (this.onOpenFocusedItemMenu.hashCode() + n57) * 31;
        final int n59 = (this.onHomeQuickAccessMotionActiveChange.hashCode() + n58) * 31;
        final int n60 = (this.onHomeDashboardBoundsChanged.hashCode() + n59) * 31;
        final int n61 = (this.onHomeSceneBoundsChanged.hashCode() + n60) * 31;
        final int n62 = (this.handleRomActivated.hashCode() + n61) * 31;
        // Show-details action first, then the app category scroll and selection callbacks.
        final int n63 = CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(ComposeUtil.addActionHash(this.onRetroAchievementsShowDetails, n62, 31), this.onAppCategoryXmbScrollPositionChange, 31), this.handleAppCategorySelected, 31);
        final int n64 = (this.handleAppCategoryFocused.hashCode() + n63) * 31;
        final int n65 = (this.handleAppCategoryLongPress.hashCode() + n64) * 31;
        // Layout-mode callback hashed directly, then the three app update callbacks.
        final int n66 = CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash((this.handleAppCategoryLayoutModeChange.hashCode() + n65) * 31, this.onUpdateAppTabOrder, 31), this.onUpdateAppBrowserLayoutMode, 31), this.onUpdateAppBrowserListLayout, 31);
        final int n67 = CommonUtils.addCallbackHash(ComposeUtil.addActionHash(this.exitAppBrowser, n66, 31), this.onSearchQueryChange, 31);
        final int n68 = ComposeUtil.addActionHash(this.onRefreshApps, n67, 31);
        final int n69 = ComposeUtil.addActionHash(this.onDecreaseDensity, n68, 31);
        // Increase-density action, then onToggleAppVisibility via addInvokableHash (running hash,
        // 31, value), then handleAppLongPress.
        final int n70 = CommonUtils.addCallbackHash(ComposeUtil.addInvokableHash(ComposeUtil.addActionHash(this.onIncreaseDensity, n69, 31), 31, this.onToggleAppVisibility), this.handleAppLongPress, 31);
        final int n71 = (this.openAppGameInfo.hashCode() + n70) * 31;
        final int n72 = (this.handleAppActivated.hashCode() + n71) * 31;
        final int n73 = (this.onCategoryMotionActiveChange.hashCode() + n72) * 31;
        // Browser motion callback hashed directly, then the ROM category scroll callback.
        final int n74 = CommonUtils.addCallbackHash((this.onBrowserMotionActiveChange.hashCode() + n73) * 31, this.onRomCategoryXmbScrollPositionChange, 31);
        final int n75 = ComposeUtil.addActionHash(this.onAddTab, n74, 31);
        final int n76 = (this.handleRomCategorySelected.hashCode() + n75) * 31;
        final int n77 = (this.handleCategoryFocused.hashCode() + n76) * 31;
        // ROM long-press callback hashed directly, then four update callbacks, innermost first.
        final int n78 = CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash((this.handleRomCategoryLongPress.hashCode() + n77) * 31, this.handleRomCategoryLayoutModeChange, 31), this.onUpdatePlatformTabOrder, 31), this.onUpdateRomBrowserLayoutMode, 31), this.onUpdateRomBrowserListLayout, 31);
        final int n79 = ComposeUtil.addActionHash(this.exitRomBrowser, n78, 31);
        final int n80 = ComposeUtil.addActionHash(this.openAppsPopupFromController, n79, 31);
        // Innermost first: the ROM visibility handler, the ROM long press, the download check,
        // then the hash registration invokable.
        final int n81 = ComposeUtil.addInvokableHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(ComposeUtil.addActionHandlerHash(this.onToggleRomVisibility, n80, 31), this.handleRomLongPress, 31), this.onIsRommRomDownloaded, 31), 31, this.handleRetroAchievementsRegisterHashes);
        final int n82 = (this.openRomBrowserItemOptions.hashCode() + n81) * 31;
        // Game info callback hashed directly, then the migration key setter.
        final int n83 = CommonUtils.addCallbackHash((this.openRomGameInfo.hashCode() + n82) * 31, this.forceTabMigrationKeySetter, 31);
        final int n84 = (this.onRomCategoryContainerBoundsChanged.hashCode() + n83) * 31;
        // XMB return callback hashed directly, then the login invokable through addInvokableHash.
        final int n85 = ComposeUtil.addInvokableHash((this.onRomXmbReturnConsumed.hashCode() + n84) * 31, 31, this.onRetroAchievementsLogin);
        final int n86 = ComposeUtil.addActionHash(this.onRetroAchievementsLogout, n85, 31);
        // Refresh action, then the five retro game and achievement callbacks, innermost first.
        final int n87 = CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(CommonUtils.addCallbackHash(ComposeUtil.addActionHash(this.onRetroAchievementsRefresh, n86, 31), this.onRetroAchievementsGameFocused, 31), this.onRetroAchievementsMotionActiveChange, 31), this.onRetroAchievementsGameActivated, 31), this.onRetroAchievementsAchievementFocused, 31), this.onRetroAchievementsAchievementActivated, 31);
        final int n88 = ComposeUtil.addActionHash(this.onRetroAchievementsDismissGameDetails, n87, 31);
        // Retry action, then the friend game callback.
        final int n89 = CommonUtils.addCallbackHash(ComposeUtil.addActionHash(this.onRetroAchievementsRetryGameDetails, n88, 31), this.onFriendGameSelected, 31);
        // The last field is added without a trailing multiply. For example, with n89 = 1000 and a
        // hash of 7 the result is 1007.
        return this.onFriendPostSelected.hashCode() + n89;
    }

    /**
     * Builds HomeSectionSceneRenderDeps(name=value, ...) with every field in declaration order and
     * ", " between entries. Callback fields print whatever their own toString returns.
     */
    @Override
    public final String toString() {
        // A single builder collects all the text.
        final StringBuilder sb = new StringBuilder();
        sb.append("HomeSectionSceneRenderDeps(");
        sb.append("browserState=");
        sb.append(this.browserState);
        sb.append(", selectionState=");
        sb.append(this.selectionState);
        sb.append(", appTabs=");
        sb.append(this.appTabs);
        sb.append(", romTabs=");
        sb.append(this.romTabs);
        sb.append(", romsByTab=");
        sb.append(this.romsByTab);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", state=");
        // The cast selects StringBuilder.append(Object), which prints null for a null reference
        // instead of throwing.
        sb.append((Object)this.state);
        sb.append(", callbacks=");
        sb.append(this.callbacks);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", quickAccessWidgetActions=");
        sb.append(this.quickAccessWidgetActions);
        sb.append(", tabMigrationProgressController=");
        sb.append(this.tabMigrationProgressController);
        sb.append(", liveHomeSectionContent=");
        sb.append(this.liveHomeSectionContent);
        sb.append(", frozenHomeSectionContent=");
        sb.append(this.frozenHomeSectionContent);
        sb.append(", homeSceneVisibleOrTransitioning=");
        // Booleans print as true or false.
        sb.append(this.homeSceneVisibleOrTransitioning);
        sb.append(", earlyHomeRecoveryActive=");
        sb.append(this.earlyHomeRecoveryActive);
        sb.append(", overlayActive=");
        sb.append(this.overlayActive);
        sb.append(", homeMotionStressActive=");
        sb.append(this.homeMotionStressActive);
        sb.append(", allowEditing=");
        sb.append(this.allowEditing);
        sb.append(", quickAccessFocusSignal=");
        // Ints print as plain decimal text.
        sb.append(this.quickAccessFocusSignal);
        sb.append(", quickAccessHostFocusSignal=");
        sb.append(this.quickAccessHostFocusSignal);
        sb.append(", homeHudPromptActionSignal=");
        sb.append(this.homeHudPromptActionSignal);
        sb.append(", homeHudPromptAction=");
        sb.append((Object)this.homeHudPromptAction);
        sb.append(", shouldRequestHomeFocus=");
        sb.append(this.shouldRequestHomeFocus);
        sb.append(", isCollectionSceneActive=");
        sb.append(this.isCollectionSceneActive);
        sb.append(", windowHasFocus=");
        sb.append(this.windowHasFocus);
        sb.append(", effectiveWindowFocus=");
        sb.append(this.effectiveWindowFocus);
        sb.append(", isSingleScreenViewEnabled=");
        sb.append(this.isSingleScreenViewEnabled);
        sb.append(", hasDualDisplay=");
        sb.append(this.hasDualDisplay);
        sb.append(", isMinimalModeActive=");
        sb.append(this.isMinimalModeActive);
        sb.append(", activeCollectionState=");
        sb.append((Object)this.activeCollectionState);
        sb.append(", isOnExternalDisplay=");
        sb.append(this.isOnExternalDisplay);
        sb.append(", scraperVisualPrompt=");
        sb.append((Object)this.scraperVisualPrompt);
        sb.append(", isDialogSystemPickerOpen=");
        sb.append(this.isDialogSystemPickerOpen);
        sb.append(", isRetroGameDetailsDialogVisible=");
        sb.append(this.isRetroGameDetailsDialogVisible);
        sb.append(", homeGlassPerformanceConfig=");
        sb.append(this.homeGlassPerformanceConfig);
        sb.append(", retroAchievementsState=");
        sb.append((Object)this.retroAchievementsState);
        sb.append(", hasRetroAchievementsSession=");
        sb.append(this.hasRetroAchievementsSession);
        sb.append(", retroConsoleIdByTab=");
        sb.append(this.retroConsoleIdByTab);
        sb.append(", romsWithoutAchievements=");
        sb.append(this.romsWithoutAchievements);
        sb.append(", defaultContextMenuTitle=");
        sb.append(this.defaultContextMenuTitle);
        sb.append(", retroAchievementGameIdsForRoms=");
        sb.append(this.retroAchievementGameIdsForRoms);
        sb.append(", collectionSceneFocusSignal=");
        sb.append(this.collectionSceneFocusSignal);
        sb.append(", tabLabelById=");
        sb.append(this.tabLabelById);
        sb.append(", appCategoryInitialFocusId=");
        sb.append(this.appCategoryInitialFocusId);
        sb.append(", retainedAppCategoryXmbScrollPosition=");
        sb.append(this.retainedAppCategoryXmbScrollPosition);
        sb.append(", appsCategoryFocusSignal=");
        sb.append(this.appsCategoryFocusSignal);
        sb.append(", shouldRequestAppsCategoryFocus=");
        sb.append(this.shouldRequestAppsCategoryFocus);
        sb.append(", appsBrowserFocusSignal=");
        sb.append(this.appsBrowserFocusSignal);
        sb.append(", shouldRequestAppsBrowserFocus=");
        sb.append(this.shouldRequestAppsBrowserFocus);
        sb.append(", appBrowserLayoutMode=");
        sb.append((Object)this.appBrowserLayoutMode);
        sb.append(", appBrowserListLayout=");
        sb.append((Object)this.appBrowserListLayout);
        sb.append(", appXmbExitProgress=");
        // Floats print through Float's string form; for example, -0.0f prints as -0.0, the same
        // value that Float.compare in equals keeps apart from 0.0f.
        sb.append(this.appXmbExitProgress);
        sb.append(", appsBrowserEntryWarmupGate=");
        sb.append(this.appsBrowserEntryWarmupGate);
        sb.append(", appXmbReturnOverlayReadySetter=");
        sb.append(this.appXmbReturnOverlayReadySetter);
        sb.append(", romCategoryInitialFocusId=");
        sb.append(this.romCategoryInitialFocusId);
        sb.append(", retainedRomCategoryXmbScrollPosition=");
        sb.append(this.retainedRomCategoryXmbScrollPosition);
        sb.append(", romCategoryFocusSignal=");
        sb.append(this.romCategoryFocusSignal);
        sb.append(", shouldRequestRomCategoryFocus=");
        sb.append(this.shouldRequestRomCategoryFocus);
        sb.append(", shouldRequestRomBrowserFocus=");
        sb.append(this.shouldRequestRomBrowserFocus);
        sb.append(", romBrowserLayoutMode=");
        sb.append((Object)this.romBrowserLayoutMode);
        sb.append(", romBrowserListLayout=");
        sb.append((Object)this.romBrowserListLayout);
        sb.append(", romXmbExitProgress=");
        sb.append(this.romXmbExitProgress);
        sb.append(", romsBrowserEntryWarmupGate=");
        sb.append(this.romsBrowserEntryWarmupGate);
        sb.append(", folderNavigationRequest=");
        sb.append((Object)this.folderNavigationRequest);
        sb.append(", retroHashRefreshKey=");
        // The long key prints as decimal text.
        sb.append(this.retroHashRefreshKey);
        sb.append(", forceTabMigrationKey=");
        // An Object key prints through its own toString, or as null.
        sb.append(this.forceTabMigrationKey);
        sb.append(", retainedRomBrowserSnapshots=");
        sb.append(this.retainedRomBrowserSnapshots);
        sb.append(", retainedRomBrowserXmbScrollPositions=");
        sb.append(this.retainedRomBrowserXmbScrollPositions);
        sb.append(", retroAchievementRomByGameId=");
        sb.append(this.retroAchievementRomByGameId);
        sb.append(", retroAchievementPlatformKeyByGameId=");
        sb.append(this.retroAchievementPlatformKeyByGameId);
        sb.append(", retroFocusSignal=");
        sb.append(this.retroFocusSignal);
        sb.append(", shouldRequestRetroFocus=");
        sb.append(this.shouldRequestRetroFocus);
        sb.append(", friendsState=");
        sb.append(this.friendsState);
        sb.append(", friendsFocusSignal=");
        sb.append(this.friendsFocusSignal);
        sb.append(", shouldRequestFriendsFocus=");
        sb.append(this.shouldRequestFriendsFocus);
        sb.append(", deferSectionTransitionVisualUpdates=");
        sb.append(this.deferSectionTransitionVisualUpdates);
        sb.append(", removeLargePanelContainers=");
        sb.append(this.removeLargePanelContainers);
        sb.append(", sectionTransition=");
        sb.append(this.sectionTransition);
        sb.append(", homeFillGapsRequestSignal=");
        sb.append(this.homeFillGapsRequestSignal);
        sb.append(", homeFillGapsFocusRequester=");
        sb.append(this.homeFillGapsFocusRequester);
        sb.append(", homeFillGapsFocused=");
        sb.append(this.homeFillGapsFocused);
        sb.append(", persistUiSessionNow=");
        sb.append(this.persistUiSessionNow);
        sb.append(", closeActiveCollectionPopup=");
        sb.append(this.closeActiveCollectionPopup);
        sb.append(", handleHomeAppSelected=");
        sb.append(this.handleHomeAppSelected);
        sb.append(", handleHomeRomSelected=");
        sb.append(this.handleHomeRomSelected);
        sb.append(", handleCollectionSelected=");
        sb.append(this.handleCollectionSelected);
        sb.append(", handleHomeIisuWidgetActivated=");
        sb.append(this.handleHomeIisuWidgetActivated);
        sb.append(", handleAppFocused=");
        sb.append(this.handleAppFocused);
        sb.append(", handleRomFocused=");
        sb.append(this.handleRomFocused);
        sb.append(", handleCollectionFocused=");
        sb.append(this.handleCollectionFocused);
        sb.append(", handleHomePlaceholderFocused=");
        sb.append(this.handleHomePlaceholderFocused);
        sb.append(", handleHomePlaceholderActivated=");
        sb.append(this.handleHomePlaceholderActivated);
        sb.append(", handleHomeAppLongPress=");
        sb.append(this.handleHomeAppLongPress);
        sb.append(", handleHomeRomLongPress=");
        sb.append(this.handleHomeRomLongPress);
        sb.append(", handleHomeCollectionLongPress=");
        sb.append(this.handleHomeCollectionLongPress);
        sb.append(", onOpenFocusedItemMenu=");
        sb.append(this.onOpenFocusedItemMenu);
        sb.append(", onHomeQuickAccessMotionActiveChange=");
        sb.append(this.onHomeQuickAccessMotionActiveChange);
        sb.append(", onHomeDashboardBoundsChanged=");
        sb.append(this.onHomeDashboardBoundsChanged);
        sb.append(", onHomeSceneBoundsChanged=");
        sb.append(this.onHomeSceneBoundsChanged);
        sb.append(", handleRomActivated=");
        sb.append(this.handleRomActivated);
        sb.append(", onRetroAchievementsShowDetails=");
        sb.append(this.onRetroAchievementsShowDetails);
        sb.append(", onAppCategoryXmbScrollPositionChange=");
        sb.append(this.onAppCategoryXmbScrollPositionChange);
        sb.append(", handleAppCategorySelected=");
        sb.append(this.handleAppCategorySelected);
        sb.append(", handleAppCategoryFocused=");
        sb.append(this.handleAppCategoryFocused);
        sb.append(", handleAppCategoryLongPress=");
        sb.append(this.handleAppCategoryLongPress);
        sb.append(", handleAppCategoryLayoutModeChange=");
        sb.append(this.handleAppCategoryLayoutModeChange);
        sb.append(", onUpdateAppTabOrder=");
        sb.append(this.onUpdateAppTabOrder);
        sb.append(", onUpdateAppBrowserLayoutMode=");
        sb.append(this.onUpdateAppBrowserLayoutMode);
        sb.append(", onUpdateAppBrowserListLayout=");
        sb.append(this.onUpdateAppBrowserListLayout);
        sb.append(", exitAppBrowser=");
        sb.append(this.exitAppBrowser);
        sb.append(", onSearchQueryChange=");
        sb.append(this.onSearchQueryChange);
        sb.append(", onRefreshApps=");
        sb.append(this.onRefreshApps);
        sb.append(", onDecreaseDensity=");
        sb.append(this.onDecreaseDensity);
        sb.append(", onIncreaseDensity=");
        sb.append(this.onIncreaseDensity);
        sb.append(", onToggleAppVisibility=");
        sb.append(this.onToggleAppVisibility);
        sb.append(", handleAppLongPress=");
        sb.append(this.handleAppLongPress);
        sb.append(", openAppGameInfo=");
        sb.append(this.openAppGameInfo);
        sb.append(", handleAppActivated=");
        sb.append(this.handleAppActivated);
        sb.append(", onCategoryMotionActiveChange=");
        sb.append(this.onCategoryMotionActiveChange);
        sb.append(", onBrowserMotionActiveChange=");
        sb.append(this.onBrowserMotionActiveChange);
        sb.append(", onRomCategoryXmbScrollPositionChange=");
        sb.append(this.onRomCategoryXmbScrollPositionChange);
        sb.append(", onAddTab=");
        sb.append(this.onAddTab);
        sb.append(", handleRomCategorySelected=");
        sb.append(this.handleRomCategorySelected);
        sb.append(", handleCategoryFocused=");
        sb.append(this.handleCategoryFocused);
        sb.append(", handleRomCategoryLongPress=");
        sb.append(this.handleRomCategoryLongPress);
        sb.append(", handleRomCategoryLayoutModeChange=");
        sb.append(this.handleRomCategoryLayoutModeChange);
        sb.append(", onUpdatePlatformTabOrder=");
        sb.append(this.onUpdatePlatformTabOrder);
        sb.append(", onUpdateRomBrowserLayoutMode=");
        sb.append(this.onUpdateRomBrowserLayoutMode);
        sb.append(", onUpdateRomBrowserListLayout=");
        sb.append(this.onUpdateRomBrowserListLayout);
        sb.append(", exitRomBrowser=");
        sb.append(this.exitRomBrowser);
        sb.append(", openAppsPopupFromController=");
        sb.append(this.openAppsPopupFromController);
        sb.append(", onToggleRomVisibility=");
        sb.append(this.onToggleRomVisibility);
        sb.append(", handleRomLongPress=");
        sb.append(this.handleRomLongPress);
        sb.append(", onIsRommRomDownloaded=");
        sb.append(this.onIsRommRomDownloaded);
        sb.append(", handleRetroAchievementsRegisterHashes=");
        sb.append(this.handleRetroAchievementsRegisterHashes);
        sb.append(", openRomBrowserItemOptions=");
        sb.append(this.openRomBrowserItemOptions);
        sb.append(", openRomGameInfo=");
        sb.append(this.openRomGameInfo);
        sb.append(", forceTabMigrationKeySetter=");
        sb.append(this.forceTabMigrationKeySetter);
        sb.append(", onRomCategoryContainerBoundsChanged=");
        sb.append(this.onRomCategoryContainerBoundsChanged);
        sb.append(", onRomXmbReturnConsumed=");
        sb.append(this.onRomXmbReturnConsumed);
        sb.append(", onRetroAchievementsLogin=");
        sb.append(this.onRetroAchievementsLogin);
        sb.append(", onRetroAchievementsLogout=");
        sb.append(this.onRetroAchievementsLogout);
        sb.append(", onRetroAchievementsRefresh=");
        sb.append(this.onRetroAchievementsRefresh);
        sb.append(", onRetroAchievementsGameFocused=");
        sb.append(this.onRetroAchievementsGameFocused);
        sb.append(", onRetroAchievementsMotionActiveChange=");
        sb.append(this.onRetroAchievementsMotionActiveChange);
        sb.append(", onRetroAchievementsGameActivated=");
        sb.append(this.onRetroAchievementsGameActivated);
        sb.append(", onRetroAchievementsAchievementFocused=");
        sb.append(this.onRetroAchievementsAchievementFocused);
        sb.append(", onRetroAchievementsAchievementActivated=");
        sb.append(this.onRetroAchievementsAchievementActivated);
        sb.append(", onRetroAchievementsDismissGameDetails=");
        sb.append(this.onRetroAchievementsDismissGameDetails);
        sb.append(", onRetroAchievementsRetryGameDetails=");
        sb.append(this.onRetroAchievementsRetryGameDetails);
        sb.append(", onFriendGameSelected=");
        sb.append(this.onFriendGameSelected);
        sb.append(", onFriendPostSelected=");
        sb.append(this.onFriendPostSelected);
        // The closing parenthesis ends the list after the last field.
        sb.append(")");
        // Returns a new String on each call; no value is cached.
        return sb.toString();
    }
}
