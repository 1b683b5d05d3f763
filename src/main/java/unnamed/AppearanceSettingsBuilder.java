/*
 * Fills a settings section with appearance controls: glass toggles, two lists of two choices each
 * for surface style and transparency, a panel-container switch, two home-mode items, a
 * glass-effect item, and a tint toggle followed by a colour picker. The builder is constructed
 * with a context, a callbacks object, a settings snapshot and three flags, and then populate is
 * called with the section. Each control reads its current value from the snapshot through a reader
 * object and reports changes through the callbacks object. Two vector icons are drawn in code on
 * first use and kept in static fields, so later calls reuse them.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.Objects;

/**
 * All seven fields are final and set only in the constructor, so every flag handed to an entry is
 * the value given when the builder was made, not one re-read when populate runs.
 */
public final class AppearanceSettingsBuilder implements UnitCallback {
    public final Context context;
    public final IisuSettingsCallbacks viewModel;
    /**
     * This flag and minimalModeForced affect only the panel-container item, where they choose its
     * description and are passed into its ShapeSupplier.
     */
    public final boolean wiisuModeForced;
    public final boolean minimalModeForced;
    public final ColorOrDefaultProvider panelListener;
    public final boolean glassEnabled;
    public final IisuSettingsSnapshot actions;

    public AppearanceSettingsBuilder(Context context, IisuSettingsCallbacks viewModel, boolean wiisuModeForced, boolean minimalModeForced, ColorOrDefaultProvider panelListener, boolean glassEnabled, IisuSettingsSnapshot actions) {
        this.context = context;
        this.viewModel = viewModel;
        this.wiisuModeForced = wiisuModeForced;
        this.minimalModeForced = minimalModeForced;
        this.panelListener = panelListener;
        this.glassEnabled = glassEnabled;
        this.actions = actions;
    }

    @Override
    public final Object populate(Object target) {
        // The cast throws ClassCastException if target is not a SectionBuilder. The getClass call
        // right after it throws NullPointerException on a null section before any string is
        // loaded, and each title lookup below is checked for null the same way.
        SectionBuilder section = (SectionBuilder) target;
        section.getClass();
        Context context = this.context;
        String glassTitle = context.getString(R.string.settings_appearance_glass_toggle);
        glassTitle.getClass();
        boolean glassEnabled;
        IisuSettingsSnapshot actions;
        IisuSettingsCallbacks viewModel;
        // The glassEnabled, actions and viewModel locals are assigned inside this call's arguments
        // and read by every later entry. This statement must therefore stay first, or the method
        // would not compile because those locals would be read before they are definitely
        // assigned.
        MediaSizeFormatter.addToggle(section, "glass_enabled", glassTitle, DefaultStateProvider.getDefaultState(), null, new FlagBooleanProvider(1, glassEnabled = this.glassEnabled), new ToggleActionFactory(actions = this.actions, viewModel = this.viewModel, 2),
                null, 200);
        String contextMenuGlassTitle = context.getString(R.string.settings_appearance_context_menu_glass);
        contextMenuGlassTitle.getClass();
        // The icon is built on first use and cached afterwards.
        ConfigSpec2 contextMenuIcon = EmptyList2.contextMenuGlassIcon;
        if (contextMenuIcon == null) {
            ImageVectorBuilder iconBuilder = new ImageVectorBuilder("AutoMirrored.Filled.MenuOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
            int empty = DefaultsHolder.Empty;
            SolidColorBrush brush = new SolidColorBrush(ColorPalette.defaultColor);
            PathBuilder path = new PathBuilder(7);
            // From (3, 18) the path runs 13 units right to x = 16 and 2 units up to y = 16, and
            // then the helper calls add the rest of that part of the outline.
            path.moveTo(3.0F, 18.0F);
            path.horizontalLineToRelative(13.0F);
            path.verticalLineToRelative(-2.0F);
            StringBuilderUtils.addQuarterArc(path, 3.0F, 16.0F, 2.0F);
            HashCombiner.addArc(path, 3.0F, 13.0F, 10.0F, -2.0F);
            StringBuilderUtils.addQuarterArc(path, 3.0F, 11.0F, 2.0F);
            path.moveTo(3.0F, 6.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(13.0F);
            StringUtils.addRoundedRect(path, 16.0F, 6.0F, 3.0F, 6.0F);
            // The arrow runs from (21, 15.59) to (17.42, 12), then to (21, 8.41), then to (19.59,
            // 7). Relative steps of (-5, 5) and (5, 5) then reach (14.59, 12) and (19.59, 17), and
            // the path returns to (21, 15.59) and closes.
            path.moveTo(21.0F, 15.59F);
            path.lineTo(17.42F, 12.0F);
            path.lineTo(21.0F, 8.41F);
            path.lineTo(19.59F, 7.0F);
            path.lineToRelative(-5.0F, 5.0F);
            path.lineToRelative(5.0F, 5.0F);
            path.lineTo(21.0F, 15.59F);
            path.close();
            ImageVectorBuilder.addPath(iconBuilder, path.nodes, 0, brush);
            contextMenuIcon = iconBuilder.build();
            EmptyList2.contextMenuGlassIcon = contextMenuIcon;
        }
        // The context-menu toggle takes its reader from the snapshot, its change handler from a
        // field of the callbacks object, and, as its last provider, a FlagBooleanProvider built on
        // the same glassEnabled value as the first toggle.
        MediaSizeFormatter.addToggle(section, "context_menu_glass_enabled", contextMenuGlassTitle, contextMenuIcon, null, new SettingValueReader(actions, 28), viewModel.contextMenuGlassEnabledChange, new FlagBooleanProvider(1, glassEnabled), 136);
        // Both arrays hold exactly two options. In each ChoiceOption the first argument is a fixed
        // string id, separate from the localised label, and requireNonNull makes a missing label
        // fail here with NullPointerException.
        ChoiceOption[] transparencyOptions = new ChoiceOption[2];
        ChoiceOption[] hudStyleOptions = new ChoiceOption[2];
        String hudStyleTitle = context.getString(R.string.settings_appearance_hud_style);
        hudStyleTitle.getClass();
        ConfigSpec2 hudStyleIcon = EmptyList2.getTintColorProvider();
        hudStyleOptions[0] = new ChoiceOption("ThemeBased",
                Objects.requireNonNull(context.getString(R.string.settings_appearance_surface_style_theme_based_short)), null,
                null, null, null, 60);
        hudStyleOptions[1] = new ChoiceOption("Neutral",
                Objects.requireNonNull(context.getString(R.string.settings_appearance_surface_style_neutral_short)), null,
                null, null, null, 60);
        section.addList("glass_surface_style", hudStyleTitle, hudStyleIcon, ListUtils.toList(hudStyleOptions), new SettingValueReader(actions, 29), new ChoiceSelectionHandler(viewModel, 13), new ChoiceFormatter(23));
        String hudTransparencyTitle = context.getString(R.string.settings_appearance_hud_transparency);
        hudTransparencyTitle.getClass();
        ConfigSpec2 transparencyIcon = DefaultStateProvider.getDefaultState();
        transparencyOptions[0] = new ChoiceOption("Blurred",
                Objects.requireNonNull(context.getString(R.string.settings_appearance_panel_transparency_blurred_short)),
                null, null, null, null, 60);
        transparencyOptions[1] = new ChoiceOption("Transparent",
                Objects.requireNonNull(context.getString(R.string.settings_appearance_panel_transparency_transparent_short)),
                null, null, null, null, 60);
        // Unlike the surface-style list, this list reads its value through an IndexActionFactory
        // and also receives the glassEnabled-based FlagBooleanProvider as its last argument.
        section.addList("single_screen_glass_mode", hudTransparencyTitle, transparencyIcon, ListUtils.toList(transparencyOptions), new IndexActionFactory(actions, 0), new ChoiceSelectionHandler(viewModel, 14), new FlagBooleanProvider(1, glassEnabled));
        String removeLargePanelTitle = context.getString(R.string.settings_appearance_remove_large_panel_containers);
        removeLargePanelTitle.getClass();
        // The icon is built on first use and cached afterwards.
        ConfigSpec2 compactIcon = CompactIconCache.icon;
        if (compactIcon == null) {
            ImageVectorBuilder iconBuilder = new ImageVectorBuilder("Filled.ViewCompact", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int empty = DefaultsHolder.Empty;
            SolidColorBrush brush = new SolidColorBrush(ColorPalette.defaultColor);
            PathBuilder path = new PathBuilder(7);
            // The icon is a 4-by-3 grid of 2.5-unit squares whose left edges sit at x = 4, 8.5, 13
            // and 17.5 and whose bottoms sit at y = 8.5, 13.25 and 18. For example, the first
            // square goes from (4, 18) right to 6.5, up to 15.5, back to x = 4 and down to 18.
            path.moveTo(4.0F, 18.0F);
            path.horizontalLineToRelative(2.5F);
            path.verticalLineToRelative(-2.5F);
            path.horizontalLineTo(4.0F);
            path.verticalLineTo(18.0F);
            path.close();
            path.moveTo(4.0F, 13.25F);
            path.horizontalLineToRelative(2.5F);
            path.verticalLineToRelative(-2.5F);
            path.horizontalLineTo(4.0F);
            path.verticalLineTo(13.25F);
            path.close();
            path.moveTo(4.0F, 8.5F);
            path.horizontalLineToRelative(2.5F);
            path.verticalLineTo(6.0F);
            path.horizontalLineTo(4.0F);
            path.verticalLineTo(8.5F);
            path.close();
            path.moveTo(17.5F, 6.0F);
            path.verticalLineToRelative(2.5F);
            path.horizontalLineTo(20.0F);
            path.verticalLineTo(6.0F);
            path.horizontalLineTo(17.5F);
            path.close();
            path.moveTo(13.0F, 8.5F);
            path.horizontalLineToRelative(2.5F);
            path.verticalLineTo(6.0F);
            path.horizontalLineTo(13.0F);
            path.verticalLineTo(8.5F);
            path.close();
            path.moveTo(17.5F, 18.0F);
            path.horizontalLineTo(20.0F);
            path.verticalLineToRelative(-2.5F);
            path.horizontalLineToRelative(-2.5F);
            path.verticalLineTo(18.0F);
            path.close();
            path.moveTo(17.5F, 13.25F);
            path.horizontalLineTo(20.0F);
            path.verticalLineToRelative(-2.5F);
            path.horizontalLineToRelative(-2.5F);
            path.verticalLineTo(13.25F);
            path.close();
            path.moveTo(8.5F, 18.0F);
            path.horizontalLineTo(11.0F);
            path.verticalLineToRelative(-2.5F);
            path.horizontalLineTo(8.5F);
            path.verticalLineTo(18.0F);
            path.close();
            // The two squares in the x = 13 column, with bottoms at y = 18 and 13.25, are started
            // by HashCombiner.addArc instead of moveTo. The lines that follow finish each one by
            // returning to x = 13 and to its bottom edge before closing.
            HashCombiner.addArc(path, 13.0F, 18.0F, 2.5F, -2.5F);
            path.horizontalLineTo(13.0F);
            path.verticalLineTo(18.0F);
            path.close();
            path.moveTo(8.5F, 8.5F);
            path.horizontalLineTo(11.0F);
            path.verticalLineTo(6.0F);
            path.horizontalLineTo(8.5F);
            path.verticalLineTo(8.5F);
            path.close();
            HashCombiner.addArc(path, 13.0F, 13.25F, 2.5F, -2.5F);
            path.horizontalLineTo(13.0F);
            path.verticalLineTo(13.25F);
            path.close();
            path.moveTo(8.5F, 13.25F);
            path.horizontalLineTo(11.0F);
            path.verticalLineToRelative(-2.5F);
            path.horizontalLineTo(8.5F);
            path.verticalLineTo(13.25F);
            path.close();
            ImageVectorBuilder.addPath(iconBuilder, path.nodes, 0, brush);
            compactIcon = iconBuilder.build();
            CompactIconCache.icon = compactIcon;
        }
        boolean wiisuModeForced = this.wiisuModeForced;
        boolean minimalModeForced = this.minimalModeForced;
        // Wiisu mode is checked first, so when both flags are true the wiisu text is shown. Only
        // when neither flag is set does the item get its normal description; for example, wiisu
        // false and minimal true gives the minimal-mode text.
        String description = wiisuModeForced ? context.getString(R.string.settings_appearance_forced_by_wiisu_mode)
                : minimalModeForced ? context.getString(R.string.settings_appearance_forced_by_minimal_mode)
                : context.getString(R.string.settings_appearance_remove_large_panel_containers_description);
        ToggleStateHolder removeLargePanelState = viewModel.removeLargePanelContainersChange;
        IndexActionFactory removeLargePanelAction = new IndexActionFactory(actions, 1);
        // One ShapeSupplier built from the two forced flags goes both into the SwitchedCallable
        // and directly into addItem, so both receive the same instance. The IndexActionFactory is
        // likewise shared between addItem and the SwitchedCallable.
        ShapeSupplier shapeSupplier = new ShapeSupplier(0, wiisuModeForced, minimalModeForced);
        section.addItem("remove_large_panel_containers", removeLargePanelTitle, description, compactIcon, removeLargePanelAction, new SwitchedCallable(shapeSupplier, removeLargePanelState, removeLargePanelAction, 28), shapeSupplier, this.panelListener);
        // This header comes before the two home-mode items, and glass_tint_separator further down
        // comes before the tint controls.
        section.addHeader("single_screen_dashboard_mode_separator");
        String standardModeTitle = context.getString(R.string.settings_appearance_home_mode_standard);
        standardModeTitle.getClass();
        // The standard and wiisu mode items differ only in their strings and icon, the integer
        // given to SettingValueReader (20 and 21), and the integer given to ModeSelectionFactory
        // (0 and 1).
        SectionBuilder.addModeItem(section, "single_screen_dashboard_mode_standard", standardModeTitle,
                context.getString(R.string.settings_appearance_home_mode_standard_description), HashFileReader.getDashboardIcon(), new SettingValueReader(actions, 20),
                new ModeSelectionFactory(viewModel, 0));
        String wiisuModeTitle = context.getString(R.string.settings_appearance_home_mode_wiisu);
        wiisuModeTitle.getClass();
        SectionBuilder.addModeItem(section, "single_screen_dashboard_mode_wiisu", wiisuModeTitle,
                context.getString(R.string.settings_appearance_home_mode_wiisu_description), WiisuModeProvider.getWiisuIcon(), new SettingValueReader(actions, 21),
                new ModeSelectionFactory(viewModel, 1));
        String glassEffectTitle = context.getString(R.string.settings_appearance_glass_effect);
        glassEffectTitle.getClass();
        // The glass-effect item takes one reader, two NoOpCallback instances, one
        // ChoiceSelectionHandler, and two SettingsActions built on the same snapshot and callbacks
        // object but with different integers.
        SectionBuilder.addGlassItem(section, "glass_effect", glassEffectTitle, context.getString(R.string.settings_appearance_glass_effect_description), DefaultStateProvider.getDefaultState(),
                new SettingValueReader(actions, 22), new NoOpCallback(12), new NoOpCallback(9), new ChoiceSelectionHandler(viewModel, 12), new SettingsActions(actions, viewModel, 19), new SettingsActions(actions, viewModel, 20));
        section.addHeader("glass_tint_separator");
        String glassTintTitle = context.getString(R.string.settings_appearance_glass_tint_toggle);
        glassTintTitle.getClass();
        String glassTintDescription = context.getString(R.string.settings_appearance_glass_tint_toggle_description);
        MediaSizeFormatter.addToggle(section, "glass_tint_enabled", glassTintTitle, EmptyList2.getTintColorProvider(), glassTintDescription, new SettingValueReader(actions, 23), new ToggleActionFactory(actions, viewModel, 3), null, 192);
        // The colour picker reads three snapshot values through separate readers. Its
        // ColorSelectionListener pairs one of those readers with the opacity change handler, while
        // the tint colour handler is passed to the picker directly.
        ColorPickerPreference tintPicker = new ColorPickerPreference("glass_tint_picker",
                Objects.requireNonNull(context.getString(R.string.settings_appearance_glass_tint_picker)), EmptyList2.getTintColorProvider(),
                new SettingValueReader(actions, 24), viewModel.homeGlassTintColorArgbChange, null, null, new ColorSelectionListener(new SettingValueReader(actions, 25), viewModel.homeGlassOpacityChange), new SettingValueReader(actions, 26), 608);
        // The picker skips the section helpers and is appended straight to section.entries as the
        // last entry this method adds.
        section.entries.add(tintPicker);
        // Unit.INSTANCE satisfies the UnitCallback return type; the only effect of populate is
        // what it added to the section.
        return Unit.INSTANCE;
    }
}
