/*
 * Supplies one dimension of the theme's current value on demand. Each invoke reads the source
 * again and uses the fallback when the source holds no current value.
 */
package unnamed;

public final class DisplayDimensionSupplier implements Action {

    public final int axis;
    public final ThemeCreationState source;
    public final ThemeCounterValue fallback;

    public DisplayDimensionSupplier(ThemeCreationState source, ThemeCounterValue fallback, int axis) {
        this.axis = axis;
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        int value;
        // Axis 0 selects width, and every other axis value, not just 1, selects height.
        switch (this.axis) {
            case 0: {
                ThemeCounterValue current = this.source.currentValue();
                if (current == null) {
                    current = this.fallback;
                }
                value = current.width;
                break;
            }
            default: {
                ThemeCounterValue current = this.source.currentValue();
                if (current == null) {
                    current = this.fallback;
                }
                value = current.height;
                break;
            }
        }
        // The int is boxed, so callers receive an Integer.
        return value;
    }
}
