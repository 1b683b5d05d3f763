/*
 * When removeOnCompletion is set, removes the entry for key from the controller's d map while
 * holding the controller's c lock. Otherwise it does nothing, and either way it returns gq8.a.
 */
package unnamed;

public final class RemoveCachedEntryAction extends LambdaBase implements ActionCallback {
    public final boolean removeOnCompletion;
    public final RegistryHolder holder;
    public final String key;

    public RemoveCachedEntryAction(boolean removeOnCompletion, RegistryHolder holder, String key) {
        super(0);
        this.removeOnCompletion = removeOnCompletion;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        if (removeOnCompletion) {
            b77 controller = (b77) holder.registry;
            Object lock = controller.c;
            // Other code that synchronizes on c cannot touch d during the removal.
            synchronized (lock) {
                RegistryEntry listener = (RegistryEntry) controller.d.remove(key);
            }
        }
        return gq8.a;
    }
}
