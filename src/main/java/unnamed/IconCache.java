/*
 * Keeps two static LruCacheMaps, both sized from settings when the class loads: icon entries keyed
 * by file identity, and per-path counters. putIcon stores an entry and bumps its path's counter.
 * getCachedIcon looks an entry up by the file's current metadata. getUsageCount reads a counter
 * through a SlotComposer slot. Every map access and eviction runs under the shared lock monitor.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

public abstract class IconCache {
    /**
     * Keys are built by buildCacheKey, so a changed file gets a new key rather than reusing its
     * old entry.
     */
    public static final LruCacheMap iconCache;
    public static int maxSize;
    /**
     * Keyed by absolute path alone, holding an IntStateHolder counter per path.
     */
    public static final LruCacheMap usageCounts;
    public static final Object lock = new Object();

    static {
        AppSettings appSettings;
        appSettings = AppConfig.settings;
        int value = appSettings.iconCacheSize;
        maxSize = value;
        // maxSize and both map capacities start from the same settings value.
        iconCache = new LruCacheMap(value, 0.75f, true, 4);
        usageCounts = new LruCacheMap(maxSize, 0.75f, true, 5);
    }

    // The key combines path, modification time and size of the file.
    public static String buildCacheKey(File iconFile, long lastModified, long fileSize) {
        String path = iconFile.getAbsolutePath();
        return StringFormat.formatKey(fileSize, "|Icon", new StringBuilder().append(path).append("|").append(lastModified).append("|"));
    }

    public static IconEntry putIcon(File iconFile, File file2) {
        // Metadata is read once, so the entry and its key describe the same snapshot of the file.
        long lastModified = iconFile.lastModified();
        long length = iconFile.length();
        IconEntry newIconEntry = new IconEntry(iconFile, file2, lastModified, length);
        Object monitor = lock;
        synchronized (monitor) {
            String buildCacheKey = buildCacheKey(iconFile, lastModified, length);
            // The counter is bumped when the value previously held under the key does not equal
            // the new entry. This includes the case where the key was new and put returned null.
            if (!Intrinsics.areEqual(iconCache.put(buildCacheKey, newIconEntry), newIconEntry)) {
                LruCacheMap usageCounts;
                usageCounts = IconCache.usageCounts;
                String absolutePath = iconFile.getAbsolutePath();
                Object orPutObj = usageCounts.get(absolutePath);
                // Get-or-create, so the first put for a path starts its counter at 0 before the
                // increment makes it 1.
                if (orPutObj == null) {
                    orPutObj = new IntStateHolder(0);
                    usageCounts.put(absolutePath, orPutObj);
                }
                IntStateHolder count = (IntStateHolder) orPutObj;
                count.set(count.get() + 1);
            }
        }
        return newIconEntry;
    }

    public static int getUsageCount(File iconFile, SlotComposer composer) {
        String path = iconFile.getAbsolutePath();
        boolean changed = composer.updateSlot(path);
        Object slotValue = composer.nextSlotForCache();
        // The lock and map lookup are skipped when the slot already remembers a holder for an
        // unchanged path.
        if (changed || slotValue == SlotMarker.EMPTY) {
            synchronized (lock) {
                LruCacheMap cache;
                String absolutePath;
                cache = usageCounts;
                absolutePath = iconFile.getAbsolutePath();
                Object val = cache.get(absolutePath);
                if (val == null) {
                    val = new IntStateHolder(0);
                    cache.put(absolutePath, val);
                }
                slotValue = (IntStateHolder) val;
            }
            // Remembering the holder itself, not the number, lets later calls read updated counts
            // through the same object.
            composer.updateRememberedValue(slotValue);
        }
        return ((IntStateHolder) slotValue).get();
    }

    public static void setMaxSize(int i) {
        Object monitor = lock;
        synchronized (monitor) {
            // Sizes below 1 are raised to 1, so eviction never empties the maps through this call.
            if (i < 1) {
                i = 1;
            }
            maxSize = i;
            // Called inside the lock because evictToSize takes no lock of its own.
            evictToSize(i);
        }
    }

    // Removes entries from the front of each map until it holds at most i entries.
    public static void evictToSize(int i) {
        while (iconCache.size() > i) {
            Set entries;
            Iterator iter;
            entries = iconCache.entrySet();
            iter = entries.iterator();
            // Stops if iteration yields nothing, so the loop cannot spin when size and iteration
            // disagree.
            if (!iter.hasNext()) break;
            iter.next();
            iter.remove();
        }
        while (usageCounts.size() > i) {
            Set entries2;
            Iterator iter2;
            entries2 = usageCounts.entrySet();
            iter2 = entries2.iterator();
            if (!iter2.hasNext()) break;
            iter2.next();
            iter2.remove();
        }
    }

    /**
     * Clamps like setMaxSize but leaves maxSize unchanged.
     */
    public static void evictToSizeSync(int i) {
        int clamped = i;
        synchronized (lock) {
            if (i < 1) {
                clamped = 1;
            }
            evictToSize(clamped);
        }
    }

    /**
     * Returns null after the file's modification time or length changes, because the key no longer
     * matches the one used at put time.
     */
    public static IconEntry getCachedIcon(File f) {
        long lastModified = f.lastModified();
        long length = f.length();
        synchronized (lock) {
            String key = buildCacheKey(f, lastModified, length);
            return (IconEntry) iconCache.get(key);
        }
    }
}
