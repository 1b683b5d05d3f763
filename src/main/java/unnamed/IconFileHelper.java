/*
 * Static helpers that forward icon file work to RegenerationHelper. Writing and resolving use the
 * CacheSourceKeys.Icon key, and writing also passes "single". clearIcons delegates to
 * RegenerationHelper.n with no key, and getIconHandle returns the shared RegenerationHelper.y
 * holder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class IconFileHelper {
    public static final LazyHolder defaultIconFlow = RegenerationHelper.y;

    public static void writeIcon(Context context, File file) {
        AppScope appScope = RegenerationHelper.a;
        RegenerationHelper.g(context, file, CacheSourceKeys.Icon, "single");
    }

    public static LazyHolder getIconHandle() {
        return defaultIconFlow;
    }

    public static void clearIcons() {
        AppScope appScope = RegenerationHelper.a;
        RegenerationHelper.n();
    }

    public static File resolveIconFile(Context context, File file) {
        AppScope appScope = RegenerationHelper.a;
        return RegenerationHelper.p(context, file, CacheSourceKeys.Icon);
    }
}
