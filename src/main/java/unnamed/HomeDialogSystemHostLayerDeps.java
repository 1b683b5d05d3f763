/*
 * Bundles the many state values and callbacks a dialog host layer is built from into a value
 * object whose public final fields are set once by the constructor, with field-by-field equals,
 * hashCode and toString. equals and hashCode both walk the fields in declaration order, and
 * toString prints them in that order too. A field added to the constructor therefore has to be
 * added to all three methods to keep equal holders hashing alike. Fields that equals or hashCode
 * dereference directly must be non-null, while each field that hashCode checks against null adds 0
 * to the hash.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Holders compare and hash as values, so two built from equal arguments can stand in for each
 * other in maps and equality checks, provided the fields compared with == hold the very same
 * objects.
 */
public final class HomeDialogSystemHostLayerDeps {

    /**
     * Compared with == in equals and used to seed hashCode, so it must be non-null and two holders
     * match only when they share this exact instance.
     */
    public final DialogHazeState homeDialogHazeState;

    /**
     * Compared with ==, while hashCode calls its hashCode directly, so a null value throws
     * NullPointerException once the holder is hashed.
     */
    public final GlassMode singleScreenHomeGlassMode;

    public final boolean contextMenuGlassEnabled;

    /**
     * Matched through its own equals rather than by reference, so a different but equal menu state
     * still lets two holders be equal; it must be non-null because both equals and hashCode
     * dereference it.
     */
    public final MenuState menuState;

    /**
     * May be null: equals goes through Equality.areEqual and hashCode counts a null origin as 0.
     */
    public final MenuOrigin dialogMenuOrigin;

    /**
     * equals calls onDismiss.equals directly, so a null action throws during comparison; hashCode
     * folds it in through ComposeUtil.hashCombineAction.
     */
    public final Action onDismiss;

    /**
     * Compared by identity, so a freshly created dispatcher that behaves the same still makes the
     * two holders unequal.
     */
    public final ActionDispatcher3 onDismissStart;

    /**
     * equals compares this through Equality.areEqual, but hashCode calls its hashCode directly, so
     * hashing needs a non-null snapshot; iisuSettingsCallbacks below is treated the same way.
     */
    public final IisuSettingsSnapshot iisuSettingsSnapshot;

    public final IisuSettingsCallbacks iisuSettingsCallbacks;

    /**
     * Compared numerically with == and folded into the hash through StringFormat.hashCombineLong,
     * which takes the value, the running hash and the multiplier 31.
     */
    public final long iisuSettingsAutoOpenSubPageRequestId;

    /**
     * This string and the three auto-open strings after it may be null: each goes through
     * Equality.areEqual in equals and adds 0 to the hash when null.
     */
    public final String iisuSettingsAutoOpenSubPageId;

    public final String iisuSettingsAutoOpenSubPageTitle;

    public final String iisuSettingsAutoOpenParentPageId;

    public final String iisuSettingsAutoOpenTargetItemId;

    /**
     * Compared with its own equals and hashed directly, so it must be non-null.
     */
    public final ItemCallback onIisuSettingsAutoOpenSubPageConsumed;

    /**
     * hashCode calls this directly and adds a fixed constant right after it, before folding in
     * isSystemPickerOpen, so it must be non-null when hashing.
     */
    public final ThemeCreationState themeCreationState;

    public final boolean isSystemPickerOpen;

    /**
     * Non-null required: equals calls its equals and hashCode its hashCode; onShowThorSettings
     * below follows the same rule.
     */
    public final ItemCallback onShowIisuSettings;

    /**
     * Goes through Equality.areEqual and ComposeUtil.hashCombineAction, unlike the neighbouring
     * callbacks that are dereferenced directly.
     */
    public final Action onShowDiscord;

    public final ItemCallback onShowThorSettings;

    /**
     * Compared by reference in equals, so only the same callback object matches.
     */
    public final ValueCallback onSetThorDisplayMode;

    /**
     * addConsoleState, browserState and scraperState are all compared through Equality.areEqual;
     * browserState and scraperState are hashed by ComposeUtil helpers, while addConsoleState's
     * hashCode is called directly and needs a non-null value.
     */
    public final AddEmulatorTabUiState addConsoleState;

    public final BrowserUiState browserState;

    public final ScraperState scraperState;

    /**
     * Raw list compared through Equality.areEqual and hashed by HashCombiner.hashCombineList. The
     * constructor keeps the caller's reference, so later changes to that list show up here and
     * change the results of equals and hashCode.
     */
    public final List scrapers;

    /**
     * platformCallbacks and appMenuCallbacks are compared through their own equals and hashed
     * directly, so both must be non-null.
     */
    public final PlatformMenuHostCallbacks platformCallbacks;

    public final AppMenuCallbacks appMenuCallbacks;

    /**
     * Compared through Equality.areEqual and hashed through HashCombiner.hashCombineString.
     */
    public final String globalSearchQuery;

    /**
     * Compared by identity, so a new lambda or wrapper for the same query handler breaks equality.
     */
    public final ValueCallback onGlobalSearchQueryChange;

    /**
     * This list and the empty-query results list are compared through Equality.areEqual and hashed
     * with HashCombiner.hashCombineList.
     */
    public final List globalSearchResults;

    public final List globalSearchEmptyQueryResults;

    /**
     * hashCode dereferences this directly, so it must be non-null when hashing.
     */
    public final GlobalSearchStrings globalSearchStrings;

    /**
     * Both result callbacks are compared through Equality.areEqual and hashed with
     * CommonUtils.hashCombineCallback, the activated one first.
     */
    public final SelectionCallback onGlobalSearchResultActivated;

    public final SelectionCallback onGlobalSearchResultNavigated;

    /**
     * Compared through Equality.areEqual and hashed through StringUtils.hashCombineRef.
     */
    public final RetroAchievementsState retroAchievementsState;

    public final boolean showSoftcoreAchievements;

    /**
     * Raw map compared with its own equals, so it must be non-null; under the Map contract,
     * equality depends on entries, not on the concrete map class. iisuPlatformKeyByGameId below is
     * handled the same way.
     */
    public final Map romByGameId;

    public final Map iisuPlatformKeyByGameId;

    /**
     * The focus and activation callbacks and the three manual-search members after them go through
     * Equality.areEqual; Actions are hashed with ComposeUtil.hashCombineAction and the
     * SelectionCallbacks with CommonUtils.hashCombineCallback.
     */
    public final SelectionCallback onRetroAchievementFocused;

    public final SelectionCallback onRetroAchievementActivated;

    public final Action onRetroAchievementsLoadManualSearchGames;

    public final Action onRetroAchievementsDismissManualSearch;

    public final SelectionCallback onRetroAchievementsManualSearchGameSelected;

    public final List androidWidgetProviderEntries;

    /**
     * Both widget-picker callbacks are compared with ==, so only the same objects match.
     */
    public final ValueCallback onAndroidWidgetProviderSelected;

    public final DismissCallback onAndroidWidgetPickerDismiss;

    /**
     * Compared through Equality.areEqual and hashed with HashCombiner.hashCombineMap, unlike
     * romsByTab, whose equals is called directly.
     */
    public final Map retroHashesByRomId;

    public final boolean hasRetroAchievementsSession;

    /**
     * All five layout fields are compared with ==; currentLayoutMode and appCurrentLayoutMode are
     * hashed through LayoutHashUtil.hashCombineLayoutMode, the other three by their own hashCode.
     */
    public final CategoryLayoutMode categoryLayoutMode;

    public final AppBrowserLayoutMode currentLayoutMode;

    public final AppBrowserListLayout currentListLayout;

    public final AppBrowserLayoutMode appCurrentLayoutMode;

    public final AppBrowserListLayout appCurrentListLayout;

    /**
     * Both viewports may be null: each is compared through Equality.areEqual and adds 0 to the
     * hash when absent.
     */
    public final ViewportState appCurrentBrowserViewport;

    public final ViewportState romCurrentBrowserViewport;

    public final boolean isEditMode;

    /**
     * equals calls this map's equals directly, so it must be non-null.
     */
    public final Map romsByTab;

    public final List allConsolesRoms;

    public final boolean platformCategoryIsExternalDisplay;

    /**
     * The console name and id may be null; hashCode counts a null as 0.
     */
    public final String focusedConsoleName;

    public final String focusedConsoleId;

    /**
     * onAddConsole and onEditConsole are compared through their own equals and must be non-null.
     */
    public final ItemCallback onAddConsole;

    public final SubmenuPathCallback onEditConsole;

    /**
     * Compared through Equality.areEqual and hashed as a list.
     */
    public final List platformCategorySubmenuPath;

    /**
     * This path callback and the three after it are compared through their own equals and hashed
     * directly, so all four must be non-null.
     */
    public final SubmenuPathCallback onPlatformCategorySubmenuPathChange;

    public final SubmenuPathCallback onTopLevelSubmenuPathChange;

    public final SubmenuPathCallback onRomBrowserSubmenuPathChange;

    public final SubmenuPathCallback onAppBrowserSubmenuPathChange;

    /**
     * Both context-item builders are compared with ==, so rebuilding them for each holder makes
     * every new holder unequal to the previous one.
     */
    public final HomeDialogContextItems homeEmptySlotItemsBuilder;

    public final HomeDialogContextItems topLevelContextItemsBuilder;

    /**
     * Compared as a plain int and hashed through StringUtils.hashCombineInt.
     */
    public final int topLevelFocusedIndex;

    /**
     * Compared by identity, as is onReturnToHomeSelectedMenu.
     */
    public final ValueCallback onTopLevelFocusedIndexChange;

    /**
     * Compared through Equality.areEqual and hashed with ComposeUtil.hashCombineAction.
     */
    public final Action onTopLevelDismiss;

    public final DismissCallback onReturnToHomeSelectedMenu;

    /**
     * equals calls its equals directly, so it must be non-null.
     */
    public final ManualSearchDismissCallback onRetroAchievementsDismiss;

    public final boolean isTransitioning;

    /**
     * Typed as Object, so equality rests on whatever equals the stored object defines; null is
     * allowed and counts as 0 in hashCode.
     */
    public final Object focusKey;

    /**
     * Hashed last and added without the trailing multiply, so it closes the hash.
     */
    public final ItemCallback onFocusRecovery;

    /**
     * Stores every argument in the field of the same name without checking or copying, so a null
     * that equals or hashCode later dereferences fails only when those methods run, not here.
     */
    public HomeDialogSystemHostLayerDeps(
            DialogHazeState homeDialogHazeState, GlassMode singleScreenHomeGlassMode,
            boolean contextMenuGlassEnabled, MenuState menuState, MenuOrigin dialogMenuOrigin,
            Action onDismiss, ActionDispatcher3 onDismissStart,
            IisuSettingsSnapshot iisuSettingsSnapshot, IisuSettingsCallbacks iisuSettingsCallbacks,
            long iisuSettingsAutoOpenSubPageRequestId, String iisuSettingsAutoOpenSubPageId,
            String iisuSettingsAutoOpenSubPageTitle, String iisuSettingsAutoOpenParentPageId,
            String iisuSettingsAutoOpenTargetItemId,
            ItemCallback onIisuSettingsAutoOpenSubPageConsumed,
            ThemeCreationState themeCreationState, boolean isSystemPickerOpen,
            ItemCallback onShowIisuSettings, Action onShowDiscord, ItemCallback onShowThorSettings,
            ValueCallback onSetThorDisplayMode, AddEmulatorTabUiState addConsoleState,
            BrowserUiState browserState, ScraperState scraperState, List scrapers,
            PlatformMenuHostCallbacks platformCallbacks, AppMenuCallbacks appMenuCallbacks,
            String globalSearchQuery, ValueCallback onGlobalSearchQueryChange,
            List globalSearchResults, List globalSearchEmptyQueryResults,
            GlobalSearchStrings globalSearchStrings, SelectionCallback onGlobalSearchResultActivated,
            SelectionCallback onGlobalSearchResultNavigated, RetroAchievementsState retroAchievementsState,
            boolean showSoftcoreAchievements, Map romByGameId, Map iisuPlatformKeyByGameId,
            SelectionCallback onRetroAchievementFocused, SelectionCallback onRetroAchievementActivated,
            Action onRetroAchievementsLoadManualSearchGames,
            Action onRetroAchievementsDismissManualSearch,
            SelectionCallback onRetroAchievementsManualSearchGameSelected,
            List androidWidgetProviderEntries,
            ValueCallback onAndroidWidgetProviderSelected,
            DismissCallback onAndroidWidgetPickerDismiss, Map retroHashesByRomId,
            boolean hasRetroAchievementsSession, CategoryLayoutMode categoryLayoutMode,
            AppBrowserLayoutMode currentLayoutMode, AppBrowserListLayout currentListLayout,
            AppBrowserLayoutMode appCurrentLayoutMode, AppBrowserListLayout appCurrentListLayout,
            ViewportState appCurrentBrowserViewport, ViewportState romCurrentBrowserViewport,
            boolean isEditMode, Map romsByTab, List allConsolesRoms,
            boolean platformCategoryIsExternalDisplay, String focusedConsoleName,
            String focusedConsoleId, ItemCallback onAddConsole,
            SubmenuPathCallback onEditConsole, List platformCategorySubmenuPath,
            SubmenuPathCallback onPlatformCategorySubmenuPathChange,
            SubmenuPathCallback onTopLevelSubmenuPathChange,
            SubmenuPathCallback onRomBrowserSubmenuPathChange,
            SubmenuPathCallback onAppBrowserSubmenuPathChange,
            HomeDialogContextItems homeEmptySlotItemsBuilder,
            HomeDialogContextItems topLevelContextItemsBuilder, int topLevelFocusedIndex,
            ValueCallback onTopLevelFocusedIndexChange, Action onTopLevelDismiss,
            DismissCallback onReturnToHomeSelectedMenu,
            ManualSearchDismissCallback onRetroAchievementsDismiss, boolean isTransitioning,
            Object focusKey, ItemCallback onFocusRecovery
    ) {

        this.homeDialogHazeState = homeDialogHazeState;
        this.singleScreenHomeGlassMode = singleScreenHomeGlassMode;
        this.contextMenuGlassEnabled = contextMenuGlassEnabled;
        this.menuState = menuState;
        this.dialogMenuOrigin = dialogMenuOrigin;
        this.onDismiss = onDismiss;
        this.onDismissStart = onDismissStart;
        this.iisuSettingsSnapshot = iisuSettingsSnapshot;
        this.iisuSettingsCallbacks = iisuSettingsCallbacks;
        this.iisuSettingsAutoOpenSubPageRequestId = iisuSettingsAutoOpenSubPageRequestId;
        this.iisuSettingsAutoOpenSubPageId = iisuSettingsAutoOpenSubPageId;
        this.iisuSettingsAutoOpenSubPageTitle = iisuSettingsAutoOpenSubPageTitle;
        this.iisuSettingsAutoOpenParentPageId = iisuSettingsAutoOpenParentPageId;
        this.iisuSettingsAutoOpenTargetItemId = iisuSettingsAutoOpenTargetItemId;
        this.onIisuSettingsAutoOpenSubPageConsumed = onIisuSettingsAutoOpenSubPageConsumed;
        this.themeCreationState = themeCreationState;
        this.isSystemPickerOpen = isSystemPickerOpen;
        this.onShowIisuSettings = onShowIisuSettings;
        this.onShowDiscord = onShowDiscord;
        this.onShowThorSettings = onShowThorSettings;
        this.onSetThorDisplayMode = onSetThorDisplayMode;
        this.addConsoleState = addConsoleState;
        this.browserState = browserState;
        this.scraperState = scraperState;
        this.scrapers = scrapers;
        this.platformCallbacks = platformCallbacks;
        this.appMenuCallbacks = appMenuCallbacks;
        this.globalSearchQuery = globalSearchQuery;
        this.onGlobalSearchQueryChange = onGlobalSearchQueryChange;
        this.globalSearchResults = globalSearchResults;
        this.globalSearchEmptyQueryResults = globalSearchEmptyQueryResults;
        this.globalSearchStrings = globalSearchStrings;
        this.onGlobalSearchResultActivated = onGlobalSearchResultActivated;
        this.onGlobalSearchResultNavigated = onGlobalSearchResultNavigated;
        this.retroAchievementsState = retroAchievementsState;
        this.showSoftcoreAchievements = showSoftcoreAchievements;
        this.romByGameId = romByGameId;
        this.iisuPlatformKeyByGameId = iisuPlatformKeyByGameId;
        this.onRetroAchievementFocused = onRetroAchievementFocused;
        this.onRetroAchievementActivated = onRetroAchievementActivated;
        this.onRetroAchievementsLoadManualSearchGames = onRetroAchievementsLoadManualSearchGames;
        this.onRetroAchievementsDismissManualSearch = onRetroAchievementsDismissManualSearch;
        this.onRetroAchievementsManualSearchGameSelected
                = onRetroAchievementsManualSearchGameSelected;
        this.androidWidgetProviderEntries = androidWidgetProviderEntries;
        this.onAndroidWidgetProviderSelected = onAndroidWidgetProviderSelected;
        this.onAndroidWidgetPickerDismiss = onAndroidWidgetPickerDismiss;
        this.retroHashesByRomId = retroHashesByRomId;
        this.hasRetroAchievementsSession = hasRetroAchievementsSession;
        this.categoryLayoutMode = categoryLayoutMode;
        this.currentLayoutMode = currentLayoutMode;
        this.currentListLayout = currentListLayout;
        this.appCurrentLayoutMode = appCurrentLayoutMode;
        this.appCurrentListLayout = appCurrentListLayout;
        this.appCurrentBrowserViewport = appCurrentBrowserViewport;
        this.romCurrentBrowserViewport = romCurrentBrowserViewport;
        this.isEditMode = isEditMode;
        this.romsByTab = romsByTab;
        this.allConsolesRoms = allConsolesRoms;
        this.platformCategoryIsExternalDisplay = platformCategoryIsExternalDisplay;
        this.focusedConsoleName = focusedConsoleName;
        this.focusedConsoleId = focusedConsoleId;
        this.onAddConsole = onAddConsole;
        this.onEditConsole = onEditConsole;
        this.platformCategorySubmenuPath = platformCategorySubmenuPath;
        this.onPlatformCategorySubmenuPathChange = onPlatformCategorySubmenuPathChange;
        this.onTopLevelSubmenuPathChange = onTopLevelSubmenuPathChange;
        this.onRomBrowserSubmenuPathChange = onRomBrowserSubmenuPathChange;
        this.onAppBrowserSubmenuPathChange = onAppBrowserSubmenuPathChange;
        this.homeEmptySlotItemsBuilder = homeEmptySlotItemsBuilder;
        this.topLevelContextItemsBuilder = topLevelContextItemsBuilder;
        this.topLevelFocusedIndex = topLevelFocusedIndex;
        this.onTopLevelFocusedIndexChange = onTopLevelFocusedIndexChange;
        this.onTopLevelDismiss = onTopLevelDismiss;
        this.onReturnToHomeSelectedMenu = onReturnToHomeSelectedMenu;
        this.onRetroAchievementsDismiss = onRetroAchievementsDismiss;
        this.isTransitioning = isTransitioning;
        this.focusKey = focusKey;
        this.onFocusRecovery = onFocusRecovery;
    }

    /**
     * Returns true only when every field matches, checking the fields in declaration order.
     */
    @Override
    public final boolean equals(Object object) {

        // The same reference short-circuits all field checks; null or a different type fails
        // instanceof and reaches the outer else.
        if (this == object) return true;
        else if (object instanceof HomeDialogSystemHostLayerDeps other) {

            // Each == check opens a new nested block, and value checks are chained with && inside
            // each block. Evaluation stops at the first mismatch, so later fields are never read.
            if (homeDialogHazeState == other.homeDialogHazeState) {

                // menuState and onDismiss are dereferenced on this side, so a null here throws
                // NullPointerException instead of returning false; only the other holder's values
                // are passed as arguments.
                if (singleScreenHomeGlassMode == other.singleScreenHomeGlassMode
                        && contextMenuGlassEnabled == other.contextMenuGlassEnabled
                        && menuState.equals(other.menuState)
                        && Equality.areEqual(dialogMenuOrigin, other.dialogMenuOrigin)
                        && onDismiss.equals(other.onDismiss)) {

                    // A distinct dispatcher instance fails here even if it would act the same.
                    if (onDismissStart == other.onDismissStart) {

                        // Mixes Equality.areEqual for most fields with direct equals calls for the
                        // callbacks that must be present; the request id is a long compared
                        // numerically.
                        if (Equality.areEqual(iisuSettingsSnapshot, other.iisuSettingsSnapshot)
                                && Equality.areEqual(iisuSettingsCallbacks, other.iisuSettingsCallbacks)
                                && iisuSettingsAutoOpenSubPageRequestId == other.iisuSettingsAutoOpenSubPageRequestId
                                && Equality.areEqual(iisuSettingsAutoOpenSubPageId, other.iisuSettingsAutoOpenSubPageId)
                                && Equality.areEqual(iisuSettingsAutoOpenSubPageTitle, other.iisuSettingsAutoOpenSubPageTitle)
                                && Equality.areEqual(iisuSettingsAutoOpenParentPageId, other.iisuSettingsAutoOpenParentPageId)
                                && Equality.areEqual(iisuSettingsAutoOpenTargetItemId, other.iisuSettingsAutoOpenTargetItemId)
                                && onIisuSettingsAutoOpenSubPageConsumed.equals(other.onIisuSettingsAutoOpenSubPageConsumed)
                                && Equality.areEqual(themeCreationState, other.themeCreationState)
                                && isSystemPickerOpen == other.isSystemPickerOpen
                                && onShowIisuSettings.equals(other.onShowIisuSettings)
                                && Equality.areEqual(onShowDiscord, other.onShowDiscord)
                                && onShowThorSettings.equals(other.onShowThorSettings)) {

                            // Reference check: only the same display-mode callback object passes.
                            if (onSetThorDisplayMode == other.onSetThorDisplayMode) {

                                if (Equality.areEqual(addConsoleState, other.addConsoleState)
                                        && Equality.areEqual(browserState, other.browserState)
                                        && Equality.areEqual(scraperState, other.scraperState)
                                        && Equality.areEqual(scrapers, other.scrapers)
                                        && platformCallbacks.equals(other.platformCallbacks)
                                        && appMenuCallbacks.equals(other.appMenuCallbacks)
                                        && Equality.areEqual(globalSearchQuery, other.globalSearchQuery)) {

                                    if (onGlobalSearchQueryChange == other.onGlobalSearchQueryChange) {

                                        // Maps here are compared with their own equals, so two
                                        // maps with the same entries match whatever their concrete
                                        // classes.
                                        if (Equality.areEqual(globalSearchResults, other.globalSearchResults)
                                                && Equality.areEqual(globalSearchEmptyQueryResults, other.globalSearchEmptyQueryResults)
                                                && Equality.areEqual(globalSearchStrings, other.globalSearchStrings)
                                                && Equality.areEqual(onGlobalSearchResultActivated, other.onGlobalSearchResultActivated)
                                                && Equality.areEqual(onGlobalSearchResultNavigated, other.onGlobalSearchResultNavigated)
                                                && Equality.areEqual(retroAchievementsState, other.retroAchievementsState)
                                                && showSoftcoreAchievements == other.showSoftcoreAchievements
                                                && romByGameId.equals(other.romByGameId)
                                                && iisuPlatformKeyByGameId.equals(other.iisuPlatformKeyByGameId)
                                                && Equality.areEqual(onRetroAchievementFocused, other.onRetroAchievementFocused)
                                                && Equality.areEqual(onRetroAchievementActivated, other.onRetroAchievementActivated)
                                                && Equality.areEqual(onRetroAchievementsLoadManualSearchGames, other.onRetroAchievementsLoadManualSearchGames)
                                                && Equality.areEqual(onRetroAchievementsDismissManualSearch, other.onRetroAchievementsDismissManualSearch)
                                                && Equality.areEqual(onRetroAchievementsManualSearchGameSelected, other.onRetroAchievementsManualSearchGameSelected)
                                                && Equality.areEqual(androidWidgetProviderEntries, other.androidWidgetProviderEntries)) {

                                            if (onAndroidWidgetProviderSelected == other.onAndroidWidgetProviderSelected) {

                                                if (onAndroidWidgetPickerDismiss == other.onAndroidWidgetPickerDismiss) {

                                                    // The layout modes must be the identical objects,
                                                    // while the viewports, lists and strings among them
                                                    // are compared by value.
                                                    if (Equality.areEqual(retroHashesByRomId, other.retroHashesByRomId)
                                                            && hasRetroAchievementsSession == other.hasRetroAchievementsSession
                                                            && categoryLayoutMode == other.categoryLayoutMode
                                                            && currentLayoutMode == other.currentLayoutMode
                                                            && currentListLayout == other.currentListLayout
                                                            && appCurrentLayoutMode == other.appCurrentLayoutMode
                                                            && appCurrentListLayout == other.appCurrentListLayout
                                                            && Equality.areEqual(appCurrentBrowserViewport, other.appCurrentBrowserViewport)
                                                            && Equality.areEqual(romCurrentBrowserViewport, other.romCurrentBrowserViewport)
                                                            && isEditMode == other.isEditMode
                                                            && romsByTab.equals(other.romsByTab)
                                                            && Equality.areEqual(allConsolesRoms, other.allConsolesRoms)
                                                            && platformCategoryIsExternalDisplay == other.platformCategoryIsExternalDisplay
                                                            && Equality.areEqual(focusedConsoleName, other.focusedConsoleName)
                                                            && Equality.areEqual(focusedConsoleId, other.focusedConsoleId)
                                                            && onAddConsole.equals(other.onAddConsole)
                                                            && onEditConsole.equals(other.onEditConsole)
                                                            && Equality.areEqual(platformCategorySubmenuPath, other.platformCategorySubmenuPath)
                                                            && onPlatformCategorySubmenuPathChange.equals(other.onPlatformCategorySubmenuPathChange)
                                                            && onTopLevelSubmenuPathChange.equals(other.onTopLevelSubmenuPathChange)
                                                            && onRomBrowserSubmenuPathChange.equals(other.onRomBrowserSubmenuPathChange)
                                                            && onAppBrowserSubmenuPathChange.equals(other.onAppBrowserSubmenuPathChange)) {

                                                        // The builders, the focus callbacks and the focused
                                                        // index are checked one level at a time; the index
                                                        // is a plain int, so 3 matches 3 and 3 fails against
                                                        // 4.
                                                        if (homeEmptySlotItemsBuilder == other.homeEmptySlotItemsBuilder) {

                                                            if (topLevelContextItemsBuilder == other.topLevelContextItemsBuilder) {

                                                                if (topLevelFocusedIndex == other.topLevelFocusedIndex) {

                                                                    if (onTopLevelFocusedIndexChange == other.onTopLevelFocusedIndexChange) {

                                                                        if (Equality.areEqual(onTopLevelDismiss, other.onTopLevelDismiss)) {

                                                                            if (onReturnToHomeSelectedMenu
                                                                                    == other.onReturnToHomeSelectedMenu) {

                                                                                // Last group: only when all four of these hold does
                                                                                // the method return true.
                                                                                if (onRetroAchievementsDismiss
                                                                                        .equals(other.onRetroAchievementsDismiss)
                                                                                        && isTransitioning
                                                                                        == other.isTransitioning
                                                                                        && Equality.areEqual(focusKey, other.focusKey)
                                                                                        && onFocusRecovery.equals(other.onFocusRecovery))
                                                                                    return true;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached when any check above fails.
            return false;
        } else return false;
    }

    /**
     * Builds the hash as result = (fieldHash + result) * 31 for each field in declaration order,
     * sometimes inside helper methods that take the running value and the multiplier 31 and return
     * the new value. int overflow wraps silently, which does no harm to a hash.
     */
    @Override
    public final int hashCode() {

        // Seeds the hash with the first field times 31: a haze-state hash of 2 gives 62. A null
        // field throws NullPointerException here.
        int result = homeDialogHazeState.hashCode() * 31;
        // Continuing the example, a glass-mode hash of 5 gives (5 + 62) * 31 = 2077, which
        // hashCombineBoolean then combines with contextMenuGlassEnabled. This helper takes the
        // running value first, then the multiplier, then the flag, unlike hashCombineList and
        // hashCombineMap, which take the collection first.
        result = HashCombiner.hashCombineBoolean((singleScreenHomeGlassMode.hashCode() + result) * 31,
                31, contextMenuGlassEnabled);
        result = (menuState.hashCode() + result) * 31;
        // A null origin adds 0, so this step only multiplies: a running value of 100 becomes 3100.
        result = (result + ((dialogMenuOrigin == null) ? 0 : dialogMenuOrigin.hashCode())) * 31;
        // The helper takes the action, the running hash and the multiplier, and its return value
        // replaces result.
        result = ComposeUtil.hashCombineAction(onDismiss, result, 31);
        result = (onDismissStart.hashCode() + result) * 31;
        result = (iisuSettingsSnapshot.hashCode() + result) * 31;
        result = (iisuSettingsCallbacks.hashCode() + result) * 31;
        // The long request id goes through its own helper instead of the inline formula.
        result = StringFormat.hashCombineLong(iisuSettingsAutoOpenSubPageRequestId, result, 31);
        // Each of the four optional strings adds 0 when null, so two holders that differ only by
        // null versus absent text hash alike.
        result = (result + ((iisuSettingsAutoOpenSubPageId == null) ? 0 : iisuSettingsAutoOpenSubPageId.hashCode())) * 31;
        result = (result + ((iisuSettingsAutoOpenSubPageTitle == null) ? 0 : iisuSettingsAutoOpenSubPageTitle.hashCode())) * 31;
        result = (result + ((iisuSettingsAutoOpenParentPageId == null) ? 0 : iisuSettingsAutoOpenParentPageId.hashCode())) * 31;
        result = (result + ((iisuSettingsAutoOpenTargetItemId == null) ? 0 : iisuSettingsAutoOpenTargetItemId.hashCode())) * 31;
        result = (onIisuSettingsAutoOpenSubPageConsumed.hashCode() + result) * 31;
        // appVersion is constant, so its hash is folded in as a literal
        result = HashCombiner.hashCombineBoolean(((themeCreationState.hashCode() + result) * 31 + 1013198401) * 31,
                31, isSystemPickerOpen);
        result = (onShowIisuSettings.hashCode() + result) * 31;
        result = ComposeUtil.hashCombineAction(onShowDiscord, result, 31);
        result = (onShowThorSettings.hashCode() + result) * 31;
        result = (onSetThorDisplayMode.hashCode() + result) * 31;
        result = (addConsoleState.hashCode() + result) * 31;
        // browserState and scraperState are hashed by ComposeUtil helpers, not by calling their
        // hashCode inline.
        result = ComposeUtil.hashCombineBrowserState(browserState, result, 31);
        result = ComposeUtil.hashCombineScraperState(scraperState, result, 31);
        result = HashCombiner.hashCombineList(scrapers, result, 31);
        result = (platformCallbacks.hashCode() + result) * 31;
        // appMenuCallbacks is folded inline, and that product is passed straight into
        // hashCombineString along with globalSearchQuery, so two fields are consumed on this line.
        result = HashCombiner.hashCombineString((appMenuCallbacks.hashCode() + result) * 31, 31, globalSearchQuery);
        result = (onGlobalSearchQueryChange.hashCode() + result) * 31;
        result = HashCombiner.hashCombineList(globalSearchResults, result, 31);
        result = HashCombiner.hashCombineList(globalSearchEmptyQueryResults, result, 31);
        // The nested calls read inside out: globalSearchStrings first, then the activated
        // callback, then the navigated one.
        result = CommonUtils.hashCombineCallback(CommonUtils.hashCombineCallback(
                (globalSearchStrings.hashCode() + result) * 31, onGlobalSearchResultActivated, 31),
                onGlobalSearchResultNavigated, 31);
        // retroAchievementsState goes through StringUtils.hashCombineRef, and that result then
        // takes in showSoftcoreAchievements.
        result = HashCombiner.hashCombineBoolean(StringUtils.hashCombineRef(retroAchievementsState, result, 31),
                31, showSoftcoreAchievements);
        result = HashCombiner.hashCombineMap(romByGameId, result, 31);
        // Read inside out: the platform-key map, then the focused callback, then the activated
        // one.
        result = CommonUtils.hashCombineCallback(CommonUtils.hashCombineCallback(
                HashCombiner.hashCombineMap(iisuPlatformKeyByGameId, result, 31), onRetroAchievementFocused, 31),
                onRetroAchievementActivated, 31);
        result = ComposeUtil.hashCombineAction(onRetroAchievementsLoadManualSearchGames, result, 31);
        // Folds the dismiss-manual-search action first and then the manual-search selection
        // callback.
        result = CommonUtils.hashCombineCallback(
                ComposeUtil.hashCombineAction(onRetroAchievementsDismissManualSearch, result, 31),
                onRetroAchievementsManualSearchGameSelected, 31);
        result = HashCombiner.hashCombineList(androidWidgetProviderEntries, result, 31);
        result = (onAndroidWidgetProviderSelected.hashCode() + result) * 31;
        result = (onAndroidWidgetPickerDismiss.hashCode() + result) * 31;
        // The hash map is folded first, then hasRetroAchievementsSession.
        result = HashCombiner.hashCombineBoolean(HashCombiner.hashCombineMap(retroHashesByRomId, result, 31),
                31, hasRetroAchievementsSession);
        result = (categoryLayoutMode.hashCode() + result) * 31;
        // The two AppBrowserLayoutMode fields use LayoutHashUtil, while the list layouts and
        // category mode add their hashCode inline.
        result = LayoutHashUtil.hashCombineLayoutMode(currentLayoutMode, result, 31);
        result = (currentListLayout.hashCode() + result) * 31;
        result = LayoutHashUtil.hashCombineLayoutMode(appCurrentLayoutMode, result, 31);
        result = (appCurrentListLayout.hashCode() + result) * 31;
        result = (result + ((appCurrentBrowserViewport == null) ? 0 : appCurrentBrowserViewport.hashCode())) * 31;
        // The rom viewport adds 0 when null, and the result then takes in isEditMode.
        result = HashCombiner.hashCombineBoolean(
                (result + ((romCurrentBrowserViewport == null) ? 0 : romCurrentBrowserViewport.hashCode())) * 31,
                31, isEditMode);
        result = HashCombiner.hashCombineMap(romsByTab, result, 31);
        // The all-consoles list is folded first, then the external-display flag.
        result = HashCombiner.hashCombineBoolean(HashCombiner.hashCombineList(allConsolesRoms, result, 31),
                31, platformCategoryIsExternalDisplay);
        result = (result + ((focusedConsoleName == null) ? 0 : focusedConsoleName.hashCode())) * 31;
        result = (result + ((focusedConsoleId == null) ? 0 : focusedConsoleId.hashCode())) * 31;
        result = (onAddConsole.hashCode() + result) * 31;
        result = (onEditConsole.hashCode() + result) * 31;
        result = HashCombiner.hashCombineList(platformCategorySubmenuPath, result, 31);
        result = (onPlatformCategorySubmenuPathChange.hashCode() + result) * 31;
        result = (onTopLevelSubmenuPathChange.hashCode() + result) * 31;
        result = (onRomBrowserSubmenuPathChange.hashCode() + result) * 31;
        result = (onAppBrowserSubmenuPathChange.hashCode() + result) * 31;
        result = (homeEmptySlotItemsBuilder.hashCode() + result) * 31;
        result = (topLevelContextItemsBuilder.hashCode() + result) * 31;
        // The focused index goes through StringUtils.hashCombineInt rather than being added
        // inline.
        result = StringUtils.hashCombineInt(topLevelFocusedIndex, result, 31);
        result = (onTopLevelFocusedIndexChange.hashCode() + result) * 31;
        result = ComposeUtil.hashCombineAction(onTopLevelDismiss, result, 31);
        result = (onReturnToHomeSelectedMenu.hashCode() + result) * 31;
        result = HashCombiner.hashCombineBoolean((onRetroAchievementsDismiss.hashCode() + result) * 31,
                31, isTransitioning);
        // focusKey adds 0 when null; the operand order differs from the lines above, but the sum
        // is the same.
        result = (result + (focusKey != null ? focusKey.hashCode() : 0)) * 31;
        // The last field is added without the trailing multiply, so nothing further scales the
        // hash after it.
        return onFocusRecovery.hashCode() + result;
    }

    /**
     * Writes ClassName(field=value, ...) in declaration order and adds one fixed appVersion entry;
     * direct appends print a null reference as null.
     */
    @Override
    public final String toString() {

        // Starts the text with the class name, an opening parenthesis and the first pair; every
        // later label carries its own leading comma and space.
        StringBuilder builder = new StringBuilder(
                "HomeDialogSystemHostLayerDeps(homeDialogHazeState="
        ).append(homeDialogHazeState);
        builder.append(", singleScreenHomeGlassMode=").append(singleScreenHomeGlassMode);
        builder.append(", contextMenuGlassEnabled=").append(contextMenuGlassEnabled);
        builder.append(", menuState=").append(menuState);
        builder.append(", dialogMenuOrigin=").append(dialogMenuOrigin);
        builder.append(", onDismiss=").append(onDismiss);
        builder.append(", onDismissStart=").append(onDismissStart);
        builder.append(", iisuSettingsSnapshot=").append(iisuSettingsSnapshot);
        builder.append(", iisuSettingsCallbacks=").append(iisuSettingsCallbacks);
        // The long is appended in decimal form.
        builder.append(", iisuSettingsAutoOpenSubPageRequestId=")
                .append(iisuSettingsAutoOpenSubPageRequestId);
        // HashCombiner.appendTwoLabeled takes the builder and then alternating labels and values,
        // writing two fields in one call.
        HashCombiner.appendTwoLabeled(builder, ", iisuSettingsAutoOpenSubPageId=",
                iisuSettingsAutoOpenSubPageId, ", iisuSettingsAutoOpenSubPageTitle=",
                iisuSettingsAutoOpenSubPageTitle
        );
        HashCombiner.appendTwoLabeled(builder, ", iisuSettingsAutoOpenParentPageId=",
                iisuSettingsAutoOpenParentPageId, ", iisuSettingsAutoOpenTargetItemId=",
                iisuSettingsAutoOpenTargetItemId
        );
        builder.append(", onIisuSettingsAutoOpenSubPageConsumed=")
                .append(onIisuSettingsAutoOpenSubPageConsumed);
        builder.append(", themeCreationState=").append(themeCreationState);
        // appVersion is fixed text with no field behind it, placed between themeCreationState and
        // isSystemPickerOpen.
        builder.append(", appVersion=0.0.7.4, isSystemPickerOpen=")
                .append(isSystemPickerOpen);
        builder.append(", onShowIisuSettings=").append(onShowIisuSettings);
        builder.append(", onShowDiscord=").append(onShowDiscord);
        builder.append(", onShowThorSettings=").append(onShowThorSettings);
        builder.append(", onSetThorDisplayMode=").append(onSetThorDisplayMode);
        builder.append(", addConsoleState=").append(addConsoleState);
        builder.append(", browserState=").append(browserState);
        builder.append(", scraperState=").append(scraperState);
        builder.append(", scrapers=").append(scrapers);
        builder.append(", platformCallbacks=").append(platformCallbacks);
        builder.append(", appMenuCallbacks=").append(appMenuCallbacks);
        builder.append(", globalSearchQuery=").append(globalSearchQuery);
        builder.append(", onGlobalSearchQueryChange=").append(onGlobalSearchQueryChange);
        builder.append(", globalSearchResults=").append(globalSearchResults);
        builder.append(", globalSearchEmptyQueryResults=").append(globalSearchEmptyQueryResults);
        builder.append(", globalSearchStrings=").append(globalSearchStrings);
        // ComposeUtil.appendLabeledPairs takes the same builder-first, label-then-value order as
        // appendTwoLabeled.
        ComposeUtil.appendLabeledPairs(builder, ", onGlobalSearchResultActivated=",
                onGlobalSearchResultActivated, ", onGlobalSearchResultNavigated=",
                onGlobalSearchResultNavigated
        );
        builder.append(", retroAchievementsState=").append(retroAchievementsState);
        builder.append(", showSoftcoreAchievements=").append(showSoftcoreAchievements);
        builder.append(", romByGameId=").append(romByGameId);
        builder.append(", iisuPlatformKeyByGameId=").append(iisuPlatformKeyByGameId);
        ComposeUtil.appendLabeledPairs(builder, ", onRetroAchievementFocused=",
                onRetroAchievementFocused, ", onRetroAchievementActivated=",
                onRetroAchievementActivated
        );
        // appendCallbackPairs takes both values first, then both labels, and the builder last, so
        // keeping this argument order is what puts each value under its own label.
        ComposeUtil.appendCallbackPairs(onRetroAchievementsLoadManualSearchGames,
                onRetroAchievementsDismissManualSearch, ", onRetroAchievementsLoadManualSearchGames=",
                ", onRetroAchievementsDismissManualSearch=", builder
        );
        builder.append(", onRetroAchievementsManualSearchGameSelected=")
                .append(onRetroAchievementsManualSearchGameSelected);
        builder.append(", androidWidgetProviderEntries=").append(androidWidgetProviderEntries);
        builder.append(", onAndroidWidgetProviderSelected=")
                .append(onAndroidWidgetProviderSelected);
        builder.append(", onAndroidWidgetPickerDismiss=").append(onAndroidWidgetPickerDismiss);
        builder.append(", retroHashesByRomId=").append(retroHashesByRomId);
        builder.append(", hasRetroAchievementsSession=").append(hasRetroAchievementsSession);
        builder.append(", categoryLayoutMode=").append(categoryLayoutMode);
        builder.append(", currentLayoutMode=").append(currentLayoutMode);
        builder.append(", currentListLayout=").append(currentListLayout);
        builder.append(", appCurrentLayoutMode=").append(appCurrentLayoutMode);
        builder.append(", appCurrentListLayout=").append(appCurrentListLayout);
        builder.append(", appCurrentBrowserViewport=").append(appCurrentBrowserViewport);
        builder.append(", romCurrentBrowserViewport=").append(romCurrentBrowserViewport);
        builder.append(", isEditMode=").append(isEditMode);
        builder.append(", romsByTab=").append(romsByTab);
        builder.append(", allConsolesRoms=").append(allConsolesRoms);
        builder.append(", platformCategoryIsExternalDisplay=")
                .append(platformCategoryIsExternalDisplay);
        builder.append(", focusedConsoleName=").append(focusedConsoleName);
        builder.append(", focusedConsoleId=").append(focusedConsoleId);
        builder.append(", onAddConsole=").append(onAddConsole);
        builder.append(", onEditConsole=").append(onEditConsole);
        builder.append(", platformCategorySubmenuPath=").append(platformCategorySubmenuPath);
        builder.append(", onPlatformCategorySubmenuPathChange=")
                .append(onPlatformCategorySubmenuPathChange);
        builder.append(", onTopLevelSubmenuPathChange=").append(onTopLevelSubmenuPathChange);
        builder.append(", onRomBrowserSubmenuPathChange=").append(onRomBrowserSubmenuPathChange);
        builder.append(", onAppBrowserSubmenuPathChange=").append(onAppBrowserSubmenuPathChange);
        builder.append(", homeEmptySlotItemsBuilder=").append(homeEmptySlotItemsBuilder);
        builder.append(", topLevelContextItemsBuilder=").append(topLevelContextItemsBuilder);
        builder.append(", topLevelFocusedIndex=").append(topLevelFocusedIndex);
        builder.append(", onTopLevelFocusedIndexChange=").append(onTopLevelFocusedIndexChange);
        builder.append(", onTopLevelDismiss=").append(onTopLevelDismiss);
        builder.append(", onReturnToHomeSelectedMenu=").append(onReturnToHomeSelectedMenu);
        builder.append(", onRetroAchievementsDismiss=").append(onRetroAchievementsDismiss);
        builder.append(", isTransitioning=").append(isTransitioning);
        builder.append(", focusKey=").append(focusKey);
        builder.append(", onFocusRecovery=").append(onFocusRecovery);
        // Closes the parenthesis and returns a new string on every call.
        return builder.append(")").toString();
    }
}
