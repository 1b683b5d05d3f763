/*
 * Saves the iteration locals of CatalogViewModel.load between suspensions, so a resumed call can
 * continue from the stored iterator, cursor, lists and counters.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class FetchContinuation3 extends Continuation2 {
    public Iterator iterator;
    public ConsoleEntry2 cursor;
    public List items;
    public HashEntry source;
    public int index;
    public Object result;
    public List results;
    public int suspendState;
    public int total;
    public int count;
    public final CatalogViewModel owner;

    public FetchContinuation3(CatalogViewModel catalogViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = catalogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object actualValue) {
        this.result = actualValue;
        // Setting the sign bit flags this object as being resumed before load is re-entered with
        // it.
        this.suspendState |= Integer.MIN_VALUE;
        return CatalogViewModel.load(this.owner, null, this);
    }
}
