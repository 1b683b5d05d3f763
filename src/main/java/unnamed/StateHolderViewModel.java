/*
 * A scroll node that keeps a StateConfig and a mutable state slot that starts out null and is
 * overwritten by setScopedContext. At construction it registers a delegate node that StateFactory
 * builds from a StateInit referencing this object.
 */
package unnamed;

public final class StateHolderViewModel extends NestedScrollNode implements StateHolder, StateSetter {
    public StateConfig config;
    public final MutableState2 state;

    public StateHolderViewModel(StateConfig stateConfig) {
        this.config = stateConfig;
        AlignmentDefaults alignmentDefaults = AlignmentDefaults.displayTargetAllowed;
        this.state = new MutableState2(null, alignmentDefaults);
        this.delegate(StateFactory.create(new StateInit(7, this)));
    }

    @Override
    public final void setScopedContext(ScopedContext scopedContext) {
        this.state.setValue(scopedContext);
    }
}
