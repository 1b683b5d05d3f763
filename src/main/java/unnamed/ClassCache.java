/*
 * Holds one static concurrent map shared by every caller.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
