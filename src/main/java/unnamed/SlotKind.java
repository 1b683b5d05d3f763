/*
 * Three constants naming kinds of slot, with ordinals 0 to 2 in declaration order.
 */
package unnamed;

public enum SlotKind {
   Icon,
   Title,
   Background;
}
