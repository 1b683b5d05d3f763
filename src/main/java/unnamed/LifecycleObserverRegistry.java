/*
 * Groups observer methods by lifecycle event and calls them by reflection. The constructor inverts
 * the handler-to-event map into per-event handler lists, and dispatchEvent walks one such list,
 * invoking each method on a target with the arguments its kind calls for.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleObserverRegistry {
    public final HashMap handlerToEvent;
    public final HashMap eventToHandlers;

    public LifecycleObserverRegistry(HashMap handlerToEvent) {
        this.handlerToEvent = handlerToEvent;
        this.eventToHandlers = new HashMap();
        // Each key must be an ObserverInfo and each value a LifecycleEvent; handlers that share an
        // event land in one list, in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) handlerToEvent.entrySet()) {
            LifecycleEvent lifecycleEvent = (LifecycleEvent) entry.getValue();
            List list = (List) this.eventToHandlers.get(lifecycleEvent);
            if (list == null) {
                list = new ArrayList();
                this.eventToHandlers.put(lifecycleEvent, list);
            }
            list.add((ObserverInfo) entry.getKey());
        }
    }

    public static void dispatchEvent(List handlers, EventPayload event, LifecycleEvent lifecycleEvent, Object target) {
        if (handlers != null) {
            // Runs from the end of the list, so the last handler added for an event is called
            // first; a null list does nothing.
            for (int i = handlers.size() - 1; i >= 0; i--) {
                ObserverInfo handlerInfo = (ObserverInfo) handlers.get(i);
                Method method = handlerInfo.method;
                try {
                    // Kind 0 passes no arguments, kind 1 passes the payload, and kind 2 passes the
                    // payload and the event; any other kind calls nothing.
                    switch (handlerInfo.kind) {
                        case 0:
                            method.invoke(target, null);
                            break;
                        case 1:
                            method.invoke(target, event);
                            break;
                        case 2:
                            method.invoke(target, event, lifecycleEvent);
                            break;
                    }
                } catch (InvocationTargetException e) {
                    // The observer's own exception is passed on as the cause, and the return ends
                    // the loop, so later handlers are not called.
                    ThrowingStub.throwRuntimeWithCause2("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}
