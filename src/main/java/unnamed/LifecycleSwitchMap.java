/*
 * Static initializer fills arrays indexed by ordinal. For events, ON_RESUME maps to 1, ON_PAUSE to
 * 2, and the rest stay 0. A LifecycleState array gets 1 and 2 at positions 0 and 1.
 */
package unnamed;

// Ordinal lookup tables used by switches over the lifecycle enums.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] eventMap = new int[LifecycleEvent.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0.
        try {
            eventMap[LifecycleEvent.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[LifecycleEvent.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = eventMap;
        int[] stateMap = new int[LifecycleState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
