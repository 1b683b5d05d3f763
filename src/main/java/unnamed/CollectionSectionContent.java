/*
 * Composable lambda for one collection section. It emits a full-width node whose layout changes
 * feed two animated states, pads it, and hosts a section list built from CollectionData. Each
 * callback passed down is kept in the composer's remembered slots: icon map puts, title setters,
 * section action and item click. A callback is rebuilt only when an input it is keyed on changes
 * or its slot is still empty. The composer hands slots out in sequence, so the order of these
 * remember blocks must stay the same on every composition.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CollectionSectionContent implements Invokable {
    /**
     * Together with secondaryState, captured by the layout-change callback and used as that
     * callback's remember key.
     */
    public final AnimatedState primaryState;
    public final AnimatedState secondaryState;
    public final CollectionData collectionData;
    public final LayoutSpec shape;
    public final String title;
    public final ActionScope modifier;
    public final SectionPalette colors;
    public final PendingStateStore typography;
    public final String contentDescription;
    public final String subtitle;
    /**
     * The bottom padding value of the outer node.
     */
    public final float paddingEnd;
    public final Function1 onClick;
    /**
     * Applied to two sides of the outer node's padding.
     */
    public final float paddingStart;
    public final Function1 onLongClick;
    public final float elevation;
    public final MutableState titleStateHolder;
    public final MutableState subtitleStateHolder;
    public final MutableIntState layoutInfo;
    public final MutableState badgeState;
    public final MutableState footerState;
    /**
     * Together with shape.clipShape, picks the list's size modifier, and with it sets the expanded
     * flag passed down.
     */
    public final boolean isCompact;
    /**
     * Each icon filter is passed to the list and also captured by its own map-put callback.
     */
    public final FilterState leadingIcon;
    public final FilterState trailingIcon;
    public final FilterState actionIcon;

    public CollectionSectionContent(AnimatedState primaryState, AnimatedStateHolder secondaryState, float paddingStart, float paddingEnd, LayoutSpec shape, boolean isCompact, float elevation, CollectionData collectionData, String title, String subtitle, FilterState leadingIcon, FilterState trailingIcon, FilterState actionIcon, Function1 onClick, Function1 onLongClick, ActionScope modifier, SectionPalette colors, PendingStateStore typography, String contentDescription, MutableState titleStateHolder, MutableState subtitleStateHolder, MutableIntState layoutInfo, MutableState badgeState, MutableState footerState) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.shape = shape;
        this.isCompact = isCompact;
        this.elevation = elevation;
        this.collectionData = collectionData;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.actionIcon = actionIcon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.colors = colors;
        this.typography = typography;
        this.contentDescription = contentDescription;
        this.titleStateHolder = titleStateHolder;
        this.subtitleStateHolder = subtitleStateHolder;
        this.layoutInfo = layoutInfo;
        this.badgeState = badgeState;
        this.footerState = footerState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        SlotComposer composer = (SlotComposer) first;
        int flags = (Integer) second;
        // The second argument is false only when bit 1 is set and bit 0 is clear. For example,
        // flags = 2 gives false and flags = 3 gives true.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ModifierNoOp base = ModifierNoOp.INSTANCE;
            Step fullWidth = Sizes.fraction(base, 1.0f);
            AnimatedState primaryState = this.primaryState;
            boolean primaryChanged = composer.changed(primaryState);
            AnimatedState secondaryState = this.secondaryState;
            boolean statesChanged = primaryChanged | composer.changed(secondaryState);
            // Empty marks a slot that has never been filled. The callback is built on first
            // composition and again whenever either state changes.
            Object layoutCallback = composer.rememberedValue();
            Object empty = ComposerSlots.Empty;
            if (statesChanged || layoutCallback == empty) {
                layoutCallback = new LayoutChangeCallback(primaryState, secondaryState, 0);
                composer.updateRememberedValue(layoutCallback);
            }
            Step tracked = Modifiers.onLayoutChanged(fullWidth, (Function1) layoutCallback);
            float paddingStart = this.paddingStart;
            // paddingStart fills two of the four sides. The other two are the fixed 8 and
            // paddingEnd.
            Step padded = Modifiers.padding(tracked, paddingStart, 8.0f, paddingStart, this.paddingEnd);
            Object rowState = RowLayouts.rememberRowState(new SpacedAlignment(2.0f, true, new ShapeConfig(2)), AlignmentDefaults.defaultAlignment, composer, 6);
            // The hash of the composer's last layout key is stored on the node along with the row
            // state and the local map.
            int keyHash = Long.hashCode(composer.lastLayoutKey);
            Object localMap = composer.currentCompositionLocalMap();
            Step nodeModifier = ComposeStateKt.composed(composer, padded);
            ComposeRoot.INSTANCE.getClass();
            ComposeNodeFactory factory = ComposeNodeKeys.CONSTRUCTOR;
            // A new node is created through the factory while inserting, and an existing one is
            // reused otherwise. The property updates below apply in both cases.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(composer, ComposeNodeKeys.ROW_STATE, rowState);
            ComposerUpdates.set(composer, ComposeNodeKeys.LOCAL_MAP, localMap);
            ComposerUpdates.setInt(composer, keyHash, ComposeNodeKeys.KEY_HASH);
            ComposerUpdates.init(composer, ComposeNodeKeys.INIT);
            ComposerUpdates.set(composer, ComposeNodeKeys.MODIFIER, nodeModifier);
            // An empty group is opened and closed here, so the slot sequence matches between
            // compositions.
            composer.startGroup(-1972615575);
            composer.endGroup(false);
            boolean clipShape = this.shape.clipShape;
            boolean isCompact = this.isCompact;
            // When the shape neither clips nor is compact, the list gets sizeIn with elevation as
            // a bound. Otherwise it gets a ScalingConfig of 1.0.
            Step sizeModifier = !clipShape && !isCompact ? Sizes.sizeIn(base, 0.0f, this.elevation, 1) : new ScalingConfig(1.0f, true);
            CollectionData collectionData = this.collectionData;
            List sections = collectionData.sections;
            Set hiddenKeys = collectionData.hiddenKeys;
            int columns = collectionData.columns;
            List filters = collectionData.filters;
            Object sourceId = collectionData.sourceId;
            ShapeParam contentPadding = new ShapeParam(2.0f, 0.0f, 2.0f, 0.0f);
            // The same list as sections. It is scanned for the two marker keys.
            List items = collectionData.sections;
            ShapeParam listPadding;
            // vertical padding only when both the order-by and the manage-media items are present
            chosen: {
                fallback: {
                    // An empty list goes straight to the fallback padding.
                    if (items == null || !items.isEmpty()) {
                        Iterator iterator = items.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break fallback;
                            }
                        } while (!Intrinsics.areEqual(((KeyedItem) iterator.next()).key, "collection_order_by"));
                        if (!items.isEmpty()) {
                            Iterator iterator2 = items.iterator();
                            do {
                                if (!iterator2.hasNext()) {
                                    break fallback;
                                }
                            } while (!Intrinsics.areEqual(((KeyedItem) iterator2.next()).key, "collection_manage_media"));
                            listPadding = Modifiers.symmetricParam(0.0f, 16.0f, 1);
                            break chosen;
                        }
                    }
                }
                // Fallback when either key is missing: end padding only, 9 when clipShape and 4
                // otherwise. For example, sections with collection_order_by but no
                // collection_manage_media, unclipped, give edgeParam(0, 0, 4, 5).
                float endPadding;
                if (clipShape) {
                    Object defaults = LayoutItemListKt.defaultRenderer;
                    endPadding = 9.0f;
                } else {
                    Object defaults = LayoutItemListKt.defaultRenderer;
                    endPadding = 4.0f;
                }
                listPadding = Modifiers.edgeParam(0.0f, 0.0f, endPadding, 5);
            }
            MutableState titleState = this.titleStateHolder;
            // Title, subtitle and layout values are read from their state holders here and passed
            // to the list as plain values.
            String titleValue = (String) titleState.getValue();
            AnimatedState subtitleState = this.subtitleStateHolder;
            String subtitleValue = (String) subtitleState.getValue();
            MutableIntState layoutInfo = this.layoutInfo;
            int layoutValue = layoutInfo.getIntValue();
            // True when the shape clips or the layout is compact. This is the same condition that
            // chose ScalingConfig above.
            boolean expanded = clipShape || isCompact;
            FilterState actionIcon = this.actionIcon;
            boolean actionChanged = composer.changed(actionIcon);
            Object actionPut = composer.rememberedValue();
            if (actionChanged || actionPut == empty) {
                // Action, leading and trailing icons each get a MapPutFunction, told apart by the
                // index 0, 1 or 2.
                actionPut = new MapPutFunction(actionIcon, 0);
                composer.updateRememberedValue(actionPut);
            }
            Invokable onActionPut = (Invokable) actionPut;
            boolean primarySetterChanged = composer.changed(actionIcon);
            Object primarySetter = composer.rememberedValue();
            if (primarySetterChanged || primarySetter == empty) {
                // Both title setters capture titleState and actionIcon and differ only in the mode
                // 2 or 3. Each is keyed on actionIcon alone.
                primarySetter = new StateSetter(2, titleState, actionIcon);
                composer.updateRememberedValue(primarySetter);
            }
            Function1 primaryTitleSetter = (Function1) primarySetter;
            boolean secondarySetterChanged = composer.changed(actionIcon);
            Object secondarySetter = composer.rememberedValue();
            if (secondarySetterChanged || secondarySetter == empty) {
                secondarySetter = new StateSetter(3, titleState, actionIcon);
                composer.updateRememberedValue(secondarySetter);
            }
            Function1 secondaryTitleSetter = (Function1) secondarySetter;
            // collectionData is checked with changedInstance, and onClick with changed. The
            // section action is rebuilt if either reports a change.
            boolean dataChanged = composer.changedInstance(collectionData);
            Function1 onClick = this.onClick;
            boolean actionInputsChanged = dataChanged | composer.changed(onClick);
            Object sectionAction = composer.rememberedValue();
            if (actionInputsChanged || sectionAction == empty) {
                // The action captures the data, the click callback, the subtitle state and the
                // layout state.
                sectionAction = new SectionAction((Object) collectionData, (Object) onClick, (Object) subtitleState, (Object) layoutInfo, 6);
                composer.updateRememberedValue(sectionAction);
            }
            Invokable onSectionAction = (Invokable) sectionAction;
            FilterState leadingIcon = this.leadingIcon;
            boolean leadingChanged = composer.changed(leadingIcon);
            Object leadingPut = composer.rememberedValue();
            if (leadingChanged || leadingPut == empty) {
                leadingPut = new MapPutFunction(leadingIcon, 1);
                composer.updateRememberedValue(leadingPut);
            }
            Invokable onLeadingPut = (Invokable) leadingPut;
            FilterState trailingIcon = this.trailingIcon;
            boolean trailingChanged = composer.changed(trailingIcon);
            Object trailingPut = composer.rememberedValue();
            if (trailingChanged || trailingPut == empty) {
                trailingPut = new MapPutFunction(trailingIcon, 2);
                composer.updateRememberedValue(trailingPut);
            }
            Invokable onTrailingPut = (Invokable) trailingPut;
            Function1 onLongClick = this.onLongClick;
            boolean longClickChanged = composer.changed(onLongClick);
            ActionScope modifier = this.modifier;
            boolean clickInputsChanged = longClickChanged | composer.changedInstance(modifier);
            Object itemClick = composer.rememberedValue();
            if (clickInputsChanged || itemClick == empty) {
                // The item click handler captures onLongClick, the action scope, and the badge and
                // footer states. Only the first two are remember keys.
                itemClick = new HistoryItemClickHandler(onLongClick, modifier, this.badgeState, this.footerState, 0);
                composer.updateRememberedValue(itemClick);
            }
            Function1 onItemClick = (Function1) (ReferenceHandler) itemClick;
            // The trailing int arguments are the composer's change and default flags for this
            // call.
            LayoutItemListKt.sectionComposable(sections, hiddenKeys, columns, filters, sizeModifier, sourceId, this.title, this.subtitle, false, 0.0f, contentPadding, listPadding, titleValue, subtitleValue, layoutValue, leadingIcon, trailingIcon, actionIcon, onActionPut, primaryTitleSetter, secondaryTitleSetter, onSectionAction, onLeadingPut, onTrailingPut, null, onItemClick, this.colors, this.typography, this.contentDescription, expanded, composer, 0, 48, 100663296, 0, 33556032);
            // Closes the node started above. The else branch skips the whole group instead.
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
