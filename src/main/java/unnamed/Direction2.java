/*
 * Four directions, Left, Right, Up and Down, in that ordinal order.
 */
package unnamed;

public enum Direction2 {
   Left,
   Right,
   Up,
   Down;
}
