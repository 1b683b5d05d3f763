/*
 * Adds the home-screen quick settings to an ItemListBuilder: a layouts picker, a dashboard mode
 * choice, a horizontal override toggle, sliders for rows, column reduction or columns, and toggles
 * for minimal layout, navigation bar and borders. The constructor only stores the many state
 * values and callbacks, and b does all the work once it is handed the list builder. Which sliders
 * appear depends on isColumnMode and isWiisuMode. The layout-related arguments pass through
 * unchanged to a HomeLayoutBuilder, and b returns gq8.a after adding every item.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.List;

public final class HomeScreenSettingsBuilder implements wr2 {

    /**
     * Used for every title and subtitle lookup in b, so it must be able to resolve the app's
     * string resources.
     */
    public final Context context;
    /**
     * Passed to DispatcherHelper.modeLabel for both dashboard options; it does not decide which
     * option is checked.
     */
    public final boolean isStandardMode;
    /**
     * Drives several items at once: which dashboard option is checked, the horizontal toggle's
     * subtitle and the boolean passed after it, and whether the column reduction slider is added.
     */
    public final boolean isWiisuMode;
    /**
     * Chooses between the rows slider (false) and the columns slider (true), so exactly one of the
     * two is added; it is also the value shown by the horizontal override toggle.
     */
    public final boolean isColumnMode;
    /**
     * Title of the columns slider, used as given rather than looked up from resources like the
     * other titles.
     */
    public final String columnsTitle;
    public final ColorScheme2 homeIconStyle;
    public final wr2 homeIconStyleCallback;
    /**
     * From layoutState through reductionCallback, fields are only forwarded to HomeLayoutBuilder,
     * except layoutSource, which DashboardModeHandler also receives.
     */
    public final lh5 layoutState;
    public final BrowserUiState layoutSource;
    public final List layoutItems;
    public final List layoutOptions;
    public final boolean showPreviews;
    public final boolean showDescriptions;
    public final Action layoutCallback;
    public final wr2 horizontalModeCallback;
    public final wr2 verticalModeCallback;
    public final wr2 columnsCallback;
    public final wr2 rowsCallback;
    public final wr2 rowLabelProvider;
    public final wr2 rowSubtitleProvider;
    public final Invokable rowsPicker;
    public final wr2 rowIconProvider;
    public final wr2 rowEnabledProvider;
    public final Invokable columnPicker;
    public final LayoutFormatFunction layoutFormat;
    public final LayoutModeFunction layoutMode;
    public final ComposableFunction3 layoutHelper;
    public final Invokable columnsPicker;
    public final wr2 columnsEnabledProvider;
    public final Invokable reductionPicker;
    public final NineArgFunction reductionMode;
    public final ReductionOptionsFunction reductionOptions;
    public final Invokable reductionAction;
    public final lh5 reductionState;
    public final Action reductionCallback;
    /**
     * Shared by both dashboard options, so one callback serves either choice; the standard option
     * pairs it with the current isWiisuMode value.
     */
    public final wr2 dashboardCallback;
    public final wr2 horizontalOverrideProvider;
    /**
     * rowCount feeds all five row-slider helpers, rowsCallbackProvider and columnsSetter the three
     * action helpers; columnsSetter is also passed to every action of the reduction and columns
     * sliders.
     */
    public final int rowCount;
    public final wr2 rowsCallbackProvider;
    public final Action columnsSetter;
    /**
     * Current column reduction value; it reaches only the reduction slider, which b adds only when
     * isWiisuMode is true.
     */
    public final int columnReduction;
    public final Invokable columnReductionPicker;
    public final boolean reductionEnabled;
    public final int columnCount;
    public final wr2 columnsProvider;
    /**
     * Each boolean below pairs with the provider after it: the boolean sets the toggle's value
     * through FlagBooleanProvider and is also given, with the provider, to the toggle's
     * BooleanDispatchAction.
     */
    public final boolean minimalMode;
    public final wr2 minimalModeProvider;
    public final boolean navBarOnHome;
    public final wr2 navBarProvider;
    public final boolean disableHomeBorder;
    public final wr2 disableHomeBorderProvider;
    public final boolean disableDynamicBorder;
    public final wr2 disableDynamicBorderProvider;

    /**
     * Stores every argument unchanged in the field of the same name; no value is checked or
     * computed until b runs.
     */
    public HomeScreenSettingsBuilder(Context context, boolean isStandardMode, boolean isWiisuMode,
                                     boolean isColumnMode, String columnsTitle, ColorScheme2 homeIconStyle,
                                     wr2 homeIconStyleCallback, lh5 layoutState,
                                     BrowserUiState layoutSource, List layoutItems, List layoutOptions,
                                     boolean showPreviews, boolean showDescriptions, Action layoutCallback,
                                     wr2 horizontalModeCallback, wr2 verticalModeCallback,
                                     wr2 columnsCallback, wr2 rowsCallback,
                                     wr2 rowLabelProvider, wr2 rowSubtitleProvider,
                                     Invokable rowsPicker, wr2 rowIconProvider,
                                     wr2 rowEnabledProvider, Invokable columnPicker,
                                     LayoutFormatFunction layoutFormat, LayoutModeFunction layoutMode,
                                     ComposableFunction3 layoutHelper, Invokable columnsPicker,
                                     wr2 columnsEnabledProvider, Invokable reductionPicker,
                                     NineArgFunction reductionMode, ReductionOptionsFunction reductionOptions,
                                     Invokable reductionAction, lh5 reductionState,
                                     Action reductionCallback, wr2 dashboardCallback,
                                     wr2 horizontalOverrideProvider, int rowCount,
                                     wr2 rowsCallbackProvider, Action columnsSetter,
                                     int columnReduction, Invokable columnReductionPicker,
                                     boolean reductionEnabled, int columnCount,
                                     wr2 columnsProvider, boolean minimalMode,
                                     wr2 minimalModeProvider, boolean navBarOnHome,
                                     wr2 navBarProvider, boolean disableHomeBorder,
                                     wr2 disableHomeBorderProvider, boolean disableDynamicBorder,
                                     wr2 disableDynamicBorderProvider) {
        this.context = context;
        this.isStandardMode = isStandardMode;
        this.isWiisuMode = isWiisuMode;
        this.isColumnMode = isColumnMode;
        this.columnsTitle = columnsTitle;
        this.homeIconStyle = homeIconStyle;
        this.homeIconStyleCallback = homeIconStyleCallback;
        this.layoutState = layoutState;
        this.layoutSource = layoutSource;
        this.layoutItems = layoutItems;
        this.layoutOptions = layoutOptions;
        this.showPreviews = showPreviews;
        this.showDescriptions = showDescriptions;
        this.layoutCallback = layoutCallback;
        this.horizontalModeCallback = horizontalModeCallback;
        this.verticalModeCallback = verticalModeCallback;
        this.columnsCallback = columnsCallback;
        this.rowsCallback = rowsCallback;
        this.rowLabelProvider = rowLabelProvider;
        this.rowSubtitleProvider = rowSubtitleProvider;
        this.rowsPicker = rowsPicker;
        this.rowIconProvider = rowIconProvider;
        this.rowEnabledProvider = rowEnabledProvider;
        this.columnPicker = columnPicker;
        this.layoutFormat = layoutFormat;
        this.layoutMode = layoutMode;
        this.layoutHelper = layoutHelper;
        this.columnsPicker = columnsPicker;
        this.columnsEnabledProvider = columnsEnabledProvider;
        this.reductionPicker = reductionPicker;
        this.reductionMode = reductionMode;
        this.reductionOptions = reductionOptions;
        this.reductionAction = reductionAction;
        this.reductionState = reductionState;
        this.reductionCallback = reductionCallback;
        this.dashboardCallback = dashboardCallback;
        this.horizontalOverrideProvider = horizontalOverrideProvider;
        this.rowCount = rowCount;
        this.rowsCallbackProvider = rowsCallbackProvider;
        this.columnsSetter = columnsSetter;
        this.columnReduction = columnReduction;
        this.columnReductionPicker = columnReductionPicker;
        this.reductionEnabled = reductionEnabled;
        this.columnCount = columnCount;
        this.columnsProvider = columnsProvider;
        this.minimalMode = minimalMode;
        this.minimalModeProvider = minimalModeProvider;
        this.navBarOnHome = navBarOnHome;
        this.navBarProvider = navBarProvider;
        this.disableHomeBorder = disableHomeBorder;
        this.disableHomeBorderProvider = disableHomeBorderProvider;
        this.disableDynamicBorder = disableDynamicBorder;
        this.disableDynamicBorderProvider = disableDynamicBorderProvider;
    }

    @Override
    public final Object b(Object receiver) {
        // The receiver must be an ItemListBuilder, or the cast throws ClassCastException; every
        // later step calls into this same builder, so the items are added in this method's
        // statement order.
        ItemListBuilder listBuilder = (ItemListBuilder) receiver;
        String layoutTitle = this.context.getString(R.string.quick_access_home_layouts);
        // The layouts entry hands all layout-related fields to a new HomeLayoutBuilder in the
        // constructor's own field order, so adding a layout setting means extending both
        // constructors together.
        ItemListBuilder.addIntegerPicker$default(listBuilder, "home_layouts", layoutTitle, null, null,
                ComposerKt2.defaultConfig(), null, 
                new HomeLayoutBuilder(this.context, this.layoutState, this.layoutSource, this.layoutItems,
                        this.layoutOptions, this.showPreviews, this.showDescriptions, this.layoutCallback,
                        this.horizontalModeCallback, this.verticalModeCallback, this.columnsCallback,
                        this.rowsCallback, this.rowLabelProvider, this.rowSubtitleProvider, this.rowsPicker,
                        this.rowIconProvider, this.rowEnabledProvider, this.columnPicker, this.layoutFormat,
                        this.layoutMode, this.layoutHelper, this.columnsPicker, this.columnsEnabledProvider,
                        this.reductionPicker, this.reductionMode, this.reductionOptions, this.reductionAction,
                        this.reductionState, this.reductionCallback), 
                428);

        // Dashboard mode: a choice between the standard and the Wiisu dashboard
        BooleanDispatchAction standardModeAction = new BooleanDispatchAction(this.dashboardCallback, this.isWiisuMode);
        // Unlike the standard option's BooleanDispatchAction, the Wiisu option's
        // DashboardModeHandler also receives layoutSource and context.
        DashboardModeHandler wiisuModeAction = new DashboardModeHandler(this.isWiisuMode, this.layoutSource,
                this.context, this.dashboardCallback, 8);
        // Item ids are the group key plus a suffix, giving home_dashboard_mode_standard and
        // home_dashboard_mode_wiisu. Exactly one of the two is Checked, since both states derive
        // from isWiisuMode, while both modeLabel calls take isStandardMode.
        SettingsListItem standardItem = new SettingsListItem("home_dashboard_mode".concat("_standard"),
                this.context.getString(R.string.onboarding_wiisu_standard_title), StandardModeIcons.icon(), null,
                DispatcherHelper.modeLabel("standard", this.isStandardMode), null,
                this.context.getString(R.string.onboarding_wiisu_standard_subtitle), false, null,
                standardModeAction, null, null, null, null, null, null, null, null, ItemStyle.CompactTwoLine, null,
                !this.isWiisuMode ? SelectionState.Checked : SelectionState.Default, false, 14155176);
        List dashboardItems = ArrayHelper.asList(new SettingsListItem[]{standardItem,
                new SettingsListItem("home_dashboard_mode".concat("_wiisu"),
                        this.context.getString(R.string.onboarding_wiisu_on_title), WiisuModeIcons.icon(), null,
                        DispatcherHelper.modeLabel("wiisu", this.isStandardMode), null,
                        this.context.getString(R.string.onboarding_wiisu_on_subtitle), false, null,
                        wiisuModeAction, null, null, null, null, null, null, null, null, ItemStyle.CompactTwoLine,
                        null, this.isWiisuMode ? SelectionState.Checked : SelectionState.Default, false,
                        14155176)});
        // The group key home_dashboard_mode is also the prefix of both item ids, so renaming it
        // changes those ids as well.
        ItemListBuilder.addChoiceGroup$default(listBuilder, "home_dashboard_mode", null, GroupStyle.CompactGlass,
                dashboardItems, 6);

        String horizontalTitle = this.context.getString(R.string.quick_access_horizontal_mode);
        // When isWiisuMode is true, the subtitle says the setting is forced by Wiisu mode and the
        // boolean argument after it is false; otherwise the subtitle is null and that argument is
        // true.
        String horizontalSubtitle = this.isWiisuMode
                ? this.context.getString(R.string.settings_appearance_forced_by_wiisu_mode)
                : null;
        // The toggle's value comes from FlagBooleanProvider over isColumnMode, so the horizontal
        // override shows column mode's current state, and its action pairs
        // horizontalOverrideProvider with the same flag.
        ItemListBuilder.addLink$default(listBuilder, "quick_access_horizontal_override",
                horizontalTitle, ConnectedFriendsIcons.defaultConfig(), horizontalSubtitle,
                !this.isWiisuMode, new FlagBooleanProvider(4, this.isColumnMode),
                new BooleanDispatchAction(this.horizontalOverrideProvider, this.isColumnMode, 14),
                64);

        // The rows and columns sliders are mutually exclusive through isColumnMode; the rows
        // slider spans 2 to 6.
        if (!this.isColumnMode) {
            String rowsTitle = this.context.getString(R.string.common_rows);
            ItemListBuilder.addRangeSlider$default(listBuilder, "quick_access_rows",
                    rowsTitle, null,
                    new IntRangeProvider(this.rowCount, 20),
                    new IntStepProvider(this.rowCount, 19),
                    new RowsAction(this.rowCount, this.rowsCallbackProvider, this.columnsSetter, 1),
                    null,
                    new CountAction(this.rowCount, this.rowsCallbackProvider, this.columnsSetter, 2),
                    new CountAction(this.rowCount, this.rowsCallbackProvider, this.columnsSetter, 3),
                    new FloatRange(2.0F, 6.0F), 3, 2116);
        }

        // Independent of isColumnMode, so this slider can appear with either of the others, after
        // the rows slider or before the columns slider; its range is 0 to 3 and a VideoPathMapper
        // built from context takes the place of the step provider.
        if (this.isWiisuMode) {
            String reductionTitle = this.context.getString(
                    R.string.settings_appearance_renderer_column_reduction_label);
            ItemListBuilder.addRangeSlider$default(listBuilder, "quick_access_renderer_column_reduction",
                    reductionTitle, null,
                    new IntRangeProvider(this.columnReduction, 18),
                    new VideoPathMapper(this.context, this.columnReduction, 0),
                    new ReductionAction(this.columnReduction, this.columnReductionPicker,
                            this.reductionEnabled, this.columnsSetter),
                    null,
                    new ReductionItemAction(this.columnReduction, this.columnReductionPicker,
                            this.reductionEnabled, this.columnsSetter, 0),
                    new ReductionItemAction(this.columnReduction, this.columnReductionPicker,
                            this.reductionEnabled, this.columnsSetter, 1),
                    new FloatRange(0.0F, 3.0F), 2, 2116);
        }

        // The columns slider spans 2 to 8 and uses columnsProvider where the rows slider uses
        // rowsCallbackProvider.
        if (this.isColumnMode) {
            ItemListBuilder.addRangeSlider$default(listBuilder, "quick_access_columns",
                    this.columnsTitle, null,
                    new IntRangeProvider(this.columnCount, 19),
                    new IntStepProvider(this.columnCount, 18),
                    new RowsAction(this.columnCount, this.columnsProvider, this.columnsSetter, 0),
                    null,
                    new CountAction(this.columnCount, this.columnsProvider, this.columnsSetter, 0),
                    new CountAction(this.columnCount, this.columnsProvider, this.columnsSetter, 1),
                    new FloatRange(2.0F, 8.0F), 5, 2116);
        }

        // The divider separates the mode and size items above from the display toggles below.
        listBuilder.addDivider();

        String minimalTitle = this.context.getString(R.string.settings_appearance_force_old_layout);
        // Minimal mode, navigation bar and both border toggles follow one pattern: a
        // FlagBooleanProvider for the current value and a BooleanDispatchAction given the provider
        // and that same value.
        ItemListBuilder.addLink$default(listBuilder, "quick_access_minimal_mode",
                minimalTitle, ComposerKt2.defaultConfig(), null, false,
                new FlagBooleanProvider(1, this.minimalMode),
                new BooleanDispatchAction(this.minimalModeProvider, this.minimalMode, 10),
                88);

        // Icon style is added through DispatcherHelper with the home key prefix, using the stored
        // style and its callback.
        DispatcherHelper.addIconStyleItem(listBuilder, this.context, "home",
                R.string.context_menu_home_icon_style, this.homeIconStyle,
                this.homeIconStyleCallback);

        String navBarTitle = this.context.getString(R.string.context_menu_pin_navigation_bar_on_home);
        ItemListBuilder.addLink$default(listBuilder, "persistent_nav_bar_on_home",
                navBarTitle, null, null, false,
                new FlagBooleanProvider(1, this.navBarOnHome),
                new BooleanDispatchAction(this.navBarProvider, this.navBarOnHome, 11),
                92);

        listBuilder.addDivider();

        String disableHomeBorderTitle = this.context.getString(
                R.string.quick_access_disable_home_iisu_border);
        ItemListBuilder.addLink$default(listBuilder, "disable_home_iisu_border",
                disableHomeBorderTitle, null, null, false,
                new FlagBooleanProvider(1, this.disableHomeBorder),
                new BooleanDispatchAction(this.disableHomeBorderProvider, this.disableHomeBorder, 12),
                92);

        String disableDynamicBorderTitle = this.context.getString(
                R.string.quick_access_disable_dynamic_border_over_home_icons);
        ItemListBuilder.addLink$default(listBuilder, "disable_dynamic_border_over_home_icons",
                disableDynamicBorderTitle, null, null, false,
                new FlagBooleanProvider(1, this.disableDynamicBorder),
                new BooleanDispatchAction(this.disableDynamicBorderProvider, this.disableDynamicBorder, 13),
                92);

        return gq8.a;
    }
}
