/*
 * Single-argument callback whose stateIndex picks one of three actions on the shared deps object.
 * Index 0 posts an action wrapped in an ItemFactory to the main dispatcher. Index 1 stores a
 * Boolean in the platforms nav-bar state and then passes it to the matching callback. Any other
 * index does the same for the games state and its callback.
 */
package unnamed;

public final class NavBarStateCallback implements Function1 {
    public final int stateIndex;
    public final HomePlatformMenuHostCallbackAssemblyDeps navBar;

    public NavBarStateCallback(HomePlatformMenuHostCallbackAssemblyDeps deps, int index) {
        this.stateIndex = index;
        this.navBar = deps;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        HomePlatformMenuHostCallbackAssemblyDeps deps = this.navBar;

        // The cast and getClass in each branch throw immediately on a wrong type or a null value,
        // before any state is touched.
        switch (index) {
            case 0: {
                Action action = (Action) value;
                action.getClass();
                deps.mainDispatcher.post(new ItemFactory(19, deps, action));
                return unit;
            }
            case 1: {
                Boolean enabled = (Boolean) value;
                enabled.getClass();
                MutableState stateHolder = deps.runtimeState.persistentNavBarOnPlatformsState;
                // When the state has not been set up, throwUninitialized reports the property by
                // name. The throw null after it means this branch can never fall through to
                // setValue.
                if (stateHolder == null) {
                    Checks.throwUninitialized("persistentNavBarOnPlatformsState");
                    throw null;
                }
                // The state is written before the setter callback runs, so the new value is
                // already in place when the callback is called.
                stateHolder.setValue(enabled);
                deps.onSetPersistentNavBarOnPlatforms.invoke(enabled);
                return unit;
            }
            default: {
                Boolean enabled = (Boolean) value;
                enabled.getClass();
                MutableState stateHolder = deps.runtimeState.persistentNavBarOnGamesState;
                if (stateHolder == null) {
                    Checks.throwUninitialized("persistentNavBarOnGamesState");
                    throw null;
                }
                stateHolder.setValue(enabled);
                deps.onSetPersistentNavBarOnGames.invoke(enabled);
                return unit;
            }
        }
    }
}
