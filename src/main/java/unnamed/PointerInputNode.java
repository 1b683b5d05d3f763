/*
 * Modifier node that holds an interaction source, enabled flag, elevation and colors. On reset and
 * on dismiss it installs a fresh TransitionAttachTask through ScopeUtils.
 */
package unnamed;

public final class PointerInputNode extends ModifierNode implements PointerInput, DismissableCallback {
    public final InteractionProvider interactionSource;
    public final boolean enabled;
    public final float elevation;
    public final cu0 colors;
    public PressState activeState;

    public PointerInputNode(InteractionProvider interactionSource, boolean enabled, float elevation, cu0 colors) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.elevation = elevation;
        this.colors = colors;
    }

    @Override
    public final void onReset() {
        // A new task is created on every call, and onDismiss repeats the same step.
        ScopeUtils.installHandler(this, new TransitionAttachTask(this, 0));
    }

    @Override
    public final void onDismiss() {
        ScopeUtils.installHandler(this, new TransitionAttachTask(this, 0));
    }
}
