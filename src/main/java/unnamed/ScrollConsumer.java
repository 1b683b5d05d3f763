/*
 * Receives nested scroll dispatches, and its fling factor defaults to zero.
 */
package unnamed;

public interface ScrollConsumer {

    default float getDefaultFlingFactor() {
        return 0f;
    }

    void dispatchNestedScroll(DensityContext density, int oldInset, int[] insets, ViewConfiguration2 changed, int[] consumedDy);

}
