/*
 * Immutable bundle that gathers what a home screen session needs in one value: two Contexts, a
 * coroutine scope, several state holders, display and dialog flags, lookup data and many UI
 * callbacks. The constructor null-checks most references and then stores every argument unchanged.
 * equals, hashCode and toString each walk all fields in declaration order. A change to any one of
 * them, including swapping a callback instance, makes two bundles compare unequal and usually hash
 * differently. Four holders are compared by reference rather than by equals, so only bundles that
 * share those exact instances can be equal.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class HomeScreenSessionOwnersDeps {

    /**
     * Not null-checked by the constructor; equals calls its equals method directly.
     */
    public final Context context;

    /**
     * Null-checked in the constructor and compared with Intrinsics.areEqual.
     */
    public final Context stableContext;

    /**
     * Not null-checked; compared through its own equals.
     */
    public final CoroutineScope coroutineScope;

    /**
     * Compared by reference in equals, so two distinct holders never match even if their contents
     * agree. It is hashed through ComposeUtil.hashCombine.
     */
    public final UiStateHolder runtimeState;

    public final BrowserState browserState;

    public final GameSelectionState selectionState;

    public final RetroAchievementsState retroAchievementsState;

    /**
     * Compared by reference, like runtimeState.
     */
    public final GlobalSearchSessionState globalSearchSessionState;

    public final DualDisplayState dualDisplayState;

    public final AddEmulatorTabUiState addTabState;

    /**
     * Compared by reference in equals and hashed through ComposeUtil.hashCombineCallbacks.
     */
    public final SettingsRegistry callbacks;

    /**
     * Compared through equals, so equal snapshots from different instances still match.
     */
    public final HomeUiSessionSnapshot initialUiSession;

    /**
     * Compared by reference, like runtimeState and callbacks.
     */
    public final RuntimeSignals initialRuntimeSignals;

    public final AppsPopupOwner appsPopupOwner;

    public final SettingsHolder focusBootstrapOwner;

    public final QuickAccessWidgetState quickAccessWidgetState;

    /**
     * Neither null-checked nor compared with areEqual; equals calls its equals method directly.
     */
    public final SystemPickerRequests systemPickerRequests;

    public final RomSearchActions earlyActionOwners;

    /**
     * Nullable; a null id adds 0 to the hash before the multiply.
     */
    public final Integer defaultLaunchDisplayId;

    /**
     * This and the five is-/Visible flags below are compared with == and each folded into the hash
     * through HashUtil.hashCombineBoolean.
     */
    public final boolean allowDisplaySelection;

    public final TextFieldNode uiSoundController;

    public final boolean isCollectionSceneActive;

    public final boolean isOnExternalDisplay;

    public final boolean isHomeViewportExternalDisplay;

    public final boolean isAddTabDialogVisible;

    public final boolean scraperVisualPromptVisible;

    /**
     * Not null-checked by the constructor; equals calls its equals method and the hash folds it in
     * with HashUtil.hashCombineString.
     */
    public final String defaultContextMenuTitle;

    /**
     * Stored as passed, with no copy, so changes the caller later makes to the same map are
     * visible here and can change the result of equals and hashCode.
     */
    public final Map retroConsoleIdByTab;

    /**
     * Declared as Action, but the constructor accepts only a HomeAction, which must therefore be a
     * subtype. beginDialogDismiss is typed the same way.
     */
    public final Action clearSelectionAction;

    /**
     * Declared as Function1, but the constructor takes a FocusCallback. The same holds for
     * handleRomFocused and setHomePlaceholderFocused.
     */
    public final Function1 handleAppFocused;

    public final Function1 handleRomFocused;

    public final Function1 setHomePlaceholderFocused;

    public final Action beginDialogDismiss;

    /**
     * The constructor takes an AssetWarmupCallback and stores it as a Function1.
     */
    public final Function1 warmRomCategoryAssets;

    /**
     * The five Invokable callbacks from here on are hashed with ComposeUtil.hashCombineValue,
     * while the Function1 callbacks go through CommonUtils.hashCombineObject.
     */
    public final Invokable onLaunchApp;

    public final Invokable onLaunchRom;

    public final Invokable onUpdateAppLaunchPreference;

    public final Invokable onUpdateRomLaunchPreference;

    public final Invokable onUpdateConsoleLaunchPreference;

    /**
     * Plain Function1 callbacks follow. Every callback is compared with Intrinsics.areEqual in
     * equals.
     */
    public final Function1 onSearchQueryChange;

    public final Function1 onTabSelected;

    public final Function1 onSetQuickAccessGridRows;

    public final Function1 onSetQuickAccessGridColumns;

    public final Function1 onUpdateAppBrowserLayoutMode;

    public final Function1 onUpdateAppBrowserListLayout;

    public final Function1 onUpdateRomBrowserLayoutMode;

    public final Function1 onUpdateRomBrowserListLayout;

    public final Function1 onSetRomBrowserGridRows;

    public final Invokable onSetRomBrowserViewportForTab;

    /**
     * Last field in the hash; its hashCode is added to the running total without a further
     * multiply by 31.
     */
    public final Function1 onSetAppBrowserViewportConfig;

    /**
     * Parameter order matches field order exactly. Fields and parameters share names, and each
     * assignment below copies one parameter to its field.
     */
    public HomeScreenSessionOwnersDeps(
        Context context,
        Context stableContext,
        CoroutineScope coroutineScope,
        UiStateHolder runtimeState,
        BrowserState browserState,
        GameSelectionState selectionState,
        RetroAchievementsState retroAchievementsState,
        GlobalSearchSessionState globalSearchSessionState,
        DualDisplayState dualDisplayState,
        AddEmulatorTabUiState addTabState,
        SettingsRegistry callbacks,
        HomeUiSessionSnapshot initialUiSession,
        RuntimeSignals initialRuntimeSignals,
        AppsPopupOwner appsPopupOwner,
        SettingsHolder focusBootstrapOwner,
        QuickAccessWidgetState quickAccessWidgetState,
        SystemPickerRequests systemPickerRequests,
        RomSearchActions earlyActionOwners,
        Integer defaultLaunchDisplayId,
        boolean allowDisplaySelection,
        TextFieldNode uiSoundController,
        boolean isCollectionSceneActive,
        boolean isOnExternalDisplay,
        boolean isHomeViewportExternalDisplay,
        boolean isAddTabDialogVisible,
        boolean scraperVisualPromptVisible,
        String defaultContextMenuTitle,
        Map retroConsoleIdByTab,
        HomeAction clearSelectionAction,
        FocusCallback handleAppFocused,
        FocusCallback handleRomFocused,
        FocusCallback setHomePlaceholderFocused,
        HomeAction beginDialogDismiss,
        AssetWarmupCallback warmRomCategoryAssets,
        Invokable onLaunchApp,
        Invokable onLaunchRom,
        Invokable onUpdateAppLaunchPreference,
        Invokable onUpdateRomLaunchPreference,
        Invokable onUpdateConsoleLaunchPreference,
        Function1 onSearchQueryChange,
        Function1 onTabSelected,
        Function1 onSetQuickAccessGridRows,
        Function1 onSetQuickAccessGridColumns,
        Function1 onUpdateAppBrowserLayoutMode,
        Function1 onUpdateAppBrowserListLayout,
        Function1 onUpdateRomBrowserLayoutMode,
        Function1 onUpdateRomBrowserListLayout,
        Function1 onSetRomBrowserGridRows,
        Invokable onSetRomBrowserViewportForTab,
        Function1 onSetAppBrowserViewportConfig) {
        // Each getClass call throws NullPointerException for a null argument. All checks finish
        // before any field is assigned. context, coroutineScope, runtimeState,
        // globalSearchSessionState, callbacks, initialUiSession, initialRuntimeSignals,
        // systemPickerRequests, defaultLaunchDisplayId and defaultContextMenuTitle are not checked
        // here.
        stableContext.getClass();
        browserState.getClass();
        selectionState.getClass();
        retroAchievementsState.getClass();
        dualDisplayState.getClass();
        addTabState.getClass();
        appsPopupOwner.getClass();
        focusBootstrapOwner.getClass();
        quickAccessWidgetState.getClass();
        earlyActionOwners.getClass();
        uiSoundController.getClass();
        retroConsoleIdByTab.getClass();
        clearSelectionAction.getClass();
        handleAppFocused.getClass();
        handleRomFocused.getClass();
        setHomePlaceholderFocused.getClass();
        beginDialogDismiss.getClass();
        warmRomCategoryAssets.getClass();
        onLaunchApp.getClass();
        onLaunchRom.getClass();
        onUpdateAppLaunchPreference.getClass();
        onUpdateRomLaunchPreference.getClass();
        onUpdateConsoleLaunchPreference.getClass();
        onSearchQueryChange.getClass();
        onTabSelected.getClass();
        // These five grid and layout callbacks are passed together to StringUtils.requireAll
        // instead of being checked one by one; the checks resume after it.
        StringUtils.requireAll(
            onSetQuickAccessGridRows,
            onSetQuickAccessGridColumns,
            onUpdateAppBrowserLayoutMode,
            onUpdateAppBrowserListLayout,
            onUpdateRomBrowserLayoutMode);
        onUpdateRomBrowserListLayout.getClass();
        onSetRomBrowserGridRows.getClass();
        onSetRomBrowserViewportForTab.getClass();
        onSetAppBrowserViewportConfig.getClass();
        // Plain assignments with no transformation; the parameters' constructor types (HomeAction,
        // FocusCallback, AssetWarmupCallback) are widened to the declared field types.
        this.context = context;
        this.stableContext = stableContext;
        this.coroutineScope = coroutineScope;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.selectionState = selectionState;
        this.retroAchievementsState = retroAchievementsState;
        this.globalSearchSessionState = globalSearchSessionState;
        this.dualDisplayState = dualDisplayState;
        this.addTabState = addTabState;
        this.callbacks = callbacks;
        this.initialUiSession = initialUiSession;
        this.initialRuntimeSignals = initialRuntimeSignals;
        this.appsPopupOwner = appsPopupOwner;
        this.focusBootstrapOwner = focusBootstrapOwner;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.systemPickerRequests = systemPickerRequests;
        this.earlyActionOwners = earlyActionOwners;
        this.defaultLaunchDisplayId = defaultLaunchDisplayId;
        this.allowDisplaySelection = allowDisplaySelection;
        this.uiSoundController = uiSoundController;
        this.isCollectionSceneActive = isCollectionSceneActive;
        this.isOnExternalDisplay = isOnExternalDisplay;
        this.isHomeViewportExternalDisplay = isHomeViewportExternalDisplay;
        this.isAddTabDialogVisible = isAddTabDialogVisible;
        this.scraperVisualPromptVisible = scraperVisualPromptVisible;
        this.defaultContextMenuTitle = defaultContextMenuTitle;
        this.retroConsoleIdByTab = retroConsoleIdByTab;
        this.clearSelectionAction = clearSelectionAction;
        this.handleAppFocused = handleAppFocused;
        this.handleRomFocused = handleRomFocused;
        this.setHomePlaceholderFocused = setHomePlaceholderFocused;
        this.beginDialogDismiss = beginDialogDismiss;
        this.warmRomCategoryAssets = warmRomCategoryAssets;
        this.onLaunchApp = onLaunchApp;
        this.onLaunchRom = onLaunchRom;
        this.onUpdateAppLaunchPreference = onUpdateAppLaunchPreference;
        this.onUpdateRomLaunchPreference = onUpdateRomLaunchPreference;
        this.onUpdateConsoleLaunchPreference = onUpdateConsoleLaunchPreference;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onTabSelected = onTabSelected;
        this.onSetQuickAccessGridRows = onSetQuickAccessGridRows;
        this.onSetQuickAccessGridColumns = onSetQuickAccessGridColumns;
        this.onUpdateAppBrowserLayoutMode = onUpdateAppBrowserLayoutMode;
        this.onUpdateAppBrowserListLayout = onUpdateAppBrowserListLayout;
        this.onUpdateRomBrowserLayoutMode = onUpdateRomBrowserLayoutMode;
        this.onUpdateRomBrowserListLayout = onUpdateRomBrowserListLayout;
        this.onSetRomBrowserGridRows = onSetRomBrowserGridRows;
        this.onSetRomBrowserViewportForTab = onSetRomBrowserViewportForTab;
        this.onSetAppBrowserViewportConfig = onSetAppBrowserViewportConfig;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the fields are checked in declaration order,
        // and the first mismatch returns false through the nested branches.
        if (this != other) {
            if (other instanceof HomeScreenSessionOwnersDeps) {
                HomeScreenSessionOwnersDeps that = (HomeScreenSessionOwnersDeps) other;
                if (this.context.equals(that.context)
                    && Intrinsics.areEqual(this.stableContext, that.stableContext)
                    && this.coroutineScope.equals(that.coroutineScope)) {
                    // Reference inequality returns false at once, before any later field is
                    // examined.
                    if (this.runtimeState != that.runtimeState) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(this.browserState, that.browserState)
                        || !Intrinsics.areEqual(this.selectionState, that.selectionState)
                        || !Intrinsics.areEqual(this.retroAchievementsState, that.retroAchievementsState)) {
                        return false;
                    }
                    if (this.globalSearchSessionState != that.globalSearchSessionState) {
                        return false;
                    }
                    if (Intrinsics.areEqual(this.dualDisplayState, that.dualDisplayState)
                        && Intrinsics.areEqual(this.addTabState, that.addTabState)) {
                        if (this.callbacks != that.callbacks) {
                            return false;
                        }
                        // initialUiSession is the one holder among these that is compared by
                        // equals rather than by reference.
                        if (this.initialUiSession.equals(that.initialUiSession)) {
                            if (this.initialRuntimeSignals != that.initialRuntimeSignals) {
                                return false;
                            }
                            // The remaining fields are compared in one chain: booleans with ==,
                            // defaultContextMenuTitle and systemPickerRequests through equals, and
                            // everything else, including every callback, through
                            // Intrinsics.areEqual.
                            if (Intrinsics.areEqual(this.appsPopupOwner, that.appsPopupOwner)
                                && Intrinsics.areEqual(this.focusBootstrapOwner, that.focusBootstrapOwner)
                                && Intrinsics.areEqual(this.quickAccessWidgetState, that.quickAccessWidgetState)
                                && this.systemPickerRequests.equals(that.systemPickerRequests)
                                && Intrinsics.areEqual(this.earlyActionOwners, that.earlyActionOwners)
                                && Intrinsics.areEqual(this.defaultLaunchDisplayId, that.defaultLaunchDisplayId)
                                && this.allowDisplaySelection == that.allowDisplaySelection
                                && Intrinsics.areEqual(this.uiSoundController, that.uiSoundController)
                                && this.isCollectionSceneActive == that.isCollectionSceneActive
                                && this.isOnExternalDisplay == that.isOnExternalDisplay
                                && this.isHomeViewportExternalDisplay == that.isHomeViewportExternalDisplay
                                && this.isAddTabDialogVisible == that.isAddTabDialogVisible
                                && this.scraperVisualPromptVisible == that.scraperVisualPromptVisible
                                && this.defaultContextMenuTitle.equals(that.defaultContextMenuTitle)
                                && Intrinsics.areEqual(this.retroConsoleIdByTab, that.retroConsoleIdByTab)
                                && Intrinsics.areEqual(this.clearSelectionAction, that.clearSelectionAction)
                                && Intrinsics.areEqual(this.handleAppFocused, that.handleAppFocused)
                                && Intrinsics.areEqual(this.handleRomFocused, that.handleRomFocused)
                                && Intrinsics.areEqual(this.setHomePlaceholderFocused, that.setHomePlaceholderFocused)
                                && Intrinsics.areEqual(this.beginDialogDismiss, that.beginDialogDismiss)
                                && Intrinsics.areEqual(this.warmRomCategoryAssets, that.warmRomCategoryAssets)
                                && Intrinsics.areEqual(this.onLaunchApp, that.onLaunchApp)
                                && Intrinsics.areEqual(this.onLaunchRom, that.onLaunchRom)
                                && Intrinsics.areEqual(this.onUpdateAppLaunchPreference, that.onUpdateAppLaunchPreference)
                                && Intrinsics.areEqual(this.onUpdateRomLaunchPreference, that.onUpdateRomLaunchPreference)
                                && Intrinsics.areEqual(this.onUpdateConsoleLaunchPreference, that.onUpdateConsoleLaunchPreference)
                                && Intrinsics.areEqual(this.onSearchQueryChange, that.onSearchQueryChange)
                                && Intrinsics.areEqual(this.onTabSelected, that.onTabSelected)
                                && Intrinsics.areEqual(this.onSetQuickAccessGridRows, that.onSetQuickAccessGridRows)
                                && Intrinsics.areEqual(this.onSetQuickAccessGridColumns, that.onSetQuickAccessGridColumns)
                                && Intrinsics.areEqual(this.onUpdateAppBrowserLayoutMode, that.onUpdateAppBrowserLayoutMode)
                                && Intrinsics.areEqual(this.onUpdateAppBrowserListLayout, that.onUpdateAppBrowserListLayout)
                                && Intrinsics.areEqual(this.onUpdateRomBrowserLayoutMode, that.onUpdateRomBrowserLayoutMode)
                                && Intrinsics.areEqual(this.onUpdateRomBrowserListLayout, that.onUpdateRomBrowserListLayout)
                                && Intrinsics.areEqual(this.onSetRomBrowserGridRows, that.onSetRomBrowserGridRows)
                                && Intrinsics.areEqual(this.onSetRomBrowserViewportForTab, that.onSetRomBrowserViewportForTab)
                                && Intrinsics.areEqual(this.onSetAppBrowserViewportConfig, that.onSetAppBrowserViewportConfig)) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash to the running value and multiplies by 31, with int
        // overflow wrapping. For example, context hash 1 and stableContext hash 2 give 31 and then
        // (2 + 31) * 31 = 1023. Some steps go through ComposeUtil, StringUtils, HashUtil or
        // CommonUtils helpers, which are passed the same running value and the multiplier 31.
        int i = this.context.hashCode() * 31;
        int i2 = (this.stableContext.hashCode() + i) * 31;
        int i3 = (this.coroutineScope.hashCode() + i2) * 31;
        int i4 = ComposeUtil.hashCombine(this.runtimeState, i3, 31);
        int i5 = ComposeUtil.hashCombineBrowserState(this.browserState, i4, 31);
        int i6 = (this.selectionState.hashCode() + i5) * 31;
        int i7 = StringUtils.hashCombine(this.retroAchievementsState, i6, 31);
        int i8 = (this.globalSearchSessionState.hashCode() + i7) * 31;
        int i9 = (this.dualDisplayState.hashCode() + i8) * 31;
        int i10 = (this.addTabState.hashCode() + i9) * 31;
        int i11 = ComposeUtil.hashCombineCallbacks(this.callbacks, i10, 31);
        int i12 = (this.initialUiSession.hashCode() + i11) * 31;
        int i13 = (this.initialRuntimeSignals.hashCode() + i12) * 31;
        int i14 = (this.appsPopupOwner.hashCode() + i13) * 31;
        int i15 = (this.focusBootstrapOwner.hashCode() + i14) * 31;
        int i16 = StringUtils.hashCombineWidgetState(this.quickAccessWidgetState, i15, 31);
        int i17 = (this.systemPickerRequests.hashCode() + i16) * 31;
        int i18 = (this.earlyActionOwners.hashCode() + i17) * 31;
        Integer num = this.defaultLaunchDisplayId;
        // Null defaultLaunchDisplayId contributes 0 here, matching the null-tolerant
        // Intrinsics.areEqual comparison in equals.
        int i19 = (i18 + (num == null ? 0 : num.hashCode())) * 31;
        boolean z = this.allowDisplaySelection;
        int i20 = HashUtil.hashCombineBoolean(i19, 31, z);
        // uiSoundController was null-checked in the constructor, so calling hashCode directly here
        // is consistent with that precondition.
        int i21 = this.uiSoundController.hashCode();
        int i22 = (i21 + i20) * 31;
        boolean z2 = this.isCollectionSceneActive;
        int i23 = HashUtil.hashCombineBoolean(i22, 31, z2);
        boolean z3 = this.isOnExternalDisplay;
        int i24 = HashUtil.hashCombineBoolean(i23, 31, z3);
        boolean z4 = this.isHomeViewportExternalDisplay;
        int i25 = HashUtil.hashCombineBoolean(i24, 31, z4);
        boolean z5 = this.isAddTabDialogVisible;
        int i26 = HashUtil.hashCombineBoolean(i25, 31, z5);
        boolean z6 = this.scraperVisualPromptVisible;
        // Folds scraperVisualPromptVisible and then defaultContextMenuTitle in one nested call,
        // keeping declaration order.
        int i27 = HashUtil.hashCombineString(HashUtil.hashCombineBoolean(i26, 31, z6), 31, this.defaultContextMenuTitle);
        int i28 = HashUtil.hashCombineMap(this.retroConsoleIdByTab, i27, 31);
        int i29 = ComposeUtil.hashCombineAction(this.clearSelectionAction, i28, 31);
        int i30 = CommonUtils.hashCombineObject(i29, this.handleAppFocused, 31);
        int i31 = CommonUtils.hashCombineObject(i30, this.handleRomFocused, 31);
        int i32 = CommonUtils.hashCombineObject(i31, this.setHomePlaceholderFocused, 31);
        int i33 = ComposeUtil.hashCombineAction(this.beginDialogDismiss, i32, 31);
        int i34 = CommonUtils.hashCombineObject(i33, this.warmRomCategoryAssets, 31);
        // Invokable callbacks use hashCombineValue with the running value as the first argument,
        // unlike the helpers above that take the field first.
        int i35 = ComposeUtil.hashCombineValue(i34, 31, this.onLaunchApp);
        int i36 = ComposeUtil.hashCombineValue(i35, 31, this.onLaunchRom);
        int i37 = ComposeUtil.hashCombineValue(i36, 31, this.onUpdateAppLaunchPreference);
        int i38 = ComposeUtil.hashCombineValue(i37, 31, this.onUpdateRomLaunchPreference);
        int i39 = ComposeUtil.hashCombineValue(i38, 31, this.onUpdateConsoleLaunchPreference);
        int i40 = CommonUtils.hashCombineObject(i39, this.onSearchQueryChange, 31);
        int i41 = CommonUtils.hashCombineObject(i40, this.onTabSelected, 31);
        int i42 = CommonUtils.hashCombineObject(i41, this.onSetQuickAccessGridRows, 31);
        int i43 = CommonUtils.hashCombineObject(i42, this.onSetQuickAccessGridColumns, 31);
        int i44 = CommonUtils.hashCombineObject(i43, this.onUpdateAppBrowserLayoutMode, 31);
        int i45 = CommonUtils.hashCombineObject(i44, this.onUpdateAppBrowserListLayout, 31);
        int i46 = CommonUtils.hashCombineObject(i45, this.onUpdateRomBrowserLayoutMode, 31);
        int i47 = CommonUtils.hashCombineObject(i46, this.onUpdateRomBrowserListLayout, 31);
        int i48 = CommonUtils.hashCombineObject(i47, this.onSetRomBrowserGridRows, 31);
        int i49 = ComposeUtil.hashCombineValue(i48, 31, this.onSetRomBrowserViewportForTab);
        // The final field is added without a multiply, so the result is the running value plus
        // that callback's hash.
        return this.onSetAppBrowserViewportConfig.hashCode() + i49;
    }

    @Override
    public final String toString() {
        // Builds "HomeScreenSessionOwnersDeps(name=value, ...)" in declaration order and closes
        // with ")".
        StringBuilder sb = new StringBuilder("HomeScreenSessionOwnersDeps(context=");
        sb.append(this.context);
        sb.append(", stableContext=");
        sb.append(this.stableContext);
        sb.append(", coroutineScope=");
        sb.append(this.coroutineScope);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", selectionState=");
        sb.append(this.selectionState);
        sb.append(", retroAchievementsState=");
        sb.append(this.retroAchievementsState);
        sb.append(", globalSearchSessionState=");
        sb.append(this.globalSearchSessionState);
        sb.append(", dualDisplayState=");
        sb.append(this.dualDisplayState);
        sb.append(", addTabState=");
        sb.append(this.addTabState);
        sb.append(", callbacks=");
        sb.append(this.callbacks);
        sb.append(", initialUiSession=");
        sb.append(this.initialUiSession);
        sb.append(", initialRuntimeSignals=");
        sb.append(this.initialRuntimeSignals);
        sb.append(", appsPopupOwner=");
        sb.append(this.appsPopupOwner);
        sb.append(", focusBootstrapOwner=");
        sb.append(this.focusBootstrapOwner);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", systemPickerRequests=");
        sb.append(this.systemPickerRequests);
        sb.append(", earlyActionOwners=");
        sb.append(this.earlyActionOwners);
        sb.append(", defaultLaunchDisplayId=");
        sb.append(this.defaultLaunchDisplayId);
        sb.append(", allowDisplaySelection=");
        sb.append(this.allowDisplaySelection);
        sb.append(", uiSoundController=");
        sb.append(this.uiSoundController);
        sb.append(", isCollectionSceneActive=");
        sb.append(this.isCollectionSceneActive);
        sb.append(", isOnExternalDisplay=");
        // Each helper call receives the value whose label was just appended, the next label, the
        // next value and the label after that; the trailing label lets the following append
        // continue the name=value sequence, which is why defaultContextMenuTitle is appended next
        // with no label of its own.
        HashUtil.appendBooleanPair(", isHomeViewportExternalDisplay=", ", isAddTabDialogVisible=", sb, this.isOnExternalDisplay, this.isHomeViewportExternalDisplay);
        HashUtil.appendBooleanPair(", scraperVisualPromptVisible=", ", defaultContextMenuTitle=", sb, this.isAddTabDialogVisible, this.scraperVisualPromptVisible);
        sb.append(this.defaultContextMenuTitle);
        sb.append(", retroConsoleIdByTab=");
        sb.append(this.retroConsoleIdByTab);
        sb.append(", clearSelectionAction=");
        // Same pattern as above: value, next label, next value, trailing label. StringUtils or
        // ComposeUtil is chosen by the field types involved.
        StringUtils.appendFields(sb, this.clearSelectionAction, ", handleAppFocused=", this.handleAppFocused, ", handleRomFocused=");
        ComposeUtil.appendFields(sb, this.handleRomFocused, ", setHomePlaceholderFocused=", this.setHomePlaceholderFocused, ", beginDialogDismiss=");
        StringUtils.appendFields(sb, this.beginDialogDismiss, ", warmRomCategoryAssets=", this.warmRomCategoryAssets, ", onLaunchApp=");
        StringUtils.appendInvokablePair(sb, this.onLaunchApp, ", onLaunchRom=", this.onLaunchRom, ", onUpdateAppLaunchPreference=");
        StringUtils.appendInvokablePair(sb, this.onUpdateAppLaunchPreference, ", onUpdateRomLaunchPreference=", this.onUpdateRomLaunchPreference, ", onUpdateConsoleLaunchPreference=");
        StringUtils.appendInvokableAndCallback(sb, this.onUpdateConsoleLaunchPreference, ", onSearchQueryChange=", this.onSearchQueryChange, ", onTabSelected=");
        ComposeUtil.appendFields(sb, this.onTabSelected, ", onSetQuickAccessGridRows=", this.onSetQuickAccessGridRows, ", onSetQuickAccessGridColumns=");
        ComposeUtil.appendFields(sb, this.onSetQuickAccessGridColumns, ", onUpdateAppBrowserLayoutMode=", this.onUpdateAppBrowserLayoutMode, ", onUpdateAppBrowserListLayout=");
        ComposeUtil.appendFields(sb, this.onUpdateAppBrowserListLayout, ", onUpdateRomBrowserLayoutMode=", this.onUpdateRomBrowserLayoutMode, ", onUpdateRomBrowserListLayout=");
        ComposeUtil.appendFields(sb, this.onUpdateRomBrowserListLayout, ", onSetRomBrowserGridRows=", this.onSetRomBrowserGridRows, ", onSetRomBrowserViewportForTab=");
        sb.append(this.onSetRomBrowserViewportForTab);
        sb.append(", onSetAppBrowserViewportConfig=");
        sb.append(this.onSetAppBrowserViewportConfig);
        sb.append(")");
        return sb.toString();
    }
}
