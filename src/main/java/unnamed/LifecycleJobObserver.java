/*
 * Ties a coroutine job to two lifecycle events. The start event launches AppSuspendTask in the
 * scope and stores the job in jobRef, the stop event cancels and clears that job, and ON_DESTROY
 * runs the dispose callback.
 */
package unnamed;

public final class LifecycleJobObserver implements EventDispatcher {
    public final LifecycleEvent startEvent;
    public final ItemsHolder jobRef;
    public final CoroutineScope scope;
    public final LifecycleEvent stopEvent;
    public final ActivityCallback onDispose;
    public final Mutex2 launchAction;
    public final Invokable content;

    public LifecycleJobObserver(LifecycleEvent startEvent, ItemsHolder itemsHolder, CoroutineScope coroutineScope, LifecycleEvent lifecycleEvent, ActivityCallback activityCallback, Mutex2 mutex2, Invokable content) {
        this.startEvent = startEvent;
        this.jobRef = itemsHolder;
        this.scope = coroutineScope;
        this.stopEvent = lifecycleEvent;
        this.onDispose = activityCallback;
        this.launchAction = mutex2;
        this.content = content;
    }

    @Override // unnamed.EventDispatcher
    public final void dispatch(EventPayload payload, LifecycleEvent event) {
        if (event == this.startEvent) {
            ItemsHolder itemsHolder = this.jobRef;
            Invokable content = this.content;
            Mutex2 mutex2 = this.launchAction;
            // The new job replaces jobRef without cancelling an earlier one, so start and stop
            // events need to alternate.
            itemsHolder.val = CoroutineLauncher.launch$default(this.scope, null, null, new AppSuspendTask(mutex2, content, null, 6), 3);
            return;
        }
        // This is not an else-if: when stopEvent is ON_DESTROY, a single call both cancels the job
        // and runs onDispose.
        if (event == this.stopEvent) {
            ScraperMenu job = (ScraperMenu) this.jobRef.val;
            if (job != null) {
                job.cancel(null);
            }
            this.jobRef.val = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.onDispose.invoke(Unit.INSTANCE);
        }
    }
}
