/*
 * Bundles, as one immutable value, every input a home dashboard grid is built from: item and
 * placement lists, focus keys and requesters, behaviour flags, many selection, focus, activation
 * and editor callbacks, and sizing for the WiiSu paged layout. The constructor stores each
 * argument unchanged, and a handful of getters expose some of the fields again. equals, hashCode
 * and toString walk the fields in declaration order. hashCode and toString also fold in four
 * properties that have no field and always take the same value here, so those properties never
 * make two instances differ. Several fields must be non-null for hashCode to work.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The class is final and every field is public and final, so the bundle itself never changes after
 * construction. The lists, the map and the callback objects it points to are the caller's own
 * references, though, and can still change underneath it.
 */
public final class HomeDashboardGridArgs {
    /**
     * Raw List with no element type, so nothing here checks what it holds. It must be non-null,
     * because equals calls items.equals and hashCode calls items.hashCode without a null check.
     */
    public final List items;
    /**
     * Kept by reference, not copied. Mutating the caller's list after construction changes what
     * equals and hashCode return for this instance.
     */
    public final List placements;
    /**
     * Compared by value with ==. Two bundles with identical placements but different revisions,
     * say 3 and 4, are therefore unequal.
     */
    public final long placementRevision;
    /**
     * A plain int that takes part in equals and hashCode. Passing a fresh value makes an otherwise
     * identical bundle compare unequal.
     */
    public final int layoutApplyNonce;
    /**
     * May be null: hashCode counts a null hazeState as 0 instead of calling hashCode on it.
     */
    public final BlurState hazeState;
    public final boolean singleScreenHazeSourceEnabled;
    /**
     * Must be non-null: hashCode calls viewport.hashCode directly.
     */
    public final ColorScheme2 viewport;
    /**
     * Compared with == in equals rather than through Equality.areEqual, and hashed without a null
     * check, so it must be non-null.
     */
    public final Orientation2 orientation;
    /**
     * Hashed without a null check, so a null gridState makes hashCode throw.
     */
    public final IconSet gridState;
    /**
     * Must be non-null for the same reason as gridState. Unlike fillGapsFocusRequester, it gets no
     * null guard in hashCode.
     */
    public final Callback3 surfaceFocusRequester;
    /**
     * Nullable: hashCode maps a null key to 0, and equals compares it through Equality.areEqual.
     */
    public final String preferredFocusKey;
    /**
     * Nullable in the same way as preferredFocusKey, with a null check in hashCode.
     */
    public final String pendingReorderPickupKey;
    public final Action onPendingReorderPickupConsumed;
    public final boolean startupPreferFirstItem;
    public final boolean consumeVerticalEdgeNavigation;
    public final boolean isInteractive;
    public final boolean renderingEnabled;
    public final boolean suppressGridDominoAnimations;
    public final boolean allowActivationGridEntrance;
    public final boolean allowLongPressReorderEntry;
    public final boolean allowTouchLongPressReorderEntry;
    public final boolean isEditing;
    public final boolean isHomeReordering;
    public final boolean showJumpBackHero;
    public final boolean homeSoundbitesEnabled;
    /**
     * Compared through Equality.areEqual and hashed through HashCombiner.mixString rather than an
     * inline null check.
     */
    public final String emptyLabel;
    /**
     * Compared with == in equals, so two bundles match only when they hold the very same
     * retainedState instance. hashCode calls its hashCode directly, so it must also be non-null.
     */
    public final QuickAccessRetainedState retainedState;
    /**
     * Raw Map with no key or value types. Like the lists, it is kept by reference, and its later
     * contents affect equals and hashCode.
     */
    public final Map tabLabelById;
    public final Action onQuickAccessPreferredFocusConsumed;
    public final SingleArgCallback onQuickAccessFocusedKeyChanged;
    public final SingleArgCallback onQuickAccessFocusedBoundsChanged;
    public final Invokable onWiiSuPageStateChanged;
    public final SingleArgCallback onHomeReorderingChange;
    public final SingleArgCallback onHomeReorderDraftPlacementsChange;
    public final Invokable onHomeReorderConfirmedPlacements;
    /**
     * Nullable, unlike surfaceFocusRequester: hashCode counts a null value as 0.
     */
    public final Callback3 fillGapsFocusRequester;
    public final boolean fillGapsFocusFromBottom;
    public final boolean suppressFocusFrame;
    /**
     * Typed as plain Object and nullable. hashCode maps null to 0, and equals compares through
     * Equality.areEqual.
     */
    public final Object focusRequestKey;
    /**
     * An int, compared by value in equals and mixed into hashCode through DataClassSupport.mixInt.
     */
    public final int hostFocusRequestKey;
    public final boolean requestInitialFocus;
    public final boolean windowHasFocus;
    public final SingleArgCallback onAppSelected;
    public final SingleArgCallback onRomSelected;
    public final SingleArgCallback onCollectionSelected;
    public final SingleArgCallback onImageWidgetSelected;
    public final Invokable onImageWidgetActivated;
    public final Invokable onWebWidgetActivated;
    public final SingleArgCallback onAndroidWidgetSelected;
    public final SingleArgCallback onIisuWidgetActivated;
    public final SingleArgCallback onPlaceholderActivated;
    public final SingleArgCallback onAppFocused;
    public final SingleArgCallback onRomFocused;
    public final SingleArgCallback onCollectionFocused;
    public final SingleArgCallback onImageWidgetFocused;
    public final SingleArgCallback onWebWidgetFocused;
    public final SingleArgCallback onAndroidWidgetFocused;
    public final Action onPlaceholderFocused;
    public final SingleArgCallback onOpenAppSettings;
    public final SingleArgCallback onOpenRomSettings;
    public final SingleArgCallback onOpenCollectionSettings;
    public final SingleArgCallback onOpenImageWidgetEditor;
    public final SingleArgCallback onOpenWebWidgetEditor;
    public final SingleArgCallback onOpenAndroidWidgetEditor;
    public final SingleArgCallback onOpenIisuWidgetEditor;
    public final Action onOpenFocusedItemMenu;
    public final Action onRootBack;
    public final ComposableFunction3 onUpdateHomeImageWidgetAnchor;
    /**
     * Must be non-null: hashCode calls onUpdateHomeShortcutArtworkAnchor.hashCode directly in the
     * step that also mixes in onRomSecondaryAction.
     */
    public final ActionCallback onUpdateHomeShortcutArtworkAnchor;
    public final SingleArgCallback onRomSecondaryAction;
    /**
     * An int compared by value. A changed signal alone makes the bundle unequal to its predecessor
     * even when homeHudPromptAction stays the same.
     */
    public final int homeHudPromptActionSignal;
    /**
     * Nullable, with a null check in hashCode. It is compared with == in equals, so equal-looking
     * but distinct instances do not match.
     */
    public final HomeHudPromptAction homeHudPromptAction;
    public final boolean allowScrollAxisOverflow;
    /**
     * Nullable: hashCode maps null to 0, and equals uses Equality.areEqual.
     */
    public final WiiSuDashboardLayout wiiSuLayout;
    /**
     * Must be non-null: hashCode calls its hashCode without a null check.
     */
    public final ColorRef wiiSuContentPadding;
    /**
     * Stored as a raw float, but compared through DpValues.areEqual, hashed through
     * ComposeUtil.mixFloat and printed through DpValues.format, rather than with == and a plain
     * append.
     */
    public final float wiiSuPageGap;
    /**
     * Handled exactly like wiiSuPageGap in equals, hashCode and toString.
     */
    public final float wiiSuPagePeek;
    public final int wiiSuReservedPageColumns;
    public final boolean wiiSuAlignCrossAxisStart;
    /**
     * Must be non-null: it is the last value in hashCode and is hashed without a null check.
     */
    public final Step modifier;

    /**
     * Assigns each argument to the field of the same name with no validation and no defensive
     * copies. A null in a field that hashCode dereferences is therefore not caught here but only
     * later, when hashCode runs, or equals in the case of items.
     */
    public HomeDashboardGridArgs(List items, List placements, long placementRevision, int layoutApplyNonce, BlurState hazeState, boolean singleScreenHazeSourceEnabled, ColorScheme2 viewport, Orientation2 orientation, IconSet gridState, Callback3 surfaceFocusRequester, String preferredFocusKey, String pendingReorderPickupKey, Action onPendingReorderPickupConsumed, boolean startupPreferFirstItem, boolean consumeVerticalEdgeNavigation, boolean isInteractive, boolean renderingEnabled, boolean suppressGridDominoAnimations, boolean allowActivationGridEntrance, boolean allowLongPressReorderEntry, boolean allowTouchLongPressReorderEntry, boolean isEditing, boolean isHomeReordering, boolean showJumpBackHero, boolean homeSoundbitesEnabled, String emptyLabel, QuickAccessRetainedState retainedState, Map tabLabelById, Action onQuickAccessPreferredFocusConsumed, SingleArgCallback onQuickAccessFocusedKeyChanged, SingleArgCallback onQuickAccessFocusedBoundsChanged, Invokable onWiiSuPageStateChanged, SingleArgCallback onHomeReorderingChange, SingleArgCallback onHomeReorderDraftPlacementsChange, Invokable onHomeReorderConfirmedPlacements, Callback3 fillGapsFocusRequester, boolean fillGapsFocusFromBottom, boolean suppressFocusFrame, Object focusRequestKey, int hostFocusRequestKey, boolean requestInitialFocus, boolean windowHasFocus, SingleArgCallback onAppSelected, SingleArgCallback onRomSelected, SingleArgCallback onCollectionSelected, SingleArgCallback onImageWidgetSelected, Invokable onImageWidgetActivated, Invokable onWebWidgetActivated, SingleArgCallback onAndroidWidgetSelected, SingleArgCallback onIisuWidgetActivated, SingleArgCallback onPlaceholderActivated, SingleArgCallback onAppFocused, SingleArgCallback onRomFocused, SingleArgCallback onCollectionFocused, SingleArgCallback onImageWidgetFocused, SingleArgCallback onWebWidgetFocused, SingleArgCallback onAndroidWidgetFocused, Action onPlaceholderFocused, SingleArgCallback onOpenAppSettings, SingleArgCallback onOpenRomSettings, SingleArgCallback onOpenCollectionSettings, SingleArgCallback onOpenImageWidgetEditor, SingleArgCallback onOpenWebWidgetEditor, SingleArgCallback onOpenAndroidWidgetEditor, SingleArgCallback onOpenIisuWidgetEditor, Action onOpenFocusedItemMenu, Action onRootBack, ComposableFunction3 onUpdateHomeImageWidgetAnchor, ActionCallback onUpdateHomeShortcutArtworkAnchor, SingleArgCallback onRomSecondaryAction, int homeHudPromptActionSignal, HomeHudPromptAction homeHudPromptAction, boolean allowScrollAxisOverflow, WiiSuDashboardLayout wiiSuLayout, ColorRef wiiSuContentPadding, float wiiSuPageGap, float wiiSuPagePeek, int wiiSuReservedPageColumns, boolean wiiSuAlignCrossAxisStart, Step modifier) {
        this.items = items;
        this.placements = placements;
        this.placementRevision = placementRevision;
        this.layoutApplyNonce = layoutApplyNonce;
        this.hazeState = hazeState;
        this.singleScreenHazeSourceEnabled = singleScreenHazeSourceEnabled;
        this.viewport = viewport;
        this.orientation = orientation;
        this.gridState = gridState;
        this.surfaceFocusRequester = surfaceFocusRequester;
        this.preferredFocusKey = preferredFocusKey;
        this.pendingReorderPickupKey = pendingReorderPickupKey;
        this.onPendingReorderPickupConsumed = onPendingReorderPickupConsumed;
        this.startupPreferFirstItem = startupPreferFirstItem;
        this.consumeVerticalEdgeNavigation = consumeVerticalEdgeNavigation;
        this.isInteractive = isInteractive;
        this.renderingEnabled = renderingEnabled;
        this.suppressGridDominoAnimations = suppressGridDominoAnimations;
        this.allowActivationGridEntrance = allowActivationGridEntrance;
        this.allowLongPressReorderEntry = allowLongPressReorderEntry;
        this.allowTouchLongPressReorderEntry = allowTouchLongPressReorderEntry;
        this.isEditing = isEditing;
        this.isHomeReordering = isHomeReordering;
        this.showJumpBackHero = showJumpBackHero;
        this.homeSoundbitesEnabled = homeSoundbitesEnabled;
        this.emptyLabel = emptyLabel;
        this.retainedState = retainedState;
        this.tabLabelById = tabLabelById;
        this.onQuickAccessPreferredFocusConsumed = onQuickAccessPreferredFocusConsumed;
        this.onQuickAccessFocusedKeyChanged = onQuickAccessFocusedKeyChanged;
        this.onQuickAccessFocusedBoundsChanged = onQuickAccessFocusedBoundsChanged;
        this.onWiiSuPageStateChanged = onWiiSuPageStateChanged;
        this.onHomeReorderingChange = onHomeReorderingChange;
        this.onHomeReorderDraftPlacementsChange = onHomeReorderDraftPlacementsChange;
        this.onHomeReorderConfirmedPlacements = onHomeReorderConfirmedPlacements;
        this.fillGapsFocusRequester = fillGapsFocusRequester;
        this.fillGapsFocusFromBottom = fillGapsFocusFromBottom;
        this.suppressFocusFrame = suppressFocusFrame;
        this.focusRequestKey = focusRequestKey;
        this.hostFocusRequestKey = hostFocusRequestKey;
        this.requestInitialFocus = requestInitialFocus;
        this.windowHasFocus = windowHasFocus;
        this.onAppSelected = onAppSelected;
        this.onRomSelected = onRomSelected;
        this.onCollectionSelected = onCollectionSelected;
        this.onImageWidgetSelected = onImageWidgetSelected;
        this.onImageWidgetActivated = onImageWidgetActivated;
        this.onWebWidgetActivated = onWebWidgetActivated;
        this.onAndroidWidgetSelected = onAndroidWidgetSelected;
        this.onIisuWidgetActivated = onIisuWidgetActivated;
        this.onPlaceholderActivated = onPlaceholderActivated;
        this.onAppFocused = onAppFocused;
        this.onRomFocused = onRomFocused;
        this.onCollectionFocused = onCollectionFocused;
        this.onImageWidgetFocused = onImageWidgetFocused;
        this.onWebWidgetFocused = onWebWidgetFocused;
        this.onAndroidWidgetFocused = onAndroidWidgetFocused;
        this.onPlaceholderFocused = onPlaceholderFocused;
        this.onOpenAppSettings = onOpenAppSettings;
        this.onOpenRomSettings = onOpenRomSettings;
        this.onOpenCollectionSettings = onOpenCollectionSettings;
        this.onOpenImageWidgetEditor = onOpenImageWidgetEditor;
        this.onOpenWebWidgetEditor = onOpenWebWidgetEditor;
        this.onOpenAndroidWidgetEditor = onOpenAndroidWidgetEditor;
        this.onOpenIisuWidgetEditor = onOpenIisuWidgetEditor;
        this.onOpenFocusedItemMenu = onOpenFocusedItemMenu;
        this.onRootBack = onRootBack;
        this.onUpdateHomeImageWidgetAnchor = onUpdateHomeImageWidgetAnchor;
        this.onUpdateHomeShortcutArtworkAnchor = onUpdateHomeShortcutArtworkAnchor;
        this.onRomSecondaryAction = onRomSecondaryAction;
        this.homeHudPromptActionSignal = homeHudPromptActionSignal;
        this.homeHudPromptAction = homeHudPromptAction;
        this.allowScrollAxisOverflow = allowScrollAxisOverflow;
        this.wiiSuLayout = wiiSuLayout;
        this.wiiSuContentPadding = wiiSuContentPadding;
        this.wiiSuPageGap = wiiSuPageGap;
        this.wiiSuPagePeek = wiiSuPagePeek;
        this.wiiSuReservedPageColumns = wiiSuReservedPageColumns;
        this.wiiSuAlignCrossAxisStart = wiiSuAlignCrossAxisStart;
        this.modifier = modifier;
    }

    /**
     * These getters cover only some of the fields. The rest are read directly, since every field
     * is public and final and so holds the constructor's value for the object's lifetime.
     */
    public final boolean getAllowActivationGridEntrance() {
        return this.allowActivationGridEntrance;
    }

    public final Step getModifier() {
        return this.modifier;
    }

    public final Invokable getOnHomeReorderConfirmedPlacements() {
        return this.onHomeReorderConfirmedPlacements;
    }

    public final SingleArgCallback getOnHomeReorderDraftPlacementsChange() {
        return this.onHomeReorderDraftPlacementsChange;
    }

    public final SingleArgCallback getOnHomeReorderingChange() {
        return this.onHomeReorderingChange;
    }

    public final Orientation2 getOrientation() {
        return this.orientation;
    }

    public final String getPendingReorderPickupKey() {
        return this.pendingReorderPickupKey;
    }

    public final List getPlacements() {
        return this.placements;
    }

    public final String getPreferredFocusKey() {
        return this.preferredFocusKey;
    }

    public final boolean getRequestInitialFocus() {
        return this.requestInitialFocus;
    }

    public final boolean getSuppressGridDominoAnimations() {
        return this.suppressGridDominoAnimations;
    }

    public final ColorScheme2 getViewport() {
        return this.viewport;
    }

    public final WiiSuDashboardLayout getWiiSuLayout() {
        return this.wiiSuLayout;
    }

    /**
     * The name drops the is prefix, but the getter returns the isHomeReordering field.
     */
    public final boolean getHomeReordering() {
        return this.isHomeReordering;
    }

    @Override
    public final boolean equals(Object other) {
        // A call on the same reference skips all field checks and falls through to return true.
        if (this != other) {
            // instanceof is false for null, so equals(null) returns false without touching any
            // field.
            if (!(other instanceof HomeDashboardGridArgs)) {
                return false;
            }
            HomeDashboardGridArgs args = (HomeDashboardGridArgs) other;
            // Fields are tested in declaration order, and the chain stops at the first mismatch.
            // items uses its own equals, so a null items throws here. orientation, retainedState
            // and homeHudPromptAction use reference ==, primitives use ==, and the two Dp floats
            // go through DpValues.areEqual. Everything else, including each callback, goes through
            // Equality.areEqual, so two callbacks match only as far as their own equality allows.
            // The four fixed properties are not compared, because their values cannot differ.
            return this.items.equals(args.items) && Equality.areEqual(this.placements, args.placements) && this.placementRevision == args.placementRevision && this.layoutApplyNonce == args.layoutApplyNonce && Equality.areEqual(this.hazeState, args.hazeState) && this.singleScreenHazeSourceEnabled == args.singleScreenHazeSourceEnabled && Equality.areEqual(this.viewport, args.viewport) && this.orientation == args.orientation && Equality.areEqual(this.gridState, args.gridState) && Equality.areEqual(this.surfaceFocusRequester, args.surfaceFocusRequester) && Equality.areEqual(this.preferredFocusKey, args.preferredFocusKey) && Equality.areEqual(this.pendingReorderPickupKey, args.pendingReorderPickupKey) && Equality.areEqual(this.onPendingReorderPickupConsumed, args.onPendingReorderPickupConsumed) && this.startupPreferFirstItem == args.startupPreferFirstItem && this.consumeVerticalEdgeNavigation == args.consumeVerticalEdgeNavigation && this.isInteractive == args.isInteractive && this.renderingEnabled == args.renderingEnabled && this.suppressGridDominoAnimations == args.suppressGridDominoAnimations && this.allowActivationGridEntrance == args.allowActivationGridEntrance && this.allowLongPressReorderEntry == args.allowLongPressReorderEntry && this.allowTouchLongPressReorderEntry == args.allowTouchLongPressReorderEntry && this.isEditing == args.isEditing && this.isHomeReordering == args.isHomeReordering && this.showJumpBackHero == args.showJumpBackHero && this.homeSoundbitesEnabled == args.homeSoundbitesEnabled && Equality.areEqual(this.emptyLabel, args.emptyLabel) && this.retainedState == args.retainedState && Equality.areEqual(this.tabLabelById, args.tabLabelById) && Equality.areEqual(this.onQuickAccessPreferredFocusConsumed, args.onQuickAccessPreferredFocusConsumed) && Equality.areEqual(this.onQuickAccessFocusedKeyChanged, args.onQuickAccessFocusedKeyChanged) && Equality.areEqual(this.onQuickAccessFocusedBoundsChanged, args.onQuickAccessFocusedBoundsChanged) && Equality.areEqual(this.onWiiSuPageStateChanged, args.onWiiSuPageStateChanged) && Equality.areEqual(this.onHomeReorderingChange, args.onHomeReorderingChange) && Equality.areEqual(this.onHomeReorderDraftPlacementsChange, args.onHomeReorderDraftPlacementsChange) && Equality.areEqual(this.onHomeReorderConfirmedPlacements, args.onHomeReorderConfirmedPlacements) && Equality.areEqual(this.fillGapsFocusRequester, args.fillGapsFocusRequester) && this.fillGapsFocusFromBottom == args.fillGapsFocusFromBottom && this.suppressFocusFrame == args.suppressFocusFrame && Equality.areEqual(this.focusRequestKey, args.focusRequestKey) && this.hostFocusRequestKey == args.hostFocusRequestKey && this.requestInitialFocus == args.requestInitialFocus && this.windowHasFocus == args.windowHasFocus && Equality.areEqual(this.onAppSelected, args.onAppSelected) && Equality.areEqual(this.onRomSelected, args.onRomSelected) && Equality.areEqual(this.onCollectionSelected, args.onCollectionSelected) && Equality.areEqual(this.onImageWidgetSelected, args.onImageWidgetSelected) && Equality.areEqual(this.onImageWidgetActivated, args.onImageWidgetActivated) && Equality.areEqual(this.onWebWidgetActivated, args.onWebWidgetActivated) && Equality.areEqual(this.onAndroidWidgetSelected, args.onAndroidWidgetSelected) && Equality.areEqual(this.onIisuWidgetActivated, args.onIisuWidgetActivated) && Equality.areEqual(this.onPlaceholderActivated, args.onPlaceholderActivated) && Equality.areEqual(this.onAppFocused, args.onAppFocused) && Equality.areEqual(this.onRomFocused, args.onRomFocused) && Equality.areEqual(this.onCollectionFocused, args.onCollectionFocused) && Equality.areEqual(this.onImageWidgetFocused, args.onImageWidgetFocused) && Equality.areEqual(this.onWebWidgetFocused, args.onWebWidgetFocused) && Equality.areEqual(this.onAndroidWidgetFocused, args.onAndroidWidgetFocused) && Equality.areEqual(this.onPlaceholderFocused, args.onPlaceholderFocused) && Equality.areEqual(this.onOpenAppSettings, args.onOpenAppSettings) && Equality.areEqual(this.onOpenRomSettings, args.onOpenRomSettings) && Equality.areEqual(this.onOpenCollectionSettings, args.onOpenCollectionSettings) && Equality.areEqual(this.onOpenImageWidgetEditor, args.onOpenImageWidgetEditor) && Equality.areEqual(this.onOpenWebWidgetEditor, args.onOpenWebWidgetEditor) && Equality.areEqual(this.onOpenAndroidWidgetEditor, args.onOpenAndroidWidgetEditor) && Equality.areEqual(this.onOpenIisuWidgetEditor, args.onOpenIisuWidgetEditor) && Equality.areEqual(this.onOpenFocusedItemMenu, args.onOpenFocusedItemMenu) && Equality.areEqual(this.onRootBack, args.onRootBack) && Equality.areEqual(this.onUpdateHomeImageWidgetAnchor, args.onUpdateHomeImageWidgetAnchor) && Equality.areEqual(this.onUpdateHomeShortcutArtworkAnchor, args.onUpdateHomeShortcutArtworkAnchor) && Equality.areEqual(this.onRomSecondaryAction, args.onRomSecondaryAction) && this.homeHudPromptActionSignal == args.homeHudPromptActionSignal && this.homeHudPromptAction == args.homeHudPromptAction && this.allowScrollAxisOverflow == args.allowScrollAxisOverflow && Equality.areEqual(this.wiiSuLayout, args.wiiSuLayout) && Equality.areEqual(this.wiiSuContentPadding, args.wiiSuContentPadding) && DpValues.areEqual(this.wiiSuPageGap, args.wiiSuPageGap) && DpValues.areEqual(this.wiiSuPagePeek, args.wiiSuPagePeek) && this.wiiSuReservedPageColumns == args.wiiSuReservedPageColumns && this.wiiSuAlignCrossAxisStart == args.wiiSuAlignCrossAxisStart && Equality.areEqual(this.modifier, args.modifier);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running total and multiplies by 31; the
        // helpers take the running value and the 31 as arguments. In the inline form, a running 5
        // followed by a field hashing to 2 becomes (5 + 2) * 31 = 217. The start is
        // items.hashCode() times 31, so items must be non-null.
        int result = this.items.hashCode() * 31;
        result = HashCombiner.mixList(this.placements, result, 31);
        result = HashMath.mixLong(this.placementRevision, result, 31);
        result = DataClassSupport.mixInt(this.layoutApplyNonce, result, 31);
        BlurState hazeState = this.hazeState;
        // hazeState is folded in inline, with null counting as 0. That result feeds straight into
        // the mix of singleScreenHazeSourceEnabled in the same statement.
        result = HashCombiner.mixBoolean((result + (hazeState == null ? 0 : hazeState.hashCode())) * 31, 31, this.singleScreenHazeSourceEnabled);
        // viewport, orientation, gridState and surfaceFocusRequester are added without null
        // checks, so a null in any of them throws NullPointerException from here.
        result = (this.viewport.hashCode() + result) * 31;
        result = (this.orientation.hashCode() + result) * 31;
        result = (this.gridState.hashCode() + result) * 31;
        result = (this.surfaceFocusRequester.hashCode() + result) * 31;
        String preferredFocusKey = this.preferredFocusKey;
        // Null-safe inline step: a null key contributes 0 before the multiply by 31.
        result = (result + (preferredFocusKey == null ? 0 : preferredFocusKey.hashCode())) * 31;
        String pendingReorderPickupKey = this.pendingReorderPickupKey;
        result = (result + (pendingReorderPickupKey == null ? 0 : pendingReorderPickupKey.hashCode())) * 31;
        result = ComposeUtil.mixAction(this.onPendingReorderPickupConsumed, result, 31);
        result = HashCombiner.mixBoolean(result, 31, this.startupPreferFirstItem);
        result = HashCombiner.mixBoolean(result, 31, this.consumeVerticalEdgeNavigation);
        result = HashCombiner.mixBoolean(result, 31, this.isInteractive);
        result = HashCombiner.mixBoolean(result, 31, this.renderingEnabled);
        result = HashCombiner.mixBoolean(result, 31, this.suppressGridDominoAnimations);
        result = HashCombiner.mixBoolean(result, 31, this.allowActivationGridEntrance);
        result = HashCombiner.mixBoolean(result, 31, this.allowLongPressReorderEntry);
        result = HashCombiner.mixBoolean(result, 31, this.allowTouchLongPressReorderEntry);
        result = HashCombiner.mixBoolean(result, 31, this.isEditing);
        result = HashCombiner.mixBoolean(result, 31, this.isHomeReordering);
        result = HashCombiner.mixBoolean(result, 31, this.showJumpBackHero);
        // showInlineRomTitles is always false
        result = HashCombiner.mixBoolean(result, 31, false);
        result = HashCombiner.mixBoolean(result, 31, this.homeSoundbitesEnabled);
        // assetEpoch is always 0
        result = HashMath.mixLong(0L, result, 31);
        result = HashCombiner.mixString(result, 31, this.emptyLabel);
        // retainedState is hashed by its own hashCode. Because equals requires the same instance,
        // equal bundles always agree on this part.
        result = (this.retainedState.hashCode() + result) * 31;
        result = HashCombiner.mixMap(this.tabLabelById, result, 31);
        result = ComposeUtil.mixAction(this.onQuickAccessPreferredFocusConsumed, result, 31);
        result = CommonUtils.hashCombineCallback(result, this.onQuickAccessFocusedKeyChanged, 31);
        result = CommonUtils.hashCombineCallback(result, this.onQuickAccessFocusedBoundsChanged, 31);
        result = ComposeUtil.mixInvokable(result, 31, this.onWiiSuPageStateChanged);
        result = CommonUtils.hashCombineCallback(result, this.onHomeReorderingChange, 31);
        result = CommonUtils.hashCombineCallback(result, this.onHomeReorderDraftPlacementsChange, 31);
        result = ComposeUtil.mixInvokable(result, 31, this.onHomeReorderConfirmedPlacements);
        Callback3 fillGapsFocusRequester = this.fillGapsFocusRequester;
        // Null-safe step, matching fillGapsFocusRequester being the only nullable requester.
        result = (result + (fillGapsFocusRequester == null ? 0 : fillGapsFocusRequester.hashCode())) * 31;
        result = HashCombiner.mixBoolean(result, 31, this.fillGapsFocusFromBottom);
        result = HashCombiner.mixBoolean(result, 31, this.suppressFocusFrame);
        Object focusRequestKey = this.focusRequestKey;
        // focusRequestKey can be any object or null; null contributes 0.
        result = (result + (focusRequestKey == null ? 0 : focusRequestKey.hashCode())) * 31;
        result = DataClassSupport.mixInt(this.hostFocusRequestKey, result, 31);
        result = HashCombiner.mixBoolean(result, 31, this.requestInitialFocus);
        result = HashCombiner.mixBoolean(result, 31, this.windowHasFocus);
        result = CommonUtils.hashCombineCallback(result, this.onAppSelected, 31);
        result = CommonUtils.hashCombineCallback(result, this.onRomSelected, 31);
        result = CommonUtils.hashCombineCallback(result, this.onCollectionSelected, 31);
        result = CommonUtils.hashCombineCallback(result, this.onImageWidgetSelected, 31);
        result = ComposeUtil.mixInvokable(result, 31, this.onImageWidgetActivated);
        result = ComposeUtil.mixInvokable(result, 31, this.onWebWidgetActivated);
        result = CommonUtils.hashCombineCallback(result, this.onAndroidWidgetSelected, 31);
        result = CommonUtils.hashCombineCallback(result, this.onIisuWidgetActivated, 31);
        result = CommonUtils.hashCombineCallback(result, this.onPlaceholderActivated, 31);
        result = CommonUtils.hashCombineCallback(result, this.onAppFocused, 31);
        result = CommonUtils.hashCombineCallback(result, this.onRomFocused, 31);
        result = CommonUtils.hashCombineCallback(result, this.onCollectionFocused, 31);
        result = CommonUtils.hashCombineCallback(result, this.onImageWidgetFocused, 31);
        result = CommonUtils.hashCombineCallback(result, this.onWebWidgetFocused, 31);
        result = CommonUtils.hashCombineCallback(result, this.onAndroidWidgetFocused, 31);
        result = ComposeUtil.mixAction(this.onPlaceholderFocused, result, 31);
        result = CommonUtils.hashCombineCallback(result, this.onOpenAppSettings, 31);
        result = CommonUtils.hashCombineCallback(result, this.onOpenRomSettings, 31);
        result = CommonUtils.hashCombineCallback(result, this.onOpenCollectionSettings, 31);
        result = CommonUtils.hashCombineCallback(result, this.onOpenImageWidgetEditor, 31);
        result = CommonUtils.hashCombineCallback(result, this.onOpenWebWidgetEditor, 31);
        result = CommonUtils.hashCombineCallback(result, this.onOpenAndroidWidgetEditor, 31);
        result = CommonUtils.hashCombineCallback(result, this.onOpenIisuWidgetEditor, 31);
        result = ComposeUtil.mixAction(this.onOpenFocusedItemMenu, result, 31);
        result = ComposeUtil.mixAction(this.onRootBack, result, 31);
        // The three-argument anchor callback uses its own helper, mixComposable, rather than the
        // single-argument callback mixer.
        result = ComposeUtil.mixComposable(this.onUpdateHomeImageWidgetAnchor, result, 31);
        // 961 = 31 * 31: the always-null onFocusedTitleChanged adds one more step
        result = CommonUtils.hashCombineCallback((this.onUpdateHomeShortcutArtworkAnchor.hashCode() + result) * 31, this.onRomSecondaryAction, 961);
        result = DataClassSupport.mixInt(this.homeHudPromptActionSignal, result, 31);
        HomeHudPromptAction homeHudPromptAction = this.homeHudPromptAction;
        // Null-safe step for the nullable homeHudPromptAction.
        result = (result + (homeHudPromptAction == null ? 0 : homeHudPromptAction.hashCode())) * 31;
        result = HashCombiner.mixBoolean(result, 31, this.allowScrollAxisOverflow);
        // allowViewportOverflowColumns is always true
        result = HashCombiner.mixBoolean(result, 31, true);
        WiiSuDashboardLayout wiiSuLayout = this.wiiSuLayout;
        // The ternary is written the other way round from the earlier null checks, but the effect
        // is the same: null adds 0.
        result = (result + (wiiSuLayout != null ? wiiSuLayout.hashCode() : 0)) * 31;
        // The padding is hashed without a null check.
        result = (this.wiiSuContentPadding.hashCode() + result) * 31;
        // The Dp floats go through ComposeUtil.mixFloat rather than an inline add.
        result = ComposeUtil.mixFloat(this.wiiSuPageGap, result, 31);
        result = ComposeUtil.mixFloat(this.wiiSuPagePeek, result, 31);
        result = DataClassSupport.mixInt(this.wiiSuReservedPageColumns, result, 31);
        result = HashCombiner.mixBoolean(result, 31, this.wiiSuAlignCrossAxisStart);
        // The last value, modifier, is added without a final multiply by 31. Reordering, adding or
        // removing fields changes every resulting hash.
        return this.modifier.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Both Dp floats are formatted before the builder starts, so they print in
        // DpValues.format's form rather than as raw float text.
        String pageGap = DpValues.format(this.wiiSuPageGap);
        String pagePeek = DpValues.format(this.wiiSuPagePeek);
        // Produces one line of name=value pairs in declaration order, joined by ", " and wrapped
        // as HomeDashboardGridArgs(...). A null field prints as null, because StringBuilder.append
        // writes "null" for a null reference.
        StringBuilder builder = new StringBuilder("HomeDashboardGridArgs(items=");
        builder.append(this.items);
        builder.append(", placements=");
        builder.append(this.placements);
        builder.append(", placementRevision=");
        builder.append(this.placementRevision);
        builder.append(", layoutApplyNonce=");
        builder.append(this.layoutApplyNonce);
        builder.append(", hazeState=");
        builder.append(this.hazeState);
        builder.append(", singleScreenHazeSourceEnabled=");
        builder.append(this.singleScreenHazeSourceEnabled);
        builder.append(", viewport=");
        builder.append(this.viewport);
        builder.append(", orientation=");
        builder.append(this.orientation);
        builder.append(", gridState=");
        builder.append(this.gridState);
        builder.append(", surfaceFocusRequester=");
        builder.append(this.surfaceFocusRequester);
        builder.append(", preferredFocusKey=");
        builder.append(this.preferredFocusKey);
        builder.append(", pendingReorderPickupKey=");
        builder.append(this.pendingReorderPickupKey);
        builder.append(", onPendingReorderPickupConsumed=");
        builder.append(this.onPendingReorderPickupConsumed);
        builder.append(", startupPreferFirstItem=");
        builder.append(this.startupPreferFirstItem);
        builder.append(", consumeVerticalEdgeNavigation=");
        builder.append(this.consumeVerticalEdgeNavigation);
        builder.append(", isInteractive=");
        builder.append(this.isInteractive);
        builder.append(", renderingEnabled=");
        builder.append(this.renderingEnabled);
        builder.append(", suppressGridDominoAnimations=");
        builder.append(this.suppressGridDominoAnimations);
        builder.append(", allowActivationGridEntrance=");
        builder.append(this.allowActivationGridEntrance);
        builder.append(", allowLongPressReorderEntry=");
        builder.append(this.allowLongPressReorderEntry);
        builder.append(", allowTouchLongPressReorderEntry=");
        builder.append(this.allowTouchLongPressReorderEntry);
        builder.append(", isEditing=");
        builder.append(this.isEditing);
        builder.append(", isHomeReordering=");
        builder.append(this.isHomeReordering);
        builder.append(", showJumpBackHero=");
        builder.append(this.showJumpBackHero);
        // showInlineRomTitles has no field, so its fixed false is written into the literal between
        // showJumpBackHero and homeSoundbitesEnabled, at the same position it holds in hashCode.
        builder.append(", showInlineRomTitles=false, homeSoundbitesEnabled=");
        builder.append(this.homeSoundbitesEnabled);
        // assetEpoch is likewise written as a literal 0, just before emptyLabel.
        builder.append(", assetEpoch=0, emptyLabel=");
        builder.append(this.emptyLabel);
        builder.append(", retainedState=");
        builder.append(this.retainedState);
        builder.append(", tabLabelById=");
        builder.append(this.tabLabelById);
        builder.append(", onQuickAccessPreferredFocusConsumed=");
        builder.append(this.onQuickAccessPreferredFocusConsumed);
        builder.append(", onQuickAccessFocusedKeyChanged=");
        builder.append(this.onQuickAccessFocusedKeyChanged);
        builder.append(", onQuickAccessFocusedBoundsChanged=");
        builder.append(this.onQuickAccessFocusedBoundsChanged);
        builder.append(", onWiiSuPageStateChanged=");
        builder.append(this.onWiiSuPageStateChanged);
        builder.append(", onHomeReorderingChange=");
        builder.append(this.onHomeReorderingChange);
        builder.append(", onHomeReorderDraftPlacementsChange=");
        builder.append(this.onHomeReorderDraftPlacementsChange);
        builder.append(", onHomeReorderConfirmedPlacements=");
        builder.append(this.onHomeReorderConfirmedPlacements);
        builder.append(", fillGapsFocusRequester=");
        builder.append(this.fillGapsFocusRequester);
        builder.append(", fillGapsFocusFromBottom=");
        builder.append(this.fillGapsFocusFromBottom);
        builder.append(", suppressFocusFrame=");
        builder.append(this.suppressFocusFrame);
        builder.append(", focusRequestKey=");
        builder.append(this.focusRequestKey);
        builder.append(", hostFocusRequestKey=");
        builder.append(this.hostFocusRequestKey);
        builder.append(", requestInitialFocus=");
        builder.append(this.requestInitialFocus);
        builder.append(", windowHasFocus=");
        builder.append(this.windowHasFocus);
        builder.append(", onAppSelected=");
        builder.append(this.onAppSelected);
        builder.append(", onRomSelected=");
        builder.append(this.onRomSelected);
        builder.append(", onCollectionSelected=");
        builder.append(this.onCollectionSelected);
        builder.append(", onImageWidgetSelected=");
        builder.append(this.onImageWidgetSelected);
        builder.append(", onImageWidgetActivated=");
        builder.append(this.onImageWidgetActivated);
        builder.append(", onWebWidgetActivated=");
        builder.append(this.onWebWidgetActivated);
        builder.append(", onAndroidWidgetSelected=");
        builder.append(this.onAndroidWidgetSelected);
        builder.append(", onIisuWidgetActivated=");
        builder.append(this.onIisuWidgetActivated);
        builder.append(", onPlaceholderActivated=");
        builder.append(this.onPlaceholderActivated);
        builder.append(", onAppFocused=");
        builder.append(this.onAppFocused);
        builder.append(", onRomFocused=");
        builder.append(this.onRomFocused);
        builder.append(", onCollectionFocused=");
        builder.append(this.onCollectionFocused);
        builder.append(", onImageWidgetFocused=");
        builder.append(this.onImageWidgetFocused);
        builder.append(", onWebWidgetFocused=");
        builder.append(this.onWebWidgetFocused);
        builder.append(", onAndroidWidgetFocused=");
        builder.append(this.onAndroidWidgetFocused);
        builder.append(", onPlaceholderFocused=");
        builder.append(this.onPlaceholderFocused);
        builder.append(", onOpenAppSettings=");
        builder.append(this.onOpenAppSettings);
        builder.append(", onOpenRomSettings=");
        builder.append(this.onOpenRomSettings);
        builder.append(", onOpenCollectionSettings=");
        builder.append(this.onOpenCollectionSettings);
        builder.append(", onOpenImageWidgetEditor=");
        builder.append(this.onOpenImageWidgetEditor);
        builder.append(", onOpenWebWidgetEditor=");
        builder.append(this.onOpenWebWidgetEditor);
        builder.append(", onOpenAndroidWidgetEditor=");
        builder.append(this.onOpenAndroidWidgetEditor);
        builder.append(", onOpenIisuWidgetEditor=");
        builder.append(this.onOpenIisuWidgetEditor);
        builder.append(", onOpenFocusedItemMenu=");
        builder.append(this.onOpenFocusedItemMenu);
        builder.append(", onRootBack=");
        builder.append(this.onRootBack);
        builder.append(", onUpdateHomeImageWidgetAnchor=");
        builder.append(this.onUpdateHomeImageWidgetAnchor);
        builder.append(", onUpdateHomeShortcutArtworkAnchor=");
        builder.append(this.onUpdateHomeShortcutArtworkAnchor);
        builder.append(", onRomSecondaryAction=");
        builder.append(this.onRomSecondaryAction);
        // onFocusedTitleChanged appears only as literal text, between onRomSecondaryAction and
        // homeHudPromptActionSignal.
        builder.append(", onFocusedTitleChanged=null, homeHudPromptActionSignal=");
        builder.append(this.homeHudPromptActionSignal);
        builder.append(", homeHudPromptAction=");
        builder.append(this.homeHudPromptAction);
        builder.append(", allowScrollAxisOverflow=");
        builder.append(this.allowScrollAxisOverflow);
        // allowViewportOverflowColumns is printed as a fixed true, between allowScrollAxisOverflow
        // and wiiSuLayout.
        builder.append(", allowViewportOverflowColumns=true, wiiSuLayout=");
        builder.append(this.wiiSuLayout);
        builder.append(", wiiSuContentPadding=");
        builder.append(this.wiiSuContentPadding);
        builder.append(", wiiSuPageGap=");
        // Appends the string formatted earlier, not the raw float field.
        builder.append(pageGap);
        builder.append(", wiiSuPagePeek=");
        builder.append(pagePeek);
        builder.append(", wiiSuReservedPageColumns=");
        builder.append(this.wiiSuReservedPageColumns);
        builder.append(", wiiSuAlignCrossAxisStart=");
        builder.append(this.wiiSuAlignCrossAxisStart);
        builder.append(", modifier=");
        builder.append(this.modifier);
        // The closing parenthesis ends the output, e.g. "..., wiiSuAlignCrossAxisStart=false,
        // modifier=...)".
        builder.append(")");
        return builder.toString();
    }
}
