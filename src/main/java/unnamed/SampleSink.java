/*
 * Receiver for sample events and per-index values. Every method but dispose has a do-nothing
 * default, so counts and timestamps read as 0.
 */
package unnamed;

public interface SampleSink {
    public default int getBufferedCount() {
        return 0;
    }

    public default void onEvent(SampleEvent sampleEvent) {
    }

    public default long getTimestamp(int index) {
        return 0L;
    }

    public default void onSample(long value, int index) {
    }

    public void dispose();
}
