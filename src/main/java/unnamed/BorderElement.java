/*
 * Describes a border as a stroke brush and a width. create builds a BorderNode carrying both
 * values, and update copies them onto an existing node, which must be a BorderNode or the cast
 * fails. Equality uses the brush's identity and the width's value.
 */
package unnamed;

final class BorderElement extends NodeElement {
    public final StrokeBrush brush;
    public final float width;

    public BorderElement(StrokeBrush brush, float width) {
        this.brush = brush;
        this.width = width;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof BorderElement) {
            BorderElement borderElement = (BorderElement) o;
            // The brush is matched by reference, so two distinct brushes that look the same still
            // make the elements unequal.
            return this.brush == borderElement.brush && width == borderElement.width;
        } else {
            return false;
        }
    }

    @Override
    public final ElementNode create() {
        BorderNode b = new BorderNode();
        b.brush = this.brush;
        b.width = this.width;
        return b;
    }

    @Override
    public final void update(ElementNode elementNode) {
        BorderNode b = (BorderNode) elementNode;
        b.brush = this.brush;
        b.width = this.width;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(width) + (this.brush.hashCode() * 31);
    }
}
