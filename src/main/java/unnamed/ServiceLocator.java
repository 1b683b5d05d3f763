/*
 * Interface whose shared INSTANCE is a ServiceKey built from ServiceDefaults.EMPTY; implementers
 * supply the suspending load.
 */
package unnamed;

public interface ServiceLocator {
    ServiceKey INSTANCE = createInstance();

    static ServiceKey createInstance() {
        ServiceDefaults defaults = ServiceDefaults.EMPTY;
        return new ServiceKey(defaults);
    }

    Object load(Continuation continuation);
}
