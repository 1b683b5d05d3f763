/*
 * Action whose invoke reads one value from the LauncherHost, chosen by mode. Mode 0 returns
 * state.items, 1 returns session.current and 2 returns state.overlay. Any other mode flattens
 * every value of state.entries through CollectionsUtil.flatten into a list from ListUtil.toList.
 */
package unnamed;

public final class LauncherStateProvider implements Action {
    public final int mode;
    public final LauncherHost host;

    public LauncherStateProvider(LauncherHost launcherHost, int i) {
        this.mode = i;
        this.host = launcherHost;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        LauncherHost launcherHost = this.host;
        switch (i) {
            case 0:
                return launcherHost.state.items;
            case 1:
                return launcherHost.session.current;
            case 2:
                return launcherHost.state.overlay;
            default:
                return ListUtil.toList(CollectionsUtil.flatten((Iterable) launcherHost.state.entries.values()));
        }
    }
}
