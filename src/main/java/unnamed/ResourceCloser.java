/*
 * Contract with the single method close, which takes nothing and returns nothing.
 */
package unnamed;

public interface ResourceCloser {
    void close();
}
