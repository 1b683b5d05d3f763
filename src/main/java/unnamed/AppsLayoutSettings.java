/*
 * Fills an ItemListBuilder with the settings rows for an apps category's layout. invoke works out
 * which card controls apply from the layout mode and the expanded flag, then adds a cards section
 * and, except in XMB mode, a horizontal-override toggle. One slider for the current mode follows,
 * then title and icon rows, two toggles and an icon-style section. Every row is built from values
 * captured in the constructor plus a change callback; the class keeps no other state and writes
 * nothing back itself.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

/**
 * All fields are final and seed the row providers, so showing changed values takes a new instance
 * built with the new values.
 */
public final class AppsLayoutSettings implements Func1 {
        public final Context context;
        public final boolean showAppCards;
        public final CategoryLayoutMode layoutStyle;
        /**
         * Only its expanded flag is read, to split XMB mode into the two card-section cases.
         */
        public final LauncherDimens dimensSource;
        public final boolean showHeaders;
        public final boolean isHorizontal;
        public final Func0 onTitleClick;
        public final Func1 onIconClick;
        public final IconStyleOption iconStyle;
        /**
         * Handed to the icon-style section at the end of invoke, not to any row slider.
         */
        public final Func1 onRowsChanged;
        public final Func1 onColumnsChanged;
        public final Func1 onCardPaddingChanged;
        /**
         * Used as the change handler of the horizontal-override toggle.
         */
        public final Func1 onCardSizeChanged;
        /**
         * Each count below pairs with the callback after it and seeds one slider's value, label
         * and step handlers.
         */
        public final int gridRowCount;
        public final Func1 onGridRowsChanged;
        public final int gridColumnCount;
        public final Func1 onGridColumnsChanged;
        public final int listRowCount;
        public final Func1 onListRowsChanged;
        public final int xmbIconSize;
        public final Func1 onXmbIconSizeChanged;
        public final boolean showAndroidGames;
        public final Func1 onAndroidGamesChanged;
        public final boolean minimalMode;
        public final Func1 onMinimalModeChanged;

        /**
         * Stores the arguments as given; counts are not range-checked here, and only the sliders
         * declare ranges.
         */
        public AppsLayoutSettings(Context context, boolean showAppCards, CategoryLayoutMode layoutStyle, LauncherDimens dimensSource, boolean showHeaders, boolean isHorizontal, Func0 onTitleClick, Func1 onIconClick, IconStyleOption iconStyle, Func1 onRowsChanged, Func1 onColumnsChanged, Func1 onCardPaddingChanged, Func1 onCardSizeChanged, int gridRowCount, Func1 onGridRowsChanged, int gridColumnCount, Func1 onGridColumnsChanged, int listRowCount, Func1 onListRowsChanged, int xmbIconSize, Func1 onXmbIconSizeChanged, boolean showAndroidGames, Func1 onAndroidGamesChanged, boolean minimalMode, Func1 onMinimalModeChanged) {
            this.context = context;
            this.showAppCards = showAppCards;
            this.layoutStyle = layoutStyle;
            this.dimensSource = dimensSource;
            this.showHeaders = showHeaders;
            this.isHorizontal = isHorizontal;
            this.onTitleClick = onTitleClick;
            this.onIconClick = onIconClick;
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
        }

        /**
         * Takes the builder as its single argument and adds rows in a fixed order. Returns
         * UnitResult.INSTANCE, or null when the layout mode has an unexpected ordinal.
         */
        @Override
        public final Object invoke(Object obj) {
            String gridColumnsTitle;
            int value;
            final ItemListBuilder builder = (ItemListBuilder) obj;
            boolean isExpanded = this.dimensSource.expanded;
            CategoryLayoutMode gridMode = CategoryLayoutMode.Grid;
            var layoutStyle = this.layoutStyle;
            // Example: mode Xmb with expanded false gives showCards false, showGridControls true
            // and showXmbHorizontalNote false; with expanded true the last two swap. In Grid mode
            // both XMB flags are false and showCards is true.
            boolean showCards = layoutStyle == gridMode;
            CategoryLayoutMode xmbMode = CategoryLayoutMode.Xmb;
            boolean showGridControls = layoutStyle == xmbMode && !isExpanded;
            boolean showXmbHorizontalNote = layoutStyle == xmbMode && isExpanded;

            var onColumnsChanged = this.onColumnsChanged;
            // The column callback is shared by the layout action and both card callbacks, and the
            // two card callbacks differ only in their leading selector.
            CardsLayoutAction showCatagoryLayout = new CardsLayoutAction(0, onColumnsChanged);
            var onCardPaddingChanged = this.onCardPaddingChanged;
            CardsLayoutCallback onShowGridStatus = new CardsLayoutCallback(0, onCardPaddingChanged, onColumnsChanged);
            CardsLayoutCallback onStatusHideStatus = new CardsLayoutCallback(1, onCardPaddingChanged, onColumnsChanged);

            Context context = this.context;
            SettingsSections.addCardsSection(builder, context, "apps_layout_cards", this.showAppCards, showCards, showGridControls, showXmbHorizontalNote, this.showHeaders, showCatagoryLayout, onShowGridStatus, onStatusHideStatus);
            boolean isHorizontal = this.isHorizontal;

            // The horizontal override is offered for every mode except XMB, and its state is the
            // same isHorizontal flag that picks the Grid slider below.
            if (layoutStyle != xmbMode) {
                gridColumnsTitle = context.getString(R.string.platform_context_horizontal_mode);

                var valueLabel = OrientationIcons.horizontal();
                var horizontalContentPadding = new ToggleStateProvider(1, isHorizontal);
                var verticalContentPadding = new ToggleChangeHandler(this.onCardSizeChanged, isHorizontal, 2);
                ItemListBuilder horizontalContentFraction = builder;
                horizontalContentFraction.addToggle(horizontalContentFraction, "app_category_horizontal_override", gridColumnsTitle, valueLabel, null, false, horizontalContentPadding, verticalContentPadding, 80);
            }
            // Each valid ordinal adds one slider. In every slider the integer after the range
            // equals max − min − 1: rows 6 − 1 − 1 = 4, columns 8 − 2 − 1 = 5, list rows 4 − 2 − 1
            // = 1, icon size 20 − 1 − 1 = 18.
            switch (layoutStyle.ordinal()) {
                case 0:
                    // Ordinal 0 shows rows when horizontal and columns otherwise; the two
                    // conditions are complementary, so exactly one of these sliders appears.
                    if (isHorizontal) {
                        gridColumnsTitle = context.getString(R.string.common_rows);
                        value = this.gridRowCount;
                        // Rows run from 1 to 6; the value, label, change and both step handlers
                        // all start from the same captured count.
                        ItemListBuilder.addSlider(builder, "app_category_grid_rows", gridColumnsTitle, RowIcons.rows(), new SliderValueProvider(value, 9), new SliderLabelProvider(value, 9), new SliderChangeHandler(value, this.onGridRowsChanged, 3), null, new SliderStepHandler(value, this.onGridRowsChanged, 6), new SliderStepHandler(value, this.onGridRowsChanged, 7), new ValueRange(1.0F, 6.0F), 4, 2112);
                    }
                    if (!isHorizontal) {
                        gridColumnsTitle = context.getString(R.string.common_columns);
                        value = this.gridColumnCount;
                        // Columns run from 2 to 8, with the grid column count and its callback.
                        ItemListBuilder.addSlider(builder, "app_category_grid_columns", gridColumnsTitle, ColumnIcons.columns(), new SliderValueProvider(value, 6), new SliderLabelProvider(value, 6), new SliderChangeHandler(value, this.onGridColumnsChanged, 0), null, new SliderStepHandler(value, this.onGridColumnsChanged, 0), new SliderStepHandler(value, this.onGridColumnsChanged, 1), new ValueRange(2.0F, 8.0F), 5, 2112);
                    }
                    break;
                case 1:
                    gridColumnsTitle = context.getString(R.string.common_visible_rows);
                    value = this.listRowCount;
                    // Ordinal 1 has only a visible-rows slider, ranging from 2 to 4.
                    ItemListBuilder.addSlider(builder, "app_category_list_rows", gridColumnsTitle, RowIcons.rows(), new SliderValueProvider(value, 7), new SliderLabelProvider(value, 7), new SliderChangeHandler(value, this.onListRowsChanged, 1), null, new SliderStepHandler(value, this.onListRowsChanged, 2), new SliderStepHandler(value, this.onListRowsChanged, 3), new ValueRange(2.0F, 4.0F), 1, 2112);
                    break;
                case 2:
                    gridColumnsTitle = context.getString(R.string.common_icon_size);
                    value = this.xmbIconSize;
                    // Ordinal 2 sets the XMB icon size between 1 and 20.
                    ItemListBuilder.addSlider(builder, "app_category_xmb_icon_size", gridColumnsTitle, SizeIcons.iconSize(), new SliderValueProvider(value, 8), new SliderLabelProvider(value, 8), new SliderChangeHandler(value, this.onXmbIconSizeChanged, 2), null, new SliderStepHandler(value, this.onXmbIconSizeChanged, 4), new SliderStepHandler(value, this.onXmbIconSizeChanged, 5), new ValueRange(1.0F, 20.0F), 18, 2112);
                    break;
                default:
                    // An ordinal outside 0–2 is reported, and the method returns null before any
                    // of the common rows below are added.
                    Failures.noBranchMatched();
                    return null;
            }
            // The rows from here on are added for every valid mode, in this order, after the mode
            // slider.
            CommonSettingsRows.addTitleAndIconRows(builder, context, this.onTitleClick, this.onIconClick);
            gridColumnsTitle = context.getString(R.string.app_context_menu_show_android_games_on_consoles_page);
            var userTitle = GameIcons.androidGames();
            // The toggle shows showAndroidGames as its state and reports changes to
            // onAndroidGamesChanged.
            var checkboxContentPadding = new ToggleStateProvider(0, this.showAndroidGames);
            var radioContentPadding = new ToggleChangeHandler(this.onAndroidGamesChanged, this.showAndroidGames, 0);
            ItemListBuilder spinnerContentPadding = builder;
            spinnerContentPadding.addToggle(spinnerContentPadding, "app_category_hide_android_games_on_consoles_page", gridColumnsTitle, userTitle, null, false, checkboxContentPadding, radioContentPadding, 80);

            String gridRowsTitle = context.getString(R.string.settings_appearance_force_old_layout);
            var orientationValueLabel = LayoutIcons.minimalMode();
            var orientationContentPadding = new ToggleStateProvider(1, this.minimalMode);
            // The minimal-mode toggle is titled with the force-old-layout string and is stored
            // under app_category_minimal_mode.
            spinnerContentPadding.addToggle(spinnerContentPadding, "app_category_minimal_mode", gridRowsTitle, orientationValueLabel, null, false, orientationContentPadding, new ToggleChangeHandler(this.onMinimalModeChanged, this.minimalMode, 1), 88);

            // The icon-style rows use the category prefix and report choices through
            // onRowsChanged.
            SettingsSections.addIconStyleSection(spinnerContentPadding, context, "category", (int) R.string.context_menu_category_icon_style, this.iconStyle, this.onRowsChanged);

            return UnitResult.INSTANCE;
        }

    }
