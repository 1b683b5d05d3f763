/*
 * A lifecycle listener that can also dispatch a LifecycleEvent together with its EventPayload
 * source.
 */
package unnamed;

public interface EventDispatcher extends LifecycleListener {
   void dispatch(EventPayload source, LifecycleEvent event);
}
