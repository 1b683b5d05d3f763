/*
 * Plain mutable record of one cache entry's timestamp, priority, owner, source and flags.
 */
package unnamed;

public final class CacheEntryState {
    public long timestamp;
    public ListPair owner;
    public int priority;
    public boolean dirty;
    public boolean pinned;
    public CacheSource source;
}
