/*
 * Describes a shape's four corners, each with a treatment and a size, and its four edges, all held
 * in public mutable fields. The no-argument constructor gives each corner its own PlainCorner with
 * a FixedCornerSize of 0 and each edge its own EdgeStyle(0). An instance made by the int
 * constructor reads null from every field until each one is assigned. toBuilder hands the current
 * values to a new ShapeAppearance2.
 */
package unnamed;

public final class ShapeAppearance {
    public BoxSizeKt topLeftCorner;
    public BoxSizeKt topRightCorner;
    public BoxSizeKt bottomRightCorner;
    public BoxSizeKt bottomLeftCorner;
    public RectFMeasurer topLeftCornerSize;
    public RectFMeasurer topRightCornerSize;
    public RectFMeasurer bottomRightCornerSize;
    public RectFMeasurer bottomLeftCornerSize;
    public EdgeStyle topEdge;
    public EdgeStyle rightEdge;
    public EdgeStyle bottomEdge;
    public EdgeStyle leftEdge;

    public ShapeAppearance() {
        this.topLeftCorner = new PlainCorner();
        this.topRightCorner = new PlainCorner();
        this.bottomRightCorner = new PlainCorner();
        this.bottomLeftCorner = new PlainCorner();
        this.topLeftCornerSize = new FixedCornerSize(0.0f);
        this.topRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        this.topEdge = new EdgeStyle(0);
        this.rightEdge = new EdgeStyle(0);
        this.bottomEdge = new EdgeStyle(0);
        this.leftEdge = new EdgeStyle(0);
    }

    /**
     * Copies references, not objects, so the builder and this appearance share the same corner,
     * size and edge instances; the corner size fields land in the builder's fields whose names end
     * in Size.
     */
    public final ShapeAppearance2 toBuilder() {
        ShapeAppearance2 shapeAppearance2 = new ShapeAppearance2(0);
        shapeAppearance2.topLeftCorner = this.topLeftCorner;
        shapeAppearance2.topRightCorner = this.topRightCorner;
        shapeAppearance2.bottomRightCorner = this.bottomRightCorner;
        shapeAppearance2.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearance2.topLeftSize = this.topLeftCornerSize;
        shapeAppearance2.topRightSize = this.topRightCornerSize;
        shapeAppearance2.bottomRightSize = this.bottomRightCornerSize;
        shapeAppearance2.bottomLeftSize = this.bottomLeftCornerSize;
        shapeAppearance2.topEdge = this.topEdge;
        shapeAppearance2.rightEdge = this.rightEdge;
        shapeAppearance2.bottomEdge = this.bottomEdge;
        shapeAppearance2.leftEdge = this.leftEdge;
        return shapeAppearance2;
    }

    // Leaves every field unset.
    public ShapeAppearance(int i) {}
}
