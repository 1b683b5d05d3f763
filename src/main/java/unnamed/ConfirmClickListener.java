/*
 * Dialog click listener that, for any button index, passes its tracker and action to
 * MainActivity.confirmAction with a null third argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovik.launcher.MainActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ProgressTracker host;

    public final UnitCallback action;

    public ConfirmClickListener(ProgressTracker progressTracker, UnitCallback action) {
        this.host = progressTracker;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.confirmAction(this.host, this.action, null);
    }
}
