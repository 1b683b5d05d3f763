/*
 * Abstract set base that speeds up bulk removal: removeAll unwraps a CollectionWrapper, then
 * either walks this set's own iterator or removes each argument element, while retainAll simply
 * defers to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractFilteredSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        // Unwrapping first lets the Set test and size check below see the underlying collection
        // rather than the wrapper.
        if (collection instanceof CollectionWrapper) {
            collection = ((CollectionWrapper) collection).unwrap();
        }
        boolean isSet = collection instanceof Set;
        boolean removed = false;
        // Iterate over this set when the other set is larger.
        if (isSet && collection.size() > size()) {
            Iterator iterator = iterator();
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        }
        // Fallback for non-sets and for sets no larger than this one; the OR keeps true once any
        // single remove succeeds.
        for (Object element : collection) {
            removed |= remove(element);
        }
        return removed;
    }

    @Override
    public boolean retainAll(Collection collection) {
        return super.retainAll(collection);
    }
}
