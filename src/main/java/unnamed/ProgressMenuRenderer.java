/*
 * Action that renders the progress menu from five captured values: the heartbeat Invoker, the
 * ProgressTracker, the target ItemsHolder, the completion action and the epoch callback. label is
 * fixed by the constructor used and picks the renderer. Label 0 calls
 * ProgressMenuLaunch.renderProgressMenu and label 1 calls ProgressMenuRefresh.renderProgressMenu,
 * both with the same arguments in the same order. invoke always returns the unit value.
 */
package unnamed;

public final class ProgressMenuRenderer extends FunctionReferenceBase2 implements Action {
    public final Invoker heartbeat;
    public final ItemsHolder activeTarget;
    public final Callback1 epoch;
    public final Action onDone;
    public final int label;
    public final ProgressTracker coordinator;

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.label) {
            case 0:
                // The casts back to ClearConsolesAction and EpochUpdater match, because both
                // constructors accept only those types and the fields are final.
                ProgressMenuLaunch.renderProgressMenu(this.heartbeat, this.coordinator, this.activeTarget, (ClearConsolesAction) this.onDone, (EpochUpdater) this.epoch);
                return unit;
            default:
                ProgressMenuRefresh.renderProgressMenu(this.heartbeat, this.coordinator, this.activeTarget, (ClearConsolesAction) this.onDone, (EpochUpdater) this.epoch);
                return unit;
        }
    }

    public ProgressMenuRenderer(Invoker heartbeat, ProgressTracker coordinator, ItemsHolder activeTarget, ClearConsolesAction onDone, EpochUpdater epoch) {
        super(0, CoroutineLauncher.class, "renderProgressMenu", "invokeSuspend$renderProgressMenu(Lkotlin/jvm/internal/Ref$BooleanRef;Lcom/calnovik/launcher/ui/home/HomeTaskLaunchCoordinator;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;)V", 0);
        this.label = 0;
        this.heartbeat = heartbeat;
        this.coordinator = coordinator;
        this.activeTarget = activeTarget;
        this.onDone = onDone;
        this.epoch = epoch;
    }

    /**
     * Passes the same function-reference arguments to the superclass as the first constructor. The
     * byte only selects this overload and is never read; this constructor sets label to 1.
     */
    public ProgressMenuRenderer(Invoker heartbeat, ProgressTracker coordinator, ItemsHolder activeTarget, ClearConsolesAction onDone, EpochUpdater epoch, byte variant) {
        super(0, CoroutineLauncher.class, "renderProgressMenu", "invokeSuspend$renderProgressMenu(Lkotlin/jvm/internal/Ref$BooleanRef;Lcom/calnovik/launcher/ui/home/HomeTaskLaunchCoordinator;Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;)V", 0);
        this.label = 1;
        this.heartbeat = heartbeat;
        this.coordinator = coordinator;
        this.activeTarget = activeTarget;
        this.onDone = onDone;
        this.epoch = epoch;
    }
}
