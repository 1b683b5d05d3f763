/*
 * Schedules an exact alarm by passing the type, trigger time and pending intent straight to
 * AlarmManager.setExact.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;

public abstract class AlarmScheduler {
   public static void setExactAlarm(AlarmManager am, int type, long triggerAtMs, PendingIntent pending) {
      am.setExact(type, triggerAtMs, pending);
   }
}
