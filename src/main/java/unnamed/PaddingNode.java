/*
 * A layout modifier node that measures its child with the incoming constraints unchanged and
 * reports the child's own size. Any offset is left to the placement block, which is given this
 * node and the measured child.
 */
package unnamed;

public final class PaddingNode extends AbstractSuspendNode implements LayoutModifierNode {
    public float paddingStart;
    public float paddingTop;
    public boolean centerAligned;

    @Override
    public final boolean isLookaheadEnabled() {
        return false;
    }

    @Override
    public final SizedContent measure(Density density, MeasureScope2 measureScope, long constraints) {
        Placeable placeable = measureScope.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PaddingPlacement paddingPlacement = new PaddingPlacement(27, this, placeable);
        return density.layout(width, height, EmptyMap.INSTANCE, paddingPlacement);
    }
}
