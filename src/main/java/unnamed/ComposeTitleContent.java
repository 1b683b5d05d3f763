/*
 * Renders one collection section inside an animated visibility scope. renderItem prefers the
 * newest CollectionState for the same key, scans its items, derives an alpha animation from the
 * scope's transition and works out which label and title to show. It then provides a progress
 * value through a composition local while running CollectionSectionContent with everything
 * gathered. Most fields go straight through to that content; label, labelStyle, expandedState and
 * alphaState are also read here.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ComposeTitleContent
  implements ItemRenderer2 {
    public final String label;
    public final LayoutSpec labelStyle;
    public final MutableState itemsState;
    public final MutableState expandedState;
    public final AnimatedState alphaState;
    public final float paddingStart;
    public final float paddingEnd;
    public final float elevation;
    public final FilterState titleState;
    public final FilterState subtitleState;
    public final FilterState footerState;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final CoroutineScope scope;
    public final CollectionData collectionData;
    public final PendingStateStore historyStore;
    public final String contentDescription;
    public final MutableState hoverState;
    public final MutableState pressedState;
    public final MutableIntState indexState;
    public final MutableState focusState;

    public ComposeTitleContent(String label, LayoutSpec labelStyle, MutableState itemsState, MutableState expandedState, AnimatedState alphaState, float paddingStart, float paddingEnd, float elevation, FilterState titleState, FilterState subtitleState, FilterState footerState, Function1 onClick, Function1 onLongClick, CoroutineScope scope, CollectionData collectionData, PendingStateStore historyStore, String contentDescription, MutableState hoverState, MutableState pressedState, MutableIntState indexState, MutableState focusState) {
        this.label = label;
        this.labelStyle = labelStyle;
        this.itemsState = itemsState;
        this.expandedState = expandedState;
        this.alphaState = alphaState;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.elevation = elevation;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.footerState = footerState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.scope = scope;
        this.collectionData = collectionData;
        this.historyStore = historyStore;
        this.contentDescription = contentDescription;
        this.hoverState = hoverState;
        this.pressedState = pressedState;
        this.indexState = indexState;
        this.focusState = focusState;
    }

    /**
     * The change flags are unboxed but otherwise unused, so no part of this body is skipped on
     * unchanged input.
     */
    @Override
    public final Object renderItem(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        ComposeScope receiver = (ComposeScope) scopeArg;
        CollectionState collectionState = (CollectionState) stateArg;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        receiver.getClass();
        MapGroup visibilityScope = receiver.visibilityScope;
        collectionState.getClass();
        Object key = collectionState.key;
        MutableState itemsState = this.itemsState;
        // When the shared itemsState holds a state with the same key, that instance replaces the
        // argument, so the section shows its items even if the caller passed another copy; a
        // different key keeps the argument.
        if (Intrinsics.areEqual(key, ((CollectionState) itemsState.getValue()).key)) {
            collectionState = (CollectionState) itemsState.getValue();
        }
        List items = collectionState.items;
        String headerTitle = collectionState.headerTitle;
        String title = collectionState.title;
        boolean hasEnoughItems = false;

        // hasEnoughItems becomes true at the first ValueItem whose entries hold more than 8
        // elements, and other item kinds are ignored. For entry sizes 3 then 9 the scan stops at
        // the second item; with exactly 8 it stays false.
        if (!(items != null && items.isEmpty())) {
            Iterator iterator = items.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    KeyedItem item = (KeyedItem) iterator.next();
                    if ((item instanceof ValueItem) && ((ValueItem) item).entries.size() > 8) {
                        hasEnoughItems = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        SectionTransition transition = visibilityScope.getTransition();
        Timeline2 floatConverter = CoroutineLauncher.FLOAT_CONVERTER;
        boolean seeking = transition.isSeeking();
        EmptyMarker empty = ComposerKt.EMPTY;

        Object currentState;
        // While the transition is not seeking, its current state is remembered and read again only
        // when the transition object changes; while seeking it is read fresh on every composition.
        if (!seeking) {
            composer.startReplaceGroup(1666573488);
            boolean changed = composer.changed(transition);
            currentState = composer.rememberedValue();
            if (changed || currentState == empty) {
                // Read the current state outside of any snapshot observation
                Snapshot snapshot = SnapshotKt.currentSnapshot();
                Function1 readObserver;
                if (snapshot != null) {
                    readObserver = snapshot.getReadObserver();
                } else {
                    readObserver = null;
                }
                // restoreCurrent in the finally block puts the previous snapshot back even if
                // reading the state throws.
                Snapshot previous = SnapshotKt.makeCurrent(snapshot);
                try {
                    currentState = transition.getCurrentState();
                } finally {
                    SnapshotKt.restoreCurrent(snapshot, previous, readObserver);
                }
                composer.updateRememberedValue(currentState);
            }
            composer.end(false);
        } else {
            composer.startReplaceGroup(1666827533);
            composer.end(false);
            currentState = transition.getCurrentState();
        }
        Visibility initialVisibility = (Visibility) currentState;
        composer.startReplaceGroup(1960799913);
        Visibility visible = Visibility.Visible;
        // Visible maps to alpha 1 and any other visibility to 0, both for this starting value and
        // for the target below.
        float initialValue = initialVisibility == visible ? 1.0F : 0.0F;
        composer.end(false);
        Float initialAlpha = initialValue;

        boolean changedTarget = composer.changed(transition);
        Object targetHolder = composer.rememberedValue();
        // Target and segment holders are keyed on the transition, with StateSupplier mode 0 for
        // the target visibility and mode 1 for the current segment, so both are rebuilt only when
        // the transition changes.
        if (changedTarget || targetHolder == empty) {
            targetHolder = HomeComposeUtils.createStateHolder(new StateSupplier(transition, 0));
            composer.updateRememberedValue(targetHolder);
        }
        Visibility targetVisibility = (Visibility) ((AnimatedState) targetHolder).getValue();
        composer.startReplaceGroup(1960799913);
        float targetValue = targetVisibility == visible ? 1.0F : 0.0F;
        composer.end(false);
        Float targetAlpha = targetValue;

        boolean changedSegment = composer.changed(transition);
        Object segmentHolder = composer.rememberedValue();
        if (changedSegment || segmentHolder == empty) {
            segmentHolder = HomeComposeUtils.createStateHolder(new StateSupplier(transition, 1));
            composer.updateRememberedValue(segmentHolder);
        }
        ValueHolder segment = (ValueHolder) ((AnimatedState) segmentHolder).getValue();
        segment.getClass();
        composer.startReplaceGroup(-1509702761);
        Visibility segmentVisibility = (Visibility) segment.getStartState();
        SpringProvider animationSpec;
        // The switch map turns the segment's start visibility into a case; case 1 gets a tween
        // with duration argument 75 and every other start state gets 45.
        switch (VisibilityMaps.$SwitchMap$unnamed$Visibility[segmentVisibility.ordinal()]) {
            case 1: {
                animationSpec = Modifiers.tween(75, 6, null);
                break;
            }
            default: {
                animationSpec = Modifiers.tween(45, 6, null);
                break;
            }
        }
        composer.end(false);
        // Animates a float between the two alphas along the transition with the chosen spec.
        AnimationState alphaAnimation = AnimationDefaults.animate(transition, initialAlpha, targetAlpha, animationSpec, floatConverter, composer, 196608);

        boolean changedTitle = composer.changed(title);
        String albumName = this.label;
        // The trimmed title is cached in the slot and recomputed only when the title, label or
        // label style changes.
        boolean changedLabel = changedTitle | composer.changed(albumName);
        LayoutSpec labelStyle = this.labelStyle;
        boolean changed2 = changedLabel | composer.changed(labelStyle);

        Object remembered = composer.rememberedValue();
        if (changed2 || remembered == empty) {
            // Title without the label prefix, when the layout shows the label separately
            String prefixedTitle;
            // Trimming applies only with the TITLE_PREFIXED style and a title starting with the
            // label plus a space; for label "Rock" and title "Rock Classics" both hold, and
            // removePrefix receives "Rock " and the title. Any other style or title leaves
            // trimmedTitle null.
            if (Intrinsics.areEqual(labelStyle, LayoutSpec.TITLE_PREFIXED) && StringUtils.startsWith(title, albumName + " ", false)) {
                prefixedTitle = title;
            } else {
                prefixedTitle = null;
            }
            String trimmedTitle;
            if (prefixedTitle != null) {
                trimmedTitle = StringUtils2.removePrefix(albumName + " ", prefixedTitle);
            } else {
                trimmedTitle = null;
            }
            composer.updateRememberedValue(trimmedTitle);
            remembered = trimmedTitle;
        }
        String trimmedTitle = (String) remembered;
        // Without a trimmed title, the label comes from the collection's headerLabel, but only
        // when a headerTitle exists, and is otherwise null; with a trimmed title the instance
        // label is kept.
        if (trimmedTitle == null) {
            if (headerTitle != null) {
                albumName = collectionState.headerLabel;
            } else {
                albumName = null;
            }
        }
        // Picks the first present of trimmed title, header title and raw title, and a blank raw
        // title yields null. For example, with no trim and no header, title " " gives null while
        // title "Mix" gives "Mix".
        String displayTitle = trimmedTitle == null ? headerTitle == null ? !StringUtils2.isBlank(title) ? title : null : headerTitle : trimmedTitle;

        CompositionLocal progressLocal = CompositionLocals.LOCAL_PROGRESS;
        MutableState expandedState = this.expandedState;
        boolean expanded = (Boolean) expandedState.getValue();
        AnimatedState alphaState = this.alphaState;
        // The progress local carries alphaState's value only when the section is expanded and the
        // transition's current and target states are both Visible; while entering, exiting or
        // collapsed it carries 0.
        CompositionLocalProviders.provide(progressLocal.provides(expanded && visibilityScope.getTransition().getCurrentState() == visible && visibilityScope.getTransition().targetState.getValue() == visible ? ((Number) alphaState.getValue()).floatValue()
                : 0.0F),
                ComposeHelpersKt.composableLambda(369826042,
                new CollectionSectionContent(alphaState, alphaAnimation, this.paddingStart, this.paddingEnd, labelStyle, hasEnoughItems, this.elevation, collectionState, albumName, displayTitle, this.titleState, this.subtitleState, this.footerState,
                        this.onClick, this.onLongClick, this.scope, this.collectionData, this.historyStore, this.contentDescription,
                        this.hoverState, this.pressedState, this.indexState, this.focusState, expandedState),
                composer), composer, 56);
        // The section content composes inside the provide call above, so Unit is returned only
        // after it has run.
        return Unit.INSTANCE;
    }
}
