/*
 * Holds two app-wide statics: a plain renderer reference, and a RomItem kept in a mutable state
 * holder. Both are set and read through static accessors.
 */
package unnamed;

public abstract class DialogHelper {
    public static ItemRenderer2 service;
    public static final MutableState2 serviceState = HomeComposeUtils.createMutableState(null);

    public static ItemRenderer2 getService() {
        return service;
    }

    public static RomItem getServiceState() {
        // Casts the state's value, which starts as null.
        return (RomItem) serviceState.getValue();
    }

    public static void setService(ItemRendererImpl renderer) {
        service = renderer;
    }

    public static void setServiceState(RomItem item) {
        serviceState.setValue(item);
    }
}
