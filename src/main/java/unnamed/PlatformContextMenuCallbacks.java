/*
 * Bundles a large set of context-menu callbacks, plus one long token, into an immutable value
 * object with field-by-field equality. The constructor only stores each argument in a same-named
 * final field, so the bundle holds the very callback objects its builder passed in. equals,
 * hashCode and toString each walk every field in declaration order, and equals and hashCode agree
 * only while both cover the same fields. Because the token takes part in equality, two bundles
 * holding the same callbacks but different tokens compare unequal, so a changed token alone yields
 * a new distinct value.
 */
package unnamed;

/**
 * Declared final, so no subclass can add state that equals would ignore; the instanceof test in
 * equals therefore only ever matches objects carrying exactly these fields, which keeps equals
 * symmetric between any two instances.
 */
public final class PlatformContextMenuCallbacks {
    /**
     * Every field is public and final, set once by the constructor and never reassigned. None of
     * the methods below calls a stored callback; they only compare, hash or print it, so callers
     * read these fields and invoke the callbacks themselves.
     */
    public final Action onAddConsole;
    /**
     * Field types differ, and hashCode picks its mixing step by type: each UnaryCallback goes
     * through CallbackSupport.mixCallbackHash, each Invokable through DataClassSupport.mixHash,
     * and each ComposableFunction3 through mixTripleHash. A field whose type changes needs its
     * hashCode step changed to match, and its toString helper too where one is used.
     */
    public final UnaryCallback onEditConsole;
    public final Invokable onSetConsoleCustomLabel;
    public final UnaryCallback onGeneratePsVitaFiles;
    public final Invokable onToggleRomShortcut;
    /**
     * Action fields are mixed into the hash with DataClassSupport.mixActionHash; onAddConsole and
     * onDismiss are the only two Action fields handled otherwise, because one seeds the running
     * hash and the other closes it with a plain addition.
     */
    public final Action onSearch;
    public final Action onOpenGlobalSearch;
    public final Action onClearSearch;
    public final UnaryCallback onApplyRomSearch;
    public final Action onIncreaseDensity;
    public final Action onDecreaseDensity;
    public final Invokable onChangeLayout;
    public final UnaryCallback onChangeCategoryLayout;
    public final Action onToggleEditMode;
    public final Action onIncreaseCategoryGridDensity;
    public final Action onDecreaseCategoryGridDensity;
    /**
     * The grid row and column setters here are UnaryCallback fields, while the ForTab variants
     * just below are Invokable; the differing types mean each group goes through its own hash
     * helper and its own toString pair helper.
     */
    public final UnaryCallback onSetCategoryGridRows;
    public final UnaryCallback onSetCategoryGridColumns;
    public final UnaryCallback onSetCategoryListRows;
    public final UnaryCallback onSetCategoryXmbIconSizeLevel;
    public final Invokable onSetCategoryHorizontalGridEnabled;
    public final UnaryCallback onSetCategoryHorizontalGridOverrideEnabled;
    public final Invokable onSetHorizontalGridEnabled;
    public final UnaryCallback onSetHorizontalGridOverrideEnabled;
    public final UnaryCallback onSetRomBrowserGridRows;
    public final UnaryCallback onSetRomBrowserGridColumns;
    public final Invokable onSetRomBrowserGridRowsForTab;
    public final Invokable onSetRomBrowserGridColumnsForTab;
    public final UnaryCallback onSetRomBrowserCompactRows;
    public final UnaryCallback onSetRomBrowserHorizontalIconSizeLevel;
    public final UnaryCallback onSetRomBrowserVerticalNeighbors;
    public final UnaryCallback onSetRomBrowserXmbIconSizeLevel;
    /**
     * The is* fields are stored, compared, hashed and printed exactly like the on* fields. This
     * class never calls them, so whatever they report comes wholly from the implementation the
     * caller supplied; toString pairs each one with the on* field declared right after it.
     */
    public final Action isMinimalModeEnabled;
    public final UnaryCallback onSetMinimalModeEnabled;
    public final Action isHideEmptyConsolesEnabled;
    public final UnaryCallback onSetHideEmptyConsolesEnabled;
    public final Action isPersistentNavBarOnPlatforms;
    public final UnaryCallback onSetPersistentNavBarOnPlatforms;
    public final Action isPersistentNavBarOnGames;
    public final UnaryCallback onSetPersistentNavBarOnGames;
    public final Invokable onSetPreferZoomedArtwork;
    public final Invokable onSetArtworkAlignment;
    public final Invokable onSetTitleSectionMode;
    public final Invokable onSetTrophyIconCorner;
    public final Invokable onSetTrophyIconAlpha;
    public final UnaryCallback onShowTrophyAlphaEditor;
    /**
     * onSetTabPreferNativeRomIconSize and onSetTabsPreferNativeRomIconSize differ by one letter
     * and share the Invokable type, as do most of their neighbours. The constructor binds by
     * position only, so two swapped arguments of the same type compile and are stored swapped
     * without any check.
     */
    public final Invokable onSetTabHideDiscFiles;
    public final Invokable onSetTabPreferNativeRomIconSize;
    public final Invokable onSetTabsPreferNativeRomIconSize;
    public final Invokable onSetTabRomIconAspectRatioPresetId;
    public final Invokable onSetRomPreferNativeRomIconSize;
    public final Invokable onSetRomIconAspectRatioPresetId;
    public final Invokable onSetRomArtworkAlignment;
    public final Invokable onSetRomTitleSectionMode;
    public final Invokable onSetRomCustomName;
    /**
     * These two reanchor callbacks are the only fields equals compares through
     * EqualitySupport.areEqual instead of calling equals on this instance's own field; hashCode
     * and toString still treat them exactly like every other UnaryCallback field.
     */
    public final UnaryCallback onStartRomIconReanchor;
    public final UnaryCallback onStartRomBackgroundReanchor;
    public final Invokable onSetRomTrophyIconCorner;
    public final Invokable onSetRomTrophyIconAlpha;
    public final Invokable onUpdateRomLaunchPreference;
    /**
     * ComposableFunction3 fields, wherever they appear, are hashed with
     * DataClassSupport.mixTripleHash and printed in toString with a direct append after their
     * label rather than through a pair helper.
     */
    public final ComposableFunction3 onUpdateRomLinkedPreference;
    /**
     * ItemRenderer2 has no hashing helper: this field, onScrapeConsole and onScrapeRom are mixed
     * inline as (field hash + running result) * 31, and all three are printed with a direct
     * append.
     */
    public final ItemRenderer2 onUpdateRomCommandPreference;
    public final ComposableFunction3 onSetRomInCollection;
    public final ComposableFunction3 onToggleRomVisibility;
    public final Invokable onToggleAppVisibility;
    public final Invokable onShowGameInfo;
    public final Action onShowRetroAchievements;
    public final UnaryCallback onShowRetroAchievementsForRom;
    public final UnaryCallback onChangeRetroAchievementsTitleForRom;
    public final UnaryCallback onDownloadRommRom;
    public final Invokable onDownloadAllRommRoms;
    public final UnaryCallback onDeleteRommRom;
    public final Invokable onDeleteAllRommRoms;
    public final UnaryCallback isRommRomDownloaded;
    public final Invokable onManageConsoleMedia;
    public final Invokable onResetConsoleMedia;
    public final Invokable onManageFolderMedia;
    public final Invokable onResetFolderMedia;
    public final UnaryCallback onResetAllConsoleMedia;
    public final UnaryCallback onDeleteConsoleMedia;
    public final Invokable onManageRomMedia;
    public final ComposableFunction3 onManageRomMediaAtIndex;
    public final Invokable onDeleteConsoleRomsMedia;
    public final Invokable onDeleteRomMedia;
    public final ComposableFunction3 onDeleteRomMediaAtIndex;
    public final UnaryCallback onSetRomSoundbite;
    public final UnaryCallback onDeleteRomSoundbite;
    public final UnaryCallback onManageRomQuickAccessIcon;
    public final UnaryCallback onDeleteRomQuickAccessIcon;
    /**
     * The per-console hash and refresh callbacks here are Invokable, while their AllConsoles
     * counterparts below are UnaryCallback, so the two groups are folded into the hash by
     * different helpers even though they sit side by side.
     */
    public final Invokable onGenerateHashes;
    public final Invokable onRefreshRetroData;
    public final Invokable onRefreshRommRetroData;
    public final UnaryCallback onGenerateHashesAllConsoles;
    public final UnaryCallback onRefreshRetroDataAllConsoles;
    public final UnaryCallback onRefreshRommRetroDataAllConsoles;
    public final ItemRenderer2 onScrapeConsole;
    /**
     * ConsoleModeCallback, ModeCallback and ActionCallback appear only in scrape fields; like
     * ItemRenderer2 they have no helper and are hashed inline as (hash + result) * 31, then
     * printed with a direct append.
     */
    public final ConsoleModeCallback onScrapeConsoleWithMode;
    public final ComposableFunction3 onScrapeConsoleMedia;
    public final ComposableFunction3 onScrapeFolderMedia;
    public final ItemRenderer2 onScrapeRom;
    public final ModeCallback onScrapeRomWithMode;
    public final ActionCallback onScrapeRomWithQueryMode;
    public final Invokable onScrapeSelectedHomeIcon;
    public final ComposableFunction3 onScrapeRomCustom;
    public final ComposableFunction3 onScrapeAllConsoles;
    public final ModeCallback onScrapeAllConsolesWithMode;
    public final UnaryCallback isScraperSourceConfigured;
    public final UnaryCallback onConfigureScraperSource;
    public final Invokable onShowScraperSelectionMenu;
    public final UnaryCallback onShowScraperProgressMenu;
    public final UnaryCallback setScraperContextMenuPinned;
    /**
     * The only primitive field: equals compares it with ==, hashCode folds it in through
     * LongHashSupport.mixLongHash and toString prints it in decimal. Since it takes part in
     * equality, two bundles sharing every callback but holding tokens 4 and 5 compare unequal at
     * this field.
     */
    public final long backgroundTaskUpdateToken;
    /**
     * Stored and compared like the callbacks around it; nothing in this class calls it, so
     * building or comparing a bundle never produces any detail items.
     */
    public final Invokable buildBackgroundTaskDetailItems;
    public final UnaryCallback canContinueBackgroundTask;
    public final UnaryCallback canCancelBackgroundTask;
    public final UnaryCallback onContinueBackgroundTask;
    public final UnaryCallback onCancelBackgroundTask;
    public final Action onShowBackgroundTaskUnavailable;
    public final UnaryCallback onRefreshConsoleMetadata;
    /**
     * Last field in every walk: hashCode adds its hash without the trailing multiply by 31, and
     * toString closes the text with the right parenthesis right after its value.
     */
    public final Action onDismiss;

    /**
     * Takes one argument per field in declaration order and performs no checks. Since equals and
     * hashCode call methods on most fields directly, passing null for those fields makes those
     * methods throw NullPointerException later rather than failing here.
     */
    public PlatformContextMenuCallbacks(
            Action onAddConsole,
            UnaryCallback onEditConsole,
            Invokable onSetConsoleCustomLabel,
            UnaryCallback onGeneratePsVitaFiles,
            Invokable onToggleRomShortcut,
            Action onSearch,
            Action onOpenGlobalSearch,
            Action onClearSearch,
            UnaryCallback onApplyRomSearch,
            Action onIncreaseDensity,
            Action onDecreaseDensity,
            Invokable onChangeLayout,
            UnaryCallback onChangeCategoryLayout,
            Action onToggleEditMode,
            Action onIncreaseCategoryGridDensity,
            Action onDecreaseCategoryGridDensity,
            UnaryCallback onSetCategoryGridRows,
            UnaryCallback onSetCategoryGridColumns,
            UnaryCallback onSetCategoryListRows,
            UnaryCallback onSetCategoryXmbIconSizeLevel,
            Invokable onSetCategoryHorizontalGridEnabled,
            UnaryCallback onSetCategoryHorizontalGridOverrideEnabled,
            Invokable onSetHorizontalGridEnabled,
            UnaryCallback onSetHorizontalGridOverrideEnabled,
            UnaryCallback onSetRomBrowserGridRows,
            UnaryCallback onSetRomBrowserGridColumns,
            Invokable onSetRomBrowserGridRowsForTab,
            Invokable onSetRomBrowserGridColumnsForTab,
            UnaryCallback onSetRomBrowserCompactRows,
            UnaryCallback onSetRomBrowserHorizontalIconSizeLevel,
            UnaryCallback onSetRomBrowserVerticalNeighbors,
            UnaryCallback onSetRomBrowserXmbIconSizeLevel,
            Action isMinimalModeEnabled,
            UnaryCallback onSetMinimalModeEnabled,
            Action isHideEmptyConsolesEnabled,
            UnaryCallback onSetHideEmptyConsolesEnabled,
            Action isPersistentNavBarOnPlatforms,
            UnaryCallback onSetPersistentNavBarOnPlatforms,
            Action isPersistentNavBarOnGames,
            UnaryCallback onSetPersistentNavBarOnGames,
            Invokable onSetPreferZoomedArtwork,
            Invokable onSetArtworkAlignment,
            Invokable onSetTitleSectionMode,
            Invokable onSetTrophyIconCorner,
            Invokable onSetTrophyIconAlpha,
            UnaryCallback onShowTrophyAlphaEditor,
            Invokable onSetTabHideDiscFiles,
            Invokable onSetTabPreferNativeRomIconSize,
            Invokable onSetTabsPreferNativeRomIconSize,
            Invokable onSetTabRomIconAspectRatioPresetId,
            Invokable onSetRomPreferNativeRomIconSize,
            Invokable onSetRomIconAspectRatioPresetId,
            Invokable onSetRomArtworkAlignment,
            Invokable onSetRomTitleSectionMode,
            Invokable onSetRomCustomName,
            UnaryCallback onStartRomIconReanchor,
            UnaryCallback onStartRomBackgroundReanchor,
            Invokable onSetRomTrophyIconCorner,
            Invokable onSetRomTrophyIconAlpha,
            Invokable onUpdateRomLaunchPreference,
            ComposableFunction3 onUpdateRomLinkedPreference,
            ItemRenderer2 onUpdateRomCommandPreference,
            ComposableFunction3 onSetRomInCollection,
            ComposableFunction3 onToggleRomVisibility,
            Invokable onToggleAppVisibility,
            Invokable onShowGameInfo,
            Action onShowRetroAchievements,
            UnaryCallback onShowRetroAchievementsForRom,
            UnaryCallback onChangeRetroAchievementsTitleForRom,
            UnaryCallback onDownloadRommRom,
            Invokable onDownloadAllRommRoms,
            UnaryCallback onDeleteRommRom,
            Invokable onDeleteAllRommRoms,
            UnaryCallback isRommRomDownloaded,
            Invokable onManageConsoleMedia,
            Invokable onResetConsoleMedia,
            Invokable onManageFolderMedia,
            Invokable onResetFolderMedia,
            UnaryCallback onResetAllConsoleMedia,
            UnaryCallback onDeleteConsoleMedia,
            Invokable onManageRomMedia,
            ComposableFunction3 onManageRomMediaAtIndex,
            Invokable onDeleteConsoleRomsMedia,
            Invokable onDeleteRomMedia,
            ComposableFunction3 onDeleteRomMediaAtIndex,
            UnaryCallback onSetRomSoundbite,
            UnaryCallback onDeleteRomSoundbite,
            UnaryCallback onManageRomQuickAccessIcon,
            UnaryCallback onDeleteRomQuickAccessIcon,
            Invokable onGenerateHashes,
            Invokable onRefreshRetroData,
            Invokable onRefreshRommRetroData,
            UnaryCallback onGenerateHashesAllConsoles,
            UnaryCallback onRefreshRetroDataAllConsoles,
            UnaryCallback onRefreshRommRetroDataAllConsoles,
            ItemRenderer2 onScrapeConsole,
            ConsoleModeCallback onScrapeConsoleWithMode,
            ComposableFunction3 onScrapeConsoleMedia,
            ComposableFunction3 onScrapeFolderMedia,
            ItemRenderer2 onScrapeRom,
            ModeCallback onScrapeRomWithMode,
            ActionCallback onScrapeRomWithQueryMode,
            Invokable onScrapeSelectedHomeIcon,
            ComposableFunction3 onScrapeRomCustom,
            ComposableFunction3 onScrapeAllConsoles,
            ModeCallback onScrapeAllConsolesWithMode,
            UnaryCallback isScraperSourceConfigured,
            UnaryCallback onConfigureScraperSource,
            Invokable onShowScraperSelectionMenu,
            UnaryCallback onShowScraperProgressMenu,
            UnaryCallback setScraperContextMenuPinned,
            long backgroundTaskUpdateToken,
            Invokable buildBackgroundTaskDetailItems,
            UnaryCallback canContinueBackgroundTask,
            UnaryCallback canCancelBackgroundTask,
            UnaryCallback onContinueBackgroundTask,
            UnaryCallback onCancelBackgroundTask,
            Action onShowBackgroundTaskUnavailable,
            UnaryCallback onRefreshConsoleMetadata,
            Action onDismiss) {

        // Plain reference assignments: the bundle keeps the same callback objects the caller
        // passed, so any state inside those objects is shared with the caller and with every other
        // holder of them.
        this.onAddConsole = onAddConsole;
        this.onEditConsole = onEditConsole;
        this.onSetConsoleCustomLabel = onSetConsoleCustomLabel;
        this.onGeneratePsVitaFiles = onGeneratePsVitaFiles;
        this.onToggleRomShortcut = onToggleRomShortcut;
        this.onSearch = onSearch;
        this.onOpenGlobalSearch = onOpenGlobalSearch;
        this.onClearSearch = onClearSearch;
        this.onApplyRomSearch = onApplyRomSearch;
        this.onIncreaseDensity = onIncreaseDensity;
        this.onDecreaseDensity = onDecreaseDensity;
        this.onChangeLayout = onChangeLayout;
        this.onChangeCategoryLayout = onChangeCategoryLayout;
        this.onToggleEditMode = onToggleEditMode;
        this.onIncreaseCategoryGridDensity = onIncreaseCategoryGridDensity;
        this.onDecreaseCategoryGridDensity = onDecreaseCategoryGridDensity;
        this.onSetCategoryGridRows = onSetCategoryGridRows;
        this.onSetCategoryGridColumns = onSetCategoryGridColumns;
        this.onSetCategoryListRows = onSetCategoryListRows;
        this.onSetCategoryXmbIconSizeLevel = onSetCategoryXmbIconSizeLevel;
        this.onSetCategoryHorizontalGridEnabled = onSetCategoryHorizontalGridEnabled;
        this.onSetCategoryHorizontalGridOverrideEnabled = onSetCategoryHorizontalGridOverrideEnabled;
        this.onSetHorizontalGridEnabled = onSetHorizontalGridEnabled;
        this.onSetHorizontalGridOverrideEnabled = onSetHorizontalGridOverrideEnabled;
        this.onSetRomBrowserGridRows = onSetRomBrowserGridRows;
        this.onSetRomBrowserGridColumns = onSetRomBrowserGridColumns;
        this.onSetRomBrowserGridRowsForTab = onSetRomBrowserGridRowsForTab;
        this.onSetRomBrowserGridColumnsForTab = onSetRomBrowserGridColumnsForTab;
        this.onSetRomBrowserCompactRows = onSetRomBrowserCompactRows;
        this.onSetRomBrowserHorizontalIconSizeLevel = onSetRomBrowserHorizontalIconSizeLevel;
        this.onSetRomBrowserVerticalNeighbors = onSetRomBrowserVerticalNeighbors;
        this.onSetRomBrowserXmbIconSizeLevel = onSetRomBrowserXmbIconSizeLevel;
        this.isMinimalModeEnabled = isMinimalModeEnabled;
        this.onSetMinimalModeEnabled = onSetMinimalModeEnabled;
        this.isHideEmptyConsolesEnabled = isHideEmptyConsolesEnabled;
        this.onSetHideEmptyConsolesEnabled = onSetHideEmptyConsolesEnabled;
        this.isPersistentNavBarOnPlatforms = isPersistentNavBarOnPlatforms;
        this.onSetPersistentNavBarOnPlatforms = onSetPersistentNavBarOnPlatforms;
        this.isPersistentNavBarOnGames = isPersistentNavBarOnGames;
        this.onSetPersistentNavBarOnGames = onSetPersistentNavBarOnGames;
        this.onSetPreferZoomedArtwork = onSetPreferZoomedArtwork;
        this.onSetArtworkAlignment = onSetArtworkAlignment;
        this.onSetTitleSectionMode = onSetTitleSectionMode;
        this.onSetTrophyIconCorner = onSetTrophyIconCorner;
        this.onSetTrophyIconAlpha = onSetTrophyIconAlpha;
        this.onShowTrophyAlphaEditor = onShowTrophyAlphaEditor;
        this.onSetTabHideDiscFiles = onSetTabHideDiscFiles;
        this.onSetTabPreferNativeRomIconSize = onSetTabPreferNativeRomIconSize;
        this.onSetTabsPreferNativeRomIconSize = onSetTabsPreferNativeRomIconSize;
        this.onSetTabRomIconAspectRatioPresetId = onSetTabRomIconAspectRatioPresetId;
        this.onSetRomPreferNativeRomIconSize = onSetRomPreferNativeRomIconSize;
        this.onSetRomIconAspectRatioPresetId = onSetRomIconAspectRatioPresetId;
        this.onSetRomArtworkAlignment = onSetRomArtworkAlignment;
        this.onSetRomTitleSectionMode = onSetRomTitleSectionMode;
        this.onSetRomCustomName = onSetRomCustomName;
        this.onStartRomIconReanchor = onStartRomIconReanchor;
        this.onStartRomBackgroundReanchor = onStartRomBackgroundReanchor;
        this.onSetRomTrophyIconCorner = onSetRomTrophyIconCorner;
        this.onSetRomTrophyIconAlpha = onSetRomTrophyIconAlpha;
        this.onUpdateRomLaunchPreference = onUpdateRomLaunchPreference;
        this.onUpdateRomLinkedPreference = onUpdateRomLinkedPreference;
        this.onUpdateRomCommandPreference = onUpdateRomCommandPreference;
        this.onSetRomInCollection = onSetRomInCollection;
        this.onToggleRomVisibility = onToggleRomVisibility;
        this.onToggleAppVisibility = onToggleAppVisibility;
        this.onShowGameInfo = onShowGameInfo;
        this.onShowRetroAchievements = onShowRetroAchievements;
        this.onShowRetroAchievementsForRom = onShowRetroAchievementsForRom;
        this.onChangeRetroAchievementsTitleForRom = onChangeRetroAchievementsTitleForRom;
        this.onDownloadRommRom = onDownloadRommRom;
        this.onDownloadAllRommRoms = onDownloadAllRommRoms;
        this.onDeleteRommRom = onDeleteRommRom;
        this.onDeleteAllRommRoms = onDeleteAllRommRoms;
        this.isRommRomDownloaded = isRommRomDownloaded;
        this.onManageConsoleMedia = onManageConsoleMedia;
        this.onResetConsoleMedia = onResetConsoleMedia;
        this.onManageFolderMedia = onManageFolderMedia;
        this.onResetFolderMedia = onResetFolderMedia;
        this.onResetAllConsoleMedia = onResetAllConsoleMedia;
        this.onDeleteConsoleMedia = onDeleteConsoleMedia;
        this.onManageRomMedia = onManageRomMedia;
        this.onManageRomMediaAtIndex = onManageRomMediaAtIndex;
        this.onDeleteConsoleRomsMedia = onDeleteConsoleRomsMedia;
        this.onDeleteRomMedia = onDeleteRomMedia;
        this.onDeleteRomMediaAtIndex = onDeleteRomMediaAtIndex;
        this.onSetRomSoundbite = onSetRomSoundbite;
        this.onDeleteRomSoundbite = onDeleteRomSoundbite;
        this.onManageRomQuickAccessIcon = onManageRomQuickAccessIcon;
        this.onDeleteRomQuickAccessIcon = onDeleteRomQuickAccessIcon;
        this.onGenerateHashes = onGenerateHashes;
        this.onRefreshRetroData = onRefreshRetroData;
        this.onRefreshRommRetroData = onRefreshRommRetroData;
        this.onGenerateHashesAllConsoles = onGenerateHashesAllConsoles;
        this.onRefreshRetroDataAllConsoles = onRefreshRetroDataAllConsoles;
        this.onRefreshRommRetroDataAllConsoles = onRefreshRommRetroDataAllConsoles;
        this.onScrapeConsole = onScrapeConsole;
        this.onScrapeConsoleWithMode = onScrapeConsoleWithMode;
        this.onScrapeConsoleMedia = onScrapeConsoleMedia;
        this.onScrapeFolderMedia = onScrapeFolderMedia;
        this.onScrapeRom = onScrapeRom;
        this.onScrapeRomWithMode = onScrapeRomWithMode;
        this.onScrapeRomWithQueryMode = onScrapeRomWithQueryMode;
        this.onScrapeSelectedHomeIcon = onScrapeSelectedHomeIcon;
        this.onScrapeRomCustom = onScrapeRomCustom;
        this.onScrapeAllConsoles = onScrapeAllConsoles;
        this.onScrapeAllConsolesWithMode = onScrapeAllConsolesWithMode;
        this.isScraperSourceConfigured = isScraperSourceConfigured;
        this.onConfigureScraperSource = onConfigureScraperSource;
        this.onShowScraperSelectionMenu = onShowScraperSelectionMenu;
        this.onShowScraperProgressMenu = onShowScraperProgressMenu;
        this.setScraperContextMenuPinned = setScraperContextMenuPinned;
        // The token, being a primitive long, is copied by value; later changes to the caller's
        // variable cannot reach this field.
        this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
        this.buildBackgroundTaskDetailItems = buildBackgroundTaskDetailItems;
        this.canContinueBackgroundTask = canContinueBackgroundTask;
        this.canCancelBackgroundTask = canCancelBackgroundTask;
        this.onContinueBackgroundTask = onContinueBackgroundTask;
        this.onCancelBackgroundTask = onCancelBackgroundTask;
        this.onShowBackgroundTaskUnavailable = onShowBackgroundTaskUnavailable;
        this.onRefreshConsoleMetadata = onRefreshConsoleMetadata;
        this.onDismiss = onDismiss;
    }

    /**
     * Value equality over all fields in declaration order. It must cover the same fields hashCode
     * mixes, so that any two bundles equals accepts also hash alike; a field added to one method
     * needs adding to the other.
     */
    @Override
    public final boolean equals(Object instance) {
        // Identity shortcut: comparing a bundle with itself skips every field comparison and goes
        // straight to the final true.
        if (this != instance) {
            // Anything that is not a PlatformContextMenuCallbacks falls through to false, null
            // included, since instanceof is false for null; no separate null check is needed.
            if (instance instanceof PlatformContextMenuCallbacks) {
                PlatformContextMenuCallbacks other = (PlatformContextMenuCallbacks) instance;
                // The && chain stops at the first mismatch, so a field's equals runs only when all
                // earlier fields matched. Each call is made on this instance's field, which must
                // be non-null or NullPointerException is thrown. Whether two callbacks count as
                // the same is decided by each callback class's own equals; classes keeping
                // Object's equals match only the very same object.
                if (onAddConsole.equals(other.onAddConsole)
                        && onEditConsole.equals(other.onEditConsole)
                        && onSetConsoleCustomLabel.equals(other.onSetConsoleCustomLabel)
                        && onGeneratePsVitaFiles.equals(other.onGeneratePsVitaFiles)
                        && onToggleRomShortcut.equals(other.onToggleRomShortcut)
                        && onSearch.equals(other.onSearch)
                        && onOpenGlobalSearch.equals(other.onOpenGlobalSearch)
                        && onClearSearch.equals(other.onClearSearch)
                        && onApplyRomSearch.equals(other.onApplyRomSearch)
                        && onIncreaseDensity.equals(other.onIncreaseDensity)
                        && onDecreaseDensity.equals(other.onDecreaseDensity)
                        && onChangeLayout.equals(other.onChangeLayout)
                        && onChangeCategoryLayout.equals(other.onChangeCategoryLayout)
                        && onToggleEditMode.equals(other.onToggleEditMode)
                        && onIncreaseCategoryGridDensity.equals(other.onIncreaseCategoryGridDensity)
                        && onDecreaseCategoryGridDensity.equals(other.onDecreaseCategoryGridDensity)
                        && onSetCategoryGridRows.equals(other.onSetCategoryGridRows)
                        && onSetCategoryGridColumns.equals(other.onSetCategoryGridColumns)
                        && onSetCategoryListRows.equals(other.onSetCategoryListRows)
                        && onSetCategoryXmbIconSizeLevel.equals(other.onSetCategoryXmbIconSizeLevel)
                        && onSetCategoryHorizontalGridEnabled.equals(other.onSetCategoryHorizontalGridEnabled)
                        && onSetCategoryHorizontalGridOverrideEnabled.equals(other.onSetCategoryHorizontalGridOverrideEnabled)
                        && onSetHorizontalGridEnabled.equals(other.onSetHorizontalGridEnabled)
                        && onSetHorizontalGridOverrideEnabled.equals(other.onSetHorizontalGridOverrideEnabled)
                        && onSetRomBrowserGridRows.equals(other.onSetRomBrowserGridRows)
                        && onSetRomBrowserGridColumns.equals(other.onSetRomBrowserGridColumns)
                        && onSetRomBrowserGridRowsForTab.equals(other.onSetRomBrowserGridRowsForTab)
                        && onSetRomBrowserGridColumnsForTab.equals(other.onSetRomBrowserGridColumnsForTab)
                        && onSetRomBrowserCompactRows.equals(other.onSetRomBrowserCompactRows)
                        && onSetRomBrowserHorizontalIconSizeLevel.equals(other.onSetRomBrowserHorizontalIconSizeLevel)
                        && onSetRomBrowserVerticalNeighbors.equals(other.onSetRomBrowserVerticalNeighbors)
                        && onSetRomBrowserXmbIconSizeLevel.equals(other.onSetRomBrowserXmbIconSizeLevel)
                        && isMinimalModeEnabled.equals(other.isMinimalModeEnabled)
                        && onSetMinimalModeEnabled.equals(other.onSetMinimalModeEnabled)
                        && isHideEmptyConsolesEnabled.equals(other.isHideEmptyConsolesEnabled)
                        && onSetHideEmptyConsolesEnabled.equals(other.onSetHideEmptyConsolesEnabled)
                        && isPersistentNavBarOnPlatforms.equals(other.isPersistentNavBarOnPlatforms)
                        && onSetPersistentNavBarOnPlatforms.equals(other.onSetPersistentNavBarOnPlatforms)
                        && isPersistentNavBarOnGames.equals(other.isPersistentNavBarOnGames)
                        && onSetPersistentNavBarOnGames.equals(other.onSetPersistentNavBarOnGames)
                        && onSetPreferZoomedArtwork.equals(other.onSetPreferZoomedArtwork)
                        && onSetArtworkAlignment.equals(other.onSetArtworkAlignment)
                        && onSetTitleSectionMode.equals(other.onSetTitleSectionMode)
                        && onSetTrophyIconCorner.equals(other.onSetTrophyIconCorner)
                        && onSetTrophyIconAlpha.equals(other.onSetTrophyIconAlpha)
                        && onShowTrophyAlphaEditor.equals(other.onShowTrophyAlphaEditor)
                        && onSetTabHideDiscFiles.equals(other.onSetTabHideDiscFiles)
                        && onSetTabPreferNativeRomIconSize.equals(other.onSetTabPreferNativeRomIconSize)
                        && onSetTabsPreferNativeRomIconSize.equals(other.onSetTabsPreferNativeRomIconSize)
                        && onSetTabRomIconAspectRatioPresetId.equals(other.onSetTabRomIconAspectRatioPresetId)
                        && onSetRomPreferNativeRomIconSize.equals(other.onSetRomPreferNativeRomIconSize)
                        && onSetRomIconAspectRatioPresetId.equals(other.onSetRomIconAspectRatioPresetId)
                        && onSetRomArtworkAlignment.equals(other.onSetRomArtworkAlignment)
                        && onSetRomTitleSectionMode.equals(other.onSetRomTitleSectionMode)
                        && onSetRomCustomName.equals(other.onSetRomCustomName)
                        && EqualitySupport.areEqual(onStartRomIconReanchor, other.onStartRomIconReanchor)
                        && EqualitySupport.areEqual(onStartRomBackgroundReanchor, other.onStartRomBackgroundReanchor)
                        && onSetRomTrophyIconCorner.equals(other.onSetRomTrophyIconCorner)
                        && onSetRomTrophyIconAlpha.equals(other.onSetRomTrophyIconAlpha)
                        && onUpdateRomLaunchPreference.equals(other.onUpdateRomLaunchPreference)
                        && onUpdateRomLinkedPreference.equals(other.onUpdateRomLinkedPreference)
                        && onUpdateRomCommandPreference.equals(other.onUpdateRomCommandPreference)
                        && onSetRomInCollection.equals(other.onSetRomInCollection)
                        && onToggleRomVisibility.equals(other.onToggleRomVisibility)
                        && onToggleAppVisibility.equals(other.onToggleAppVisibility)
                        && onShowGameInfo.equals(other.onShowGameInfo)
                        && onShowRetroAchievements.equals(other.onShowRetroAchievements)
                        && onShowRetroAchievementsForRom.equals(other.onShowRetroAchievementsForRom)
                        && onChangeRetroAchievementsTitleForRom.equals(other.onChangeRetroAchievementsTitleForRom)
                        && onDownloadRommRom.equals(other.onDownloadRommRom)
                        && onDownloadAllRommRoms.equals(other.onDownloadAllRommRoms)
                        && onDeleteRommRom.equals(other.onDeleteRommRom)
                        && onDeleteAllRommRoms.equals(other.onDeleteAllRommRoms)
                        && isRommRomDownloaded.equals(other.isRommRomDownloaded)
                        && onManageConsoleMedia.equals(other.onManageConsoleMedia)
                        && onResetConsoleMedia.equals(other.onResetConsoleMedia)
                        && onManageFolderMedia.equals(other.onManageFolderMedia)
                        && onResetFolderMedia.equals(other.onResetFolderMedia)
                        && onResetAllConsoleMedia.equals(other.onResetAllConsoleMedia)
                        && onDeleteConsoleMedia.equals(other.onDeleteConsoleMedia)
                        && onManageRomMedia.equals(other.onManageRomMedia)
                        && onManageRomMediaAtIndex.equals(other.onManageRomMediaAtIndex)
                        && onDeleteConsoleRomsMedia.equals(other.onDeleteConsoleRomsMedia)
                        && onDeleteRomMedia.equals(other.onDeleteRomMedia)
                        && onDeleteRomMediaAtIndex.equals(other.onDeleteRomMediaAtIndex)
                        && onSetRomSoundbite.equals(other.onSetRomSoundbite)
                        && onDeleteRomSoundbite.equals(other.onDeleteRomSoundbite)
                        && onManageRomQuickAccessIcon.equals(other.onManageRomQuickAccessIcon)
                        && onDeleteRomQuickAccessIcon.equals(other.onDeleteRomQuickAccessIcon)
                        && onGenerateHashes.equals(other.onGenerateHashes)
                        && onRefreshRetroData.equals(other.onRefreshRetroData)
                        && onRefreshRommRetroData.equals(other.onRefreshRommRetroData)
                        && onGenerateHashesAllConsoles.equals(other.onGenerateHashesAllConsoles)
                        && onRefreshRetroDataAllConsoles.equals(other.onRefreshRetroDataAllConsoles)
                        && onRefreshRommRetroDataAllConsoles.equals(other.onRefreshRommRetroDataAllConsoles)
                        && onScrapeConsole.equals(other.onScrapeConsole)
                        && onScrapeConsoleWithMode.equals(other.onScrapeConsoleWithMode)
                        && onScrapeConsoleMedia.equals(other.onScrapeConsoleMedia)
                        && onScrapeFolderMedia.equals(other.onScrapeFolderMedia)
                        && onScrapeRom.equals(other.onScrapeRom)
                        && onScrapeRomWithMode.equals(other.onScrapeRomWithMode)
                        && onScrapeRomWithQueryMode.equals(other.onScrapeRomWithQueryMode)
                        && onScrapeSelectedHomeIcon.equals(other.onScrapeSelectedHomeIcon)
                        && onScrapeRomCustom.equals(other.onScrapeRomCustom)
                        && onScrapeAllConsoles.equals(other.onScrapeAllConsoles)
                        && onScrapeAllConsolesWithMode.equals(other.onScrapeAllConsolesWithMode)
                        && isScraperSourceConfigured.equals(other.isScraperSourceConfigured)
                        && onConfigureScraperSource.equals(other.onConfigureScraperSource)
                        && onShowScraperSelectionMenu.equals(other.onShowScraperSelectionMenu)
                        && onShowScraperProgressMenu.equals(other.onShowScraperProgressMenu)
                        && setScraperContextMenuPinned.equals(other.setScraperContextMenuPinned)
                        && backgroundTaskUpdateToken == other.backgroundTaskUpdateToken
                        && buildBackgroundTaskDetailItems.equals(other.buildBackgroundTaskDetailItems)
                        && canContinueBackgroundTask.equals(other.canContinueBackgroundTask)
                        && canCancelBackgroundTask.equals(other.canCancelBackgroundTask)
                        && onContinueBackgroundTask.equals(other.onContinueBackgroundTask)
                        && onCancelBackgroundTask.equals(other.onCancelBackgroundTask)
                        && onShowBackgroundTaskUnavailable.equals(other.onShowBackgroundTaskUnavailable)
                        && onRefreshConsoleMetadata.equals(other.onRefreshConsoleMetadata)
                        && onDismiss.equals(other.onDismiss)) {
                    // Reached only when every field, the token included, matched.
                    return true;
                }
            }
            // Covers both a foreign type or null and any single field mismatch inside the chain.
            return false;
        }
        // Only the identity case reaches this line.
        return true;
    }

    /**
     * Folds every field into one int, in declaration order, with 31 as multiplier. int arithmetic
     * wraps on overflow without error: 100,000,000 * 31 is 3,100,000,000, above the int maximum of
     * 2,147,483,647, and wraps to -1,194,967,296. Reordering steps changes the values produced,
     * not equality.
     */
    @Override
    public final int hashCode() {
        // Seed: the first field's hash times 31, called directly, so onAddConsole must be
        // non-null; a hash of 3 gives 93 before the next field is mixed in.
        int result = onAddConsole.hashCode() * 31;
        // mixCallbackHash takes (result, field, 31); each helper has its own argument order, so
        // match it exactly when adding a field of the same type.
        result = CallbackSupport.mixCallbackHash(result, onEditConsole, 31);
        // mixHash takes (result, 31, field), with the multiplier in the middle, unlike
        // mixCallbackHash on the line above.
        result = DataClassSupport.mixHash(result, 31, onSetConsoleCustomLabel);
        result = CallbackSupport.mixCallbackHash(result, onGeneratePsVitaFiles, 31);
        result = DataClassSupport.mixHash(result, 31, onToggleRomShortcut);
        // mixActionHash takes the field first: (field, result, 31).
        result = DataClassSupport.mixActionHash(onSearch, result, 31);
        result = DataClassSupport.mixActionHash(onOpenGlobalSearch, result, 31);
        result = DataClassSupport.mixActionHash(onClearSearch, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onApplyRomSearch, 31);
        result = DataClassSupport.mixActionHash(onIncreaseDensity, result, 31);
        result = DataClassSupport.mixActionHash(onDecreaseDensity, result, 31);
        result = DataClassSupport.mixHash(result, 31, onChangeLayout);
        result = CallbackSupport.mixCallbackHash(result, onChangeCategoryLayout, 31);
        result = DataClassSupport.mixActionHash(onToggleEditMode, result, 31);
        result = DataClassSupport.mixActionHash(onIncreaseCategoryGridDensity, result, 31);
        result = DataClassSupport.mixActionHash(onDecreaseCategoryGridDensity, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetCategoryGridRows, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetCategoryGridColumns, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetCategoryListRows, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetCategoryXmbIconSizeLevel, 31);
        result = DataClassSupport.mixHash(result, 31, onSetCategoryHorizontalGridEnabled);
        result = CallbackSupport.mixCallbackHash(result, onSetCategoryHorizontalGridOverrideEnabled, 31);
        result = DataClassSupport.mixHash(result, 31, onSetHorizontalGridEnabled);
        result = CallbackSupport.mixCallbackHash(result, onSetHorizontalGridOverrideEnabled, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetRomBrowserGridRows, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetRomBrowserGridColumns, 31);
        result = DataClassSupport.mixHash(result, 31, onSetRomBrowserGridRowsForTab);
        result = DataClassSupport.mixHash(result, 31, onSetRomBrowserGridColumnsForTab);
        result = CallbackSupport.mixCallbackHash(result, onSetRomBrowserCompactRows, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetRomBrowserHorizontalIconSizeLevel, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetRomBrowserVerticalNeighbors, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetRomBrowserXmbIconSizeLevel, 31);
        // The is* Action fields pass through the same mixActionHash step as the on* Action fields;
        // nothing in hashing tells the two kinds apart.
        result = DataClassSupport.mixActionHash(isMinimalModeEnabled, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetMinimalModeEnabled, 31);
        result = DataClassSupport.mixActionHash(isHideEmptyConsolesEnabled, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetHideEmptyConsolesEnabled, 31);
        result = DataClassSupport.mixActionHash(isPersistentNavBarOnPlatforms, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetPersistentNavBarOnPlatforms, 31);
        result = DataClassSupport.mixActionHash(isPersistentNavBarOnGames, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetPersistentNavBarOnGames, 31);
        result = DataClassSupport.mixHash(result, 31, onSetPreferZoomedArtwork);
        result = DataClassSupport.mixHash(result, 31, onSetArtworkAlignment);
        result = DataClassSupport.mixHash(result, 31, onSetTitleSectionMode);
        result = DataClassSupport.mixHash(result, 31, onSetTrophyIconCorner);
        result = DataClassSupport.mixHash(result, 31, onSetTrophyIconAlpha);
        result = CallbackSupport.mixCallbackHash(result, onShowTrophyAlphaEditor, 31);
        result = DataClassSupport.mixHash(result, 31, onSetTabHideDiscFiles);
        result = DataClassSupport.mixHash(result, 31, onSetTabPreferNativeRomIconSize);
        result = DataClassSupport.mixHash(result, 31, onSetTabsPreferNativeRomIconSize);
        result = DataClassSupport.mixHash(result, 31, onSetTabRomIconAspectRatioPresetId);
        result = DataClassSupport.mixHash(result, 31, onSetRomPreferNativeRomIconSize);
        result = DataClassSupport.mixHash(result, 31, onSetRomIconAspectRatioPresetId);
        result = DataClassSupport.mixHash(result, 31, onSetRomArtworkAlignment);
        result = DataClassSupport.mixHash(result, 31, onSetRomTitleSectionMode);
        result = DataClassSupport.mixHash(result, 31, onSetRomCustomName);
        // The reanchor fields are hashed like every other UnaryCallback field, even though equals
        // compares them through EqualitySupport.areEqual rather than a direct equals call.
        result = CallbackSupport.mixCallbackHash(result, onStartRomIconReanchor, 31);
        result = CallbackSupport.mixCallbackHash(result, onStartRomBackgroundReanchor, 31);
        result = DataClassSupport.mixHash(result, 31, onSetRomTrophyIconCorner);
        result = DataClassSupport.mixHash(result, 31, onSetRomTrophyIconAlpha);
        result = DataClassSupport.mixHash(result, 31, onUpdateRomLaunchPreference);
        // mixTripleHash takes (field, result, 31), the same order mixActionHash uses.
        result = DataClassSupport.mixTripleHash(onUpdateRomLinkedPreference, result, 31);
        // ItemRenderer2 is mixed inline: its hash is added to the running value and the sum times
        // 31; with result 10 and field hash 7 this gives (7 + 10) * 31 = 527. The direct hashCode
        // call requires a non-null field.
        result = (onUpdateRomCommandPreference.hashCode() + result) * 31;
        result = DataClassSupport.mixTripleHash(onSetRomInCollection, result, 31);
        result = DataClassSupport.mixTripleHash(onToggleRomVisibility, result, 31);
        result = DataClassSupport.mixHash(result, 31, onToggleAppVisibility);
        result = DataClassSupport.mixHash(result, 31, onShowGameInfo);
        result = DataClassSupport.mixActionHash(onShowRetroAchievements, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onShowRetroAchievementsForRom, 31);
        result = CallbackSupport.mixCallbackHash(result, onChangeRetroAchievementsTitleForRom, 31);
        result = CallbackSupport.mixCallbackHash(result, onDownloadRommRom, 31);
        result = DataClassSupport.mixHash(result, 31, onDownloadAllRommRoms);
        result = CallbackSupport.mixCallbackHash(result, onDeleteRommRom, 31);
        result = DataClassSupport.mixHash(result, 31, onDeleteAllRommRoms);
        result = CallbackSupport.mixCallbackHash(result, isRommRomDownloaded, 31);
        result = DataClassSupport.mixHash(result, 31, onManageConsoleMedia);
        result = DataClassSupport.mixHash(result, 31, onResetConsoleMedia);
        result = DataClassSupport.mixHash(result, 31, onManageFolderMedia);
        result = DataClassSupport.mixHash(result, 31, onResetFolderMedia);
        result = CallbackSupport.mixCallbackHash(result, onResetAllConsoleMedia, 31);
        result = CallbackSupport.mixCallbackHash(result, onDeleteConsoleMedia, 31);
        result = DataClassSupport.mixHash(result, 31, onManageRomMedia);
        result = DataClassSupport.mixTripleHash(onManageRomMediaAtIndex, result, 31);
        result = DataClassSupport.mixHash(result, 31, onDeleteConsoleRomsMedia);
        result = DataClassSupport.mixHash(result, 31, onDeleteRomMedia);
        result = DataClassSupport.mixTripleHash(onDeleteRomMediaAtIndex, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onSetRomSoundbite, 31);
        result = CallbackSupport.mixCallbackHash(result, onDeleteRomSoundbite, 31);
        result = CallbackSupport.mixCallbackHash(result, onManageRomQuickAccessIcon, 31);
        result = CallbackSupport.mixCallbackHash(result, onDeleteRomQuickAccessIcon, 31);
        result = DataClassSupport.mixHash(result, 31, onGenerateHashes);
        result = DataClassSupport.mixHash(result, 31, onRefreshRetroData);
        result = DataClassSupport.mixHash(result, 31, onRefreshRommRetroData);
        result = CallbackSupport.mixCallbackHash(result, onGenerateHashesAllConsoles, 31);
        result = CallbackSupport.mixCallbackHash(result, onRefreshRetroDataAllConsoles, 31);
        result = CallbackSupport.mixCallbackHash(result, onRefreshRommRetroDataAllConsoles, 31);
        // Same inline form for the ItemRenderer2 scrape callback.
        result = (onScrapeConsole.hashCode() + result) * 31;
        // ConsoleModeCallback, too, is mixed inline with the (hash + result) * 31 form.
        result = (onScrapeConsoleWithMode.hashCode() + result) * 31;
        result = DataClassSupport.mixTripleHash(onScrapeConsoleMedia, result, 31);
        result = DataClassSupport.mixTripleHash(onScrapeFolderMedia, result, 31);
        result = (onScrapeRom.hashCode() + result) * 31;
        result = (onScrapeRomWithMode.hashCode() + result) * 31;
        // Two fields in one step: the inline ActionCallback mix becomes the running result mixHash
        // receives for onScrapeSelectedHomeIcon. With result 2 and a field hash of 1, mixHash
        // receives (1 + 2) * 31 = 93; splitting this into two statements gives the same value.
        result = DataClassSupport.mixHash((onScrapeRomWithQueryMode.hashCode() + result) * 31, 31, onScrapeSelectedHomeIcon);
        result = DataClassSupport.mixTripleHash(onScrapeRomCustom, result, 31);
        result = DataClassSupport.mixTripleHash(onScrapeAllConsoles, result, 31);
        // ModeCallback is mixed inline, as for onScrapeRomWithMode above.
        result = (onScrapeAllConsolesWithMode.hashCode() + result) * 31;
        result = CallbackSupport.mixCallbackHash(result, isScraperSourceConfigured, 31);
        result = CallbackSupport.mixCallbackHash(result, onConfigureScraperSource, 31);
        result = DataClassSupport.mixHash(result, 31, onShowScraperSelectionMenu);
        result = CallbackSupport.mixCallbackHash(result, onShowScraperProgressMenu, 31);
        result = CallbackSupport.mixCallbackHash(result, setScraperContextMenuPinned, 31);
        // A primitive long has no hashCode method of its own, so the token goes through
        // LongHashSupport.mixLongHash with (value, result, 31).
        result = LongHashSupport.mixLongHash(backgroundTaskUpdateToken, result, 31);
        result = DataClassSupport.mixHash(result, 31, buildBackgroundTaskDetailItems);
        result = CallbackSupport.mixCallbackHash(result, canContinueBackgroundTask, 31);
        result = CallbackSupport.mixCallbackHash(result, canCancelBackgroundTask, 31);
        result = CallbackSupport.mixCallbackHash(result, onContinueBackgroundTask, 31);
        result = CallbackSupport.mixCallbackHash(result, onCancelBackgroundTask, 31);
        result = DataClassSupport.mixActionHash(onShowBackgroundTaskUnavailable, result, 31);
        result = CallbackSupport.mixCallbackHash(result, onRefreshConsoleMetadata, 31);
        // The last field is added without a trailing multiply by 31, so the result is the running
        // value plus onDismiss's hash: 620 and 5 give 625.
        return onDismiss.hashCode() + result;
    }

    /**
     * Builds PlatformContextMenuCallbacks(name=value, ..., onDismiss=value) over every field in
     * declaration order. Values appended directly go through StringBuilder.append, which prints an
     * object by its toString and null as the text null; the token prints in decimal.
     */
    @Override
    public final String toString() {
        // The builder starts with the class name, the opening parenthesis and the first label, so
        // the first value needs no leading separator.
        StringBuilder builder = new StringBuilder("PlatformContextMenuCallbacks(onAddConsole=");
        builder.append(onAddConsole);
        builder.append(", onEditConsole=");
        builder.append(onEditConsole);
        builder.append(", onSetConsoleCustomLabel=");
        // Helper pattern used throughout: the label for the first value is already in the builder;
        // the helper gets that value, the next label and value, then the label whose value the
        // following line appends. A dropped or reordered label shifts every later name against the
        // wrong value.
        ToStringSupport.appendInvokableThenCallback(builder, onSetConsoleCustomLabel, ", onGeneratePsVitaFiles=", onGeneratePsVitaFiles, ", onToggleRomShortcut=");
        builder.append(onToggleRomShortcut);
        builder.append(", onSearch=");
        builder.append(onSearch);
        builder.append(", onOpenGlobalSearch=");
        // CallbackSupport.appendActionPair takes the builder last, after both values and both
        // labels, unlike the ToStringSupport and DataClassSupport pair helpers, which take it
        // first.
        CallbackSupport.appendActionPair(onOpenGlobalSearch, onClearSearch, ", onClearSearch=", ", onApplyRomSearch=", builder);
        // Consecutive helpers chain directly: each ends on a label and the next begins with that
        // label's value, here onApplyRomSearch.
        ToStringSupport.appendCallbackThenAction(builder, onApplyRomSearch, ", onIncreaseDensity=", onIncreaseDensity, ", onDecreaseDensity=");
        builder.append(onDecreaseDensity);
        builder.append(", onChangeLayout=");
        builder.append(onChangeLayout);
        builder.append(", onChangeCategoryLayout=");
        ToStringSupport.appendCallbackThenAction(builder, onChangeCategoryLayout, ", onToggleEditMode=", onToggleEditMode, ", onIncreaseCategoryGridDensity=");
        CallbackSupport.appendActionPair(onIncreaseCategoryGridDensity, onDecreaseCategoryGridDensity, ", onDecreaseCategoryGridDensity=", ", onSetCategoryGridRows=", builder);
        // DataClassSupport.appendCallbackPair prints two UnaryCallback fields in the usual
        // (builder, value, label, value, label) order.
        DataClassSupport.appendCallbackPair(builder, onSetCategoryGridRows, ", onSetCategoryGridColumns=", onSetCategoryGridColumns, ", onSetCategoryListRows=");
        DataClassSupport.appendCallbackPair(builder, onSetCategoryListRows, ", onSetCategoryXmbIconSizeLevel=", onSetCategoryXmbIconSizeLevel, ", onSetCategoryHorizontalGridEnabled=");
        ToStringSupport.appendInvokableThenCallback(builder, onSetCategoryHorizontalGridEnabled, ", onSetCategoryHorizontalGridOverrideEnabled=", onSetCategoryHorizontalGridOverrideEnabled, ", onSetHorizontalGridEnabled=");
        ToStringSupport.appendInvokableThenCallback(builder, onSetHorizontalGridEnabled, ", onSetHorizontalGridOverrideEnabled=", onSetHorizontalGridOverrideEnabled, ", onSetRomBrowserGridRows=");
        DataClassSupport.appendCallbackPair(builder, onSetRomBrowserGridRows, ", onSetRomBrowserGridColumns=", onSetRomBrowserGridColumns, ", onSetRomBrowserGridRowsForTab=");
        // appendInvokablePair handles two Invokable fields in the same argument order.
        ToStringSupport.appendInvokablePair(builder, onSetRomBrowserGridRowsForTab, ", onSetRomBrowserGridColumnsForTab=", onSetRomBrowserGridColumnsForTab, ", onSetRomBrowserCompactRows=");
        DataClassSupport.appendCallbackPair(builder, onSetRomBrowserCompactRows, ", onSetRomBrowserHorizontalIconSizeLevel=", onSetRomBrowserHorizontalIconSizeLevel, ", onSetRomBrowserVerticalNeighbors=");
        DataClassSupport.appendCallbackPair(builder, onSetRomBrowserVerticalNeighbors, ", onSetRomBrowserXmbIconSizeLevel=", onSetRomBrowserXmbIconSizeLevel, ", isMinimalModeEnabled=");
        // appendActionThenCallback pairs each is* Action with the UnaryCallback declared after it.
        ToStringSupport.appendActionThenCallback(builder, isMinimalModeEnabled, ", onSetMinimalModeEnabled=", onSetMinimalModeEnabled, ", isHideEmptyConsolesEnabled=");
        ToStringSupport.appendActionThenCallback(builder, isHideEmptyConsolesEnabled, ", onSetHideEmptyConsolesEnabled=", onSetHideEmptyConsolesEnabled, ", isPersistentNavBarOnPlatforms=");
        ToStringSupport.appendActionThenCallback(builder, isPersistentNavBarOnPlatforms, ", onSetPersistentNavBarOnPlatforms=", onSetPersistentNavBarOnPlatforms, ", isPersistentNavBarOnGames=");
        ToStringSupport.appendActionThenCallback(builder, isPersistentNavBarOnGames, ", onSetPersistentNavBarOnGames=", onSetPersistentNavBarOnGames, ", onSetPreferZoomedArtwork=");
        ToStringSupport.appendInvokablePair(builder, onSetPreferZoomedArtwork, ", onSetArtworkAlignment=", onSetArtworkAlignment, ", onSetTitleSectionMode=");
        ToStringSupport.appendInvokablePair(builder, onSetTitleSectionMode, ", onSetTrophyIconCorner=", onSetTrophyIconCorner, ", onSetTrophyIconAlpha=");
        ToStringSupport.appendInvokableThenCallback(builder, onSetTrophyIconAlpha, ", onShowTrophyAlphaEditor=", onShowTrophyAlphaEditor, ", onSetTabHideDiscFiles=");
        ToStringSupport.appendInvokablePair(builder, onSetTabHideDiscFiles, ", onSetTabPreferNativeRomIconSize=", onSetTabPreferNativeRomIconSize, ", onSetTabsPreferNativeRomIconSize=");
        ToStringSupport.appendInvokablePair(builder, onSetTabsPreferNativeRomIconSize, ", onSetTabRomIconAspectRatioPresetId=", onSetTabRomIconAspectRatioPresetId, ", onSetRomPreferNativeRomIconSize=");
        ToStringSupport.appendInvokablePair(builder, onSetRomPreferNativeRomIconSize, ", onSetRomIconAspectRatioPresetId=", onSetRomIconAspectRatioPresetId, ", onSetRomArtworkAlignment=");
        ToStringSupport.appendInvokablePair(builder, onSetRomArtworkAlignment, ", onSetRomTitleSectionMode=", onSetRomTitleSectionMode, ", onSetRomCustomName=");
        // This helper ends on the label for onStartRomBackgroundReanchor, whose value the next
        // line appends directly.
        ToStringSupport.appendInvokableThenCallback(builder, onSetRomCustomName, ", onStartRomIconReanchor=", onStartRomIconReanchor, ", onStartRomBackgroundReanchor=");
        builder.append(onStartRomBackgroundReanchor);
        builder.append(", onSetRomTrophyIconCorner=");
        builder.append(onSetRomTrophyIconCorner);
        builder.append(", onSetRomTrophyIconAlpha=");
        // Ends on the label for onUpdateRomLinkedPreference; the ComposableFunction3 and
        // ItemRenderer2 fields after it are appended directly, one label and value at a time.
        ToStringSupport.appendInvokablePair(builder, onSetRomTrophyIconAlpha, ", onUpdateRomLaunchPreference=", onUpdateRomLaunchPreference, ", onUpdateRomLinkedPreference=");
        builder.append(onUpdateRomLinkedPreference);
        builder.append(", onUpdateRomCommandPreference=");
        builder.append(onUpdateRomCommandPreference);
        builder.append(", onSetRomInCollection=");
        builder.append(onSetRomInCollection);
        builder.append(", onToggleRomVisibility=");
        builder.append(onToggleRomVisibility);
        builder.append(", onToggleAppVisibility=");
        ToStringSupport.appendInvokablePair(builder, onToggleAppVisibility, ", onShowGameInfo=", onShowGameInfo, ", onShowRetroAchievements=");
        ToStringSupport.appendActionThenCallback(builder, onShowRetroAchievements, ", onShowRetroAchievementsForRom=", onShowRetroAchievementsForRom, ", onChangeRetroAchievementsTitleForRom=");
        DataClassSupport.appendCallbackPair(builder, onChangeRetroAchievementsTitleForRom, ", onDownloadRommRom=", onDownloadRommRom, ", onDownloadAllRommRoms=");
        ToStringSupport.appendInvokableThenCallback(builder, onDownloadAllRommRoms, ", onDeleteRommRom=", onDeleteRommRom, ", onDeleteAllRommRoms=");
        ToStringSupport.appendInvokableThenCallback(builder, onDeleteAllRommRoms, ", isRommRomDownloaded=", isRommRomDownloaded, ", onManageConsoleMedia=");
        ToStringSupport.appendInvokablePair(builder, onManageConsoleMedia, ", onResetConsoleMedia=", onResetConsoleMedia, ", onManageFolderMedia=");
        ToStringSupport.appendInvokablePair(builder, onManageFolderMedia, ", onResetFolderMedia=", onResetFolderMedia, ", onResetAllConsoleMedia=");
        DataClassSupport.appendCallbackPair(builder, onResetAllConsoleMedia, ", onDeleteConsoleMedia=", onDeleteConsoleMedia, ", onManageRomMedia=");
        // onManageRomMedia's label came from the previous helper; a direct run follows up to
        // onDeleteConsoleRomsMedia's label.
        builder.append(onManageRomMedia);
        builder.append(", onManageRomMediaAtIndex=");
        builder.append(onManageRomMediaAtIndex);
        builder.append(", onDeleteConsoleRomsMedia=");
        ToStringSupport.appendInvokablePair(builder, onDeleteConsoleRomsMedia, ", onDeleteRomMedia=", onDeleteRomMedia, ", onDeleteRomMediaAtIndex=");
        builder.append(onDeleteRomMediaAtIndex);
        builder.append(", onSetRomSoundbite=");
        builder.append(onSetRomSoundbite);
        builder.append(", onDeleteRomSoundbite=");
        DataClassSupport.appendCallbackPair(builder, onDeleteRomSoundbite, ", onManageRomQuickAccessIcon=", onManageRomQuickAccessIcon, ", onDeleteRomQuickAccessIcon=");
        builder.append(onDeleteRomQuickAccessIcon);
        builder.append(", onGenerateHashes=");
        builder.append(onGenerateHashes);
        builder.append(", onRefreshRetroData=");
        ToStringSupport.appendInvokablePair(builder, onRefreshRetroData, ", onRefreshRommRetroData=", onRefreshRommRetroData, ", onGenerateHashesAllConsoles=");
        DataClassSupport.appendCallbackPair(builder, onGenerateHashesAllConsoles, ", onRefreshRetroDataAllConsoles=", onRefreshRetroDataAllConsoles, ", onRefreshRommRetroDataAllConsoles=");
        // From here through onScrapeAllConsolesWithMode every value is appended directly after its
        // own label with no helper.
        builder.append(onRefreshRommRetroDataAllConsoles);
        builder.append(", onScrapeConsole=");
        builder.append(onScrapeConsole);
        builder.append(", onScrapeConsoleWithMode=");
        builder.append(onScrapeConsoleWithMode);
        builder.append(", onScrapeConsoleMedia=");
        builder.append(onScrapeConsoleMedia);
        builder.append(", onScrapeFolderMedia=");
        builder.append(onScrapeFolderMedia);
        builder.append(", onScrapeRom=");
        builder.append(onScrapeRom);
        builder.append(", onScrapeRomWithMode=");
        builder.append(onScrapeRomWithMode);
        builder.append(", onScrapeRomWithQueryMode=");
        builder.append(onScrapeRomWithQueryMode);
        builder.append(", onScrapeSelectedHomeIcon=");
        builder.append(onScrapeSelectedHomeIcon);
        builder.append(", onScrapeRomCustom=");
        builder.append(onScrapeRomCustom);
        builder.append(", onScrapeAllConsoles=");
        builder.append(onScrapeAllConsoles);
        builder.append(", onScrapeAllConsolesWithMode=");
        builder.append(onScrapeAllConsolesWithMode);
        builder.append(", isScraperSourceConfigured=");
        // The label for isScraperSourceConfigured was just appended, so this helper starts with
        // that value.
        DataClassSupport.appendCallbackPair(builder, isScraperSourceConfigured, ", onConfigureScraperSource=", onConfigureScraperSource, ", onShowScraperSelectionMenu=");
        ToStringSupport.appendInvokableThenCallback(builder, onShowScraperSelectionMenu, ", onShowScraperProgressMenu=", onShowScraperProgressMenu, ", setScraperContextMenuPinned=");
        builder.append(setScraperContextMenuPinned);
        // The token is appended through StringBuilder.append(long), so 42 prints as 42, with no
        // quoting.
        builder.append(", backgroundTaskUpdateToken=");
        builder.append(backgroundTaskUpdateToken);
        builder.append(", buildBackgroundTaskDetailItems=");
        builder.append(buildBackgroundTaskDetailItems);
        builder.append(", canContinueBackgroundTask=");
        builder.append(canContinueBackgroundTask);
        // appendLabeledCallbackPair takes a label before each value, because the label for
        // canCancelBackgroundTask is not yet in the builder; it ends on a value, so the next
        // statement opens with a label.
        DataClassSupport.appendLabeledCallbackPair(builder, ", canCancelBackgroundTask=", canCancelBackgroundTask, ", onContinueBackgroundTask=", onContinueBackgroundTask);
        // StringBuilder.append returns the same builder, so this chained tail writes into the one
        // buffer used above, adding the last four labels and values and the closing parenthesis.
        return builder.append(", onCancelBackgroundTask=").append(onCancelBackgroundTask).append(", onShowBackgroundTaskUnavailable=")
                .append(onShowBackgroundTaskUnavailable).append(", onRefreshConsoleMetadata=").append(onRefreshConsoleMetadata).append(", onDismiss=").append(onDismiss)
                .append(")").toString();
    }
}
