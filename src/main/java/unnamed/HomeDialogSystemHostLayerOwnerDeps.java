/*
 * Bundles an Android Context, a set of state and routing objects, a few primitive flags and a long
 * run of handler objects into one immutable value that can be passed as a single argument. The
 * constructor null-checks most of the reference parameters, then stores every argument unchanged
 * in a public final field. equals, hashCode and toString follow data-class rules over the fields
 * in declaration order, so two bundles match only when every field matches under the comparison
 * chosen for it. No method here invokes the stored handlers; they are only kept, compared, hashed
 * and printed.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Final and holding only final fields, so an instance never changes which objects it points to
 * after construction, although those objects may still change their own state. Because the class
 * cannot be subclassed, the instanceof test in equals accepts exactly this class.
 */
public final class HomeDialogSystemHostLayerOwnerDeps {
    /**
     * Not null-checked by the constructor, yet hashCode seeds its result with context.hashCode()
     * and equals calls context.equals on this side. Both methods therefore need a non-null
     * context. It is compared by value (equals), not by reference.
     */
    public final Context context;
    /**
     * Compared by reference (==) in equals, so a different but equivalent holder object makes two
     * bundles unequal. It is not null-checked at construction, but hashCode calls its hashCode.
     */
    public final UiStateHolder runtimeState;
    /**
     * Also compared by reference and left unchecked for null. Passing a fresh registry instance
     * breaks equality with an older bundle even if the two registries hold the same contents.
     */
    public final SettingsRegistry callbacks;
    /**
     * Compared with its own equals, unlike runtimeState and callbacks beside it. Like them it is
     * dereferenced unconditionally in equals and hashCode, so it must be non-null for those
     * methods to work.
     */
    public final SystemPickerRequests systemPickerRequests;
    /**
     * First parameter the constructor null-checks. This field and most later reference fields are
     * compared through ye4.p instead of == or equals.
     */
    public final AddEmulatorTabUiState addTabState;
    /**
     * browserState and scraperState are null-checked and compared through ye4.p, the same as
     * addTabState.
     */
    public final BrowserUiState browserState;
    public final ScraperState scraperState;
    /**
     * Null-checked and compared through ye4.p, while the quickAccessWidgetActions field right
     * after it is compared by reference and not checked. The two quick-access fields therefore
     * follow different equality rules.
     */
    public final QuickAccessWidgetPolicyRuntimeOwners quickAccessWidgetPolicyRuntimeOwners;
    /**
     * Compared by reference in equals and not null-checked.
     */
    public final QuickAccessWidgetActions quickAccessWidgetActions;
    /**
     * Compared with its own equals and not null-checked, so hashCode and equals need it to be
     * non-null.
     */
    public final ActiveTaskMenuBindings activeTaskMenuBindings;
    /**
     * Holds a QuickAccessActionHandler under this name. It is null-checked and compared through
     * ye4.p, like the state fields above it.
     */
    public final QuickAccessActionHandler globalSearchDialogActions;
    /**
     * Compared by reference and not null-checked, while the neighbouring globalSearchIntegration
     * uses equals. Keep that distinction when touching either field.
     */
    public final GlobalSearchSessionState globalSearchSessionState;
    /**
     * Compared with its own equals and not null-checked.
     */
    public final GlobalSearchIntegration globalSearchIntegration;
    /**
     * Null-checked together with iisuSettingsCallbacks, themeCreationState and
     * retroAchievementsState. All four are compared through ye4.p.
     */
    public final IisuSettingsSnapshot iisuSettingsSnapshot;
    public final IisuSettingsCallbacks iisuSettingsCallbacks;
    public final ThemeCreationState themeCreationState;
    public final RetroAchievementsState retroAchievementsState;
    /**
     * raTaskRouting and dialogRoutes are compared with their own equals, and neither is
     * null-checked.
     */
    public final RaTaskRouting raTaskRouting;
    public final DialogRoutes dialogRoutes;
    /**
     * taskScraperSettingsFacade, earlyActionOwners, dialogLaunchActions and focusSignalOwner are
     * compared by reference. categoryBrowserRoutingOwner, between them, uses equals. None of these
     * five is null-checked.
     */
    public final TaskScraperSettingsFacade taskScraperSettingsFacade;
    /**
     * Holds a RomSearchActions under the name earlyActionOwners. The constructor parameter,
     * equals, hashCode and toString all use this field name.
     */
    public final RomSearchActions earlyActionOwners;
    /**
     * Compared with equals, so a distinct but equal routing owner keeps two bundles equal at this
     * field. That is not true for the reference-compared fields around it.
     */
    public final CategoryBrowserRoutingOwner categoryBrowserRoutingOwner;
    public final DialogLaunchActions dialogLaunchActions;
    public final FocusSignalOwner focusSignalOwner;
    /**
     * Primitive long compared by value, so any change in the token makes an otherwise identical
     * bundle unequal. It usually changes the hash as well, though not always (see hashCode).
     */
    public final long backgroundTaskUpdateToken;
    /**
     * Compared by value with ==. Flipping it alone is enough to make two bundles unequal.
     */
    public final boolean hasRetroAchievementsSession;
    /**
     * romBrowserLayoutMode and romBrowserListLayout are compared by reference and not
     * null-checked, yet hashCode calls hashCode on both.
     */
    public final AppBrowserLayoutMode romBrowserLayoutMode;
    public final AppBrowserListLayout romBrowserListLayout;
    /**
     * Two separate display flags, both compared by value. Bundles that differ in only one of them
     * are unequal.
     */
    public final boolean isOnExternalDisplay;
    public final boolean isHomeViewportExternalDisplay;
    /**
     * From here to the last field, onDismissStart is the only field left unchecked for null and
     * the only one compared by reference. Every later field goes through ye4.p.
     */
    public final ActionDispatcher3 onDismissStart;
    /**
     * From this field to the last, every field is null-checked by the constructor and compared
     * through ye4.p in equals. This class never invokes them; it only stores, compares, hashes and
     * prints them.
     */
    public final Action onOpenGlobalSearch;
    /**
     * The two global search result fields share the type wr2 but are separate values with their
     * own check, comparison and hash step. Passing them in swapped order is not detected here.
     */
    public final wr2 onGlobalSearchResultActivated;
    public final wr2 onGlobalSearchResultNavigated;
    /**
     * onRetroAchievementFocused and onRetroAchievementActivated, both wr2, are stored next to each
     * other. The constructor takes them in that same order, so argument order at the call site
     * decides which is which.
     */
    public final wr2 onRetroAchievementFocused;
    public final wr2 onRetroAchievementActivated;
    public final Action onTopLevelDismiss;
    public final Action persistUiSessionNow;
    /**
     * onSetTabCustomLabel and onToggleRomShortcut are Invokable fields checked for null at
     * construction, like the other Invokable fields further down.
     */
    public final Invokable onSetTabCustomLabel;
    public final Invokable onToggleRomShortcut;
    /**
     * The four density fields are separate Action objects, so increase and decrease for both
     * densities are checked, compared and hashed independently.
     */
    public final Action onIncreaseDensity;
    public final Action onDecreaseDensity;
    public final Action onIncreaseCategoryGridDensity;
    public final Action onDecreaseCategoryGridDensity;
    /**
     * The onSetTab fields that follow are all Invokable, so the compiler cannot catch two of them
     * passed in the wrong positions. The constructor parameter order is the only guard.
     */
    public final Invokable onSetTabPreferZoomedArtwork;
    public final Invokable onSetTabRomArtworkAlignment;
    public final Invokable onSetTabRomTitleSectionMode;
    public final Invokable onSetTabTrophyIconCorner;
    public final Invokable onSetTabTrophyIconAlpha;
    /**
     * onSetTabPreferNativeRomIconSize and the next field, onSetTabsPreferNativeRomIconSize, differ
     * only by the plural Tabs. They are distinct fields with their own check, comparison and hash
     * step, so passing one where the other belongs goes unnoticed by this class.
     */
    public final Invokable onSetTabPreferNativeRomIconSize;
    public final Invokable onSetTabsPreferNativeRomIconSize;
    public final Invokable onSetTabRomIconAspectRatioPresetId;
    /**
     * The onSetRom fields mirror several onSetTab fields above but are stored, checked and
     * compared as separate values.
     */
    public final Invokable onSetRomPreferNativeRomIconSize;
    public final Invokable onSetRomIconAspectRatioPresetId;
    public final Invokable onSetRomArtworkAlignment;
    public final Invokable onSetRomTitleSectionMode;
    /**
     * onSetRomCustomName is an Invokable like onSetAppCustomName at the end of the list. The two
     * are kept apart only by their constructor positions.
     */
    public final Invokable onSetRomCustomName;
    public final Invokable onSetRomTrophyIconCorner;
    public final Invokable onSetRomTrophyIconAlpha;
    public final Invokable onUpdateRomLaunchPreference;
    /**
     * Three of these four fields are ComposableFunction3 and one is an ItemRenderer2. All four are
     * null-checked and compared through ye4.p, like the Invokable fields around them.
     */
    public final ComposableFunction3 onUpdateRomLinkedPreference;
    public final ItemRenderer2 onUpdateRomCommandPreference;
    public final ComposableFunction3 onSetRomInCustomCollection;
    public final ComposableFunction3 onToggleRomVisibility;
    /**
     * onToggleAppVisibility is an Invokable while onToggleRomVisibility just above is a
     * ComposableFunction3. The two visibility toggles therefore have different types.
     */
    public final Invokable onToggleAppVisibility;
    public final Action onShowRetroAchievements;
    /**
     * The Romm fields alternate between wr2 for the single-item fields and Invokable for the two
     * "All" fields. isRommRomDownloaded is stored, checked and compared the same way as the
     * handlers around it.
     */
    public final wr2 onDownloadRommRom;
    public final Invokable onDownloadAllRommRoms;
    public final wr2 onDeleteRommRom;
    public final Invokable onDeleteAllRommRoms;
    public final wr2 isRommRomDownloaded;
    public final wr2 onManageRomQuickAccessIcon;
    public final wr2 onDeleteRomQuickAccessIcon;
    /**
     * onSaveConsole, onDeleteConsole and onDetectInstalledEmulator are Action fields. The select
     * fields between them are wr2. All are null-checked in the same order they are declared.
     */
    public final Action onSaveConsole;
    public final Action onDeleteConsole;
    /**
     * onSelectConsole, onSelectEmulator and onSelectEmulatorPackage share the type wr2, so only
     * constructor argument order keeps them apart.
     */
    public final wr2 onSelectConsole;
    public final wr2 onSelectEmulator;
    public final wr2 onSelectEmulatorPackage;
    public final Action onDetectInstalledEmulator;
    public final wr2 onSelectCommand;
    public final wr2 onCustomLaunchCommandChange;
    public final wr2 onTabLabelChange;
    /**
     * onRequestAddTabDirectory (wr2) and onAddTabDirectorySelected (Invokable) are separate fields
     * with different types, and each needs its own argument.
     */
    public final wr2 onRequestAddTabDirectory;
    public final Invokable onAddTabDirectorySelected;
    /**
     * Null-checked and compared through ye4.p, the same as the tab and launch preference fields
     * beside it.
     */
    public final wr2 onRemoveDirectory;
    public final wr2 onDefaultLaunchPreferenceChange;
    /**
     * The app-level fields from here on mirror several ROM-level fields above, with the same
     * types. For example, onUpdateAppLinkedPreference and onUpdateRomLinkedPreference are both
     * ComposableFunction3.
     */
    public final Invokable onToggleAppShortcut;
    public final ComposableFunction3 onUpdateAppLinkedPreference;
    public final Invokable onUpdateAppLaunchPreference;
    public final Invokable onUpdateAppClassification;
    /**
     * Last field. It is also the last term in equals, the last step of hashCode and the last entry
     * in toString, so a field added after it has to be appended to the constructor and to all
     * three methods.
     */
    public final Invokable onSetAppCustomName;

    /**
     * Takes every field as a parameter in declaration order. Each parameter carries a leading
     * underscore, and the null-check messages use the field name without it. Arguments that pass
     * the checks are stored exactly as given, with no copying and no validation beyond null.
     */
    public HomeDialogSystemHostLayerOwnerDeps(
            Context _context,
            UiStateHolder _runtimeState,
            SettingsRegistry _callbacks,
            SystemPickerRequests _systemPickerRequests,
            AddEmulatorTabUiState _addTabState,
            BrowserUiState _browserState,
            ScraperState _scraperState,
            QuickAccessWidgetPolicyRuntimeOwners _quickAccessWidgetPolicyRuntimeOwners,
            QuickAccessWidgetActions _quickAccessWidgetActions,
            ActiveTaskMenuBindings _activeTaskMenuBindings,
            QuickAccessActionHandler _globalSearchDialogActions,
            GlobalSearchSessionState _globalSearchSessionState,
            GlobalSearchIntegration _globalSearchIntegration,
            IisuSettingsSnapshot _iisuSettingsSnapshot,
            IisuSettingsCallbacks _iisuSettingsCallbacks,
            ThemeCreationState _themeCreationState,
            RetroAchievementsState _retroAchievementsState,
            RaTaskRouting _raTaskRouting,
            DialogRoutes _dialogRoutes,
            TaskScraperSettingsFacade _taskScraperSettingsFacade,
            RomSearchActions _earlyActionOwners,
            CategoryBrowserRoutingOwner _categoryBrowserRoutingOwner,
            DialogLaunchActions _dialogLaunchActions,
            FocusSignalOwner _focusSignalOwner,
            long _backgroundTaskUpdateToken,
            boolean _hasRetroAchievementsSession,
            AppBrowserLayoutMode _romBrowserLayoutMode,
            AppBrowserListLayout _romBrowserListLayout,
            boolean _isOnExternalDisplay,
            boolean _isHomeViewportExternalDisplay,
            ActionDispatcher3 _onDismissStart,
            Action _onOpenGlobalSearch,
            wr2 _onGlobalSearchResultActivated,
            wr2 _onGlobalSearchResultNavigated,
            wr2 _onRetroAchievementFocused,
            wr2 _onRetroAchievementActivated,
            Action _onTopLevelDismiss,
            Action _persistUiSessionNow,
            Invokable _onSetTabCustomLabel,
            Invokable _onToggleRomShortcut,
            Action _onIncreaseDensity,
            Action _onDecreaseDensity,
            Action _onIncreaseCategoryGridDensity,
            Action _onDecreaseCategoryGridDensity,
            Invokable _onSetTabPreferZoomedArtwork,
            Invokable _onSetTabRomArtworkAlignment,
            Invokable _onSetTabRomTitleSectionMode,
            Invokable _onSetTabTrophyIconCorner,
            Invokable _onSetTabTrophyIconAlpha,
            Invokable _onSetTabPreferNativeRomIconSize,
            Invokable _onSetTabsPreferNativeRomIconSize,
            Invokable _onSetTabRomIconAspectRatioPresetId,
            Invokable _onSetRomPreferNativeRomIconSize,
            Invokable _onSetRomIconAspectRatioPresetId,
            Invokable _onSetRomArtworkAlignment,
            Invokable _onSetRomTitleSectionMode,
            Invokable _onSetRomCustomName,
            Invokable _onSetRomTrophyIconCorner,
            Invokable _onSetRomTrophyIconAlpha,
            Invokable _onUpdateRomLaunchPreference,
            ComposableFunction3 _onUpdateRomLinkedPreference,
            ItemRenderer2 _onUpdateRomCommandPreference,
            ComposableFunction3 _onSetRomInCustomCollection,
            ComposableFunction3 _onToggleRomVisibility,
            Invokable _onToggleAppVisibility,
            Action _onShowRetroAchievements,
            wr2 _onDownloadRommRom,
            Invokable _onDownloadAllRommRoms,
            wr2 _onDeleteRommRom,
            Invokable _onDeleteAllRommRoms,
            wr2 _isRommRomDownloaded,
            wr2 _onManageRomQuickAccessIcon,
            wr2 _onDeleteRomQuickAccessIcon,
            Action _onSaveConsole,
            Action _onDeleteConsole,
            wr2 _onSelectConsole,
            wr2 _onSelectEmulator,
            wr2 _onSelectEmulatorPackage,
            Action _onDetectInstalledEmulator,
            wr2 _onSelectCommand,
            wr2 _onCustomLaunchCommandChange,
            wr2 _onTabLabelChange,
            wr2 _onRequestAddTabDirectory,
            Invokable _onAddTabDirectorySelected,
            wr2 _onRemoveDirectory,
            wr2 _onDefaultLaunchPreferenceChange,
            Invokable _onToggleAppShortcut,
            ComposableFunction3 _onUpdateAppLinkedPreference,
            Invokable _onUpdateAppLaunchPreference,
            Invokable _onUpdateAppClassification,
            Invokable _onSetAppCustomName
    ) {
        // All null checks run before any field is assigned, so a null in any checked parameter
        // makes the constructor throw and no instance is created. The unchecked reference
        // parameters, such as context, runtimeState and callbacks, are accepted as null here.
        // equals and hashCode dereference them, though, so those methods need them non-null too.
        Intrinsics.checkNotNullParameter(_addTabState, "addTabState");
        Intrinsics.checkNotNullParameter(_browserState, "browserState");
        Intrinsics.checkNotNullParameter(_scraperState, "scraperState");
        Intrinsics.checkNotNullParameter(_quickAccessWidgetPolicyRuntimeOwners, "quickAccessWidgetPolicyRuntimeOwners");
        Intrinsics.checkNotNullParameter(_globalSearchDialogActions, "globalSearchDialogActions");
        Intrinsics.checkNotNullParameter(_iisuSettingsSnapshot, "iisuSettingsSnapshot");
        Intrinsics.checkNotNullParameter(_iisuSettingsCallbacks, "iisuSettingsCallbacks");
        Intrinsics.checkNotNullParameter(_themeCreationState, "themeCreationState");
        Intrinsics.checkNotNullParameter(_retroAchievementsState, "retroAchievementsState");
        // The checks skip onDismissStart and resume at onOpenGlobalSearch. From there they cover
        // every later parameter in declaration order.
        Intrinsics.checkNotNullParameter(_onOpenGlobalSearch, "onOpenGlobalSearch");
        Intrinsics.checkNotNullParameter(_onGlobalSearchResultActivated, "onGlobalSearchResultActivated");
        Intrinsics.checkNotNullParameter(_onGlobalSearchResultNavigated, "onGlobalSearchResultNavigated");
        Intrinsics.checkNotNullParameter(_onRetroAchievementFocused, "onRetroAchievementFocused");
        Intrinsics.checkNotNullParameter(_onRetroAchievementActivated, "onRetroAchievementActivated");
        Intrinsics.checkNotNullParameter(_onTopLevelDismiss, "onTopLevelDismiss");
        Intrinsics.checkNotNullParameter(_persistUiSessionNow, "persistUiSessionNow");
        Intrinsics.checkNotNullParameter(_onSetTabCustomLabel, "onSetTabCustomLabel");
        Intrinsics.checkNotNullParameter(_onToggleRomShortcut, "onToggleRomShortcut");
        Intrinsics.checkNotNullParameter(_onIncreaseDensity, "onIncreaseDensity");
        Intrinsics.checkNotNullParameter(_onDecreaseDensity, "onDecreaseDensity");
        Intrinsics.checkNotNullParameter(_onIncreaseCategoryGridDensity, "onIncreaseCategoryGridDensity");
        Intrinsics.checkNotNullParameter(_onDecreaseCategoryGridDensity, "onDecreaseCategoryGridDensity");
        Intrinsics.checkNotNullParameter(_onSetTabPreferZoomedArtwork, "onSetTabPreferZoomedArtwork");
        Intrinsics.checkNotNullParameter(_onSetTabRomArtworkAlignment, "onSetTabRomArtworkAlignment");
        Intrinsics.checkNotNullParameter(_onSetTabRomTitleSectionMode, "onSetTabRomTitleSectionMode");
        Intrinsics.checkNotNullParameter(_onSetTabTrophyIconCorner, "onSetTabTrophyIconCorner");
        Intrinsics.checkNotNullParameter(_onSetTabTrophyIconAlpha, "onSetTabTrophyIconAlpha");
        Intrinsics.checkNotNullParameter(_onSetTabPreferNativeRomIconSize, "onSetTabPreferNativeRomIconSize");
        Intrinsics.checkNotNullParameter(_onSetTabsPreferNativeRomIconSize, "onSetTabsPreferNativeRomIconSize");
        Intrinsics.checkNotNullParameter(_onSetTabRomIconAspectRatioPresetId, "onSetTabRomIconAspectRatioPresetId");
        Intrinsics.checkNotNullParameter(_onSetRomPreferNativeRomIconSize, "onSetRomPreferNativeRomIconSize");
        Intrinsics.checkNotNullParameter(_onSetRomIconAspectRatioPresetId, "onSetRomIconAspectRatioPresetId");
        Intrinsics.checkNotNullParameter(_onSetRomArtworkAlignment, "onSetRomArtworkAlignment");
        Intrinsics.checkNotNullParameter(_onSetRomTitleSectionMode, "onSetRomTitleSectionMode");
        Intrinsics.checkNotNullParameter(_onSetRomCustomName, "onSetRomCustomName");
        Intrinsics.checkNotNullParameter(_onSetRomTrophyIconCorner, "onSetRomTrophyIconCorner");
        Intrinsics.checkNotNullParameter(_onSetRomTrophyIconAlpha, "onSetRomTrophyIconAlpha");
        Intrinsics.checkNotNullParameter(_onUpdateRomLaunchPreference, "onUpdateRomLaunchPreference");
        Intrinsics.checkNotNullParameter(_onUpdateRomLinkedPreference, "onUpdateRomLinkedPreference");
        Intrinsics.checkNotNullParameter(_onUpdateRomCommandPreference, "onUpdateRomCommandPreference");
        Intrinsics.checkNotNullParameter(_onSetRomInCustomCollection, "onSetRomInCustomCollection");
        Intrinsics.checkNotNullParameter(_onToggleRomVisibility, "onToggleRomVisibility");
        Intrinsics.checkNotNullParameter(_onToggleAppVisibility, "onToggleAppVisibility");
        Intrinsics.checkNotNullParameter(_onShowRetroAchievements, "onShowRetroAchievements");
        Intrinsics.checkNotNullParameter(_onDownloadRommRom, "onDownloadRommRom");
        Intrinsics.checkNotNullParameter(_onDownloadAllRommRoms, "onDownloadAllRommRoms");
        Intrinsics.checkNotNullParameter(_onDeleteRommRom, "onDeleteRommRom");
        Intrinsics.checkNotNullParameter(_onDeleteAllRommRoms, "onDeleteAllRommRoms");
        Intrinsics.checkNotNullParameter(_isRommRomDownloaded, "isRommRomDownloaded");
        Intrinsics.checkNotNullParameter(_onManageRomQuickAccessIcon, "onManageRomQuickAccessIcon");
        Intrinsics.checkNotNullParameter(_onDeleteRomQuickAccessIcon, "onDeleteRomQuickAccessIcon");
        Intrinsics.checkNotNullParameter(_onSaveConsole, "onSaveConsole");
        Intrinsics.checkNotNullParameter(_onDeleteConsole, "onDeleteConsole");
        Intrinsics.checkNotNullParameter(_onSelectConsole, "onSelectConsole");
        Intrinsics.checkNotNullParameter(_onSelectEmulator, "onSelectEmulator");
        Intrinsics.checkNotNullParameter(_onSelectEmulatorPackage, "onSelectEmulatorPackage");
        Intrinsics.checkNotNullParameter(_onDetectInstalledEmulator, "onDetectInstalledEmulator");
        Intrinsics.checkNotNullParameter(_onSelectCommand, "onSelectCommand");
        Intrinsics.checkNotNullParameter(_onCustomLaunchCommandChange, "onCustomLaunchCommandChange");
        Intrinsics.checkNotNullParameter(_onTabLabelChange, "onTabLabelChange");
        Intrinsics.checkNotNullParameter(_onRequestAddTabDirectory, "onRequestAddTabDirectory");
        Intrinsics.checkNotNullParameter(_onAddTabDirectorySelected, "onAddTabDirectorySelected");
        Intrinsics.checkNotNullParameter(_onRemoveDirectory, "onRemoveDirectory");
        Intrinsics.checkNotNullParameter(_onDefaultLaunchPreferenceChange, "onDefaultLaunchPreferenceChange");
        Intrinsics.checkNotNullParameter(_onToggleAppShortcut, "onToggleAppShortcut");
        Intrinsics.checkNotNullParameter(_onUpdateAppLinkedPreference, "onUpdateAppLinkedPreference");
        Intrinsics.checkNotNullParameter(_onUpdateAppLaunchPreference, "onUpdateAppLaunchPreference");
        Intrinsics.checkNotNullParameter(_onUpdateAppClassification, "onUpdateAppClassification");
        Intrinsics.checkNotNullParameter(_onSetAppCustomName, "onSetAppCustomName");

        // Plain reference assignments: the bundle shares the passed objects with the caller, so
        // changes made to those objects elsewhere show through these fields.
        context = _context;
        runtimeState = _runtimeState;
        callbacks = _callbacks;
        systemPickerRequests = _systemPickerRequests;
        addTabState = _addTabState;
        browserState = _browserState;
        scraperState = _scraperState;
        quickAccessWidgetPolicyRuntimeOwners = _quickAccessWidgetPolicyRuntimeOwners;
        quickAccessWidgetActions = _quickAccessWidgetActions;
        activeTaskMenuBindings = _activeTaskMenuBindings;
        globalSearchDialogActions = _globalSearchDialogActions;
        globalSearchSessionState = _globalSearchSessionState;
        globalSearchIntegration = _globalSearchIntegration;
        iisuSettingsSnapshot = _iisuSettingsSnapshot;
        iisuSettingsCallbacks = _iisuSettingsCallbacks;
        themeCreationState = _themeCreationState;
        retroAchievementsState = _retroAchievementsState;
        raTaskRouting = _raTaskRouting;
        dialogRoutes = _dialogRoutes;
        taskScraperSettingsFacade = _taskScraperSettingsFacade;
        earlyActionOwners = _earlyActionOwners;
        categoryBrowserRoutingOwner = _categoryBrowserRoutingOwner;
        dialogLaunchActions = _dialogLaunchActions;
        focusSignalOwner = _focusSignalOwner;
        // The long and the three booleans are copied by value, so they stay fixed for the lifetime
        // of this instance.
        backgroundTaskUpdateToken = _backgroundTaskUpdateToken;
        hasRetroAchievementsSession = _hasRetroAchievementsSession;
        romBrowserLayoutMode = _romBrowserLayoutMode;
        romBrowserListLayout = _romBrowserListLayout;
        isOnExternalDisplay = _isOnExternalDisplay;
        isHomeViewportExternalDisplay = _isHomeViewportExternalDisplay;
        onDismissStart = _onDismissStart;
        onOpenGlobalSearch = _onOpenGlobalSearch;
        onGlobalSearchResultActivated = _onGlobalSearchResultActivated;
        onGlobalSearchResultNavigated = _onGlobalSearchResultNavigated;
        onRetroAchievementFocused = _onRetroAchievementFocused;
        onRetroAchievementActivated = _onRetroAchievementActivated;
        onTopLevelDismiss = _onTopLevelDismiss;
        persistUiSessionNow = _persistUiSessionNow;
        onSetTabCustomLabel = _onSetTabCustomLabel;
        onToggleRomShortcut = _onToggleRomShortcut;
        onIncreaseDensity = _onIncreaseDensity;
        onDecreaseDensity = _onDecreaseDensity;
        onIncreaseCategoryGridDensity = _onIncreaseCategoryGridDensity;
        onDecreaseCategoryGridDensity = _onDecreaseCategoryGridDensity;
        onSetTabPreferZoomedArtwork = _onSetTabPreferZoomedArtwork;
        onSetTabRomArtworkAlignment = _onSetTabRomArtworkAlignment;
        onSetTabRomTitleSectionMode = _onSetTabRomTitleSectionMode;
        onSetTabTrophyIconCorner = _onSetTabTrophyIconCorner;
        onSetTabTrophyIconAlpha = _onSetTabTrophyIconAlpha;
        onSetTabPreferNativeRomIconSize = _onSetTabPreferNativeRomIconSize;
        onSetTabsPreferNativeRomIconSize = _onSetTabsPreferNativeRomIconSize;
        onSetTabRomIconAspectRatioPresetId = _onSetTabRomIconAspectRatioPresetId;
        onSetRomPreferNativeRomIconSize = _onSetRomPreferNativeRomIconSize;
        onSetRomIconAspectRatioPresetId = _onSetRomIconAspectRatioPresetId;
        onSetRomArtworkAlignment = _onSetRomArtworkAlignment;
        onSetRomTitleSectionMode = _onSetRomTitleSectionMode;
        onSetRomCustomName = _onSetRomCustomName;
        onSetRomTrophyIconCorner = _onSetRomTrophyIconCorner;
        onSetRomTrophyIconAlpha = _onSetRomTrophyIconAlpha;
        onUpdateRomLaunchPreference = _onUpdateRomLaunchPreference;
        onUpdateRomLinkedPreference = _onUpdateRomLinkedPreference;
        onUpdateRomCommandPreference = _onUpdateRomCommandPreference;
        onSetRomInCustomCollection = _onSetRomInCustomCollection;
        onToggleRomVisibility = _onToggleRomVisibility;
        onToggleAppVisibility = _onToggleAppVisibility;
        onShowRetroAchievements = _onShowRetroAchievements;
        onDownloadRommRom = _onDownloadRommRom;
        onDownloadAllRommRoms = _onDownloadAllRommRoms;
        onDeleteRommRom = _onDeleteRommRom;
        onDeleteAllRommRoms = _onDeleteAllRommRoms;
        isRommRomDownloaded = _isRommRomDownloaded;
        onManageRomQuickAccessIcon = _onManageRomQuickAccessIcon;
        onDeleteRomQuickAccessIcon = _onDeleteRomQuickAccessIcon;
        onSaveConsole = _onSaveConsole;
        onDeleteConsole = _onDeleteConsole;
        onSelectConsole = _onSelectConsole;
        onSelectEmulator = _onSelectEmulator;
        onSelectEmulatorPackage = _onSelectEmulatorPackage;
        onDetectInstalledEmulator = _onDetectInstalledEmulator;
        onSelectCommand = _onSelectCommand;
        onCustomLaunchCommandChange = _onCustomLaunchCommandChange;
        onTabLabelChange = _onTabLabelChange;
        onRequestAddTabDirectory = _onRequestAddTabDirectory;
        onAddTabDirectorySelected = _onAddTabDirectorySelected;
        onRemoveDirectory = _onRemoveDirectory;
        onDefaultLaunchPreferenceChange = _onDefaultLaunchPreferenceChange;
        onToggleAppShortcut = _onToggleAppShortcut;
        onUpdateAppLinkedPreference = _onUpdateAppLinkedPreference;
        onUpdateAppLaunchPreference = _onUpdateAppLaunchPreference;
        onUpdateAppClassification = _onUpdateAppClassification;
        onSetAppCustomName = _onSetAppCustomName;
    }

    /**
     * Field-by-field equality in declaration order. It returns true only when every field matches
     * under the comparison style used for that field.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut: the same instance is equal to itself without reading any field. This
        // case therefore returns true even when an unchecked field holds null.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(other instanceof HomeDialogSystemHostLayerOwnerDeps)) {
            return false;
        }
        HomeDialogSystemHostLayerOwnerDeps that = (HomeDialogSystemHostLayerOwnerDeps) other;
        // One short-circuit chain in declaration order: the first mismatch returns false and later
        // fields are not examined. Three comparison styles are mixed and must be kept per field.
        // Some state objects, the primitives and onDismissStart use ==. context,
        // systemPickerRequests, activeTaskMenuBindings, globalSearchIntegration, raTaskRouting,
        // dialogRoutes and categoryBrowserRoutingOwner use their own equals. The rest go through
        // ye4.p.
        if (!context.equals(that.context) || runtimeState != that.runtimeState || callbacks != that.callbacks || !systemPickerRequests.equals(that.systemPickerRequests) || !ye4.p(addTabState, that.addTabState) || !ye4.p(browserState, that.browserState) || !ye4.p(scraperState, that.scraperState) || !ye4.p(quickAccessWidgetPolicyRuntimeOwners, that.quickAccessWidgetPolicyRuntimeOwners) || quickAccessWidgetActions != that.quickAccessWidgetActions || !activeTaskMenuBindings.equals(that.activeTaskMenuBindings) || !ye4.p(globalSearchDialogActions, that.globalSearchDialogActions) || globalSearchSessionState != that.globalSearchSessionState || !globalSearchIntegration.equals(that.globalSearchIntegration) || !ye4.p(iisuSettingsSnapshot, that.iisuSettingsSnapshot) || !ye4.p(iisuSettingsCallbacks, that.iisuSettingsCallbacks) || !ye4.p(themeCreationState, that.themeCreationState) || !ye4.p(retroAchievementsState, that.retroAchievementsState) || !raTaskRouting.equals(that.raTaskRouting) || !dialogRoutes.equals(that.dialogRoutes) || taskScraperSettingsFacade != that.taskScraperSettingsFacade || earlyActionOwners != that.earlyActionOwners || !categoryBrowserRoutingOwner.equals(that.categoryBrowserRoutingOwner) || dialogLaunchActions != that.dialogLaunchActions || focusSignalOwner != that.focusSignalOwner || backgroundTaskUpdateToken != that.backgroundTaskUpdateToken || hasRetroAchievementsSession != that.hasRetroAchievementsSession || romBrowserLayoutMode != that.romBrowserLayoutMode || romBrowserListLayout != that.romBrowserListLayout || isOnExternalDisplay != that.isOnExternalDisplay || isHomeViewportExternalDisplay != that.isHomeViewportExternalDisplay || onDismissStart != that.onDismissStart || !ye4.p(onOpenGlobalSearch, that.onOpenGlobalSearch) || !ye4.p(onGlobalSearchResultActivated, that.onGlobalSearchResultActivated) || !ye4.p(onGlobalSearchResultNavigated, that.onGlobalSearchResultNavigated) || !ye4.p(onRetroAchievementFocused, that.onRetroAchievementFocused) || !ye4.p(onRetroAchievementActivated, that.onRetroAchievementActivated) || !ye4.p(onTopLevelDismiss, that.onTopLevelDismiss) || !ye4.p(persistUiSessionNow, that.persistUiSessionNow) || !ye4.p(onSetTabCustomLabel, that.onSetTabCustomLabel) || !ye4.p(onToggleRomShortcut, that.onToggleRomShortcut) || !ye4.p(onIncreaseDensity, that.onIncreaseDensity) || !ye4.p(onDecreaseDensity, that.onDecreaseDensity) || !ye4.p(onIncreaseCategoryGridDensity, that.onIncreaseCategoryGridDensity) || !ye4.p(onDecreaseCategoryGridDensity, that.onDecreaseCategoryGridDensity) || !ye4.p(onSetTabPreferZoomedArtwork, that.onSetTabPreferZoomedArtwork) || !ye4.p(onSetTabRomArtworkAlignment, that.onSetTabRomArtworkAlignment) || !ye4.p(onSetTabRomTitleSectionMode, that.onSetTabRomTitleSectionMode) || !ye4.p(onSetTabTrophyIconCorner, that.onSetTabTrophyIconCorner) || !ye4.p(onSetTabTrophyIconAlpha, that.onSetTabTrophyIconAlpha) || !ye4.p(onSetTabPreferNativeRomIconSize, that.onSetTabPreferNativeRomIconSize) || !ye4.p(onSetTabsPreferNativeRomIconSize, that.onSetTabsPreferNativeRomIconSize) || !ye4.p(onSetTabRomIconAspectRatioPresetId, that.onSetTabRomIconAspectRatioPresetId) || !ye4.p(onSetRomPreferNativeRomIconSize, that.onSetRomPreferNativeRomIconSize) || !ye4.p(onSetRomIconAspectRatioPresetId, that.onSetRomIconAspectRatioPresetId) || !ye4.p(onSetRomArtworkAlignment, that.onSetRomArtworkAlignment) || !ye4.p(onSetRomTitleSectionMode, that.onSetRomTitleSectionMode) || !ye4.p(onSetRomCustomName, that.onSetRomCustomName) || !ye4.p(onSetRomTrophyIconCorner, that.onSetRomTrophyIconCorner) || !ye4.p(onSetRomTrophyIconAlpha, that.onSetRomTrophyIconAlpha) || !ye4.p(onUpdateRomLaunchPreference, that.onUpdateRomLaunchPreference) || !ye4.p(onUpdateRomLinkedPreference, that.onUpdateRomLinkedPreference) || !ye4.p(onUpdateRomCommandPreference, that.onUpdateRomCommandPreference) || !ye4.p(onSetRomInCustomCollection, that.onSetRomInCustomCollection) || !ye4.p(onToggleRomVisibility, that.onToggleRomVisibility) || !ye4.p(onToggleAppVisibility, that.onToggleAppVisibility) || !ye4.p(onShowRetroAchievements, that.onShowRetroAchievements) || !ye4.p(onDownloadRommRom, that.onDownloadRommRom) || !ye4.p(onDownloadAllRommRoms, that.onDownloadAllRommRoms) || !ye4.p(onDeleteRommRom, that.onDeleteRommRom) || !ye4.p(onDeleteAllRommRoms, that.onDeleteAllRommRoms) || !ye4.p(isRommRomDownloaded, that.isRommRomDownloaded) || !ye4.p(onManageRomQuickAccessIcon, that.onManageRomQuickAccessIcon) || !ye4.p(onDeleteRomQuickAccessIcon, that.onDeleteRomQuickAccessIcon) || !ye4.p(onSaveConsole, that.onSaveConsole) || !ye4.p(onDeleteConsole, that.onDeleteConsole) || !ye4.p(onSelectConsole, that.onSelectConsole) || !ye4.p(onSelectEmulator, that.onSelectEmulator) || !ye4.p(onSelectEmulatorPackage, that.onSelectEmulatorPackage) || !ye4.p(onDetectInstalledEmulator, that.onDetectInstalledEmulator) || !ye4.p(onSelectCommand, that.onSelectCommand) || !ye4.p(onCustomLaunchCommandChange, that.onCustomLaunchCommandChange) || !ye4.p(onTabLabelChange, that.onTabLabelChange) || !ye4.p(onRequestAddTabDirectory, that.onRequestAddTabDirectory) || !ye4.p(onAddTabDirectorySelected, that.onAddTabDirectorySelected) || !ye4.p(onRemoveDirectory, that.onRemoveDirectory) || !ye4.p(onDefaultLaunchPreferenceChange, that.onDefaultLaunchPreferenceChange) || !ye4.p(onToggleAppShortcut, that.onToggleAppShortcut) || !ye4.p(onUpdateAppLinkedPreference, that.onUpdateAppLinkedPreference) || !ye4.p(onUpdateAppLaunchPreference, that.onUpdateAppLaunchPreference) || !ye4.p(onUpdateAppClassification, that.onUpdateAppClassification) || !ye4.p(onSetAppCustomName, that.onSetAppCustomName)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with the usual 31-multiplier scheme, in the same order equals checks
     * them. Reference fields contribute their own hashCode, so a null in any of them makes this
     * throw. Primitives use Long.hashCode and Boolean.hashCode.
     */
    @Override
    public int hashCode() {
        // Seeds the result with the first field's hash. With only two fields, a seed of 7 followed
        // by a field hash of 3 would give 31 * 7 + 3 = 220.
        int result = context.hashCode();
        // Java int arithmetic wraps silently on overflow, so the result can go negative. For
        // example, with result 100000000, 31 * result is 3100000000, which wraps to -1194967296
        // before the next hash is added.
        result = (31 * result) + runtimeState.hashCode();
        result = (31 * result) + callbacks.hashCode();
        result = (31 * result) + systemPickerRequests.hashCode();
        result = (31 * result) + addTabState.hashCode();
        result = (31 * result) + browserState.hashCode();
        result = (31 * result) + scraperState.hashCode();
        result = (31 * result) + quickAccessWidgetPolicyRuntimeOwners.hashCode();
        result = (31 * result) + quickAccessWidgetActions.hashCode();
        result = (31 * result) + activeTaskMenuBindings.hashCode();
        result = (31 * result) + globalSearchDialogActions.hashCode();
        result = (31 * result) + globalSearchSessionState.hashCode();
        result = (31 * result) + globalSearchIntegration.hashCode();
        result = (31 * result) + iisuSettingsSnapshot.hashCode();
        result = (31 * result) + iisuSettingsCallbacks.hashCode();
        result = (31 * result) + themeCreationState.hashCode();
        result = (31 * result) + retroAchievementsState.hashCode();
        result = (31 * result) + raTaskRouting.hashCode();
        result = (31 * result) + dialogRoutes.hashCode();
        result = (31 * result) + taskScraperSettingsFacade.hashCode();
        result = (31 * result) + earlyActionOwners.hashCode();
        result = (31 * result) + categoryBrowserRoutingOwner.hashCode();
        result = (31 * result) + dialogLaunchActions.hashCode();
        result = (31 * result) + focusSignalOwner.hashCode();
        // Long.hashCode folds the high and low 32 bits together with XOR. A token of 4294967297
        // (high word 1, low word 1) contributes 1 ^ 1 = 0, the same as a token of 0. Two bundles
        // differing only in those tokens are unequal but share a hash.
        result = (31 * result) + Long.hashCode(backgroundTaskUpdateToken);
        // Boolean.hashCode yields 1231 for true and 1237 for false. Flipping
        // hasRetroAchievementsSession changes this step's addend by 6, and every later step
        // multiplies that difference by 31 again, with wrapping.
        result = (31 * result) + Boolean.hashCode(hasRetroAchievementsSession);
        result = (31 * result) + romBrowserLayoutMode.hashCode();
        result = (31 * result) + romBrowserListLayout.hashCode();
        result = (31 * result) + Boolean.hashCode(isOnExternalDisplay);
        result = (31 * result) + Boolean.hashCode(isHomeViewportExternalDisplay);
        // onDismissStart is hashed like the rest even though equals compares it by reference.
        // Identical references always give equal hashes, so the equals and hashCode contract holds
        // for every field compared with ==.
        result = (31 * result) + onDismissStart.hashCode();
        result = (31 * result) + onOpenGlobalSearch.hashCode();
        result = (31 * result) + onGlobalSearchResultActivated.hashCode();
        result = (31 * result) + onGlobalSearchResultNavigated.hashCode();
        result = (31 * result) + onRetroAchievementFocused.hashCode();
        result = (31 * result) + onRetroAchievementActivated.hashCode();
        result = (31 * result) + onTopLevelDismiss.hashCode();
        result = (31 * result) + persistUiSessionNow.hashCode();
        result = (31 * result) + onSetTabCustomLabel.hashCode();
        result = (31 * result) + onToggleRomShortcut.hashCode();
        result = (31 * result) + onIncreaseDensity.hashCode();
        result = (31 * result) + onDecreaseDensity.hashCode();
        result = (31 * result) + onIncreaseCategoryGridDensity.hashCode();
        result = (31 * result) + onDecreaseCategoryGridDensity.hashCode();
        result = (31 * result) + onSetTabPreferZoomedArtwork.hashCode();
        result = (31 * result) + onSetTabRomArtworkAlignment.hashCode();
        result = (31 * result) + onSetTabRomTitleSectionMode.hashCode();
        result = (31 * result) + onSetTabTrophyIconCorner.hashCode();
        result = (31 * result) + onSetTabTrophyIconAlpha.hashCode();
        result = (31 * result) + onSetTabPreferNativeRomIconSize.hashCode();
        result = (31 * result) + onSetTabsPreferNativeRomIconSize.hashCode();
        result = (31 * result) + onSetTabRomIconAspectRatioPresetId.hashCode();
        result = (31 * result) + onSetRomPreferNativeRomIconSize.hashCode();
        result = (31 * result) + onSetRomIconAspectRatioPresetId.hashCode();
        result = (31 * result) + onSetRomArtworkAlignment.hashCode();
        result = (31 * result) + onSetRomTitleSectionMode.hashCode();
        result = (31 * result) + onSetRomCustomName.hashCode();
        result = (31 * result) + onSetRomTrophyIconCorner.hashCode();
        result = (31 * result) + onSetRomTrophyIconAlpha.hashCode();
        result = (31 * result) + onUpdateRomLaunchPreference.hashCode();
        result = (31 * result) + onUpdateRomLinkedPreference.hashCode();
        result = (31 * result) + onUpdateRomCommandPreference.hashCode();
        result = (31 * result) + onSetRomInCustomCollection.hashCode();
        result = (31 * result) + onToggleRomVisibility.hashCode();
        result = (31 * result) + onToggleAppVisibility.hashCode();
        result = (31 * result) + onShowRetroAchievements.hashCode();
        result = (31 * result) + onDownloadRommRom.hashCode();
        result = (31 * result) + onDownloadAllRommRoms.hashCode();
        result = (31 * result) + onDeleteRommRom.hashCode();
        result = (31 * result) + onDeleteAllRommRoms.hashCode();
        result = (31 * result) + isRommRomDownloaded.hashCode();
        result = (31 * result) + onManageRomQuickAccessIcon.hashCode();
        result = (31 * result) + onDeleteRomQuickAccessIcon.hashCode();
        result = (31 * result) + onSaveConsole.hashCode();
        result = (31 * result) + onDeleteConsole.hashCode();
        result = (31 * result) + onSelectConsole.hashCode();
        result = (31 * result) + onSelectEmulator.hashCode();
        result = (31 * result) + onSelectEmulatorPackage.hashCode();
        result = (31 * result) + onDetectInstalledEmulator.hashCode();
        result = (31 * result) + onSelectCommand.hashCode();
        result = (31 * result) + onCustomLaunchCommandChange.hashCode();
        result = (31 * result) + onTabLabelChange.hashCode();
        result = (31 * result) + onRequestAddTabDirectory.hashCode();
        result = (31 * result) + onAddTabDirectorySelected.hashCode();
        result = (31 * result) + onRemoveDirectory.hashCode();
        result = (31 * result) + onDefaultLaunchPreferenceChange.hashCode();
        result = (31 * result) + onToggleAppShortcut.hashCode();
        result = (31 * result) + onUpdateAppLinkedPreference.hashCode();
        result = (31 * result) + onUpdateAppLaunchPreference.hashCode();
        result = (31 * result) + onUpdateAppClassification.hashCode();
        result = (31 * result) + onSetAppCustomName.hashCode();
        return result;
    }

    /**
     * Builds a data-class style string: the class name, then name=value pairs for every field in
     * declaration order, separated by ", " and closed by ")". String concatenation renders a null
     * field as "null" instead of throwing, so unlike equals and hashCode this works with unchecked
     * nulls.
     */
    @Override
    public String toString() {
        // The field labels are literal text, so renaming a field does not update them; they must
        // be edited by hand to keep the output matching the field names. Each value's own toString
        // is called, so the output grows with the state objects' representations.
        return "HomeDialogSystemHostLayerOwnerDeps(context=" + context + ", runtimeState=" + runtimeState + ", callbacks=" + callbacks + ", systemPickerRequests=" + systemPickerRequests
                + ", addTabState=" + addTabState + ", browserState=" + browserState + ", scraperState=" + scraperState
                + ", quickAccessWidgetPolicyRuntimeOwners=" + quickAccessWidgetPolicyRuntimeOwners + ", quickAccessWidgetActions=" + quickAccessWidgetActions
                + ", activeTaskMenuBindings=" + activeTaskMenuBindings + ", globalSearchDialogActions=" + globalSearchDialogActions + ", globalSearchSessionState=" + globalSearchSessionState
                + ", globalSearchIntegration=" + globalSearchIntegration + ", iisuSettingsSnapshot=" + iisuSettingsSnapshot + ", iisuSettingsCallbacks=" + iisuSettingsCallbacks
                + ", themeCreationState=" + themeCreationState + ", retroAchievementsState=" + retroAchievementsState + ", raTaskRouting=" + raTaskRouting
                + ", dialogRoutes=" + dialogRoutes + ", taskScraperSettingsFacade=" + taskScraperSettingsFacade + ", earlyActionOwners=" + earlyActionOwners
                + ", categoryBrowserRoutingOwner=" + categoryBrowserRoutingOwner + ", dialogLaunchActions=" + dialogLaunchActions + ", focusSignalOwner=" + focusSignalOwner
                + ", backgroundTaskUpdateToken=" + backgroundTaskUpdateToken + ", hasRetroAchievementsSession=" + hasRetroAchievementsSession + ", romBrowserLayoutMode=" + romBrowserLayoutMode
                + ", romBrowserListLayout=" + romBrowserListLayout + ", isOnExternalDisplay=" + isOnExternalDisplay + ", isHomeViewportExternalDisplay=" + isHomeViewportExternalDisplay
                + ", onDismissStart=" + onDismissStart + ", onOpenGlobalSearch=" + onOpenGlobalSearch + ", onGlobalSearchResultActivated=" + onGlobalSearchResultActivated
                + ", onGlobalSearchResultNavigated=" + onGlobalSearchResultNavigated + ", onRetroAchievementFocused=" + onRetroAchievementFocused + ", onRetroAchievementActivated=" + onRetroAchievementActivated
                + ", onTopLevelDismiss=" + onTopLevelDismiss + ", persistUiSessionNow=" + persistUiSessionNow + ", onSetTabCustomLabel=" + onSetTabCustomLabel
                + ", onToggleRomShortcut=" + onToggleRomShortcut + ", onIncreaseDensity=" + onIncreaseDensity + ", onDecreaseDensity=" + onDecreaseDensity
                + ", onIncreaseCategoryGridDensity=" + onIncreaseCategoryGridDensity + ", onDecreaseCategoryGridDensity=" + onDecreaseCategoryGridDensity + ", onSetTabPreferZoomedArtwork=" + onSetTabPreferZoomedArtwork
                + ", onSetTabRomArtworkAlignment=" + onSetTabRomArtworkAlignment + ", onSetTabRomTitleSectionMode=" + onSetTabRomTitleSectionMode + ", onSetTabTrophyIconCorner=" + onSetTabTrophyIconCorner
                + ", onSetTabTrophyIconAlpha=" + onSetTabTrophyIconAlpha + ", onSetTabPreferNativeRomIconSize=" + onSetTabPreferNativeRomIconSize + ", onSetTabsPreferNativeRomIconSize=" + onSetTabsPreferNativeRomIconSize
                + ", onSetTabRomIconAspectRatioPresetId=" + onSetTabRomIconAspectRatioPresetId + ", onSetRomPreferNativeRomIconSize=" + onSetRomPreferNativeRomIconSize + ", onSetRomIconAspectRatioPresetId=" + onSetRomIconAspectRatioPresetId
                + ", onSetRomArtworkAlignment=" + onSetRomArtworkAlignment + ", onSetRomTitleSectionMode=" + onSetRomTitleSectionMode + ", onSetRomCustomName=" + onSetRomCustomName
                + ", onSetRomTrophyIconCorner=" + onSetRomTrophyIconCorner + ", onSetRomTrophyIconAlpha=" + onSetRomTrophyIconAlpha + ", onUpdateRomLaunchPreference=" + onUpdateRomLaunchPreference
                + ", onUpdateRomLinkedPreference=" + onUpdateRomLinkedPreference + ", onUpdateRomCommandPreference=" + onUpdateRomCommandPreference + ", onSetRomInCustomCollection=" + onSetRomInCustomCollection
                + ", onToggleRomVisibility=" + onToggleRomVisibility + ", onToggleAppVisibility=" + onToggleAppVisibility + ", onShowRetroAchievements=" + onShowRetroAchievements
                + ", onDownloadRommRom=" + onDownloadRommRom + ", onDownloadAllRommRoms=" + onDownloadAllRommRoms + ", onDeleteRommRom=" + onDeleteRommRom
                + ", onDeleteAllRommRoms=" + onDeleteAllRommRoms + ", isRommRomDownloaded=" + isRommRomDownloaded + ", onManageRomQuickAccessIcon=" + onManageRomQuickAccessIcon
                + ", onDeleteRomQuickAccessIcon=" + onDeleteRomQuickAccessIcon + ", onSaveConsole=" + onSaveConsole + ", onDeleteConsole=" + onDeleteConsole
                + ", onSelectConsole=" + onSelectConsole + ", onSelectEmulator=" + onSelectEmulator + ", onSelectEmulatorPackage=" + onSelectEmulatorPackage
                + ", onDetectInstalledEmulator=" + onDetectInstalledEmulator + ", onSelectCommand=" + onSelectCommand + ", onCustomLaunchCommandChange=" + onCustomLaunchCommandChange
                + ", onTabLabelChange=" + onTabLabelChange + ", onRequestAddTabDirectory=" + onRequestAddTabDirectory + ", onAddTabDirectorySelected=" + onAddTabDirectorySelected
                + ", onRemoveDirectory=" + onRemoveDirectory + ", onDefaultLaunchPreferenceChange=" + onDefaultLaunchPreferenceChange + ", onToggleAppShortcut=" + onToggleAppShortcut
                + ", onUpdateAppLinkedPreference=" + onUpdateAppLinkedPreference + ", onUpdateAppLaunchPreference=" + onUpdateAppLaunchPreference + ", onUpdateAppClassification=" + onUpdateAppClassification
                + ", onSetAppCustomName=" + onSetAppCustomName + ")";
    }
}
