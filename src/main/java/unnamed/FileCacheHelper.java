/*
 * Static helpers that link CacheEntry values to storage through RegenerationHelper, keyed by each
 * entry's id. refreshSavedIds gathers the id of every entry in CacheEntry.entries, in iteration
 * order, and saves them as one list. writeEntry stores JSON text for one entry under cacheDir, and
 * resolveFile looks up an entry's file and returns the given fallback when the lookup yields null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public abstract class FileCacheHelper {

    public static final int version;

    static {
        version = 0;
        AppScope appScope = RegenerationHelper.appScope;
    }

    public static void refreshSavedIds(Context context) {
        // A null context throws NullPointerException here, before any id is collected.
        Objects.requireNonNull(context);
        AppScope appScope = RegenerationHelper.appScope;
        EnumEntryList entries = CacheEntry.entries;
        ArrayList arrayList = new ArrayList(CollectionsUtil.sizeOf(entries, 10));
        IndexedIterator it = new IndexedIterator(0, entries);
        while (it.hasNext()) {
            arrayList.add(((CacheEntry) it.next()).id);
        }
        RegenerationHelper.saveIds(context, CollectionsKt2.toList(arrayList));
    }

    public static void writeEntry(Context context, File cacheDir, CacheEntry entry, String envelopeJson) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(cacheDir);
        AppScope appScope = RegenerationHelper.appScope;
        RegenerationHelper.writeFile(context, cacheDir, entry.id, envelopeJson);
    }

    public static File resolveFile(Context context, File fallback, CacheEntry entry) {
        Objects.requireNonNull(fallback);
        AppScope appScope = RegenerationHelper.appScope;
        File resolved = RegenerationHelper.resolvePath(context, fallback, entry.id);
        // A null lookup result falls back to the caller's file; because fallback was checked
        // non-null above, this method never returns null.
        return resolved != null ? resolved : fallback;
    }
}
