/*
 * Keeps asset entries in an LruCache whose handling depends on an integer kind fixed at
 * construction. An entry's weight is its density field, so the max size is a budget in those units
 * rather than an entry count. Every removal is forwarded to the owner. For a non-zero kind, true
 * evictions also update the owner's counters while logging is enabled, and a diagnostic summary is
 * emitted at a throttled rate.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.util.LruCache;

public final class AssetCacheLru extends LruCache {
    public final int kind;
    public final AssetCacheOwner owner;

    public AssetCacheLru(AssetCacheOwner owner, int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both kinds return the same density value; LruCache rejects a negative size, so density must
     * not be negative.
     */
    @Override
    public final int sizeOf(Object rawKey, Object rawValue) {
        switch (this.kind) {
            case 0:
                AssetKey key = (AssetKey) rawKey;
                CacheValue entry = (CacheValue) rawValue;
                return entry.density;
            default:
                AssetKey key2 = (AssetKey) rawKey;
                CacheValue entry2 = (CacheValue) rawValue;
                return entry2.density;
        }
    }

    /**
     * LruCache calls this on eviction, explicit removal and replacement; evicted is true only when
     * an entry was pushed out to keep the total within maxSize.
     */
    @Override
    public final void entryRemoved(boolean evicted, Object rawKey, Object rawOldValue, Object rawNewValue) {
        CacheValue newValue = (CacheValue) rawNewValue;
        int kind = this.kind;
        AssetCacheOwner owner = this.owner;
        switch (kind) {
            // Kind 0 forwards every removal straight to the owner, with no counting or logging.
            case 0:
                AssetKey key = (AssetKey) rawKey;
                CacheValue oldValue = (CacheValue) rawOldValue;
                owner.onEntryEvicted(key, oldValue);
                return;
            default:
                AssetKey key2 = (AssetKey) rawKey;
                CacheValue oldValue2 = (CacheValue) rawOldValue;
                // Only true evictions with the logging flag on are counted, so explicit removals
                // and replacements never reach the counters.
                if (evicted && AssetCacheFlags.loggingEnabled) {
                    // Both totals accumulate across the owner's lifetime; nothing here resets
                    // them.
                    owner.evictions++;
                    owner.evictedBytes += oldValue2.density;
                    // uptimeMillis is monotonic, so wall-clock changes do not affect the throttle.
                    // For example, with lastLogTime 10000, an eviction at 11500 is only counted,
                    // while one at 12000 logs and moves lastLogTime to 12000.
                    long now = SystemClock.uptimeMillis();
                    long lastLogTime = owner.lastLogTime;
                    // Log at most once every two seconds
                    if (now - lastLogTime >= 2000) {
                        owner.lastLogTime = now;
                        EntryType assetKind = key2.kind;
                        String variantName = key2.variantName;
                        String source = key2.source;
                        int height = key2.height;
                        int variant = key2.variant;
                        int evictions = owner.evictions;
                        long evictedBytes = owner.evictedBytes;
                        int budget = owner.budget;
                        // The value printed under mediaBytes is the size of the owner's key
                        // collection.
                        int mediaCount = owner.keys.size();
                        int retainedBytes = owner.retainedBytes;
                        StringBuilder sb = new StringBuilder("asset-cache-lru-evict cache=");
                        sb.append(owner.cacheName);
                        sb.append(" evictions=");
                        sb.append(evictions);
                        sb.append(" evictedBytes=");
                        sb.append(evictedBytes);
                        sb.append(" budget=");
                        sb.append(budget);
                        sb.append(" mediaBytes=");
                        sb.append(mediaCount);
                        sb.append(" retainedBytes=");
                        sb.append(retainedBytes);
                        sb.append(" last=");
                        sb.append(assetKind);
                        sb.append("|");
                        sb.append(variantName);
                        sb.append("|");
                        sb.append(height);
                        sb.append("x");
                        sb.append(variant);
                        sb.append("|");
                        String truncatedSource = StringUtils2.truncate(72, source);
                        sb.append(truncatedSource);
                        String message = sb.toString();
                        // The message always goes to the diagnostics logger; the logcat copy is
                        // written only when debug settings are on.
                        DiagnosticsLogger.instance.log("Browser2Assets", message);
                        if (DebugSettings.isDebug()) {
                            Log.i("Browser2Assets", message);
                        }
                    }
                }
                // The owner is notified after the summary is built, so the logged key count and
                // retained bytes describe the state before the owner handles this removal.
                owner.onEntryEvicted(key2, oldValue2);
                return;
        }
    }
}
