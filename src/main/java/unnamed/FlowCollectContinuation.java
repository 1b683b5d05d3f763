/*
 * Keeps the locals of IndexResolver.resolve between suspensions: flow, iterator, item list, query,
 * collector and two counters. z records the resumed value, sets the top bit of flags and calls
 * resolve again with this object and null for every other argument.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class FlowCollectContinuation extends q91 {
    public BatchDownloadCandidate flow;
    public Iterator iterator;
    public List items;
    public SearchQuery state;
    public mk7 collector;
    public int count;
    public int index;
    public final IndexResolver owner;
    public Object result;
    public int flags;

    public FlowCollectContinuation(IndexResolver indexResolver, q91 continuation) {
        super(continuation);
        this.owner = indexResolver;
    }

    @Override
    public final Object z(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return IndexResolver.resolve(this.owner, null, null, null, null, null, this);
    }
}
