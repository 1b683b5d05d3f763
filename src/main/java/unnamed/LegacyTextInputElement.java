/*
 * Holds a text input adapter, a field state and a selection manager. f builds a
 * LegacyTextInputNode from them, and h rebinds an existing node; equals and hashCode cover the
 * same three fields. Rebinding an attached node first detaches it from its current adapter, then
 * stores the new adapter and sets the node as that adapter's node.
 */
package unnamed;

final class LegacyTextInputElement extends yd5 {
    public final TextInputAdapter serviceAdapter;
    public final LayoutAccess legacyTextFieldState;
    public final ta8 textFieldSelectionManager;

    public LegacyTextInputElement(TextInputAdapter serviceAdapter, LayoutAccess legacyTextFieldState, ta8 textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LegacyTextInputElement)) return false;

        TextInputAdapter adapter = this.serviceAdapter;
        var element = (LegacyTextInputElement) other;
        // The adapter is matched through ye4.p, while the state and the selection manager must be
        // the very same instances.
        if (ye4.p(adapter, element.serviceAdapter)) {
            return this.legacyTextFieldState == element.legacyTextFieldState
                    && this.textFieldSelectionManager == element.textFieldSelectionManager;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.serviceAdapter.hashCode() * 31;
        hash = (hash + this.legacyTextFieldState.hashCode()) * 31;
        return hash + this.textFieldSelectionManager.hashCode();
    }

    @Override
    public final ModifierNode f() {
        return new LegacyTextInputNode(this.serviceAdapter, this.legacyTextFieldState, this.textFieldSelectionManager);
    }

    @Override
    public final void h(ModifierNode modifierNode) {
        LegacyTextInputNode node = (LegacyTextInputNode) modifierNode;
        // This must run before serviceAdapter is overwritten below, because afterwards the node no
        // longer references its previous adapter and cannot be removed from it.
        if (node.attached) {
            node.serviceAdapter.detach();
            node.serviceAdapter.removeAdapter(node);
        }

        TextInputAdapter adapter = this.serviceAdapter;
        node.serviceAdapter = adapter;
        if (node.attached) {

            // Only an attached node is set on the new adapter; if that adapter already holds a
            // node, Assertions.fail runs before the assignment.
            var attachedNode = adapter.node;
            if (attachedNode != null) {
                Assertions.fail("Expected textInputModifierNode to be null");
            }

            adapter.node = node;
        }

        // These two fields are copied without regard to whether the node is attached.
        node.legacyTextFieldState = this.legacyTextFieldState;
        node.textFieldSelectionManager = this.textFieldSelectionManager;
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyTextFieldState + ", textFieldSelectionManager=" + this.textFieldSelectionManager + ')';
    }
}
