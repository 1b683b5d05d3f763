/*
 * Wraps one of three composable bodies around a shared bundle of home dialog dependencies, behind
 * a single callable that takes a composer and its changed-flag bits. Kind 0 draws the host layer
 * when the composer agrees and skips otherwise. Kind 1 draws it every time with fixed flags. Every
 * other kind spreads the bundle's fields into the home dialog system host. The kind is fixed per
 * instance, and only the constructor with the extra byte parameter can produce a kind other than
 * 1.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ScreenContentLambda implements Invokable {
    public final int kind;
    /**
     * The bundle is read on every invoke, so the host receives the field values current at call
     * time.
     */
    public final HomeDialogSystemHostLayerDeps deps;

    // Always selects the restart branch; the kind argument is ignored
    public ScreenContentLambda(HomeDialogSystemHostLayerDeps homeDialogSystemHostLayerDeps, int kind) {
        this.kind = 1;
        this.deps = homeDialogSystemHostLayerDeps;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch the first argument is cast to Composer and the second to Integer; other
        // types throw ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs only when shouldExecute agrees; it is given bit 0 and whether the
                // low two bits differ from 2. For example, flags 2 pass false, and flags 0, 1 or 3
                // pass true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Passes 0 as the host layer's own changed flags.
                    ResultKt.hostLayer(this.deps, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Calls the host layer with no skip check. Its flags come from updateChangedFlags
                // applied to 1, not from the caller.
                ResultKt.hostLayer(this.deps, composer2, ConstantsHelper.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Same skip check as kind 0.
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Fields are copied into locals and then passed by position. Many share a
                    // type: five SubmenuPathCallback values, plus several ItemCallback, Function1,
                    // Map, List and String values. A swapped pair of these still compiles, so only
                    // reading the call against the host's parameter order catches it.
                    HomeDialogSystemHostLayerDeps deps = this.deps;
                    MenuState menuState = deps.menuState;
                    MenuOrigin dialogMenuOrigin = deps.dialogMenuOrigin;
                    Action onDismiss = deps.onDismiss;
                    ActionDispatcher3 onDismissStart = deps.onDismissStart;
                    IisuSettingsSnapshot iisuSettingsSnapshot = deps.iisuSettingsSnapshot;
                    IisuSettingsCallbacks iisuSettingsCallbacks = deps.iisuSettingsCallbacks;
                    // The auto-open request id and the four auto-open strings are passed together
                    // in this order, followed by the consumed callback.
                    long autoOpenSubPageRequestId = deps.iisuSettingsAutoOpenSubPageRequestId;
                    String autoOpenSubPageId = deps.iisuSettingsAutoOpenSubPageId;
                    String autoOpenSubPageTitle = deps.iisuSettingsAutoOpenSubPageTitle;
                    String autoOpenParentPageId = deps.iisuSettingsAutoOpenParentPageId;
                    String autoOpenTargetItemId = deps.iisuSettingsAutoOpenTargetItemId;
                    ItemCallback onAutoOpenSubPageConsumed = deps.onIisuSettingsAutoOpenSubPageConsumed;
                    ThemeCreationState themeCreationState = deps.themeCreationState;
                    boolean isSystemPickerOpen = deps.isSystemPickerOpen;
                    ItemCallback onShowIisuSettings = deps.onShowIisuSettings;
                    Action onShowDiscord = deps.onShowDiscord;
                    ItemCallback onShowThorSettings = deps.onShowThorSettings;
                    ValueCallback onSetThorDisplayMode = deps.onSetThorDisplayMode;
                    AddEmulatorTabUiState addConsoleState = deps.addConsoleState;
                    BrowserUiState browserState = deps.browserState;
                    ScraperState scraperState = deps.scraperState;
                    List scrapers = deps.scrapers;
                    PlatformMenuHostCallbacks platformCallbacks = deps.platformCallbacks;
                    AppMenuCallbacks appMenuCallbacks = deps.appMenuCallbacks;
                    String globalSearchQuery = deps.globalSearchQuery;
                    ValueCallback onGlobalSearchQueryChange = deps.onGlobalSearchQueryChange;
                    List globalSearchResults = deps.globalSearchResults;
                    List globalSearchEmptyQueryResults = deps.globalSearchEmptyQueryResults;
                    GlobalSearchStrings globalSearchStrings = deps.globalSearchStrings;
                    Function1 onGlobalSearchResultActivated = deps.onGlobalSearchResultActivated;
                    Function1 onGlobalSearchResultNavigated = deps.onGlobalSearchResultNavigated;
                    // Retro achievements data is split across the call. The state, the softcore
                    // flag and the two game-id maps come first, followed by the ROM hash map and
                    // the session flag read further down. The focus, activate and manual-search
                    // callbacks go later, after onRetroAchievementsDismiss.
                    RetroAchievementsState retroAchievementsState = deps.retroAchievementsState;
                    boolean showSoftcoreAchievements = deps.showSoftcoreAchievements;
                    Map romByGameId = deps.romByGameId;
                    Map iisuPlatformKeyByGameId = deps.iisuPlatformKeyByGameId;
                    Function1 onRetroAchievementFocused = deps.onRetroAchievementFocused;
                    Function1 onRetroAchievementActivated = deps.onRetroAchievementActivated;
                    Action onLoadManualSearchGames = deps.onRetroAchievementsLoadManualSearchGames;
                    Action onDismissManualSearch = deps.onRetroAchievementsDismissManualSearch;
                    Function1 onManualSearchGameSelected = deps.onRetroAchievementsManualSearchGameSelected;
                    List extraItems = deps.extraItems;
                    ValueCallback onAndroidWidgetProviderSelected = deps.onAndroidWidgetProviderSelected;
                    DismissCallback onAndroidWidgetPickerDismiss = deps.onAndroidWidgetPickerDismiss;
                    Map retroHashesByRomId = deps.retroHashesByRomId;
                    boolean hasRetroAchievementsSession = deps.hasRetroAchievementsSession;
                    // These are passed in the order category mode, current mode and list layout,
                    // app mode and list layout, app viewport, then ROM viewport.
                    CategoryLayoutMode categoryLayoutMode = deps.categoryLayoutMode;
                    AppBrowserLayoutMode currentLayoutMode = deps.currentLayoutMode;
                    AppBrowserListLayout currentListLayout = deps.currentListLayout;
                    AppBrowserLayoutMode appCurrentLayoutMode = deps.appCurrentLayoutMode;
                    AppBrowserListLayout appCurrentListLayout = deps.appCurrentListLayout;
                    ViewportState appCurrentBrowserViewport = deps.appCurrentBrowserViewport;
                    ViewportState romCurrentBrowserViewport = deps.romCurrentBrowserViewport;
                    boolean isEditMode = deps.isEditMode;
                    Map romsByTab = deps.romsByTab;
                    List allConsolesRoms = deps.allConsolesRoms;
                    // This flag is passed late in the call, after focusKey and onFocusRecovery and
                    // just before the platform category submenu path.
                    boolean platformCategoryIsExternalDisplay = deps.platformCategoryIsExternalDisplay;
                    String focusedConsoleName = deps.focusedConsoleName;
                    String focusedConsoleId = deps.focusedConsoleId;
                    ItemCallback onAddConsole = deps.onAddConsole;
                    SubmenuPathCallback onEditConsole = deps.onEditConsole;
                    List platformCategorySubmenuPath = deps.platformCategorySubmenuPath;
                    SubmenuPathCallback onPlatformCategorySubmenuPathChange = deps.onPlatformCategorySubmenuPathChange;
                    SubmenuPathCallback onTopLevelSubmenuPathChange = deps.onTopLevelSubmenuPathChange;
                    SubmenuPathCallback onRomBrowserSubmenuPathChange = deps.onRomBrowserSubmenuPathChange;
                    SubmenuPathCallback onAppBrowserSubmenuPathChange = deps.onAppBrowserSubmenuPathChange;
                    // The two context-item builders are passed after onEditConsole and before the
                    // top-level focused index and its change callback.
                    HomeDialogContextItems homeEmptySlotItemsBuilder = deps.homeEmptySlotItemsBuilder;
                    HomeDialogContextItems topLevelContextItemsBuilder = deps.topLevelContextItemsBuilder;
                    int topLevelFocusedIndex = deps.topLevelFocusedIndex;
                    ValueCallback onTopLevelFocusedIndexChange = deps.onTopLevelFocusedIndexChange;
                    Action onTopLevelDismiss = deps.onTopLevelDismiss;
                    DismissCallback onReturnToHomeSelectedMenu = deps.onReturnToHomeSelectedMenu;
                    ManualSearchDismissCallback onRetroAchievementsDismiss = deps.onRetroAchievementsDismiss;
                    boolean isTransitioning = deps.isTransitioning;

                    // focusKey and onFocusRecovery are read straight from the bundle rather than
                    // through locals. The trailing 0 is the host's changed flags.
                    HomeLayoutKt.homeDialogSystemHost(menuState, dialogMenuOrigin, onDismiss, onDismissStart, iisuSettingsSnapshot, iisuSettingsCallbacks, autoOpenSubPageRequestId, autoOpenSubPageId, autoOpenSubPageTitle, autoOpenParentPageId, autoOpenTargetItemId, onAutoOpenSubPageConsumed, themeCreationState, isSystemPickerOpen, onShowIisuSettings, onShowDiscord, onShowThorSettings, onSetThorDisplayMode, addConsoleState, browserState, scraperState, scrapers, platformCallbacks, appMenuCallbacks, globalSearchQuery, onGlobalSearchQueryChange, globalSearchResults, globalSearchEmptyQueryResults, globalSearchStrings, onGlobalSearchResultActivated, onGlobalSearchResultNavigated, retroAchievementsState, showSoftcoreAchievements, romByGameId, iisuPlatformKeyByGameId, retroHashesByRomId, hasRetroAchievementsSession, categoryLayoutMode, currentLayoutMode, currentListLayout, appCurrentLayoutMode, appCurrentListLayout, appCurrentBrowserViewport, romCurrentBrowserViewport, isEditMode, romsByTab, allConsolesRoms, focusedConsoleName, focusedConsoleId, onAddConsole, onEditConsole, homeEmptySlotItemsBuilder, topLevelContextItemsBuilder, topLevelFocusedIndex, onTopLevelFocusedIndexChange, onTopLevelDismiss, onReturnToHomeSelectedMenu, onRetroAchievementsDismiss, onRetroAchievementFocused, onRetroAchievementActivated, onLoadManualSearchGames, onDismissManualSearch, onManualSearchGameSelected, extraItems, onAndroidWidgetProviderSelected, onAndroidWidgetPickerDismiss, deps.focusKey, deps.onFocusRecovery, platformCategoryIsExternalDisplay, platformCategorySubmenuPath, onPlatformCategorySubmenuPathChange, onTopLevelSubmenuPathChange, onRomBrowserSubmenuPathChange, onAppBrowserSubmenuPathChange, isTransitioning, composer3, 0);
                    return Unit.INSTANCE;
                }
                // When skipped, the previous output for this group is kept.
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    /**
     * Keeps the given kind unchanged. The byte parameter is never read and only distinguishes this
     * constructor from the two-argument one.
     */
    public ScreenContentLambda(HomeDialogSystemHostLayerDeps homeDialogSystemHostLayerDeps, int kind, byte unused) {
        this.kind = kind;
        this.deps = homeDialogSystemHostLayerDeps;
    }
}
