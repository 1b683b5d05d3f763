/*
 * Composable body that lays out a two-tab notification panel. invoke picks a panel width from
 * scope.d() and builds one tab for the Iisu source and one for the System source, each with a
 * cached TabBadgeAction. It passes these, a cached WidthProvider layer and a FriendListPanel body
 * to ContentLoader.tabbedPanel. Most fields go unchanged to FriendListPanel; navController,
 * tabType, tabIndex, selectedTab and the two badge functions are also read here.
 */
package unnamed;

import com.calnovik.R;

import java.util.List;

public final class NotificationTabsContent implements ComposableFunction3 {
    /**
     * Its value, read as a Number, is the float progress that keys the cached WidthProvider.
     */
    public final AnimationController navController;
    public final NotificationSource selectedTab;
    public final FocusSourceType tabType;
    /**
     * With tabType equal to FocusSourceType.Tabs, 0 marks the Iisu tab focused and 1 the System
     * tab.
     */
    public final int tabIndex;
    public final Function1 iisuBadge;
    public final Function1 systemBadge;
    public final boolean showBadges;
    public final List items;
    public final GridLayoutState listState;
    public final int spacing;
    public final Function1 contentModifier;
    public final Function1 headerModifier;
    public final Action headerContent;
    public final TabShape shape;
    public final List tabs;
    public final ExpandedNotificationStackState tabColors;
    public final int width;
    public final int height;
    public final boolean enabled;
    public final Function1 onSwipe;
    public final Action onDismiss;
    public final Function1 dragModifier;
    public final HistoryHost textStyle;
    public final int minHeight;
    public final int maxHeight;
    public final List actions;
    public final HistoryConfig selection;
    public final Action onSelect;
    public final Action onLongClick;
    public final Function1 leadingModifier;
    public final Function1 trailingModifier;

    public NotificationTabsContent(AnimationController navController, NotificationSource selectedTab, FocusSourceType tabType, int tabIndex, Function1 iisuBadge, Function1 systemBadge, boolean showBadges, List items, GridLayoutState listState, int spacing, Function1 contentModifier, Function1 headerModifier, Action headerContent, TabShape shape, List tabs, ExpandedNotificationStackState tabColors, int width, int height, boolean enabled, Function1 onSwipe, Action onDismiss, Function1 dragModifier, HistoryHost textStyle, int minHeight, int maxHeight, List actions, HistoryConfig selection, Action onSelect, Action onLongClick, Function1 leadingModifier, Function1 trailingModifier) {
        this.navController = navController;
        this.selectedTab = selectedTab;
        this.tabType = tabType;
        this.tabIndex = tabIndex;
        this.iisuBadge = iisuBadge;
        this.systemBadge = systemBadge;
        this.showBadges = showBadges;
        this.items = items;
        this.listState = listState;
        this.spacing = spacing;
        this.contentModifier = contentModifier;
        this.headerModifier = headerModifier;
        this.headerContent = headerContent;
        this.shape = shape;
        this.tabs = tabs;
        this.tabColors = tabColors;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onSwipe = onSwipe;
        this.onDismiss = onDismiss;
        this.dragModifier = dragModifier;
        this.textStyle = textStyle;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.actions = actions;
        this.selection = selection;
        this.onSelect = onSelect;
        this.onLongClick = onLongClick;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        j20 scope = (j20) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        scope.getClass();
        // When the bits under mask 6 of changed are clear, 4 or 2 is folded in depending on
        // composer.f(scope).
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // When composer.U returns false the body is skipped and composer.X runs instead.
        if (composer.U(changed & 1, (changed & 19) != 18)) {
            float maxWidth;
            float fraction;
            // Three bands from comparing scope.d() with 680 and 960 through Dp.b: below 680 uses
            // fraction 0.78, below 960 uses 0.6, otherwise 0.42.
            if (Dp.b(scope.d(), 680.0f) < 0) {
                maxWidth = scope.d();
                fraction = 0.78f;
            } else if (Dp.b(scope.d(), 960.0f) < 0) {
                maxWidth = scope.d();
                fraction = 0.6f;
            } else {
                maxWidth = scope.d();
                fraction = 0.42f;
            }
            // Example: scope.d() of 800 gives 800 times 0.6, that is 480, which rx1.m receives
            // together with 540 and 320; the i field of the returned Dp is the panel width.
            float panelWidth = ((Dp) rx1.m(540.0f, new Dp(maxWidth * fraction), new Dp(320.0f))).i;
            float progress = ((Number) this.navController.getValue()).floatValue();
            String iisuTitle = CompactIconCache.string(R.string.home_notifications_tab_iisu, composer);
            NotificationSource notificationSource = NotificationSource.Iisu;
            NotificationSource notificationSource2 = this.selectedTab;
            boolean iisuSelected = notificationSource2 == notificationSource;
            // Focus needs both the tab focus source and the matching index, so a selected tab need
            // not be focused.
            boolean iisuFocused = this.tabType == FocusSourceType.Tabs && this.tabIndex == 0;
            // Both tab actions are built from both badge functions, so a change to either one
            // rebuilds this action; ey0.a marks an empty slot on the first run.
            boolean iisuBadgesChanged = composer.f(this.iisuBadge) | composer.f(this.systemBadge);
            Object cachedIisuAction = composer.R();
            EmptyMarker emptyMarker = ey0.a;
            if (iisuBadgesChanged || cachedIisuAction == emptyMarker) {
                cachedIisuAction = new TabBadgeAction(5, this.iisuBadge, this.systemBadge);
                composer.n0(cachedIisuAction);
            }
            TabbedPanelTab tabbedPanelTab = new TabbedPanelTab(iisuTitle, iisuSelected, iisuFocused, (Action) cachedIisuAction);
            String systemTitle = CompactIconCache.string(R.string.home_notifications_tab_system, composer);
            boolean systemSelected = notificationSource2 == NotificationSource.System;
            boolean systemFocused = this.tabType == FocusSourceType.Tabs && this.tabIndex == 1;
            // Same check as for the Iisu tab, keyed on both badge functions.
            boolean systemBadgesChanged = composer.f(this.iisuBadge) | composer.f(this.systemBadge);
            Object cachedSystemAction = composer.R();
            if (systemBadgesChanged || cachedSystemAction == emptyMarker) {
                cachedSystemAction = new TabBadgeAction(7, this.iisuBadge, this.systemBadge);
                composer.n0(cachedSystemAction);
            }
            TabbedPanelTab[] panelTabs = new TabbedPanelTab[2];
            panelTabs[0] = tabbedPanelTab;
            panelTabs[1] = new TabbedPanelTab(systemTitle, systemSelected, systemFocused, (Action) cachedSystemAction);
            // Order in this list fixes which index, 0 or 1, the focus checks above apply to.
            List tabList = ListUtils.listOf(panelTabs);
            Step panelModifier = SizeKt.n(SizeKt.b(ModifierNoOp.INSTANCE, 1.0f), panelWidth);
            // The WidthProvider layer captures progress, so it is rebuilt whenever
            // composer.c(progress) is true or the slot is empty.
            boolean progressChanged = composer.c(progress);
            Object cachedLayer = composer.R();
            if (progressChanged || cachedLayer == emptyMarker) {
                cachedLayer = new WidthProvider(8, progress);
                composer.n0(cachedLayer);
            }
            // The panel receives the tab list, the width-limited modifier with its layer, fixed
            // spacing and shape values, and a FriendListPanel body. That body gets the remaining
            // fields plus panelWidth and selectedTab.
            ContentLoader.tabbedPanel(tabList, Modifiers.layerBlock(panelModifier, (Function1) cachedLayer), 34.0f, 0.0f, 0.0f, 0.0f, 0.0f, 24.0f, 34.0f, 0.0f, new ShapeParam(18.0f, 10.0f, 18.0f, 0.0f), new SpacedAlignment(10.0f, true, new ShapeConfig(2)), true, ComposeHelpersKt.composableLambda(339386059, new FriendListPanel(this.showBadges, notificationSource2, this.items, this.listState, this.spacing, panelWidth, this.tabType, this.iisuBadge, this.contentModifier, this.headerModifier, this.headerContent, this.shape, this.tabs, this.tabColors, this.width, this.height, this.enabled, this.onSwipe, this.onDismiss, this.dragModifier, this.textStyle, this.minHeight, this.maxHeight, this.actions, this.selection, this.onSelect, this.onLongClick, this.leadingModifier, this.trailingModifier), composer), composer, 918774144);
        } else {
            composer.X();
        }
        return Unit.INSTANCE;
    }
}
