/*
 * Renders one of five small Compose UI blocks, chosen by caseIndex and fed by a payload object and
 * a boolean flag held in final fields. invoke casts its first argument to a layout scope, the
 * second to the Composer and the third to an Integer of change bits, then either emits nodes or
 * skips the group. Each layout node follows the same sequence: build a measure policy, start a
 * reusable node, create or reuse it, apply the setters, add children, then close it with
 * endGroup(true). The if/else branches in cases 0, 3 and default are each wrapped in a replace
 * group with its own integer key, closed by endGroup(false).
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;

import com.calnovik.R;

/**
 * One instance stands for one block; the same class serves every case, so the fields below must
 * match what the chosen case casts them to.
 */
public final class ComposeBlockLambda implements ComposableFunction3 {

    /**
     * Values 0 to 3 pick their own case; any other value, negative or large, falls through to the
     * default case, so caseIndex 7 renders the AppInfo2 row.
     */
    public final int caseIndex;
    /**
     * Cast without checks inside each case: a String for 0, CategoryDescriptor for 1,
     * IisuSurfaceContentColors for 2, ItemState2 for 3 and AppInfo2 otherwise; a mismatch throws
     * ClassCastException when invoke runs.
     */
    public final Object payload;
    /**
     * Read by every case: it picks tint colour in case 0, the colour filter in case 1, the label
     * and colour in case 2, the row or column layout in case 3, and whether the badge appears in
     * the default case.
     */
    public final boolean flag;

    /**
     * Takes payload first and flag second; the constructor at the end of the class takes them in
     * the reverse order but sets the same three fields.
     */
    public ComposeBlockLambda(Object payload, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        // Shared locals: emptyModifier is the start of each modifier chain built below, and unit
        // is the single return value for all cases.
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object payload = this.payload;
        // Each case is the body of a separate composable lambda, selected by caseIndex.
        switch (caseIndex) {
            case 0:
                {
                    String label = (String) payload;
                    BoxScope scope = (BoxScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Calling getClass on the receiver throws NullPointerException if it is null,
                    // before any composer work starts.
                    scope.getClass();
                    // The first argument is the low bit of changed; the second is false only when
                    // bits 0 and 4 read exactly 16, so changed = 16 passes (0, false) while
                    // changed = 17 passes (1, true). When shouldExecute returns false the body is
                    // skipped through skipToGroupEnd.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        FillModifier fill = SizeKt.fill;
                        // A box that centres its child, paired with the fill modifier so the icon
                        // sits in the middle of all available space.
                        MeasurePolicy boxPolicy = BoxMeasurePolicy.create(AlignmentDefaults.center, false);
                        // Long.hashCode folds the 64-bit compound key into an int by XOR-ing its
                        // high and low halves; a key of 0x1_00000002 gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposeStateKt.composed(composer, fill);
                        ComposeNode.Companion.getClass();
                        NodeConstructor constructor = ComposeNodeKeys.Constructor;
                        // startReusableNode must precede both createNode and useNode, and the node
                        // stays open until the matching endGroup(true) below.
                        composer.startReusableNode();
                        // On first composition the composer is inserting, so a new node is built
                        // from the constructor; on later passes the existing node is reused
                        // instead.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The setters apply measure policy, local map, key hash, init block and
                        // modifier in that order, and the same order is repeated for every node in
                        // this class.
                        ComposerKt2.set(composer, ComposeNodeKeys.SetMeasurePolicy, boxPolicy);
                        ComposerKt2.set(composer, ComposeNodeKeys.SetLocalMap, localMap);
                        ComposerKt2.setInt(composer, keyHash, ComposeNodeKeys.SetCompositeKeyHash);
                        ComposerKt2.init(composer, ComposeNodeKeys.SetBlock);
                        ComposerKt2.set(composer, ComposeNodeKeys.SetModifier, materialized);
                        IconVector icon = Diagnostics.create();
                        long tint;
                        // Both branches read the colour scheme through composer.consume; they
                        // differ only in the replace-group key and in taking primary (flag set) or
                        // onSurface.
                        if (flag) {
                            composer.startReplaceGroup(1592708936);
                            tint = ((ColorScheme) composer.consume(ThemeSpacing.LocalThemeSpacing)).primary;
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1592843135);
                            tint = ((ColorScheme) composer.consume(ThemeSpacing.LocalThemeSpacing)).onSurface;
                            composer.endGroup(false);
                        }
                        TextLabel.draw(icon, label, null, tint, composer, 0, 4);
                        // Closes the box node started above; without it the following groups would
                        // nest inside the box.
                        composer.endGroup(true);
                    } else {
                        // Leaves the previously composed content in place when the body is not
                        // run.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    int unchangedBits = 2;
                    CategoryDescriptor category = (CategoryDescriptor) payload;
                    ConstraintsScope scope = (ConstraintsScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // When neither bit 1 nor 2 is set, the change state of the scope is worked out
                    // here: 4 if composer.changed(scope) reports a change, otherwise 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : unchangedBits;
                    }
                    // Bits 0, 1 and 4 are tested against 18; with changed = 16 and an unchanged
                    // scope the value becomes 18, giving false, while a changed scope gives 20,
                    // and 20 & 0x13 = 16, giving true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Crop applies only to unselected categories that are either not wide or
                        // whose width is at least 1.45 times their height; a selected one, or a
                        // wide one 100 wide and 80 high (80 × 1.45 = 116 > 100), uses fit.
                        ImageScale scale = !category.isSelected
                                && (!category.isWide || Dp.compare(scope.width(), scope.height() * 1.45F) >= 0)
                                ? ImageScales.crop : ImageScales.fit;
                        Painter painter = ListUtils2.rememberPainter(category.image, 0, composer);
                        String label = category.label;
                        ColorFilterHolder filterHolder;
                        // With flag set, a fresh matrix is created, passed through
                        // ColorMatrixHelper.reset, wrapped in a ColorMatrixColorFilter and also
                        // kept on the holder's matrix field; otherwise no filter is passed.
                        if (flag) {
                            float[] matrix = ColorMatrixHelper.create();
                            ColorMatrixHelper.reset(matrix);
                            filterHolder = new ColorFilterHolder(new ColorMatrixColorFilter(matrix));
                            filterHolder.matrix = matrix;
                        } else {
                            filterHolder = null;
                        }
                        // The painter is drawn to fill the whole constraints scope with the chosen
                        // scale and optional filter.
                        ConstantsHelper.iconButton(painter, label, SizeKt.fill, null, scale, 0.0F, filterHolder, composer, 392, 40);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    IisuSurfaceContentColors colors = (IisuSurfaceContentColors) payload;
                    BoxScope scope = (BoxScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // A row padded 9 horizontally and 5 vertically, with children spaced 5
                        // apart, holding a short header and the pin label.
                        Modifier rowModifier = Modifiers.paddingSymmetric(emptyModifier, 9.0F, 5.0F);
                        RowMeasurePolicy rowPolicy = RowKt.row(new SpacedAlignment(5.0F, true, new ShapeConfig(2)), AlignmentDefaults.topCenter, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposeStateKt.composed(composer, rowModifier);
                        ComposeNode.Companion.getClass();
                        NodeConstructor constructor = ComposeNodeKeys.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt2.set(composer, ComposeNodeKeys.SetMeasurePolicy, rowPolicy);
                        ComposerKt2.set(composer, ComposeNodeKeys.SetLocalMap, localMap);
                        ComposerKt2.setInt(composer, keyHash, ComposeNodeKeys.SetCompositeKeyHash);
                        ComposerKt2.init(composer, ComposeNodeKeys.SetBlock);
                        ComposerKt2.set(composer, ComposeNodeKeys.SetModifier, materialized);
                        SectionHeaders.SectionHeader(0.7F, 390, 10, composer, null, "-", false);
                        // The flag switches both the text resource (pinned versus pin) and, in the
                        // Text call below, the colour (primary versus secondary).
                        String text = CompactIconCache.stringResource(flag ? R.string.friends_panel_pinned : R.string.friends_panel_pin, composer);
                        TextStyle style = ((Typography) composer.consume(ThemeTokenResolver.LocalTypography)).labelMedium;
                        TextKt.Text(text, null, flag ? colors.primary : colors.secondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ItemState2 item = (ItemState2) payload;
                    BoxScope scope = (BoxScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Shared by both column layouts in this case: the weighted text column in the
                    // flag branch and the stacked column in the other branch.
                    HorizontalAlignment columnAlignment = AlignmentDefaults.centerVertically;
                    scope.getClass();
                    // Same change-bit handling as case 1: bits 1 and 2 are filled from
                    // composer.changed(scope) when the caller left them clear.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // With flag set the item is laid out as a full-width row (icon, then a
                        // weighted column holding the state); otherwise as a full-width column
                        // with icon and state stacked.
                        if (flag) {
                            composer.startReplaceGroup(-1845469377);
                            Modifier rowModifier = Modifiers.padding(SizeKt.fillWidth(emptyModifier, 1.0F), 12.0F);
                            RowMeasurePolicy rowPolicy = RowKt.row(new SpacedAlignment(14.0F, true, new ShapeConfig(2)), AlignmentDefaults.topCenter, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                            Modifier rowMaterialized = ComposeStateKt.composed(composer, rowModifier);
                            ComposeNode.Companion.getClass();
                            NodeConstructor constructor = ComposeNodeKeys.Constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
                            ComposerKt2.set(composer, setMeasurePolicy, rowPolicy);
                            NodeSetter setLocalMap = ComposeNodeKeys.SetLocalMap;
                            ComposerKt2.set(composer, setLocalMap, rowLocals);
                            Integer boxedKeyHash = rowKeyHash;
                            NodeSetter setCompositeKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
                            ComposerKt2.setInt(composer, boxedKeyHash, setCompositeKeyHash);
                            NodeBlockSetter setBlock = ComposeNodeKeys.SetBlock;
                            ComposerKt2.init(composer, setBlock);
                            NodeSetter setModifier = ComposeNodeKeys.SetModifier;
                            ComposerKt2.set(composer, setModifier, rowMaterialized);
                            ItemIcon icon = item.icon;
                            composer.startReplaceGroup(392209673);
                            DefaultStateProvider.iconPainter(icon, true, composer, 48);
                            composer.endGroup(false);
                            // Weight 1 lets the column take the width left in the row after the
                            // icon.
                            ScalingConfig weight = new ScalingConfig(1.0F, true);
                            ColumnMeasurePolicy columnPolicy = ColumnKt.column(new SpacedAlignment(2.0F, true, new ShapeConfig(2)), columnAlignment, composer, 6);
                            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                            Modifier columnMaterialized = ComposeStateKt.composed(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerKt2.set(composer, setMeasurePolicy, columnPolicy);
                            ComposerKt2.set(composer, setLocalMap, columnLocals);
                            // Sets the composite key hash and runs the init block in one call, the
                            // same two steps the first node does separately with setInt and init.
                            ComposerUpdates.setKeyHashAndInit(columnKeyHash, composer, setCompositeKeyHash, composer, setBlock);
                            ComposerKt2.set(composer, setModifier, columnMaterialized);
                            DefaultStateProvider.stateIcon(item, true, composer, 48);
                            // The first endGroup(true) closes the column, the second the row, and
                            // endGroup(false) the replace group opened for the flag branch; the
                            // order must mirror how they were opened.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1844728694);
                            Modifier columnModifier = Modifiers.padding(SizeKt.fillWidth(emptyModifier, 1.0F), 14.0F);
                            ColumnMeasurePolicy columnPolicy = ColumnKt.column(new SpacedAlignment(10.0F, true, new ShapeConfig(2)), columnAlignment, composer, 6);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                            Modifier materialized = ComposeStateKt.composed(composer, columnModifier);
                            ComposeNode.Companion.getClass();
                            NodeConstructor constructor = ComposeNodeKeys.Constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerKt2.set(composer, ComposeNodeKeys.SetMeasurePolicy, columnPolicy);
                            ComposerKt2.set(composer, ComposeNodeKeys.SetLocalMap, localMap);
                            ComposerKt2.setInt(composer, keyHash, ComposeNodeKeys.SetCompositeKeyHash);
                            ComposerKt2.init(composer, ComposeNodeKeys.SetBlock);
                            ComposerKt2.set(composer, ComposeNodeKeys.SetModifier, materialized);
                            ItemIcon icon = item.icon;
                            composer.startReplaceGroup(521486893);
                            DefaultStateProvider.iconPainter(icon, false, composer, 48);
                            composer.endGroup(false);
                            DefaultStateProvider.stateIcon(item, false, composer, 48);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                        // The badge is drawn over the item in the receiver box, after the row or
                        // column, in its own replace group.
                        if (item.showBadge) {
                            composer.startReplaceGroup(-1844337102);
                            // Built from the inside out: aligned to the receiver scope's
                            // centre-start, padded 8, fixed at height 26, then clipped with a
                            // corner radius of 999.
                            Modifier badgeModifier = BoxSizeKt.clip(SizeKt.height(Modifiers.padding(scope.align(emptyModifier, AlignmentDefaults.centerStart), 8.0F), 26.0F), DpUtils.cornerRadius(999.0F));
                            CompositionLocalKey colorsLocal = ThemeSpacing.LocalThemeSpacing;
                            Modifier badgeBackground = DefaultStateProvider.background(badgeModifier, ((ColorScheme) composer.consume(colorsLocal)).primary, DefaultStateProvider.shape);
                            MeasurePolicy badgePolicy = BoxMeasurePolicy.create(AlignmentDefaults.center, false);
                            int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap badgeLocals = composer.currentCompositionLocalMap();
                            Modifier badgeMaterialized = ComposeStateKt.composed(composer, badgeBackground);
                            ComposeNode.Companion.getClass();
                            NodeConstructor constructor = ComposeNodeKeys.Constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerKt2.set(composer, ComposeNodeKeys.SetMeasurePolicy, badgePolicy);
                            ComposerKt2.set(composer, ComposeNodeKeys.SetLocalMap, badgeLocals);
                            ComposerKt2.setInt(composer, badgeKeyHash, ComposeNodeKeys.SetCompositeKeyHash);
                            ComposerKt2.init(composer, ComposeNodeKeys.SetBlock);
                            ComposerKt2.set(composer, ComposeNodeKeys.SetModifier, badgeMaterialized);
                            IconVector badgeIcon = ToggleKt.defaultColors();
                            long badgeTint = ((ColorScheme) composer.consume(colorsLocal)).onPrimary;
                            TextLabel.draw(badgeIcon, null, SizeKt.height(emptyModifier, 16.0F), badgeTint, composer, 432, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // When no badge is shown an empty group with a different key is still
                            // opened and closed, so both outcomes leave one group at this
                            // position.
                            composer.startReplaceGroup(-1843723984);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Title and subtitle are read from the payload before any composer work; both
                    // are used for the avatar and again for the two text lines.
                    AppInfo2 app = (AppInfo2) payload;
                    String title = app.title;
                    String subtitle = app.subtitle;
                    BoxScope scope = (BoxScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // A full-width row padded 14 horizontally and 12 vertically, with children
                        // 12 apart: the avatar box first, then the text column.
                        Modifier rowModifier = Modifiers.paddingSymmetric(SizeKt.fillWidth(emptyModifier, 1.0F), 14.0F, 12.0F);
                        RowMeasurePolicy rowPolicy = RowKt.row(new SpacedAlignment(12.0F, true, new ShapeConfig(2)), AlignmentDefaults.topCenter, composer, 54);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowMaterialized = ComposeStateKt.composed(composer, rowModifier);
                        ComposeNode.Companion.getClass();
                        NodeConstructor constructor = ComposeNodeKeys.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeKeys.SetMeasurePolicy;
                        ComposerKt2.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocalMap = ComposeNodeKeys.SetLocalMap;
                        ComposerKt2.set(composer, setLocalMap, rowLocals);
                        Integer boxedKeyHash = rowKeyHash;
                        NodeSetter setCompositeKeyHash = ComposeNodeKeys.SetCompositeKeyHash;
                        ComposerKt2.setInt(composer, boxedKeyHash, setCompositeKeyHash);
                        NodeBlockSetter setBlock = ComposeNodeKeys.SetBlock;
                        ComposerKt2.init(composer, setBlock);
                        NodeSetter setModifier = ComposeNodeKeys.SetModifier;
                        ComposerKt2.set(composer, setModifier, rowMaterialized);
                        // A box of height 52 that centres its children; it holds the 44 avatar
                        // image and, when flag is set, the badge on top.
                        Modifier avatarBoxModifier = SizeKt.height(emptyModifier, 52.0F);
                        Alignment center = AlignmentDefaults.center;
                        MeasurePolicy avatarBoxPolicy = BoxMeasurePolicy.create(center, false);
                        int avatarKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap avatarLocals = composer.currentCompositionLocalMap();
                        Modifier avatarMaterialized = ComposeStateKt.composed(composer, avatarBoxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt2.set(composer, setMeasurePolicy, avatarBoxPolicy);
                        ComposerKt2.set(composer, setLocalMap, avatarLocals);
                        ComposerUpdates.setKeyHashAndInit(avatarKeyHash, composer, setCompositeKeyHash, composer, setBlock);
                        ComposerKt2.set(composer, setModifier, avatarMaterialized);
                        // The avatar is given a size of 44 and corner radius 12, and the subtitle
                        // is passed before the title.
                        AvatarImage.render(subtitle, title, null, new Dp(44.0F), DpUtils.cornerRadius(12.0F), false, null, null, null, null, false, composer, 3072,
                                4068);
                        // Badge content here mirrors the badge in case 3 but at height 22 with a
                        // 14-high icon.
                        if (flag) {
                            composer.startReplaceGroup(-1691652508);
                            Alignment badgeAlignment = AlignmentDefaults.centerStart;
                            // Alignment goes through BoxScopeInstance.INSTANCE rather than the
                            // receiver scope, because this badge sits inside the avatar box, not
                            // in the receiver's box.
                            Modifier badgeModifier = BoxSizeKt.clip(SizeKt.height(BoxScopeInstance.INSTANCE.align(emptyModifier, badgeAlignment), 22.0F), DpUtils.cornerRadius(999.0F));
                            CompositionLocalKey badgeColorsLocal = ThemeSpacing.LocalThemeSpacing;
                            Modifier badgeBackground = DefaultStateProvider.background(badgeModifier, ((ColorScheme) composer.consume(badgeColorsLocal)).primary, DefaultStateProvider.shape);
                            MeasurePolicy badgePolicy = BoxMeasurePolicy.create(center, false);
                            int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap badgeLocals = composer.currentCompositionLocalMap();
                            Modifier badgeMaterialized = ComposeStateKt.composed(composer, badgeBackground);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerKt2.set(composer, setMeasurePolicy, badgePolicy);
                            ComposerKt2.set(composer, setLocalMap, badgeLocals);
                            ComposerUpdates.setKeyHashAndInit(badgeKeyHash, composer, setCompositeKeyHash, composer, setBlock);
                            ComposerKt2.set(composer, setModifier, badgeMaterialized);
                            IconVector badgeIcon = ToggleKt.defaultColors();
                            long badgeTint = ((ColorScheme) composer.consume(badgeColorsLocal)).onPrimary;
                            TextLabel.draw(badgeIcon, null, SizeKt.height(emptyModifier, 14.0F), badgeTint, composer, 432, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1690923109);
                            composer.endGroup(false);
                        }
                        // Closes the avatar box so the text column becomes its sibling in the row
                        // rather than a child of the box.
                        composer.endGroup(true);
                        // Weight 1 gives the text column the row width left after the avatar box.
                        ScalingConfig weight = new ScalingConfig(1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.column(new SpacedAlignment(3.0F, true, new ShapeConfig(2)), AlignmentDefaults.centerVertically, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnMaterialized = ComposeStateKt.composed(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt2.set(composer, setMeasurePolicy, columnPolicy);
                        ComposerKt2.set(composer, setLocalMap, columnLocals);
                        ComposerUpdates.setKeyHashAndInit(columnKeyHash, composer, setCompositeKeyHash, composer, setBlock);
                        ComposerKt2.set(composer, setModifier, columnMaterialized);
                        CompositionLocalKey typographyLocal = ThemeTokenResolver.LocalTypography;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).titleMedium;
                        FontWeight titleWeight = FontWeight.medium;
                        CompositionLocalKey colorsLocal = ThemeSpacing.LocalThemeSpacing;
                        // Title uses titleMedium with medium weight in onBackground; the subtitle
                        // below uses bodySmall in onSurface, and both pass the same 2 and 1
                        // settings.
                        TextKt.Text(title, null, ((ColorScheme) composer.consume(colorsLocal)).onBackground, 0L, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864,
                                24960, 110522);
                        TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).bodySmall;
                        TextKt.Text(subtitle, null, ((ColorScheme) composer.consume(colorsLocal)).onSurface, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0,
                                24960, 110586);
                        // The first endGroup(true) closes the text column and the second the outer
                        // row.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Same three fields as the first constructor, with flag taken before payload; callers must
     * pick the overload that matches their argument order.
     */
    public ComposeBlockLambda(boolean flag, Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.payload = payload;
    }
}
