/*
 * Captures two arguments, a block and change flags, so that a later two-argument invoke can call
 * one of three renderers. The variant picks the renderer, and the captured objects are cast to
 * that renderer's parameter types only at call time. A mismatched object therefore fails with
 * ClassCastException at invoke, not at construction.
 */
package unnamed;

public final class ComposeLambda2 extends LambdaBase implements Invokable {
    public final int variant;
    public final Object arg1;
    public final Object arg2;
    public final Navigator block;
    public final int changedFlags;

    public ComposeLambda2(Object obj, Object obj2, Navigator navigator, int i, int variant) {
        // The 2 passed up matches the two parameters that invoke takes.
        super(2);
        this.variant = variant;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.block = navigator;
        this.changedFlags = i;
    }

    @Override 
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        int changedFlags = this.changedFlags;
        Navigator block = this.block;
        Object second = this.arg2;
        Object first = this.arg1;
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0:
                // Each branch sets the low bit of the captured flags before updateChangedFlags.
                // For example, captured flags 4 become 5.
                ComposeRenderer2.renderAction((Action) first, (ActionConfig) second, (ComposableBlock) block, composer, ConstantsHelper.updateChangedFlags(changedFlags | 1));
                return unit;
            case 1:
                StepRenderer.render((UnaryCallback) first, (Step) second, (UnaryCallback) block, composer, ConstantsHelper.updateChangedFlags(changedFlags | 1));
                return unit;
            // Any variant other than 0 or 1 reaches renderStep, and every branch returns the same
            // UnitValue.
            default:
                ComposeRenderer2.renderStep((StepOwner) first, (Step) second, (Invokable) block, composer, ConstantsHelper.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }
}
