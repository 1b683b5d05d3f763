/*
 * Composable body of the home screen, invoked with a Composer and an int of change flags. When it
 * is not skipped, it builds or reuses remembered callbacks. These are keyed on the captured UI
 * state holder, the pager, the section content, the soundbite player and source, and the map, list
 * and sort inputs. It then bundles them with the captured handlers into a HomeSectionActions,
 * reads the holder's current widget, section and item states, derives a few combined booleans and
 * passes everything to HomeLayoutKt.ShareSheetContent. The UiStateHolder is the shared state: it
 * keys four remembered callbacks and supplies most of the live values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class HomeScreenContent implements Invokable {
    /**
     * Every field is final and set only by the constructor. invoke reads them on each pass but
     * never changes them.
     */
    public final Action $pagerState;
    public final SoundbitePlayer $soundbitePlayer;
    public final SoundbiteSource $soundbiteSource;
    public final CategoryLog $stateHolder;
    public final Map $stateMap;
    public final UiStateHolder $homeState;
    public final CategoryLog $contentHolder;
    public final ActionTask $homeViewModel;
    public final HomeSectionContent $navigationEvents;
    public final ItemCallback2 $layoutConfig;
    public final Callback3 $colorScheme;
    public final Action $sortState;
    public final String $label;
    public final Action $dispatcherA;
    public final Action $dispatcherB;
    public final Invokable $jmp;
    public final Invokable $footerLambda;
    public final Action $reorderDispatcher;
    public final CategoryLog $loadingState;
    public final Function1 $titleText;
    public final Function1 $subtitleText;
    public final TouchContextMenuGestureMode $reorderMode;
    public final Function1 $onItemClick;
    public final Function1 $clickHandler;
    public final Function1 $onSearch;
    public final Function1 $onSettings;
    public final Function1 $onRefresh;
    public final Function1 $listState;
    public final Function1 $onPageChange;
    public final Function1 $showJumpBackWidget;
    public final Function1 $showBeenAWhileWidget;
    public final Function1 $showJumpBackHero;
    public final Function1 $onTabSelect;
    public final Function1 $onDismiss;
    public final Function1 $onConfirm;
    public final Function1 $onCancel;
    public final Function1 $scrollHandler;
    public final Function1 $onBanner;
    public final Function1 $onFooter;
    public final RetroAchievementsState $optionsDialogState;
    public final float $backdropRadius;
    public final HomeHudPromptAction $contentPadding;
    public final String $contentDescription;
    public final Function1 $removeHandler;
    public final boolean $isCompact;
    public final boolean $isTablet;
    public final boolean $isDetail;
    public final boolean $isEditing;
    public final boolean $isSelecting;
    public final boolean $isDragging;
    public final boolean $showTooltip;
    public final String $tooltipText;
    public final int $gridColumns;
    public final int $minItems;
    public final int $maxItems;
    public final int $gridSpacing;
    public final boolean $isLoading;
    public final boolean $isHome;
    public final boolean $isPreview;
    public final boolean $isResumed;
    public final boolean $hasHeader;
    public final boolean $hasFooter;
    public final boolean $hasBanner;
    public final boolean $animateHomeTabs;

    /**
     * Copies each argument into a field with no checks, so a null is stored as given. Parameter
     * and field names don't always agree: showJumpBackHero goes to $isEditing,
     * konomiAnimationEnabled to $isLoading and footerVisibility to $gridSpacing. Trace a value by
     * its assignment, not by its name.
     */
    public HomeScreenContent(final Action dispatcherA, final Action dispatcherB, final Function1 titleText, final Function1 subtitleText, final CategoryLog stateHolder, final UiStateHolder imageLoader, final CategoryLog contentHolder, final Function1 onItemClick, final Function1 clickHandler, final Function1 onSearch, final Function1 onSettings, final Invokable jmp, final Invokable footerLambda, final Function1 onRefresh, final ItemCallback2 jmpFontSizeCallback, final Function1 scrollHandler, final Function1 listState, final Function1 onPageChange, final Function1 showJumpBackWidgetAction, final Function1 showBeenAWhileWidgetAction, final Function1 showJumpBackHeroAction, final Action reorderDispatcher, final CategoryLog loadingState, final Function1 onTabSelect, final Function1 onDismiss, final Function1 onConfirm, final Function1 onCancel, final Function1 onBanner, final Function1 onFooter, final ActionTask jmpViewModel, final Action pagerState, final HomeSectionContent homeSectionContent, final SoundbitePlayer soundbitePlayer, final SoundbiteSource soundbiteSource, final boolean animateHomeTabs, final Map map, final Action sortState, final TouchContextMenuGestureMode jmpLongPressMode, final boolean showJumpBackHero, final boolean showEmptySection, final boolean showDetailTarget, final boolean showTabs, final boolean animateBackToHomeOnDetailLoadError, final boolean animateShowDetailAction, final boolean showQuickStart, final float backdropRadius, final boolean showDetailTabs, final RetroAchievementsState optionsDialogState, final boolean showTooltip, final String tooltipText, final String contentDescription, final Function1 removeHandler, final String label, final int gridColumns, final Callback3 colorScheme, final boolean konomiAnimationEnabled, final boolean importAchievements, final int footerVisibility, final HomeHudPromptAction jmpTopPadding, final int minItems, final int maxItems, final boolean hasHeader, final boolean hasFooter, final boolean hasBanner) {
        this.$dispatcherA = dispatcherA;
        this.$dispatcherB = dispatcherB;
        this.$titleText = titleText;
        this.$subtitleText = subtitleText;
        this.$stateHolder = stateHolder;
        this.$homeState = imageLoader;
        this.$contentHolder = contentHolder;
        this.$onItemClick = onItemClick;
        this.$clickHandler = clickHandler;
        this.$onSearch = onSearch;
        this.$onSettings = onSettings;
        this.$jmp = jmp;
        this.$footerLambda = footerLambda;
        this.$onRefresh = onRefresh;
        this.$layoutConfig = jmpFontSizeCallback;
        this.$scrollHandler = scrollHandler;
        this.$listState = listState;
        this.$onPageChange = onPageChange;
        this.$showJumpBackWidget = showJumpBackWidgetAction;
        this.$showBeenAWhileWidget = showBeenAWhileWidgetAction;
        this.$showJumpBackHero = showJumpBackHeroAction;
        this.$reorderDispatcher = reorderDispatcher;
        this.$loadingState = loadingState;
        this.$onTabSelect = onTabSelect;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$onBanner = onBanner;
        this.$onFooter = onFooter;
        this.$homeViewModel = jmpViewModel;
        this.$pagerState = pagerState;
        this.$navigationEvents = homeSectionContent;
        this.$soundbitePlayer = soundbitePlayer;
        this.$soundbiteSource = soundbiteSource;
        this.$animateHomeTabs = animateHomeTabs;
        this.$stateMap = map;
        this.$sortState = sortState;
        this.$reorderMode = jmpLongPressMode;
        this.$isEditing = showJumpBackHero;
        this.$isSelecting = showEmptySection;
        this.$isDragging = showDetailTarget;
        this.$isHome = showTabs;
        this.$isDetail = animateBackToHomeOnDetailLoadError;
        this.$isPreview = animateShowDetailAction;
        this.$isResumed = showQuickStart;
        this.$backdropRadius = backdropRadius;
        this.$isCompact = showDetailTabs;
        this.$optionsDialogState = optionsDialogState;
        this.$showTooltip = showTooltip;
        this.$tooltipText = tooltipText;
        this.$contentDescription = contentDescription;
        this.$removeHandler = removeHandler;
        this.$label = label;
        this.$gridColumns = gridColumns;
        this.$colorScheme = colorScheme;
        this.$isLoading = konomiAnimationEnabled;
        this.$isTablet = importAchievements;
        this.$gridSpacing = footerVisibility;
        this.$contentPadding = jmpTopPadding;
        this.$minItems = minItems;
        this.$maxItems = maxItems;
        this.$hasHeader = hasHeader;
        this.$hasFooter = hasFooter;
        this.$hasBanner = hasBanner;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits reach the skip check: flags 3 passes 1 and true, while flags 2
        // passes 0 and false.
        int flags = ((Integer) obj2).intValue();
        // Runs the content unless the composer asks to skip it.
        if (composer.U(flags & 1, (flags & 3) != 2)) {
            // The holder is read once into a local, so the four remembered callbacks and the later
            // state reads all use the same instance.
            UiStateHolder uiStateHolder = this.$homeState;
            // Each callback is remembered and rebuilt only when its inputs change.
            boolean holderChanged = composer.h(uiStateHolder);
            Object remembered = composer.R();
            EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            // EMPTY marks a slot that has never been written, so the first pass always builds the
            // callback, even when no input counts as changed.
            if (holderChanged || remembered == emptyMarker) {
                remembered = new UiStateHolderInvokable(uiStateHolder, 1);
                composer.n0(remembered);
            }
            // The stored value is cast back to the type it was built as. The fixed order of the
            // blocks keeps each slot holding that type.
            Invokable invokable = (Invokable) remembered;
            boolean holderChanged2 = composer.h(uiStateHolder);
            Object remembered2 = composer.R();
            if (holderChanged2 || remembered2 == emptyMarker) {
                // The same holder is wrapped with different int arguments (25, 26, 27), which
                // gives three separate Function1 values in three slots.
                remembered2 = new UiStateHolderFunction(uiStateHolder, 25);
                composer.n0(remembered2);
            }
            Function1 holderFunction = (Function1) remembered2;
            boolean holderChanged3 = composer.h(uiStateHolder);
            Object remembered3 = composer.R();
            if (holderChanged3 || remembered3 == emptyMarker) {
                remembered3 = new UiStateHolderFunction(uiStateHolder, 26);
                composer.n0(remembered3);
            }
            Function1 holderFunction2 = (Function1) remembered3;
            boolean holderChanged4 = composer.h(uiStateHolder);
            Object remembered4 = composer.R();
            if (holderChanged4 || remembered4 == emptyMarker) {
                remembered4 = new UiStateHolderFunction(uiStateHolder, 27);
                composer.n0(remembered4);
            }
            Function1 holderFunction3 = (Function1) remembered4;
            Action pagerState = this.$pagerState;
            boolean pagerChanged = composer.f(pagerState);
            Object remembered5 = composer.R();
            if (pagerChanged || remembered5 == emptyMarker) {
                // ModeAction is keyed only on the pager action, so it is kept across changes to
                // every other field.
                remembered5 = new ModeAction(pagerState, 0);
                composer.n0(remembered5);
            }
            Action modeAction = (Action) remembered5;
            HomeSectionContent homeSectionContent = this.$navigationEvents;
            // The non-short-circuit | makes both change checks run on every pass, so the number of
            // checks never depends on which input changed.
            boolean sectionChanged = composer.f(homeSectionContent) | composer.f(this.$soundbitePlayer);
            Object remembered6 = composer.R();
            if (sectionChanged || remembered6 == emptyMarker) {
                remembered6 = new IndexedPairLambda(9, homeSectionContent, this.$soundbitePlayer);
                composer.n0(remembered6);
            }
            ComposableFunction3 soundbiteFunction = (ComposableFunction3) remembered6;
            SoundbiteSource soundbiteSource = this.$soundbiteSource;
            boolean sourceChanged = composer.f(soundbiteSource);
            Object remembered7 = composer.R();
            if (sourceChanged || remembered7 == emptyMarker) {
                remembered7 = new ScraperQueryLambda(1, soundbiteSource);
                composer.n0(remembered7);
            }
            // Rebuilt only when the soundbite source changes.
            ActionCallback actionCallback = (ActionCallback) remembered7;
            boolean animateHomeTabs = this.$animateHomeTabs;
            // The toggle function depends on four inputs: the animation flag, the state map, the
            // list handler and the sort action. A change in any one of them rebuilds it.
            boolean mapChanged = composer.g(animateHomeTabs) | composer.h(this.$stateMap);
            Function1 listState = this.$listState;
            boolean listChanged = mapChanged | composer.f(listState);
            Action sortState = this.$sortState;
            boolean sortChanged = listChanged | composer.f(sortState);
            Object remembered8 = composer.R();
            if (sortChanged || remembered8 == emptyMarker) {
                remembered8 = new MapToggleFunction(animateHomeTabs, this.$stateMap, listState, sortState);
                composer.n0(remembered8);
            }
            // HomeSectionActions itself is not remembered and is rebuilt on every pass that is not
            // skipped. Only the callbacks it receives are reused.
            HomeSectionActions homeSectionActions = new HomeSectionActions(this.$dispatcherA, this.$dispatcherB, this.$titleText, this.$subtitleText, this.$stateHolder, invokable, this.$contentHolder, holderFunction, holderFunction2, holderFunction3, this.$onItemClick, this.$clickHandler, this.$onSearch, this.$onSettings, this.$jmp, this.$footerLambda, this.$onRefresh, this.$layoutConfig, this.$scrollHandler, listState, this.$onPageChange, this.$showJumpBackWidget, this.$showBeenAWhileWidget, this.$showJumpBackHero, this.$reorderDispatcher, this.$loadingState, this.$onTabSelect, this.$onDismiss, this.$onConfirm, this.$onCancel, this.$onBanner, this.$onFooter, this.$homeViewModel, modeAction, soundbiteFunction, actionCallback, (Function1) remembered8);
            HazeState hazeState = uiStateHolder.getHomeHazeState();
            AnimatedState animatedState = uiStateHolder.showJumpBackWidgetState;
            // These four animated states must be set on the holder before composition. A null one
            // makes Intrinsics.n0 report the field name, and throw null still raises a
            // NullPointerException if that call returns.
            if (animatedState == null) {
                Intrinsics.n0("showJumpBackWidgetState");
                throw null;
            }
            // Passes the current Boolean to the layout, not the state object.
            boolean jumpBackWidgetShown = ((Boolean) animatedState.getValue()).booleanValue();
            AnimatedState animatedState2 = uiStateHolder.showBeenAWhileWidgetState;
            if (animatedState2 == null) {
                Intrinsics.n0("showBeenAWhileWidgetState");
                throw null;
            }
            boolean beenAWhileWidgetShown = ((Boolean) animatedState2.getValue()).booleanValue();
            AnimatedState animatedState3 = uiStateHolder.showJumpBackHeroState;
            if (animatedState3 == null) {
                Intrinsics.n0("showJumpBackHeroState");
                throw null;
            }
            boolean jumpBackHeroShown = ((Boolean) animatedState3.getValue()).booleanValue();
            AnimatedState animatedState4 = uiStateHolder.homeSoundbitesEnabledState;
            if (animatedState4 == null) {
                Intrinsics.n0("homeSoundbitesEnabledState");
                throw null;
            }
            boolean soundbitesEnabled = ((Boolean) animatedState4.getValue()).booleanValue();
            // Unlike the four fields above, these states come from getters and are read here with
            // no null check.
            boolean widgetEnabled = ((Boolean) uiStateHolder.getWidgetEnabledState().getValue()).booleanValue();
            boolean sectionEnabled = ((Boolean) uiStateHolder.getSectionEnabledState().getValue()).booleanValue();
            List list = (List) uiStateHolder.getItemsState().getValue();
            // Only the ReorderOnLongPress mode turns this on; any other mode gives false.
            boolean reorderOnLongPress = this.$reorderMode == TouchContextMenuGestureMode.ReorderOnLongPress;
            QuickAccessRetainedState quickAccessState = uiStateHolder.getQuickAccessRetainedState();
            boolean editing = this.$isEditing;
            // Dragging needs the editing or selecting flag plus $isDragging. Editing true,
            // selecting false and dragging true gives true, while dragging false gives false
            // whatever the other two are.
            boolean dragEnabled = (editing || this.$isSelecting) && this.$isDragging;
            // True only when $isHome is set, $isDetail is not, and the holder's active section is
            // HomeSection.Home. A detail view turns this off even while the home section is
            // active.
            boolean onHome = this.$isHome && !this.$isDetail && uiStateHolder.getActiveSectionState().getValue() == HomeSection.Home;
            // Needs both $isPreview and $isResumed; $isResumed is also passed on its own below.
            boolean previewResumed = this.$isPreview && this.$isResumed;
            // The padded modifier is rebuilt on each pass from $backdropRadius.
            Step paddedModifier = Modifiers.padding(SizeKt.c, this.$backdropRadius, 0.0f, 2);
            boolean notCompact = !this.$isCompact;
            // The arguments are positional and many share a type, boolean or Function1, so
            // swapping two would still compile. When editing, match them against the parameter
            // order of ShareSheetContent.
            HomeLayoutKt.ShareSheetContent(homeSectionContent, homeSectionActions, this.$optionsDialogState, hazeState, jumpBackWidgetShown, beenAWhileWidgetShown, jumpBackHeroShown, soundbitesEnabled, widgetEnabled, sectionEnabled, list, this.$showTooltip, reorderOnLongPress, this.$tooltipText, this.$contentDescription, this.$removeHandler, this.$label, this.$gridColumns, this.$colorScheme, this.$isLoading, this.$isTablet, quickAccessState, this.$gridSpacing, this.$contentPadding, editing, dragEnabled, this.$minItems, this.$maxItems, onHome, previewResumed, this.$isResumed, this.$hasHeader, this.$hasFooter, this.$hasBanner, null, paddedModifier, notCompact, composer, 512);
        } else {
            // Runs only when the composer skips the body; no callback is built and no state is
            // read on this path.
            composer.X();
        }
        return Unit.INSTANCE;
    }
}
