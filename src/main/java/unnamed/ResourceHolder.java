/*
 * Ties a task scope to three CategoryFocusCallback loaders, a task runner and four replaceable
 * callback slots, each set to a default here; the loaders and runner each receive this holder.
 */
package unnamed;

public final class ResourceHolder {
    public final TaskScope engine;
    public final CategoryFocusCallback fullLoader;
    public final CategoryFocusCallback thumbLoader;
    public final CategoryFocusCallback previewLoader;
    public final ActionDispatcher3 taskRunner;
    /**
     * Non-final so the constructor's default callbacks can be replaced later.
     */
    public ArgAction memoryCache;
    public ArgAction diskCache;
    public ArgAction bitmapCache;
    public Action decoderFactory;
    public JobHandle listener;

    public ResourceHolder(TaskScope taskScope) {
        // A null scope throws NullPointerException before anything is stored.
        taskScope.getClass();
        this.engine = taskScope;
        this.memoryCache = new DefaultCallbacks(3);
        this.diskCache = new DefaultCallbacks(4);
        this.bitmapCache = new DefaultCallbacks(5);
        this.decoderFactory = new Factory3(23);
        this.fullLoader = new CategoryFocusCallback(this, 0);
        this.thumbLoader = new CategoryFocusCallback(this, 1);
        this.previewLoader = new CategoryFocusCallback(this, 2);
        this.taskRunner = new ActionDispatcher3(0, this);
    }

    public final CategoryFocusCallback getFullLoader() {
        return this.fullLoader;
    }
}
