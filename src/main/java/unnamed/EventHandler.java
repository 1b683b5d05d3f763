/*
 * Single-method callback that consumes an event context and its data and returns nothing.
 */
package unnamed;

public interface EventHandler {
   void accept(EventContext context, EventData data);
}
