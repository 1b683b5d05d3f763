/*
 * Dismiss callback that clears the owner's active dialog, its id and its target when the dialog it
 * was built for closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final DialogOwner owner;
    public final AlertDialog dialog;

    /**
     * The dialog is kept so onDismiss can compare it by reference with the owner's current dialog.
     */
    public DialogDismissListener2(DialogOwner owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        DialogOwner owner = this.owner;
        // Clear the owner's state only if this dialog is still the active one
        if (owner.activeDialog == dialog) {
            owner.activeDialog = null;
            owner.activeDialogId = null;
            owner.activeDialogTarget = null;
        }
    }
}
