/*
 * Builds, at construction, a ComponentName for SystemJobService from the application context and
 * keeps the supplied oa6 beside it; c holds a tag made by yz4.g.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String c = yz4.g("SystemJobInfoConverter");
    public final oa6 b;
    public final ComponentName a;

    public SystemJobInfoConverter(Context context, oa6 workManager) {
        this.b = workManager;
        Context applicationContext = context.getApplicationContext();
        this.a = new ComponentName(applicationContext, SystemJobService.class);
    }
}
