/*
 * Handler that casts each argument to its expected type, requires path and hosts to be non-null,
 * and then returns Unit without acting further.
 */
package unnamed;

import java.util.List;

public final class StorageStateHandler implements StateHandler {
    @Override
    public final Object invoke(Object path, Integer firstValue, Integer secondValue, Object hosts, Object sourceKind, Object tag, Object timestamp, Object limit, Object scroll, Object webFlag, Object enabled) {
        // A wrong-type argument fails in these casts with ClassCastException; null values pass the
        // casts, and only path and hosts are then rejected with NullPointerException.
        String path2 = (String) path;
        List list = (List) hosts;
        WebSourceKind sourceKind2 = (WebSourceKind) sourceKind;
        String versionTag = (String) tag;
        Long timestamp2 = (Long) timestamp;
        Integer limit2 = (Integer) limit;
        ScrollKind scroll2 = (ScrollKind) scroll;
        WebFlag webFlag2 = (WebFlag) webFlag;
        Boolean enabled2 = (Boolean) enabled;
        path2.getClass();
        list.getClass();
        return Unit.INSTANCE;
    }
}
