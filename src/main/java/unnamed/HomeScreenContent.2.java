/*
 * Composable body for the home screen, invoked with a composer and a change mask. It decorates the
 * modifier with a pointer handler tied to the current homeState and with a one-time callback. It
 * then emits an outer box and, inside it, an inner box that provides the GlassConfigs.d glass
 * config around HomeContent. When the secondary layer is shown and there is no bottom layer,
 * SecondaryContent follows with the GlassConfigs.i config. When composer.U rejects the change
 * mask, the whole body is replaced by composer.X().
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The fields are captured once. Seventeen of them feed HomeContent, and the last four are passed
 * to SecondaryContent.
 */
public final class HomeScreenContent implements ks2 {
    public final ud5 modifier;
    public final lh5 homeState;
    public final boolean showSecondaryLayer;
    public final boolean hasBottomLayer;
    public final ThemeSource theme;
    public final ThemeMode themeMode;
    public final boolean dimmed;
    public final String label;
    public final float scrimAlpha;
    public final float scrimBlur;
    public final boolean hideTitle;
    public final boolean showArt;
    public final float scrimStrength;
    public final int columns;
    public final boolean showIcons;
    public final boolean compact;
    public final boolean dualScreen;
    public final boolean outlined;
    public final boolean animate;
    public final Alignment2 alignment;
    public final boolean enabled;
    public final GameSummary summary;
    public final boolean focused;
    public final xz2 hazeState;
    public final lh5 glassState;

    public HomeScreenContent(ud5 modifier, lh5 homeState, boolean showSecondaryLayer, boolean hasBottomLayer, ThemeSource theme, ThemeMode themeMode, boolean dimmed, String label, float scrimAlpha, float scrimBlur, boolean hideTitle, boolean showArt, float scrimStrength, int columns, boolean showIcons, boolean compact, boolean dualScreen, boolean outlined, boolean animate, Alignment2 alignment, boolean enabled, GameSummary summary, boolean focused, xz2 hazeState, lh5 glassState) {
        this.modifier = modifier;
        this.homeState = homeState;
        this.showSecondaryLayer = showSecondaryLayer;
        this.hasBottomLayer = hasBottomLayer;
        this.theme = theme;
        this.themeMode = themeMode;
        this.dimmed = dimmed;
        this.label = label;
        this.scrimAlpha = scrimAlpha;
        this.scrimBlur = scrimBlur;
        this.hideTitle = hideTitle;
        this.showArt = showArt;
        this.scrimStrength = scrimStrength;
        this.columns = columns;
        this.showIcons = showIcons;
        this.compact = compact;
        this.dualScreen = dualScreen;
        this.outlined = outlined;
        this.animate = animate;
        this.alignment = alignment;
        this.enabled = enabled;
        this.summary = summary;
        this.focused = focused;
        this.hazeState = hazeState;
        this.glassState = glassState;
    }

    @Override
    public final Object q(Object composerObj, Object changedObj) {
        HomeGlassPerformanceConfig glassConfig = GlassConfigs.d;
        ky0 composer = (ky0) composerObj;
        int changed = (Integer) changedObj;
        // Only the two lowest bits of the change mask are used here. The body runs unless U
        // returns false, which sends control to X() and emits nothing.
        if (composer.U(changed & 1, (changed & 3) != 2)) {
            ke2 borderKey = ys7.c;
            ud5 base = this.modifier.d(borderKey);
            ez7 homeState = this.homeState;
            // Both values are read from the current HomeUiState on each pass and handed to
            // ComposeHelpersKt.c together with the handler.
            Boolean flag = ((HomeUiState) homeState.getValue()).z;
            HomeSection currentSection = ((HomeUiState) homeState.getValue()).a;
            boolean stateChanged = composer.f(homeState);
            Object pointerHandler = composer.R();
            fj7 empty = ey0.a;
            // A new PointerHandler is built when composer.f reports that homeState differs, or
            // when R() returns the ey0.a sentinel. Otherwise the stored handler is reused, so it
            // always refers to the current state holder.
            if (stateChanged || pointerHandler == empty) {
                pointerHandler = new PointerHandler(3, homeState);
                composer.n0(pointerHandler);
            }
            ud5 composed = ComposeHelpersKt.c(base, flag, currentSection, (PointerInputEventHandler) pointerHandler);
            Object callback = composer.R();
            // Action2(15) takes no outside state, so it is created only when the slot is empty and
            // then reused on every later pass.
            if (callback == empty) {
                callback = new Action2(15);
                composer.n0(callback);
            }
            ud5 outerModifier = IconLibrary.M(composed, (wr2) callback);
            hz topStart = wj0.k;
            a75 outerPolicy = c20.d(topStart, false);
            int outerKeyHash = Long.hashCode(composer.T);
            w26 outerLocals = composer.l();
            ud5 outerMaterialized = xb7.M(composer, outerModifier);
            mz0 factory = ay0.b;
            // outer box node
            composer.h0();
            // Both boxes follow the same sequence: k(factory) when composer.S holds, else q0(),
            // then measure policy, locals, key hash, apply hook and modifier. The inner box uses
            // CommonUtils.s for the key hash and hook step, so the two sequences must stay in
            // step.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            qg setMeasurePolicy = ay0.f;
            q28.o(composer, setMeasurePolicy, outerPolicy);
            qg setLocals = ay0.e;
            q28.o(composer, setLocals, outerLocals);
            Integer outerKey = outerKeyHash;
            qg setKeyHash = ay0.g;
            q28.m(composer, outerKey, setKeyHash);
            g5 applyHook = ay0.h;
            q28.n(composer, applyHook);
            qg setModifier = ay0.d;
            q28.o(composer, setModifier, outerMaterialized);
            // inner box node
            a75 innerPolicy = c20.d(topStart, false);
            int innerKeyHash = Long.hashCode(composer.T);
            w26 innerLocals = composer.l();
            // The inner box materializes only borderKey, while the outer one carries the pointer
            // and callback chain.
            ud5 innerMaterialized = xb7.M(composer, borderKey);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            q28.o(composer, setMeasurePolicy, innerPolicy);
            q28.o(composer, setLocals, innerLocals);
            CommonUtils.s(innerKeyHash, composer, setKeyHash, composer, applyHook);
            q28.o(composer, setModifier, innerMaterialized);
            xz7 glassLocal = GlassConfigLocals.a;
            u39.b(glassLocal.a(glassConfig),
                    wa5.P(-178815656,
                            new HomeContent(this.theme,
                                    this.themeMode,
                                    this.dimmed,
                                    this.label,
                                    this.scrimAlpha,
                                    this.scrimBlur,
                                    this.hideTitle,
                                    this.showArt,
                                    this.scrimStrength,
                                    this.columns,
                                    this.showIcons,
                                    this.compact,
                                    this.dualScreen,
                                    this.outlined,
                                    this.animate,
                                    this.alignment,
                                    this.enabled),
                            composer),
                    composer,
                    56);
            // Matched by order with the inner h0(), so the secondary layer below is emitted beside
            // the inner box rather than inside it.
            composer.p(true);
            // Both branches open a group with a distinct key and close it with p(false), so the
            // call structure balances whichever path is taken.
            if (this.showSecondaryLayer && !this.hasBottomLayer) {
                composer.d0(-983994046);
                u39.b(glassLocal.a(GlassConfigs.i),
                        wa5.P(1207129827,
                                new SecondaryContent(this.summary,
                                        this.focused,
                                        this.hazeState,
                                        this.glassState,
                                        1),
                                composer),
                        composer,
                        56);
                composer.p(false);
            } else {
                composer.d0(-983530844);
                composer.p(false);
            }
            // Closes the outer box opened by the first h0().
            composer.p(true);
        } else {
            composer.X();
        }
        return gq8.a;
    }
}
