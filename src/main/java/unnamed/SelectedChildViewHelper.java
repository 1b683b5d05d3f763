/*
 * Static pass-throughs that read and set the selected-child-view-enabled flag of an AbsListView.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class SelectedChildViewHelper {
    public static boolean getSelectedChildViewEnabled(AbsListView view) {
        return view.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(AbsListView view, boolean selectedChildViewEnabled) {
        view.setSelectedChildViewEnabled(selectedChildViewEnabled);
    }
}
