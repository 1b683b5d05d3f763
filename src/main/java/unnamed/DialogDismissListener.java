/*
 * Android dialog dismiss callback that keeps the DialogController it was built with; onDismiss
 * takes no action on the dismissed dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogController controller;

    public DialogDismissListener(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
