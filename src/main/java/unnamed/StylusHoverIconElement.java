/*
 * Modifier element whose icon is always the default stylus icon and whose overrideDescendants is
 * always false, so only touchBoundsExpansion differs between instances; create builds a node from
 * these and update pushes them onto an existing one.
 */
package unnamed;

public final class StylusHoverIconElement extends NodeElement {
    public final BoundsExpansion touchBoundsExpansion;

    public StylusHoverIconElement(BoundsExpansion touchBoundsExpansion) {
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StylusHoverIconElement)) return false;
        StylusHoverIconElement that = (StylusHoverIconElement) other;
        HoverIcon icon = StylusIcons.DEFAULT_ICON;
        // Both sides use the same constant icon, so equality rests on the bounds alone.
        return icon.equals(icon) &&
               CoreUtils.areEqual(this.touchBoundsExpansion, that.touchBoundsExpansion);
    }

    @Override
    public UiNode create() {
        return new StylusHoverIconNode(StylusIcons.DEFAULT_ICON, this.touchBoundsExpansion);
    }

    @Override
    public void update(UiNode node) {
        StylusHoverIconNode stylusNode = (StylusHoverIconNode) node;
        HoverIcon config = StylusIcons.DEFAULT_ICON;
        if (!CoreUtils.areEqual(stylusNode.config, config)) {
            stylusNode.config = config;
            // A changed icon makes a node with pendingUpdate set recheck its parent state.
            if (stylusNode.pendingUpdate) {
                stylusNode.checkParentState();
            }
        }
        BoundsExpansion bounds = this.touchBoundsExpansion;
        stylusNode.layoutParams = bounds;
    }

    public int hashCode() {
        int hash = 1022;
        // The icon and the false flag are constant, so only the bounds vary the hash; null bounds
        // add 0.
        hash = HashCombiner.combineBoolean(hash * 31, 31, false);
        BoundsExpansion bounds = this.touchBoundsExpansion;
        hash += bounds != null ? bounds.hashCode() : 0;
        return hash;
    }

    public String toString() {
        return "StylusHoverIconModifierElement" +
               "(icon=" + StylusIcons.DEFAULT_ICON + ", overrideDescendants=false" +
               ", touchBoundsExpansion=" + this.touchBoundsExpansion + ")";
    }
}
