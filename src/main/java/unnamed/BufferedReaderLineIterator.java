/*
 * Yields the lines of the BufferedReader held in reader.value, with one line of look-ahead.
 * hasNext reads a line into nextLine only when none is cached and the end has not been seen, so
 * calling it repeatedly never skips lines. next hands out the cached line and clears the slot.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class BufferedReaderLineIterator implements Iterator, ClosableIterator {
    public final IndexedIterable reader;

    public BufferedReaderLineIterator(IndexedIterable bufferedReader) {
        this.reader = bufferedReader;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            // Once readLine returns null, endReached stays true and the reader is not read again.
            if (this.nextLine == null && !this.endReached && (this.nextLine = ((BufferedReader) this.reader.value).readLine()) == null) {
                this.endReached = true;
            }
            return this.nextLine != null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            ProviderFactory.throwNoSuchElement();
            return null;
        }
        String str = this.nextLine;
        this.nextLine = null;
        return str;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public String nextLine;
    public boolean endReached;

}
