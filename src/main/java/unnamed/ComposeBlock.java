/*
 * A two-argument function object whose behaviour is picked by the id given at construction, with
 * the captured value f$0 read differently per case. Every case receives a ky0 composer and an Int
 * flag word. It uses composer.U on that word to choose between emitting content and calling X to
 * skip, and it returns the shared gq8.a value. Case 0 emits a layout node around a uw0 content
 * block. Case 1 draws HashFileReader content at size 25 with a remembered DispatchFunction. The
 * default case emits a bounded box, titled from R.string.m3c_dialog, around the Engine's content.
 */
package unnamed;

import com.calnovik.R;

public final class ComposeBlock implements ks2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ComposeBlock(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        int i = this.$r8$classId;
        gq8 unit = gq8.a;
        fj7 emptyMarker = ey0.a;
        rd5 composed = rd5.b;
        Object obj3 = this.f$0;
        switch (i) {
            case 0:
                ky0 composer = (ky0) obj;
                int intValue = ((Number) obj2).intValue();
                // U receives bit 0 of the flag word and whether its low two bits differ from 2.
                // For example, a word of 2 passes false as the second argument and a word of 3
                // passes true.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    uw0 content = (uw0) obj3;
                    ou0 measurePolicy = mu0.a(uo8.c, wj0.w, composer, 0);
                    int keyHash = mw5.E(composer);
                    w26 localMap = composer.l();
                    ud5 modifier = xb7.M(composer, composed);
                    by0.b.getClass();
                    mz0 nodeFactory = ay0.b;
                    // Node emission order matters. h0 opens the node, then k creates it with the
                    // factory when composer.S is set, or q0 reuses the existing one. The q28.o
                    // calls set its fields, and p(true) closes it after the content runs.
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    q28.o(composer, ay0.f, measurePolicy);
                    q28.o(composer, ay0.e, localMap);
                    qg keyHashSetter = ay0.g;
                    // The key hash is written only on first creation, or when the value stored at
                    // the current slot no longer matches it, so recompositions with an unchanged
                    // key skip the setter.
                    if (composer.S || !ye4.p(composer.R(), keyHash)) {
                        StringBuilderUtils.applyCompositeKey(keyHash, composer, keyHash, keyHashSetter);
                    }
                    q28.o(composer, ay0.d, modifier);
                    content.h(pu0.a, composer, 6);
                    composer.p(true);
                } else {
                    composer.X();
                }
                return unit;
            case 1:
                ky0 composer2 = (ky0) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ud5 size = ys7.k(composed, 25.0f);
                    boolean changed = composer2.h(obj3);
                    Object remembered = composer2.R();
                    // The DispatchFunction is rebuilt only when the captured object changed or the
                    // slot still holds the empty marker; n0 stores it so later passes reuse the
                    // same instance.
                    if (changed || remembered == emptyMarker) {
                        remembered = new DispatchFunction(1, obj3);
                        composer2.n0(remembered);
                    }
                    HashFileReader.content(size, (wr2) remembered, composer2, 6);
                } else {
                    composer2.X();
                }
                return unit;
            default:
                ky0 composer3 = (ky0) obj;
                int intValue3 = ((Number) obj2).intValue();
                Engine engine = (Engine) obj3;
                if (composer3.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    String title = lw7.a(R.string.m3c_dialog, composer3);
                    pz0 dialogDefaults = b9.a;
                    ud5 sized = ys7.m(composed, 280.0f, Float.NaN, 560.0f, Float.NaN);
                    boolean titleChanged = composer3.f(title);
                    Object semanticsBlock = composer3.R();
                    // Same caching rule, keyed on the resolved title string, so the semantics
                    // lambda is recreated only when the title text changes.
                    if (titleChanged || semanticsBlock == emptyMarker) {
                        semanticsBlock = new SemanticsLambda(title, 8);
                        composer3.n0(semanticsBlock);
                    }
                    ud5 withSemantics = sized.d(vj7.a(composed, false, (wr2) semanticsBlock));
                    a75 boxPolicy = c20.d(wj0.k, true);
                    int keyHash2 = mw5.E(composer3);
                    w26 localMap2 = composer3.l();
                    ud5 modifier2 = xb7.M(composer3, withSemantics);
                    by0.b.getClass();
                    mz0 nodeFactory2 = ay0.b;
                    composer3.h0();
                    if (composer3.S) {
                        composer3.k(nodeFactory2);
                    } else {
                        composer3.q0();
                    }
                    q28.o(composer3, ay0.f, boxPolicy);
                    q28.o(composer3, ay0.e, localMap2);
                    qg keyHashSetter2 = ay0.g;
                    if (composer3.S || !ye4.p(composer3.R(), keyHash2)) {
                        StringBuilderUtils.applyCompositeKey(keyHash2, composer3, keyHash2, keyHashSetter2);
                    }
                    q28.o(composer3, ay0.d, modifier2);
                    ((uw0) engine.content).q(composer3, 0);
                    composer3.p(true);
                } else {
                    composer3.X();
                }
                return unit;
        }
    }
}
