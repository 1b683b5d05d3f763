/*
 * Holds one shared Engine, built with argument 2 when the class first loads.
 */
package unnamed;

public abstract class Defaults3 {
    public static final Engine DEFAULT_ENGINE = new Engine(2);
}
