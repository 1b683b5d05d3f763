/*
 * Cancels ongoing work, clears the progress dialog state to null and returns Unit. The branch
 * fixed at construction picks what is cancelled: 0 cancels the owner's lifecycleManager, and any
 * other value cancels its actionRegistry.
 */
package unnamed;

public final class ResetStateAction implements Action {

    @Override
    public final Object run() {
        switch (this.branch) {
            case 0: {
                Unit result = Unit.INSTANCE;
                ComponentLifecycleManager manager = this.owner.lifecycleManager;
                manager.cancel();
                this.stateHolder.getProgressDialogState().setValue(null);
                return result;
            }
            default: {
                Unit result = Unit.INSTANCE;
                ActionRegistry registry = this.owner.actionRegistry;
                registry.cancel();
                this.stateHolder.getProgressDialogState().setValue(null);
                return result;
            }
        }
    }

    /**
     * i selects the branch; every value other than 0 takes the actionRegistry path.
     */
    public ResetStateAction(ViewModelOwner viewModelOwner, UiStateHolder uiStateHolder, int i) {
        this.branch = i;
        this.owner = viewModelOwner;
        this.stateHolder = uiStateHolder;
    }

    public final int branch;
    public final ViewModelOwner owner;
    public final UiStateHolder stateHolder;
}
