/*
 * Exposes a static insertion-ordered map and a separate static lock object.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CacheRegistry {

    public static final LinkedHashMap cache = new LinkedHashMap();

    public static final Object lock = new Object();
}
