/*
 * Draws a titled pair of bounded integer fields, shown as "first x second", followed by a summary.
 * A padded, full-width column holds the title and then a row. That row holds an inner row with the
 * two fields around an "x", followed by the summary. The title uses the accent color while active
 * and the theme's muted color otherwise. A field is marked focused only when the component is
 * active and focusedField equals that field's index. The click, change, adjust and confirm
 * callbacks are shared by both fields.
 */
package unnamed;

public final class ComposeBodyLambda implements ComposableFunction3 {
    public final boolean active;
    public final long accentColor;
    public final String title;
    public final int firstValue;
    public final int secondValue;
    public final IntRange firstRange;
    public final IntRange secondRange;
    public final Invokable onValuesChange;
    /**
     * Index of the focused field: 0 for the first, 1 for the second. Any other value leaves
     * neither field focused.
     */
    public final int focusedField;
    public final Function1 onFieldClick;
    public final Invokable onFieldChange;
    public final Invokable onFieldAdjust;
    public final Function1 onFieldConfirm;

    public ComposeBodyLambda(boolean active, long accentColor, String title, int firstValue, int secondValue, IntRange firstRange, IntRange secondRange, Invokable onValuesChange, int focusedField, Function1 onFieldClick, Invokable onFieldChange, Invokable onFieldAdjust, Function1 onFieldConfirm) {
        this.active = active;
        this.accentColor = accentColor;
        this.title = title;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstRange = firstRange;
        this.secondRange = secondRange;
        this.onValuesChange = onValuesChange;
        this.focusedField = focusedField;
        this.onFieldClick = onFieldClick;
        this.onFieldChange = onFieldChange;
        this.onFieldAdjust = onFieldAdjust;
        this.onFieldConfirm = onFieldConfirm;
    }

    /**
     * Receives the box scope, the composer and the changed-flag bits. The scope is only
     * null-checked and is not otherwise used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope scope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        // The body runs only when shouldExecute agrees; it is given bit 0 of the flags and whether
        // the bits under mask 17 differ from 16. Otherwise the composer skips to the group's end
        // and keeps the previous output.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            ModifierNoOp modifier = ModifierNoOp.INSTANCE;
            // Full width with symmetric padding of 14 and 6 around the whole column.
            Step paddedModifier = Modifiers.symmetricPadding(SizeKt.fillWidth(modifier, 1.0f), 14.0f, 6.0f);
            SpacedAlignment arrangement = new SpacedAlignment(4.0f, true, new ShapeConfig(2));
            RowState columnPolicy = RowKt.measurePolicy(arrangement, AlignmentDefaults.columnAlignment, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeNode locals = composer.currentLocals();
            Step materialized = ComposeStateKt.materializeModifier(composer, paddedModifier);
            ComposeRoot.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeKeys.nodeFactory;
            // Each of the three layout nodes below follows the same sequence. It starts a reusable
            // node, then creates it when inserting or reuses the existing one. It then updates the
            // measure policy, composition locals, compound key hash and modifier, in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSlot measurePolicySlot = ComposeNodeKeys.measurePolicySlot;
            ComposerKt2.updateNode(composer, measurePolicySlot, columnPolicy);
            ComposeNodeSlot localsSlot = ComposeNodeKeys.localsSlot;
            ComposerKt2.updateNode(composer, localsSlot, locals);
            Integer valueOf = hashCode;
            ComposeNodeSlot keyHashSlot = ComposeNodeKeys.keyHashSlot;
            ComposerKt2.updateKeyHash(composer, valueOf, keyHashSlot);
            NodeSetter keyHashSetter = ComposeNodeKeys.keyHashSetter;
            ComposerKt2.applyNodeSetter(composer, keyHashSetter);
            ComposeNodeSlot modifierSlot = ComposeNodeKeys.modifierSlot;
            ComposerKt2.updateNode(composer, modifierSlot, materialized);
            CompositionLocal themeTokensLocal = ThemeTokenResolver.ThemeTokensLocal;
            ColorToken titleStyle = ((Typography) composer.consume(themeTokensLocal)).titleSmall;
            FontWeight fontWeight = FontWeight.titleWeight;
            long titleColor;
            if (this.active) {
                // Each branch opens and closes its own replace group with a distinct key, so the
                // two color paths keep separate slot state. The inactive branch reads the color
                // scheme inside its group.
                composer.startReplaceGroup(364720196);
                composer.end(false);
                titleColor = this.accentColor;
            } else {
                composer.startReplaceGroup(364777484);
                titleColor = ((ColorScheme) composer.consume(ThemeSpacing.ColorSchemeLocal)).mutedContent;
                composer.end(false);
            }
            TextKt.text(this.title, null, titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            BoxState rowPolicy = BoxKt.measurePolicy(new SpacedAlignment(8.0f, true, new ShapeConfig(2)), AlignmentDefaults.rowAlignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            ComposeNode locals2 = composer.currentLocals();
            Step materialized2 = ComposeStateKt.materializeModifier(composer, ModifierNoOp.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt2.updateNode(composer, measurePolicySlot, rowPolicy);
            ComposerKt2.updateNode(composer, localsSlot, locals2);
            // Performs in one helper call the same key-hash update that the column node does in
            // two explicit steps.
            CommonUtils.applyCompositeKeyHash(hashCode2, composer, keyHashSlot, composer, keyHashSetter);
            ComposerKt2.updateNode(composer, modifierSlot, materialized2);
            int focusedField = this.focusedField;
            BoxState innerRowPolicy = BoxKt.measurePolicy(new SpacedAlignment(6.0f, true, new ShapeConfig(2)), AlignmentDefaults.rowAlignment, composer, 54);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            ComposeNode locals3 = composer.currentLocals();
            Step materialized3 = ComposeStateKt.materializeModifier(composer, ModifierNoOp.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt2.updateNode(composer, measurePolicySlot, innerRowPolicy);
            ComposerKt2.updateNode(composer, localsSlot, locals3);
            CommonUtils.applyCompositeKeyHash(hashCode3, composer, keyHashSlot, composer, keyHashSetter);
            ComposerKt2.updateNode(composer, modifierSlot, materialized3);
            // Example: active with focusedField 1 leaves this false and makes the second field's
            // flag true. When inactive, both flags stay false whatever focusedField holds.
            boolean z = false;
            if (this.active && focusedField == 0) {
                z = true;
            }
            int firstValue = this.firstValue;
            IntRange firstRange = this.firstRange;
            long accentColor = this.accentColor;
            Function1 onFieldClick = this.onFieldClick;
            Invokable onFieldChange = this.onFieldChange;
            Invokable onFieldAdjust = this.onFieldAdjust;
            Function1 onFieldConfirm = this.onFieldConfirm;
            // Field index 0 is passed along with the shared callbacks, so the callbacks can
            // receive which field raised them.
            ValuePickerKt.valueField(0, firstValue, firstRange, z, accentColor, onFieldClick, onFieldChange, onFieldAdjust, onFieldConfirm, composer, 6);

            z = this.active;
            boolean z2 = true;
            ColorToken separatorStyle = ((Typography) composer.consume(themeTokensLocal)).titleMedium;
            // The separator uses the medium title style and a color from separatorColor. It is
            // drawn between the two fields inside the inner row.
            TextKt.text("x", null, ValuePickerKt.separatorColor(1, composer, false), 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, separatorStyle, composer, 1572870, 0, 131002);
            if (!z || focusedField != 1) {
                z2 = false;
            }
            int secondValue = this.secondValue;
            IntRange secondRange = this.secondRange;
            ValuePickerKt.valueField(1, secondValue, secondRange, z2, accentColor, onFieldClick, onFieldChange, onFieldAdjust, onFieldConfirm, composer, 6);

            // Closes the inner row, so the summary lands in the outer row beside the fields. The
            // two later end calls close the outer row and then the column.
            composer.end(true);
            // The summary gets both current values and each range's upper bound. For example,
            // values 3 and 4 with ranges ending at 10 and 8 pass 3, 4, 10 and 8, together with
            // onValuesChange and the accent color.
            int firstUpper = firstRange.upperBound;
            int secondUpper = secondRange.upperBound;
            Step summaryModifier = Modifiers.paddingDefault(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14);
            ValuePickerKt.valueSummary(firstValue, secondValue, firstUpper, secondUpper, this.onValuesChange, accentColor, summaryModifier, composer, 1572864);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
