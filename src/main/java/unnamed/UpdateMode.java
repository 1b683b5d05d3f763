/*
 * Two-valued mode type whose constants are Immediate and Explicit.
 */
package unnamed;

public enum UpdateMode {
    Immediate,
    Explicit;

}
