/*
 * Declares a chainable interface whose default d method joins two values into an av0.
 */
package unnamed;

public interface ud5 {
    boolean a(wr2 predicate);

    Object c(ks2 operation, Object initial);

    default ud5 d(ud5 other) {
        // When other is rd5.b, d returns this unchanged instead of wrapping the two.
        return other == rd5.b ? this : new av0(this, other);
    }
}
