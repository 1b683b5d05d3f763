/*
 * Value key over a context, a store, a duration and a policy. equals requires exactly this class
 * and equal fields; hashCode folds the four fields with multiplier 31, in the same order.
 */
package unnamed;

import android.content.Context;

public final class ScopedRequestKey {
    public final Context context;
    public final TextStyleParam store;
    public final long durationMs;
    public final ColorRef policy;

    public ScopedRequestKey(Context context, TextStyleParam cardStore, long durationMs, ColorRef pageTurnPolicy) {
        this.context = context;
        this.store = cardStore;
        this.durationMs = durationMs;
        this.policy = pageTurnPolicy;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        Class<?> oClass = o != null ? o.getClass() : null;
        // An exact class match rather than instanceof; a null o gives a null class and returns
        // false here.
        if (!ScopedRequestKey.class.equals(oClass)) return false;
        o.getClass();
        ScopedRequestKey that = (ScopedRequestKey) o;
        if (!CoreUtils.areEqual(this.context, that.context)) return false;
        if (!CoreUtils.areEqual(this.store, that.store)) return false;
        // The durations are compared with ColorPalette.longEquals rather than ==.
        if (!ColorPalette.longEquals(this.durationMs, that.durationMs)) return false;
        if (!CoreUtils.areEqual(this.policy, that.policy)) return false;
        return true;
    }

    public final int hashCode() {
        int hash = this.context.hashCode() * 31;
        int hash2 = (this.store.hashCode() + hash) * 31;
        int hash3 = ColorPalette.defaultHash;
        // durationMs is folded into the running hash through FormatHelpers.hashLong, and the
        // policy hash is added last.
        int i = FormatHelpers.hashLong(this.durationMs, hash2, 31);
        return this.policy.hashCode() + i;
    }
}
