/*
 * Lazily yields the elements of a source iterator that pass a test, looking one element ahead.
 * Kind 0 tests each element with an xa6 predicate; kind 1 walks the ml7's i collection and keeps
 * the elements that its j collection contains. hasNext caches the match in nextValue, and next
 * hands it out, clearing the cache and setting state 2 so the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends kq8 {
    public Object nextValue;
    // 1 = ready, 2 = not ready, 3 = done, 4 = computing the next value
    public int state = 2;
    public int kind;
    public Iterator source;
    public Object filter;

    public FilteringIterator(ml7 intersection) {
        this();
        kind = 1;
        filter = intersection;
        source = intersection.i.iterator();
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // State 4 means a search is running; a call that arrives then goes to pl5.t and reports
        // false.
        if (state != 4) {
            // qv7.C maps the state: 0 reports the cached value without searching, 2 reports false,
            // and any other result starts a search.
            int ordinal = qv7.C(state);
            if (ordinal != 0) {
                if (ordinal != 2) {
                    // Set to 4 while the source is read, so a nested call during the search is
                    // caught above.
                    this.state = 4;
                    int kind = this.kind;
                    Object found = null;
                    Object filter = this.filter;
                    Iterator source = this.source;
                    Object candidate;
                    search: switch (kind) {
                        case 0:
                            do {
                                if (!source.hasNext()) {
                                    // When the source is exhausted, state becomes 3 and nextValue
                                    // becomes null.
                                    this.state = 3;
                                    break search;
                                }
                                candidate = source.next();
                            } while (!((xa6) filter).apply(candidate));
                            found = candidate;
                            break;
                        default:
                            do {
                                if (!source.hasNext()) {
                                    this.state = 3;
                                    break search;
                                }
                                candidate = source.next();
                            } while (!((ml7) filter).j.contains(candidate));
                            found = candidate;
                            break;
                    }
                    nextValue = found;
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        pl5.t();
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 2;
            Object value = this.nextValue;
            // Cleared so the iterator does not keep the returned element alive.
            this.nextValue = null;
            return value;
        }
        um8.b();
        return null;
    }

    public FilteringIterator(Iterator it, xa6 predicate) {
        this();
        this.kind = 0;
        this.source = it;
        this.filter = predicate;
    }

    public FilteringIterator() {}
}
