/*
 * Forwards a dialog cancel to MainActivity.handleDialogCancel with the stored host and cancel
 * callback and a null third argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnovik.launcher.MainActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final wm6 host;

    /**
     * Passed through unchanged on each cancel; this class never invokes it directly.
     */
    public final wr2 onCancelAction;

    public CancelDialogListener(wm6 booleanRef, wr2 unitCallback) {
        this.host = booleanRef;
        this.onCancelAction = unitCallback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        wr2 unitCallback = this.onCancelAction;
        MainActivity.handleDialogCancel(this.host, unitCallback, null);
    }
}
