/*
 * Appends ScalingConfig(1.0f, true) to the given modifier through then and returns the result.
 */
package unnamed;

public final class FillerModifierHolder {

    public static final FillerModifierHolder INSTANCE = new FillerModifierHolder();

    public static Step applyFillerModifier(FillerModifierHolder holder, Step modifier) {
        return modifier.then(new ScalingConfig(1.0f, true));
    }
}
