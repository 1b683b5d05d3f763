/*
 * Manages dialog destinations on a navigator state. navigate pushes each given entry onto the back
 * stack in list order and does not read the options. popBackStack pops through the state with a
 * transition, then marks every entry still listed after the popped-to entry as having completed
 * its transition.
 */
package unnamed;

import java.util.List;

/**
 * Navigator for destinations that are shown as dialogs.
 */
@NavigatorName("dialog")
public final class DialogNavigator extends Navigator2 {
    @Override
    public final NavigationDestination createDestination() {
        var ignored = DialogContentHolder.content;
        return new DialogDestination(this);
    }

    @Override
    public final void navigate(List entries, NavigatorOptions navOptions) {
        for (var entry : entries) {
            getState().push((NavBackStackEntry) entry);
        }
    }

    @Override
    public final void popBackStack(NavBackStackEntry popUpTo, boolean savedState) {
        getState().popWithTransition(popUpTo, savedState);

        // Looked up after the pop, in the stack as it stands then; only entries at later positions
        // get markTransitionComplete.
        int popIndex = CollectionUtils.indexOf((Iterable) getState().backStack.flow.getValue(), popUpTo);
        int index = 0;

        for (Object next : (Iterable) getState().backStack.flow.getValue()) {
            int i = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }

            var entry = (NavBackStackEntry) next;
            if (index > popIndex) {

                getState().markTransitionComplete(entry);
            }

            index = i;
        }
    }
}
