/*
 * Immutable bundle of fourteen dependencies: an Android Context, a coroutine scope, a UI state
 * holder, two state providers, and the callbacks and actions used to register and unregister a
 * cancel handler, close dialogs, clear a menu, show two progress menus and report
 * RetroAchievements hash, console-data and single-ROM refresh work. It performs no work and only
 * carries these references. Its equals, hashCode and toString span all fourteen fields in one
 * fixed order.
 */
package unnamed;

import android.content.Context;

public final class HomeTaskLaunchCoordinatorDeps {
    public final Context context;
    public final CoroutineScope2 coroutineScope;
    public final UiStateHolder runtimeState;
    public final LauncherStateProvider browserTabs;
    public final LauncherStateProvider hasRetroAchievementsCredentials;
    public final Invokable onRetroAchievementsRegisterHashes;
    public final RetroAchievementsCallback onRetroAchievementsPreloadConsoleData;
    public final CompositeLambda onSingleRomRetroAchievementsRefreshed;
    public final Action clearTopLevelMenuIfVisible;
    public final Invokable registerActiveTaskCancelHandler;
    public final Function1 unregisterActiveTaskCancelHandler;
    public final Action closeNewDialogs;
    public final ProgressMenuAction showHashProgressMenu;
    public final ProgressMenuAction showRetroAchievementsDataProgressMenu;

    /**
     * Parameter order differs from field order: the two cancel-handler callbacks follow the state
     * providers, closeNewDialogs comes before clearTopLevelMenuIfVisible, and the three
     * RetroAchievements callbacks come last. Several neighbours share a type (two
     * LauncherStateProvider, two Action, two ProgressMenuAction), so a swapped argument still
     * compiles.
     */
    public HomeTaskLaunchCoordinatorDeps(Context context, CoroutineScope2 coroutineScope, UiStateHolder runtimeState, LauncherStateProvider browserTabs, LauncherStateProvider hasRetroAchievementsCredentials, Invokable registerActiveTaskCancelHandler, Function1 unregisterActiveTaskCancelHandler, Action closeNewDialogs, Action clearTopLevelMenuIfVisible, ProgressMenuAction showHashProgressMenu, ProgressMenuAction showRetroAchievementsDataProgressMenu, Invokable onRetroAchievementsRegisterHashes, RetroAchievementsCallback onRetroAchievementsPreloadConsoleData, CompositeLambda onSingleRomRetroAchievementsRefreshed) {
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.runtimeState = runtimeState;
        this.browserTabs = browserTabs;
        this.hasRetroAchievementsCredentials = hasRetroAchievementsCredentials;
        this.registerActiveTaskCancelHandler = registerActiveTaskCancelHandler;
        this.unregisterActiveTaskCancelHandler = unregisterActiveTaskCancelHandler;
        this.closeNewDialogs = closeNewDialogs;
        this.clearTopLevelMenuIfVisible = clearTopLevelMenuIfVisible;
        this.showHashProgressMenu = showHashProgressMenu;
        this.showRetroAchievementsDataProgressMenu = showRetroAchievementsDataProgressMenu;
        this.onRetroAchievementsRegisterHashes = onRetroAchievementsRegisterHashes;
        this.onRetroAchievementsPreloadConsoleData = onRetroAchievementsPreloadConsoleData;
        this.onSingleRomRetroAchievementsRefreshed = onSingleRomRetroAchievementsRefreshed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTaskLaunchCoordinatorDeps)) {
            return false;
        }
        HomeTaskLaunchCoordinatorDeps other = (HomeTaskLaunchCoordinatorDeps) obj;
        // Equality is mixed. Context, coroutineScope and both Action fields use equals. The
        // Invokable, Function1 and RetroAchievementsCallback fields use the null-tolerant
        // Intrinsics.areEqual. RuntimeState, both state providers, both progress menus and
        // onSingleRomRetroAchievementsRefreshed must be the same instance.
        return this.context.equals(other.context) && this.coroutineScope.equals(other.coroutineScope) && this.runtimeState == other.runtimeState && this.browserTabs == other.browserTabs && this.hasRetroAchievementsCredentials == other.hasRetroAchievementsCredentials && Intrinsics.areEqual(this.registerActiveTaskCancelHandler, other.registerActiveTaskCancelHandler) && Intrinsics.areEqual(this.unregisterActiveTaskCancelHandler, other.unregisterActiveTaskCancelHandler) && this.closeNewDialogs.equals(other.closeNewDialogs) && this.clearTopLevelMenuIfVisible.equals(other.clearTopLevelMenuIfVisible) && this.showHashProgressMenu == other.showHashProgressMenu && this.showRetroAchievementsDataProgressMenu == other.showRetroAchievementsDataProgressMenu && Intrinsics.areEqual(this.onRetroAchievementsRegisterHashes, other.onRetroAchievementsRegisterHashes) && Intrinsics.areEqual(this.onRetroAchievementsPreloadConsoleData, other.onRetroAchievementsPreloadConsoleData) && this.onSingleRomRetroAchievementsRefreshed == other.onSingleRomRetroAchievementsRefreshed;
    }

    @Override
    public final int hashCode() {
        // Starts from context's hash times 31 and, field by field in equals order, adds the next
        // hash and multiplies by 31, finishing by adding onSingleRomRetroAchievementsRefreshed's
        // hash unmultiplied. For two fields a and b this is a.hashCode() * 31 + b.hashCode().
        // Every field is dereferenced, so all fourteen must be non-null when this runs.
        return this.onSingleRomRetroAchievementsRefreshed.hashCode() + ((this.onRetroAchievementsPreloadConsoleData.hashCode() + ((this.onRetroAchievementsRegisterHashes.hashCode() + ((this.showRetroAchievementsDataProgressMenu.hashCode() + ((this.showHashProgressMenu.hashCode() + ((this.clearTopLevelMenuIfVisible.hashCode() + ((this.closeNewDialogs.hashCode() + ((this.unregisterActiveTaskCancelHandler.hashCode() + ((this.registerActiveTaskCancelHandler.hashCode() + ((this.hasRetroAchievementsCredentials.hashCode() + ((this.browserTabs.hashCode() + ((this.runtimeState.hashCode() + ((this.coroutineScope.hashCode() + (this.context.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeTaskLaunchCoordinatorDeps(context=");
        sb.append(this.context);
        sb.append(", coroutineScope=");
        sb.append(this.coroutineScope);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserTabs=");
        sb.append(this.browserTabs);
        sb.append(", hasRetroAchievementsCredentials=");
        sb.append(this.hasRetroAchievementsCredentials);
        sb.append(", registerActiveTaskCancelHandler=");
        sb.append(this.registerActiveTaskCancelHandler);
        sb.append(", unregisterActiveTaskCancelHandler=");
        // This helper takes the unregister handler, the closeNewDialogs label and value and the
        // clearTopLevelMenuIfVisible label, which is why the next line appends that value with no
        // label of its own.
        StringUtils.appendObjectPair(sb, this.unregisterActiveTaskCancelHandler, ", closeNewDialogs=", this.closeNewDialogs, ", clearTopLevelMenuIfVisible=");
        sb.append(this.clearTopLevelMenuIfVisible);
        sb.append(", showHashProgressMenu=");
        sb.append(this.showHashProgressMenu);
        sb.append(", showRetroAchievementsDataProgressMenu=");
        sb.append(this.showRetroAchievementsDataProgressMenu);
        sb.append(", onRetroAchievementsRegisterHashes=");
        sb.append(this.onRetroAchievementsRegisterHashes);
        sb.append(", onRetroAchievementsPreloadConsoleData=");
        sb.append(this.onRetroAchievementsPreloadConsoleData);
        sb.append(", onSingleRomRetroAchievementsRefreshed=");
        sb.append(this.onSingleRomRetroAchievementsRefreshed);
        sb.append(")");
        return sb.toString();
    }
}
