/*
 * Holds two default callbacks, a helper that fills defaulted arguments before chaining a
 * ModifierElement, and a helper that cleans packed sizes.
 */
package unnamed;

public abstract class PlayerUtils {
    public static final DefaultCallback DEFAULT_OPTIONS = new DefaultCallback(3, null, 0);
    public static final DefaultCallback FALLBACK_OPTIONS = new DefaultCallback(3, null, 1);

    public static Step thenWithDefaults(Step step, TargetState state, PlacementInfo placementInfo, boolean enabled, RegisteredHandle handle, boolean eager, ComposableFunction3 onStart, ComposableFunction3 onStop, boolean reverse, int defaults) {
        // Bits of defaults select arguments to replace: 4 forces enabled true, 8 drops the handle,
        // 16 and 128 force eager and reverse false, and 32 swaps onStart for DEFAULT_OPTIONS.
        // Defaults of 12 give enabled true and no handle.
        boolean enabledValue = (defaults & 4) != 0 ? true : enabled;
        RegisteredHandle handleValue = (defaults & 8) != 0 ? null : handle;
        boolean eagerValue = (defaults & 16) == 0 ? eager : false;
        return step.then(new ModifierElement(state, placementInfo, enabledValue, handleValue, eagerValue, (defaults & 32) != 0 ? DEFAULT_OPTIONS : onStart, onStop, (defaults & 128) != 0 ? false : reverse));
    }

    public static final long toPixelSize(long packed) {
        // NaN coordinates become 0 before repacking.
        Float x = Float.isNaN(Duration.getX(packed)) ? Float.valueOf(0.0f) : Duration.getX(packed);
        return Arch.pack(x.floatValue(), Float.isNaN(Duration.getY(packed)) ? Float.valueOf(0.0f) : Duration.getY(packed));
    }
}
