/*
 * Renders one entry per index in AnimationRunner.slots for the given target and enabled flag,
 * passing each a lambda cached per index.
 */
package unnamed;

public final class SlotListRenderer implements ks2 {

    public final AnimationHost target;
    public final boolean enabled;

    public SlotListRenderer(AnimationHost animationHost, boolean enabled) {
        this.target = animationHost;
        this.enabled = enabled;
    }

    /**
     * The int argument is read as bits: flags & 1 and whether flags & 3 differs from 2 go to
     * composer.U, and only when U returns true are slots rendered; otherwise composer.X() runs.
     */
    @Override
    public final Object q(Object obj, Object obj2) {
        ky0 composer = (ky0) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.U(intValue & 1, (intValue & 3) != 2)) {
            int count = AnimationRunner.slots.b;
            for (int i = 0; i < count; i++) {
                int slot = AnimationRunner.slots.c(i);
                boolean changed = composer.d(i);
                Object remembered = composer.R();
                // A new IndexedLambda(i, 27) replaces the remembered value when composer.d(i)
                // returns true or R() yields ey0.a, and is stored with n0 so later passes reuse
                // it.
                if (changed || remembered == ey0.a) {
                    remembered = new IndexedLambda(i, 27);
                    composer.n0(remembered);
                }
                AnimationRunner.renderSlot(vj7.a(rd5.b, false, (wr2) remembered), this.target, slot, this.enabled, composer, 0);
            }
        } else {
            composer.X();
        }
        return gq8.a;
    }
}
