/*
 * Describes a view node by a target, a placement type, header and expanded flags, and an optional
 * spec. create builds a fresh ViewNode from these values, and update pushes the same values into
 * an existing one. Both pass them in one order after two leading nulls, so a new field must be
 * added to both calls.
 */
package unnamed;

final class ViewNodeElement extends NodeElement {
    public final ViewNodeTarget target;
    public final PlacementInfo type;
    public final boolean showHeader;
    public final boolean expanded;
    public final ElementSpec spec;

    public ViewNodeElement(ViewNodeTarget target, PlacementInfo type, boolean showHeader, boolean expanded, ElementSpec spec) {
        this.target = target;
        this.type = type;
        this.showHeader = showHeader;
        this.expanded = expanded;
        this.spec = spec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewNodeElement) {
                ViewNodeElement viewNodeElement = (ViewNodeElement) obj;
                // type is compared by reference, while target and spec go through areEqual.
                if (EqualityChecks.areEqual(this.target, viewNodeElement.target) && this.type == viewNodeElement.type && this.showHeader == viewNodeElement.showHeader && this.expanded == viewNodeElement.expanded && EqualityChecks.areEqual(this.spec, viewNodeElement.spec)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        return new ViewNode(null, null, this.spec, this.type, this.target, this.showHeader, this.expanded);
    }

    /**
     * The node is cast to ViewNode, so update only accepts nodes of that class, such as those
     * create returns. Any other ModifierNode throws ClassCastException.
     */
    @Override
    public final void update(ModifierNode modifierNode) {
        ((ViewNode) modifierNode).updateProperties(null, null, this.spec, this.type, this.target, this.showHeader, this.expanded);
    }

    @Override
    public final int hashCode() {
        int hash = this.target.hashCode() * 31;
        int combined = HashCombiner.combineBoolean(HashCombiner.combineBoolean((this.type.hashCode() + hash) * 961, 31, this.showHeader), 961, this.expanded);
        // spec may be null and then adds 0, but target and type are dereferenced above and must be
        // non-null.
        return (combined + (this.spec != null ? this.spec.hashCode() : 0)) * 31;
    }
}
