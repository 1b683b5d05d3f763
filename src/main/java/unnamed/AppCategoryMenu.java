/*
 * Fills a menu list for one app inside a category. invoke takes an ItemListBuilder and appends
 * five kinds of entry in order: the per-app entries from CommonUtils.buildAppMenuItems, an
 * optional category options picker, a layout customization picker, a dynamic borders picker, and a
 * horizontal grid of three quick actions. The constructor only stores its arguments. invoke passes
 * them on unchanged into AppCategoryOptions, AppsLayoutSettings, DynamicBordersProvider and the
 * MenuEntry actions, so the object keeps no state beyond those references. The settings store and
 * the refresh callbacks are shared by more than one of these consumers.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

/**
 * Implements UnaryFunction so it can be passed wherever a one-argument builder callback is
 * expected; the argument must be an ItemListBuilder, or the cast in invoke throws
 * ClassCastException.
 */
public final class AppCategoryMenu implements UnaryFunction {
    /**
     * Resolves every title string in invoke and is also handed to each nested options object.
     */
    public final Context context;
    /**
     * appId, appRepository and the callbacks from onLaunch through onClose feed only
     * buildAppMenuItems.
     */
    public final long appId;
    public final BackgroundTaskDetailsBuilder appRepository;
    public final UnaryFunction onLaunch;
    public final UnaryFunction onInfo;
    public final UnaryFunction onToggle;
    public final UnaryFunction onRemove;
    public final SimpleAction onClose;
    /**
     * When category is null the category options picker is skipped, but categoryName is still
     * formatted into the refresh-metadata title.
     */
    public final Category category;
    public final String categoryName;
    public final StateValue categoryState;
    /**
     * Shared by AppCategoryOptions and DynamicBordersProvider.
     */
    public final SettingsStore settings;
    /**
     * onRefreshMetadata and onRefreshComplete are used twice: inside AppCategoryOptions, and as
     * the pair wrapped by SequentialTask for the refresh-metadata quick action.
     */
    public final SimpleAction onRefreshMetadata;
    public final SimpleAction onRefreshComplete;
    public final List categories;
    public final StateValue sortState;
    public final StateValue filterState;
    public final MenuHost menuHost;
    public final UnaryFunction onCategorySelected;
    public final UnaryFunction onCategoryToggled;
    public final ToggleState expandedState;
    public final ToggleState editingState;
    public final ItemHandler onItemMoved;
    public final ItemHandler onItemRenamed;
    public final ItemChangeHandler onItemsChanged;
    public final ItemHandler onItemRemoved;
    /**
     * Fields from showAppCards through onMinimalModeChanged go, in declaration order, only to
     * AppsLayoutSettings.
     */
    public final boolean showAppCards;
    public final CategoryLayoutMode layoutMode;
    public final PreferenceState layoutState;
    public final boolean showHeaders;
    public final boolean isHorizontal;
    public final SimpleAction onIconClick;
    public final UnaryFunction onLayoutChanged;
    public final IconStyle iconStyle;
    public final UnaryFunction onRowsChanged;
    public final UnaryFunction onColumnsChanged;
    public final UnaryFunction onCardPaddingChanged;
    public final UnaryFunction onCardSizeChanged;
    public final int gridRowCount;
    public final UnaryFunction onGridRowsChanged;
    public final int gridColumnCount;
    public final UnaryFunction onGridColumnsChanged;
    public final int listRowCount;
    public final UnaryFunction onListRowsChanged;
    public final int xmbIconSize;
    public final UnaryFunction onXmbIconSizeChanged;
    public final boolean showAndroidGames;
    public final UnaryFunction onAndroidGamesChanged;
    public final boolean minimalMode;
    public final UnaryFunction onMinimalModeChanged;
    /**
     * bordersState reaches only DynamicBordersProvider, and onGlobalSearch reaches only the global
     * search quick action.
     */
    public final PreferenceState bordersState;
    public final SimpleAction onGlobalSearch;

    /**
     * Stores every argument as given with no checks, so a null shows up only when invoke or a
     * nested object uses it.
     */
    public AppCategoryMenu(Context context, long appId, BackgroundTaskDetailsBuilder appRepository, UnaryFunction onLaunch, UnaryFunction onInfo, UnaryFunction onToggle, UnaryFunction onRemove, SimpleAction onClose, Category category, String categoryName, StateValue categoryState, SettingsStore settings, SimpleAction onRefreshMetadata, SimpleAction onRefreshComplete, List categories, StateValue sortState, StateValue filterState, MenuHost menuHost, UnaryFunction onCategorySelected, UnaryFunction onCategoryToggled, ToggleState expandedState, ToggleState editingState, ItemHandler onItemMoved, ItemHandler onItemRenamed, ItemChangeHandler onItemsChanged, ItemHandler onItemRemoved, boolean showAppCards, CategoryLayoutMode layoutMode, PreferenceState layoutState, boolean showHeaders, boolean isHorizontal, SimpleAction onIconClick, UnaryFunction onLayoutChanged, IconStyle iconStyle, UnaryFunction onRowsChanged, UnaryFunction onColumnsChanged, UnaryFunction onCardPaddingChanged, UnaryFunction onCardSizeChanged, int gridRowCount, UnaryFunction onGridRowsChanged, int gridColumnCount, UnaryFunction onGridColumnsChanged, int listRowCount, UnaryFunction onListRowsChanged, int xmbIconSize, UnaryFunction onXmbIconSizeChanged, boolean showAndroidGames, UnaryFunction onAndroidGamesChanged, boolean minimalMode, UnaryFunction onMinimalModeChanged, PreferenceState bordersState, SimpleAction onGlobalSearch) {
        this.context = context;
        this.appId = appId;
        this.appRepository = appRepository;
        this.onLaunch = onLaunch;
        this.onInfo = onInfo;
        this.onToggle = onToggle;
        this.onRemove = onRemove;
        this.onClose = onClose;
        this.category = category;
        this.categoryName = categoryName;
        this.categoryState = categoryState;
        this.settings = settings;
        this.onRefreshMetadata = onRefreshMetadata;
        this.onRefreshComplete = onRefreshComplete;
        this.categories = categories;
        this.sortState = sortState;
        this.filterState = filterState;
        this.menuHost = menuHost;
        this.onCategorySelected = onCategorySelected;
        this.onCategoryToggled = onCategoryToggled;
        this.expandedState = expandedState;
        this.editingState = editingState;
        this.onItemMoved = onItemMoved;
        this.onItemRenamed = onItemRenamed;
        this.onItemsChanged = onItemsChanged;
        this.onItemRemoved = onItemRemoved;
        this.showAppCards = showAppCards;
        this.layoutMode = layoutMode;
        this.layoutState = layoutState;
        this.showHeaders = showHeaders;
        this.isHorizontal = isHorizontal;
        this.onIconClick = onIconClick;
        this.onLayoutChanged = onLayoutChanged;
        this.iconStyle = iconStyle;
        this.onRowsChanged = onRowsChanged;
        this.onColumnsChanged = onColumnsChanged;
        this.onCardPaddingChanged = onCardPaddingChanged;
        this.onCardSizeChanged = onCardSizeChanged;
        this.gridRowCount = gridRowCount;
        this.onGridRowsChanged = onGridRowsChanged;
        this.gridColumnCount = gridColumnCount;
        this.onGridColumnsChanged = onGridColumnsChanged;
        this.listRowCount = listRowCount;
        this.onListRowsChanged = onListRowsChanged;
        this.xmbIconSize = xmbIconSize;
        this.onXmbIconSizeChanged = onXmbIconSizeChanged;
        this.showAndroidGames = showAndroidGames;
        this.onAndroidGamesChanged = onAndroidGamesChanged;
        this.minimalMode = minimalMode;
        this.onMinimalModeChanged = onMinimalModeChanged;
        this.bordersState = bordersState;
        this.onGlobalSearch = onGlobalSearch;
    }

    @Override
    public final Object invoke(Object obj) {
        // Items are appended to this builder, so their order in the menu follows the order of the
        // calls below.
        ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
        Context context = this.context;
        // Per-app entries come first, then the category, layout and border options.
        Iterator iterator = CommonUtils.buildAppMenuItems(context, this.appId, this.appRepository, this.onLaunch, this.onInfo, this.onToggle, this.onRemove, this.onClose).iterator();
        // Copies each ContextMenuItem in list order; an empty list adds nothing, and the remaining
        // sections still follow.
        while (iterator.hasNext()) {
            itemListBuilder.add((ContextMenuItem) iterator.next());
        }
        if (this.category != null) {
            // Unlike the layout picker below, this picker gets an empty title and the default
            // typeface icon instead of a drawable resource, and it carries the category options
            // content.
            ItemListBuilder.addIntegerPicker$default(itemListBuilder, "app_category_options", "", null, null, TypefaceCallback.defaultIcon(), null,
                    new AppCategoryOptions(context, this.categoryState, this.categoryName, this.category, this.settings, this.onRefreshMetadata, this.onRefreshComplete, this.categories, this.sortState, this.filterState, this.menuHost, this.onCategorySelected, this.onCategoryToggled, this.expandedState, this.editingState, this.onItemMoved, this.onItemRenamed, this.onItemsChanged, this.onItemRemoved), 236);
        }
        String customizeTitle = context.getString(com.calnovik.R.string.app_context_menu_customize_apps);
        // Always added, whether or not a category exists, titled from the customize-apps string
        // and using the apps drawable.
        ItemListBuilder.addIntegerPicker$default(itemListBuilder, "general_layout_options", customizeTitle, null, null, null, com.calnovik.R.drawable.apps,
                new AppsLayoutSettings(context, this.showAppCards, this.layoutMode, this.layoutState, this.showHeaders, this.isHorizontal, this.onIconClick, this.onLayoutChanged, this.iconStyle, this.onRowsChanged, this.onColumnsChanged, this.onCardPaddingChanged, this.onCardSizeChanged, this.gridRowCount, this.onGridRowsChanged, this.gridColumnCount, this.onGridColumnsChanged, this.listRowCount, this.onListRowsChanged, this.xmbIconSize, this.onXmbIconSizeChanged, this.showAndroidGames, this.onAndroidGamesChanged, this.minimalMode, this.onMinimalModeChanged), 412);
        String bordersTitle = context.getString(com.calnovik.R.string.context_menu_dynamic_borders);
        // The borders provider is given the same settings store that the category options
        // received.
        ItemListBuilder.addIntegerPicker$default(itemListBuilder, "dynamic_borders", bordersTitle, null, null, BorderIcons.emptyIcon(), null, new DynamicBordersProvider(context, this.settings, this.bordersState, 1), 236);
        // Three quick actions in fixed order: global search, refresh metadata with categoryName
        // filled into its title, and dynamic borders, which reuses the borders key string and gets
        // a SelectorAction instead of a stored callback.
        List list = ListFactory.listOf(new MenuEntry[]{
                new MenuEntry("global_search", context.getString(com.calnovik.R.string.global_search_title), Diagnostics.searchLineIcon(), null, null, null, null, false, null, new ActionInvoker(this.onGlobalSearch, 1), null, null, null, null, null, null, null, null, null, null, null, false, 16776696),
                new MenuEntry("refresh_metadata", context.getString(com.calnovik.R.string.app_context_menu_refresh_metadata_of, this.categoryName), IconFactory.refreshIcon(), null, null, null, null, false, null, new SequentialTask(this.onRefreshMetadata, this.onRefreshComplete, 0), null, null, null, null, null, null, null, null, null, null, null, false, 16776696),
                new MenuEntry("dynamic_borders", context.getString(com.calnovik.R.string.context_menu_dynamic_borders), BorderIcons.emptyIcon(), null, null, null, null, false, "dynamic_borders", new SelectorAction(23), null, null, null, null, null, null, null, null, null, null, null, false, 16776440)});
        // Added after every picker, so this UtilityGrid row of quick actions ends the menu.
        ItemListBuilder.addHorizontalActionGroup(itemListBuilder, "app_category_root_action_grid", null, LauncherLayoutStyle.UtilityGrid, list, 6);
        // The return value only satisfies UnaryFunction; the real result is what was appended to
        // the builder.
        return VoidValue.INSTANCE;
    }
}
