/*
 * Bundles many unrelated three-argument lambdas into one class and picks the body with caseIndex,
 * which is fixed when an instance is built. invoke casts its three Object arguments to whatever
 * the chosen branch expects: a measure scope, measurable and constraints for the two layout
 * branches, a modifier and composer for the drawing branch, a scope, composer and change-flag
 * integer for the composable content branches, and plain values for the callback branches. The
 * content branches use the change flags to either emit UI or skip their group, while the callback
 * branches only check their arguments and return.
 */
package unnamed;

import com.calnovik.R;

public final class ComposeLambdaFunction
  implements ComposableFunction3 {
    /**
     * Chooses the switch branch in invoke; 0 through 28 each have their own branch and every other
     * value, negative ones included, runs the default branch.
     */
    public final int caseIndex;

    public ComposeLambdaFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Arguments are cast by position, so values of other types for the selected index end in a
     * ClassCastException. The layout and drawing branches return what they build, case 28 and the
     * default branch return null, and all other branches return Unit.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {

        int caseIndex = this.caseIndex;
        // Both layout branches pass this as the alignment-line map, so neither reports any
        // alignment lines.
        EmptyMap noAlignmentLines = EmptyMap.INSTANCE;
        // Base modifier that the UI branches start their modifier chains from.
        ModifierNoOp modifier = ModifierNoOp.INSTANCE;
        Unit unit = Unit.INSTANCE;

        switch (caseIndex) {
            case 0: {
                // Measures with the constraints widened by twice the padding, then reports the narrower width
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                // Converts 10 dp to whole pixels through the scope's density; at a density of 2.0
                // this gives 20, so totalPadding is 40.
                int padding = measureScope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int totalPadding = padding * 2;
                // The same total is later taken off the measured width, so a child measured 300 px
                // wide with totalPadding 40 gives a layout 260 px wide; PaddedPlacement receives
                // the per-side padding and the placeable.
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(constraintsValue, totalPadding, 0));
                int height = placeable.height;
                return measureScope.layout(placeable.width - totalPadding, height, noAlignmentLines,
                        new PaddedPlacement(padding, 1, placeable));
            }
            case 1: {
                // Same as above, but vertically
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                int padding = measureScope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int totalPadding = padding * 2;
                // Here the padding total goes into the second offset argument and the first is
                // left at 0.
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(constraintsValue, 0, totalPadding));
                // With a measured height of 200 and totalPadding 40 the reported height is 160,
                // while the width is the child's own.
                int height = placeable.height - totalPadding;
                // The second argument is 0 here and 1 in the branch above; it is the only
                // difference between the two placement blocks.
                return measureScope.layout(placeable.width, height, noAlignmentLines,
                        new PaddedPlacement(padding, 0, placeable));
            }
            // Returns a modifier chain instead of Unit: the receiver modifier followed by a
            // behind-content drawing step in the color read from ColorLocals.LOCAL_COLOR.
            case 2: {
                Modifier receiverModifier = (Modifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                composer.startReplaceGroup(-2126899193);
                long color = ((ColorHolder) composer.consume(ColorLocals.LOCAL_COLOR)).color;
                // The draw lambda is kept in the composer's slot and rebuilt only when the color
                // differs from the last composition or the slot is still empty, so recompositions
                // with the same color reuse the same object.
                boolean changed = composer.changed(color);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == ComposerKt.EMPTY) {
                    remembered = new DrawColorLambda(color, 0);
                    composer.updateRememberedValue(remembered);
                }
                Modifier result = receiverModifier.then(DrawModifiers.drawBehind(modifier, (Function1) remembered));
                // Closes the replace group opened before the color read; the start and end must
                // stay paired or the composer's group structure breaks.
                composer.end(false);
                return result;
            }
            case 3: {
                ColorOption colorOption = (ColorOption) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // If the caller set neither change bit for colorOption (values 2 and 4), the
                // composer is asked: 2 marks it unchanged, 4 marks it changed.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(colorOption) ? 2 : 4;
                }
                // Masking with 0x13 keeps bits 0, 1 and 4. For example changed 16 becomes 18 with
                // an unchanged option, and 18 & 0x13 is 18, so false is passed; with a changed
                // option it becomes 20, and 20 & 0x13 is 16, so true is passed.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Draws a full-width bar of height DIVIDER_HEIGHT, with DIVIDER_PADDING
                    // applied through paddingDefault, filled with the option's color in a
                    // rectangle shape.
                    BoxLayout.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(
                            Modifiers.paddingDefault(modifier, 0.0F, Dimens.DIVIDER_PADDING, 1), 1.0F),
                            Dimens.DIVIDER_HEIGHT), colorOption.color, BackgroundModifiers.RECTANGLE), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds one sentence inside a flow row by alternating text and glyph badges; the five
            // calls run in reading order, so reordering them reorders the sentence.
            case 4: {
                FlowRowScope scope = (FlowRowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                // (changed & 0x11) equals 16 only when bit 4 is set and bit 0 is clear, so changed
                // 16 passes false and reaches skipToGroupEnd, while 17 or 0 pass true. The content
                // branches below that do not probe their own argument use the same test.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    InlineLabel.show(0, composer,
                            StringResources_androidKt.stringResource(R.string.ds_layout_intro_controls_prefix, composer));
                    GlyphBadge.render(0.0F, 0, 14, composer, null,
                            StringResources_androidKt.stringResource(R.string.ds_layout_intro_screen_swap_glyph, composer),
                            false);
                    InlineLabel.show(0, composer,
                            StringResources_androidKt.stringResource(R.string.ds_layout_intro_controls_middle, composer));
                    GlyphBadge.render(0.0F, 0, 14, composer, null,
                            StringResources_androidKt.stringResource(R.string.ds_layout_intro_app_drawer_glyph, composer),
                            false);
                    InlineLabel.show(0, composer,
                            StringResources_androidKt.stringResource(R.string.ds_layout_intro_controls_suffix, composer));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows one loading label in the column; cases 8 to 10 follow the same pattern with a
            // section header or an empty-state message.
            case 5: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    LoadingViews.loadingLabel(0, composer,
                            StringResources_androidKt.stringResource(R.string.discord_loading_friends, composer));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // A 36 by 1 dp spacer filled with the color scheme's outline color at 22
                    // percent alpha, so it takes space and draws only its background.
                    SpacerKt.spacer(composer, BackgroundModifiers.background(
                            SizeModifiers.height(SizeModifiers.width(modifier, 36.0F), 1.0F),
                            Colors.withAlpha(0.22F,
                                    ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).outlineColor),
                            BackgroundModifiers.RECTANGLE));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Plain text with every optional argument at its default; the plain text
                    // branches further down pass the same trailing values.
                    TextKt.text(StringResources_androidKt.stringResource(R.string.app_settings_close, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    HomeSectionTexts.sectionHeader(
                            StringResources_androidKt.stringResource(R.string.home_friends_recently_played, composer),
                            null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    HomeSectionTexts.sectionHeader(
                            StringResources_androidKt.stringResource(R.string.home_friends_recent_posts, composer),
                            null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    HomeSectionTexts.emptyMessage(
                            StringResources_androidKt.stringResource(R.string.home_friends_empty_recent_posts, composer),
                            null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Edit icon, built once and cached
                    ImageVector editIcon = IconCache.editIcon;
                    // IconCache.editIcon is a shared static slot: the first composition that finds
                    // it null builds the vector and stores it, and later compositions reuse the
                    // stored one.
                    if (editIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Edit", 24.0F, 24.0F, 24.0F, 24.0F,
                                0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Colors.BLACK);
                        // Path coordinates are in the 24 by 24 viewport declared by the builder.
                        PathBuilder path = PathHelpers.startPath(14.06F, 9.02F, 0.92F, 0.92F);
                        path.lineTo(5.92F, 19.0F);
                        path.lineTo(5.0F, 19.0F);
                        path.verticalLineToRelative(-0.92F);
                        path.lineToRelative(9.06F, -9.06F);
                        path.moveTo(17.66F, 3.0F);
                        path.curveToRelative(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                        path.lineToRelative(-1.83F, 1.83F);
                        path.lineToRelative(3.75F, 3.75F);
                        path.lineToRelative(1.83F, -1.83F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineToRelative(-2.34F, -2.34F);
                        path.curveToRelative(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                        PathHelpers.closeAndMoveLine(path, 14.06F, 6.19F, 3.0F, 17.25F);
                        path.lineTo(3.0F, 21.0F);
                        path.horizontalLineToRelative(3.75F);
                        path.lineTo(17.81F, 9.94F);
                        path.lineToRelative(-3.75F, -3.75F);
                        path.close();
                        // The finished path is added with the black solid fill before build
                        // produces the ImageVector.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        editIcon = builder.build();
                        IconCache.editIcon = editIcon;
                    }
                    // Icon, an 8 dp gap, then the label, laid out in the surrounding row in that
                    // order.
                    IconKt.icon(editIcon, null, null, 0L, composer, 48, 12);
                    SpacerKt.spacer(composer, SizeModifiers.width(modifier, 8.0F));
                    TextKt.text(StringResources_androidKt.stringResource(R.string.home_friends_edit, composer), null,
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Uses a literal string rather than a resource and passes 6 instead of 0 in
                    // the first flag slot; case 13 does the same for its own label.
                    TextKt.text("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.text("Confirm", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                FlowRowScope scope = (FlowRowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The two prompts differ in the boolean argument, true for the first and false
                    // for the second, and in their trailing flag integers.
                    PromptHints.prompt("RB / RT",
                            StringResources_androidKt.stringResource(R.string.onboarding_welcome_prompt_next_step,
                                    composer),
                            null, true, composer, 3078, 4);
                    PromptHints.prompt("A",
                            StringResources_androidKt.stringResource(R.string.onboarding_welcome_prompt_start, composer),
                            null, false, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                BoxScope boxScope = (BoxScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                boxScope.getClass();
                // Same change-bit probing as the divider branch, here on the box scope because the
                // icon's alignment depends on it.
                if ((changed & 6) == 0) {
                    changed |= !composer.changed(boxScope) ? 2 : 4;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The skip icon is aligned to the center end of the box and tinted with the
                    // scheme's icon color, with its text taken from home_scraper_visual_skip.
                    IconKt.icon(Modifiers.skipIcon(),
                            StringResources_androidKt.stringResource(R.string.home_scraper_visual_skip, composer),
                            boxScope.align(modifier, Alignments.CENTER_END),
                            ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).iconColor, composer,
                            0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.text(StringResources_androidKt.stringResource(R.string.settings_check_for_updates, composer),
                            null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope scope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.text(StringResources_androidKt.stringResource(R.string.settings_back, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                BoxScope boxScope = (BoxScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                boxScope.getClass();
                // Emits a row layout node by hand rather than through a row helper, then fills it
                // with a glyph and a label.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Children are spaced 4 dp apart, and the row modifier below adds padding
                    // values of 7 and 4.
                    SpacedArrangement arrangement = new SpacedArrangement(4.0F, true, new AlignmentLambda(2));
                    VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
                    Modifier rowModifier = Modifiers.padding(modifier, 7.0F, 4.0F);
                    RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
                    // Key hash, composition locals and the materialized modifier are captured
                    // before the node is started, since they describe the current composition
                    // position.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposeStateKt.materializeModifier(composer, rowModifier);
                    ComposeRoot.COMPANION.getClass();
                    ComposableFunction0 nodeFactory = ComposeNodeKeys.CONSTRUCTOR;

                    // Opens the node group that composer.end(true) closes after the children; the
                    // two calls must stay matched.
                    composer.startReusableNode();

                    // On first composition the composer is inserting and builds a new node from
                    // the factory; on recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // These setters apply to the node just created or reused, so they must follow
                    // createNode or useNode; ON_ATTACH is registered through init rather than set.
                    ComposerKt2.set(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposerKt2.set(composer, ComposeNodeKeys.SET_COMPOSITION_LOCAL_MAP, localMap);
                    ComposerKt2.setKeyHash(composer, keyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
                    ComposerKt2.init(composer, ComposeNodeKeys.ON_ATTACH);
                    ComposerKt2.set(composer, ComposeNodeKeys.SET_MODIFIER, materialized);

                    // Children: a dash glyph, then label text in the typography's label style with
                    // the LABEL_WEIGHT font weight.
                    GlyphBadge.render(0.62F, 390, 10, composer, null, "-", false);
                    String label = StringResources_androidKt.stringResource(R.string.theme_media_apply_all, composer);
                    TextStyle labelStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle;
                    TextKt.text(label, null, 0L, 0L, FontWeight.LABEL_WEIGHT, null, 0L, null, 0L, 0, false, 1, 0,
                            labelStyle, composer, 1572864, 24576, 114622);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 19 to 25 do no work: they unbox or cast the arguments and call getClass on
            // those that must be present, so a null text, request, value or callback throws
            // NullPointerException; otherwise they return Unit.
            case 19: {
                String text = (String) first;
                ((Integer) second).intValue();
                ((Integer) third).intValue();
                text.getClass();
                return unit;
            }
            case 20: {
                // The second String is cast but not checked here or in case 21, so null is
                // accepted in that position.
                String text = (String) first;
                String value = (String) second;
                ListenerRequest request = (ListenerRequest) third;
                text.getClass();
                request.getClass();
                return unit;
            }
            case 21: {
                String text = (String) first;
                String value = (String) second;
                ListenerRequest request = (ListenerRequest) third;
                text.getClass();
                request.getClass();
                return unit;
            }
            case 22: {
                String text = (String) first;
                ((Integer) second).intValue();
                ((Integer) third).intValue();
                text.getClass();
                return unit;
            }
            case 23: {
                String text = (String) first;
                String value = (String) second;
                ((Boolean) third).booleanValue();
                text.getClass();
                value.getClass();
                return unit;
            }
            case 24: {
                String text = (String) first;
                String value = (String) second;
                Function1 callback = (Function1) third;
                text.getClass();
                callback.getClass();
                return unit;
            }
            case 25: {
                String text = (String) first;
                String value = (String) second;
                ((Boolean) third).booleanValue();
                text.getClass();
                value.getClass();
                return unit;
            }
            // Cases 26 and 27 only cast, with no null checks, so null arguments pass and Unit is
            // returned.
            case 26: {
                RomItem romItem = (RomItem) first;
                Integer index = (Integer) second;
                String text = (String) third;
                return unit;
            }
            case 27: {
                String text = (String) first;
                String value = (String) second;
                String extra = (String) third;
                return unit;
            }
            // Opens and at once closes a replace group, emitting nothing, and returns null instead
            // of Unit; the default branch does the same with a different group key.
            case 28: {
                String text = (String) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                text.getClass();
                composer.startReplaceGroup(1366059539);
                composer.end(false);
                return null;
            }
            default: {
                String text = (String) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                text.getClass();
                composer.startReplaceGroup(-56191842);
                composer.end(false);
                return null;
            }
        }
    }
}
