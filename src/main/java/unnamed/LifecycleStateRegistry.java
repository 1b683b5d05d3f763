/*
 * Process-wide activity tracker: one LifecycleState and a map of observer callbacks, touched only
 * on the main thread. Calls from other threads are posted to the main looper. setActive records
 * the time, switches the state to Active if needed and notifies observers. addObserver stores a
 * callback under an increasing id and calls it once with the current state. Both restart a
 * 10-second idleRunnable while observers exist.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class LifecycleStateRegistry {
    public static final Handler mainHandler;
    public static final LinkedHashMap observers;
    /**
     * Ids start at 1 and only increase, so this code gives each registration a fresh key.
     */
    public static int nextObserverId;
    public static LifecycleState state;
    public static long lastUpdateTime;
    public static final StateTask idleRunnable;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        observers = new LinkedHashMap();
        nextObserverId = 1;
        state = LifecycleState.Active;
        lastUpdateTime = SystemClock.uptimeMillis();
        idleRunnable = new StateTask(1);
    }

    public static final LifecycleState getState() {
        return state;
    }

    /**
     * Each registered callback receives the current state, in insertion order of the map.
     */
    public static final void dispatchStateToObservers() {
        Collection collection = observers.values();
        collection.getClass();
        Iterator iterator = ListCopies.copyOf((Iterable) collection).iterator();
        while (iterator.hasNext()) {
            ((Function1) iterator.next()).invoke(state);
        }
    }

    public static final void setActive() {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            mainHandler.post(new StateTask(2));
            return;
        }
        // The time is updated on every call, even when the state is already Active.
        lastUpdateTime = SystemClock.uptimeMillis();
        if (state != LifecycleState.Active) {
            state = LifecycleState.Active;
            LifecycleStateRegistry.dispatchStateToObservers();
        }
        if (!observers.isEmpty()) {
            // restart the idle timeout while observers are registered
            mainHandler.removeCallbacks(idleRunnable);
            mainHandler.postDelayed(idleRunnable, 10000L);
        }
    }

    public static final Action addObserver(Function1 function1) {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            ItemsHolder itemsHolder = new ItemsHolder(0);
            mainHandler.post(new ObserverTask(2, itemsHolder, function1));
            // The returned action wraps the same ItemsHolder that is handed to the posted
            // registration task.
            return new SwitchingAction(13, itemsHolder);
        }
        int id = nextObserverId;
        nextObserverId = id + 1;
        observers.put(id, function1);
        // A new observer learns the current state at once, without waiting for the next change.
        function1.invoke(state);
        if (!observers.isEmpty()) {
            mainHandler.removeCallbacks(idleRunnable);
            mainHandler.postDelayed(idleRunnable, 10000L);
        }
        return new ObserverHandle(id, 10);
    }
}
