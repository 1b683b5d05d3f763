/*
 * Composable content for a box scope that lays out one full-width padded row. On the left is a
 * weighted inner row, spaced 10 apart, holding an optional icon and the contentDescription text.
 * On the right is the text value in semi-bold with the given color. Compose calls invoke with the
 * scope, the Composer and the change flags. invoke either emits the nodes by hand, opening each
 * node and setting its measure policy, composition locals, composite hash and modifier, or skips
 * the whole group.
 */
package unnamed;

public final class LabeledContentBlock implements ComposableFunction3
{
    public final String text;

    public final long color;

    public final ConfigSpec2 icon;

    public final String contentDescription;

    public LabeledContentBlock(String text, long color, ConfigSpec2 icon, String contentDescription) {
        this.text = text;
        this.color = color;
        this.icon = icon;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        BoxScope boxScope = (BoxScope)object;
        Composer composer = (Composer)object2;
        int changed = (Integer)object3;
        boxScope.getClass();
        // The second argument is false only when bits 0x11 read exactly 16, e.g. changed 16 gives
        // false while 17 or 0 give true; the Composer decides from these whether to run or skip.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // outer row: weighted inner row (optional icon and label) followed by the value text
            Step rowStep = PaddingSteps.padding(SizeSteps.fillWidth(EmptyStep.INSTANCE, 1.0F), SpacingTokens.paddingX, SpacingTokens.paddingY);
            RowArrangement arrangement = Arrangements.DEFAULT_ROW;
            VerticalAlignment alignment = AlignmentDefaults.CENTER;
            BoxState rowPolicy = BoxKt.rememberBox(arrangement, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            ComposeNode localMap = composer.currentCompositionLocalMap();
            Step resolvedRowStep = ComposeStateKt.resolve(composer, rowStep);
            ComposeRoot.INSTANCE.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.CONSTRUCTOR;
            composer.startReusableNode();
            // A new node is created while inserting; otherwise the existing node at this slot is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeSlot setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            // Node properties are set in a fixed order: measure policy, local map, composite hash,
            // init, then modifier.
            ComposerKt2.set(composer, setMeasurePolicy, rowPolicy);
            ComposeNodeSlot setLocalMap = ComposeNodeKeys.SET_LOCAL_MAP;
            ComposerKt2.set(composer, setLocalMap, localMap);
            Integer hashKey = hashCode;
            ComposeNodeSlot setCompositeHash = ComposeNodeKeys.SET_COMPOSITE_HASH;
            ComposerKt2.setInt(composer, hashKey, setCompositeHash);
            NodeSetter initNode = ComposeNodeKeys.INIT_NODE;
            ComposerKt2.init(composer, initNode);
            ComposeNodeSlot setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerKt2.set(composer, setModifier, resolvedRowStep);
            WeightStep weightStep = new WeightStep(1.0F, true);
            BoxState innerPolicy = BoxKt.rememberBox(new SpacedArrangement(10.0F, true, new ArrangementAlignment(2)), alignment, composer, 54);
            int innerHashCode = Long.hashCode(composer.compositeKeyHash);
            ComposeNode innerLocalMap = composer.currentCompositionLocalMap();
            Step resolvedWeightStep = ComposeStateKt.resolve(composer, weightStep);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, setMeasurePolicy, innerPolicy);
            ComposerKt2.set(composer, setLocalMap, innerLocalMap);
            // Same sequence as the outer row, with hash and init done by one helper.
            NodeHelpers.setHashAndInit(innerHashCode, composer, setCompositeHash, composer, initNode);
            ComposerKt2.set(composer, setModifier, resolvedWeightStep);
            ConfigSpec2 icon = this.icon;
            if (icon != null) {
                // Each branch opens and closes its own group under a distinct key, so the composer
                // can tell the icon and no-icon layouts apart across recompositions.
                composer.startGroup(-210112315);
                // The icon is tinted with the theme's textColor.
                TextLabel.draw(icon, null, null, ((ColorScheme)composer.consume(ThemeSpacing.KEY)).textColor, composer, 48, 4);
                composer.endGroup(false);
            } else {
                composer.startGroup(-209885519);
                composer.endGroup(false);
            }
            CompositionLocal compositionLocal = ThemeTokenResolver.ThemeTokensLocal;
            TextStyleSpec labelStyle = ((Typography)composer.consume(compositionLocal)).bodyLarge;
            TextKt.text(this.contentDescription, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 24960, 110590);
            // Closes the inner row before the value text, so the value sits in the outer row
            // beside it.
            composer.endGroup(true);
            TextStyleSpec valueStyle = ((Typography)composer.consume(compositionLocal)).bodyMedium;
            FontWeight fontWeight = FontWeight.SemiBold;
            TextKt.text(this.text, null, this.color, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, valueStyle, composer, 1572864, 24960, 110522);
            // Closes the outer row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
