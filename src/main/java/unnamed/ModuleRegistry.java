/*
 * Keeps a set of registered names and a comma-joined string that starts with "media3.common".
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet registeredModules = new HashSet<>();

    public static String moduleNames = "media3.common";

    /**
     * Synchronized on the class. A name joins the string only on its first add, so adding "x"
     * twice appends ", x" once.
     */
    public static synchronized void addModule(String name) {
        if (registeredModules.add(name)) {
            moduleNames += ", " + name;
        }
    }
}
