/*
 * Keeps the objects a set of handlers needs and registers three handler entries under keys 1, 2
 * and 3 at construction. releaseAll walks every registered entry, shuts down its handler, and then
 * releases its decoder when one is set.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

public final class SourceRegistry {
    public final Context context;
    public final FrameSource frameSource;
    public final ClockSource clockSource;
    public final Allocator allocator;
    public final Cache cache;
    public final SparseArray handlers;
    public final boolean enabled;
    public Controller selectedSource;
    public SearchState searchState;

    public SourceRegistry(Context context, FrameSource frameSource, ClockSource clockSource, Allocator allocator, Cache cache, boolean enabled, boolean strict) throws ConfigException {
        this.context = context;
        this.frameSource = frameSource;
        this.clockSource = clockSource;
        this.allocator = allocator;
        this.cache = cache;
        this.handlers = new SparseArray();
        this.enabled = enabled;

        // strict reaches only this handler and is not stored on the registry.
        this.handlers.put(1, new HandlerEntry(new BufferHandler(clockSource, allocator, strict)));
        this.handlers.put(2, new HandlerEntry(new AudioHandler(clockSource, allocator)));
        this.handlers.put(3, new HandlerEntry(new StreamRenderer(clockSource, allocator)));
    }

    public final void releaseAll() throws ConfigException {
        int i = 0;
        while (i < this.handlers.size()) {
            HandlerEntry entry = (HandlerEntry)this.handlers.get(this.handlers.keyAt(i));
            // An exception from shutdown or release ends the loop, so later entries stay
            // unreleased.
            entry.handler.shutdown();
            Decoder2 dec = entry.decoder;

            if (dec != null) {
                dec.release();
            }

            i++;
        }
    }
}
