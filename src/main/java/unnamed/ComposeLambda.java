/*
 * Supplies a three-argument ls2 body that wraps innerContent in one of two ways, chosen by kind.
 * Kind 0 builds a ComposableBody around innerContent, passes it through wa5.P with a fixed key,
 * and hands it with ResultBox.INSTANCE.a(Boolean.TRUE) to u39.b. Any other kind emits a layout
 * node from an io arrangement, wj0.u alignment and zo3.a0 applied to rd5.b, then calls
 * innerContent.h inside it.
 */
package unnamed;

public final class ComposeLambda implements ls2 {
    public final int kind;
    public final uw0 innerContent;

    public ComposeLambda(uw0 innerContent, int kind) {
        this.kind = kind;
        this.innerContent = innerContent;
    }

    @Override
    public final Object h(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        gq8 unit = gq8.a;
        uw0 innerContent = this.innerContent;
        // receiver must be a g20; scope.getClass() in each case throws NullPointerException when
        // it is null.
        g20 scope = (g20) receiver;
        ky0 composer = (ky0) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                scope.getClass();
                // With the 0x11 mask, the second argument is false only when changed has bit 4 set
                // and bit 0 clear, as with 16 or 18; 17 gives true.
                if (composer.U(changed & 1, (changed & 0x11) != 16)) {
                    u39.b(ResultBox.INSTANCE.a(Boolean.TRUE), wa5.P(-1286936055, new ComposableBody(innerContent, 8, (byte) 0), composer), composer, 56);
                } else {
                    composer.X();
                }
                return unit;
            default:
                scope.getClass();
                if (composer.U(changed & 1, (changed & 0x11) != 16)) {
                    io arrangement = new io(4.0F, true, new cx0(2));
                    gz alignment = wj0.u;
                    ud5 modifier = zo3.a0(rd5.b, 7.0F, 5.0F);
                    k57 measurePolicy = j57.a(arrangement, alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    w26 locals = composer.l();
                    ud5 materializedModifier = xb7.M(composer, modifier);
                    by0.b.getClass();
                    mz0 factory = ay0.b;
                    // Creates or reuses the layout node, then sets its policy, locals, key hash and modifier
                    composer.h0();
                    // When S is true the node is created through k with factory; otherwise q0 is
                    // called. The setters below run in both cases.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, ay0.f, measurePolicy);
                    q28.o(composer, ay0.e, locals);
                    q28.m(composer, keyHash, ay0.g);
                    q28.n(composer, ay0.h);
                    q28.o(composer, ay0.d, materializedModifier);
                    // Called with m57.a as its receiver and 6 as its changed flags, between the
                    // setters and the closing p(true).
                    innerContent.h(m57.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.X();
                }
                return unit;
        }
    }
}
