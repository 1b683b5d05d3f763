/*
 * Builds home screen UI pieces through a composer: a friends activity header (avatar surface,
 * title and subtitle column, icon button), a card row whose click handler and launched effect are
 * remembered across recompositions, and two text helpers. Each function opens a restart group,
 * folds per-parameter change bits into flags, runs its body only when composer.shouldExecute
 * allows and otherwise skips to the group end, then installs a restart lambda so the composer can
 * call it again with the same arguments. Loading the class turns six packed color values into
 * MoveBroadcaster instances and registers them with LayoutUtils.
 */
package unnamed;

import com.calnovik.R;

public abstract class HomeScreens {
    public static final int ZERO;

    static {
        ZERO = 0;
        long ColorValue = UiHelpers.toColor(4294941770L);
        long ColorValue2 = UiHelpers.toColor(4285449983L);
        long ColorValue3 = UiHelpers.toColor(4289961435L);
        long ColorValue4 = UiHelpers.toColor(4286630852L);
        long ColorValue5 = UiHelpers.toColor(4294217649L);
        LayoutUtils.register(new MoveBroadcaster[]{new MoveBroadcaster(ColorValue), new MoveBroadcaster(ColorValue2), new MoveBroadcaster(ColorValue3), new MoveBroadcaster(ColorValue4), new MoveBroadcaster(ColorValue5), new MoveBroadcaster(UiHelpers.toColor(4294954112L))});
    }

    /**
     * The restart group opened here must be closed by endRestartGroup below on both the executed
     * and the skipped path.
     */
    public static final void showFriendsHeader(SimpleCallback onOpenActivity, UiModifier modifier, InteractionState interactionState, UiComposer composer, int i) {
        composer.startRestartGroup(977462753);
        // bit flags recording which parameters changed since the last composition
        int flags = i | (composer.changedInstance(onOpenActivity) ? 4 : 2) | (composer.changedBoolean(false) ? 2048 : 1024);
        // The body is skipped only when bit 0 is clear and every checked slot shows its unchanged
        // bit; for example 2 | 16 | 128 | 1024 masks to 1170, so the old output is kept.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // Opens and at once closes an empty replaceable group, so nothing is emitted inside
            // it.
            composer.startReplaceGroup(-284892566);
            composer.endGroup(false);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Derived from interactionState and applied to the icon button at the end of the row,
            // not to the row itself.
            UiModifier scope = LayoutUtils.withScope(base, interactionState);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The row lays out its children 20 apart and centers them vertically.
            RowPolicy measurePolicyRowMeasurePolicy = Rows.policy(new Spacing(20.0F, true, new SpacingAnchor(2)), centerVertically, composer, 54);
            // The key hash, locals and materialized modifier are read before startNode so they
            // describe the position where the node is emitted.
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap = composer.currentLocalMap();
            UiModifier modifierMaterialize = Modifiers.materialize(composer, modifier);
            NodeConstructor constructor = UiNodeOps.constructor;
            composer.startNode();
            // On first composition a fresh node is built with the constructor; later compositions
            // reuse the node already in the slot table.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, locals, key hash, attach hook and modifier are applied in turn
            // to the node just started.
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, measurePolicyRowMeasurePolicy);
            NodeSetter setLocals = UiNodeOps.setLocals;
            Updaters.set(composer, setLocals, currentCompositionLocalMap);
            Integer keyHash = compoundKeyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            Updaters.setKey(composer, keyHash, setKeyHash);
            NodeHook onAttach = UiNodeOps.onAttach;
            Updaters.runHook(composer, onAttach);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updaters.set(composer, setModifier, modifierMaterialize);
            // The avatar is 92 wide and clipped to 28-radius rounded corners; the same shape is
            // passed again so the surface draws to that outline.
            UiModifier avatarModifier = Clips.clip(Sizing.width(base, 92.0F), Shapes.rounded(28.0F));
            CornerShape avatarShape = Shapes.rounded(28.0F);
            LocalKey localPalette = Palettes.LocalPalette;
            Surfaces.surface(avatarModifier, avatarShape, ((Palette) composer.consume(localPalette)).container, 0L, 8.0F, 0.0F, null, UiHelpers.HeaderFriendsAvatars, composer, 12804096, 72);
            // Weight 1 with fill lets the text column take the row width left between the avatar
            // and the button.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = Columns.policy(new Spacing(6.0F, true, new SpacingAnchor(2)), Alignments.columnAlignment, composer, 6);
            int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionLocalMap2 = composer.currentLocalMap();
            UiModifier modifierMaterialize2 = Modifiers.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            Updaters.set(composer, setLocals, currentCompositionLocalMap2);
            // Writes the key hash and runs the attach hook for the column node, as the row node
            // did in two separate steps.
            ComposeOps.setKeyHash(compoundKeyHash2, composer, setKeyHash, composer, onAttach);
            Updaters.set(composer, setModifier, modifierMaterialize2);
            String title = ResourceStrings.get(R.string.home_friends_activity_title, composer);
            LocalKey localTextStyles = TextStyles.LocalTextStyles;
            TextAppearance titleStyle = ((TextScale) composer.consume(localTextStyles)).title;
            TextBlocks.text(title, null, 0L, 0L, TextWeight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            String subtitle = ResourceStrings.get(R.string.home_friends_activity_subtitle, composer);
            TextAppearance bodyStyle = ((TextScale) composer.consume(localTextStyles)).body;
            TextBlocks.text(subtitle, null, ((Palette) composer.consume(localPalette)).subtitleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            // Closes the column node; the title and subtitle must be emitted before this so they
            // land inside the column.
            composer.endGroup(true);
            // flags & 0xe forwards only the onOpenActivity change bits to the button, so the
            // button can skip on its own when the callback is unchanged.
            Composables.iconButton(onOpenActivity, scope, false, null, null, null, UiHelpers.ActivityButtonIcon, composer, flags & 0xe | 0x30000000, 508);
            // Closes the row node opened earlier, keeping node starts and ends balanced.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        // A null scope means nothing can restart this group, so no lambda is installed.
        if (endRestartGroup != null) {
            endRestartGroup.block = new CallbackRestartLambda(onOpenActivity, modifier, interactionState, i, 11);
        }
    }

    /**
     * The caller's i already holds change bits for any slot it knows; a slot is computed here only
     * when its bits in i are zero.
     */
    public static final void showToggleRow(FriendsState friendsState, boolean active, UnitCallback primaryAction, UnitCallback secondaryAction, UiModifier modifier, SimpleCallback callback, Object item, boolean emphasized, boolean selected, ShapeTemplate shape, UiComposer composer, int i) {
        composer.startRestartGroup(232642061);
        // bit flags recording which parameters changed since the last composition
        int changedFlags;
        if ((i & 6) == 0) {
            changedFlags = (composer.changedInstance(friendsState) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        if ((i & 0x30) == 0) {
            changedFlags |= composer.changedBoolean(active) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changedFlags |= composer.changedInstance(primaryAction) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changedFlags |= composer.changedInstance(secondaryAction) ? 2048 : 1024;
        }
        // 0x30000 is always set for the callback slot, which is never compared through
        // changedInstance.
        int flags = ((i & 0x6000) == 0 ? changedFlags | (composer.changed(modifier) ? 16384 : 8192) : changedFlags) | 0x30000;
        if ((i & 0x180000) == 0) {
            flags |= composer.changedInstance(item) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            flags |= composer.changedBoolean(emphasized) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            flags |= composer.changedBoolean(selected) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            flags |= composer.changedBoolean(true) ? 536870912 : 268435456;
        }
        // A second flag word covers the shape and the constant arguments passed to the card.
        int extraFlags = (composer.changed(shape) ? 4 : 2) | (composer.changedFloat(28.0F) ? 32 : 16) | (composer.changedBoolean(true) ? 256 : 128) | (composer.changedBoolean(false) ? 2048 : 1024)
                | (composer.changedBoolean(false) ? 16384 : 8192);
        SimpleCallback usedCallback;
        // The body runs unless both flag words show the unchanged pattern in every slot and bit 0
        // is clear.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (extraFlags & 0x2493) != 9362)) {
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = Slots.EMPTY;
            // Slots.EMPTY marks a first composition, so the default callback is created once and
            // reused afterwards.
            if (rememberedValue == empty) {
                rememberedValue = new ActionLambda(28);
                composer.updateRememberedValue(rememberedValue);
            }
            SimpleCallback defaultCallback = (SimpleCallback) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            InteractionState interaction = (InteractionState) (rememberedValue2 == empty ? ComposeOps.rememberInteraction(composer) : rememberedValue2);
            Boolean activeKey = active;
            Boolean falseKey = false;
            // The effect is rebuilt when active changed (slot value 32) or when the constant false
            // slot reads 2048.
            int effectKeyChanged = ((extraFlags & 0x1c00) == 2048 ? 1 : 0) | ((flags & 0x70) == 32 ? 1 : 0);
            Object rememberedValue3 = composer.rememberedValue();
            Object shownItem = null;
            if (effectKeyChanged != 0 || rememberedValue3 == empty) {
                rememberedValue3 = new EffectLambda(active, interaction, null, 9);
                composer.updateRememberedValue(rememberedValue3);
            }
            // The launched effect is keyed on active, item and false, so changing active or item
            // restarts it.
            Effects.launched(activeKey, item, falseKey, (BiCallback) rememberedValue3, composer);
            // The click lambda is rebuilt when friendsState or either action changed, when the
            // shape or constant slots changed, or when no click lambda is stored yet.
            boolean clickChanged = (0x70000 & flags) == 131072 | (extraFlags & 0xe000) == 16384 | composer.changedInstance(friendsState) | (flags & 0x380) == 256
                    | (extraFlags & 0x380) == 256 | (flags & 0x1c00) == 2048;
            Object rememberedValue4 = composer.rememberedValue();
            if (!clickChanged && rememberedValue4 != empty) {
                usedCallback = defaultCallback;
            } else {
                usedCallback = defaultCallback;
                // The click captures the remembered default callback and interaction, so it ties
                // the two actions to that shared interaction state.
                ClickLambda click = new ClickLambda(friendsState, usedCallback, interaction, primaryAction, secondaryAction, 14);
                composer.updateRememberedValue(click);
                rememberedValue4 = click;
            }
            UnitCallback onClick = (UnitCallback) rememberedValue4;
            composer.startReplaceGroup(-1434557246);
            // The item is handed to the card only while active; otherwise the card gets null.
            if (active) {
                shownItem = item;
            }
            boolean showEmphasis;
            if (active && emphasized) {
                showEmphasis = true;
            } else {
                showEmphasis = false;
            }
            // Shifting by 12 moves the modifier slot (0x6000) into bits 0x6 and the selected slot
            // into 0xe000; for example modifier changed, 16384 >> 12, becomes 4, the card's first
            // changed bit.
            int shifted = flags >> 12;
            Cards.card(modifier, shape, shownItem, showEmphasis, selected, onClick, composer, extraFlags << 3 & 0x70 | shifted & 0xe | shifted & 0xe000);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
            // On the skip path the restart lambda gets the caller's callback instead of the
            // remembered default.
            usedCallback = callback;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ToggleRowRestartLambda(friendsState, active, primaryAction, secondaryAction, modifier, usedCallback, item, emphasized, selected, shape, i);
        }
    }

    public static final void showLabel(String str, UiModifier modifier, UiComposer composer, int i) {
        composer.startRestartGroup(1383760925);
        // 0x30 marks the modifier slot as always set, so only str is compared.
        int flags = (composer.changed(str) ? 4 : 2) | i | 0x30;
        UiModifier modifier3;
        // Skips when bit 0 is clear and the str slot shows unchanged, i.e. flags & 0x13 equals 18.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // A full-width surface with 24-radius corners and a tonal palette color at 2.0; its
            // content is a remembered lambda that renders str.
            Surfaces.surface(Sizing.fillMaxWidth(base, 1.0F), Shapes.rounded(24.0F), Palettes.tonalColor((Palette) composer.consume(Palettes.LocalPalette), 2.0F), 0L, 2.0F, 0.0F, null,
                    Composables.rememberLambda(-2138713736, new StringLambda(str, 4), composer), composer, 12607488, 104);
            // The executed path does not apply the modifier argument; the restart lambda receives
            // EmptyModifier.
            modifier3 = base;
        } else {
            composer.skipToGroupEnd();
            modifier3 = modifier;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextRestartLambda(str, modifier3, i, 0);
        }
    }

    public static final void showSubtitle(String str, UiModifier modifier, UiComposer composer, int i) {
        composer.startRestartGroup(-863926679);
        int flags = i | (composer.changed(str) ? 4 : 2) | 0x30;
        UiModifier modifier3;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            TextAppearance labelStyle = ((TextScale) composer.consume(TextStyles.LocalTextStyles)).label;
            TextWeight bold = TextWeight.BOLD;
            long color = ((Palette) composer.consume(Palettes.LocalPalette)).labelText;
            modifier3 = EmptyModifier.INSTANCE;
            // flags & 0xe forwards the str change bits so the text call can skip an unchanged
            // string.
            TextBlocks.text(str, modifier3, color, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, flags & 0xe | 0x180030, 0, 131000);
        } else {
            composer.skipToGroupEnd();
            modifier3 = modifier;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextRestartLambda(str, modifier3, i, 1);
        }
    }
}
