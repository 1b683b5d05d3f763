/*
 * Detaches an action from an AssetCache when run; the constructor's index chooses which collection
 * it leaves.
 */
package unnamed;

public final class ListRemover implements Action {
    public final int index;
    public final AssetCache owner;
    public final Action listener;

    public ListRemover(AssetCache assetCache, Action action, int index) {
        this.index = index;
        this.owner = assetCache;
        this.listener = action;
    }

    @Override
    public final Object run() {
        int index = this.index;
        VoidResult unit = VoidResult.INSTANCE;
        Action action = this.listener;
        AssetCache assetCache = this.owner;
        // Index 0 only removes the action from listeners; any other index removes it from pending
        // and then calls refresh so the cache reacts to the shorter queue.
        switch (index) {
            case 0:
                assetCache.listeners.remove(action);
                return unit;
            default:
                assetCache.pending.remove(action);
                assetCache.refresh();
                return unit;
        }
    }
}
