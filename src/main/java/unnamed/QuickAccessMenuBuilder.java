/*
 * Fills an ItemListBuilder with the home quick-access menu when invoked, using values captured
 * once at construction. invoke appends sections in a fixed order: layout picker, widgets picker,
 * per-item quick access entries, a grid of action tiles, active collection items, the selected
 * item options picker, the create-collection picker and finally active collection actions.
 * quickAccessEnabled and widgetsEnabled gate most of these sections. The selected item options and
 * the two active collection sections depend on their own flags instead. Many captured values are
 * forwarded to more than one nested builder, so changing one field can affect several sections.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class QuickAccessMenuBuilder implements UnitCallback {
    /**
     * When false, invoke adds no layout picker, widgets picker, quick access entries, grid tiles
     * or create-collection picker.
     */
    public final boolean quickAccessEnabled;
    public final String layoutGroupTitle;
    /**
     * In invoke it takes effect only together with quickAccessEnabled; it is also forwarded, with
     * no such condition, into QuickAccessItemsBuilder.
     */
    public final boolean widgetsEnabled;
    public final Context context;
    /**
     * Handed only to ObjectEquality.buildQuickAccessItems.
     */
    public final long nowMs;
    /**
     * These five callbacks and itemFilter are passed together, in this order, to
     * buildQuickAccessItems and are used nowhere else.
     */
    public final TwoArgCallback itemClickHandler;
    public final UnitCallback itemLabelProvider;
    public final UnitCallback itemIconProvider;
    public final UnitCallback itemEnabledProvider;
    public final UnitCallback itemSubtitleProvider;
    public final ActionCallback itemFilter;
    public final boolean activeCollectionEnabled;
    /**
     * May be null, and null skips both active collection sections even when
     * activeCollectionEnabled is true. When it is present, its collection must be non-null,
     * because invoke reads collection.id from it.
     */
    public final ActiveCollectionState activeCollectionState;
    /**
     * This flag and itemMenuEnabled must both be true for the selected item options picker;
     * quickAccessEnabled is not consulted there.
     */
    public final boolean selectedItemOptionsEnabled;
    public final boolean itemMenuEnabled;
    public final boolean isStandardMode;
    public final boolean isWiisuMode;
    public final boolean isColumnMode;
    public final String columnsTitle;
    public final ColorScheme2 colorScheme;
    public final UnitCallback homeIconStyleCallback;
    public final ObservableState layoutState;
    /**
     * Shared by the layout picker, the scrape tile check, addActiveCollectionItems and
     * QuickAccessItemsBuilder. Its quickAccessShortcutOrderKeys is read only when
     * scrapeHomeIconsAction is non-null.
     */
    public final BrowserState layoutSource;
    public final List layoutItems;
    public final List layoutOptions;
    /**
     * showPreviews, showDescriptions, columnsEnabledProvider and columnsCallbackProvider are each
     * handed to the layout picker, the widgets picker and the selected item options builder.
     */
    public final boolean showPreviews;
    public final boolean showDescriptions;
    /**
     * Reused by the layout picker, QuickAccessItemsBuilder and addActiveCollectionActions.
     */
    public final ActionCallback layoutCallback;
    public final UnitCallback horizontalModeCallback;
    /**
     * Besides feeding the layout picker, it also goes with navBarProvider into the reorder tile's
     * action.
     */
    public final UnitCallback verticalModeCallback;
    public final UnitCallback columnsCallback;
    public final UnitCallback rowsCallback;
    public final UnitCallback rowLabelProvider;
    public final UnitCallback rowSubtitleProvider;
    public final TwoArgCallback rowsProvider;
    public final UnitCallback columnsEnabledProvider;
    public final UnitCallback columnsCallbackProvider;
    public final TwoArgCallback reductionPicker;
    public final ThreeArgCallback reductionOptions;
    /**
     * reductionAction, reductionOptions, reductionHandler, columnReductionPicker, columnsSetter
     * and minimalModeFn also reach QuickAccessItemsBuilder, not only the layout picker.
     */
    public final FourArgCallback reductionAction;
    public final ActionHandler reductionHandler;
    public final TwoArgCallback columnReductionPicker;
    public final UnitCallback reductionEnabled;
    public final TwoArgCallback columnCountProvider;
    public final NineArgFunction columnsSetter;
    public final FiveArgCallback minimalModeFn;
    public final TwoArgCallback minimalModeProvider;
    public final ObservableState navBarOnHome;
    public final ActionCallback navBarProvider;
    public final UnitCallback disableHomeBorder;
    public final UnitCallback disableHomeBorderProvider;
    /**
     * columnCount, iconStyle, persistentNavBar and isColumnMode are passed to
     * QuickAccessItemsBuilder as well as to the layout picker.
     */
    public final int columnCount;
    public final UnitCallback disableDynamicBorderProvider;
    public final ActionCallback disableDynamicBorder;
    public final int minimalMode;
    public final TwoArgCallback columnsCallbackFn;
    public final boolean persistentNavBar;
    public final int iconStyle;
    public final UnitCallback homeIconStyle;
    public final boolean disableHomeBorderEnabled;
    public final UnitCallback layoutStateCallback;
    public final boolean minimalModeEnabled;
    public final UnitCallback homeIconStyleCallbackAlt;
    public final boolean disableDynamic;
    public final UnitCallback dynamicBorderCallback;
    public final boolean dynamicBorderEnabled;
    public final UnitCallback dynamicBorderProvider;
    /**
     * widgetRemoverAction through widgetBrowseHandler are used only by the widgets picker.
     */
    public final ActionCallback widgetRemoverAction;
    public final TwoArgCallback widgetAddHandler;
    public final TwoArgCallback widgetSaveHandler;
    public final ActionHandler widgetBrowseHandler;
    /**
     * Fixed for the life of the builder, so the reorder tile's label and action change only when a
     * new builder is made.
     */
    public final boolean reorderActive;
    /**
     * Nullable, and null leaves out the scrape tile; scrapeHomeIconsLabel is used only by that
     * tile.
     */
    public final ActionCallback scrapeHomeIconsAction;
    public final String scrapeHomeIconsLabel;
    public final ActionCallback refreshHomeAction;
    /**
     * homeMenuOpener, titleProvider and titleSubtitleProvider feed both addActiveCollectionItems
     * and QuickAccessItemsBuilder.
     */
    public final HomeMenuOpener homeMenuOpener;
    public final TwoArgCallback titleProvider;
    public final UnitCallback titleSubtitleProvider;
    /**
     * From here through tooltipCallbackB, every value is forwarded to QuickAccessItemsBuilder.
     * tooltipAction, tooltipHandler and tooltipCallbackB also reach addActiveCollectionActions.
     */
    public final RomTile romTile;
    public final AppTile appTile;
    public final CollectionTile collectionTile;
    public final ShortcutTile shortcutTile;
    public final boolean sectionEnabled;
    public final boolean settingsEnabled;
    public final boolean dashboardEnabled;
    public final ActiveCollectionState dashboardActiveCollection;
    public final DashboardItem dashboardItem;
    public final String selectedItemTitle;
    public final String selectedItemSubtitle;
    public final String selectedItemLabel;
    public final BrowserState selectedItemBrowserState;
    public final ListEntry selectedItemListEntry;
    public final Game selectedItemGame;
    public final UnitCallback selectedItemPlay;
    public final UnitCallback selectedItemFav;
    public final UnitCallback selectedItemScrape;
    public final UnitCallback selectedItemRemove;
    public final TwoArgCallback selectedItemEdit;
    public final UnitCallback selectedItemShare;
    public final UnitCallback selectedItemMove;
    public final UnitCallback selectedItemHide;
    public final UnitCallback selectedItemUnhide;
    public final UnitCallback selectedItemAddCollection;
    public final UnitCallback selectedItemRemoveCollection;
    public final SlotMap slotMapA;
    public final SlotMap slotMapB;
    public final UnitCallback collectionSelectFocus;
    public final UnitCallback collectionFocus;
    public final Map hiddenIdsByTab;
    public final UnitCallback rommCollectionProvider;
    public final Game selectedItemGame2;
    public final TwoArgCallback selectedItemOpen;
    public final TwoArgCallback selectedItemAction;
    public final ActionHandler selectedItemHandler;
    public final boolean tooltipEnabled;
    public final UnitCallback tooltipCallback;
    public final TwoArgCallback tooltipAction;
    public final TwoArgCallback tooltipHandler;
    public final UnitCallback tooltipCallbackB;
    /**
     * collectionName, collectionDelete and collectionAction are used only by the create-collection
     * picker.
     */
    public final String collectionName;
    public final UnitCallback collectionDelete;
    public final UnitCallback collectionAction;

    /**
     * Stores each positional argument in its field with no checks. Many neighbouring parameters
     * share a type, such as runs of UnitCallback and boolean, so a shifted argument still compiles
     * but feeds the wrong section.
     */
    public QuickAccessMenuBuilder(boolean z, String string, boolean z2, Context context, long nowMs, TwoArgCallback function2, UnitCallback unitCallback, UnitCallback unitCallback2, UnitCallback unitCallback3, UnitCallback unitCallback4, ActionCallback actionCallback, boolean z3, ActiveCollectionState activeCollectionState, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, String string2, ColorScheme2 colorScheme2, UnitCallback unitCallback5, ObservableState mutableState, BrowserState browserState, List list, List list2, boolean z9, boolean z10, ActionCallback actionCallback2, UnitCallback unitCallback6, UnitCallback unitCallback7, UnitCallback unitCallback8, UnitCallback unitCallback9, UnitCallback unitCallback10, UnitCallback unitCallback11, TwoArgCallback rowsProvider, UnitCallback unitCallback12, UnitCallback unitCallback13, TwoArgCallback function23, ThreeArgCallback function34, FourArgCallback function4, ActionHandler actionHandler, TwoArgCallback function24, UnitCallback unitCallback14, TwoArgCallback function25, NineArgFunction nineArgFunction, FiveArgCallback function5, TwoArgCallback function26, ObservableState mutableState2, ActionCallback actionCallback3, UnitCallback unitCallback15, UnitCallback unitCallback16, int i, UnitCallback unitCallback17, ActionCallback actionCallback4, int i2, TwoArgCallback function27, boolean z11, int i3, UnitCallback unitCallback18, boolean z12, UnitCallback unitCallback19, boolean z13, UnitCallback unitCallback20, boolean z14, UnitCallback unitCallback21, boolean z15, UnitCallback unitCallback22, ActionCallback actionCallback5, TwoArgCallback function28, TwoArgCallback function29, ActionHandler actionHandler2, boolean z16, ActionCallback actionCallback6, String string3, ActionCallback actionCallback7, HomeMenuOpener homeMenuOpener, TwoArgCallback function210, UnitCallback unitCallback23, RomTile romTile, AppTile appTile, CollectionTile collectionTile, ShortcutTile shortcutTile, boolean z17, boolean z18, boolean z19, ActiveCollectionState activeCollectionState2, DashboardItem dashboardItem, String string4, String string5, String string6, BrowserState browserState2, ListEntry listEntry, Game game, UnitCallback unitCallback24, UnitCallback unitCallback25, UnitCallback unitCallback26, UnitCallback unitCallback27, TwoArgCallback function211, UnitCallback unitCallback28, UnitCallback unitCallback29, UnitCallback unitCallback30, UnitCallback unitCallback31, UnitCallback unitCallback32, UnitCallback unitCallback33, SlotMap slotMap, SlotMap slotMap2, UnitCallback unitCallback34, UnitCallback unitCallback35, Map map, UnitCallback unitCallback36, Game game2, TwoArgCallback function212, TwoArgCallback function213, ActionHandler actionHandler3, boolean z20, UnitCallback unitCallback37, TwoArgCallback function214, TwoArgCallback function215, UnitCallback unitCallback38, String string7, UnitCallback unitCallback39, UnitCallback unitCallback40) {
        this.quickAccessEnabled = z;
        this.layoutGroupTitle = string;
        this.widgetsEnabled = z2;
        this.context = context;
        this.nowMs = nowMs;
        this.itemClickHandler = function2;
        this.itemLabelProvider = unitCallback;
        this.itemIconProvider = unitCallback2;
        this.itemEnabledProvider = unitCallback3;
        this.itemSubtitleProvider = unitCallback4;
        this.itemFilter = actionCallback;
        this.activeCollectionEnabled = z3;
        this.activeCollectionState = activeCollectionState;
        this.selectedItemOptionsEnabled = z4;
        this.itemMenuEnabled = z5;
        this.isStandardMode = z6;
        this.isWiisuMode = z7;
        this.isColumnMode = z8;
        this.columnsTitle = string2;
        this.colorScheme = colorScheme2;
        this.homeIconStyleCallback = unitCallback5;
        this.layoutState = mutableState;
        this.layoutSource = browserState;
        this.layoutItems = list;
        this.layoutOptions = list2;
        this.showPreviews = z9;
        this.showDescriptions = z10;
        this.layoutCallback = actionCallback2;
        this.horizontalModeCallback = unitCallback6;
        this.verticalModeCallback = unitCallback7;
        this.columnsCallback = unitCallback8;
        this.rowsCallback = unitCallback9;
        this.rowLabelProvider = unitCallback10;
        this.rowSubtitleProvider = unitCallback11;
        this.rowsProvider = rowsProvider;
        this.columnsEnabledProvider = unitCallback12;
        this.columnsCallbackProvider = unitCallback13;
        this.reductionPicker = function23;
        this.reductionOptions = function34;
        this.reductionAction = function4;
        this.reductionHandler = actionHandler;
        this.columnReductionPicker = function24;
        this.reductionEnabled = unitCallback14;
        this.columnCountProvider = function25;
        this.columnsSetter = nineArgFunction;
        this.minimalModeFn = function5;
        this.minimalModeProvider = function26;
        this.navBarOnHome = mutableState2;
        this.navBarProvider = actionCallback3;
        this.disableHomeBorder = unitCallback15;
        this.disableHomeBorderProvider = unitCallback16;
        this.columnCount = i;
        this.disableDynamicBorderProvider = unitCallback17;
        this.disableDynamicBorder = actionCallback4;
        this.minimalMode = i2;
        this.columnsCallbackFn = function27;
        this.persistentNavBar = z11;
        this.iconStyle = i3;
        this.homeIconStyle = unitCallback18;
        this.disableHomeBorderEnabled = z12;
        this.layoutStateCallback = unitCallback19;
        this.minimalModeEnabled = z13;
        this.homeIconStyleCallbackAlt = unitCallback20;
        this.disableDynamic = z14;
        this.dynamicBorderCallback = unitCallback21;
        this.dynamicBorderEnabled = z15;
        this.dynamicBorderProvider = unitCallback22;
        this.widgetRemoverAction = actionCallback5;
        this.widgetAddHandler = function28;
        this.widgetSaveHandler = function29;
        this.widgetBrowseHandler = actionHandler2;
        this.reorderActive = z16;
        this.scrapeHomeIconsAction = actionCallback6;
        this.scrapeHomeIconsLabel = string3;
        this.refreshHomeAction = actionCallback7;
        this.homeMenuOpener = homeMenuOpener;
        this.titleProvider = function210;
        this.titleSubtitleProvider = unitCallback23;
        this.romTile = romTile;
        this.appTile = appTile;
        this.collectionTile = collectionTile;
        this.shortcutTile = shortcutTile;
        this.sectionEnabled = z17;
        this.settingsEnabled = z18;
        this.dashboardEnabled = z19;
        this.dashboardActiveCollection = activeCollectionState2;
        this.dashboardItem = dashboardItem;
        this.selectedItemTitle = string4;
        this.selectedItemSubtitle = string5;
        this.selectedItemLabel = string6;
        this.selectedItemBrowserState = browserState2;
        this.selectedItemListEntry = listEntry;
        this.selectedItemGame = game;
        this.selectedItemPlay = unitCallback24;
        this.selectedItemFav = unitCallback25;
        this.selectedItemScrape = unitCallback26;
        this.selectedItemRemove = unitCallback27;
        this.selectedItemEdit = function211;
        this.selectedItemShare = unitCallback28;
        this.selectedItemMove = unitCallback29;
        this.selectedItemHide = unitCallback30;
        this.selectedItemUnhide = unitCallback31;
        this.selectedItemAddCollection = unitCallback32;
        this.selectedItemRemoveCollection = unitCallback33;
        this.slotMapA = slotMap;
        this.slotMapB = slotMap2;
        this.collectionSelectFocus = unitCallback34;
        this.collectionFocus = unitCallback35;
        this.hiddenIdsByTab = map;
        this.rommCollectionProvider = unitCallback36;
        this.selectedItemGame2 = game2;
        this.selectedItemOpen = function212;
        this.selectedItemAction = function213;
        this.selectedItemHandler = actionHandler3;
        this.tooltipEnabled = z20;
        this.tooltipCallback = unitCallback37;
        this.tooltipAction = function214;
        this.tooltipHandler = function215;
        this.tooltipCallbackB = unitCallback38;
        this.collectionName = string7;
        this.collectionDelete = unitCallback39;
        this.collectionAction = unitCallback40;
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument other than an ItemListBuilder throws ClassCastException here, before any
        // section is added. Entries are appended to this builder in place.
        ItemListBuilder itemListBuilder = (ItemListBuilder) o;
        boolean quickAccessEnabled = this.quickAccessEnabled;
        boolean widgetsEnabled = this.widgetsEnabled;
        Context context = this.context;
        // The layout picker comes first. A fresh HomeScreenSettingsBuilder capturing the current
        // field values is constructed on every invoke where quickAccessEnabled holds.
        if (quickAccessEnabled) {
            Integer homeIcon = com.calnovik.R.drawable.home;
            HomeScreenSettingsBuilder homeScreenSettingsBuilder = new HomeScreenSettingsBuilder(context, this.isStandardMode, this.isWiisuMode, this.isColumnMode, this.columnsTitle, this.colorScheme, this.homeIconStyleCallback, this.layoutState, this.layoutSource, this.layoutItems, this.layoutOptions, this.showPreviews, this.showDescriptions, this.layoutCallback, this.horizontalModeCallback, this.verticalModeCallback, this.columnsCallback, this.rowsCallback, this.rowLabelProvider, this.rowSubtitleProvider, this.rowsProvider, this.columnsEnabledProvider, this.columnsCallbackProvider, this.reductionPicker, this.reductionOptions, this.reductionAction, this.reductionHandler, this.columnReductionPicker, this.reductionEnabled, this.columnCountProvider, this.columnsSetter, this.minimalModeFn, this.minimalModeProvider, this.navBarOnHome, this.navBarProvider, this.disableHomeBorder, this.disableHomeBorderProvider, this.columnCount, this.disableDynamicBorderProvider, this.disableDynamicBorder, this.minimalMode, this.columnsCallbackFn, this.persistentNavBar, this.iconStyle, this.homeIconStyle, this.disableHomeBorderEnabled, this.layoutStateCallback, this.minimalModeEnabled, this.homeIconStyleCallbackAlt, this.disableDynamic, this.dynamicBorderCallback, this.dynamicBorderEnabled, this.dynamicBorderProvider);
            // The home drawable goes in the seventh argument slot here, while the other pickers
            // pass an Icon2 in the sixth slot and leave the seventh null.
            ItemListBuilder.addIntegerPicker(itemListBuilder, "quick_access_layout_group", this.layoutGroupTitle, null, null, null, homeIcon, homeScreenSettingsBuilder, 412);
        }
        // The widgets picker comes right after the layout picker and needs both flags.
        if (widgetsEnabled && quickAccessEnabled) {
            String title = context.getString(com.calnovik.R.string.quick_access_home_widgets);
            Icon2 icon = IconColors.create();
            QuickAccessWidgetLambda open = new QuickAccessWidgetLambda(context, this.widgetRemoverAction, this.widgetAddHandler, this.widgetSaveHandler, this.widgetBrowseHandler, this.showPreviews, this.columnsEnabledProvider, this.showDescriptions, this.columnsCallbackProvider);
            ItemListBuilder.addIntegerPicker(itemListBuilder, "home_widgets", title, null, null, icon, null, open, 236);
        }
        if (quickAccessEnabled) {
            // Appends each entry from buildQuickAccessItems in iteration order. Every element is
            // cast to SeparatorColors, so an element of another type throws partway through, after
            // the earlier entries have already been added.
            Iterator it = ObjectEquality.buildQuickAccessItems(context, this.nowMs, this.itemClickHandler, this.itemLabelProvider, this.itemIconProvider, this.itemEnabledProvider, this.itemSubtitleProvider, this.itemFilter).iterator();
            while (it.hasNext()) {
                itemListBuilder.addEntry((SeparatorColors) it.next());
            }
        }
        // Tiles for the root action grid
        ItemSet home = ListUtils.newItemSet();
        // The widgets tile and the reorder tile; the widgets tile's ninth argument repeats the key
        // of the widgets picker added above.
        if (widgetsEnabled && quickAccessEnabled) {
            String text = context.getString(com.calnovik.R.string.quick_access_home_widgets);
            Icon2 icon = IconColors.create();
            // Each tile that uses a SwitchAction gets its own instance.
            SwitchAction widgetsAction = new SwitchAction(24);
            home.add(new FileRsrv("home_widgets", text, icon, null, null, null, null, false, "home_widgets", widgetsAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776440));
            boolean reorderActive = this.reorderActive;
            // reorderActive true selects the stop-reordering string and false selects the reorder
            // string. QuickAccessReorderHome receives the same flag, so the tile's label and its
            // action come from one value.
            String text2 = reorderActive ? context.getString(com.calnovik.R.string.quick_access_stop_reordering_home_items) : context.getString(com.calnovik.R.string.quick_access_reorder_home);
            Icon2 icon2 = FocusColors.create();
            QuickAccessReorderHome quickAccessReorderHome = new QuickAccessReorderHome(reorderActive, this.verticalModeCallback, this.navBarProvider);
            // This is the only grid tile that passes true in the boolean slot near the end of the
            // argument list.
            home.add(new FileRsrv("reorder_home", text2, icon2, null, null, null, null, false, null, quickAccessReorderHome, null, null, null, null, null, null, null, null, null, null, null, true, 8388088));
        }
        if (quickAccessEnabled) {
            ActionCallback onSync = this.scrapeHomeIconsAction;
            // The scrape tile needs a non-null action and at least one shortcut order key; an
            // empty key list omits the tile even when an action is set.
            if (onSync != null && !this.layoutSource.quickAccessShortcutOrderKeys.isEmpty()) {
                String str2 = context.getString(com.calnovik.R.string.quick_access_scrape_all_home_icons);
                Icon2 icon3 = ObjectEquality.create();
                ModeAction modeAction = new ModeAction(onSync, 11);
                String label = this.scrapeHomeIconsLabel;
                home.add(new FileRsrv("scrape_all_home_icons", str2, icon3, null, null, null, label, false, null, modeAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776632));
            }
        }
        // The refresh tile is added whenever quickAccessEnabled holds, with no condition on
        // refreshHomeAction.
        if (quickAccessEnabled) {
            String str3 = context.getString(com.calnovik.R.string.context_menu_refresh_home);
            Icon2 icon4 = RefreshIconFactory.create();
            ModeAction refreshAction = new ModeAction(this.refreshHomeAction, 12);
            home.add(new FileRsrv("refresh_home_metadata", str3, icon4, null, null, null, null, false, null, refreshAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        }
        // The create-collection tile; as with the widgets tile, its ninth argument repeats the key
        // of a picker, here the create-collection picker added later.
        if (widgetsEnabled && quickAccessEnabled) {
            String str4 = context.getString(com.calnovik.R.string.quick_access_create_new_collection);
            Icon2 icon5 = Comparisons.create();
            SwitchAction createAction = new SwitchAction(24);
            home.add(new FileRsrv("create_collection", str4, icon5, null, null, null, null, false, "create_collection", createAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776440));
        }
        ItemSet grid = ListUtils.build(home);
        // The grid section is added only when the built set has entries. It sits after the quick
        // access entries and before any active collection items.
        if (!grid.isEmpty()) {
            ItemListBuilder.addGrid(itemListBuilder, "home_root_action_grid", null, SectionStyle.UtilityGrid, grid, 6);
        }
        boolean activeCollectionEnabled = this.activeCollectionEnabled;
        ActiveCollectionState activeCollection = this.activeCollectionState;
        // Needs both the flag and a non-null state; the collection id is the only part of the
        // state passed on.
        if (activeCollectionEnabled && activeCollection != null) {
            GlobalSettingsDialog.addActiveCollectionItems(itemListBuilder, context, this.homeMenuOpener, this.layoutSource, this.titleProvider, this.titleSubtitleProvider, activeCollection.collection.id);
        }
        // Unlike most sections above, this picker ignores quickAccessEnabled, so it can appear
        // while quick access is off.
        if (this.selectedItemOptionsEnabled && this.itemMenuEnabled) {
            String str5 = context.getString(com.calnovik.R.string.quick_access_selected_item_options);
            Icon2 icon6 = ColorFactory.create();
            // Receives activeCollectionEnabled together with dashboardActiveCollection rather than
            // activeCollectionState. It also receives widgetsEnabled even when quickAccessEnabled
            // is false.
            QuickAccessItemsBuilder quickAccessItemsBuilder = new QuickAccessItemsBuilder(widgetsEnabled, this.romTile, this.appTile, this.collectionTile, this.shortcutTile, this.sectionEnabled, this.settingsEnabled, context, this.dashboardEnabled, this.dashboardActiveCollection, activeCollectionEnabled, this.dashboardItem, this.selectedItemTitle, this.selectedItemSubtitle, this.selectedItemLabel, this.selectedItemBrowserState, this.selectedItemListEntry, this.selectedItemGame, this.layoutSource, this.columnCount, this.iconStyle, this.isColumnMode, this.reductionAction, this.selectedItemPlay, this.selectedItemFav, this.selectedItemScrape, this.selectedItemRemove, this.selectedItemEdit, this.columnsSetter, this.selectedItemShare, this.selectedItemMove, this.selectedItemHide, this.reductionHandler, this.selectedItemUnhide, this.minimalModeFn, this.selectedItemAddCollection, this.selectedItemRemoveCollection, this.persistentNavBar, this.reductionOptions, this.slotMapA, this.slotMapB, this.collectionSelectFocus, this.collectionFocus, this.hiddenIdsByTab, this.rommCollectionProvider, this.selectedItemGame2, this.selectedItemOpen, this.selectedItemAction, this.selectedItemHandler, this.layoutCallback, this.columnReductionPicker, this.showPreviews, this.columnsEnabledProvider, this.showDescriptions, this.columnsCallbackProvider, this.tooltipEnabled, this.tooltipCallback, this.homeMenuOpener, this.titleProvider, this.titleSubtitleProvider, this.tooltipAction, this.tooltipHandler, this.tooltipCallbackB);
            ItemListBuilder.addIntegerPicker(itemListBuilder, "selected_item_options", str5, null, null, icon6, null, quickAccessItemsBuilder, 492);
        }
        // Uses the same title string and icon factory as the create-collection tile. The picker
        // carries the collection name and its two callbacks.
        if (widgetsEnabled && quickAccessEnabled) {
            String str6 = context.getString(com.calnovik.R.string.quick_access_create_new_collection);
            Icon2 icon7 = Comparisons.create();
            QuickAccessCollectionActionsBuilder collectionActions = new QuickAccessCollectionActionsBuilder(context, this.collectionName, this.collectionDelete, this.collectionAction, 7);
            ItemListBuilder.addIntegerPicker(itemListBuilder, "create_collection", str6, null, null, icon7, null, collectionActions, 236);
        }
        // Active collection actions come last, under the same two conditions as the items added
        // earlier. The two parts of one collection therefore sit apart, with the options and
        // create-collection pickers between them.
        if (activeCollectionEnabled && activeCollection != null) {
            GlobalSettingsDialog.addActiveCollectionActions(itemListBuilder, context, this.tooltipAction, this.tooltipHandler, this.layoutCallback, this.tooltipCallbackB, activeCollection.collection.id);
        }
        // The returned value is the shared unit; the useful result is the set of entries appended
        // to the builder.
        return MainHost.UNIT;
    }
}
