/*
 * Memoizes maps parsed from JSON text in two ways: a single most-recent entry shared by every
 * caller, and one entry per key in a concurrent map. A hit needs the stored source text to equal
 * the new text exactly. A miss parses again, replaces the entry and returns the new map. Separate
 * counters record hits and misses for each path.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ParseCache
{
    public static final AtomicReference lastParsed;
    public static final ConcurrentHashMap parsedByKey;

    static
    {
        lastParsed = new AtomicReference();
        parsedByKey = new ConcurrentHashMap();
    }

    public final static AtomicLong totalRequests = new AtomicLong(0L);
    public final static AtomicLong lastHitCount = new AtomicLong(0L);
    public final static AtomicLong lastMissCount = new AtomicLong(0L);
    public final static AtomicLong keyedHitCount = new AtomicLong(0L);
    public final static AtomicLong keyedMissCount = new AtomicLong(0L);
    public static final AtomicLong evictionCount = new AtomicLong(0L);
    public static long generation;

    // Reuses the most recent parse when the same text is passed again.
    public static Map parseLegacy(String json)
    {
        // Reading and replacing the entry are separate atomic steps, so under concurrent calls
        // with different text the last set wins. The other text then misses on its next call.
        AtomicReference last = lastParsed;
        ParsedEntry cached = (ParsedEntry) last.get();
        if(cached != null && cached.source.equals(json))
        {
            lastHitCount.incrementAndGet();
            return cached.values;
        }

        lastMissCount.incrementAndGet();
        // For null text, equals above is false and json.length() throws a NullPointerException, so
        // null is never cached on this path.
        PreferenceKeys.trace("legacy_parse", json.length(), null, false);
        Map map = PreferenceKeys.parseMap(json);
        last.set(new ParsedEntry(json, map));
        return map;
    }

    // Keeps one cached parse per key, replaced when the text for that key changes.
    public static Map parseKeyed(String key, String json)
    {
        ConcurrentHashMap cache = parsedByKey;
        ParsedEntry cached = (ParsedEntry) cache.get(key);
        if(cached != null && cached.source.equals(json))
        {
            keyedHitCount.incrementAndGet();
            return cached.values;
        }

        keyedMissCount.incrementAndGet();
        Map map = PreferenceKeys.parseMap(json);
        // put overwrites any older entry for the key, so each key holds at most one parse.
        cache.put(key, new ParsedEntry(json, map));
        return map;
    }
}
