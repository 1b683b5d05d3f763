/*
 * Contract for objects that are started and later stopped.
 */
package unnamed;

public interface Startable {
    void start();

    void stop();
}
