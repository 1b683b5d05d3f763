/*
 * Keeps ActivityRegistry.activities as the list of activities that have started and not yet
 * stopped or been destroyed, with the one most recently started or resumed at the end. Every
 * change to that list happens while holding ActivityRegistry.lock. The created, paused and
 * save-state callbacks only null-check their arguments and leave the list alone.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        // getClass() throws NullPointerException for a null activity, so each callback fails
        // before it touches the list.
        activity.getClass();
        synchronized (ActivityRegistry.lock) {
            ArrayList arrayList = ActivityRegistry.activities;
            // Removing before adding moves an activity that is already listed to the end instead
            // of listing it twice; removing an absent activity just returns false.
            arrayList.remove(activity);
            arrayList.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();
        synchronized (ActivityRegistry.lock) {
            ArrayList arrayList = ActivityRegistry.activities;
            arrayList.remove(activity);
            arrayList.add(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        synchronized (ActivityRegistry.lock) {
            ArrayList arrayList = ActivityRegistry.activities;
            arrayList.remove(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
        synchronized (ActivityRegistry.lock) {
            // Destroy also removes, so an activity that was never reported as stopped still leaves
            // the list.
            ActivityRegistry.activities.remove(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }
}
