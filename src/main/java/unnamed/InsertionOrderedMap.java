/*
 * Wraps one public LinkedHashMap, whose entries iterate in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class InsertionOrderedMap {
    public final LinkedHashMap map = new LinkedHashMap();
}
