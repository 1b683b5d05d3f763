/*
 * Composable body that emits a column node holding a content container, a badge control built by
 * vj2.f, an optional row of two icon buttons and an optional label. elevation seeds a
 * MutableFloatState created once and shared by ElevationEffect, the trailing ActionEffect and the
 * FloatStateSetter, so all three work on one value. Each cached object reads a slot value from
 * composer.R and compares it with ey0.a. If the slot is empty or a key input changed, a new object
 * is built and stored with n0.
 */
package unnamed;

public final class TextBadgeContent implements ComposableFunction3 {
    /**
     * Seeds the shared MutableFloatState on the first run and keys ElevationEffect afterwards.
     */
    public final float elevation;
    public final Function1 onClick;
    public final Function1 badgeModifier;
    public final Function1 trailingModifier;
    public final int badgeCount;
    public final boolean showBadges;
    public final Action leadingIcon;
    public final Action trailingIcon;
    public final boolean showLabel;
    public final String label;
    public final String description;
    public final ConfigSpec2 colors;
    public final String hint;
    public final String footer;

    public TextBadgeContent(float elevation, Function1 onClick, Function1 badgeModifier, Function1 trailingModifier, int badgeCount, boolean showBadges, Action leadingIcon, Action trailingIcon, boolean showLabel, String label, String description, ConfigSpec2 colors, String hint, String footer) {
        this.elevation = elevation;
        this.onClick = onClick;
        this.badgeModifier = badgeModifier;
        this.trailingModifier = trailingModifier;
        this.badgeCount = badgeCount;
        this.showBadges = showBadges;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.showLabel = showLabel;
        this.label = label;
        this.description = description;
        this.colors = colors;
        this.hint = hint;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        g20 scope = (g20) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // getClass on scope fails with NullPointerException if scope is null.
        scope.getClass();
        // When composer.U returns false the whole body is skipped and composer.X runs.
        if (composer.U(changed & 1, (changed & 17) != 16)) {
            Step columnModifier = Modifiers.spacedBy(SizeKt.e(ModifierNoOp.INSTANCE, 1.0f), SettingsComponentsKt.iconSpacing, SettingsComponentsKt.smallSpacing);
            ColumnLayoutPolicy columnPolicy = mu0.a(new SpacedAlignment(4.0f, true, new ShapeConfig(2)), AlignmentDefaults.columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            ComposeNode localMap = composer.l();
            Step materialized = ComposeStateKt.materialize(composer, columnModifier);
            ComposeRoot.Companion.getClass();
            ComposeNodeFactory nodeFactory = ComposeNodeKeys.factory;
            // Node setup order is h0, then k with the factory when composer.S is true or q0
            // otherwise, then policy, local map, key hash, attach and modifier; the closing
            // composer.p(true) at the end pairs with it.
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ComposerKt2.update(composer, ComposeNodeKeys.setMeasurePolicy, columnPolicy);
            ComposerKt2.update(composer, ComposeNodeKeys.setLocalMap, localMap);
            ComposerKt2.updateKeyHash(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ComposerKt2.apply(composer, ComposeNodeKeys.attach);
            ComposerKt2.update(composer, ComposeNodeKeys.setModifier, materialized);
            // BadgeContentBlock receives colors, description, hint and footer, the only place
            // those four fields are used.
            GridMath.container(SizeKt.e(ModifierNoOp.INSTANCE, 1.0f), null, ComposeHelpersKt.composableLambda(681415429, new BadgeContentBlock(this.colors, this.description, this.hint, this.footer), composer), composer, 3078, 6);
            Object cachedSource = composer.R();
            EmptyMarker emptyMarker = ey0.a;
            // Reuses the slot value unless it is the empty marker, in which case
            // CommonUtils.createRegisteredInteraction supplies one.
            RegisteredInteraction interactionSource = (RegisteredInteraction) (cachedSource == emptyMarker ? CommonUtils.createRegisteredInteraction(composer) : cachedSource);
            Object cachedState = composer.R();
            float f = this.elevation;
            // Created only when the slot is empty, so a later elevation does not replace the
            // state; ElevationEffect below is rebuilt for a new elevation instead.
            if (cachedState == emptyMarker) {
                cachedState = new MutableFloatState(f);
                composer.n0(cachedState);
            }
            MutableFloatState mutableFloatState = (MutableFloatState) cachedState;
            Float elevationKey = Float.valueOf(f);
            // When composer.c(f) is true or the slot is empty, ElevationEffect is rebuilt; ye4.f
            // then receives it keyed on elevationKey.
            boolean elevationChanged = composer.c(f);
            Object cachedElevationEffect = composer.R();
            if (elevationChanged || cachedElevationEffect == emptyMarker) {
                cachedElevationEffect = new ElevationEffect(f, mutableFloatState, null, 1);
                composer.n0(cachedElevationEffect);
            }
            ye4.f(composer, (Invokable) cachedElevationEffect, elevationKey);
            MutableState interactionState = ComposeStateHelper.collectInteractionState(interactionSource, composer);
            Object value = interactionState.getValue();
            // getClass makes a null interaction value fail with NullPointerException before it is
            // used as a key.
            value.getClass();
            Function1 function1 = this.onClick;
            // SelectionEffect captures onClick and interactionState, so a change to either
            // rebuilds it; the current value is its key for ye4.f.
            boolean selectionChanged = composer.f(function1) | composer.f(interactionState);
            Object cachedSelectionEffect = composer.R();
            if (selectionChanged || cachedSelectionEffect == emptyMarker) {
                cachedSelectionEffect = new SelectionEffect(function1, interactionState, null, 3);
                composer.n0(cachedSelectionEffect);
            }
            ye4.f(composer, (Invokable) cachedSelectionEffect, value);
            FloatRange floatRange = new FloatRange(0.0f, 1.0f);
            boolean hasBadgeModifier = this.badgeModifier != null;
            Function1 trailing = this.trailingModifier;
            Action action = null;
            // With no trailingModifier, action stays null; otherwise a cached ActionEffect over
            // trailing and the shared state is used. Each branch calls d0 with its own key and
            // closes with p(false), keeping the calls paired on both paths.
            if (trailing == null) {
                composer.d0(254093291);
                composer.p(false);
            } else {
                composer.d0(254093292);
                boolean trailingChanged = composer.f(trailing);
                Object cachedTrailing = composer.R();
                if (trailingChanged || cachedTrailing == emptyMarker) {
                    cachedTrailing = new ActionEffect(trailing, mutableFloatState, 1);
                    composer.n0(cachedTrailing);
                }
                action = (Action) cachedTrailing;
                composer.p(false);
            }
            Step fillWidthModifier = SizeKt.e(ModifierNoOp.INSTANCE, 1.0f);
            Function1 badge = this.badgeModifier;
            boolean badgeChanged = composer.f(badge);
            Object cachedSetter = composer.R();
            // The setter is built even when badgeModifier is null; hasBadgeModifier is passed
            // alongside it to vj2.f.
            if (badgeChanged || cachedSetter == emptyMarker) {
                cachedSetter = new FloatStateSetter(badge, mutableFloatState, 1);
                composer.n0(cachedSetter);
            }
            // vj2.f receives elevation, badgeCount, the 0 to 1 FloatRange, the optional trailing
            // action, the setter, the interaction source and hasBadgeModifier.
            vj2.f(f, this.badgeCount, 12583296, floatRange, composer, action, (Function1) cachedSetter, fillWidthModifier, interactionSource, null, hasBadgeModifier);
            // The icon row appears only when showBadges is true and at least one of leadingIcon or
            // trailingIcon is set.
            if (!this.showBadges || (this.leadingIcon == null && this.trailingIcon == null)) {
                composer.d0(255463399);
                composer.p(false);
            } else {
                composer.d0(254419753);
                Step rowModifier = SizeKt.e(ModifierNoOp.INSTANCE, 1.0f);
                RowLayoutPolicy rowPolicy = j57.a(ToggleKt.rowArrangement, AlignmentDefaults.rowAlignment, composer, 54);
                int rowKeyHash = Long.hashCode(composer.T);
                ComposeNode rowLocalMap = composer.l();
                Step rowMaterialized = ComposeStateKt.materialize(composer, rowModifier);
                // Row node setup repeats the column order, with CommonUtils.setKeyHashAndAttach
                // doing the key hash and attach steps together.
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                ComposerKt2.update(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
                ComposerKt2.update(composer, ComposeNodeKeys.setLocalMap, rowLocalMap);
                CommonUtils.setKeyHashAndAttach(rowKeyHash, composer, ComposeNodeKeys.setKeyHash, composer, ComposeNodeKeys.attach);
                ComposerKt2.update(composer, ComposeNodeKeys.setModifier, rowMaterialized);
                Action leading = this.leadingIcon;
                // Each button's third argument is whether its action is non-null; a null icon
                // still gets a ModeAction built over null.
                boolean hasLeading = leading != null;
                boolean leadingChanged = composer.f(leading);
                Object cachedLeading = composer.R();
                if (leadingChanged || cachedLeading == emptyMarker) {
                    cachedLeading = new ModeAction(leading, 15);
                    composer.n0(cachedLeading);
                }
                DefaultStateProvider.iconButton((Action) cachedLeading, null, hasLeading, null, null, zh4.a, composer, 1572864, 58);
                Action trailingAction = this.trailingIcon;
                boolean hasTrailing = trailingAction != null;
                boolean trailingActionChanged = composer.f(trailingAction);
                Object cachedTrailingAction = composer.R();
                if (trailingActionChanged || cachedTrailingAction == emptyMarker) {
                    cachedTrailingAction = new ModeAction(trailingAction, 16);
                    composer.n0(cachedTrailingAction);
                }
                DefaultStateProvider.iconButton((Action) cachedTrailingAction, null, hasTrailing, null, null, zh4.b, composer, 1572864, 58);
                // p(true) pairs with the row's h0 and p(false) with d0(254419753).
                composer.p(true);
                composer.p(false);
            }
            // The label is drawn only when showLabel is true and label is non-empty; with
            // showLabel true, a null label throws NullPointerException at length().
            if (this.showLabel && this.label.length() > 0) {
                composer.d0(255535536);
                String str3 = this.label;
                Typography typography = (Typography) composer.j(ThemeTokenResolver.ThemeTokensLocal);
                // Text color comes from ColorScheme field a and the style from Typography field o,
                // both read through composer.j.
                ProviderFactory2.text(str3, null, ((ColorScheme) composer.j(ThemeSpacing.LocalColorScheme)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography.o, composer, 0, 0, 131066);
                composer.p(false);
            } else {
                composer.d0(255725287);
                composer.p(false);
            }
            // Pairs with the column's h0 above.
            composer.p(true);
        } else {
            composer.X();
        }
        return Unit.INSTANCE;
    }
}
