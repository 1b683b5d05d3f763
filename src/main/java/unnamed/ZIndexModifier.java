/*
 * Layout modifier node that measures its child with the incoming constraints and reports the
 * child's own width and height. Placement goes through a continuation that captures the placeable
 * and this node.
 */
package unnamed;

public final class ZIndexModifier
extends ModifierNode
implements LayoutModifierNode {
    public float zIndex;

    @Override
    public final SizedImage measure(MeasureContext context, MeasureInput input, long constraints) {
        Placeable placeable = input.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        ObserveContinuation placement = new ObserveContinuation(18, placeable, this);
        return context.layout(width, height, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("ZIndexModifier(zIndex="), this.zIndex, ')');
    }
}
