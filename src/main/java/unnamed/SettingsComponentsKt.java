/*
 * Builds the reusable pieces of the settings screens as composable functions that emit layout
 * nodes through the Composer passed in. Most of the public rows and cards (item, toggle, row,
 * compact row, label, info, tinted, expandable, slider, text-input row) hand a content lambda and
 * a minimum height to settingsCard, which draws the shared background, optional clip and click
 * handling; textInputItem forwards to textInputField instead. Every function that takes a changed
 * flag first folds per-parameter change checks into dirty bit masks and runs its body only when
 * those masks call for it. Before returning it hands a restart block built from its arguments to
 * the scope from endRestartGroup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.calnovik.R;

import java.util.Iterator;

// Shared composables used by the settings screens.
public abstract class SettingsComponentsKt
{
    /**
     * Corner shape used by settingsCard; it is clipped onto a card only outside flat style and
     * only when selection or highlighting is shown.
     */
    public static final RoundedShape cardShape = RoundedShapes.rounded(12.0F);
    /**
     * Minimum card height for rows without a subtitle; settingsItem, settingsRow and textInputRow
     * pick it when subtitle is null, and settingsCard falls back to it when its height default bit
     * 0x10 is set.
     */
    public static final float shortHeight;
    /**
     * Minimum height for rows that carry a subtitle, chosen over shortHeight by the same subtitle
     * == null test.
     */
    public static final float tallHeight;
    public static final float largeSpacing;
    public static final float smallSpacing;

    static {
        // Assigned once when the class initializes, so every composable below reads the same fixed
        // values.
        shortHeight = 50.0F;
        tallHeight = 62.0F;
        largeSpacing = 14.0F;
        smallSpacing = 8.0F;
    }

    /**
     * Draws a row holding a current/total label followed by a 64 by 5 rounded track whose filled
     * part shows progress. Total is raised to at least 1 and current is coerced into 0..total
     * before the label and the fill fraction use them. For count 0 and current 3 this gives total
     * 1, current 1, label "1/1" and a full bar; count 4 with current -2 gives "0/4" and an empty
     * bar; count 4 with current 3 fills 0.75 of the track.
     */
    public static final void pageCounter(PageCounter counter, Composer composer, int changed) {
        composer.startRestartGroup(-1471858521);
        // Only the counter occupies a slot: value 4 marks it changed and value 2 marks it the
        // same, ORed onto the caller's flags.
        int dirty = changed | (composer.changed(counter) ? 4 : 2);
        // The body runs when bit 0 is set or the counter slot does not hold the unchanged code 2;
        // otherwise the group is skipped and the earlier output kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int total = counter.count;
            // Raising zero or negative counts to 1 keeps the later division current / total from
            // dividing by zero.
            if (total < 1) {
                total = 1;
            }
            // Clamping after the total fix means current never exceeds total, so the fill fraction
            // always stays within 0..1.
            int current = Ranges.coerceIn(counter.current, 0, total);
            // Row children are spaced 8 apart and centered vertically; the label comes first, then
            // the track.
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new ArrangementAlignment(2)), Alignments.centerVertically, composer, 54);
            // The composite key hash and the current locals are read before the node is emitted so
            // they can be written into it below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier materialized = ComposedModifiers.materialize(composer, empty);
            NodeFactory factory = UiNodeOps.constructor;
            // Node emission follows a fixed order: start the reusable node, create it on first
            // insertion or reuse it otherwise, then set measure policy, locals, key hash, init and
            // modifier, and later close it with end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            Updater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInit initNode = UiNodeOps.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updater.set(composer, setModifier, materialized);
            // For current 2 and total 5 the label reads "2/5".
            String label = current + "/" + total;
            // The label uses labelSmall at medium weight, colored onSurfaceVariant from the app
            // color local.
            TextStyle labelStyle = ((Typography) composer.consume(Typographies.localTypography)).labelSmall;
            FontWeight medium = FontWeight.MEDIUM;
            CompositionLocal localColors = ColorSchemes.localAppColors;
            Texts.Text(label, null, ((AppColors) composer.consume(localColors)).onSurfaceVariant, 0L, medium, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
            // The outer track is 64 wide and 5 high, clipped with a very large corner radius so
            // both ends come out fully rounded.
            Modifier trackShape = DrawModifiers.clip(SizeModifiers.height(SizeModifiers.width(empty, 64.0F), 5.0F), RoundedShapes.rounded(999.0F));
            // Track color is the theme surfaceVariant at 80% alpha.
            long trackColor = Color2.withAlpha(0.8F, ((AppColors) composer.consume(localColors)).surfaceVariant);
            RectShape rectangle = Backgrounds.rectangleShape;
            Modifier track = Backgrounds.background(trackShape, trackColor, rectangle);
            // The track is a box aligned top-start so the filled part can start at the left edge
            // and grow rightward; the fill width is current cast to float over total, which avoids
            // integer division rounding it to 0.
            LayoutPolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            int trackKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap trackLocalMap = composer.currentCompositionLocalMap();
            Modifier trackMaterialized = ComposedModifiers.materialize(composer, track);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocalMap, trackLocalMap);
            // updateKeyHashAndInit performs the key hash and init steps of the same emission
            // sequence in one call.
            NodeUpdates.updateKeyHashAndInit(trackKeyHash, composer, setKeyHash, composer, initNode);
            Updater.set(composer, setModifier, trackMaterialized);
            // Filled part of the track, proportional to the current page.
            Boxes.Box(Backgrounds.background(DrawModifiers.clip(SizeModifiers.fillMaxWidth(SizeModifiers.fillMaxHeight(empty, 1.0F), (float) current / total), RoundedShapes.rounded(999.0F)), ((AppColors) composer.consume(localColors)).primary, rectangle), composer, 0);
            // The two end(true) calls close the track box and then the row, in the reverse order
            // they were opened.
            composer.end(true);
            composer.end(true);
        } else {
            // skipToGroupEnd leaves the previously emitted row untouched when nothing relevant
            // changed.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block is built from the original arguments so a later recomposition of
            // this scope can call pageCounter again.
            scope.block = new PageCounterRestart(counter, changed, 6);
        }
    }

    /**
     * Shows a settings row by handing settingsCard a SettingsItemContent lambda built from every
     * display argument. The card is clickable exactly when onClick is non-null and gets
     * shortHeight (50) without a subtitle or tallHeight (62) with one. The defaults value 68 sets
     * settingsCard's highlighted and showSelection default bits, so the row is never highlighted,
     * showSelection ends up true despite the false passed, and a selected row receives the 10%
     * tint.
     */
    public static final void settingsItem(String title, String subtitle, IconImage icon, Color2 color, boolean selected, boolean disabled, PageCounter pageCounter, ActionCallback onClick, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(50236863);
        int dirty;
        // Each parameter owns a slot in the flag word; when the caller already filled a slot
        // (nonzero bits), the local comparison is skipped and the caller's verdict kept, otherwise
        // composer.changed picks between the changed and same codes.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(selected) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(disabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(pageCounter) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            // The callback is compared with changedInstance, so a new lambda object counts as a
            // change even if it behaves the same.
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        // Modifier is the ninth slot, three bits per slot: 67108864 is 4 shifted left 24 and
        // 33554432 is 2 shifted left 24.
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.changed(modifier) ? 67108864 : 33554432) : dirty;
        boolean notClickable = false;
        // The body is skipped only when bit 0 is clear and each of the nine slots holds the
        // unchanged code.
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            // The flag word for settingsCard moves the selected, modifier and onClick slots into
            // the positions settingsCard reads them from, and 0xc00000 fills the content-lambda
            // slot so settingsCard does not compare the lambda again.
            settingsCard(selected, modifier, false, onClick != null ? true : notClickable, subtitle == null ? shortHeight : tallHeight, onClick, false,
                    ComposableLambdas.rememberComposableLambda(813689076, new SettingsItemContent(pageCounter, disabled, icon, color, selected, onClick, title, subtitle, 0), composer), composer,
                    dirtyAll >> 12 & 0xe | 0xc00000 | dirtyAll >> 21 & 0x70 | 0x70000 & dirtyAll >> 6, 68);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures every argument plus the caller's original flags, not the
            // computed dirty word.
            scope.block = new SettingsItemRestart(title, subtitle, icon, color, selected, disabled, pageCounter, onClick, modifier, changed);
        }
    }

    /**
     * Renders a titled text field as a column: a title line, the field itself and, only while
     * editing, a hint line below it. A remembered text state seeded from the first value is kept
     * in step by an effect relaunched whenever value changes, and that state is shared with the
     * value-change and focus handlers. Optional isPassword, keyboardOptions and readOnly fall back
     * to false, KeyboardOptions.DEFAULT and false when their bits 0x20, 0x800 and 0x1000 are set
     * in defaults.
     */
    public static final void textInputField(String title, IconImage icon, String value, ValueCallback onValueChange, String placeholder, boolean isPassword, boolean singleLine, boolean isEditing,
            ValueCallback onFocusChange, ActionCallback onClick, ActionCallback onDone, KeyboardOptions keyboardOptions, boolean readOnly, Modifier modifier, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-121712586);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // keyboardChangedBit, readOnlySameBit and modifierSameBit hold the slot codes 32, 128 and
        // 1024 that the second flag word reuses below.
        int keyboardChangedBit = 32;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(icon) ? 32 : 16;
        }
        int readOnlySameBit = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(value) ? 256 : 128;
        }
        int modifierSameBit = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(placeholder) ? 16384 : 8192;
        }
        // A defaulted parameter gets both bits of its slot set, so it is treated as fixed and
        // never compared.
        int passwordDefault = defaults & 0x20;
        if (passwordDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedBoolean(isPassword) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(singleLine) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedBoolean(isEditing) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onFocusChange) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 536870912 : 268435456;
        }
        // Parameters past the tenth spill into changed1 and dirty1, whose slot numbering starts
        // again at bit 1.
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onDone) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int keyboardDefault = defaults & 0x800;
        KeyboardOptions options;
        if (keyboardDefault != 0) {
            dirty1 |= 0x30;
            options = keyboardOptions;
        } else {
            options = keyboardOptions;
            if ((changed1 & 0x30) == 0) {
                // Same codes as the other slots, written as a negated test: 16 when unchanged, 32
                // when changed.
                dirty1 |= !composer.changed(keyboardOptions) ? 16 : keyboardChangedBit;
            }
        }
        int readOnlyDefault = defaults & 0x1000;
        if (readOnlyDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedBoolean(readOnly) ? 256 : readOnlySameBit;
        }
        int dirty1All = (changed1 & 0xc00) == 0 ? dirty1 | (composer.changed(modifier) ? 2048 : modifierSameBit) : dirty1;
        // The body is skipped only when bit 0 is clear and every slot of the first word and every
        // checked slot of the second hold the unchanged code.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1All & 0x493) != 1170)) {
            // Defaults are resolved only inside the executing branch; the skip branch leaves the
            // arguments as passed.
            if (passwordDefault != 0) {
                isPassword = false;
            }
            if (keyboardDefault != 0) {
                options = KeyboardOptions.DEFAULT;
            }
            readOnly = readOnlyDefault != 0 ? false : readOnly;
            // Wrapping onDone in an updated state lets the keyboard action handler built below
            // stay the same object while still reaching the newest onDone.
            MutableState currentOnDone = States.rememberUpdatedState(onDone, composer);
            // The first remembered slot holds the local text state; ComposerSentinel.EMPTY means
            // first composition, so it is seeded with the incoming value, and later calls keep the
            // same state even when value differs.
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerSentinel.EMPTY;
            if (remembered == empty) {
                remembered = States.mutableStateOf(value);
                composer.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) remembered;
            // (dirty & 0x380) == 256 tests whether the value slot reads changed; when it does, a
            // fresh TextSyncEffect capturing the new value replaces the remembered one.
            int valueChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object syncEffect = composer.rememberedValue();
            if (valueChanged != 0 || syncEffect == empty) {
                syncEffect = new TextSyncEffect(value, textState, null, 3);
                composer.updateRememberedValue(syncEffect);
            }
            BiCallback syncBlock = (BiCallback) syncEffect;
            int valueShifted = dirty >> 6;
            int valueBits = valueShifted & 0xe;
            // The effect is keyed on value, so each distinct value relaunches it with the
            // TextSyncEffect that captured that value.
            Effects.launchedEffect(composer, syncBlock, value);
            Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            // Children stack vertically 5 apart and are aligned to the start; the column itself
            // fills the width of the caller's modifier.
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(5.0F, true, new ArrangementAlignment(2)), Alignments.start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, fillWidth);
            NodeFactory factory = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeOps.setMeasurePolicy, columnPolicy);
            Updater.set(composer, UiNodeOps.setLocalMap, localMap);
            Updater.setKeyHash(composer, keyHash, UiNodeOps.setCompositeKeyHash);
            Updater.init(composer, UiNodeOps.initNode);
            Updater.set(composer, UiNodeOps.setModifier, materialized);
            CompositionLocal localTypography = Typographies.localTypography;
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).labelMedium;
            long titleColor;
            // The title turns tertiary while editing and primary otherwise; each branch opens its
            // own replace group so the two color reads sit in separate groups.
            if (isEditing) {
                composer.startReplaceGroup(669549120);
                titleColor = ((AppColors) composer.consume(ColorSchemes.localAppColors)).tertiary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(669620513);
                titleColor = ((AppColors) composer.consume(ColorSchemes.localAppColors)).primary;
                composer.end(false);
            }
            // The title uses labelMedium at medium weight; the line limit passed is 2 on a small
            // screen (both sides at most 420) and Integer.MAX_VALUE otherwise.
            Texts.Text(title, null, titleColor, 0L, FontWeight.MEDIUM, null, 0L, null, 0L, 2, false, isSmallScreen(composer) ? 2 : Integer.MAX_VALUE, 0, titleStyle, composer,
                    dirty & 0xe | 0x180000, 384, 110522);
            // (dirty & 0x1c00) == 2048 checks the onValueChange slot; a new callback rebuilds the
            // handler that wraps it together with the text state.
            int onValueChangeChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object valueHandler = composer.rememberedValue();
            if (onValueChangeChanged != 0 || valueHandler == empty) {
                valueHandler = new ValueChangeHandler(onValueChange, textState, 8);
                composer.updateRememberedValue(valueHandler);
            }
            ValueCallback handleValueChange = (ValueCallback) valueHandler;
            // The field fills the column width through its own modifier, separate from the
            // caller's modifier, which sized the column.
            Modifier fieldModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            // Password mode swaps in a PasswordTransformation for the displayed text; otherwise
            // VisualTransforms.NONE leaves the text as typed.
            VisualTransform transform = isPassword ? new PasswordTransformation() : VisualTransforms.NONE;
            KeyboardOptions fieldOptions = KeyboardOptions.from(options);
            // The action handler is rebuilt only when the updated-state object itself differs, so
            // one handler serves across recompositions.
            boolean onDoneChanged = composer.changed(currentOnDone);
            Object actionHandler = composer.rememberedValue();
            if (onDoneChanged || actionHandler == empty) {
                actionHandler = new KeyboardActionHandler(4, currentOnDone);
                composer.updateRememberedValue(actionHandler);
            }
            ActionCallback handleAction = (ActionCallback) actionHandler;
            // The focus handler is rebuilt when the onFocusChange slot reads changed, or on first
            // composition.
            int onFocusChangeChanged = (0xe000000 & dirty) == 67108864 ? 1 : 0;
            Object focusHandler = composer.rememberedValue();
            if (onFocusChangeChanged != 0 || focusHandler == empty) {
                focusHandler = new FocusChangeHandler(onFocusChange, textState, 1);
                composer.updateRememberedValue(focusHandler);
            }
            // The trailing int arguments repack slots of dirty and dirty1All into the layout
            // textField reads; changing the parameter order of either function means recomputing
            // these shifts.
            TextFields.textField(value, handleValueChange, placeholder, null, fieldModifier, icon, null, false, 0, 0, transform, fieldOptions, isEditing, handleAction, (ActionCallback) focusHandler, onClick, null, null, 0.0F, null,
                    0.0F, true, singleLine, null, null, readOnly, composer, valueShifted & 0x380 | (valueBits | 0x6000) | dirty << 12 & 0x70000,
                    dirty >> 15 & 0x380 | dirty >> 12 & 0x70000, 0x1c00000 & dirty << 3 | 0x180000, dirty1All >> 6 & 0xe, 872350664);
            // The done hint appears only while editing, in labelSmall and the tertiary color that
            // the title also uses while editing.
            if (isEditing) {
                composer.startReplaceGroup(670766056);
                String doneHint = StringResources.stringResource(R.string.settings_text_input_hint_done, composer);
                TextStyle hintStyle = ((Typography) composer.consume(localTypography)).labelSmall;
                Texts.Text(doneHint, null, ((AppColors) composer.consume(ColorSchemes.localAppColors)).tertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0,
                        131066);
                composer.end(false);
            } else {
                // An empty group is still opened and closed so both branches leave a group at this
                // position.
                composer.startReplaceGroup(670985474);
                composer.end(false);
            }
            // Closes the column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // options, isPassword and readOnly hold the resolved values when the body ran and the
            // caller's values when it was skipped.
            scope.block = new TextInputFieldRestart(title, icon, value, onValueChange, placeholder, isPassword, singleLine, isEditing, onFocusChange, onClick, onDone, options, readOnly, modifier, changed, changed1, defaults);
        }
    }

    // Clicking switches between the primary and the alternate title and icon.
    public static final void toggleItem(String title, String subtitle, IconImage icon, Color2 color, boolean selected, ActionCallback onClick, Modifier modifier, FontWeight fontWeight, String altTitle, IconImage altIcon,
            boolean disabled, PageCounter pageCounter, Composer composer, int changed, int defaults) {
        // Keeps a remembered showAlternate flag, reset to false whenever title or altTitle
        // changes, and shows altTitle and altIcon in place of title and icon while it is true and
        // the alternate is non-null. With the flat style local set, it delegates to settingsItem
        // and returns early; otherwise it builds a 52-high card whose ToggleItemContent gets both
        // titles, the flag and onClick. Defaults bits 2, 8, 0x40, 0x80, 0x100, 0x200, 0x400 and
        // 0x800 null out or reset subtitle, color, modifier, weight, altTitle, altIcon, disabled
        // and pageCounter.
        composer.startRestartGroup(1702613172);
        // title, icon and selected are always compared here, without first checking whether the
        // caller already filled their slots.
        int dirty = (composer.changed(title) ? 4 : 2) | changed;
        int subtitleDefault = defaults & 2;
        int dirtySubtitle;
        String subtitleArg;
        if (subtitleDefault != 0) {
            dirtySubtitle = dirty | 0x30;
            subtitleArg = subtitle;
        } else {
            subtitleArg = subtitle;
            dirtySubtitle = dirty | (composer.changed(subtitle) ? 32 : 16);
        }
        IconImage shownIcon = icon;
        int dirtyIcon = dirtySubtitle | (composer.changed(icon) ? 256 : 128);
        int colorDefault = defaults & 8;
        Color2 colorArg;
        if (colorDefault != 0) {
            dirtyIcon |= 0xc00;
            colorArg = color;
        } else if ((changed & 0xc00) == 0) {
            colorArg = color;
            dirtyIcon |= composer.changed(color) ? 2048 : 1024;
        } else {
            colorArg = color;
        }
        int dirtySelected = dirtyIcon | (composer.changedBoolean(selected) ? 16384 : 8192);
        if ((changed & 0x30000) == 0) {
            dirtySelected |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 0x40;
        int dirtyModifier;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirtyModifier = dirtySelected | 0x180000;
            modifierArg = modifier;
        } else {
            modifierArg = modifier;
            dirtyModifier = dirtySelected | (composer.changed(modifier) ? 1048576 : 524288);
        }
        int weightDefault = defaults & 0x80;
        int dirtyWeight;
        FontWeight weightArg;
        if (weightDefault != 0) {
            dirtyWeight = dirtyModifier | 0xc00000;
            weightArg = fontWeight;
        } else {
            weightArg = fontWeight;
            dirtyWeight = dirtyModifier | (composer.changed(fontWeight) ? 8388608 : 4194304);
        }
        int altTitleDefault = defaults & 0x100;
        int dirtyAltTitle;
        if (altTitleDefault != 0) {
            dirtyAltTitle = dirtyWeight | 0x6000000;
        } else {
            dirtyAltTitle = dirtyWeight | (composer.changed(altTitle) ? 67108864 : 33554432);
        }
        int altIconDefault = defaults & 0x200;
        int dirtyAll;
        if (altIconDefault != 0) {
            dirtyAll = dirtyAltTitle | 0x30000000;
        } else {
            dirtyAll = dirtyAltTitle | (composer.changed(altIcon) ? 536870912 : 268435456);
        }
        int disabledDefault;
        int dirty1;
        // disabled opens a second flag word built fresh here: 6 when defaulted (fixed), 4 when
        // changed, 2 when unchanged.
        if ((disabledDefault = defaults & 0x400) != 0) {
            dirty1 = 6;
        } else if (composer.changedBoolean(disabled)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        int counterDefault = defaults & 0x800;
        int dirty1All;
        if (counterDefault != 0) {
            dirty1All = dirty1 | 0x30;
        } else {
            dirty1All = dirty1 | (composer.changed(pageCounter) ? 32 : 16);
        }
        boolean onClickChanged = true;
        String finalSubtitle;
        PageCounter finalCounter;
        Color2 finalColor;
        FontWeight finalWeight;
        IconImage finalAltIcon;
        boolean finalDisabled;
        String finalAltTitle;
        // Skipped only when bit 0 is clear, every slot of the first word holds the unchanged code
        // and the disabled and pageCounter slots of the second do too.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x13) != 18)) {
            String resolvedSubtitle = subtitleDefault != 0 ? null : subtitleArg;
            if (colorDefault != 0) {
                colorArg = null;
            }
            modifierArg = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifierArg;
            if (weightDefault != 0) {
                weightArg = null;
            }
            if (altTitleDefault != 0) {
                finalAltTitle = null;
            } else {
                finalAltTitle = altTitle;
            }
            IconImage resolvedAltIcon;
            if (altIconDefault != 0) {
                resolvedAltIcon = null;
            } else {
                resolvedAltIcon = altIcon;
            }
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (counterDefault != 0) {
                finalCounter = null;
            } else {
                finalCounter = pageCounter;
            }
            int altTitleBits = dirtyAll & 0xe000000;
            // keysChanged is 1 when the title slot ((dirtyAll & 0xe) == 4) or the altTitle slot
            // reads changed; either drops the remembered flag for a new one at false, so a new
            // label never opens in its alternate form.
            int keysChanged = ((dirtyAll & 0xe) == 4 ? 1 : 0) | (altTitleBits == 67108864 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerSentinel.EMPTY;
            if (keysChanged != 0 || remembered == empty) {
                remembered = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState showAlternate = (MutableState) remembered;
            String shownTitle;
            // Each substitution needs both the flag and a non-null alternate, so with altTitle
            // null and altIcon set only the icon switches while the flag is true.
            if ((Boolean) showAlternate.getValue() && finalAltTitle != null) {
                shownTitle = finalAltTitle;
            } else {
                shownTitle = title;
            }
            if ((Boolean) showAlternate.getValue() && resolvedAltIcon != null) {
                shownIcon = resolvedAltIcon;
            }
            // The flat-style local chooses between two layouts; this branch returns before the
            // endRestartGroup at the end, so it closes its own group and registers its own restart
            // block.
            if ((Boolean) composer.consume(StyleLocals.localFlatStyle)) {
                composer.startReplaceGroup(-1014012908);
                ActionCallback toggleClick;
                // No click handler is built when onClick is null or the item is disabled, which
                // also makes settingsItem treat the row as not clickable.
                if (onClick != null && !disabled) {
                    composer.startReplaceGroup(-1013700986);
                    // The handler is rebuilt when the altTitle, altIcon or onClick slot reads
                    // changed or the state object differs; | does not short-circuit, so
                    // composer.changed(showAlternate) is evaluated every time.
                    boolean handlerChanged = altTitleBits == 67108864 | (dirtyAll & 0x70000000) == 536870912 | composer.changed(showAlternate)
                            | ((dirtyAll & 0x70000) != 131072 ? false : onClickChanged);
                    Object handler = composer.rememberedValue();
                    if (handlerChanged || handler == empty) {
                        IconImage altIconCopy;
                        // The handler captures the alternates, the caller's onClick and
                        // showAlternate.
                        handler = new ToggleClickHandler(finalAltTitle, altIconCopy = resolvedAltIcon, onClick, showAlternate, 0);
                        resolvedAltIcon = altIconCopy;
                        composer.updateRememberedValue(handler);
                    }
                    toggleClick = (ActionCallback) handler;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1013470966);
                    composer.end(false);
                    toggleClick = null;
                }
                int counterShifted = dirty1All << 15;
                // settingsItem receives the currently shown title and icon, so the flat row
                // displays whichever side is active; the flag word maps this function's slots onto
                // settingsItem's, with disabled and pageCounter lifted from the second word.
                settingsItem(shownTitle, resolvedSubtitle, shownIcon, colorArg, selected, disabled, finalCounter, toggleClick, modifierArg, composer,
                        dirtyAll & 0xfc70 | counterShifted & 0x70000 | counterShifted & 0x380000 | dirtyAll << 6 & 0xe000000);
                composer.end(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ToggleItemRestart(title, resolvedSubtitle, icon, colorArg, selected, onClick, modifierArg, weightArg, finalAltTitle, resolvedAltIcon, disabled, finalCounter, changed, defaults, 0);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1013372882);
            composer.end(false);
            // In the non-flat layout the card gets no onClick and a fixed minimum height of 52;
            // defaults 12 make it clickable with highlighted false while showSelection stays
            // false, so it never gets the selection tint and clicks reach onClick only through
            // ToggleItemContent.
            settingsCard(selected, modifierArg, false, false, 52.0F, null, false,
                    ComposableLambdas.rememberComposableLambda(-379839255, new ToggleItemContent(shownTitle, finalAltTitle, finalAltIcon = resolvedAltIcon, showAlternate, onClick, shownIcon, finalColor = colorArg, finalDisabled = disabled, finalWeight = weightArg, selected, finalSubtitle = resolvedSubtitle),
                    composer), composer, dirtyAll >> 12 & 0xe | 0xdb6000 | dirtyAll >> 15 & 0x70, 12);
        } else {
            // On skip the final values fall back to the raw arguments, so the restart block below
            // repeats the caller's call as given.
            composer.skipToGroupEnd();
            finalAltTitle = altTitle;
            finalDisabled = disabled;
            finalCounter = pageCounter;
            finalWeight = weightArg;
            finalSubtitle = subtitleArg;
            finalColor = colorArg;
            finalAltIcon = altIcon;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleItemRestart(title, finalSubtitle, icon, finalColor, selected, onClick, modifierArg, finalWeight, finalAltTitle, finalAltIcon, finalDisabled, finalCounter, changed, defaults, 1);
        }
    }

    /**
     * Draws secondary text with the given or theme color and a bodySmall-based style modified to
     * 15sp with a new LineHeightSpec, passing 2 as the line limit. When color is null, or
     * defaulted by bit 4, the text uses descriptionColor called with its enabled-default bit set,
     * so it is never dimmed; otherwise the given color's value is used. The modifier falls back to
     * EmptyModifier when bit 2 of defaults is set.
     */
    public static final void descriptionText(String text, Modifier modifier, Color2 color, TextStyle style, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1157227895);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        int modifierDefault = defaults & 2;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierArg = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        int colorDefault = defaults & 4;
        int dirtyColor;
        Color2 colorArg;
        if (colorDefault != 0) {
            dirtyColor = dirty | 0x180;
            colorArg = color;
        } else {
            colorArg = color;
            dirtyColor = dirty | (composer.changed(color) ? 256 : 128);
        }
        // 0x400 writes the unchanged code into the style slot without comparing, so a different
        // style alone never re-runs the body.
        int dirtyAll = dirtyColor | 0x400;
        TextStyle styleArg;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            // When bit 0 of changed is set and defaults are still valid, the defaults group is
            // skipped and the incoming arguments are kept; otherwise modifier and color defaults
            // are applied and the style comes from bodySmall.
            composer.startDefaults();
            int dirtyFinal;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing the style slot bits (0x1c00) keeps that slot out of the flags handed on
                // to Text.
                dirtyFinal = dirtyAll & ~0x1c00;
                styleArg = style;
            } else {
                modifierArg = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifierArg;
                colorArg = colorDefault != 0 ? null : colorArg;
                styleArg = ((Typography) composer.consume(Typographies.localTypography)).bodySmall;
                dirtyFinal = dirtyAll & ~0x1c00;
            }
            composer.endDefaults();
            // copy overrides only the fields selected by its final mask argument; here those are
            // the 15sp value and the fresh LineHeightSpec.
            TextStyle lineStyle = TextStyle.copy(styleArg, 0L, 0L, null, null, null, 0L, null, TextUnits.sp(15), new LineHeightSpec(), null, 16121855);
            long textColor;
            if (colorArg == null) {
                composer.startReplaceGroup(300536193);
                textColor = descriptionColor(1, composer, false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(300535914);
                composer.end(false);
                textColor = colorArg.value;
            }
            // dirtyFinal & 0x7e passes the text and modifier slots on to Text.
            Texts.Text(text, modifierArg, textColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, lineStyle, composer, dirtyFinal & 0x7e, 24960, 110584);
        } else {
            composer.skipToGroupEnd();
            styleArg = style;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DescriptionTextRestart(text, modifierArg, colorArg, styleArg, changed, defaults);
        }
    }

    /**
     * Draws a full-width horizontal divider with symmetric padding of 0 and 6, colored
     * onSurfaceVariant at 25% alpha. dirty ORs 6 into the single slot so it counts as fixed, and
     * after drawing, modifier is set to EmptyModifier before it goes into the restart block.
     */
    public static final void settingsDivider(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1623807914);
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            LayoutModifiers.divider(LayoutModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(empty, 1.0F), 0.0F, 6.0F, 1), 0.0F, Color2.withAlpha(0.25F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurfaceVariant), composer, 0, 2);
            modifier = empty;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DividerRestart(modifier, changed, 6);
        }
    }

    // Card container shared by the settings rows; the content is placed in a box aligned to the start.
    public static final void settingsCard(boolean selected, Modifier modifier, boolean highlighted, boolean clickable, float minHeight, ActionCallback onClick, boolean showSelection, ComposableLambda content, Composer composer,
            int changed, int defaults) {
        // Sizes the card to full width with at least minHeight, paints a background, optionally
        // clips to cardShape and adds a click handler, then places a second full-width box with
        // the same minimum height and invokes content in it with BoxScopeImpl. Default bits: 2
        // sets modifier to EmptyModifier, 4 highlighted to false, 8 clickable to true, 0x10
        // minHeight to shortHeight, 0x20 onClick to null and 0x40 showSelection to true, each
        // overriding the value passed.
        composer.startRestartGroup(-2130933499);
        int dirty;
        if ((changed & 6) == 0) {
            // selected is the first slot; as with each slot below, bits already filled by the
            // caller win over a local comparison.
            dirty = (composer.changedBoolean(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierArg = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierArg = modifier;
        }
        int highlightedDefault = defaults & 4;
        if (highlightedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 256 : 128;
        }
        int clickableDefault = defaults & 8;
        if (clickableDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(clickable) ? 2048 : 1024;
        }
        int heightDefault = defaults & 0x10;
        if (heightDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedFloat(minHeight) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 0x20;
        ActionCallback onClickArg;
        if (onClickDefault != 0) {
            dirty |= 0x30000;
            onClickArg = onClick;
        } else if ((0x30000 & changed) == 0) {
            onClickArg = onClick;
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        } else {
            onClickArg = onClick;
        }
        int selectionDefault = defaults & 0x40;
        if (selectionDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(showSelection) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        // The mask covers bit 0 plus one bit of each of the eight slots; the body is skipped only
        // when all eight hold the unchanged code and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                modifierArg = empty;
            }
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (clickableDefault != 0) {
                clickable = true;
            }
            if (heightDefault != 0) {
                minHeight = SettingsComponentsKt.shortHeight;
            }
            if (onClickDefault != 0) {
                onClickArg = null;
            }
            if (selectionDefault != 0) {
                showSelection = true;
            }
            // Click handling is attached only with a handler and clickable true; labelCard, for
            // example, passes clickable false but sets the clickable default bit so it becomes
            // true, yet its onClick default makes onClick null and no click modifier is added.
            Modifier clickModifier = onClickArg != null && clickable ? Clickables.clickable(empty, false, null, onClickArg, 15) : empty;
            boolean flatStyle = (Boolean) composer.consume(StyleLocals.localFlatStyle);
            long background;
            // Background priority: highlighted gives onSurfaceVariant at 16%, otherwise selected
            // with showSelection gives 10%, otherwise transparent; for settingsItem, whose
            // defaults force showSelection true, a selected row gets the 10% tint.
            if (highlighted) {
                composer.startReplaceGroup(872326776);
                background = Color2.withAlpha(0.16F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurfaceVariant);
                composer.end(false);
            } else if (selected && showSelection) {
                composer.startReplaceGroup(872330264);
                background = Color2.withAlpha(0.1F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurfaceVariant);
                composer.end(false);
            } else {
                composer.startReplaceGroup(872331600);
                composer.end(false);
                background = Color2.TRANSPARENT;
            }
            // Width and minimum height are applied to the caller's modifier first; the clip comes
            // before the background so the fill follows cardShape, and it is dropped in flat style
            // or when neither showSelection nor highlighted is set; the click modifier comes last.
            Modifier cardModifier = Backgrounds.background(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifierArg, 1.0F), minHeight, 0.0F, 2).then(!flatStyle && (showSelection || highlighted) ? DrawModifiers.clip(empty, SettingsComponentsKt.cardShape) : empty), background,
                    Backgrounds.rectangleShape).then(clickModifier);
            LayoutPolicy outerPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, cardModifier);
            NodeFactory factory = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, outerPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            Updater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInit initNode = UiNodeOps.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updater.set(composer, setModifier, materialized);
            // The inner box repeats the minimum height so its vertically centered alignment has
            // the whole card height to center within.
            Modifier innerModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(empty, 1.0F), minHeight, 0.0F, 2);
            BoxAlignment centerStart = Alignments.centerStart;
            // contentChanged carries the content slot down (dirty >> 12 & 0x1c00); it is shifted
            // again below into the flags for the lambda, with 6 marking the scope argument fixed.
            int contentChanged = dirty >> 12 & 0x1c00 | 0x30;
            LayoutPolicy innerPolicy = Boxes.boxMeasurePolicy(centerStart, false);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap innerLocalMap = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifiers.materialize(composer, innerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, innerPolicy);
            Updater.set(composer, setLocalMap, innerLocalMap);
            NodeUpdates.updateKeyHashAndInit(innerKeyHash, composer, setKeyHash, composer, initNode);
            Updater.set(composer, setModifier, innerMaterialized);
            Integer contentFlags = contentChanged >> 6 & 0x70 | 6;
            // The content lambda is the only thing drawn inside the inner box.
            content.invoke(BoxScopeImpl.INSTANCE, composer, contentFlags);
            // The two end(true) calls close the inner box and then the outer box.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On an executing pass the arguments saved here already have their defaults resolved,
            // so later restarts see the same values.
            scope.block = new SettingsCardRestart(selected, modifierArg, highlighted, clickable, minHeight, onClickArg, showSelection, content, changed, defaults);
        }
    }

    /**
     * Lays out a titled group as a column: first a header row with an optional 18-size icon, a
     * one-line semi-bold title and a divider taking the remaining width, then a full-width column
     * holding the caller's content with no spacing. highlighted switches the icon tint and title
     * color to primary; otherwise the icon uses onSurfaceVariant and the title uses titleColor in
     * its enabled form.
     */
    public static final void iconLabel(String title, IconImage icon, boolean highlighted, Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(731897239);
        // title, icon and highlighted are always compared, and 0x6000 marks the content slot
        // fixed.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changedBoolean(highlighted) ? 2048 : 1024) | 0x6000;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (0x92413 & dirty) != 599058)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier fillWidth = SizeModifiers.fillMaxWidth(empty, 1.0F);
            // The outer column spaces the header row and the content column 2 apart, aligned to
            // the start.
            SpacedArrangement arrangement = new SpacedArrangement(2.0F, true, new ArrangementAlignment(2));
            HorizontalAlignment start = Alignments.start;
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, fillWidth);
            NodeFactory factory = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            Updater.set(composer, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
            Updater.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeInit initNode = UiNodeOps.initNode;
            Updater.init(composer, initNode);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updater.set(composer, setModifier, materialized);
            Modifier headerModifier = LayoutModifiers.padding(SizeModifiers.fillMaxWidth(empty, 1.0F).then(empty), 0.0F, 10.0F, 0.0F, 4.0F, 5);
            // Header children sit 10 apart and are vertically centered.
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new ArrangementAlignment(2)), Alignments.centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocalMap = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifiers.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocalMap, headerLocalMap);
            NodeUpdates.updateKeyHashAndInit(headerKeyHash, composer, setKeyHash, composer, initNode);
            Updater.set(composer, setModifier, headerMaterialized);
            // When icon is null only an empty replace group is opened, so no icon node is emitted
            // and the title starts the row.
            if (icon != null) {
                composer.startReplaceGroup(591198706);
                long iconTint;
                if (highlighted) {
                    // Each tint branch opens its own group, and the single end(false) after the
                    // if/else closes whichever one was opened.
                    composer.startReplaceGroup(-2059134184);
                    iconTint = ((AppColors) composer.consume(ColorSchemes.localAppColors)).primary;
                } else {
                    composer.startReplaceGroup(-2059132927);
                    iconTint = ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurfaceVariant;
                }
                composer.end(false);
                // dirty >> 3 & 0xe moves the icon slot into Icon's first slot, and 0x1b0 marks its
                // next two slots fixed.
                Icons.Icon(icon, null, SizeModifiers.size(empty, 18.0F), iconTint, composer, dirty >> 3 & 0xe | 0x1b0, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(591488401);
                composer.end(false);
            }
            TextStyle titleStyle = ((Typography) composer.consume(Typographies.localTypography)).titleSmall;
            FontWeight semiBold = FontWeight.SEMI_BOLD;
            long textColor;
            if (highlighted) {
                composer.startReplaceGroup(-2059122504);
                textColor = ((AppColors) composer.consume(ColorSchemes.localAppColors)).primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2059122077);
                // titleColor called with defaults bit 1 ignores the false passed as enabled, so
                // the header title is never dimmed.
                textColor = titleColor(1, composer, false);
                composer.end(false);
            }
            // The title passes 1 as its line limit and the titleSmall style.
            Texts.Text(title, null, textColor, 0L, semiBold, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, dirty & 0xe | 0x180000, 24960, 110522);
            // A WeightModifier of 1 lets the divider take the width the icon and title leave,
            // drawn at 22% onSurfaceVariant.
            LayoutModifiers.divider(new WeightModifier(1.0F, true), 0.0F, Color2.withAlpha(0.22F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurfaceVariant), composer, 0, 2);
            // Closes the header row; the outer column stays open for the content column.
            composer.end(true);
            modifierArg = empty;
            Modifier contentModifier = SizeModifiers.fillMaxWidth(modifierArg, 1.0F);
            // The content column has zero spacing, so the caller's children set their own gaps.
            ColumnPolicy contentPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(0.0F, true, new ArrangementAlignment(2)), start, composer, 6);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap contentLocalMap = composer.currentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifiers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, contentPolicy);
            Updater.set(composer, setLocalMap, contentLocalMap);
            NodeUpdates.updateKeyHashAndInit(contentKeyHash, composer, setKeyHash, composer, initNode);
            Updater.set(composer, setModifier, contentMaterialized);
            // 54 is 0x36, which marks both the scope and the composer slots of the content lambda
            // fixed.
            Integer contentFlags = 54;
            content.invoke(ColumnScopeImpl.INSTANCE, composer, contentFlags);
            // Closes the content column, then the outer column.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestart(title, icon, highlighted, modifierArg, content, changed, 4);
        }
    }

    /**
     * Shows a value with a title, icon and color inside a card. The defaults 124 make settingsCard
     * use highlighted false, clickable true, minimum height shortHeight in place of the 0 passed,
     * onClick null and showSelection true, so a selected label card gets the 10% tint and there is
     * no click modifier.
     */
    public static final void labelCard(String title, IconImage icon, String value, long color, boolean selected, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1181211570);
        // The modifier slot is written as fixed (0x30000) rather than compared.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changed(value) ? 256 : 128) | (composer.changedLong(color) ? 2048 : 1024)
                | (composer.changedBoolean(selected) ? 16384 : 8192) | 0x30000;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.startDefaults();
            // Inside the defaults group, a restart with bit 0 set and valid defaults keeps the
            // passed modifier; otherwise EmptyModifier replaces it.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                modifierArg = modifier;
            } else {
                modifierArg = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            // dirty >> 12 & 0xe carries selected into settingsCard's first slot; 0xc00030 marks
            // the modifier and content slots fixed.
            settingsCard(selected, modifierArg, false, false, 0.0F, null, false, ComposableLambdas.rememberComposableLambda(-163630983, new LabelCardContent(value, color, icon, title), composer), composer,
                    dirty >> 12 & 0xe | 0xc00030, 124);
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelCardRestart(title, icon, value, color, selected, modifierArg, changed);
        }
    }

    /**
     * Lays title, subtitle and icon into a card 64 high that passes onClick to settingsCard;
     * defaults 76 make it clickable with highlighted false and showSelection true, so a tap
     * reaches onClick and a selected card is tinted.
     */
    public static final void infoCard(int changed, Composer composer, ActionCallback onClick, IconImage icon, Modifier modifier, String title, String subtitle, boolean selected) {
        composer.startRestartGroup(-1668458381);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(icon) ? 256 : 128) | (composer.changedBoolean(selected) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192) | 0x30000;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(-651405538, new InfoCardContent(selected, icon, title, subtitle), composer);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // dirty >> 9 & 0xe carries selected to settingsCard's first slot and dirty << 3 &
            // 0x70000 carries onClick to its sixth; 0xc06030 marks content, minHeight and modifier
            // fixed.
            settingsCard(selected, empty, false, false, 64.0F, onClick, false, content, composer, dirty >> 9 & 0xe | 0xc06030 | dirty << 3 & 0x70000, 76);
            modifierArg = empty;
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoCardRestart(title, subtitle, icon, selected, onClick, modifierArg, changed);
        }
    }

    /**
     * Renders markdown text inside a rounded surface: the string is parsed into styled annotated
     * text, remembered until the markdown slot changes, and passed with the scroll state, icon and
     * title to MarkdownCardContent. Highlighted cards use elevation 4 with a 2-wide primary
     * border; others use elevation 2 with a 1-wide outlineVariant border at 65% alpha.
     */
    public static final void markdownContent(String title, String markdown, IconImage icon, boolean highlighted, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-896579769);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(markdown) ? 32 : 16) | (composer.changed(icon) ? 256 : 128) | (composer.changedBoolean(highlighted) ? 2048 : 1024) | 0x6000;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ScrollState scrollState = Effects.rememberScrollState(composer);
            // (dirty & 0x70) == 32 checks the markdown slot; only then, or on first composition,
            // is the text parsed again, so recompositions caused by other arguments reuse the
            // built text.
            int markdownChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (markdownChanged != 0 || remembered == ComposerSentinel.EMPTY) {
                // Supports a small markdown subset: headings, bullets, **bold** and `code`.
                String normalized = StringHelpers.trim(StringMatching.replace(markdown, "\r\n", "\n", false)).toString();
                // Windows line endings become \n and the whole text is trimmed first; an empty or
                // blank input yields an empty AnnotatedText and skips the builder.
                if (normalized.length() == 0) {
                    remembered = new AnnotatedText("");
                } else {
                    AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
                    // Lines are visited in order with lineIndex counting them; the line count is
                    // taken again below to spot the last line.
                    Iterator iterator = StringHelpers.lines(normalized).iterator();
                    int lineIndex = 0;
                    while (iterator.hasNext()) {
                        Object lineObject = iterator.next();
                        int nextIndex = lineIndex + 1;
                        // Throws if the index counter has wrapped below zero, before the index is
                        // used.
                        if (lineIndex < 0) {
                            CollectionErrors.throwIndexOverflow();
                            throw null;
                        }
                        // Only trailing whitespace is trimmed per line, so an indented "  - item"
                        // is treated as neither a bullet nor a heading.
                        String line = StringHelpers.trimEnd((String) lineObject).toString();
                        TextSpanStyle lineStyle;
                        // Heading levels map to sizes: "# " gives 13sp bold, "## " 12sp bold, "###
                        // " 11.5sp semi-bold; the tests do not overlap because "## x" does not
                        // start with "# ".
                        if (StringMatching.startsWith(line, "# ", false)) {
                            FontWeight headerWeight = FontWeight.BOLD;
                            long headerSize = TextUnits.sp(13);
                            lineStyle = new TextSpanStyle(0L, headerSize, headerWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
                        } else if (StringMatching.startsWith(line, "## ", false)) {
                            FontWeight headerWeight = FontWeight.BOLD;
                            long headerSize = TextUnits.sp(12);
                            lineStyle = new TextSpanStyle(0L, headerSize, headerWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
                        } else if (StringMatching.startsWith(line, "### ", false)) {
                            FontWeight headerWeight = FontWeight.SEMI_BOLD;
                            long headerSize = TextUnits.spDecimal(11.5);
                            lineStyle = new TextSpanStyle(0L, headerSize, headerWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529);
                        } else {
                            // Plain lines get a span style with every value left at its default.
                            lineStyle = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                    65535);
                        }
                        String bullet;
                        // Both "- " and "* " bullets render with a "- " marker, so "* apples"
                        // shows as "- apples".
                        if (!StringMatching.startsWith(line, "- ", false) && !StringMatching.startsWith(line, "* ", false)) {
                            bullet = "";
                        } else {
                            bullet = "- ";
                        }
                        // Only the prefix that matched is removed; a heading line such as "# - x"
                        // keeps "- x" as its text and gets no bullet marker.
                        if (StringMatching.startsWith(line, "# ", false)) {
                            line = StringHelpers.removePrefix("# ", line);
                        } else if (StringMatching.startsWith(line, "## ", false)) {
                            line = StringHelpers.removePrefix("## ", line);
                        } else if (StringMatching.startsWith(line, "### ", false)) {
                            line = StringHelpers.removePrefix("### ", line);
                        } else if (StringMatching.startsWith(line, "- ", false)) {
                            line = StringHelpers.removePrefix("- ", line);
                        } else if (StringMatching.startsWith(line, "* ", false)) {
                            line = StringHelpers.removePrefix("* ", line);
                        }
                        int bulletLength = bullet.length();
                        StringBuilder text = builder.text;
                        // The marker is appended before pushStyle(lineStyle), so it carries no
                        // heading style.
                        if (bulletLength > 0) {
                            text.append(bullet);
                        }
                        FontWeight bold = FontWeight.BOLD;
                        long unspecifiedColor = Color2.UNSPECIFIED;
                        long unspecifiedSize = TextUnitValues.UNSPECIFIED;
                        ForegroundStyle codeForeground = ForegroundStyles.UNSPECIFIED;
                        ForegroundStyle boldForeground;
                        if (unspecifiedColor != 16L) {
                            boldForeground = new SolidForeground(unspecifiedColor);
                        } else {
                            boldForeground = codeForeground;
                        }
                        // Inline code gets this fixed ARGB background together with the monospace
                        // family in the merges below.
                        long codeBackground = ColorMath.fromArgb(452984831);
                        if (unspecifiedColor != 16L) {
                            codeForeground = new SolidForeground(unspecifiedColor);
                        }
                        // The line style is pushed once; each marker pops the top style and pushes
                        // its replacement, so exactly one style sits on the stack for the line
                        // until the final pop.
                        builder.pushStyle(lineStyle);
                        int position = 0;
                        int inBold = 0;
                        int inCode = 0;
                        while (position < line.length()) {
                            // Scanning goes character by character: "**" toggles bold and "`"
                            // toggles code, the markers themselves are dropped, and other
                            // characters are appended under the current top style.
                            boolean atBoldMarker = StringMatching.regionStartsWith(line, "**", position, false);
                            FontFamilyRef monospace = FontFamilies.MONOSPACE;
                            if (atBoldMarker) {
                                builder.pop();
                                int nextBold = inBold ^ 1;
                                TextSpanStyle segmentStyle;
                                // Entering bold merges the bold weight into the line style,
                                // leaving it restores the line style; if code is open, monospace
                                // and the code background are merged back on top so the two can
                                // nest.
                                if (inBold == 0) {
                                    segmentStyle = SpanStyles.merge(lineStyle, boldForeground.color(), boldForeground.brush(), boldForeground.alpha(), unspecifiedSize, bold, null, null, null, null, unspecifiedSize, null,
                                            null, null, unspecifiedColor, null, null, null, null);
                                } else {
                                    segmentStyle = lineStyle;
                                }
                                if (inCode != 0) {
                                    segmentStyle = SpanStyles.merge(segmentStyle, codeForeground.color(), codeForeground.brush(), codeForeground.alpha(), unspecifiedSize, null, null, null, monospace, null, unspecifiedSize, null, null,
                                            null, codeBackground, null, null, null, null);
                                }
                                builder.pushStyle(segmentStyle);
                                position += 2;
                                inBold = nextBold;
                            } else if (line.charAt(position) == '`') {
                                builder.pop();
                                int nextCode = inCode ^ 1;
                                TextSpanStyle segmentStyle;
                                if (inBold != 0) {
                                    segmentStyle = SpanStyles.merge(lineStyle, boldForeground.color(), boldForeground.brush(), boldForeground.alpha(), unspecifiedSize, bold, null, null, null, null, unspecifiedSize, null,
                                            null, null, unspecifiedColor, null, null, null, null);
                                } else {
                                    segmentStyle = lineStyle;
                                }
                                if (inCode == 0) {
                                    segmentStyle = SpanStyles.merge(segmentStyle, codeForeground.color(), codeForeground.brush(), codeForeground.alpha(), unspecifiedSize, null, null, null, monospace, null, unspecifiedSize, null, null,
                                            null, codeBackground, null, null, null, null);
                                }
                                builder.pushStyle(segmentStyle);
                                position++;
                                inCode = nextCode;
                            } else {
                                text.append(line.charAt(position));
                                position++;
                            }
                        }
                        // An unmatched marker leaves its style in effect to the end of the line,
                        // where this pop removes it, so nothing carries into the next line.
                        builder.pop();
                        // Lines are joined by \n except after the last, so "# A\nB" builds "A\nB"
                        // with A styled as a heading.
                        if (lineIndex != StringHelpers.lines(normalized).size() - 1) {
                            text.append('\n');
                        }
                        lineIndex = nextIndex;
                    }
                    // build turns the accumulated text and style ranges into the AnnotatedText
                    // that gets remembered.
                    remembered = builder.build();
                }
                composer.updateRememberedValue(remembered);
            }
            AnnotatedText content = (AnnotatedText) remembered;
            // The surface uses its own rounded shape of 12, the same radius as cardShape.
            RoundedShape shape = RoundedShapes.rounded(12.0F);
            long containerColor;
            if (highlighted) {
                composer.startReplaceGroup(394106860);
                containerColor = ColorSchemes.surfaceColorAtElevation((AppColors) composer.consume(ColorSchemes.localAppColors), 4.0F);
                composer.end(false);
            } else {
                composer.startReplaceGroup(394191180);
                containerColor = ColorSchemes.surfaceColorAtElevation((AppColors) composer.consume(ColorSchemes.localAppColors), 2.0F);
                composer.end(false);
            }
            BorderSpec border;
            if (highlighted) {
                composer.startReplaceGroup(394303214);
                border = DrawModifiers.borderStroke(2.0F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).primary);
                composer.end(false);
            } else {
                composer.startReplaceGroup(394386387);
                border = DrawModifiers.borderStroke(1.0F, Color2.withAlpha(0.65F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).outlineVariant));
                composer.end(false);
            }
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The surface fills the width, and MarkdownCardContent receives the remembered scroll
            // state, icon, title and parsed text.
            Surfaces.Surface(SizeModifiers.fillMaxWidth(empty, 1.0F), shape, containerColor, 0L, 0.0F, 0.0F, border, ComposableLambdas.rememberComposableLambda(-2040511710, new MarkdownCardContent(scrollState, icon, title, content, 4), composer), composer,
                    12582912, 56);
            modifierArg = empty;
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestart(title, markdown, icon, highlighted, modifierArg, changed);
        }
    }

    /**
     * Builds a card row whose SettingsRowContent gets emphasized, clickable, icon, title, subtitle
     * and a disabled color of onSurface at 38% alpha. The card is shortHeight tall without a
     * subtitle and tallHeight with one, a tap reaches onClick only when clickable is true, and
     * defaults 64 leave only showSelection defaulted to true, so selected rows get the 10% tint.
     */
    public static final void settingsRow(int changed, Composer composer, ActionCallback onClick, IconImage icon, Modifier modifier, String title, String subtitle, boolean emphasized, boolean selected,
            boolean clickable) {
        composer.startRestartGroup(-2078259798);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(icon) ? 256 : 128) | (composer.changedBoolean(emphasized) ? 2048 : 1024)
                | (composer.changedBoolean(selected) ? 16384 : 8192) | (composer.changedBoolean(clickable) ? 131072 : 65536) | (composer.changedInstance(onClick) ? 1048576 : 524288) | 0xc00000;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            long disabledColor = Color2.withAlpha(0.38F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurface);
            float height = subtitle == null ? SettingsComponentsKt.shortHeight : SettingsComponentsKt.tallHeight;
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(1661932127, new SettingsRowContent(emphasized, clickable, icon, disabledColor, title, subtitle), composer);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The flag word moves the selected, clickable and onClick slots into settingsCard's
            // positions, and 0xc001b0 marks content, modifier and highlighted fixed.
            settingsCard(selected, empty, false, clickable, height, onClick, false, content, composer, dirty >> 12 & 0xe | 0xc001b0 | dirty >> 6 & 0x1c00 | dirty >> 3 & 0x70000,
                    64);
            modifierArg = empty;
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsRowRestart(changed, onClick, icon, modifierArg, title, subtitle, emphasized, selected, clickable);
        }
    }

    /**
     * A 48-high card whose CompactRowContent shows icon, title and selection; defaults 76 keep it
     * clickable with highlighted false and showSelection true, so onClick fires on tap and a
     * selected row is tinted.
     */
    public static final void compactRow(String title, IconImage icon, boolean selected, ActionCallback onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2144474158);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024) | 0x6000;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(-1280382009, new CompactRowContent(icon, selected, title, 5), composer);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // dirty >> 6 & 0xe moves selected from its third slot to settingsCard's first, and
            // dirty << 6 & 0x70000 moves onClick from its fourth to settingsCard's sixth.
            settingsCard(selected, empty, false, false, 48.0F, onClick, false, content, composer, dirty >> 6 & 0xe | 0xc06030 | dirty << 6 & 0x70000, 76);
            modifierArg = empty;
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CompactRowRestart(title, icon, selected, onClick, modifierArg, changed, 0);
        }
    }

    /**
     * Draws a full-width row holding a labelSmall title in the primary color followed by a
     * weighted divider at 25% onSurfaceVariant that fills the rest; children sit 10 apart and are
     * vertically centered.
     */
    public static final void sectionHeader(String title, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2003906372);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | 0x30;
        Modifier modifierArg;
        // (dirty & 0x13) != 18 checks bit 0 and the title slot only, since the modifier slot was
        // set fixed with 0x30.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier rowModifier = LayoutModifiers.padding(SizeModifiers.fillMaxWidth(empty, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new ArrangementAlignment(2)), Alignments.centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
            NodeFactory factory = UiNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeOps.setMeasurePolicy, rowPolicy);
            Updater.set(composer, UiNodeOps.setLocalMap, localMap);
            Updater.setKeyHash(composer, keyHash, UiNodeOps.setCompositeKeyHash);
            Updater.init(composer, UiNodeOps.initNode);
            Updater.set(composer, UiNodeOps.setModifier, materialized);
            TextStyle headerStyle = ((Typography) composer.consume(Typographies.localTypography)).labelSmall;
            CompositionLocal localColors = ColorSchemes.localAppColors;
            Texts.Text(title, null, ((AppColors) composer.consume(localColors)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, dirty & 0xe, 0, 131066);
            LayoutModifiers.divider(new WeightModifier(1.0F, true), 0.0F, Color2.withAlpha(0.25F, ((AppColors) composer.consume(localColors)).onSurfaceVariant), composer, 0, 2);
            composer.end(true);
            modifierArg = empty;
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionHeaderRestart(title, modifierArg, changed, 6);
        }
    }

    /**
     * Chooses between two layouts by compact: compactSlider for a compact line, or a card 68 high
     * (78 with a subtitle) whose SliderItemContent receives the value, steps, label, caption and
     * every callback. compactSlider receives neither subtitle, showValueLabel nor caption. The
     * compact path returns from inside the executing branch, closing the restart group itself and
     * registering SliderItemEarlyRestart, which is built without the modifier.
     */
    public static final void sliderItem(String title, String subtitle, IconImage icon, float value, String valueLabel, int steps, boolean selected, ValueCallback onValueChange, ValueCallback onValueChangeFinished,
            ActionCallback onDecrease, ActionCallback onIncrease, boolean showValueLabel, boolean compact, String caption, ValueCallback onValueEntered, Modifier modifier, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-742707354);
        int dirtyText = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(icon) ? 256 : 128);
        boolean valueChanged = composer.changedFloat(value);
        // changedBit and sameBit hold the slot codes 2048 and 8192, reused for caption and
        // onValueEntered in the second word.
        int changedBit = 2048;
        int dirtyValue = dirtyText | (valueChanged ? 2048 : 1024);
        boolean labelChanged = composer.changed(valueLabel);
        int sameBit = 8192;
        // All ten slots of the first word are compared every time, without first checking bits the
        // caller may have filled.
        int dirty = dirtyValue | (labelChanged ? 16384 : 8192) | (composer.changedInt(steps) ? 131072 : 65536) | (composer.changedBoolean(selected) ? 1048576 : 524288)
                | (composer.changedInstance(onValueChange) ? 8388608 : 4194304) | (composer.changedInstance(onValueChangeFinished) ? 67108864 : 33554432)
                | (composer.changedInstance(onDecrease) ? 536870912 : 268435456);
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onIncrease) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedBoolean(showValueLabel) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedBoolean(compact) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= !composer.changed(caption) ? 1024 : changedBit;
        }
        // 0x30000 marks the modifier, the sixth slot of the second word, fixed.
        int dirty1All = ((changed1 & 0x6000) == 0 ? dirty1 | (composer.changedInstance(onValueEntered) ? 16384 : sameBit) : dirty1) | 0x30000;
        BiCallback restart;
        RecomposeScope scope;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1All & 0x12493) != 74898)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            if (compact) {
                composer.startReplaceGroup(1677315972);
                int shifted = dirty >> 3;
                int shifted1 = dirty1All >> 9;
                // The flag words repack slots for compactSlider; for instance dirty1All << 27 &
                // 0x70000000 brings onIncrease from the second word into compactSlider's tenth
                // slot.
                SliderLayouts.compactSlider(title, icon, value, valueLabel, null, steps, onValueChange, onValueChangeFinished, onDecrease, onIncrease, selected, onValueEntered, empty, composer,
                        dirty & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | dirty & 0x70000 | shifted & 0x380000
                        | shifted & 0x1c00000 | shifted & 0xe000000 | dirty1All << 27 & 0x70000000,
                        dirty >> 18 & 0xe | shifted1 & 0x70 | shifted1 & 0x380, 16);
                composer.end(false);
                // Early exit: this path ends its restart group here, so the endRestartGroup
                // further down is not reached.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new SliderItemEarlyRestart(title, subtitle, icon, value, valueLabel, steps, selected, onValueChange, onValueChangeFinished, onDecrease, onIncrease, showValueLabel, compact, caption, onValueEntered, changed, changed1);
                    scope.block = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1677800316);
            composer.end(false);
            // Defaults 108 set the onClick bit, so the card has no click modifier, and
            // showSelection is true, so a selected slider card is tinted.
            settingsCard(selected, empty, false, false, subtitle == null ? 68.0F : 78.0F, null, false,
                    ComposableLambdas.rememberComposableLambda(916529489, new SliderItemContent(value, onValueEntered, onValueChange, onValueChangeFinished, steps, showValueLabel, onDecrease, onIncrease, selected, caption, valueLabel, icon, title, subtitle), composer), composer,
                    dirty >> 18 & 0xe | 0xc00000 | dirty1All >> 12 & 0x70, 108);
            modifierArg = empty;
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
        }
        scope = composer.endRestartGroup();
        // A null scope means no restart block is recorded.
        if (scope == null) {
            return;
        }
        restart = new SliderItemRestart(title, subtitle, icon, value, valueLabel, steps, selected, onValueChange, onValueChangeFinished, onDecrease, onIncrease, showValueLabel, compact, caption, onValueEntered, modifierArg, changed, changed1);
        scope.block = restart;
    }

    /**
     * Shows a color swatch card: TintedCardContent gets the color, its label and a content color
     * picked by luminance, black above 0.5 and white otherwise, so pure white (1.0) gets black
     * text and pure blue (about 0.07) gets white. Defaults 92 make the card clickable, with
     * minimum height shortHeight, showSelection true and highlighted false.
     */
    public static final void tintedCard(String title, String subtitle, IconImage icon, String colorLabel, long color, boolean selected, ActionCallback onClick, Modifier modifier, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(1015812660);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(colorLabel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedLong(color) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(selected) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        int modifierDefault = defaults & 0x80;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0xc00000;
            modifierArg = modifier;
        } else if ((changed & 0xc00000) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        } else {
            modifierArg = modifier;
        }
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            if (modifierDefault != 0) {
                modifierArg = EmptyModifier.INSTANCE;
            }
            // A luminance of exactly 0.5 takes white, since the test is strictly greater.
            long contentColor = ColorMath.luminance(color) > 0.5F ? Color2.BLACK : Color2.WHITE;
            // dirty >> 15 & 0xe moves selected to settingsCard's first slot, dirty >> 18 & 0x70
            // the modifier to its second and dirty >> 3 & 0x70000 onClick to its sixth.
            settingsCard(selected, modifierArg, false, false, 0.0F, onClick, false, ComposableLambdas.rememberComposableLambda(736890207, new TintedCardContent(color, icon, selected, title, subtitle, colorLabel, contentColor, 0), composer), composer,
                    dirty >> 3 & 0x70000 | (dirty >> 15 & 0xe | 0xc00000 | dirty >> 18 & 0x70), 92);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TintedCardRestart(title, subtitle, icon, colorLabel, color, selected, onClick, modifierArg, changed, defaults);
        }
    }

    /**
     * Builds a card 60 high when expanded and shortHeight otherwise, whose ExpandableCardContent
     * gets expanded, icon, selected, title and subtitle. Defaults bit 0x10 resets expanded to
     * false, 0x80 the modifier to EmptyModifier and 8 the description to null. The card defaults
     * 76 keep it clickable with showSelection true.
     */
    public static final void expandableCard(String title, String subtitle, IconImage icon, String description, boolean expanded, boolean selected, ActionCallback onClick, Modifier modifier, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-205082191);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(icon) ? 256 : 128;
        }
        int expandedDefault = defaults & 0x10;
        if (expandedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(expanded) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(selected) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        int modifierDefault = defaults & 0x80;
        Modifier modifierArg;
        if (modifierDefault != 0) {
            dirty |= 0xc00000;
            modifierArg = modifier;
        } else if ((changed & 0xc00000) == 0) {
            modifierArg = modifier;
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        } else {
            modifierArg = modifier;
        }
        String descriptionArg;
        // The skip test leaves out the description slot, which is never compared, so a changed
        // description alone does not re-run the body.
        if (composer.shouldExecute(dirty & 1, (0x492093 & dirty) != 4792466)) {
            descriptionArg = (defaults & 8) != 0 ? null : description;
            if (expandedDefault != 0) {
                expanded = false;
            }
            modifierArg = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifierArg;
            settingsCard(selected, modifierArg, false, false, expanded ? 60.0F : shortHeight, onClick, false, ComposableLambdas.rememberComposableLambda(-223249508, new ExpandableCardContent(expanded, icon, selected, title, subtitle, 1), composer), composer,
                    dirty >> 3 & 0x70000 | (dirty >> 15 & 0xe | 0xc00000 | dirty >> 18 & 0x70), 76);
        } else {
            composer.skipToGroupEnd();
            descriptionArg = description;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ExpandableCardRestart(title, subtitle, icon, descriptionArg, expanded, selected, onClick, modifierArg, changed, defaults);
        }
    }

    /**
     * Resolves its own defaults (icon null via bit 2, isPassword false via 0x20, keyboardOptions
     * DEFAULT via 0x800, modifier EmptyModifier via 0x2000) and forwards everything to
     * textInputField with readOnly false and a defaults value of 0.
     */
    public static final void textInputItem(String title, IconImage icon, String value, ValueCallback onValueChange, String placeholder, boolean isPassword, boolean singleLine, boolean isEditing,
            ValueCallback onFocusChange, ActionCallback onClick, ActionCallback onDone, KeyboardOptions keyboardOptions, Modifier modifier, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-884700554);
        int dirtyTitle = changed | (composer.changed(title) ? 4 : 2);
        int iconDefault = defaults & 2;
        int dirtyIcon;
        IconImage iconArg;
        if (iconDefault != 0) {
            dirtyIcon = dirtyTitle | 0x30;
            iconArg = icon;
        } else {
            iconArg = icon;
            dirtyIcon = dirtyTitle | (composer.changed(icon) ? 32 : 16);
        }
        int dirtyText = dirtyIcon | (composer.changed(value) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024) | (composer.changed(placeholder) ? 16384 : 8192);
        int passwordDefault = defaults & 0x20;
        if (passwordDefault != 0) {
            dirtyText |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyText |= composer.changedBoolean(isPassword) ? 131072 : 65536;
        }
        int dirty = dirtyText | (composer.changedBoolean(singleLine) ? 1048576 : 524288) | (composer.changedBoolean(isEditing) ? 8388608 : 4194304) | (composer.changedInstance(onFocusChange) ? 67108864 : 33554432)
                | (composer.changedInstance(onClick) ? 536870912 : 268435456);
        int dirtyDone = changed1 | (composer.changedInstance(onDone) ? 4 : 2);
        int keyboardDefault = defaults & 0x800;
        int dirtyKeyboard;
        if (keyboardDefault != 0) {
            dirtyKeyboard = dirtyDone | 0x30;
        } else {
            dirtyKeyboard = dirtyDone | (composer.changed(keyboardOptions) ? 32 : 16);
        }
        // 0x180 fixes the readOnly slot of the second word, since readOnly goes on as the constant
        // false.
        int dirty1 = dirtyKeyboard | 0x180;
        int modifierDefault = defaults & 0x2000;
        if (modifierDefault != 0) {
            dirty1 = dirtyKeyboard | 0xd80;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(modifier) ? 2048 : 1024;
        }
        Modifier modifierArg;
        KeyboardOptions optionsArg;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            if (iconDefault != 0) {
                iconArg = null;
            }
            if (passwordDefault != 0) {
                isPassword = false;
            }
            if (keyboardDefault != 0) {
                optionsArg = KeyboardOptions.DEFAULT;
            } else {
                optionsArg = keyboardOptions;
            }
            if (modifierDefault != 0) {
                modifierArg = EmptyModifier.INSTANCE;
            } else {
                modifierArg = modifier;
            }
            // dirty & 0x7ffffffe clears bit 0 and the top bit before handing the word on, and
            // dirty1 & 0x1ffe keeps only the onDone, keyboardOptions, readOnly and modifier slots.
            textInputField(title, iconArg, value, onValueChange, placeholder, isPassword, singleLine, isEditing, onFocusChange, onClick, onDone, optionsArg, false, modifierArg, composer, dirty & 0x7ffffffe, dirty1 & 0x1ffe, 0);
        } else {
            composer.skipToGroupEnd();
            optionsArg = keyboardOptions;
            modifierArg = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextInputItemRestart(title, iconArg, value, onValueChange, placeholder, isPassword, singleLine, isEditing, onFocusChange, onClick, onDone, optionsArg, modifierArg, changed, changed1, defaults);
        }
    }

    /**
     * Builds a card row whose TextInputRowContent gets the title, subtitle, icon, optional image
     * with its showImage flag, the Android context and a chosen subtitle color. The subtitle color
     * is the explicit color when given, otherwise onSurface at 38% when the row is not clickable,
     * otherwise descriptionColor. Defaults bits 4, 0x10, 0x80 and 0x100 set color and image to
     * null and clickable and showImage to true.
     */
    public static final void textInputRow(String title, String subtitle, Color2 color, IconImage icon, Object image, boolean emphasized, boolean selected, boolean clickable,
            boolean showImage, ActionCallback onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1516479832);
        int dirtyText = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16);
        int colorDefault = defaults & 4;
        int dirtyColor;
        Color2 colorArg;
        if (colorDefault != 0) {
            dirtyColor = dirtyText | 0x180;
            colorArg = color;
        } else {
            colorArg = color;
            dirtyColor = dirtyText | (composer.changed(color) ? 256 : 128);
        }
        int dirtyIcon = dirtyColor | (composer.changed(icon) ? 2048 : 1024);
        int imageDefault = defaults & 0x10;
        int dirtyImage;
        Object imageArg;
        if (imageDefault != 0) {
            dirtyImage = dirtyIcon | 0x6000;
            imageArg = image;
        } else {
            imageArg = image;
            dirtyImage = dirtyIcon | (composer.changedInstance(image) ? 16384 : 8192);
        }
        int dirtyFlags = dirtyImage | (composer.changedBoolean(emphasized) ? 131072 : 65536) | (composer.changedBoolean(selected) ? 1048576 : 524288);
        int clickableDefault = defaults & 0x80;
        int dirtyClickable;
        if (clickableDefault != 0) {
            dirtyClickable = dirtyFlags | 0xc00000;
        } else {
            dirtyClickable = dirtyFlags | (composer.changedBoolean(clickable) ? 8388608 : 4194304);
        }
        int showImageDefault = defaults & 0x100;
        if (showImageDefault != 0) {
            dirtyClickable |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyClickable |= composer.changedBoolean(showImage) ? 67108864 : 33554432;
        }
        int dirty = dirtyClickable | (composer.changedInstance(onClick) ? 536870912 : 268435456);
        int modifierDefault = defaults & 0x400;
        int dirty1;
        if (modifierDefault != 0) {
            // modifier is the eleventh argument, so it opens the second word: 6 when defaulted
            // (fixed), 4 when changed, 2 when unchanged.
            dirty1 = 6;
        } else if (composer.changed(modifier)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        boolean clickableArg;
        Object imageFinal;
        Modifier modifierArg;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            if (colorDefault != 0) {
                colorArg = null;
            }
            if (imageDefault != 0) {
                imageArg = null;
            }
            if (clickableDefault != 0) {
                clickable = true;
            }
            if (showImageDefault != 0) {
                showImage = true;
            }
            modifierArg = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier;
            // The context is read from LocalContext and handed to the content lambda.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            long disabledColor = Color2.withAlpha(0.38F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurface);
            long subtitleColor;
            if (colorArg != null) {
                composer.startReplaceGroup(1343223688);
                composer.end(false);
                subtitleColor = colorArg.value;
            } else if (!clickable) {
                composer.startReplaceGroup(1343224876);
                composer.end(false);
                subtitleColor = disabledColor;
            } else {
                composer.startReplaceGroup(1343226071);
                // clickable is true on this path, so descriptionColor returns its undimmed color.
                subtitleColor = descriptionColor(0, composer, clickable);
                composer.end(false);
            }
            float height = subtitle == null ? SettingsComponentsKt.shortHeight : SettingsComponentsKt.tallHeight;
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(-990516605, new TextInputRowContent(emphasized, clickableArg = clickable, imageFinal = imageArg, icon, disabledColor, selected, context, showImage, title, subtitle, subtitleColor), composer);
            int shifted = dirty >> 12;
            // dirty1 << 3 & 0x70 moves the modifier into settingsCard's modifier slot, while
            // selected, clickable and onClick come from shifted slots of dirty.
            settingsCard(selected, modifierArg, false, clickableArg, height, onClick, false, content, composer,
                    dirty >> 18 & 0xe | 0xc00000 | dirty1 << 3 & 0x70 | shifted & 0x1c00 | shifted & 0x70000, 68);
        } else {
            composer.skipToGroupEnd();
            modifierArg = modifier;
            imageFinal = imageArg;
            clickableArg = clickable;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextInputRowRestart(title, subtitle, colorArg, icon, imageFinal, emphasized, selected, clickableArg, showImage, onClick, modifierArg, changed, defaults);
        }
    }

    // Secondary text color; dimmed to 38% alpha when not enabled.
    public static final long descriptionColor(int defaults, Composer composer, boolean enabled) {
        // Bit 1 of defaults forces enabled to true, so callers passing 1, like descriptionText,
        // get the full color whatever enabled they pass.
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        // The theme state is resolved with ThemeQuery(true) before the branch, on every call.
        ThemeColors themeColors = ((ThemeState) composer.consume(ThemeLocals.localThemeState)).resolver.resolve(new ThemeQuery(true)).colors;
        long color;
        // With the theme-colors flag set the resolved secondaryTextColor is used; otherwise
        // onSurfaceVariant at 76% alpha.
        if ((Boolean) composer.consume(ThemeFlags.localUseThemeColors)) {
            composer.startReplaceGroup(-821396649);
            composer.end(false);
            color = themeColors.secondaryTextColor;
        } else {
            composer.startReplaceGroup(-821350800);
            color = Color2.withAlpha(0.76F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurfaceVariant);
            composer.end(false);
        }
        if (enabled) {
            return color;
        }
        // When not enabled the chosen color goes through withAlpha(0.38F) before being returned.
        return Color2.withAlpha(0.38F, color);
    }

    // Primary text color; dimmed to 38% alpha when not enabled.
    public static final long titleColor(int defaults, Composer composer, boolean enabled) {
        // Bit 1 of defaults forces enabled to true; iconLabel calls with 1 and false, so its
        // titles stay undimmed.
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        ThemeColors themeColors = ((ThemeState) composer.consume(ThemeLocals.localThemeState)).resolver.resolve(new ThemeQuery(true)).colors;
        long color;
        // With the theme-colors flag set the resolved textColor is used; otherwise onSurface at
        // 94% alpha.
        if ((Boolean) composer.consume(ThemeFlags.localUseThemeColors)) {
            composer.startReplaceGroup(-585725259);
            composer.end(false);
            color = themeColors.textColor;
        } else {
            composer.startReplaceGroup(-585681549);
            color = Color2.withAlpha(0.94F, ((AppColors) composer.consume(ColorSchemes.localAppColors)).onSurface);
            composer.end(false);
        }
        if (enabled) {
            return color;
        }
        // When not enabled the chosen color goes through withAlpha(0.38F) before being returned.
        return Color2.withAlpha(0.38F, color);
    }

    // True when both screen dimensions are at most 420dp.
    public static final boolean isSmallScreen(Composer composer) {
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration);
        // Both sides must be at most 420, so a 400 by 800 portrait screen is not small while a 400
        // by 400 window is.
        return configuration.screenWidthDp <= 420 && configuration.screenHeightDp <= 420;
    }

    // Body text style whose size and line height shrink for narrow widths.
    public static final TextStyle widthScaledTextStyle(float width, Composer composer) {
        // The base is bodyLarge with a fresh LineHeightSpec; the branches below then set font size
        // and line height by width.
        TextStyle base = TextStyle.copy(((Typography) composer.consume(Typographies.localTypography)).bodyLarge, 0L, 0L, null, null, null, 0L, null, 0L, new LineHeightSpec(), null, 16252927);
        // Under 260 gives 14sp with 17sp lines, under 320 gives 15sp with 18sp, anything else
        // 15.5sp with 19sp; a width of exactly 260 is not under 260, so it takes the 15sp branch.
        if (DpMath.compare(width, 260.0F) < 0) {
            return TextStyle.copy(base, 0L, TextUnits.sp(14), null, null, null, 0L, null, TextUnits.sp(17), null, null, 16646141);
        }
        if (DpMath.compare(width, 320.0F) < 0) {
            return TextStyle.copy(base, 0L, TextUnits.sp(15), null, null, null, 0L, null, TextUnits.sp(18), null, null, 16646141);
        }
        return TextStyle.copy(base, 0L, TextUnits.spDecimal(15.5), null, null, null, 0L, null, TextUnits.sp(19), null, null, 16646141);
    }
}
