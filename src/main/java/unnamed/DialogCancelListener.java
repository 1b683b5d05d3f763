/*
 * Cancel listener tied to a DialogController; onCancel ignores both the dialog and the owner, so
 * cancelling does nothing here.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final DialogController owner;

   public DialogCancelListener(DialogController owner) {
      this.owner = owner;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
   }
}
