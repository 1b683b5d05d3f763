/*
 * Single static concurrent key set shared process-wide by every caller.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedKeys {
    public static final ConcurrentHashMap.KeySetView keys = ConcurrentHashMap.newKeySet();
}
