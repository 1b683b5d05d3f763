/*
 * Keeps a drawable redrawn: it creates a subscription from the animation factory's delegate,
 * registers it with the disposables registry, and listens on it so each invalidation calls
 * invalidateSelf.
 */
package unnamed;

import java.util.List;

public final class DrawableInvalidator implements InvalidationCallback, ListDiffListener {
    public ValueSnapshot snapshot;
    public final HostDrawable drawable;
    public final Subscription subscription;

    public DrawableInvalidator(HostDrawable drawable, Registry disposables, EffectFactory animation) {
        this.drawable = drawable;
        this.subscription = animation.delegate.create();
        disposables.register(this.subscription);
        this.subscription.addListener(this);
    }

    /**
     * Floor modulo: for -7 and 3 the quotient -2 is lowered to -3, giving -7 + 9 = 2.
     */
    public static int floorMod(int i, int i2) {
        int i3 = i / i2;
        if ((i ^ i2) < 0 && i3 * i2 != i) {
            i3--;
        }
        return i - (i3 * i2);
    }

    @Override
    public final void onInvalidated() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void onListsChanged(List list, List newList) {
    }
}
