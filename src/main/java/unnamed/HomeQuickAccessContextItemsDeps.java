/*
 * Holds every input for the home quick-access context items as one final value: a Context, several
 * state holders and controllers, three raw maps, four flags, a long update token, a label that may
 * be null, and a long run of callbacks. The constructor only stores the references it is given,
 * and nothing here invokes a callback. equals, hashCode and toString each walk the fields in
 * declaration order. Equality uses reference checks for five holders and value checks for
 * everything else.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Final, with only final fields, so an instance never swaps which objects it points to, yet the
 * maps and holders it points to can still change underneath it.
 */
public final class HomeQuickAccessContextItemsDeps {

    /**
     * Must be non-null, because hashCode calls its hashCode directly and equals calls its equals.
     */
    public final Context stableContext;

    /**
     * Compared by reference in equals, so two instances match only when they share this very
     * holder object, whatever that holder's own equals would say; callbacks and the grid
     * validation and widget fields below are treated the same way.
     */
    public final UiStateHolder runtimeState;

    /**
     * Compared through Equality.areEqual rather than by reference, as are selectionState, the two
     * scraper task fields, retroAchievementsState, scraperState and the three maps, but hashCode
     * still dereferences each of them, so none may be null.
     */
    public final BrowserUiState browserState;

    public final GameSelectionState selectionState;

    public final SettingsRegistry callbacks;

    public final QuickAccessGridValidationController quickAccessGridValidationController;

    public final QuickAccessWidgetState quickAccessWidgetState;

    public final QuickAccessWidgetActions quickAccessWidgetActions;

    public final TaskScraperOperations taskScraperOperations;

    public final ScraperTaskCoordinator scraperTaskCoordinator;

    public final RetroAchievementsState retroAchievementsState;

    /**
     * Raw Map kept by reference and not copied; Map.hashCode is defined over its entries, so
     * putting or removing entries after this object is used as a hash key changes its hash and can
     * strand it in a hash-based collection.
     */
    public final Map retroHashesByRomId;

    /**
     * The same sharing and hashing rules as retroHashesByRomId apply here and to tabLabelById.
     */
    public final Map retroAchievementGameIdsForRoms;

    public final ScraperState scraperState;

    public final Map tabLabelById;

    /**
     * Compared with != on the primitive value, like the three flags after it, so flipping any one
     * of them makes two otherwise identical instances unequal.
     */
    public final boolean allowEditing;

    public final boolean isCollectionPopupOpen;

    public final boolean isExternalDisplay;

    public final boolean hasSteamGridDbApiKey;

    /**
     * A plain long compared with != in equals, so passing in a new token is enough to make a
     * rebuilt instance unequal to the previous one even when every object field is reused
     * unchanged.
     */
    public final long backgroundTaskUpdateToken;

    /**
     * The one reference field allowed to be null; equals hands it to Equality.areEqual, and
     * toString prints a null as the word null.
     */
    public final String emptyLabel;

    /**
     * This field and every callback up to onRetroAchievementsShowDetails go through
     * Equality.areEqual, so whether two separately built callbacks match depends on that helper
     * and on the callback's own equals; hashCode calls each one's hashCode directly, so none may
     * be null.
     */
    public final Action clearSelectionAction;

    public final Action clearTopLevelMenuIfVisible;

    public final Action persistUiSessionNow;

    public final Action bumpQuickAccessFocusSignal;

    public final Action onDismiss;

    public final Action onIncreaseQuickAccessDensity;

    public final Action onDecreaseQuickAccessDensity;

    public final ComposableFunction1 onSetMinimalModeEnabled;

    public final ComposableFunction2 onToggleAppShortcut;

    public final ComposableFunction2 onToggleRomShortcut;

    public final ComposableFunction3 onUpdateAppLinkedPreference;

    public final ComposableFunction3 onUpdateRomLinkedPreference;

    public final ComposableFunction2 onUpdateAppLaunchPreference;

    public final ComposableFunction2 onUpdateRomLaunchPreference;

    public final ComposableFunction2 onSetRomTitleSectionMode;

    public final ComposableFunction2 onSetRomTrophyIconCorner;

    public final ComposableFunction2 onSetRomTrophyIconAlpha;

    public final ComposableFunction2 onSetRomCustomName;

    public final ComposableFunction1 onCreateCollection;

    public final ComposableFunction1 onDeleteCollection;

    public final ComposableFunction1 onSetCollectionByNameRows;

    public final ComposableFunction3 onSetCollectionColumns;

    public final ComposableFunction3 onSetRomInCollection;

    public final ComposableFunction2 onManageCollectionMedia;

    public final ComposableFunction2 onDeleteCollectionMedia;

    public final ComposableFunction1 onManageAppQuickAccessIcon;

    public final ComposableFunction1 onManageRomQuickAccessIcon;

    public final ComposableFunction1 onDeleteAppQuickAccessIcon;

    public final ComposableFunction1 onDeleteRomQuickAccessIcon;

    public final ComposableFunction1 requestHomeLayoutImport;

    public final ComposableFunction2 requestHomeLayoutExport;

    public final ComposableFunction2 onScrapeSelectedHomeIcon;

    public final Action onScrapeAllHomeIcons;

    public final Action onRefreshHome;

    public final ComposableFunction1 onRetroAchievementsRomFocused;

    public final Action onRetroAchievementsShowDetails;

    /**
     * This field and the five after it must be non-null, because hashCode dereferences them and
     * equals calls equals on this instance's own value of each.
     */
    public final BackgroundTaskDetailsBuilder buildBackgroundTaskDetailItems;

    public final BackgroundTaskPredicate canContinueBackgroundTask;

    public final BackgroundTaskPredicate canCancelBackgroundTask;

    public final BackgroundTaskPredicate onContinueBackgroundTask;

    public final BackgroundTaskPredicate onCancelBackgroundTask;

    public final BackgroundTaskUnavailableAction onShowBackgroundTaskUnavailable;

    /**
     * Assigns every argument to the field of the same name, with no null checks and no copies. The
     * caller therefore keeps ownership of the maps and holders, and later changes to them show
     * through this instance. A null surfaces only later, when equals or hashCode dereferences it.
     */
    public HomeQuickAccessContextItemsDeps(Context stableContext, UiStateHolder runtimeState, BrowserUiState browserState, GameSelectionState selectionState, SettingsRegistry callbacks, QuickAccessGridValidationController quickAccessGridValidationController, QuickAccessWidgetState quickAccessWidgetState, QuickAccessWidgetActions quickAccessWidgetActions, TaskScraperOperations taskScraperOperations, ScraperTaskCoordinator scraperTaskCoordinator, RetroAchievementsState retroAchievementsState, Map retroHashesByRomId, Map retroAchievementGameIdsForRoms, ScraperState scraperState, Map tabLabelById, boolean allowEditing, boolean isCollectionPopupOpen, boolean isExternalDisplay, boolean hasSteamGridDbApiKey, long backgroundTaskUpdateToken, String emptyLabel, Action clearSelectionAction, Action clearTopLevelMenuIfVisible, Action persistUiSessionNow, Action bumpQuickAccessFocusSignal, Action onDismiss, Action onIncreaseQuickAccessDensity, Action onDecreaseQuickAccessDensity, ComposableFunction1 onSetMinimalModeEnabled, ComposableFunction2 onToggleAppShortcut, ComposableFunction2 onToggleRomShortcut, ComposableFunction3 onUpdateAppLinkedPreference, ComposableFunction3 onUpdateRomLinkedPreference, ComposableFunction2 onUpdateAppLaunchPreference, ComposableFunction2 onUpdateRomLaunchPreference, ComposableFunction2 onSetRomTitleSectionMode, ComposableFunction2 onSetRomTrophyIconCorner, ComposableFunction2 onSetRomTrophyIconAlpha, ComposableFunction2 onSetRomCustomName, ComposableFunction1 onCreateCollection, ComposableFunction1 onDeleteCollection, ComposableFunction1 onSetCollectionByNameRows, ComposableFunction3 onSetCollectionColumns, ComposableFunction3 onSetRomInCollection, ComposableFunction2 onManageCollectionMedia, ComposableFunction2 onDeleteCollectionMedia, ComposableFunction1 onManageAppQuickAccessIcon, ComposableFunction1 onManageRomQuickAccessIcon, ComposableFunction1 onDeleteAppQuickAccessIcon, ComposableFunction1 onDeleteRomQuickAccessIcon, ComposableFunction1 requestHomeLayoutImport, ComposableFunction2 requestHomeLayoutExport, ComposableFunction2 onScrapeSelectedHomeIcon, Action onScrapeAllHomeIcons, Action onRefreshHome, ComposableFunction1 onRetroAchievementsRomFocused, Action onRetroAchievementsShowDetails, BackgroundTaskDetailsBuilder buildBackgroundTaskDetailItems, BackgroundTaskPredicate canContinueBackgroundTask, BackgroundTaskPredicate canCancelBackgroundTask, BackgroundTaskPredicate onContinueBackgroundTask, BackgroundTaskPredicate onCancelBackgroundTask, BackgroundTaskUnavailableAction onShowBackgroundTaskUnavailable) {
        super();
        this.stableContext = stableContext;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.selectionState = selectionState;
        this.callbacks = callbacks;
        this.quickAccessGridValidationController = quickAccessGridValidationController;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.quickAccessWidgetActions = quickAccessWidgetActions;
        this.taskScraperOperations = taskScraperOperations;
        this.scraperTaskCoordinator = scraperTaskCoordinator;
        this.retroAchievementsState = retroAchievementsState;
        this.retroHashesByRomId = retroHashesByRomId;
        this.retroAchievementGameIdsForRoms = retroAchievementGameIdsForRoms;
        this.scraperState = scraperState;
        this.tabLabelById = tabLabelById;
        this.allowEditing = allowEditing;
        this.isCollectionPopupOpen = isCollectionPopupOpen;
        this.isExternalDisplay = isExternalDisplay;
        this.hasSteamGridDbApiKey = hasSteamGridDbApiKey;
        this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
        this.emptyLabel = emptyLabel;
        this.clearSelectionAction = clearSelectionAction;
        this.clearTopLevelMenuIfVisible = clearTopLevelMenuIfVisible;
        this.persistUiSessionNow = persistUiSessionNow;
        this.bumpQuickAccessFocusSignal = bumpQuickAccessFocusSignal;
        this.onDismiss = onDismiss;
        this.onIncreaseQuickAccessDensity = onIncreaseQuickAccessDensity;
        this.onDecreaseQuickAccessDensity = onDecreaseQuickAccessDensity;
        this.onSetMinimalModeEnabled = onSetMinimalModeEnabled;
        this.onToggleAppShortcut = onToggleAppShortcut;
        this.onToggleRomShortcut = onToggleRomShortcut;
        this.onUpdateAppLinkedPreference = onUpdateAppLinkedPreference;
        this.onUpdateRomLinkedPreference = onUpdateRomLinkedPreference;
        this.onUpdateAppLaunchPreference = onUpdateAppLaunchPreference;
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
        this.onRefreshHome = onRefreshHome;
        this.onRetroAchievementsRomFocused = onRetroAchievementsRomFocused;
        this.onRetroAchievementsShowDetails = onRetroAchievementsShowDetails;
        this.buildBackgroundTaskDetailItems = buildBackgroundTaskDetailItems;
        this.canContinueBackgroundTask = canContinueBackgroundTask;
        this.canCancelBackgroundTask = canCancelBackgroundTask;
        this.onContinueBackgroundTask = onContinueBackgroundTask;
        this.onCancelBackgroundTask = onCancelBackgroundTask;
        this.onShowBackgroundTaskUnavailable = onShowBackgroundTaskUnavailable;
    }

    /**
     * Starts with an identity shortcut and an instanceof test that also rejects null, then
     * compares fields in declaration order and returns false at the first mismatch. Because the
     * class is final, instanceof admits only this exact class, which keeps the comparison
     * symmetric.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeQuickAccessContextItemsDeps)) {
            return false;
        }
        HomeQuickAccessContextItemsDeps homeQuickAccessContextItemsDeps = (HomeQuickAccessContextItemsDeps)object;
        // Called on this instance's context, so a null here throws, while a null context on the
        // other instance only fails the match.
        if (!this.stableContext.equals(homeQuickAccessContextItemsDeps.stableContext)) {
            return false;
        }
        // Reference comparison: a distinct holder that would report itself equal still fails here.
        if (this.runtimeState != homeQuickAccessContextItemsDeps.runtimeState) {
            return false;
        }
        if (!Equality.areEqual(this.browserState, homeQuickAccessContextItemsDeps.browserState)) {
            return false;
        }
        if (!Equality.areEqual(this.selectionState, homeQuickAccessContextItemsDeps.selectionState)) {
            return false;
        }
        if (this.callbacks != homeQuickAccessContextItemsDeps.callbacks) {
            return false;
        }
        if (this.quickAccessGridValidationController != homeQuickAccessContextItemsDeps.quickAccessGridValidationController) {
            return false;
        }
        if (this.quickAccessWidgetState != homeQuickAccessContextItemsDeps.quickAccessWidgetState) {
            return false;
        }
        if (this.quickAccessWidgetActions != homeQuickAccessContextItemsDeps.quickAccessWidgetActions) {
            return false;
        }
        if (!Equality.areEqual(this.taskScraperOperations, homeQuickAccessContextItemsDeps.taskScraperOperations)) {
            return false;
        }
        if (!Equality.areEqual(this.scraperTaskCoordinator, homeQuickAccessContextItemsDeps.scraperTaskCoordinator)) {
            return false;
        }
        if (!Equality.areEqual(this.retroAchievementsState, homeQuickAccessContextItemsDeps.retroAchievementsState)) {
            return false;
        }
        if (!Equality.areEqual(this.retroHashesByRomId, homeQuickAccessContextItemsDeps.retroHashesByRomId)) {
            return false;
        }
        if (!Equality.areEqual(this.retroAchievementGameIdsForRoms, homeQuickAccessContextItemsDeps.retroAchievementGameIdsForRoms)) {
            return false;
        }
        if (!Equality.areEqual(this.scraperState, homeQuickAccessContextItemsDeps.scraperState)) {
            return false;
        }
        if (!Equality.areEqual(this.tabLabelById, homeQuickAccessContextItemsDeps.tabLabelById)) {
            return false;
        }
        if (this.allowEditing != homeQuickAccessContextItemsDeps.allowEditing) {
            return false;
        }
        if (this.isCollectionPopupOpen != homeQuickAccessContextItemsDeps.isCollectionPopupOpen) {
            return false;
        }
        if (this.isExternalDisplay != homeQuickAccessContextItemsDeps.isExternalDisplay) {
            return false;
        }
        if (this.hasSteamGridDbApiKey != homeQuickAccessContextItemsDeps.hasSteamGridDbApiKey) {
            return false;
        }
        if (this.backgroundTaskUpdateToken != homeQuickAccessContextItemsDeps.backgroundTaskUpdateToken) {
            return false;
        }
        if (!Equality.areEqual(this.emptyLabel, homeQuickAccessContextItemsDeps.emptyLabel)) {
            return false;
        }
        if (!Equality.areEqual(this.clearSelectionAction, homeQuickAccessContextItemsDeps.clearSelectionAction)) {
            return false;
        }
        if (!Equality.areEqual(this.clearTopLevelMenuIfVisible, homeQuickAccessContextItemsDeps.clearTopLevelMenuIfVisible)) {
            return false;
        }
        if (!Equality.areEqual(this.persistUiSessionNow, homeQuickAccessContextItemsDeps.persistUiSessionNow)) {
            return false;
        }
        if (!Equality.areEqual(this.bumpQuickAccessFocusSignal, homeQuickAccessContextItemsDeps.bumpQuickAccessFocusSignal)) {
            return false;
        }
        if (!Equality.areEqual(this.onDismiss, homeQuickAccessContextItemsDeps.onDismiss)) {
            return false;
        }
        if (!Equality.areEqual(this.onIncreaseQuickAccessDensity, homeQuickAccessContextItemsDeps.onIncreaseQuickAccessDensity)) {
            return false;
        }
        if (!Equality.areEqual(this.onDecreaseQuickAccessDensity, homeQuickAccessContextItemsDeps.onDecreaseQuickAccessDensity)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetMinimalModeEnabled, homeQuickAccessContextItemsDeps.onSetMinimalModeEnabled)) {
            return false;
        }
        if (!Equality.areEqual(this.onToggleAppShortcut, homeQuickAccessContextItemsDeps.onToggleAppShortcut)) {
            return false;
        }
        if (!Equality.areEqual(this.onToggleRomShortcut, homeQuickAccessContextItemsDeps.onToggleRomShortcut)) {
            return false;
        }
        if (!Equality.areEqual(this.onUpdateAppLinkedPreference, homeQuickAccessContextItemsDeps.onUpdateAppLinkedPreference)) {
            return false;
        }
        if (!Equality.areEqual(this.onUpdateRomLinkedPreference, homeQuickAccessContextItemsDeps.onUpdateRomLinkedPreference)) {
            return false;
        }
        if (!Equality.areEqual(this.onUpdateAppLaunchPreference, homeQuickAccessContextItemsDeps.onUpdateAppLaunchPreference)) {
            return false;
        }
        if (!Equality.areEqual(this.onUpdateRomLaunchPreference, homeQuickAccessContextItemsDeps.onUpdateRomLaunchPreference)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetRomTitleSectionMode, homeQuickAccessContextItemsDeps.onSetRomTitleSectionMode)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetRomTrophyIconCorner, homeQuickAccessContextItemsDeps.onSetRomTrophyIconCorner)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetRomTrophyIconAlpha, homeQuickAccessContextItemsDeps.onSetRomTrophyIconAlpha)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetRomCustomName, homeQuickAccessContextItemsDeps.onSetRomCustomName)) {
            return false;
        }
        if (!Equality.areEqual(this.onCreateCollection, homeQuickAccessContextItemsDeps.onCreateCollection)) {
            return false;
        }
        if (!Equality.areEqual(this.onDeleteCollection, homeQuickAccessContextItemsDeps.onDeleteCollection)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetCollectionByNameRows, homeQuickAccessContextItemsDeps.onSetCollectionByNameRows)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetCollectionColumns, homeQuickAccessContextItemsDeps.onSetCollectionColumns)) {
            return false;
        }
        if (!Equality.areEqual(this.onSetRomInCollection, homeQuickAccessContextItemsDeps.onSetRomInCollection)) {
            return false;
        }
        if (!Equality.areEqual(this.onManageCollectionMedia, homeQuickAccessContextItemsDeps.onManageCollectionMedia)) {
            return false;
        }
        if (!Equality.areEqual(this.onDeleteCollectionMedia, homeQuickAccessContextItemsDeps.onDeleteCollectionMedia)) {
            return false;
        }
        if (!Equality.areEqual(this.onManageAppQuickAccessIcon, homeQuickAccessContextItemsDeps.onManageAppQuickAccessIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.onManageRomQuickAccessIcon, homeQuickAccessContextItemsDeps.onManageRomQuickAccessIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.onDeleteAppQuickAccessIcon, homeQuickAccessContextItemsDeps.onDeleteAppQuickAccessIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.onDeleteRomQuickAccessIcon, homeQuickAccessContextItemsDeps.onDeleteRomQuickAccessIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.requestHomeLayoutImport, homeQuickAccessContextItemsDeps.requestHomeLayoutImport)) {
            return false;
        }
        if (!Equality.areEqual(this.requestHomeLayoutExport, homeQuickAccessContextItemsDeps.requestHomeLayoutExport)) {
            return false;
        }
        if (!Equality.areEqual(this.onScrapeSelectedHomeIcon, homeQuickAccessContextItemsDeps.onScrapeSelectedHomeIcon)) {
            return false;
        }
        if (!Equality.areEqual(this.onScrapeAllHomeIcons, homeQuickAccessContextItemsDeps.onScrapeAllHomeIcons)) {
            return false;
        }
        if (!Equality.areEqual(this.onRefreshHome, homeQuickAccessContextItemsDeps.onRefreshHome)) {
            return false;
        }
        if (!Equality.areEqual(this.onRetroAchievementsRomFocused, homeQuickAccessContextItemsDeps.onRetroAchievementsRomFocused)) {
            return false;
        }
        if (!Equality.areEqual(this.onRetroAchievementsShowDetails, homeQuickAccessContextItemsDeps.onRetroAchievementsShowDetails)) {
            return false;
        }
        // Only this side's value is dereferenced, so the other instance's value may be null and
        // simply fails the match.
        if (!this.buildBackgroundTaskDetailItems.equals(homeQuickAccessContextItemsDeps.buildBackgroundTaskDetailItems)) {
            return false;
        }
        if (!this.canContinueBackgroundTask.equals(homeQuickAccessContextItemsDeps.canContinueBackgroundTask)) {
            return false;
        }
        if (!this.canCancelBackgroundTask.equals(homeQuickAccessContextItemsDeps.canCancelBackgroundTask)) {
            return false;
        }
        if (!this.onContinueBackgroundTask.equals(homeQuickAccessContextItemsDeps.onContinueBackgroundTask)) {
            return false;
        }
        if (!this.onCancelBackgroundTask.equals(homeQuickAccessContextItemsDeps.onCancelBackgroundTask)) {
            return false;
        }
        // The last field's check is returned as the result, so reaching it means every earlier
        // field matched.
        return this.onShowBackgroundTaskUnavailable.equals(homeQuickAccessContextItemsDeps.onShowBackgroundTaskUnavailable);
    }

    /**
     * Folds the fields in the same order as equals, each step computing result * 31 + fieldHash in
     * int arithmetic that wraps silently on overflow. For example, a context hash of 2 followed by
     * a runtimeState hash of 5 gives 2 * 31 + 5 = 67 after the second step. Reference-compared
     * fields still contribute their own hashCode, which stays consistent with equals because one
     * object always hashes alike. Reordering these lines changes every hash value but not
     * correctness.
     */
    @Override
    public int hashCode() {
        int result = this.stableContext.hashCode();
        result = result * 31 + this.runtimeState.hashCode();
        result = result * 31 + this.browserState.hashCode();
        result = result * 31 + this.selectionState.hashCode();
        result = result * 31 + this.callbacks.hashCode();
        result = result * 31 + this.quickAccessGridValidationController.hashCode();
        result = result * 31 + this.quickAccessWidgetState.hashCode();
        result = result * 31 + this.quickAccessWidgetActions.hashCode();
        result = result * 31 + this.taskScraperOperations.hashCode();
        result = result * 31 + this.scraperTaskCoordinator.hashCode();
        result = result * 31 + this.retroAchievementsState.hashCode();
        result = result * 31 + this.retroHashesByRomId.hashCode();
        result = result * 31 + this.retroAchievementGameIdsForRoms.hashCode();
        result = result * 31 + this.scraperState.hashCode();
        result = result * 31 + this.tabLabelById.hashCode();
        // Boolean.hashCode yields 1231 for true and 1237 for false, so each flag shifts the hash
        // even when it is false.
        result = result * 31 + Boolean.hashCode(this.allowEditing);
        result = result * 31 + Boolean.hashCode(this.isCollectionPopupOpen);
        result = result * 31 + Boolean.hashCode(this.isExternalDisplay);
        result = result * 31 + Boolean.hashCode(this.hasSteamGridDbApiKey);
        // Long.hashCode folds the halves as (int) (v ^ (v >>> 32)). A token of 1 contributes 1,
        // while 0x100000001 contributes 0, the same as a token of 0, so those two collide here
        // even though equals tells them apart.
        result = result * 31 + Long.hashCode(this.backgroundTaskUpdateToken);
        String str = this.emptyLabel;
        // Contributes 0 when the label is null; this is the only null guard in the method.
        result = result * 31 + (str == null ? 0 : str.hashCode());
        result = result * 31 + this.clearSelectionAction.hashCode();
        result = result * 31 + this.clearTopLevelMenuIfVisible.hashCode();
        result = result * 31 + this.persistUiSessionNow.hashCode();
        result = result * 31 + this.bumpQuickAccessFocusSignal.hashCode();
        result = result * 31 + this.onDismiss.hashCode();
        result = result * 31 + this.onIncreaseQuickAccessDensity.hashCode();
        result = result * 31 + this.onDecreaseQuickAccessDensity.hashCode();
        result = result * 31 + this.onSetMinimalModeEnabled.hashCode();
        result = result * 31 + this.onToggleAppShortcut.hashCode();
        result = result * 31 + this.onToggleRomShortcut.hashCode();
        result = result * 31 + this.onUpdateAppLinkedPreference.hashCode();
        result = result * 31 + this.onUpdateRomLinkedPreference.hashCode();
        result = result * 31 + this.onUpdateAppLaunchPreference.hashCode();
        result = result * 31 + this.onUpdateRomLaunchPreference.hashCode();
        result = result * 31 + this.onSetRomTitleSectionMode.hashCode();
        result = result * 31 + this.onSetRomTrophyIconCorner.hashCode();
        result = result * 31 + this.onSetRomTrophyIconAlpha.hashCode();
        result = result * 31 + this.onSetRomCustomName.hashCode();
        result = result * 31 + this.onCreateCollection.hashCode();
        result = result * 31 + this.onDeleteCollection.hashCode();
        result = result * 31 + this.onSetCollectionByNameRows.hashCode();
        result = result * 31 + this.onSetCollectionColumns.hashCode();
        result = result * 31 + this.onSetRomInCollection.hashCode();
        result = result * 31 + this.onManageCollectionMedia.hashCode();
        result = result * 31 + this.onDeleteCollectionMedia.hashCode();
        result = result * 31 + this.onManageAppQuickAccessIcon.hashCode();
        result = result * 31 + this.onManageRomQuickAccessIcon.hashCode();
        result = result * 31 + this.onDeleteAppQuickAccessIcon.hashCode();
        result = result * 31 + this.onDeleteRomQuickAccessIcon.hashCode();
        result = result * 31 + this.requestHomeLayoutImport.hashCode();
        result = result * 31 + this.requestHomeLayoutExport.hashCode();
        result = result * 31 + this.onScrapeSelectedHomeIcon.hashCode();
        result = result * 31 + this.onScrapeAllHomeIcons.hashCode();
        result = result * 31 + this.onRefreshHome.hashCode();
        result = result * 31 + this.onRetroAchievementsRomFocused.hashCode();
        result = result * 31 + this.onRetroAchievementsShowDetails.hashCode();
        result = result * 31 + this.buildBackgroundTaskDetailItems.hashCode();
        result = result * 31 + this.canContinueBackgroundTask.hashCode();
        result = result * 31 + this.canCancelBackgroundTask.hashCode();
        result = result * 31 + this.onContinueBackgroundTask.hashCode();
        result = result * 31 + this.onCancelBackgroundTask.hashCode();
        return result * 31 + this.onShowBackgroundTaskUnavailable.hashCode();
    }

    /**
     * Concatenates every field as name=value in declaration order. Concatenation prints a null as
     * null, so unlike equals and hashCode this never throws on a null field. It does call each
     * object's toString, including whatever each map's toString yields, so the text can grow
     * large.
     */
    @Override
    public String toString() {
        return "HomeQuickAccessContextItemsDeps(stableContext=" + this.stableContext + ", runtimeState=" + this.runtimeState + ", browserState=" + this.browserState + ", selectionState=" + this.selectionState + ", callbacks=" + this.callbacks + ", quickAccessGridValidationController=" + this.quickAccessGridValidationController + ", quickAccessWidgetState=" + this.quickAccessWidgetState + ", quickAccessWidgetActions=" + this.quickAccessWidgetActions + ", taskScraperOperations=" + this.taskScraperOperations + ", scraperTaskCoordinator=" + this.scraperTaskCoordinator + ", retroAchievementsState=" + this.retroAchievementsState + ", retroHashesByRomId=" + this.retroHashesByRomId + ", retroAchievementGameIdsForRoms=" + this.retroAchievementGameIdsForRoms + ", scraperState=" + this.scraperState + ", tabLabelById=" + this.tabLabelById + ", allowEditing=" + this.allowEditing + ", isCollectionPopupOpen=" + this.isCollectionPopupOpen + ", isExternalDisplay=" + this.isExternalDisplay + ", hasSteamGridDbApiKey=" + this.hasSteamGridDbApiKey + ", backgroundTaskUpdateToken=" + this.backgroundTaskUpdateToken + ", emptyLabel=" + this.emptyLabel + ", clearSelectionAction=" + this.clearSelectionAction + ", clearTopLevelMenuIfVisible=" + this.clearTopLevelMenuIfVisible + ", persistUiSessionNow=" + this.persistUiSessionNow + ", bumpQuickAccessFocusSignal=" + this.bumpQuickAccessFocusSignal + ", onDismiss=" + this.onDismiss + ", onIncreaseQuickAccessDensity=" + this.onIncreaseQuickAccessDensity + ", onDecreaseQuickAccessDensity=" + this.onDecreaseQuickAccessDensity + ", onSetMinimalModeEnabled=" + this.onSetMinimalModeEnabled + ", onToggleAppShortcut=" + this.onToggleAppShortcut + ", onToggleRomShortcut=" + this.onToggleRomShortcut + ", onUpdateAppLinkedPreference=" + this.onUpdateAppLinkedPreference + ", onUpdateRomLinkedPreference=" + this.onUpdateRomLinkedPreference + ", onUpdateAppLaunchPreference=" + this.onUpdateAppLaunchPreference + ", onUpdateRomLaunchPreference=" + this.onUpdateRomLaunchPreference + ", onSetRomTitleSectionMode=" + this.onSetRomTitleSectionMode + ", onSetRomTrophyIconCorner=" + this.onSetRomTrophyIconCorner + ", onSetRomTrophyIconAlpha=" + this.onSetRomTrophyIconAlpha + ", onSetRomCustomName=" + this.onSetRomCustomName + ", onCreateCollection=" + this.onCreateCollection + ", onDeleteCollection=" + this.onDeleteCollection + ", onSetCollectionByNameRows=" + this.onSetCollectionByNameRows + ", onSetCollectionColumns=" + this.onSetCollectionColumns + ", onSetRomInCollection=" + this.onSetRomInCollection + ", onManageCollectionMedia=" + this.onManageCollectionMedia + ", onDeleteCollectionMedia=" + this.onDeleteCollectionMedia + ", onManageAppQuickAccessIcon=" + this.onManageAppQuickAccessIcon + ", onManageRomQuickAccessIcon=" + this.onManageRomQuickAccessIcon + ", onDeleteAppQuickAccessIcon=" + this.onDeleteAppQuickAccessIcon + ", onDeleteRomQuickAccessIcon=" + this.onDeleteRomQuickAccessIcon + ", requestHomeLayoutImport=" + this.requestHomeLayoutImport + ", requestHomeLayoutExport=" + this.requestHomeLayoutExport + ", onScrapeSelectedHomeIcon=" + this.onScrapeSelectedHomeIcon + ", onScrapeAllHomeIcons=" + this.onScrapeAllHomeIcons + ", onRefreshHome=" + this.onRefreshHome + ", onRetroAchievementsRomFocused=" + this.onRetroAchievementsRomFocused + ", onRetroAchievementsShowDetails=" + this.onRetroAchievementsShowDetails + ", buildBackgroundTaskDetailItems=" + this.buildBackgroundTaskDetailItems + ", canContinueBackgroundTask=" + this.canContinueBackgroundTask + ", canCancelBackgroundTask=" + this.canCancelBackgroundTask + ", onContinueBackgroundTask=" + this.onContinueBackgroundTask + ", onCancelBackgroundTask=" + this.onCancelBackgroundTask + ", onShowBackgroundTaskUnavailable=" + this.onShowBackgroundTaskUnavailable + ")";
    }
}
