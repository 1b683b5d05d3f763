/*
 * Static pass-through to PopupWindow.getMaxAvailableHeight for an anchor, vertical offset and
 * bottom-decoration flag.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {

    public static int getMaxAvailableHeight(PopupWindow popupWindow, View anchor, int yOff, boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, yOff, ignoreBottomDecorations);
    }
}
