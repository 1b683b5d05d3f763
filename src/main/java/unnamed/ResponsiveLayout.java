/*
 * Turns a ResponsiveLayoutParams bundle into one composed screen. Layout collects five state
 * sources, reads the current Configuration, decides whether to show two panels, and hands
 * LauncherScreen.u a LauncherUiState snapshot together with a Callbacks object. Layout calls
 * createSettings on every run of its body to build that Callbacks object, binding each slot either
 * to a value taken straight from the params or to a small holder over one of the params' sources.
 * createLayoutParams is the factory that produces the params Layout consumes. The panel decision
 * feeds both the UI state and createSettings, so both get the same value within one pass.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Declares only static members and is abstract, so it is never instantiated directly; everything
 * is called through the class name.
 */
public abstract class ResponsiveLayout {
    /**
     * Evaluated once, when the class initializes. When it is false, Layout never builds the
     * diagnostic effect that receives every input of the panel decision; it opens an empty group
     * in its place.
     */
    public static final boolean traceEnabled = BuildConfig.e();

    /**
     * Composable body that must be called with the active composer; $changed carries the caller's
     * change bits for launcherState. The whole body sits inside a restart group, so the ek4 lambda
     * registered at the end can call Layout again with the same launcherState and $changed.
     */
    public static final void Layout(ResponsiveLayoutParams launcherState, Composer $composer, int $changed) {
        // Opens the restart group with a fixed key. The group is closed by $composer.u() at the
        // end, so every path through the method, including the skip branch, has to reach that
        // call.
        $composer.f0(376699278);
        // Folds in whether launcherState differs from the previous pass: the composer's object
        // check yields 4 for a changed value and 2 otherwise. For example, with $changed 0 and an
        // unchanged launcherState, dirty becomes 2, so (dirty & 3) == 2.
        int dirty = $changed | ($composer.h(launcherState) ? 4 : 2);
        // When (dirty & 3) is 2, meaning the parameter is unchanged, the second argument is false
        // and the composer may pick the else branch, which only calls $composer.X(). Otherwise the
        // full body runs.
        if ($composer.U(dirty & 1, (dirty & 3) != 2)) {
            // Each source goes through Comparisons.n and becomes a State whose value is read
            // further down. Reading getValue during composition is what ties this body to later
            // changes in any of the five sources. The order of these calls must stay fixed,
            // because the composer matches what it remembers by call position.
            State browserState = Comparisons.n(launcherState.b().J, $composer);
            State selectionState = Comparisons.n(launcherState.z1().e(), $composer);
            State dualDisplayState = Comparisons.n(launcherState.e().h(), $composer);
            State retroAchievementsState = Comparisons.n(launcherState.x1().f(), $composer);
            State appSettingsState = Comparisons.n(launcherState.i().g, $composer);
            // Reads the platform Configuration from the composition locals. Its screen size in dp
            // later becomes a key of the configuration effect, so a change in width or height
            // gives that effect new keys.
            Object localConfiguration = $composer.j(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Configuration configuration = (Configuration) localConfiguration;
            // When the window policy reports a restriction, both wishes on the next two lines are
            // forced to false, whatever launcherState requests through G1() and F1().
            boolean layoutRestricted = WindowPolicy.e();
            boolean wantsWideLayout = launcherState.G1() && !layoutRestricted;
            boolean wantsTwoPanel = launcherState.F1() && !layoutRestricted;
            // Pager mode is on when C1() is positive or B1() is set. A C1() of zero or less
            // together with a false B1() leaves it off.
            boolean usePager = launcherState.C1() > 0 || launcherState.B1();
            // Resolved through DelayedFlags.X from launcherState.g(), with 0 as its first
            // argument. It takes the composer, so it has to keep its place among the other
            // composer calls.
            boolean grid = DelayedFlags.X(0, $composer, launcherState.g());
            // True when the two wishes agree and false when exactly one is set. Traced: wide true
            // and two-panel false gives false, and a restricted window forces both to false, which
            // gives true.
            boolean wideLayout = wantsWideLayout == wantsTwoPanel;
            // Reads the next remembered slot. On the first pass it holds the shared empty marker,
            // which is how a missing value is told apart from a stored one.
            Object rememberedTwoPanel = $composer.R();
            EmptyMarker empty = ComposerDefaults.a;
            // The MutableState is built, seeded from wantsTwoPanel, only when the slot is empty.
            // Later passes reuse the same instance, so its value carries over between passes and
            // is not reset to the current wish.
            MutableState twoPanel = (MutableState) (rememberedTwoPanel == empty ? StringUtils.e(wantsTwoPanel, $composer) : rememberedTwoPanel);
            // These four booleans are the keys handed to the mode effect. The same four inputs are
            // checked one by one on the next line to decide whether a new FormState must be built.
            Object[] modeKeys = {Boolean.valueOf(wantsTwoPanel), Boolean.valueOf(grid), Boolean.valueOf(wideLayout), Boolean.valueOf(usePager)};
            // Bitwise | rather than || makes every $composer.g call run. Each call consumes a
            // remembered slot, and skipping one would shift every slot that follows.
            boolean modeChanged = $composer.g(grid) | $composer.g(wideLayout) | $composer.g(usePager) | $composer.g(wantsTwoPanel);
            Object rememberedModeEffect = $composer.R();
            Object modeEffect;
            // The previous FormState is reused only when none of the four inputs changed and a
            // value was already stored. Otherwise a fresh one captures the current inputs plus the
            // twoPanel state, and n0 saves it so the next pass finds it.
            if (!modeChanged && rememberedModeEffect != empty) {
                modeEffect = rememberedModeEffect;
            } else {
                modeEffect = new FormState(grid, wideLayout, usePager, wantsTwoPanel, twoPanel, null);
                $composer.n0(modeEffect);
            }
            // ObjectEquality.i takes the key array together with the effect, so the four mode keys
            // are passed alongside whichever FormState this pass produced.
            ObjectEquality.i(modeKeys, (Function2) modeEffect, $composer);
            // Picks the panel mode from three cases, checked in order. With pager on and the
            // wishes disagreeing, the wide wish decides: wide true, two-panel false and pager on
            // gives true. Otherwise, if grid is off or the wishes agree, wantsTwoPanel is used
            // directly. Only with grid on, the wishes disagreeing and pager off does the
            // remembered twoPanel MutableState supply the value.
            boolean showTwoPanel = usePager && !wideLayout ? wantsWideLayout : (!grid || wideLayout) ? wantsTwoPanel : ((Boolean) twoPanel.getValue()).booleanValue();
            // Width and height are boxed so that, with twoPanelKey, they can serve as the three
            // keys of the configuration effect.
            Integer screenWidth = Integer.valueOf(configuration.screenWidthDp);
            Integer screenHeight = Integer.valueOf(configuration.screenHeightDp);
            Boolean twoPanelKey = Boolean.valueOf(showTwoPanel);
            // Uses the composer's object check h on launcherState and configuration and its
            // boolean check g on showTwoPanel. Bitwise | keeps all three calls running, for the
            // same slot reason as the mode check.
            boolean configurationChanged = $composer.h(launcherState) | $composer.g(showTwoPanel) | $composer.h(configuration);
            Object configurationEffect = $composer.R();
            if (configurationChanged || configurationEffect == empty) {
                // A new ConfigurationEffect captures the current launcherState, panel mode and
                // Configuration. n0 stores it, so a pass with unchanged inputs reuses the same
                // instance.
                configurationEffect = new ConfigurationEffect(launcherState, showTwoPanel, configuration, null, 12);
                $composer.n0(configurationEffect);
            }
            // ObjectEquality.h receives screen width, screen height and the chosen panel mode as
            // keys, together with the effect built above.
            ObjectEquality.h(screenWidth, screenHeight, twoPanelKey, (Function2) configurationEffect, $composer);
            // Both branches open a group with their own fixed key and close it with t(). This
            // keeps the open and close calls paired and keeps what the trace branch remembers
            // apart from the rest, whichever branch runs.
            if (traceEnabled) {
                $composer.d0(-498749114);
                // Seven keys, with launcherState.g() and B1() read fresh here. The rebuild check
                // on the next line looks at eight inputs instead: it adds layoutRestricted,
                // usePager and the launcherState object, and leaves out g() and B1().
                Object[] traceKeys = {Boolean.valueOf(wantsWideLayout), Boolean.valueOf(wantsTwoPanel), Boolean.valueOf(showTwoPanel), Boolean.valueOf(launcherState.g()), Boolean.valueOf(launcherState.B1()), Boolean.valueOf(grid), Boolean.valueOf(wideLayout)};
                boolean traceChanged = $composer.g(wantsWideLayout) | $composer.h(launcherState) | $composer.g(wantsTwoPanel) | $composer.g(showTwoPanel) | $composer.g(layoutRestricted) | $composer.g(grid) | $composer.g(usePager) | $composer.g(wideLayout);
                Object traceEffect = $composer.R();
                if (traceChanged || traceEffect == empty) {
                    // gk4 receives every input and the result of the panel decision. Like the
                    // other effects, it is rebuilt only when an input changed or nothing was
                    // stored yet.
                    traceEffect = new gk4(wantsWideLayout, launcherState, wantsTwoPanel, showTwoPanel, layoutRestricted, grid, usePager, wideLayout, null);
                    $composer.n0(traceEffect);
                }
                ObjectEquality.i(traceKeys, (Function2) traceEffect, $composer);
                $composer.t();
            } else {
                // With tracing off, nothing is remembered here; the empty group just keeps the
                // open and close calls paired.
                $composer.d0(-497413324);
                $composer.t();
            }
            // Adapts the collected browser state to the chosen panel mode before it reaches the
            // screen. The unadapted browser state is passed alongside it, so LauncherUiState gets
            // both views.
            BrowserState menuState = BrowserStates.h((BrowserState) browserState.getValue(), showTwoPanel);
            // Every settings-derived argument below is read from this one settings object, taken
            // once in this pass.
            LauncherSettings settingsState = (LauncherSettings) appSettingsState.getValue();
            // Read again from the same State that fed menuState, so the adapted and raw browser
            // values come from one value of that State.
            BrowserState browserState2 = (BrowserState) browserState.getValue();
            SelectionState selectionState2 = (SelectionState) selectionState.getValue();
            DualDisplayState dualDisplayState2 = (DualDisplayState) dualDisplayState.getValue();
            RetroAchievementsState retroAchievementsState2 = (RetroAchievementsState) retroAchievementsState.getValue();
            // Builds a fresh LauncherUiState on every pass. A few arguments are combined rather
            // than copied: when launcherState.B1() is true, the F() slot becomes true, the !B1()
            // slot and the c() slot become false, and the T1() value is replaced by 1.
            // createSettings runs inside this argument list, so a new Callbacks object is also
            // built each time this body runs.
            LauncherScreen.u(null,
                    new LauncherUiState(menuState, browserState2, selectionState2, dualDisplayState2, retroAchievementsState2,
                            wantsWideLayout, showTwoPanel, launcherState.A1(), settingsState.Y0(), settingsState.B1(),
                            settingsState.w1(), settingsState.G(), launcherState.d(), launcherState.c(), launcherState.j(),
                            settingsState.X0(), settingsState.W0(), settingsState.b(), launcherState.y1(),
                            launcherState.H1(), launcherState.g(), launcherState.f(), launcherState.C1(), launcherState.E1(),
                            launcherState.a(), settingsState.w(), menuState.D(), menuState.E(), menuState.g(), menuState.h(),
                            settingsState.p1(), settingsState.v0(), settingsState.e1(), settingsState.c1(), settingsState.i0(),
                            settingsState.h0(), settingsState.l0(), settingsState.m0(), settingsState.k0(), settingsState.j0(),
                            settingsState.K0(), settingsState.R1(), settingsState.q1(), settingsState.P0(), settingsState.j1(),
                            settingsState.h1(), settingsState.f1(), settingsState.g1(), settingsState.i1(), settingsState.H(),
                            settingsState.I(), settingsState.P1(), settingsState.Z(), settingsState.X(), settingsState.a1(),
                            settingsState.S1(), settingsState.r1(), settingsState.E1(), settingsState.n0(), settingsState.u1(),
                            settingsState.g0(), settingsState.O1(), settingsState.L0(), settingsState.l(), settingsState.M(),
                            settingsState.L(), settingsState.m1(), settingsState.U0(), settingsState.w0(), settingsState.y0(),
                            settingsState.x0(), settingsState.A0(), settingsState.z0(), settingsState.S0(), settingsState.v1(),
                            settingsState.k(), settingsState.C1(), settingsState.p0(), settingsState.r0(), settingsState.o0(),
                            settingsState.t0(), settingsState.f(), settingsState.y1(), settingsState.z1(), settingsState.N1(),
                            settingsState.n(), settingsState.q0(), settingsState.Q0(), settingsState.Z0(), settingsState.d(),
                            settingsState.T(), settingsState.m(), settingsState.K(), settingsState.F() || launcherState.B1(),
                            settingsState.J0(), settingsState.D1(), settingsState.y(), !launcherState.B1(), settingsState.x(),
                            settingsState.C(), settingsState.B(), settingsState.D(), settingsState.A(),
                            settingsState.c() && !launcherState.B1(), settingsState.C0(), settingsState.q(),
                            launcherState.B1() ? 1 : settingsState.T1(), settingsState.r(), settingsState.o(),
                            settingsState.S(), settingsState.Y(), settingsState.N0(), settingsState.O0(), settingsState.D0(),
                            settingsState.c0(), settingsState.M0(), settingsState.s1(), settingsState.f0(), settingsState.p(),
                            settingsState.R0(), settingsState.e(), settingsState.t1(), settingsState.t(), settingsState.W(),
                            settingsState.b0(), settingsState.d0(), settingsState.e0(), settingsState.u(), settingsState.Q(),
                            settingsState.R(), settingsState.M1(), settingsState.J1(), settingsState.I1(), settingsState.L1(),
                            settingsState.K1(), settingsState.G1(), settingsState.H1(), settingsState.s(), settingsState.W1(),
                            settingsState.U1(), settingsState.V1(), settingsState.s0(), settingsState.V(), settingsState.U(),
                            settingsState.l1(), settingsState.k1(), settingsState.F1(), settingsState.G0(), settingsState.H0(),
                            settingsState.F0(), settingsState.E0(), settingsState.I0(), settingsState.u0(), settingsState.E(),
                            settingsState.z(), settingsState.o1(), settingsState.d1(), settingsState.n1(), settingsState.v(),
                            null, launcherState.D1().f(), launcherState.D1().l(), launcherState.D1().k(),
                            launcherState.D1().b(), launcherState.D1().m(), launcherState.D1().e(), settingsState.Q1(),
                            settingsState.x1(), launcherState.D1().j(), launcherState.D1().h(), launcherState.D1().c(),
                            launcherState.D1().i(), launcherState.D1().d(), launcherState.D1().g()),
                    createSettings(launcherState, showTwoPanel), launcherState.h(), $composer, 0);
        } else {
            // The states are not read and nothing new is built on this path.
            $composer.X();
        }
        // Registers the restart lambda that recomposes this layout with the same arguments.
        ValueUtils endRestartGroup = $composer.u();
        // u() can return null, and then no restart lambda is registered.
        if (endRestartGroup != null) {
            // Captures the caller's original $changed, not the computed dirty, so a restarted call
            // works out the change bits again itself.
            endRestartGroup.e(new ek4(launcherState, $changed));
        }
    }

    /**
     * Builds a new Callbacks object on each call and keeps nothing between calls. Slots are filled
     * in three ways: values taken straight from getters on layoutParams; holder objects that pair
     * a source (i(), b(), z1(), x1(), layoutParams itself, the local CachedAssetState, or no
     * source for r74) with an integer passed to the constructor; and static Callbacks calls that
     * take a value but not this instance.
     */
    public static final Callbacks createSettings(ResponsiveLayoutParams layoutParams, boolean twoPanel) {
        // Pairs the b() source with the panel mode. Every holder built over settingsState
        // therefore carries this call's twoPanel value, and a later mode change reaches such
        // holders only when createSettings runs again, which Layout does on every pass.
        CachedAssetState settingsState = new CachedAssetState(layoutParams.b(), twoPanel);
        Callbacks settingsCallbacks = new Callbacks();
        // Plain values: each setter receives the result of its getter at the moment of this call.
        settingsCallbacks.d4(layoutParams.G0());
        settingsCallbacks.b4(layoutParams.E0());
        settingsCallbacks.e4(layoutParams.H0());
        settingsCallbacks.c4(layoutParams.F0());
        settingsCallbacks.X4(layoutParams.I0());
        settingsCallbacks.Z4(layoutParams.K0());
        settingsCallbacks.Y4(layoutParams.J0());
        settingsCallbacks.Q4(layoutParams.z0());
        settingsCallbacks.S4(layoutParams.B0());
        settingsCallbacks.R4(layoutParams.A0());
        settingsCallbacks.U4(layoutParams.D0());
        settingsCallbacks.P4(layoutParams.y0());
        settingsCallbacks.T4(layoutParams.C0());
        // The first holders over layoutParams.i(). Holders of the same class over the same source
        // differ only in the number given to the constructor, so swapping two numbers swaps what
        // those two slots receive.
        settingsCallbacks.I1(new jk4(layoutParams.i(), 7));
        settingsCallbacks.M1(new mk4(layoutParams.i(), 6));
        settingsCallbacks.W4(new mk4(layoutParams.i(), 24));
        settingsCallbacks.V4(new ok4(layoutParams.i(), 2));
        settingsCallbacks.b5(layoutParams.M0());
        // Called on the class, so the L0() value is not handed to settingsCallbacks. The same
        // applies to every other call written as Callbacks.xx further down.
        Callbacks.a5(layoutParams.L0());
        settingsCallbacks.v8(layoutParams.o1());
        Callbacks.w8(layoutParams.p1());
        settingsCallbacks.q8(layoutParams.m1());
        Callbacks.r8(layoutParams.n1());
        settingsCallbacks.e5(layoutParams.N0());
        settingsCallbacks.T1(layoutParams.A());
        settingsCallbacks.O4(layoutParams.x0());
        settingsCallbacks.a4(layoutParams.p0());
        settingsCallbacks.J2(new ok4(layoutParams.i(), 13));
        settingsCallbacks.G2(new ok4(layoutParams.i(), 17));
        settingsCallbacks.P2(new ok4(layoutParams.i(), 21));
        settingsCallbacks.R2(new ok4(layoutParams.i(), 22));
        settingsCallbacks.M2(new ok4(layoutParams.i(), 23));
        settingsCallbacks.N2(new qj4(layoutParams.i(), 13));
        settingsCallbacks.L2(new qj4(layoutParams.i(), 20));
        settingsCallbacks.Q2(new qj4(layoutParams.i(), 24));
        settingsCallbacks.I2(new hk4(layoutParams.i(), 0));
        // Holders now switch to the b() source, the same object CachedAssetState was built from.
        settingsCallbacks.d5(new hk4(layoutParams.b(), 6));
        settingsCallbacks.L3(new i42(layoutParams.b()));
        settingsCallbacks.N3(new oj4(layoutParams.b(), 29));
        settingsCallbacks.K3(new ik4(layoutParams.b(), 5));
        settingsCallbacks.M3(new hk4(layoutParams.b(), 25));
        settingsCallbacks.Y2(new jk4(layoutParams.b(), 6));
        settingsCallbacks.u8(new jk4(layoutParams.b(), 18));
        // The first holders over settingsState, so each of them carries the twoPanel value chosen
        // for this pass.
        settingsCallbacks.x2(new ik4(settingsState, 6));
        settingsCallbacks.l3(new ik4(settingsState, 7));
        settingsCallbacks.y2(new ik4(settingsState, 8));
        settingsCallbacks.m3(new ik4(settingsState, 9));
        settingsCallbacks.w2(new ik4(settingsState, 10));
        settingsCallbacks.k3(new ik4(settingsState, 11));
        settingsCallbacks.v2(new ik4(settingsState, 12));
        settingsCallbacks.j3(new ik4(settingsState, 13));
        settingsCallbacks.T6(new mk4(settingsState, 5));
        settingsCallbacks.S6(new mk4(settingsState, 11));
        settingsCallbacks.k7(new mk4(settingsState, 15));
        settingsCallbacks.j7(new mk4(settingsState, 16));
        settingsCallbacks.l7(new mk4(settingsState, 17));
        settingsCallbacks.m7(new mk4(settingsState, 18));
        settingsCallbacks.p5(new mk4(settingsState, 19));
        settingsCallbacks.o5(new mk4(settingsState, 20));
        settingsCallbacks.q5(new mk4(settingsState, 21));
        settingsCallbacks.r5(new mk4(settingsState, 22));
        settingsCallbacks.u5(new mk4(settingsState, 23));
        settingsCallbacks.c7(new mk4(settingsState, 25));
        settingsCallbacks.a7(new mk4(settingsState, 26));
        settingsCallbacks.d7(new nk4(settingsState, 2));
        settingsCallbacks.b7(new nk4(settingsState, 3));
        settingsCallbacks.h7(new nk4(settingsState, 4));
        settingsCallbacks.Z6(new mk4(settingsState, 27));
        settingsCallbacks.e7(new mk4(settingsState, 28));
        settingsCallbacks.g7(new mk4(settingsState, 29));
        settingsCallbacks.i7(new ok4(settingsState, 0));
        settingsCallbacks.j5(new ok4(settingsState, 1));
        settingsCallbacks.i5(new ok4(settingsState, 3));
        settingsCallbacks.h5(new ok4(settingsState, 4));
        settingsCallbacks.k5(new ok4(settingsState, 5));
        settingsCallbacks.l5(new ok4(settingsState, 6));
        settingsCallbacks.n5(new ok4(settingsState, 7));
        settingsCallbacks.m5(new ok4(settingsState, 8));
        settingsCallbacks.n9(new ok4(settingsState, 9));
        settingsCallbacks.o9(new ok4(settingsState, 10));
        settingsCallbacks.G8(new ok4(settingsState, 11));
        settingsCallbacks.H8(new ok4(settingsState, 12));
        // Three ok4 holders over z1(), the source whose selection value Layout collects; m2 and J4
        // further down also use z1(), through single-argument constructors.
        settingsCallbacks.N1(new ok4(layoutParams.z1(), 14));
        settingsCallbacks.M4(new ok4(layoutParams.z1(), 15));
        settingsCallbacks.f5(new ok4(layoutParams.z1(), 16));
        settingsCallbacks.o3(layoutParams.W());
        settingsCallbacks.p3(layoutParams.X());
        settingsCallbacks.m2(new ik4(layoutParams.z1()));
        settingsCallbacks.v9(layoutParams.w1());
        settingsCallbacks.J8(new nk4(layoutParams.b(), 5));
        settingsCallbacks.K8(new a33(layoutParams.b(), 20));
        settingsCallbacks.I8(new nk4(layoutParams.b(), 6));
        settingsCallbacks.s5(new nk4(layoutParams.b(), 7));
        settingsCallbacks.q9(new nk4(layoutParams.b(), 8));
        settingsCallbacks.O8(new nk4(layoutParams.b(), 9));
        settingsCallbacks.r9(new a33(layoutParams.b(), 21));
        settingsCallbacks.p9(new v63(layoutParams.b()));
        settingsCallbacks.B8(new a33(layoutParams.b(), 22));
        settingsCallbacks.z8(new nk4(layoutParams.b(), 10));
        settingsCallbacks.L8(new ok4(layoutParams.b(), 18));
        settingsCallbacks.s9(new ok4(layoutParams.b(), 19));
        settingsCallbacks.m9(new ok4(layoutParams.b(), 20));
        // These holder classes take the whole layoutParams rather than one of its sources. The
        // (byte) 0 argument in the ek4 calls selects a different constructor from the one used for
        // Layout's restart lambda.
        settingsCallbacks.b9(new dk4(layoutParams, 0));
        settingsCallbacks.c9(new ek4(layoutParams, 1, (byte) 0));
        settingsCallbacks.Q1(new dk4(layoutParams, 4));
        settingsCallbacks.R1(new ek4(layoutParams, 2, (byte) 0));
        settingsCallbacks.Z2(new ik4(layoutParams.b(), 15));
        settingsCallbacks.E3(new vj4(layoutParams, 2));
        settingsCallbacks.t2(new vj4(layoutParams, 3));
        settingsCallbacks.u2(new vj4(layoutParams, 4));
        settingsCallbacks.r2(new yj4(layoutParams, 1));
        // wj4, and bk4 further down, take the number first and the params second, unlike the other
        // holder classes here.
        settingsCallbacks.s2(new wj4(2, layoutParams));
        settingsCallbacks.Y8(new wj4(3, layoutParams));
        settingsCallbacks.Z8(new xj4(layoutParams, 1));
        settingsCallbacks.a9(new yj4(layoutParams, 2));
        settingsCallbacks.h9(new ak4(layoutParams, 1));
        settingsCallbacks.i9(new bk4(1, layoutParams));
        settingsCallbacks.j9(new tj4(layoutParams));
        settingsCallbacks.R8(new uj4(layoutParams, 0));
        settingsCallbacks.S8(new vj4(layoutParams, 0));
        settingsCallbacks.T8(new wj4(0, layoutParams));
        settingsCallbacks.U8(new xj4(layoutParams, 0));
        settingsCallbacks.V8(new yj4(layoutParams, 0));
        settingsCallbacks.X8(new zj4(layoutParams, 0));
        settingsCallbacks.W8(new pj4(layoutParams.b(), 6));
        settingsCallbacks.d9(new zj4(layoutParams, 1));
        settingsCallbacks.e9(new ak4(layoutParams, 0));
        settingsCallbacks.g9(new bk4(0, layoutParams));
        settingsCallbacks.f9(new pj4(layoutParams.b(), 7));
        settingsCallbacks.l4(new pj4(layoutParams.b(), 8));
        settingsCallbacks.D2(new qj4(layoutParams.b(), 11));
        settingsCallbacks.E2(new qj4(layoutParams.b(), 12));
        settingsCallbacks.B2(new qj4(layoutParams.b(), 14));
        settingsCallbacks.C2(new qj4(layoutParams.b(), 15));
        settingsCallbacks.q2(new uj4(layoutParams, 1));
        settingsCallbacks.A2(new qj4(layoutParams.b(), 16));
        settingsCallbacks.E5(new pj4(layoutParams.b(), 9));
        settingsCallbacks.A5(new qj4(layoutParams.b(), 17));
        settingsCallbacks.F5(new wj4(1, layoutParams));
        settingsCallbacks.q7(new a33(layoutParams.b(), 17));
        settingsCallbacks.l9(new qj4(layoutParams.b(), 18));
        settingsCallbacks.M8(new qj4(layoutParams.b(), 19));
        settingsCallbacks.y8(new pj4(layoutParams.b(), 10));
        settingsCallbacks.A8(new pj4(layoutParams.b(), 11));
        settingsCallbacks.J4(new qj4(layoutParams.z1()));
        settingsCallbacks.K4(new qj4(settingsState, 22));
        settingsCallbacks.L4(new qj4(settingsState, 23));
        // A ck4 holder over the whole params, followed by a run of plain getter values fed into
        // their matching setters.
        settingsCallbacks.u1(new ck4(layoutParams, 0));
        settingsCallbacks.y1(layoutParams.n());
        settingsCallbacks.E1(layoutParams.t());
        settingsCallbacks.D1(layoutParams.s());
        settingsCallbacks.B1(layoutParams.q());
        settingsCallbacks.x1(layoutParams.m());
        settingsCallbacks.z1(layoutParams.o());
        settingsCallbacks.F1(layoutParams.u());
        settingsCallbacks.C1(layoutParams.r());
        settingsCallbacks.W3(layoutParams.m0());
        settingsCallbacks.U3(layoutParams.l0());
        settingsCallbacks.G1(layoutParams.v());
        settingsCallbacks.H1(layoutParams.w());
        settingsCallbacks.A1(layoutParams.p());
        settingsCallbacks.w1(layoutParams.l());
        settingsCallbacks.v1(layoutParams.k());
        settingsCallbacks.W1(layoutParams.C());
        settingsCallbacks.U2(layoutParams.R());
        settingsCallbacks.H4(new dk4(layoutParams, 1));
        // Holders over x1(), the source whose state Layout collects as retroAchievementsState. F7,
        // in the middle of this run, uses i() instead.
        settingsCallbacks.w4(new pj4(layoutParams.x1(), 12));
        settingsCallbacks.x4(new oj4(layoutParams.x1(), 12));
        settingsCallbacks.A4(new oj4(layoutParams.x1(), 13));
        settingsCallbacks.F7(new qj4(layoutParams.i(), 25));
        settingsCallbacks.s4(new qj4(layoutParams.x1(), 26));
        settingsCallbacks.r4(new qj4(layoutParams.x1(), 27));
        settingsCallbacks.n4(new qj4(layoutParams.x1(), 28));
        settingsCallbacks.m4(new qj4(layoutParams.x1(), 29));
        settingsCallbacks.p4(new oj4(layoutParams.x1(), 14));
        settingsCallbacks.C4(new oj4(layoutParams.x1(), 15));
        settingsCallbacks.B4(new pj4(layoutParams.x1(), 13));
        settingsCallbacks.z4(new z63(layoutParams.x1()));
        settingsCallbacks.D4(new a33(layoutParams.x1()));
        settingsCallbacks.F4(new ck4(layoutParams, 1));
        settingsCallbacks.G4(new hk4(layoutParams.x1(), 1));
        settingsCallbacks.t4(new hk4(layoutParams.x1(), 2));
        settingsCallbacks.v4(new hk4(layoutParams.x1(), 3));
        settingsCallbacks.o4(new oj4(layoutParams.x1(), 16));
        settingsCallbacks.u4(new oj4(layoutParams.x1(), 17));
        settingsCallbacks.q4(new oj4(layoutParams.x1(), 18));
        settingsCallbacks.y4(new hk4(layoutParams.x1(), 4));
        settingsCallbacks.x8(new hk4(layoutParams.i(), 5));
        settingsCallbacks.A6(new hk4(layoutParams.i(), 7));
        settingsCallbacks.B6(new hk4(layoutParams.i(), 8));
        settingsCallbacks.z6(new hk4(layoutParams.i(), 9));
        settingsCallbacks.E6(new hk4(layoutParams.i(), 10));
        settingsCallbacks.Y5(new hk4(layoutParams.i(), 11));
        settingsCallbacks.Z5(new hk4(layoutParams.i(), 12));
        // r74 holders receive only a number and no source from the params.
        settingsCallbacks.W2(new r74(7));
        settingsCallbacks.X2(new r74(8));
        // Another static call on the class, so this value does not pass through settingsCallbacks
        // either.
        Callbacks.D3(layoutParams.h0());
        settingsCallbacks.Q3(layoutParams.k0());
        settingsCallbacks.V2(layoutParams.S());
        settingsCallbacks.j4(new oj4(layoutParams.i()));
        settingsCallbacks.O3(new oj4(layoutParams.b(), 20));
        settingsCallbacks.P3(new oj4(layoutParams.b(), 21));
        settingsCallbacks.e2(new oj4(layoutParams.b(), 22));
        settingsCallbacks.Y1(new oj4(layoutParams.b(), 23));
        settingsCallbacks.i2(new oj4(layoutParams.b(), 24));
        settingsCallbacks.R3(new oj4(layoutParams.b(), 25));
        settingsCallbacks.l2(new oj4(layoutParams.x1(), 26));
        settingsCallbacks.j2(new oj4(layoutParams.x1(), 27));
        settingsCallbacks.k2(new oj4(layoutParams.x1(), 28));
        settingsCallbacks.u9(new hk4(layoutParams.b(), 13));
        settingsCallbacks.k4(layoutParams.u0());
        settingsCallbacks.Z3(new dk4(layoutParams, 2));
        settingsCallbacks.S3(new ik4(layoutParams.b(), 0));
        settingsCallbacks.D8(new ik4(layoutParams.b(), 1));
        settingsCallbacks.d6(new hk4(layoutParams.b(), 14));
        settingsCallbacks.c6(new hk4(layoutParams.b(), 15));
        settingsCallbacks.s3(new a33(layoutParams.b(), 19));
        settingsCallbacks.T3(new ik4(layoutParams.b(), 2));
        settingsCallbacks.G3(new ik4(layoutParams.b(), 3));
        settingsCallbacks.y7(new hk4(layoutParams.b(), 16));
        settingsCallbacks.E8(new ik4(layoutParams.b(), 4));
        settingsCallbacks.x7(new pj4(layoutParams.b(), 14));
        settingsCallbacks.T2(new hk4(layoutParams.b(), 17));
        settingsCallbacks.S2(new pj4(layoutParams.b(), 15));
        settingsCallbacks.F2(new hk4(layoutParams.b(), 18));
        settingsCallbacks.z2(new pj4(layoutParams.b(), 16));
        settingsCallbacks.n3(new hk4(layoutParams.b(), 19));
        // A long run of plain pass-through values, each taken from its getter at the time of this
        // call.
        settingsCallbacks.b2(layoutParams.F());
        settingsCallbacks.Q8(layoutParams.t1());
        settingsCallbacks.t9(layoutParams.v1());
        settingsCallbacks.k9(layoutParams.u1());
        settingsCallbacks.P8(layoutParams.s1());
        settingsCallbacks.N8(layoutParams.r1());
        settingsCallbacks.t3(layoutParams.Y());
        settingsCallbacks.F8(layoutParams.q1());
        settingsCallbacks.Z1(layoutParams.D());
        settingsCallbacks.O1(layoutParams.x());
        settingsCallbacks.g3(layoutParams.T());
        settingsCallbacks.x3(layoutParams.b0());
        settingsCallbacks.g2(layoutParams.J());
        settingsCallbacks.d2(layoutParams.H());
        settingsCallbacks.U1(layoutParams.B());
        settingsCallbacks.i3(layoutParams.V());
        settingsCallbacks.B3(layoutParams.f0());
        settingsCallbacks.o2(layoutParams.M());
        settingsCallbacks.a2(layoutParams.E());
        settingsCallbacks.P1(layoutParams.y());
        settingsCallbacks.y3(layoutParams.c0());
        settingsCallbacks.h2(layoutParams.K());
        settingsCallbacks.c2(layoutParams.G());
        settingsCallbacks.S1(layoutParams.z());
        settingsCallbacks.h3(layoutParams.U());
        settingsCallbacks.A3(layoutParams.e0());
        settingsCallbacks.n2(layoutParams.L());
        Callbacks.C3(layoutParams.g0());
        Callbacks.v3(layoutParams.Z());
        settingsCallbacks.m8(layoutParams.j1());
        settingsCallbacks.n8(layoutParams.k1());
        settingsCallbacks.o8(layoutParams.l1());
        settingsCallbacks.Q5(layoutParams.T0());
        settingsCallbacks.f2(layoutParams.I());
        settingsCallbacks.K2(layoutParams.P());
        settingsCallbacks.H2(layoutParams.O());
        settingsCallbacks.O2(layoutParams.Q());
        settingsCallbacks.w3(layoutParams.a0());
        settingsCallbacks.V7(layoutParams.g1());
        settingsCallbacks.N4(layoutParams.w0());
        settingsCallbacks.V2(layoutParams.S());
        Callbacks.J3(layoutParams.j0());
        Callbacks.I4(layoutParams.v0());
        // J1 and K1 take holders over settingsState, so they too carry this call's twoPanel value.
        // The jk4, kk4 and lk4 runs that follow use i().
        settingsCallbacks.J1(new hk4(settingsState, 20));
        settingsCallbacks.K1(new hk4(settingsState, 21));
        settingsCallbacks.s8(new hk4(layoutParams.i(), 22));
        settingsCallbacks.t8(new hk4(layoutParams.i(), 23));
        settingsCallbacks.C8(new hk4(layoutParams.i(), 24));
        settingsCallbacks.X1(new hk4(layoutParams.i(), 26));
        settingsCallbacks.q3(new hk4(layoutParams.i(), 27));
        settingsCallbacks.E4(new hk4(layoutParams.i(), 28));
        settingsCallbacks.c5(new hk4(layoutParams.i(), 29));
        settingsCallbacks.L1(new jk4(layoutParams.i(), 0));
        settingsCallbacks.p8(new jk4(layoutParams.i(), 1));
        settingsCallbacks.u3(new jk4(layoutParams.i(), 2));
        settingsCallbacks.l8(new jk4(layoutParams.i(), 3));
        settingsCallbacks.k8(new jk4(layoutParams.i(), 4));
        settingsCallbacks.b3(new jk4(layoutParams.i(), 5));
        settingsCallbacks.a3(new jk4(layoutParams.i(), 8));
        settingsCallbacks.e3(new jk4(layoutParams.i(), 9));
        settingsCallbacks.f3(new jk4(layoutParams.i(), 10));
        settingsCallbacks.d3(new jk4(layoutParams.i(), 11));
        settingsCallbacks.c3(new jk4(layoutParams.i(), 12));
        // Plain getter values are mixed in among the i() holders, so neighbouring slots can be
        // fixed values or holders.
        settingsCallbacks.h6(layoutParams.U0());
        settingsCallbacks.I5(layoutParams.Q0());
        settingsCallbacks.w5(new jk4(layoutParams.i(), 13));
        settingsCallbacks.P5(layoutParams.S0());
        settingsCallbacks.Q6(layoutParams.Z0());
        settingsCallbacks.U7(layoutParams.f1());
        settingsCallbacks.K5(layoutParams.R0());
        settingsCallbacks.P6(layoutParams.Y0());
        settingsCallbacks.J5(new jk4(layoutParams.i(), 14));
        settingsCallbacks.N5(new jk4(layoutParams.i(), 15));
        settingsCallbacks.M5(new jk4(layoutParams.i(), 16));
        settingsCallbacks.O5(new jk4(layoutParams.i(), 17));
        settingsCallbacks.L5(new jk4(layoutParams.i(), 19));
        settingsCallbacks.g5(new jk4(layoutParams.i(), 20));
        settingsCallbacks.z5(new jk4(layoutParams.i(), 21));
        settingsCallbacks.B5(new jk4(layoutParams.i(), 22));
        settingsCallbacks.H6(new jk4(layoutParams.i(), 23));
        settingsCallbacks.x5(new jk4(layoutParams.i(), 24));
        settingsCallbacks.m6(new jk4(layoutParams.i(), 25));
        settingsCallbacks.V6(new dk4(layoutParams, 3));
        settingsCallbacks.W6(new ek4(layoutParams, 0, (byte) 0));
        settingsCallbacks.J6(new jk4(layoutParams.i(), 26));
        settingsCallbacks.r6(new jk4(layoutParams.i(), 27));
        settingsCallbacks.U6(new jk4(layoutParams.i(), 28));
        settingsCallbacks.G7(new jk4(layoutParams.i(), 29));
        // kk4 holders over i() use numbers 0 to 29 in sequence. The single w6 slot takes a v63
        // built from i() alone.
        settingsCallbacks.u6(new kk4(layoutParams.i(), 0));
        settingsCallbacks.y5(new kk4(layoutParams.i(), 1));
        settingsCallbacks.f7(new kk4(layoutParams.i(), 2));
        settingsCallbacks.t5(new kk4(layoutParams.i(), 3));
        settingsCallbacks.w6(new v63(layoutParams.i()));
        settingsCallbacks.H7(new kk4(layoutParams.i(), 4));
        settingsCallbacks.D5(new kk4(layoutParams.i(), 5));
        settingsCallbacks.k6(new kk4(layoutParams.i(), 6));
        settingsCallbacks.q6(new kk4(layoutParams.i(), 7));
        settingsCallbacks.s6(new kk4(layoutParams.i(), 8));
        settingsCallbacks.t6(new kk4(layoutParams.i(), 9));
        settingsCallbacks.G5(new kk4(layoutParams.i(), 10));
        settingsCallbacks.e6(new kk4(layoutParams.i(), 11));
        settingsCallbacks.f6(new kk4(layoutParams.i(), 12));
        settingsCallbacks.d8(new kk4(layoutParams.i(), 13));
        settingsCallbacks.a8(new kk4(layoutParams.i(), 14));
        settingsCallbacks.Z7(new kk4(layoutParams.i(), 15));
        settingsCallbacks.c8(new kk4(layoutParams.i(), 16));
        settingsCallbacks.b8(new kk4(layoutParams.i(), 17));
        settingsCallbacks.X7(new kk4(layoutParams.i(), 18));
        settingsCallbacks.Y7(new kk4(layoutParams.i(), 19));
        settingsCallbacks.C5(new kk4(layoutParams.i(), 20));
        settingsCallbacks.j8(new kk4(layoutParams.i(), 21));
        settingsCallbacks.h8(new kk4(layoutParams.i(), 22));
        settingsCallbacks.i8(new kk4(layoutParams.i(), 23));
        settingsCallbacks.I6(new kk4(layoutParams.i(), 24));
        settingsCallbacks.g6(new kk4(layoutParams.i(), 25));
        settingsCallbacks.D6(new kk4(layoutParams.i(), 26));
        settingsCallbacks.C6(new kk4(layoutParams.i(), 27));
        settingsCallbacks.j6(new kk4(layoutParams.i(), 28));
        settingsCallbacks.i6(new kk4(layoutParams.i(), 29));
        settingsCallbacks.p6(new lk4(layoutParams.i(), 0));
        settingsCallbacks.o6(new lk4(layoutParams.i(), 1));
        settingsCallbacks.L7(new pj4(layoutParams.i()));
        settingsCallbacks.B7(new lk4(layoutParams.i(), 2));
        settingsCallbacks.A7(new lk4(layoutParams.i(), 3));
        settingsCallbacks.W7(new lk4(layoutParams.i(), 4));
        settingsCallbacks.M6(new lk4(layoutParams.i(), 5));
        settingsCallbacks.N6(new lk4(layoutParams.i(), 6));
        settingsCallbacks.L6(new lk4(layoutParams.i(), 7));
        settingsCallbacks.K6(new lk4(layoutParams.i(), 8));
        settingsCallbacks.O6(new lk4(layoutParams.i(), 9));
        settingsCallbacks.F6(new lk4(layoutParams.i(), 10));
        settingsCallbacks.v6(new lk4(layoutParams.i(), 11));
        settingsCallbacks.x6(new lk4(layoutParams.i(), 12));
        settingsCallbacks.E7(new lk4(layoutParams.i(), 13));
        settingsCallbacks.z7(new lk4(layoutParams.i(), 14));
        settingsCallbacks.D7(new lk4(layoutParams.i(), 15));
        // Another block of plain values from the params' getters, set on their matching setters.
        settingsCallbacks.H5(layoutParams.P0());
        settingsCallbacks.g4(layoutParams.r0());
        settingsCallbacks.f4(layoutParams.q0());
        settingsCallbacks.a4(layoutParams.p0());
        settingsCallbacks.i4(layoutParams.t0());
        settingsCallbacks.h4(layoutParams.s0());
        settingsCallbacks.X3(layoutParams.n0());
        settingsCallbacks.Y3(layoutParams.o0());
        // The lk4 run over i() continues with 16 to 18, then r3 and V3 switch to b() before the
        // i() holders resume.
        settingsCallbacks.v5(new lk4(layoutParams.i(), 16));
        settingsCallbacks.b6(new lk4(layoutParams.i(), 17));
        settingsCallbacks.a6(new lk4(layoutParams.i(), 18));
        settingsCallbacks.r3(new pj4(layoutParams.b(), 18));
        settingsCallbacks.V3(new lk4(layoutParams.b()));
        settingsCallbacks.z3(layoutParams.d0());
        settingsCallbacks.C7(new lk4(layoutParams.i(), 20));
        settingsCallbacks.t7(new lk4(layoutParams.i(), 21));
        settingsCallbacks.G6(new vj4(layoutParams, 1));
        settingsCallbacks.p7(new lk4(layoutParams.i(), 22));
        settingsCallbacks.J7(new lk4(layoutParams.i(), 23));
        settingsCallbacks.H3(new lk4(layoutParams.i(), 24));
        settingsCallbacks.I3(new lk4(layoutParams.i(), 25));
        settingsCallbacks.F3(layoutParams.i0());
        settingsCallbacks.g8(new lk4(layoutParams.i(), 26));
        settingsCallbacks.X6(new lk4(layoutParams.i(), 27));
        settingsCallbacks.X5(new lk4(layoutParams.i(), 28));
        settingsCallbacks.U5(new lk4(layoutParams.i(), 29));
        settingsCallbacks.S5(new mk4(layoutParams.i(), 0));
        settingsCallbacks.T5(new mk4(layoutParams.i(), 1));
        settingsCallbacks.V5(new mk4(layoutParams.i(), 2));
        settingsCallbacks.R5(new mk4(layoutParams.i(), 3));
        settingsCallbacks.W5(new mk4(layoutParams.i(), 4));
        // Plain values N7 and O7 sit between pj4 holders over b(), and s7 is set through a static
        // call on the class.
        settingsCallbacks.N7(layoutParams.d1());
        settingsCallbacks.M7(new pj4(layoutParams.b(), 19));
        settingsCallbacks.T7(new pj4(layoutParams.b(), 20));
        settingsCallbacks.P7(new pj4(layoutParams.b(), 21));
        settingsCallbacks.O7(layoutParams.e1());
        settingsCallbacks.Q7(new pj4(layoutParams.b(), 22));
        settingsCallbacks.S7(new pj4(layoutParams.b(), 23));
        settingsCallbacks.R7(new pj4(layoutParams.b(), 24));
        settingsCallbacks.K7(new pj4(layoutParams.b(), 25));
        Callbacks.s7(layoutParams.b1());
        settingsCallbacks.r7(new pj4(layoutParams.b(), 26));
        settingsCallbacks.o7(new pj4(layoutParams.b(), 27));
        settingsCallbacks.Y6(layoutParams.a1());
        settingsCallbacks.u7(new pj4(layoutParams.b(), 28));
        settingsCallbacks.w7(new pj4(layoutParams.b(), 29));
        settingsCallbacks.v7(new nk4(layoutParams.b(), 0));
        settingsCallbacks.n7(new nk4(layoutParams.b(), 1));
        settingsCallbacks.V1(layoutParams.O0());
        settingsCallbacks.f8(layoutParams.i1());
        settingsCallbacks.n6(layoutParams.W0());
        settingsCallbacks.l6(layoutParams.V0());
        // Six mk4 holders over i() are grouped into one CallbackBundle and set through w9 as a
        // single value.
        settingsCallbacks.w9(new CallbackBundle(new mk4(layoutParams.i(), 7), new mk4(layoutParams.i(), 8), new mk4(layoutParams.i(), 9), new mk4(layoutParams.i(), 10), new mk4(layoutParams.i(), 12), new mk4(layoutParams.i(), 13)));
        settingsCallbacks.I7(layoutParams.c1());
        settingsCallbacks.y6(layoutParams.X0());
        settingsCallbacks.e8(layoutParams.h1());
        settingsCallbacks.R6(new mk4(layoutParams.i(), 14));
        settingsCallbacks.p2(layoutParams.N());
        // The filled object goes back to the caller; Layout passes it straight to
        // LauncherScreen.u.
        return settingsCallbacks;
    }

    /**
     * Forwarding factory: every argument goes to the ResponsiveLayoutParams constructor unchanged
     * and in the same order, with no checks, defaults or conversions, so null or wrong values
     * reach the params as they are. Many parameters share a type, so swapping two of the same type
     * still compiles but wires the wrong callback or flag. The order has to match the constructor
     * exactly.
     */
    public static final ResponsiveLayoutParams createLayoutParams(LauncherState launcherState, HomeConfig homeConfig, AppDrawerState appDrawerState, SettingsRepository settingsRepository, LoadingState loadingState, Function2 function2, Function2 function22, UnitCallback unitCallback, UnitCallback unitCallback2, UnitCallback unitCallback3, UnitCallback unitCallback4, UnitCallback unitCallback5, UnitCallback unitCallback6, UnitCallback unitCallback7, UnitCallback unitCallback8, UnitCallback unitCallback9, Action action, UnitCallback unitCallback10, Function2 uiScale, Function2 function23, Function2 appTextFactor, Function2 function24, UnitCallback unitCallback11, UnitCallback unitCallback12, UnitCallback unitCallback13, UnitCallback unitCallback14, UnitCallback unitCallback15, UnitCallback unitCallback16, SettingsHolder settingsHolder, boolean isFocusedFlag, ScraperState scraperState, EventHandler eventHandler, LayoutPolicy layoutPolicy, LayoutRule layoutRule, LayoutPolicy layoutPolicy2, UnitCallback unitCallback17, Function2 function25, UnitCallback unitCallback18, UnitCallback unitCallback19, Action action1, Function2 function26, Function2 function27, Action onEnterPinSettings, Action action2, ComposableContent titleContent, Action action3, UnitCallback unitCallback20, Action action4, UnitCallback unitCallback21, Action defaultFormatter, Function2 function28, ActionHandler actionHandler, ComposableContent menuBar, TabState tabState, UnitCallback unitCallback22, UnitCallback unitCallback23, UnitCallback unitCallback24, Action action5, UnitCallback unitCallback25, UnitCallback unitCallback26, UnitCallback unitCallback27, Function2 statusFormatter, UnitCallback unitCallback28, UnitCallback unitCallback29, UnitCallback unitCallback30, UnitCallback unitCallback31, Action action6, Action action7, Action action8, Action action9, Action action10, UnitCallback unitCallback32, Action action11, Action action12, ColorPalette colorPalette, boolean flag1, boolean flag2, Action action13, Action action14, Action action15, Function2 function29, Action action16, Action action17, Action action18, Action action19, Action action20, UnitCallback unitCallback33, UnitCallback unitCallback34, Action action21, Action action22, Action action23, Action action24, Action action25, UnitCallback unitCallback35, UnitCallback unitCallback36, UnitCallback unitCallback37, Action action26, UnitCallback unitCallback38, Function2 function30, UnitCallback unitCallback39, UnitCallback unitCallback40, UpdateFlow updateFlow, Action action27, Action action28, Action action29, Action action30, Action action31, Action action32, Action action33, Action action34, Action action35, Action action36, UnitCallback unitCallback41, Action action37, Action action38, Action action39, Action action40, UnitCallback unitCallback42, Action action41, Action action42, Action action43, Action action44, Action action45, Action action46, Action action47, Action action48, UnitCallback unitCallback43, Action action49, Action action50, Action action51, Action action52, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8, int theme, boolean flag9) {
        return new ResponsiveLayoutParams(launcherState, homeConfig, appDrawerState, settingsRepository, loadingState, function2, function22, unitCallback, unitCallback2, unitCallback3, unitCallback4, unitCallback5, unitCallback6, unitCallback7, unitCallback8, unitCallback9, action, unitCallback10, uiScale, function23, appTextFactor, function24, unitCallback11, unitCallback12, unitCallback13, unitCallback14, unitCallback15, unitCallback16, settingsHolder, isFocusedFlag, scraperState, eventHandler, layoutPolicy, layoutRule, layoutPolicy2, unitCallback17, function25, unitCallback18, unitCallback19, action1, function26, function27, onEnterPinSettings, action2, titleContent, action3, unitCallback20, action4, unitCallback21, defaultFormatter, function28, actionHandler, menuBar, tabState, unitCallback22, unitCallback23, unitCallback24, action5, unitCallback25, unitCallback26, unitCallback27, statusFormatter, unitCallback28, unitCallback29, unitCallback30, unitCallback31, action6, action7, action8, action9, action10, unitCallback32, action11, action12, colorPalette, flag1, flag2, action13, action14, action15, function29, action16, action17, action18, action19, action20, unitCallback33, unitCallback34, action21, action22, action23, action24, action25, unitCallback35, unitCallback36, unitCallback37, action26, unitCallback38, function30, unitCallback39, unitCallback40, updateFlow, action27, action28, action29, action30, action31, action32, action33, action34, action35, action36, unitCallback41, action37, action38, action39, action40, unitCallback42, action41, action42, action43, action44, action45, action46, action47, action48, unitCallback43, action49, action50, action51, action52, flag3, flag4, flag5, flag6, flag7, flag8, theme, flag9);
    }
}
