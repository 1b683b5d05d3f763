/*
 * Describes a modifier element carrying a ReferenceTarget. create builds a new
 * ElementReferenceModifierNode for it, and update retargets an existing node instead of rebuilding
 * it.
 */
package unnamed;

final class ElementReferenceNode extends ModifierNodeElement {
    public final ReferenceTarget target;

    public ElementReferenceNode(ReferenceTarget target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ElementReferenceNode) {
            // Equality is by target identity, and identical targets share the hash used below. A
            // null target makes hashCode throw.
            return this.target == ((ElementReferenceNode) obj).target;
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        return new ElementReferenceModifierNode(this.target);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((ElementReferenceModifierNode) modifierNode).target = this.target;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }
}
