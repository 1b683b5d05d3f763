/*
 * Five states: the four corners of a rectangle plus Hidden.
 */
package unnamed;

public enum Corner {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
    Hidden;

    private Corner() {
    }
}
