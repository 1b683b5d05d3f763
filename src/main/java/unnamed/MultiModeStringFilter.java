/*
 * Turns a string into a list of matches through one of four MediaSizeFormatter collectors, chosen
 * by kind. A collector runs only when the string is in the configured names set; otherwise the
 * result is null. Each branch builds its own PickMode and passes the same context, settings and
 * callbacks. One instance therefore serves one lookup style while sharing inputs with instances of
 * other kinds.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class MultiModeStringFilter implements UnaryFunction {
    public final int kind;
    public final Set names;
    public final Context context;
    public final IisuSettingsSnapshot settings;
    public final IisuSettingsCallbacks callbacks;

    public MultiModeStringFilter(Set names, Context context, IisuSettingsSnapshot settings, IisuSettingsCallbacks callbacks, int kind) {
        this.kind = kind;
        this.names = names;
        this.context = context;
        this.settings = settings;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object p) {
        List v;
        List list;
        switch (kind) {
            case 0:
                    String name = (String) p;
                    name.getClass();
                    v = null;
                    if (names.contains(name)) {
                        // A new LinkedHashMap is built on each call and handed to the collector,
                        // so nothing it records carries over between calls.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        PickMode pickMode = new PickMode(2);
                        list = MediaSizeFormatter.collectMatches(context, name, settings, callbacks, linkedHashMap, pickMode, 0, 0);
                    } else {
                        list = v;
                    }
                    return list;
            case 1:
                    String extraDir = (String) p;
                    extraDir.getClass();
                    v = null;
                    if (names.contains(extraDir)) {
                        PickMode subModes = new PickMode(0);
                        // Kind 1 takes no map; it passes a Factory3 built with 23 as the filter
                        // for collectFiltered.
                        Factory3 filter = new Factory3(23);
                        list = MediaSizeFormatter.collectFiltered(context, extraDir, settings, callbacks, subModes, filter);
                    } else {
                        list = v;
                    }
                    return list;
            case 2:
                    String relativeDir = (String) p;
                    relativeDir.getClass();
                    v = null;
                    if (names.contains(relativeDir)) {
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                        PickMode pickMode2 = new PickMode(1);
                        Set set2 = MediaSizeFormatter.defaultNames;
                        NoOpCallback onAmbiguous = new NoOpCallback(8);
                        // Kind 2 supplies EmptyNameSet.INSTANCE as the name set and a NoOpCallback
                        // for the ambiguous case, alongside a fresh map.
                        list = MediaSizeFormatter.collectRelative(context, relativeDir, settings, callbacks, linkedHashMap2, pickMode2, EmptyNameSet.INSTANCE, onAmbiguous);
                    } else {
                        list = v;
                    }
                    return list;
            // Any kind other than 0, 1 and 2 lands here and uses the direct collector, which takes
            // neither a map nor a filter.
            default:
                    String name2 = (String) p;
                    name2.getClass();
                    v = null;
                    if (names.contains(name2)) {
                        PickMode pickMode3 = new PickMode(3);
                        list = MediaSizeFormatter.collectDirect(context, name2, settings, callbacks, pickMode3);
                    } else {
                        list = v;
                    }
                    return list;
        }
    }
}
