/*
 * Reference-counted handle on a PlaybackEntry. The first close decrements the count under the
 * owner's lock, and when the count reaches zero on an entry marked pendingRemoval the entry is
 * removed. Later close calls do nothing.
 */
package unnamed;

public final class PlaybackLease implements AutoCloseable {
    public final PlaybackOwner owner;
    public final PlaybackEntry entry;
    public boolean closed;

    public PlaybackLease(PlaybackOwner playbackOwner, PlaybackEntry playbackEntry) {
        this.owner = playbackOwner;
        this.entry = playbackEntry;
    }

    @Override
    public final void close() {

        if (closed) {
            return;
        }
        closed = true;
        PlaybackOwner owner = this.owner;
        synchronized (owner.lock) {
            PlaybackEntry entry = this.entry;

            int i =  entry.refCount-1;
            entry.refCount = i;
            if (i== 0&& entry.pendingRemoval) {
                owner.removeEntry(entry);
            }
        }
    }
}
