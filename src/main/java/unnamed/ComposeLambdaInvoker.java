/*
 * Adapts one of two composable calls to a two-argument Invokable, with the kind fixed by the
 * constructor used. Kind 0 renders GridContent.show from a list, a grid state and a callback. Kind
 * 1 renders ImageFactory.create from a string, an action and a step. In both, the first argument
 * is the Composer, and the second is an Integer that is unboxed but not used.
 */
package unnamed;

import java.util.List;

public final class ComposeLambdaInvoker implements Invokable
{
    public final int kind;
    public final Object items;
    public final Object state;
    public final int flags;
    public final float alpha;
    public final boolean enabled;
    public final Object callback;

    public ComposeLambdaInvoker(boolean enabled, String items, Action state, float alpha, Step callback, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.items = items;
        this.state = state;
        this.alpha = alpha;
        this.callback = callback;
        this.flags = flags;
    }

    public ComposeLambdaInvoker(List list, GridLayoutState gridLayoutState, int flags, float alpha, boolean flag, Function1 function1, int kind) {
        this.kind = 0;
        this.items = list;
        this.state = gridLayoutState;
        this.flags = flags;
        this.alpha = alpha;
        this.enabled = flag;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object element, Object arg) {
        switch (this.kind) {
            default:
                Composer $composer = (Composer) element;
                ((Integer) arg).intValue();
                arg = Unit.INSTANCE;
                // Kind 1 merges its stored flags with bit 1 before converting; kind 0 converts
                // only 1, and its flags value reaches GridContent as a plain argument.
                int $changed = ConstantsHelper.changedFlags(flags | 1);
                ImageFactory.create(enabled, (String) items, (Action) state, alpha, (Step) callback, $composer, $changed);
                return arg;
            case 0:
                List list = (List) items;
                GridLayoutState gridLayoutState = (GridLayoutState) state;
                Function1 function1 = (Function1) callback;
                Composer $composer2 = (Composer) element;
                ((Integer) arg).intValue();
                arg = Unit.INSTANCE;
                int $changed2 = ConstantsHelper.changedFlags(1);
                GridContent.show(list, gridLayoutState, flags, alpha, enabled, function1, $composer2, $changed2);
                return arg;
        }
    }
}
