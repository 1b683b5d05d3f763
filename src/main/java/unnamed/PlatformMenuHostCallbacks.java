/*
 * Bundles the functions a menu host is given into one object whose references are fixed when it is
 * built, and gives that object equality, a hash and a readable string based on every stored field.
 * The constructor copies most fields straight from its arguments and builds seven of them itself
 * from fixed integer arguments, so callers never supply those seven. No method here calls any
 * stored function: other code reads the public fields and invokes them. equals, hashCode and
 * toString all walk the fields in declaration order and treat the long token as a plain number.
 * Every reference field must be non-null for equals and hashCode to finish.
 */
package unnamed;

/**
 * Being final means no subclass can exist, so the instanceof test in equals is enough to keep
 * equality symmetric. Each field is public and final: readers use the fields directly, and a
 * changed set of functions needs a new instance rather than an update.
 */
public final class PlatformMenuHostCallbacks {
   /**
    * Editing, saving and deleting a console are held as separate fields of mixed declared types.
    * onAddConsole arrives as a ManualSearchDismissCallback and is stored under Action. The
    * language allows this only if the parameter type is assignable to Action, and readers see only
    * what Action declares.
    */
   public final Action onAddConsole;
   /**
    * onEditConsole is stored as a Function1 although the constructor takes it as a
    * SubmenuPathCallback. Equality and hashing for this field use whatever equals and hashCode the
    * passed object has, not a comparison of what it does.
    */
   public final Function1 onEditConsole;
   /**
    * onSetConsoleCustomLabel is passed through unchanged as an Invokable. Like every other
    * reference field, a null here is accepted by the constructor but makes equals and hashCode
    * throw a NullPointerException once they reach this field.
    */
   public final Invokable onSetConsoleCustomLabel;
   public final Function1 onGeneratePsVitaFiles;
   public final Action onSaveConsole;
   public final Action onDeleteConsole;
   /**
    * onToggleRomShortcut is another pass-through Invokable. The class holds only the reference and
    * never calls it.
    */
   public final Invokable onToggleRomShortcut;
   /**
    * Selecting a console, an emulator, an emulator package or a command, and editing the custom
    * launch command or tab label, are all stored as Function1 fields copied straight from the
    * matching constructor arguments.
    */
   public final Function1 onSelectConsole;
   public final Function1 onSelectEmulator;
   public final Function1 onSelectEmulatorPackage;
   /**
    * onDetectInstalledEmulator is the only Action among the selection fields, while its neighbours
    * are Function1. Changing one of these declared types changes the constructor signature and
    * every caller.
    */
   public final Action onDetectInstalledEmulator;
   public final Function1 onSelectCommand;
   public final Function1 onCustomLaunchCommandChange;
   public final Function1 onTabLabelChange;
   /**
    * onAddDirectory comes in as a NavBarStateCallback and onRemoveDirectory as a Function1, so the
    * add and remove pair for directories do not share a parameter type, though both fields are
    * Function1.
    */
   public final Function1 onAddDirectory;
   public final Function1 onRemoveDirectory;
   public final Function1 onDefaultLaunchPreferenceChange;
   /**
    * onConsoleSortModeChange has no constructor parameter. The constructor assigns it an
    * IntCallback built with the fixed argument 22, so every instance gets its own object and a
    * caller cannot choose this behaviour.
    */
   public final Function1 onConsoleSortModeChange;
   /**
    * onConsoleSearchQueryChange is likewise built in the constructor, as IntCallback with argument
    * 23. Whether two separately built instances compare equal therefore depends on how IntCallback
    * defines equals.
    */
   public final Function1 onConsoleSearchQueryChange;
   /**
    * The search fields mix types. onSearch is passed as a Factory3 and onClearSearch as a
    * StateSupplier2, yet both are stored as Action. onApplyRomSearch comes in as a
    * SubmenuPathCallback and is stored as a Function1.
    */
   public final Action onSearch;
   public final Action onOpenGlobalSearch;
   public final Action onClearSearch;
   public final Function1 onApplyRomSearch;
   /**
    * Increasing and decreasing density are two separate Action fields rather than one function
    * taking a direction. Callers pick the field that matches the step they want.
    */
   public final Action onIncreaseDensity;
   public final Action onDecreaseDensity;
   /**
    * onChangeLayout takes a BackgroundTaskDetailsBuilder argument but is stored as an Invokable.
    * onChangeCategoryLayout is a plain Function1, so the two layout changes have different
    * declared shapes.
    */
   public final Invokable onChangeLayout;
   public final Function1 onChangeCategoryLayout;
   /**
    * onToggleEditMode is passed as a ManualSearchDismissCallback, the same parameter type used for
    * onAddConsole, onDismiss and several other Action fields.
    */
   public final Action onToggleEditMode;
   /**
    * The category grid density pair comes from StateSupplier2 arguments and is stored as Action,
    * matching the shape of the density pair at the top.
    */
   public final Action onIncreaseCategoryGridDensity;
   public final Action onDecreaseCategoryGridDensity;
   /**
    * Category grid rows and columns arrive as SubmenuPathCallback, while list rows and icon size
    * level arrive as BackgroundTaskPredicate. All four are stored as Function1.
    */
   public final Function1 onSetCategoryGridRows;
   public final Function1 onSetCategoryGridColumns;
   public final Function1 onSetCategoryListRows;
   public final Function1 onSetCategoryXmbIconSizeLevel;
   /**
    * The horizontal grid settings come in pairs, an enabled flag and an override flag, once for
    * categories and once in general. The enabled setters are Invokable, taken from
    * BrowserStateHandler arguments. The override setters are Function1, taken from
    * BackgroundTaskPredicate arguments.
    */
   public final Invokable onSetCategoryHorizontalGridEnabled;
   public final Function1 onSetCategoryHorizontalGridOverrideEnabled;
   public final Invokable onSetHorizontalGridEnabled;
   public final Function1 onSetHorizontalGridOverrideEnabled;
   /**
    * ROM browser layout setters for rows, columns, compact rows, icon size levels and vertical
    * neighbours are Function1 fields, each taken from a BackgroundTaskPredicate argument.
    */
   public final Function1 onSetRomBrowserGridRows;
   public final Function1 onSetRomBrowserGridColumns;
   /**
    * The per-tab row and column setters are Invokable, taken from BrowserStateHandler arguments,
    * unlike the Function1 versions without a tab just above. Readers must use the field that
    * matches the scope they mean.
    */
   public final Invokable onSetRomBrowserGridRowsForTab;
   public final Invokable onSetRomBrowserGridColumnsForTab;
   public final Function1 onSetRomBrowserCompactRows;
   public final Function1 onSetRomBrowserHorizontalIconSizeLevel;
   public final Function1 onSetRomBrowserVerticalNeighbors;
   public final Function1 onSetRomBrowserXmbIconSizeLevel;
   /**
    * isMinimalModeEnabled holds an Action, not a boolean, so the current setting is not captured
    * in this object. Equality compares the Action object, not the setting, so it does not change
    * when the setting does. Its setter comes in as a BooleanCallback and is stored as Function1.
    */
   public final Action isMinimalModeEnabled;
   public final Function1 onSetMinimalModeEnabled;
   /**
    * isHideEmptyConsolesEnabled is the one reader here taken as a DismissCallback. The other
    * readers in this group come from StateSupplier2 arguments. All are stored as Action.
    */
   public final Action isHideEmptyConsolesEnabled;
   public final Function1 onSetHideEmptyConsolesEnabled;
   /**
    * Each persistent nav bar setting is a reader and setter pair. The readers come from
    * StateSupplier2 and the setters from NavBarStateCallback, the same type used for
    * onAddDirectory.
    */
   public final Action isPersistentNavBarOnPlatforms;
   public final Function1 onSetPersistentNavBarOnPlatforms;
   public final Action isPersistentNavBarOnGames;
   public final Function1 onSetPersistentNavBarOnGames;
   /**
    * Border style is also a reader and setter pair, for categories and for the ROM browser. Each
    * reader is an Action from a StateSupplier2, and each setter a Function1 from a
    * BackgroundTaskPredicate.
    */
   public final Action categoryIconBorderStyle;
   public final Function1 onSetCategoryIconBorderStyle;
   public final Action romBrowserIconBorderStyle;
   public final Function1 onSetRomBrowserIconBorderStyle;
   /**
    * Artwork, title section and trophy icon settings that have no tab or ROM in their names are
    * Invokable fields passed through unchanged.
    */
   public final Invokable onSetPreferZoomedArtwork;
   public final Invokable onSetArtworkAlignment;
   public final Invokable onSetTitleSectionMode;
   public final Invokable onSetTrophyIconCorner;
   public final Invokable onSetTrophyIconAlpha;
   /**
    * onShowTrophyAlphaEditor is built by the constructor as IntCallback with argument 24, so it
    * sits beside the caller-supplied trophy alpha setter but cannot be swapped by the caller.
    */
   public final Function1 onShowTrophyAlphaEditor;
   /**
    * The tab-scoped settings are all Invokable. onSetTabPreferNativeRomIconSize and
    * onSetTabsPreferNativeRomIconSize are distinct fields with separate arguments, so a caller
    * must fill both.
    */
   public final Invokable onSetTabHideDiscFiles;
   public final Invokable onSetTabPreferNativeRomIconSize;
   public final Invokable onSetTabsPreferNativeRomIconSize;
   public final Invokable onSetTabRomIconAspectRatioPresetId;
   /**
    * The ROM-scoped settings mirror the tab and general ones: native icon size, aspect ratio
    * preset, artwork alignment, title mode, custom name and trophy corner and alpha, each an
    * Invokable passed through.
    */
   public final Invokable onSetRomPreferNativeRomIconSize;
   public final Invokable onSetRomIconAspectRatioPresetId;
   public final Invokable onSetRomArtworkAlignment;
   public final Invokable onSetRomTitleSectionMode;
   public final Invokable onSetRomCustomName;
   public final Invokable onSetRomTrophyIconCorner;
   public final Invokable onSetRomTrophyIconAlpha;
   /**
    * The ROM preference updates mix three declared types: Invokable for launch preference,
    * ComposableFunction3 for linked preference and ItemRenderer2 for command preference.
    * Collection membership and visibility toggles are also ComposableFunction3.
    */
   public final Invokable onUpdateRomLaunchPreference;
   public final ComposableFunction3 onUpdateRomLinkedPreference;
   public final ItemRenderer2 onUpdateRomCommandPreference;
   public final ComposableFunction3 onSetRomInCollection;
   public final ComposableFunction3 onToggleRomVisibility;
   /**
    * onToggleAppVisibility is an Invokable, unlike the ROM visibility toggle above it, which is a
    * ComposableFunction3.
    */
   public final Invokable onToggleAppVisibility;
   /**
    * onShowGameInfo comes in as an ItemCallback and is stored as an Invokable. The achievement
    * fields that follow are an Action for the general view and Function1 fields, taken from
    * ValueCallback arguments, for the per-ROM ones.
    */
   public final Invokable onShowGameInfo;
   public final Action onShowRetroAchievements;
   public final Function1 onShowRetroAchievementsForRom;
   public final Function1 onChangeRetroAchievementsTitleForRom;
   /**
    * The download and delete fields come as single-item and all-item pairs: the single versions
    * are Function1, and the "All" versions come from ItemCallback arguments and are stored as
    * Invokable. isRommRomDownloaded is a Function1 the host can use to check one item's state.
    */
   public final Function1 onDownloadRommRom;
   public final Invokable onDownloadAllRommRoms;
   public final Function1 onDeleteRommRom;
   public final Invokable onDeleteAllRommRoms;
   public final Function1 isRommRomDownloaded;
   /**
    * Console and folder media management and reset are Invokable fields. onManageConsoleMedia
    * comes from a BrowserStateHandler and the other three from BackgroundTaskDetailsBuilder
    * arguments.
    */
   public final Invokable onManageConsoleMedia;
   public final Invokable onResetConsoleMedia;
   public final Invokable onManageFolderMedia;
   public final Invokable onResetFolderMedia;
   /**
    * The reset-all and delete console media fields are Function1, taken from
    * BackgroundTaskPredicate arguments, unlike the Invokable manage and reset fields just above.
    */
   public final Function1 onResetAllConsoleMedia;
   public final Function1 onDeleteConsoleMedia;
   /**
    * The ROM media fields come in plain and "AtIndex" forms. The plain forms are Invokable, from
    * BackgroundTaskDetailsBuilder. The indexed forms are ComposableFunction3, from
    * HomeIconApplier, the same parameter type used by several scrape fields.
    */
   public final Invokable onManageRomMedia;
   public final ComposableFunction3 onManageRomMediaAtIndex;
   public final Invokable onDeleteConsoleRomsMedia;
   public final Invokable onDeleteRomMedia;
   public final ComposableFunction3 onDeleteRomMediaAtIndex;
   /**
    * Soundbite set and delete are Function1 fields from BackgroundTaskPredicate arguments. The
    * quick access icon manage and delete pair are Function1 fields passed through unchanged.
    */
   public final Function1 onSetRomSoundbite;
   public final Function1 onDeleteRomSoundbite;
   public final Function1 onManageRomQuickAccessIcon;
   public final Function1 onDeleteRomQuickAccessIcon;
   /**
    * Hash generation and the two data refreshes exist once in Invokable form, from
    * BackgroundTaskDetailsBuilder, and once in "AllConsoles" form as Function1, from
    * BackgroundTaskPredicate.
    */
   public final Invokable onGenerateHashes;
   public final Invokable onRefreshRetroData;
   public final Invokable onRefreshRommRetroData;
   public final Function1 onGenerateHashesAllConsoles;
   public final Function1 onRefreshRetroDataAllConsoles;
   public final Function1 onRefreshRommRetroDataAllConsoles;
   /**
    * The scrape fields use the widest spread of types. Single console and ROM scrapes are
    * ItemRenderer2, from ScrapeItemCallback. Console with mode is ConsoleModeCallback, from
    * ScrapeModeCallback. Media and custom scrapes are ComposableFunction3, from HomeIconApplier.
    */
   public final ItemRenderer2 onScrapeConsole;
   public final ConsoleModeCallback onScrapeConsoleWithMode;
   public final ComposableFunction3 onScrapeConsoleMedia;
   public final ComposableFunction3 onScrapeFolderMedia;
   public final ItemRenderer2 onScrapeRom;
   /**
    * onScrapeRomWithMode and onScrapeAllConsolesWithMode share the field type ModeCallback but
    * come from different parameter types, RomModeCallback and ScrapeAllModeCallback.
    * onScrapeRomWithQueryMode is an ActionCallback taken from a ScraperQueryLambda.
    */
   public final ModeCallback onScrapeRomWithMode;
   public final ActionCallback onScrapeRomWithQueryMode;
   public final Invokable onScrapeSelectedHomeIcon;
   public final ComposableFunction3 onScrapeRomCustom;
   public final ComposableFunction3 onScrapeAllConsoles;
   public final ModeCallback onScrapeAllConsolesWithMode;
   /**
    * isScraperSourceConfigured is a Function1 taken from a SourceConfiguredCallback, and
    * onConfigureScraperSource a Function1 taken from a SubmenuPathCallback. The scraper selection
    * menu is Invokable, while the progress menu and the pin setter are Function1.
    */
   public final Function1 isScraperSourceConfigured;
   public final Function1 onConfigureScraperSource;
   public final Invokable onShowScraperSelectionMenu;
   public final Function1 onShowScraperProgressMenu;
   public final Function1 setScraperContextMenuPinned;
   /**
    * backgroundTaskUpdateToken is the only primitive field. It is compared by value in equals and
    * mixed in with Long.hashCode. Two instances that share every function still compare unequal
    * when their tokens differ, so a new token alone is enough to produce an unequal instance.
    */
   public final long backgroundTaskUpdateToken;
   /**
    * The background task fields split into a detail item builder (Invokable, from
    * BackgroundTaskDetailsBuilder), two checks and two actions for continue and cancel (all
    * Function1 from SubmenuPathCallback), and an Action for the unavailable case.
    */
   public final Invokable buildBackgroundTaskDetailItems;
   public final Function1 canContinueBackgroundTask;
   public final Function1 canCancelBackgroundTask;
   public final Function1 onContinueBackgroundTask;
   public final Function1 onCancelBackgroundTask;
   public final Action onShowBackgroundTaskUnavailable;
   /**
    * onRefreshConsoleMetadata is a Function1 taken from a SubmenuPathCallback, the same parameter
    * type used by the background task checks above it.
    */
   public final Function1 onRefreshConsoleMetadata;
   /**
    * onShowCategoryMenu and onShowRomBrowserMenu have no constructor parameters. They are built as
    * DispatchFunction2 with fixed arguments 13 and 14 and stored as Invokable.
    */
   public final Invokable onShowCategoryMenu;
   public final Invokable onShowRomBrowserMenu;
   /**
    * onShowAddDialog is built as Factory3 with argument 23 and stored as Action. onShowEditDialog
    * is built as IntCallback with argument 21 and stored as Function1. Factory3 and IntCallback
    * are different types, so sharing the argument 23 with the search query field does not make
    * those objects interchangeable.
    */
   public final Action onShowAddDialog;
   public final Function1 onShowEditDialog;
   /**
    * onDismiss comes from a ManualSearchDismissCallback and onDismissStart from an
    * ActionDispatcher3, but both are stored as Action.
    */
   public final Action onDismiss;
   public final Action onDismissStart;
   /**
    * The settings screen fields near the end are Action fields. onShowIisuSettings and
    * onShowThorSettings come from ManualSearchDismissCallback arguments, while the field between
    * them is taken as a plain Action.
    */
   public final Action onShowIisuSettings;
   public final Action onShowDiscord;
   public final Action onShowThorSettings;
   /**
    * onFocusRecovery keeps its ManualSearchDismissCallback type as a field, while every other
    * argument of that type is stored as Action. It is also the last field checked in equals and
    * the last one mixed into the hash.
    */
   public final ManualSearchDismissCallback onFocusRecovery;

   /**
    * Each argument is assigned to the field of the same name, and the language requires each
    * argument type to be assignable to its field type. Seven fields have no argument and get
    * objects built here instead. The constructor checks no argument for null, so a null is stored
    * as-is and only fails later, in equals or hashCode.
    */
   public PlatformMenuHostCallbacks(ManualSearchDismissCallback onAddConsole, SubmenuPathCallback onEditConsole, Invokable onSetConsoleCustomLabel, Function1 onGeneratePsVitaFiles, Action onSaveConsole, Action onDeleteConsole, Invokable onToggleRomShortcut, Function1 onSelectConsole, Function1 onSelectEmulator, Function1 onSelectEmulatorPackage, Action onDetectInstalledEmulator, Function1 onSelectCommand, Function1 onCustomLaunchCommandChange, Function1 onTabLabelChange, NavBarStateCallback onAddDirectory, Function1 onRemoveDirectory, Function1 onDefaultLaunchPreferenceChange, Factory3 onSearch, Action onOpenGlobalSearch, StateSupplier2 onClearSearch, SubmenuPathCallback onApplyRomSearch, Action onIncreaseDensity, Action onDecreaseDensity, BackgroundTaskDetailsBuilder onChangeLayout, Function1 onChangeCategoryLayout, ManualSearchDismissCallback onToggleEditMode, StateSupplier2 onIncreaseCategoryGridDensity, StateSupplier2 onDecreaseCategoryGridDensity, SubmenuPathCallback onSetCategoryGridRows, SubmenuPathCallback onSetCategoryGridColumns, BackgroundTaskPredicate onSetCategoryListRows, BackgroundTaskPredicate onSetCategoryXmbIconSizeLevel, BrowserStateHandler onSetCategoryHorizontalGridEnabled, BackgroundTaskPredicate onSetCategoryHorizontalGridOverrideEnabled, BrowserStateHandler onSetHorizontalGridEnabled, BackgroundTaskPredicate onSetHorizontalGridOverrideEnabled, BackgroundTaskPredicate onSetRomBrowserGridRows, BackgroundTaskPredicate onSetRomBrowserGridColumns, BrowserStateHandler onSetRomBrowserGridRowsForTab, BrowserStateHandler onSetRomBrowserGridColumnsForTab, BackgroundTaskPredicate onSetRomBrowserCompactRows, BackgroundTaskPredicate onSetRomBrowserHorizontalIconSizeLevel, BackgroundTaskPredicate onSetRomBrowserVerticalNeighbors, BackgroundTaskPredicate onSetRomBrowserXmbIconSizeLevel, StateSupplier2 isMinimalModeEnabled, BooleanCallback onSetMinimalModeEnabled, DismissCallback isHideEmptyConsolesEnabled, Function1 onSetHideEmptyConsolesEnabled, StateSupplier2 isPersistentNavBarOnPlatforms, NavBarStateCallback onSetPersistentNavBarOnPlatforms, StateSupplier2 isPersistentNavBarOnGames, NavBarStateCallback onSetPersistentNavBarOnGames, StateSupplier2 categoryIconBorderStyle, BackgroundTaskPredicate onSetCategoryIconBorderStyle, StateSupplier2 romBrowserIconBorderStyle, BackgroundTaskPredicate onSetRomBrowserIconBorderStyle, Invokable onSetPreferZoomedArtwork, Invokable onSetArtworkAlignment, Invokable onSetTitleSectionMode, Invokable onSetTrophyIconCorner, Invokable onSetTrophyIconAlpha, Invokable onSetTabHideDiscFiles, Invokable onSetTabPreferNativeRomIconSize, Invokable onSetTabsPreferNativeRomIconSize, Invokable onSetTabRomIconAspectRatioPresetId, Invokable onSetRomPreferNativeRomIconSize, Invokable onSetRomIconAspectRatioPresetId, Invokable onSetRomArtworkAlignment, Invokable onSetRomTitleSectionMode, Invokable onSetRomCustomName, Invokable onSetRomTrophyIconCorner, Invokable onSetRomTrophyIconAlpha, Invokable onUpdateRomLaunchPreference, ComposableFunction3 onUpdateRomLinkedPreference, ItemRenderer2 onUpdateRomCommandPreference, ComposableFunction3 onSetRomInCollection, ComposableFunction3 onToggleRomVisibility, Invokable onToggleAppVisibility, ItemCallback onShowGameInfo, Action onShowRetroAchievements, ValueCallback onShowRetroAchievementsForRom, ValueCallback onChangeRetroAchievementsTitleForRom, Function1 onDownloadRommRom, ItemCallback onDownloadAllRommRoms, Function1 onDeleteRommRom, ItemCallback onDeleteAllRommRoms, Function1 isRommRomDownloaded, BrowserStateHandler onManageConsoleMedia, BackgroundTaskDetailsBuilder onResetConsoleMedia, BackgroundTaskDetailsBuilder onManageFolderMedia, BackgroundTaskDetailsBuilder onResetFolderMedia, BackgroundTaskPredicate onResetAllConsoleMedia, BackgroundTaskPredicate onDeleteConsoleMedia, BackgroundTaskDetailsBuilder onManageRomMedia, HomeIconApplier onManageRomMediaAtIndex, BackgroundTaskDetailsBuilder onDeleteConsoleRomsMedia, BackgroundTaskDetailsBuilder onDeleteRomMedia, HomeIconApplier onDeleteRomMediaAtIndex, BackgroundTaskPredicate onSetRomSoundbite, BackgroundTaskPredicate onDeleteRomSoundbite, Function1 onManageRomQuickAccessIcon, Function1 onDeleteRomQuickAccessIcon, BackgroundTaskDetailsBuilder onGenerateHashes, BackgroundTaskDetailsBuilder onRefreshRetroData, BackgroundTaskDetailsBuilder onRefreshRommRetroData, BackgroundTaskPredicate onGenerateHashesAllConsoles, BackgroundTaskPredicate onRefreshRetroDataAllConsoles, BackgroundTaskPredicate onRefreshRommRetroDataAllConsoles, ScrapeItemCallback onScrapeConsole, ScrapeModeCallback onScrapeConsoleWithMode, HomeIconApplier onScrapeConsoleMedia, HomeIconApplier onScrapeFolderMedia, ScrapeItemCallback onScrapeRom, RomModeCallback onScrapeRomWithMode, ScraperQueryLambda onScrapeRomWithQueryMode, BackgroundTaskDetailsBuilder onScrapeSelectedHomeIcon, HomeIconApplier onScrapeRomCustom, HomeIconApplier onScrapeAllConsoles, ScrapeAllModeCallback onScrapeAllConsolesWithMode, SourceConfiguredCallback isScraperSourceConfigured, SubmenuPathCallback onConfigureScraperSource, BackgroundTaskDetailsBuilder onShowScraperSelectionMenu, BackgroundTaskPredicate onShowScraperProgressMenu, BackgroundTaskPredicate setScraperContextMenuPinned, long backgroundTaskUpdateToken, BackgroundTaskDetailsBuilder buildBackgroundTaskDetailItems, SubmenuPathCallback canContinueBackgroundTask, SubmenuPathCallback canCancelBackgroundTask, SubmenuPathCallback onContinueBackgroundTask, SubmenuPathCallback onCancelBackgroundTask, ManualSearchDismissCallback onShowBackgroundTaskUnavailable, SubmenuPathCallback onRefreshConsoleMetadata, ManualSearchDismissCallback onDismiss, ActionDispatcher3 onDismissStart, ManualSearchDismissCallback onShowIisuSettings, Action onShowDiscord, ManualSearchDismissCallback onShowThorSettings, ManualSearchDismissCallback onFocusRecovery) {
      // The direct superclass is Object, so this call does no setup that the field assignments
      // depend on.
      super();
      // The seven built objects are created before any field is assigned. None of them reads this
      // object, so they could be built in any order. Each instance gets fresh objects, never
      // shared with another instance through these fields.
      IntCallback sortModeCallback = new IntCallback(22);
      IntCallback searchQueryCallback = new IntCallback(23);
      IntCallback trophyAlphaEditorCallback = new IntCallback(24);
      DispatchFunction2 categoryMenuCallback = new DispatchFunction2(13);
      DispatchFunction2 romBrowserMenuCallback = new DispatchFunction2(14);
      Factory3 addDialogCallback = new Factory3(23);
      IntCallback editDialogCallback = new IntCallback(21);
      // From here each field is set once from its argument or from one of the built objects. A
      // final field must be assigned exactly once before the constructor ends, so dropping or
      // repeating any line here is a compile error.
      this.onAddConsole = onAddConsole;
      this.onEditConsole = onEditConsole;
      this.onSetConsoleCustomLabel = onSetConsoleCustomLabel;
      this.onGeneratePsVitaFiles = onGeneratePsVitaFiles;
      this.onSaveConsole = onSaveConsole;
      this.onDeleteConsole = onDeleteConsole;
      this.onToggleRomShortcut = onToggleRomShortcut;
      this.onSelectConsole = onSelectConsole;
      this.onSelectEmulator = onSelectEmulator;
      this.onSelectEmulatorPackage = onSelectEmulatorPackage;
      this.onDetectInstalledEmulator = onDetectInstalledEmulator;
      this.onSelectCommand = onSelectCommand;
      this.onCustomLaunchCommandChange = onCustomLaunchCommandChange;
      this.onTabLabelChange = onTabLabelChange;
      this.onAddDirectory = onAddDirectory;
      this.onRemoveDirectory = onRemoveDirectory;
      this.onDefaultLaunchPreferenceChange = onDefaultLaunchPreferenceChange;
      // Two of the built objects fill the sort mode and search query fields, which sit between
      // caller-supplied fields in declaration order.
      this.onConsoleSortModeChange = sortModeCallback;
      this.onConsoleSearchQueryChange = searchQueryCallback;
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
      this.categoryIconBorderStyle = categoryIconBorderStyle;
      this.onSetCategoryIconBorderStyle = onSetCategoryIconBorderStyle;
      this.romBrowserIconBorderStyle = romBrowserIconBorderStyle;
      this.onSetRomBrowserIconBorderStyle = onSetRomBrowserIconBorderStyle;
      this.onSetPreferZoomedArtwork = onSetPreferZoomedArtwork;
      this.onSetArtworkAlignment = onSetArtworkAlignment;
      this.onSetTitleSectionMode = onSetTitleSectionMode;
      this.onSetTrophyIconCorner = onSetTrophyIconCorner;
      this.onSetTrophyIconAlpha = onSetTrophyIconAlpha;
      // The built trophy alpha editor object is assigned among caller-supplied trophy settings.
      // Moving it into the argument list would change every call site, because the constructor
      // signature follows these fields.
      this.onShowTrophyAlphaEditor = trophyAlphaEditorCallback;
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
      // The token is copied by value, so a later change to the caller's variable cannot affect
      // this instance.
      this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
      this.buildBackgroundTaskDetailItems = buildBackgroundTaskDetailItems;
      this.canContinueBackgroundTask = canContinueBackgroundTask;
      this.canCancelBackgroundTask = canCancelBackgroundTask;
      this.onContinueBackgroundTask = onContinueBackgroundTask;
      this.onCancelBackgroundTask = onCancelBackgroundTask;
      this.onShowBackgroundTaskUnavailable = onShowBackgroundTaskUnavailable;
      this.onRefreshConsoleMetadata = onRefreshConsoleMetadata;
      // The last four built objects fill the menu and dialog fields. After this point every field
      // has been assigned, and the remaining lines copy the dismiss, settings and focus arguments.
      this.onShowCategoryMenu = categoryMenuCallback;
      this.onShowRomBrowserMenu = romBrowserMenuCallback;
      this.onShowAddDialog = addDialogCallback;
      this.onShowEditDialog = editDialogCallback;
      this.onDismiss = onDismiss;
      this.onDismissStart = onDismissStart;
      this.onShowIisuSettings = onShowIisuSettings;
      this.onShowDiscord = onShowDiscord;
      this.onShowThorSettings = onShowThorSettings;
      // onFocusRecovery is assigned last. The constructor does nothing after the assignments, so
      // an instance is complete as soon as it returns.
      this.onFocusRecovery = onFocusRecovery;
   }

   /**
    * Two instances are equal only when every field matches. Each reference field is compared with
    * its own equals and the token with !=.
    */
   @Override
   public boolean equals(Object other) {
      // The identity check returns at once when an instance is compared with itself, so none of
      // the field comparisons runs.
      if(this == other) {
         return true;
      } else if(!(other instanceof PlatformMenuHostCallbacks)) {
         return false;
      } else {
         // The cast cannot fail because the instanceof test above has already passed.
         PlatformMenuHostCallbacks that = (PlatformMenuHostCallbacks)other;
         // Comparisons run in declaration order and stop at the first mismatch, so later fields
         // are never touched once one differs. Each call is made on this object's field, so a null
         // field here throws a NullPointerException, while a null in the other object's field
         // reaches the field's own equals.
         if(!this.onAddConsole.equals(that.onAddConsole)) {
            return false;
         } else if(!this.onEditConsole.equals(that.onEditConsole)) {
            return false;
         } else if(!this.onSetConsoleCustomLabel.equals(that.onSetConsoleCustomLabel)) {
            return false;
         } else if(!this.onGeneratePsVitaFiles.equals(that.onGeneratePsVitaFiles)) {
            return false;
         } else if(!this.onSaveConsole.equals(that.onSaveConsole)) {
            return false;
         } else if(!this.onDeleteConsole.equals(that.onDeleteConsole)) {
            return false;
         } else if(!this.onToggleRomShortcut.equals(that.onToggleRomShortcut)) {
            return false;
         } else if(!this.onSelectConsole.equals(that.onSelectConsole)) {
            return false;
         } else if(!this.onSelectEmulator.equals(that.onSelectEmulator)) {
            return false;
         } else if(!this.onSelectEmulatorPackage.equals(that.onSelectEmulatorPackage)) {
            return false;
         } else if(!this.onDetectInstalledEmulator.equals(that.onDetectInstalledEmulator)) {
            return false;
         } else if(!this.onSelectCommand.equals(that.onSelectCommand)) {
            return false;
         } else if(!this.onCustomLaunchCommandChange.equals(that.onCustomLaunchCommandChange)) {
            return false;
         } else if(!this.onTabLabelChange.equals(that.onTabLabelChange)) {
            return false;
         } else if(!this.onAddDirectory.equals(that.onAddDirectory)) {
            return false;
         } else if(!this.onRemoveDirectory.equals(that.onRemoveDirectory)) {
            return false;
         } else if(!this.onDefaultLaunchPreferenceChange.equals(that.onDefaultLaunchPreferenceChange)) {
            return false;
         } else if(!this.onConsoleSortModeChange.equals(that.onConsoleSortModeChange)) {
            return false;
         } else if(!this.onConsoleSearchQueryChange.equals(that.onConsoleSearchQueryChange)) {
            return false;
         } else if(!this.onSearch.equals(that.onSearch)) {
            return false;
         } else if(!this.onOpenGlobalSearch.equals(that.onOpenGlobalSearch)) {
            return false;
         } else if(!this.onClearSearch.equals(that.onClearSearch)) {
            return false;
         } else if(!this.onApplyRomSearch.equals(that.onApplyRomSearch)) {
            return false;
         } else if(!this.onIncreaseDensity.equals(that.onIncreaseDensity)) {
            return false;
         } else if(!this.onDecreaseDensity.equals(that.onDecreaseDensity)) {
            return false;
         } else if(!this.onChangeLayout.equals(that.onChangeLayout)) {
            return false;
         } else if(!this.onChangeCategoryLayout.equals(that.onChangeCategoryLayout)) {
            return false;
         } else if(!this.onToggleEditMode.equals(that.onToggleEditMode)) {
            return false;
         } else if(!this.onIncreaseCategoryGridDensity.equals(that.onIncreaseCategoryGridDensity)) {
            return false;
         } else if(!this.onDecreaseCategoryGridDensity.equals(that.onDecreaseCategoryGridDensity)) {
            return false;
         } else if(!this.onSetCategoryGridRows.equals(that.onSetCategoryGridRows)) {
            return false;
         } else if(!this.onSetCategoryGridColumns.equals(that.onSetCategoryGridColumns)) {
            return false;
         } else if(!this.onSetCategoryListRows.equals(that.onSetCategoryListRows)) {
            return false;
         } else if(!this.onSetCategoryXmbIconSizeLevel.equals(that.onSetCategoryXmbIconSizeLevel)) {
            return false;
         } else if(!this.onSetCategoryHorizontalGridEnabled.equals(that.onSetCategoryHorizontalGridEnabled)) {
            return false;
         } else if(!this.onSetCategoryHorizontalGridOverrideEnabled.equals(that.onSetCategoryHorizontalGridOverrideEnabled)) {
            return false;
         } else if(!this.onSetHorizontalGridEnabled.equals(that.onSetHorizontalGridEnabled)) {
            return false;
         } else if(!this.onSetHorizontalGridOverrideEnabled.equals(that.onSetHorizontalGridOverrideEnabled)) {
            return false;
         } else if(!this.onSetRomBrowserGridRows.equals(that.onSetRomBrowserGridRows)) {
            return false;
         } else if(!this.onSetRomBrowserGridColumns.equals(that.onSetRomBrowserGridColumns)) {
            return false;
         } else if(!this.onSetRomBrowserGridRowsForTab.equals(that.onSetRomBrowserGridRowsForTab)) {
            return false;
         } else if(!this.onSetRomBrowserGridColumnsForTab.equals(that.onSetRomBrowserGridColumnsForTab)) {
            return false;
         } else if(!this.onSetRomBrowserCompactRows.equals(that.onSetRomBrowserCompactRows)) {
            return false;
         } else if(!this.onSetRomBrowserHorizontalIconSizeLevel.equals(that.onSetRomBrowserHorizontalIconSizeLevel)) {
            return false;
         } else if(!this.onSetRomBrowserVerticalNeighbors.equals(that.onSetRomBrowserVerticalNeighbors)) {
            return false;
         } else if(!this.onSetRomBrowserXmbIconSizeLevel.equals(that.onSetRomBrowserXmbIconSizeLevel)) {
            return false;
         } else if(!this.isMinimalModeEnabled.equals(that.isMinimalModeEnabled)) {
            return false;
         } else if(!this.onSetMinimalModeEnabled.equals(that.onSetMinimalModeEnabled)) {
            return false;
         } else if(!this.isHideEmptyConsolesEnabled.equals(that.isHideEmptyConsolesEnabled)) {
            return false;
         } else if(!this.onSetHideEmptyConsolesEnabled.equals(that.onSetHideEmptyConsolesEnabled)) {
            return false;
         } else if(!this.isPersistentNavBarOnPlatforms.equals(that.isPersistentNavBarOnPlatforms)) {
            return false;
         } else if(!this.onSetPersistentNavBarOnPlatforms.equals(that.onSetPersistentNavBarOnPlatforms)) {
            return false;
         } else if(!this.isPersistentNavBarOnGames.equals(that.isPersistentNavBarOnGames)) {
            return false;
         } else if(!this.onSetPersistentNavBarOnGames.equals(that.onSetPersistentNavBarOnGames)) {
            return false;
         } else if(!this.categoryIconBorderStyle.equals(that.categoryIconBorderStyle)) {
            return false;
         } else if(!this.onSetCategoryIconBorderStyle.equals(that.onSetCategoryIconBorderStyle)) {
            return false;
         } else if(!this.romBrowserIconBorderStyle.equals(that.romBrowserIconBorderStyle)) {
            return false;
         } else if(!this.onSetRomBrowserIconBorderStyle.equals(that.onSetRomBrowserIconBorderStyle)) {
            return false;
         } else if(!this.onSetPreferZoomedArtwork.equals(that.onSetPreferZoomedArtwork)) {
            return false;
         } else if(!this.onSetArtworkAlignment.equals(that.onSetArtworkAlignment)) {
            return false;
         } else if(!this.onSetTitleSectionMode.equals(that.onSetTitleSectionMode)) {
            return false;
         } else if(!this.onSetTrophyIconCorner.equals(that.onSetTrophyIconCorner)) {
            return false;
         } else if(!this.onSetTrophyIconAlpha.equals(that.onSetTrophyIconAlpha)) {
            return false;
         } else if(!this.onShowTrophyAlphaEditor.equals(that.onShowTrophyAlphaEditor)) {
            return false;
         } else if(!this.onSetTabHideDiscFiles.equals(that.onSetTabHideDiscFiles)) {
            return false;
         } else if(!this.onSetTabPreferNativeRomIconSize.equals(that.onSetTabPreferNativeRomIconSize)) {
            return false;
         } else if(!this.onSetTabsPreferNativeRomIconSize.equals(that.onSetTabsPreferNativeRomIconSize)) {
            return false;
         } else if(!this.onSetTabRomIconAspectRatioPresetId.equals(that.onSetTabRomIconAspectRatioPresetId)) {
            return false;
         } else if(!this.onSetRomPreferNativeRomIconSize.equals(that.onSetRomPreferNativeRomIconSize)) {
            return false;
         } else if(!this.onSetRomIconAspectRatioPresetId.equals(that.onSetRomIconAspectRatioPresetId)) {
            return false;
         } else if(!this.onSetRomArtworkAlignment.equals(that.onSetRomArtworkAlignment)) {
            return false;
         } else if(!this.onSetRomTitleSectionMode.equals(that.onSetRomTitleSectionMode)) {
            return false;
         } else if(!this.onSetRomCustomName.equals(that.onSetRomCustomName)) {
            return false;
         } else if(!this.onSetRomTrophyIconCorner.equals(that.onSetRomTrophyIconCorner)) {
            return false;
         } else if(!this.onSetRomTrophyIconAlpha.equals(that.onSetRomTrophyIconAlpha)) {
            return false;
         } else if(!this.onUpdateRomLaunchPreference.equals(that.onUpdateRomLaunchPreference)) {
            return false;
         } else if(!this.onUpdateRomLinkedPreference.equals(that.onUpdateRomLinkedPreference)) {
            return false;
         } else if(!this.onUpdateRomCommandPreference.equals(that.onUpdateRomCommandPreference)) {
            return false;
         } else if(!this.onSetRomInCollection.equals(that.onSetRomInCollection)) {
            return false;
         } else if(!this.onToggleRomVisibility.equals(that.onToggleRomVisibility)) {
            return false;
         } else if(!this.onToggleAppVisibility.equals(that.onToggleAppVisibility)) {
            return false;
         } else if(!this.onShowGameInfo.equals(that.onShowGameInfo)) {
            return false;
         } else if(!this.onShowRetroAchievements.equals(that.onShowRetroAchievements)) {
            return false;
         } else if(!this.onShowRetroAchievementsForRom.equals(that.onShowRetroAchievementsForRom)) {
            return false;
         } else if(!this.onChangeRetroAchievementsTitleForRom.equals(that.onChangeRetroAchievementsTitleForRom)) {
            return false;
         } else if(!this.onDownloadRommRom.equals(that.onDownloadRommRom)) {
            return false;
         } else if(!this.onDownloadAllRommRoms.equals(that.onDownloadAllRommRoms)) {
            return false;
         } else if(!this.onDeleteRommRom.equals(that.onDeleteRommRom)) {
            return false;
         } else if(!this.onDeleteAllRommRoms.equals(that.onDeleteAllRommRoms)) {
            return false;
         } else if(!this.isRommRomDownloaded.equals(that.isRommRomDownloaded)) {
            return false;
         } else if(!this.onManageConsoleMedia.equals(that.onManageConsoleMedia)) {
            return false;
         } else if(!this.onResetConsoleMedia.equals(that.onResetConsoleMedia)) {
            return false;
         } else if(!this.onManageFolderMedia.equals(that.onManageFolderMedia)) {
            return false;
         } else if(!this.onResetFolderMedia.equals(that.onResetFolderMedia)) {
            return false;
         } else if(!this.onResetAllConsoleMedia.equals(that.onResetAllConsoleMedia)) {
            return false;
         } else if(!this.onDeleteConsoleMedia.equals(that.onDeleteConsoleMedia)) {
            return false;
         } else if(!this.onManageRomMedia.equals(that.onManageRomMedia)) {
            return false;
         } else if(!this.onManageRomMediaAtIndex.equals(that.onManageRomMediaAtIndex)) {
            return false;
         } else if(!this.onDeleteConsoleRomsMedia.equals(that.onDeleteConsoleRomsMedia)) {
            return false;
         } else if(!this.onDeleteRomMedia.equals(that.onDeleteRomMedia)) {
            return false;
         } else if(!this.onDeleteRomMediaAtIndex.equals(that.onDeleteRomMediaAtIndex)) {
            return false;
         } else if(!this.onSetRomSoundbite.equals(that.onSetRomSoundbite)) {
            return false;
         } else if(!this.onDeleteRomSoundbite.equals(that.onDeleteRomSoundbite)) {
            return false;
         } else if(!this.onManageRomQuickAccessIcon.equals(that.onManageRomQuickAccessIcon)) {
            return false;
         } else if(!this.onDeleteRomQuickAccessIcon.equals(that.onDeleteRomQuickAccessIcon)) {
            return false;
         } else if(!this.onGenerateHashes.equals(that.onGenerateHashes)) {
            return false;
         } else if(!this.onRefreshRetroData.equals(that.onRefreshRetroData)) {
            return false;
         } else if(!this.onRefreshRommRetroData.equals(that.onRefreshRommRetroData)) {
            return false;
         } else if(!this.onGenerateHashesAllConsoles.equals(that.onGenerateHashesAllConsoles)) {
            return false;
         } else if(!this.onRefreshRetroDataAllConsoles.equals(that.onRefreshRetroDataAllConsoles)) {
            return false;
         } else if(!this.onRefreshRommRetroDataAllConsoles.equals(that.onRefreshRommRetroDataAllConsoles)) {
            return false;
         } else if(!this.onScrapeConsole.equals(that.onScrapeConsole)) {
            return false;
         } else if(!this.onScrapeConsoleWithMode.equals(that.onScrapeConsoleWithMode)) {
            return false;
         } else if(!this.onScrapeConsoleMedia.equals(that.onScrapeConsoleMedia)) {
            return false;
         } else if(!this.onScrapeFolderMedia.equals(that.onScrapeFolderMedia)) {
            return false;
         } else if(!this.onScrapeRom.equals(that.onScrapeRom)) {
            return false;
         } else if(!this.onScrapeRomWithMode.equals(that.onScrapeRomWithMode)) {
            return false;
         } else if(!this.onScrapeRomWithQueryMode.equals(that.onScrapeRomWithQueryMode)) {
            return false;
         } else if(!this.onScrapeSelectedHomeIcon.equals(that.onScrapeSelectedHomeIcon)) {
            return false;
         } else if(!this.onScrapeRomCustom.equals(that.onScrapeRomCustom)) {
            return false;
         } else if(!this.onScrapeAllConsoles.equals(that.onScrapeAllConsoles)) {
            return false;
         } else if(!this.onScrapeAllConsolesWithMode.equals(that.onScrapeAllConsolesWithMode)) {
            return false;
         } else if(!this.isScraperSourceConfigured.equals(that.isScraperSourceConfigured)) {
            return false;
         } else if(!this.onConfigureScraperSource.equals(that.onConfigureScraperSource)) {
            return false;
         } else if(!this.onShowScraperSelectionMenu.equals(that.onShowScraperSelectionMenu)) {
            return false;
         } else if(!this.onShowScraperProgressMenu.equals(that.onShowScraperProgressMenu)) {
            return false;
         } else if(!this.setScraperContextMenuPinned.equals(that.setScraperContextMenuPinned)) {
            return false;
         } else if(this.backgroundTaskUpdateToken != that.backgroundTaskUpdateToken) {
            return false;
         } else if(!this.buildBackgroundTaskDetailItems.equals(that.buildBackgroundTaskDetailItems)) {
            return false;
         } else if(!this.canContinueBackgroundTask.equals(that.canContinueBackgroundTask)) {
            return false;
         } else if(!this.canCancelBackgroundTask.equals(that.canCancelBackgroundTask)) {
            return false;
         } else if(!this.onContinueBackgroundTask.equals(that.onContinueBackgroundTask)) {
            return false;
         } else if(!this.onCancelBackgroundTask.equals(that.onCancelBackgroundTask)) {
            return false;
         } else if(!this.onShowBackgroundTaskUnavailable.equals(that.onShowBackgroundTaskUnavailable)) {
            return false;
         } else if(!this.onRefreshConsoleMetadata.equals(that.onRefreshConsoleMetadata)) {
            return false;
         } else if(!this.onShowCategoryMenu.equals(that.onShowCategoryMenu)) {
            return false;
         } else if(!this.onShowRomBrowserMenu.equals(that.onShowRomBrowserMenu)) {
            return false;
         } else if(!this.onShowAddDialog.equals(that.onShowAddDialog)) {
            return false;
         } else if(!this.onShowEditDialog.equals(that.onShowEditDialog)) {
            return false;
         } else if(!this.onDismiss.equals(that.onDismiss)) {
            return false;
         } else if(!this.onDismissStart.equals(that.onDismissStart)) {
            return false;
         } else if(!this.onShowIisuSettings.equals(that.onShowIisuSettings)) {
            return false;
         } else if(!this.onShowDiscord.equals(that.onShowDiscord)) {
            return false;
         } else if(!this.onShowThorSettings.equals(that.onShowThorSettings)) {
            return false;
         } else {
            return this.onFocusRecovery.equals(that.onFocusRecovery);
         }
      }
   }

   /**
    * The hash combines every field in the same order equals uses. Objects that are equal therefore
    * produce equal hashes, as long as each field's own hashCode agrees with its equals.
    */
   @Override
   public int hashCode() {
      // The first field seeds the result without a multiplier. For example, if onAddConsole hashes
      // to 1 and onEditConsole to 2, the result after the next line is 1 * 31 + 2 = 33.
      int result = this.onAddConsole.hashCode();
      // Each step multiplies the running value by 31 and adds the next field's hash. Int overflow
      // wraps silently, which is harmless because only the bit pattern matters for hashing. A null
      // field throws a NullPointerException here.
      result = result * 31 + this.onEditConsole.hashCode();
      result = result * 31 + this.onSetConsoleCustomLabel.hashCode();
      result = result * 31 + this.onGeneratePsVitaFiles.hashCode();
      result = result * 31 + this.onSaveConsole.hashCode();
      result = result * 31 + this.onDeleteConsole.hashCode();
      result = result * 31 + this.onToggleRomShortcut.hashCode();
      result = result * 31 + this.onSelectConsole.hashCode();
      result = result * 31 + this.onSelectEmulator.hashCode();
      result = result * 31 + this.onSelectEmulatorPackage.hashCode();
      result = result * 31 + this.onDetectInstalledEmulator.hashCode();
      result = result * 31 + this.onSelectCommand.hashCode();
      result = result * 31 + this.onCustomLaunchCommandChange.hashCode();
      result = result * 31 + this.onTabLabelChange.hashCode();
      result = result * 31 + this.onAddDirectory.hashCode();
      result = result * 31 + this.onRemoveDirectory.hashCode();
      result = result * 31 + this.onDefaultLaunchPreferenceChange.hashCode();
      result = result * 31 + this.onConsoleSortModeChange.hashCode();
      result = result * 31 + this.onConsoleSearchQueryChange.hashCode();
      result = result * 31 + this.onSearch.hashCode();
      result = result * 31 + this.onOpenGlobalSearch.hashCode();
      result = result * 31 + this.onClearSearch.hashCode();
      result = result * 31 + this.onApplyRomSearch.hashCode();
      result = result * 31 + this.onIncreaseDensity.hashCode();
      result = result * 31 + this.onDecreaseDensity.hashCode();
      result = result * 31 + this.onChangeLayout.hashCode();
      result = result * 31 + this.onChangeCategoryLayout.hashCode();
      result = result * 31 + this.onToggleEditMode.hashCode();
      result = result * 31 + this.onIncreaseCategoryGridDensity.hashCode();
      result = result * 31 + this.onDecreaseCategoryGridDensity.hashCode();
      result = result * 31 + this.onSetCategoryGridRows.hashCode();
      result = result * 31 + this.onSetCategoryGridColumns.hashCode();
      result = result * 31 + this.onSetCategoryListRows.hashCode();
      result = result * 31 + this.onSetCategoryXmbIconSizeLevel.hashCode();
      result = result * 31 + this.onSetCategoryHorizontalGridEnabled.hashCode();
      result = result * 31 + this.onSetCategoryHorizontalGridOverrideEnabled.hashCode();
      result = result * 31 + this.onSetHorizontalGridEnabled.hashCode();
      result = result * 31 + this.onSetHorizontalGridOverrideEnabled.hashCode();
      result = result * 31 + this.onSetRomBrowserGridRows.hashCode();
      result = result * 31 + this.onSetRomBrowserGridColumns.hashCode();
      result = result * 31 + this.onSetRomBrowserGridRowsForTab.hashCode();
      result = result * 31 + this.onSetRomBrowserGridColumnsForTab.hashCode();
      result = result * 31 + this.onSetRomBrowserCompactRows.hashCode();
      result = result * 31 + this.onSetRomBrowserHorizontalIconSizeLevel.hashCode();
      result = result * 31 + this.onSetRomBrowserVerticalNeighbors.hashCode();
      result = result * 31 + this.onSetRomBrowserXmbIconSizeLevel.hashCode();
      result = result * 31 + this.isMinimalModeEnabled.hashCode();
      result = result * 31 + this.onSetMinimalModeEnabled.hashCode();
      result = result * 31 + this.isHideEmptyConsolesEnabled.hashCode();
      result = result * 31 + this.onSetHideEmptyConsolesEnabled.hashCode();
      result = result * 31 + this.isPersistentNavBarOnPlatforms.hashCode();
      result = result * 31 + this.onSetPersistentNavBarOnPlatforms.hashCode();
      result = result * 31 + this.isPersistentNavBarOnGames.hashCode();
      result = result * 31 + this.onSetPersistentNavBarOnGames.hashCode();
      result = result * 31 + this.categoryIconBorderStyle.hashCode();
      result = result * 31 + this.onSetCategoryIconBorderStyle.hashCode();
      result = result * 31 + this.romBrowserIconBorderStyle.hashCode();
      result = result * 31 + this.onSetRomBrowserIconBorderStyle.hashCode();
      result = result * 31 + this.onSetPreferZoomedArtwork.hashCode();
      result = result * 31 + this.onSetArtworkAlignment.hashCode();
      result = result * 31 + this.onSetTitleSectionMode.hashCode();
      result = result * 31 + this.onSetTrophyIconCorner.hashCode();
      result = result * 31 + this.onSetTrophyIconAlpha.hashCode();
      result = result * 31 + this.onShowTrophyAlphaEditor.hashCode();
      result = result * 31 + this.onSetTabHideDiscFiles.hashCode();
      result = result * 31 + this.onSetTabPreferNativeRomIconSize.hashCode();
      result = result * 31 + this.onSetTabsPreferNativeRomIconSize.hashCode();
      result = result * 31 + this.onSetTabRomIconAspectRatioPresetId.hashCode();
      result = result * 31 + this.onSetRomPreferNativeRomIconSize.hashCode();
      result = result * 31 + this.onSetRomIconAspectRatioPresetId.hashCode();
      result = result * 31 + this.onSetRomArtworkAlignment.hashCode();
      result = result * 31 + this.onSetRomTitleSectionMode.hashCode();
      result = result * 31 + this.onSetRomCustomName.hashCode();
      result = result * 31 + this.onSetRomTrophyIconCorner.hashCode();
      result = result * 31 + this.onSetRomTrophyIconAlpha.hashCode();
      result = result * 31 + this.onUpdateRomLaunchPreference.hashCode();
      result = result * 31 + this.onUpdateRomLinkedPreference.hashCode();
      result = result * 31 + this.onUpdateRomCommandPreference.hashCode();
      result = result * 31 + this.onSetRomInCollection.hashCode();
      result = result * 31 + this.onToggleRomVisibility.hashCode();
      result = result * 31 + this.onToggleAppVisibility.hashCode();
      result = result * 31 + this.onShowGameInfo.hashCode();
      result = result * 31 + this.onShowRetroAchievements.hashCode();
      result = result * 31 + this.onShowRetroAchievementsForRom.hashCode();
      result = result * 31 + this.onChangeRetroAchievementsTitleForRom.hashCode();
      result = result * 31 + this.onDownloadRommRom.hashCode();
      result = result * 31 + this.onDownloadAllRommRoms.hashCode();
      result = result * 31 + this.onDeleteRommRom.hashCode();
      result = result * 31 + this.onDeleteAllRommRoms.hashCode();
      result = result * 31 + this.isRommRomDownloaded.hashCode();
      result = result * 31 + this.onManageConsoleMedia.hashCode();
      result = result * 31 + this.onResetConsoleMedia.hashCode();
      result = result * 31 + this.onManageFolderMedia.hashCode();
      result = result * 31 + this.onResetFolderMedia.hashCode();
      result = result * 31 + this.onResetAllConsoleMedia.hashCode();
      result = result * 31 + this.onDeleteConsoleMedia.hashCode();
      result = result * 31 + this.onManageRomMedia.hashCode();
      result = result * 31 + this.onManageRomMediaAtIndex.hashCode();
      result = result * 31 + this.onDeleteConsoleRomsMedia.hashCode();
      result = result * 31 + this.onDeleteRomMedia.hashCode();
      result = result * 31 + this.onDeleteRomMediaAtIndex.hashCode();
      result = result * 31 + this.onSetRomSoundbite.hashCode();
      result = result * 31 + this.onDeleteRomSoundbite.hashCode();
      result = result * 31 + this.onManageRomQuickAccessIcon.hashCode();
      result = result * 31 + this.onDeleteRomQuickAccessIcon.hashCode();
      result = result * 31 + this.onGenerateHashes.hashCode();
      result = result * 31 + this.onRefreshRetroData.hashCode();
      result = result * 31 + this.onRefreshRommRetroData.hashCode();
      result = result * 31 + this.onGenerateHashesAllConsoles.hashCode();
      result = result * 31 + this.onRefreshRetroDataAllConsoles.hashCode();
      result = result * 31 + this.onRefreshRommRetroDataAllConsoles.hashCode();
      result = result * 31 + this.onScrapeConsole.hashCode();
      result = result * 31 + this.onScrapeConsoleWithMode.hashCode();
      result = result * 31 + this.onScrapeConsoleMedia.hashCode();
      result = result * 31 + this.onScrapeFolderMedia.hashCode();
      result = result * 31 + this.onScrapeRom.hashCode();
      result = result * 31 + this.onScrapeRomWithMode.hashCode();
      result = result * 31 + this.onScrapeRomWithQueryMode.hashCode();
      result = result * 31 + this.onScrapeSelectedHomeIcon.hashCode();
      result = result * 31 + this.onScrapeRomCustom.hashCode();
      result = result * 31 + this.onScrapeAllConsoles.hashCode();
      result = result * 31 + this.onScrapeAllConsolesWithMode.hashCode();
      result = result * 31 + this.isScraperSourceConfigured.hashCode();
      result = result * 31 + this.onConfigureScraperSource.hashCode();
      result = result * 31 + this.onShowScraperSelectionMenu.hashCode();
      result = result * 31 + this.onShowScraperProgressMenu.hashCode();
      result = result * 31 + this.setScraperContextMenuPinned.hashCode();
      // Long.hashCode folds the 64-bit token into 32 bits as (int)(v ^ (v >>> 32)). Token 5 gives
      // 5. Token 4294967297, which is 2^32 + 1, gives 2^32 ^ 1 ^ 1 = 2^32, which truncates to 0,
      // the same as token 0. Different tokens can therefore add the same amount to the hash.
      result = result * 31 + Long.hashCode(this.backgroundTaskUpdateToken);
      result = result * 31 + this.buildBackgroundTaskDetailItems.hashCode();
      result = result * 31 + this.canContinueBackgroundTask.hashCode();
      result = result * 31 + this.canCancelBackgroundTask.hashCode();
      result = result * 31 + this.onContinueBackgroundTask.hashCode();
      result = result * 31 + this.onCancelBackgroundTask.hashCode();
      result = result * 31 + this.onShowBackgroundTaskUnavailable.hashCode();
      result = result * 31 + this.onRefreshConsoleMetadata.hashCode();
      result = result * 31 + this.onShowCategoryMenu.hashCode();
      result = result * 31 + this.onShowRomBrowserMenu.hashCode();
      result = result * 31 + this.onShowAddDialog.hashCode();
      result = result * 31 + this.onShowEditDialog.hashCode();
      result = result * 31 + this.onDismiss.hashCode();
      result = result * 31 + this.onDismissStart.hashCode();
      result = result * 31 + this.onShowIisuSettings.hashCode();
      result = result * 31 + this.onShowDiscord.hashCode();
      result = result * 31 + this.onShowThorSettings.hashCode();
      // onFocusRecovery is the last field mixed in, matching its place at the end of the equals
      // chain, so the order of fields stays the same in both methods.
      result = result * 31 + this.onFocusRecovery.hashCode();
      // No further scrambling is applied. The returned value is the raw polynomial over the field
      // hashes.
      return result;
   }

   /**
    * The string lists every field as name=value in declaration order, wrapped in the class name
    * and parentheses.
    */
   @Override
   public String toString() {
      // String concatenation turns each reference into text with String.valueOf, so a null field
      // prints "null" here instead of throwing. Each function prints through its own toString, and
      // the token prints as a decimal number. The result can grow long because it includes every
      // field.
      String result = "PlatformMenuHostCallbacks(onAddConsole=" + this.onAddConsole + ", onEditConsole=" + this.onEditConsole + ", onSetConsoleCustomLabel=" + this.onSetConsoleCustomLabel + ", onGeneratePsVitaFiles=" + this.onGeneratePsVitaFiles + ", onSaveConsole=" + this.onSaveConsole + ", onDeleteConsole=" + this.onDeleteConsole + ", onToggleRomShortcut=" + this.onToggleRomShortcut + ", onSelectConsole=" + this.onSelectConsole + ", onSelectEmulator=" + this.onSelectEmulator + ", onSelectEmulatorPackage=" + this.onSelectEmulatorPackage + ", onDetectInstalledEmulator=" + this.onDetectInstalledEmulator + ", onSelectCommand=" + this.onSelectCommand + ", onCustomLaunchCommandChange=" + this.onCustomLaunchCommandChange + ", onTabLabelChange=" + this.onTabLabelChange + ", onAddDirectory=" + this.onAddDirectory + ", onRemoveDirectory=" + this.onRemoveDirectory + ", onDefaultLaunchPreferenceChange=" + this.onDefaultLaunchPreferenceChange + ", onConsoleSortModeChange=" + this.onConsoleSortModeChange + ", onConsoleSearchQueryChange=" + this.onConsoleSearchQueryChange + ", onSearch=" + this.onSearch + ", onOpenGlobalSearch=" + this.onOpenGlobalSearch + ", onClearSearch=" + this.onClearSearch + ", onApplyRomSearch=" + this.onApplyRomSearch + ", onIncreaseDensity=" + this.onIncreaseDensity + ", onDecreaseDensity=" + this.onDecreaseDensity + ", onChangeLayout=" + this.onChangeLayout + ", onChangeCategoryLayout=" + this.onChangeCategoryLayout + ", onToggleEditMode=" + this.onToggleEditMode + ", onIncreaseCategoryGridDensity=" + this.onIncreaseCategoryGridDensity + ", onDecreaseCategoryGridDensity=" + this.onDecreaseCategoryGridDensity + ", onSetCategoryGridRows=" + this.onSetCategoryGridRows + ", onSetCategoryGridColumns=" + this.onSetCategoryGridColumns + ", onSetCategoryListRows=" + this.onSetCategoryListRows + ", onSetCategoryXmbIconSizeLevel=" + this.onSetCategoryXmbIconSizeLevel + ", onSetCategoryHorizontalGridEnabled=" + this.onSetCategoryHorizontalGridEnabled + ", onSetCategoryHorizontalGridOverrideEnabled=" + this.onSetCategoryHorizontalGridOverrideEnabled + ", onSetHorizontalGridEnabled=" + this.onSetHorizontalGridEnabled + ", onSetHorizontalGridOverrideEnabled=" + this.onSetHorizontalGridOverrideEnabled + ", onSetRomBrowserGridRows=" + this.onSetRomBrowserGridRows + ", onSetRomBrowserGridColumns=" + this.onSetRomBrowserGridColumns + ", onSetRomBrowserGridRowsForTab=" + this.onSetRomBrowserGridRowsForTab + ", onSetRomBrowserGridColumnsForTab=" + this.onSetRomBrowserGridColumnsForTab + ", onSetRomBrowserCompactRows=" + this.onSetRomBrowserCompactRows + ", onSetRomBrowserHorizontalIconSizeLevel=" + this.onSetRomBrowserHorizontalIconSizeLevel + ", onSetRomBrowserVerticalNeighbors=" + this.onSetRomBrowserVerticalNeighbors + ", onSetRomBrowserXmbIconSizeLevel=" + this.onSetRomBrowserXmbIconSizeLevel + ", isMinimalModeEnabled=" + this.isMinimalModeEnabled + ", onSetMinimalModeEnabled=" + this.onSetMinimalModeEnabled + ", isHideEmptyConsolesEnabled=" + this.isHideEmptyConsolesEnabled + ", onSetHideEmptyConsolesEnabled=" + this.onSetHideEmptyConsolesEnabled + ", isPersistentNavBarOnPlatforms=" + this.isPersistentNavBarOnPlatforms + ", onSetPersistentNavBarOnPlatforms=" + this.onSetPersistentNavBarOnPlatforms + ", isPersistentNavBarOnGames=" + this.isPersistentNavBarOnGames + ", onSetPersistentNavBarOnGames=" + this.onSetPersistentNavBarOnGames + ", categoryIconBorderStyle=" + this.categoryIconBorderStyle + ", onSetCategoryIconBorderStyle=" + this.onSetCategoryIconBorderStyle + ", romBrowserIconBorderStyle=" + this.romBrowserIconBorderStyle + ", onSetRomBrowserIconBorderStyle=" + this.onSetRomBrowserIconBorderStyle + ", onSetPreferZoomedArtwork=" + this.onSetPreferZoomedArtwork + ", onSetArtworkAlignment=" + this.onSetArtworkAlignment + ", onSetTitleSectionMode=" + this.onSetTitleSectionMode + ", onSetTrophyIconCorner=" + this.onSetTrophyIconCorner + ", onSetTrophyIconAlpha=" + this.onSetTrophyIconAlpha + ", onShowTrophyAlphaEditor=" + this.onShowTrophyAlphaEditor + ", onSetTabHideDiscFiles=" + this.onSetTabHideDiscFiles + ", onSetTabPreferNativeRomIconSize=" + this.onSetTabPreferNativeRomIconSize + ", onSetTabsPreferNativeRomIconSize=" + this.onSetTabsPreferNativeRomIconSize + ", onSetTabRomIconAspectRatioPresetId=" + this.onSetTabRomIconAspectRatioPresetId + ", onSetRomPreferNativeRomIconSize=" + this.onSetRomPreferNativeRomIconSize + ", onSetRomIconAspectRatioPresetId=" + this.onSetRomIconAspectRatioPresetId + ", onSetRomArtworkAlignment=" + this.onSetRomArtworkAlignment + ", onSetRomTitleSectionMode=" + this.onSetRomTitleSectionMode + ", onSetRomCustomName=" + this.onSetRomCustomName + ", onSetRomTrophyIconCorner=" + this.onSetRomTrophyIconCorner + ", onSetRomTrophyIconAlpha=" + this.onSetRomTrophyIconAlpha + ", onUpdateRomLaunchPreference=" + this.onUpdateRomLaunchPreference + ", onUpdateRomLinkedPreference=" + this.onUpdateRomLinkedPreference + ", onUpdateRomCommandPreference=" + this.onUpdateRomCommandPreference + ", onSetRomInCollection=" + this.onSetRomInCollection + ", onToggleRomVisibility=" + this.onToggleRomVisibility + ", onToggleAppVisibility=" + this.onToggleAppVisibility + ", onShowGameInfo=" + this.onShowGameInfo + ", onShowRetroAchievements=" + this.onShowRetroAchievements + ", onShowRetroAchievementsForRom=" + this.onShowRetroAchievementsForRom + ", onChangeRetroAchievementsTitleForRom=" + this.onChangeRetroAchievementsTitleForRom + ", onDownloadRommRom=" + this.onDownloadRommRom + ", onDownloadAllRommRoms=" + this.onDownloadAllRommRoms + ", onDeleteRommRom=" + this.onDeleteRommRom + ", onDeleteAllRommRoms=" + this.onDeleteAllRommRoms + ", isRommRomDownloaded=" + this.isRommRomDownloaded + ", onManageConsoleMedia=" + this.onManageConsoleMedia + ", onResetConsoleMedia=" + this.onResetConsoleMedia + ", onManageFolderMedia=" + this.onManageFolderMedia + ", onResetFolderMedia=" + this.onResetFolderMedia + ", onResetAllConsoleMedia=" + this.onResetAllConsoleMedia + ", onDeleteConsoleMedia=" + this.onDeleteConsoleMedia + ", onManageRomMedia=" + this.onManageRomMedia + ", onManageRomMediaAtIndex=" + this.onManageRomMediaAtIndex + ", onDeleteConsoleRomsMedia=" + this.onDeleteConsoleRomsMedia + ", onDeleteRomMedia=" + this.onDeleteRomMedia + ", onDeleteRomMediaAtIndex=" + this.onDeleteRomMediaAtIndex + ", onSetRomSoundbite=" + this.onSetRomSoundbite + ", onDeleteRomSoundbite=" + this.onDeleteRomSoundbite + ", onManageRomQuickAccessIcon=" + this.onManageRomQuickAccessIcon + ", onDeleteRomQuickAccessIcon=" + this.onDeleteRomQuickAccessIcon + ", onGenerateHashes=" + this.onGenerateHashes + ", onRefreshRetroData=" + this.onRefreshRetroData + ", onRefreshRommRetroData=" + this.onRefreshRommRetroData + ", onGenerateHashesAllConsoles=" + this.onGenerateHashesAllConsoles + ", onRefreshRetroDataAllConsoles=" + this.onRefreshRetroDataAllConsoles + ", onRefreshRommRetroDataAllConsoles=" + this.onRefreshRommRetroDataAllConsoles + ", onScrapeConsole=" + this.onScrapeConsole + ", onScrapeConsoleWithMode=" + this.onScrapeConsoleWithMode + ", onScrapeConsoleMedia=" + this.onScrapeConsoleMedia + ", onScrapeFolderMedia=" + this.onScrapeFolderMedia + ", onScrapeRom=" + this.onScrapeRom + ", onScrapeRomWithMode=" + this.onScrapeRomWithMode + ", onScrapeRomWithQueryMode=" + this.onScrapeRomWithQueryMode + ", onScrapeSelectedHomeIcon=" + this.onScrapeSelectedHomeIcon + ", onScrapeRomCustom=" + this.onScrapeRomCustom + ", onScrapeAllConsoles=" + this.onScrapeAllConsoles + ", onScrapeAllConsolesWithMode=" + this.onScrapeAllConsolesWithMode + ", isScraperSourceConfigured=" + this.isScraperSourceConfigured + ", onConfigureScraperSource=" + this.onConfigureScraperSource + ", onShowScraperSelectionMenu=" + this.onShowScraperSelectionMenu + ", onShowScraperProgressMenu=" + this.onShowScraperProgressMenu + ", setScraperContextMenuPinned=" + this.setScraperContextMenuPinned + ", backgroundTaskUpdateToken=" + this.backgroundTaskUpdateToken + ", buildBackgroundTaskDetailItems=" + this.buildBackgroundTaskDetailItems + ", canContinueBackgroundTask=" + this.canContinueBackgroundTask + ", canCancelBackgroundTask=" + this.canCancelBackgroundTask + ", onContinueBackgroundTask=" + this.onContinueBackgroundTask + ", onCancelBackgroundTask=" + this.onCancelBackgroundTask + ", onShowBackgroundTaskUnavailable=" + this.onShowBackgroundTaskUnavailable + ", onRefreshConsoleMetadata=" + this.onRefreshConsoleMetadata + ", onShowCategoryMenu=" + this.onShowCategoryMenu + ", onShowRomBrowserMenu=" + this.onShowRomBrowserMenu + ", onShowAddDialog=" + this.onShowAddDialog + ", onShowEditDialog=" + this.onShowEditDialog + ", onDismiss=" + this.onDismiss + ", onDismissStart=" + this.onDismissStart + ", onShowIisuSettings=" + this.onShowIisuSettings + ", onShowDiscord=" + this.onShowDiscord + ", onShowThorSettings=" + this.onShowThorSettings + ", onFocusRecovery=" + this.onFocusRecovery + ")";
      // The string is built fresh on every call and not cached, so repeated calls redo the full
      // concatenation.
      return result;
   }
}
