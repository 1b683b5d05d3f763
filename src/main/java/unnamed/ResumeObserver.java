/*
 * Lifecycle observer that, on resume while the adapter is pending and the source is System,
 * reports disabled as false, reports count plus one and asks the system notifications cache to
 * refresh listener access.
 */
package unnamed;

public final class ResumeObserver implements EventDispatcher {

    public final NotificationStackAdapter adapter;
    public final NotificationSource source;
    public final Function1 onDisabled;
    public final Function1 onCountChanged;
    /**
     * Fixed at construction, so every qualifying resume reports the same value; for example, 3
     * yields 4 each time.
     */
    public final int count;

    public ResumeObserver(NotificationStackAdapter adapter, NotificationSource source, Function1 onDisabled, Function1 onCountChanged, int count) {
        this.adapter = adapter;
        this.source = source;
        this.onDisabled = onDisabled;
        this.onCountChanged = onCountChanged;
        this.count = count;
    }

    @Override
    public final void onStateChanged(EventPayload observable, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_RESUME && this.adapter.pending) {
            NotificationSource system = NotificationSource.System;
            if (this.source == system) {
                this.onDisabled.invoke(Boolean.FALSE);
                this.onCountChanged.invoke(Integer.valueOf(this.count + 1));
                SystemNotificationsCache.INSTANCE.refreshListenerAccess();
            }
        }
    }

}
