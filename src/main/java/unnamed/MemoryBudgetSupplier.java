/*
 * Supplies a byte budget equal to a fixed fraction of the app's per-process memory class.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryBudgetSupplier implements ActionCallback {
    public final double fraction;
    public final Context context;

    public MemoryBudgetSupplier(double fraction, Context context) {
        this.fraction = fraction;
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        int memoryClassMb = 256;
        // A null ActivityManager throws NullPointerException, which the catch below also absorbs.
        try {
            ActivityManager manager = context.getSystemService(ActivityManager.class);
            // Large-heap apps use the larger memory class.
            memoryClassMb = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                    : manager.getMemoryClass();
        } catch (Exception e) {
            // Keep the 256 MB default.
        }
        // The long multiplier avoids int overflow. Example: fraction 0.25 of 256 MB gives 67108864
        // bytes, truncated toward zero.
        double bytes = memoryClassMb * 1048576L;
        return (long) (this.fraction * bytes);
    }
}
