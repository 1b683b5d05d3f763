/*
 * Adds entries to the ItemListBuilder passed to b, using the stored context, package name and
 * listener plus a console built from pattern. Mode 0 hands the pattern to RawConsole as it is. Any
 * other mode first runs it through StringUtils.format with Locale.US and wraps the result in
 * Console; either way b returns gq8.a.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public final class LocaleAwareCallback implements wr2 {

    public final int mode;
    public final Context context;
    public final String packageName;
    public final ConsoleHost listener;
    public final String pattern;

    public LocaleAwareCallback(Context context, String packageName, ConsoleHost listener, String pattern, int mode) {
        this.mode = mode;
        this.context = context;
        this.packageName = packageName;
        this.listener = listener;
        this.pattern = pattern;
    }

    @Override
    public Object b(Object p1) {
        switch (this.mode) {
            case 0:
                DrawableUtilsKt.buildEntries((ItemListBuilder) p1, this.context, this.packageName, this.listener, new RawConsole(this.pattern));
                break;
            default:
                Locale locale;
                DrawableUtilsKt.buildEntries((ItemListBuilder) p1, this.context, this.packageName, this.listener, new Console(StringUtils.format(locale = Locale.US, this.pattern, locale)));
                break;
        }

        return gq8.a;
    }
}
