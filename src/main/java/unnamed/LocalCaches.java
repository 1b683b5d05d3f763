/*
 * Static xz7 holder, built once with a SizeLimiter(8) when the class loads.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class LocalCaches {
    public static final xz7 cacheLocal;

    static {
        cacheLocal = new xz7(new SizeLimiter(8));
        // An access-ordered LinkedHashMap is built here but not stored in any field.
        new LinkedHashMap(0, 0.75f, true);
    }
}
