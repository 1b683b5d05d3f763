/*
 * Contract for an object exposing a replaceable e86 state and a long timestamp; isExpanded reports
 * false unless overridden.
 */
package unnamed;

public interface TimedStateHolder {
    e86 getState();

    void setState(e86 state);

    long getTimestamp();

    default boolean isExpanded() {
        return false;
    }
}
