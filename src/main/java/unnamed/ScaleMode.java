/*
 * A two-valued enum with the FILL and FIT scale choices.
 */
package unnamed;

public enum ScaleMode {
    FILL,
    FIT;

    private ScaleMode() {
    }
}
