/*
 * Renders an apps-category screen as a composable lambda that takes an enabled flag, a composer
 * and change flags. When the composer decides to run, it first draws the input host from
 * view-model and input-state values. It then launches a title-wobble effect and builds remembered
 * callbacks for focus moves, popups, navigation and the context menu. It packs most captured
 * fields, the current View and the enabled flag into an AppsCategoryBody content lambda. Finally
 * it hands the callbacks, derived flags and that content to AppsCategoryLayout.render; when
 * nothing relevant changed, it skips the group and keeps the previous output.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.time.ZonedDateTime;
import java.util.Map;

/**
 * Holds every input of the screen as final fields set once by the constructor, so an instance is a
 * fixed snapshot of its inputs; invoke is the only behaviour, and it reads these fields on each
 * run without changing them.
 */
public final class AppsCategoryContent implements ComposableFunction3 {
    /**
     * Read on each run for the pending app, input and title-wobble states, used as the identity
     * key of the wobble effect, and passed to both the body and the layout.
     */
    public final UiStateHolder viewModel;
    /**
     * May be null; null means no focused item, which makes hasFocusedItem false and, together with
     * a null pending app, makes hasSelection false.
     */
    public final ScraperModeState focusedItem;
    /**
     * Supplies the render state (its current value and its observed value) and the host config for
     * the input host; the whole object also goes to the body.
     */
    public final InputHostState stateHolder;
    /**
     * Forwarded unchanged to the input host, the body and the layout; no bounds are checked here.
     */
    public final int itemCount;
    /**
     * Its two display ids, boxed Integers, go to the input host; the whole object also goes to the
     * body and the layout.
     */
    public final DualDisplayState layoutConfig;
    /**
     * Only mirrored and enabled are read here, for the input host; the object itself goes to the
     * body.
     */
    public final StyleConfig styleConfig;
    /**
     * Reaches the input host and the body, but not the layout.
     */
    public final boolean compactMode;
    /**
     * Reaches the input host, the body and the layout.
     */
    public final boolean animateEnabled;
    /**
     * Reaches the input host and the body only.
     */
    public final boolean swipeEnabled;
    /**
     * Passed only to the layout, as its first argument; the body never receives it.
     */
    public final ScreenModifier navigator;
    public final FocusController gridState;
    public final AppsRepository appsRepository;
    /**
     * Passed only to the layout; the body never receives it.
     */
    public final TransformStateHolder scrollState;
    public final QuickAccessWidgetState actions;
    public final SettingsRegistry focusRequester;
    /**
     * Queried with isVisible on every run for the layout's visibility flag, and used as the
     * identity key of the remembered PopupAction.
     */
    public final AppsPopupOwner visibilityState;
    public final boolean isOpenedFromHome;
    public final boolean isRetroEnabled;
    /**
     * hasCategoryHeader, showRecentApps, showGameSection, showFavorites and isLandscape reach only
     * the layout, while showAllApps just above reaches both the layout and the body.
     */
    public final boolean hasCategoryHeader;
    public final boolean showAllApps;
    public final boolean showRecentApps;
    public final boolean showGameSection;
    public final boolean showFavorites;
    public final boolean isLandscape;
    public final String categoryTitle;
    /**
     * The layout receives only its actions map; the body receives the whole binding.
     */
    public final MenuBinding menuBinding;
    /**
     * Only headerVisible is read for the layout; the body gets the whole config.
     */
    public final ThemeConfig themeConfig;
    /**
     * Its menuState and onDismiss go to the layout as separate values; the whole state also goes
     * to the body.
     */
    public final PanelState panelState;
    public final Map iconCache;
    public final ContextMenuController contextMenuController;
    public final LauncherDimens dimens;
    /**
     * Its loadState supplies the two loading flags for the layout; the whole state goes to the
     * body.
     */
    public final SectionState sectionState;
    /**
     * Identity key of two remembered callbacks, and passed to the body under the local name
     * cardStyler.
     */
    public final CardFocusState focusableItem;
    /**
     * Used only as the receiver and equality key of one remembered bound method reference.
     */
    public final CollectionScene collectionScene;
    /**
     * Receiver of three remembered bound method references, each in its own slot, and also passed
     * to the body.
     */
    public final RetroScene retroScene;
    /**
     * onRowSelect and onSelectOther reach the layout only inside remembered WrappedAction objects;
     * neither goes to the body.
     */
    public final Func0 onRowSelect;
    public final Func0 onSelectOther;
    public final AppsController appsController;
    /**
     * onOpenSettings, onOpenRecents and onOpenGames each go raw to the body and, wrapped in a
     * remembered WrappedAction, to the layout; onOpenHome and onOpenCategories reach the layout
     * only in wrapped form.
     */
    public final Func0 onOpenSettings;
    public final Func0 onOpenRecents;
    public final Func0 onOpenGames;
    public final Func0 onOpenHome;
    public final Func0 onOpenCategories;
    /**
     * Receiver of the remembered context-menu method reference, and passed whole to the body.
     */
    public final ItemMenuController itemMenuController;
    /**
     * Its onListAction goes to the layout; the whole state goes to the body.
     */
    public final CategoryListState listState;
    /**
     * From this field to the last one, every value is read only to build the AppsCategoryBody;
     * none reaches the input host, the layout or a remembered callback directly.
     */
    public final ThemeModeState themeMode;
    public final DiscordIntegration discordIntegration;
    public final DiscordUiState discordUiState;
    public final FriendsState friendsState;
    public final Func1 onAppInstalled;
    public final Func1 onRefresh;
    public final Func1 onSearchSubmit;
    public final Func1 searchState;
    public final Func1 favoritesStore;
    public final Func1 lastUpdated;
    public final Func0 timeFormat;
    public final Func0 subtitle;
    public final Func0 isCompactSearch;
    public final Func2 primaryAnimation;
    public final Func0 secondaryAnimation;
    public final Func1 sortOrder;
    public final Func1 filterState;
    public final Func1 showBadges;
    public final ComposableFunction3 shapeSpec;
    public final Func1 motionSpec;
    public final Func2 titleStyle;
    public final Func0 screenState;
    public final Func0 localeInfo;
    public final Func1 maxRows;
    public final Func1 cellSize;
    public final Func1 iconLoader;
    public final Func0 onScrollChanged;
    public final PageState pageState;
    public final Func0 subtitleStyle;
    public final ClockFormat clockFormat;
    public final ZonedDateTime currentTime;
    public final StatusInfo statusInfo;
    public final String statusText;
    public final boolean clockEnabled;
    public final boolean dateEnabled;
    public final AccentColors primaryColors;
    public final AccentColors secondaryColors;
    public final HeaderState headerState;
    public final BackgroundState backgroundState;
    public final boolean dimBackground;
    public final boolean blurBackground;
    public final Func1 onItemFocused;
    public final Func1 onClose;
    public final SoundSettings soundSettings;
    public final TileConfig tileConfig;
    public final GameLibrary gameLibrary;
    public final int columnCount;
    public final IconPack iconPack;
    public final Context appContext;
    public final ZoomState zoomState;
    public final AnimationSpecs enterAnimations;
    public final FilterOptions filterOptions;
    public final IconPack fallbackIconPack;
    public final AnimationSpecs exitAnimations;
    public final WidgetHost widgetHost;
    public final FontSettings fontSettings;
    public final Map labelOverrides;
    public final FilterOptions secondaryFilterOptions;
    public final Func0 wallpaperState;
    public final TutorialState tutorialState;
    public final BadgeState badgeState;
    public final FavoritesState favoritesState;
    public final NotificationState notificationState;
    public final Map shortcutMap;
    public final HapticsState hapticsState;
    public final Func1 onItemClicked;

    /**
     * Stores each argument as given, with no checks. invoke dereferences viewModel, stateHolder,
     * layoutConfig, styleConfig, visibilityState, menuBinding, themeConfig, panelState,
     * sectionState and listState, so those must be non-null before composition; focusedItem may be
     * null.
     */
    public AppsCategoryContent(UiStateHolder viewModel, ScraperModeState focusedItem,
                               InputHostState stateHolder, int itemCount,
                               DualDisplayState layoutConfig, StyleConfig styleConfig,
                               boolean compactMode, boolean animateEnabled, boolean swipeEnabled,
                               ScreenModifier navigator, FocusController gridState,
                               AppsRepository appsRepository, TransformStateHolder scrollState,
                               QuickAccessWidgetState actions, SettingsRegistry focusRequester,
                               AppsPopupOwner visibilityState, boolean isOpenedFromHome,
                               boolean isRetroEnabled, boolean hasCategoryHeader,
                               boolean showAllApps, boolean showRecentApps,
                               boolean showGameSection, boolean showFavorites,
                               boolean isLandscape, String categoryTitle,
                               MenuBinding menuBinding, ThemeConfig themeConfig,
                               PanelState panelState, Map iconCache,
                               ContextMenuController contextMenuController, LauncherDimens dimens,
                               SectionState sectionState, CardFocusState focusableItem,
                               CollectionScene collectionScene, RetroScene retroScene,
                               Func0 onRowSelect, Func0 onSelectOther,
                               AppsController appsController,
                               Func0 onOpenSettings, Func0 onOpenRecents,
                               Func0 onOpenGames, Func0 onOpenHome,
                               Func0 onOpenCategories, ItemMenuController itemMenuController,
                               CategoryListState listState, ThemeModeState themeMode,
                               DiscordIntegration discordIntegration,
                               DiscordUiState discordUiState,
                               FriendsState friendsState,
                               Func1 onAppInstalled, Func1 onRefresh,
                               Func1 onSearchSubmit, Func1 searchState, Func1 favoritesStore, Func1 lastUpdated,
                               Func0 timeFormat, Func0 subtitle, Func0 isCompactSearch,
                               Func2 primaryAnimation, Func0 secondaryAnimation,
                               Func1 sortOrder, Func1 filterState, Func1 showBadges,
                               ComposableFunction3 shapeSpec, Func1 motionSpec, Func2 titleStyle,
                               Func0 screenState, Func0 localeInfo,
                               Func1 maxRows, Func1 cellSize, Func1 iconLoader,
                               Func0 onScrollChanged, PageState pageState, Func0 subtitleStyle,
                               ClockFormat clockFormat, ZonedDateTime currentTime, StatusInfo statusInfo,
                               String statusText, boolean clockEnabled, boolean dateEnabled,
                               AccentColors primaryColors, AccentColors secondaryColors,
                               HeaderState headerState, BackgroundState backgroundState,
                               boolean dimBackground, boolean blurBackground,
                               Func1 onItemFocused, Func1 onClose,
                               SoundSettings soundSettings, TileConfig tileConfig, GameLibrary gameLibrary,
                               int columnCount, IconPack iconPack, Context appContext,
                               ZoomState zoomState, AnimationSpecs enterAnimations, FilterOptions filterOptions,
                               IconPack fallbackIconPack, AnimationSpecs exitAnimations, WidgetHost widgetHost,
                               FontSettings fontSettings, Map labelOverrides, FilterOptions secondaryFilterOptions,
                               Func0 wallpaperState, TutorialState tutorialState, BadgeState badgeState,
                               FavoritesState favoritesState, NotificationState notificationState,
                               Map shortcutMap, HapticsState hapticsState, Func1 onItemClicked) {
        this.viewModel = viewModel;
        this.focusedItem = focusedItem;
        this.stateHolder = stateHolder;
        this.itemCount = itemCount;
        this.layoutConfig = layoutConfig;
        this.styleConfig = styleConfig;
        this.compactMode = compactMode;
        this.animateEnabled = animateEnabled;
        this.swipeEnabled = swipeEnabled;
        this.navigator = navigator;
        this.gridState = gridState;
        this.appsRepository = appsRepository;
        this.scrollState = scrollState;
        this.actions = actions;
        this.focusRequester = focusRequester;
        this.visibilityState = visibilityState;
        this.isOpenedFromHome = isOpenedFromHome;
        this.isRetroEnabled = isRetroEnabled;
        this.hasCategoryHeader = hasCategoryHeader;
        this.showAllApps = showAllApps;
        this.showRecentApps = showRecentApps;
        this.showGameSection = showGameSection;
        this.showFavorites = showFavorites;
        this.isLandscape = isLandscape;
        this.categoryTitle = categoryTitle;
        this.menuBinding = menuBinding;
        this.themeConfig = themeConfig;
        this.panelState = panelState;
        this.iconCache = iconCache;
        this.contextMenuController = contextMenuController;
        this.dimens = dimens;
        this.sectionState = sectionState;
        this.focusableItem = focusableItem;
        this.collectionScene = collectionScene;
        this.retroScene = retroScene;
        this.onRowSelect = onRowSelect;
        this.onSelectOther = onSelectOther;
        this.appsController = appsController;
        this.onOpenSettings = onOpenSettings;
        this.onOpenRecents = onOpenRecents;
        this.onOpenGames = onOpenGames;
        this.onOpenHome = onOpenHome;
        this.onOpenCategories = onOpenCategories;
        this.itemMenuController = itemMenuController;
        this.listState = listState;
        this.themeMode = themeMode;
        this.discordIntegration = discordIntegration;
        this.discordUiState = discordUiState;
        this.friendsState = friendsState;
        this.onAppInstalled = onAppInstalled;
        this.onRefresh = onRefresh;
        this.onSearchSubmit = onSearchSubmit;
        this.searchState = searchState;
        this.favoritesStore = favoritesStore;
        this.lastUpdated = lastUpdated;
        this.timeFormat = timeFormat;
        this.subtitle = subtitle;
        this.isCompactSearch = isCompactSearch;
        this.primaryAnimation = primaryAnimation;
        this.secondaryAnimation = secondaryAnimation;
        this.sortOrder = sortOrder;
        this.filterState = filterState;
        this.showBadges = showBadges;
        this.shapeSpec = shapeSpec;
        this.motionSpec = motionSpec;
        this.titleStyle = titleStyle;
        this.screenState = screenState;
        this.localeInfo = localeInfo;
        this.maxRows = maxRows;
        this.cellSize = cellSize;
        this.iconLoader = iconLoader;
        this.onScrollChanged = onScrollChanged;
        this.pageState = pageState;
        this.subtitleStyle = subtitleStyle;
        this.clockFormat = clockFormat;
        this.currentTime = currentTime;
        this.statusInfo = statusInfo;
        this.statusText = statusText;
        this.clockEnabled = clockEnabled;
        this.dateEnabled = dateEnabled;
        this.primaryColors = primaryColors;
        this.secondaryColors = secondaryColors;
        this.headerState = headerState;
        this.backgroundState = backgroundState;
        this.dimBackground = dimBackground;
        this.blurBackground = blurBackground;
        this.onItemFocused = onItemFocused;
        this.onClose = onClose;
        this.soundSettings = soundSettings;
        this.tileConfig = tileConfig;
        this.gameLibrary = gameLibrary;
        this.columnCount = columnCount;
        this.iconPack = iconPack;
        this.appContext = appContext;
        this.zoomState = zoomState;
        this.enterAnimations = enterAnimations;
        this.filterOptions = filterOptions;
        this.fallbackIconPack = fallbackIconPack;
        this.exitAnimations = exitAnimations;
        this.widgetHost = widgetHost;
        this.fontSettings = fontSettings;
        this.labelOverrides = labelOverrides;
        this.secondaryFilterOptions = secondaryFilterOptions;
        this.wallpaperState = wallpaperState;
        this.tutorialState = tutorialState;
        this.badgeState = badgeState;
        this.favoritesState = favoritesState;
        this.notificationState = notificationState;
        this.shortcutMap = shortcutMap;
        this.hapticsState = hapticsState;
        this.onItemClicked = onItemClicked;
    }

    /**
     * Called by the composer with (enabled, composer, changed flags), and returns
     * UnitResult.INSTANCE on both the run path and the skip path. Order matters: input host, then
     * effect, then each remembered callback, then the layout. Remembered values are matched to
     * slots by call order, so adding, removing or reordering a remember block, or making one
     * conditional, would hand later blocks the wrong stored value.
     */
    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        // Unboxing here means a null first argument would throw NullPointerException before any
        // work.
        boolean enabled = (Boolean) obj;
        UiComposer composer = (UiComposer) obj1;
        int changedFlags = (Integer) obj2;
        // The bits under mask 6 record whether enabled is known to be the same (2) or changed (4);
        // when neither is set, the composer is asked and the matching bit is added.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(enabled) ? 4 : 2;
        }
        // The run condition is false only when flags & 0x13 equal 18, that is, enabled is known
        // unchanged, bit 16 is set and bit 1 is clear. Example: incoming 0 with a changed value
        // becomes 4, and 4 & 0x13 is 0, not 18, so the body runs. Incoming 18 already has bit 2
        // set, skips the composer query, and masks to 18, so shouldExecute gets false.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
            // The current View comes from the composition's LocalView and is passed only to the
            // body.
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.LocalView);
            UiStateHolder viewModel = this.viewModel;
            // The pending app is read fresh on each run, not remembered.
            Object pendingApp = viewModel.pendingAppState().getValue();
            ScraperModeState focusedItem = this.focusedItem;
            // Example: pending app null and focusedItem non-null gives true; both null gives
            // false. Only the layout receives this combined flag.
            boolean hasSelection = pendingApp != null || focusedItem != null;
            Object inputValue = viewModel.inputState().getValue();
            InputHostState stateHolder = this.stateHolder;
            // Both the current render value and the observed value state are read and passed side
            // by side to the input host.
            Object currentRender = stateHolder.renderState.current();
            Object renderValue = stateHolder.renderState.valueState.getValue();
            HostConfig hostConfig = stateHolder.hostConfig;
            DualDisplayState layoutConfig = this.layoutConfig;
            Integer firstDisplayId = layoutConfig.firstDisplayId;
            Integer secondDisplayId = layoutConfig.secondDisplayId;
            StyleConfig styleConfig = this.styleConfig;
            boolean mirrored = styleConfig.mirrored;
            boolean styleEnabled = styleConfig.enabled;
            // Unlike hasSelection, this ignores the pending app and reflects focusedItem alone; it
            // goes to the input host.
            boolean hasFocusedItem = focusedItem != null;
            int itemCount = this.itemCount;
            boolean compactMode = this.compactMode;
            boolean animateEnabled = this.animateEnabled;
            boolean swipeEnabled = this.swipeEnabled;
            // Draws the input host before anything else in this group from the values gathered
            // above; the literal false and the trailing integers are the same on every call.
            InputRenderHosts.render("inputRenderHost", inputValue, currentRender, renderValue, hostConfig, itemCount,
                    firstDisplayId, secondDisplayId, mirrored, styleEnabled, compactMode, animateEnabled,
                    hasFocusedItem, swipeEnabled, false, composer, 6, 221184);
            ObservableValue titleWobbleState = viewModel.categoryTitleWobbleEnabledState;
            // When the view model holds no wobble state, this reports it as uninitialized; throw
            // null raises a NullPointerException if that call returns, so execution never goes on
            // with a null state.
            if (titleWobbleState == null) {
                CoreUtils.throwUninitialized("categoryTitleWobbleEnabledState");
                throw null;
            }
            // Read only after the null check; it is handed to launchEffect together with the
            // remembered effect.
            Object wobbleEnabled = titleWobbleState.getValue();
            // Each callback below is remembered and only recreated when its key changes.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object rememberedEffect = composer.rememberedValue();
            // EMPTY marks a slot that has never been written; every remember block below compares
            // against this one reference.
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (viewModelChanged || rememberedEffect == empty) {
                rememberedEffect = new TitleWobbleEffect(viewModel, null, 0);
                composer.updateRememberedValue(rememberedEffect);
            }
            CoreUtils.launchEffect(composer, (Func2) rememberedEffect, wobbleEnabled);
            AppsPopupOwner visibilityState = this.visibilityState;
            // Sampled on every run rather than remembered, so the layout always gets the current
            // visibility.
            boolean visible = visibilityState.isVisible();
            MenuBinding menuBinding = this.menuBinding;
            // Values taken from nested state objects here are read fresh each run and given to the
            // layout as plain values.
            Map contextMenuActions = menuBinding.actions;
            ThemeConfig themeConfig = this.themeConfig;
            boolean categoryHeaderVisible = themeConfig.headerVisible;
            PanelState panelState = this.panelState;
            MenuState menuState = panelState.menuState;
            SectionState sectionState = this.sectionState;
            SectionLoadState state = sectionState.loadState;
            boolean isLoadingCategory = state.loadingCategory;
            boolean isLoadingFocused = state.loadingFocused;
            CardFocusState cardStyler = this.focusableItem;
            // FocusableItemAction and FocusableItemHandler depend on the same card state but live
            // in separate slots, so the identity check is repeated before each one instead of
            // being reused.
            boolean cardChanged = composer.changedInstance(cardStyler);
            Object rememberedCardAction = composer.rememberedValue();
            if (cardChanged || rememberedCardAction == empty) {
                rememberedCardAction = new FocusableItemAction(13, cardStyler);
                composer.updateRememberedValue(rememberedCardAction);
            }
            Func0 onGridColumnsChange = (Func0) rememberedCardAction;
            boolean cardChangedAgain = composer.changedInstance(cardStyler);
            Object rememberedCardHandler = composer.rememberedValue();
            if (cardChangedAgain || rememberedCardHandler == empty) {
                rememberedCardHandler = new FocusableItemHandler(cardStyler, 4);
                composer.updateRememberedValue(rememberedCardHandler);
            }
            Func1 onFocusRowContentRequested = (Func1) rememberedCardHandler;
            CollectionScene scene = this.collectionScene;
            // changed uses equality rather than identity, so a new scene equal to the old one
            // keeps the existing bound reference.
            boolean sceneChanged = composer.changed(scene);
            Object rememberedCollectionFocus = composer.rememberedValue();
            if (sceneChanged || rememberedCollectionFocus == empty) {
                // Binds bumpCollectionSceneFocus on the captured scene as a no-argument callback
                // for the layout.
                rememberedCollectionFocus = new BoundMethodRef(0, scene, CollectionScene.class,
                        "bumpCollectionSceneFocus", "bumpCollectionSceneFocus()V", 0, 0, 9);
                composer.updateRememberedValue(rememberedCollectionFocus);
            }
            Func0 focusCollection = (Func0) (FunctionRef) rememberedCollectionFocus;
            RetroScene retroScene = this.retroScene;
            // Three remembered references share retroScene as receiver: retro focus, apps-category
            // focus and apps-browser focus. Each has its own slot and its own equality check, so
            // all three are rebuilt together when the scene changes.
            boolean retroChanged = composer.changed(retroScene);
            Object rememberedRetroFocus = composer.rememberedValue();
            if (retroChanged || rememberedRetroFocus == empty) {
                rememberedRetroFocus = new BoundMethodRef(0, retroScene, RetroScene.class, "bumpRetroFocus",
                        "bumpRetroFocus()V", 0, 0, 10);
                composer.updateRememberedValue(rememberedRetroFocus);
            }
            Func0 focusRetro = (Func0) (FunctionRef) rememberedRetroFocus;
            boolean retroChangedForCategory = composer.changed(retroScene);
            Object rememberedCategoryFocus = composer.rememberedValue();
            if (retroChangedForCategory || rememberedCategoryFocus == empty) {
                rememberedCategoryFocus = new BoundMethodRef(0, retroScene, RetroScene.class, "bumpAppsCategoryFocus",
                        "bumpAppsCategoryFocus()V", 0, 0, 11);
                composer.updateRememberedValue(rememberedCategoryFocus);
            }
            Func0 focusAppsCategory = (Func0) (FunctionRef) rememberedCategoryFocus;
            boolean retroChangedForBrowser = composer.changed(retroScene);
            Object rememberedBrowserFocus = composer.rememberedValue();
            if (retroChangedForBrowser || rememberedBrowserFocus == empty) {
                rememberedBrowserFocus = new BoundMethodRef(0, retroScene, RetroScene.class, "bumpAppsBrowserFocus",
                        "bumpAppsBrowserFocus()V", 0, 0, 12);
                composer.updateRememberedValue(rememberedBrowserFocus);
            }
            Func0 focusAppsBrowser = (Func0) (FunctionRef) rememberedBrowserFocus;
            boolean popupOwnerChanged = composer.changedInstance(visibilityState);
            Object rememberedPopupAction = composer.rememberedValue();
            if (popupOwnerChanged || rememberedPopupAction == empty) {
                // PopupAction wraps the popup owner and is rebuilt only when the owner's identity
                // changes.
                rememberedPopupAction = new PopupAction(visibilityState, 1);
                composer.updateRememberedValue(rememberedPopupAction);
            }
            Func0 showPopup = (Func0) rememberedPopupAction;
            Func0 onRowSelect = this.onRowSelect;
            // Each navigation callback is wrapped in a WrappedAction, so the layout gets the same
            // object across runs until the source callback is no longer equal to the previous one.
            boolean rowSelectChanged = composer.changed(onRowSelect);
            Object rememberedRowSelect = composer.rememberedValue();
            if (rowSelectChanged || rememberedRowSelect == empty) {
                rememberedRowSelect = new WrappedAction(onRowSelect, 20);
                composer.updateRememberedValue(rememberedRowSelect);
            }
            Func0 onRowSelectAction = (Func0) rememberedRowSelect;
            Func0 onSelectOther = this.onSelectOther;
            boolean selectOtherChanged = composer.changed(onSelectOther);
            Object rememberedSelectOther = composer.rememberedValue();
            if (selectOtherChanged || rememberedSelectOther == empty) {
                rememberedSelectOther = new WrappedAction(onSelectOther, 21);
                composer.updateRememberedValue(rememberedSelectOther);
            }
            Func0 onSelectOtherAction = (Func0) rememberedSelectOther;
            AppsController appsController = this.appsController;
            boolean controllerChanged = composer.changedInstance(appsController);
            Object rememberedAppsPopup = composer.rememberedValue();
            if (controllerChanged || rememberedAppsPopup == empty) {
                // Opens the apps popup through the controller; the reference is keyed by the
                // controller's identity.
                rememberedAppsPopup = new BoundMethodRef(0, appsController, AppsController.class,
                        "openAppsPopupFromController", "openAppsPopupFromController()V", 0, 0, 4);
                composer.updateRememberedValue(rememberedAppsPopup);
            }
            Func0 openAppsPopup = (Func0) (FunctionRef) rememberedAppsPopup;
            Func0 onOpenSettings = this.onOpenSettings;
            boolean settingsChanged = composer.changed(onOpenSettings);
            Object rememberedSettings = composer.rememberedValue();
            if (settingsChanged || rememberedSettings == empty) {
                rememberedSettings = new WrappedAction(onOpenSettings, 22);
                composer.updateRememberedValue(rememberedSettings);
            }
            Func0 onOpenSettingsAction = (Func0) rememberedSettings;
            Func0 onOpenRecents = this.onOpenRecents;
            boolean recentsChanged = composer.changed(onOpenRecents);
            Object rememberedRecents = composer.rememberedValue();
            if (recentsChanged || rememberedRecents == empty) {
                rememberedRecents = new WrappedAction(onOpenRecents, 23);
                composer.updateRememberedValue(rememberedRecents);
            }
            Func0 onOpenRecentsAction = (Func0) rememberedRecents;
            Func0 onOpenGames = this.onOpenGames;
            boolean gamesChanged = composer.changed(onOpenGames);
            Object rememberedGames = composer.rememberedValue();
            if (gamesChanged || rememberedGames == empty) {
                rememberedGames = new WrappedAction(onOpenGames, 14);
                composer.updateRememberedValue(rememberedGames);
            }
            Func0 onOpenGamesAction = (Func0) rememberedGames;
            Func0 onOpenHome = this.onOpenHome;
            boolean homeChanged = composer.changed(onOpenHome);
            Object rememberedHome = composer.rememberedValue();
            if (homeChanged || rememberedHome == empty) {
                rememberedHome = new WrappedAction(onOpenHome, 15);
                composer.updateRememberedValue(rememberedHome);
            }
            Func0 onOpenHomeAction = (Func0) rememberedHome;
            Func0 onOpenCategories = this.onOpenCategories;
            boolean categoriesChanged = composer.changed(onOpenCategories);
            Object rememberedCategories = composer.rememberedValue();
            if (categoriesChanged || rememberedCategories == empty) {
                rememberedCategories = new WrappedAction(onOpenCategories, 16);
                composer.updateRememberedValue(rememberedCategories);
            }
            Func0 onOpenCategoriesAction = (Func0) rememberedCategories;
            ItemMenuController itemMenuController = this.itemMenuController;
            boolean menuControllerChanged = composer.changedInstance(itemMenuController);
            Object rememberedContextMenu = composer.rememberedValue();
            if (menuControllerChanged || rememberedContextMenu == empty) {
                // The bound method has a boolean result, yet it is remembered the same way as the
                // void ones and typed as Func0 for the layout.
                rememberedContextMenu = new BoundMethodRef(0, itemMenuController, ItemMenuController.class,
                        "openFocusedItemContextMenu", "openFocusedItemContextMenu()Z", 0, 0, 5);
                composer.updateRememberedValue(rememberedContextMenu);
            }
            Func0 openContextMenu = (Func0) (FunctionRef) rememberedContextMenu;
            CategoryListState listState = this.listState;
            // Taken from the list and panel state on each run rather than remembered, so the
            // layout gets whatever callbacks those objects hold now.
            Func0 onListAction = listState.onListAction;
            Func0 onPanelDismiss = panelState.onDismiss;
            // A new AppsCategoryBody is built on every run from the fields, the local view and
            // enabled values, and several states, then passed with a fixed key to
            // ContentLambdas.remember. The raw onOpenSettings, onOpenGames and onOpenRecents go
            // here, not their wrappers.
            ComposableContent content = ContentLambdas.remember(-1156105507,
                    new AppsCategoryBody(this.themeMode, themeConfig, this.discordIntegration, this.discordUiState,
                            this.contextMenuController, this.friendsState, this.onAppInstalled, this.onRefresh,
                            this.onSearchSubmit, onOpenSettings, this.dimens, this.searchState, this.favoritesStore,
                            this.showAllApps, this.lastUpdated, this.timeFormat, this.subtitle, this.isCompactSearch,
                            this.primaryAnimation, this.secondaryAnimation, this.sortOrder, this.filterState,
                            this.showBadges, this.shapeSpec, this.motionSpec, this.titleStyle, this.screenState,
                            this.localeInfo, this.maxRows, this.cellSize, this.iconLoader, this.focusRequester,
                            panelState, this.onScrollChanged, viewModel, this.gridState, this.actions, cardStyler,
                            this.pageState, this.subtitleStyle, listState, focusedItem, this.clockFormat, styleConfig,
                            this.currentTime, this.statusInfo, this.statusText, this.clockEnabled, this.dateEnabled,
                            this.primaryColors, this.secondaryColors, this.isOpenedFromHome, stateHolder,
                            this.headerState, this.backgroundState, retroScene, sectionState, this.dimBackground,
                            this.blurBackground, this.onItemFocused, this.onClose, this.soundSettings, menuBinding,
                            this.tileConfig, compactMode, this.gameLibrary, this.iconCache, this.categoryTitle,
                            onOpenGames, this.columnCount, this.iconPack, this.appContext, view, itemCount,
                            this.zoomState, itemMenuController, animateEnabled, this.enterAnimations,
                            this.filterOptions, this.fallbackIconPack, onOpenRecents, this.isRetroEnabled,
                            this.exitAnimations, this.widgetHost, this.fontSettings, this.labelOverrides,
                            this.secondaryFilterOptions, this.wallpaperState, this.tutorialState, this.badgeState,
                            this.favoritesState, this.appsRepository, appsController, this.notificationState, enabled,
                            this.shortcutMap, this.hapticsState, swipeEnabled, layoutConfig, this.onItemClicked),
                    composer);
            // The last step gets the remembered callbacks, the per-run flags and the body content.
            // Many of these arguments are Func0, so only their positions tie each callback to its
            // role; swapping two of them would still compile.
            AppsCategoryLayout.render(this.navigator, itemCount, layoutConfig, this.gridState, viewModel,
                    this.appsRepository, this.scrollState, this.actions, this.focusRequester, animateEnabled, visible,
                    hasSelection, this.isOpenedFromHome, this.isRetroEnabled, this.hasCategoryHeader, this.showAllApps,
                    this.showRecentApps, this.showGameSection, this.showFavorites, this.isLandscape,
                    this.categoryTitle, contextMenuActions, categoryHeaderVisible, menuState, this.iconCache,
                    this.contextMenuController, this.dimens, isLoadingCategory, isLoadingFocused, onGridColumnsChange,
                    onFocusRowContentRequested, focusCollection, focusRetro, focusAppsCategory, focusAppsBrowser,
                    showPopup, onRowSelectAction, onSelectOtherAction, openAppsPopup, onOpenSettingsAction,
                    onOpenRecentsAction, onOpenGamesAction, onOpenHomeAction, onOpenCategoriesAction,
                    openContextMenu, onListAction, onPanelDismiss, content, composer, 134513152);
        } else {
            // When nothing relevant changed, the previous output for this group is kept and none
            // of the remembered slots above are read or written.
            composer.skipToGroupEnd();
        }
        // Both branches end by returning the shared Unit instance.
        return UnitResult.INSTANCE;
    }
}
