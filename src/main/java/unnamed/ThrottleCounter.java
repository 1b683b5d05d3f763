/*
 * Counts how often each key's value changes, in a static map shared by all callers. tick returns
 * the count right after a change, keeps returning it for 900 ms of elapsed realtime, and then
 * returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedHashMap;

public abstract class ThrottleCounter {

    public static final LinkedHashMap counters = new LinkedHashMap<>();

    public static int tick(int value, String key) {
        long now = SystemClock.elapsedRealtime();
        LinkedHashMap counters = ThrottleCounter.counters;
        Object stored = counters.get(key);
        if (stored == null) {
            stored = new TickState();
            counters.put(key, stored);
        }
        TickState state = (TickState) stored;
        Integer previous = state.lastValue;
        state.lastValue = value;
        // Example: a change at t=100 raises the count and sets expiry to 1000. A repeat at 500
        // returns that count, and one at 1200 returns 0. tick never resets the count.
        if (previous != null && previous.intValue() != value) {
            int count = ++state.count;
            state.expiry = now + 900L;
            return count;
        }
        if (now <= state.expiry) {
            return state.count;
        }
        return 0;
    }

}
