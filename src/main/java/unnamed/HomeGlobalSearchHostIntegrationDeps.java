/*
 * Immutable holder for a Context, several state objects, three maps, a display flag and a long
 * list of callbacks, all set once by the constructor and only read afterwards. The constructor
 * rejects null for many arguments before assigning any field. equals and hashCode both walk every
 * field in declaration order, choosing per field between identity, equals and Intrinsics.areEqual,
 * and between inline hashCode arithmetic and helper calls, so two holders built from the same
 * pieces compare equal and hash alike. toString writes each field after its label in the same
 * order.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class HomeGlobalSearchHostIntegrationDeps {
    /**
     * Not checked for null by the constructor, yet hashCode and equals call its methods directly,
     * so it must be non-null for them to work; compared with its own equals.
     */
    public final Context context;
    /**
     * Compared by identity in equals, so only the very same object counts as equal; hashed through
     * ComposeUtil.hashCombineUiState and not null-checked by the constructor.
     */
    public final UiStateHolder runtimeState;
    /**
     * Also compared by identity, and hashed inline as (sessionState.hashCode() + h) * 31, which
     * dereferences it, so a null value breaks hashCode.
     */
    public final GlobalSearchSessionState sessionState;
    /**
     * Null-checked by the constructor, compared through Intrinsics.areEqual and hashed via
     * ComposeUtil.hashCombineBrowserState.
     */
    public final BrowserUiState browserState;
    /**
     * Null-checked, compared through Intrinsics.areEqual and hashed via
     * StringUtils.hashCombineRef.
     */
    public final RetroAchievementsState retroAchievementsState;
    /**
     * Compared with Map.equals, so a different map instance holding the same entries counts as
     * equal; not null-checked by the constructor but dereferenced by equals.
     */
    public final Map retroConsoleIdByTab;
    /**
     * Treated like retroConsoleIdByTab: Map.equals in equals and HashCombiner.hashCombineRef in
     * hashCode.
     */
    public final Map romsByTab;
    /**
     * The only map the constructor null-checks; compared through Intrinsics.areEqual instead of a
     * direct Map.equals call.
     */
    public final Map retainedRomBrowserXmbScrollPositions;
    /**
     * Compared by identity and hashed with StringUtils.hashCombineWidgetState; not null-checked by
     * the constructor.
     */
    public final QuickAccessWidgetState quickAccessWidgetState;
    /**
     * Null-checked, compared through Intrinsics.areEqual, and hashed by calling its hashCode
     * inline.
     */
    public final QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner;
    /**
     * Folded into the hash through HashCombiner.hashCombineBoolean, which takes the running hash
     * and multiplier before the flag.
     */
    public final boolean isOnExternalDisplay;
    /**
     * Held as a TextFieldNode; compared with its own equals and hashed with its own hashCode, both
     * called directly, so it must be non-null.
     */
    public final TextFieldNode uiSoundController;
    /**
     * Every Action field is compared through Intrinsics.areEqual; all but persistUiSessionNow are
     * hashed with ComposeUtil.hashCombineRef, and every one is null-checked by getClass in the
     * constructor.
     */
    public final Action defaultContextMenuTitle;
    public final Action resolveCurrentDialogOriginForSelection;
    /**
     * Each Function1 field, this one included, is hashed with CommonUtils.hashCombineCallback,
     * which takes the running hash first, the value second and the multiplier last.
     */
    public final Function1 buildFolderNavigationRequest;
    /**
     * One of three Function1 callbacks null-checked by a direct getClass call, together with
     * buildFolderNavigationRequest and requestPrimarySection.
     */
    public final Function1 requestSectionTransitionPerformanceBoost;
    public final Function1 requestPrimarySection;
    public final Action dismissGlobalSearchDialog;
    /**
     * Held as Bounds rather than a function type; compared by identity and hashed inline with its
     * own hashCode, so it must be non-null. handleAppFocused is treated the same way.
     */
    public final Bounds handleRomFocused;
    public final Function1 handleRomActivated;
    public final Bounds handleAppFocused;
    /**
     * handleAppActivated through onRetroAchievementsLoadWidgetGameDetailsForRoms are all Function1
     * and are hashed with CommonUtils.hashCombineCallback one after another in this order.
     */
    public final Function1 handleAppActivated;
    public final Function1 handleCollectionSelected;
    public final Function1 handleCategoryFocused;
    public final Function1 handleAppCategoryFocused;
    public final Function1 beginRomCategoryEntry;
    public final Function1 routeRomCategoryDirectly;
    public final Function1 onTabSelected;
    public final Function1 onRetroAchievementsLoadCachedGameDetails;
    public final Function1 onRetroAchievementsLoadWidgetGameDetailsForRoms;
    /**
     * The only Invokable field; hashed with ComposeUtil.hashCombineInvokable, whose argument order
     * is running hash, multiplier, then value.
     */
    public final Invokable onUpdateHomeIisuWidgetRetroAchievementsRom;
    /**
     * The only ComposableFunction3 field; hashed with ComposeUtil.hashCombineFunction3, which
     * takes the value first.
     */
    public final ComposableFunction3 onPlaceHomeShortcut;
    public final Function1 onUpdateHomeQuickAccessPlacements;
    /**
     * The four setters are each null-checked by getClass and hashed consecutively, the rom index
     * and offset before the app index and offset.
     */
    public final Function1 setRomCategoryXmbFirstVisibleItemIndex;
    public final Function1 setRomCategoryXmbFirstVisibleItemScrollOffset;
    public final Function1 setAppCategoryXmbFirstVisibleItemIndex;
    public final Function1 setAppCategoryXmbFirstVisibleItemScrollOffset;
    /**
     * The five bump callbacks are Actions; each is null-checked, compared through
     * Intrinsics.areEqual and hashed one after another in this order.
     */
    public final Action bumpRomBrowserFocusSignal;
    public final Action bumpAppsBrowserFocusSignal;
    public final Action bumpRomCategoryFocusSignal;
    public final Action bumpAppsCategoryFocusSignal;
    public final Action bumpQuickAccessFocusSignal;
    /**
     * Last field: its hashCode is added to the running hash without a further multiply by 31,
     * which ends the hash.
     */
    public final Action persistUiSessionNow;

    /**
     * The only constructor; the argument order matches the field order, which equals, hashCode and
     * toString also follow.
     */
    public HomeGlobalSearchHostIntegrationDeps(Context context, UiStateHolder runtimeState, GlobalSearchSessionState sessionState, BrowserUiState browserState, RetroAchievementsState retroAchievementsState, Map retroConsoleIdByTab, Map romsByTab, Map retainedRomBrowserXmbScrollPositions, QuickAccessWidgetState quickAccessWidgetState, QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner, boolean isOnExternalDisplay, TextFieldNode uiSoundController, Action defaultContextMenuTitle, Action resolveCurrentDialogOriginForSelection, Function1 buildFolderNavigationRequest, Function1 requestSectionTransitionPerformanceBoost, Function1 requestPrimarySection, Action dismissGlobalSearchDialog, Bounds handleRomFocused, Function1 handleRomActivated, Bounds handleAppFocused, Function1 handleAppActivated, Function1 handleCollectionSelected, Function1 handleCategoryFocused, Function1 handleAppCategoryFocused, Function1 beginRomCategoryEntry, Function1 routeRomCategoryDirectly, Function1 onTabSelected, Function1 onRetroAchievementsLoadCachedGameDetails, Function1 onRetroAchievementsLoadWidgetGameDetailsForRoms, Invokable onUpdateHomeIisuWidgetRetroAchievementsRom, ComposableFunction3 onPlaceHomeShortcut, Function1 onUpdateHomeQuickAccessPlacements, Function1 setRomCategoryXmbFirstVisibleItemIndex, Function1 setRomCategoryXmbFirstVisibleItemScrollOffset, Function1 setAppCategoryXmbFirstVisibleItemIndex, Function1 setAppCategoryXmbFirstVisibleItemScrollOffset, Action bumpRomBrowserFocusSignal, Action bumpAppsBrowserFocusSignal, Action bumpRomCategoryFocusSignal, Action bumpAppsCategoryFocusSignal, Action bumpQuickAccessFocusSignal, Action persistUiSessionNow) {
        super();
        // Each getClass call throws a NullPointerException on null, so construction stops before
        // any field is assigned. context, runtimeState, sessionState, the two tab maps,
        // quickAccessWidgetState, uiSoundController, handleRomFocused and handleAppFocused get no
        // such call.
        browserState.getClass();
        retroAchievementsState.getClass();
        retainedRomBrowserXmbScrollPositions.getClass();
        quickAccessWidgetRuntimeOwner.getClass();
        defaultContextMenuTitle.getClass();
        resolveCurrentDialogOriginForSelection.getClass();
        buildFolderNavigationRequest.getClass();
        requestSectionTransitionPerformanceBoost.getClass();
        requestPrimarySection.getClass();
        dismissGlobalSearchDialog.getClass();
        // The ten Function1 callbacks from handleRomActivated to
        // onRetroAchievementsLoadWidgetGameDetailsForRoms, skipping the two Bounds fields, go to
        // StringUtils.requireAllNonNull in two groups of five instead of getting separate getClass
        // calls.
        StringUtils.requireAllNonNull(handleRomActivated, handleAppActivated, handleCollectionSelected, handleCategoryFocused, handleAppCategoryFocused);
        StringUtils.requireAllNonNull(beginRomCategoryEntry, routeRomCategoryDirectly, onTabSelected, onRetroAchievementsLoadCachedGameDetails, onRetroAchievementsLoadWidgetGameDetailsForRoms);
        onUpdateHomeIisuWidgetRetroAchievementsRom.getClass();
        onPlaceHomeShortcut.getClass();
        onUpdateHomeQuickAccessPlacements.getClass();
        setRomCategoryXmbFirstVisibleItemIndex.getClass();
        setRomCategoryXmbFirstVisibleItemScrollOffset.getClass();
        setAppCategoryXmbFirstVisibleItemIndex.getClass();
        setAppCategoryXmbFirstVisibleItemScrollOffset.getClass();
        bumpRomBrowserFocusSignal.getClass();
        bumpAppsBrowserFocusSignal.getClass();
        bumpRomCategoryFocusSignal.getClass();
        bumpAppsCategoryFocusSignal.getClass();
        bumpQuickAccessFocusSignal.getClass();
        persistUiSessionNow.getClass();
        // Assignment starts only after every check above has run, so a failing argument leaves no
        // partly built object.
        this.context = context;
        this.runtimeState = runtimeState;
        this.sessionState = sessionState;
        this.browserState = browserState;
        this.retroAchievementsState = retroAchievementsState;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.romsByTab = romsByTab;
        this.retainedRomBrowserXmbScrollPositions = retainedRomBrowserXmbScrollPositions;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.quickAccessWidgetRuntimeOwner = quickAccessWidgetRuntimeOwner;
        this.isOnExternalDisplay = isOnExternalDisplay;
        this.uiSoundController = uiSoundController;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.resolveCurrentDialogOriginForSelection = resolveCurrentDialogOriginForSelection;
        this.buildFolderNavigationRequest = buildFolderNavigationRequest;
        this.requestSectionTransitionPerformanceBoost = requestSectionTransitionPerformanceBoost;
        this.requestPrimarySection = requestPrimarySection;
        this.dismissGlobalSearchDialog = dismissGlobalSearchDialog;
        this.handleRomFocused = handleRomFocused;
        this.handleRomActivated = handleRomActivated;
        this.handleAppFocused = handleAppFocused;
        this.handleAppActivated = handleAppActivated;
        this.handleCollectionSelected = handleCollectionSelected;
        this.handleCategoryFocused = handleCategoryFocused;
        this.handleAppCategoryFocused = handleAppCategoryFocused;
        this.beginRomCategoryEntry = beginRomCategoryEntry;
        this.routeRomCategoryDirectly = routeRomCategoryDirectly;
        this.onTabSelected = onTabSelected;
        this.onRetroAchievementsLoadCachedGameDetails = onRetroAchievementsLoadCachedGameDetails;
        this.onRetroAchievementsLoadWidgetGameDetailsForRoms = onRetroAchievementsLoadWidgetGameDetailsForRoms;
        this.onUpdateHomeIisuWidgetRetroAchievementsRom = onUpdateHomeIisuWidgetRetroAchievementsRom;
        this.onPlaceHomeShortcut = onPlaceHomeShortcut;
        this.onUpdateHomeQuickAccessPlacements = onUpdateHomeQuickAccessPlacements;
        this.setRomCategoryXmbFirstVisibleItemIndex = setRomCategoryXmbFirstVisibleItemIndex;
        this.setRomCategoryXmbFirstVisibleItemScrollOffset = setRomCategoryXmbFirstVisibleItemScrollOffset;
        this.setAppCategoryXmbFirstVisibleItemIndex = setAppCategoryXmbFirstVisibleItemIndex;
        this.setAppCategoryXmbFirstVisibleItemScrollOffset = setAppCategoryXmbFirstVisibleItemScrollOffset;
        this.bumpRomBrowserFocusSignal = bumpRomBrowserFocusSignal;
        this.bumpAppsBrowserFocusSignal = bumpAppsBrowserFocusSignal;
        this.bumpRomCategoryFocusSignal = bumpRomCategoryFocusSignal;
        this.bumpAppsCategoryFocusSignal = bumpAppsCategoryFocusSignal;
        this.bumpQuickAccessFocusSignal = bumpQuickAccessFocusSignal;
        this.persistUiSessionNow = persistUiSessionNow;
    }

    /**
     * Polynomial hash with multiplier 31 over all 43 fields in declaration order. Each step either
     * calls a helper that receives the running hash and 31 and returns the next value, or computes
     * (field.hashCode() + h) * 31 inline. int arithmetic wraps silently on overflow.
     */
    @Override
    public final int hashCode() {
        // Seeds the running hash: a context hashing to 2 gives h = 62.
        int h = this.context.hashCode() * 31;
        h = ComposeUtil.hashCombineUiState(this.runtimeState, h, 31);
        // Inline form of one step: with h = 62 and a sessionState hashing to 5, h becomes (5 + 62)
        // * 31 = 2077.
        h = (this.sessionState.hashCode() + h) * 31;
        h = ComposeUtil.hashCombineBrowserState(this.browserState, h, 31);
        h = StringUtils.hashCombineRef(this.retroAchievementsState, h, 31);
        h = HashCombiner.hashCombineRef(this.retroConsoleIdByTab, h, 31);
        h = HashCombiner.hashCombineRef(this.romsByTab, h, 31);
        h = HashCombiner.hashCombineRef(this.retainedRomBrowserXmbScrollPositions, h, 31);
        h = StringUtils.hashCombineWidgetState(this.quickAccessWidgetState, h, 31);
        h = (this.quickAccessWidgetRuntimeOwner.hashCode() + h) * 31;
        h = HashCombiner.hashCombineBoolean(h, 31, this.isOnExternalDisplay);
        h = (this.uiSoundController.hashCode() + h) * 31;
        h = ComposeUtil.hashCombineRef(this.defaultContextMenuTitle, h, 31);
        h = ComposeUtil.hashCombineRef(this.resolveCurrentDialogOriginForSelection, h, 31);
        h = CommonUtils.hashCombineCallback(h, this.buildFolderNavigationRequest, 31);
        h = CommonUtils.hashCombineCallback(h, this.requestSectionTransitionPerformanceBoost, 31);
        h = CommonUtils.hashCombineCallback(h, this.requestPrimarySection, 31);
        h = ComposeUtil.hashCombineRef(this.dismissGlobalSearchDialog, h, 31);
        // Same inline step for a Bounds field: its own hashCode plus the running hash, times 31.
        h = (this.handleRomFocused.hashCode() + h) * 31;
        h = CommonUtils.hashCombineCallback(h, this.handleRomActivated, 31);
        h = (this.handleAppFocused.hashCode() + h) * 31;
        h = CommonUtils.hashCombineCallback(h, this.handleAppActivated, 31);
        h = CommonUtils.hashCombineCallback(h, this.handleCollectionSelected, 31);
        h = CommonUtils.hashCombineCallback(h, this.handleCategoryFocused, 31);
        h = CommonUtils.hashCombineCallback(h, this.handleAppCategoryFocused, 31);
        h = CommonUtils.hashCombineCallback(h, this.beginRomCategoryEntry, 31);
        h = CommonUtils.hashCombineCallback(h, this.routeRomCategoryDirectly, 31);
        h = CommonUtils.hashCombineCallback(h, this.onTabSelected, 31);
        h = CommonUtils.hashCombineCallback(h, this.onRetroAchievementsLoadCachedGameDetails, 31);
        h = CommonUtils.hashCombineCallback(h, this.onRetroAchievementsLoadWidgetGameDetailsForRoms, 31);
        // Argument order differs between helpers: hashCombineInvokable and hashCombineBoolean take
        // hash and multiplier before the value, hashCombineRef and hashCombineFunction3 take the
        // value first, and CommonUtils.hashCombineCallback takes hash, value, multiplier.
        h = ComposeUtil.hashCombineInvokable(h, 31, this.onUpdateHomeIisuWidgetRetroAchievementsRom);
        h = ComposeUtil.hashCombineFunction3(this.onPlaceHomeShortcut, h, 31);
        h = CommonUtils.hashCombineCallback(h, this.onUpdateHomeQuickAccessPlacements, 31);
        h = CommonUtils.hashCombineCallback(h, this.setRomCategoryXmbFirstVisibleItemIndex, 31);
        h = CommonUtils.hashCombineCallback(h, this.setRomCategoryXmbFirstVisibleItemScrollOffset, 31);
        h = CommonUtils.hashCombineCallback(h, this.setAppCategoryXmbFirstVisibleItemIndex, 31);
        h = CommonUtils.hashCombineCallback(h, this.setAppCategoryXmbFirstVisibleItemScrollOffset, 31);
        h = ComposeUtil.hashCombineRef(this.bumpRomBrowserFocusSignal, h, 31);
        h = ComposeUtil.hashCombineRef(this.bumpAppsBrowserFocusSignal, h, 31);
        h = ComposeUtil.hashCombineRef(this.bumpRomCategoryFocusSignal, h, 31);
        h = ComposeUtil.hashCombineRef(this.bumpAppsCategoryFocusSignal, h, 31);
        h = ComposeUtil.hashCombineRef(this.bumpQuickAccessFocusSignal, h, 31);
        // No final multiply, so with h = 100 and a persistUiSessionNow hashing to 7 the result is
        // 107.
        return h + this.persistUiSessionNow.hashCode();
    }

    /**
     * The text begins with HomeGlobalSearchHostIntegrationDeps(context= and ends with ')'. Every
     * field label from ', runtimeState=' to ', persistUiSessionNow=' is handed over in declaration
     * order, either to sb.append or to a helper.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeGlobalSearchHostIntegrationDeps(context=");
        sb.append(this.context);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", sessionState=");
        sb.append(this.sessionState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", retroAchievementsState=");
        sb.append(this.retroAchievementsState);
        sb.append(", retroConsoleIdByTab=");
        sb.append(this.retroConsoleIdByTab);
        sb.append(", romsByTab=");
        // Helper calls receive values interleaved with the label of the following field, so the
        // label passed last in one call names the value handled first by the next statement.
        StringBuilderUtils.appendMapPair(sb, this.romsByTab, ", retainedRomBrowserXmbScrollPositions=", this.retainedRomBrowserXmbScrollPositions, ", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", quickAccessWidgetRuntimeOwner=");
        sb.append(this.quickAccessWidgetRuntimeOwner);
        sb.append(", isOnExternalDisplay=");
        sb.append(this.isOnExternalDisplay);
        sb.append(", uiSoundController=");
        sb.append(this.uiSoundController);
        sb.append(", defaultContextMenuTitle=");
        // CommonUtils.appendTwoCallbacks takes both values before both labels and the builder
        // last, the reverse of ComposeUtil.appendCallbackPair, StringUtils.appendMapPair and
        // StringUtils.appendFunctionAndAction, which take the builder first.
        CommonUtils.appendTwoCallbacks(this.defaultContextMenuTitle, this.resolveCurrentDialogOriginForSelection, ", resolveCurrentDialogOriginForSelection=", ", buildFolderNavigationRequest=", sb);
        ComposeUtil.appendCallbackPair(sb, this.buildFolderNavigationRequest, ", requestSectionTransitionPerformanceBoost=", this.requestSectionTransitionPerformanceBoost, ", requestPrimarySection=");
        StringUtils.appendFunctionAndAction(sb, this.requestPrimarySection, ", dismissGlobalSearchDialog=", this.dismissGlobalSearchDialog, ", handleRomFocused=");
        // handleRomFocused through handleAppActivated are appended directly, each after its own
        // label.
        sb.append(this.handleRomFocused);
        sb.append(", handleRomActivated=");
        sb.append(this.handleRomActivated);
        sb.append(", handleAppFocused=");
        sb.append(this.handleAppFocused);
        sb.append(", handleAppActivated=");
        sb.append(this.handleAppActivated);
        sb.append(", handleCollectionSelected=");
        ComposeUtil.appendCallbackPair(sb, this.handleCollectionSelected, ", handleCategoryFocused=", this.handleCategoryFocused, ", handleAppCategoryFocused=");
        ComposeUtil.appendCallbackPair(sb, this.handleAppCategoryFocused, ", beginRomCategoryEntry=", this.beginRomCategoryEntry, ", routeRomCategoryDirectly=");
        ComposeUtil.appendCallbackPair(sb, this.routeRomCategoryDirectly, ", onTabSelected=", this.onTabSelected, ", onRetroAchievementsLoadCachedGameDetails=");
        ComposeUtil.appendCallbackPair(sb, this.onRetroAchievementsLoadCachedGameDetails, ", onRetroAchievementsLoadWidgetGameDetailsForRoms=", this.onRetroAchievementsLoadWidgetGameDetailsForRoms, ", onUpdateHomeIisuWidgetRetroAchievementsRom=");
        // The Invokable and ComposableFunction3 fields are also appended directly with their
        // labels.
        sb.append(this.onUpdateHomeIisuWidgetRetroAchievementsRom);
        sb.append(", onPlaceHomeShortcut=");
        sb.append(this.onPlaceHomeShortcut);
        sb.append(", onUpdateHomeQuickAccessPlacements=");
        ComposeUtil.appendCallbackPair(sb, this.onUpdateHomeQuickAccessPlacements, ", setRomCategoryXmbFirstVisibleItemIndex=", this.setRomCategoryXmbFirstVisibleItemIndex, ", setRomCategoryXmbFirstVisibleItemScrollOffset=");
        ComposeUtil.appendCallbackPair(sb, this.setRomCategoryXmbFirstVisibleItemScrollOffset, ", setAppCategoryXmbFirstVisibleItemIndex=", this.setAppCategoryXmbFirstVisibleItemIndex, ", setAppCategoryXmbFirstVisibleItemScrollOffset=");
        // Closes the setter group; its last label, for bumpAppsBrowserFocusSignal, is matched by
        // the first value of the next call.
        StringUtils.appendFunctionAndAction(sb, this.setAppCategoryXmbFirstVisibleItemScrollOffset, ", bumpRomBrowserFocusSignal=", this.bumpRomBrowserFocusSignal, ", bumpAppsBrowserFocusSignal=");
        CommonUtils.appendTwoCallbacks(this.bumpAppsBrowserFocusSignal, this.bumpRomCategoryFocusSignal, ", bumpRomCategoryFocusSignal=", ", bumpAppsCategoryFocusSignal=", sb);
        CommonUtils.appendTwoCallbacks(this.bumpAppsCategoryFocusSignal, this.bumpQuickAccessFocusSignal, ", bumpQuickAccessFocusSignal=", ", persistUiSessionNow=", sb);
        // appendAction receives the closing parenthesis, and the String it returns is the result.
        return StringUtils.appendAction(sb, this.persistUiSessionNow, ")");
    }

    /**
     * Fields are checked in declaration order, and the method returns false at the first mismatch;
     * only an instance of this class can be equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeGlobalSearchHostIntegrationDeps)) {
            return false;
        }
        HomeGlobalSearchHostIntegrationDeps deps = (HomeGlobalSearchHostIntegrationDeps) other;
        // context and uiSoundController use their own equals; runtimeState, sessionState,
        // quickAccessWidgetState, handleRomFocused and handleAppFocused use identity; the two tab
        // maps use Map.equals; every remaining reference goes through Intrinsics.areEqual.
        if (!this.context.equals(deps.context)) {
            return false;
        }
        // Identity check: an equal but distinct runtimeState object makes the holders unequal.
        if (this.runtimeState != deps.runtimeState) {
            return false;
        }
        if (this.sessionState != deps.sessionState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.browserState, deps.browserState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retroAchievementsState, deps.retroAchievementsState)) {
            return false;
        }
        // Map.equals holds when both maps have the same key-value mappings, whatever their
        // implementations.
        if (!this.retroConsoleIdByTab.equals(deps.retroConsoleIdByTab)) {
            return false;
        }
        if (!this.romsByTab.equals(deps.romsByTab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retainedRomBrowserXmbScrollPositions, deps.retainedRomBrowserXmbScrollPositions)) {
            return false;
        }
        if (this.quickAccessWidgetState != deps.quickAccessWidgetState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quickAccessWidgetRuntimeOwner, deps.quickAccessWidgetRuntimeOwner)) {
            return false;
        }
        if (this.isOnExternalDisplay != deps.isOnExternalDisplay) {
            return false;
        }
        if (!this.uiSoundController.equals(deps.uiSoundController)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultContextMenuTitle, deps.defaultContextMenuTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resolveCurrentDialogOriginForSelection, deps.resolveCurrentDialogOriginForSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildFolderNavigationRequest, deps.buildFolderNavigationRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestSectionTransitionPerformanceBoost, deps.requestSectionTransitionPerformanceBoost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestPrimarySection, deps.requestPrimarySection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dismissGlobalSearchDialog, deps.dismissGlobalSearchDialog)) {
            return false;
        }
        // Identity comparison: both holders must hold the same Bounds object.
        if (this.handleRomFocused != deps.handleRomFocused) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handleRomActivated, deps.handleRomActivated)) {
            return false;
        }
        if (this.handleAppFocused != deps.handleAppFocused) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handleAppActivated, deps.handleAppActivated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handleCollectionSelected, deps.handleCollectionSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handleCategoryFocused, deps.handleCategoryFocused)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handleAppCategoryFocused, deps.handleAppCategoryFocused)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beginRomCategoryEntry, deps.beginRomCategoryEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeRomCategoryDirectly, deps.routeRomCategoryDirectly)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onTabSelected, deps.onTabSelected)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onRetroAchievementsLoadCachedGameDetails, deps.onRetroAchievementsLoadCachedGameDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onRetroAchievementsLoadWidgetGameDetailsForRoms, deps.onRetroAchievementsLoadWidgetGameDetailsForRoms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onUpdateHomeIisuWidgetRetroAchievementsRom, deps.onUpdateHomeIisuWidgetRetroAchievementsRom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onPlaceHomeShortcut, deps.onPlaceHomeShortcut)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onUpdateHomeQuickAccessPlacements, deps.onUpdateHomeQuickAccessPlacements)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setRomCategoryXmbFirstVisibleItemIndex, deps.setRomCategoryXmbFirstVisibleItemIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setRomCategoryXmbFirstVisibleItemScrollOffset, deps.setRomCategoryXmbFirstVisibleItemScrollOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setAppCategoryXmbFirstVisibleItemIndex, deps.setAppCategoryXmbFirstVisibleItemIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.setAppCategoryXmbFirstVisibleItemScrollOffset, deps.setAppCategoryXmbFirstVisibleItemScrollOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bumpRomBrowserFocusSignal, deps.bumpRomBrowserFocusSignal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bumpAppsBrowserFocusSignal, deps.bumpAppsBrowserFocusSignal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bumpRomCategoryFocusSignal, deps.bumpRomCategoryFocusSignal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bumpAppsCategoryFocusSignal, deps.bumpAppsCategoryFocusSignal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bumpQuickAccessFocusSignal, deps.bumpQuickAccessFocusSignal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.persistUiSessionNow, deps.persistUiSessionNow)) {
            return false;
        }
        // Reached only when all 43 fields matched.
        return true;
    }
}
