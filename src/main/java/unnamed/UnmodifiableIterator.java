/*
 * Iterator base whose remove always throws UnsupportedOperationException; subclasses implement
 * hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
