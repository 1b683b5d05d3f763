/*
 * Gathers the home platform menu host's collaborators, a long token and a long list of callbacks
 * into final fields of one value object. The constructor rejects null for the callbacks it probes
 * with getClass, then stores every argument as given. equals, hashCode and toString all walk the
 * fields in declaration order. equals picks a comparison per field (reference, equals, or the
 * null-tolerant areEqual), and hashCode folds each field into a running 31-based hash. A field
 * added to the class therefore has to be added to the constructor and to all three methods.
 */
package unnamed;

/**
 * Two bundles are equal only when every field passes its rule in equals. So a bundle rebuilt from
 * the same collaborators and equal callbacks compares equal to the earlier one.
 */
public final class HomePlatformMenuHostCallbackAssemblyDeps {

    /**
     * Compared by reference in equals and hashed through its own hashCode, but not null-checked in
     * the constructor. Callers must pass a non-null instance, and the very same one, for two
     * bundles to match.
     */
    public final UiStateHolder runtimeState;
    /**
     * Matched with equals rather than by reference, so two distinct but equal setups still count
     * as the same bundle. The call is made on this side, so this value must be non-null.
     */
    public final DialogLayerSetup dialogLayerSetup;
    /**
     * This field and the five after it are matched by reference only, so equal-but-distinct
     * instances make two bundles differ. None of the six is null-checked, yet hashCode
     * dereferences each.
     */
    public final PlatformAppBrowserCallbacks platformAppBrowserCallbacks;
    public final DialogSystemCallbacks dialogSystemCallbacks;
    public final AddEditConsoleDialogOwner addEditConsoleDialogOwner;
    public final Invoker taskLaunchCoordinator;
    public final TaskScraperOperations taskScraperOperations;
    public final ScraperTaskCoordinator scraperTaskCoordinator;
    /**
     * Matched with equals, like dialogLayerSetup, and dereferenced in both equals and hashCode.
     */
    public final ActiveTaskMenuBindings activeTaskMenuBindings;
    /**
     * Matched by reference, like the coordinators above it.
     */
    public final BackgroundTaskActions backgroundTaskActions;
    /**
     * The only collaborator the constructor null-checks. equals still compares it with the
     * null-tolerant areEqual, and hashCode calls its hashCode directly.
     */
    public final CacheWriter consoleMetadataRefreshCoordinator;
    /**
     * A primitive long, so equals compares it with == and hashCode mixes it in through
     * StringFormat.combineLongHash, since a primitive has no hashCode method. toString appends it
     * as decimal digits.
     */
    public final long backgroundTaskUpdateToken;
    /**
     * Matched by reference and not null-checked, while hashCode dereferences it.
     */
    public final ActionDispatcher3 beginDialogDismiss;
    /**
     * onShowDiscord through onOpenGlobalSearch, except onApplyRomSearch, are null-checked in the
     * constructor and compared with areEqual. Throughout this class every getClass-checked field
     * is compared that way, while the unchecked ones use == or equals.
     */
    public final Action onShowDiscord;
    public final Invokable onSetConsoleCustomLabel;
    public final UnaryFunction onGeneratePsVitaFiles;
    public final Invokable onToggleRomShortcut;
    public final Action onOpenGlobalSearch;
    /**
     * Not null-checked, yet equals calls onApplyRomSearch.equals and hashCode calls its hashCode,
     * so a non-null value is required. Equal-but-distinct instances still match.
     */
    public final SubmenuPathCallback onApplyRomSearch;
    /**
     * The five density and category-layout callbacks starting here are all null-checked and
     * compared with areEqual.
     */
    public final Action onIncreaseDensity;
    public final Action onDecreaseDensity;
    public final UnaryFunction onChangeCategoryLayout;
    public final Action onIncreaseCategoryGridDensity;
    public final Action onDecreaseCategoryGridDensity;
    /**
     * Matched with equals and dereferenced in hashCode, with no constructor check.
     */
    public final BooleanCallback onSetMinimalModeEnabled;
    /**
     * Matched by reference, not null-checked, and hashed through its own hashCode, so it must be
     * non-null.
     */
    public final DismissCallback isHideEmptyConsolesEnabled;
    /**
     * These three UnaryFunction setters are null-checked, compared with areEqual and folded into
     * the hash by CommonUtils.combineHashBetween.
     */
    public final UnaryFunction onSetHideEmptyConsolesEnabled;
    public final UnaryFunction onSetPersistentNavBarOnPlatforms;
    public final UnaryFunction onSetPersistentNavBarOnGames;
    /**
     * The seventeen Invokable setters from here through onUpdateRomLaunchPreference are each
     * null-checked, compared with areEqual, and folded into the hash by the nested
     * combineHashAfter chain.
     */
    public final Invokable onSetPreferZoomedArtwork;
    public final Invokable onSetArtworkAlignment;
    public final Invokable onSetTitleSectionMode;
    public final Invokable onSetTrophyIconCorner;
    public final Invokable onSetTrophyIconAlpha;
    public final Invokable onSetTabHideDiscFiles;
    public final Invokable onSetTabPreferNativeRomIconSize;
    public final Invokable onSetTabsPreferNativeRomIconSize;
    public final Invokable onSetTabRomIconAspectRatioPresetId;
    public final Invokable onSetRomPreferNativeRomIconSize;
    public final Invokable onSetRomIconAspectRatioPresetId;
    public final Invokable onSetRomArtworkAlignment;
    public final Invokable onSetRomTitleSectionMode;
    public final Invokable onSetRomCustomName;
    public final Invokable onSetRomTrophyIconCorner;
    public final Invokable onSetRomTrophyIconAlpha;
    public final Invokable onUpdateRomLaunchPreference;
    /**
     * These four are null-checked and compared with areEqual. In hashCode, the three
     * ComposableFunction3 fields go through ComposeUtil.combineHashOf, while the ItemRenderer2
     * field uses its own hashCode directly.
     */
    public final ComposableFunction3 onUpdateRomLinkedPreference;
    public final ItemRenderer2 onUpdateRomCommandPreference;
    public final ComposableFunction3 onSetRomInCollection;
    public final ComposableFunction3 onToggleRomVisibility;
    public final Invokable onToggleAppVisibility;
    /**
     * onShowGameInfo, the two ValueCallback fields and the two ClickCallback fields for
     * onDownloadAllRommRoms and onDeleteAllRommRoms are matched by reference and hashed directly,
     * with no constructor check. The Action and UnaryFunction fields among them are null-checked
     * and use areEqual.
     */
    public final ClickCallback onShowGameInfo;
    public final Action onShowRetroAchievements;
    public final ValueCallback onShowRetroAchievementsForRom;
    public final ValueCallback onChangeRetroAchievementsTitleForRom;
    public final UnaryFunction onDownloadRommRom;
    public final ClickCallback onDownloadAllRommRoms;
    public final UnaryFunction onDeleteRommRom;
    public final ClickCallback onDeleteAllRommRoms;
    public final UnaryFunction isRommRomDownloaded;
    /**
     * isScraperSourceConfigured is matched by reference and the two fields after it with equals.
     * None of the three is null-checked, yet hashCode dereferences all of them.
     */
    public final ValueProvider isScraperSourceConfigured;
    public final SubmenuPathCallback onConfigureScraperSource;
    public final BackgroundTaskDetailsBuilder onScrapeSelectedHomeIcon;
    /**
     * The remaining callbacks up to onDefaultLaunchPreferenceChange are null-checked and compared
     * with areEqual.
     */
    public final UnaryFunction onManageRomQuickAccessIcon;
    public final UnaryFunction onDeleteRomQuickAccessIcon;
    public final Action onSaveConsole;
    public final Action onDeleteConsole;
    public final UnaryFunction onSelectConsole;
    public final UnaryFunction onSelectEmulator;
    public final UnaryFunction onSelectEmulatorPackage;
    public final Action onDetectInstalledEmulator;
    public final UnaryFunction onSelectCommand;
    public final UnaryFunction onCustomLaunchCommandChange;
    public final UnaryFunction onTabLabelChange;
    public final UnaryFunction onRequestAddTabDirectory;
    public final Invokable onAddTabDirectorySelected;
    public final UnaryFunction onRemoveDirectory;
    public final UnaryFunction onDefaultLaunchPreferenceChange;
    /**
     * The last field is matched with equals and is not null-checked, so it must be non-null for
     * equals and hashCode to work.
     */
    public final ItemCallback bumpRomCategoryFocus;

    /**
     * Parameters appear in field-declaration order, the same order equals, hashCode and toString
     * follow. Inserting one shifts every positional argument after it in each caller.
     */
    public HomePlatformMenuHostCallbackAssemblyDeps(UiStateHolder runtimeState, DialogLayerSetup dialogLayerSetup, PlatformAppBrowserCallbacks platformAppBrowserCallbacks, DialogSystemCallbacks dialogSystemCallbacks, AddEditConsoleDialogOwner addEditConsoleDialogOwner, Invoker taskLaunchCoordinator, TaskScraperOperations taskScraperOperations, ScraperTaskCoordinator scraperTaskCoordinator, ActiveTaskMenuBindings activeTaskMenuBindings, BackgroundTaskActions backgroundTaskActions, CacheWriter consoleMetadataRefreshCoordinator, long backgroundTaskUpdateToken, ActionDispatcher3 beginDialogDismiss, Action onShowDiscord, Invokable onSetConsoleCustomLabel, UnaryFunction onGeneratePsVitaFiles, Invokable onToggleRomShortcut, Action onOpenGlobalSearch, SubmenuPathCallback onApplyRomSearch, Action onIncreaseDensity, Action onDecreaseDensity, UnaryFunction onChangeCategoryLayout, Action onIncreaseCategoryGridDensity, Action onDecreaseCategoryGridDensity, BooleanCallback onSetMinimalModeEnabled, DismissCallback isHideEmptyConsolesEnabled, UnaryFunction onSetHideEmptyConsolesEnabled, UnaryFunction onSetPersistentNavBarOnPlatforms, UnaryFunction onSetPersistentNavBarOnGames, Invokable onSetPreferZoomedArtwork, Invokable onSetArtworkAlignment, Invokable onSetTitleSectionMode, Invokable onSetTrophyIconCorner, Invokable onSetTrophyIconAlpha, Invokable onSetTabHideDiscFiles, Invokable onSetTabPreferNativeRomIconSize, Invokable onSetTabsPreferNativeRomIconSize, Invokable onSetTabRomIconAspectRatioPresetId, Invokable onSetRomPreferNativeRomIconSize, Invokable onSetRomIconAspectRatioPresetId, Invokable onSetRomArtworkAlignment, Invokable onSetRomTitleSectionMode, Invokable onSetRomCustomName, Invokable onSetRomTrophyIconCorner, Invokable onSetRomTrophyIconAlpha, Invokable onUpdateRomLaunchPreference, ComposableFunction3 onUpdateRomLinkedPreference, ItemRenderer2 onUpdateRomCommandPreference, ComposableFunction3 onSetRomInCollection, ComposableFunction3 onToggleRomVisibility, Invokable onToggleAppVisibility, ClickCallback onShowGameInfo, Action onShowRetroAchievements, ValueCallback onShowRetroAchievementsForRom, ValueCallback onChangeRetroAchievementsTitleForRom, UnaryFunction onDownloadRommRom, ClickCallback onDownloadAllRommRoms, UnaryFunction onDeleteRommRom, ClickCallback onDeleteAllRommRoms, UnaryFunction isRommRomDownloaded, ValueProvider isScraperSourceConfigured, SubmenuPathCallback onConfigureScraperSource, BackgroundTaskDetailsBuilder onScrapeSelectedHomeIcon, UnaryFunction onManageRomQuickAccessIcon, UnaryFunction onDeleteRomQuickAccessIcon, Action onSaveConsole, Action onDeleteConsole, UnaryFunction onSelectConsole, UnaryFunction onSelectEmulator, UnaryFunction onSelectEmulatorPackage, Action onDetectInstalledEmulator, UnaryFunction onSelectCommand, UnaryFunction onCustomLaunchCommandChange, UnaryFunction onTabLabelChange, UnaryFunction onRequestAddTabDirectory, Invokable onAddTabDirectorySelected, UnaryFunction onRemoveDirectory, UnaryFunction onDefaultLaunchPreferenceChange, ItemCallback bumpRomCategoryFocus) {
        // Calling getClass on a null reference throws NullPointerException. Each of these lines
        // therefore rejects a null callback before any field is assigned, and construction fails
        // without returning an object.
        consoleMetadataRefreshCoordinator.getClass();
        onShowDiscord.getClass();
        onSetConsoleCustomLabel.getClass();
        onGeneratePsVitaFiles.getClass();
        onToggleRomShortcut.getClass();
        onOpenGlobalSearch.getClass();
        onIncreaseDensity.getClass();
        onDecreaseDensity.getClass();
        onChangeCategoryLayout.getClass();
        onIncreaseCategoryGridDensity.getClass();
        onDecreaseCategoryGridDensity.getClass();
        onSetHideEmptyConsolesEnabled.getClass();
        onSetPersistentNavBarOnPlatforms.getClass();
        onSetPersistentNavBarOnGames.getClass();
        onSetPreferZoomedArtwork.getClass();
        onSetArtworkAlignment.getClass();
        onSetTitleSectionMode.getClass();
        onSetTrophyIconCorner.getClass();
        onSetTrophyIconAlpha.getClass();
        onSetTabHideDiscFiles.getClass();
        onSetTabPreferNativeRomIconSize.getClass();
        onSetTabsPreferNativeRomIconSize.getClass();
        onSetTabRomIconAspectRatioPresetId.getClass();
        onSetRomPreferNativeRomIconSize.getClass();
        onSetRomIconAspectRatioPresetId.getClass();
        onSetRomArtworkAlignment.getClass();
        onSetRomTitleSectionMode.getClass();
        onSetRomCustomName.getClass();
        onSetRomTrophyIconCorner.getClass();
        onSetRomTrophyIconAlpha.getClass();
        onUpdateRomLaunchPreference.getClass();
        onUpdateRomLinkedPreference.getClass();
        onUpdateRomCommandPreference.getClass();
        onSetRomInCollection.getClass();
        onToggleRomVisibility.getClass();
        onToggleAppVisibility.getClass();
        onShowRetroAchievements.getClass();
        onDownloadRommRom.getClass();
        onDeleteRommRom.getClass();
        isRommRomDownloaded.getClass();
        onManageRomQuickAccessIcon.getClass();
        onDeleteRomQuickAccessIcon.getClass();
        onSaveConsole.getClass();
        onDeleteConsole.getClass();
        onSelectConsole.getClass();
        onSelectEmulator.getClass();
        onSelectEmulatorPackage.getClass();
        onDetectInstalledEmulator.getClass();
        onSelectCommand.getClass();
        onCustomLaunchCommandChange.getClass();
        onTabLabelChange.getClass();
        onRequestAddTabDirectory.getClass();
        onAddTabDirectorySelected.getClass();
        onRemoveDirectory.getClass();
        onDefaultLaunchPreferenceChange.getClass();
        // References are stored as passed, so the bundle shares these objects with whoever built
        // it rather than holding copies.
        this.runtimeState = runtimeState;
        this.dialogLayerSetup = dialogLayerSetup;
        this.platformAppBrowserCallbacks = platformAppBrowserCallbacks;
        this.dialogSystemCallbacks = dialogSystemCallbacks;
        this.addEditConsoleDialogOwner = addEditConsoleDialogOwner;
        this.taskLaunchCoordinator = taskLaunchCoordinator;
        this.taskScraperOperations = taskScraperOperations;
        this.scraperTaskCoordinator = scraperTaskCoordinator;
        this.activeTaskMenuBindings = activeTaskMenuBindings;
        this.backgroundTaskActions = backgroundTaskActions;
        this.consoleMetadataRefreshCoordinator = consoleMetadataRefreshCoordinator;
        this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
        this.beginDialogDismiss = beginDialogDismiss;
        this.onShowDiscord = onShowDiscord;
        this.onSetConsoleCustomLabel = onSetConsoleCustomLabel;
        this.onGeneratePsVitaFiles = onGeneratePsVitaFiles;
        this.onToggleRomShortcut = onToggleRomShortcut;
        this.onOpenGlobalSearch = onOpenGlobalSearch;
        this.onApplyRomSearch = onApplyRomSearch;
        this.onIncreaseDensity = onIncreaseDensity;
        this.onDecreaseDensity = onDecreaseDensity;
        this.onChangeCategoryLayout = onChangeCategoryLayout;
        this.onIncreaseCategoryGridDensity = onIncreaseCategoryGridDensity;
        this.onDecreaseCategoryGridDensity = onDecreaseCategoryGridDensity;
        this.onSetMinimalModeEnabled = onSetMinimalModeEnabled;
        this.isHideEmptyConsolesEnabled = isHideEmptyConsolesEnabled;
        this.onSetHideEmptyConsolesEnabled = onSetHideEmptyConsolesEnabled;
        this.onSetPersistentNavBarOnPlatforms = onSetPersistentNavBarOnPlatforms;
        this.onSetPersistentNavBarOnGames = onSetPersistentNavBarOnGames;
        this.onSetPreferZoomedArtwork = onSetPreferZoomedArtwork;
        this.onSetArtworkAlignment = onSetArtworkAlignment;
        this.onSetTitleSectionMode = onSetTitleSectionMode;
        this.onSetTrophyIconCorner = onSetTrophyIconCorner;
        this.onSetTrophyIconAlpha = onSetTrophyIconAlpha;
        this.onSetTabHideDiscFiles = onSetTabHideDiscFiles;
        this.onSetTabPreferNativeRomIconSize = onSetTabPreferNativeRomIconSize;
        this.onSetTabsPreferNativeRomIconSize = onSetTabsPreferNativeRomIconSize;
        this.onSetTabRomIconAspectRatioPresetId = onSetTabRomIconAspectRatioPresetId;
        this.onSetRomPreferNativeRomIconSize = onSetRomPreferNativeRomIconSize;
        this.onSetRomIconAspectRatioPresetId = onSetRomIconAspectRatioPresetId;
        this.onSetRomArtworkAlignment = onSetRomArtworkAlignment;
        this.onSetRomTitleSectionMode = onSetRomTitleSectionMode;
        this.onSetRomCustomName = onSetRomCustomName;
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
        this.isScraperSourceConfigured = isScraperSourceConfigured;
        this.onConfigureScraperSource = onConfigureScraperSource;
        this.onScrapeSelectedHomeIcon = onScrapeSelectedHomeIcon;
        this.onManageRomQuickAccessIcon = onManageRomQuickAccessIcon;
        this.onDeleteRomQuickAccessIcon = onDeleteRomQuickAccessIcon;
        this.onSaveConsole = onSaveConsole;
        this.onDeleteConsole = onDeleteConsole;
        this.onSelectConsole = onSelectConsole;
        this.onSelectEmulator = onSelectEmulator;
        this.onSelectEmulatorPackage = onSelectEmulatorPackage;
        this.onDetectInstalledEmulator = onDetectInstalledEmulator;
        this.onSelectCommand = onSelectCommand;
        this.onCustomLaunchCommandChange = onCustomLaunchCommandChange;
        this.onTabLabelChange = onTabLabelChange;
        this.onRequestAddTabDirectory = onRequestAddTabDirectory;
        this.onAddTabDirectorySelected = onAddTabDirectorySelected;
        this.onRemoveDirectory = onRemoveDirectory;
        this.onDefaultLaunchPreferenceChange = onDefaultLaunchPreferenceChange;
        this.bumpRomCategoryFocus = bumpRomCategoryFocus;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true before any field is read.
        if (this != obj) {
            if (obj instanceof HomePlatformMenuHostCallbackAssemblyDeps) {
                HomePlatformMenuHostCallbackAssemblyDeps homePlatformMenuHostCallbackAssemblyDeps = (HomePlatformMenuHostCallbackAssemblyDeps) obj;
                // The && chain stops at the first mismatch, in declaration order. Each == field
                // needs the same instance, each .equals field needs a non-null value on this side,
                // and each areEqual field also accepts two nulls.
                if (this.runtimeState == homePlatformMenuHostCallbackAssemblyDeps.runtimeState && this.dialogLayerSetup.equals(homePlatformMenuHostCallbackAssemblyDeps.dialogLayerSetup) && this.platformAppBrowserCallbacks == homePlatformMenuHostCallbackAssemblyDeps.platformAppBrowserCallbacks && this.dialogSystemCallbacks == homePlatformMenuHostCallbackAssemblyDeps.dialogSystemCallbacks && this.addEditConsoleDialogOwner == homePlatformMenuHostCallbackAssemblyDeps.addEditConsoleDialogOwner && this.taskLaunchCoordinator == homePlatformMenuHostCallbackAssemblyDeps.taskLaunchCoordinator && this.taskScraperOperations == homePlatformMenuHostCallbackAssemblyDeps.taskScraperOperations && this.scraperTaskCoordinator == homePlatformMenuHostCallbackAssemblyDeps.scraperTaskCoordinator && this.activeTaskMenuBindings.equals(homePlatformMenuHostCallbackAssemblyDeps.activeTaskMenuBindings) && this.backgroundTaskActions == homePlatformMenuHostCallbackAssemblyDeps.backgroundTaskActions && EqualityChecks.areEqual(this.consoleMetadataRefreshCoordinator, homePlatformMenuHostCallbackAssemblyDeps.consoleMetadataRefreshCoordinator) && this.backgroundTaskUpdateToken == homePlatformMenuHostCallbackAssemblyDeps.backgroundTaskUpdateToken && this.beginDialogDismiss == homePlatformMenuHostCallbackAssemblyDeps.beginDialogDismiss && EqualityChecks.areEqual(this.onShowDiscord, homePlatformMenuHostCallbackAssemblyDeps.onShowDiscord) && EqualityChecks.areEqual(this.onSetConsoleCustomLabel, homePlatformMenuHostCallbackAssemblyDeps.onSetConsoleCustomLabel) && EqualityChecks.areEqual(this.onGeneratePsVitaFiles, homePlatformMenuHostCallbackAssemblyDeps.onGeneratePsVitaFiles) && EqualityChecks.areEqual(this.onToggleRomShortcut, homePlatformMenuHostCallbackAssemblyDeps.onToggleRomShortcut) && EqualityChecks.areEqual(this.onOpenGlobalSearch, homePlatformMenuHostCallbackAssemblyDeps.onOpenGlobalSearch) && this.onApplyRomSearch.equals(homePlatformMenuHostCallbackAssemblyDeps.onApplyRomSearch) && EqualityChecks.areEqual(this.onIncreaseDensity, homePlatformMenuHostCallbackAssemblyDeps.onIncreaseDensity) && EqualityChecks.areEqual(this.onDecreaseDensity, homePlatformMenuHostCallbackAssemblyDeps.onDecreaseDensity) && EqualityChecks.areEqual(this.onChangeCategoryLayout, homePlatformMenuHostCallbackAssemblyDeps.onChangeCategoryLayout) && EqualityChecks.areEqual(this.onIncreaseCategoryGridDensity, homePlatformMenuHostCallbackAssemblyDeps.onIncreaseCategoryGridDensity) && EqualityChecks.areEqual(this.onDecreaseCategoryGridDensity, homePlatformMenuHostCallbackAssemblyDeps.onDecreaseCategoryGridDensity) && this.onSetMinimalModeEnabled.equals(homePlatformMenuHostCallbackAssemblyDeps.onSetMinimalModeEnabled) && this.isHideEmptyConsolesEnabled == homePlatformMenuHostCallbackAssemblyDeps.isHideEmptyConsolesEnabled && EqualityChecks.areEqual(this.onSetHideEmptyConsolesEnabled, homePlatformMenuHostCallbackAssemblyDeps.onSetHideEmptyConsolesEnabled) && EqualityChecks.areEqual(this.onSetPersistentNavBarOnPlatforms, homePlatformMenuHostCallbackAssemblyDeps.onSetPersistentNavBarOnPlatforms) && EqualityChecks.areEqual(this.onSetPersistentNavBarOnGames, homePlatformMenuHostCallbackAssemblyDeps.onSetPersistentNavBarOnGames) && EqualityChecks.areEqual(this.onSetPreferZoomedArtwork, homePlatformMenuHostCallbackAssemblyDeps.onSetPreferZoomedArtwork) && EqualityChecks.areEqual(this.onSetArtworkAlignment, homePlatformMenuHostCallbackAssemblyDeps.onSetArtworkAlignment) && EqualityChecks.areEqual(this.onSetTitleSectionMode, homePlatformMenuHostCallbackAssemblyDeps.onSetTitleSectionMode) && EqualityChecks.areEqual(this.onSetTrophyIconCorner, homePlatformMenuHostCallbackAssemblyDeps.onSetTrophyIconCorner) && EqualityChecks.areEqual(this.onSetTrophyIconAlpha, homePlatformMenuHostCallbackAssemblyDeps.onSetTrophyIconAlpha) && EqualityChecks.areEqual(this.onSetTabHideDiscFiles, homePlatformMenuHostCallbackAssemblyDeps.onSetTabHideDiscFiles) && EqualityChecks.areEqual(this.onSetTabPreferNativeRomIconSize, homePlatformMenuHostCallbackAssemblyDeps.onSetTabPreferNativeRomIconSize) && EqualityChecks.areEqual(this.onSetTabsPreferNativeRomIconSize, homePlatformMenuHostCallbackAssemblyDeps.onSetTabsPreferNativeRomIconSize) && EqualityChecks.areEqual(this.onSetTabRomIconAspectRatioPresetId, homePlatformMenuHostCallbackAssemblyDeps.onSetTabRomIconAspectRatioPresetId) && EqualityChecks.areEqual(this.onSetRomPreferNativeRomIconSize, homePlatformMenuHostCallbackAssemblyDeps.onSetRomPreferNativeRomIconSize) && EqualityChecks.areEqual(this.onSetRomIconAspectRatioPresetId, homePlatformMenuHostCallbackAssemblyDeps.onSetRomIconAspectRatioPresetId) && EqualityChecks.areEqual(this.onSetRomArtworkAlignment, homePlatformMenuHostCallbackAssemblyDeps.onSetRomArtworkAlignment) && EqualityChecks.areEqual(this.onSetRomTitleSectionMode, homePlatformMenuHostCallbackAssemblyDeps.onSetRomTitleSectionMode) && EqualityChecks.areEqual(this.onSetRomCustomName, homePlatformMenuHostCallbackAssemblyDeps.onSetRomCustomName) && EqualityChecks.areEqual(this.onSetRomTrophyIconCorner, homePlatformMenuHostCallbackAssemblyDeps.onSetRomTrophyIconCorner) && EqualityChecks.areEqual(this.onSetRomTrophyIconAlpha, homePlatformMenuHostCallbackAssemblyDeps.onSetRomTrophyIconAlpha) && EqualityChecks.areEqual(this.onUpdateRomLaunchPreference, homePlatformMenuHostCallbackAssemblyDeps.onUpdateRomLaunchPreference) && EqualityChecks.areEqual(this.onUpdateRomLinkedPreference, homePlatformMenuHostCallbackAssemblyDeps.onUpdateRomLinkedPreference) && EqualityChecks.areEqual(this.onUpdateRomCommandPreference, homePlatformMenuHostCallbackAssemblyDeps.onUpdateRomCommandPreference) && EqualityChecks.areEqual(this.onSetRomInCollection, homePlatformMenuHostCallbackAssemblyDeps.onSetRomInCollection) && EqualityChecks.areEqual(this.onToggleRomVisibility, homePlatformMenuHostCallbackAssemblyDeps.onToggleRomVisibility) && EqualityChecks.areEqual(this.onToggleAppVisibility, homePlatformMenuHostCallbackAssemblyDeps.onToggleAppVisibility) && this.onShowGameInfo == homePlatformMenuHostCallbackAssemblyDeps.onShowGameInfo && EqualityChecks.areEqual(this.onShowRetroAchievements, homePlatformMenuHostCallbackAssemblyDeps.onShowRetroAchievements) && this.onShowRetroAchievementsForRom == homePlatformMenuHostCallbackAssemblyDeps.onShowRetroAchievementsForRom && this.onChangeRetroAchievementsTitleForRom == homePlatformMenuHostCallbackAssemblyDeps.onChangeRetroAchievementsTitleForRom && EqualityChecks.areEqual(this.onDownloadRommRom, homePlatformMenuHostCallbackAssemblyDeps.onDownloadRommRom) && this.onDownloadAllRommRoms == homePlatformMenuHostCallbackAssemblyDeps.onDownloadAllRommRoms && EqualityChecks.areEqual(this.onDeleteRommRom, homePlatformMenuHostCallbackAssemblyDeps.onDeleteRommRom) && this.onDeleteAllRommRoms == homePlatformMenuHostCallbackAssemblyDeps.onDeleteAllRommRoms && EqualityChecks.areEqual(this.isRommRomDownloaded, homePlatformMenuHostCallbackAssemblyDeps.isRommRomDownloaded) && this.isScraperSourceConfigured == homePlatformMenuHostCallbackAssemblyDeps.isScraperSourceConfigured && this.onConfigureScraperSource.equals(homePlatformMenuHostCallbackAssemblyDeps.onConfigureScraperSource) && this.onScrapeSelectedHomeIcon.equals(homePlatformMenuHostCallbackAssemblyDeps.onScrapeSelectedHomeIcon) && EqualityChecks.areEqual(this.onManageRomQuickAccessIcon, homePlatformMenuHostCallbackAssemblyDeps.onManageRomQuickAccessIcon) && EqualityChecks.areEqual(this.onDeleteRomQuickAccessIcon, homePlatformMenuHostCallbackAssemblyDeps.onDeleteRomQuickAccessIcon) && EqualityChecks.areEqual(this.onSaveConsole, homePlatformMenuHostCallbackAssemblyDeps.onSaveConsole) && EqualityChecks.areEqual(this.onDeleteConsole, homePlatformMenuHostCallbackAssemblyDeps.onDeleteConsole) && EqualityChecks.areEqual(this.onSelectConsole, homePlatformMenuHostCallbackAssemblyDeps.onSelectConsole) && EqualityChecks.areEqual(this.onSelectEmulator, homePlatformMenuHostCallbackAssemblyDeps.onSelectEmulator) && EqualityChecks.areEqual(this.onSelectEmulatorPackage, homePlatformMenuHostCallbackAssemblyDeps.onSelectEmulatorPackage) && EqualityChecks.areEqual(this.onDetectInstalledEmulator, homePlatformMenuHostCallbackAssemblyDeps.onDetectInstalledEmulator) && EqualityChecks.areEqual(this.onSelectCommand, homePlatformMenuHostCallbackAssemblyDeps.onSelectCommand) && EqualityChecks.areEqual(this.onCustomLaunchCommandChange, homePlatformMenuHostCallbackAssemblyDeps.onCustomLaunchCommandChange) && EqualityChecks.areEqual(this.onTabLabelChange, homePlatformMenuHostCallbackAssemblyDeps.onTabLabelChange) && EqualityChecks.areEqual(this.onRequestAddTabDirectory, homePlatformMenuHostCallbackAssemblyDeps.onRequestAddTabDirectory) && EqualityChecks.areEqual(this.onAddTabDirectorySelected, homePlatformMenuHostCallbackAssemblyDeps.onAddTabDirectorySelected) && EqualityChecks.areEqual(this.onRemoveDirectory, homePlatformMenuHostCallbackAssemblyDeps.onRemoveDirectory) && EqualityChecks.areEqual(this.onDefaultLaunchPreferenceChange, homePlatformMenuHostCallbackAssemblyDeps.onDefaultLaunchPreferenceChange) && this.bumpRomCategoryFocus.equals(homePlatformMenuHostCallbackAssemblyDeps.bumpRomCategoryFocus)) {
                    return true;
                }
            }
            // Reached for null, for another class, or for any field mismatch.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running value and multiplies by 31. Example: if
        // runtimeState hashes to 2 and dialogLayerSetup to 5, result is 62 after this line and (5
        // + 62) * 31 = 2077 after the next. Int overflow simply wraps.
        int result = this.runtimeState.hashCode() * 31;
        result = (this.dialogLayerSetup.hashCode() + result) * 31;
        result = (this.platformAppBrowserCallbacks.hashCode() + result) * 31;
        result = (this.dialogSystemCallbacks.hashCode() + result) * 31;
        result = (this.addEditConsoleDialogOwner.hashCode() + result) * 31;
        result = (this.taskLaunchCoordinator.hashCode() + result) * 31;
        result = (this.taskScraperOperations.hashCode() + result) * 31;
        result = (this.scraperTaskCoordinator.hashCode() + result) * 31;
        result = (this.activeTaskMenuBindings.hashCode() + result) * 31;
        result = (this.backgroundTaskActions.hashCode() + result) * 31;
        result = (this.consoleMetadataRefreshCoordinator.hashCode() + result) * 31;
        result = StringFormat.combineLongHash(this.backgroundTaskUpdateToken, result, 31);
        result = (this.beginDialogDismiss.hashCode() + result) * 31;
        // The helper is chosen by field type: ComposeUtil.combineHash for Action,
        // CommonUtils.combineHashBetween for UnaryFunction, ComposeUtil.combineHashAfter for
        // Invokable, and ComposeUtil.combineHashOf for ComposableFunction3. Each takes the running
        // value, 31 and one field and returns the new value. Nested calls run innermost first,
        // which keeps fields in declaration order.
        result = ComposeUtil.combineHashAfter(CommonUtils.combineHashBetween(ComposeUtil.combineHashAfter(ComposeUtil.combineHash(this.onShowDiscord, result, 31), 31, this.onSetConsoleCustomLabel), this.onGeneratePsVitaFiles, 31), 31, this.onToggleRomShortcut);
        result = ComposeUtil.combineHash(this.onOpenGlobalSearch, result, 31);
        result = (this.onApplyRomSearch.hashCode() + result) * 31;
        result = ComposeUtil.combineHash(this.onIncreaseDensity, result, 31);
        result = CommonUtils.combineHashBetween(ComposeUtil.combineHash(this.onDecreaseDensity, result, 31), this.onChangeCategoryLayout, 31);
        result = ComposeUtil.combineHash(this.onIncreaseCategoryGridDensity, result, 31);
        result = ComposeUtil.combineHash(this.onDecreaseCategoryGridDensity, result, 31);
        result = (this.onSetMinimalModeEnabled.hashCode() + result) * 31;
        // Read from the inside out. The innermost term folds isHideEmptyConsolesEnabled by hand,
        // then three combineHashBetween calls add the next three setters. Each enclosing
        // combineHashAfter adds one more Invokable, ending with onUpdateRomLaunchPreference on the
        // outermost call.
        result = ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(
                ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(
                ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(
                ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(ComposeUtil.combineHashAfter(
                ComposeUtil.combineHashAfter(
                CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(
                (this.isHideEmptyConsolesEnabled.hashCode() + result) * 31, this.onSetHideEmptyConsolesEnabled, 31),
                this.onSetPersistentNavBarOnPlatforms, 31), this.onSetPersistentNavBarOnGames, 31),
                31, this.onSetPreferZoomedArtwork), 31, this.onSetArtworkAlignment), 31, this.onSetTitleSectionMode),
                31, this.onSetTrophyIconCorner), 31, this.onSetTrophyIconAlpha), 31, this.onSetTabHideDiscFiles),
                31, this.onSetTabPreferNativeRomIconSize), 31, this.onSetTabsPreferNativeRomIconSize),
                31, this.onSetTabRomIconAspectRatioPresetId), 31, this.onSetRomPreferNativeRomIconSize),
                31, this.onSetRomIconAspectRatioPresetId), 31, this.onSetRomArtworkAlignment),
                31, this.onSetRomTitleSectionMode), 31, this.onSetRomCustomName), 31, this.onSetRomTrophyIconCorner),
                31, this.onSetRomTrophyIconAlpha), 31, this.onUpdateRomLaunchPreference);
        result = ComposeUtil.combineHashOf(this.onUpdateRomLinkedPreference, result, 31);
        // Hashed through its own hashCode although equals uses areEqual. The constructor's
        // getClass check means it can't be null here.
        result = (this.onUpdateRomCommandPreference.hashCode() + result) * 31;
        result = ComposeUtil.combineHashOf(this.onSetRomInCollection, result, 31);
        // onToggleRomVisibility goes through combineHashOf first, and onToggleAppVisibility is
        // folded in after it.
        result = ComposeUtil.combineHashAfter(ComposeUtil.combineHashOf(this.onToggleRomVisibility, result, 31), 31, this.onToggleAppVisibility);
        result = (this.onShowGameInfo.hashCode() + result) * 31;
        result = ComposeUtil.combineHash(this.onShowRetroAchievements, result, 31);
        result = (this.onShowRetroAchievementsForRom.hashCode() + result) * 31;
        // This line and the next two each hash a reference-matched callback directly, then fold in
        // the following null-checked function through combineHashBetween.
        result = CommonUtils.combineHashBetween((this.onChangeRetroAchievementsTitleForRom.hashCode() + result) * 31, this.onDownloadRommRom, 31);
        result = CommonUtils.combineHashBetween((this.onDownloadAllRommRoms.hashCode() + result) * 31, this.onDeleteRommRom, 31);
        result = CommonUtils.combineHashBetween((this.onDeleteAllRommRoms.hashCode() + result) * 31, this.isRommRomDownloaded, 31);
        result = (this.isScraperSourceConfigured.hashCode() + result) * 31;
        result = (this.onConfigureScraperSource.hashCode() + result) * 31;
        // onScrapeSelectedHomeIcon is added by hand, then the two quick-access icon functions
        // follow through combineHashBetween.
        result = CommonUtils.combineHashBetween(CommonUtils.combineHashBetween((this.onScrapeSelectedHomeIcon.hashCode() + result) * 31, this.onManageRomQuickAccessIcon, 31), this.onDeleteRomQuickAccessIcon, 31);
        result = ComposeUtil.combineHash(this.onSaveConsole, result, 31);
        result = CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(ComposeUtil.combineHash(this.onDeleteConsole, result, 31), this.onSelectConsole, 31), this.onSelectEmulator, 31), this.onSelectEmulatorPackage, 31);
        // Eight fields in order from onDetectInstalledEmulator to onDefaultLaunchPreferenceChange.
        // Only onAddTabDirectorySelected, the single Invokable in this run, uses combineHashAfter.
        result = CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(ComposeUtil.combineHashAfter(CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(CommonUtils.combineHashBetween(ComposeUtil.combineHash(this.onDetectInstalledEmulator, result, 31), this.onSelectCommand, 31), this.onCustomLaunchCommandChange, 31), this.onTabLabelChange, 31), this.onRequestAddTabDirectory, 31), 31, this.onAddTabDirectorySelected), this.onRemoveDirectory, 31), this.onDefaultLaunchPreferenceChange, 31);
        // The last field is added without the trailing multiply by 31 that every other step
        // applies.
        return this.bumpRomCategoryFocus.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text starts with the class name and then lists each field as name=value in
        // declaration order. The direct StringBuilder appends print a null field as null.
        StringBuilder sb = new StringBuilder("HomePlatformMenuHostCallbackAssemblyDeps(runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", dialogLayerSetup=");
        sb.append(this.dialogLayerSetup);
        sb.append(", platformAppBrowserCallbacks=");
        sb.append(this.platformAppBrowserCallbacks);
        sb.append(", dialogSystemCallbacks=");
        sb.append(this.dialogSystemCallbacks);
        sb.append(", addEditConsoleDialogOwner=");
        sb.append(this.addEditConsoleDialogOwner);
        sb.append(", taskLaunchCoordinator=");
        sb.append(this.taskLaunchCoordinator);
        sb.append(", taskScraperOperations=");
        sb.append(this.taskScraperOperations);
        sb.append(", scraperTaskCoordinator=");
        sb.append(this.scraperTaskCoordinator);
        sb.append(", activeTaskMenuBindings=");
        sb.append(this.activeTaskMenuBindings);
        sb.append(", backgroundTaskActions=");
        sb.append(this.backgroundTaskActions);
        sb.append(", consoleMetadataRefreshCoordinator=");
        sb.append(this.consoleMetadataRefreshCoordinator);
        sb.append(", backgroundTaskUpdateToken=");
        sb.append(this.backgroundTaskUpdateToken);
        sb.append(", beginDialogDismiss=");
        sb.append(this.beginDialogDismiss);
        sb.append(", onShowDiscord=");
        sb.append(this.onShowDiscord);
        sb.append(", onSetConsoleCustomLabel=");
        sb.append(this.onSetConsoleCustomLabel);
        sb.append(", onGeneratePsVitaFiles=");
        sb.append(this.onGeneratePsVitaFiles);
        sb.append(", onToggleRomShortcut=");
        sb.append(this.onToggleRomShortcut);
        sb.append(", onOpenGlobalSearch=");
        sb.append(this.onOpenGlobalSearch);
        sb.append(", onApplyRomSearch=");
        sb.append(this.onApplyRomSearch);
        sb.append(", onIncreaseDensity=");
        sb.append(this.onIncreaseDensity);
        sb.append(", onDecreaseDensity=");
        sb.append(this.onDecreaseDensity);
        sb.append(", onChangeCategoryLayout=");
        sb.append(this.onChangeCategoryLayout);
        // This helper takes the two values first, then their labels, then the builder.
        // appendLabeledPair and appendLabeledValues instead take the builder first and alternate
        // label and value, so keep to each helper's order when editing.
        ComposeUtil.appendValuesLabeled(this.onIncreaseCategoryGridDensity, this.onDecreaseCategoryGridDensity, ", onIncreaseCategoryGridDensity=", ", onDecreaseCategoryGridDensity=", sb);
        sb.append(", onSetMinimalModeEnabled=");
        sb.append(this.onSetMinimalModeEnabled);
        sb.append(", isHideEmptyConsolesEnabled=");
        sb.append(this.isHideEmptyConsolesEnabled);
        ComposeUtil.appendLabeledPair(sb, ", onSetHideEmptyConsolesEnabled=", this.onSetHideEmptyConsolesEnabled, ", onSetPersistentNavBarOnPlatforms=", this.onSetPersistentNavBarOnPlatforms);
        sb.append(", onSetPersistentNavBarOnGames=");
        sb.append(this.onSetPersistentNavBarOnGames);
        sb.append(", onSetPreferZoomedArtwork=");
        sb.append(this.onSetPreferZoomedArtwork);
        // These eight builder-first calls cover the Invokable setters from onSetArtworkAlignment
        // to onUpdateRomLaunchPreference, two at a time.
        LabelAppender.appendLabeledValues(sb, ", onSetArtworkAlignment=", this.onSetArtworkAlignment, ", onSetTitleSectionMode=", this.onSetTitleSectionMode);
        LabelAppender.appendLabeledValues(sb, ", onSetTrophyIconCorner=", this.onSetTrophyIconCorner, ", onSetTrophyIconAlpha=", this.onSetTrophyIconAlpha);
        LabelAppender.appendLabeledValues(sb, ", onSetTabHideDiscFiles=", this.onSetTabHideDiscFiles, ", onSetTabPreferNativeRomIconSize=", this.onSetTabPreferNativeRomIconSize);
        LabelAppender.appendLabeledValues(sb, ", onSetTabsPreferNativeRomIconSize=", this.onSetTabsPreferNativeRomIconSize, ", onSetTabRomIconAspectRatioPresetId=", this.onSetTabRomIconAspectRatioPresetId);
        LabelAppender.appendLabeledValues(sb, ", onSetRomPreferNativeRomIconSize=", this.onSetRomPreferNativeRomIconSize, ", onSetRomIconAspectRatioPresetId=", this.onSetRomIconAspectRatioPresetId);
        LabelAppender.appendLabeledValues(sb, ", onSetRomArtworkAlignment=", this.onSetRomArtworkAlignment, ", onSetRomTitleSectionMode=", this.onSetRomTitleSectionMode);
        LabelAppender.appendLabeledValues(sb, ", onSetRomCustomName=", this.onSetRomCustomName, ", onSetRomTrophyIconCorner=", this.onSetRomTrophyIconCorner);
        LabelAppender.appendLabeledValues(sb, ", onSetRomTrophyIconAlpha=", this.onSetRomTrophyIconAlpha, ", onUpdateRomLaunchPreference=", this.onUpdateRomLaunchPreference);
        sb.append(", onUpdateRomLinkedPreference=");
        sb.append(this.onUpdateRomLinkedPreference);
        sb.append(", onUpdateRomCommandPreference=");
        sb.append(this.onUpdateRomCommandPreference);
        sb.append(", onSetRomInCollection=");
        sb.append(this.onSetRomInCollection);
        sb.append(", onToggleRomVisibility=");
        sb.append(this.onToggleRomVisibility);
        sb.append(", onToggleAppVisibility=");
        sb.append(this.onToggleAppVisibility);
        sb.append(", onShowGameInfo=");
        sb.append(this.onShowGameInfo);
        sb.append(", onShowRetroAchievements=");
        sb.append(this.onShowRetroAchievements);
        sb.append(", onShowRetroAchievementsForRom=");
        sb.append(this.onShowRetroAchievementsForRom);
        sb.append(", onChangeRetroAchievementsTitleForRom=");
        sb.append(this.onChangeRetroAchievementsTitleForRom);
        sb.append(", onDownloadRommRom=");
        sb.append(this.onDownloadRommRom);
        sb.append(", onDownloadAllRommRoms=");
        sb.append(this.onDownloadAllRommRoms);
        sb.append(", onDeleteRommRom=");
        sb.append(this.onDeleteRommRom);
        sb.append(", onDeleteAllRommRoms=");
        sb.append(this.onDeleteAllRommRoms);
        sb.append(", isRommRomDownloaded=");
        sb.append(this.isRommRomDownloaded);
        sb.append(", isScraperSourceConfigured=");
        sb.append(this.isScraperSourceConfigured);
        sb.append(", onConfigureScraperSource=");
        sb.append(this.onConfigureScraperSource);
        sb.append(", onScrapeSelectedHomeIcon=");
        sb.append(this.onScrapeSelectedHomeIcon);
        sb.append(", onManageRomQuickAccessIcon=");
        sb.append(this.onManageRomQuickAccessIcon);
        sb.append(", onDeleteRomQuickAccessIcon=");
        sb.append(this.onDeleteRomQuickAccessIcon);
        sb.append(", onSaveConsole=");
        sb.append(this.onSaveConsole);
        sb.append(", onDeleteConsole=");
        sb.append(this.onDeleteConsole);
        sb.append(", onSelectConsole=");
        sb.append(this.onSelectConsole);
        ComposeUtil.appendLabeledPair(sb, ", onSelectEmulator=", this.onSelectEmulator, ", onSelectEmulatorPackage=", this.onSelectEmulatorPackage);
        sb.append(", onDetectInstalledEmulator=");
        sb.append(this.onDetectInstalledEmulator);
        sb.append(", onSelectCommand=");
        sb.append(this.onSelectCommand);
        ComposeUtil.appendLabeledPair(sb, ", onCustomLaunchCommandChange=", this.onCustomLaunchCommandChange, ", onTabLabelChange=", this.onTabLabelChange);
        sb.append(", onRequestAddTabDirectory=");
        sb.append(this.onRequestAddTabDirectory);
        sb.append(", onAddTabDirectorySelected=");
        sb.append(this.onAddTabDirectorySelected);
        ComposeUtil.appendLabeledPair(sb, ", onRemoveDirectory=", this.onRemoveDirectory, ", onDefaultLaunchPreferenceChange=", this.onDefaultLaunchPreferenceChange);
        // Appends the last label, value and closing parenthesis, then returns the finished text.
        return sb.append(", bumpRomCategoryFocus=").append(this.bumpRomCategoryFocus).append(")").toString();
    }
}
