/*
 * Lazily resolves one shared registry holder. It tries a static getEmptyRegistry method on a class
 * found elsewhere and falls back to a built-in empty instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    /**
     * volatile lets the unsynchronized first read in getInstance see a fully published holder.
     */
    public static volatile ExtensionRegistryHolder instance = null;
    public static final ExtensionRegistryHolder emptyInstance = new ExtensionRegistryHolder();

    static {
        Map emptyMap = Collections.EMPTY_MAP;
    }

    public static ExtensionRegistryHolder getInstance() {
        ExtensionRegistryHolder lowRes = instance;

        // Double-checked locking: the field is read again under the class lock so only one thread
        // resolves and stores the holder.
        if(lowRes == null) {
            synchronized (ExtensionRegistryHolder.class) {
                lowRes = instance;

                if(lowRes == null) {
                    ExtensionRegistryHolder holder = null;
                    Class registryClass = RegistryClassHolder.registryClass;

                    if(registryClass != null) {
                        try {
                            var getEmptyRegistryMethod = registryClass.getDeclaredMethod("getEmptyRegistry");
                            holder = (ExtensionRegistryHolder) getEmptyRegistryMethod.invoke(null);
                        } catch(Exception ignored) {
                        }
                    }

                    // A missing class, any reflection failure or a null result all end in
                    // emptyInstance, so getInstance never returns null.
                    if(holder == null) {
                        holder = emptyInstance;
                    }

                    instance = holder;
                    lowRes = holder;
                }
            }

            return lowRes;
        }

        return lowRes;
    }
}
