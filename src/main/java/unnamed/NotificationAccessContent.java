/*
 * Three-argument composable content drawn inside a box scope, with one of two layouts chosen by
 * the constructor used. The ColorProvider constructor sets variant 0: a clickable row with a
 * status icon, a muted label and a toggle indicator. The CredentialsSpec constructor sets variant
 * 1: a column with a header, two action buttons, a note and, when configured, a confirmation note.
 * The shared state, extra and description fields hold different types per variant and are cast
 * only in the matching branch. Each branch runs its body only when the composer reports work to
 * do, and skips the group otherwise.
 */
package unnamed;

import com.calnovik.R;

public final class NotificationAccessContent implements ActionHandler {
    /**
     * Set only by the constructors: 0 for the ColorProvider form and 1 for the CredentialsSpec
     * form.
     */
    public final int variant;
    /**
     * A ColorProvider in variant 0, or a CredentialsSpec in variant 1.
     */
    public final Object state;
    /**
     * In variant 0 this is the row's click handler, and null disables clicking; in variant 1 it
     * drives the first action button.
     */
    public final ActionCallback onEnable;
    /**
     * An Integer passed to the status icon in variant 0, or a ComposeScope2 given to the first
     * button in variant 1.
     */
    public final Object extra;
    /**
     * The label text in variant 0, or the second button's callback in variant 1.
     */
    public final Object description;
    /**
     * Variant 0 passes it to the status icon and the toggle; variant 1 uses it to decide whether
     * to add the configured note.
     */
    public final boolean isConfigured;

    public NotificationAccessContent(ActionCallback actionCallback, boolean z, ColorProvider colorProvider, Integer num, String str) {
        this.variant = 0;
        this.onEnable = actionCallback;
        this.isConfigured = z;
        this.state = colorProvider;
        this.extra = num;
        this.description = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int flags;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                ColorProvider colorProvider = (ColorProvider) this.state;
                Integer num = (Integer) this.extra;
                String str = (String) this.description;
                Composer composer = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                // Rejects a null scope with NullPointerException.
                boxScope.getClass();
                // If the caller left the scope change bits unset, this records 4 when the composer
                // reports the scope changed and 2 otherwise.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(boxScope) ? 4 : 2;
                }
                // The body runs unless flags & 19 equals 18. For example, flags 18 (unchanged
                // scope) may skip, while flags 20 gives 16 and runs; bit 1 is passed separately.
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Modifier baseModifier = boxScope.baseModifier();
                    // The interaction state is remembered across recompositions and created only
                    // when the slot is still empty.
                    Object remembered = composer.rememberedValue();
                    EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
                    if (remembered == emptyMarker) {
                        remembered = CommonUtils.newInteractionState(composer);
                    }
                    InteractionState interactionState = (InteractionState) remembered;
                    // The click is enabled only when an onEnable callback exists.
                    boolean z = this.onEnable != null;
                    boolean onEnableChanged = composer.changed(this.onEnable);
                    Object clickHandler = composer.rememberedValue();
                    // The wrapper is rebuilt only on first composition or when onEnable changes,
                    // so the remembered instance is reused otherwise.
                    if (onEnableChanged || clickHandler == emptyMarker) {
                        clickHandler = new CallbackWrapper(this.onEnable, 7);
                        composer.updateRememberedValue(clickHandler);
                    }
                    // Makes the row clickable through the wrapper, then applies padding of 14 and
                    // 6.
                    Modifier rowModifier = BatteryFullIconHolder.padding(Assertions.clickable(baseModifier, interactionState, null, z, null, (ActionCallback) clickHandler, 24), 14.0f, 6.0f);
                    SwitchBox rowPolicy = SwitchBoxFactory.measurePolicy(PopupConfigFactory.rowArrangement, Alignment3.centerVertically, composer, 54);
                    // The key hash, local map and materialized modifier are captured before
                    // startNode, so they describe this position in the composition.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = ComposedModifier.materialize(composer, rowModifier);
                    ComposeNodeCompanion.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.constructor;
                    // On first insertion a new node is created; on recomposition the existing node
                    // is reused, and either way it must be balanced by end(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in order (measure policy, locals, key hash, apply setter,
                    // modifier) and update only values that changed.
                    ComposerKt2.update(composer, ComposeNodeKeys.setMeasurePolicy, rowPolicy);
                    ComposerKt2.update(composer, ComposeNodeKeys.setLocalMap, localMap);
                    ComposerKt2.updateHash(composer, Integer.valueOf(keyHash), ComposeNodeKeys.setCompositeKeyHash);
                    ComposerKt2.runSetter(composer, ComposeNodeKeys.applySetter);
                    ComposerKt2.update(composer, ComposeNodeKeys.setModifier, materialized);
                    // The inner group is laid out with weight 1 and fill enabled, inside the outer
                    // row.
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    SwitchBox innerPolicy = SwitchBoxFactory.measurePolicy(new RoundedSpec(12.0f, true, new SpacerSpec(2)), Alignment3.centerVertically, composer, 54);
                    int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap innerLocalMap = composer.currentLocalMap();
                    Modifier innerModifier = ComposedModifier.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt2.update(composer, ComposeNodeKeys.setMeasurePolicy, innerPolicy);
                    ComposerKt2.update(composer, ComposeNodeKeys.setLocalMap, innerLocalMap);
                    CommonUtils.applyHashAndSetter(innerKeyHash, composer, ComposeNodeKeys.setCompositeKeyHash, composer, ComposeNodeKeys.applySetter);
                    ComposerKt2.update(composer, ComposeNodeKeys.setModifier, innerModifier);
                    // Both colors are read from the local theme and passed to the status icon
                    // along with isConfigured.
                    long primary = ((AppColors) composer.consume(AppColorsKey.localColors)).primary;
                    long secondaryText = ((AppColors) composer.consume(AppColorsKey.localColors)).secondaryText;
                    boolean configured = this.isConfigured;
                    FontVariation2.statusIcon(colorProvider, num, configured, primary, secondaryText, composer, 0);
                    TextStyleSpec labelStyle = ((Typography) composer.consume(TypographyKey.local)).labelStyle;
                    Shape medium = Shape.medium;
                    TextBasic.text(str, null, FontVariation2.mutedTextColor(1, composer, false), 0L, medium, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 1572864, 24960, 110522);
                    // Closes the inner node, so the toggle indicator that follows is emitted as a
                    // sibling in the outer row.
                    composer.end(true);
                    ToggleIndicator.render(null, configured, composer, 6, 6);
                    // Closes the outer row node opened earlier.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                CredentialsSpec credentialsSpec = (CredentialsSpec) this.state;
                ComposeScope2 composeScope2 = (ComposeScope2) this.extra;
                ActionCallback actionCallback = (ActionCallback) this.description;
                Composer composer2 = (Composer) obj2;
                flags = ((Number) obj3).intValue();
                boxScope2.getClass();
                // Only bits 16 and 1 are checked here, because the scope's change state is not
                // computed in this variant.
                if (composer2.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The column's modifier is derived from the credentials spec held in state.
                    Modifier columnModifier = QuickAccessIcons.modifierFor(credentialsSpec);
                    RowState columnPolicy = RowKt.measurePolicy(new RoundedSpec(14.0f, true, new SpacerSpec(2)), Alignment3.startHorizontally, composer2, 6);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap localMap2 = composer2.currentLocalMap();
                    Modifier materialized2 = ComposedModifier.materialize(composer2, columnModifier);
                    ComposeNodeCompanion.companion.getClass();
                    ComposeNodeFactory composeNodeFactory2 = ComposeNodeKeys.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt2.update(composer2, ComposeNodeKeys.setMeasurePolicy, columnPolicy);
                    ComposerKt2.update(composer2, ComposeNodeKeys.setLocalMap, localMap2);
                    ComposerKt2.updateHash(composer2, Integer.valueOf(keyHash2), ComposeNodeKeys.setCompositeKeyHash);
                    ComposerKt2.runSetter(composer2, ComposeNodeKeys.applySetter);
                    ComposerKt2.update(composer2, ComposeNodeKeys.setModifier, materialized2);
                    // Title and message come from string resources, resolved through the composer.
                    LoginFieldKt.header(StringResolver.string(R.string.home_notifications_system_access_title, composer2), StringResolver.string(R.string.home_notifications_system_access_message, composer2), null, composer2, 0);
                    String restrictedAction = StringResolver.string(R.string.home_notifications_system_access_restricted_action, composer2);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The restricted-access button calls onEnable and receives the ComposeScope2
                    // held in extra.
                    LoginFieldKt.actionButton(restrictedAction, this.onEnable, Modifier2.fillMaxWidth(modifierCompanion, 1.0f), false, true, false, composeScope2, composer2, 24960, 936);
                    LoginFieldKt.note(StringResolver.string(R.string.home_notifications_system_access_restricted_note, composer2), Modifier2.fillMaxWidth(modifierCompanion, 1.0f), 0L, false, composer2, 48, 12);
                    // The main access button calls the callback held in description.
                    LoginFieldKt.actionButton(StringResolver.string(R.string.home_notifications_system_access_action, composer2), actionCallback, Modifier2.fillMaxWidth(modifierCompanion, 1.0f), false, false, true, null, composer2, 196992, 984);
                    // Each branch opens a replace group with its own key, and the empty else group
                    // keeps the group structure the same shape whether or not the note is shown.
                    if (this.isConfigured) {
                        composer2.startReplaceGroup(-1378941919);
                        LoginFieldKt.note(StringResolver.string(R.string.onboarding_hub_configured, composer2), Modifier2.fillMaxWidth(modifierCompanion, 1.0f), ((AppColors) composer2.consume(AppColorsKey.localColors)).primary, false, composer2, 48, 8);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1378697391);
                        composer2.end(false);
                    }
                    // Closes the column node.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        // Both branches return Unit.
        return unit;
    }

    public NotificationAccessContent(CredentialsSpec credentialsSpec, ActionCallback actionCallback, ComposeScope2 composeScope2, ActionCallback actionCallback2, boolean z) {
        this.variant = 1;
        this.state = credentialsSpec;
        this.onEnable = actionCallback;
        this.extra = composeScope2;
        this.description = actionCallback2;
        this.isConfigured = z;
    }
}
