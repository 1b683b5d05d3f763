/*
 * Holds one shared y76 instance, created when the class loads.
 */
package unnamed;

public abstract class Holder {

    public static final y76 DEFAULT = new y76();
}
