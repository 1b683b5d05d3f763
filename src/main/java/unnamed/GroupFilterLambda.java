/*
 * Decides, as a coroutine step, whether to return a set of known names. When the step is enabled
 * and the map has entries, it gathers names from the map's values and from the extra list. It
 * returns that set only if some group holds a value missing from it, and null otherwise. invoke
 * copies its four inputs into a fresh instance and runs invokeSuspend on it directly, so each call
 * works on new state.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupFilterLambda extends SuspendLambda implements Function5 {
    /**
     * These four fields are filled by invoke just before invokeSuspend reads them.
     */
    public List groups;
    public Map valuesByKey;
    public List extraNames;
    public boolean enabled;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List groups = (List) obj;
        Map valuesByKey = (Map) obj2;
        List extraNames = (List) obj3;
        boolean booleanValue = ((Boolean) obj4).booleanValue();
        Continuation continuation = (Continuation) obj5;
        GroupFilterLambda groupFilterLambda = new GroupFilterLambda(5, continuation);
        groupFilterLambda.groups = groups;
        groupFilterLambda.valuesByKey = valuesByKey;
        groupFilterLambda.extraNames = extraNames;
        groupFilterLambda.enabled = booleanValue;
        return groupFilterLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List groups = this.groups;
        Map valuesByKey = this.valuesByKey;
        List extraNames = this.extraNames;
        boolean enabled = this.enabled;
        ResultKt.throwOnFailure(obj);
        // A disabled step or an empty map yields null before any sequence work is done.
        if (!enabled || valuesByKey.isEmpty()) {
            return null;
        }
        // Flattens every map value through KeyMapper(12) and keeps the elements that
        // ElementFormatter(9) selects, mapping them with ElementFormatter(10). It then appends
        // extraNames mapped with ElementFormatter(11), and the final set drops duplicates.
        FlatteningSequence flatMap = SequencesKt.flatMapped(CollectionsKt.toList((Iterable) valuesByKey.values()), new KeyMapper(12));
        ElementFormatter formatNumber = new ElementFormatter(9);
        Set<String> set = SequencesKt.toSet(SequencesKt.plus(SequencesKt.map(new FilterSequence(flatMap, true, formatNumber), new ElementFormatter(10)), SequencesKt.map(CollectionsKt.toList(extraNames), new ElementFormatter(11))));
        if (set.isEmpty()) {
            return null;
        }
        if (groups != null && groups.isEmpty()) {
            return null;
        }
        // Return the names as soon as one group holds a value outside of them
        Iterator it = groups.iterator();
        // Example: with names {a, b} and groups [[a], [b, c]], the second group's c is not in the
        // set, so the set is returned; with [[a], [b]] the loop finishes and null results.
        while (it.hasNext()) {
            List list = ((GroupEntry) it.next()).values;
            // A group with an empty value list is skipped, so it can never cause a return.
            if (list != null && list.isEmpty()) {
                continue;
            }
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                if (!set.contains((String) it2.next())) {
                    return set;
                }
            }
        }
        return null;
    }

    public GroupFilterLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
