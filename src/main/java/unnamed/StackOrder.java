/*
 * Names two stack orderings, TOP_DOWN and BOTTOM_UP, with TOP_DOWN first in ordinal order.
 */
package unnamed;

public enum StackOrder {
    TOP_DOWN,
    BOTTOM_UP;
}
