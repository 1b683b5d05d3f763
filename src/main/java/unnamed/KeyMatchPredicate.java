/*
 * Predicate matching a KeyedEntry whose key equals the key held by the wrapped FormatBuilder.
 */
package unnamed;

import java.util.function.Predicate;

public final class KeyMatchPredicate implements Predicate {
    public final FormatBuilder builder;

    public KeyMatchPredicate(FormatBuilder formatBuilder) {
        this.builder = formatBuilder;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The cast is unchecked, so testing a non-KeyedEntry throws ClassCastException, and a null
        // entry key throws NullPointerException.
        return ((KeyedEntry) obj).key.equals(this.builder.key);
    }
}
