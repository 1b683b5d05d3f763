/*
 * Interface that declares no members and only inherits the Navigator contract.
 */
package unnamed;

public interface CompositeListener extends Navigator {
}
