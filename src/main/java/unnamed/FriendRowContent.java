/*
 * A three-argument callback that holds five captured values and picks one of five behaviours by
 * switchIndex: a friend tile with an optional badge and a shortened name; an overlay that grows
 * from the selection bounds to the drawing area; a recorder of history entries fed three strings;
 * a start-time picker body; and a bounded rounded surface listing entries. The fields are typed
 * Object and cast inside each case, so a caller must pass values that match the case it selects.
 * The composable cases emit each layout node in the same order: start a reusable node, create or
 * reuse it, set policy, locals and key hash, run the check, set the step, add content, then
 * endGroup.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class FriendRowContent implements ComposableFunction3 {
    /**
     * Selects the branch in invoke: 0 to 3 pick their own cases, and any other value falls through
     * to the entry-list surface.
     */
    public final int switchIndex;
    /**
     * First captured value; its type depends on the case: label string, text style parameter,
     * entry-label function, start-time state or list.
     */
    public final Object label;
    public final Object labelStyle;
    public final Object textStyle;
    public final Object typography;
    /**
     * Last captured value: the friend in case 0, and a callback, mode holder or button action in
     * the other cases.
     */
    public final Object friend;

    /**
     * Builds the friend-tile variant with switchIndex fixed at 0; the parameter order differs from
     * the field order, with typography third and textStyle last.
     */
    public FriendRowContent(String label, ColorToken labelStyle, IisuSurfaceContentColors typography, DiscordFriend friend, ColorToken textStyle) {
        this.switchIndex = 0;
        this.label = label;
        this.labelStyle = labelStyle;
        this.typography = typography;
        this.friend = friend;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int i = this.switchIndex;
        Object friendValue = this.friend;
        Object typographyValue = this.typography;
        Object textStyleValue = this.textStyle;
        Object labelStyleValue = this.labelStyle;
        Object labelValue = this.label;
        switch (i) {
            case 0: {
                String str = (String) labelValue;
                ColorToken colorToken = (ColorToken) labelStyleValue;
                IisuSurfaceContentColors iisuSurfaceContentColors = (IisuSurfaceContentColors) typographyValue;
                DiscordFriend discordFriend = (DiscordFriend) friendValue;
                ColorToken colorToken2 = (ColorToken) textStyleValue;
                BoxScope boxScope = (BoxScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                boxScope.getClass();
                // The body runs only when shouldExecute agrees; it gets the low bit and whether
                // bits 0 and 4 together differ from 16, so a value of exactly 16 in those bits
                // gives false. Otherwise the composer skips the whole group.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The outer box fills the available space, is padded by 6 and 4, and aligns
                    // its children with contentStart.
                    Step paddedStep = LayoutSteps.paddingSymmetric(SizeSteps.fillMaxSize, 6.0f, 4.0f);
                    BoxAlignment contentStart = Alignments.contentStart;
                    LayoutPolicy outerPolicy = BoxLayout.policyFor(contentStart, false);
                    // The key hash, locals and materialized step are read before
                    // startReusableNode, because the setters below apply them to the node being
                    // emitted.
                    int outerHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap outerLocals = composer.currentLocals();
                    Step outerStep = StepMaterializer.materialize(composer, paddedStep);
                    UiNodeCompanion.INSTANCE.getClass();
                    NodeFactory nodeFactory = UiNodeOps.nodeFactory;
                    composer.startReusableNode();
                    // While inserting, a new node is built from the factory; otherwise the node
                    // already in this slot is reused and only updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in the order policy, locals, key hash, check, step; each
                    // node in this method repeats that order.
                    NodeUpdater.set(composer, UiNodeOps.setPolicy, outerPolicy);
                    NodeUpdater.set(composer, UiNodeOps.setLocals, outerLocals);
                    NodeSetter keyHashSetter = UiNodeOps.setKeyHash;
                    NodeUpdater.setKeyHash(composer, Integer.valueOf(outerHash), keyHashSetter);
                    NodeUpdater.check(composer, UiNodeOps.verifyNode);
                    NodeUpdater.set(composer, UiNodeOps.setStep, outerStep);
                    BoxScopeImpl scopeImpl = BoxScopeImpl.INSTANCE;
                    // A null label emits only an empty replace group and no badge node; the
                    // non-null path opens a group with a different key.
                    if (str == null) {
                        composer.startReplaceGroup(-1113809233);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1113809232);
                        // The badge box fills the width, is 9 units high and sits at labelPosition
                        // inside the outer box.
                        Step labelAligned = scopeImpl.align(SizeSteps.height(SizeSteps.fillMaxWidth(EmptyStep.INSTANCE, 1.0f), 9.0f), Alignments.labelPosition);
                        LayoutPolicy labelPolicy = BoxLayout.policyFor(contentStart, false);
                        int labelHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap labelLocals = composer.currentLocals();
                        Step labelStep = StepMaterializer.materialize(composer, labelAligned);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, UiNodeOps.setPolicy, labelPolicy);
                        NodeUpdater.set(composer, UiNodeOps.setLocals, labelLocals);
                        // This helper sets the key hash and runs the node check in one call, in
                        // place of the separate setKeyHash and check used for the outer node.
                        NodeUpdaterHelpers.setHashAndCheck(labelHash, composer, keyHashSetter, composer, UiNodeOps.verifyNode);
                        NodeUpdater.set(composer, UiNodeOps.setStep, labelStep);
                        // The badge text is padded by 4 and 1 on two sides and drawn with the
                        // captured ColorToken and the surface's labelColor.
                        LabelBadge.render(str, LayoutSteps.paddingSides(SizeSteps.fillMaxWidth(EmptyStep.INSTANCE, 1.0f), 4.0f, 0.0f, 1.0f, 0.0f, 10), colorToken, iisuSurfaceContentColors.labelColor, composer, 48);
                        // endGroup(true) closes the badge node, then endGroup(false) closes the
                        // replace group opened above.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    BoxAlignment namePosition = Alignments.namePosition;
                    // The name box fills the width and sits at namePosition; its own policy also
                    // uses namePosition for its children.
                    Step nameAligned = scopeImpl.align(SizeSteps.fillMaxWidth(EmptyStep.INSTANCE, 1.0f), namePosition);
                    LayoutPolicy namePolicy = BoxLayout.policyFor(namePosition, false);
                    int nameHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap nameLocals = composer.currentLocals();
                    Step nameStep = StepMaterializer.materialize(composer, nameAligned);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, UiNodeOps.setPolicy, namePolicy);
                    NodeUpdater.set(composer, UiNodeOps.setLocals, nameLocals);
                    NodeUpdaterHelpers.setHashAndCheck(nameHash, composer, keyHashSetter, composer, UiNodeOps.verifyNode);
                    NodeUpdater.set(composer, UiNodeOps.setStep, nameStep);
                    // The display name is used when present; the username is used only when the
                    // display name is null, and the chosen text is trimmed.
                    String displayName = discordFriend.getDisplayName();
                    String name = StringOps.trim(displayName == null ? discordFriend.getUsername() : displayName).toString();
                    // Names longer than 8 characters are cut and end with an ellipsis.
                    if (name.length() > 8) {
                        // Example: the trimmed name "abcdefghijk" (11 characters) keeps its first
                        // 8, "abcdefgh", drops any trailing spaces and gets an ellipsis, 9
                        // characters in all.
                        name = StringJoin.concat(StringOps.trimEnd(StringOps.take(8, name)).toString(), "\u2026");
                    }
                    // The name text uses the surface textColor, strong weight and the second
                    // captured ColorToken as its style.
                    TextLabel.show(name, SizeSteps.fillMaxWidth(EmptyStep.INSTANCE, 1.0f), iisuSurfaceContentColors.textColor, 0L, FontWeight.strong, null, 0L, new TextAlignValue(3), 0L, 2, false, 1, 0, colorToken2, composer, 1572912, 24960, 109496);
                    // The first endGroup closes the name node, the second closes the outer box
                    // node.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Overlay branch: the captured values are a text style parameter used for
                // unit-to-pixel conversion, the selection state with its bounds and content, an
                // animated progress, an action used by both the scrim click and the overlay, and a
                // callback passed to the overlay.
                TextStyleParam textStyleParam = (TextStyleParam) labelValue;
                SelectionState selectionState = (SelectionState) labelStyleValue;
                AnimatedValue progress = (AnimatedValue) textStyleValue;
                Action action = (Action) typographyValue;
                Function1 function1 = (Function1) friendValue;
                DrawScope drawScope = (DrawScope) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                drawScope.getClass();
                // When bits 1 and 2 are both clear, the composer is asked whether drawScope
                // changed, and 4 is added if it did, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(drawScope) ? 4 : 2;
                }
                // Runs unless shouldExecute, given the low bit and whether the bits under 0x13
                // differ from 18, says to skip; otherwise the group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    float maxWidth = textStyleParam.toPixels(drawScope.maxWidth());
                    float maxHeight = textStyleParam.toPixels(drawScope.maxHeight());
                    // The inset is 28 units in pixels, doubled for two sides. Each target side is
                    // kept at least 1 pixel: maxWidth 100 with an inset of 112 gives -12, which
                    // becomes 1.
                    float inset = textStyleParam.toPixels(28.0f) * 2.0f;
                    float targetWidth = maxWidth - inset;
                    if (targetWidth < 1.0f) {
                        targetWidth = 1.0f;
                    }
                    float targetHeight = maxHeight - inset;
                    if (targetHeight < 1.0f) {
                        targetHeight = 1.0f;
                    }
                    Rect2 startRect = selectionState.bounds;
                    // Without usable bounds, start from a small centred rectangle.
                    resolved: {
                        if (startRect != null) {
                            // Bounds count as usable only when both width and height exceed 1
                            // pixel; a smaller rectangle is dropped and handled like null.
                            if (!(startRect.right - startRect.left > 1.0f) || !(startRect.bottom - startRect.top > 1.0f)) {
                                startRect = null;
                            }
                            if (startRect != null) {
                                break resolved;
                            }
                        }
                        // The fallback is 28% of the target size, centred in the area. For
                        // example, maxWidth 400 and targetWidth 300 give width 84, from left 158
                        // to right 242.
                        float defaultWidth = targetWidth * 0.28f;
                        float defaultHeight = 0.28f * targetHeight;
                        startRect = new Rect2((maxWidth - defaultWidth) / 2.0f, (maxHeight - defaultHeight) / 2.0f, (defaultWidth + maxWidth) / 2.0f, (defaultHeight + maxHeight) / 2.0f);
                    }
                    // The target rectangle is centred: its left and top are half the space left
                    // over.
                    float targetLeft = (maxWidth - targetWidth) / 2.0f;
                    float targetTop = (maxHeight - targetHeight) / 2.0f;
                    // Width and height equal the start size at progress 0 and the target size at
                    // progress 1. Left and top are combined by Interpolation.blend from the same
                    // start and target points.
                    float floatValue = ((Number) progress.current()).floatValue();
                    float startLeft = startRect.left;
                    float left = Interpolation.blend(targetLeft, startLeft, floatValue, startLeft);
                    float startTop = startRect.top;
                    float top = Interpolation.blend(targetTop, startTop, floatValue, startTop);
                    float startRight = startRect.right;
                    // Example: start width 84, target 300 and progress 0.5 give (300 - 84) * 0.5 +
                    // 84 = 192.
                    float width = (targetWidth - (startRight - startLeft)) * floatValue + (startRight - startLeft);
                    float startBottom = startRect.bottom;
                    float height = (targetHeight - (startBottom - startTop)) * floatValue + (startBottom - startTop);
                    // The corner radius grows from 10 units at progress 0 to 18 units at progress
                    // 1, then is converted to pixels.
                    float cornerRadius = textStyleParam.toPixels(8.0f * floatValue + 10.0f);
                    FillStep fillStep = SizeSteps.fillMaxSize;
                    // The scrim is black with alpha 0.66 times progress, so it fades in as the
                    // frame grows.
                    long scrimColor = ColorPalette.withAlpha(0.66f * floatValue, ColorPalette.black);
                    ShapeSpec rectangle = Backgrounds.rectangle;
                    // The full-size scrim box is clickable and runs the captured action; it is
                    // emitted before the frame node.
                    BoxLayout.box(CoroutineLauncher.clickable(Backgrounds.background(fillStep, scrimColor, rectangle), false, null, action, 15), composer, 0);
                    // The single | makes both changedFloat calls run even when the first already
                    // reports a change.
                    boolean offsetChanged = composer.changedFloat(left) | composer.changedFloat(top);
                    Object offsetBlock = composer.rememberedValue();
                    // The offset lambda is rebuilt only when left or top changed or nothing is
                    // remembered yet; otherwise the stored instance is reused.
                    if (offsetChanged || offsetBlock == ComposerDefaults.EMPTY) {
                        offsetBlock = new OffsetProvider(left, top, 3);
                        composer.updateRememberedValue(offsetBlock);
                    }
                    // The frame is placed by the remembered offset and sized by converting the
                    // pixel width and height back to units.
                    Step sizedStep = SizeSteps.size(OffsetSteps.offset(EmptyStep.INSTANCE, (Function1) offsetBlock), textStyleParam.toUnits(width), textStyleParam.toUnits(height));
                    boolean layerChanged = composer.changed(textStyleParam) | composer.changedFloat(cornerRadius) | composer.changedFloat(floatValue);
                    Object layerBlock = composer.rememberedValue();
                    // The layer block is rebuilt only when the style parameter, corner radius or
                    // progress changed, or when the slot is empty.
                    if (layerChanged || layerBlock == ComposerDefaults.EMPTY) {
                        layerBlock = new LayerBlock(floatValue, cornerRadius, 1, textStyleParam);
                        composer.updateRememberedValue(layerBlock);
                    }
                    // The frame background takes the theme's surface colour from the composition
                    // local and uses the same rectangle shape as the scrim.
                    Step framedStep = Backgrounds.background(LayoutSteps.withLayer(sizedStep, (Function1) layerBlock), ((ThemeColors) composer.consume(ThemeColorsProvider.local)).surface, rectangle);
                    LayoutPolicy framePolicy = BoxLayout.policyFor(Alignments.overlayPosition, false);
                    int frameHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap frameLocals = composer.currentLocals();
                    Step frameStep = StepMaterializer.materialize(composer, framedStep);
                    UiNodeCompanion.INSTANCE.getClass();
                    NodeFactory nodeFactory = UiNodeOps.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, UiNodeOps.setPolicy, framePolicy);
                    NodeUpdater.set(composer, UiNodeOps.setLocals, frameLocals);
                    NodeUpdater.setKeyHash(composer, frameHash, UiNodeOps.setKeyHash);
                    NodeUpdater.check(composer, UiNodeOps.verifyNode);
                    NodeUpdater.set(composer, UiNodeOps.setStep, frameStep);
                    // The overlay content fills the frame and gets the same action plus the
                    // captured callback.
                    SelectionOverlay.show(selectionState.content, false, function1, null, action, fillStep, composer, 1572912);
                    // Closes the frame node.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // History branch: it is invoked with three strings, not a composer. The first two
                // must be non-null, since getClass throws on null, while the third may be null.
                Function1 entryLabel = (Function1) labelValue;
                IntHolder stepHolder = (IntHolder) labelStyleValue;
                MutableValue currentEntry = (MutableValue) textStyleValue;
                MutableValue history = (MutableValue) typographyValue;
                IntHolder modeHolder = (IntHolder) friendValue;
                String str2 = (String) first;
                String str3 = (String) second;
                String str4 = (String) third;
                str2.getClass();
                str3.getClass();
                // On every call the step holder is set to 1 and the mode holder to 0, whatever
                // happens to the entries.
                stepHolder.set(1);
                HistoryEntry historyEntry = null;
                // The current entry is archived when it holds a value. Otherwise a non-null third
                // string builds an entry from itself and its entryLabel result. If neither
                // applies, nothing is appended.
                if (((HistoryEntry) currentEntry.getValue()).hasValue()) {
                    historyEntry = (HistoryEntry) currentEntry.getValue();
                } else if (str4 != null) {
                    historyEntry = new HistoryEntry(str4, (String) entryLabel.invoke(str4), null);
                }
                if (historyEntry != null) {
                    // The history value is set to ListOps.plus of the old list and the entry, so
                    // the change arrives as a new assignment.
                    history.setValue(ListOps.plus((List) history.getValue(), historyEntry));
                }
                // The new current entry holds all three strings and is the one checked for
                // archiving on the next call.
                currentEntry.setValue(new HistoryEntry(str2, str3, str4));
                modeHolder.set(0);
                return UnitValue.INSTANCE;
            }
            case 3: {
                StartTimeState startTimeState = (StartTimeState) labelValue;
                MutableValue pickerMode = (MutableValue) labelStyleValue;
                TimePickerState timePickerState = (TimePickerState) textStyleValue;
                Action textButtonAction = (Action) typographyValue;
                Action filledButtonAction = (Action) friendValue;
                // Time-picker branch: it captures the start-time state, a boolean picker-mode
                // value, the picker state and two button actions.
                FillerModifierHolder fillerModifierHolder = (FillerModifierHolder) first;
                Composer composer = (Composer) second;
                int intValue = (Integer) third;
                fillerModifierHolder.getClass();
                // Uses the same skip test as the friend tile: the low bit, and whether the bits
                // under 0x11 differ from 16.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The column fills the width, has 16 units of padding and 12 units of spacing
                    // between children, and aligns them by columnAlignment.
                    Step paddedStep = LayoutSteps.paddingAll(SizeSteps.fillMaxWidth(EmptyStep.INSTANCE, 1.0f), 16.0f);
                    HorizontalAlignment columnAlignment = Alignments.columnAlignment;
                    ColumnPolicy columnPolicy = ColumnLayout.policy(new Spacing(12.0f, true, new VerticalPlacement(2)), columnAlignment, composer, 54);
                    int columnHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap columnLocals = composer.currentLocals();
                    Step columnStep = StepMaterializer.materialize(composer, paddedStep);
                    UiNodeCompanion.INSTANCE.getClass();
                    NodeFactory nodeFactory = UiNodeOps.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are kept in locals so the row node below reuses them in the same
                    // order.
                    NodeSetter policySetter = UiNodeOps.setPolicy;
                    NodeUpdater.set(composer, policySetter, columnPolicy);
                    NodeSetter localsSetter = UiNodeOps.setLocals;
                    NodeUpdater.set(composer, localsSetter, columnLocals);
                    NodeSetter keyHashSetter = UiNodeOps.setKeyHash;
                    NodeUpdater.setKeyHash(composer, Integer.valueOf(columnHash), keyHashSetter);
                    NodeCheck nodeCheck = UiNodeOps.verifyNode;
                    NodeUpdater.check(composer, nodeCheck);
                    NodeSetter stepSetter = UiNodeOps.setStep;
                    NodeUpdater.set(composer, stepSetter, columnStep);
                    // The title reads "Choose start time" when a selection exists and "Change
                    // start time" when it is null.
                    String title = startTimeState.selection != null ? "Choose start time" : "Change start time";
                    ColorToken titleStyle = ((ThemeTypography) composer.consume(TypographyProvider.local)).title;
                    TextLabel.show(title, SizeSteps.fillMaxWidth(EmptyStep.INSTANCE, 1.0f), 0L, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044);
                    // The toggle action is remembered and rebuilt only when pickerMode changes or
                    // nothing is stored yet.
                    boolean modeChanged = composer.changed(pickerMode);
                    Object toggle = composer.rememberedValue();
                    if (modeChanged || toggle == ComposerDefaults.EMPTY) {
                        toggle = new StateAction(13, pickerMode);
                        composer.updateRememberedValue(toggle);
                    }
                    Buttons.textButton((Action) toggle, null, false, null, null, null, Buttons.composableLambda(-706708861, new ToggleLabel(1, pickerMode), composer), composer, 805306368, 510);
                    // A true picker mode shows the dial and false shows text input; each sits in
                    // its own replace group with a distinct key.
                    if ((Boolean) pickerMode.getValue()) {
                        composer.startReplaceGroup(877643493);
                        TimePickers.dial(0, composer, new HorizontalAlignStep(columnAlignment), null, timePickerState);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(877868708);
                        TimePickers.input(timePickerState, new HorizontalAlignStep(columnAlignment), null, 0, composer, 0);
                        composer.endGroup(false);
                    }
                    Step rowWidth = SizeSteps.fillMaxWidth(EmptyStep.INSTANCE, 1.0f);
                    // The button row fills the width with 12 units between the buttons, the text
                    // button first and the filled button second.
                    RowPolicy rowPolicy = RowLayout.policy(new Spacing(12.0f, true, new HorizontalPlacement(columnAlignment, 0)), Alignments.rowAlignment, composer, 6);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap rowLocals = composer.currentLocals();
                    Step rowStep = StepMaterializer.materialize(composer, rowWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, policySetter, rowPolicy);
                    NodeUpdater.set(composer, localsSetter, rowLocals);
                    NodeUpdaterHelpers.setHashAndCheck(rowHash, composer, keyHashSetter, composer, nodeCheck);
                    NodeUpdater.set(composer, stepSetter, rowStep);
                    Buttons.textButton(textButtonAction, null, false, null, null, null, DialogParts.textButtonLabel, composer, 805306368, 510);
                    Buttons.filledButton(filledButtonAction, null, false, null, null, null, null, null, DialogParts.filledButtonLabel, composer, 805306368, 510);
                    // Closes the row node, then the column node.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Entry-list branch: two lists, a function, an entry callback and an int holder
                // are passed to EntryListContent inside a surface.
                List list = (List) labelValue;
                List list2 = (List) labelStyleValue;
                Function1 function1 = (Function1) textStyleValue;
                EntryCallback entryCallback = (EntryCallback) typographyValue;
                IntHolder intHolder = (IntHolder) friendValue;
                VisibilityScope visibilityScope = (VisibilityScope) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                visibilityScope.getClass();
                // The surface is held between 220 and 280 units, rounded by 18, tinted by the
                // theme's tonal surface at 12, and outlined by a 1-unit border in borderColor.
                Surfaces.surface(SizeSteps.sizeBetween(EmptyStep.INSTANCE, 220.0f, 280.0f), CornerShapes.rounded(18.0f), ThemeColorsProvider.tonalSurface((ThemeColors) composer.consume(ThemeColorsProvider.local), 12.0f), 0L, 0.0f, 0.0f,
                        DialogParts.stroke(1.0f, ColorPalette.borderColor), Buttons.composableLambda(1403392707, new EntryListContent(list, list2, function1, entryCallback, intHolder, 8), composer), composer,
                        14155782, 56);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * General constructor for every branch. The caller picks switchIndex and must pass values that
     * cast to that branch's types, or invoke throws ClassCastException.
     */
    public FriendRowContent(Object label, Object labelStyle, Object textStyle, Object typography, Object friend, int switchIndex) {
        this.switchIndex = switchIndex;
        this.label = label;
        this.labelStyle = labelStyle;
        this.textStyle = textStyle;
        this.typography = typography;
        this.friend = friend;
    }
}
