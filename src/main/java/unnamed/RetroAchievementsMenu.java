/*
 * Fills an ItemListBuilder with the RetroAchievements context menu. It first adds the game's keyed
 * items, then branches on the sign-in flag. When signed in, it adds a three-entry action grid
 * (bulk data refresh, profile refresh, hash generation), two toggles (softcore achievements and a
 * pinned navigation bar) and a sign-out row with a built vector icon. When signed out, it adds
 * only a sign-in prompt. Labels come from Android string resources through the stored context, and
 * each row's action captures the matching fields as they were when the menu was constructed.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class RetroAchievementsMenu implements UnaryCallback {
    public final Context context;
    public final long gameId;
    public final BackgroundTaskDetailsBuilder gameInfo;
    public final CategoryLog titleOverlay;
    public final CategoryLog consoleOverlay;
    public final CategoryLog achievementOverlay;
    public final CategoryLog progressOverlay;
    public final ReflectiveActionTask actionTask;
    public final RetroAchievementsState config;
    public final List gameList;
    public final CategoryLog refreshOverlay;
    public final Action profileAction;
    public final Action profileTarget;
    public final CategoryLog hashOverlay;
    public final boolean showSoftcoreAchievements;
    public final CategoryLog softcoreOverlay;
    public final boolean persistentNavBar;
    public final CategoryLog navBarOverlay;
    public final Action onLogout;

    public RetroAchievementsMenu(Context context, long j, BackgroundTaskDetailsBuilder backgroundTaskDetailsBuilder, CategoryLog categoryLog, CategoryLog categoryLog2, CategoryLog categoryLog3, CategoryLog categoryLog4, ReflectiveActionTask reflectiveActionTask, RetroAchievementsState retroAchievementsState, List list, CategoryLog categoryLog5, Action action, Action action2, CategoryLog categoryLog6, boolean z, CategoryLog categoryLog7, boolean z2, CategoryLog categoryLog8, Action action3) {
        this.context = context;
        this.gameId = j;
        this.gameInfo = backgroundTaskDetailsBuilder;
        this.titleOverlay = categoryLog;
        this.consoleOverlay = categoryLog2;
        this.achievementOverlay = categoryLog3;
        this.progressOverlay = categoryLog4;
        this.actionTask = reflectiveActionTask;
        this.config = retroAchievementsState;
        this.gameList = list;
        this.refreshOverlay = categoryLog5;
        this.profileAction = action;
        this.profileTarget = action2;
        this.hashOverlay = categoryLog6;
        this.showSoftcoreAchievements = z;
        this.softcoreOverlay = categoryLog7;
        this.persistentNavBar = z2;
        this.navBarOverlay = categoryLog8;
        this.onLogout = action3;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        ItemListBuilder itemListBuilder = (ItemListBuilder) obj;
        itemListBuilder.getClass();
        Context context = this.context;

        long j = this.gameId;
        BackgroundTaskDetailsBuilder backgroundTaskDetailsBuilder = this.gameInfo;
        CategoryLog categoryLog = this.titleOverlay;
        CategoryLog categoryLog2 = this.consoleOverlay;
        CategoryLog categoryLog3 = this.achievementOverlay;
        CategoryLog categoryLog4 = this.progressOverlay;
        ReflectiveActionTask reflectiveActionTask = this.actionTask;

        // Game items go in first, in the helper's iteration order, ahead of every row that depends
        // on sign-in.
        Iterator iterator = MenuItemHelpers.keyedItems(context, j, backgroundTaskDetailsBuilder, categoryLog, categoryLog2, categoryLog3, categoryLog4, reflectiveActionTask).iterator();
        while (iterator.hasNext()) {
            itemListBuilder.addItem((MenuRow) iterator.next());
        }
        // The flag is read once per build, so the rows reflect the sign-in state at the moment the
        // menu is filled.
        if (this.config.signedIn) {
            String string = context.getString(R.string.platform_context_get_retro_data);
            string.getClass();
            String string1 = context.getString(R.string.platform_context_generate_retro_hashes);
            string1.getClass();
            // The bulk refresh and hash entries receive !gameList.isEmpty() in the same argument
            // position where the profile refresh passes false. They also get BackgroundTask kinds
            // 9 and 10 with their own overlay and the game list. The profile entry pairs
            // profileAction with profileTarget.
            MenuEntry[] menuEntryArr = {new MenuEntry("refresh_retro_data_all", string, MenuItemHelpers.fallbackIcon(), null, null, null, null, !this.gameList.isEmpty(), null, new BackgroundTask(9, this.refreshOverlay, this.gameList), null, null, null, null, null, null, null, null, null, null, null, false, 8387960), new MenuEntry("refresh_retro_profile", Objects.requireNonNull(context.getString(R.string.context_menu_refresh_retroachievements)), CodecSupportCache.refreshIcon(), null, null, null, null, false, null, new SequentialTask(this.profileAction, this.profileTarget, 5), null, null, null, null, null, null, null, null, null, null, null, false, 16776696), new MenuEntry("generate_hashes_all", string1, HashIcons.icon(), null, null, null, null, !this.gameList.isEmpty(), null, new BackgroundTask(10, this.hashOverlay, this.gameList), null, null, null, null, null, null, null, null, null, null, null, false, 8387960)};
            ItemListBuilder.addGroupSubtitled(itemListBuilder, "retroachievements_root_action_grid", null, LauncherLayoutStyle.UtilityGrid, ArrayLists.asList(menuEntryArr), 6);

            String string2 = context.getString(R.string.context_menu_show_softcore_achievements);
            string2.getClass();
            // The toggle's shown value and its change action both use showSoftcoreAchievements as
            // captured when this object was built.
            ItemListBuilder.addLink(itemListBuilder, "show_softcore_achievements", string2, null, null, false, new FlagBooleanProvider(1, this.showSoftcoreAchievements), new DispatchAction2(this.softcoreOverlay, this.showSoftcoreAchievements, 9), 92);

            String string3 = context.getString(R.string.context_menu_pin_navigation_bar_on_retroachievements);
            string3.getClass();
            // Same pattern as the softcore toggle, with persistentNavBar and its own overlay and
            // action kind 10.
            ItemListBuilder.addLink(itemListBuilder, "persistent_nav_bar_on_retroachievements", string3, null, null, false, new FlagBooleanProvider(1, this.persistentNavBar), new DispatchAction2(this.navBarOverlay, this.persistentNavBar, 10), 92);

            String string4 = context.getString(R.string.context_menu_sign_out_retroachievements);
            string4.getClass();

            // The logout icon is built once and cached.
            VectorIcon logoutIcon = IconCache.logoutIcon;
            if (logoutIcon == null) {
                // Builds the icon on a 24 by 24 viewport from two closed subpaths, both filled
                // with the default tint.
                VectorIconBuilder builder = new VectorIconBuilder("Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int pathType = IconDefaults.pathType;
                SolidFill fill = new SolidFill(IconColors.defaultTint);
                IconPathBuilder path = IconPaths.pathFrom(17.0f, 7.0f, -1.41f, 1.41f);
                path.lineTo(18.17f, 11.0f);
                path.horizontalLineTo(8.0f);
                path.verticalLineBy(2.0f);
                path.horizontalLineBy(10.17f);
                path.lineBy(-2.58f, 2.58f);
                path.lineTo(17.0f, 17.0f);
                path.lineBy(5.0f, -5.0f);
                path.close();
                // The second subpath starts at (4, 5) after the first is closed.
                path.moveTo(4.0f, 5.0f);
                path.horizontalLineBy(8.0f);
                path.verticalLineTo(3.0f);
                path.horizontalLineTo(4.0f);
                path.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.verticalLineBy(14.0f);
                path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.horizontalLineBy(8.0f);
                path.verticalLineBy(-2.0f);
                path.horizontalLineTo(4.0f);
                path.verticalLineTo(5.0f);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                logoutIcon = builder.build();
                // Storing the built icon makes later menu builds skip construction.
                IconCache.logoutIcon = logoutIcon;
            }

            Action action = this.onLogout;

            // The sign-out action pairs onLogout with profileTarget, the same target the profile
            // refresh uses.
            ItemListBuilder.addSwitchItem(itemListBuilder, "logout_retro", string4, logoutIcon, null, null, false, false, false, null, new SequentialTask(action, this.profileTarget, 6), 4088);
        } else {
            String string5 = context.getString(R.string.home_retroachievements_login_title);
            string5.getClass();
            // When signed out, only this prompt follows the game items. Its icon comes from
            // RectMath.empty() and its action is a Factory3 of kind 23.
            ItemListBuilder.addSwitchItem(itemListBuilder, "retro_sign_in_prompt", string5, RectMath.empty(), null, null, false, false, false, null, new Factory3(23), 3512);
        }
        return UnitResult.INSTANCE;
    }
}
