/*
 * Builds one of two kinds of screen content, chosen by which constructor made the object. Kind 0
 * fills a lazy list scope with a header item keyed "save" followed by one keyed item per element
 * of the source list. Kind 1 fills an item list builder with a grid of entries for adding home
 * widgets, then a divider and two toggle links. Both constructors store into the same shared
 * fields, whose declared types are broad, and b casts them back according to kind, so the argument
 * to b must match the kind: a vt4 for kind 0, an ItemListBuilder otherwise. Each completed call
 * returns gq8.a, while kind 1 returns null if a widget type ordinal falls outside 0 to 7.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuickAccessWidgetLambda implements wr2 {
    /**
     * 0 when made by the List constructor, 1 when made by the Context constructor; b sends every
     * value other than 0 to the widget-menu branch.
     */
    public final int kind;
    /**
     * A List in kind 0, a Context in kind 1; b casts it to match.
     */
    public final Object source;
    public final Action listener;
    /**
     * A SaveTarget in kind 0, the image-widget adder in kind 1.
     */
    public final Object payload;
    /**
     * In kind 0 the first Action passed on to the header and item lambdas; in kind 1 the
     * web-widget adder.
     */
    public final Callback firstAction;
    /**
     * In kind 0 the second Action; in kind 1 the ComposableFunction3 that receives each built-in
     * widget type chosen from the grid.
     */
    public final Callback secondAction;
    /**
     * In kind 1 this is the jump-back toggle state shown by its link; in kind 0 it is only passed
     * on to the header and item lambdas. Being final, a new value needs a new instance.
     */
    public final boolean showFlag;
    public final wr2 jumpBackListener;
    /**
     * Same as showFlag but for the been-a-while toggle.
     */
    public final boolean beenAWhileFlag;
    public final wr2 beenAWhileListener;

    /**
     * Parameter order differs from the kind 1 constructor, so arguments must be matched by name
     * rather than position when switching between them.
     */
    public QuickAccessWidgetLambda(List source, boolean showFlag, SaveTarget payload, Action listener, boolean beenAWhileFlag, Action firstAction, Action secondAction, wr2 jumpBackListener, wr2 beenAWhileListener) {
        this.kind = 0;
        this.source = source;
        this.showFlag = showFlag;
        this.payload = payload;
        this.listener = listener;
        this.beenAWhileFlag = beenAWhileFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.jumpBackListener = jumpBackListener;
        this.beenAWhileListener = beenAWhileListener;
    }

    /**
     * The context is used in b to resolve every label string, so it must stay valid while b runs.
     */
    public QuickAccessWidgetLambda(Context source, Action listener, Invokable payload, Invokable firstAction, ComposableFunction3 secondAction, boolean showFlag, wr2 jumpBackListener, boolean beenAWhileFlag, wr2 beenAWhileListener) {
        this.kind = 1;
        this.source = source;
        this.listener = listener;
        this.payload = payload;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.showFlag = showFlag;
        this.jumpBackListener = jumpBackListener;
        this.beenAWhileFlag = beenAWhileFlag;
        this.beenAWhileListener = beenAWhileListener;
    }

    @Override
    public final Object b(Object item) {
        int kind = this.kind;
        gq8 unit = gq8.a;
        Object secondAction = this.secondAction;
        Object firstAction = this.firstAction;
        Object payload = this.payload;
        Object source = this.source;
        // Only kind 0 takes the list branch; any other kind value falls to the widget-menu branch.
        switch (kind) {
            case 0: {
                List list = (List) source;
                SaveTarget saveTarget = (SaveTarget) payload;
                Action first = (Action) firstAction;
                Action second = (Action) secondAction;
                vt4 listScope = (vt4) item;
                // Calling getClass on a null scope throws a NullPointerException here, before any
                // item is added.
                listScope.getClass();
                boolean showFlag = this.showFlag;
                Action listener = this.listener;
                boolean beenAWhileFlag = this.beenAWhileFlag;
                wr2 jumpBackListener = this.jumpBackListener;
                wr2 beenAWhileListener = this.beenAWhileListener;
                // The header lambda receives the same eight values as the per-item lambda below,
                // so both see one consistent set of flags, target and callbacks.
                SaveLambda saveLambda = new SaveLambda(showFlag, saveTarget, listener, beenAWhileFlag, first, second, jumpBackListener, beenAWhileListener);
                // The single "save" item is added before the per-element items, so it always comes
                // first in the scope.
                vt4.h0(listScope, "save", new uw0(saveLambda, true, 717305579), 2);
                ItemKeyLambda keySelector = new ItemKeyLambda(15);
                // Item count is the list size at this moment; the key, type and content lambdas
                // are all handed this same list object.
                int size = list.size();
                IndexedKeyLambda itemKeys = new IndexedKeyLambda(1, keySelector, list);
                ItemTypeLambda itemTypes = new ItemTypeLambda(0, list);
                ItemContentLambda itemContent = new ItemContentLambda(list, showFlag, saveTarget, listener, beenAWhileFlag, first, second, jumpBackListener, beenAWhileListener);
                // Registers all size items in one call, each with a key from itemKeys, a type from
                // itemTypes and content built from the same values as the header.
                listScope.i0(size, itemKeys, itemTypes, new uw0(itemContent, true, 2039820996));
                return unit;
            }
            default: {
                Context context = (Context) source;
                Invokable imageWidgetAdder = (Invokable) payload;
                Invokable webWidgetAdder = (Invokable) firstAction;
                ComposableFunction3 iisuWidgetAdder = (ComposableFunction3) secondAction;
                ItemListBuilder itemListBuilder = (ItemListBuilder) item;
                // Same null check on the builder as in the list branch.
                itemListBuilder.getClass();
                // Entries appear in the order they are added: Android widget, image widget, web
                // widget, then the filtered built-in widget types.
                ix4 entries = ListUtils.newListBuilder();
                String androidWidgetLabel = context.getString(R.string.quick_access_android_widget_label);
                androidWidgetLabel.getClass();
                n94 androidWidgetIcon = ContentLoader.getAndroidWidgetIcon();
                // Only the Android-widget entry uses this.listener; the image and web entries use
                // their own adder callbacks.
                ModeAction modeAction = new ModeAction(this.listener, 10);
                // Every MenuEntry here follows the same shape: id, label, icon, the action in the
                // tenth slot, the other slots null or false, and the same final integer.
                entries.add(new MenuEntry("add_android_widget", androidWidgetLabel, androidWidgetIcon, null, null, null, null, false, null, modeAction, null, null,
                        null, null, null, null, null, null, null, null, null, false, 16776696));
                String imageWidgetLabel = context.getString(R.string.quick_access_home_image_widget_label);
                imageWidgetLabel.getClass();
                n94 imageWidgetIcon = DispatcherHelper.getImageIcon();
                // FlagSetter 1 wraps the image adder and FlagSetter 2 the web adder, so each entry
                // triggers its own callback.
                FlagSetter imageFlagSetter = new FlagSetter(1, imageWidgetAdder);
                entries.add(new MenuEntry("add_image_widget", imageWidgetLabel, imageWidgetIcon, null, null, null, null, false, null, imageFlagSetter, null, null,
                        null, null, null, null, null, null, null, null, null, false, 16776696));
                String webWidgetLabel = context.getString(R.string.quick_access_home_web_widget_label);
                webWidgetLabel.getClass();
                n94 webWidgetIcon = ScreenFactory.getLanguageIcon();
                FlagSetter webFlagSetter = new FlagSetter(2, webWidgetAdder);
                entries.add(new MenuEntry("add_web_widget", webWidgetLabel, webWidgetIcon, null, null, null, null, false, null, webFlagSetter, null, null,
                        null, null, null, null, null, null, null, null, null, false, 16776696));
                // Only the achievement, recent achievement and playtime activity widgets are offered here
                ArrayList<WidgetType> widgetTypes = new ArrayList<>();
                // An ordinal above 7 makes unexpectedBranch run and b return null at once, so no
                // grid group, divider or link is added on that call.
                for (Object entry : WidgetType.allTypes) {
                    switch (((WidgetType) entry).ordinal()) {
                        case 0:
                        case 1:
                        case 5:
                        case 6:
                        case 7:
                            break;
                        case 2:
                        case 3:
                        case 4:
                            widgetTypes.add((WidgetType) entry);
                            break;
                        default:
                            CoroutineErrors.unexpectedBranch();
                            return null;
                    }
                }
                // For each kept type, three switches in turn pick a size option, a label and an
                // icon by ordinal, and then one entry is added.
                Iterator it = widgetTypes.iterator();
                while (it.hasNext()) {
                    WidgetType widgetType = (WidgetType) it.next();
                    HomeImageWidgetSizeOption homeImageWidgetSizeOption;
                    // Each ordinal from 0 to 7 gets a new default HomeImageWidgetSizeOption; the
                    // switch only enforces that range.
                    switch (widgetType.ordinal()) {
                        case 0:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        case 1:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        case 2:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        case 3:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        case 4:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        case 5:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        case 6:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        case 7:
                            homeImageWidgetSizeOption = new HomeImageWidgetSizeOption();
                            break;
                        default:
                            CoroutineErrors.unexpectedBranch();
                            return null;
                    }
                    // Enum constant names are unique, so each built-in widget entry gets a
                    // distinct id with the same "add_iisu_widget_" prefix.
                    String concat = CommonUtils.concat2("add_iisu_widget_", widgetType.name());
                    int labelRes;
                    // Label choice covers all eight ordinals, so adding a type to the kept set
                    // still finds a label.
                    switch (widgetType.ordinal()) {
                        case 0:
                            labelRes = R.string.home_iisu_widget_clock;
                            break;
                        case 1:
                            labelRes = R.string.home_iisu_widget_calendar;
                            break;
                        case 2:
                            labelRes = R.string.home_iisu_widget_achievements;
                            break;
                        case 3:
                            labelRes = R.string.home_iisu_widget_recent_achievement;
                            break;
                        case 4:
                            labelRes = R.string.home_iisu_widget_playtime_activity;
                            break;
                        case 5:
                            labelRes = R.string.home_iisu_widget_playtime_stats;
                            break;
                        case 6:
                            labelRes = R.string.home_iisu_widget_active_tasks;
                            break;
                        case 7:
                            labelRes = R.string.home_iisu_widget_library_stats;
                            break;
                        default:
                            CoroutineErrors.unexpectedBranch();
                            return null;
                    }
                    // The string is resolved through the stored Context on each call, so labels
                    // follow the context's current resources.
                    String widgetLabel = context.getString(labelRes);
                    widgetLabel.getClass();
                    n94 widgetIcon;
                    // Ordinals 2 and 3 share one achievements icon; 4, 5 and 6 are built on first
                    // use and kept in static fields, so later calls reuse the same object.
                    switch (widgetType.ordinal()) {
                        case 0:
                            widgetIcon = ConnectedFriendsIcons.getClockIcon();
                            break;
                        case 1:
                            widgetIcon = ToggleKt.getCalendarIcon();
                            break;
                        case 2:
                            widgetIcon = ComposeHelpersKt.getAchievementsIcon();
                            break;
                        case 3:
                            widgetIcon = ComposeHelpersKt.getAchievementsIcon();
                            break;
                        case 4: {
                            n94 cached = ScrimOpacityIcons.timelineIcon;
                            // When an icon is already cached the path below is skipped entirely.
                            if (cached != null) {
                                widgetIcon = cached;
                                break;
                            } else {
                                // The fixed coordinates below trace the glyph as closed path
                                // segments filled with ColorPalette.fillColor; changing any one
                                // number reshapes the icon.
                                m94 builder = new m94("Filled.Timeline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                ov7 fill = new ov7(ColorPalette.fillColor);
                                bh path = StringBuilderUtils.startPath(23.0f, 8.0f);
                                path.s(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                                path.s(-0.18f, 0.0f, -0.35f, -0.02f, -0.51f, -0.07f);
                                path.y(-3.56f, 3.55f);
                                path.r(16.98f, 13.64f, 17.0f, 13.82f, 17.0f, 14.0f);
                                path.s(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                                path.B(-2.0f, -0.9f, -2.0f, -2.0f);
                                path.s(0.0f, -0.18f, 0.02f, -0.36f, 0.07f, -0.52f);
                                path.y(-2.55f, -2.55f);
                                path.r(10.36f, 10.98f, 10.18f, 11.0f, 10.0f, 11.0f);
                                path.B(-0.36f, -0.02f, -0.52f, -0.07f);
                                path.y(-4.55f, 4.56f);
                                path.r(4.98f, 15.65f, 5.0f, 15.82f, 5.0f, 16.0f);
                                path.s(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                                path.B(-2.0f, -0.9f, -2.0f, -2.0f);
                                path.B(0.9f, -2.0f, 2.0f, -2.0f);
                                path.s(0.18f, 0.0f, 0.35f, 0.02f, 0.51f, 0.07f);
                                path.y(4.56f, -4.55f);
                                path.r(8.02f, 9.36f, 8.0f, 9.18f, 8.0f, 9.0f);
                                path.s(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                                path.B(2.0f, 0.9f, 2.0f, 2.0f);
                                path.s(0.0f, 0.18f, -0.02f, 0.36f, -0.07f, 0.52f);
                                path.y(2.55f, 2.55f);
                                path.r(14.64f, 12.02f, 14.82f, 12.0f, 15.0f, 12.0f);
                                path.B(0.36f, 0.02f, 0.52f, 0.07f);
                                path.y(3.55f, -3.56f);
                                path.r(19.02f, 8.35f, 19.0f, 8.18f, 19.0f, 8.0f);
                                path.s(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                                path.A(23.0f, 6.9f, 23.0f, 8.0f);
                                path.q();
                                // The finished path data and fill are added to the builder before
                                // build, and the result is stored so later calls take the cached
                                // branch.
                                m94.a(builder, path.j, 0, fill);
                                n94 built = builder.b();
                                ScrimOpacityIcons.timelineIcon = built;
                                widgetIcon = built;
                                break;
                            }
                        }
                        case 5: {
                            // Same lazy build-and-cache pattern as the timeline icon, with its own
                            // static field.
                            n94 cached = StatsIcons.queryStatsIcon;
                            if (cached != null) {
                                widgetIcon = cached;
                                break;
                            } else {
                                m94 builder = new m94("Filled.QueryStats", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                ov7 fill = new ov7(ColorPalette.fillColor);
                                bh path = StringBuilderUtils.startPath(19.88f, 18.47f);
                                path.s(0.44f, -0.7f, 0.7f, -1.51f, 0.7f, -2.39f);
                                path.s(0.0f, -2.49f, -2.01f, -4.5f, -4.5f, -4.5f);
                                path.B(-4.5f, 2.01f, -4.5f, 4.5f);
                                path.B(2.01f, 4.5f, 4.49f, 4.5f);
                                path.s(0.88f, 0.0f, 1.7f, -0.26f, 2.39f, -0.7f);
                                path.x(21.58f, 23.0f);
                                StringUtils.appendPathSegment(path, 23.0f, 21.58f, 19.88f, 18.47f);
                                path.z(16.08f, 18.58f);
                                path.s(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
                                path.s(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                                path.B(2.5f, 1.12f, 2.5f, 2.5f);
                                path.r(18.58f, 17.46f, 17.46f, 18.58f, 16.08f, 18.58f);
                                path.q();
                                path.z(15.72f, 10.08f);
                                path.s(-0.74f, 0.02f, -1.45f, 0.18f, -2.1f, 0.45f);
                                path.y(-0.55f, -0.83f);
                                path.y(-3.8f, 6.18f);
                                path.y(-3.01f, -3.52f);
                                path.y(-3.63f, 5.81f);
                                path.x(1.0f, 17.0f);
                                path.y(5.0f, -8.0f);
                                path.y(3.0f, 3.5f);
                                path.x(13.0f, 6.0f);
                                path.r(13.0f, 6.0f, 15.72f, 10.08f, 15.72f, 10.08f);
                                path.q();
                                path.z(18.31f, 10.58f);
                                path.s(-0.64f, -0.28f, -1.33f, -0.45f, -2.05f, -0.49f);
                                path.s(0.0f, 0.0f, 5.12f, -8.09f, 5.12f, -8.09f);
                                StringUtils.appendPathSegment(path, 23.0f, 3.18f, 18.31f, 10.58f);
                                // Unlike the other two built icons, this path's last segment is
                                // added through StringUtils.appendPathSegment rather than closed
                                // with q.
                                m94.a(builder, path.j, 0, fill);
                                n94 built = builder.b();
                                StatsIcons.queryStatsIcon = built;
                                widgetIcon = built;
                                break;
                            }
                        }
                        case 6: {
                            // Same lazy build-and-cache pattern, kept in
                            // ActionIcons.pendingActionsIcon.
                            n94 cached = ActionIcons.pendingActionsIcon;
                            if (cached != null) {
                                widgetIcon = cached;
                                break;
                            } else {
                                m94 builder = new m94("Filled.PendingActions", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                ov7 fill = new ov7(ColorPalette.fillColor);
                                bh path = StringBuilderUtils.startPath(17.0f, 12.0f);
                                path.s(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
                                path.B(2.24f, 5.0f, 5.0f, 5.0f);
                                path.s(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                                path.A(19.76f, 12.0f, 17.0f, 12.0f);
                                StringUtils.appendRelativePathSegment(path, 18.65f, 19.35f, -2.15f, -2.15f);
                                path.D(14.0f);
                                path.w(1.0f);
                                path.E(2.79f);
                                path.y(1.85f, 1.85f);
                                path.x(18.65f, 19.35f);
                                path.q();
                                path.z(18.0f, 3.0f);
                                path.w(-3.18f);
                                path.r(14.4f, 1.84f, 13.3f, 1.0f, 12.0f, 1.0f);
                                path.A(9.6f, 1.84f, 9.18f, 3.0f);
                                path.v(6.0f);
                                path.r(4.9f, 3.0f, 4.0f, 3.9f, 4.0f, 5.0f);
                                path.E(15.0f);
                                path.s(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                                path.w(6.11f);
                                path.s(-0.59f, -0.57f, -1.07f, -1.25f, -1.42f, -2.0f);
                                path.v(6.0f);
                                path.D(5.0f);
                                path.w(2.0f);
                                path.E(3.0f);
                                path.w(8.0f);
                                path.D(5.0f);
                                path.w(2.0f);
                                path.E(5.08f);
                                path.s(0.71f, 0.1f, 1.38f, 0.31f, 2.0f, 0.6f);
                                path.D(5.0f);
                                path.r(20.0f, 3.9f, 19.1f, 3.0f, 18.0f, 3.0f);
                                path.q();
                                path.z(12.0f, 5.0f);
                                path.s(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                                path.s(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                                path.s(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                                path.r(13.0f, 4.55f, 12.55f, 5.0f, 12.0f, 5.0f);
                                path.q();
                                m94.a(builder, path.j, 0, fill);
                                n94 built = builder.b();
                                ActionIcons.pendingActionsIcon = built;
                                widgetIcon = built;
                                break;
                            }
                        }
                        case 7:
                            // Ordinal 7 takes its icon from a helper rather than building it here.
                            widgetIcon = RecentIcons.getLibraryStatsIcon();
                            break;
                        default:
                            CoroutineErrors.unexpectedBranch();
                            return null;
                    }
                    // The entry's action carries the adder together with this widget type and its
                    // size option, so the adder learns which type was picked.
                    BackgroundTask backgroundTask = new BackgroundTask(iisuWidgetAdder, widgetType, homeImageWidgetSizeOption);
                    entries.add(new MenuEntry(concat, widgetLabel, widgetIcon, null, null, null, null, false, null, backgroundTask, null, null,
                            null, null, null, null, null, null, null, null, null, false, 16776696));
                }
                // The entry list is built only after every entry is added, and the grid group
                // receives the built list.
                ix4 builtEntries = ListUtils.buildList(entries);
                // The whole widget-adder grid goes in one group with the UtilityGrid style, ahead
                // of the divider and links.
                ItemListBuilder.addGroupSubtitled$default(itemListBuilder, "home_widget_adder_grid", null, LauncherLayoutStyle.UtilityGrid, builtEntries, 6);
                // The divider separates the widget grid from the two toggle links below it.
                itemListBuilder.addDivider();
                String jumpBackLabel = context.getString(R.string.quick_access_show_jump_back_widget);
                jumpBackLabel.getClass();
                n94 jumpBackIcon = ActionIcons.getJumpBackIcon();
                boolean showJumpBack = this.showFlag;
                // Both the provider and the action capture the flag as it was when b ran, so the
                // link shows that value until a new instance rebuilds the content.
                FlagBooleanProvider flagBooleanProvider = new FlagBooleanProvider(1, showJumpBack);
                wr2 jumpBackCallback = this.jumpBackListener;
                ItemListBuilder.addLink$default(itemListBuilder, "show_jump_back_widget", jumpBackLabel, jumpBackIcon, null, false, flagBooleanProvider, new BooleanDispatchAction(jumpBackCallback, showJumpBack, 7), 88);
                String beenAWhileLabel = context.getString(R.string.quick_access_show_been_a_while_widget);
                beenAWhileLabel.getClass();
                n94 beenAWhileIcon = BeenAWhileIcons.getBeenAWhileIcon();
                boolean showBeenAWhile = this.beenAWhileFlag;
                FlagBooleanProvider flagBooleanProvider2 = new FlagBooleanProvider(1, showBeenAWhile);
                wr2 beenAWhileCallback = this.beenAWhileListener;
                // Same pattern for the been-a-while link, with its own flag, callback and action
                // argument.
                ItemListBuilder.addLink$default(itemListBuilder, "show_been_a_while_widget", beenAWhileLabel, beenAWhileIcon, null, false, flagBooleanProvider2, new BooleanDispatchAction(beenAWhileCallback, showBeenAWhile, 8), 88);
                return unit;
            }
        }
    }
}
