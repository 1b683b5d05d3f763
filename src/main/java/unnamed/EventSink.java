/*
 * Callback contract that compares two items and receives dispatched SinkEvent values.
 */
package unnamed;

public interface EventSink {
    boolean sameItem(Object obj, Object obj2);

    void dispatch(SinkEvent event);
}
