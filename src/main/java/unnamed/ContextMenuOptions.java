/*
 * Fills an ItemListBuilder with the platform category's context menu when b is called. The layout
 * cards come first, then size controls chosen by the layout mode's ordinal. Toggles for the
 * navigation bar, empty consoles and minimal mode follow, then a square-or-custom ROM icon size
 * choice, and finally, in Grid mode, a category icon style picker. Each control is wired to
 * menuCallbacks or to one of the four n06 states through small callback objects whose int argument
 * selects their behaviour. The selected state of the icon size choice comes from per-platform
 * overrides in browserState.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

/**
 * All inputs are captured at construction, and b only reads them, so one instance can rebuild the
 * same menu on each call.
 */
public final class ContextMenuOptions implements wr2 {
    public final Context context;
    public final boolean showTitles;
    public final CategoryLayoutMode layoutMode;
    public final LauncherSettingsSnapshot settings;
    public final boolean isXmb;
    public final boolean showAppsOnly;
    public final LauncherSettingsCallbacks callbacks;
    public final BrowserState browserState;
    public final PlatformContextMenuCallbacks menuCallbacks;
    public final ColorScheme2 colorScheme;
    public final wr2 onSelect;
    public final n06 gridRowsState;
    public final n06 gridColumnsState;
    public final n06 listRowsState;
    public final n06 iconSizeState;

    public ContextMenuOptions(Context context, boolean showTitles, CategoryLayoutMode layoutMode, LauncherSettingsSnapshot settings, boolean isXmb, boolean showAppsOnly, LauncherSettingsCallbacks callbacks, BrowserState browserState, PlatformContextMenuCallbacks menuCallbacks, ColorScheme2 colorScheme, wr2 onSelect, n06 gridRowsState, n06 gridColumnsState, n06 listRowsState, n06 iconSizeState) {
        this.context = context;
        this.showTitles = showTitles;
        this.layoutMode = layoutMode;
        this.settings = settings;
        this.isXmb = isXmb;
        this.showAppsOnly = showAppsOnly;
        this.callbacks = callbacks;
        this.browserState = browserState;
        this.menuCallbacks = menuCallbacks;
        this.colorScheme = colorScheme;
        this.onSelect = onSelect;
        this.gridRowsState = gridRowsState;
        this.gridColumnsState = gridColumnsState;
        this.listRowsState = listRowsState;
        this.iconSizeState = iconSizeState;
    }

    @Override
    public final Object b(Object obj) {
        ItemListBuilder builder = (ItemListBuilder) obj;
        builder.getClass();
        CategoryLayoutMode categoryLayoutMode = this.layoutMode;
        boolean isGrid = categoryLayoutMode == CategoryLayoutMode.Grid;
        LauncherSettingsSnapshot settings = this.settings;
        // With Xmb mode and null settings, the mode counts as separate. The merged flag needs
        // non-null settings with rommMergeConsolesWithLocal set, so the two flags are never both
        // true.
        boolean isXmbSeparate = categoryLayoutMode == CategoryLayoutMode.Xmb && (settings == null || !settings.rommMergeConsolesWithLocal);
        boolean isXmbMerged = categoryLayoutMode == CategoryLayoutMode.Xmb && settings != null && settings.rommMergeConsolesWithLocal;

        PlatformContextMenuCallbacks menuCallbacks = this.menuCallbacks;

        // These three callbacks are created once and shared by the layout cards. Their int
        // argument picks the behaviour inside each callback class.
        SettingCallback resetCallback = new SettingCallback(menuCallbacks, 2);

        LauncherSettingsCallbacks callbacks = this.callbacks;

        ValueCallback toggleCallback = new ValueCallback(callbacks, menuCallbacks, 0);
        ValueCallback expandCallback = new ValueCallback(callbacks, menuCallbacks, 1);

        Context context = this.context;

        DispatcherHelper.addLayoutCards(builder, context,
                "platforms_layout_cards", this.showTitles, isGrid, isXmbSeparate, isXmbMerged,
                this.isXmb, resetCallback, toggleCallback, expandCallback);

        // Ordinal 0 gets an orientation toggle plus either a rows or a columns slider, ordinal 1 a
        // visible-rows slider, and ordinal 2 an icon size slider plus extra items. Any other
        // ordinal calls CoroutineErrors.m() and returns null before the shared toggles below are
        // added.
        int ordinal = categoryLayoutMode.ordinal();

        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    CoroutineErrors.m();
                    return null;
                }

                String iconSizeAccessibility = context.getString(R.string.common_icon_size);
                iconSizeAccessibility.getClass();

                // The slider spans 1 to 20 and reads and writes iconSizeState through the
                // supplier, sink and range/float callbacks, each with its own id.
                RangeSpec iconSizeRange = new RangeSpec(1.0f, 20.0f);
                n06 iconSizeState = this.iconSizeState;
                ItemListBuilder.m(
                        builder,
                        "console_xmb_icon_size",
                        iconSizeAccessibility,
                        null,
                        new ResultSupplier(iconSizeState, 6),
                        new IntSink(iconSizeState, 29),
                        new RangeCallback(menuCallbacks, iconSizeState, 2),
                        new RangeCallback(menuCallbacks, iconSizeState, 3),
                        new FloatCallback(menuCallbacks, iconSizeState, 4),
                        new FloatCallback(menuCallbacks, iconSizeState, 5),
                        iconSizeRange,
                        18,
                        2052
                );

                // The extra items are added only when both settings and callbacks exist.
                // builder.f() is called once, after all of them.
                if (settings != null && callbacks != null) {
                    ListIterator iterator = ListUtils.e(context, settings, callbacks).listIterator(0);

                    while (true) {
                        m13 cursor = (m13) iterator;
                        if (!cursor.hasNext()) break;
                        KeyedItem item = (KeyedItem) cursor.next();
                        builder.d(item);
                    }

                    builder.f();
                }
            } else {
                String iconSizeAccessibility = context.getString(R.string.common_visible_rows);
                iconSizeAccessibility.getClass();

                // The range is 2 to 4 visible rows. Unlike the icon size slider, the second range
                // callback slot is null.
                RangeSpec iconSizeRange = new RangeSpec(2.0f, 4.0f);
                n06 iconSizeState = this.listRowsState;
                ItemListBuilder.m(
                        builder,
                        "console_list_rows",
                        iconSizeAccessibility,
                        null,
                        new ResultSupplier(iconSizeState, 5),
                        new IntSink(iconSizeState, 28),
                        new RangeCallback(menuCallbacks, iconSizeState, 1),
                        null,
                        new FloatCallback(menuCallbacks, iconSizeState, 2),
                        new FloatCallback(menuCallbacks, iconSizeState, 3),
                        iconSizeRange,
                        1,
                        2116
                );
            }
        } else {
            String iconSizeAccessibility = context.getString(R.string.platform_context_horizontal_mode);
            iconSizeAccessibility.getClass();

            // showAppsOnly feeds both the toggle's current value and the slider choice below. When
            // it is true a rows slider from 1 to 6 is added, otherwise a columns slider from 2 to
            // 8, so exactly one of the two appears.
            boolean isEmpty = this.showAppsOnly;

            ItemListBuilder.q(
                    builder,
                    "console_category_horizontal_override",
                    iconSizeAccessibility,
                    SettingsIcons.D(),
                    null,
                    false,
                    new FlagBooleanProvider(1, isEmpty),
                    new BoolCallback(menuCallbacks, isEmpty, 0),
                    80
            );

            String iconValueString;

            if (isEmpty) {
                iconValueString = context.getString(R.string.common_rows);
                iconValueString.getClass();

                RangeSpec iconSizeRange = new RangeSpec(1.0f, 6.0f);
                n06 iconSizeState = this.gridRowsState;
                ItemListBuilder.m(
                        builder,
                        "console_grid_rows",
                        iconValueString,
                        null,
                        new ResultSupplier(iconSizeState, 7),
                        new StringCallback(iconSizeState, 0),
                        new RangeCallback(menuCallbacks, iconSizeState, 4),
                        null,
                        new FloatCallback(menuCallbacks, iconSizeState, 6),
                        new FloatCallback(menuCallbacks, iconSizeState, 7),
                        iconSizeRange,
                        4,
                        2116
                );
            }

            if (!isEmpty) {
                iconValueString = context.getString(R.string.common_columns);
                iconValueString.getClass();

                RangeSpec iconSizeRange = new RangeSpec(2.0f, 8.0f);
                n06 iconSizeState = this.gridColumnsState;
                ItemListBuilder.m(
                        builder,
                        "console_grid_columns",
                        iconValueString,
                        null,
                        new ResultSupplier(iconSizeState, 4),
                        new IntSink(iconSizeState, 27),
                        new RangeCallback(menuCallbacks, iconSizeState, 0),
                        null,
                        new FloatCallback(menuCallbacks, iconSizeState, 0),
                        new FloatCallback(menuCallbacks, iconSizeState, 1),
                        iconSizeRange,
                        5,
                        2116
                );
            }
        }

        BrowserState browserState = this.browserState;
        Iterable allItems = browserState.j;
        Map platformOverrides = browserState.d1;

        boolean allHidden;
        boolean allVisible;

        // Only entries whose e field is a Platform2 take part in the icon size state and action.
        List platformItems = new ArrayList();
        for (Object obj2 : allItems) {
            HashableEntry entry = (HashableEntry) obj2;
            if (entry.e instanceof Platform2) {
                platformItems.add(obj2);
            }
        }

        // true when no platform has its override set
        if (!platformItems.isEmpty()) {
            // A missing key in platformOverrides counts as not set, the same as false.
            allHidden = true;
            Iterator iterator = platformItems.iterator();
            while (iterator.hasNext()) {
                HashableEntry entry = (HashableEntry) iterator.next();

                Boolean isOverridden = (Boolean) platformOverrides.get(entry.a);

                if (isOverridden != null ? isOverridden : false) {
                    allHidden = false;
                    break;
                }
            }
        } else {
            // An empty platform list makes both flags false, not vacuously true.
            allHidden = false;
        }

        // true when every platform has its override set
        if (!platformItems.isEmpty()) {
            allVisible = true;
            Iterator iterator = platformItems.iterator();
            while (iterator.hasNext()) {
                HashableEntry entry = (HashableEntry) iterator.next();

                Boolean isOverridden = (Boolean) platformOverrides.get(entry.a);

                // Missing or false entries clear the flag. For example, overrides A=true and
                // B=false make allVisible false, and allHidden false as well, since A is set.
                if (isOverridden != null ? !isOverridden : true) {
                    allVisible = false;
                    break;
                }
            }
        } else {
            allVisible = false;
        }

        String iconSizeAccessibility = context.getString(R.string.context_menu_pin_navigation_bar_on_platforms);
        iconSizeAccessibility.getClass();

        // Each of the three toggles reads its state from a field of menuCallbacks and writes
        // through a SettingCallback whose id (3, 4 or 5) selects which setting it changes.
        ItemListBuilder.q(
                builder,
                "persistent_nav_bar_on_platforms",
                iconSizeAccessibility,
                null,
                null,
                false,
                menuCallbacks.K,
                new SettingCallback(menuCallbacks, 3),
                92
        );

        iconSizeAccessibility = context.getString(R.string.platform_context_hide_empty_consoles);
        iconSizeAccessibility.getClass();

        ItemListBuilder.q(
                builder,
                "hide_empty_consoles",
                iconSizeAccessibility,
                TooltipIcons.d(),
                null,
                false,
                menuCallbacks.I,
                new SettingCallback(menuCallbacks, 4),
                88
        );

        iconSizeAccessibility = context.getString(R.string.settings_appearance_force_old_layout);
        iconSizeAccessibility.getClass();

        ItemListBuilder.q(
                builder,
                "platform_category_minimal_mode",
                iconSizeAccessibility,
                q28.j(),
                null,
                false,
                menuCallbacks.G,
                new SettingCallback(menuCallbacks, 5),
                88
        );

        iconSizeAccessibility = context.getString(R.string.platform_context_consoles_rom_icon_size);
        iconSizeAccessibility.getClass();

        // The keys "square" and "custom" identify the two options. requireNonNull fails fast if a
        // label string is missing.
        ChoiceOption[] iconSizeOptions = new ChoiceOption[]{
                new ChoiceOption("square", Objects.requireNonNull(context.getString(R.string.platform_context_use_square_icons)), null, null, null, wa5.B(), 28),
                new ChoiceOption("custom", Objects.requireNonNull(context.getString(R.string.platform_context_use_cover_console_size_icons)), null, null, null, BatteryFullIconHolder.D(), 28)
        };

        List iconSizeChoices = u39.Q(iconSizeOptions);

        // "square" corresponds to every platform being overridden, and "custom" to none being
        // overridden. For example, three platforms all set give square true and custom false. A
        // mixed set gives false for both.
        boolean usesSquare = allVisible;
        boolean usesCover = allHidden;
        ItemListBuilder.g(
                builder,
                "console_rom_icon_size",
                iconSizeAccessibility,
                BatteryFullIconHolder.D(),
                iconSizeChoices,
                new ShapeSupplier(1, usesSquare, usesCover),
                new MultiCaseAction(6, menuCallbacks, platformItems),
                8
        );

        // Only Grid mode offers the category icon style picker, using the captured colorScheme and
        // onSelect.
        if (isGrid) {
            DispatcherHelper.addCategoryIconStyle(builder, context, "category",
                    R.string.context_menu_category_icon_style, this.colorScheme, this.onSelect);
        }

        return gq8.a;
    }
}
