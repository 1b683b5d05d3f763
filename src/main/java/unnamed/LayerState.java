/*
 * Holds every argument of one HomeScreenFactory.renderLayer call as immutable fields, together
 * with eight captured change-flag words. It implements the two-argument ks2 callback q so that the
 * same call can be issued again later with a new composer. Construction only stores references and
 * primitives. q is the only behaviour: it recomputes each flag word through
 * ConstantsHelper.changedBits and passes the stored fields back in the positions they were
 * received. Lists, maps and callbacks are kept by reference, so a replay sees whatever state those
 * objects hold at that moment.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Captures the arguments of one layer render call and replays it with refreshed change flags.
 */
public final class LayerState implements ks2 {
    /**
     * Fields from scope down to reverse line up one-for-one, in order, with the leading parameters
     * of both the constructor and renderLayer. Many neighbours share a type (runs of UnitCallback,
     * boolean or List), so a field placed one slot off still compiles. Any change must therefore
     * move the constructor parameter, the assignment and the argument in q together.
     */
    public final HomeScope scope;
    public final HomeSettings settings;
    public final wx2 displayMetrics;
    public final int columnCount;
    public final ContentPadding contentPadding;
    public final ContentInsets contentInsets;
    public final ContentPadding pagePadding;
    public final boolean expanded;
    public final boolean compact;
    public final boolean wide;
    public final boolean dark;
    /**
     * Collection fields keep the caller's instances rather than copies, so mutating them after
     * construction changes what the next q call passes on.
     */
    public final List folders;
    public final List items;
    public final List sections;
    public final List tiles;
    public final List shortcuts;
    public final Map iconsById;
    public final Map labelsById;
    public final Set hiddenKeys;
    public final Map badges;
    public final RetroAchievementsState retroAchievements;
    public final List platforms;
    public final Map platformIcons;
    public final Map categoryIcons;
    public final List pinnedItems;
    public final List recentItems;
    public final List favoriteItems;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showSearch;
    public final boolean showFilters;
    public final List rows;
    public final List gridRows;
    public final List gridCells;
    /**
     * The only long among the fields, so unlike the int and boolean fields it cannot be swapped
     * with a neighbour without a compile error.
     */
    public final long lastUpdateMs;
    public final int maxItems;
    public final Map extras;
    public final boolean ready;
    public final boolean animate;
    /**
     * Callbacks are only stored here and forwarded by q; this class neither invokes them nor
     * checks them for null.
     */
    public final UnitCallback onSecondaryAction;
    public final UnitCallback onVisibilityToggle;
    public final UnitCallback onScrollOffset;
    public final UnitCallback onPlaytime;
    /**
     * onCompose, onLayout and onPreview are typed ks2, the same interface whose two-argument q
     * this class implements.
     */
    public final ks2 onCompose;
    public final ks2 onLayout;
    public final UnitCallback onPress;
    public final UnitCallback onLongPress;
    public final UnitCallback onFocus;
    public final UnitCallback onDismiss;
    public final UnitCallback onOpen;
    public final UnitCallback onClose;
    public final UnitCallback onRefresh;
    public final UnitCallback onSelect;
    public final ActionCallback onBack;
    public final UnitCallback onSettings;
    public final UnitCallback onSearch;
    public final UnitCallback onFilter;
    public final UnitCallback onSort;
    public final UnitCallback onGridToggle;
    public final UnitCallback onHeader;
    public final UnitCallback onFooter;
    public final UnitCallback onScroll;
    public final ActionCallback onEnter;
    public final ActionCallback onExit;
    public final UnitCallback onItemMoved;
    public final int spacing;
    public final ScreenSize screenSize;
    public final boolean landscape;
    public final boolean tablet;
    public final String title;
    public final String subtitle;
    public final UnitCallback onAction;
    public final ActionCallback onDismissAction;
    public final String footer;
    public final ActionCallback onCancel;
    public final UnitCallback onConfirm;
    public final UnitCallback onSelectAll;
    public final UnitCallback onClear;
    public final ks2 onPreview;
    public final UnitCallback onHover;
    public final UnitCallback onTouch;
    public final UnitCallback onDrag;
    public final UnitCallback onDrop;
    public final UnitCallback onResize;
    public final ActionHandler actionHandler;
    public final LayoutPolicy layoutPolicy;
    public final int mode;
    public final ComposeScope2 composeScope;
    public final boolean enabled;
    public final boolean visible;
    public final boolean focused;
    public final boolean loading;
    public final boolean hasError;
    public final ThemeConfig theme;
    public final ud5 modifier;
    public final Object extra;
    public final int anchorIndex;
    public final boolean reverse;
    /**
     * changed0 to changed7 are the raw flag words captured with the arguments. They are never
     * forwarded as stored; q first runs each one through ConstantsHelper.changedBits.
     */
    public final int changed0;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;
    public final int changed7;

    /**
     * Takes the render arguments first, in renderLayer order without the composer, and the eight
     * raw flag words last. It performs no validation and stores every value as given.
     */
    public LayerState(
            HomeScope homeScope,
            HomeSettings homeSettings,
            wx2 displayMetrics,
            int i,
            ContentPadding contentPadding,
            ContentInsets contentInsets,
            ContentPadding contentPadding2,
            boolean z,
            boolean z2,
            boolean z3,
            boolean z4,
            List list,
            List list2,
            List list3,
            List list4,
            List list5,
            Map map,
            Map map2,
            Set set,
            Map map3,
            RetroAchievementsState retroAchievementsState,
            List list6,
            Map map4,
            Map map5,
            List list7,
            List list8,
            List list9,
            boolean z5,
            boolean z6,
            boolean z7,
            boolean z8,
            List list10,
            List list11,
            List list12,
            long j,
            int i2,
            Map map6,
            boolean z9,
            boolean z10,
            UnitCallback unitCallback,
            UnitCallback unitCallback2,
            UnitCallback unitCallback3,
            UnitCallback unitCallback4,
            ks2 function2,
            ks2 function22,
            UnitCallback unitCallback5,
            UnitCallback unitCallback6,
            UnitCallback unitCallback7,
            UnitCallback unitCallback8,
            UnitCallback unitCallback9,
            UnitCallback unitCallback10,
            UnitCallback unitCallback11,
            UnitCallback unitCallback12,
            ActionCallback actionCallback,
            UnitCallback unitCallback13,
            UnitCallback unitCallback14,
            UnitCallback unitCallback15,
            UnitCallback unitCallback16,
            UnitCallback unitCallback17,
            UnitCallback unitCallback18,
            UnitCallback unitCallback19,
            UnitCallback unitCallback20,
            ActionCallback actionCallback2,
            ActionCallback actionCallback3,
            UnitCallback unitCallback21,
            int i3,
            ScreenSize screenSize,
            boolean z11,
            boolean z12,
            String str,
            String str2,
            UnitCallback unitCallback22,
            ActionCallback actionCallback4,
            String str3,
            ActionCallback actionCallback5,
            UnitCallback unitCallback23,
            UnitCallback unitCallback24,
            UnitCallback unitCallback25,
            ks2 function23,
            UnitCallback unitCallback26,
            UnitCallback unitCallback27,
            UnitCallback unitCallback28,
            UnitCallback unitCallback29,
            UnitCallback unitCallback30,
            ActionHandler actionHandler,
            LayoutPolicy layoutPolicy,
            int i4,
            ComposeScope2 composeScope,
            boolean z13,
            boolean z14,
            boolean z15,
            boolean z16,
            boolean z17,
            ThemeConfig themeConfig,
            ud5 modifier,
            Object obj,
            int i5,
            boolean z18,
            int i6,
            int i7,
            int i8,
            int i9,
            int i10,
            int i11,
            int i12,
            int i13
    ) {
        this.scope = homeScope;
        this.settings = homeSettings;
        this.displayMetrics = displayMetrics;
        this.columnCount = i;
        this.contentPadding = contentPadding;
        this.contentInsets = contentInsets;
        this.pagePadding = contentPadding2;
        this.expanded = z;
        this.compact = z2;
        this.wide = z3;
        this.dark = z4;
        this.folders = list;
        this.items = list2;
        this.sections = list3;
        this.tiles = list4;
        this.shortcuts = list5;
        this.iconsById = map;
        this.labelsById = map2;
        this.hiddenKeys = set;
        this.badges = map3;
        this.retroAchievements = retroAchievementsState;
        this.platforms = list6;
        this.platformIcons = map4;
        this.categoryIcons = map5;
        this.pinnedItems = list7;
        this.recentItems = list8;
        this.favoriteItems = list9;
        this.showHeader = z5;
        this.showFooter = z6;
        this.showSearch = z7;
        this.showFilters = z8;
        this.rows = list10;
        this.gridRows = list11;
        this.gridCells = list12;
        this.lastUpdateMs = j;
        this.maxItems = i2;
        this.extras = map6;
        this.ready = z9;
        this.animate = z10;
        this.onSecondaryAction = unitCallback;
        this.onVisibilityToggle = unitCallback2;
        this.onScrollOffset = unitCallback3;
        this.onPlaytime = unitCallback4;
        this.onCompose = function2;
        this.onLayout = function22;
        this.onPress = unitCallback5;
        this.onLongPress = unitCallback6;
        this.onFocus = unitCallback7;
        this.onDismiss = unitCallback8;
        this.onOpen = unitCallback9;
        this.onClose = unitCallback10;
        this.onRefresh = unitCallback11;
        this.onSelect = unitCallback12;
        this.onBack = actionCallback;
        this.onSettings = unitCallback13;
        this.onSearch = unitCallback14;
        this.onFilter = unitCallback15;
        this.onSort = unitCallback16;
        this.onGridToggle = unitCallback17;
        this.onHeader = unitCallback18;
        this.onFooter = unitCallback19;
        this.onScroll = unitCallback20;
        this.onEnter = actionCallback2;
        this.onExit = actionCallback3;
        this.onItemMoved = unitCallback21;
        this.spacing = i3;
        this.screenSize = screenSize;
        this.landscape = z11;
        this.tablet = z12;
        this.title = str;
        this.subtitle = str2;
        this.onAction = unitCallback22;
        this.onDismissAction = actionCallback4;
        this.footer = str3;
        this.onCancel = actionCallback5;
        this.onConfirm = unitCallback23;
        this.onSelectAll = unitCallback24;
        this.onClear = unitCallback25;
        this.onPreview = function23;
        this.onHover = unitCallback26;
        this.onTouch = unitCallback27;
        this.onDrag = unitCallback28;
        this.onDrop = unitCallback29;
        this.onResize = unitCallback30;
        this.actionHandler = actionHandler;
        this.layoutPolicy = layoutPolicy;
        this.mode = i4;
        this.composeScope = composeScope;
        this.enabled = z13;
        this.visible = z14;
        this.focused = z15;
        this.loading = z16;
        this.hasError = z17;
        this.theme = themeConfig;
        this.modifier = modifier;
        this.extra = obj;
        this.anchorIndex = i5;
        this.reverse = z18;
        // The trailing eight ints map in order onto changed0 through changed7. The renderLayer
        // parameters that receive their converted forms come after the composer.
        this.changed0 = i6;
        this.changed1 = i7;
        this.changed2 = i8;
        this.changed3 = i9;
        this.changed4 = i10;
        this.changed5 = i11;
        this.changed6 = i12;
        this.changed7 = i13;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        // The first argument must be a ky0 composer; any other type fails this cast before
        // rendering starts.
        ky0 composer = (ky0) obj;
        ((Integer) obj2).intValue();
        // Only the first word has bit 1 forced on before conversion: a stored 6 becomes 6 | 1 = 7,
        // while a stored 7 stays 7.
        int changedBits = ConstantsHelper.changedBits(this.changed0 | 1);
        // The remaining seven words are converted without that extra bit.
        int changedBits2 = ConstantsHelper.changedBits(this.changed1);
        int changedBits3 = ConstantsHelper.changedBits(this.changed2);
        int changedBits4 = ConstantsHelper.changedBits(this.changed3);
        int changedBits5 = ConstantsHelper.changedBits(this.changed4);
        int changedBits6 = ConstantsHelper.changedBits(this.changed5);
        int changedBits7 = ConstantsHelper.changedBits(this.changed6);
        int changedBits8 = ConstantsHelper.changedBits(this.changed7);
        // Replays the captured call. The stored fields go in their original order, then the
        // composer received by q, then the eight converted words in the order they were captured.
        HomeScreenFactory.renderLayer(
                this.scope,
                this.settings,
                this.displayMetrics,
                this.columnCount,
                this.contentPadding,
                this.contentInsets,
                this.pagePadding,
                this.expanded,
                this.compact,
                this.wide,
                this.dark,
                this.folders,
                this.items,
                this.sections,
                this.tiles,
                this.shortcuts,
                this.iconsById,
                this.labelsById,
                this.hiddenKeys,
                this.badges,
                this.retroAchievements,
                this.platforms,
                this.platformIcons,
                this.categoryIcons,
                this.pinnedItems,
                this.recentItems,
                this.favoriteItems,
                this.showHeader,
                this.showFooter,
                this.showSearch,
                this.showFilters,
                this.rows,
                this.gridRows,
                this.gridCells,
                this.lastUpdateMs,
                this.maxItems,
                this.extras,
                this.ready,
                this.animate,
                this.onSecondaryAction,
                this.onVisibilityToggle,
                this.onScrollOffset,
                this.onPlaytime,
                this.onCompose,
                this.onLayout,
                this.onPress,
                this.onLongPress,
                this.onFocus,
                this.onDismiss,
                this.onOpen,
                this.onClose,
                this.onRefresh,
                this.onSelect,
                this.onBack,
                this.onSettings,
                this.onSearch,
                this.onFilter,
                this.onSort,
                this.onGridToggle,
                this.onHeader,
                this.onFooter,
                this.onScroll,
                this.onEnter,
                this.onExit,
                this.onItemMoved,
                this.spacing,
                this.screenSize,
                this.landscape,
                this.tablet,
                this.title,
                this.subtitle,
                this.onAction,
                this.onDismissAction,
                this.footer,
                this.onCancel,
                this.onConfirm,
                this.onSelectAll,
                this.onClear,
                this.onPreview,
                this.onHover,
                this.onTouch,
                this.onDrag,
                this.onDrop,
                this.onResize,
                this.actionHandler,
                this.layoutPolicy,
                this.mode,
                this.composeScope,
                this.enabled,
                this.visible,
                this.focused,
                this.loading,
                this.hasError,
                this.theme,
                this.modifier,
                this.extra,
                this.anchorIndex,
                this.reverse,
                composer,
                changedBits,
                changedBits2,
                changedBits3,
                changedBits4,
                changedBits5,
                changedBits6,
                changedBits7,
                changedBits8
        );
        // renderLayer's outcome is not passed on. q yields gq8.a, the value the other callbacks
        // here also return on normal completion.
        return gq8.a;
    }
}
