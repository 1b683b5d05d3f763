/*
 * Builds the apps-browser settings menu by appending items to the ItemListBuilder passed to
 * invoke. It first picks a viewport (the override if given, else the browser's own) and reads
 * grid, row and icon-size values from one snapshot of it. The XMB-categories flag then chooses
 * between two menu shapes. With XMB on, the menu gets an icon-size slider and the common entries.
 * With XMB off, it gets a horizontal-override link, one slider chosen by layout mode and list
 * style, then the common entries, minimal mode, icon style and a nested layout group. The
 * Android-games link is added last in both shapes.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

/**
 * Holds the inputs captured when the menu is built; invoke only reads these fields and never
 * reassigns them.
 */
public final class AppsBrowserSettings implements Function1 {
    public final BrowserState browserSettings;
    /**
     * Passed with browserSettings to BrowserStateResolver to work out insideWidget, which decides
     * whether the XMB card options shown are the grid ones or the carousel ones.
     */
    public final boolean fromWidget;
    public final DeviceProfile featureFlags;
    public final Context context;
    public final boolean showCards;
    public final boolean showHints;
    /**
     * When non-null, this replaces browserSettings.appBrowserViewport as the source of every
     * slider value.
     */
    public final ViewportState layoutOverride;
    public final AppMenuCallbacks settingsStore;
    public final AppBrowserLayoutMode layoutMode;
    public final AppBrowserListLayout listStyle;
    /**
     * Gates the vertical-neighbors slider: a VerticalCarousel list without it gets no slider. It
     * is also handed on to the nested layout group.
     */
    public final boolean supportsVerticalCarousel;


    public AppsBrowserSettings(ViewportState layoutOverride,
                               BrowserState browserSettings,
                               boolean fromWidget,
                               DeviceProfile featureFlags,
                               Context context,
                               boolean showCards,
                               boolean showHints,
                               AppMenuCallbacks settingsStore,
                               AppBrowserLayoutMode layoutMode,
                               AppBrowserListLayout listStyle,
                               boolean supportsVerticalCarousel) {
        this.layoutOverride = layoutOverride;
        this.browserSettings = browserSettings;
        this.fromWidget = fromWidget;
        this.featureFlags = featureFlags;
        this.context = context;
        this.showCards = showCards;
        this.showHints = showHints;
        this.settingsStore = settingsStore;
        this.layoutMode = layoutMode;
        this.listStyle = listStyle;
        this.supportsVerticalCarousel = supportsVerticalCarousel;
    }

    @Override
    public final Object invoke(Object builderObj) {
        // The argument must be an ItemListBuilder, or the cast fails. Items are appended in call
        // order, so the order of the calls below is the order of the menu.
        ItemListBuilder builder = (ItemListBuilder) builderObj;
        AppMenuCallbacks store = this.settingsStore;
        ErrorHandler handler = store.errorHandler;
        MutableValue settingsValue = store.settingsValue;

        ViewportState layout = this.layoutOverride;
        if (layout == null) {
            layout = this.browserSettings.appBrowserViewport;
        }
        // Every slider value below is read from this one snapshot result before any item is built.
        ViewportState viewport = layout.snapshot();

        int gridRows = viewport.gridSize.rows;
        int gridColumns = viewport.gridSize.columns;
        int compactRows = viewport.compactRows;
        int horizontalIconSize = viewport.horizontalIconSize;
        int verticalNeighbors = viewport.verticalNeighbors;
        int xmbIconSize = viewport.xmbIconSize;

        // The XMB-categories setting is the main switch for the menu shape; everything from here
        // on branches on it.
        boolean carouselEnabled = this.browserSettings.appCategoriesXmbEnabled;
        BrowserState settings = this.browserSettings;
        boolean fromWidget = this.fromWidget;

        boolean insideWidget = BrowserStateResolver.resolve(settings, fromWidget).insideWidget;
        boolean flag = this.featureFlags.isHorizontal(ContentKind.Apps);
        boolean notCarousel = !carouselEnabled;
        // These two are never both true, and both are false when XMB is off. For example, XMB on
        // inside a widget gives showGridOptions false and showCarouselOptions true.
        boolean showGridOptions = carouselEnabled && !insideWidget;
        boolean showCarouselOptions = carouselEnabled && insideWidget;

        // card toggles
        AppsMenuAction onToggle = new AppsMenuAction(store, 0);
        // Each AppsMenuAction binds the store to a distinct index. The same class with indices 3,
        // 4 and 5 serves the minimal-mode and Android-games links further down.
        AppsMenuAction onToggleHints = new AppsMenuAction(store, 1);
        AppsMenuAction onToggleCarousel = new AppsMenuAction(store, 2);

        Context ctx = this.context;
        DispatcherHelper.addLayoutCards(builder, ctx, "apps_browser_layout_cards", this.showCards, notCarousel, showGridOptions, showCarouselOptions, this.showHints, onToggle, onToggleHints, onToggleCarousel);

        // The horizontal-override link appears only with XMB off. Its provider and its onClick
        // both capture the value of flag read at build time.
        if (!carouselEnabled) {
            String label = ctx.getString(R.string.platform_context_horizontal_mode);
            label.getClass();
            ConfigSpec2 icon = ListItemKt.horizontalIcon();
            boolean value = flag;
            FlagBooleanProvider flagProvider = new FlagBooleanProvider(1, value);
            boolean enabled = false;
            DispatchAction2 onClick = new DispatchAction2(store, value, 0);
            int extra = 80;
            ItemListBuilder.addLink(builder, "apps_browser_horizontal_override", label, icon, null, enabled, flagProvider, onClick, extra);
        }

        if (carouselEnabled) {
            String label = ctx.getString(R.string.common_icon_size);
            label.getClass();
            ConfigSpec2 description = ScaleIcons.iconSizeIcon();
            // The XMB icon size ranges from 1 to 20. Unlike the other sliders, this one gets a
            // second change handler (index 6) instead of null.
            FloatRange validation = new FloatRange(1.0f, 20.0f);
            AppsSliderValue getter = new AppsSliderValue(xmbIconSize, 5);
            AppsSliderLabel setter = new AppsSliderLabel(xmbIconSize, 5);
            AppsSliderChange transform = new AppsSliderChange(xmbIconSize, store, 5);
            AppsSliderChange stateChanger = new AppsSliderChange(xmbIconSize, store, 6);
            AppsSliderAction onIncrement = new AppsSliderAction(xmbIconSize, store, 11);
            AppsSliderAction onDecrement = new AppsSliderAction(xmbIconSize, store, 0);
            int extra = 18;
            ItemListBuilder.addRangeSlider(builder, "apps_xmb_icon_size", label, description, getter, setter, transform, stateChanger, onIncrement, onDecrement, validation, extra, 2048);
            ComposeRenderer2.addCommonEntries(builder, ctx, settingsValue, handler);
        } else {
            AppBrowserLayoutMode grid = this.layoutMode;
            AppBrowserListLayout list = this.listStyle;
            boolean widget = this.supportsVerticalCarousel;
            // For Grid, exactly one of the two following sliders is added, chosen by whether apps
            // content is horizontal: horizontal gives rows 1 to 6, otherwise columns 2 to 8.
            if (grid == AppBrowserLayoutMode.Grid) {
                String label;
                ConfigSpec2 description;
                FloatRange validation;
                AppsSliderValue getter;
                AppsSliderLabel setter;
                AppsSliderChange transform;
                AppsSliderAction onIncrement;
                AppsSliderAction onDecrement;
                int extra;

                if (flag) {
                    label = ctx.getString(R.string.common_rows);
                    label.getClass();
                    description = RowIcons.rowsIcon();
                    validation = new FloatRange(1.0f, 6.0f);
                    getter = new AppsSliderValue(gridRows, 0);
                    setter = new AppsSliderLabel(gridRows, 0);
                    transform = new AppsSliderChange(gridRows, store, 0);
                    onIncrement = new AppsSliderAction(gridRows, store, 1);
                    onDecrement = new AppsSliderAction(gridRows, store, 2);
                    extra = 4;
                    ItemListBuilder.addRangeSlider(builder, "apps_grid_rows", label, description, getter, setter, transform, null, onIncrement, onDecrement, validation, extra, 2112);
                }

                if (!flag) {
                    label = ctx.getString(R.string.common_columns);
                    label.getClass();
                    description = SelectionExtensions.columnsIcon();
                    validation = new FloatRange(2.0f, 8.0f);
                    getter = new AppsSliderValue(gridColumns, 1);
                    setter = new AppsSliderLabel(gridColumns, 1);
                    transform = new AppsSliderChange(gridColumns, store, 1);
                    onIncrement = new AppsSliderAction(gridColumns, store, 3);
                    onDecrement = new AppsSliderAction(gridColumns, store, 4);
                    extra = 5;
                    ItemListBuilder.addRangeSlider(builder, "apps_grid_columns", label, description, getter, setter, transform, null, onIncrement, onDecrement, validation, extra, 2112);
                }
            } else if (grid == AppBrowserLayoutMode.List && list == AppBrowserListLayout.CompactList) {
                String label = ctx.getString(R.string.common_visible_rows);
                label.getClass();
                ConfigSpec2 description = RowIcons.rowsIcon();
                FloatRange validation = new FloatRange(2.0f, 6.0f);
                int extra = 3;
                AppsSliderValue getter = new AppsSliderValue(compactRows, 2);
                AppsSliderLabel setter = new AppsSliderLabel(compactRows, 2);
                AppsSliderChange transform = new AppsSliderChange(compactRows, store, 2);
                AppsSliderAction onIncrement = new AppsSliderAction(compactRows, store, 5);
                AppsSliderAction onDecrement = new AppsSliderAction(compactRows, store, 6);
                ItemListBuilder.addRangeSlider(builder, "apps_compact_rows", label, description, getter, setter, transform, null, onIncrement, onDecrement, validation, extra, 2112);
            } else if (grid == AppBrowserLayoutMode.List && list == AppBrowserListLayout.HorizontalCarousel) {
                String label = ctx.getString(R.string.common_icon_size);
                label.getClass();
                ConfigSpec2 description = ScaleIcons.iconSizeIcon();
                FloatRange validation = new FloatRange(1.0f, 3.0f);
                AppsSliderValue getter = new AppsSliderValue(horizontalIconSize, 3);
                AppsSliderLabel setter = new AppsSliderLabel(horizontalIconSize, 3);
                AppsSliderChange transform = new AppsSliderChange(horizontalIconSize, store, 3);
                AppsSliderAction onIncrement = new AppsSliderAction(horizontalIconSize, store, 7);
                AppsSliderAction onDecrement = new AppsSliderAction(horizontalIconSize, store, 8);
                int extra = 1;
                ItemListBuilder.addRangeSlider(builder, "apps_horizontal_icon_size", label, description, getter, setter, transform, null, onIncrement, onDecrement, validation, extra, 2112);
            } else if (grid == AppBrowserLayoutMode.List && widget && list == AppBrowserListLayout.VerticalCarousel) {
                String label = ctx.getString(R.string.common_visible_neighbors);
                label.getClass();
                ConfigSpec2 description = ScaleIcons.iconSizeIcon();
                FloatRange validation = new FloatRange(1.0f, 3.0f);
                AppsSliderValue getter = new AppsSliderValue(verticalNeighbors, 4);
                AppsSliderLabel setter = new AppsSliderLabel(verticalNeighbors, 4);
                AppsSliderChange transform = new AppsSliderChange(verticalNeighbors, store, 4);
                AppsSliderAction onIncrement = new AppsSliderAction(verticalNeighbors, store, 9);
                AppsSliderAction onDecrement = new AppsSliderAction(verticalNeighbors, store, 10);
                int extra = 1;
                ItemListBuilder.addRangeSlider(builder, "apps_vertical_neighbors", label, description, getter, setter, transform, null, onIncrement, onDecrement, validation, extra, 2112);
            }

            // The common entries follow the layout slider here and the icon-size slider in the XMB
            // branch, so both menu shapes include them.
            ComposeRenderer2.addCommonEntries(builder, ctx, settingsValue, handler);

            String label1 = ctx.getString(R.string.settings_appearance_force_old_layout);
            label1.getClass();
            ConfigSpec2 icon = ComposerKt2.oldLayoutIcon();
            int extra = 88;
            // minimalModeState supplies the link's current value; AppsMenuAction index 3 handles
            // the click.
            ItemListBuilder.addLink(builder, "apps_browser_minimal_mode", label1, icon, null, false, store.minimalModeState, new AppsMenuAction(store, 3), extra);

            // The current icon-style value is read once and cast to ColorScheme2; a source holding
            // any other type fails the cast.
            ColorScheme2 palette = (ColorScheme2) store.iconStyleSource.current();
            MutableValue rootTokens = store.iconStyleValue;
            DispatcherHelper.addIconStyle(builder, ctx, "apps_browser", R.string.context_menu_apps_icon_style, palette, rootTokens);

            String label2 = ctx.getString(R.string.app_context_menu_apps_layout);
            label2.getClass();
            Context captureCtx = ctx;
            ConfigSpec2 description = TimerIconCache.layoutIcon();
            // The nested group gets the same context, layout mode, store, list style and
            // vertical-carousel support, so its entries follow the same layout choices as the
            // slider above.
            AppsLayoutGroup buildActions = new AppsLayoutGroup(0, captureCtx, grid, store, list, widget);
            ctx = captureCtx;
            builder.addNestedGroup("apps_layout", label2, description, false, buildActions);
        }

        // Added in both menu shapes and always last, after the XMB or layout-specific entries.
        String label3 = ctx.getString(R.string.app_context_menu_show_android_games_on_consoles_page);
        label3.getClass();
        ConfigSpec2 description = TypefaceCallback.gamesIcon();
        int extra = 80;
        // The current value comes from AppsMenuAction index 4 and clicks go to index 5, both bound
        // to the same store.
        ItemListBuilder.addLink(builder, "apps_hide_android_games_on_consoles_page", label3, description, null, false, new AppsMenuAction(store, 4), new AppsMenuAction(store, 5), extra);

        // The work is done through side effects on the builder; Unit.INSTANCE is only the
        // Function1 result.
        return Unit.INSTANCE;
    }
}
