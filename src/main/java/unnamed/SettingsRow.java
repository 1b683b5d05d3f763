/*
 * Draws one settings row inside a column: a full-width padded row node holding a
 * ContentLoader.show entry with the title, trailing spec, color, shape and selection state,
 * optionally followed by a subtitle line in a hint color. The click handler given to that entry is
 * a RowClickAction kept in composition memory and rebuilt only when key, icon, state or onClick
 * changes. Rendering is skipped when the change flags allow it.
 */
package unnamed;

public final class SettingsRow implements ComposableFunction3 {
    public final ColorPalette $color;
    public final boolean $enabled;
    public final String $key;
    public final ConfigSpec2 $trailing;
    public final Action $onClick;
    public final MutableState $state;
    public final ConfigSpec2 $icon;
    public final boolean $selected;
    public final FontWeight $shape;
    public final String $subtitle;
    public final String $title;

    public SettingsRow(String title, String key, ConfigSpec2 icon, MutableState state, Action onClick, ConfigSpec2 trailing, ColorPalette color, boolean enabled, FontWeight shape, boolean selected, String subtitle) {
        this.$title = title;
        this.$key = key;
        this.$icon = icon;
        this.$state = state;
        this.$onClick = onClick;
        this.$trailing = trailing;
        this.$color = color;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$selected = selected;
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope Column = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;
        Column.getClass();
        // shouldExecute decides from the change flags whether the body runs; when it does not,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            Step paddedModifier = Modifiers.padding(SizeKt.fillMaxWidth(ModifierNoOp.INSTANCE, 1.0f), 6.0f, 1.0f);
            RowState rowState = RowKt.rowMeasurePolicy(new SpacedAlignment(2.0f, true, new ShapeConfig(2)), AlignmentDefaults.defaultVertical, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeNode localMap = composer.currentCompositionLocalMap();
            Step composed = ComposeStateKt.materializeModifier(composer, paddedModifier);
            ComposeRoot.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeKeys.nodeFactory;
            // Node emission order matters: start the reusable node, create it when inserting or
            // reuse the existing one otherwise, then apply the measure policy, composition locals,
            // key hash, init and modifier before emitting children; end(true) at the bottom closes
            // this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerKt2.set(composer, ComposeNodeKeys.setMeasurePolicy, rowState);
            ComposerKt2.set(composer, ComposeNodeKeys.setLocalMap, localMap);
            ComposerKt2.setCompositeKeyHash(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ComposerKt2.init(composer, ComposeNodeKeys.initNode);
            ComposerKt2.set(composer, ComposeNodeKeys.setModifier, composed);
            String str = this.$key;
            ConfigSpec2 configSpec2 = this.$icon;
            MutableState mutableState = this.$state;
            Action action = this.$onClick;
            // Each changed call records its input, so all four are evaluated with a
            // non-short-circuit OR rather than stopping at the first change.
            boolean changed = composer.changed(str) | composer.changed(configSpec2) | composer.changed(mutableState) | composer.changed(action);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerKt.EMPTY) {
                RowClickAction clickAction = new RowClickAction(str, configSpec2, action, mutableState, 1);
                composer.updateRememberedValue(clickAction);
                remembered = clickAction;
            }
            Action action2 = (Action) remembered;
            Step step = SizeKt.fillMaxWidth(ModifierNoOp.INSTANCE, 1.0f);
            // Passes whether onClick exists, while the remembered action is passed either way.
            boolean z2 = this.$onClick != null;
            ShapeParam contentPadding = new ShapeParam(14.0f, 10.0f, 14.0f, 10.0f);
            ContentLoader.show(this.$title, action2, step, z2, false, true, this.$trailing, this.$color, this.$enabled, contentPadding, null, 0.0f, this.$shape, null, true, this.$selected, null, null, composer, 805527936, 196608, 420864);
            String str3 = this.$subtitle;
            if (str3 != null) {
                // Both branches open and close a replace group with distinct keys, so the group
                // structure stays stable whether or not a subtitle is shown.
                composer.startReplaceGroup(-1290606888);
                SettingsComponentsKt.styledText(str3, Modifiers.paddingWithDefaults(ModifierNoOp.INSTANCE, 6.0f, 0.0f, 2), new ColorPalette(SettingsComponentsKt.hintColor(1, composer, false)), null, composer, 48, 8);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1290381053);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
