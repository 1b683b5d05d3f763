/*
 * Describes a size constraint as four float bounds and a flag, and copies them into a
 * SizeConstraintsModifier node. create builds a fresh node and update rewrites an existing one
 * with the same field mapping, while equals and hashCode compare and mix the same five values.
 */
package unnamed;

final class SizeElement extends ModifierNodeElement {
    public final float height;
    public final boolean enforceIncoming;
    public final float minWidth;
    public final float minHeight;
    public final float width;

    public SizeElement(float width, float height, float minWidth, float minHeight, boolean enforceIncoming) {
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.enforceIncoming = enforceIncoming;
    }

    /**
     * Each set mask bit replaces one bound with NaN: bit 1 for width, bit 2 for height, bit 4 for
     * minWidth and bit 8 for minHeight. A mask of 5 keeps height and minHeight as given and sets
     * width and minWidth to NaN.
     */
    public SizeElement(float width, float height, float minWidth, float minHeight, boolean enforceIncoming, int mask) {
        this((mask & 1) != 0 ? Float.NaN : width, (mask & 2) != 0 ? Float.NaN : height, (mask & 4) != 0 ? Float.NaN : minWidth, (mask & 8) != 0 ? Float.NaN : minHeight, enforceIncoming);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SizeElement) {
                SizeElement sizeElement = (SizeElement)other;
                // The floats are compared through Dp.isEqual rather than ==, and the flag is
                // compared directly.
                if (Dp.isEqual(this.width, sizeElement.width) && Dp.isEqual(this.height, sizeElement.height) && Dp.isEqual(this.minWidth, sizeElement.minWidth) && Dp.isEqual(this.minHeight, sizeElement.minHeight) && this.enforceIncoming == sizeElement.enforceIncoming) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each float hash is folded in with multiplier 31 in the order width, height, minWidth,
        // minHeight, and the flag's hash is added last.
        return Boolean.hashCode(this.enforceIncoming) + FloatHashing.combine(this.minHeight, FloatHashing.combine(this.minWidth, FloatHashing.combine(this.height, Float.hashCode(this.width) * 31, 31), 31), 31);
    }

    @Override
    public final AbstractSuspendNode create() {
        SizeConstraintsModifier modifierNode = new SizeConstraintsModifier();
        // width and height go to the node's min fields, minWidth and minHeight to its max fields,
        // and enforceIncoming to reverseLayout; update uses the same mapping.
        modifierNode.minWidth = this.width;
        modifierNode.minHeight = this.height;
        modifierNode.maxWidth = this.minWidth;
        modifierNode.maxHeight = this.minHeight;
        modifierNode.reverseLayout = this.enforceIncoming;
        return modifierNode;
    }

    @Override
    public final void update(AbstractSuspendNode abstractSuspendNode) {
        SizeConstraintsModifier modifierNode = (SizeConstraintsModifier)abstractSuspendNode;
        modifierNode.minWidth = this.width;
        modifierNode.minHeight = this.height;
        modifierNode.maxWidth = this.minWidth;
        modifierNode.maxHeight = this.minHeight;
        modifierNode.reverseLayout = this.enforceIncoming;
    }
}
