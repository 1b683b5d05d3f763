/*
 * Bundles a fixed set of callbacks, setting suppliers and the long backgroundTaskUpdateToken into
 * one immutable value with hand-written equals, hashCode and toString. The constructor rejects
 * null for ten parameters and stores every argument in the final field of the same name. equals
 * compares those ten through ObjectEquality.areEqual, eight fields by reference, the long token by
 * value and all the rest by their own equals. hashCode and toString visit the fields in that same
 * declaration order. Adding, removing or reordering a field means editing the constructor and all
 * three methods together; otherwise instances that compare equal could produce different hashes.
 */
package unnamed;

public final class AppMenuCallbacks {
    /**
     * This field is null-checked in the constructor and compared through ObjectEquality.areEqual,
     * like every other field the constructor checks. In hashCode, though, its hashCode is called
     * directly to seed the result.
     */
    public final ks2 onToggleAppShortcut;
    /**
     * This field is not checked in the constructor. equals calls this instance's
     * onApplySearch.equals with the other's value, and hashCode and toString read it directly.
     */
    public final MenuAction onApplySearch;
    public final ActionCallback onOpenGlobalSearch;
    public final ScrapeAppCallback onScrapeApp;
    public final ScrapeModeCallback onScrapeAppWithMode;
    public final HomeIconApplier onScrapeAppCustom;
    public final HomeIconApplier onScrapeCategoryMedia;
    public final BackgroundTaskDetailsBuilder onScrapeSelectedHomeIcon;
    /**
     * onUpdateAppLinkedPreference through onToggleAppVisibility are all null-checked by the
     * constructor and compared with ObjectEquality.areEqual. hashCode folds them in through the
     * FloatHashing helpers, not with the inline multiply-by-31 step.
     */
    public final ActionHandler onUpdateAppLinkedPreference;
    public final ks2 onUpdateAppLaunchPreference;
    public final ks2 onUpdateAppClassification;
    public final ks2 onSetAppCustomName;
    public final ActionHandler onSetRomInCollection;
    public final ks2 onToggleAppVisibility;
    /**
     * The media-management handlers from here through onRefreshCategoryMetadata are compared with
     * their own equals, at the end of the first long condition in equals.
     */
    public final BrowserStateHandler onManageCategoryMedia;
    public final BrowserStateHandler onResetCategoryMedia;
    public final BrowserStateHandler onDeleteCategoryAppsMedia;
    public final BrowserStateHandler onManageAppMedia;
    public final HomeIconApplier onManageAppMediaAtIndex;
    public final BrowserStateHandler onDeleteAppMedia;
    public final HomeIconApplier onDeleteAppMediaAtIndex;
    public final MenuAction onManageAppQuickAccessIcon;
    public final MenuAction onDeleteAppQuickAccessIcon;
    public final Elevation onRefreshCategoryMetadata;
    /**
     * Compared by reference in equals, so two instances match only when they hold the very same
     * Alignment4 object. hashCode still uses its hashCode.
     */
    public final Alignment4 onChangeCategoryLayout;
    public final BackgroundTaskUnavailableAction onToggleEditMode;
    public final BackgroundTaskUnavailableAction onIncreaseDensity;
    public final BackgroundTaskUnavailableAction onDecreaseDensity;
    /**
     * The grid, list and icon-size MenuCallbacks from here through
     * onSetHorizontalGridOverrideEnabled are compared with their own equals in one combined
     * condition.
     */
    public final MenuCallback onSetCategoryGridRows;
    public final MenuCallback onSetCategoryGridColumns;
    public final MenuCallback onSetCategoryListRows;
    public final MenuCallback onSetCategoryXmbIconSizeLevel;
    public final MenuCallback onSetBrowserGridRows;
    public final MenuCallback onSetBrowserGridColumns;
    public final MenuCallback onSetBrowserCompactRows;
    public final MenuCallback onSetBrowserHorizontalIconSizeLevel;
    public final MenuCallback onSetBrowserVerticalNeighbors;
    public final MenuCallback onSetBrowserXmbIconSizeLevel;
    public final MenuCallback onSetAppXmbHorizontalPath;
    public final BrowserStateHandler onSetHorizontalGridEnabled;
    public final MenuCallback onSetHorizontalGridOverrideEnabled;
    /**
     * This and the other three SettingsValueSupplier fields are compared by reference in equals.
     * Two distinct supplier objects make instances unequal even when those objects are equal by
     * their own equals.
     */
    public final SettingsValueSupplier isMinimalModeEnabled;
    public final MenuCallback onSetMinimalModeEnabled;
    public final SettingsValueSupplier isPersistentNavBarOnApps;
    /**
     * The ErrorHandler is compared by reference, not by equals.
     */
    public final ErrorHandler onSetPersistentNavBarOnApps;
    public final SettingsValueSupplier appBrowserIconBorderStyle;
    public final MenuCallback onSetAppBrowserIconBorderStyle;
    public final SettingsValueSupplier isHideAndroidGamesOnConsolesPageEnabled;
    public final UnitCallback onSetHideAndroidGamesOnConsolesPageEnabled;
    public final BrowserStateHandler onChangeLayout;
    /**
     * Compared by reference in equals, like the SettingsValueSupplier fields.
     */
    public final ScraperSourceStatus isScraperSourceConfigured;
    public final MenuAction onConfigureScraperSource;
    public final BrowserStateHandler onShowScraperSelectionMenu;
    public final MenuCallback onShowScraperProgressMenu;
    public final MenuCallback setScraperContextMenuPinned;
    /**
     * The only primitive field. equals compares it with ==, hashCode folds it in through
     * BundleBuilder.hashLong, and toString prints it as a decimal number. A different token on its
     * own makes two otherwise identical instances unequal.
     */
    public final long backgroundTaskUpdateToken;
    public final BackgroundTaskDetailsBuilder buildBackgroundTaskDetailItems;
    public final MenuCallback canContinueBackgroundTask;
    public final MenuCallback canCancelBackgroundTask;
    public final MenuCallback onContinueBackgroundTask;
    public final BackgroundTaskPredicate onCancelBackgroundTask;
    /**
     * The BackgroundTaskUnavailableAction fields, this one included, are compared with their own
     * equals.
     */
    public final BackgroundTaskUnavailableAction onShowBackgroundTaskUnavailable;
    public final ActionCallback onDismiss;
    /**
     * Compared by reference, so two instances match only when they share the same
     * ActionDispatcher3 object.
     */
    public final ActionDispatcher3 onDismissStart;
    public final BackgroundTaskUnavailableAction onShowIisuSettings;
    public final ActionCallback onShowDiscord;
    public final BackgroundTaskUnavailableAction onShowThorSettings;
    /**
     * The last field. hashCode adds its hash at the end without multiplying by 31 afterwards.
     */
    public final BackgroundTaskUnavailableAction onFocusRecovery;

    /**
     * Each argument goes into the field of the same name. The constructor does no conversion and
     * keeps its own reference to each argument.
     */
    public AppMenuCallbacks(ks2 onToggleAppShortcut, MenuAction onApplySearch, ActionCallback onOpenGlobalSearch, ScrapeAppCallback onScrapeApp, ScrapeModeCallback onScrapeAppWithMode, HomeIconApplier onScrapeAppCustom, HomeIconApplier onScrapeCategoryMedia, BackgroundTaskDetailsBuilder onScrapeSelectedHomeIcon, ActionHandler onUpdateAppLinkedPreference, ks2 onUpdateAppLaunchPreference, ks2 onUpdateAppClassification, ks2 onSetAppCustomName, ActionHandler onSetRomInCollection, ks2 onToggleAppVisibility, BrowserStateHandler onManageCategoryMedia, BrowserStateHandler onResetCategoryMedia, BrowserStateHandler onDeleteCategoryAppsMedia, BrowserStateHandler onManageAppMedia, HomeIconApplier onManageAppMediaAtIndex, BrowserStateHandler onDeleteAppMedia, HomeIconApplier onDeleteAppMediaAtIndex, MenuAction onManageAppQuickAccessIcon, MenuAction onDeleteAppQuickAccessIcon, Elevation onRefreshCategoryMetadata, Alignment4 onChangeCategoryLayout, BackgroundTaskUnavailableAction onToggleEditMode, BackgroundTaskUnavailableAction onIncreaseDensity, BackgroundTaskUnavailableAction onDecreaseDensity, MenuCallback onSetCategoryGridRows, MenuCallback onSetCategoryGridColumns, MenuCallback onSetCategoryListRows, MenuCallback onSetCategoryXmbIconSizeLevel, MenuCallback onSetBrowserGridRows, MenuCallback onSetBrowserGridColumns, MenuCallback onSetBrowserCompactRows, MenuCallback onSetBrowserHorizontalIconSizeLevel, MenuCallback onSetBrowserVerticalNeighbors, MenuCallback onSetBrowserXmbIconSizeLevel, MenuCallback onSetAppXmbHorizontalPath, BrowserStateHandler onSetHorizontalGridEnabled, MenuCallback onSetHorizontalGridOverrideEnabled, SettingsValueSupplier isMinimalModeEnabled, MenuCallback onSetMinimalModeEnabled, SettingsValueSupplier isPersistentNavBarOnApps, ErrorHandler onSetPersistentNavBarOnApps, SettingsValueSupplier appBrowserIconBorderStyle, MenuCallback onSetAppBrowserIconBorderStyle, SettingsValueSupplier isHideAndroidGamesOnConsolesPageEnabled, UnitCallback onSetHideAndroidGamesOnConsolesPageEnabled, BrowserStateHandler onChangeLayout, ScraperSourceStatus isScraperSourceConfigured, MenuAction onConfigureScraperSource, BrowserStateHandler onShowScraperSelectionMenu, MenuCallback onShowScraperProgressMenu, MenuCallback setScraperContextMenuPinned, long backgroundTaskUpdateToken, BackgroundTaskDetailsBuilder buildBackgroundTaskDetailItems, MenuCallback canContinueBackgroundTask, MenuCallback canCancelBackgroundTask, MenuCallback onContinueBackgroundTask, BackgroundTaskPredicate onCancelBackgroundTask, BackgroundTaskUnavailableAction onShowBackgroundTaskUnavailable, ActionCallback onDismiss, ActionDispatcher3 onDismissStart, BackgroundTaskUnavailableAction onShowIisuSettings, ActionCallback onShowDiscord, BackgroundTaskUnavailableAction onShowThorSettings, BackgroundTaskUnavailableAction onFocusRecovery) {
        // Calling getClass on each of these ten parameters throws NullPointerException if it is
        // null. The checks run before any field is assigned, so a failed call never produces an
        // instance. The other parameters are not checked.
        onToggleAppShortcut.getClass();
        onOpenGlobalSearch.getClass();
        onUpdateAppLinkedPreference.getClass();
        onUpdateAppLaunchPreference.getClass();
        onUpdateAppClassification.getClass();
        onSetAppCustomName.getClass();
        onSetRomInCollection.getClass();
        onToggleAppVisibility.getClass();
        onSetHideAndroidGamesOnConsolesPageEnabled.getClass();
        onShowDiscord.getClass();
        // The assignments follow field declaration order, the same order in which equals, hashCode
        // and toString visit the fields.
        this.onToggleAppShortcut = onToggleAppShortcut;
        this.onApplySearch = onApplySearch;
        this.onOpenGlobalSearch = onOpenGlobalSearch;
        this.onScrapeApp = onScrapeApp;
        this.onScrapeAppWithMode = onScrapeAppWithMode;
        this.onScrapeAppCustom = onScrapeAppCustom;
        this.onScrapeCategoryMedia = onScrapeCategoryMedia;
        this.onScrapeSelectedHomeIcon = onScrapeSelectedHomeIcon;
        this.onUpdateAppLinkedPreference = onUpdateAppLinkedPreference;
        this.onUpdateAppLaunchPreference = onUpdateAppLaunchPreference;
        this.onUpdateAppClassification = onUpdateAppClassification;
        this.onSetAppCustomName = onSetAppCustomName;
        this.onSetRomInCollection = onSetRomInCollection;
        this.onToggleAppVisibility = onToggleAppVisibility;
        this.onManageCategoryMedia = onManageCategoryMedia;
        this.onResetCategoryMedia = onResetCategoryMedia;
        this.onDeleteCategoryAppsMedia = onDeleteCategoryAppsMedia;
        this.onManageAppMedia = onManageAppMedia;
        this.onManageAppMediaAtIndex = onManageAppMediaAtIndex;
        this.onDeleteAppMedia = onDeleteAppMedia;
        this.onDeleteAppMediaAtIndex = onDeleteAppMediaAtIndex;
        this.onManageAppQuickAccessIcon = onManageAppQuickAccessIcon;
        this.onDeleteAppQuickAccessIcon = onDeleteAppQuickAccessIcon;
        this.onRefreshCategoryMetadata = onRefreshCategoryMetadata;
        this.onChangeCategoryLayout = onChangeCategoryLayout;
        this.onToggleEditMode = onToggleEditMode;
        this.onIncreaseDensity = onIncreaseDensity;
        this.onDecreaseDensity = onDecreaseDensity;
        this.onSetCategoryGridRows = onSetCategoryGridRows;
        this.onSetCategoryGridColumns = onSetCategoryGridColumns;
        this.onSetCategoryListRows = onSetCategoryListRows;
        this.onSetCategoryXmbIconSizeLevel = onSetCategoryXmbIconSizeLevel;
        this.onSetBrowserGridRows = onSetBrowserGridRows;
        this.onSetBrowserGridColumns = onSetBrowserGridColumns;
        this.onSetBrowserCompactRows = onSetBrowserCompactRows;
        this.onSetBrowserHorizontalIconSizeLevel = onSetBrowserHorizontalIconSizeLevel;
        this.onSetBrowserVerticalNeighbors = onSetBrowserVerticalNeighbors;
        this.onSetBrowserXmbIconSizeLevel = onSetBrowserXmbIconSizeLevel;
        this.onSetAppXmbHorizontalPath = onSetAppXmbHorizontalPath;
        this.onSetHorizontalGridEnabled = onSetHorizontalGridEnabled;
        this.onSetHorizontalGridOverrideEnabled = onSetHorizontalGridOverrideEnabled;
        this.isMinimalModeEnabled = isMinimalModeEnabled;
        this.onSetMinimalModeEnabled = onSetMinimalModeEnabled;
        this.isPersistentNavBarOnApps = isPersistentNavBarOnApps;
        this.onSetPersistentNavBarOnApps = onSetPersistentNavBarOnApps;
        this.appBrowserIconBorderStyle = appBrowserIconBorderStyle;
        this.onSetAppBrowserIconBorderStyle = onSetAppBrowserIconBorderStyle;
        this.isHideAndroidGamesOnConsolesPageEnabled = isHideAndroidGamesOnConsolesPageEnabled;
        this.onSetHideAndroidGamesOnConsolesPageEnabled = onSetHideAndroidGamesOnConsolesPageEnabled;
        this.onChangeLayout = onChangeLayout;
        this.isScraperSourceConfigured = isScraperSourceConfigured;
        this.onConfigureScraperSource = onConfigureScraperSource;
        this.onShowScraperSelectionMenu = onShowScraperSelectionMenu;
        this.onShowScraperProgressMenu = onShowScraperProgressMenu;
        this.setScraperContextMenuPinned = setScraperContextMenuPinned;
        this.backgroundTaskUpdateToken = backgroundTaskUpdateToken;
        this.buildBackgroundTaskDetailItems = buildBackgroundTaskDetailItems;
        this.canContinueBackgroundTask = canContinueBackgroundTask;
        this.canCancelBackgroundTask = canCancelBackgroundTask;
        this.onContinueBackgroundTask = onContinueBackgroundTask;
        this.onCancelBackgroundTask = onCancelBackgroundTask;
        this.onShowBackgroundTaskUnavailable = onShowBackgroundTaskUnavailable;
        this.onDismiss = onDismiss;
        this.onDismissStart = onDismissStart;
        this.onShowIisuSettings = onShowIisuSettings;
        this.onShowDiscord = onShowDiscord;
        this.onShowThorSettings = onShowThorSettings;
        this.onFocusRecovery = onFocusRecovery;
    }

    /**
     * Returns true for the same instance. Otherwise obj must be another AppMenuCallbacks whose
     * fields all match. Every comparison short-circuits, so the first mismatch ends the check and
     * later fields are never read.
     */
    @Override
    public final boolean equals(Object obj) {
        // When obj is this very instance, all comparisons are skipped and the outer return true is
        // reached.
        if (this != obj) {
            // A null obj or any other type fails instanceof and falls through to return false.
            // Because the class is final, no subclass instance can reach the cast.
            if (obj instanceof AppMenuCallbacks) {
                AppMenuCallbacks other = (AppMenuCallbacks) obj;
                // This chain runs in declaration order through onRefreshCategoryMetadata. The
                // constructor-checked fields use ObjectEquality.areEqual. Every other field calls
                // equals on this instance's value, passing the other's value.
                if (ObjectEquality.areEqual(this.onToggleAppShortcut, other.onToggleAppShortcut) && this.onApplySearch.equals(other.onApplySearch) && ObjectEquality.areEqual(this.onOpenGlobalSearch, other.onOpenGlobalSearch) && this.onScrapeApp.equals(other.onScrapeApp) && this.onScrapeAppWithMode.equals(other.onScrapeAppWithMode) && this.onScrapeAppCustom.equals(other.onScrapeAppCustom) && this.onScrapeCategoryMedia.equals(other.onScrapeCategoryMedia) && this.onScrapeSelectedHomeIcon.equals(other.onScrapeSelectedHomeIcon) && ObjectEquality.areEqual(this.onUpdateAppLinkedPreference, other.onUpdateAppLinkedPreference) && ObjectEquality.areEqual(this.onUpdateAppLaunchPreference, other.onUpdateAppLaunchPreference) && ObjectEquality.areEqual(this.onUpdateAppClassification, other.onUpdateAppClassification) && ObjectEquality.areEqual(this.onSetAppCustomName, other.onSetAppCustomName) && ObjectEquality.areEqual(this.onSetRomInCollection, other.onSetRomInCollection) && ObjectEquality.areEqual(this.onToggleAppVisibility, other.onToggleAppVisibility) && this.onManageCategoryMedia.equals(other.onManageCategoryMedia) && this.onResetCategoryMedia.equals(other.onResetCategoryMedia) && this.onDeleteCategoryAppsMedia.equals(other.onDeleteCategoryAppsMedia) && this.onManageAppMedia.equals(other.onManageAppMedia) && this.onManageAppMediaAtIndex.equals(other.onManageAppMediaAtIndex) && this.onDeleteAppMedia.equals(other.onDeleteAppMedia) && this.onDeleteAppMediaAtIndex.equals(other.onDeleteAppMediaAtIndex) && this.onManageAppQuickAccessIcon.equals(other.onManageAppQuickAccessIcon) && this.onDeleteAppQuickAccessIcon.equals(other.onDeleteAppQuickAccessIcon) && this.onRefreshCategoryMetadata.equals(other.onRefreshCategoryMetadata)) {
                    // This is an identity test, not equals: a different Alignment4 object fails
                    // here even if it would be equal by value.
                    if (this.onChangeCategoryLayout != other.onChangeCategoryLayout) {
                        return false;
                    }
                    // Any grid, list, density, icon-size or horizontal-grid callback that differs
                    // by equals ends the check with false.
                    if (!this.onToggleEditMode.equals(other.onToggleEditMode) || !this.onIncreaseDensity.equals(other.onIncreaseDensity) || !this.onDecreaseDensity.equals(other.onDecreaseDensity) || !this.onSetCategoryGridRows.equals(other.onSetCategoryGridRows) || !this.onSetCategoryGridColumns.equals(other.onSetCategoryGridColumns) || !this.onSetCategoryListRows.equals(other.onSetCategoryListRows) || !this.onSetCategoryXmbIconSizeLevel.equals(other.onSetCategoryXmbIconSizeLevel) || !this.onSetBrowserGridRows.equals(other.onSetBrowserGridRows) || !this.onSetBrowserGridColumns.equals(other.onSetBrowserGridColumns) || !this.onSetBrowserCompactRows.equals(other.onSetBrowserCompactRows) || !this.onSetBrowserHorizontalIconSizeLevel.equals(other.onSetBrowserHorizontalIconSizeLevel) || !this.onSetBrowserVerticalNeighbors.equals(other.onSetBrowserVerticalNeighbors) || !this.onSetBrowserXmbIconSizeLevel.equals(other.onSetBrowserXmbIconSizeLevel) || !this.onSetAppXmbHorizontalPath.equals(other.onSetAppXmbHorizontalPath) || !this.onSetHorizontalGridEnabled.equals(other.onSetHorizontalGridEnabled) || !this.onSetHorizontalGridOverrideEnabled.equals(other.onSetHorizontalGridOverrideEnabled)) {
                        return false;
                    }
                    // This compares the supplier objects themselves by reference. It never asks
                    // either supplier for a value.
                    if (this.isMinimalModeEnabled != other.isMinimalModeEnabled) {
                        return false;
                    }
                    // If onSetMinimalModeEnabled differs, control skips the whole nested block and
                    // reaches the final return false.
                    if (this.onSetMinimalModeEnabled.equals(other.onSetMinimalModeEnabled)) {
                        // This check and the next two compare isPersistentNavBarOnApps,
                        // onSetPersistentNavBarOnApps and appBrowserIconBorderStyle by reference
                        // only.
                        if (this.isPersistentNavBarOnApps != other.isPersistentNavBarOnApps) {
                            return false;
                        }
                        if (this.onSetPersistentNavBarOnApps != other.onSetPersistentNavBarOnApps) {
                            return false;
                        }
                        if (this.appBrowserIconBorderStyle != other.appBrowserIconBorderStyle) {
                            return false;
                        }
                        // As above, a mismatch here skips the rest of the nested checks and falls
                        // through to return false.
                        if (this.onSetAppBrowserIconBorderStyle.equals(other.onSetAppBrowserIconBorderStyle)) {
                            // The hide-games supplier is compared by reference, like the other
                            // SettingsValueSupplier fields.
                            if (this.isHideAndroidGamesOnConsolesPageEnabled != other.isHideAndroidGamesOnConsolesPageEnabled) {
                                return false;
                            }
                            // areEqual is used for the constructor-checked setter and plain equals
                            // for onChangeLayout. If either fails, control falls through to return
                            // false.
                            if (ObjectEquality.areEqual(this.onSetHideAndroidGamesOnConsolesPageEnabled, other.onSetHideAndroidGamesOnConsolesPageEnabled) && this.onChangeLayout.equals(other.onChangeLayout)) {
                                // The scraper status object must be the same reference in both
                                // instances.
                                if (this.isScraperSourceConfigured != other.isScraperSourceConfigured) {
                                    return false;
                                }
                                // This chain also compares the long token by value. For example,
                                // tokens 5 and 6 make instances unequal even when every callback
                                // matches.
                                if (!this.onConfigureScraperSource.equals(other.onConfigureScraperSource) || !this.onShowScraperSelectionMenu.equals(other.onShowScraperSelectionMenu) || !this.onShowScraperProgressMenu.equals(other.onShowScraperProgressMenu) || !this.setScraperContextMenuPinned.equals(other.setScraperContextMenuPinned) || this.backgroundTaskUpdateToken != other.backgroundTaskUpdateToken || !this.buildBackgroundTaskDetailItems.equals(other.buildBackgroundTaskDetailItems) || !this.canContinueBackgroundTask.equals(other.canContinueBackgroundTask) || !this.canCancelBackgroundTask.equals(other.canCancelBackgroundTask) || !this.onContinueBackgroundTask.equals(other.onContinueBackgroundTask) || !this.onCancelBackgroundTask.equals(other.onCancelBackgroundTask) || !this.onShowBackgroundTaskUnavailable.equals(other.onShowBackgroundTaskUnavailable) || !this.onDismiss.equals(other.onDismiss)) {
                                    return false;
                                }
                                // onDismissStart must be the same ActionDispatcher3 object in both
                                // instances.
                                if (this.onDismissStart != other.onDismissStart) {
                                    return false;
                                }
                                // The last four fields. Only when all four match does equals
                                // return true for two distinct instances.
                                if (this.onShowIisuSettings.equals(other.onShowIisuSettings) && ObjectEquality.areEqual(this.onShowDiscord, other.onShowDiscord) && this.onShowThorSettings.equals(other.onShowThorSettings) && this.onFocusRecovery.equals(other.onFocusRecovery)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            // Every failed comparison that does not return early ends here, as does an obj that is
            // not an AppMenuCallbacks.
            return false;
        }
        // Reached only when obj is this instance.
        return true;
    }

    /**
     * Folds every field into an int in declaration order, with 31 as the multiplier. This stays
     * consistent with equals: fields that equals compares by reference still add their own
     * hashCode, which the same object returns each time. Int overflow wraps silently, as Java int
     * arithmetic does.
     */
    @Override
    public final int hashCode() {
        // Seeds the result from the first field. For example, if this field hashes to 1 and
        // onApplySearch to 2, the result is 31 and then (2 + 31) * 31 = 1023.
        int result = this.onToggleAppShortcut.hashCode() * 31;
        result = (this.onApplySearch.hashCode() + result) * 31;
        // FloatHashing.accumulateHash takes the field first, then the running result, then 31.
        // Other helpers below use different argument orders, so check each signature before moving
        // a field between them.
        result = FloatHashing.accumulateHash(this.onOpenGlobalSearch, result, 31);
        result = (this.onScrapeApp.hashCode() + result) * 31;
        result = (this.onScrapeAppWithMode.hashCode() + result) * 31;
        result = (this.onScrapeAppCustom.hashCode() + result) * 31;
        result = (this.onScrapeCategoryMedia.hashCode() + result) * 31;
        result = (this.onScrapeSelectedHomeIcon.hashCode() + result) * 31;
        // The nested calls fold four constructor-checked fields in declaration order. appendHash
        // handles onUpdateAppLinkedPreference innermost, and each mixHash takes the running value,
        // 31 and then the next field.
        result = FloatHashing.mixHash(FloatHashing.mixHash(FloatHashing.mixHash(FloatHashing.appendHash(this.onUpdateAppLinkedPreference, result, 31), 31, this.onUpdateAppLaunchPreference), 31, this.onUpdateAppClassification), 31, this.onSetAppCustomName);
        // onSetRomInCollection and onToggleAppVisibility are folded the same way, appendHash first
        // and then mixHash.
        result = FloatHashing.mixHash(FloatHashing.appendHash(this.onSetRomInCollection, result, 31), 31, this.onToggleAppVisibility);
        result = (this.onManageCategoryMedia.hashCode() + result) * 31;
        result = (this.onResetCategoryMedia.hashCode() + result) * 31;
        result = (this.onDeleteCategoryAppsMedia.hashCode() + result) * 31;
        result = (this.onManageAppMedia.hashCode() + result) * 31;
        result = (this.onManageAppMediaAtIndex.hashCode() + result) * 31;
        result = (this.onDeleteAppMedia.hashCode() + result) * 31;
        result = (this.onDeleteAppMediaAtIndex.hashCode() + result) * 31;
        result = (this.onManageAppQuickAccessIcon.hashCode() + result) * 31;
        result = (this.onDeleteAppQuickAccessIcon.hashCode() + result) * 31;
        result = (this.onRefreshCategoryMetadata.hashCode() + result) * 31;
        // onChangeCategoryLayout is compared by reference in equals but still contributes its
        // hashCode here, which is consistent because identical objects give identical hashes.
        result = (this.onChangeCategoryLayout.hashCode() + result) * 31;
        result = (this.onToggleEditMode.hashCode() + result) * 31;
        result = (this.onIncreaseDensity.hashCode() + result) * 31;
        result = (this.onDecreaseDensity.hashCode() + result) * 31;
        result = (this.onSetCategoryGridRows.hashCode() + result) * 31;
        result = (this.onSetCategoryGridColumns.hashCode() + result) * 31;
        result = (this.onSetCategoryListRows.hashCode() + result) * 31;
        result = (this.onSetCategoryXmbIconSizeLevel.hashCode() + result) * 31;
        result = (this.onSetBrowserGridRows.hashCode() + result) * 31;
        result = (this.onSetBrowserGridColumns.hashCode() + result) * 31;
        result = (this.onSetBrowserCompactRows.hashCode() + result) * 31;
        result = (this.onSetBrowserHorizontalIconSizeLevel.hashCode() + result) * 31;
        result = (this.onSetBrowserVerticalNeighbors.hashCode() + result) * 31;
        result = (this.onSetBrowserXmbIconSizeLevel.hashCode() + result) * 31;
        result = (this.onSetAppXmbHorizontalPath.hashCode() + result) * 31;
        result = (this.onSetHorizontalGridEnabled.hashCode() + result) * 31;
        result = (this.onSetHorizontalGridOverrideEnabled.hashCode() + result) * 31;
        // The SettingsValueSupplier fields use the plain inline step, even though equals compares
        // them by reference.
        result = (this.isMinimalModeEnabled.hashCode() + result) * 31;
        result = (this.onSetMinimalModeEnabled.hashCode() + result) * 31;
        result = (this.isPersistentNavBarOnApps.hashCode() + result) * 31;
        result = (this.onSetPersistentNavBarOnApps.hashCode() + result) * 31;
        result = (this.appBrowserIconBorderStyle.hashCode() + result) * 31;
        result = (this.onSetAppBrowserIconBorderStyle.hashCode() + result) * 31;
        // isHideAndroidGamesOnConsolesPageEnabled is folded in inline first.
        // CommonUtils.combineHash then takes that result, the constructor-checked setter and 31.
        result = CommonUtils.combineHash((this.isHideAndroidGamesOnConsolesPageEnabled.hashCode() + result) * 31, this.onSetHideAndroidGamesOnConsolesPageEnabled, 31);
        result = (this.onChangeLayout.hashCode() + result) * 31;
        result = (this.isScraperSourceConfigured.hashCode() + result) * 31;
        result = (this.onConfigureScraperSource.hashCode() + result) * 31;
        result = (this.onShowScraperSelectionMenu.hashCode() + result) * 31;
        result = (this.onShowScraperProgressMenu.hashCode() + result) * 31;
        result = (this.setScraperContextMenuPinned.hashCode() + result) * 31;
        // The long token is a primitive, so BundleBuilder.hashLong folds it in instead of a
        // hashCode call. Its arguments are the value, the running result and 31.
        result = BundleBuilder.hashLong(this.backgroundTaskUpdateToken, result, 31);
        result = (this.buildBackgroundTaskDetailItems.hashCode() + result) * 31;
        result = (this.canContinueBackgroundTask.hashCode() + result) * 31;
        result = (this.canCancelBackgroundTask.hashCode() + result) * 31;
        result = (this.onContinueBackgroundTask.hashCode() + result) * 31;
        result = (this.onCancelBackgroundTask.hashCode() + result) * 31;
        result = (this.onShowBackgroundTaskUnavailable.hashCode() + result) * 31;
        // onDismiss goes through FloatHashing.accumulateHash, like onOpenGlobalSearch and
        // onShowDiscord, and not through the inline step.
        result = FloatHashing.accumulateHash(this.onDismiss, result, 31);
        result = (this.onDismissStart.hashCode() + result) * 31;
        result = (this.onShowIisuSettings.hashCode() + result) * 31;
        result = FloatHashing.accumulateHash(this.onShowDiscord, result, 31);
        result = (this.onShowThorSettings.hashCode() + result) * 31;
        // The final field is added without a trailing multiply, so the result is the last running
        // value plus onFocusRecovery's hash.
        return this.onFocusRecovery.hashCode() + result;
    }

    /**
     * Builds a name=value list of every field in declaration order. Each value comes from
     * StringBuilder.append, which prints a null reference as null and otherwise uses the object's
     * own toString.
     */
    @Override
    public final String toString() {
        // The output starts with AppMenuHostCallbacks( and not with this class's name, so anything
        // that matches logged text must use that prefix.
        StringBuilder sb = new StringBuilder("AppMenuHostCallbacks(onToggleAppShortcut=");
        sb.append(this.onToggleAppShortcut);
        sb.append(", onApplySearch=");
        sb.append(this.onApplySearch);
        sb.append(", onOpenGlobalSearch=");
        sb.append(this.onOpenGlobalSearch);
        sb.append(", onScrapeApp=");
        sb.append(this.onScrapeApp);
        sb.append(", onScrapeAppWithMode=");
        sb.append(this.onScrapeAppWithMode);
        sb.append(", onScrapeAppCustom=");
        sb.append(this.onScrapeAppCustom);
        sb.append(", onScrapeCategoryMedia=");
        sb.append(this.onScrapeCategoryMedia);
        sb.append(", onScrapeSelectedHomeIcon=");
        sb.append(this.onScrapeSelectedHomeIcon);
        sb.append(", onUpdateAppLinkedPreference=");
        sb.append(this.onUpdateAppLinkedPreference);
        sb.append(", onUpdateAppLaunchPreference=");
        sb.append(this.onUpdateAppLaunchPreference);
        sb.append(", onUpdateAppClassification=");
        // CaseUtils.appendFields receives onUpdateAppClassification, the onSetAppCustomName label,
        // its value and the onSetRomInCollection label, in the order the output lists them. The
        // next append supplies the onSetRomInCollection value that follows that label.
        CaseUtils.appendFields(sb, this.onUpdateAppClassification, ", onSetAppCustomName=", this.onSetAppCustomName, ", onSetRomInCollection=");
        sb.append(this.onSetRomInCollection);
        sb.append(", onToggleAppVisibility=");
        sb.append(this.onToggleAppVisibility);
        sb.append(", onManageCategoryMedia=");
        sb.append(this.onManageCategoryMedia);
        sb.append(", onResetCategoryMedia=");
        sb.append(this.onResetCategoryMedia);
        sb.append(", onDeleteCategoryAppsMedia=");
        sb.append(this.onDeleteCategoryAppsMedia);
        sb.append(", onManageAppMedia=");
        sb.append(this.onManageAppMedia);
        sb.append(", onManageAppMediaAtIndex=");
        sb.append(this.onManageAppMediaAtIndex);
        sb.append(", onDeleteAppMedia=");
        sb.append(this.onDeleteAppMedia);
        sb.append(", onDeleteAppMediaAtIndex=");
        sb.append(this.onDeleteAppMediaAtIndex);
        sb.append(", onManageAppQuickAccessIcon=");
        sb.append(this.onManageAppQuickAccessIcon);
        sb.append(", onDeleteAppQuickAccessIcon=");
        sb.append(this.onDeleteAppQuickAccessIcon);
        sb.append(", onRefreshCategoryMetadata=");
        sb.append(this.onRefreshCategoryMetadata);
        sb.append(", onChangeCategoryLayout=");
        sb.append(this.onChangeCategoryLayout);
        sb.append(", onToggleEditMode=");
        sb.append(this.onToggleEditMode);
        sb.append(", onIncreaseDensity=");
        sb.append(this.onIncreaseDensity);
        sb.append(", onDecreaseDensity=");
        sb.append(this.onDecreaseDensity);
        sb.append(", onSetCategoryGridRows=");
        sb.append(this.onSetCategoryGridRows);
        sb.append(", onSetCategoryGridColumns=");
        sb.append(this.onSetCategoryGridColumns);
        sb.append(", onSetCategoryListRows=");
        sb.append(this.onSetCategoryListRows);
        sb.append(", onSetCategoryXmbIconSizeLevel=");
        sb.append(this.onSetCategoryXmbIconSizeLevel);
        sb.append(", onSetBrowserGridRows=");
        sb.append(this.onSetBrowserGridRows);
        sb.append(", onSetBrowserGridColumns=");
        sb.append(this.onSetBrowserGridColumns);
        sb.append(", onSetBrowserCompactRows=");
        sb.append(this.onSetBrowserCompactRows);
        sb.append(", onSetBrowserHorizontalIconSizeLevel=");
        sb.append(this.onSetBrowserHorizontalIconSizeLevel);
        sb.append(", onSetBrowserVerticalNeighbors=");
        sb.append(this.onSetBrowserVerticalNeighbors);
        sb.append(", onSetBrowserXmbIconSizeLevel=");
        sb.append(this.onSetBrowserXmbIconSizeLevel);
        sb.append(", onSetAppXmbHorizontalPath=");
        sb.append(this.onSetAppXmbHorizontalPath);
        sb.append(", onSetHorizontalGridEnabled=");
        sb.append(this.onSetHorizontalGridEnabled);
        sb.append(", onSetHorizontalGridOverrideEnabled=");
        sb.append(this.onSetHorizontalGridOverrideEnabled);
        sb.append(", isMinimalModeEnabled=");
        sb.append(this.isMinimalModeEnabled);
        sb.append(", onSetMinimalModeEnabled=");
        sb.append(this.onSetMinimalModeEnabled);
        sb.append(", isPersistentNavBarOnApps=");
        sb.append(this.isPersistentNavBarOnApps);
        sb.append(", onSetPersistentNavBarOnApps=");
        sb.append(this.onSetPersistentNavBarOnApps);
        sb.append(", appBrowserIconBorderStyle=");
        sb.append(this.appBrowserIconBorderStyle);
        sb.append(", onSetAppBrowserIconBorderStyle=");
        sb.append(this.onSetAppBrowserIconBorderStyle);
        sb.append(", isHideAndroidGamesOnConsolesPageEnabled=");
        sb.append(this.isHideAndroidGamesOnConsolesPageEnabled);
        sb.append(", onSetHideAndroidGamesOnConsolesPageEnabled=");
        sb.append(this.onSetHideAndroidGamesOnConsolesPageEnabled);
        sb.append(", onChangeLayout=");
        sb.append(this.onChangeLayout);
        sb.append(", isScraperSourceConfigured=");
        sb.append(this.isScraperSourceConfigured);
        sb.append(", onConfigureScraperSource=");
        sb.append(this.onConfigureScraperSource);
        sb.append(", onShowScraperSelectionMenu=");
        sb.append(this.onShowScraperSelectionMenu);
        sb.append(", onShowScraperProgressMenu=");
        sb.append(this.onShowScraperProgressMenu);
        sb.append(", setScraperContextMenuPinned=");
        sb.append(this.setScraperContextMenuPinned);
        sb.append(", backgroundTaskUpdateToken=");
        // The long token is appended as a plain decimal number, for example 42.
        sb.append(this.backgroundTaskUpdateToken);
        sb.append(", buildBackgroundTaskDetailItems=");
        sb.append(this.buildBackgroundTaskDetailItems);
        sb.append(", canContinueBackgroundTask=");
        sb.append(this.canContinueBackgroundTask);
        sb.append(", canCancelBackgroundTask=");
        sb.append(this.canCancelBackgroundTask);
        sb.append(", onContinueBackgroundTask=");
        sb.append(this.onContinueBackgroundTask);
        sb.append(", onCancelBackgroundTask=");
        sb.append(this.onCancelBackgroundTask);
        sb.append(", onShowBackgroundTaskUnavailable=");
        sb.append(this.onShowBackgroundTaskUnavailable);
        sb.append(", onDismiss=");
        sb.append(this.onDismiss);
        sb.append(", onDismissStart=");
        sb.append(this.onDismissStart);
        sb.append(", onShowIisuSettings=");
        sb.append(this.onShowIisuSettings);
        sb.append(", onShowDiscord=");
        sb.append(this.onShowDiscord);
        sb.append(", onShowThorSettings=");
        sb.append(this.onShowThorSettings);
        sb.append(", onFocusRecovery=");
        sb.append(this.onFocusRecovery);
        // This closes the parenthesis opened in the initial prefix.
        sb.append(")");
        return sb.toString();
    }
}
