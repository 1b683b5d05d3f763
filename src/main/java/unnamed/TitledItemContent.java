/*
 * Composable content for one titled list item: a column holding a thin track with a filled bar, a
 * row with title and description, a label line and an optional note. invoke is called with a
 * Composer and a changed bitmask; it either emits the layout nodes or skips to the group end when
 * composer.shouldExecute declines. Each layout node follows the same sequence: capture the
 * composite key hash and current locals, materialize the modifier, start a reusable node, create
 * or reuse it, then set measure policy, locals, key hash, apply changes and modifier, and close it
 * with end(true).
 */
package unnamed;

public final class TitledItemContent implements Invokable
{
  public final long backgroundColor;

  public final String label;

  public final String note;

  public final Float alpha;

  public final boolean enabled;

  public final long iconColor;

  public final String title;

  public final String description;

  public TitledItemContent(long backgroundColor, String label, String note, Float alpha, boolean enabled, long iconColor, String title, String description) {
    this.backgroundColor = backgroundColor;
    this.label = label;
    this.note = note;
    this.alpha = alpha;
    this.enabled = enabled;
    this.iconColor = iconColor;
    this.title = title;
    this.description = description;
  }
  
  @Override
  public final Object invoke(Object $composer, Object $changed) {
    Composer composer = (Composer)$composer;
    int changed = (Integer)$changed;
    // Bit 0 of changed and whether its low two bits equal 2 go to shouldExecute; a false answer
    // skips the whole body and keeps the earlier output.
    if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
      ModifierNoOp modifierNoOp = ModifierNoOp.INSTANCE;
      Step columnModifier = Modifiers.paddingSymmetric(SizeKt.fillMaxWidth(modifierNoOp, 1.0F), 14.0F, 14.0F);
      // Outer column: full width, 14 padding on both axes, with its measure policy built from a
      // SpacedAlignment of 10.
      RowState rowState = RowKt.measurePolicy(new SpacedAlignment(10.0F, true, new AlignmentSelector(2)), AlignmentDefaults.columnHorizontal, composer, 6);
      // Key hash and locals are read before the node starts and written into it after creation or
      // reuse; these slot updates must keep the same order on every pass so recompositions line up
      // with earlier ones.
      int currentCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
      ComposeNode localMap = composer.currentLocals();
      Step materializedModifier = ComposeStateKt.materializeModifier(composer, columnModifier);
      ComposeNodeFactory nodeConstructor = ComposeNodeKeys.nodeConstructor;
      composer.startReusableNode();
      // inserting is true when the node is being composed for the first time and must be created;
      // otherwise the existing node is reused.
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      ComposeNodeSlot setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
      ComposerKt2.updateSlot(composer, setMeasurePolicy, rowState);
      ComposeNodeSlot setLocalMap = ComposeNodeKeys.setLocalMap;
      ComposerKt2.updateSlot(composer, setLocalMap, localMap);
      Integer keyHash = currentCompositeKeyHash;
      ComposeNodeSlot setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
      ComposerKt2.updateHash(composer, keyHash, setCompositeKeyHash);
      NodeSetter applyChanges = ComposeNodeKeys.applyChanges;
      ComposerKt2.applySetter(composer, applyChanges);
      ComposeNodeSlot setModifier = ComposeNodeKeys.setModifier;
      ComposerKt2.updateSlot(composer, setModifier, materializedModifier);
      // Track: full width, 6 high, clipped with a 999 corner radius, far above the 6 height, then
      // filled with backgroundColor.
      Step trackModifier = BoxSizeKt.clip(SizeKt.height(SizeKt.fillMaxWidth(modifierNoOp, 1.0F), 6.0F), DpUtils.roundedCornerShape(999.0F));
      SurfaceShape rectangleShape = DefaultStateProvider.rectangleShape;
      Step trackBackground = DefaultStateProvider.background(trackModifier, this.backgroundColor, rectangleShape);
      BoxMeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxPolicy(AlignmentDefaults.boxContent, false);
      int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
      ComposeNode boxLocalMap = composer.currentLocals();
      Step boxMaterializedModifier = ComposeStateKt.materializeModifier(composer, trackBackground);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      ComposerKt2.updateSlot(composer, setMeasurePolicy, boxMeasurePolicy);
      ComposerKt2.updateSlot(composer, setLocalMap, boxLocalMap);
      ComposerHelpers.updateHashAndApply(boxKeyHash, composer, setCompositeKeyHash, composer, applyChanges);
      ComposerKt2.updateSlot(composer, setModifier, boxMaterializedModifier);
      Step fillHeight = SizeKt.fillMaxHeight(modifierNoOp, 1.0F);
      Float alphaValue = this.alpha;
      // Bar width fraction: alpha when given; otherwise 0.38 if enabled and 0 if not. E.g. alpha
      // null and enabled true fill 38 percent of the track width with iconColor.
      BoxKt.box(DefaultStateProvider.background(BoxSizeKt.clip(SizeKt.fillMaxWidth(fillHeight, alphaValue != null ? alphaValue.floatValue() : this.enabled ? 0.38F : 0.0F), DpUtils.roundedCornerShape(999.0F)), this.iconColor, rectangleShape),
          composer, 0);
      // Closes the track box node started above.
      composer.end(true);
      Step rowModifier = SizeKt.fillMaxWidth(modifierNoOp, 1.0F);
      VerticalAnchor rowVertical = AlignmentDefaults.rowVertical;
      // Row under the track: the title takes the leftover width through a weight of 1, and the
      // description sits after it.
      RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowPolicy(Arrangements.start, rowVertical, composer, 48);
      int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
      ComposeNode rowLocalMap = composer.currentLocals();
      Step rowMaterializedModifier = ComposeStateKt.materializeModifier(composer, rowModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      ComposerKt2.updateSlot(composer, setMeasurePolicy, rowMeasurePolicy);
      ComposerKt2.updateSlot(composer, setLocalMap, rowLocalMap);
      ComposerHelpers.updateHashAndApply(rowKeyHash, composer, setCompositeKeyHash, composer, applyChanges);
      ComposerKt2.updateSlot(composer, setModifier, rowMaterializedModifier);
      ThemeTokensLocal themeTokensLocal = ThemeTokenResolver.localThemeTokens;
      TypeStyle titleStyle = ((ThemeTokens) composer.consume(themeTokensLocal)).titleSmall;
      FontWeight fontWeight = FontWeight.defaultWeight;
      long titleColor = LocalKey.primaryContentColor(1, composer, false);
      LayoutWeight titleWeight = new LayoutWeight(1.0F, true);
      TextKt.text(this.title, titleWeight, titleColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110520);
      TypeStyle descriptionStyle = ((ThemeTokens) composer.consume(themeTokensLocal)).descriptionStyle;
      long descriptionColor = LocalKey.secondaryContentColor(1, composer, false);
      // Description gets 12 start padding, a widthIn of 56 and wraps its own width.
      Step descriptionModifier = SizeKt.wrapContentWidth(SizeKt.widthIn(Modifiers.paddingWithDefaults(modifierNoOp, 12.0F, 0.0F, 0.0F, 0.0F, 14), 56.0F, 0.0F, 2), AlignmentDefaults.wrapHorizontal, 2);
      TextKt.text(description, descriptionModifier, descriptionColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 1, 0, descriptionStyle, composer, 1572912, 24576, 114616);
      // Closes the row; the label and note below are children of the outer column.
      composer.end(true);
      TypeStyle labelStyle = ((ThemeTokens) composer.consume(themeTokensLocal)).labelLarge;
      long labelColor = LocalKey.secondaryContentColor(1, composer, false);
      TextKt.text(label, null, labelColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 24960, 110586);
      String noteText = this.note;
      // The note shows only when non-null and not blank per StringUtils2.isBlank; the two branches
      // open replace groups with different keys so switching between them replaces the group
      // instead of reusing it.
      if (noteText != null && !StringUtils2.isBlank(noteText)) {
        composer.startReplaceGroup(1587677903);
        TypeStyle noteStyle = ((ThemeTokens) composer.consume(themeTokensLocal)).noteStyle;
        TextKt.text(noteText, null, ((ColorScheme) composer.consume(ContentColorKt.localColorScheme)).mutedColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, noteStyle, composer, 1572864,
            24960, 110522);
        composer.end(false);
      } else {
        composer.startReplaceGroup(1588012765);
        composer.end(false);
      }
      // Closes the outer column; every startReusableNode above is matched by one end(true).
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
