/*
 * Plain enum of four start-mode constants with no fields or behavior.
 */
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED,
    ;

    StartMode() {
    }
}
