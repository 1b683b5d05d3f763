/*
 * Sends a remote action's pending intent when its menu item is clicked, and reports the click as
 * handled.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction remoteAction;

    public RemoteActionClickListener(RemoteAction remoteAction) {
        this.remoteAction = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent pendingIntent = remoteAction.getActionIntent();
            // On API 34 and up the intent is sent with options from a basic ActivityOptions
            // adjusted by the helper; a cancelled intent is only logged.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    Bundle bundle = ActivityOptionsHelper.withBackgroundStartMode(ActivityOptions.makeBasic()).toBundle();

                    pendingIntent.send(bundle);
                } catch (PendingIntent.CanceledException e) {
                    String str = "error sending pendingIntent: " + pendingIntent + " error: " + e;
                    Log.e("TextClassification", str);
                }
                return true;
            }
            // Older versions send without options, and a CanceledException here is rethrown
            // unchecked through sneakyThrow.
            pendingIntent.send();
            return true;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape as is; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
