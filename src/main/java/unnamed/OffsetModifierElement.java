/*
 * Modifier element that holds an x and y offset in Dp and applies them to a PaddingNode with
 * centerAligned set to true. create builds a new node from the two values. update copies them into
 * an existing node and asks its layout node to measure again if anything differs. equals compares
 * the two offsets with Dp.isEqual, and hashCode and toString include a constant true flag.
 */
package unnamed;

final class OffsetModifierElement extends ModifierNodeElement {
    public final float offsetX;
    public final float offsetY;

    public OffsetModifierElement(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        OffsetModifierElement other;
        if (o instanceof OffsetModifierElement) {
            other = (OffsetModifierElement) o;
        } else {
            other = null;
        }
        // Anything that is not an OffsetModifierElement, null included, makes other null and so
        // compares unequal.
        return other != null && Dp.isEqual(offsetX, other.offsetX) && Dp.isEqual(offsetY, other.offsetY);
    }

    @Override
    public final ModifierNode create() {
        PaddingNode paddingNode = new PaddingNode();
        paddingNode.paddingStart = offsetX;
        paddingNode.paddingTop = offsetY;
        paddingNode.centerAligned = true;
        return paddingNode;
    }

    @Override
    public final void update(ModifierNode node) {
        PaddingNode paddingNode = (PaddingNode) node;
        float paddingStart = paddingNode.paddingStart;
        float offsetX = this.offsetX;
        boolean sameX = Dp.isEqual(paddingStart, offsetX);
        float offsetY = this.offsetY;
        // Re-measure only when the offset or alignment actually changed
        if (!sameX || !Dp.isEqual(paddingNode.paddingTop, offsetY) || !paddingNode.centerAligned) {
            // The check runs before the new values are written, so it compares the node's old
            // values with this element's.
            ComposeRenderer2.requireLayoutNode(paddingNode).invalidateMeasure(false);
        }
        paddingNode.paddingStart = offsetX;
        paddingNode.paddingTop = offsetY;
        // centerAligned is always set to true, so a node that had it false is measured again once
        // and then matches.
        paddingNode.centerAligned = true;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(offsetX) * 31;
        int result = ComposeUtil.hashCombine(this.offsetY, hash, 31);
        // The constant true term matches the rtlAware=true shown by toString and is the same for
        // every instance.
        return Boolean.hashCode(true) + result;
    }

    @Override
    public final String toString() {
        return "OffsetModifierElement(x=" + Dp.format(offsetX) + ", y=" + Dp.format(offsetY) + ", rtlAware=true)";
    }
}
