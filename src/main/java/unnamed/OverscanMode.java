/*
 * Three display modes, declared in the ordinal order None, Visible, Overscan.
 */
package unnamed;

public enum OverscanMode {
    None,
    Visible,
    Overscan;

    private OverscanMode() {
    }
}
