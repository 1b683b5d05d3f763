/*
 * Draws an ActiveContextMenuState as an item list inside a centered box whose alpha follows a
 * SectionTransition. renderItem picks which state to draw, maps the transition's current and
 * target Visibility to alphas of 1 or 0, chooses a spring spec, and applies the animated alpha as
 * a layer modifier. It then sets up the box node and hands the state's items, groups, focus and
 * callbacks, plus the fields captured at construction, to LayoutItemListKt.ItemList. Kept values
 * follow one pattern: composer.R() is read, and a new value is built and passed to composer.n0
 * when composer.f returns true for its key or R() gave the empty marker.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class AnimatedContentLambda implements ItemRenderer2 {
    /**
     * Holds the state compared at the top of renderItem; when its transitionState equals the
     * incoming one, its state object is drawn instead of the argument.
     */
    public final ItemsHolder transitionState;
    public final lh5 enabledState;
    public final FilterState leadingSlot;
    public final FilterState trailingSlot;
    public final FilterState leadingContent;
    public final wr2 onValueChange;
    public final PendingStateStore colors;
    public final lh5 isSelected;
    /**
     * Read as the list's label on every call, and captured by both DispatchFunction handlers when
     * they are first built.
     */
    public final lh5 labelText;

    public AnimatedContentLambda(ItemsHolder itemsHolder, lh5 enabledState, FilterState leadingSlot, FilterState trailingSlot, FilterState leadingContent, wr2 onValueChange, PendingStateStore colors, lh5 isSelected, lh5 labelText) {
        this.transitionState = itemsHolder;
        this.enabledState = enabledState;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.leadingContent = leadingContent;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.isSelected = isSelected;
        this.labelText = labelText;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        Object currentValue;
        ComposeScope composeScope = (ComposeScope) obj;
        ActiveContextMenuState activeContextMenuState = (ActiveContextMenuState) obj2;
        ky0 composer = (ky0) obj3;
        ((Integer) obj4).getClass();
        // These getClass calls, with the one on the fourth argument above, throw a
        // NullPointerException for a null scope or state before any composer call is made.
        composeScope.getClass();
        activeContextMenuState.getClass();
        ItemsHolder itemsHolder = this.transitionState;
        // Equality is tested on transitionState only, so an argument that differs in items or
        // callbacks but shares it is still replaced by the held state.
        if (activeContextMenuState.transitionState.equals(((ActiveContextMenuState) itemsHolder.state).transitionState)) {
            activeContextMenuState = (ActiveContextMenuState) itemsHolder.state;
        }
        SectionTransition sectionTransition = composeScope.transitionHolder.current();
        Timeline2 timing = Assertions.TIMING;
        boolean isRunning = sectionTransition.isRunning();
        EmptyMarker emptyMarker = ey0.a;
        // While the transition runs, its current value is read directly each call; otherwise
        // current() is called only when composer.f returns true for the transition or R() gives
        // the empty marker, and the R() value is used as is.
        if (isRunning) {
            composer.d0(1666827533);
            composer.p(false);
            currentValue = sectionTransition.current();
        } else {
            composer.d0(1666573488);
            boolean changed = composer.f(sectionTransition);
            currentValue = composer.R();
            if (changed || currentValue == emptyMarker) {
                // Read the current state without recording it as a snapshot read
                mu7 snapshot = tj2.A();
                wr2 readObserver;
                if (snapshot != null) {
                    readObserver = snapshot.e();
                } else {
                    readObserver = null;
                }
                mu7 previous = tj2.L(snapshot);
                try {
                    currentValue = sectionTransition.current();
                } finally {
                    tj2.X(snapshot, previous, readObserver);
                }
                composer.n0(currentValue);
            }
            composer.p(false);
        }
        Visibility visibility = (Visibility) currentValue;
        composer.d0(-1240485777);
        // Visible maps to alpha 1.0 and every other Visibility to 0.0; the same mapping is applied
        // to the target visibility below.
        float f = visibility == Visibility.Visible ? 1.0f : 0.0f;
        composer.p(false);
        Float initialAlpha = f;
        boolean changedForTarget = composer.f(sectionTransition);
        Object rememberedValue = composer.R();
        if (changedForTarget || rememberedValue == emptyMarker) {
            // StateSupplier selectors 6 and 7 build two holders over the same transition; the
            // first yields the target Visibility and the second a SizeState whose targetState
            // drives the spring choice.
            rememberedValue = HomeComposeUtils.createStateHolder(new StateSupplier(sectionTransition, 6));
            composer.n0(rememberedValue);
        }
        Visibility visibility2 = (Visibility) ((AnimatedState) rememberedValue).getValue();
        composer.d0(-1240485777);
        float f2 = visibility2 == Visibility.Visible ? 1.0f : 0.0f;
        composer.p(false);
        Float targetAlpha = f2;
        boolean changedForSegment = composer.f(sectionTransition);
        Object rememberedValue2 = composer.R();
        if (changedForSegment || rememberedValue2 == emptyMarker) {
            rememberedValue2 = HomeComposeUtils.createStateHolder(new StateSupplier(sectionTransition, 7));
            composer.n0(rememberedValue2);
        }
        SizeState sizeState = (SizeState) ((AnimatedState) rememberedValue2).getValue();
        composer.d0(-1297573411);
        jo8 animationSpec;
        // Disabled gives springSpec$default(0, 6, null); enabled uses 100 when the SizeState
        // target is Visible and 90 otherwise, so fading out while enabled gets 90.
        if (!((Boolean) this.enabledState.getValue()).booleanValue()) {
            animationSpec = LayoutNoop.springSpec$default(0, 6, null);
        } else {
            animationSpec = sizeState.targetState() == Visibility.Visible ? LayoutNoop.springSpec$default(100, 6, null) : LayoutNoop.springSpec$default(90, 6, null);
        }
        composer.p(false);
        AlphaState alphaStateAnimateAlpha = AlphaAnimations.animateAlpha(sectionTransition, initialAlpha, targetAlpha, animationSpec, timing, composer, 196608);
        boolean changedAlpha = composer.f(alphaStateAnimateAlpha);
        Object alphaReader = composer.R();
        // The reader is rebuilt whenever composer.f returns true for the AlphaState that
        // animateAlpha returned, or the slot gave the empty marker.
        if (changedAlpha || alphaReader == emptyMarker) {
            alphaReader = new AlphaValueReader(alphaStateAnimateAlpha, 2);
            composer.n0(alphaReader);
        }
        ud5 modifierAlphaLayer = LayoutNoop.alphaLayer(ModifierNoOp.INSTANCE, (wr2) alphaReader);
        a75 measurePolicy = BoxPolicies.measure(AlignmentDefaults.CENTER, false);
        int compositeKeyHash = Long.hashCode(composer.T);
        w26 localMap = composer.l();
        ud5 modifierMaterialize = ComposeStateKt.materialize(composer, modifierAlphaLayer);
        ComposeRoot.Companion.getClass();
        ComposeNodeFactory composeNodeFactory = ComposeNodeKeys.CONSTRUCTOR;
        composer.h0();
        // When composer.S is true the CONSTRUCTOR factory is passed to composer.k, otherwise
        // composer.q0 is called; the setters that follow run either way, measure policy and local
        // map before the key hash, init block and modifier.
        if (composer.S) {
            composer.k(composeNodeFactory);
        } else {
            composer.q0();
        }
        ComposerKt2.set(composer, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
        ComposerKt2.set(composer, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
        ComposerKt2.setInt(composer, compositeKeyHash, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
        ComposerKt2.init(composer, ComposeNodeKeys.INIT_BLOCK);
        ComposerKt2.set(composer, ComposeNodeKeys.SET_MODIFIER, modifierMaterialize);
        List items = activeContextMenuState.items;
        Set expandedGroups = activeContextMenuState.expandedGroups;
        int focusedIndex = activeContextMenuState.focusedIndex;
        List flatItems = activeContextMenuState.flatItems;
        // Depth 0 gives elevation 0; depth 1 or more gives 9.
        float elevation = activeContextMenuState.transitionState.depth > 0 ? 9.0f : 0.0f;
        ShapeParam shapeParam = new ShapeParam(4.0f, 0.0f, 4.0f, 0.0f);
        RendererBase rendererBase = LayoutItemListKt.defaultRenderer;
        ShapeParam contentPadding = LayoutNoop.padding(0.0f, 0.0f, 4.0f, 5);
        boolean selected = ((Boolean) this.isSelected.getValue()).booleanValue();
        lh5 mutableState = this.labelText;
        String label = (String) mutableState.getValue();
        wr2 onItemActivated = activeContextMenuState.onItemActivated;
        String scopeKey = activeContextMenuState.optimisticScopeKey;
        // The five handlers below are built only when R() gives the empty marker, with no
        // composer.f check, so unlike the values above they are not rebuilt when a key changes.
        Object leadingContentHandler = composer.R();
        FilterState filterState = this.leadingContent;
        if (leadingContentHandler == emptyMarker) {
            leadingContentHandler = new MapPutFunction(filterState, 17);
            composer.n0(leadingContentHandler);
        }
        Invokable invokable = (Invokable) leadingContentHandler;
        Object firstDispatch = composer.R();
        if (firstDispatch == emptyMarker) {
            firstDispatch = new DispatchFunction(14, mutableState, filterState);
            composer.n0(firstDispatch);
        }
        wr2 function12 = (wr2) firstDispatch;
        Object secondDispatch = composer.R();
        if (secondDispatch == emptyMarker) {
            secondDispatch = new DispatchFunction(15, mutableState, filterState);
            composer.n0(secondDispatch);
        }
        wr2 function13 = (wr2) secondDispatch;
        Object leadingSlotHandler = composer.R();
        FilterState filterState2 = this.leadingSlot;
        if (leadingSlotHandler == emptyMarker) {
            leadingSlotHandler = new MapPutFunction(filterState2, 18);
            composer.n0(leadingSlotHandler);
        }
        Invokable invokable2 = (Invokable) leadingSlotHandler;
        Object trailingSlotHandler = composer.R();
        FilterState filterState3 = this.trailingSlot;
        if (trailingSlotHandler == emptyMarker) {
            trailingSlotHandler = new MapPutFunction(filterState3, 19);
            composer.n0(trailingSlotHandler);
        }
        Invokable invokable3 = (Invokable) trailingSlotHandler;
        // Slots not filled here get null, 0 or false; the five ints after the composer are fixed
        // constants passed as they are.
        LayoutItemListKt.ItemList(items, expandedGroups, focusedIndex, flatItems, null, null, null, null, selected, elevation, shapeParam, contentPadding, label, null, 0, filterState2, filterState3, filterState, invokable, function12, function13, null, invokable2, invokable3, null, this.onValueChange, onItemActivated, this.colors, scopeKey, false, composer, 0, 920125488, 100690998, 6, 37798384);
        composer.p(true);
        return gq8.a;
    }
}
