/*
 * Holds one shared FilterState, created once when the class is loaded.
 */
package unnamed;

public abstract class Constants {

    public static final FilterState LOCK = new FilterState();
}
