/*
 * Modifier element that attaches a hover icon to a node: createNode builds a HoverIconNode for the
 * icon, and update moves a changed icon onto an existing node.
 */
package unnamed;

public final class PointerHoverIconElement extends NodeModifierElement {
    public final HoverIcon icon;

    public PointerHoverIconElement(HoverIcon icon) {
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerHoverIconElement)) {
            return false;
        }
        PointerHoverIconElement pointerHoverIconElement = (PointerHoverIconElement) other;
        return this.icon.equals(pointerHoverIconElement.icon);
    }

    @Override
    public final ModifierNode createNode() {
        return new HoverIconNode(this.icon, null);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // An equal icon leaves the node untouched; otherwise the new icon is stored and, when
        // pendingUpdate is set, the node rechecks its parent state.
        HoverIconNodeBase node = (HoverIconNode) modifierNode;
        HoverIcon current = node.config;
        HoverIcon icon = this.icon;
        if (Equality.areEqual(current, icon)) {
            return;
        }
        node.config = icon;
        if (node.pendingUpdate) {
            node.checkParentState();
        }
    }

    @Override
    public final int hashCode() {
        // overrideDescendants is fixed at false, so the hash is Boolean.hashCode(false) plus
        // icon.id times 31.
        return Boolean.hashCode(false) + (this.icon.id * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
