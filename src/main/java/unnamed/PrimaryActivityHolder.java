/*
 * Keeps a weak reference to the current MainActivity behind a lock, so callers can reach it
 * without keeping it alive. setActivity installs a new reference; clearActivity removes it only
 * when called with the same instance.
 */
package unnamed;

import android.util.Log;

import com.calnovik.launcher.MainActivity;

import java.lang.ref.WeakReference;

public final class PrimaryActivityHolder {
    public WeakReference activityRef;
    public final Object lock = new Object();

    public final MainActivity getActivity() {
        MainActivity mainActivity;
        synchronized (this.lock) {
            WeakReference weakReference = this.activityRef;
            mainActivity = weakReference != null ? (MainActivity) weakReference.get() : null;
        }
        // A null result covers three cases: never set, cleared, or already garbage-collected.
        if (mainActivity == null) {
            Log.w("PrimaryHomeActions", "Primary activity not available");
        }
        return mainActivity;
    }

    public final void setActivity(MainActivity mainActivity) {
        synchronized (this.lock) {
            this.activityRef = new WeakReference(mainActivity);
        }
    }

    public final void clearActivity(MainActivity mainActivity) {
        synchronized (this.lock) {
            WeakReference weakReference = this.activityRef;
            // Compared by identity, so an old activity tearing down after a newer one was set
            // cannot clear the newer one.
            if ((weakReference != null ? (MainActivity) weakReference.get() : null) == mainActivity) {
                this.activityRef = null;
            }
        }
    }
}
