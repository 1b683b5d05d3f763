/*
 * Holds one shared DefaultsInstance, created at class load and returned by getInstance.
 */
package unnamed;

public abstract class DefaultsHolder2 {

    public static final DefaultsInstance instance = new DefaultsInstance();

    public static DefaultsInstance getInstance() {
        return instance;
    }
}
