/*
 * Emits the content of a submenu row. An outer full-width, clickable row with minimum height
 * arrowSize holds an inner row, made of the badged icon and the label, followed by a submenu
 * arrow. Label typography follows enabled, and arrow color follows selected. Layout nodes are
 * emitted by hand, so each startReusableNode must be closed by a matching endGroup(true),
 * innermost first.
 */
package unnamed;

import com.calnovik.R;

public final class SubmenuRowContent implements ActionHandler {
    public final float arrowSize;
    public final ActionCallback onClick;
    public final boolean selected;
    public final IconImage icon;
    public final Integer badge;
    public final boolean enabled;
    public final String label;

    public SubmenuRowContent(float arrowSize, ActionCallback onClick, boolean selected, IconImage icon, Integer badge, boolean enabled, String label) {
        this.arrowSize = arrowSize;
        this.onClick = onClick;
        this.selected = selected;
        this.icon = icon;
        this.badge = badge;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContainerScope scope = (ContainerScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when bit 0 is clear and bit 4 is set (changed 16 gives
        // 16 & 17 = 16); changed 17 or 0 passes true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier heightModifier = Modifier2.heightIn(Modifier2.fillMaxWidth(modifierCompanion, 1.0f), this.arrowSize, 0.0f, 2);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker emptyMarker = SlotMarkers.EMPTY;
            // The interaction tracker is created only when its slot is empty, so the same tracker
            // survives recompositions.
            InteractionTracker interactionTracker = (InteractionTracker) (rememberedValue == emptyMarker ? ComposeHelpers.rememberNewInteraction(composer) : rememberedValue);
            ActionCallback actionCallback = this.onClick;
            // Clickability depends solely on onClick being non-null; the enabled field does not
            // disable clicks.
            boolean clickEnabled = actionCallback != null;
            boolean callbackChanged = composer.changed(actionCallback);
            Object rememberedCallback = composer.rememberedValue();
            // The wrapper is rebuilt only when onClick changed or its slot is empty. These
            // remembered reads must keep their order, because slots are consumed in sequence.
            if (callbackChanged || rememberedCallback == emptyMarker) {
                rememberedCallback = new BackListener(actionCallback, 6);
                composer.updateRememberedValue(rememberedCallback);
            }
            UiModifier rowModifier = BatteryFullIconHolder.padding(ClickSupport.clickable(heightModifier, interactionTracker, null, clickEnabled, null, (ActionCallback) rememberedCallback, 24), 14.0f, 6.0f);
            EmptyMarker arrangement = PopupConfigFactory.DEFAULT;
            AlignmentValue centerAlignment = Alignment3.Center;
            SwitchBox rowPolicy = SwitchBoxFactory.create(arrangement, centerAlignment, composer, 54);
            // The hash and composition locals are captured before the node is started, so they can
            // be written into it by the setters below.
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocalMap = composer.currentCompositionLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            ComposeNodeCompanion.INSTANCE.getClass();
            ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.Constructor;
            composer.startReusableNode();
            // While inserting, a new node is created; on recomposition, the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // The outer node receives its measure policy, locals, hash, hook and modifier in this
            // order; the inner node below repeats the same sequence with its own values.
            ComposeNodeSlot setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            ComposeNodeSlot setLocals = ComposeNodeKeys.SetResolvedCompositionLocals;
            ComposeUpdater.set(composer, setLocals, rowLocalMap);
            Integer rowHashValue = rowHash;
            ComposeNodeSlot setHash = ComposeNodeKeys.SetHash;
            ComposeUpdater.setHash(composer, rowHashValue, setHash);
            NodeHookAction nodeHook = ComposeNodeKeys.NodeHook;
            ComposeUpdater.applyHook(composer, nodeHook);
            ComposeNodeSlot setModifier = ComposeNodeKeys.SetModifier;
            ComposeUpdater.set(composer, setModifier, rowMaterialized);
            ScalingConfig scalingConfig = new ScalingConfig(1.0f, true);
            // The inner row uses a spaced arrangement of 12.0f and the same center alignment as
            // the outer row.
            SwitchBox contentPolicy = SwitchBoxFactory.create(new SpacedArrangement(12.0f, true, new SpacerSpec(2)), centerAlignment, composer, 54);
            int contentHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap contentLocalMap = composer.currentCompositionLocalMap();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(composer, scalingConfig);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, contentPolicy);
            ComposeUpdater.set(composer, setLocals, contentLocalMap);
            ComposeHelpers.updateHash(contentHash, composer, setHash, composer, nodeHook);
            ComposeUpdater.set(composer, setModifier, contentMaterialized);
            LocalProvider appColors = LocalAppColors.LocalAppColors;
            long enabledColor = ((AppColors) composer.consume(appColors)).enabledColor;
            long disabledColor = ((AppColors) composer.consume(appColors)).disabledColor;
            IconImage icon = this.icon;
            Integer badge = this.badge;
            boolean selected = this.selected;
            // Both colors are passed to the badge renderer together with selected and the badge
            // count.
            LocalKey.renderBadge(icon, badge, selected, enabledColor, disabledColor, composer, 0);
            ColorToken colorToken;
            // bodyMedium is used when enabled and titleMedium when not. Each branch has its own
            // replace-group key, so toggling enabled does not misalign the slots.
            if (this.enabled) {
                composer.startReplaceGroup(-1672785368);
                colorToken = ((ThemeTypography) composer.consume(TypographyKey.LocalTypography)).bodyMedium;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1672689113);
                colorToken = ((ThemeTypography) composer.consume(TypographyKey.LocalTypography)).titleMedium;
                composer.endGroup(false);
            }
            TextWeight labelWeight = TextWeight.LABEL;
            long labelColor = LocalKey.resolveColor(1, composer, false);
            TextBasic.text(this.label, null, labelColor, 0L, labelWeight, null, 0L, null, 0L, 2, false, 1, 0, colorToken, composer, 1572864, 24960, 110522);
            // Closes the inner row, so the arrow that follows is emitted as its sibling inside the
            // outer row.
            composer.endGroup(true);
            IconImage arrowIcon = MenuIcons.submenuArrow();
            String resolveString = StringResolver.resolveString(R.string.context_menu_open_submenu, composer);
            long arrowColor;
            // The arrow uses the enabled color only when selected; the enabled flag plays no part
            // here.
            if (selected) {
                composer.startReplaceGroup(-1674247572);
                arrowColor = ((AppColors) composer.consume(appColors)).enabledColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1674159067);
                arrowColor = ((AppColors) composer.consume(appColors)).disabledColor;
                composer.endGroup(false);
            }
            TextLabel.render(arrowIcon, resolveString, Modifier2.size(modifierCompanion, 20.0f), arrowColor, composer, 384, 0);
            // Closes the outer row node opened at the start of the body.
            composer.endGroup(true);
        } else {
            // When skipped, no field is read and all remembered slots keep their previous values.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
