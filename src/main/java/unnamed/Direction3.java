/*
 * Four named directions, in the order left, right, up, down.
 */
package unnamed;

public enum Direction3 {
   Left,
   Right,
   Up,
   Down;
}
