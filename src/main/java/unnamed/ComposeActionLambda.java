/*
 * Packs a case index and four captured values into one two-argument callback whose q method
 * switches on the index to run one of five unrelated bodies. Case 0 handles a media pick for a
 * source and slot. Cases 1 and 2 pass the captured values and the composer, the first call
 * argument, on to pt6.g or jj2.g. Case 3 reacts to picking an indexed entry, and any other index
 * lays out a card with a header row, an optional icon and a text box. The constructor used must
 * store objects of the types the chosen case casts to, or q throws ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ComposeActionLambda implements ks2 {
    /**
     * Selects the branch in q; every value other than 0 to 3 falls into the card-drawing default.
     */
    public final int caseIndex;
    public final Object state;
    public final Object viewModel;
    public final Object items;
    public final Object title;

    /**
     * Builds the case 0 callback: model, list and title feed the media handler, and the lh5 state
     * supplies the boolean that is inverted at call time.
     */
    public ComposeActionLambda(a66 viewModel, List items, String title, p07 unused, lh5 state) {
        caseIndex = 0;
        this.viewModel = viewModel;
        this.items = items;
        this.title = title;
        this.state = state;
    }

    /**
     * Used where state must be a ud5, as in cases 1 and 2, which pass it on as their fourth
     * argument.
     */
    public ComposeActionLambda(Object viewModel, Object items, Object title, ud5 state, int unusedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.items = items;
        this.title = title;
        this.state = state;
    }

    public ComposeActionLambda(Object viewModel, Object items, Object title, Object state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.items = items;
        this.title = title;
        this.state = state;
    }

    @Override
    public final Object q(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0:
                {
                    a66 model = (a66) this.viewModel;
                    List list = (List) this.items;
                    String name = (String) this.title;
                    ez7 flagState = (lh5) this.state;
                    // For this case the first call argument is the w17 source and the second the
                    // x07 slot.
                    w17 source = (w17) o;
                    x07 slot = (x07) o1;
                    gq8 unit = gq8.a;
                    String sourceId = source.a;
                    q97 target = source.d;
                    // Unless both the source's q97 and the slot's ga7 are non-null, nothing is
                    // passed on, but unit is still returned.
                    if (target != null) {
                        ga7 media = slot.i;
                        if (media != null) {
                            // Box art from these two providers gets a provider-specific key, everything else "auto".
                            String key = ye4.p(slot.a, "box_art") && (sourceId.equals("steamgriddb") || sourceId.equals("screenscraper"))
                                    ? ou4.z0(sourceId, z10.b(), z10.a()) : "auto";
                            // The boolean passed is the inverse of the captured state, read at
                            // call time, so each pick sees the current value; the computed key
                            // goes into the ec7 as its third argument.
                            model.S0.p(target, list, name, media, !(Boolean) flagState.getValue(), new ec7(null, null, key, false, false, null, 59));
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    ut6 first = (ut6) this.viewModel;
                    vt6 second = (vt6) this.items;
                    p07 third = (p07) this.title;
                    ud5 modifier = (ud5) this.state;
                    // Only the first call argument is used here; the second is ignored.
                    ky0 composer = (ky0) o;
                    pt6.g(first, second, third, modifier, composer, ok2.R(3593));
                    return gq8.a;
                }
            case 2:
                {
                    ww6 first = (ww6) this.viewModel;
                    ur2 action = (ur2) this.items;
                    wr2 callback = (wr2) this.title;
                    ud5 modifier = (ud5) this.state;
                    ky0 composer = (ky0) o;
                    jj2.g(first, action, callback, modifier, composer, ok2.R(1));
                    return gq8.a;
                }
            case 3:
                {
                    pp8 drawer = (pp8) this.viewModel;
                    wr2 onSelect = (wr2) this.items;
                    n06 selectedIndex = (n06) this.title;
                    lh5 layoutMode = (lh5) this.state;
                    // The first argument is the picked position, the second the xd7 entry.
                    int index = (Integer) o;
                    xd7 entry = (xd7) o1;
                    // All state changes happen before onSelect runs: the index is stored, the
                    // layout set to he7.Grid, the pp8 opened with yp8.Open and the static counter
                    // ku1.f bumped.
                    selectedIndex.k(index);
                    layoutMode.setValue(he7.Grid);
                    drawer.m(yp8.Open);
                    ku1.f++;
                    onSelect.b(entry);
                    return gq8.a;
                }
            default:
                {
                    kg7 action = (kg7) this.viewModel;
                    n94 icon = (n94) this.items;
                    String label = (String) this.title;
                    cj text = (cj) this.state;
                    ky0 composer = (ky0) o;
                    int changed = (Integer) o1;
                    // The body emits only when U returns true; for example changed = 2 gives
                    // changed & 1 = 0 and (2 & 3) != 2 false. Otherwise the else branch calls X
                    // and nothing is laid out.
                    if (composer.U(changed & 1, (changed & 3) != 2)) {
                        rd5 companion = rd5.b;
                        // Three nested nodes follow, outer, header row and text box, and each is
                        // built in the same order: take a policy, hash and locals, materialize its
                        // modifier, call h0, pick k(factory) or q0() on S, then set policy,
                        // locals, hash and modifier.
                        ud5 outerModifier = zo3.a0(ys7.e(companion, 1.0F), 14.0F, 12.0F);
                        ou0 outerPolicy = mu0.a(new io(8.0F, true, new cx0(2)), wj0.w, composer, 6);
                        int outerHash = Long.hashCode(composer.T);
                        w26 outerLocals = composer.l();
                        ud5 outerMaterialized = xb7.M(composer, outerModifier);
                        mz0 factory = ay0.b;
                        composer.h0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.q0();
                        }
                        qg setPolicy = ay0.f;
                        q28.o(composer, setPolicy, outerPolicy);
                        qg setLocals = ay0.e;
                        q28.o(composer, setLocals, outerLocals);
                        Integer outerHashValue = outerHash;
                        qg setHash = ay0.g;
                        q28.m(composer, outerHashValue, setHash);
                        g5 applyHash = ay0.h;
                        q28.n(composer, applyHash);
                        qg setModifier = ay0.d;
                        q28.o(composer, setModifier, outerMaterialized);
                        k57 headerPolicy = j57.a(new io(10.0F, true, new cx0(2)), wj0.u, composer, 54);
                        int headerHash = Long.hashCode(composer.T);
                        w26 headerLocals = composer.l();
                        ud5 headerMaterialized = xb7.M(composer, companion);
                        composer.h0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.q0();
                        }
                        q28.o(composer, setPolicy, headerPolicy);
                        q28.o(composer, setLocals, headerLocals);
                        // pk0.s takes the same hash, hash setter and applier that the outer node
                        // set with separate q28 calls.
                        pk0.s(headerHash, composer, setHash, composer, applyHash);
                        q28.o(composer, setModifier, headerMaterialized);
                        // Both branches call d0 with their own key and then p(false), so the call
                        // sequence pairs up whether or not an icon is drawn; only the non-null
                        // branch calls k34.a, tinted with s from the fu0.a colors.
                        if (icon != null) {
                            composer.d0(1420140814);
                            k34.a(icon, null, null, ((du0) composer.j(fu0.a)).s, composer, 48, 4);
                            composer.p(false);
                        } else {
                            composer.d0(1420367610);
                            composer.p(false);
                        }
                        xz7 typographyKey = gp8.a;
                        sc8 labelStyle = ((ep8) composer.j(typographyKey)).k;
                        qb8.b(label, null, 0L, 0L, ol2.o, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131006);
                        // Three h0 calls are matched by three p(true) calls: this one after the
                        // header row, and two after the text box, in reverse order of opening.
                        composer.p(true);
                        ud5 cardModifier = e01.m(ys7.g(ys7.e(companion, 1.0F), 120.0F, 220.0F), a57.c(10.0F));
                        xz7 colorsKey = fu0.a;
                        // The captured kg7 is attached to the box's modifier through ye4.p0, over
                        // a background made from the colors' p with et0.b and 0.75.
                        ud5 boxModifier = zo3.a0(ye4.p0(jb.z(cardModifier, et0.b(0.75F, ((du0) composer.j(colorsKey)).p), jb.f), action, false, 14), 10.0F,
                                8.0F);
                        a75 boxPolicy = c20.d(wj0.k, false);
                        int boxHash = Long.hashCode(composer.T);
                        w26 boxLocals = composer.l();
                        ud5 boxMaterialized = xb7.M(composer, boxModifier);
                        composer.h0();
                        if (composer.S) {
                            composer.k(factory);
                        } else {
                            composer.q0();
                        }
                        q28.o(composer, setPolicy, boxPolicy);
                        q28.o(composer, setLocals, boxLocals);
                        pk0.s(boxHash, composer, setHash, composer, applyHash);
                        q28.o(composer, setModifier, boxMaterialized);
                        // Derived from the typography's l style, changed only in the arguments
                        // given px7.m(11) and px7.m(16).
                        sc8 textStyle = sc8.a(((ep8) composer.j(typographyKey)).l, 0L, px7.m(11), null, null, null, 0L, null, px7.m(16), null,
                                null, 16646141);
                        qb8.c(text, null, ((du0) composer.j(colorsKey)).q, 0L, 0L, 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0, 262138);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.X();
                    }
                    return gq8.a;
                }
        }
    }
}
