/*
 * Applies state changes to a shared StateMonitor under its lock. For most states it records how
 * long the previous state lasted, then resets the per-state counters.
 */
package unnamed;

import android.os.SystemClock;

public final class StateTransitionTracker {
    public final StateMonitor monitor;

    public StateTransitionTracker(StateMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * A new state is taken only while the monitor's current state is 0 or forced is set, and an
     * unchanged value is ignored. States 1, 0 and 8 are stored without any timing work.
     */
    public final void updateState(int newState) {
        StateMonitor stateMonitor = this.monitor;
        synchronized (stateMonitor) {
            if (stateMonitor.currentState != 0 && !stateMonitor.forced) {
                return;
            }
            if (stateMonitor.currentState == newState) {
                return;
            }
            stateMonitor.currentState = newState;
            if (newState == 1 || newState == 0 || newState == 8) {
                return;
            }
            stateMonitor.mappedState = stateMonitor.mapState(newState);
            stateMonitor.clock.getClass();
            // Example: lastTimestamp 1000 ms and now 1250 ms give elapsed 250. With sampleCount 0,
            // elapsed stays 0, and the difference is cast to int.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int elapsed = 0;
            if (stateMonitor.sampleCount > 0) {
                elapsed = (int) (elapsedRealtime - stateMonitor.lastTimestamp);
            }
            stateMonitor.recordDuration(stateMonitor.accumulated, elapsed, stateMonitor.mappedState);
            // The counters and the weighted-median samples are reset only after recordDuration has
            // used accumulated, so the new state starts from zero.
            stateMonitor.lastTimestamp = elapsedRealtime;
            stateMonitor.pendingCount = 0L;
            stateMonitor.accumulated = 0L;
            stateMonitor.pendingDuration = 0L;
            WeightedMedianTracker weightedMedianTracker = stateMonitor.weightTracker;
            weightedMedianTracker.samples.clear();
            weightedMedianTracker.sortState = -1;
            weightedMedianTracker.nextSequence = 0;
            weightedMedianTracker.totalWeight = 0;
        }
    }
}
