/*
 * Bundles state holders, a task scope, a map and a set of callback objects into one immutable
 * value with field-by-field equality, hashing and a readable string form. All 31 fields are public
 * final and set once by the constructor, so an instance captures the dependencies it was built
 * from. equals compares three fields by reference, two with their own equals, the boolean with ==,
 * and the other 25 through StateBase.areEqual. hashCode folds every field into a running total
 * with multiplier 31. toString lists each field as name=value in declaration order.
 */
package unnamed;

import java.util.Map;

public final class HomeDialogRoutingOwnerDeps {

    /**
     * Compared by reference in equals, so two instances are equal only when they share this exact
     * holder; hashCode calls its hashCode directly, so it must be non-null.
     */
    public final UiStateHolder runtimeState;
    /**
     * Like most fields below, compared through StateBase.areEqual; it is hashed with
     * ComposeUtil.mixHash.
     */
    public final BrowserState browserState;
    public final AddEmulatorTabUiState addTabState;
    /**
     * Also compared by reference in equals, and must be non-null because hashCode dereferences it.
     */
    public final GlobalSearchSessionState globalSearchSessionState;
    public final GameSelectionState selectionState;
    public final RetroAchievementsState retroAchievementsState;
    public final QuickAccessWidgetState quickAccessWidgetState;
    /**
     * Raw Map compared through StateBase.areEqual and hashed with HashCombiner.mixMapHash; the
     * constructor keeps the caller's map rather than a copy.
     */
    public final Map retroConsoleIdByTab;
    /**
     * Compared with its own equals and hashed with its own hashCode, so it must be non-null for
     * both.
     */
    public final HomeUiSessionSnapshot initialUiSession;
    /**
     * The only primitive field: compared with == and folded in through
     * HashCombiner.mixBooleanHash.
     */
    public final boolean isAddTabDialogVisible;
    /**
     * Typed as Action, like defaultContextMenuTitle below; both are compared through
     * StateBase.areEqual and hashed with ComposeUtil.mixActionHash.
     */
    public final Action isScraperVisualPromptVisible;
    public final Action defaultContextMenuTitle;
    /**
     * Compared by reference in equals and hashed with ComposeUtil.mixRegistryHash.
     */
    public final SettingsRegistry callbacks;
    /**
     * Compared with its own equals and hashed with its own hashCode, so a null scope makes both
     * methods throw.
     */
    public final TaskScope coroutineScope;
    /**
     * These four Actions are compared through StateBase.areEqual and each hashed with
     * ComposeUtil.mixActionHash, in this order.
     */
    public final Action clearTopLevelMenuIfVisible;
    public final Action dismissAddTabFlow;
    public final Action beginDialogDismiss;
    public final Action persistUiSessionNow;
    /**
     * The UnaryCallback fields from here down are hashed with CommonUtils.mixCallbackHash, which
     * takes the running result as its first argument rather than its second.
     */
    public final UnaryCallback onUpdateAppBrowserLayoutMode;
    public final UnaryCallback onUpdateAppBrowserListLayout;
    public final UnaryCallback onUpdateRomBrowserLayoutMode;
    public final UnaryCallback onUpdateRomBrowserListLayout;
    public final UnaryCallback onSetRomBrowserGridRows;
    /**
     * The only Invokable field; it is hashed with ComposeUtil.mixTrailingHash, whose arguments
     * come in the order result, 31, field.
     */
    public final Invokable onSetRomBrowserViewportForTab;
    public final UnaryCallback onSetAppBrowserViewportConfig;
    /**
     * The six focus Actions from here down are compared through StateBase.areEqual; all but
     * bumpFriendsFocus go through mixActionHash, while bumpFriendsFocus is added to the hash last
     * without a further multiply.
     */
    public final Action bumpQuickAccessFocus;
    public final Action bumpRomCategoryFocus;
    public final Action bumpAppsCategoryFocus;
    public final Action bumpAppsBrowserFocus;
    public final Action bumpRetroFocus;
    public final Action bumpFriendsFocus;

    /**
     * Stores each argument in the field of the same name with no checks, so the map and state
     * objects stay shared with the caller; nulls are accepted here but break hashCode, and break
     * equals wherever that field is dereferenced.
     */
    public HomeDialogRoutingOwnerDeps(UiStateHolder runtimeState, BrowserState browserState, AddEmulatorTabUiState addTabState, GlobalSearchSessionState globalSearchSessionState, GameSelectionState selectionState, RetroAchievementsState retroAchievementsState, QuickAccessWidgetState quickAccessWidgetState, Map retroConsoleIdByTab, HomeUiSessionSnapshot initialUiSession, boolean isAddTabDialogVisible, Action isScraperVisualPromptVisible, Action defaultContextMenuTitle, SettingsRegistry callbacks, TaskScope coroutineScope, Action clearTopLevelMenuIfVisible, Action dismissAddTabFlow, Action beginDialogDismiss, Action persistUiSessionNow, UnaryCallback onUpdateAppBrowserLayoutMode, UnaryCallback onUpdateAppBrowserListLayout, UnaryCallback onUpdateRomBrowserLayoutMode, UnaryCallback onUpdateRomBrowserListLayout, UnaryCallback onSetRomBrowserGridRows, Invokable onSetRomBrowserViewportForTab, UnaryCallback onSetAppBrowserViewportConfig, Action bumpQuickAccessFocus, Action bumpRomCategoryFocus, Action bumpAppsCategoryFocus, Action bumpAppsBrowserFocus, Action bumpRetroFocus, Action bumpFriendsFocus) {
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.addTabState = addTabState;
        this.globalSearchSessionState = globalSearchSessionState;
        this.selectionState = selectionState;
        this.retroAchievementsState = retroAchievementsState;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.initialUiSession = initialUiSession;
        this.isAddTabDialogVisible = isAddTabDialogVisible;
        this.isScraperVisualPromptVisible = isScraperVisualPromptVisible;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.callbacks = callbacks;
        this.coroutineScope = coroutineScope;
        this.clearTopLevelMenuIfVisible = clearTopLevelMenuIfVisible;
        this.dismissAddTabFlow = dismissAddTabFlow;
        this.beginDialogDismiss = beginDialogDismiss;
        this.persistUiSessionNow = persistUiSessionNow;
        this.onUpdateAppBrowserLayoutMode = onUpdateAppBrowserLayoutMode;
        this.onUpdateAppBrowserListLayout = onUpdateAppBrowserListLayout;
        this.onUpdateRomBrowserLayoutMode = onUpdateRomBrowserLayoutMode;
        this.onUpdateRomBrowserListLayout = onUpdateRomBrowserListLayout;
        this.onSetRomBrowserGridRows = onSetRomBrowserGridRows;
        this.onSetRomBrowserViewportForTab = onSetRomBrowserViewportForTab;
        this.onSetAppBrowserViewportConfig = onSetAppBrowserViewportConfig;
        this.bumpQuickAccessFocus = bumpQuickAccessFocus;
        this.bumpRomCategoryFocus = bumpRomCategoryFocus;
        this.bumpAppsCategoryFocus = bumpAppsCategoryFocus;
        this.bumpAppsBrowserFocus = bumpAppsBrowserFocus;
        this.bumpRetroFocus = bumpRetroFocus;
        this.bumpFriendsFocus = bumpFriendsFocus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Short-circuits left to right in field order, so the first differing field ends the
            // check; obj is cast only after the instanceof test has passed.
            return obj instanceof HomeDialogRoutingOwnerDeps && this.runtimeState == ((HomeDialogRoutingOwnerDeps) obj).runtimeState && StateBase.areEqual(this.browserState, ((HomeDialogRoutingOwnerDeps) obj).browserState) && StateBase.areEqual(this.addTabState, ((HomeDialogRoutingOwnerDeps) obj).addTabState) && this.globalSearchSessionState == ((HomeDialogRoutingOwnerDeps) obj).globalSearchSessionState && StateBase.areEqual(this.selectionState, ((HomeDialogRoutingOwnerDeps) obj).selectionState) && StateBase.areEqual(this.retroAchievementsState, ((HomeDialogRoutingOwnerDeps) obj).retroAchievementsState) && StateBase.areEqual(this.quickAccessWidgetState, ((HomeDialogRoutingOwnerDeps) obj).quickAccessWidgetState) && StateBase.areEqual(this.retroConsoleIdByTab, ((HomeDialogRoutingOwnerDeps) obj).retroConsoleIdByTab) && this.initialUiSession.equals(((HomeDialogRoutingOwnerDeps) obj).initialUiSession) && this.isAddTabDialogVisible == ((HomeDialogRoutingOwnerDeps) obj).isAddTabDialogVisible && StateBase.areEqual(this.isScraperVisualPromptVisible, ((HomeDialogRoutingOwnerDeps) obj).isScraperVisualPromptVisible) && StateBase.areEqual(this.defaultContextMenuTitle, ((HomeDialogRoutingOwnerDeps) obj).defaultContextMenuTitle) && this.callbacks == ((HomeDialogRoutingOwnerDeps) obj).callbacks && this.coroutineScope.equals(((HomeDialogRoutingOwnerDeps) obj).coroutineScope) && StateBase.areEqual(this.clearTopLevelMenuIfVisible, ((HomeDialogRoutingOwnerDeps) obj).clearTopLevelMenuIfVisible) && StateBase.areEqual(this.dismissAddTabFlow, ((HomeDialogRoutingOwnerDeps) obj).dismissAddTabFlow) && StateBase.areEqual(this.beginDialogDismiss, ((HomeDialogRoutingOwnerDeps) obj).beginDialogDismiss) && StateBase.areEqual(this.persistUiSessionNow, ((HomeDialogRoutingOwnerDeps) obj).persistUiSessionNow) && StateBase.areEqual(this.onUpdateAppBrowserLayoutMode, ((HomeDialogRoutingOwnerDeps) obj).onUpdateAppBrowserLayoutMode) && StateBase.areEqual(this.onUpdateAppBrowserListLayout, ((HomeDialogRoutingOwnerDeps) obj).onUpdateAppBrowserListLayout) && StateBase.areEqual(this.onUpdateRomBrowserLayoutMode, ((HomeDialogRoutingOwnerDeps) obj).onUpdateRomBrowserLayoutMode) && StateBase.areEqual(this.onUpdateRomBrowserListLayout, ((HomeDialogRoutingOwnerDeps) obj).onUpdateRomBrowserListLayout) && StateBase.areEqual(this.onSetRomBrowserGridRows, ((HomeDialogRoutingOwnerDeps) obj).onSetRomBrowserGridRows) && StateBase.areEqual(this.onSetRomBrowserViewportForTab, ((HomeDialogRoutingOwnerDeps) obj).onSetRomBrowserViewportForTab) && StateBase.areEqual(this.onSetAppBrowserViewportConfig, ((HomeDialogRoutingOwnerDeps) obj).onSetAppBrowserViewportConfig) && StateBase.areEqual(this.bumpQuickAccessFocus, ((HomeDialogRoutingOwnerDeps) obj).bumpQuickAccessFocus) && StateBase.areEqual(this.bumpRomCategoryFocus, ((HomeDialogRoutingOwnerDeps) obj).bumpRomCategoryFocus) && StateBase.areEqual(this.bumpAppsCategoryFocus, ((HomeDialogRoutingOwnerDeps) obj).bumpAppsCategoryFocus) && StateBase.areEqual(this.bumpAppsBrowserFocus, ((HomeDialogRoutingOwnerDeps) obj).bumpAppsBrowserFocus) && StateBase.areEqual(this.bumpRetroFocus, ((HomeDialogRoutingOwnerDeps) obj).bumpRetroFocus) && StateBase.areEqual(this.bumpFriendsFocus, ((HomeDialogRoutingOwnerDeps) obj).bumpFriendsFocus);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts the running total from runtimeState; each inline step has the form (fieldHash +
        // result) * 31, so a result of 10 and a field hash of 5 give (5 + 10) * 31 = 465.
        int result = this.runtimeState.hashCode() * 31;
        // Each helper receives the field, the running result and the multiplier 31, and its return
        // becomes the new total; the order of these calls fixes the hash, so reordering them
        // changes every value produced.
        result = ComposeUtil.mixHash(this.browserState, result, 31);
        result = (this.addTabState.hashCode() + result) * 31;
        result = (this.globalSearchSessionState.hashCode() + result) * 31;
        result = (this.selectionState.hashCode() + result) * 31;
        result = StringUtils.mixStateHash(this.retroAchievementsState, result, 31);
        result = StringUtils.mixWidgetHash(this.quickAccessWidgetState, result, 31);
        result = HashCombiner.mixMapHash(this.retroConsoleIdByTab, result, 31);
        // initialUiSession is folded inline first, and that total is passed to mixBooleanHash
        // together with isAddTabDialogVisible.
        result = HashCombiner.mixBooleanHash((this.initialUiSession.hashCode() + result) * 31, 31, this.isAddTabDialogVisible);
        result = ComposeUtil.mixActionHash(this.isScraperVisualPromptVisible, result, 31);
        result = ComposeUtil.mixActionHash(this.defaultContextMenuTitle, result, 31);
        result = ComposeUtil.mixRegistryHash(this.callbacks, result, 31);
        result = (this.coroutineScope.hashCode() + result) * 31;
        result = ComposeUtil.mixActionHash(this.clearTopLevelMenuIfVisible, result, 31);
        result = ComposeUtil.mixActionHash(this.dismissAddTabFlow, result, 31);
        result = ComposeUtil.mixActionHash(this.beginDialogDismiss, result, 31);
        result = ComposeUtil.mixActionHash(this.persistUiSessionNow, result, 31);
        result = CommonUtils.mixCallbackHash(result, this.onUpdateAppBrowserLayoutMode, 31);
        result = CommonUtils.mixCallbackHash(result, this.onUpdateAppBrowserListLayout, 31);
        result = CommonUtils.mixCallbackHash(result, this.onUpdateRomBrowserLayoutMode, 31);
        result = CommonUtils.mixCallbackHash(result, this.onUpdateRomBrowserListLayout, 31);
        result = CommonUtils.mixCallbackHash(result, this.onSetRomBrowserGridRows, 31);
        result = ComposeUtil.mixTrailingHash(result, 31, this.onSetRomBrowserViewportForTab);
        result = CommonUtils.mixCallbackHash(result, this.onSetAppBrowserViewportConfig, 31);
        result = ComposeUtil.mixActionHash(this.bumpQuickAccessFocus, result, 31);
        result = ComposeUtil.mixActionHash(this.bumpRomCategoryFocus, result, 31);
        result = ComposeUtil.mixActionHash(this.bumpAppsCategoryFocus, result, 31);
        result = ComposeUtil.mixActionHash(this.bumpAppsBrowserFocus, result, 31);
        result = ComposeUtil.mixActionHash(this.bumpRetroFocus, result, 31);
        // The final field's hash is added without another multiply by 31.
        return this.bumpFriendsFocus.hashCode() + result;
    }

    @Override
    public String toString() {
        // Builds text of the form HomeDialogRoutingOwnerDeps(runtimeState=..., ...,
        // bumpFriendsFocus=...).
        StringBuilder sb = new StringBuilder("HomeDialogRoutingOwnerDeps(runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", addTabState=");
        sb.append(this.addTabState);
        sb.append(", globalSearchSessionState=");
        sb.append(this.globalSearchSessionState);
        sb.append(", selectionState=");
        sb.append(this.selectionState);
        sb.append(", retroAchievementsState=");
        sb.append(this.retroAchievementsState);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", retroConsoleIdByTab=");
        sb.append(this.retroConsoleIdByTab);
        sb.append(", initialUiSession=");
        sb.append(this.initialUiSession);
        sb.append(", isAddTabDialogVisible=");
        sb.append(this.isAddTabDialogVisible);
        sb.append(", isScraperVisualPromptVisible=");
        // Each helper gets two values and the two labels after them; the second label introduces
        // the field written next, so labels and fields must stay in declaration order.
        CommonUtils.appendTwoValues(this.isScraperVisualPromptVisible, this.defaultContextMenuTitle, ", defaultContextMenuTitle=", ", callbacks=", sb);
        sb.append(this.callbacks);
        sb.append(", coroutineScope=");
        sb.append(this.coroutineScope);
        sb.append(", clearTopLevelMenuIfVisible=");
        CommonUtils.appendTwoValues(this.clearTopLevelMenuIfVisible, this.dismissAddTabFlow, ", dismissAddTabFlow=", ", beginDialogDismiss=", sb);
        CommonUtils.appendTwoValues(this.beginDialogDismiss, this.persistUiSessionNow, ", persistUiSessionNow=", ", onUpdateAppBrowserLayoutMode=", sb);
        // appendFieldPair takes builder, value, label, value, label, unlike appendTwoValues, which
        // takes both values first and the builder last.
        ComposeUtil.appendFieldPair(sb, this.onUpdateAppBrowserLayoutMode, ", onUpdateAppBrowserListLayout=", this.onUpdateAppBrowserListLayout, ", onUpdateRomBrowserLayoutMode=");
        ComposeUtil.appendFieldPair(sb, this.onUpdateRomBrowserLayoutMode, ", onUpdateRomBrowserListLayout=", this.onUpdateRomBrowserListLayout, ", onSetRomBrowserGridRows=");
        sb.append(this.onSetRomBrowserGridRows);
        sb.append(", onSetRomBrowserViewportForTab=");
        sb.append(this.onSetRomBrowserViewportForTab);
        sb.append(", onSetAppBrowserViewportConfig=");
        StringUtils.appendCallbackPair(sb, this.onSetAppBrowserViewportConfig, ", bumpQuickAccessFocus=", this.bumpQuickAccessFocus, ", bumpRomCategoryFocus=");
        CommonUtils.appendTwoValues(this.bumpRomCategoryFocus, this.bumpAppsCategoryFocus, ", bumpAppsCategoryFocus=", ", bumpAppsBrowserFocus=", sb);
        CommonUtils.appendTwoValues(this.bumpAppsBrowserFocus, this.bumpRetroFocus, ", bumpRetroFocus=", ", bumpFriendsFocus=", sb);
        // finishWith receives the last field and the closing parenthesis, and its result is the
        // returned string.
        return StringUtils.finishWith(sb, this.bumpFriendsFocus, ")");
    }
}
