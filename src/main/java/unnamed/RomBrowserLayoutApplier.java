/*
 * Action that fills an ItemListBuilder with the layout controls of the ROM browser context menu,
 * using values captured in the constructor. It first adds the layout cards for the category layout
 * mode. It then picks the size controls: in XMB mode, an icon-size slider plus any ROM settings
 * items; otherwise, controls chosen by the grid or list layout of the ROM browser. Each slider
 * pairs a value and label source with change and step actions bound to the shared menu callbacks.
 * A pin-navigation-bar switch is appended on every path, and the action returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ListIterator;

/**
 * Every field is final and set once by the constructor. invoke reads the fields but never
 * reassigns them.
 */
public final class RomBrowserLayoutApplier implements Action1 {
    public final Context context;
    public final boolean cardsEnabled;
    public final CategoryLayoutMode layoutMode;
    public final IisuSettingsSnapshot romSettings;
    public final boolean showCategories;
    /**
     * Supplies the compactRows, horizontalIconSize, verticalNeighbors and xmbIconSize values that
     * feed the size sliders.
     */
    public final ViewportState iconSizes;
    public final AppBrowserLayoutMode romBrowserLayoutMode;
    public final AppBrowserListLayout romListLayout;
    public final boolean verticalCarouselEnabled;
    public final BrowserUiState uiState;
    public final IisuSettingsCallbacks settingsCallbacks;
    /**
     * In grid layout, selects the rows slider when true and the columns slider when false. It is
     * also the current value shown by the horizontal-mode switch.
     */
    public final boolean horizontalOverride;
    public final ColorScheme2 iconStyleState;
    public final Action1 iconStyleSink;
    public final PlatformContextMenuCallbacks menuCallbacks;
    public final IntStateHolder rowsState;
    public final Category category;
    public final IntStateHolder columnsState;

    public RomBrowserLayoutApplier(Context context, boolean cardsEnabled, CategoryLayoutMode layoutMode,
            IisuSettingsSnapshot romSettings, boolean showCategories, ViewportState iconSizes,
            AppBrowserLayoutMode romBrowserLayoutMode, AppBrowserListLayout romListLayout,
            boolean verticalCarouselEnabled, BrowserUiState uiState, IisuSettingsCallbacks settingsCallbacks,
            boolean horizontalOverride, ColorScheme2 iconStyleState, Action1 iconStyleSink,
            PlatformContextMenuCallbacks menuCallbacks, IntStateHolder rowsState, Category category,
            IntStateHolder columnsState) {
        this.context = context;
        this.cardsEnabled = cardsEnabled;
        this.layoutMode = layoutMode;
        this.romSettings = romSettings;
        this.showCategories = showCategories;
        this.iconSizes = iconSizes;
        this.romBrowserLayoutMode = romBrowserLayoutMode;
        this.romListLayout = romListLayout;
        this.verticalCarouselEnabled = verticalCarouselEnabled;
        this.uiState = uiState;
        this.settingsCallbacks = settingsCallbacks;
        this.horizontalOverride = horizontalOverride;
        this.iconStyleState = iconStyleState;
        this.iconStyleSink = iconStyleSink;
        this.menuCallbacks = menuCallbacks;
        this.rowsState = rowsState;
        this.category = category;
        this.columnsState = columnsState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not an ItemListBuilder.
        // getClass() makes a null argument throw NullPointerException before anything is added.
        ItemListBuilder builder = (ItemListBuilder) obj;
        builder.getClass();
        CategoryLayoutMode categoryLayoutMode = this.layoutMode;
        boolean isGrid = categoryLayoutMode == CategoryLayoutMode.Grid;
        IisuSettingsSnapshot iisuSettingsSnapshot = this.romSettings;
        CategoryLayoutMode xmbMode = CategoryLayoutMode.Xmb;
        // xmbCards and asList are mutually exclusive, and both require Xmb mode. A null snapshot
        // counts as cards: Xmb mode with no settings gives xmbCards true and asList false.
        boolean xmbCards = categoryLayoutMode == xmbMode && (iisuSettingsSnapshot == null || !iisuSettingsSnapshot.xmbRomsAsList);
        boolean asList = categoryLayoutMode == xmbMode && iisuSettingsSnapshot != null && iisuSettingsSnapshot.xmbRomsAsList;
        PlatformContextMenuCallbacks platformContextMenuCallbacks = this.menuCallbacks;
        MenuCallbackAction cardsAction = new MenuCallbackAction(platformContextMenuCallbacks, 7);
        IisuSettingsCallbacks iisuSettingsCallbacks = this.settingsCallbacks;
        SettingsCallbackAction settingsAction = new SettingsCallbackAction(iisuSettingsCallbacks, platformContextMenuCallbacks, 2);
        SettingsCallbackAction settingsAction2 = new SettingsCallbackAction(iisuSettingsCallbacks, platformContextMenuCallbacks, 3);
        Context context = this.context;
        DispatcherHelper.addLayoutCards(builder, context, "roms_layout_cards", this.cardsEnabled, isGrid, xmbCards, asList, this.showCategories, cardsAction, settingsAction, settingsAction2);
        ViewportState viewportState = this.iconSizes;
        // The four sizes are copied into locals once, so every slider built below reads the same
        // values.
        int compactRows = viewportState.compactRows;
        int horizontalIconSize = viewportState.horizontalIconSize;
        int verticalNeighbors = viewportState.verticalNeighbors;
        int xmbIconSize = viewportState.xmbIconSize;
        AppBrowserLayoutMode appBrowserLayoutMode = this.romBrowserLayoutMode;
        boolean isGridLayout = appBrowserLayoutMode == AppBrowserLayoutMode.Grid;
        AppBrowserListLayout appBrowserListLayout = this.romListLayout;
        AppBrowserLayoutMode listMode = AppBrowserLayoutMode.List;
        // At most one of the three list flags can be true, because each needs List mode and a
        // different list layout. The vertical carousel also needs verticalCarouselEnabled; when
        // that is false, no list slider is added for that layout.
        boolean isCompactList = appBrowserLayoutMode == listMode && appBrowserListLayout == AppBrowserListLayout.CompactList;
        boolean isHorizontalCarousel = appBrowserLayoutMode == listMode && appBrowserListLayout == AppBrowserListLayout.HorizontalCarousel;
        boolean isVerticalCarousel = appBrowserLayoutMode == listMode && this.verticalCarouselEnabled && appBrowserListLayout == AppBrowserListLayout.VerticalCarousel;
        // uiState.xmbMode overrides the ROM browser layout mode. When it is set, the grid and list
        // branches are skipped entirely.
        if (this.uiState.xmbMode) {
            String string = context.getString(R.string.common_icon_size);
            string.getClass();
            ConfigSpec2 sizeIcon = SizeIcons.sizeIcon();
            // The XMB icon size slider spans 1 to 20.
            SliderRange sliderRange = new SliderRange(1.0f, 20.0f);
            IntValueSource valueSource = new IntValueSource(xmbIconSize, 17);
            IntLabelSource labelSource = new IntLabelSource(xmbIconSize, 17);
            SizeChangeAction changeAction = new SizeChangeAction(xmbIconSize, platformContextMenuCallbacks, 3);
            SizeChangeAction changeAction2 = new SizeChangeAction(xmbIconSize, platformContextMenuCallbacks, 4);
            SizeStepAction stepAction = new SizeStepAction(xmbIconSize, platformContextMenuCallbacks, 6);
            SizeStepAction stepAction2 = new SizeStepAction(xmbIconSize, platformContextMenuCallbacks, 7);
            // Unlike every other slider here, this one gets a second change action instead of
            // null.
            ItemListBuilder.addSlider(builder, "rom_browser_xmb_icon_size", string, sizeIcon, valueSource, labelSource, changeAction, changeAction2, stepAction, stepAction2, sliderRange, 18, 2048);
            // Settings items are added only when both the snapshot and the callbacks are present.
            // Otherwise this branch adds only the icon-size slider.
            if (iisuSettingsSnapshot != null && iisuSettingsCallbacks != null) {
                ListIterator listIterator = RomSettingsItems.create(context, iisuSettingsSnapshot, iisuSettingsCallbacks).listIterator(0);
                while (true) {
                    // The iterator is cast to ListIteratorImpl and each element to KeyedItem, so
                    // any other type throws ClassCastException. Items are added in list order.
                    ListIteratorImpl listIteratorImpl = (ListIteratorImpl) listIterator;
                    if (!listIteratorImpl.hasNext()) {
                        break;
                    } else {
                        builder.addItem((KeyedItem) listIteratorImpl.next());
                    }
                }
            }
        } else {
            if (isGridLayout) {
                String string2 = context.getString(R.string.platform_context_horizontal_mode);
                string2.getClass();
                boolean horizontal = this.horizontalOverride;
                // The switch value and HorizontalOverrideAction are both built from the captured
                // horizontalOverride, so they reflect its value when invoke runs.
                ItemListBuilder.addSwitch(builder, "rom_browser_horizontal_override", string2, SizeIcons.sizeIcon(), null, false, new BooleanValueSource(1, horizontal), new HorizontalOverrideAction(platformContextMenuCallbacks, horizontal, 1), 80);
                Category category = this.category;
                // Exactly one grid-size slider is added: rows (range 1 to 6) when horizontal,
                // columns (range 2 to 8) otherwise. The change and step actions of both sliders
                // receive the current category.
                if (horizontal) {
                    String string3 = context.getString(R.string.common_rows);
                    string3.getClass();
                    ConfigSpec2 rowsIcon = RowIcons.rowsIcon();
                    SliderRange sliderRange2 = new SliderRange(1.0f, 6.0f);
                    IntStateHolder rowsState = this.rowsState;
                    ItemListBuilder.addSlider(builder, "rom_browser_grid_rows", string3, rowsIcon, new IntStateSource(rowsState, 8), new IntStateLabel(rowsState, 1), new GridSizeChangeAction(platformContextMenuCallbacks, category, rowsState, 0), null, new GridSizeStepAction(platformContextMenuCallbacks, category, rowsState, 0), new GridSizeStepAction(platformContextMenuCallbacks, category, rowsState, 1), sliderRange2, 4, 2112);
                }
                // This is a second test rather than an else, but horizontal is a local that does
                // not change in between, so the two blocks never both run.
                if (!horizontal) {
                    String string4 = context.getString(R.string.common_columns);
                    string4.getClass();
                    ConfigSpec2 columnsIcon = ColumnIcons.columnsIcon();
                    SliderRange sliderRange3 = new SliderRange(2.0f, 8.0f);
                    IntStateHolder columnsState = this.columnsState;
                    ItemListBuilder.addSlider(builder, "rom_browser_grid_columns", string4, columnsIcon, new IntStateSource(columnsState, 9), new IntStateLabel(columnsState, 2), new GridSizeChangeAction(platformContextMenuCallbacks, category, columnsState, 1), null, new GridSizeStepAction(platformContextMenuCallbacks, category, columnsState, 2), new GridSizeStepAction(platformContextMenuCallbacks, category, columnsState, 3), sliderRange3, 5, 2112);
                }
                // The icon style control is added only in grid layout, after the rows or columns
                // slider.
                DispatcherHelper.addIconStyle(builder, context, "rom_browser", R.string.context_menu_rom_icon_style, this.iconStyleState, this.iconStyleSink);
            } else {
                // Adds at most one list slider: compact rows (range 2 to 6), horizontal icon size
                // (range 1 to 3) or vertical neighbors (range 1 to 3). A mode that is neither Grid
                // nor List, or a List layout matching none of the flags, adds nothing here.
                if (isCompactList) {
                    String string5 = context.getString(R.string.common_visible_rows);
                    string5.getClass();
                    ConfigSpec2 rowsIcon2 = RowIcons.rowsIcon();
                    SliderRange sliderRange4 = new SliderRange(2.0f, 6.0f);
                    ItemListBuilder.addSlider(builder, "rom_browser_compact_rows", string5, rowsIcon2, new IntValueSource(compactRows, 14), new IntLabelSource(compactRows, 14), new SizeChangeAction(compactRows, platformContextMenuCallbacks, 0), null, new SizeStepAction(compactRows, platformContextMenuCallbacks, 0), new SizeStepAction(compactRows, platformContextMenuCallbacks, 1), sliderRange4, 3, 2112);
                } else if (isHorizontalCarousel) {
                    String string6 = context.getString(R.string.common_icon_size);
                    string6.getClass();
                    ConfigSpec2 sizeIcon2 = SizeIcons.sizeIcon();
                    SliderRange sliderRange5 = new SliderRange(1.0f, 3.0f);
                    ItemListBuilder.addSlider(builder, "rom_browser_horizontal_icon_size", string6, sizeIcon2, new IntValueSource(horizontalIconSize, 15), new IntLabelSource(horizontalIconSize, 15), new SizeChangeAction(horizontalIconSize, platformContextMenuCallbacks, 1), null, new SizeStepAction(horizontalIconSize, platformContextMenuCallbacks, 2), new SizeStepAction(horizontalIconSize, platformContextMenuCallbacks, 3), sliderRange5, 1, 2112);
                } else if (isVerticalCarousel) {
                    String string7 = context.getString(R.string.common_visible_neighbors);
                    string7.getClass();
                    ConfigSpec2 sizeIcon3 = SizeIcons.sizeIcon();
                    SliderRange sliderRange6 = new SliderRange(1.0f, 3.0f);
                    ItemListBuilder.addSlider(builder, "rom_browser_vertical_neighbors", string7, sizeIcon3, new IntValueSource(verticalNeighbors, 16), new IntLabelSource(verticalNeighbors, 16), new SizeChangeAction(verticalNeighbors, platformContextMenuCallbacks, 2), null, new SizeStepAction(verticalNeighbors, platformContextMenuCallbacks, 4), new SizeStepAction(verticalNeighbors, platformContextMenuCallbacks, 5), sliderRange6, 1, 2112);
                }
            }
        }
        // Reached on every path, so the navigation-bar pin switch is always the last item added.
        String string8 = context.getString(R.string.context_menu_pin_navigation_bar_on_games);
        string8.getClass();
        // The value comes straight from menuCallbacks.navBarPinned, and that field is read on
        // every path, so menuCallbacks must be non-null.
        ItemListBuilder.addSwitch(builder, "persistent_nav_bar_on_games", string8, null, null, false, platformContextMenuCallbacks.navBarPinned, new MenuCallbackAction(platformContextMenuCallbacks, 9), 92);
        return UnitResult.INSTANCE;
    }
}
