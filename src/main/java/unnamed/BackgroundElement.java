/*
 * Describes a background to draw with a color, an optional brush, an alpha and a shape, and
 * creates or refreshes a BackgroundNode from those values. create copies every field into a new
 * node. update copies them into an existing node and calls ConstantsHelper.invalidate only when
 * the shape changed, while SettingsIcons.invalidateNode runs on every update. equals and hashCode
 * cover the same four fields.
 */
package unnamed;

final class BackgroundElement extends ModifierNodeElement {
    public final float alpha;
    public final long color;
    public final Brush brush;
    public final Shape shape;

    /**
     * Bit 1 of i replaces j with ColorPalette.Unspecified and bit 2 replaces brush with null. For
     * example, i = 3 discards both passed values. Alpha is always 1.
     */
    public BackgroundElement(long j, Brush brush, Shape shape, int i) {
        super();
        if ((i & 1) != 0) {
            j = ColorPalette.Unspecified;
        }
        if ((i & 2) != 0) {
            brush = null;
        }
        this.color = j;
        this.brush = brush;
        this.alpha = 1.0F;
        this.shape = shape;
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object obj) {
        BackgroundElement backgroundElement = null;
        if (obj instanceof BackgroundElement) {
            backgroundElement = (BackgroundElement) obj;
        }
        if (backgroundElement == null) {
            return false;
        }
        return ColorPalette.valuesEqual(this.color, backgroundElement.color) && Intrinsics.areEqual(this.brush, backgroundElement.brush) && this.alpha == backgroundElement.alpha && Intrinsics.areEqual(this.shape, backgroundElement.shape);
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        BackgroundNode backgroundNode = new BackgroundNode();
        backgroundNode.color = this.color;
        backgroundNode.brush = this.brush;
        backgroundNode.alpha = this.alpha;
        backgroundNode.shape = this.shape;
        // The node's size starts from a fixed constant, not from any value held by this element.
        backgroundNode.size = 9205357640488583168L;
        return backgroundNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        int stable = ColorPalette.$stable;
        int hashCode = Long.hashCode(this.color) * 31;
        Brush brush = this.brush;
        int hashCode2 = (hashCode + (brush != null ? brush.hashCode() : 0)) * 31;
        int m = HashCodes.addFloat(this.alpha, hashCode2, 31);
        return this.shape.hashCode() + m;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        BackgroundNode backgroundNode = (BackgroundNode) modifierNode;
        backgroundNode.color = this.color;
        backgroundNode.brush = this.brush;
        backgroundNode.alpha = this.alpha;
        Shape shape = backgroundNode.shape;
        Shape shape2 = this.shape;
        // Shapes are compared with areEqual, so an equal but distinct shape object keeps the
        // node's current shape and skips the extra invalidate.
        if (!Intrinsics.areEqual(shape, shape2)) {
            backgroundNode.shape = shape2;
            ConstantsHelper.invalidate(backgroundNode);
        }
        SettingsIcons.invalidateNode(backgroundNode);
    }
}
