/*
 * Names the four directions: left, right, up and down.
 */
package unnamed;

public enum Direction {
   Left,
   Right,
   Up,
   Down;
}
