/*
 * Modifier element that creates a TargetViewNode around its source view; binding an existing node
 * changes nothing.
 */
package unnamed;

public final class BoundItemFactory extends ModifierNodeElement {
    public final TargetView source;

    public BoundItemFactory(TargetView source) {
        this.source = source;
    }

    @Override
    public final ModifierNode createHolder() {
        return new TargetViewNode(this.source);
    }

    @Override
    public final void bindHolder(ModifierNode node) {
        TargetViewNode viewNode = (TargetViewNode) node;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    /**
     * Equality is identity only, so two factories over the same source never compare equal even
     * though they hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        return other == this;
    }
}
