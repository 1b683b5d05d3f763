/*
 * Two orientations, Horizontal at ordinal 0 and Vertical at 1.
 */
package unnamed;

public enum Orientation4 {
    Horizontal,
    Vertical;
}
