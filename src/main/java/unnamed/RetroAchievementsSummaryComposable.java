/*
 * Composable body invoked with a BoxScope, a Composer and change flags. It emits a centered box
 * layout node, then renders content whose width is capped at the lesser of the screen width and
 * 920dp. That content is wrapped in a key handler remembered across recompositions. The key
 * handler and the inner content lambda both close over the state and callbacks held in the fields.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;

public final class RetroAchievementsSummaryComposable implements ComposableFunction3 {
    public final Configuration $configuration;
    public final MutableState $focusRequested;
    public final GridLayoutState $contentPadding;
    public final float $containerWidth;
    public final MutableState $itemStateHolder;

    public final MutableIntState $rowHeight;
    public final RetroAchievementsState $payload;
    public final Action $onExit;
    public final Action $onSelect;
    public final List $buildItems;
    public final Function1 $onOpenRetroAchievements;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Integer) obj3).intValue();
        // When shouldExecute reports nothing to do, the whole body is skipped with skipToGroupEnd
        // and Unit is still returned.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            Step boxModifier = Modifiers.sized(SizeKt.base, 28.0f, 24.0f);
            MeasurePolicy rememberBoxMeasurePolicy = ComposeRoot.boxPolicy(AlignmentDefaults.CENTER, false);
            int hash1 = Long.hashCode(composer.lastLayoutKey);
            CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
            Step resolvedModifier1 = ComposeStateKt.materialize(composer, boxModifier);
            ComposeNodeFactory factory1 = ComposeNodeKeys.Constructor;
            composer.startNode();
            // A node is created only on first insertion; on recomposition the existing node is
            // reused. The setters below apply the measure policy, locals, id and modifier in
            // either case.
            if (composer.inserting) {
                composer.createNode(factory1);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, ComposeNodeKeys.SetMeasurePolicy, rememberBoxMeasurePolicy);
            ComposerKt2.set(composer, ComposeNodeKeys.SetCompositionLocalMap, localMap1);
            ComposerKt2.setInt(composer, hash1, ComposeNodeKeys.SetId);
            ComposerKt2.setNoValue(composer, ComposeNodeKeys.SetReapply);
            ComposerKt2.set(composer, ComposeNodeKeys.SetModifier, resolvedModifier1);
            float screenWidth = this.$configuration.screenWidthDp;
            Dp dp = new Dp(screenWidth);
            Dp dp2 = new Dp(920.0f);
            // Cap the content width at 920dp.
            if (dp.compareTo(dp2) > 0) {
                dp = dp2;
            }
            float maxWidth = dp.value;

            Step modifier = SizeKt.fillMaxWidth(SizeKt.sizeRange(ModifierCompanion.INSTANCE, 0.0f, maxWidth, 1), 1.0f);
            // The non-short-circuit | makes every changed call run, so each input is compared
            // against its stored value on every pass. BuildItems is compared by instance.
            boolean invalid1 = composer.changed($focusRequested) | composer.changed($onSelect) | composer.changed($rowHeight) | composer.changed($onExit) | composer.changedInstance($buildItems) | composer.changed($onOpenRetroAchievements);
            Object rememberedValue1 = composer.rememberedValue();
            // The handler is rebuilt only when an input changed or nothing has been remembered
            // yet; otherwise the stored handler is reused as is.
            if (invalid1 || rememberedValue1 == ComposerKt.Empty) {

                KeyEventHandler2 keyHandler1 = new KeyEventHandler2(this.$onSelect,
                        this.$onExit, this.$buildItems, this.$onOpenRetroAchievements, this.$focusRequested, this.$rowHeight);

                composer.updateRememberedValue(keyHandler1);
                rememberedValue1 = keyHandler1;
            }

            Step keyModifier = ComposeRenderer2.onKeyEvent(modifier, (Function1) rememberedValue1);

            ContentLoader.render(
                    keyModifier,
                    30.0f, null, false, true, true,
                    ComposeHelpersKt.composableLambda(-1832120246, new RetroAchievementsSummaryContent(
                            $itemStateHolder, $focusRequested, $payload, $containerWidth,
                            $buildItems, $contentPadding, $rowHeight, $onExit, $onOpenRetroAchievements), composer),
                    composer, 1794096, 12
            );
            // Closes the node opened by startNode above and must stay paired with that call.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from field order, and several neighbours share the MutableState and
     * Action types, so positional calls must follow this signature exactly.
     */
    public RetroAchievementsSummaryComposable(Configuration configuration, MutableState focusRequested,
                                              Action onSelect, MutableIntState rowHeight, Action onExit,
                                              List buildItems, Function1 onOpenRetroAchievements,
                                              MutableState itemStateHolder, RetroAchievementsState payload,
                                              float containerWidth, GridLayoutState contentPadding) {
        this.$configuration = configuration;
        this.$focusRequested = focusRequested;
        this.$onSelect = onSelect;
        this.$rowHeight = rowHeight;
        this.$onExit = onExit;
        this.$buildItems = buildItems;
        this.$onOpenRetroAchievements = onOpenRetroAchievements;
        this.$itemStateHolder = itemStateHolder;
        this.$payload = payload;
        this.$containerWidth = containerWidth;
        this.$contentPadding = contentPadding;
    }
}
