/*
 * Enum with two constants, Vertical then Horizontal, at ordinals 0 and 1.
 */
package unnamed;

public enum Orientation2 {
    Vertical,
    Horizontal;
}
