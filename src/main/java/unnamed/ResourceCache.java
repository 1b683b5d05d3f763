/*
 * Holds one static HashMap shared by everything that uses the class.
 */
package unnamed;

import java.util.HashMap;

public abstract class ResourceCache {
    public static final HashMap cache = new HashMap();
}
