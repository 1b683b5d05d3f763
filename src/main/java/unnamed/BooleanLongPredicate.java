/*
 * Condition whose concrete subclasses decide acceptance from one long value.
 */
package unnamed;

public abstract class BooleanLongPredicate implements Condition {
    public abstract boolean accept(long value);
}
