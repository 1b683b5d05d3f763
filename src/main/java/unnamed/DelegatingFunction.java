/*
 * Two-argument function that stores a target, up to seven values and an int, and replays them when
 * invoked with a Composer as p1; p2 is ignored. kind is set by whichever constructor is used. With
 * kind 0 everything is handed to a ComposableLambda; with kind 1 the values go to
 * QuickAccessIcons.render.
 */
package unnamed;

public final class DelegatingFunction implements Function2 {
    public final Object arg1;
    /**
     * Holds the sixth value for kind 0 and the first ActionCallback for kind 1. arg2alt likewise
     * holds the seventh value or the second ActionCallback.
     */
    public final Object arg1alt;
    public final Object target;
    /**
     * For kind 0, the caller's change flags; for kind 1, an ordinary int passed third to render.
     */
    public final int flags;
    public final Object arg2;
    public final Object arg2alt;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ComposableLambda lambda = (ComposableLambda) target;
                Composer composer = (Composer) p1;
                // The stored flags go through updateChangedFlags and then get bit 1 set before
                // reaching the lambda.
                int changed = DataStoreWriter.updateChangedFlags(flags) | 1;
                // Values go out in constructor order: first to fifth from arg1 to arg5, then sixth
                // and seventh from arg1alt and arg2alt.
                lambda.invoke(arg1, arg2, arg3, arg4, arg5, arg1alt, arg2alt, composer, changed);
                return unit;
            }
            default: {
                OnboardingScrapeState state = (OnboardingScrapeState) target;
                CopyResult copyResult = (CopyResult) arg1;
                String label = (String) arg2;
                UnitCallback firstCallback = (UnitCallback) arg3;
                UnitCallback secondCallback = (UnitCallback) arg4;
                UnitCallback thirdCallback = (UnitCallback) arg5;
                ActionCallback firstAction = (ActionCallback) arg1alt;
                ActionCallback secondAction = (ActionCallback) arg2alt;
                Composer composer = (Composer) p1;
                // Here the change flags come from the constant 1, not from the flags field.
                int changed = DataStoreWriter.updateChangedFlags(1);
                QuickAccessIcons.render(state, copyResult, flags, label, firstCallback, secondCallback, thirdCallback, firstAction, secondAction, composer, changed);
                return unit;
            }
        }
    }

    public DelegatingFunction(OnboardingScrapeState state, CopyResult copyResult, int flags, String label, UnitCallback firstCallback, UnitCallback secondCallback, UnitCallback thirdCallback, ActionCallback firstAction, ActionCallback secondAction, int unusedFlags) {
        this.kind = 1;
        this.target = state;
        this.arg1 = copyResult;
        this.flags = flags;
        this.arg2 = label;
        this.arg3 = firstCallback;
        this.arg4 = secondCallback;
        this.arg5 = thirdCallback;
        this.arg1alt = firstAction;
        this.arg2alt = secondAction;
    }

    public DelegatingFunction(ComposableLambda lambda, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flags) {
        this.kind = 0;
        this.target = lambda;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
        this.arg5 = fifth;
        this.arg1alt = sixth;
        this.arg2alt = seventh;
        this.flags = flags;
    }
}
