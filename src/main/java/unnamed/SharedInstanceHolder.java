/*
 * Holds a single ProvidedLocal, built once at class load from SpringParams(4) and returned by
 * getInstance.
 */
package unnamed;

public abstract class SharedInstanceHolder {
    static {
        SpringParams defaultFactory = new SpringParams(4);
        instance = new ProvidedLocal(defaultFactory);
    }

    public static final ProvidedLocal instance;

    public static final ProvidedLocal getInstance() {
        return instance;
    }
}
