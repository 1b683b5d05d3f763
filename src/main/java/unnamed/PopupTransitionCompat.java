/*
 * Static helpers that pass a Transition to a PopupWindow as its enter or exit transition.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitionCompat {


    public static void applyEnterTransition(PopupWindow popup, Transition transition) {
        // Each helper forwards to the matching PopupWindow setter. Nothing else is changed on the
        // popup.
        popup.setEnterTransition(transition);
    }

    public static void applyExitTransition(PopupWindow popup, Transition transition) {
        popup.setExitTransition(transition);
    }

}
