/*
 * Runs one of seven composable bodies picked by switchIndex. Each takes a receiver scope or
 * modifier, a ky0 composer and an int of changed flags, and uses the data, extra and flag captured
 * at construction. Branches 0 and 5 emit layout nodes directly and fill them with text, icons and
 * a progress indicator. Branches 1, 2 and 3 delegate to ComponentFactory rows or a tab title.
 * Branch 4 and the default case return a new modifier built from values remembered in the
 * composer, and every other branch returns gq8.a.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

// Holds several composable lambda bodies; switchIndex selects the one that runs.
public final class HomeNotificationsContent implements ComposableFunction3 {
    /**
     * Values 0 to 5 have their own case, and any other value runs the default scroll branch.
     */
    public final int switchIndex;
    /**
     * Cast per branch to FocusableItem, Action, SystemNotificationItem,
     * LauncherNotificationRecord, String or IconImage for cases 0 to 5, and to ScrollOffsetState
     * in the default branch.
     */
    public final Object data;
    /**
     * Picks a variant in every branch, for example colors in case 5, spacing and the value passed
     * to text in case 0, and whether case 1 adds a trailing label.
     */
    public final boolean flag;
    /**
     * Cast per branch to IisuSurfaceContentColors, lh5, Action, String or ScrollInteraction.
     */
    public final Object extra;

    /**
     * Fills the same four fields as the constructor that takes flag first; only the parameter
     * order differs.
     */
    public HomeNotificationsContent(final Object object, final boolean b, final Object o, final int n) {
        this.switchIndex = n;
        this.data = object;
        this.flag = b;
        this.extra = o;
    }

    @Override
    public final Object operand(final Object object, final Object o, final Object o2) {
        // Values shared by the branches are read once here; b is always true, so it never changes
        // any condition it joins.
        final int $n = this.switchIndex;
        final float f = 8.0f;
        // A remembered value equal to this marker means the slot holds nothing yet, so the
        // branches create and store a new object in that case.
        final EmptyMarker empty = ey0.a;
        final ModifierNoOp mod = ModifierNoOp.INSTANCE;
        final gq8 factory = gq8.a;
        final boolean flag = this.flag;
        final Object $item = this.extra;
        final Object op = this.data;
        final boolean b = true;
        switch ($n) {
            default:
                // Default branch: builds a modifier task for a scroll state from three objects
                // kept in the composer's remembered slots.
                final ScrollOffsetState scrollOffsetState = (ScrollOffsetState)op;
                final q06 mutableState2 = scrollOffsetState.orientation;
                final ScrollInteraction interaction = (ScrollInteraction)$item;
                final Step modifier = (Step)object;
                final ky0 composer = (ky0)o;
                ((Integer)o2).getClass();
                composer.d0(-2137546592);
                // n3 is 1 only under a right-to-left layout direction.
                final int n3 = (composer.j(CompositionLocals.LayoutDirection) == wp4.Rtl) ? 1 : 0;
                // b2 is false only for a non-vertical orientation under right-to-left layout. For
                // example, horizontal with Rtl gives false, while vertical with Rtl, or any
                // orientation left-to-right, gives true.
                final boolean b2 = mutableState2.getValue() == PlacementInfo.Vertical || n3 == 0;
                final boolean changedInstance = composer.f(scrollOffsetState);
                final Object rememberedValue = composer.R();
                Object updater;
                // The updater is rebuilt when composer.f reports scrollOffsetState as changed or
                // the slot is still empty; otherwise the stored instance is reused across passes.
                if (changedInstance || rememberedValue == empty) {
                    updater = new OffsetUpdater(8, scrollOffsetState);
                    composer.n0(updater);
                } else {
                    updater = rememberedValue;
                }
                final lh5 lh = HomeComposeUtils.rememberMutableStateOf((wr2)updater, composer);
                Object o4;
                final Object rememberedValue2 = o4 = composer.R();
                // Unlike the neighbouring slots this one has no change key, so the StateSupplier
                // wrapping lh is created once and kept even if lh later differs.
                if (rememberedValue2 == empty) {
                    final StateReader stateReader = new StateReader(19, lh);
                    final StateSupplier stateSupplier = new StateSupplier(stateReader);
                    composer.n0(stateSupplier);
                    o4 = stateSupplier;
                }
                final ScrollStateHolder scrollStateHolder = (ScrollStateHolder)o4;
                // The single | makes both composer.f calls run on every pass rather than stopping
                // at the first true result.
                final boolean b3 = composer.f(scrollStateHolder) | composer.f(scrollOffsetState);
                final Object rememberedValue3 = composer.R();
                Object remeasure;
                if (b3 || rememberedValue3 == empty) {
                    final RemeasureTask remeasureTask = new RemeasureTask(scrollStateHolder, scrollOffsetState);
                    composer.n0(remeasureTask);
                    remeasure = remeasureTask;
                }
                else {
                    remeasure = rememberedValue3;
                }
                // The third argument is true only when flag is set and the viewport size is
                // non-zero; a zero viewport disables it regardless of flag.
                final Step task = ElapsedTimeUtil.createTask((RemeasureTask)remeasure, (PlacementInfo)mutableState2.getValue(), flag && scrollOffsetState.viewportSize.current() != 0.0f && b, b2, interaction);
                composer.p(false);
                return task;
            // Label row: an optional icon followed by the text in extra, both colored according to
            // flag.
            case 5:
                final IconImage colorProvider = (IconImage)op;
                final String s = (String)$item;
                final g20 $this$Box = (g20)object;
                final ky0 $composer2 = (ky0)o;
                final int n4 = ((Integer)o2).intValue();
                $this$Box.getClass();
                // The body runs only when composer.U accepts bit 0 of the flags and the test that
                // the 0x11 bits are not exactly 0x10; otherwise composer.X is called and nothing
                // is emitted. For example, flags 0x10 pass false as the second argument.
                if ($composer2.U(n4 & 0x1, (n4 & 0x11) != 0x10)) {
                    final Step padding = Modifiers.paddingSymmetric(ys7.h(ys7.e(mod, 1.0f), 48.0f, 0.0f, 2), 14.0f, 10.0f);
                    // The row policy spaces children by f (8.0) and aligns them with
                    // labelRowAlignment.
                    final BoxState rememberBoxMeasurePolicy = j57.a(new SpacedAlignment(f, true, new ShapeConfig(2)), AlignmentDefaults.labelRowAlignment, $composer2, 54);
                    final int roundToInt = Long.hashCode($composer2.T);
                    final LocalValueMap currentCompositionLocalMap = $composer2.l();
                    final Step materializedModifier = ComposeStateKt.materializeModifier($composer2, padding);
                    ComposeNode.Companion.getClass();
                    final ComposeNodeFactory constructor = ComposeNodeKeys.constructor;
                    $composer2.h0();
                    // When composer.S is set, the node comes from the constructor factory;
                    // otherwise composer.q0 runs. The setter calls below then apply the policy,
                    // the locals, the key hash and the modifier in the same order as in case 0.
                    if ($composer2.S) {
                        $composer2.k(constructor);
                    }
                    else {
                        $composer2.q0();
                    }
                    q28.o($composer2, ComposeNodeKeys.setMeasurePolicy, rememberBoxMeasurePolicy);
                    q28.o($composer2, ComposeNodeKeys.setLocalMap, currentCompositionLocalMap);
                    q28.m($composer2, roundToInt, ComposeNodeKeys.setKeyHash);
                    q28.n($composer2, ComposeNodeKeys.applyNode);
                    q28.o($composer2, ComposeNodeKeys.setModifier, materializedModifier);
                    // A null icon skips drawing but still makes the paired d0 and p(false) calls
                    // with a separate key, so both outcomes issue the same kind of calls.
                    if (colorProvider != null) {
                        $composer2.d0(1860717848);
                        long n5;
                        // The icon tint comes from theme entry a when flag is set and from s
                        // otherwise; the icon is drawn at size 18.0.
                        if (flag) {
                            $composer2.d0(1860842406);
                            n5 = ((du0)$composer2.j(ThemeSpacing.Key)).a;
                            $composer2.p(false);
                        }
                        else {
                            $composer2.d0(1860928989);
                            n5 = ((du0)$composer2.j(ThemeSpacing.Key)).s;
                            $composer2.p(false);
                        }
                        TextLabel.draw(colorProvider, null, ys7.k(mod, 18.0f), n5, $composer2, 432, 0);
                        $composer2.p(false);
                    }
                    else {
                        $composer2.d0(1861099799);
                        $composer2.p(false);
                    }
                    // The text uses the m style from the typography tokens, with theme color a
                    // when flag is set and q otherwise.
                    final sc8 labelLarge = ((ep8)$composer2.j(TypographyKey.ThemeTokensLocal)).m;
                    long n6;
                    if (flag) {
                        $composer2.d0(1861249870);
                        n6 = ((du0)$composer2.j(ThemeSpacing.Key)).a;
                        $composer2.p(false);
                    }
                    else {
                        $composer2.d0(1861328300);
                        n6 = ((du0)$composer2.j(ThemeSpacing.Key)).q;
                        $composer2.p(false);
                    }
                    qb8.b(s, null, n6, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelLarge, $composer2, 0, 28032, 102394);
                    $composer2.p(true);
                }
                else {
                    $composer2.X();
                }
                return factory;
            // Returns a focus-event modifier on the receiver whose callback is a
            // ScraperActionContinuation. The continuation is built from the root View and
            // remembered holders of the string, the flag and the action.
            case 4:
                final String s2 = (String)op;
                final Action action = (Action)$item;
                final Step $this$modifier = (Step)object;
                final ky0 composer2 = (ky0)o;
                final int n7 = ((Integer)o2).intValue();
                $this$modifier.getClass();
                composer2.d0(-1529064593);
                final View rootView = (View)composer2.j(AndroidCompositionLocals_androidKt.f);
                // Each captured value goes through HomeComposeUtils.rememberMutableStateOf, and
                // the continuation receives these holders rather than the raw values.
                final lh5 rememberMutableStateOf = HomeComposeUtils.rememberMutableStateOf(s2, composer2);
                final lh5 rememberMutableStateOf2 = HomeComposeUtils.rememberMutableStateOf(flag, composer2);
                final lh5 rememberMutableStateOf3 = HomeComposeUtils.rememberMutableStateOf(action, composer2);
                // changedModifier is true when (n7 & 6) equals 4, or when ((n7 & 0xE) ^ 6) exceeds
                // 4 and composer.f reports the modifier; composer.f runs only in that second case.
                // Trace: n7 = 4 gives 4 ^ 6 = 2, so f is skipped and the 4 test makes the result
                // true; n7 = 0 gives 6, so f decides.
                final boolean changedModifier = (((n7 & 0xE) ^ 0x6) <= 4 || !composer2.f($this$modifier)) && (n7 & 0x6) != 0x4 ? false : b;
                // The non-short-circuit | runs every composer.h and composer.f check on each pass;
                // any true result, or an empty slot, rebuilds the continuation.
                final boolean b8 = composer2.h(rootView) | changedModifier | composer2.f(rememberMutableStateOf) | composer2.f(rememberMutableStateOf2) | composer2.f(rememberMutableStateOf3);
                Object o5;
                final Object rememberedValue4 = o5 = composer2.R();
                if (b8 || rememberedValue4 == empty) {
                    final ScraperActionContinuation scraperActionContinuation = new ScraperActionContinuation($this$modifier, rootView, rememberMutableStateOf, rememberMutableStateOf2, rememberMutableStateOf3, 18);
                    composer2.n0(scraperActionContinuation);
                    o5 = scraperActionContinuation;
                }
                final Step onFocusEvent = FocusUtils.onFocusEvent($this$modifier, (wr2)o5);
                composer2.p(false);
                return onFocusEvent;
            // Draws launcherNotificationRow for the record with 2.0 padding, passing flag and the
            // action; both the drawn and the skipped path return gq8.a.
            case 3:
                final LauncherNotificationRecord launcherNotificationRecord = (LauncherNotificationRecord)op;
                final Action action2 = (Action)$item;
                final g20 $this$Box2 = (g20)object;
                final ky0 composer1 = (ky0)o;
                final int n8 = ((Integer)o2).intValue();
                $this$Box2.getClass();
                if (composer1.U(n8 & 0x1, (n8 & 0x11) != 0x10)) {
                    ComponentFactory.launcherNotificationRow(launcherNotificationRecord, SpacerModifiers.padding(ModifierNoOp.INSTANCE, 2.0f), flag, 0L, action2, composer1, 48, 8);
                    return factory;
                }
                composer1.X();
                return factory;
            // Uses the same gate and padding as case 3 but draws systemNotificationRow; this.flag
            // here is the same value as the local flag.
            case 2:
                final SystemNotificationItem systemNotificationItem = (SystemNotificationItem)op;
                final Action action3 = (Action)$item;
                final g20 $this$Box3 = (g20)object;
                final ky0 $composer3 = (ky0)o;
                final int n9 = ((Integer)o2).intValue();
                $this$Box3.getClass();
                if ($composer3.U(n9 & 0x1, (n9 & 0x11) != 0x10)) {
                    final Step padding2 = SpacerModifiers.padding(ModifierNoOp.INSTANCE, 2.0f);
                    ComponentFactory.systemNotificationRow(systemNotificationItem, this.flag, action3, padding2, $composer3, 3072);
                }
                else {
                    $composer3.X();
                }
                return factory;
            // Tab title whose text comes from the home_notifications_tab_system string resource.
            case 1:
                final Action action4 = (Action)op;
                final lh5 mutableState3 = (lh5)$item;
                final TabContentScope $this$Tab = (TabContentScope)object;
                final ky0 $composer = (ky0)o;
                final int n11 = ((Integer)o2).intValue();
                $this$Tab.getClass();
                if ($composer.U(n11 & 0x1, (n11 & 0x11) != 0x10)) {
                    final String string = CompactIconCache.getString(R.string.home_notifications_tab_system, $composer);
                    uw0 $composable;
                    // With flag set, a TabLabel lambda over the action and the lh5 holder becomes
                    // the third argument of tabTitle; without flag that argument is null.
                    if (flag) {
                        $composer.d0(-2041730072);
                        $composable = ComposeHelpersKt.composableLambda(358189437, new TabLabel(action4, mutableState3, 1), $composer);
                        $composer.p(false);
                    }
                    else {
                        $composer.d0(-2041400325);
                        $composer.p(false);
                        $composable = null;
                    }
                    ComponentFactory.tabTitle(string, null, $composable, $composer, 0, 2);
                    return factory;
                }
                $composer.X();
                return factory;
            // Surface content: a padded row holding the title and subtitle, an optional status
            // line, and then a spinner, a progress bar or a blank of equal height.
            case 0:
                final FocusableItem focusableItem = (FocusableItem)op;
                final IisuSurfaceContentColors iisuSurfaceContentColors = (IisuSurfaceContentColors)$item;
                final g20 $this$IisuSurface = (g20)object;
                final ky0 $composer4 = (ky0)o;
                final int n12 = ((Integer)o2).intValue();
                $this$IisuSurface.getClass();
                if ($composer4.U(n12 & 0x1, (n12 & 0x11) != 0x10)) {
                    // Padding of 12.0 on every side, applied to ys7.c before the row is measured.
                    final Step padding3 = Modifiers.padding(ys7.c, 12.0f, 12.0f, 12.0f, 12.0f);
                    // Spacing between children is 6.0 when flag is set and 8.0 otherwise.
                    final float n13 = this.flag ? 6.0f : 8.0f;
                    final RowState rememberRowMeasurePolicy = mu0.a(new SpacedAlignment(n13, true, new ShapeConfig(2)), AlignmentDefaults.surfaceRowAlignment, $composer4, 0);
                    final int roundToInt2 = Long.hashCode($composer4.T);
                    final LocalValueMap currentCompositionLocalMap2 = $composer4.l();
                    final Step modifier2 = padding3;
                    final Step materializedModifier2 = ComposeStateKt.materializeModifier($composer4, modifier2);
                    ComposeNode.Companion.getClass();
                    final ComposeNodeFactory constructor2 = ComposeNodeKeys.constructor;
                    $composer4.h0();
                    if ($composer4.S) {
                        $composer4.k(constructor2);
                    }
                    else {
                        $composer4.q0();
                    }
                    q28.o($composer4, ComposeNodeKeys.setMeasurePolicy, rememberRowMeasurePolicy);
                    q28.o($composer4, ComposeNodeKeys.setLocalMap, currentCompositionLocalMap2);
                    q28.m($composer4, roundToInt2, ComposeNodeKeys.setKeyHash);
                    q28.n($composer4, ComposeNodeKeys.applyNode);
                    q28.o($composer4, ComposeNodeKeys.setModifier, materializedModifier2);
                    final String title = focusableItem.title;
                    final Float progress = focusableItem.progress;
                    final String subtitle = focusableItem.subtitle;
                    final long primary = iisuSurfaceContentColors.primary;
                    final long secondary = iisuSurfaceContentColors.secondary;
                    int n14;
                    // ComponentFactory.text gets 1 when flag is set and 2 otherwise, together with
                    // the primary and secondary colors.
                    if (this.flag) {
                        n14 = 1;
                    }
                    else {
                        n14 = 2;
                    }
                    ComponentFactory.text(title, subtitle, primary, secondary, n14, null, $composer4, 0, 32);
                    // The status line appears only when flag is set. With no errorMessage it shows
                    // the scraper slowdown warning string in the secondary color; otherwise it
                    // shows the message itself in theme color w.
                    if (this.flag) {
                        $composer4.d0(-2004456991);
                        final String errorMessage = focusableItem.errorMessage;
                        int n15;
                        if (errorMessage == null) {
                            n15 = 1;
                        }
                        else {
                            n15 = 0;
                        }
                        String stringResource;
                        if (n15 != 0) {
                            stringResource = ComposeUtil.stringResource($composer4, -64655652, R.string.home_notifications_scraper_slowdown_warning, $composer4, false);
                        }
                        else {
                            $composer4.d0(-64656954);
                            $composer4.p(false);
                            stringResource = errorMessage;
                        }
                        final sc8 labelSmall = ((ep8)$composer4.j(TypographyKey.ThemeTokensLocal)).o;
                        long color;
                        if (errorMessage != null) {
                            $composer4.d0(-2004135397);
                            color = ((du0)$composer4.j(ThemeSpacing.Key)).w;
                            $composer4.p(false);
                        }
                        else {
                            $composer4.d0(-2004051325);
                            $composer4.p(false);
                            color = iisuSurfaceContentColors.secondary;
                        }
                        qb8.b(stringResource, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelSmall, $composer4, 0, 24960, 110586);
                        $composer4.p(false);
                    }
                    else {
                        $composer4.d0(-2003864054);
                        $composer4.p(false);
                    }
                    // loading wins over progress: a loading item shows the 16.0 indicator even
                    // when progress is non-null.
                    if (focusableItem.loading) {
                        $composer4.d0(-64638782);
                        final float n16 = 2.5f;
                        final Step size = ys7.k(mod, 16.0f);
                        final ky0 composer3 = $composer4;
                        ProgressIndicator.draw(size, 0L, n16, 0L, 0, 0.0f, composer3, 390, 58);
                        $composer4.p(false);
                    }
                    else if (progress != null) {
                        $composer4.d0(-2003603654);
                        // Track box: ys7.f with 5.0 after a 1.0 width fraction, clipped with a
                        // 999.0 rounded shape and filled with theme color r at 0.8 alpha.
                        final Step clipToBounds = BoxSizeKt.clip(ys7.f(ys7.e(mod, 1.0f), 5.0f), DpUtils.roundedShape(999.0f));
                        final long colorScheme = ((du0)$composer4.j(ThemeSpacing.Key)).r;
                        final float n17 = 0.8f;
                        final long colorPalette = ColorPalette.withAlpha(n17, colorScheme);
                        final PaintSpec knockoutAlphaLayerPaintSpec = DefaultStateProvider.defaultShape;
                        final Step $this$drawBackground = DefaultStateProvider.background(clipToBounds, colorPalette, knockoutAlphaLayerPaintSpec);
                        final BoxMeasurePolicy rememberBoxMeasurePolicy2 = BoxLayout.measurePolicy(AlignmentDefaults.boxAlignment, false);
                        final int roundToInt3 = Long.hashCode($composer4.T);
                        final LocalValueMap currentCompositionLocalMap3 = $composer4.l();
                        final Step materializedModifier3 = ComposeStateKt.materializeModifier($composer4, $this$drawBackground);
                        final ComposeNodeFactory constructor3 = ComposeNodeKeys.constructor;
                        $composer4.h0();
                        if ($composer4.S) {
                            $composer4.k(constructor3);
                        }
                        else {
                            $composer4.q0();
                        }
                        q28.o($composer4, ComposeNodeKeys.setMeasurePolicy, rememberBoxMeasurePolicy2);
                        q28.o($composer4, ComposeNodeKeys.setLocalMap, currentCompositionLocalMap3);
                        CommonUtils.setKeyHashAndApply(roundToInt3, $composer4, ComposeNodeKeys.setKeyHash, $composer4, ComposeNodeKeys.applyNode);
                        q28.o($composer4, ComposeNodeKeys.setModifier, materializedModifier3);
                        // Progress is clamped to 0..1 before it sizes the fill, so 1.3 draws as
                        // 1.0 and -0.2 as 0.0.
                        final float clamp = MathUtil.clamp(progress, 0.0f, 1.0f);
                        Step $this$boxMeasurePolicy = BoxSizeKt.clip(ys7.e(ys7.b(mod, 1.0f), clamp), DpUtils.roundedShape(999.0f));
                        // The fill color comes from the item's tint through resolveTint, and the
                        // fill is clipped with the same rounded shape as the track.
                        final long e0 = ComponentFactory.resolveTint(focusableItem.tint, $composer4);
                        $this$boxMeasurePolicy = DefaultStateProvider.background($this$boxMeasurePolicy, e0, knockoutAlphaLayerPaintSpec);
                        BoxLayout.emptyBox($this$boxMeasurePolicy, $composer4, 0);
                        $composer4.p(true);
                        $composer4.p(false);
                    }
                    else {
                        // With no loading and no progress, an empty box is made with the same
                        // ys7.f call and 5.0 value as the track.
                        $composer4.d0(-2002852803);
                        BoxLayout.emptyBox(ys7.f(mod, 5.0f), $composer4, 6);
                        $composer4.p(false);
                    }
                    $composer4.p(true);
                }
                else {
                    $composer4.X();
                }
                return factory;
        }
    }

    public HomeNotificationsContent(final boolean b, final Object object, final Object o, final int n) {
        this.switchIndex = n;
        this.flag = b;
        this.data = object;
        this.extra = o;
    }
}
