/*
 * Fills a settings section with the items of one appearance group, chosen by the integer given at
 * construction. The caller passes a SectionBuilder to invoke, and the switch on pageId adds
 * switches, toggles, a choice list or range items to it, then returns the shared unit value. Each
 * item gets a title and description from Android string resources, an icon, and handler objects
 * built around the same snapshot and callbacks objects. Several icons are vector paths built on
 * first use and then kept in static fields on other classes, so later calls for any page reuse
 * them. Which scrim items appear also depends on the snapshot's dual display flag.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;

/**
 * Acts as a one-argument callback. The result is always UnitValue.INSTANCE and carries no data, so
 * all of its effect is on the SectionBuilder passed in and on the static icon caches it fills.
 */
public final class AppearanceSettingsPage implements SingleArgFunction {
    /**
     * Selects the branch in invoke. Only 0 to 4 have their own cases. Any other value, including
     * negatives or values above 4, falls to the default scrim group rather than failing.
     */
    public final int pageId;
    /**
     * Used to read string resources. It is also handed to formatTransitionMode and
     * LauncherLabelMapper, which need it to produce labels.
     */
    public final Context context;
    /**
     * Never called directly here. Its change fields are passed to toggles as handlers, and the
     * object itself is wrapped in the action and selection handlers built for each item.
     */
    public final IisuSettingsCallbacks settingsStore;
    /**
     * Passed into every value reader and action built for the items. Its hasDualDisplay flag is
     * read directly in the default branch to decide whether the two dual screen scrim items are
     * added.
     */
    public final IisuSettingsSnapshot dualScreenState;

    /**
     * Takes the callbacks before the snapshot. The other constructor takes them in the opposite
     * order. Because the two types differ, Java picks the overload from the static argument types,
     * and both constructors leave the four fields in the same state.
     */
    public AppearanceSettingsPage(Context context, IisuSettingsCallbacks settingsStore, IisuSettingsSnapshot dualScreenState, int pageId) {
        this.pageId = pageId;
        this.context = context;
        this.settingsStore = settingsStore;
        this.dualScreenState = dualScreenState;
    }

    // Fills the given section with the items of one appearance settings group, chosen by pageId.
    @Override
    public final Object invoke(Object obj) {
        // Copies the final fields into locals; the branches behave the same as if they read the
        // fields.
        int pageId = this.pageId;
        // Every branch returns this one value, so callers cannot tell from the result which group
        // was built or how many items were added.
        UnitValue unit = UnitValue.INSTANCE;
        IisuSettingsCallbacks settingsStore = this.settingsStore;
        IisuSettingsSnapshot dualScreenState = this.dualScreenState;
        Context context = this.context;
        // Each case casts the argument to SectionBuilder as its first step. Any other argument
        // type throws ClassCastException before any item is added or any icon is built.
        switch (pageId) {
            case 0:
                SectionBuilder section = (SectionBuilder) obj;
                String string = context.getString(R.string.settings_appearance_show_system_status);
                String string2 = context.getString(R.string.settings_appearance_show_system_status_description);
                // Icons are built once and cached in a static field.
                ConfigSpec2 configSpec2 = Modifiers.batteryFullIcon;
                // A null field means the icon has not been built yet in this process. After the
                // first build the static field holds it, and later invocations skip the path
                // commands entirely.
                if (configSpec2 == null) {
                    // Gives the icon its name string and four 24.0f sizes. All path coordinates
                    // below lie within a 0 to 24 square. The remaining arguments are passed as
                    // given.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.BatteryFull", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i = DefaultsHolder.Empty;
                    SolidColorBrush solidColorBrush = new SolidColorBrush(ColorPalette.iconTint);
                    VectorPathBuilder path = new VectorPathBuilder(7);
                    // Traces the small top shape: start at (15.67, 4), go left to x 14, up to y 2,
                    // left 4 to x 10, down 2 back to y 4, then left to x 8.33.
                    path.moveTo(15.67f, 4.0f);
                    path.horizontalLineTo(14.0f);
                    path.verticalLineTo(2.0f);
                    path.horizontalLineToRelative(-4.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineTo(8.33f);
                    // Rounds the corner into the left edge at x 7. The edge runs down 15.33 to y
                    // 20.66 and curves into the bottom at y 22.
                    path.curveTo(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f);
                    path.verticalLineToRelative(15.33f);
                    path.curveTo(7.0f, 21.4f, 7.6f, 22.0f, 8.33f, 22.0f);
                    // The bottom edge runs right 7.33 to about x 15.66. The relative curve lifts
                    // to y 20.67 at x 17, the right edge climbs to y 5.33, and the last curve
                    // returns to the starting point (15.67, 4).
                    path.horizontalLineToRelative(7.33f);
                    path.curveToRelative(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f);
                    path.verticalLineTo(5.33f);
                    path.curveTo(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f);
                    path.close();
                    // Attaches the finished node list with its solid tint brush. build then
                    // produces the icon value, which is stored in the cache before being used for
                    // the item.
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, solidColorBrush);
                    ConfigSpec2 build = builder.build();
                    Modifiers.batteryFullIcon = build;
                    configSpec2 = build;
                }
                // The argument order here is key, title, description, icon, value reader, click
                // action. The reader tag 22 and action tag 8 are passed through unchanged, and
                // each switch in this group gets its own pair of tags.
                SectionBuilder.addSwitchItem(section, "dual_detail_system_status", string, string2, configSpec2, new IndexActionFactory(dualScreenState, 22), new PreferenceClickAction(settingsStore, dualScreenState, 8), null, 192);
                String string3 = context.getString(R.string.settings_appearance_show_connected_friends);
                // Icons for the remaining switches come from helper methods on other classes
                // rather than inline builders, so changing them happens in those classes.
                SectionBuilder.addSwitchItem(section, "dual_detail_connected_friends", string3, context.getString(R.string.settings_appearance_show_connected_friends_description), ConnectedFriendsIcons.connectedFriends(), new IndexActionFactory(dualScreenState, 25), new PreferenceClickAction(settingsStore, dualScreenState, 9), null, 192);
                String string4 = context.getString(R.string.settings_appearance_show_achievements_summary);
                SectionBuilder.addSwitchItem(section, "dual_detail_achievements_summary", string4, context.getString(R.string.settings_appearance_show_achievements_summary_description), ComposeHelpersKt.achievements(), new IndexActionFactory(dualScreenState, 26), new PreferenceClickAction(settingsStore, dualScreenState, 10), null, 192);
                String string5 = context.getString(R.string.settings_appearance_show_button_hint);
                SectionBuilder.addSwitchItem(section, "dual_detail_button_hint", string5, context.getString(R.string.settings_appearance_show_button_hint_description), TypefaceCallback.buttonHint(), new IndexActionFactory(dualScreenState, 27), new PreferenceClickAction(settingsStore, dualScreenState, 11), null, 192);
                String string6 = context.getString(R.string.settings_appearance_show_gameplay_slides);
                SectionBuilder.addSwitchItem(section, "dual_detail_gameplay_slides", string6, context.getString(R.string.settings_appearance_show_gameplay_slides_description), GameplaySlidesIcons.gameplaySlides(), new IndexActionFactory(dualScreenState, 28), new PreferenceClickAction(settingsStore, dualScreenState, 12), null, 192);
                // Adds a header, keyed by this string, between the first five switches and the two
                // title-related switches that follow.
                section.addHeader("dual_detail_title_image_separator");
                String string7 = context.getString(R.string.settings_appearance_make_title_bigger);
                // Tags are not in step with position. This switch is added sixth but uses reader
                // tag 23 and action tag 6, lower than those of the five switches above it. When
                // moving or adding items, match tags by value, not by order.
                SectionBuilder.addSwitchItem(section, "dual_detail_make_title_bigger", string7, context.getString(R.string.settings_appearance_make_title_bigger_description), TypefaceCallback.titleBigger(), new IndexActionFactory(dualScreenState, 23), new PreferenceClickAction(settingsStore, dualScreenState, 6), null, 192);
                String string8 = context.getString(R.string.settings_appearance_category_title_wobble);
                // Uses the same animation icon that case 2 gives to its first toggle.
                SectionBuilder.addSwitchItem(section, "category_title_wobble", string8, context.getString(R.string.settings_appearance_category_title_wobble_description), SettingsIcons.animation(), new IndexActionFactory(dualScreenState, 24), new PreferenceClickAction(settingsStore, dualScreenState, 7), null, 192);
                return unit;
            case 1:
                SectionBuilder section2 = (SectionBuilder) obj;
                // Case 1 holds only two switches, and both reuse the achievements icon already
                // used in case 0. They use reader tags 20 and 21 and action tags 4 and 5.
                String string9 = context.getString(R.string.settings_appearance_prefer_retroachievements_icons);
                SectionBuilder.addSwitchItem(section2, "prefer_ra_icons", string9, context.getString(R.string.settings_appearance_prefer_retroachievements_icons_description), ComposeHelpersKt.achievements(), new IndexActionFactory(dualScreenState, 20), new PreferenceClickAction(settingsStore, dualScreenState, 4), null, 192);
                String string10 = context.getString(R.string.settings_appearance_show_softcore_retroachievements);
                SectionBuilder.addSwitchItem(section2, "show_softcore_ra", string10, context.getString(R.string.settings_appearance_show_softcore_retroachievements_description), ComposeHelpersKt.achievements(), new IndexActionFactory(dualScreenState, 21), new PreferenceClickAction(settingsStore, dualScreenState, 5), null, 192);
                return unit;
            case 2:
                SectionBuilder section3 = (SectionBuilder) obj;
                String string11 = context.getString(R.string.settings_appearance_animate_heroes);
                String string12 = context.getString(R.string.settings_appearance_animate_heroes_description);
                // addToggleItem takes the icon before the description, unlike addSwitchItem, which
                // takes the description first. Its change handler is a field read from
                // settingsStore rather than a new action object.
                AppearanceSettings.addToggleItem(section3, "animate_heros", string11, SettingsIcons.animation(), string12, new IndexActionFactory(dualScreenState, 15), settingsStore.animateHeroesChange, null, 192);
                String string13 = context.getString(R.string.settings_appearance_page_transition_mode);
                // Uses the same cache pattern as above. The swipe icon lives in its own static
                // holder and is built once.
                ConfigSpec2 configSpec22 = SwipeIconCache.swipeIcon;
                if (configSpec22 == null) {
                    ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Swipe", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i2 = DefaultsHolder.Empty;
                    long j = ColorPalette.iconTint;
                    SolidColorBrush solidColorBrush2 = new SolidColorBrush(j);
                    // Starts the first subpath through a helper that takes a start point and a
                    // relative offset. The commands that follow trace the outline and end back at
                    // (18.89, 14.75) through the final curve.
                    VectorPathBuilder path2 = StringBuilderUtils.startPathRelative(18.89f, 14.75f, -4.09f, -2.04f);
                    path2.curveToRelative(-0.28f, -0.14f, -0.58f, -0.21f, -0.89f, -0.21f);
                    path2.horizontalLineTo(13.0f);
                    path2.verticalLineToRelative(-6.0f);
                    path2.curveTo(13.0f, 5.67f, 12.33f, 5.0f, 11.5f, 5.0f);
                    path2.quadTo(10.0f, 5.67f, 10.0f, 6.5f);
                    path2.verticalLineToRelative(10.74f);
                    path2.lineTo(6.75f, 16.5f);
                    path2.curveToRelative(-0.33f, -0.07f, -0.68f, 0.03f, -0.92f, 0.28f);
                    path2.lineTo(5.0f, 17.62f);
                    path2.lineToRelative(4.54f, 4.79f);
                    path2.curveTo(9.92f, 22.79f, 10.68f, 23.0f, 11.21f, 23.0f);
                    path2.horizontalLineToRelative(6.16f);
                    path2.curveToRelative(1.0f, 0.0f, 1.84f, -0.73f, 1.98f, -1.72f);
                    path2.lineToRelative(0.63f, -4.46f);
                    path2.curveTo(20.1f, 15.97f, 19.66f, 15.14f, 18.89f, 14.75f);
                    path2.close();
                    // Adds the first subpath with its own brush. A second brush with the same tint
                    // value j is made for the second subpath, so both parts are drawn in one
                    // colour.
                    ImageVectorBuilder.addPath(builder2, path2.nodes, 0, solidColorBrush2);
                    SolidColorBrush solidColorBrush3 = new SolidColorBrush(j);
                    // Begins the second subpath at (20.13, 3.87). Its commands trace down to (2,
                    // 2), through a 5 by 5 corner, along a relative curve and quad, and back to
                    // the same start point before closing.
                    VectorPathBuilder path3 = StringBuilderUtils.startPathAt(20.13f, 3.87f);
                    path3.curveTo(18.69f, 2.17f, 15.6f, 1.0f, 12.0f, 1.0f);
                    path3.quadTo(5.31f, 2.17f, 3.87f, 3.87f);
                    path3.lineTo(2.0f, 2.0f);
                    path3.verticalLineToRelative(5.0f);
                    path3.horizontalLineToRelative(5.0f);
                    path3.lineTo(4.93f, 4.93f);
                    path3.curveToRelative(1.0f, -1.29f, 3.7f, -2.43f, 7.07f, -2.43f);
                    path3.quadToRelative(6.07f, 1.14f, 7.07f, 2.43f);
                    path3.lineTo(17.0f, 7.0f);
                    path3.horizontalLineToRelative(5.0f);
                    path3.verticalLineTo(2.0f);
                    path3.lineTo(20.13f, 3.87f);
                    path3.close();
                    ImageVectorBuilder.addPath(builder2, path3.nodes, 0, solidColorBrush3);
                    configSpec22 = builder2.build();
                    SwipeIconCache.swipeIcon = configSpec22;
                }
                // Builds the options from the enum's entries in their iteration order, so the
                // order of the constants decides the order of the choices.
                EntryList enumEntries = BrowserPageTransitionMode.entries;
                // Presizes the list with the entries' size, or 10 if the helper cannot read a
                // size. This only affects capacity; the loop still adds one option per entry.
                ArrayList arrayList = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(enumEntries, 10));
                for (BrowserPageTransitionMode browserPageTransitionMode : (Iterable<BrowserPageTransitionMode>) enumEntries) {
                    // Each option's first value is the constant's name(), so renaming a constant
                    // changes that string. The label comes from formatTransitionMode with the
                    // context. The trailing 60 and the nulls are passed as given.
                    arrayList.add(new ChoiceOption(browserPageTransitionMode.name(), AppearanceSettings.formatTransitionMode(context, browserPageTransitionMode), null, null, null, null, 60));
                }
                // Adds a choice list rather than a switch. It takes key, title, icon and the
                // option list, then reader tag 16, a ChoiceSelectionHandler with tag 21 around
                // settingsStore, and a DefaultFormatter with tag 23.
                section3.addList("browser_page_transition_mode", string13, configSpec22, arrayList, new IndexActionFactory(dualScreenState, 16), new ChoiceSelectionHandler(settingsStore, 21), new DefaultFormatter(23));
                String string14 = context.getString(R.string.settings_appearance_focus_ring_animations);
                String string15 = context.getString(R.string.settings_appearance_focus_ring_animations_description);
                // Three of the items in this group are toggles wired to their own change fields on
                // settingsStore. Only the transition mode list and the settle delay range use
                // other builders.
                AppearanceSettings.addToggleItem(section3, "focus_ring_animations", string14, FocusRingIcons.focusRing(), string15, new IndexActionFactory(dualScreenState, 17), settingsStore.focusRingAnimationsEnabledChange, null, 192);
                String string16 = context.getString(R.string.settings_appearance_grid_domino_animations);
                String string17 = context.getString(R.string.settings_appearance_grid_domino_animations_description);
                AppearanceSettings.addToggleItem(section3, "grid_domino_animations", string16, ListUtils2.gridDomino(), string17, new IndexActionFactory(dualScreenState, 18), settingsStore.gridDominoAnimationsEnabledChange, null, 192);
                String string18 = context.getString(R.string.settings_appearance_asset_settle_delay);
                String string19 = context.getString(R.string.settings_appearance_asset_settle_delay_description);
                // Caches the timer icon in the same way as the other icons, on its own holder
                // class.
                ConfigSpec2 configSpec23 = TimerIconCache.timerIcon;
                if (configSpec23 == null) {
                    ImageVectorBuilder builder3 = new ImageVectorBuilder("Filled.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i3 = DefaultsHolder.Empty;
                    long j2 = ColorPalette.iconTint;
                    SolidColorBrush solidColorBrush4 = new SolidColorBrush(j2);
                    // The first subpath is built from explicit node objects in a list sized for 32
                    // entries, instead of through VectorPathBuilder. The list is handed to addPath
                    // directly.
                    ArrayList arrayList2 = new ArrayList<>(32);
                    arrayList2.add(new MoveToPoint(9.0f, 1.0f));
                    arrayList2.add(new HorizontalLineTo(6.0f));
                    arrayList2.add(new VerticalLineTo(2.0f));
                    arrayList2.add(new HorizontalLineTo(-6.0f));
                    arrayList2.add(ClosePathNode.instance);
                    ImageVectorBuilder.addPath(builder3, arrayList2, 0, solidColorBrush4);
                    SolidColorBrush solidColorBrush5 = new SolidColorBrush(j2);
                    // The second subpath starts through the relative-start helper and outlines the
                    // round body with curves, closing at (19.03, 7.39).
                    VectorPathBuilder path4 = StringBuilderUtils.startPathRelative(19.03f, 7.39f, 1.42f, -1.42f);
                    path4.curveToRelative(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f);
                    path4.lineToRelative(-1.42f, 1.42f);
                    path4.curveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f);
                    path4.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                    path4.curveToRelative(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f);
                    path4.quadToRelative(9.0f, -4.03f, 9.0f, -9.0f);
                    path4.curveTo(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f);
                    path4.close();
                    // Adds a narrow bar: from (13, 14) go left 2 to x 11, up to y 8, right 2 to x
                    // 13, then down to y 14. This gives a 2 wide by 6 tall rectangle.
                    path4.moveTo(13.0f, 14.0f);
                    path4.horizontalLineToRelative(-2.0f);
                    path4.verticalLineTo(8.0f);
                    path4.horizontalLineToRelative(2.0f);
                    path4.verticalLineTo(14.0f);
                    path4.close();
                    ImageVectorBuilder.addPath(builder3, path4.nodes, 0, solidColorBrush5);
                    configSpec23 = builder3.build();
                    TimerIconCache.timerIcon = configSpec23;
                }
                // A range item takes eleven arguments: key, title, description, icon, reader tag
                // 19, a LauncherLabelMapper with the context, then a NoOpCallback, a
                // ChoiceSelectionHandler and two PreferenceClickActions. Here the action tags run
                // 3 then 2.
                SectionBuilder.addRangeItem(section3, "asset_settle_delay", string18, string19, configSpec23, new IndexActionFactory(dualScreenState, 19), new LauncherLabelMapper(context, 5), new NoOpCallback(9), new ChoiceSelectionHandler(settingsStore, 22), new PreferenceClickAction(settingsStore, dualScreenState, 3), new PreferenceClickAction(settingsStore, dualScreenState, 2));
                return unit;
            case 3:
                SectionBuilder section4 = (SectionBuilder) obj;
                String string20 = context.getString(R.string.settings_appearance_tooltip_use_title_image);
                String string21 = context.getString(R.string.settings_appearance_tooltip_use_title_image_description);
                // Case 3 is a tooltip group of four toggles. Each has its own change field on
                // settingsStore and reader tags 8 to 11 in order.
                AppearanceSettings.addToggleItem(section4, "tooltip_use_title_image", string20, DispatcherHelper.tooltip(), string21, new IndexActionFactory(dualScreenState, 8), settingsStore.tooltipUseTitleImageChange, null, 192);
                String string22 = context.getString(R.string.settings_appearance_tooltip_use_for_grids);
                String string23 = context.getString(R.string.settings_appearance_tooltip_use_for_grids_description);
                // Caches the grid icon on GridIconCache, which is checked and filled in the same
                // way as the other caches.
                ConfigSpec2 configSpec27 = GridIconCache.gridIcon;
                if (configSpec27 == null) {
                    ImageVectorBuilder builder7 = new ImageVectorBuilder("Filled.GridOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i7 = DefaultsHolder.Empty;
                    SolidColorBrush solidColorBrush9 = new SolidColorBrush(ColorPalette.iconTint);
                    // Starts the outer rounded square through a helper. The relative curves and
                    // 16-unit edges trace a square from about (2, 2) to (22, 22) with corners of
                    // radius 2.
                    VectorPathBuilder path8 = StringBuilderUtils.startPathSpanning(20.0f, 2.0f, 4.0f, 2.0f);
                    path8.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path8.verticalLineToRelative(16.0f);
                    path8.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path8.horizontalLineToRelative(16.0f);
                    path8.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path8.lineTo(22.0f, 4.0f);
                    path8.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    StringBuilderUtils.addDiagonalLine(path8, 8.0f, 20.0f, 4.0f, 20.0f);
                    path8.verticalLineToRelative(-4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    // Each following block closes one cell. For example, from (8, 14) go left to x
                    // 4, up 4 to y 10, right 4 to x 8, then down 4 to y 14. This gives a 4 by 4
                    // square.
                    path8.moveTo(8.0f, 14.0f);
                    path8.lineTo(4.0f, 14.0f);
                    path8.verticalLineToRelative(-4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    path8.moveTo(8.0f, 8.0f);
                    path8.lineTo(4.0f, 8.0f);
                    StringBuilderUtils.addRoundRect(path8, 4.0f, 4.0f, 4.0f, 4.0f);
                    // Helpers add some cell corners in place of explicit moveTo and line pairs.
                    // The explicit commands that follow close each of those cells.
                    HashCombiner.addCorner(path8, 14.0f, 20.0f, -4.0f, -4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    path8.moveTo(14.0f, 14.0f);
                    path8.horizontalLineToRelative(-4.0f);
                    path8.verticalLineToRelative(-4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    path8.moveTo(14.0f, 8.0f);
                    path8.horizontalLineToRelative(-4.0f);
                    path8.lineTo(10.0f, 4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    path8.moveTo(20.0f, 20.0f);
                    path8.horizontalLineToRelative(-4.0f);
                    path8.verticalLineToRelative(-4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    HashCombiner.addCorner(path8, 20.0f, 14.0f, -4.0f, -4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    path8.moveTo(20.0f, 8.0f);
                    path8.horizontalLineToRelative(-4.0f);
                    path8.lineTo(16.0f, 4.0f);
                    path8.horizontalLineToRelative(4.0f);
                    path8.verticalLineToRelative(4.0f);
                    path8.close();
                    ImageVectorBuilder.addPath(builder7, path8.nodes, 0, solidColorBrush9);
                    configSpec27 = builder7.build();
                    GridIconCache.gridIcon = configSpec27;
                }
                // Passes the freshly built or cached grid icon to the second tooltip toggle.
                AppearanceSettings.addToggleItem(section4, "tooltip_use_for_grids", string22, configSpec27, string23, new IndexActionFactory(dualScreenState, 9), settingsStore.tooltipUseForGridsChange, null, 192);
                String string24 = context.getString(R.string.settings_appearance_tooltip_use_for_roms_apps);
                String string25 = context.getString(R.string.settings_appearance_tooltip_use_for_roms_apps_description);
                AppearanceSettings.addToggleItem(section4, "tooltip_use_for_roms_apps", string24, RomsAppsIcons.romsApps(), string25, new IndexActionFactory(dualScreenState, 10), settingsStore.tooltipUseForRomsAppsChange, null, 192);
                String string26 = context.getString(R.string.settings_appearance_tooltip_use_for_quick_access);
                String string27 = context.getString(R.string.settings_appearance_tooltip_use_for_quick_access_description);
                AppearanceSettings.addToggleItem(section4, "tooltip_use_for_quick_access", string26, HashFileReader.quickAccess(), string27, new IndexActionFactory(dualScreenState, 11), settingsStore.tooltipUseForQuickAccessChange, null, 192);
                return unit;
            case 4:
                SectionBuilder section5 = (SectionBuilder) obj;
                String string28 = context.getString(R.string.settings_appearance_force_single_screen_internal);
                String string29 = context.getString(R.string.settings_appearance_force_single_screen_internal_description);
                // Case 4 reads its first icon from the singleScreenIcon field on ConsoleLogoIcons.
                // The same class also supplies consoleLogo() for a later item in this case.
                ConfigSpec2 configSpec24 = ConsoleLogoIcons.singleScreenIcon;
                if (configSpec24 == null) {
                    ImageVectorBuilder builder4 = new ImageVectorBuilder("Filled.StayCurrentPortrait", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i4 = DefaultsHolder.Empty;
                    SolidColorBrush solidColorBrush6 = new SolidColorBrush(ColorPalette.iconTint);
                    // Starts the outer body, which spans x 5 to 19 and y 1 to 23 with rounded
                    // corners, using relative curves of about 2 units.
                    VectorPathBuilder path5 = StringBuilderUtils.startPathSpanning(17.0f, 1.01f, 7.0f, 1.0f);
                    path5.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    path5.verticalLineToRelative(18.0f);
                    path5.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                    path5.horizontalLineToRelative(10.0f);
                    path5.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path5.verticalLineTo(3.0f);
                    path5.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                    path5.close();
                    // A second closed rectangle: from (17, 19) go left to x 7, up to y 5, right 10
                    // to x 17, then down 14 to y 19. This gives a 10 by 14 inner shape.
                    path5.moveTo(17.0f, 19.0f);
                    path5.horizontalLineTo(7.0f);
                    path5.verticalLineTo(5.0f);
                    path5.horizontalLineToRelative(10.0f);
                    path5.verticalLineToRelative(14.0f);
                    path5.close();
                    ImageVectorBuilder.addPath(builder4, path5.nodes, 0, solidColorBrush6);
                    configSpec24 = builder4.build();
                    ConsoleLogoIcons.singleScreenIcon = configSpec24;
                }
                // Every item in case 4 uses SettingValueReader, with tags 14 to 19, rather than
                // IndexActionFactory for its value. The change handlers still come from
                // settingsStore fields.
                AppearanceSettings.addToggleItem(section5, "force_single_screen_view_on_internal_screen", string28, configSpec24, string29, new SettingValueReader(dualScreenState, 14), settingsStore.forceSingleScreenViewOnInternalScreenChange, null, 192);
                String string30 = context.getString(R.string.settings_appearance_show_game_logo_xmb);
                String string31 = context.getString(R.string.settings_appearance_show_game_logo_xmb_description);
                // This icon is cached in the static field named mainDispatcher on TextLayoutUtils.
                // It is read, null-checked and filled like the other icon caches.
                ConfigSpec2 configSpec25 = TextLayoutUtils.mainDispatcher;
                if (configSpec25 == null) {
                    ImageVectorBuilder builder5 = new ImageVectorBuilder("Filled.ViewStream", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i5 = DefaultsHolder.Empty;
                    SolidColorBrush solidColorBrush7 = new SolidColorBrush(ColorPalette.iconTint);
                    VectorPathBuilder path6 = new VectorPathBuilder(7);
                    // Traces the lower bar: from (3, 17) go up 2 to y 15, curve to (5, 13), right
                    // 14 to x 19, curve to (21, 15), down 2 to y 17, curve to (19, 19), left to x
                    // 5, then curve back to (3, 17). This spans x 3 to 21 and y 13 to 19.
                    path6.moveTo(3.0f, 17.0f);
                    path6.verticalLineToRelative(-2.0f);
                    path6.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                    path6.horizontalLineToRelative(14.0f);
                    path6.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                    path6.verticalLineToRelative(2.0f);
                    path6.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                    path6.horizontalLineTo(5.0f);
                    path6.curveTo(3.9f, 19.0f, 3.0f, 18.1f, 3.0f, 17.0f);
                    path6.close();
                    // The upper bar follows the same pattern, spanning y 5 to 11 over the same x
                    // range of 3 to 21.
                    path6.moveTo(3.0f, 7.0f);
                    path6.verticalLineToRelative(2.0f);
                    path6.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path6.horizontalLineToRelative(14.0f);
                    path6.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path6.verticalLineTo(7.0f);
                    path6.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path6.horizontalLineTo(5.0f);
                    path6.curveTo(3.9f, 5.0f, 3.0f, 5.9f, 3.0f, 7.0f);
                    path6.close();
                    ImageVectorBuilder.addPath(builder5, path6.nodes, 0, solidColorBrush7);
                    configSpec25 = builder5.build();
                    TextLayoutUtils.mainDispatcher = configSpec25;
                }
                AppearanceSettings.addToggleItem(section5, "title_image_for_xmb", string30, configSpec25, string31, new SettingValueReader(dualScreenState, 16), settingsStore.titleImageForXmbChange, null, 192);
                String string32 = context.getString(R.string.settings_appearance_show_console_logo_xmb);
                String string33 = context.getString(R.string.settings_appearance_show_console_logo_xmb_description);
                AppearanceSettings.addToggleItem(section5, "console_title_image_for_xmb", string32, ConsoleLogoIcons.consoleLogo(), string33, new SettingValueReader(dualScreenState, 17), settingsStore.consoleTitleImageForXmbChange, null, 192);
                String string34 = context.getString(R.string.settings_appearance_xmb_drop_shadow);
                String string35 = context.getString(R.string.settings_appearance_xmb_drop_shadow_description);
                AppearanceSettings.addToggleItem(section5, "xmb_drop_shadow", string34, SettingsIcons.dropShadow(), string35, new SettingValueReader(dualScreenState, 18), settingsStore.xmbDropShadowEnabledChange, null, 192);
                String string36 = context.getString(R.string.settings_appearance_xmb_hero_mask);
                String string37 = context.getString(R.string.settings_appearance_xmb_hero_mask_description);
                // Caches the gradient icon on ScreenFactory, using the same pattern of build on
                // null and store.
                ConfigSpec2 configSpec26 = ScreenFactory.heroMaskIcon;
                if (configSpec26 == null) {
                    ImageVectorBuilder builder6 = new ImageVectorBuilder("Filled.Gradient", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i6 = DefaultsHolder.Empty;
                    SolidColorBrush solidColorBrush8 = new SolidColorBrush(ColorPalette.iconTint);
                    VectorPathBuilder path7 = new VectorPathBuilder(7);
                    // Starts a 2 by 2 square: from (11, 9) go right 2, down 2, left 2, then close
                    // back to the start. The following blocks add further 2 by 2 squares.
                    path7.moveTo(11.0f, 9.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.close();
                    HashCombiner.addCorner(path7, 9.0f, 11.0f, 2.0f, 2.0f);
                    path7.lineTo(9.0f, 13.0f);
                    path7.close();
                    path7.moveTo(13.0f, 11.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.close();
                    HashCombiner.addCorner(path7, 15.0f, 9.0f, 2.0f, 2.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.close();
                    path7.moveTo(7.0f, 9.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.lineTo(7.0f, 11.0f);
                    path7.close();
                    // The outer frame runs from (19, 3) across to x 5, with corners of radius 2,
                    // spanning x 3 to 21 and y 3 to 21.
                    path7.moveTo(19.0f, 3.0f);
                    path7.lineTo(5.0f, 3.0f);
                    path7.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path7.verticalLineToRelative(14.0f);
                    path7.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path7.horizontalLineToRelative(14.0f);
                    path7.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path7.lineTo(21.0f, 5.0f);
                    path7.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    StringBuilderUtils.addDiagonalLine(path7, 9.0f, 18.0f, 7.0f, 18.0f);
                    path7.verticalLineToRelative(-2.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.close();
                    HashCombiner.addCorner(path7, 13.0f, 18.0f, -2.0f, -2.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.close();
                    path7.moveTo(17.0f, 18.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.verticalLineToRelative(-2.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.close();
                    // The corner helper, followed by the long run of 2-unit moves, draws a stepped
                    // edge. It alternates right, down, left and up by 2 units before turning back
                    // west at y 11 to 15.
                    HashCombiner.addCorner(path7, 19.0f, 11.0f, -2.0f, 2.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.verticalLineToRelative(-2.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.verticalLineToRelative(-2.0f);
                    path7.horizontalLineToRelative(-2.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.lineTo(9.0f, 15.0f);
                    path7.verticalLineToRelative(-2.0f);
                    path7.lineTo(7.0f, 13.0f);
                    path7.verticalLineToRelative(2.0f);
                    path7.lineTo(5.0f, 15.0f);
                    path7.verticalLineToRelative(-2.0f);
                    path7.horizontalLineToRelative(2.0f);
                    path7.verticalLineToRelative(-2.0f);
                    path7.lineTo(5.0f, 11.0f);
                    // The final helper call adds one more rectangle-shaped part at (5, 5). Only
                    // after that is the whole node list attached and built.
                    StringBuilderUtils.addRoundRect(path7, 5.0f, 5.0f, 14.0f, 6.0f);
                    ImageVectorBuilder.addPath(builder6, path7.nodes, 0, solidColorBrush8);
                    configSpec26 = builder6.build();
                    ScreenFactory.heroMaskIcon = configSpec26;
                }
                // The hero mask range pairs reader tag 19 with two SettingsActions, tags 17 and
                // 18. These take the snapshot before the callbacks, the reverse of
                // PreferenceClickAction's usual argument order in this method.
                SectionBuilder.addRangeItem(section5, "xmb_hero_mask", string36, string37, configSpec26, new SettingValueReader(dualScreenState, 19), new NoOpCallback(11), new NoOpCallback(9), new ChoiceSelectionHandler(settingsStore, 11), new SettingsActions(dualScreenState, settingsStore, 17), new SettingsActions(dualScreenState, settingsStore, 18));
                String string38 = context.getString(R.string.settings_appearance_force_old_layout);
                String string39 = context.getString(R.string.settings_appearance_force_old_layout_description);
                // The last item added in case 4 is the old layout toggle. Its reader tag 15 is out
                // of sequence with its position.
                AppearanceSettings.addToggleItem(section5, "force_old_layout", string38, ComposerKt2.oldLayout(), string39, new SettingValueReader(dualScreenState, 15), settingsStore.forceOldLayoutChange, null, 192);
                return unit;
            default:
                // Any pageId not matched above lands here, so an unexpected value still produces
                // the scrim group instead of an empty section.
                SectionBuilder section6 = (SectionBuilder) obj;
                String string40 = context.getString(R.string.settings_appearance_scrim_single_xmb_opacity);
                // The single-screen opacity range is added unconditionally. Both its final actions
                // use PreferenceClickAction, with tags 0 and 1.
                SectionBuilder.addRangeItem(section6, "scrim_opacity", string40, context.getString(R.string.settings_appearance_scrim_single_xmb_opacity_description), ScrimOpacityIcons.scrim(), new IndexActionFactory(dualScreenState, 12), new NoOpCallback(14), new ChoiceSelectionHandler(settingsStore, 17), new ChoiceSelectionHandler(settingsStore, 18), new PreferenceClickAction(dualScreenState, settingsStore, 0), new PreferenceClickAction(dualScreenState, settingsStore, 1));
                // The dual screen scrim items only apply when a second display is present.
                if (dualScreenState.hasDualDisplay) {
                    // For example, when hasDualDisplay is false the section ends with only
                    // scrim_opacity. When it is true the section holds scrim_opacity,
                    // dual_screen_scrim_mask and dual_screen_scrim_feather, in that order.
                    String string41 = context.getString(R.string.settings_appearance_scrim_dual_mask);
                    SectionBuilder.addRangeItem(section6, "dual_screen_scrim_mask", string41, context.getString(R.string.settings_appearance_scrim_dual_mask_description), ScrimOpacityIcons.scrim(), new IndexActionFactory(dualScreenState, 14), new NoOpCallback(15), new ChoiceSelectionHandler(settingsStore, 19), new ChoiceSelectionHandler(settingsStore, 20), new SettingsActions(dualScreenState, settingsStore, 26), new SettingsActions(dualScreenState, settingsStore, 27));
                    String string42 = context.getString(R.string.settings_appearance_scrim_dual_feather);
                    // The feather range uses reader tag 13 and handler tags 15 and 16. These are
                    // lower than the mask's tags even though it is added after the mask.
                    SectionBuilder.addRangeItem(section6, "dual_screen_scrim_feather", string42, context.getString(R.string.settings_appearance_scrim_dual_feather_description), DefaultStateProvider.feather(), new IndexActionFactory(dualScreenState, 13), new NoOpCallback(13), new ChoiceSelectionHandler(settingsStore, 15), new ChoiceSelectionHandler(settingsStore, 16), new SettingsActions(dualScreenState, settingsStore, 28), new SettingsActions(dualScreenState, settingsStore, 29));
                }
                // Reached whether or not the dual items were added, so the caller cannot tell from
                // the result how many items this branch produced.
                return unit;
        }
    }

    /**
     * Same fields as the first constructor, but with the snapshot parameter before the callbacks
     * parameter. A caller holding both objects can use either order and gets the same object
     * state.
     */
    public AppearanceSettingsPage(Context context, IisuSettingsSnapshot dualScreenState, IisuSettingsCallbacks settingsStore, int pageId) {
        this.pageId = pageId;
        this.context = context;
        this.dualScreenState = dualScreenState;
        this.settingsStore = settingsStore;
    }
}
