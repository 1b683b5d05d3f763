/*
 * Deferred composable call: captures every argument of DeferredRenderContent.render at
 * construction and replays them when invoked with a UiComposer, then returns UnitResult.INSTANCE.
 * The second invoke argument is ignored, and the changed flags are recomputed on each call rather
 * than taken from the constructor.
 */
package unnamed;

import java.util.List;

public final class DeferredRender implements BiCallback {
    public final String key;
    public final RenderConfig config;
    public final List items;
    public final List labels;
    public final boolean enabled;
    public final UnitCallback onClick;
    public final ShapeSpec shape;
    public final ActionCallback onLongClick;
    public final ShapeSpec pressedShape;
    public final ActionCallback onDismiss;
    public final ActionCallback onCancel;
    public final Object tag;
    public final int count;
    public final UnitCallback onChange;
    public final StyleSpec style;
    public final float weight;
    public final ActionCallback onEnd;
    public final boolean visible;
    public final boolean active;
    public final int defaults;

    /**
     * The changed argument is accepted but not kept; render receives ComposeFlags.changedFlags(1)
     * in its place.
     */
    public DeferredRender(String key, RenderConfig config, List items, List labels, boolean enabled,
            UnitCallback onClick, ShapeSpec shape, ActionCallback onLongClick, ShapeSpec pressedShape,
            ActionCallback onDismiss, ActionCallback onCancel, Object tag, int count, UnitCallback onChange,
            StyleSpec style, float weight, ActionCallback onEnd, boolean visible, boolean active, int changed,
            int defaults) {
        this.key = key;
        this.config = config;
        this.items = items;
        this.labels = labels;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.onLongClick = onLongClick;
        this.pressedShape = pressedShape;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.tag = tag;
        this.count = count;
        this.onChange = onChange;
        this.style = style;
        this.weight = weight;
        this.onEnd = onEnd;
        this.visible = visible;
        this.active = active;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a UiComposer; anything else throws ClassCastException.
        UiComposer composer = (UiComposer) o;
        // Computed from the constant 1 on every invocation, so each replay passes the same flags.
        int changedFlags = ComposeFlags.changedFlags(1);
        // Argument order must match render's parameter list, with composer and the flags inserted
        // between active and defaults.
        DeferredRenderContent.render(key, config, items, labels, enabled, onClick, shape, onLongClick, pressedShape,
                onDismiss, onCancel, tag, count, onChange, style, weight, onEnd, visible, active, composer,
                changedFlags, defaults);
        return UnitResult.INSTANCE;
    }
}
