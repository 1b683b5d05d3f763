/*
 * Produces a value on demand from a context and a name, with kind choosing what. Kinds 0 and 1
 * format one of two string resources with the name. Any other kind scans the named collection's
 * media files and bundles the title, icon, hero and numbered hero selections into one result. The
 * two-argument constructor fixes kind at 2, which takes the media path.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class LazyValue implements ActionCallback {
    /**
     * 0 and 1 select a formatted string; any other value builds the media selections.
     */
    public final int kind;
    public final Context context;
    public final String name;

    public LazyValue(Context context, String name) {
        this.kind = 2;
        this.name = name;
        this.context = context;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Context context = this.context;
        String name = this.name;

        switch (kind) {
            case 0:
                // Formats the resource with name as its only argument.
                String string0 = context.getString(R.string.add_console_search_empty_message, name);
                string0.getClass();
                return string0;

            case 1:
                String string1 = context.getString(R.string.settings_updates_named_update_available, name);
                string1.getClass();
                return string1;
        }

        // Any other kind: collect the media files of the named collection
        List files = CollectionMediaScanner.scan(context, name).files;

        // Each fixed role is looked up by name among the scanned files and loaded only when found,
        // so a missing file gives a null selection instead of an error.
        File titleFile = MediaFiles.find("title", files);
        ThemeMediaSelection title;
        if (titleFile != null) {
            title = MediaFiles.load(titleFile);
        } else {
            title = null;
        }

        File iconFile = MediaFiles.find("icon", files);
        ThemeMediaSelection icon;
        if (iconFile != null) {
            icon = MediaFiles.load(iconFile);
        } else {
            icon = null;
        }

        File heroFile = MediaFiles.find("hero", files);
        ThemeMediaSelection hero;
        if (heroFile != null) {
            hero = MediaFiles.load(heroFile);
        } else {
            hero = null;
        }

        // The numbers this range yields become the keys, and each number n is matched to a file
        // named hero_n.
        IndexRange range = new IntRange(1, 5, 1);

        int capacity;
        // The initial capacity is derived from the range size and raised to 16 when it is smaller.
        LinkedHashMap heroes = new LinkedHashMap<>(
                (((capacity = CollectionsCapacity.capacityFor(BasePlayerComponent.sizeOrDefault(range, 10))) < 16)
                        ? 16
                        : capacity)
        );

        Iterator iterator = range.iterator();

        // The loop tests the hasMore field directly instead of calling hasNext.
        while (((IntProgressionIterator) iterator).hasMore) {
            Object number;
            Object key = number = ((IntIterator) iterator).next();

            File numberedFile = MediaFiles.find("hero_" + ((Number) number).intValue(), files);

            ThemeMediaSelection heroImage;
            if (numberedFile != null) {
                heroImage = MediaFiles.load(numberedFile);
            } else {
                heroImage = null;
            }

            // Every number gets an entry, null when its file is missing, so the map keeps one key
            // per number in insertion order.
            heroes.put(key, heroImage);
        }

        return new CollectionMediaSelections(title, icon, hero, heroes);
    }

    /**
     * Lets callers choose kind 0 or 1 for the string cases.
     */
    public LazyValue(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }
}
