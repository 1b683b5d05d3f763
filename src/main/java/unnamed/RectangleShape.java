/*
 * Shape model with two variants fixed by the constructor used. The first stores a position and a
 * size value; the second stores a brush, a position and a transform. createDelegate turns the
 * model into drawable content for a layer, and the variant decides which content class is built
 * and how toString reads.
 */
package unnamed;

public final class RectangleShape implements ShapeContentModel {
    public final int variant;
    public final AnimatedFloatValue brush;
    public final AnimatedValue position;
    /**
     * Typed as Object because it holds a point value in variant 0 and a transform in variant 1.
     */
    public final Object size;
    public final boolean antiAlias;

    public RectangleShape(String name, AnimatedValue position, AnimatedPointValue size, AnimatedFloatValue brush, boolean antiAlias) {
        variant = 0;
        this.position = position;
        this.size = size;
        this.brush = brush;
        this.antiAlias = antiAlias;
    }

    @Override
    public final DrawContent createDelegate(AnimatedDrawable drawable, AnimationComposition composition, Layer layer) {
        // Variant 0 yields RectangleContent and any other value yields RepeaterContent; both
        // receive this model along with the drawable and the layer.
        switch (variant) {
            case 0:
                return new RectangleContent(drawable, layer, this);
            default:
                RepeaterContent repeaterContent = new RepeaterContent(drawable, layer, this);
                return repeaterContent;
        }
    }

    @Override
    public final String toString() {
        // Only variant 0 gets the custom text; variant 1 falls back to Object's default form.
        switch (variant) {
            case 0:
                StringBuilder sb = new StringBuilder("RectangleShape{position=");
                sb.append(this.position);
                sb.append(", size=");
                sb.append((AnimatedValue) this.size);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public RectangleShape(String name, AnimatedFloatValue brush, AnimatedFloatValue position, AnimatedTransform size, boolean antiAlias) {
        variant = 1;
        this.brush = brush;
        this.position = position;
        this.size = size;
        this.antiAlias = antiAlias;
    }
}
