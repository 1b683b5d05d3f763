/*
 * Holds one process-wide map whose keys are weakly held and whose single calls are synchronized.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap());
}
