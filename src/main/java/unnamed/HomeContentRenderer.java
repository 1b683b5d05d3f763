/*
 * Renders home screen content inside a box scope as a three-argument composable callback. The
 * constructor captures launcher, section, scroll, menu, widget and theme state plus several dozen
 * callbacks, and invoke copies them into a fresh ScreenContext and, later, a ScreenParams on each
 * executed pass. Between those steps invoke derives navigation state from the section labels and
 * padding policy, remembers the highlighted tab and the apps and roms toggles, and works out
 * whether the home section is visible or focused. It then provides color sets and a dual-screen
 * flag around a block built from context, model and params, and renders the header, then the
 * content area, then the params. rememberedValue takes no key, and successive calls are cast to
 * different types, so each remembered slot is tied to its position in this sequence.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable holder whose only behaviour is invoke; all inputs arrive through the constructor and
 * none are changed after construction.
 */
public final class HomeContentRenderer implements ComposableFunction3 {
    /**
     * Field names do not follow the types they hold: this one holds the LauncherConfig,
     * sectionStyles holds the HomeState, colorScheme the BrowserState, pageState the
     * NavigationState2, and so on, matched by constructor position, so go by type when tracing
     * data.
     */
    public final LauncherConfig layoutState;
    /**
     * Read at the start of invoke for its callbacks, runtime state, item flags, item spec, section
     * index, padding spec and section action, which are then spread into ScreenContext and
     * ScreenParams.
     */
    public final HomeState sectionStyles;
    public final BrowserState colorScheme;
    public final SelectionState widgetFactory;
    public final NavigationState2 pageState;
    /**
     * ResourceLoader whose paddingPolicy decides which sections get padding and which are excluded
     * in the navigation computation.
     */
    public final ResourceLoader gridLayout;
    /**
     * SettingsState2 supplying the fling tracker, label state, current and pending section, dimens
     * and the pager, motion and edge settings read during invoke.
     */
    public final SettingsState2 homeLayoutState;
    public final LayoutSpec2 homeProvider;
    /**
     * QuickAccessWidgetState: a non-null active or pending widget alone marks the home section as
     * focused.
     */
    public final QuickAccessWidgetState dragHandler;
    public final QuickAccessWidgetRuntimeOwner menuHandler;
    public final WidgetConfig widgetConfig;
    public final IconProvider searchState;
    public final SearchState wallpaperState;
    public final GridSpec appState;
    /**
     * Scroll state supplying row and column offsets, visible row range, overlays and scroll start
     * and end callbacks.
     */
    public final HomeScrollState iconPackState;
    /**
     * MenuState; its visible and expanded flags go to the section trace and to ScreenParams.
     */
    public final MenuState drawerState;
    public final HomeFocusState rowState;
    public final SelectionState2 actionState;
    public final SectionAnimationSpec dgConfig;
    /**
     * Every callback field from here on is passed through unchanged into ScreenContext and, for
     * most of them, into ScreenParams; this class never calls any of them itself.
     */
    public final ActionCallback onLongPress;
    public final AppController iconSource;
    public final boolean isTablet;
    /**
     * Supplies only the primary and secondary display ids, which are copied into ScreenContext.
     */
    public final DualDisplayState sizeInfo;
    /**
     * Combined with a non-zero section index to mark a section as being edited, and with the
     * context's dualScreen value to set the provided dual-screen flag.
     */
    public final boolean isEditMode;
    public final boolean showLabels;
    public final boolean useDarkTheme;
    public final boolean isRtl;
    /**
     * Raw Map passed as-is to both ScreenContext and ScreenParams.
     */
    public final Map extras;
    public final OverlayState animations;
    public final ActionCallback onTap;
    public final UnitCallback onIconClick;
    public final UnitCallback onFolderClick;
    public final UnitCallback onAppDrop;
    public final UnitCallback onWidgetResize;
    public final UnitCallback onSearchOpen;
    public final UnitCallback onItemClick;
    public final ActionCallback onPageChange;
    public final ActionCallback onScroll;
    public final UnitCallback onDismiss;
    public final ActionCallback onBackPress;
    public final ActionCallback onRefresh;
    public final ComposableFunction2 clickHandler;
    public final ComposableFunction3 delegate;
    public final UnitCallback onItemLongPress;
    public final ComposableFunction2 swipeHandler;
    public final ActionCallback onDoubleTap;
    public final ActionCallback onDrag;
    public final UnitCallback onDrop;
    public final UnitCallback onFling;
    public final UnitCallback onHover;
    public final UnitCallback onFocus;
    public final ActionCallback onKey;
    public final ActionCallback onTouch;
    public final UnitCallback onAccessibility;
    public final UnitCallback onCustom;
    public final ThemeColorScheme themeConfig;

    /**
     * Assigns each argument to its field in order with no checks, so null arguments are stored as
     * given and only fail when invoke dereferences them; the positional order must match the field
     * list above.
     */
    public HomeContentRenderer(LauncherConfig launcherConfig, HomeState homeState, BrowserState browserState, SelectionState selectionState, NavigationState2 navigationState2, ResourceLoader resourceLoader, SettingsState2 settingsState2, LayoutSpec2 layoutSpec2, QuickAccessWidgetState quickAccessWidgetState, QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner, WidgetConfig widgetConfig, IconProvider iconProvider, SearchState searchState, GridSpec gridSpec, HomeScrollState scrollState, MenuState menuState, HomeFocusState focusState, SelectionState2 selectionState2, SectionAnimationSpec animationSpec, ActionCallback onLongPress, AppController appController, boolean isTablet, DualDisplayState dualDisplayState, boolean isEditMode, boolean showLabels, boolean useDarkTheme, boolean isRtl, Map extras, OverlayState animations, ActionCallback onTap, UnitCallback onIconClick, UnitCallback onFolderClick, UnitCallback onAppDrop, UnitCallback onWidgetResize, UnitCallback onSearchOpen, UnitCallback onItemClick, ActionCallback onPageChange, ActionCallback onScroll, UnitCallback onDismiss, ActionCallback onBackPress, ActionCallback onRefresh, ComposableFunction2 clickHandler, ComposableFunction3 delegate, UnitCallback onItemLongPress, ComposableFunction2 swipeHandler, ActionCallback onDoubleTap, ActionCallback onDrag, UnitCallback onDrop, UnitCallback onFling, UnitCallback onHover, UnitCallback onFocus, ActionCallback onKey, ActionCallback onTouch, UnitCallback onAccessibility, UnitCallback onCustom, ThemeColorScheme themeConfig) {
        this.layoutState = launcherConfig;
        this.sectionStyles = homeState;
        this.colorScheme = browserState;
        this.widgetFactory = selectionState;
        this.pageState = navigationState2;
        this.gridLayout = resourceLoader;
        this.homeLayoutState = settingsState2;
        this.homeProvider = layoutSpec2;
        this.dragHandler = quickAccessWidgetState;
        this.menuHandler = quickAccessWidgetRuntimeOwner;
        this.widgetConfig = widgetConfig;
        this.searchState = iconProvider;
        this.wallpaperState = searchState;
        this.appState = gridSpec;
        this.iconPackState = scrollState;
        this.drawerState = menuState;
        this.rowState = focusState;
        this.actionState = selectionState2;
        this.dgConfig = animationSpec;
        this.onLongPress = onLongPress;
        this.iconSource = appController;
        this.isTablet = isTablet;
        this.sizeInfo = dualDisplayState;
        this.isEditMode = isEditMode;
        this.showLabels = showLabels;
        this.useDarkTheme = useDarkTheme;
        this.isRtl = isRtl;
        this.extras = extras;
        this.animations = animations;
        this.onTap = onTap;
        this.onIconClick = onIconClick;
        this.onFolderClick = onFolderClick;
        this.onAppDrop = onAppDrop;
        this.onWidgetResize = onWidgetResize;
        this.onSearchOpen = onSearchOpen;
        this.onItemClick = onItemClick;
        this.onPageChange = onPageChange;
        this.onScroll = onScroll;
        this.onDismiss = onDismiss;
        this.onBackPress = onBackPress;
        this.onRefresh = onRefresh;
        this.clickHandler = clickHandler;
        this.delegate = delegate;
        this.onItemLongPress = onItemLongPress;
        this.swipeHandler = swipeHandler;
        this.onDoubleTap = onDoubleTap;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onFling = onFling;
        this.onHover = onHover;
        this.onFocus = onFocus;
        this.onKey = onKey;
        this.onTouch = onTouch;
        this.onAccessibility = onAccessibility;
        this.onCustom = onCustom;
        this.themeConfig = themeConfig;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When bits 1 and 2 of changed are clear, adds 4 if the composer reports boxScope as
        // changed and 2 otherwise; example: changed 0 with a changed scope gives flags 4, while
        // changed 6 is kept as 6.
        int flags = (changed & 6) == 0 ? changed | (composer.changed(boxScope) ? 4 : 2) : changed;
        // With flags 4, (4 & 0x13) is 0, not 18, so the body runs; when the check fails the else
        // branch skips the whole group.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            HomeState homeState = this.sectionStyles;
            Callbacks callbacks = homeState.callbacks;
            HomeRuntimeState uiState = homeState.runtimeState;
            ItemFlags itemFlags = homeState.itemFlags;
            ItemSpec itemSpec = homeState.itemSpec;
            int sectionIndex = homeState.sectionIndex;
            // Display ids stay boxed Integer values and are not unboxed here, so a null id reaches
            // ScreenContext unchanged.
            DualDisplayState dualDisplayState = this.sizeInfo;
            Integer primaryDisplayId = dualDisplayState.primaryDisplayId;
            Integer secondaryDisplayId = dualDisplayState.secondaryDisplayId;
            PaddingSpec paddingSpec = homeState.paddingSpec;
            ActionCallback sectionAction = homeState.onSectionAction;
            LauncherConfig launcherConfig = this.layoutState;
            BrowserState browserState = this.colorScheme;
            SelectionState selectionState = this.widgetFactory;
            NavigationState2 navigationState2 = this.pageState;
            ResourceLoader resourceLoader = this.gridLayout;
            SettingsState2 settingsState2 = this.homeLayoutState;
            LayoutSpec2 layoutSpec2 = this.homeProvider;
            QuickAccessWidgetState quickAccessWidgetState = this.dragHandler;
            QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner = this.menuHandler;
            WidgetConfig widgetConfig = this.widgetConfig;
            IconProvider iconProvider = this.searchState;
            SearchState searchState = this.wallpaperState;
            GridSpec gridSpec = this.appState;
            HomeScrollState scrollState = this.iconPackState;
            MenuState menuState = this.drawerState;
            HomeFocusState focusState = this.rowState;
            SelectionState2 selectionState2 = this.actionState;
            SectionAnimationSpec animationSpec = this.dgConfig;
            ActionCallback onLongPress = this.onLongPress;
            AppController appController = this.iconSource;
            boolean isTablet = this.isTablet;
            boolean isEditMode = this.isEditMode;
            boolean showLabels = this.showLabels;
            boolean useDarkTheme = this.useDarkTheme;
            boolean isRtl = this.isRtl;
            Map extras = this.extras;
            OverlayState animations = this.animations;
            ActionCallback onTap = this.onTap;
            UnitCallback onIconClick = this.onIconClick;
            UnitCallback onFolderClick = this.onFolderClick;
            UnitCallback onAppDrop = this.onAppDrop;
            UnitCallback onWidgetResize = this.onWidgetResize;
            UnitCallback onSearchOpen = this.onSearchOpen;
            UnitCallback onItemClick = this.onItemClick;
            ActionCallback onPageChange = this.onPageChange;
            ActionCallback onScroll = this.onScroll;
            UnitCallback onDismiss = this.onDismiss;
            ActionCallback onBackPress = this.onBackPress;
            ActionCallback onRefresh = this.onRefresh;
            ComposableFunction2 clickHandler = this.clickHandler;
            ComposableFunction3 delegate = this.delegate;
            UnitCallback onItemLongPress = this.onItemLongPress;
            ComposableFunction2 swipeHandler = this.swipeHandler;
            ActionCallback onDoubleTap = this.onDoubleTap;
            ActionCallback onDrag = this.onDrag;
            UnitCallback onDrop = this.onDrop;
            UnitCallback onFling = this.onFling;
            UnitCallback onHover = this.onHover;
            UnitCallback onFocus = this.onFocus;
            ActionCallback onKey = this.onKey;
            ActionCallback onTouch = this.onTouch;
            UnitCallback onAccessibility = this.onAccessibility;
            UnitCallback onCustom = this.onCustom;
            ThemeColorScheme themeConfig = this.themeConfig;
            // A new ScreenContext is built on every executed pass; the remembered callbacks below
            // are rebuilt whenever composer.changedInstance reports this context as changed.
            ScreenContext screenContext = new ScreenContext(launcherConfig, callbacks, browserState, selectionState, uiState, navigationState2, resourceLoader, settingsState2, layoutSpec2, quickAccessWidgetState, quickAccessWidgetRuntimeOwner, widgetConfig, iconProvider, searchState, itemFlags, itemSpec, gridSpec, scrollState, menuState, focusState, selectionState2, animationSpec, onLongPress, appController, isTablet, sectionIndex, primaryDisplayId, secondaryDisplayId, isEditMode, showLabels, useDarkTheme, paddingSpec, isRtl, extras, sectionAction, animations, onTap, onIconClick, onFolderClick, onAppDrop, onWidgetResize, onSearchOpen, onItemClick, onPageChange, onScroll, onDismiss, onBackPress, onRefresh, clickHandler, delegate, onItemLongPress, swipeHandler, onDoubleTap, onDrag, onDrop, onFling, onHover, onFocus, onKey, onTouch, onAccessibility, onCustom, themeConfig);
            // Opens the group closed by composer.end(false) at the end of this branch; both must
            // stay together so the group stays balanced.
            composer.startReplaceGroup(1299387059);
            FlingTracker flingTracker = settingsState2.flingTracker;
            LabelState labelState = settingsState2.labelState;
            HomeSection currentSection = settingsState2.currentSection;
            SectionPaddingPolicy paddingPolicy = resourceLoader.paddingPolicy;
            TextSource textSource = flingTracker.textSource;
            HomeSection primarySection = labelState.primarySection;
            // The policy is asked separately about each labelled section; both answers must be
            // true for bothApply.
            boolean primaryApplies = paddingPolicy.appliesTo(primarySection);
            HomeSection secondarySection = labelState.secondarySection;
            boolean secondaryApplies = paddingPolicy.appliesTo(secondarySection);
            boolean primaryExpanded = labelState.primaryExpanded;
            boolean secondaryExpanded = labelState.secondaryExpanded;
            boolean primaryExcluded = paddingPolicy.excludes(primarySection);
            boolean secondaryExcluded = paddingPolicy.excludes(secondarySection);
            List tabs = TabLayoutKt.DEFAULT_TABS;
            // anyExcluded starts true and drops to false only when neither section is excluded;
            // example: primary excluded, secondary not, gives true.
            boolean bothApply = primaryApplies && secondaryApplies;
            boolean anyExcluded = true;
            if (!primaryExcluded && !secondaryExcluded) {
                anyExcluded = false;
            }
            HomeSection homeSection = HomeSection.Home;
            boolean touchesHome = primarySection == homeSection || secondarySection == homeSection;
            // First non-Home section, primary before secondary; example: primary Home and
            // secondary Apps gives Apps, while both Home gives null.
            HomeSection leadingSection = primarySection != homeSection ? primarySection : secondarySection != homeSection ? secondarySection : null;
            // Prefers the secondary section, then the primary, then the settings' current section,
            // skipping Home each time; example: primary Apps, secondary Home, current Roms gives
            // Apps.
            HomeSection trailingSection = secondarySection != homeSection ? secondarySection : primarySection != homeSection ? primarySection : currentSection != homeSection ? currentSection : null;
            // The third argument is true only when the padding policy does not apply to both
            // sections, neither is excluded, at least one is expanded, and at least one section is
            // not Home; example: policy applies to primary only, nothing excluded, primary
            // expanded, sections Apps and Home gives true.
            NavigationState navigationState = new NavigationState(currentSection, bothApply, !bothApply && !anyExcluded && (primaryExpanded || secondaryExpanded) && (primarySection != homeSection || secondarySection != homeSection), touchesHome, leadingSection, trailingSection);
            String activeAppCategoryId = (String) uiState.getActiveAppCategoryIdState().getValue();
            String activeRomCategoryId = (String) uiState.getActiveRomCategoryIdState().getValue();
            // Bitwise | evaluates all three changed calls on every pass, whatever the earlier
            // results.
            boolean tabInputsChanged = composer.changed(labelState) | composer.changed(activeAppCategoryId) | composer.changed(activeRomCategoryId);
            Object rememberedTab = composer.rememberedValue();
            HomeSection romsSection = HomeSection.Roms;
            HomeSection appsSection = HomeSection.Apps;
            EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
            // Recomputed when the label state or either active category id changes, or when the
            // slot still holds the EMPTY marker on first use.
            if (tabInputsChanged || rememberedTab == emptyMarker) {
                HomeSection lastSection = labelState.lastSection;
                String appCategoryId = (String) uiState.getActiveAppCategoryIdState().getValue();
                String romCategoryId = (String) uiState.getActiveRomCategoryIdState().getValue();
                // The secondary section wins when it has a category selected, otherwise the last section does.
                HomeSection highlightedSection = (!primaryExpanded || secondarySection != appsSection || appCategoryId == null || StringUtils2.isBlank(appCategoryId)) ? (!primaryExpanded || secondarySection != romsSection || romCategoryId == null || StringUtils2.isBlank(romCategoryId)) ? (lastSection != appsSection || appCategoryId == null || StringUtils2.isBlank(appCategoryId)) ? (lastSection != romsSection || romCategoryId == null || StringUtils2.isBlank(romCategoryId)) ? null : romsSection : appsSection : romsSection : appsSection;
                // Example: highlighted Apps equal to the secondary section with either section
                // expanded gives true; a highlight taken from the last section that differs from
                // the secondary section gives false.
                boolean highlightActive = highlightedSection != null && highlightedSection == secondarySection && (primaryExpanded || secondaryExpanded);
                rememberedTab = new TabSelection(highlightedSection, highlightActive);
                composer.updateRememberedValue(rememberedTab);
            }
            TabSelection tabSelection = (TabSelection) rememberedTab;
            // Keyed only on the remembered TabSelection, so the apps toggle is rebuilt only when
            // that selection object changes.
            boolean appsToggleChanged = composer.changed(tabSelection);
            Object rememberedAppsToggle = composer.rememberedValue();
            if (appsToggleChanged || rememberedAppsToggle == emptyMarker) {
                HomeSection selectedSection = tabSelection.section;
                boolean appsSelected = selectedSection == appsSection;
                // Example: selection (Apps, true) gives a toggle of selected true and active true;
                // (Roms, true) gives false and false.
                boolean appsActive = selectedSection == appsSection && tabSelection.active;
                rememberedAppsToggle = new ToggleState(appsSelected, appsActive);
                composer.updateRememberedValue(rememberedAppsToggle);
            }
            ToggleState appsToggle = (ToggleState) rememberedAppsToggle;
            // Same derivation as the apps toggle but for Roms, kept in its own remembered slot.
            boolean romsToggleChanged = composer.changed(tabSelection);
            Object rememberedRomsToggle = composer.rememberedValue();
            if (romsToggleChanged || rememberedRomsToggle == emptyMarker) {
                HomeSection selectedSection = tabSelection.section;
                boolean romsSelected = selectedSection == romsSection;
                boolean romsActive = selectedSection == romsSection && tabSelection.active;
                rememberedRomsToggle = new ToggleState(romsSelected, romsActive);
                composer.updateRememberedValue(rememberedRomsToggle);
            }
            ToggleState romsToggle = (ToggleState) rememberedRomsToggle;
            // Any one of the runtime active section, the fling tracker's section or the text
            // source's value being Home is enough.
            boolean homeVisible = uiState.getActiveSectionState().getValue() == homeSection || flingTracker.currentSection() == homeSection || textSource.getValue() == homeSection;
            ScreenModel screenModel = new ScreenModel(navigationState, appsToggle, romsToggle, homeVisible);
            // Focus on home also holds while a quick access widget is active or pending, even when
            // another section is active.
            boolean homeFocused = uiState.getActiveSectionState().getValue() == homeSection || quickAccessWidgetState.getActiveWidget() != null || quickAccessWidgetState.getPendingWidget() != null;
            Object activeSection = uiState.getActiveSectionState().getValue();
            Object trackedSection = flingTracker.currentSection();
            Object textSection = textSource.getValue();
            HomeSection settingsSection = settingsState2.currentSection;
            // True only in edit mode for a non-zero section index; the same expression is computed
            // again for the layout step below.
            boolean editingSection = isEditMode && sectionIndex != 0;
            boolean appsOpen = itemFlags.open;
            boolean hasPadding = paddingSpec != null;
            SectionAssemblyTrace.traceAssembly("sectionAssemblyHost", activeSection, trackedSection, textSection, settingsSection, sectionIndex, screenContext.sectionInstallPayload, screenContext.resetAllTrigger, isTablet, isEditMode, editingSection, appsOpen, hasPadding, screenContext.carouselState, useDarkTheme, composer, 6, 196608);
            SectionAssemblyTrace.traceSectionState(uiState.getActiveSectionState().getValue(), homeVisible, homeFocused, gridSpec.editing, itemFlags.open, menuState.visible, menuState.expanded, composer, 0);
            // Receives the focus result computed above; the leading 0 is passed as given.
            SectionLayoutHelper.applyFocus(0, composer, homeFocused);
            Map rowOffsets = scrollState.rowOffsets;
            Map columnOffsets = scrollState.columnOffsets;
            boolean editingLayout = isEditMode && sectionIndex != 0;
            boolean appsOpenForLayout = itemFlags.open;
            boolean gridEditing = gridSpec.editing;
            SectionTransition transition = (SectionTransition) iconProvider.transitionState.getValue();
            // Returns a pair whose first and second path specs become the primary and secondary
            // paths in ScreenParams.
            PairResult layoutResult = SectionLayoutHelper.computePaths(screenContext.browserState, rowOffsets, columnOffsets, editingLayout, homeVisible, appsOpenForLayout, gridEditing, transition, composer);
            Object rememberedCounter = composer.rememberedValue();
            // The counter and the scope below are created only while their slots still hold the
            // EMPTY marker, so one instance each is kept across passes.
            if (rememberedCounter == emptyMarker) {
                rememberedCounter = CommonUtils.rememberCounter(0, composer);
            }
            Counter counter = (Counter) rememberedCounter;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == emptyMarker) {
                rememberedScope = CommonUtils.rememberScope(composer);
            }
            ComposeScope2 composeScope = (ComposeScope2) rememberedScope;
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == emptyMarker) {
                // Toggle state starts as false and is created once; stateAction further down is
                // built around this same state.
                rememberedToggle = HomeComposeUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedToggle);
            }
            MutableState toggledState = (MutableState) rememberedToggle;
            // Count and toggle value are read now and copied into ScreenParams as plain values, so
            // those params see only this pass's values.
            int count = counter.getCount();
            boolean toggled = ((Boolean) toggledState.getValue()).booleanValue();
            boolean appsCallbackChanged = composer.changedInstance(screenContext);
            Object rememberedAppsCallback = composer.rememberedValue();
            if (appsCallbackChanged || rememberedAppsCallback == emptyMarker) {
                // Apps and roms open callbacks are separate ContextRef instances over the same
                // context, told apart only by the second argument, and are placed in ScreenParams
                // next to their matching toggles.
                rememberedAppsCallback = new ContextRef(screenContext, 0);
                composer.updateRememberedValue(rememberedAppsCallback);
            }
            UnitCallback openAppsCallback = (UnitCallback) rememberedAppsCallback;
            boolean romsCallbackChanged = composer.changedInstance(screenContext);
            Object rememberedRomsCallback = composer.rememberedValue();
            if (romsCallbackChanged || rememberedRomsCallback == emptyMarker) {
                rememberedRomsCallback = new ContextRef(screenContext, 1);
                composer.updateRememberedValue(rememberedRomsCallback);
            }
            UnitCallback openRomsCallback = (UnitCallback) rememberedRomsCallback;
            LayoutSpec2 contextLayoutSpec = screenContext.layoutSpec;
            List primaryItems = contextLayoutSpec.primaryItems;
            List secondaryItems = contextLayoutSpec.secondaryItems;
            Map searchResults = searchState.results;
            Colorspace colorspace = searchState.palette.colorspace;
            PathSpec primaryPath = layoutResult.first;
            PathSpec secondaryPath = layoutResult.second;
            boolean compactGrid = launcherConfig.compactGrid;
            boolean appsOpenForParams = itemFlags.open;
            boolean scrolling = scrollState.scrolling;
            boolean flinging = scrollState.flinging;
            int firstVisibleRow = scrollState.firstVisibleRow;
            int lastVisibleRow = scrollState.lastVisibleRow;
            int rowCount = scrollState.rowCount;
            ScreenSize screenSize = scrollState.screenSize;
            boolean snapEnabled = scrollState.snapEnabled;
            boolean wrapAround = gridSpec.wrapAround;
            boolean appsSearching = itemFlags.searching;
            boolean romsSearching = itemSpec.searching;
            // True only when the launcher has two or more screens; example: one screen gives
            // false.
            boolean multipleScreens = launcherConfig.screens.items.size() > 1;
            boolean showDividers = gridSpec.showDividers;
            CornerStyle cornerStyle = menuState.cornerStyle;
            boolean menuRounded = menuState.rounded;
            boolean menuVisible = menuState.visible;
            boolean menuExpanded = menuState.expanded;
            MenuShadow menuShadow = menuState.shadow;
            RetroAchievementsState retroAchievementsState = gridSpec.retroAchievementsState;
            boolean menuElevated = menuState.elevated;
            Map menuEntries = menuState.entries;
            Set hiddenEntries = menuState.hiddenEntries;
            String selectedMenuKey = menuState.selectedKey;
            Map menuBadges = menuState.badges;
            int menuFocusIndex = menuState.focusIndex;
            Map scrollRowOffsets = scrollState.rowOffsets;
            String appItemCategoryId = itemFlags.categoryId;
            ResolvedRom appResolvedRom = itemFlags.resolvedRom;
            int appFocusIndex = itemFlags.focusIndex;
            boolean appsLoading = itemFlags.loading;
            int appColumns = itemFlags.columns;
            boolean appGridView = itemFlags.gridView;
            BrowserState contextBrowserState = screenContext.browserState;
            BrowserLayoutState appLayout = contextBrowserState.appLayout;
            ListLayout appListLayout = itemFlags.listLayout;
            float appScrollFraction = itemFlags.scrollFraction;
            String romItemCategoryId = itemSpec.categoryId;
            ResolvedRom romResolvedRom = itemSpec.resolvedRom;
            int romFocusIndex = itemSpec.focusIndex;
            boolean romsLoading = itemSpec.loading;
            boolean romGridView = itemSpec.gridView;
            BrowserLayoutState romLayout = contextBrowserState.romLayout;
            ListLayout romListLayout = itemSpec.listLayout;
            float romScrollFraction = itemSpec.scrollFraction;
            RomInfo romInfo = itemSpec.romInfo;
            long romSelectionTime = itemSpec.selectionTime;
            Object romSelectedKey = itemSpec.selectedKey;
            Map romMetadata = itemSpec.metadata;
            Map searchHistory = searchState.history;
            Map searchSuggestions = searchState.suggestions;
            int menuColumns = menuState.columns;
            boolean menuWrap = menuState.wrap;
            FriendsState friendsState = menuState.friendsState;
            int friendCount = menuState.friendCount;
            boolean friendsVisible = menuState.friendsVisible;
            boolean labelsVisible = settingsState2.labelsVisible;
            ActionCallback menuOnSelect = menuState.onSelect;
            Scroll menuScroll = menuState.scroll;
            FunctionRef onSelectApp = selectionState2.onSelectApp;
            FunctionRef onSelectRom = selectionState2.onSelectRom;
            FunctionRef onSelectWidget = selectionState2.onSelectWidget;
            // Method reference bound to this widgetConfig instance, described by a method name and
            // a signature string; those strings are data, so renaming the target method leaves
            // them unchanged.
            FunctionRef widgetActivatedRef = new FunctionRef(1, widgetConfig, WidgetConfig.class, "handleHomeIisuWidgetActivated", "handleHomeIisuWidgetActivated(Lcom/calnovik/settings/HomeIisuWidgetConfig;)V", 0, 0, 15);
            UnitCallback onScrollStart = scrollState.onScrollStart;
            UnitCallback onScrollEnd = scrollState.onScrollEnd;
            FunctionRef onOpenSettings = selectionState2.onOpenSettings;
            WidgetActionHandler widgetActionHandler = scrollState.widgetActionHandler;
            OverlayState widgetOverlay = scrollState.widgetOverlay;
            FunctionRef onOpenSearch = selectionState2.onOpenSearch;
            FunctionRef onOpenFriends = selectionState2.onOpenFriends;
            FunctionRef onOpenMenu = selectionState2.onOpenMenu;
            MenuActions menuActions = selectionState2.menuActions;
            // Wraps the menu actions' focused-item context menu method, whose signature string
            // declares a boolean result.
            ContextMenuFunctionRef contextMenuRef = new ContextMenuFunctionRef(0, menuActions, MenuActions.class, "openFocusedItemContextMenu", "openFocusedItemContextMenu()Z", 0, 0, 26);
            OverlayState topOverlay = scrollState.topOverlay;
            OverlayState bottomOverlay = scrollState.bottomOverlay;
            OverlayState edgeOverlay = scrollState.edgeOverlay;
            Border menuBorder = menuState.border;
            UnitCallback appOnOpen = itemFlags.onOpen;
            UnitCallback appOnClose = itemFlags.onClose;
            Padding appPadding = itemFlags.padding;
            OverlayState appOverlay = itemFlags.overlay;
            Alignment4 appAlignment = itemFlags.alignment;
            ActionCallback appOnSelect = itemFlags.onSelect;
            FunctionRef onAppAction = selectionState2.onAppAction;
            Border appBorder = itemFlags.border;
            Radius appCornerRadius = itemFlags.cornerRadius;
            Radius appSelectedRadius = itemFlags.selectedRadius;
            UnitCallback romOnOpen = itemSpec.onOpen;
            Alignment4 romAlignment = itemSpec.alignment;
            Padding romPadding = itemSpec.padding;
            OverlayState romOverlay = itemSpec.overlay;
            UnitCallback romOnClose = itemSpec.onClose;
            ActionCallback romOnSelect = itemSpec.onSelect;
            FunctionRef onRomAction = selectionState2.onRomAction;
            ComposableFunction2 onQueryChange = searchState.onQueryChange;
            ItemEasing romEasing = itemSpec.easing;
            HomeActionTask homeActionTask = itemSpec.homeActionTask;
            UnitCallback menuOnDismiss = menuState.onDismiss;
            WidgetRuntime widgetRuntime = quickAccessWidgetRuntimeOwner.session.runtime;
            AppController contextAppController = screenContext.appController;
            // Three references bound to the context's AppController for app game info, rom item
            // options and rom game info; the last takes three arguments, the other two take one.
            FunctionRef appGameInfoRef = new FunctionRef(1, contextAppController, AppController.class, "openAppGameInfoFromRender", "openAppGameInfoFromRender(Lcom/calnovik/apps/InstalledApp;)V", 0, 0, 16);
            FunctionRef romOptionsRef = new FunctionRef(1, contextAppController, AppController.class, "openRomBrowserItemOptionsFromRender", "openRomBrowserItemOptionsFromRender(Lcom/calnovik/roms/RomItem;)V", 0, 0, 17);
            FunctionRef3 romGameInfoRef = new FunctionRef3(3, contextAppController, AppController.class, "openRomGameInfoFromRender", "openRomGameInfoFromRender(Lcom/calnovik/roms/RomItem;Ljava/lang/String;Z)V", 0, 0, 14);
            // Positional constructor with well over a hundred arguments; many neighbours share a
            // type, so reordering them would still compile while routing values to the wrong
            // parameters.
            ScreenParams screenParams = new ScreenParams(contextBrowserState, selectionState, primaryItems, secondaryItems, searchResults, uiState, launcherConfig, callbacks, quickAccessWidgetState, widgetRuntime, colorspace, primaryPath, secondaryPath, homeVisible, compactGrid, appsOpenForParams, scrolling, flinging, firstVisibleRow, lastVisibleRow, rowCount, screenSize, snapEnabled, wrapAround, appsSearching, romsSearching, isTablet, multipleScreens, showDividers, cornerStyle, menuRounded, paddingSpec, menuVisible, menuExpanded, menuShadow, retroAchievementsState, menuElevated, menuEntries, hiddenEntries, selectedMenuKey, menuBadges, menuFocusIndex, scrollRowOffsets, appItemCategoryId, appResolvedRom, appFocusIndex, appsLoading, appColumns, appGridView, appLayout, appListLayout, appScrollFraction, appsToggle, openAppsCallback, romItemCategoryId, romResolvedRom, romFocusIndex, romsLoading, romGridView, romLayout, romListLayout, romScrollFraction, romsToggle, romInfo, romSelectionTime, romSelectedKey, romMetadata, extras, searchHistory, searchSuggestions, menuColumns, menuWrap, friendsState, friendCount, friendsVisible, labelsVisible, useDarkTheme, flingTracker, count, composeScope, toggled, menuOnSelect, menuScroll, onSelectApp, onSelectRom, onSelectWidget, widgetActivatedRef, onScrollStart, onScrollEnd, onOpenSettings, widgetActionHandler, widgetOverlay, onOpenSearch, onOpenFriends, onOpenMenu, contextMenuRef, topOverlay, bottomOverlay, edgeOverlay, menuBorder, onTap, appOnOpen, appOnClose, appPadding, appOverlay, appAlignment, onIconClick, onFolderClick, onAppDrop, appOnSelect, onDismiss, onScroll, onBackPress, onRefresh, clickHandler, onAppAction, appGameInfoRef, appBorder, appCornerRadius, appSelectedRadius, romOnOpen, onPageChange, romAlignment, romPadding, romOverlay, romOnClose, onWidgetResize, onSearchOpen, onItemClick, romOnSelect, onLongPress, delegate, onRomAction, onItemLongPress, onQueryChange, romOptionsRef, romGameInfoRef, openRomsCallback, romEasing, homeActionTask, swipeHandler, onDoubleTap, onDrag, onDrop, menuOnDismiss, onFling, onHover, onFocus, onKey, onTouch, onAccessibility, onCustom);
            Set colorSet = ColorSets.defaults;
            // Provides the default color sets and a dual-screen flag that is true only in edit
            // mode with a dual-screen context, then runs a block built from the scope, context,
            // screen model and screen params under those values.
            ListUtils.provideAll(new Slot2[]{LocalProvider.colorSets.provides(colorSet), LocalFlag.dualScreen.provides(isEditMode && screenContext.dualScreen)}, IconLibrary.composableLambda(1702925577, new Block(boxScope, screenContext, screenModel, screenParams, 12), composer), composer, 56);
            Dimens dimens = settingsState2.dimens;
            HomeSection pendingSection = settingsState2.pendingSection;
            // Header callback and action are rebuilt only when the context instance is reported as
            // changed, each in its own remembered slot.
            boolean headerCallbackChanged = composer.changedInstance(screenContext);
            Object rememberedHeaderCallback = composer.rememberedValue();
            if (headerCallbackChanged || rememberedHeaderCallback == emptyMarker) {
                rememberedHeaderCallback = new ContextRef(screenContext, 2);
                composer.updateRememberedValue(rememberedHeaderCallback);
            }
            UnitCallback headerCallback = (UnitCallback) rememberedHeaderCallback;
            boolean headerActionChanged = composer.changedInstance(screenContext);
            Object rememberedHeaderAction = composer.rememberedValue();
            if (headerActionChanged || rememberedHeaderAction == emptyMarker) {
                rememberedHeaderAction = new ScopedRef(screenContext, 0);
                composer.updateRememberedValue(rememberedHeaderAction);
            }
            ActionCallback headerAction = (ActionCallback) rememberedHeaderAction;
            HomeRuntimeState contextRuntimeState = screenContext.runtimeState;
            ResourceLoader contextResourceLoader = screenContext.resourceLoader;
            // Keeps only bits 1 to 3 of flags for the scope argument; example: flags 4 gives 4,
            // flags 0x13 gives 2.
            int scopeFlags = flags & 0xe;
            // Header is drawn before the content area, using the pending section and dimens from
            // the settings state.
            ArrayUtils2.renderHeader(boxScope, dimens, pendingSection, contextRuntimeState, contextResourceLoader, headerCallback, headerAction, composer, scopeFlags);
            HomeSection trackedCurrent = (HomeSection) flingTracker.currentSection();
            HomeSection textCurrent = (HomeSection) textSource.getValue();
            // Example: fling tracker at Apps while the text source still shows Home gives true.
            boolean sectionChanging = trackedCurrent != textCurrent;
            LayoutMode xmbMode = LayoutMode.Xmb;
            // XMB counts for roms or apps only when that section is involved on either side of the
            // change and its category layout mode is Xmb.
            boolean romXmb = (trackedCurrent == romsSection || textCurrent == romsSection) && uiState.getRomCategoryLayoutModeState().getValue() == xmbMode;
            boolean appXmb = (trackedCurrent == appsSection || textCurrent == appsSection) && uiState.getAppCategoryLayoutModeState().getValue() == xmbMode;
            // Example: changing from Home to Roms with the rom layout in Xmb mode gives true; the
            // same change with a different mode gives false.
            boolean xmbSwitching = sectionChanging && (romXmb || appXmb);
            // Any one of the two XMB exit flags, the transition flag or the overlay flag keeps
            // this true.
            boolean xmbTransitioning = ((Boolean) uiState.getRomXmbExitInProgressState().getValue()).booleanValue() || ((Boolean) uiState.getAppXmbExitInProgressState().getValue()).booleanValue() || ((Boolean) uiState.getXmbTransitionState().getValue()).booleanValue() || ((Boolean) uiState.getXmbOverlayState().getValue()).booleanValue();
            boolean dualScreen = screenContext.dualScreen;
            // Content is locked while a section switch into or out of an XMB layout is running.
            boolean contentLocked = dualScreen && (xmbSwitching || xmbTransitioning);
            boolean statusBarVisible = gridSpec.statusBarVisible;
            // Count is read again here for the content renderer, separately from the earlier read
            // that went into ScreenParams.
            int currentCount = counter.getCount();
            Object rememberedCounterAction = composer.rememberedValue();
            if (rememberedCounterAction == emptyMarker) {
                // Counter and state actions are created once and never refreshed, matching the
                // counter and toggle state they wrap, which are also created once.
                rememberedCounterAction = new CounterAction(counter, 22);
                composer.updateRememberedValue(rememberedCounterAction);
            }
            UnitCallback counterAction = (UnitCallback) rememberedCounterAction;
            Object rememberedStateAction = composer.rememberedValue();
            if (rememberedStateAction == emptyMarker) {
                rememberedStateAction = new StateAction(16, toggledState);
                composer.updateRememberedValue(rememberedStateAction);
            }
            UnitCallback stateAction = (UnitCallback) rememberedStateAction;
            boolean dividersVisible = gridSpec.showDividers;
            UnitCallback onStatusClick = gridSpec.onStatusClick;
            RetroAchievementsState achievements = gridSpec.retroAchievementsState;
            String title = gridSpec.title;
            ClockState clock = gridSpec.clock;
            boolean contentActionChanged = composer.changedInstance(screenContext);
            Object rememberedContentAction = composer.rememberedValue();
            if (contentActionChanged || rememberedContentAction == emptyMarker) {
                rememberedContentAction = new ScopedRef(screenContext, 1);
                composer.updateRememberedValue(rememberedContentAction);
            }
            ActionCallback contentAction = (ActionCallback) rememberedContentAction;
            boolean clockVisible = gridSpec.clockVisible;
            boolean pagerEnabled = settingsState2.pagerEnabled;
            boolean pagerLoop = settingsState2.pagerLoop;
            boolean batteryVisible = gridSpec.batteryVisible;
            BatteryState battery = gridSpec.battery;
            boolean reducedMotion = settingsState2.reducedMotion;
            boolean edgeEffects = settingsState2.edgeEffects;
            float pagerOffset = settingsState2.pagerOffset;
            float pagerScale = settingsState2.pagerScale;
            float statusAlpha = gridSpec.statusAlpha;
            boolean contentCallbackChanged = composer.changedInstance(screenContext);
            Object rememberedContentCallback = composer.rememberedValue();
            // Fourth ContextRef over the same context, with selector 3, handed to the content
            // renderer.
            if (contentCallbackChanged || rememberedContentCallback == emptyMarker) {
                rememberedContentCallback = new ContextRef(screenContext, 3);
                composer.updateRememberedValue(rememberedContentCallback);
            }
            UnitCallback contentCallback = (UnitCallback) rememberedContentCallback;
            ActionCallback onHeaderAction = callbacks.onHeaderAction;
            OverlayState focusOverlay = scrollState.focusOverlay;
            // Receives the locked flag as its last value argument and the scope bits merged with
            // an extra constant mask.
            ArrayUtils2.renderContent(boxScope, statusBarVisible, dualScreen, contextResourceLoader, contextRuntimeState, currentCount, counterAction, composeScope, stateAction, screenContext.contentHost, dividersVisible, screenContext.scrollHost, onStatusClick, achievements, screenContext.focusHost, title, clock, contentAction, clockVisible, pagerEnabled, pagerLoop, batteryVisible, battery, reducedMotion, edgeEffects, pagerOffset, pagerScale, screenContext.carouselState, statusAlpha, screenContext.overlayHost, contentCallback, onHeaderAction, focusOverlay, contentLocked, composer, scopeFlags | 0x6d80000);
            // Params are rendered last, after the provided block, header and content.
            IconLibrary.renderParams(screenParams, composer, 0);
            // Closes the group opened by startReplaceGroup before any of the remembered slots were
            // read.
            composer.end(false);
        } else {
            // Skipped pass: nothing is recomputed or drawn and stored slot values are left as they
            // are.
            composer.skipToGroupEnd();
        }
        // Same unit result on both the render and skip paths.
        return UnitResult.INSTANCE;
    }
}
