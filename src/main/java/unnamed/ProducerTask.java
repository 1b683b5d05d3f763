/*
 * Runs one of three deferred actions chosen by kind. Kinds 0 and 1 invoke the payload callback
 * with null. Any other kind groups a tracker's items by key into a GroupedMap, and entries sharing
 * a key keep their insertion order.
 */
package unnamed;

import java.util.ArrayList;

public final class ProducerTask implements Action {
    public final int kind;
    public final Object payload;

    public ProducerTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // unnamed.Action
    public final Object run() {
        int i = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((UnaryCallback) obj).invoke(null);
                return unit;
            case 1:
                ((UnaryCallback) obj).invoke(null);
                return unit;
            default:
                ArrayList arrayList = ((SparseOffsetTracker) obj).items;
                int size = arrayList.size();
                KeyedTable table = new KeyedTable(size);
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    SparseEntry sparseEntry = (SparseEntry) arrayList.get(i2);
                    Object entry = sparseEntry;
                    Object obj2 = sparseEntry.key;
                    int i3 = sparseEntry.index;
                    // The key is the bare index when the entry has no key object, otherwise a
                    // CompositeKey of index and key. Equal key objects at different indexes
                    // therefore land in separate groups.
                    Object joinedKey = (Object) (obj2 != null ? new CompositeKey(i3, sparseEntry.key) : i3);
                    int f = table.indexOf(joinedKey);
                    // A negative result means the key is absent, and its complement is the free
                    // slot. For example, -3 means slot 2.
                    boolean z = f < 0;
                    Object obj3 = z ? null : table.values[f];
                    // The first entry for a key is stored alone. A second wraps both into a
                    // two-element ValueList, and later entries are appended to that list.
                    if (obj3 != null) {
                        if (obj3 instanceof ValueList) {
                            ValueList valueList = (ValueList) obj3;
                            valueList.add(entry);
                            entry = valueList;
                        } else {
                            Object[] emptyArray = EmptyArrays.EMPTY;
                            ValueList newList = new ValueList(2);
                            newList.add(obj3);
                            newList.add(entry);
                            entry = newList;
                        }
                    }
                    if (z) {
                        int i4 = ~f;
                        table.keys[i4] = joinedKey;
                        table.values[i4] = entry;
                    } else {
                        table.values[f] = entry;
                    }
                }
                return new GroupedMap(table);
        }
    }
}
