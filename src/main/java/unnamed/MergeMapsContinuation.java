/*
 * Merges the RomItem values of two maps into one map keyed by id when a flag is set. n copies the
 * flag and both maps into a fresh instance and runs z at once.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MergeMapsContinuation extends m58 implements ms2 {
    public boolean Z$0;
    public Map L$0;
    public Map L$1;
    public final HomeConfig $scope;

    public MergeMapsContinuation(HomeConfig scope, p91 completion) {
        super(4, completion);
        this.$scope = scope;
    }

    @Override
    public final Object n(Object enabled, Object first, Object second, Object completion) {
        boolean booleanValue = (Boolean) enabled;
        Map map = (Map) first;
        Map map2 = (Map) second;
        p91 continuation = (p91) completion;
        MergeMapsContinuation merge = new MergeMapsContinuation(this.$scope, continuation);
        merge.Z$0 = booleanValue;
        merge.L$0 = map;
        merge.L$1 = map2;
        return merge.z(gq8.a);
    }

    @Override
    public final Object z(Object result) {
        boolean z = this.Z$0;
        Map map = this.L$0;
        Map map2 = this.L$1;
        kl2.R(result);
        if (z) {
            Map linkedHashMap = new LinkedHashMap<>();
            // Values of the first map come before those of the second, and all then pass through
            // qe7(12) and the ra0(13) filter.
            gf2 sequence = wk7.r0(wk7.z0(ys0.q0((Iterable) map.values()), ys0.q0((Iterable) map2.values())), new qe7(12));
            ra0 predicate = new ra0(13);
            ne2 filtered = new ne2(sequence, true, predicate);
            me2 iterator = new me2(filtered);
            while (iterator.hasNext()) {
                RomItem romItem = (RomItem) iterator.next();
                // putIfAbsent keeps the first item for each id, so the first map wins on
                // duplicates and the order of first appearance is kept.
                linkedHashMap.putIfAbsent(romItem.id, romItem);
            }
            if (!linkedHashMap.isEmpty()) {
                return linkedHashMap;
            }
        }
        // Null covers both a false flag and a merge that produced no items.
        return null;
    }
}
