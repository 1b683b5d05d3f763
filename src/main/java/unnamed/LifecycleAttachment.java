/*
 * Binds a state provider to a lifecycle: attach observes the owner and registers the holder's
 * provider under tag, and an ON_DESTROY event clears the attached flag and stops observing, so the
 * same instance can be attached again afterwards.
 */
package unnamed;

public final class LifecycleAttachment implements EventDispatcher, AutoCloseable {

    public final HandleContainer lifecycleHolder;
    public final String tag;
    public boolean attached;

    public LifecycleAttachment(String tag, HandleContainer handleContainer) {
        this.tag = tag;
        this.lifecycleHolder = handleContainer;
    }

    @Override
    public final void dispatch(EventPayload source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }

    public final void attach(LifecycleOwner lifecycleOwner, StateRegistry stateRegistry) {
        stateRegistry.getClass();
        lifecycleOwner.getClass();
        // A second attach before ON_DESTROY goes to CoroutineLog.throwIllegalState instead of
        // registering again.
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.addObserver(this);
            stateRegistry.registerProvider(this.tag, (StateProvider) this.lifecycleHolder.handle.provider);
        } else {
            CoroutineLog.throwIllegalState("Already attached to lifecycleOwner");
        }
    }
}
