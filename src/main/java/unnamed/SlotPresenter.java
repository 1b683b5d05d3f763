/*
 * Turns an annotated text into interactive link regions in a composition. The constructor runs
 * each annotation range of the given text through a TextEditActionServer transform, flattens the
 * lists it returns, and keeps the rebuilt text in source. Content walks all annotations in source
 * and, for each non-empty range, emits a clickable box with a remembered interaction source and
 * click handler. When the range's link item has any style slot set, it also tracks interaction
 * state in a HomeUiStateHolder and calls emitAll, which registers a disposable effect keyed on
 * those states and styles. clampRange is a separate static helper that cuts a range at the end of
 * the last laid-out line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SlotPresenter {
    public final MutableState2 state = HomeComposeUtils.createMutableState(null);
    /**
     * Replaced in the constructor by the text rebuilt from the transformed ranges; Content reads
     * its annotations from here.
     */
    public AnnotatedText source;
    public final HistoryConfig store;

    /**
     * Each original range may become zero, one or several ranges, depending on what the transform
     * returns for it.
     */
    public SlotPresenter(AnnotatedText text) {
        TextEditActionServer transform = new TextEditActionServer(27);
        // Throws NullPointerException on a null text before the builder is created.
        text.getClass();
        AnnotatedTextBuilder builder = new AnnotatedTextBuilder(text);
        ArrayList list = builder.ranges;
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each mutable range is frozen with toRange, passed to the transform, and every
            // returned range is copied back into a MutableRange with the same item, bounds and
            // tag.
            List list2 = (List) transform.invoke(((MutableRange) list.get(i)).toRange(Integer.MIN_VALUE));
            ArrayList arrayList2 = new ArrayList<>(list2.size());
            int size2 = list2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                AnnotatedRange range = (AnnotatedRange) list2.get(i2);
                arrayList2.add(new MutableRange(range.item, range.start, range.end, range.tag));
            }
            CollectionUtils.addAll(arrayList, arrayList2);
        }
        // The builder's own list is cleared and refilled rather than replaced, so build() below
        // sees only the transformed ranges.
        list.clear();
        list.addAll(arrayList);
        source = builder.build();
        this.store = new HistoryConfig();
    }

    /**
     * Cuts a range at the end offset of the last laid-out line. For example, with the last line
     * ending at 40, range 30–50 becomes 30–40, while ranges starting at 40 or later return null
     * because they lie outside the laid-out text.
     */
    public static AnnotatedRange clampRange(AnnotatedRange range, TextLayoutResult textLayoutResult) {
        LineMetrics lineMetrics = textLayoutResult.metrics;
        int lineEnd = lineMetrics.getLineEnd(lineMetrics.lineCount - 1, false);
        if (range.start < lineEnd) {
            return AnnotatedRange.copy(range, null, Math.min(range.end, lineEnd), 11);
        }
        return null;
    }

    /**
     * Follows the composer's restart-group pattern: the body runs only when shouldExecute allows
     * it, otherwise the composer skips to the group end, and the restart scope is given a
     * ComposeLambda3 holding this presenter and the incoming flags.
     */
    public final void Content(int i, Composer composer) {
        composer.startRestartGroup(1154651354);
        // Records in the low flag bits whether this presenter instance changed since the last
        // composition, which feeds the skip decision.
        int i2 = (composer.changedInstance(this) ? 4 : 2) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            IntentLauncher urlHandler = (IntentLauncher) composer.consume(CompositionLocals.intentLauncher);
            AnnotatedText text = this.source;
            // Asking up to the full text length returns every annotation in source.
            List ranges = text.annotationsUpTo(text.text.length());
            int size = ranges.size();
            for (int i3 = 0; i3 < size; i3++) {
                AnnotatedRange range = (AnnotatedRange) ranges.get(i3);
                int i4 = range.start;
                Object item = range.item;
                // Empty ranges still open and close a replace group, with the same key as the
                // unstyled case, so each annotation contributes one balanced group.
                if (i4 != range.end) {
                    composer.startReplaceGroup(725478935);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    // The interaction source is created only when the composer holds no remembered
                    // value in this slot.
                    if (remembered == empty) {
                        remembered = CommonUtils.createInteractionSource(composer);
                    }
                    InteractionSource interactionSource = (InteractionSource) remembered;
                    CaseDispatcher caseDispatcher = new CaseDispatcher(this, range);
                    Modifier base = Modifiers.withBlock(ModifierNoOp.INSTANCE, caseDispatcher);
                    Object properties = composer.rememberedValue();
                    if (properties == empty) {
                        // The semantics callback is created once and reused across recompositions.
                        properties = new TextEditActionServer(28);
                        composer.updateRememberedValue(properties);
                    }
                    Modifier interactive = ListUtils.withInteractions(
                            Semantics.semantics(base, false, (UnitCallback) properties)
                                    .then(new CallbackElement(new BoundCallback(5, this, range))),
                            interactionSource);
                    IconDefaults.INSTANCE.getClass();
                    Modifier withIcon = DrawableUtilsKt.withIcon(interactive, ValueUtils.defaultIcon);
                    // The click handler is rebuilt when the presenter, the range or the intent
                    // launcher changes, so a click always uses the current ones.
                    boolean changed = composer.changedInstance(this) | composer.changed(range) | composer.changedInstance(urlHandler);
                    Object clickHandler = composer.rememberedValue();
                    if (changed || clickHandler == empty) {
                        clickHandler = new BackgroundTask(this, range, urlHandler);
                        composer.updateRememberedValue(clickHandler);
                    }
                    Boxes.box(CoroutineLauncher.onClick(withIcon, interactionSource, (ActionCallback) clickHandler), composer, 0);
                    // Every annotation item is cast to LinkItem; an item of another type throws
                    // ClassCastException.
                    LinkItem link = (LinkItem) item;
                    LinkStyles styles = link.styles();
                    // A link with no styles, or with all four slots null, skips interaction
                    // tracking and only opens an empty replace group.
                    if (styles == null || (styles.first == null && styles.second == null && styles.third == null && styles.fourth == null)) {
                        composer.startReplaceGroup(716130110);
                    } else {
                        composer.startReplaceGroup(726303039);
                        Object holderValue = composer.rememberedValue();
                        if (holderValue == empty) {
                            holderValue = new HomeUiStateHolder(interactionSource);
                            composer.updateRememberedValue(holderValue);
                        }
                        HomeUiStateHolder holder = (HomeUiStateHolder) holderValue;
                        Object effect = composer.rememberedValue();
                        if (effect == empty) {
                            effect = new AuthRedirectLambda(holder, null, 1);
                            composer.updateRememberedValue(effect);
                        }
                        // The effect is keyed on the constant unit value, so a recomposition by
                        // itself does not supply a new key.
                        RuntimeHelpers.launchedEffect(composer, (Invokable) effect, UnitValue.INSTANCE);
                        MutableIntState interactions = holder.state;
                        // Three bits of the holder's int state (2, 1 and 4) become booleans;
                        // together with the four style slots they form the seven keys for emitAll,
                        // so a change in any of them changes the key array.
                        boolean z = (interactions.getIntValue() & 2) != 0;
                        boolean z2 = (interactions.getIntValue() & 1) != 0;
                        boolean z3 = (interactions.getIntValue() & 4) != 0;
                        LinkStyles styles2 = link.styles();
                        Slot slot = styles2 != null ? styles2.first : null;
                        LinkStyles styles3 = link.styles();
                        Slot slot2 = styles3 != null ? styles3.second : null;
                        LinkStyles styles4 = link.styles();
                        Slot slot3 = styles4 != null ? styles4.third : null;
                        LinkStyles styles5 = link.styles();
                        Object[] keys = {Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.valueOf(z3), slot, slot2, slot3, styles5 != null ? styles5.fourth : null};
                        boolean changed2 = composer.changedInstance(this) | composer.changed(range);
                        Object onChange = composer.rememberedValue();
                        if (changed2 || onChange == empty) {
                            onChange = new CaseDispatcher(this, range, holder);
                            composer.updateRememberedValue(onChange);
                        }
                        // The caller's change bits are shifted into the higher slot that emitAll
                        // checks for this presenter.
                        emitAll(keys, (UnitCallback) onChange, composer, (i2 << 6) & 896);
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(716130110);
                }
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeLambda3(this, i, 12);
        }
    }

    /**
     * Registers one disposable effect whose keys are the callback followed by all given keys, and
     * whose body is an EffectCallback for this presenter and callback; the effect object is
     * rebuilt when the presenter or the callback changes.
     */
    public final void emitAll(Object[] keys, UnitCallback callback, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-2083052099);
        if ((i & 48) == 0) {
            i2 = i | (composer.changedInstance(callback) ? 32 : 16);
        } else {
            i2 = i;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(this) ? 256 : 128;
        }
        // Key changes are checked inside a movable group sized by the key count; the key count and
        // each key are compared, and any change sets bit 4.
        composer.startMovableGroup(-358306546, keys.length);
        int flags = (composer.changedInt(keys.length) ? 4 : 0) | i2;
        for (Object key : keys) {
            flags |= composer.changedInstance(key) ? 4 : 0;
        }
        composer.end(false);
        // With the caller Content uses, the low bits end up as 4 when the key count or any key
        // changed and as 2 otherwise, which feeds the skip test below.
        if ((flags & 14) == 0) {
            flags |= 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            // The callback comes first, so seven keys give an eight-element effect key array.
            ArrayList list = new ArrayList<>(2);
            list.add(callback);
            if (keys.length > 0) {
                list.ensureCapacity(list.size() + keys.length);
                Collections.addAll(list, keys);
            }
            Object[] array = list.toArray(new Object[list.size()]);
            // Bit 32 of the 112 mask means the callback instance changed.
            boolean changed = composer.changedInstance(this) | ((flags & 112) == 32);
            Object effect = composer.rememberedValue();
            if (changed || effect == ComposerDefaults.EMPTY) {
                effect = new EffectCallback(this, callback, 1);
                composer.updateRememberedValue(effect);
            }
            RuntimeHelpers.disposableEffect(array, (UnitCallback) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the same keys, callback and flags for re-invocation.
            scope.updateBlock = new ActionInvoker2(this, keys, callback, i, 20);
        }
    }
}
