/*
 * Two layout axes, horizontal and vertical, with no data.
 */
package unnamed;

public enum LayoutAxis {
    Horizontal,
    Vertical;

    LayoutAxis() {
    }
}
