/*
 * Draws one status row during composition. The row has an optional tinted icon, a column with a
 * label and an optional sub-label, and a trailing indicator. The icon tint is inactiveColor when
 * the row is not highlighted; when highlighted, it is the theme's primary color if useAccent is
 * set, otherwise the theme's secondary color. emphasized picks bodyMedium over bodySmall for the
 * label. highlighted also feeds the label and sub-label colors and the indicator. The row node and
 * the column node are each opened and closed explicitly, and every branch opens a matching group.
 */
package unnamed;

public final class ConsoleStatusRow implements ComposableFunction3 {
    /**
     * Passed to widthIn as the minimum width of the full-width row.
     */
    public final float weight;
    public final IconGraphic icon;
    public final boolean highlighted;
    /**
     * Used only as the icon tint when highlighted is false.
     */
    public final long inactiveColor;
    public final boolean useAccent;
    public final boolean showIndicator;
    public final boolean emphasized;
    public final String label;
    public final String subLabel;

    public ConsoleStatusRow(float weight, IconGraphic icon, boolean highlighted, long inactiveColor, boolean useAccent, boolean showIndicator, boolean emphasized, String label, String subLabel) {
        this.weight = weight;
        this.icon = icon;
        this.highlighted = highlighted;
        this.inactiveColor = inactiveColor;
        this.useAccent = useAccent;
        this.showIndicator = showIndicator;
        this.emphasized = emphasized;
        this.label = label;
        this.subLabel = subLabel;
    }

    @Override
    public final Object content(Object obj, Object obj2, Object obj3) {
        RowContentScope rowScope = (RowContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        rowScope.getClass();
        // The second argument is false only when bits 0 and 4 of the flags equal exactly 16, which
        // lets the composer skip the whole body. For example, 16 may skip, while 17 always runs. A
        // skip goes to skipToGroupEnd.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ModifierNoOp companion = ModifierNoOp.INSTANCE;
            // The row fills the width and is padded by 14 horizontally and 6 vertically. Its
            // children are spaced 12 apart and centered.
            UiModifier rowModifier = Modifiers.padding(SizeModifiers.widthIn(SizeModifiers.fillMaxWidth(companion, 1.0f), this.weight, 0.0f, 2), 14.0f, 6.0f);
            ComposeRenderer rowPolicy = RowLayouts.rowPolicy(new SpacedAlignment(12.0f, true, new ShapeConfig(2)), AlignmentDefaults.center, composer, 54);
            int compoundKeyHash = Long.hashCode(composer.compoundKey);
            ComposeNode composeNode = composer.currentCompositionLocalMap();
            UiModifier materialize = ComposeStateKt.materialize(composer, rowModifier);
            ComposeRoot.COMPANION.getClass();
            BoxScopeContent boxScopeContent = ComposeNodeKeys.factory;
            composer.startNode();
            // On first composition a new node is created from the factory. On later passes the
            // existing node is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(boxScopeContent);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            // The measure policy, the locals, the key hash, the hook and the modifier are applied
            // in this order. The column node repeats the same sequence.
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeNodeKeys.setLocals;
            NodeUpdater.set(composer, setLocals, composeNode);
            Integer keyHash = compoundKeyHash;
            NodeSetter setKeyHash = ComposeNodeKeys.setKeyHash;
            NodeUpdater.update(composer, keyHash, setKeyHash);
            NodeHook nodeHook = ComposeNodeKeys.nodeHook;
            NodeUpdater.applyHook(composer, nodeHook);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            NodeUpdater.set(composer, setModifier, materialize);
            IconGraphic icon = this.icon;
            boolean highlighted = this.highlighted;
            if (icon != null) {
                // Each branch opens its own group with a distinct key and closes it, so the group
                // structure stays consistent whichever tint branch runs.
                composer.startReplaceableGroup(-34942647);
                long iconTint;
                if (!highlighted) {
                    composer.startReplaceableGroup(-34822212);
                    composer.endGroup(false);
                    iconTint = this.inactiveColor;
                } else if (this.useAccent) {
                    composer.startReplaceableGroup(-34733521);
                    iconTint = ((ColorToken) composer.consume(ThemeSpacing.colorsLocal)).primary;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-34646938);
                    iconTint = ((ColorToken) composer.consume(ThemeSpacing.colorsLocal)).secondary;
                    composer.endGroup(false);
                }
                // The icon is drawn at size 20 with the tint chosen above.
                TextLabel.show(icon, null, SizeModifiers.size(companion, 20.0f), iconTint, composer, 384 | 48, 0);
                composer.endGroup(false);
            } else {
                // An empty group keeps the composition balanced when there is no icon.
                composer.startReplaceableGroup(-34476128);
                composer.endGroup(false);
            }
            ScalingConfig scalingConfig = new ScalingConfig(1.0f, true);
            // The column stacks the label and sub-label 2 apart, aligned to the start.
            ColumnRenderer columnPolicy = ColumnLayouts.columnPolicy(new SpacedAlignment(2.0f, true, new ShapeConfig(2)), AlignmentDefaults.start, composer, 6);
            int compoundKeyHash2 = Long.hashCode(composer.compoundKey);
            ComposeNode composeNode2 = composer.currentCompositionLocalMap();
            UiModifier materialize2 = ComposeStateKt.materialize(composer, scalingConfig);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(boxScopeContent);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, setLocals, composeNode2);
            NodeUpdates.applyKeyHash(compoundKeyHash2, composer, setKeyHash, composer, nodeHook);
            NodeUpdater.set(composer, setModifier, materialize2);
            TextAppearance labelStyle;
            if (this.emphasized) {
                composer.startReplaceableGroup(-1006677885);
                labelStyle = ((TextStyles) composer.consume(ThemeTokenResolver.ThemeTokensLocal)).bodyMedium;
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1006589628);
                labelStyle = ((TextStyles) composer.consume(ThemeTokenResolver.ThemeTokensLocal)).bodySmall;
                composer.endGroup(false);
            }
            TextWeight fontWeight = TextWeight.Medium;
            long labelColor = ConsoleStatusRowKt.primaryColor(0, composer, highlighted);
            StyledText.show(this.label, null, labelColor, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960, 110522);
            String subLabel = this.subLabel;
            // A null sub-label produces only an empty group, so the column holds just the label.
            if (subLabel == null) {
                composer.startReplaceableGroup(-1006247606);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1006247605);
                TextAppearance subLabelStyle = ((TextStyles) composer.consume(ThemeTokenResolver.ThemeTokensLocal)).labelSmall;
                StyledText.show(subLabel, null, ConsoleStatusRowKt.secondaryColor(0, composer, highlighted), 0L, null, null, 0L, null, 0L, 2, false, 2, 0, subLabelStyle, composer, 0, 24960, 110586);
                composer.endGroup(false);
            }
            // Closes the column node. The indicator below is therefore laid out inside the row,
            // after the column.
            composer.endGroup(true);
            ConsoleStatusIndicator.show(this.showIndicator, null, highlighted, composer, 48, 4);
            // Closes the row node opened by the first startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.VALUE;
    }
}
