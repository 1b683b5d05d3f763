/*
 * Two process-wide flags, running and paused, both false when the class loads. They are held in
 * AtomicBoolean so any thread can read or switch them atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunState {
    public static final AtomicBoolean isRunning = new AtomicBoolean(false);
    public static final AtomicBoolean isPaused = new AtomicBoolean(false);
}
