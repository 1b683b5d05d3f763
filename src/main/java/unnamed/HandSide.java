/*
 * Names two sides, Left and Right, with no fields or behavior.
 */
package unnamed;

public enum HandSide {
    Left,
    Right,
}
