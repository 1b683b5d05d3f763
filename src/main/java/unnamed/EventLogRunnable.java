/*
 * Deferred task that, when run, posts one event to the EventCollector reached through the owner's
 * SurfaceCallbackBridge. The kind decides the event code and the listener object that go to
 * collector.K along with collector.J(). The generic constructor takes the kind directly, while
 * each of the others fixes it to one value, so the constructor signature selects the event.
 */
package unnamed;

public final class EventLogRunnable implements Runnable {
    public final int kind;
    public final ListenerDispatcher owner;

    /**
     * Stores kind exactly as given, so any int is accepted; values outside 0 to 8 reach the
     * default branch of run.
     */
    public EventLogRunnable(ListenerDispatcher owner, Object obj, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ListenerDispatcher dispatcher = this.owner;
        // Every branch casts dispatcher.k to SurfaceCallbackBridge, so the owner must hold one
        // there or run throws ClassCastException.
        switch (i) {
            // Kinds 0 and 2 pass a ListenerNotification, while kinds 1 and 3 to 8 pass a
            // ListenerEvent.
            case 0: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1007, new ListenerNotification(9));
                return;
            }
            case 1: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1010, new ListenerEvent(6));
                return;
            }
            case 2: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1032, new ListenerNotification(7));
                return;
            }
            case 3: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1011, new ListenerEvent(2));
                return;
            }
            case 4: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1031, new ListenerEvent(21));
                return;
            }
            case 5: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1029, new ListenerEvent(26));
                return;
            }
            case 6: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1014, new ListenerEvent(28));
                return;
            }
            case 7: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1009, new ListenerEvent(22));
                return;
            }
            case 8: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1008, new ListenerEvent(9));
                return;
            }
            // Reached for kind 9 and for any negative or larger value: code 1012 with
            // ListenerNotification(11).
            default: {
                SurfaceCallbackBridge surfaceCallbackBridge = (SurfaceCallbackBridge) dispatcher.k;
                int level = DeviceInfo.a;
                EventCollector collector = surfaceCallbackBridge.surfaceHost.q;
                collector.K(collector.J(), 1012, new ListenerNotification(11));
                return;
            }
        }
    }

    /**
     * Kind 8, so run posts code 1008 with ListenerEvent(9).
     */
    public EventLogRunnable(ListenerDispatcher owner, String text, long first, long second) {
        this.kind = 8;
        this.owner = owner;
    }

    /**
     * Kind 1, so run posts code 1010 with ListenerEvent(6).
     */
    public EventLogRunnable(ListenerDispatcher owner, long value) {
        this.kind = 1;
        this.owner = owner;
    }

    /**
     * Kind 7, so run posts code 1009 with ListenerEvent(22).
     */
    public EventLogRunnable(ListenerDispatcher owner, FormatDetails format, DecoderDetails decoder) {
        this.kind = 7;
        this.owner = owner;
    }

    /**
     * Kind 3, so run posts code 1011 with ListenerEvent(2).
     */
    public EventLogRunnable(ListenerDispatcher owner, int count, long first, long second) {
        this.kind = 3;
        this.owner = owner;
    }
}
