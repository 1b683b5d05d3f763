/*
 * Emits a layout node for a scaffold whose content width is capped by the screen width. When
 * composer.U returns true, it sets the node's policy, locals, key hash and modifier through the
 * ComposeNodeKeys setters. It then chains a width limit, a size callback and a draw action onto
 * the modifier and passes the result, with a ResponsiveScaffoldBody lambda, to ContentLoader.show.
 * The size callback and draw action are reused from composer slots read by R, and are rebuilt only
 * when composer.f or composer.h returns true for an input or the slot holds ey0.a. When U returns
 * false, only composer.X runs.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

public final class ResponsiveScaffoldContent implements ComposableFunction3 {

    public final Configuration configuration;
    public final AnimatedState firstState;
    public final AnimatedState secondState;

    public final lh5 stateHolder;
    public final ScaffoldNavigator navigator;
    public final n06 density;

    public final Action shape;
    public final List items;

    public final lh5 stateHolderTwo;
    public final GlobalSearchStrings scrollState;

    public final String title;
    public final float elevation;
    public final GridLayoutState colors;

    public ResponsiveScaffoldContent(Configuration configuration,
                                     AnimatedState firstState,
                                     AnimatedState secondState,
                                     lh5 stateHolder,
                                     ScaffoldNavigator navigator,
                                     n06 density,
                                     Action shape,
                                     List items,
                                     lh5 stateHolderTwo,
                                     GlobalSearchStrings scrollState,
                                     String title,
                                     float elevation,
                                     GridLayoutState colors) {
        this.configuration = configuration;
        this.firstState = firstState;
        this.secondState = secondState;
        this.stateHolder = stateHolder;
        this.navigator = navigator;
        this.density = density;
        this.shape = shape;
        this.items = items;
        this.stateHolderTwo = stateHolderTwo;
        this.scrollState = scrollState;
        this.title = title;
        this.elevation = elevation;
        this.colors = colors;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        ky0 composer = (ky0) composerArg;
        int changedFlags = (Integer) changedArg;

        // The first argument is the lowest bit of the flags. The second is false only when bits 0
        // and 4 equal 0b10000: flags 16 give false, while 17 or 0 give true.
        if (composer.U(changedFlags & 1, (changedFlags & 0b10001) != 0b10000)) {

            Step contentModifier = Modifiers.sized(ys7.c, 28f, 24f);

            a75 boxPolicy = c20.d(AlignmentDefaults.contentAlignment, false);
            // Long.hashCode folds the 64-bit value into an int by XOR-ing its high and low halves.
            int compositeKeyHash = Long.hashCode(composer.T);

            w26 currentCompositionLocalMap = composer.l();
            Step materializedModifier = ComposeStateKt.materialize(composer, contentModifier);

            ComposeNodeFactory nodeFactory = ComposeNodeKeys.nodeFactory;

            // h0 here and p(true) at the end of this branch both run only when U returns true, so
            // an early return placed between them would skip p(true).
            composer.h0();
            // nodeFactory is passed to k only when composer.S is true; otherwise q0 is called
            // without it.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }

            ComposerKt2.setNode(composer, ComposeNodeKeys.policySetter, boxPolicy);
            ComposerKt2.setNode(composer, ComposeNodeKeys.localsSetter, currentCompositionLocalMap);
            ComposerKt2.setInt(composer, compositeKeyHash, ComposeNodeKeys.keyHashSetter);
            ComposerKt2.setTrigger(composer, ComposeNodeKeys.keyHashTrigger);
            ComposerKt2.setNode(composer, ComposeNodeKeys.modifierSetter, materializedModifier);

            // content width is capped at 920dp
            float contentWidthDp = this.configuration.screenWidthDp;
            gy1 contentMaxWidth = new gy1(contentWidthDp);
            gy1 maxLimit = new gy1(920f);
            if (contentMaxWidth.compareTo(maxLimit) > 0) {
                contentMaxWidth = maxLimit;
            }

            // Field i of the capped value is passed together with 0f and the constant 1.
            Step widthInLimit = ys7.p(ModifierNoOp.INSTANCE, 0f, contentMaxWidth.i, 1);

            Step contentFraction = ys7.e(widthInLimit, 1f);

            // Bitwise | makes composer.f run for both states on every pass, instead of stopping at
            // the first true as || would.
            boolean shouldTriggerHeartbeat = composer.f(this.firstState) | composer.f(this.secondState);
            Object observeSymbol = composer.R();

            // A new StatePairCallback is stored with n0; otherwise the one already held in the
            // slot is reused, so its captured states stay those of the pass that built it.
            if (shouldTriggerHeartbeat || observeSymbol == ey0.a) {
                observeSymbol = new StatePairCallback(this.firstState, this.secondState, 1);
                composer.n0(observeSymbol);
            }

            Step contentSize = Modifiers.onSize(contentFraction, (wr2) observeSymbol);

            // Again | rather than ||, so every input is passed to composer.f or composer.h on each
            // pass.
            boolean shouldReactInjectRefresh = composer.f(this.stateHolder)
                    | composer.f(this.navigator)
                    | composer.f(this.density)
                    | composer.f(this.shape)
                    | composer.h(this.items);

            Object drawOpsSymbol = composer.R();

            if (shouldReactInjectRefresh || drawOpsSymbol == ey0.a) {

                Action shaper = this.shape;
                n06 densityUnit = this.density;
                lh5 globalsState = this.stateHolder;
                List items = this.items;
                ScaffoldNavigator internalHeight = this.navigator;

                // The constructor takes navigator, shape, items, stateHolder and density in that
                // order, which differs from the field order above.
                drawOpsSymbol = new ContentDrawAction(internalHeight, shaper, items, globalsState, densityUnit);
                composer.n0(drawOpsSymbol);

            }

            Step decorated = ComposeRenderer2.decorate(contentSize, (wr2) drawOpsSymbol);

            // The body lambda captures ten fields; stateHolder, items, density, shape and
            // navigator are the same ones that feed ContentDrawAction.
            ContentLoader.show(
                    decorated,
                    30.0f,
                    null,
                    false,
                    true,
                    true,
                    ComposeHelpersKt.composableLambda(-1930210965,
                            new ResponsiveScaffoldBody(this.stateHolderTwo, this.scrollState, this.stateHolder, this.items, this.title,
                                    this.elevation, this.colors, this.density, this.shape, this.navigator), composer),
                    composer,
                    1794096,
                    12
            );

            composer.p(true);
        } else {
            composer.X();
        }

        return gq8.a;
    }
}
