/*
 * Wraps an iterator over Map.Entry objects and yields each entry's value through
 * TransformingIterator's mapValue hook.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryValueIterator extends TransformingIterator {
    @Override
    public final Object mapValue(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    public MapEntryValueIterator(Iterator iterator) {
        super(iterator);
    }
}
