/*
 * Holds the saved state of a suspended owner.search call. On resume, invokeSuspend stores the
 * value and sets the top bit of label. It then calls owner.search again with null and zero
 * arguments plus this object and returns that call's result.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SearchContinuation extends ContinuationBase {
    public ProgressTracker sessionState;
    public Object result;
    public String query;
    public RomItem filter;
    public RemoteSource searchSource;
    public int totalCount;
    public int pageSize;
    public PagingState paging;
    public LinkedHashMap extras;
    public int pageIndex;
    public int retries;
    public int label;
    public final SuspendOwner owner;

    public SearchContinuation(SuspendOwner suspendOwner, ContinuationBase completion) {
        super(completion);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.search(null, null, 0, 0, this);
    }
}
