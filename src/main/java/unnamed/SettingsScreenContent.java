/*
 * Renders one of two screens for a RomCatalog value: ordinal 0 builds the settings screen, ordinal
 * 1 the home screen, and any other ordinal throws. The constructor only stores state holders,
 * service objects and callbacks, and invoke reads them when the composer calls it with the screen,
 * a composer handle and a change bitmask. The home branch flattens LauncherUiState,
 * DualDisplayState, Discord, session and notification state into plain values for
 * LauncherHomeScreen. The settings branch wraps methods of the config, artwork, scraper,
 * add-emulator and display objects as remembered callbacks. These are rebuilt only when their
 * receiver instance changes, and they go to SettingsScreen with the stored callbacks.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.discord.DiscordFriend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A three-argument composable: invoke takes the screen, the composer and the changed flags, in
 * that order, and returns UnitResult.INSTANCE. It holds no mutable state of its own. All state
 * lives in the stored holders and in the composer's remembered slots.
 */
public final class SettingsScreenContent implements ComposableFunction3 {
    /**
     * Used in both branches. Its ordinal keys the remembered DisplayTypeCallback, and in the
     * settings branch comparing it with DisplayType.INTERNAL gives notInternal. It must be
     * non-null whenever invoke runs, because both branches call layoutMode.ordinal().
     */
    public final DisplayType layoutMode;
    /**
     * Receiver of most settings-screen setters (sounds, volumes, haptics, credentials, API keys)
     * and part of the DisplaySettingsApplier. If a different instance is passed,
     * composer.changedInstance(settings) reports a change and every callback bound to it is
     * rebuilt.
     */
    public final ConfigHolder settings;
    /**
     * Receiver of the four per-tab and per-ROM artwork callbacks. SettingsScreen also receives it
     * directly, so the same object serves both as data and as the callback target.
     */
    public final BooleanParser artworkSettings;
    /**
     * Receiver of the scraper callbacks: media requests, selection prompts, metadata checks and
     * job control. It also feeds the three scraper lambdas built near the end of the settings
     * branch.
     */
    public final SuspendOwner scraper;
    /**
     * Despite its name, this is the receiver of the add-emulator tab callbacks (filter text,
     * install, refresh, store, reset and similar). Those callbacks are built from numbered
     * reference variants rather than named method references.
     */
    public final AddEmuTabState apiKeys;
    /**
     * Read only in the settings branch, where comparing it with DisplayType.INTERNAL gives
     * currentNotInternal. That flag is passed to SettingsScreen separately from the one derived
     * from layoutMode.
     */
    public final DisplayType currentMode;
    /**
     * Passed as the first screen argument to LauncherHomeScreen and as the second to
     * SettingsScreen.
     */
    public final LauncherState navController;
    /**
     * Despite its name, its type is AppDrawerState. It is passed unchanged to SettingsScreen and
     * not read in the home branch.
     */
    public final AppDrawerState coroutineScope;
    /**
     * Passed unchanged to both screens.
     */
    public final LoadingState theme;
    /**
     * The callbacks from here through onToggleCategory are handed straight to SettingsScreen
     * without wrapping, so swapping one for another never rebuilds any remembered value.
     */
    public final Invokable onBack;
    public final Invokable onNavigate;
    public final Callback1 onSelectTab;
    public final Callback1 onSelectPlatform;
    public final Callback1 onSelectFolder;
    public final Callback1 onSelectGame;
    public final Callback1 onSelectApp;
    public final Callback1 onSelectCategory;
    public final Callback1 onSelectCollection;
    public final Callback1 onDismissPopup;
    public final Callback1 onToggleCategory;
    /**
     * In the home branch its value is cast to DualDisplayState to read secondaryDisplay and
     * browserDisplayId. In the settings branch the holder itself is a change key and a constructor
     * argument of DisplaySettingsApplier.
     */
    public final AnimatedState sheetState;
    /**
     * Used only as a change key and as a constructor argument of the DisplaySettingsApplier in the
     * settings branch.
     */
    public final AnimatedState scrollState;
    /**
     * Its value is cast to LauncherUiState for nearly every home-screen value. The holder itself
     * is a change key for the DisplaySettingsApplier in the settings branch.
     */
    public final StateHolder dialogState;
    /**
     * Change key and argument of the DisplaySettingsApplier, and isExpanded is also passed
     * straight to SettingsScreen. A flip in either boolean rebuilds the applier.
     */
    public final boolean isCompact;
    public final boolean isExpanded;
    /**
     * Shared by the search actions of both screens and by the DisplaySettingsApplier. A new
     * instance rebuilds each of them.
     */
    public final TextFieldNode searchField;
    /**
     * Passed unchanged to SettingsScreen together with isSearchActive.
     */
    public final TransformStateHolder transformState;
    public final boolean isSearchActive;
    public final Invokable onPrimaryClick;
    public final ComposableFunction3 contentRenderer;
    public final ItemRenderer2 itemRenderer;
    public final Callback1 onFocusChange;
    public final Callback1 onScrollChange;
    public final Action onBackPressed;
    public final Action onDismissAction;
    /**
     * The shared receiver of every display-related action: the search actions, the display-type
     * callbacks and the numbered DisplayStateAction variants. A new instance rebuilds all of them.
     */
    public final DisplayState displayState;
    public final Action onStart;
    public final Callback1 onTabChange;
    public final Action onReset;
    public final Action onSave;
    public final Action onDelete;
    public final Action onCancel;
    public final Action onConfirm;
    public final Action onRetry;
    public final Action onClear;
    public final Callback1 onToggleFavorite;
    public final Callback1 onOpenSettings;
    public final Callback1 onOpenAbout;
    public final Action onShowHelp;
    public final Callback1 onUpdateEntry;
    public final Invokable onAddEntry;
    public final Callback1 onRemoveEntry;
    public final Callback1 onMoveEntry;
    /**
     * Passed unchanged to SettingsScreen together with onSupporterClick.
     */
    public final SupporterState supporterState;
    public final Action onSupporterClick;
    public final Action onFolderClick;
    public final Action onSearchSubmit;
    public final Action onFilterApply;
    public final Action onFilterClear;
    public final Action onSortChange;
    public final Action onCollectionOpen;
    public final Action onCollectionClose;
    public final Action onItemLongPress;
    public final Action onItemClick;
    public final Callback1 onItemSelect;
    public final Action onImageLoaded;
    public final Action onImageError;
    public final Action onRefreshNeeded;
    public final Action onScrollEnd;
    public final Callback1 onScrollStart;
    public final Action onDragStart;
    public final Action onDragEnd;
    public final Action onDrop;
    public final Action onHoverEnter;
    public final Action onHoverExit;
    public final Action onFocus;
    public final Action onBlur;
    public final Action onKeyDown;
    public final Callback1 onKeyUp;
    public final Action onGamepadA;
    public final Action onGamepadB;
    public final Action onGamepadX;
    public final Action onGamepadY;
    /**
     * The layout flags isTablet, isLandscape and isWide and columnCount go only to SettingsScreen.
     * The home branch takes its grid size from LauncherUiState instead.
     */
    public final boolean isTablet;
    public final boolean isLandscape;
    public final boolean isWide;
    public final int columnCount;
    /**
     * Optional override used only by the home branch. When it is non-null, it alone decides
     * usesExternalDisplay. When it is null, the browser display id from sheetState decides.
     */
    public final DisplayType displayType;
    /**
     * The fields scale, isEnabled and customLabel are read only by the home branch and passed
     * unchanged to LauncherHomeScreen.
     */
    public final float scale;
    public final boolean isEnabled;
    public final String customLabel;
    /**
     * Its value is cast to TabState and passed to SettingsScreen. layoutState's value is likewise
     * cast to TabUiStateHolder for the add-emulator tab.
     */
    public final AnimatedState tabState;
    public final AnimatedState layoutState;
    /**
     * Cast to DiscordUiState. The home branch filters its friend list and derives a connected flag
     * from it, while the settings branch passes the whole value on.
     */
    public final AnimatedState discordState;
    /**
     * Cast to SessionUiState and NotificationUiState. Both branches take just the
     * integration-enabled and listener-enabled booleans.
     */
    public final AnimatedState sessionState;
    public final AnimatedState notificationState;
    /**
     * Holds a Boolean that both branches unbox directly, so its value must never be null. A null
     * would throw NullPointerException during composition.
     */
    public final StateHolder pendingChange;
    /**
     * Both previewState and dimState hold Number values, read as floats and passed to the home
     * screen. cacheState holds the Map passed as cached artwork.
     */
    public final AnimatedState previewState;
    public final AnimatedState dimState;
    public final AnimatedState cacheState;

    /**
     * Stores every argument into its matching field without checks or copies. Nulls are accepted
     * here, but fields that invoke dereferences (layoutMode, the state holders, the receivers used
     * by changedInstance) must be non-null for the branch that reads them.
     */
    public SettingsScreenContent(DisplayType layoutMode, ConfigHolder settings, BooleanParser artworkSettings,
            SuspendOwner scraper, AddEmuTabState apiKeys, DisplayType currentMode, LauncherState navController,
            AppDrawerState coroutineScope, LoadingState theme, Invokable onBack, Invokable onNavigate,
            Callback1 onSelectTab, Callback1 onSelectPlatform, Callback1 onSelectFolder, Callback1 onSelectGame,
            Callback1 onSelectApp, Callback1 onSelectCategory, Callback1 onSelectCollection, Callback1 onDismissPopup,
            Callback1 onToggleCategory, AnimatedState sheetState, AnimatedState scrollState, StateHolder dialogState,
            boolean isCompact, boolean isExpanded, TextFieldNode searchField, TransformStateHolder transformState,
            boolean isSearchActive, Invokable onPrimaryClick, ComposableFunction3 contentRenderer,
            ItemRenderer2 itemRenderer, Callback1 onFocusChange, Callback1 onScrollChange, Action onBackPressed,
            Action onDismissAction, DisplayState displayState, Action onStart, Callback1 onTabChange, Action onReset,
            Action onSave, Action onDelete, Action onCancel, Action onConfirm, Action onRetry, Action onClear,
            Callback1 onToggleFavorite, Callback1 onOpenSettings, Callback1 onOpenAbout, Action onShowHelp,
            Callback1 onUpdateEntry, Invokable onAddEntry, Callback1 onRemoveEntry, Callback1 onMoveEntry,
            SupporterState supporterState, Action onSupporterClick, Action onFolderClick, Action onSearchSubmit,
            Action onFilterApply, Action onFilterClear, Action onSortChange, Action onCollectionOpen,
            Action onCollectionClose, Action onItemLongPress, Action onItemClick, Callback1 onItemSelect,
            Action onImageLoaded, Action onImageError, Action onRefreshNeeded, Action onScrollEnd,
            Callback1 onScrollStart, Action onDragStart, Action onDragEnd, Action onDrop, Action onHoverEnter,
            Action onHoverExit, Action onFocus, Action onBlur, Action onKeyDown, Callback1 onKeyUp,
            Action onGamepadA, Action onGamepadB, Action onGamepadX, Action onGamepadY, boolean isTablet,
            boolean isLandscape, boolean isWide, int columnCount, DisplayType displayType, float scale,
            boolean isEnabled, String customLabel, AnimatedState tabState, AnimatedState layoutState,
            AnimatedState discordState, AnimatedState sessionState, AnimatedState notificationState,
            StateHolder pendingChange, AnimatedState previewState, AnimatedState dimState, AnimatedState cacheState) {
        this.layoutMode = layoutMode;
        this.settings = settings;
        this.artworkSettings = artworkSettings;
        this.scraper = scraper;
        this.apiKeys = apiKeys;
        this.currentMode = currentMode;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
        this.theme = theme;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onSelectTab = onSelectTab;
        this.onSelectPlatform = onSelectPlatform;
        this.onSelectFolder = onSelectFolder;
        this.onSelectGame = onSelectGame;
        this.onSelectApp = onSelectApp;
        this.onSelectCategory = onSelectCategory;
        this.onSelectCollection = onSelectCollection;
        this.onDismissPopup = onDismissPopup;
        this.onToggleCategory = onToggleCategory;
        this.sheetState = sheetState;
        this.scrollState = scrollState;
        this.dialogState = dialogState;
        this.isCompact = isCompact;
        this.isExpanded = isExpanded;
        this.searchField = searchField;
        this.transformState = transformState;
        this.isSearchActive = isSearchActive;
        this.onPrimaryClick = onPrimaryClick;
        this.contentRenderer = contentRenderer;
        this.itemRenderer = itemRenderer;
        this.onFocusChange = onFocusChange;
        this.onScrollChange = onScrollChange;
        this.onBackPressed = onBackPressed;
        this.onDismissAction = onDismissAction;
        this.displayState = displayState;
        this.onStart = onStart;
        this.onTabChange = onTabChange;
        this.onReset = onReset;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onClear = onClear;
        this.onToggleFavorite = onToggleFavorite;
        this.onOpenSettings = onOpenSettings;
        this.onOpenAbout = onOpenAbout;
        this.onShowHelp = onShowHelp;
        this.onUpdateEntry = onUpdateEntry;
        this.onAddEntry = onAddEntry;
        this.onRemoveEntry = onRemoveEntry;
        this.onMoveEntry = onMoveEntry;
        this.supporterState = supporterState;
        this.onSupporterClick = onSupporterClick;
        this.onFolderClick = onFolderClick;
        this.onSearchSubmit = onSearchSubmit;
        this.onFilterApply = onFilterApply;
        this.onFilterClear = onFilterClear;
        this.onSortChange = onSortChange;
        this.onCollectionOpen = onCollectionOpen;
        this.onCollectionClose = onCollectionClose;
        this.onItemLongPress = onItemLongPress;
        this.onItemClick = onItemClick;
        this.onItemSelect = onItemSelect;
        this.onImageLoaded = onImageLoaded;
        this.onImageError = onImageError;
        this.onRefreshNeeded = onRefreshNeeded;
        this.onScrollEnd = onScrollEnd;
        this.onScrollStart = onScrollStart;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDrop = onDrop;
        this.onHoverEnter = onHoverEnter;
        this.onHoverExit = onHoverExit;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.onGamepadA = onGamepadA;
        this.onGamepadB = onGamepadB;
        this.onGamepadX = onGamepadX;
        this.onGamepadY = onGamepadY;
        this.isTablet = isTablet;
        this.isLandscape = isLandscape;
        this.isWide = isWide;
        this.columnCount = columnCount;
        this.displayType = displayType;
        this.scale = scale;
        this.isEnabled = isEnabled;
        this.customLabel = customLabel;
        this.tabState = tabState;
        this.layoutState = layoutState;
        this.discordState = discordState;
        this.sessionState = sessionState;
        this.notificationState = notificationState;
        this.pendingChange = pendingChange;
        this.previewState = previewState;
        this.dimState = dimState;
        this.cacheState = cacheState;
    }

    /**
     * Each call decodes the arguments, decides from the change bits whether to run at all, then
     * builds exactly one screen inside its own replace group. The result is always
     * UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object screenValue, Object composerValue, Object changedValue) {
        // The casts assume the caller passes a RomCatalog, a ComposerHandle and a boxed Integer.
        // Anything else throws ClassCastException, and a null changedValue throws
        // NullPointerException on unboxing.
        RomCatalog screen = (RomCatalog) screenValue;
        ComposerHandle composer = (ComposerHandle) composerValue;
        int changed = (Integer) changedValue;
        // When neither bit 2 nor bit 4 is set, the caller has not said whether the screen changed,
        // so the composer is asked about its ordinal. Example: with changed = 0 and an ordinal
        // differing from the one last recorded, changed becomes 4; with the same ordinal, it
        // becomes 2.
        if ((changed & 6) == 0) {
            changed |= composer.changedInt(screen.ordinal()) ? 4 : 2;
        }
        // The second argument is false only when bits 0x10 and 0x2 are set and bit 0x1 is clear.
        // Example: changed = 2 gives 2 & 0x13 = 2, so it is true; changed = 18 gives 18, so it is
        // false. The composer then decides whether the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The ordinal selects the branch: 1 goes to the home screen, 0 to the settings screen,
            // and any later enum constant reaches the throw below.
            int ordinal = screen.ordinal();
            // Both branches compare display modes against this constant: usesExternalDisplay at
            // home, and notInternal and currentNotInternal in settings.
            DisplayType internal = DisplayType.INTERNAL;
            DisplayType layoutMode = this.layoutMode;
            LauncherState navController = this.navController;
            LoadingState theme = this.theme;
            AnimatedState sheetState = this.sheetState;
            StateHolder dialogState = this.dialogState;
            TextFieldNode searchField = this.searchField;
            DisplayState displayState = this.displayState;
            AnimatedState discordState = this.discordState;
            AnimatedState sessionState = this.sessionState;
            AnimatedState notificationState = this.notificationState;
            StateHolder pendingChange = this.pendingChange;
            // rememberedValue() returns this marker when the slot has never been filled. Every
            // remember block compares against it to force creation on the first composition.
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Thrown for any ordinal other than 0 or 1, so adding a RomCatalog constant
                    // needs a matching branch here before it can be rendered.
                    throw ComposeErrors.noBranchMatched(577090785, composer, false);
                }
                // Home screen
                composer.startReplaceGroup(726596307);
                // Every value for the home screen is read straight from dialogState.getValue() at
                // the moment of reading, with no snapshot taken first. Each read is cast to
                // LauncherUiState, so the holder must carry that type.
                LauncherLayout layout = ((LauncherUiState) dialogState.getValue()).layout;
                GridMetrics gridMetrics = ((LauncherUiState) dialogState.getValue()).gridMetrics;
                boolean hasSecondaryDisplay;
                // True whenever DualDisplayState reports a secondary display object, whatever
                // displayType says.
                if (((DualDisplayState) sheetState.getValue()).secondaryDisplay != null) {
                    hasSecondaryDisplay = true;
                } else {
                    hasSecondaryDisplay = false;
                }
                DisplayType displayType = this.displayType;
                boolean usesExternalDisplay;
                // A non-null displayType overrides the browser display id. Examples: displayType
                // INTERNAL gives false; any other non-null type gives true; null with
                // browserDisplayId 2 gives true; null with a null id counts as 0 and gives false.
                if (displayType != null) {
                    usesExternalDisplay = displayType != internal;
                } else {
                    Integer browserDisplayId = ((DualDisplayState) sheetState.getValue()).browserDisplayId;
                    if ((browserDisplayId != null ? browserDisplayId.intValue() : 0) != 0) {
                        usesExternalDisplay = true;
                    } else {
                        usesExternalDisplay = false;
                    }
                }
                // compactMode, headerText, clockStyle and the other values through showFavorites
                // are copied from LauncherUiState unchanged. Only the flags with an explicit
                // branch combine more than one source.
                boolean compactMode = ((LauncherUiState) dialogState.getValue()).compactMode;
                boolean overlayVisible;
                // The overlay is shown when either LauncherUiState.overlayVisible or the
                // pendingChange flag is true. It is hidden only when both are false, so a pending
                // change alone forces it on.
                if (!((LauncherUiState) dialogState.getValue()).overlayVisible && !(Boolean) pendingChange.getValue()) {
                    overlayVisible = false;
                } else {
                    overlayVisible = true;
                }
                String headerText = ((LauncherUiState) dialogState.getValue()).headerText;
                ClockStyle clockStyle = ((LauncherUiState) dialogState.getValue()).clockStyle;
                StatusBarStyle statusBarStyle = ((LauncherUiState) dialogState.getValue()).statusBarStyle;
                boolean showBattery = ((LauncherUiState) dialogState.getValue()).showBattery;
                int gridColumns = ((LauncherUiState) dialogState.getValue()).gridColumns;
                int gridRows = ((LauncherUiState) dialogState.getValue()).gridRows;
                boolean showTitles = ((LauncherUiState) dialogState.getValue()).showTitles;
                boolean showIcons = ((LauncherUiState) dialogState.getValue()).showIcons;
                boolean showBadges = ((LauncherUiState) dialogState.getValue()).showBadges;
                boolean showFavorites = ((LauncherUiState) dialogState.getValue()).showFavorites;
                // previewState and dimState are read through Number.floatValue(), so any numeric
                // box works. A null value would throw before the call.
                float previewValue = ((Number) this.previewState.getValue()).floatValue();
                float dimValue = ((Number) dimState.getValue()).floatValue();
                boolean animationsEnabled = ((LauncherUiState) dialogState.getValue()).animationsEnabled;
                boolean blurEnabled;
                // Blur is requested only when the user enabled wallpaper blur and the capabilities
                // report blur support. Either being false turns it off.
                if (((LauncherUiState) dialogState.getValue()).wallpaperBlur
                        && ((LauncherUiState) dialogState.getValue()).capabilities.supportsBlur) {
                    blurEnabled = true;
                } else {
                    blurEnabled = false;
                }
                boolean showClock = ((LauncherUiState) dialogState.getValue()).showClock;
                boolean showDate = ((LauncherUiState) dialogState.getValue()).showDate;
                boolean showWeather = ((LauncherUiState) dialogState.getValue()).showWeather;
                boolean isLoading = ((LauncherUiState) dialogState.getValue()).isLoading;
                FocusTarget focusTarget = ((LauncherUiState) dialogState.getValue()).focusTarget;
                boolean isRefreshing = ((LauncherUiState) dialogState.getValue()).isRefreshing;
                // The UI state stores hideHints, so it is inverted here. LauncherHomeScreen
                // receives showHints = true when hideHints is false.
                boolean showHints = !((LauncherUiState) dialogState.getValue()).hideHints;
                boolean showRecent = ((LauncherUiState) dialogState.getValue()).showRecent;
                boolean showPlaytime = ((LauncherUiState) dialogState.getValue()).showPlaytime;
                boolean showAchievements = ((LauncherUiState) dialogState.getValue()).showAchievements;
                SortOrder sortOrder = ((LauncherUiState) dialogState.getValue()).sortOrder;
                // selectedIndex and scrollOffset are passed through as stored, with no range check
                // against gridColumns or gridRows here.
                int selectedIndex = ((LauncherUiState) dialogState.getValue()).selectedIndex;
                int scrollOffset = ((LauncherUiState) dialogState.getValue()).scrollOffset;
                boolean showDiscord = ((LauncherUiState) dialogState.getValue()).showDiscord;
                boolean showNotifications = ((LauncherUiState) dialogState.getValue()).showNotifications;
                // platformIcons and romArtwork come from LauncherUiState, while cachedArtwork
                // comes from the separate cacheState holder. All three maps are passed on as raw
                // Map values.
                Map platformIcons = ((LauncherUiState) dialogState.getValue()).platformIcons;
                Map romArtwork = ((LauncherUiState) dialogState.getValue()).romArtwork;
                Map cachedArtwork = (Map) cacheState.getValue();
                // The online friends are read once, but the hidden-id list is re-read from
                // discordState inside each loop step.
                Iterable friends = ((DiscordUiState) discordState.getValue()).onlineFriends;
                // Friends hidden by the user are left out
                ArrayList visibleFriends = new ArrayList<>();
                // Keeps the original order and drops any friend whose id appears in
                // integration.hiddenFriendIds. Example: friends [a, b, c] with b's id hidden gives
                // [a, c]; an empty friend list gives an empty list. A new list is built on every
                // pass.
                for (Object item : friends) {
                    DiscordFriend friend = (DiscordFriend) item;
                    if (!((DiscordUiState) discordState.getValue()).integration.hiddenFriendIds.contains(friend.getId())) {
                        visibleFriends.add(item);
                    }
                }
                boolean discordConnected;
                // Counts as connected only when the connection state is Connected and a current
                // user is known. Connected with a null currentUser gives false.
                if (((DiscordUiState) discordState.getValue()).connectionState == DiscordConnectionState.Connected
                        && ((DiscordUiState) discordState.getValue()).currentUser != null) {
                    discordConnected = true;
                } else {
                    discordConnected = false;
                }
                // Pinned ids are passed as-is. They are not filtered against the hidden ids or the
                // visible friends.
                List pinnedFriendIds = ((DiscordUiState) discordState.getValue()).integration.pinnedFriendIds;
                // The home branch reads these two flags as fields, while the settings branch reads
                // them through isIntegrationEnabled and isListenerEnabled.
                boolean integrationEnabled = ((SessionUiState) sessionState.getValue()).integrationEnabled;
                boolean listenerEnabled = ((NotificationUiState) notificationState.getValue()).listenerEnabled;
                // The non-short-circuit | makes both changedInstance calls run on every pass, so
                // the composer gets the same sequence of checks whatever the first result is. The
                // action is rebuilt when either searchField or displayState is a new instance.
                boolean searchActionChanged = composer.changedInstance(searchField) | composer.changedInstance(displayState);
                Object searchActionCached = composer.rememberedValue();
                // Builds the home-screen search action with variant 1. The settings branch builds
                // another TextFieldDisplayAction with variant 2 over the same two objects.
                if (searchActionChanged || searchActionCached == empty) {
                    searchActionCached = new TextFieldDisplayAction(searchField, displayState, 1);
                    composer.updateRememberedValue(searchActionCached);
                }
                Action searchAction = (Action) searchActionCached;
                // Keyed on layoutMode's ordinal rather than its identity, plus the displayState
                // instance. Variant 1 here pairs with variant 0 in the settings branch.
                boolean displayTypeChanged = composer.changedInt(layoutMode.ordinal()) | composer.changedInstance(displayState);
                Object displayTypeCached = composer.rememberedValue();
                if (displayTypeChanged || displayTypeCached == empty) {
                    displayTypeCached = new DisplayTypeCallback(layoutMode, displayState, 1);
                    composer.updateRememberedValue(displayTypeCached);
                }
                Callback1 onDisplayTypeSelected = (Callback1) displayTypeCached;
                // The third argument is passed as null, and scale, isEnabled and customLabel come
                // straight from fields. Every other value is one derived above, so the argument
                // order must match LauncherHomeScreen's parameter list exactly.
                LauncherHomeScreenKt.LauncherHomeScreen(navController, theme, null, layout, gridMetrics,
                        hasSecondaryDisplay, usesExternalDisplay, compactMode, overlayVisible, headerText, clockStyle,
                        statusBarStyle, showBattery, gridColumns, gridRows, showTitles, showIcons, showBadges,
                        showFavorites, previewValue, dimValue, scale, animationsEnabled, blurEnabled, showClock,
                        showDate, showWeather, isEnabled, customLabel, isLoading, focusTarget, isRefreshing, showHints,
                        showRecent, showPlaytime, showAchievements, sortOrder, selectedIndex, scrollOffset, showDiscord,
                        showNotifications, platformIcons, romArtwork, cachedArtwork, visibleFriends, discordConnected,
                        pinnedFriendIds, integrationEnabled, listenerEnabled, searchAction, onDisplayTypeSelected,
                        composer, 72);
                // Closes the replace group opened at the start of this branch. Each start must be
                // paired with an end before the method returns.
                composer.end(false);
            } else {
                // Settings screen
                composer.startReplaceGroup(709821060);
                // An empty key array. After Arrays.copyOf below, the saveable state gets zero
                // inputs, so no input change ever resets it.
                LaunchKey[] launchKeys = new LaunchKey[0];
                // The context lookup and the saveable state sit in their own nested group, which
                // is closed by the end(false) below.
                composer.startReplaceableGroup(-312215566);
                // The Android context from the composition locals is captured by both the restore
                // lambda and the initializer of the saved state.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                Object[] inputs = Arrays.copyOf(launchKeys, 0);
                SettingsSaverLambda saveLambda = SettingsSaverLambda.SAVE;
                ContextRestoreLambda restoreLambda = new ContextRestoreLambda(23, context);
                // The saver pairs the shared SAVE lambda with a restore lambda bound to the
                // context. The initializer lambda, also bound to the context, creates the state
                // when nothing has been saved yet.
                SavedSettingsState savedState = (SavedSettingsState) SaveableKt.rememberSaveableState(inputs,
                        new StateSaver(saveLambda, restoreLambda), new ContextInitLambda(13, context), composer, 72, 4);
                composer.end(false);
                // True for any layoutMode other than INTERNAL. SettingsScreen receives it next to
                // currentNotInternal, which is derived the same way from currentMode.
                boolean notInternal = layoutMode != internal;
                ConfigHolder settings = this.settings;
                // From here on, each setter follows one pattern. It is rebuilt when its receiver
                // is a new instance or the slot is still empty; otherwise the remembered object is
                // reused, so SettingsScreen sees a stable callback while the receiver stays the
                // same.
                boolean preferRetroIconChanged = composer.changedInstance(settings);
                Object preferRetroIconCached = composer.rememberedValue();
                if (preferRetroIconChanged || preferRetroIconCached == empty) {
                    // The reference records the bound receiver, the declaring class, the method
                    // name and its JVM descriptor. "(Z)V" means it takes one boolean and returns
                    // nothing, which fits the later cast to Callback1.
                    preferRetroIconCached = new CallbackReference(1, settings, ConfigHolder.class, "setPreferRetroAchievementsIcon",
                            "setPreferRetroAchievementsIcon(Z)V", 0, 0, 17);
                    composer.updateRememberedValue(preferRetroIconCached);
                }
                MemberReference preferRetroIconRef = (MemberReference) preferRetroIconCached;
                BooleanParser artworkSettings = this.artworkSettings;
                // The four artwork references below all bind artworkSettings with arity 2 and take
                // a String key first. Their value types differ: a boolean, an alignment, a
                // nullable Boolean, and an alignment again.
                boolean tabZoomedArtworkChanged = composer.changedInstance(artworkSettings);
                Object tabZoomedArtworkCached = composer.rememberedValue();
                if (tabZoomedArtworkChanged || tabZoomedArtworkCached == empty) {
                    tabZoomedArtworkCached = new PairCallbackReference(2, artworkSettings, BooleanParser.class, "setTabPreferZoomedRomArtwork",
                            "setTabPreferZoomedRomArtwork(Ljava/lang/String;Z)V", 0, 0, 1);
                    composer.updateRememberedValue(tabZoomedArtworkCached);
                }
                MemberReference tabZoomedArtworkRef = (MemberReference) tabZoomedArtworkCached;
                // rememberedValue() takes no key, so each block pairs with its slot by position.
                // Reordering, adding or skipping any of these blocks would hand a different
                // remembered object to the casts further down.
                boolean tabArtworkAlignmentChanged = composer.changedInstance(artworkSettings);
                Object tabArtworkAlignmentCached = composer.rememberedValue();
                if (tabArtworkAlignmentChanged || tabArtworkAlignmentCached == empty) {
                    tabArtworkAlignmentCached = new PairCallbackReference(2, artworkSettings, BooleanParser.class, "setTabRomArtworkAlignment",
                            "setTabRomArtworkAlignment(Ljava/lang/String;Lcom/calnovik/settings/RomArtworkAlignment;)V",
                            0, 0, 2);
                    composer.updateRememberedValue(tabArtworkAlignmentCached);
                }
                MemberReference tabArtworkAlignmentRef = (MemberReference) tabArtworkAlignmentCached;
                boolean romZoomedArtworkChanged = composer.changedInstance(artworkSettings);
                Object romZoomedArtworkCached = composer.rememberedValue();
                if (romZoomedArtworkChanged || romZoomedArtworkCached == empty) {
                    romZoomedArtworkCached = new PairCallbackReference(2, artworkSettings, BooleanParser.class, "setRomPreferZoomedRomArtwork",
                            "setRomPreferZoomedRomArtwork(Ljava/lang/String;Ljava/lang/Boolean;)V", 0, 0, 4);
                    composer.updateRememberedValue(romZoomedArtworkCached);
                }
                MemberReference romZoomedArtworkRef = (MemberReference) romZoomedArtworkCached;
                boolean romArtworkAlignmentChanged = composer.changedInstance(artworkSettings);
                Object romArtworkAlignmentCached = composer.rememberedValue();
                if (romArtworkAlignmentChanged || romArtworkAlignmentCached == empty) {
                    romArtworkAlignmentCached = new PairCallbackReference(2, artworkSettings, BooleanParser.class, "setRomArtworkAlignment",
                            "setRomArtworkAlignment(Ljava/lang/String;Lcom/calnovik/settings/RomArtworkAlignment;)V",
                            0, 0, 5);
                    composer.updateRememberedValue(romArtworkAlignmentCached);
                }
                MemberReference romArtworkAlignmentRef = (MemberReference) romArtworkAlignmentCached;
                // The audio and haptic setters all bind settings with arity 1. "(F)V" descriptors
                // take a float volume, "(Z)V" a boolean, and the haptic setter takes a
                // HapticFeedbackLevel.
                boolean uiSoundsChanged = composer.changedInstance(settings);
                Object uiSoundsCached = composer.rememberedValue();
                if (uiSoundsChanged || uiSoundsCached == empty) {
                    uiSoundsCached = new SettingCallbackReference(1, settings, ConfigHolder.class, "setUiSoundsEnabled", "setUiSoundsEnabled(Z)V", 0, 0, 6);
                    composer.updateRememberedValue(uiSoundsCached);
                }
                MemberReference uiSoundsRef = (MemberReference) uiSoundsCached;
                boolean hapticLevelChanged = composer.changedInstance(settings);
                Object hapticLevelCached = composer.rememberedValue();
                if (hapticLevelChanged || hapticLevelCached == empty) {
                    hapticLevelCached = new SettingCallbackReference(1, settings, ConfigHolder.class, "setHapticFeedbackLevel",
                            "setHapticFeedbackLevel(Lcom/calnovik/settings/HapticFeedbackLevel;)V", 0, 0, 7);
                    composer.updateRememberedValue(hapticLevelCached);
                }
                MemberReference hapticLevelRef = (MemberReference) hapticLevelCached;
                boolean musicVolumeChanged = composer.changedInstance(settings);
                Object musicVolumeCached = composer.rememberedValue();
                if (musicVolumeChanged || musicVolumeCached == empty) {
                    musicVolumeCached = new SettingCallbackReference(1, settings, ConfigHolder.class, "setGlobalMusicVolume", "setGlobalMusicVolume(F)V", 0, 0, 8);
                    composer.updateRememberedValue(musicVolumeCached);
                }
                MemberReference musicVolumeRef = (MemberReference) musicVolumeCached;
                boolean soundbiteVolumeChanged = composer.changedInstance(settings);
                Object soundbiteVolumeCached = composer.rememberedValue();
                if (soundbiteVolumeChanged || soundbiteVolumeCached == empty) {
                    soundbiteVolumeCached = new SettingCallbackReference(1, settings, ConfigHolder.class, "setSoundbiteVolume", "setSoundbiteVolume(F)V", 0, 0, 9);
                    composer.updateRememberedValue(soundbiteVolumeCached);
                }
                MemberReference soundbiteVolumeRef = (MemberReference) soundbiteVolumeCached;
                boolean homeSoundbitesChanged = composer.changedInstance(settings);
                Object homeSoundbitesCached = composer.rememberedValue();
                if (homeSoundbitesChanged || homeSoundbitesCached == empty) {
                    homeSoundbitesCached = new CallbackReference(1, settings, ConfigHolder.class, "setHomeSoundbitesEnabled", "setHomeSoundbitesEnabled(Z)V", 0, 0, 18);
                    composer.updateRememberedValue(homeSoundbitesCached);
                }
                MemberReference homeSoundbitesRef = (MemberReference) homeSoundbitesCached;
                boolean uiEffectsVolumeChanged = composer.changedInstance(settings);
                Object uiEffectsVolumeCached = composer.rememberedValue();
                if (uiEffectsVolumeChanged || uiEffectsVolumeCached == empty) {
                    uiEffectsVolumeCached = new CallbackReference(1, settings, ConfigHolder.class, "setUiEffectsVolume", "setUiEffectsVolume(F)V", 0, 0, 19);
                    composer.updateRememberedValue(uiEffectsVolumeCached);
                }
                MemberReference uiEffectsVolumeRef = (MemberReference) uiEffectsVolumeCached;
                // The tab state is read once, and this snapshot goes to SettingsScreen.
                TabState tabStateValue = (TabState) tabState.getValue();
                SuspendOwner scraper = this.scraper;
                // The media request takes seven parameters, and the remembered reference is later
                // cast to Callback7 to match. A receiver change rebuilds this and every other
                // scraper reference below.
                boolean requestMediaChanged = composer.changedInstance(scraper);
                Object requestMediaCached = composer.rememberedValue();
                if (requestMediaChanged || requestMediaCached == empty) {
                    requestMediaCached = new MediaRequestReference(7, scraper, SuspendOwner.class, "requestPlatformMedia",
                            "requestPlatformMedia(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Lcom/calnovik/media/PlatformAssetTarget;Lcom/calnovik/scrapers/ScraperVisualAssetKind;Lcom/calnovik/scrapers/ScraperRunPreferences;)V",
                            0, 0);
                    composer.updateRememberedValue(requestMediaCached);
                }
                MemberReference requestMediaRef = (MemberReference) requestMediaCached;
                boolean selectionResultChanged = composer.changedInstance(scraper);
                Object selectionResultCached = composer.rememberedValue();
                if (selectionResultChanged || selectionResultCached == empty) {
                    // The selection, skip and cancel references take one argument, a match option
                    // or a selection prompt, and are later cast to Callback1.
                    selectionResultCached = new CallbackReference(1, scraper, SuspendOwner.class, "onSelectionResult",
                            "onSelectionResult(Lcom/calnovik/scrapers/ScraperMatchOption;)V", 0, 0, 20);
                    composer.updateRememberedValue(selectionResultCached);
                }
                MemberReference selectionResultRef = (MemberReference) selectionResultCached;
                boolean visualSelectionChanged = composer.changedInstance(scraper);
                Object visualSelectionCached = composer.rememberedValue();
                if (visualSelectionChanged || visualSelectionCached == empty) {
                    // Takes the prompt's visual asset and the chosen candidate, so it is declared
                    // with arity 2 and cast to Invokable later.
                    visualSelectionCached = new SelectionCallbackReference(2, scraper, SuspendOwner.class, "onVisualSelectionResult",
                            "onVisualSelectionResult(Lcom/calnovik/scrapers/ScraperSelectionPrompt$VisualAsset;Lcom/calnovik/scrapers/ScraperVisualAssetCandidate;)V",
                            0, 0, 28);
                    composer.updateRememberedValue(visualSelectionCached);
                }
                MemberReference visualSelectionRef = (MemberReference) visualSelectionCached;
                boolean dismissSelectionChanged = composer.changedInstance(scraper);
                Object dismissSelectionCached = composer.rememberedValue();
                if (dismissSelectionChanged || dismissSelectionCached == empty) {
                    // The zero-argument scraper methods (dismissSelection, cancelJobs,
                    // forceResume) are wrapped as ActionReference with arity 0 and used as Action.
                    dismissSelectionCached = new ActionReference(0, scraper, SuspendOwner.class, "dismissSelection", "dismissSelection()V", 0, 0, 0);
                    composer.updateRememberedValue(dismissSelectionCached);
                }
                MemberReference dismissSelectionRef = (MemberReference) dismissSelectionCached;
                boolean skipSelectionChanged = composer.changedInstance(scraper);
                Object skipSelectionCached = composer.rememberedValue();
                if (skipSelectionChanged || skipSelectionCached == empty) {
                    skipSelectionCached = new CallbackReference(1, scraper, SuspendOwner.class, "skipSelection",
                            "skipSelection(Lcom/calnovik/scrapers/ScraperSelectionPrompt;)V", 0, 0, 21);
                    composer.updateRememberedValue(skipSelectionCached);
                }
                MemberReference skipSelectionRef = (MemberReference) skipSelectionCached;
                boolean cancelSelectionRunChanged = composer.changedInstance(scraper);
                Object cancelSelectionRunCached = composer.rememberedValue();
                if (cancelSelectionRunChanged || cancelSelectionRunCached == empty) {
                    cancelSelectionRunCached = new CallbackReference(1, scraper, SuspendOwner.class, "cancelSelectionRun",
                            "cancelSelectionRun(Lcom/calnovik/scrapers/ScraperSelectionPrompt;)V", 0, 0, 22);
                    composer.updateRememberedValue(cancelSelectionRunCached);
                }
                MemberReference cancelSelectionRunRef = (MemberReference) cancelSelectionRunCached;
                boolean clearRomMetadataChanged = composer.changedInstance(scraper);
                Object clearRomMetadataCached = composer.rememberedValue();
                if (clearRomMetadataChanged || clearRomMetadataCached == empty) {
                    clearRomMetadataCached = new SelectionCallbackReference(2, scraper, SuspendOwner.class, "clearRomMetadata",
                            "clearRomMetadata(Ljava/lang/String;Lcom/calnovik/roms/RomItem;)V", 0, 0, 29);
                    composer.updateRememberedValue(clearRomMetadataCached);
                }
                MemberReference clearRomMetadataRef = (MemberReference) clearRomMetadataCached;
                boolean hasMetadataChanged = composer.changedInstance(scraper);
                Object hasMetadataCached = composer.rememberedValue();
                if (hasMetadataChanged || hasMetadataCached == empty) {
                    // Unlike the setters, "Z" after the parentheses means this reference returns a
                    // boolean: whether metadata exists for a String key and a RomItem.
                    hasMetadataCached = new PairCallbackReference(2, scraper, SuspendOwner.class, "hasMetadata",
                            "hasMetadata(Ljava/lang/String;Lcom/calnovik/roms/RomItem;)Z", 0, 0, 0);
                    composer.updateRememberedValue(hasMetadataCached);
                }
                MemberReference hasMetadataRef = (MemberReference) hasMetadataCached;
                boolean cancelJobsChanged = composer.changedInstance(scraper);
                Object cancelJobsCached = composer.rememberedValue();
                if (cancelJobsChanged || cancelJobsCached == empty) {
                    cancelJobsCached = new ActionReference(0, scraper, SuspendOwner.class, "cancelJobs", "cancelJobs()V", 0, 0, 1);
                    composer.updateRememberedValue(cancelJobsCached);
                }
                MemberReference cancelJobsRef = (MemberReference) cancelJobsCached;
                boolean forceResumeChanged = composer.changedInstance(scraper);
                Object forceResumeCached = composer.rememberedValue();
                if (forceResumeChanged || forceResumeCached == empty) {
                    forceResumeCached = new ActionReference(0, scraper, SuspendOwner.class, "forceResume", "forceResume()V", 0, 0, 2);
                    composer.updateRememberedValue(forceResumeCached);
                }
                MemberReference forceResumeRef = (MemberReference) forceResumeCached;
                // Takes four String values, so arity 4. The reference is later cast to
                // ItemRenderer2, which must accept four arguments.
                boolean setCredentialsChanged = composer.changedInstance(settings);
                Object setCredentialsCached = composer.rememberedValue();
                if (setCredentialsChanged || setCredentialsCached == empty) {
                    setCredentialsCached = new CredentialsReference(4, settings, ConfigHolder.class, "setScreenScraperCredentials",
                            "setScreenScraperCredentials(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                            0, 0, 3);
                    composer.updateRememberedValue(setCredentialsCached);
                }
                MemberReference setCredentialsRef = (MemberReference) setCredentialsCached;
                // Paired with the setter above, so SettingsScreen receives both a set and a clear
                // callback for each set of stored credentials or keys.
                boolean clearCredentialsChanged = composer.changedInstance(settings);
                Object clearCredentialsCached = composer.rememberedValue();
                if (clearCredentialsChanged || clearCredentialsCached == empty) {
                    clearCredentialsCached = new ActionReference(0, settings, ConfigHolder.class, "clearScreenScraperCredentials", "clearScreenScraperCredentials()V",
                            0, 0, 3);
                    composer.updateRememberedValue(clearCredentialsCached);
                }
                MemberReference clearCredentialsRef = (MemberReference) clearCredentialsCached;
                // The key setters take a single String. The matching clear methods take no
                // arguments.
                boolean setGamesDbKeyChanged = composer.changedInstance(settings);
                Object setGamesDbKeyCached = composer.rememberedValue();
                if (setGamesDbKeyChanged || setGamesDbKeyCached == empty) {
                    setGamesDbKeyCached = new CallbackReference(1, settings, ConfigHolder.class, "setTheGamesDbApiKey", "setTheGamesDbApiKey(Ljava/lang/String;)V", 0,
                            0, 23);
                    composer.updateRememberedValue(setGamesDbKeyCached);
                }
                MemberReference setGamesDbKeyRef = (MemberReference) setGamesDbKeyCached;
                boolean clearGamesDbKeyChanged = composer.changedInstance(settings);
                Object clearGamesDbKeyCached = composer.rememberedValue();
                if (clearGamesDbKeyChanged || clearGamesDbKeyCached == empty) {
                    clearGamesDbKeyCached = new ActionReference(0, settings, ConfigHolder.class, "clearTheGamesDbApiKey", "clearTheGamesDbApiKey()V", 0, 0, 4);
                    composer.updateRememberedValue(clearGamesDbKeyCached);
                }
                MemberReference clearGamesDbKeyRef = (MemberReference) clearGamesDbKeyCached;
                boolean setSteamGridKeyChanged = composer.changedInstance(settings);
                Object setSteamGridKeyCached = composer.rememberedValue();
                if (setSteamGridKeyChanged || setSteamGridKeyCached == empty) {
                    setSteamGridKeyCached = new CallbackReference(1, settings, ConfigHolder.class, "setSteamGridDbApiKey", "setSteamGridDbApiKey(Ljava/lang/String;)V",
                            0, 0, 24);
                    composer.updateRememberedValue(setSteamGridKeyCached);
                }
                MemberReference setSteamGridKeyRef = (MemberReference) setSteamGridKeyCached;
                boolean clearSteamGridKeyChanged = composer.changedInstance(settings);
                Object clearSteamGridKeyCached = composer.rememberedValue();
                if (clearSteamGridKeyChanged || clearSteamGridKeyCached == empty) {
                    // Unlike the clear calls above, this one uses the short two-argument
                    // ActionReference form with variant 5. It binds settings and gives no method
                    // name or descriptor.
                    clearSteamGridKeyCached = new ActionReference(5, settings);
                    composer.updateRememberedValue(clearSteamGridKeyCached);
                }
                MemberReference clearSteamGridKeyRef = (MemberReference) clearSteamGridKeyCached;
                // Value of layoutState, cast to TabUiStateHolder and passed as the add-emulator
                // tab's data. The callbacks below are bound to apiKeys.
                TabUiStateHolder addEmuTabValue = (TabUiStateHolder) layoutState.getValue();
                AddEmuTabState apiKeys = this.apiKeys;
                // The add-emulator callbacks use the short constructors with a numeric variant and
                // the bound apiKeys. All are rebuilt together when apiKeys is a new instance.
                boolean updateFilterTextChanged = composer.changedInstance(apiKeys);
                Object updateFilterTextCached = composer.rememberedValue();
                if (updateFilterTextChanged || updateFilterTextCached == empty) {
                    updateFilterTextCached = new CallbackReference(25, apiKeys);
                    composer.updateRememberedValue(updateFilterTextCached);
                }
                MemberReference updateFilterTextRef = (MemberReference) updateFilterTextCached;
                boolean toggleCategoryFavoritesChanged = composer.changedInstance(apiKeys);
                Object toggleCategoryFavoritesCached = composer.rememberedValue();
                if (toggleCategoryFavoritesChanged || toggleCategoryFavoritesCached == empty) {
                    toggleCategoryFavoritesCached = new CallbackReference(26, apiKeys);
                    composer.updateRememberedValue(toggleCategoryFavoritesCached);
                }
                MemberReference toggleCategoryFavoritesRef = (MemberReference) toggleCategoryFavoritesCached;
                boolean installEmulatorChanged = composer.changedInstance(apiKeys);
                Object installEmulatorCached = composer.rememberedValue();
                if (installEmulatorChanged || installEmulatorCached == empty) {
                    installEmulatorCached = new CallbackReference(27, apiKeys);
                    composer.updateRememberedValue(installEmulatorCached);
                }
                MemberReference installEmulatorRef = (MemberReference) installEmulatorCached;
                boolean closeAddEmuChanged = composer.changedInstance(apiKeys);
                Object closeAddEmuCached = composer.rememberedValue();
                if (closeAddEmuChanged || closeAddEmuCached == empty) {
                    // Each ActionReference variant from 6 to 11 is a distinct zero-argument action
                    // on apiKeys. Reusing a number would bind two slots to the same behaviour.
                    closeAddEmuCached = new ActionReference(6, apiKeys);
                    composer.updateRememberedValue(closeAddEmuCached);
                }
                MemberReference closeAddEmuRef = (MemberReference) closeAddEmuCached;
                boolean setNotificationsEnabledChanged = composer.changedInstance(apiKeys);
                Object setNotificationsEnabledCached = composer.rememberedValue();
                if (setNotificationsEnabledChanged || setNotificationsEnabledCached == empty) {
                    setNotificationsEnabledCached = new CallbackReference(28, apiKeys);
                    composer.updateRememberedValue(setNotificationsEnabledCached);
                }
                MemberReference setNotificationsEnabledRef = (MemberReference) setNotificationsEnabledCached;
                boolean setAutoCheckUpdatesChanged = composer.changedInstance(apiKeys);
                Object setAutoCheckUpdatesCached = composer.rememberedValue();
                if (setAutoCheckUpdatesChanged || setAutoCheckUpdatesCached == empty) {
                    setAutoCheckUpdatesCached = new CallbackReference(29, apiKeys);
                    composer.updateRememberedValue(setAutoCheckUpdatesCached);
                }
                MemberReference setAutoCheckUpdatesRef = (MemberReference) setAutoCheckUpdatesCached;
                boolean addEmuSelectChanged = composer.changedInstance(apiKeys);
                Object addEmuSelectCached = composer.rememberedValue();
                if (addEmuSelectChanged || addEmuSelectCached == empty) {
                    // SettingCallbackReference variants 0 to 3 bind apiKeys, while variants 4 and
                    // 5 further down bind settings. The variant number, not the receiver type,
                    // picks the behaviour.
                    addEmuSelectCached = new SettingCallbackReference(0, apiKeys);
                    composer.updateRememberedValue(addEmuSelectCached);
                }
                MemberReference addEmuSelectRef = (MemberReference) addEmuSelectCached;
                boolean addEmuPairChanged = composer.changedInstance(apiKeys);
                Object addEmuPairCached = composer.rememberedValue();
                if (addEmuPairChanged || addEmuPairCached == empty) {
                    // The only reference here built from the receiver alone, without a variant
                    // number. It is later cast to Invokable.
                    addEmuPairCached = new PairCallbackReference(apiKeys);
                    composer.updateRememberedValue(addEmuPairCached);
                }
                MemberReference addEmuPairRef = (MemberReference) addEmuPairCached;
                boolean setAutoInstallChanged = composer.changedInstance(apiKeys);
                Object setAutoInstallCached = composer.rememberedValue();
                if (setAutoInstallChanged || setAutoInstallCached == empty) {
                    setAutoInstallCached = new SettingCallbackReference(1, apiKeys);
                    composer.updateRememberedValue(setAutoInstallCached);
                }
                MemberReference setAutoInstallRef = (MemberReference) setAutoInstallCached;
                boolean setActiveChanged = composer.changedInstance(apiKeys);
                Object setActiveCached = composer.rememberedValue();
                if (setActiveChanged || setActiveCached == empty) {
                    setActiveCached = new SettingCallbackReference(2, apiKeys);
                    composer.updateRememberedValue(setActiveCached);
                }
                MemberReference setActiveRef = (MemberReference) setActiveCached;
                boolean refreshEmulatorsChanged = composer.changedInstance(apiKeys);
                Object refreshEmulatorsCached = composer.rememberedValue();
                if (refreshEmulatorsChanged || refreshEmulatorsCached == empty) {
                    refreshEmulatorsCached = new ActionReference(7, apiKeys);
                    composer.updateRememberedValue(refreshEmulatorsCached);
                }
                MemberReference refreshEmulatorsRef = (MemberReference) refreshEmulatorsCached;
                boolean retryInstallChanged = composer.changedInstance(apiKeys);
                Object retryInstallCached = composer.rememberedValue();
                if (retryInstallChanged || retryInstallCached == empty) {
                    retryInstallCached = new ActionReference(8, apiKeys);
                    composer.updateRememberedValue(retryInstallCached);
                }
                MemberReference retryInstallRef = (MemberReference) retryInstallCached;
                boolean cancelInstallChanged = composer.changedInstance(apiKeys);
                Object cancelInstallCached = composer.rememberedValue();
                if (cancelInstallChanged || cancelInstallCached == empty) {
                    cancelInstallCached = new ActionReference(9, apiKeys);
                    composer.updateRememberedValue(cancelInstallCached);
                }
                MemberReference cancelInstallRef = (MemberReference) cancelInstallCached;
                boolean openStoreChanged = composer.changedInstance(apiKeys);
                Object openStoreCached = composer.rememberedValue();
                if (openStoreChanged || openStoreCached == empty) {
                    openStoreCached = new ActionReference(10, apiKeys);
                    composer.updateRememberedValue(openStoreCached);
                }
                MemberReference openStoreRef = (MemberReference) openStoreCached;
                boolean resetAddEmuChanged = composer.changedInstance(apiKeys);
                Object resetAddEmuCached = composer.rememberedValue();
                if (resetAddEmuChanged || resetAddEmuCached == empty) {
                    resetAddEmuCached = new ActionReference(11, apiKeys);
                    composer.updateRememberedValue(resetAddEmuCached);
                }
                MemberReference resetAddEmuRef = (MemberReference) resetAddEmuCached;
                boolean toggleSquashLauncherChanged = composer.changedInstance(apiKeys);
                Object toggleSquashLauncherCached = composer.rememberedValue();
                if (toggleSquashLauncherChanged || toggleSquashLauncherCached == empty) {
                    toggleSquashLauncherCached = new SettingCallbackReference(3, apiKeys);
                    composer.updateRememberedValue(toggleSquashLauncherCached);
                }
                MemberReference toggleSquashLauncherRef = (MemberReference) toggleSquashLauncherCached;
                // Settings receives the whole Discord state value, unlike the home branch, which
                // filters friends first.
                DiscordUiState discordValue = (DiscordUiState) discordState.getValue();
                boolean integrationEnabled = ((SessionUiState) sessionState.getValue()).isIntegrationEnabled();
                boolean listenerEnabled = ((NotificationUiState) notificationState.getValue()).isListenerEnabled();
                // Two generic one-argument setting callbacks bound to settings. They go to
                // SettingsScreen as onApplySetting and onApplyExtraSetting.
                boolean applySettingChanged = composer.changedInstance(settings);
                Object applySettingCached = composer.rememberedValue();
                if (applySettingChanged || applySettingCached == empty) {
                    applySettingCached = new SettingCallbackReference(4, settings);
                    composer.updateRememberedValue(applySettingCached);
                }
                MemberReference applySettingRef = (MemberReference) applySettingCached;
                boolean applyExtraSettingChanged = composer.changedInstance(settings);
                Object applyExtraSettingCached = composer.rememberedValue();
                if (applyExtraSettingChanged || applyExtraSettingCached == empty) {
                    applyExtraSettingCached = new SettingCallbackReference(5, settings);
                    composer.updateRememberedValue(applyExtraSettingCached);
                }
                MemberReference applyExtraSettingRef = (MemberReference) applyExtraSettingCached;
                // Derived like notInternal but from currentMode. Example: layoutMode INTERNAL with
                // currentMode not INTERNAL gives notInternal false and currentNotInternal true.
                boolean currentNotInternal = currentMode != internal;
                // Unboxed here and passed as a plain boolean. A null value throws
                // NullPointerException.
                boolean pendingValue = (Boolean) pendingChange.getValue();
                // The applier depends on seven inputs. The check chains composer.changed for the
                // state holders, changedInstance for settings and searchField, and changedBoolean
                // for both flags, using | so that every check runs each time.
                boolean sheetChanged = composer.changed(sheetState);
                AnimatedState scrollState = this.scrollState;
                boolean stateChanged = sheetChanged | composer.changed(scrollState) | composer.changedInstance(settings) | composer.changed(dialogState);
                boolean isCompact = this.isCompact;
                boolean compactChanged = stateChanged | composer.changedBoolean(isCompact);
                boolean isExpanded = this.isExpanded;
                boolean applyChanged = compactChanged | composer.changedBoolean(isExpanded) | composer.changedInstance(searchField);
                Object applyCached = composer.rememberedValue();
                Object applyValue;
                TextFieldNode field;
                // The same reuse rule as the other blocks, written inverted: the cached applier is
                // kept only when nothing changed and the slot is filled.
                if (!applyChanged && applyCached != empty) {
                    applyValue = applyCached;
                    field = searchField;
                } else {
                    // field is assigned inside the constructor call, so it equals searchField on
                    // both paths. The later search display action reads field, not the stored
                    // member.
                    applyValue = new DisplaySettingsApplier(settings, isCompact, isExpanded, field = searchField, sheetState, scrollState, dialogState);
                    composer.updateRememberedValue(applyValue);
                }
                Action applyDisplaySettings = (Action) applyValue;
                // Each cast assumes the remembered reference implements the callback interface
                // that matches its arity. A mismatch surfaces as ClassCastException here rather
                // than when the callback is invoked.
                Callback1 onPreferRetroIcon = (Callback1) preferRetroIconRef;
                Invokable onTabZoomedArtwork = (Invokable) tabZoomedArtworkRef;
                Invokable onTabArtworkAlignment = (Invokable) tabArtworkAlignmentRef;
                Invokable onRomZoomedArtwork = (Invokable) romZoomedArtworkRef;
                Invokable onRomArtworkAlignment = (Invokable) romArtworkAlignmentRef;
                Callback1 onUiSounds = (Callback1) uiSoundsRef;
                Callback1 onHapticLevel = (Callback1) hapticLevelRef;
                Callback1 onMusicVolume = (Callback1) musicVolumeRef;
                Callback1 onSoundbiteVolume = (Callback1) soundbiteVolumeRef;
                Callback1 onHomeSoundbites = (Callback1) homeSoundbitesRef;
                Callback1 onUiEffectsVolume = (Callback1) uiEffectsVolumeRef;
                // Three scraper lambdas, with variants 1, 3 and 1, keyed only on the scraper
                // instance. The second is typed as Callback7, matching the media request's seven
                // parameters.
                boolean scraperHandlerChanged = composer.changedInstance(scraper);
                Object scraperHandlerCached = composer.rememberedValue();
                if (scraperHandlerChanged || scraperHandlerCached == empty) {
                    scraperHandlerCached = new ScraperHandlerLambda(1, scraper);
                    composer.updateRememberedValue(scraperHandlerCached);
                }
                ScraperHandler scraperHandler = (ScraperHandler) scraperHandlerCached;
                boolean scraperRequestChanged = composer.changedInstance(scraper);
                Object scraperRequestCached = composer.rememberedValue();
                if (scraperRequestChanged || scraperRequestCached == empty) {
                    scraperRequestCached = new ScraperRequestLambda(3, scraper);
                    composer.updateRememberedValue(scraperRequestCached);
                }
                Callback7 scraperRequest = (Callback7) scraperRequestCached;
                boolean scraperQueryChanged = composer.changedInstance(scraper);
                Object scraperQueryCached = composer.rememberedValue();
                if (scraperQueryChanged || scraperQueryCached == empty) {
                    scraperQueryCached = new ScraperQueryLambda(1, scraper);
                    composer.updateRememberedValue(scraperQueryCached);
                }
                ScraperQuery scraperQuery = (ScraperQuery) scraperQueryCached;
                // Unlike the setter references, the scraper references are cast to their
                // interfaces only here, after the lambdas above. The slot order set earlier is
                // what matters.
                Callback7 onRequestMedia = (Callback7) requestMediaRef;
                Callback1 onSelectionResult = (Callback1) selectionResultRef;
                Invokable onVisualSelection = (Invokable) visualSelectionRef;
                Callback1 onSkipSelection = (Callback1) skipSelectionRef;
                Callback1 onCancelSelectionRun = (Callback1) cancelSelectionRunRef;
                Action onDismissSelection = (Action) dismissSelectionRef;
                Invokable onClearRomMetadata = (Invokable) clearRomMetadataRef;
                Invokable hasMetadata = (Invokable) hasMetadataRef;
                Action onCancelJobs = (Action) cancelJobsRef;
                Action onForceResume = (Action) forceResumeRef;
                // The four-String credentials reference is cast to ItemRenderer2, which must
                // accept four arguments.
                ItemRenderer2 onSetCredentials = (ItemRenderer2) setCredentialsRef;
                Action onClearCredentials = (Action) clearCredentialsRef;
                Callback1 onSetGamesDbKey = (Callback1) setGamesDbKeyRef;
                Action onClearGamesDbKey = (Action) clearGamesDbKeyRef;
                Callback1 onSetSteamGridKey = (Callback1) setSteamGridKeyRef;
                Action onClearSteamGridKey = (Action) clearSteamGridKeyRef;
                Callback1 onUpdateFilterText = (Callback1) updateFilterTextRef;
                Callback1 onToggleCategoryFavorites = (Callback1) toggleCategoryFavoritesRef;
                Callback1 onInstallEmulator = (Callback1) installEmulatorRef;
                Action onCloseAddEmu = (Action) closeAddEmuRef;
                Callback1 onSetNotificationsEnabled = (Callback1) setNotificationsEnabledRef;
                Callback1 onSetAutoCheckUpdates = (Callback1) setAutoCheckUpdatesRef;
                Callback1 onAddEmuSelect = (Callback1) addEmuSelectRef;
                Invokable onAddEmuPair = (Invokable) addEmuPairRef;
                Callback1 onSetAutoInstall = (Callback1) setAutoInstallRef;
                Callback1 onSetActive = (Callback1) setActiveRef;
                Action onRefreshEmulators = (Action) refreshEmulatorsRef;
                Action onRetryInstall = (Action) retryInstallRef;
                Action onCancelInstall = (Action) cancelInstallRef;
                Action onOpenStore = (Action) openStoreRef;
                Action onResetAddEmu = (Action) resetAddEmuRef;
                Callback1 onToggleSquashLauncher = (Callback1) toggleSquashLauncherRef;
                // DisplayStateAction variants 4 to 9 bind the same displayState. Each is
                // remembered separately, so all six are rebuilt together when displayState is a
                // new instance.
                boolean resetDisplayChanged = composer.changedInstance(displayState);
                Object resetDisplayCached = composer.rememberedValue();
                if (resetDisplayChanged || resetDisplayCached == empty) {
                    resetDisplayCached = new DisplayStateAction(displayState, 6);
                    composer.updateRememberedValue(resetDisplayCached);
                }
                Action resetDisplayAction = (Action) resetDisplayCached;
                // The settings-side search action, variant 2, keyed on the same pair as the home
                // one but held in this branch's own slot.
                boolean searchDisplayChanged = composer.changedInstance(field) | composer.changedInstance(displayState);
                Object searchDisplayCached = composer.rememberedValue();
                if (searchDisplayChanged || searchDisplayCached == empty) {
                    searchDisplayCached = new TextFieldDisplayAction(field, displayState, 2);
                    composer.updateRememberedValue(searchDisplayCached);
                }
                Action searchDisplayAction = (Action) searchDisplayCached;
                // The only display callback that takes arguments. It is bound to displayState
                // alone and typed as Invokable.
                boolean displaySelectChanged = composer.changedInstance(displayState);
                Object displaySelectCached = composer.rememberedValue();
                if (displaySelectChanged || displaySelectCached == empty) {
                    displaySelectCached = new DisplayStateCallback(displayState, 1);
                    composer.updateRememberedValue(displaySelectCached);
                }
                Invokable displaySelectCallback = (Invokable) displaySelectCached;
                boolean toggleRoutingChanged = composer.changedInstance(displayState);
                Object toggleRoutingCached = composer.rememberedValue();
                if (toggleRoutingChanged || toggleRoutingCached == empty) {
                    toggleRoutingCached = new DisplayStateAction(displayState, 7);
                    composer.updateRememberedValue(toggleRoutingCached);
                }
                Action toggleRoutingAction = (Action) toggleRoutingCached;
                boolean captureInputChanged = composer.changedInstance(displayState);
                Object captureInputCached = composer.rememberedValue();
                if (captureInputChanged || captureInputCached == empty) {
                    captureInputCached = new DisplayStateAction(displayState, 8);
                    composer.updateRememberedValue(captureInputCached);
                }
                Action captureInputAction = (Action) captureInputCached;
                boolean releaseInputChanged = composer.changedInstance(displayState);
                Object releaseInputCached = composer.rememberedValue();
                if (releaseInputChanged || releaseInputCached == empty) {
                    releaseInputCached = new DisplayStateAction(displayState, 9);
                    composer.updateRememberedValue(releaseInputCached);
                }
                Action releaseInputAction = (Action) releaseInputCached;
                boolean openDisplaySettingsChanged = composer.changedInstance(displayState);
                Object openDisplaySettingsCached = composer.rememberedValue();
                if (openDisplaySettingsChanged || openDisplaySettingsCached == empty) {
                    openDisplaySettingsCached = new DisplayStateAction(displayState, 4);
                    composer.updateRememberedValue(openDisplaySettingsCached);
                }
                Action openDisplaySettingsAction = (Action) openDisplaySettingsCached;
                boolean closeDisplaySettingsChanged = composer.changedInstance(displayState);
                Object closeDisplaySettingsCached = composer.rememberedValue();
                if (closeDisplaySettingsChanged || closeDisplaySettingsCached == empty) {
                    closeDisplaySettingsCached = new DisplayStateAction(displayState, 5);
                    composer.updateRememberedValue(closeDisplaySettingsCached);
                }
                Action closeDisplaySettingsAction = (Action) closeDisplaySettingsCached;
                // Same keys as in the home branch but with variant 0, so the two branches'
                // display-type callbacks can differ in behaviour.
                boolean displayTypeChanged = composer.changedInt(layoutMode.ordinal()) | composer.changedInstance(displayState);
                Object displayTypeCached = composer.rememberedValue();
                if (displayTypeChanged || displayTypeCached == empty) {
                    displayTypeCached = new DisplayTypeCallback(layoutMode, displayState, 0);
                    composer.updateRememberedValue(displayTypeCached);
                }
                Callback1 displayTypeCallback = (Callback1) displayTypeCached;
                // The generic setting callbacks are cast late, just before use, like the other
                // references.
                Callback1 onApplySetting = (Callback1) applySettingRef;
                Callback1 onApplyExtraSetting = (Callback1) applyExtraSettingRef;
                // The argument order must match SettingsScreen's parameter list. Several values
                // (isTablet, notInternal, currentNotInternal, isLandscape, isWide, pendingValue,
                // columnCount) are adjacent flags or ints, so a swap would still compile. The
                // value after columnCount is passed as null.
                SettingsScreenKt.SettingsScreen(savedState, navController, artworkSettings, coroutineScope, settings,
                        theme, onBack, this.onNavigate, onSelectTab, onSelectPlatform, this.onSelectFolder,
                        onSelectGame, onSelectApp, onSelectCategory, this.onSelectCollection, onDismissPopup,
                        onToggleCategory, applyDisplaySettings, onPreferRetroIcon, onTabZoomedArtwork,
                        onTabArtworkAlignment, onRomZoomedArtwork, onRomArtworkAlignment, onUiSounds, onHapticLevel,
                        onMusicVolume, onSoundbiteVolume, onHomeSoundbites, onUiEffectsVolume, transformState,
                        isSearchActive, tabStateValue, scraperHandler, scraperRequest, scraperQuery, onRequestMedia,
                        onSelectionResult, onVisualSelection, onSkipSelection, onCancelSelectionRun,
                        onDismissSelection, onClearRomMetadata, hasMetadata, onCancelJobs, onForceResume,
                        onSetCredentials, onClearCredentials, onSetGamesDbKey, onClearGamesDbKey, onSetSteamGridKey,
                        onClearSteamGridKey, onPrimaryClick, contentRenderer, itemRenderer, addEmuTabValue,
                        onUpdateFilterText, onToggleCategoryFavorites, onInstallEmulator, onCloseAddEmu,
                        onSetNotificationsEnabled, onSetAutoCheckUpdates, onAddEmuSelect, onAddEmuPair, onFocusChange,
                        onScrollChange, onSetAutoInstall, onSetActive, onRefreshEmulators, onRetryInstall,
                        onCancelInstall, onOpenStore, onResetAddEmu, onToggleSquashLauncher, onBackPressed,
                        onDismissAction, discordValue, integrationEnabled, listenerEnabled, resetDisplayAction,
                        searchDisplayAction, onStart, displaySelectCallback, toggleRoutingAction, captureInputAction,
                        releaseInputAction, openDisplaySettingsAction, closeDisplaySettingsAction, displayTypeCallback,
                        onTabChange, onReset, onSave, onDelete, onCancel, onConfirm, onRetry, onClear, onApplySetting,
                        onApplyExtraSetting, onToggleFavorite, onOpenSettings, onOpenAbout, onShowHelp, onUpdateEntry,
                        onAddEntry, onRemoveEntry, onMoveEntry, supporterState, onSupporterClick, onFolderClick,
                        onSearchSubmit, onFilterApply, onFilterClear, onSortChange, onCollectionOpen,
                        onCollectionClose, onItemLongPress, onItemClick, onItemSelect, onImageLoaded, onImageError,
                        onRefreshNeeded, onScrollEnd, onScrollStart, onDragStart, onDragEnd, onDrop, onHoverEnter,
                        onHoverExit, onFocus, onBlur, onKeyDown, onKeyUp, onGamepadA, onGamepadB, onGamepadX,
                        onGamepadY, isTablet, notInternal, currentNotInternal, isLandscape, isWide, pendingValue,
                        columnCount, null, isExpanded, composer, 299072);
                // Closes the settings-branch replace group opened before the saveable state.
                composer.endReplaceGroup();
            }
        } else {
            // When the composer declines to run the body, neither branch runs: no state is read
            // and no remembered callback is checked or rebuilt.
            composer.skipToGroupEnd();
        }
        // The return value carries no data. The screens are produced through the composer as a
        // side effect of the calls above.
        return UnitResult.INSTANCE;
    }
}
