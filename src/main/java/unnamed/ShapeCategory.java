/*
 * Names three shape categories, from squareish to wide.
 */
package unnamed;

public enum ShapeCategory {
    Squareish,
    SmallWide,
    Wide
}
