/*
 * Supplies two composable lambdas for the onboarding welcome card, chosen by kind, which the
 * constructor's argument order fixes. Kind 0 transforms a Modifier, adding a focus ring whose
 * callback is remembered from the primary color, onRecover and compact. Kind 1 fills a BoxScope
 * with a padded, full-width row holding the title, body text, a flow layout and a full-width
 * restore button tied to onRecover. compact shrinks the spacing, padding and type styles.
 */
package unnamed;

import com.calnovik.R;

public final class WelcomeCardContent implements ComposableFunction3 {
    public final int kind;
    public final Action onRecover;
    public final boolean compact;

    /**
     * The (onRecover, compact) argument order selects the modifier variant, kind 0.
     */
    public WelcomeCardContent(Action onRecover, boolean compact) {
        this.kind = 0;
        this.onRecover = onRecover;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        boolean compact = this.compact;
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Paired with end(false) below, which runs on every path through this case.
                composer.startReplaceGroup(-196777734);
                long color = ((ColorHolder) composer.consume(ColorDefaults.primaryPalette)).value;
                // The non-short-circuit | runs all three changed checks on every pass, so each
                // input is compared even when an earlier one has already changed.
                boolean changed = composer.changedLong(color) | composer.changed(this.onRecover) | composer.changedBoolean(compact);
                Object remembered = composer.rememberedValue();
                // The ActionWrapper is rebuilt only on the first composition, when EMPTY is
                // remembered, or when color, onRecover or compact changes; otherwise the stored
                // one is reused.
                if (changed || remembered == ComposerSentinel.EMPTY) {
                    remembered = new ActionWrapper(color, this.onRecover, compact);
                    composer.updateRememberedValue(remembered);
                }
                Modifier focusModifier = FocusRingIcons.focusRing(modifier, (UnitCallback) remembered);
                composer.end(false);
                return focusModifier;
            default:
                BoxScope boxScope = (BoxScope) obj;
                Composer contentComposer = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                boxScope.getClass();
                // (changedFlags & 17) != 16 is false only when bit 4 is set and bit 0 is clear: 16
                // gives false, while 0 or 17 give true.
                if (!contentComposer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    contentComposer.skipToGroupEnd();
                } else {
                    ModifierNoOp companion = ModifierNoOp.INSTANCE;
                    // Padding is 18 when compact and 24 otherwise; the arrangement spacing below
                    // is 12 against 18.
                    Modifier paddedModifier = Modifiers.padding(SizeKt.fillMaxWidth(companion, 1.0f), compact ? 18.0f : 24.0f);
                    float f = compact ? 12.0f : 18.0f;
                    RowState rowState = RowKt.measurePolicy(new Arrangement(f, true, new ShapeConfig(2)), AlignmentDefaults.startAlignment, contentComposer, 0);
                    int keyHash = Long.hashCode(contentComposer.compoundKeyHash);
                    ComposeNode localMap = contentComposer.currentCompositionLocalMap();
                    Modifier materializedModifier = ComposeStateKt.materializeModifier(contentComposer, paddedModifier);
                    ComposeRoot.COMPANION.getClass();
                    NodeFactory factory = CompositionLocals.constructor;
                    // Emits the layout node, then applies its measure policy, locals, key hash and modifier.
                    contentComposer.startReusableNode();
                    // The first composition creates the node from the factory; later passes reuse
                    // the existing node.
                    if (contentComposer.inserting) {
                        contentComposer.createNode(factory);
                    } else {
                        contentComposer.useNode();
                    }
                    ComposerKt.set(contentComposer, CompositionLocals.setMeasurePolicy, rowState);
                    ComposerKt.set(contentComposer, CompositionLocals.setLocalMap, localMap);
                    ComposerKt.setCompositeKeyHash(contentComposer, keyHash, CompositionLocals.setKeyHash);
                    ComposerKt.update(contentComposer, CompositionLocals.nodeUpdate);
                    ComposerKt.set(contentComposer, CompositionLocals.setModifier, materializedModifier);
                    String title = CompactIconCache.stringResource(R.string.onboarding_welcome_card_title, contentComposer);
                    TextStyle titleStyle;
                    // Each branch has its own replace group key, so compact uses titleLarge and
                    // the regular card uses headlineMedium without mixing slots.
                    if (compact) {
                        contentComposer.startReplaceGroup(-1066011372);
                        titleStyle = ((Typography) contentComposer.consume(ThemeTokenResolver.ThemeTokensLocal)).titleLarge;
                    } else {
                        contentComposer.startReplaceGroup(-1066010056);
                        titleStyle = ((Typography) contentComposer.consume(ThemeTokenResolver.ThemeTokensLocal)).headlineMedium;
                    }
                    contentComposer.end(false);
                    FontWeight fontWeight = FontWeight.SemiBold;
                    CompositionLocal compositionLocal = ThemeSpacing.localColors;
                    // The title is drawn SemiBold in the theme's titleColor, with the style chosen
                    // above.
                    TextKt.text(title, null, ((ColorScheme) contentComposer.consume(compositionLocal)).titleColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, contentComposer, 1572864, 24960, 110522);
                    String body = CompactIconCache.stringResource(R.string.onboarding_welcome_card_body, contentComposer);
                    TextStyle bodyStyle;
                    if (compact) {
                        contentComposer.startReplaceGroup(-1065997964);
                        bodyStyle = ((Typography) contentComposer.consume(ThemeTokenResolver.ThemeTokensLocal)).bodyMedium;
                    } else {
                        contentComposer.startReplaceGroup(-1065996653);
                        bodyStyle = ((Typography) contentComposer.consume(ThemeTokenResolver.ThemeTokensLocal)).bodyLarge;
                    }
                    contentComposer.end(false);
                    // The body uses bodyColor. The argument after false is 2 when compact and
                    // Integer.MAX_VALUE otherwise, where the title call passes 1.
                    TextKt.text(body, null, ((ColorScheme) contentComposer.consume(compositionLocal)).bodyColor, 0L, null, null, 0L, null, 0L, 2, false, compact ? 2 : Integer.MAX_VALUE, 0, bodyStyle, contentComposer, 0, 384, 110586);
                    float f1 = compact ? 8.0f : 10.0f;
                    Arrangement horizontalArrangement = new Arrangement(f1, true, new ShapeConfig(2));
                    float f2 = compact ? 8.0f : 10.0f;
                    // Both flow arrangements space items by 8 when compact and 10 otherwise.
                    ComposeStateKt.flowLayout(null, horizontalArrangement, new Arrangement(f2, true, new ShapeConfig(2)), null, 0, 0, Modifiers.defaultContent, contentComposer, 1572864, 57);
                    // The restore button takes its label from the string resource, onRecover as
                    // its action, and the full width.
                    LoginFieldKt.actionButton(CompactIconCache.stringResource(R.string.onboarding_restore_full_recovery, contentComposer), this.onRecover, SizeKt.fillMaxWidth(companion, 1.0f), false, false, true, null, contentComposer, 196992, 984);
                    // end(true) closes the node opened by startReusableNode.
                    contentComposer.end(true);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The (compact, onRecover) argument order selects the card-content variant, kind 1.
     */
    public WelcomeCardContent(boolean compact, Action onRecover) {
        this.kind = 1;
        this.compact = compact;
        this.onRecover = onRecover;
    }
}
