/*
 * Opens sessions and reports events, both scoped by a group id.
 */
package unnamed;

public interface SessionFactory2 {

    Session openSession(long groupId, Timestamp timestamp, Options options);

    void reportEvent(long groupId, Event event);
}
