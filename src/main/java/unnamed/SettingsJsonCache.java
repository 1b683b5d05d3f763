/*
 * Process-wide memo of parsed settings values, keyed by a cache identity's name and valid only
 * while the raw string stays the same. Both lookups count hits and misses in atomic counters. On a
 * miss they parse, update the cache and call logStats, which logs at most once per 10 seconds of
 * elapsed realtime.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SettingsJsonCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final AtomicLong hits = new AtomicLong(0);
    public static final AtomicLong misses = new AtomicLong(0);
    public static long lastLogTime = 0;
    
    // Logs cache statistics at most once every 10 seconds.
    public static void logStats() {
        long now = SystemClock.elapsedRealtime();
        // Because lastLogTime starts at 0, the first log happens once the clock passes 10000 ms;
        // with now=25000 and last=20000 the call is skipped.
        if (now - lastLogTime < 10000) return;
        lastLogTime = now;
        long h = hits.get();
        long m = misses.get();
        int entries = cache.size();
        Object stats = SettingsCacheStats.INSTANCE;
        String json = SettingsCacheStats.describe(true);
        PreferenceKeys.logDebug("settings-json-parse-cache hits=" + h + " misses=" + m + " entries=" + entries + " " + json);
    }
    
    public static Object getOrParse(CacheIdentity cacheKey, String value, Object defaultValue, UnaryCallback parser) {
        cacheKey.getClass();
        String key = cacheKey.name;
        // A null raw value returns the default without touching the cache or the counters.
        if (value == null) return defaultValue;
        CacheEntry2 cached = (CacheEntry2) cache.get(key);
        // A hit needs an entry under the same key whose source string equals the value; a changed
        // string is parsed again and replaces the entry.
        if (cached != null && EqualityUtil.equal(cached.source, value)) {
            hits.incrementAndGet();
            Object result = cached.value;
            // The cached value must be non-null here, otherwise this throws.
            result.getClass();
            return result;
        }
        misses.incrementAndGet();
        Object parsed = parser.invoke(value);
        cache.put(key, new CacheEntry2(parsed, value));
        logStats();
        return parsed;
    }

    public static Object getOrParseNullable(CacheIdentity cacheKey, String value, SettingsParser parser) {
        cacheKey.getClass();
        String key = cacheKey.name;
        // A null raw value returns null without counting.
        if (value == null) return null;
        CacheEntry2 cached = (CacheEntry2) cache.get(key);
        if (cached != null && EqualityUtil.equal(cached.source, value)) {
            hits.incrementAndGet();
            return cached.value;
        }
        misses.incrementAndGet();
        Object parsed = parser.parse(value);
        // A null parse result removes the key's entry instead of caching it, so the next call with
        // that key parses again.
        if (parsed != null) {
            cache.put(key, new CacheEntry2(parsed, value));
        } else {
            cache.remove(key);
        }
        // Statistics are logged only on misses.
        logStats();
        return parsed;
    }
}
