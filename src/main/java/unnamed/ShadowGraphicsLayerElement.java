/*
 * Describes a shadow layer by elevation, shape, clip flag and two colours. create builds a
 * ShadowModifierNode around a layer block made from this element, and update gives an existing
 * node a fresh block. equals, hashCode and toString all use the five values, so elements with
 * equal values compare equal and hash alike.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierNodeElement {
    public final float elevation;
    public final Shape2 shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowGraphicsLayerElement(float elevation, Shape2 shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShadowGraphicsLayerElement) {
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) other;
                // Elevation and the colours are compared through Dp.same and Color2.same, while
                // the shape uses its own equals.
                if (Dp.same(this.elevation, shadowGraphicsLayerElement.elevation) && this.shape.equals(shadowGraphicsLayerElement.shape) && this.clip == shadowGraphicsLayerElement.clip && Color2.same(this.ambientColor, shadowGraphicsLayerElement.ambientColor) && Color2.same(this.spotColor, shadowGraphicsLayerElement.spotColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final AbstractSuspendNode create() {
        return new ShadowModifierNode(new ShadowUpdateAction(29, this));
    }

    @Override
    public final void update(AbstractSuspendNode abstractSuspendNode) {
        ShadowModifierNode shadowModifierNode = (ShadowModifierNode) abstractSuspendNode;
        // The new block is stored on the node first, so a detached node keeps it. Only an attached
        // node also pushes it to its coordinator straight away.
        ShadowUpdateAction shadowUpdateAction = (ShadowUpdateAction) (shadowModifierNode.layerBlock = new ShadowUpdateAction(29, this));
        if (shadowModifierNode.node.isAttached) {
            // The coordinator's wrapped context may be null, and then only the stored block
            // changes.
            ScopedContext scopedContext = ArrayUtils2.requireCoordinator(shadowModifierNode, 2).wrapped;
            if (scopedContext != null) {
                scopedContext.updateLayerBlock(shadowUpdateAction, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Follows the usual multiply-by-31 scheme in field order: elevation, shape, clip, ambient
        // colour, with the spot colour hash added last.
        int elevationHash = Float.hashCode(this.elevation) * 31;
        int clipHash = HashUtil.combine((this.shape.hashCode() + elevationHash) * 31, 31, this.clip);
        int colorMarker = Color2.marker;
        int ambientHash = BundleBuilder.combineLong(this.ambientColor, clipHash, 31);
        return Long.hashCode(this.spotColor) + ambientHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append((Object) Dp.describe(this.elevation));
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        BundleBuilder.appendColor(this.ambientColor, ", spotColor=", sb);
        sb.append((Object) Color2.describe(this.spotColor));
        sb.append(')');
        return sb.toString();
    }
}
