/*
 * Replays one of two composable calls with stored arguments, selected by mode. The first
 * constructor always sets mode 0, which calls PressFeedbackImpl. The second sets mode 1, which
 * calls DrawableScale.render. state, extra and owner are typed Object because each mode stores
 * different types in them.
 */
package unnamed;

public final class RecompositionBlock implements Invokable {
    public final int mode;
    public final Object state;
    public final Object extra;
    public final Object owner;
    public final boolean isCustom;
    public final int flags;
    public final Action action;

    /**
     * The mode parameter is not read; this constructor stores 0 regardless.
     */
    public RecompositionBlock(ComponentHolder state, HomeSectionTransitionLifecycleState extra, FlingTracker owner, boolean isCustom, int flags, Action action, int mode) {
        this.mode = 0;
        this.state = state;
        this.extra = extra;
        this.owner = owner;
        this.isCustom = isCustom;
        this.flags = flags;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int mode = this.mode;
        VoidResult unit = VoidResult.VALUE;
        Object owner = this.owner;
        Object extra = this.extra;
        Object state = this.state;
        switch (mode) {
            case 0:
                ComponentHolder holder = (ComponentHolder) state;
                HomeSectionTransitionLifecycleState transitionState = (HomeSectionTransitionLifecycleState) extra;
                FlingTracker tracker = (FlingTracker) owner;
                UiComposer composer2 = (UiComposer) composer;
                ((Integer) changed).getClass();
                // Mode 0 always passes 1 to updateChangedFlags and forwards flags as a separate
                // argument, while mode 1 passes flags with bit 0 set.
                int updateChangedFlags = ConstantsHelper.updateChangedFlags(1);
                PressFeedback.PressFeedbackImpl(holder, transitionState, tracker, this.isCustom, this.flags, this.action, composer2, updateChangedFlags);
                return unit;
            default:
                DrawableSize size = (DrawableSize) state;
                AnimationConfig drawable = (AnimationConfig) extra;
                ComposableContent scope = (ComposableContent) owner;
                UiComposer composer3 = (UiComposer) composer;
                ((Integer) changed).getClass();
                int updateChangedFlags2 = ConstantsHelper.updateChangedFlags(this.flags | 1);
                DrawableScale.render(this.isCustom, size, this.action, drawable, scope, composer3, updateChangedFlags2);
                return unit;
        }
    }

    public RecompositionBlock(boolean isCustom, DrawableSize size, Action action, AnimationConfig animationConfig, ComposableContent scope, int flags) {
        this.mode = 1;
        this.isCustom = isCustom;
        this.state = size;
        this.action = action;
        this.extra = animationConfig;
        this.owner = scope;
        this.flags = flags;
    }
}
