/*
 * Draws one row in one of three layouts chosen by the large and medium flags, large taking
 * precedence when both are true. It first wraps the leading dropdown content and the label content
 * as composable blocks, then emits a layout node whose policy, locals, key hash and modifier are
 * set before the two blocks are invoked as children. Each layout runs inside its own keyed replace
 * group, closed after its node. When the composer reports nothing to run, the whole body is
 * skipped.
 */
package unnamed;

public final class StyledRowContent implements ComposableFunction3 {
   public final boolean large;
   public final boolean medium;
   /**
    * Style, enabled state, brush and the medium flag go to the leading content; brush, both times,
    * enabled state and the four labels go to the label content.
    */
   public final RowStyle style;
   public final boolean enabled;
   public final MenuEntry brush;
   public final long startMs;
   public final String labelA;
   public final String labelB;
   public final long durationMs;
   public final String labelC;
   public final String labelD;

   public StyledRowContent(boolean large, boolean medium, RowStyle style, boolean enabled, MenuEntry brush, long startMs, String labelA, String labelB, long durationMs, String labelC, String labelD) {
      this.large = large;
      this.medium = medium;
      this.style = style;
      this.enabled = enabled;
      this.brush = brush;
      this.startMs = startMs;
      this.labelA = labelA;
      this.labelB = labelB;
      this.durationMs = durationMs;
      this.labelC = labelC;
      this.labelD = labelD;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      BoxContentScope scope = (BoxContentScope)scopeArg;
      UiComposer composer = (UiComposer)composerArg;
      // Bit flags from the caller; shouldExecute decides from them whether this pass runs or is
      // skipped.
      int changed = (Integer)changedArg;
      // Fixed changed-flag values passed to the child blocks.
      Integer flags48 = 48;
      Integer flags54 = 54;
      if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
         ExpandableDropdownContent leadingContent = new ExpandableDropdownContent(this.style, this.enabled, this.brush, this.medium);
         // Both blocks are keyed by fixed integers and built before any branch, so every layout
         // invokes the same two contents.
         ComposableBlock leading = ComposeHelpersKt.composableLambda(22105965, leadingContent, composer);
         StyledRowLabels labelsContent = new StyledRowLabels(this.brush, this.startMs, this.labelA, this.labelB, this.durationMs, this.enabled, this.labelC, this.labelD);
         ComposableBlock labels = ComposeHelpersKt.composableLambda(-2122280781, labelsContent, composer);
         ModifierNoOp base = ModifierNoOp.INSTANCE;
         if (this.large) {
            // Large: a padded container with 10 spacing holds the leading content as a square 76
            // units tall, followed by the labels.
            composer.startReplaceGroup(-1950315424);
            UiModifier padded = Modifiers.padding(SizeModifiers.empty, 6.0F, 6.0F, 10.0F, 6.0F);
            BoxState policy = BoxLayouts.rememberBoxState(new SpacedAlignment(10.0F, true, new ShapeConfig(2)), AlignmentDefaults.rowAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeStateKt.materialize(composer, padded);
            ComposeNodeFactory factory = ComposeNodeKeys.nodeFactory;
            // The node is created on insertion and reused otherwise; the setters below follow in
            // both cases so each path ends with the same policy, locals, hash and modifier.
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposeUpdater.set(composer, ComposeNodeKeys.setMeasurePolicy, policy);
            ComposeUpdater.set(composer, ComposeNodeKeys.setLocals, locals);
            ComposeUpdater.setHash(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ComposeUpdater.update(composer, ComposeNodeKeys.updateBlock);
            ComposeUpdater.set(composer, ComposeNodeKeys.setModifier, materialized);
            leading.invoke(SizeModifiers.aspectRatio(SizeModifiers.height(base, 76.0F), 1.0F), composer, flags54);
            labels.invoke(new ScalingConfig(1.0F, true), composer, flags48);
            // The first endGroup closes the node, the second the replace group opened above; the
            // pair must match the start calls.
            composer.endGroup(true);
            composer.endGroup(false);
         } else if (this.medium) {
            // Medium: a box holds the leading content, then a gradient overlay, then the labels,
            // in that order.
            composer.startReplaceGroup(-1949682156);
            SizeElement fill = SizeModifiers.empty;
            MeasureRule policy = BoxMeasurePolicy.boxMeasurePolicy(AlignmentDefaults.contentAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeStateKt.materialize(composer, fill);
            ComposeNodeFactory factory = ComposeNodeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposeUpdater.set(composer, ComposeNodeKeys.setMeasurePolicy, policy);
            ComposeUpdater.set(composer, ComposeNodeKeys.setLocals, locals);
            ComposeUpdater.setHash(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ComposeUpdater.update(composer, ComposeNodeKeys.updateBlock);
            ComposeUpdater.set(composer, ComposeNodeKeys.setModifier, materialized);
            leading.invoke(fill, composer, flags54);
            // The overlay is sized with fraction 1 and 104 units and placed by the overlay
            // alignment.
            UiModifier sized = SizeModifiers.width(SizeModifiers.fraction(base, 1.0F), 104.0F);
            AlignmentSpec alignment = AlignmentDefaults.overlayAlignment;
            DefaultModifierFactory boxScope = DefaultModifierFactory.INSTANCE;
            UiModifier aligned = boxScope.modify(sized, alignment);
            // Two gradient stops, running from transparent at 0 to the theme surface colour copied
            // with 0.96 at 1.
            CopyResult[] stops = new CopyResult[]{new CopyResult(0.0F, new Color2(Color2.transparent)), new CopyResult(1.0F, new Color2(Color2.copy(0.96F, ((AppColors)composer.consume(AppColorsKey.local)).surface)))};
            BoxMeasurePolicy.Box(BackgroundModifiers.background(aligned, EmptyMarker.brush(stops, 0.0F, 14)), composer, 0);
            labels.invoke(Modifiers.padding(boxScope.modify(SizeModifiers.fraction(base, 1.0F), alignment), 14.0F, 12.0F), composer, flags48);
            composer.endGroup(true);
            composer.endGroup(false);
         } else {
            // Default: a row padded by 8 with 8 spacing, where the leading content and the labels
            // each take fraction 1 and a ScalingConfig of 1.
            composer.startReplaceGroup(-1948825378);
            UiModifier padded = Modifiers.padding(SizeModifiers.empty, 8.0F);
            RowState policy = RowLayouts.rememberRowState(new SpacedAlignment(8.0F, true, new ShapeConfig(2)), AlignmentDefaults.stackAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier materialized = ComposeStateKt.materialize(composer, padded);
            ComposeNodeFactory factory = ComposeNodeKeys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            ComposeUpdater.set(composer, ComposeNodeKeys.setMeasurePolicy, policy);
            ComposeUpdater.set(composer, ComposeNodeKeys.setLocals, locals);
            ComposeUpdater.setHash(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ComposeUpdater.update(composer, ComposeNodeKeys.updateBlock);
            ComposeUpdater.set(composer, ComposeNodeKeys.setModifier, materialized);
            leading.invoke(SizeModifiers.fraction(base, 1.0F).modify(new ScalingConfig(1.0F, true)), composer, flags48);
            labels.invoke(SizeModifiers.fraction(base, 1.0F).modify(new ScalingConfig(1.0F, true)), composer, flags48);
            composer.endGroup(true);
            composer.endGroup(false);
         }
      } else {
         // With nothing to run, the composer skips to the end of this group without emitting
         // anything.
         composer.skipToGroupEnd();
      }

      return VoidResult.INSTANCE;
   }
}
