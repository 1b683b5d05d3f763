/*
 * Iterator over a backing iterator that must be set before use; next casts each element to String,
 * and remove is unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class StringIteratorAdapter implements Iterator {
  public Iterator backing;

  @Override
  public final boolean hasNext() {
    return this.backing.hasNext();
  }

  @Override
  public final Object next() {
    return (String) this.backing.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
