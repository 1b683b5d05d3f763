/*
 * Gathers two contexts, several state holders, ROM and achievement lookup maps, display flags and
 * a long list of callbacks into one immutable value object. The constructor checks most reference
 * arguments for null and then stores each argument unchanged in a public final field of the same
 * name. equals walks the fields in declaration order and returns false at the first mismatch.
 * hashCode folds the same fields, in the same order, into one int with multiplier 31, and toString
 * prints each field by name. Because all four members list the fields in one shared order, adding,
 * removing or reordering a field means editing all four together.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Declared final, so no subclass can add fields and make the instanceof test in equals asymmetric.
 * There are no setters; callers read values straight from the public final fields, and a changed
 * value needs a new instance.
 */
public final class HomeDialogContextOwner {
   /**
    * Not null-checked in the constructor, yet equals calls context.equals and hashCode calls
    * context.hashCode on it, so equals and hashCode throw NullPointerException if it is null.
    */
   public final Context context;
   /**
    * Same precondition as context: equals and hashCode dereference it directly, so it must be
    * non-null for either to return. It is compared with equals, not by identity.
    */
   public final Context stableContext;
   /**
    * Compared by identity in equals, so two different holder objects with the same contents still
    * make two instances unequal. hashCode folds it through FloatHashing.mixUiStateHolder.
    */
   public final UiStateHolder runtimeState;
   /**
    * Compared through ObjectEquality.areEqual and hashed through FloatHashing.mixBrowserUiState;
    * the field below has the same type and the same treatment but is stored, compared and hashed
    * separately.
    */
   public final BrowserUiState browserState;
   public final BrowserUiState rawBrowserState;
   /**
    * Null-checked at construction; hashCode calls its own hashCode directly instead of going
    * through a helper.
    */
   public final GameSelectionState selectionState;
   /**
    * Typed SettingsRegistry despite the name; equals compares it by identity, so only the very
    * same registry object keeps two instances equal.
    */
   public final SettingsRegistry callbacks;
   /**
    * Compared by identity in equals and hashed through CaseUtils.mixQuickAccessWidgetState. It is
    * not null-checked in the constructor.
    */
   public final QuickAccessWidgetState quickAccessWidgetState;
   /**
    * Not null-checked, but equals calls its equals method and hashCode calls its hashCode, so it
    * must be non-null for those two to return.
    */
   public final QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner;
   public final TaskScraperOperations taskScraperOperations;
   public final ScraperTaskCoordinator scraperTaskCoordinator;
   public final RetroAchievementsState retroAchievementsState;
   /**
    * Raw Map, so the compiler enforces no key or value types; the constructor stores the caller's
    * map by reference, and later changes to that map change what equals and hashCode see.
    */
   public final Map retroHashesByRomId;
   public final Map retroAchievementGameIdsForRoms;
   /**
    * Raw List stored by reference like the maps above; hashCode folds it through HashUtil.mixList
    * and equals compares it through ObjectEquality.areEqual.
    */
   public final List allConsolesRoms;
   public final ScraperState scraperState;
   /**
    * Raw Map, null-checked and stored by reference; hashed through HashUtil.mixMap like the two
    * ROM maps.
    */
   public final Map tabLabelById;
   /**
    * The four booleans that follow are plain value fields; equals compares each with != and
    * hashCode folds each through HashUtil.mixBoolean.
    */
   public final boolean allowEditing;
   public final boolean isCollectionPopupOpen;
   public final boolean isExternalDisplay;
   public final boolean hasSteamGridDbApiKey;
   /**
    * Any change in this long makes an otherwise identical instance unequal and, through
    * BundleBuilder.mixLong, changes its hash, so bumping it forces a fresh, distinct value object.
    */
   public final long backgroundTaskUpdateToken;
   /**
    * The only field that hashCode treats as possibly null (a null label adds 0); the constructor
    * does not check it.
    */
   public final String emptyLabel;
   /**
    * Raw List, null-checked and stored by reference; equals and hashCode compare its contents
    * through ObjectEquality.areEqual and HashUtil.mixList.
    */
   public final List appTabs;
   /**
    * Compared by identity in equals and not null-checked; hashCode calls its hashCode directly, so
    * it must be non-null for hashCode to return.
    */
   public final PlatformAppBrowserCallbacks platformAppBrowserCallbacks;
   /**
    * Same treatment as the field above: identity in equals, direct hashCode, no constructor check.
    */
   public final DialogSystemCallbacks dialogSystemCallbacks;
   /**
    * Not null-checked, yet equals calls dialogLayerSetup.equals and hashCode calls its hashCode,
    * so it must be non-null for either to return.
    */
   public final DialogLayerSetup dialogLayerSetup;
   public final AddEditConsoleDialogOwner addEditConsoleDialogOwner;
   public final ActiveTaskMenuBindings activeTaskMenuBindings;
   public final BackgroundTaskActions backgroundTaskActions;
   /**
    * The ten ActionCallback fields from here through the density callbacks are null-checked in two
    * batches of five by CaseUtils.requireNonNullActions and hashed through
    * FloatHashing.mixActionCallback.
    */
   public final ActionCallback clearSelectionAction;
   public final ActionCallback clearTopLevelMenuIfVisible;
   public final ActionCallback persistUiSessionNow;
   public final ActionCallback bumpQuickAccessFocusSignal;
   public final ActionCallback bumpAppsCategoryFocusSignal;
   public final ActionCallback onDismiss;
   public final ActionCallback onIncreaseQuickAccessDensity;
   public final ActionCallback onDecreaseQuickAccessDensity;
   public final ActionCallback onIncreaseAppCategoryGridDensity;
   public final ActionCallback onDecreaseAppCategoryGridDensity;
   /**
    * UnitCallback fields are hashed through ArrayListFactory.mixUnitCallback, whose argument order
    * (result, value, 31) differs from the other mixers.
    */
   public final UnitCallback onSetMinimalModeEnabled;
   /**
    * The ks2 fields are each checked with getClass, compared through ObjectEquality.areEqual and
    * hashed through FloatHashing.mixBinaryCallback.
    */
   public final ks2 onToggleAppShortcut;
   public final ks2 onToggleRomShortcut;
   /**
    * ActionHandler fields are hashed through FloatHashing.mixActionHandler with the value first,
    * then the running result, then 31.
    */
   public final ActionHandler onUpdateAppLinkedPreference;
   public final ActionHandler onUpdateRomLinkedPreference;
   public final ks2 onUpdateAppLaunchPreference;
   public final ks2 onUpdateAppClassification;
   public final ks2 onSetAppCustomName;
   public final ks2 onUpdateRomLaunchPreference;
   public final ks2 onSetRomTitleSectionMode;
   public final ks2 onSetRomTrophyIconCorner;
   public final ks2 onSetRomTrophyIconAlpha;
   public final ks2 onSetRomCustomName;
   /**
    * The three collection callbacks typed UnitCallback here are each checked with getClass, unlike
    * the later UnitCallback group, which goes through one CaseUtils call.
    */
   public final UnitCallback onCreateCollection;
   public final UnitCallback onDeleteCollection;
   public final UnitCallback onSetCollectionByNameRows;
   /**
    * Setting columns and adding or removing a ROM in a collection are ActionHandlers, while
    * creating, deleting and by-name rows above are UnitCallbacks, so they cannot be swapped
    * without changing the type.
    */
   public final ActionHandler onSetCollectionColumns;
   public final ActionHandler onSetRomInCollection;
   public final ks2 onManageCollectionMedia;
   public final ks2 onDeleteCollectionMedia;
   /**
    * This field and the next four UnitCallbacks, through requestHomeLayoutImport, are passed
    * together to CaseUtils.requireNonNullUnitCallbacks in the constructor.
    */
   public final UnitCallback onManageAppQuickAccessIcon;
   public final UnitCallback onManageRomQuickAccessIcon;
   public final UnitCallback onDeleteAppQuickAccessIcon;
   public final UnitCallback onDeleteRomQuickAccessIcon;
   public final UnitCallback requestHomeLayoutImport;
   /**
    * Export is typed ks2 while import on the line above is a UnitCallback, so the two hooks take
    * different callback types.
    */
   public final ks2 requestHomeLayoutExport;
   public final ks2 onScrapeSelectedHomeIcon;
   public final ActionCallback onScrapeAllHomeIcons;
   public final ActionCallback onRefreshMetadata;
   public final ActionCallback onRefreshHome;
   public final UnitCallback onRetroAchievementsRomFocused;
   public final ActionCallback onRetroAchievementsShowDetails;
   public final UnitCallback onCategoryLayoutModeChange;
   public final ActionCallback onRefreshCategoryMetadata;
   public final ActionCallback onOpenGlobalSearch;
   public final ActionCallback onRetroAchievementsRefresh;
   /**
    * Last field in the shared order; hashCode adds its hash without a final multiply by 31, and
    * equals returns its comparison result directly.
    */
   public final ActionCallback onRetroAchievementsLogout;

   /**
    * Arguments are positional and match the field order one to one, so callers must pass them in
    * exactly this order; two adjacent arguments of the same type, such as the two BrowserUiState
    * ones, are swapped silently if misordered.
    */
   public HomeDialogContextOwner(
      Context context,
      Context stableContext,
      UiStateHolder runtimeState,
      BrowserUiState browserState,
      BrowserUiState rawBrowserState,
      GameSelectionState selectionState,
      SettingsRegistry callbacks,
      QuickAccessWidgetState quickAccessWidgetState,
      QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner,
      TaskScraperOperations taskScraperOperations,
      ScraperTaskCoordinator scraperTaskCoordinator,
      RetroAchievementsState retroAchievementsState,
      Map retroHashesByRomId,
      Map retroAchievementGameIdsForRoms,
      List allConsolesRoms,
      ScraperState scraperState,
      Map tabLabelById,
      boolean allowEditing,
      boolean isCollectionPopupOpen,
      boolean isExternalDisplay,
      boolean hasSteamGridDbApiKey,
      long backgroundTaskUpdateToken,
      String emptyLabel,
      List appTabs,
      PlatformAppBrowserCallbacks platformAppBrowserCallbacks,
      DialogSystemCallbacks dialogSystemCallbacks,
      DialogLayerSetup dialogLayerSetup,
      AddEditConsoleDialogOwner addEditConsoleDialogOwner,
      ActiveTaskMenuBindings activeTaskMenuBindings,
      BackgroundTaskActions backgroundTaskActions,
      ActionCallback clearSelectionAction,
      ActionCallback clearTopLevelMenuIfVisible,
      ActionCallback persistUiSessionNow,
      ActionCallback bumpQuickAccessFocusSignal,
      ActionCallback bumpAppsCategoryFocusSignal,
      ActionCallback onDismiss,
      ActionCallback onIncreaseQuickAccessDensity,
      ActionCallback onDecreaseQuickAccessDensity,
      ActionCallback onIncreaseAppCategoryGridDensity,
      ActionCallback onDecreaseAppCategoryGridDensity,
      UnitCallback onSetMinimalModeEnabled,
      ks2 onToggleAppShortcut,
      ks2 onToggleRomShortcut,
      ActionHandler onUpdateAppLinkedPreference,
      ActionHandler onUpdateRomLinkedPreference,
      ks2 onUpdateAppLaunchPreference,
      ks2 onUpdateAppClassification,
      ks2 onSetAppCustomName,
      ks2 onUpdateRomLaunchPreference,
      ks2 onSetRomTitleSectionMode,
      ks2 onSetRomTrophyIconCorner,
      ks2 onSetRomTrophyIconAlpha,
      ks2 onSetRomCustomName,
      UnitCallback onCreateCollection,
      UnitCallback onDeleteCollection,
      UnitCallback onSetCollectionByNameRows,
      ActionHandler onSetCollectionColumns,
      ActionHandler onSetRomInCollection,
      ks2 onManageCollectionMedia,
      ks2 onDeleteCollectionMedia,
      UnitCallback onManageAppQuickAccessIcon,
      UnitCallback onManageRomQuickAccessIcon,
      UnitCallback onDeleteAppQuickAccessIcon,
      UnitCallback onDeleteRomQuickAccessIcon,
      UnitCallback requestHomeLayoutImport,
      ks2 requestHomeLayoutExport,
      ks2 onScrapeSelectedHomeIcon,
      ActionCallback onScrapeAllHomeIcons,
      ActionCallback onRefreshMetadata,
      ActionCallback onRefreshHome,
      UnitCallback onRetroAchievementsRomFocused,
      ActionCallback onRetroAchievementsShowDetails,
      UnitCallback onCategoryLayoutModeChange,
      ActionCallback onRefreshCategoryMetadata,
      ActionCallback onOpenGlobalSearch,
      ActionCallback onRetroAchievementsRefresh,
      ActionCallback onRetroAchievementsLogout
   ) {
      // Reject null dependencies up front.
      browserState.getClass();
      // Calling getClass on a null reference throws NullPointerException, which is how each of
      // these lines rejects a null argument. context, stableContext, runtimeState, callbacks,
      // quickAccessWidgetState, quickAccessWidgetRuntimeOwner, emptyLabel,
      // platformAppBrowserCallbacks, dialogSystemCallbacks and dialogLayerSetup get no check here.
      rawBrowserState.getClass();
      selectionState.getClass();
      taskScraperOperations.getClass();
      scraperTaskCoordinator.getClass();
      retroAchievementsState.getClass();
      retroHashesByRomId.getClass();
      retroAchievementGameIdsForRoms.getClass();
      allConsolesRoms.getClass();
      scraperState.getClass();
      tabLabelById.getClass();
      appTabs.getClass();
      addEditConsoleDialogOwner.getClass();
      activeTaskMenuBindings.getClass();
      backgroundTaskActions.getClass();
      // The ten ActionCallback arguments go to CaseUtils.requireNonNullActions in two calls of
      // five, in declaration order, instead of one getClass call each.
      CaseUtils.requireNonNullActions(clearSelectionAction, clearTopLevelMenuIfVisible, persistUiSessionNow, bumpQuickAccessFocusSignal, bumpAppsCategoryFocusSignal);
      CaseUtils.requireNonNullActions(onDismiss, onIncreaseQuickAccessDensity, onDecreaseQuickAccessDensity, onIncreaseAppCategoryGridDensity, onDecreaseAppCategoryGridDensity);
      // From here the per-argument getClass checks resume, running in declaration order through
      // onDeleteCollectionMedia.
      onSetMinimalModeEnabled.getClass();
      onToggleAppShortcut.getClass();
      onToggleRomShortcut.getClass();
      onUpdateAppLinkedPreference.getClass();
      onUpdateRomLinkedPreference.getClass();
      onUpdateAppLaunchPreference.getClass();
      onUpdateAppClassification.getClass();
      onSetAppCustomName.getClass();
      onUpdateRomLaunchPreference.getClass();
      onSetRomTitleSectionMode.getClass();
      onSetRomTrophyIconCorner.getClass();
      onSetRomTrophyIconAlpha.getClass();
      onSetRomCustomName.getClass();
      onCreateCollection.getClass();
      onDeleteCollection.getClass();
      onSetCollectionByNameRows.getClass();
      onSetCollectionColumns.getClass();
      onSetRomInCollection.getClass();
      onManageCollectionMedia.getClass();
      onDeleteCollectionMedia.getClass();
      // The five UnitCallback arguments from the two manage-icon, two delete-icon and
      // layout-import hooks go to CaseUtils.requireNonNullUnitCallbacks in one call.
      CaseUtils.requireNonNullUnitCallbacks(onManageAppQuickAccessIcon, onManageRomQuickAccessIcon, onDeleteAppQuickAccessIcon, onDeleteRomQuickAccessIcon, requestHomeLayoutImport);
      // Remaining callbacks are checked one by one; every check in the constructor runs before the
      // first field assignment.
      requestHomeLayoutExport.getClass();
      onScrapeSelectedHomeIcon.getClass();
      onScrapeAllHomeIcons.getClass();
      onRefreshMetadata.getClass();
      onRefreshHome.getClass();
      onRetroAchievementsRomFocused.getClass();
      onRetroAchievementsShowDetails.getClass();
      onCategoryLayoutModeChange.getClass();
      onRefreshCategoryMetadata.getClass();
      onOpenGlobalSearch.getClass();
      onRetroAchievementsRefresh.getClass();
      onRetroAchievementsLogout.getClass();
      // Each argument is stored as given: maps, lists and state objects are kept by reference, not
      // copied, so the caller and this object share them.
      this.context = context;
      this.stableContext = stableContext;
      this.runtimeState = runtimeState;
      this.browserState = browserState;
      this.rawBrowserState = rawBrowserState;
      this.selectionState = selectionState;
      this.callbacks = callbacks;
      this.quickAccessWidgetState = quickAccessWidgetState;
      this.quickAccessWidgetRuntimeOwner = quickAccessWidgetRuntimeOwner;
      this.taskScraperOperations = taskScraperOperations;
      this.scraperTaskCoordinator = scraperTaskCoordinator;
      this.retroAchievementsState = retroAchievementsState;
      this.retroHashesByRomId = retroHashesByRomId;
      this.retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms;
      this.allConsolesRoms = allConsolesRoms;
      this.scraperState = scraperState;
      this.tabLabelById = tabLabelById;
      // Primitive flags and the token are copied by value, so later changes by the caller cannot
      // reach them.
      this.allowEditing = allowEditing;
      this.isCollectionPopupOpen = isCollectionPopupOpen;
      this.isExternalDisplay = isExternalDisplay;
      this.hasSteamGridDbApiKey = hasSteamGridDbApiKey;
      this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
      this.emptyLabel = emptyLabel;
      this.appTabs = appTabs;
      this.platformAppBrowserCallbacks = platformAppBrowserCallbacks;
      this.dialogSystemCallbacks = dialogSystemCallbacks;
      this.dialogLayerSetup = dialogLayerSetup;
      this.addEditConsoleDialogOwner = addEditConsoleDialogOwner;
      this.activeTaskMenuBindings = activeTaskMenuBindings;
      this.backgroundTaskActions = backgroundTaskActions;
      this.clearSelectionAction = clearSelectionAction;
      this.clearTopLevelMenuIfVisible = clearTopLevelMenuIfVisible;
      this.persistUiSessionNow = persistUiSessionNow;
      this.bumpQuickAccessFocusSignal = bumpQuickAccessFocusSignal;
      this.bumpAppsCategoryFocusSignal = bumpAppsCategoryFocusSignal;
      this.onDismiss = onDismiss;
      this.onIncreaseQuickAccessDensity = onIncreaseQuickAccessDensity;
      this.onDecreaseQuickAccessDensity = onDecreaseQuickAccessDensity;
      this.onIncreaseAppCategoryGridDensity = onIncreaseAppCategoryGridDensity;
      this.onDecreaseAppCategoryGridDensity = onDecreaseAppCategoryGridDensity;
      this.onSetMinimalModeEnabled = onSetMinimalModeEnabled;
      this.onToggleAppShortcut = onToggleAppShortcut;
      this.onToggleRomShortcut = onToggleRomShortcut;
      this.onUpdateAppLinkedPreference = onUpdateAppLinkedPreference;
      this.onUpdateRomLinkedPreference = onUpdateRomLinkedPreference;
      this.onUpdateAppLaunchPreference = onUpdateAppLaunchPreference;
      this.onUpdateAppClassification = onUpdateAppClassification;
      this.onSetAppCustomName = onSetAppCustomName;
      this.onUpdateRomLaunchPreference = onUpdateRomLaunchPreference;
      this.onSetRomTitleSectionMode = onSetRomTitleSectionMode;
      this.onSetRomTrophyIconCorner = onSetRomTrophyIconCorner;
      this.onSetRomTrophyIconAlpha = onSetRomTrophyIconAlpha;
      this.onSetRomCustomName = onSetRomCustomName;
      this.onCreateCollection = onCreateCollection;
      this.onDeleteCollection = onDeleteCollection;
      this.onSetCollectionByNameRows = onSetCollectionByNameRows;
      this.onSetCollectionColumns = onSetCollectionColumns;
      this.onSetRomInCollection = onSetRomInCollection;
      this.onManageCollectionMedia = onManageCollectionMedia;
      this.onDeleteCollectionMedia = onDeleteCollectionMedia;
      this.onManageAppQuickAccessIcon = onManageAppQuickAccessIcon;
      this.onManageRomQuickAccessIcon = onManageRomQuickAccessIcon;
      this.onDeleteAppQuickAccessIcon = onDeleteAppQuickAccessIcon;
      this.onDeleteRomQuickAccessIcon = onDeleteRomQuickAccessIcon;
      this.requestHomeLayoutImport = requestHomeLayoutImport;
      this.requestHomeLayoutExport = requestHomeLayoutExport;
      this.onScrapeSelectedHomeIcon = onScrapeSelectedHomeIcon;
      this.onScrapeAllHomeIcons = onScrapeAllHomeIcons;
      this.onRefreshMetadata = onRefreshMetadata;
      this.onRefreshHome = onRefreshHome;
      this.onRetroAchievementsRomFocused = onRetroAchievementsRomFocused;
      this.onRetroAchievementsShowDetails = onRetroAchievementsShowDetails;
      this.onCategoryLayoutModeChange = onCategoryLayoutModeChange;
      this.onRefreshCategoryMetadata = onRefreshCategoryMetadata;
      this.onOpenGlobalSearch = onOpenGlobalSearch;
      this.onRetroAchievementsRefresh = onRetroAchievementsRefresh;
      this.onRetroAchievementsLogout = onRetroAchievementsLogout;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity shortcut: an instance is always equal to itself without walking any fields.
      if (this == other) {
         return true;
      } else if (!(other instanceof HomeDialogContextOwner)) {
         return false;
      } else {
         HomeDialogContextOwner that = (HomeDialogContextOwner)other;
         // Fields are compared in declaration order and the first difference returns false; this
         // line throws NullPointerException if this.context is null.
         if (!this.context.equals(that.context)) {
            return false;
         } else if (!this.stableContext.equals(that.stableContext)) {
            return false;
         } else if (this.runtimeState != that.runtimeState) {
            return false;
         } else if (!ObjectEquality.areEqual(this.browserState, that.browserState)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.rawBrowserState, that.rawBrowserState)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.selectionState, that.selectionState)) {
            return false;
         } else if (this.callbacks != that.callbacks) {
            return false;
         } else if (this.quickAccessWidgetState != that.quickAccessWidgetState) {
            return false;
         } else if (!this.quickAccessWidgetRuntimeOwner.equals(that.quickAccessWidgetRuntimeOwner)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.taskScraperOperations, that.taskScraperOperations)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.scraperTaskCoordinator, that.scraperTaskCoordinator)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.retroAchievementsState, that.retroAchievementsState)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.retroHashesByRomId, that.retroHashesByRomId)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.retroAchievementGameIdsForRoms, that.retroAchievementGameIdsForRoms)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.allConsolesRoms, that.allConsolesRoms)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.scraperState, that.scraperState)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.tabLabelById, that.tabLabelById)) {
            return false;
         } else if (this.allowEditing != that.allowEditing) {
            return false;
         } else if (this.isCollectionPopupOpen != that.isCollectionPopupOpen) {
            return false;
         } else if (this.isExternalDisplay != that.isExternalDisplay) {
            return false;
         } else if (this.hasSteamGridDbApiKey != that.hasSteamGridDbApiKey) {
            return false;
         } else if (this.backgroundTaskUpdateToken != that.backgroundTaskUpdateToken) {
            return false;
         } else if (!ObjectEquality.areEqual(this.emptyLabel, that.emptyLabel)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.appTabs, that.appTabs)) {
            return false;
         } else if (this.platformAppBrowserCallbacks != that.platformAppBrowserCallbacks) {
            return false;
         } else if (this.dialogSystemCallbacks != that.dialogSystemCallbacks) {
            return false;
         } else if (!this.dialogLayerSetup.equals(that.dialogLayerSetup)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.addEditConsoleDialogOwner, that.addEditConsoleDialogOwner)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.activeTaskMenuBindings, that.activeTaskMenuBindings)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.backgroundTaskActions, that.backgroundTaskActions)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.clearSelectionAction, that.clearSelectionAction)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.clearTopLevelMenuIfVisible, that.clearTopLevelMenuIfVisible)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.persistUiSessionNow, that.persistUiSessionNow)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.bumpQuickAccessFocusSignal, that.bumpQuickAccessFocusSignal)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.bumpAppsCategoryFocusSignal, that.bumpAppsCategoryFocusSignal)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onDismiss, that.onDismiss)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onIncreaseQuickAccessDensity, that.onIncreaseQuickAccessDensity)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onDecreaseQuickAccessDensity, that.onDecreaseQuickAccessDensity)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onIncreaseAppCategoryGridDensity, that.onIncreaseAppCategoryGridDensity)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onDecreaseAppCategoryGridDensity, that.onDecreaseAppCategoryGridDensity)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetMinimalModeEnabled, that.onSetMinimalModeEnabled)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onToggleAppShortcut, that.onToggleAppShortcut)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onToggleRomShortcut, that.onToggleRomShortcut)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onUpdateAppLinkedPreference, that.onUpdateAppLinkedPreference)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onUpdateRomLinkedPreference, that.onUpdateRomLinkedPreference)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onUpdateAppLaunchPreference, that.onUpdateAppLaunchPreference)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onUpdateAppClassification, that.onUpdateAppClassification)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetAppCustomName, that.onSetAppCustomName)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onUpdateRomLaunchPreference, that.onUpdateRomLaunchPreference)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetRomTitleSectionMode, that.onSetRomTitleSectionMode)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetRomTrophyIconCorner, that.onSetRomTrophyIconCorner)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetRomTrophyIconAlpha, that.onSetRomTrophyIconAlpha)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetRomCustomName, that.onSetRomCustomName)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onCreateCollection, that.onCreateCollection)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onDeleteCollection, that.onDeleteCollection)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetCollectionByNameRows, that.onSetCollectionByNameRows)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetCollectionColumns, that.onSetCollectionColumns)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onSetRomInCollection, that.onSetRomInCollection)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onManageCollectionMedia, that.onManageCollectionMedia)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onDeleteCollectionMedia, that.onDeleteCollectionMedia)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onManageAppQuickAccessIcon, that.onManageAppQuickAccessIcon)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onManageRomQuickAccessIcon, that.onManageRomQuickAccessIcon)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onDeleteAppQuickAccessIcon, that.onDeleteAppQuickAccessIcon)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onDeleteRomQuickAccessIcon, that.onDeleteRomQuickAccessIcon)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.requestHomeLayoutImport, that.requestHomeLayoutImport)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.requestHomeLayoutExport, that.requestHomeLayoutExport)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onScrapeSelectedHomeIcon, that.onScrapeSelectedHomeIcon)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onScrapeAllHomeIcons, that.onScrapeAllHomeIcons)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onRefreshMetadata, that.onRefreshMetadata)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onRefreshHome, that.onRefreshHome)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onRetroAchievementsRomFocused, that.onRetroAchievementsRomFocused)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onRetroAchievementsShowDetails, that.onRetroAchievementsShowDetails)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onCategoryLayoutModeChange, that.onCategoryLayoutModeChange)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onRefreshCategoryMetadata, that.onRefreshCategoryMetadata)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onOpenGlobalSearch, that.onOpenGlobalSearch)) {
            return false;
         } else if (!ObjectEquality.areEqual(this.onRetroAchievementsRefresh, that.onRetroAchievementsRefresh)) {
            return false;
         } else {
            // Last field: its comparison result is returned directly, since all earlier fields
            // already matched.
            return ObjectEquality.areEqual(this.onRetroAchievementsLogout, that.onRetroAchievementsLogout);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Seeds the running hash with context's hash times 31; each later step adds the next field
      // and multiplies by 31. For example, a context hash of 2 gives 62 here.
      int result = this.context.hashCode() * 31;
      // Same pattern: (hash + result) * 31. Continuing the example, a stableContext hash of 3
      // gives (3 + 62) * 31 = 2015; int overflow wraps silently, as usual in Java.
      result = (this.stableContext.hashCode() + result) * 31;
      // Helper mixers take the field, the running result and the multiplier 31, but their argument
      // orders differ, so copy the order of an existing line for the same helper when adding a
      // field.
      result = FloatHashing.mixUiStateHolder(this.runtimeState, result, 31);
      result = FloatHashing.mixBrowserUiState(this.browserState, result, 31);
      result = FloatHashing.mixBrowserUiState(this.rawBrowserState, result, 31);
      // Plain hashCode call, valid because the constructor rejects a null selectionState.
      result = (this.selectionState.hashCode() + result) * 31;
      result = FloatHashing.mixSettingsRegistry(this.callbacks, result, 31);
      result = CaseUtils.mixQuickAccessWidgetState(this.quickAccessWidgetState, result, 31);
      result = (this.quickAccessWidgetRuntimeOwner.hashCode() + result) * 31;
      result = (this.taskScraperOperations.hashCode() + result) * 31;
      result = (this.scraperTaskCoordinator.hashCode() + result) * 31;
      result = CaseUtils.mixRetroAchievementsState(this.retroAchievementsState, result, 31);
      // The two ROM maps, tabLabelById and the two lists are folded in by content through HashUtil
      // helpers, in the same order equals checks them.
      result = HashUtil.mixMap(this.retroHashesByRomId, result, 31);
      result = HashUtil.mixMap(this.retroAchievementGameIdsForRoms, result, 31);
      result = HashUtil.mixList(this.allConsolesRoms, result, 31);
      result = FloatHashing.mixScraperState(this.scraperState, result, 31);
      result = HashUtil.mixMap(this.tabLabelById, result, 31);
      // HashUtil.mixBoolean takes result and 31 before the value, unlike the mixers above.
      result = HashUtil.mixBoolean(result, 31, this.allowEditing);
      result = HashUtil.mixBoolean(result, 31, this.isCollectionPopupOpen);
      result = HashUtil.mixBoolean(result, 31, this.isExternalDisplay);
      result = HashUtil.mixBoolean(result, 31, this.hasSteamGridDbApiKey);
      // The long token is folded through BundleBuilder.mixLong, so any change to it changes the
      // hash.
      result = BundleBuilder.mixLong(this.backgroundTaskUpdateToken, result, 31);
      String label = this.emptyLabel;
      // A null label counts as 0, then the usual multiply: with result 10 and a null label this
      // gives 10 * 31 = 310.
      result = (result + (label == null ? 0 : label.hashCode())) * 31;
      result = HashUtil.mixList(this.appTabs, result, 31);
      // Direct hashCode calls for these fields, so platformAppBrowserCallbacks,
      // dialogSystemCallbacks and dialogLayerSetup must be non-null for hashCode to return.
      result = (this.platformAppBrowserCallbacks.hashCode() + result) * 31;
      result = (this.dialogSystemCallbacks.hashCode() + result) * 31;
      result = (this.dialogLayerSetup.hashCode() + result) * 31;
      result = (this.addEditConsoleDialogOwner.hashCode() + result) * 31;
      result = (this.activeTaskMenuBindings.hashCode() + result) * 31;
      result = (this.backgroundTaskActions.hashCode() + result) * 31;
      // Callback fields follow in declaration order, each folded by the mixer for its type:
      // mixActionCallback, mixUnitCallback, mixBinaryCallback or mixActionHandler.
      result = FloatHashing.mixActionCallback(this.clearSelectionAction, result, 31);
      result = FloatHashing.mixActionCallback(this.clearTopLevelMenuIfVisible, result, 31);
      result = FloatHashing.mixActionCallback(this.persistUiSessionNow, result, 31);
      result = FloatHashing.mixActionCallback(this.bumpQuickAccessFocusSignal, result, 31);
      result = FloatHashing.mixActionCallback(this.bumpAppsCategoryFocusSignal, result, 31);
      result = FloatHashing.mixActionCallback(this.onDismiss, result, 31);
      result = FloatHashing.mixActionCallback(this.onIncreaseQuickAccessDensity, result, 31);
      result = FloatHashing.mixActionCallback(this.onDecreaseQuickAccessDensity, result, 31);
      result = FloatHashing.mixActionCallback(this.onIncreaseAppCategoryGridDensity, result, 31);
      result = FloatHashing.mixActionCallback(this.onDecreaseAppCategoryGridDensity, result, 31);
      // ArrayListFactory.mixUnitCallback takes result first, then the callback, then 31.
      result = ArrayListFactory.mixUnitCallback(result, this.onSetMinimalModeEnabled, 31);
      // FloatHashing.mixBinaryCallback takes result and 31 before the ks2 value.
      result = FloatHashing.mixBinaryCallback(result, 31, this.onToggleAppShortcut);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onToggleRomShortcut);
      result = FloatHashing.mixActionHandler(this.onUpdateAppLinkedPreference, result, 31);
      result = FloatHashing.mixActionHandler(this.onUpdateRomLinkedPreference, result, 31);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onUpdateAppLaunchPreference);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onUpdateAppClassification);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onSetAppCustomName);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onUpdateRomLaunchPreference);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onSetRomTitleSectionMode);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onSetRomTrophyIconCorner);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onSetRomTrophyIconAlpha);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onSetRomCustomName);
      result = ArrayListFactory.mixUnitCallback(result, this.onCreateCollection, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.onDeleteCollection, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.onSetCollectionByNameRows, 31);
      result = FloatHashing.mixActionHandler(this.onSetCollectionColumns, result, 31);
      result = FloatHashing.mixActionHandler(this.onSetRomInCollection, result, 31);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onManageCollectionMedia);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onDeleteCollectionMedia);
      result = ArrayListFactory.mixUnitCallback(result, this.onManageAppQuickAccessIcon, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.onManageRomQuickAccessIcon, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.onDeleteAppQuickAccessIcon, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.onDeleteRomQuickAccessIcon, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.requestHomeLayoutImport, 31);
      result = FloatHashing.mixBinaryCallback(result, 31, this.requestHomeLayoutExport);
      result = FloatHashing.mixBinaryCallback(result, 31, this.onScrapeSelectedHomeIcon);
      result = FloatHashing.mixActionCallback(this.onScrapeAllHomeIcons, result, 31);
      result = FloatHashing.mixActionCallback(this.onRefreshMetadata, result, 31);
      result = FloatHashing.mixActionCallback(this.onRefreshHome, result, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.onRetroAchievementsRomFocused, 31);
      result = FloatHashing.mixActionCallback(this.onRetroAchievementsShowDetails, result, 31);
      result = ArrayListFactory.mixUnitCallback(result, this.onCategoryLayoutModeChange, 31);
      result = FloatHashing.mixActionCallback(this.onRefreshCategoryMetadata, result, 31);
      result = FloatHashing.mixActionCallback(this.onOpenGlobalSearch, result, 31);
      result = FloatHashing.mixActionCallback(this.onRetroAchievementsRefresh, result, 31);
      // The final field is added without a closing multiply. For example, a running result of 620
      // and a last hash of 5 return 625.
      return this.onRetroAchievementsLogout.hashCode() + result;
   }

   @Override
   public final String toString() {
      // The printed label is "HomeDialogContextOwnerAssemblyDeps(", not the class name, so search
      // logs for that text.
      StringBuilder builder = new StringBuilder("HomeDialogContextOwnerAssemblyDeps(context=");
      // StringBuilder.append(Object) goes through String.valueOf, so a null field prints as "null"
      // rather than throwing.
      builder.append(this.context);
      builder.append(", stableContext=");
      builder.append(this.stableContext);
      builder.append(", runtimeState=");
      builder.append(this.runtimeState);
      builder.append(", browserState=");
      builder.append(this.browserState);
      builder.append(", rawBrowserState=");
      builder.append(this.rawBrowserState);
      builder.append(", selectionState=");
      builder.append(this.selectionState);
      builder.append(", callbacks=");
      builder.append(this.callbacks);
      builder.append(", quickAccessWidgetState=");
      builder.append(this.quickAccessWidgetState);
      builder.append(", quickAccessWidgetRuntimeOwner=");
      builder.append(this.quickAccessWidgetRuntimeOwner);
      builder.append(", taskScraperOperations=");
      builder.append(this.taskScraperOperations);
      builder.append(", scraperTaskCoordinator=");
      builder.append(this.scraperTaskCoordinator);
      builder.append(", retroAchievementsState=");
      builder.append(this.retroAchievementsState);
      builder.append(", retroHashesByRomId=");
      builder.append(this.retroHashesByRomId);
      builder.append(", retroAchievementGameIdsForRoms=");
      builder.append(this.retroAchievementGameIdsForRoms);
      builder.append(", allConsolesRoms=");
      builder.append(this.allConsolesRoms);
      builder.append(", scraperState=");
      builder.append(this.scraperState);
      builder.append(", tabLabelById=");
      builder.append(this.tabLabelById);
      builder.append(", allowEditing=");
      // Booleans append as true or false, with no quoting.
      builder.append(this.allowEditing);
      builder.append(", isCollectionPopupOpen=");
      builder.append(this.isCollectionPopupOpen);
      builder.append(", isExternalDisplay=");
      builder.append(this.isExternalDisplay);
      builder.append(", hasSteamGridDbApiKey=");
      builder.append(this.hasSteamGridDbApiKey);
      builder.append(", backgroundTaskUpdateToken=");
      // The long token prints as a decimal number.
      builder.append(this.backgroundTaskUpdateToken);
      builder.append(", emptyLabel=");
      builder.append(this.emptyLabel);
      builder.append(", appTabs=");
      builder.append(this.appTabs);
      builder.append(", platformAppBrowserCallbacks=");
      builder.append(this.platformAppBrowserCallbacks);
      builder.append(", dialogSystemCallbacks=");
      builder.append(this.dialogSystemCallbacks);
      builder.append(", dialogLayerSetup=");
      builder.append(this.dialogLayerSetup);
      builder.append(", addEditConsoleDialogOwner=");
      builder.append(this.addEditConsoleDialogOwner);
      builder.append(", activeTaskMenuBindings=");
      builder.append(this.activeTaskMenuBindings);
      builder.append(", backgroundTaskActions=");
      builder.append(this.backgroundTaskActions);
      builder.append(", clearSelectionAction=");
      builder.append(this.clearSelectionAction);
      builder.append(", clearTopLevelMenuIfVisible=");
      builder.append(this.clearTopLevelMenuIfVisible);
      builder.append(", persistUiSessionNow=");
      builder.append(this.persistUiSessionNow);
      builder.append(", bumpQuickAccessFocusSignal=");
      builder.append(this.bumpQuickAccessFocusSignal);
      builder.append(", bumpAppsCategoryFocusSignal=");
      builder.append(this.bumpAppsCategoryFocusSignal);
      builder.append(", onDismiss=");
      builder.append(this.onDismiss);
      builder.append(", onIncreaseQuickAccessDensity=");
      builder.append(this.onIncreaseQuickAccessDensity);
      builder.append(", onDecreaseQuickAccessDensity=");
      builder.append(this.onDecreaseQuickAccessDensity);
      builder.append(", onIncreaseAppCategoryGridDensity=");
      builder.append(this.onIncreaseAppCategoryGridDensity);
      builder.append(", onDecreaseAppCategoryGridDensity=");
      builder.append(this.onDecreaseAppCategoryGridDensity);
      builder.append(", onSetMinimalModeEnabled=");
      // Callback fields print through their own toString, so the text depends on each callback's
      // class.
      builder.append(this.onSetMinimalModeEnabled);
      builder.append(", onToggleAppShortcut=");
      builder.append(this.onToggleAppShortcut);
      builder.append(", onToggleRomShortcut=");
      builder.append(this.onToggleRomShortcut);
      builder.append(", onUpdateAppLinkedPreference=");
      builder.append(this.onUpdateAppLinkedPreference);
      builder.append(", onUpdateRomLinkedPreference=");
      builder.append(this.onUpdateRomLinkedPreference);
      builder.append(", onUpdateAppLaunchPreference=");
      builder.append(this.onUpdateAppLaunchPreference);
      builder.append(", onUpdateAppClassification=");
      builder.append(this.onUpdateAppClassification);
      builder.append(", onSetAppCustomName=");
      builder.append(this.onSetAppCustomName);
      builder.append(", onUpdateRomLaunchPreference=");
      builder.append(this.onUpdateRomLaunchPreference);
      builder.append(", onSetRomTitleSectionMode=");
      builder.append(this.onSetRomTitleSectionMode);
      builder.append(", onSetRomTrophyIconCorner=");
      builder.append(this.onSetRomTrophyIconCorner);
      builder.append(", onSetRomTrophyIconAlpha=");
      builder.append(this.onSetRomTrophyIconAlpha);
      builder.append(", onSetRomCustomName=");
      builder.append(this.onSetRomCustomName);
      builder.append(", onCreateCollection=");
      builder.append(this.onCreateCollection);
      builder.append(", onDeleteCollection=");
      builder.append(this.onDeleteCollection);
      builder.append(", onSetCollectionByNameRows=");
      builder.append(this.onSetCollectionByNameRows);
      builder.append(", onSetCollectionColumns=");
      builder.append(this.onSetCollectionColumns);
      builder.append(", onSetRomInCollection=");
      builder.append(this.onSetRomInCollection);
      builder.append(", onManageCollectionMedia=");
      builder.append(this.onManageCollectionMedia);
      builder.append(", onDeleteCollectionMedia=");
      builder.append(this.onDeleteCollectionMedia);
      builder.append(", onManageAppQuickAccessIcon=");
      builder.append(this.onManageAppQuickAccessIcon);
      builder.append(", onManageRomQuickAccessIcon=");
      builder.append(this.onManageRomQuickAccessIcon);
      builder.append(", onDeleteAppQuickAccessIcon=");
      builder.append(this.onDeleteAppQuickAccessIcon);
      builder.append(", onDeleteRomQuickAccessIcon=");
      builder.append(this.onDeleteRomQuickAccessIcon);
      builder.append(", requestHomeLayoutImport=");
      builder.append(this.requestHomeLayoutImport);
      builder.append(", requestHomeLayoutExport=");
      builder.append(this.requestHomeLayoutExport);
      builder.append(", onScrapeSelectedHomeIcon=");
      builder.append(this.onScrapeSelectedHomeIcon);
      builder.append(", onScrapeAllHomeIcons=");
      builder.append(this.onScrapeAllHomeIcons);
      builder.append(", onRefreshMetadata=");
      builder.append(this.onRefreshMetadata);
      builder.append(", onRefreshHome=");
      builder.append(this.onRefreshHome);
      builder.append(", onRetroAchievementsRomFocused=");
      builder.append(this.onRetroAchievementsRomFocused);
      builder.append(", onRetroAchievementsShowDetails=");
      builder.append(this.onRetroAchievementsShowDetails);
      builder.append(", onCategoryLayoutModeChange=");
      builder.append(this.onCategoryLayoutModeChange);
      builder.append(", onRefreshCategoryMetadata=");
      builder.append(this.onRefreshCategoryMetadata);
      builder.append(", onOpenGlobalSearch=");
      builder.append(this.onOpenGlobalSearch);
      builder.append(", onRetroAchievementsRefresh=");
      builder.append(this.onRetroAchievementsRefresh);
      builder.append(", onRetroAchievementsLogout=");
      builder.append(this.onRetroAchievementsLogout);
      // Closing parenthesis ends the field list; fields appear in declaration order, matching
      // equals and hashCode.
      builder.append(")");
      return builder.toString();
   }
}
