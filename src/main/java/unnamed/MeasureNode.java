/*
 * Layout modifier that measures its single child with the main-axis minimum dropped, then sizes
 * itself within the original constraints.
 */
package unnamed;

public final class MeasureNode extends ModifierNode implements LayoutModifier {
    public Invokable content;
    public Orientation orientation;

    @Override // unnamed.LayoutModifier
    public final SizedImage measure(c75 scope, MeasureScope2 measurable, long constraints) {
        // Only the cross axis keeps its minimum; the main axis is measured from zero.
        int minWidth = this.orientation != Orientation.Vertical ? 0 : Constraints.minWidth(constraints);
        // Vertical keeps only minWidth and Horizontal keeps only minHeight; any other orientation
        // value, including null, drops both.
        int minHeight = this.orientation == Orientation.Horizontal ? Constraints.minHeight(constraints) : 0;
        Placeable placeable = measurable.measure(ConstraintsFactory.create(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints)));
        int width = MathUtil.clamp(placeable.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        // Clamping restores the original minimum: with min height 50 and max 200, a child 20 tall
        // yields height 50 while the child itself stays 20.
        int height = MathUtil.clamp(placeable.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        MeasureNodeKt3 placement = new MeasureNodeKt3(this, width, placeable, height, scope);
        return scope.I(width, height, EmptyMap.INSTANCE, placement);
    }
}
