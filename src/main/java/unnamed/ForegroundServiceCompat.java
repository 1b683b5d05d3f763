/*
 * Starts a service in the foreground with the given id, notification and type, and logs a warning
 * instead of throwing when the platform refuses with ForegroundServiceStartNotAllowedException or
 * SecurityException.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceCompat {
    public static void startForegroundCompat(Service service, int i, Notification notification, int i2) {
        try {
            service.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            yz4 logger = yz4.d();
            String str = SystemForegroundService.n;
            // The warning is written only when the logger's level field is at most 5; otherwise
            // the refusal passes silently.
            if (logger.i <= 5) {
                Log.w(str, "Unable to start foreground service", e);
            }
        } catch (SecurityException e2) {
            yz4 logger2 = yz4.d();
            String str2 = SystemForegroundService.n;
            if (logger2.i <= 5) {
                Log.w(str2, "Unable to start foreground service", e2);
            }
        }
    }
}
