/*
 * Holds one shared CompositionLocal whose default is SpringParams built with 3.
 */
package unnamed;

public abstract class SpringHolder {
    public static final CompositionLocal instance = new CompositionLocal(new SpringParams(3));

    public static final CompositionLocal getInstance() {
        return instance;
    }
}
