/*
 * Builds a square, row-placed action button in a compose-style UI. The button shows an optional
 * icon above a label, with a secondary label drawn by an overlay lambda. When invoked, it emits a
 * layout node for the icon cell, then styles the label text from the current theme. It remembers
 * two handler objects keyed on the click inputs and hands everything to
 * ActionButtonKt.ActionButton. The remembered-slot reads happen in a fixed order, so that order
 * must match on every recomposition.
 */
package unnamed;

/**
 * Holds its inputs as final fields and captures no other state, so each recomposition reads the
 * values given at construction.
 */
public final class ActionButtonContent implements ComposableFunction3 {
    public final ConfigSpec2 icon;
    public final boolean enabled;
    public final KeyboardHandle colorScheme;
    public final UnaryFunction onClick;
    public final MutableValue onLongClick;
    public final Callback3 modifier;
    public final String label;
    public final UnaryFunction onSecondaryClick;
    public final String secondaryLabel;

    public ActionButtonContent(ConfigSpec2 icon, boolean enabled, KeyboardHandle colorScheme, UnaryFunction onClick, MutableValue onLongClick, Callback3 modifier, String label, UnaryFunction onSecondaryClick, String secondaryLabel) {
        this.icon = icon;
        this.enabled = enabled;
        this.colorScheme = colorScheme;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.label = label;
        this.onSecondaryClick = onSecondaryClick;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope rowScope = (RowContentScope) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int changedFlags = (Integer) obj3;
        rowScope.getClass();
        // The low flag bits tell the composer whether inputs changed; when shouldExecute refuses,
        // the else branch skips to the group end and keeps the previous output.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
            // Children are spaced 10 apart, and SpacingAlignment(2) sets their alignment along
            // that axis.
            SpacedAlignment spacedAlignment = new SpacedAlignment(10.0f, true, new SpacingAlignment(2));
            Center center = AlignmentDefaults.Center;
            // Forces a 1:1 aspect ratio, passes 46 and 0 to sizeIn, then pads by 14 and 6, so the
            // cell stays square whatever the label length.
            Step modifier = Modifiers.paddingHV(SizeModifiers.sizeIn(SizeModifiers.aspectRatio(ModifierNoOp.INSTANCE, 1.0f), 46.0f, 0.0f, 2), 14.0f, 6.0f);
            BoxState rememberBox = RowPolicies.rememberBox(spacedAlignment, center, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeNode locals = composer.getCompositionLocalMap();
            Step modifier2 = ComposeStateKt.applyModifier(composer, modifier);
            ComposeRoot.INSTANCE.getClass();
            ComposeNodeFactory constructor = ComposeNodeKeys.Constructor;
            // The node must be started and either created (first composition) or reused before any
            // of the setters below run, because they write into that current node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, ComposeNodeKeys.SetMeasurePolicy, rememberBox);
            ComposerKt2.set(composer, ComposeNodeKeys.SetLocalMap, locals);
            ComposerKt2.setInt(composer, hashCode, ComposeNodeKeys.SetCompositeKeyHash);
            ComposerKt2.reset(composer, ComposeNodeKeys.SetDensity);
            ComposerKt2.set(composer, ComposeNodeKeys.SetModifier, modifier2);
            ConfigSpec2 configSpec2 = this.icon;
            // Both branches open a group, with keys one apart, so adding or removing the icon
            // swaps a group instead of shifting every later slot.
            if (configSpec2 == null) {
                composer.startReplaceableGroup(-1119759608);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1119759607);
                long colorOnBackground = LocalKey.current(1, composer);
                ModifierNoOp modifierNoOp = ModifierNoOp.INSTANCE;
                // The icon is drawn at size 24, tinted with the colour read from LocalKey just
                // above.
                TextLabel.draw(configSpec2, null, SizeModifiers.size(modifierNoOp, 24.0f), colorOnBackground, composer, 432, 0);
                composer.endGroup(false);
            }
            boolean disabled = !this.enabled;
            TypeScale typography = (TypeScale) composer.consume(ThemeTokenResolver.ThemeTokensLocal);
            // Text style starts from the theme's titleLarge, recoloured with the current content
            // colour and forced to SemiBold.
            ColorToken color = ColorToken.create(typography.titleLarge, LocalKey.current(1, composer, false), 0L, FontWeights.SemiBold, null, null, 0L, null, 0L, new PlatformTextOptions(), null, 16252922);
            SolidBrush brush = new SolidBrush(((ThemeColors) composer.consume(ThemeSpacing.key)).primary);
            KeyboardConfig imeAction = KeyboardConfig.copy(KeyboardConfig.Default);
            KeyboardHandle invalidate = this.colorScheme;
            // Uses a non-short-circuit OR so every changed() call runs and records its slot, even
            // when an earlier one is already true.
            boolean changedScheme = composer.changed(invalidate) | composer.changed(this.onClick);
            UnaryFunction onClick = this.onClick;
            MutableValue onLongClick = this.onLongClick;
            boolean changedClick = changedScheme | composer.changed(onLongClick);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = SlotMarkers.Empty;
            // ActionHandler is rebuilt only when the scheme, click or long-click input changed or
            // the slot is still empty on first composition; otherwise the stored instance is
            // reused.
            if (changedClick || rememberedValue == empty) {
                rememberedValue = new ActionHandler(invalidate, onClick, onLongClick, 16);
                composer.updateRememberedValue(rememberedValue);
            }
            UnaryFunction onPreview = (UnaryFunction) rememberedValue;
            ActionOutcome itemTriggersAction = new ActionOutcome(62, onPreview, null);
            Step mod = ListUtils.combine(new SemanticsModifier(1.0f, true), this.modifier);
            boolean enabled = this.enabled;
            UnaryFunction function1 = this.onClick;
            // The second remembered handler is keyed on enabled instead of the colour scheme, so
            // toggling enabled rebuilds only this one.
            boolean changedState = composer.changedBoolean(enabled) | composer.changed(function1) | composer.changed(onLongClick);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedState || rememberedValue2 == empty) {
                rememberedValue2 = new UiActionHandler(enabled, function1, onLongClick);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The toggleable modifier wraps the semantics modifier and the caller's modifier, so
            // the toggle covers the whole button area.
            Step clicker = ToggleKt.toggleable(mod, (UnaryFunction) rememberedValue2);
            String str = this.label;
            // The overlay lambda captures both label strings under a fixed key, so recomposition
            // can match it to its previous instance.
            ComposableContent labelOverlay = ComposeHelpersKt.composableLambda(1504856640, new LabelContent(0, str, this.secondaryLabel), composer);
            ActionButtonKt.ActionButton(str, this.onSecondaryClick, clicker, false, disabled, color, imeAction, itemTriggersAction, true, 0, 0, null, null, brush, labelOverlay, composer, 100663296);
            // Closes the node opened by startNode, after the ActionButton child has been emitted
            // inside it.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
