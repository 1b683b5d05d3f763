/*
 * Abstract adapter type that adds nothing to AdapterBase; subclasses supply all behaviour.
 */
package unnamed;

public abstract class AbstractBaseAdapter extends AdapterBase {
}
