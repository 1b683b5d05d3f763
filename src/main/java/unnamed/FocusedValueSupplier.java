/*
 * Supplies a value taken from a FocusAwareNode. Variant 0 returns the node's stored value; any
 * other variant returns the focus bounds of the node's focus target, or null when the target is
 * detached, holds no focus, or no active target is found.
 */
package unnamed;

public final class FocusedValueSupplier implements ActionCallback {
    public final int variant;
    public final FocusAwareNode $focused;

    public FocusedValueSupplier(final FocusAwareNode focused, final int variant) {
        this.variant = variant;
        this.$focused = focused;
    }

    @Override
    public final Object getFocusedTarget() {
        switch (variant) {
            case 0: {
                return this.$focused.value;
            }
            default: {
                final FocusTarget target = this.$focused.focusTarget;
                // A detached target yields null without its focus state being read.
                final boolean attached = ((AbstractSuspendNode) target).node.isAttached;
                FocusBounds bounds = null;
                if (attached) {
                    final FocusStatus state = target.focusState();
                    if (state.hasFocus()) {
                        // If the target itself is focused, it reports its own bounds with a null
                        // direction. If focus is only held below it, the owner's active target is
                        // asked instead, using this target's layout direction.
                        if (state.isFocused()) {
                            bounds = target.focusBounds(null);
                        }
                        else {
                            // Ask the owner's focus manager for the currently focused target
                            final FocusTarget active = ((FocusHolder) ((TargetView) ArrayUtils2.requireOwnerView(target)).getFocusOwner()).activeFocusTarget();
                            // A missing active target leaves the bounds null.
                            if (active != null) {
                                bounds = active.focusBounds(ArrayUtils2.layoutDirectionOf(target));
                            }
                        }
                    }
                }
                return bounds;
            }
        }
    }
}
