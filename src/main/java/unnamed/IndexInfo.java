/*
 * Describes an index by name, uniqueness, columns and per-column sort orders, giving every column
 * ASC when no orders are supplied. equals and hashCode treat one family of names as
 * interchangeable and compare everything else exactly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IndexInfo {
    public final String name;
    public final boolean unique;
    public final List columns;
    public List orders;

    public IndexInfo(String name, boolean unique, List columns, List orders) {
        columns.getClass();
        orders.getClass();
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
        // An empty orders list is replaced by one ASC per column: columns [a, b] with orders []
        // gives [ASC, ASC]. A non-empty list is kept as given, whatever its length.
        if (orders.isEmpty()) {
            int size = columns.size();
            orders = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                orders.add("ASC");
            }
        }
        this.orders = orders;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IndexInfo) {
            IndexInfo indexInfo = (IndexInfo) obj;
            String otherName = indexInfo.name;
            if (this.unique == indexInfo.unique
                    && ObjectEquality.isEqual(this.columns, indexInfo.columns)
                    && ObjectEquality.isEqual(this.orders, indexInfo.orders)) {
                // names with the "index_" prefix only need to share the prefix
                if (b38.B(this.name, "index_", false)) {
                    return b38.B(otherName, "index_", false);
                }
                return this.name.equals(otherName);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // When the same name check used in equals holds, a fixed constant replaces the name's
        // hash, so names that equals treats as matching also hash alike. unique then adds 1 or 0.
        int nameHash = ((b38.B(name, "index_", false) ? -1184239155 : name.hashCode()) * 31 + (this.unique ? 1 : 0)) * 31;
        int columnsHash = HashUtil.addListHash(this.columns, nameHash, 31);
        return this.orders.hashCode() + columnsHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Index{name='");
        builder.append(this.name);
        builder.append("', unique=");
        builder.append(this.unique);
        builder.append(", columns=");
        builder.append(this.columns);
        builder.append(", orders=");
        return HashUtil.appendAndFinish(builder, this.orders, "'}");
    }
}
