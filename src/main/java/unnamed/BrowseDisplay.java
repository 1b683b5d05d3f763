/*
 * Suspendable task that regenerates the icon cache entries for one file under the tag
 * "browse-display". q builds a fresh copy bound to the given continuation through w and runs that
 * copy's body z at once. z calls RegenerationHelper.prepare() and then regenerate with the stored
 * context, file and CacheSourceKeys.Icon. Variants 0 and 1 take identical paths; the variant only
 * carries over into the copies that w makes.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class BrowseDisplay extends m58 implements ks2 {
    public final int variant;
    public final Context context;
    public final File file;

    /**
     * The continuation goes to m58 with arity 2, and context and file are kept so that w can copy
     * them into each new instance.
     */
    public BrowseDisplay(Context context, File file, p91 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.context = context;
        this.file = file;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((BrowseDisplay) w(
                        (p91) obj2, (nb1) obj)).z(gq8.a);
                return gq8.a;
            default:
                ((BrowseDisplay) w(
                        (p91) obj2, (nb1) obj)).z(gq8.a);
                return gq8.a;
        }
    }

    @Override
    public final p91 w(p91 continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new BrowseDisplay(this.context, this.file, continuation, 0);
            default:
                return new BrowseDisplay(this.context, this.file, continuation, 1);
        }
    }

    @Override
    public final Object z(Object obj) {
        switch (this.variant) {
            case 0:
                // The resumed value is passed to kl2.R before any work is done.
                kl2.R(obj);
                AppScope appScope =
                        RegenerationHelper.appScope;
                RegenerationHelper.prepare();
                RegenerationHelper.regenerate(
                        this.context,
                        this.file,
                        CacheSourceKeys.Icon,
                        "browse-display");
                return gq8.a;
            default:
                kl2.R(obj);
                AppScope appScope2 =
                        RegenerationHelper.appScope;
                RegenerationHelper.prepare();
                RegenerationHelper.regenerate(
                        this.context,
                        this.file,
                        CacheSourceKeys.Icon,
                        "browse-display");
                return gq8.a;
        }
    }
}
