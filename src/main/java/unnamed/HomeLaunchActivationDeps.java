/*
 * Carries, as one immutable value, everything home-screen launch handling needs: the Android
 * context, UI, browser and dual-display state, the display flags, and the callbacks for launching,
 * focusing, selection and quick-access bookkeeping. The constructor rejects null for the state
 * objects and callbacks it checks, but accepts null for context, runtimeState,
 * resolvedLaunchDisplayId, routeNavigator and cancelQuickAccessRomBrowserExitCleanupJob. equals,
 * hashCode and toString each cover all 25 fields in declaration order, in the manner of a data
 * class. So two bundles holding the same objects compare equal and hash alike.
 */
package unnamed;

import android.content.Context;

public final class HomeLaunchActivationDeps {

    /**
     * Not null-checked by the constructor, unlike most reference fields.
     */
    public final Context context;
    /**
     * Compared by identity in equals, not through equals.
     */
    public final UiStateHolder runtimeState;
    public final BrowserState browserState;
    public final DualDisplayState dualDisplayState;
    /**
     * Nullable display id, stored as given.
     */
    public final Integer resolvedLaunchDisplayId;
    /**
     * The three flags are primitives, so they need no null check and compare with ==.
     */
    public final boolean allowDisplaySelection;
    public final boolean hasExternalDisplay;
    public final boolean isDualPanel;
    public final TextFieldNode uiSoundController;
    public final Action resolveCurrentDialogOriginForSelection;
    public final Function1 buildFolderNavigationRequest;
    /**
     * Nullable, and compared by identity in equals.
     */
    public final DialogOwner routeNavigator;
    /**
     * Not null-checked by the constructor, and equals calls its own equals method directly rather
     * than going through Intrinsics.areEqual.
     */
    public final Action cancelQuickAccessRomBrowserExitCleanupJob;
    public final Function1 setQuickAccessReturnKey;
    public final Function1 persistQuickAccessLaunchSession;
    public final Function1 handleAppFocused;
    public final Function1 handleRomFocused;
    public final Action clearSelectionAction;
    public final Invokable onLaunchApp;
    public final Invokable onLaunchRom;
    public final Invokable onUpdateAppLaunchPreference;
    public final Invokable onUpdateRomLaunchPreference;
    public final Invokable onUpdateConsoleLaunchPreference;
    public final Function1 onSearchQueryChange;
    public final Function1 onTabSelected;

    public HomeLaunchActivationDeps(Context context, UiStateHolder runtimeState, BrowserState browserState, DualDisplayState dualDisplayState, Integer resolvedLaunchDisplayId, boolean allowDisplaySelection, boolean hasExternalDisplay, boolean isDualPanel, TextFieldNode uiSoundController, Action resolveCurrentDialogOriginForSelection, Function1 buildFolderNavigationRequest, DialogOwner routeNavigator, Action cancelQuickAccessRomBrowserExitCleanupJob, Function1 setQuickAccessReturnKey, Function1 persistQuickAccessLaunchSession, Function1 handleAppFocused, Function1 handleRomFocused, Action clearSelectionAction, Invokable onLaunchApp, Invokable onLaunchRom, Invokable onUpdateAppLaunchPreference, Invokable onUpdateRomLaunchPreference, Invokable onUpdateConsoleLaunchPreference, Function1 onSearchQueryChange, Function1 onTabSelected) {
        // Each check throws a bare NullPointerException with no message, so the stack trace line
        // is what identifies the null argument.
        if (browserState == null) {
            throw new NullPointerException();
        }
        if (dualDisplayState == null) {
            throw new NullPointerException();
        }
        if (uiSoundController == null) {
            throw new NullPointerException();
        }
        if (resolveCurrentDialogOriginForSelection == null) {
            throw new NullPointerException();
        }
        if (buildFolderNavigationRequest == null) {
            throw new NullPointerException();
        }
        if (setQuickAccessReturnKey == null) {
            throw new NullPointerException();
        }
        if (persistQuickAccessLaunchSession == null) {
            throw new NullPointerException();
        }
        if (handleAppFocused == null) {
            throw new NullPointerException();
        }
        if (handleRomFocused == null) {
            throw new NullPointerException();
        }
        if (clearSelectionAction == null) {
            throw new NullPointerException();
        }
        if (onLaunchApp == null) {
            throw new NullPointerException();
        }
        if (onLaunchRom == null) {
            throw new NullPointerException();
        }
        if (onUpdateAppLaunchPreference == null) {
            throw new NullPointerException();
        }
        if (onUpdateRomLaunchPreference == null) {
            throw new NullPointerException();
        }
        if (onUpdateConsoleLaunchPreference == null) {
            throw new NullPointerException();
        }
        if (onSearchQueryChange == null) {
            throw new NullPointerException();
        }
        if (onTabSelected == null) {
            throw new NullPointerException();
        }
        // Fields are assigned only after every check passes.
        this.context = context;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.dualDisplayState = dualDisplayState;
        this.resolvedLaunchDisplayId = resolvedLaunchDisplayId;
        this.allowDisplaySelection = allowDisplaySelection;
        this.hasExternalDisplay = hasExternalDisplay;
        this.isDualPanel = isDualPanel;
        this.uiSoundController = uiSoundController;
        this.resolveCurrentDialogOriginForSelection = resolveCurrentDialogOriginForSelection;
        this.buildFolderNavigationRequest = buildFolderNavigationRequest;
        this.routeNavigator = routeNavigator;
        this.cancelQuickAccessRomBrowserExitCleanupJob = cancelQuickAccessRomBrowserExitCleanupJob;
        this.setQuickAccessReturnKey = setQuickAccessReturnKey;
        this.persistQuickAccessLaunchSession = persistQuickAccessLaunchSession;
        this.handleAppFocused = handleAppFocused;
        this.handleRomFocused = handleRomFocused;
        this.clearSelectionAction = clearSelectionAction;
        this.onLaunchApp = onLaunchApp;
        this.onLaunchRom = onLaunchRom;
        this.onUpdateAppLaunchPreference = onUpdateAppLaunchPreference;
        this.onUpdateRomLaunchPreference = onUpdateRomLaunchPreference;
        this.onUpdateConsoleLaunchPreference = onUpdateConsoleLaunchPreference;
        this.onSearchQueryChange = onSearchQueryChange;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true before any of the 25 field comparisons.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeLaunchActivationDeps)) {
            return false;
        }
        HomeLaunchActivationDeps homeLaunchActivationDeps = (HomeLaunchActivationDeps) obj;
        // Uses == for runtimeState and routeNavigator, direct equals for context and
        // cancelQuickAccessRomBrowserExitCleanupJob, and null-safe Intrinsics.areEqual for the
        // other references. The three booleans compare by value. The && chain stops at the first
        // field that differs.
        return this.context.equals(homeLaunchActivationDeps.context) && this.runtimeState == homeLaunchActivationDeps.runtimeState && Intrinsics.areEqual(this.browserState, homeLaunchActivationDeps.browserState) && Intrinsics.areEqual(this.dualDisplayState, homeLaunchActivationDeps.dualDisplayState) && Intrinsics.areEqual(this.resolvedLaunchDisplayId, homeLaunchActivationDeps.resolvedLaunchDisplayId) && this.allowDisplaySelection == homeLaunchActivationDeps.allowDisplaySelection && this.hasExternalDisplay == homeLaunchActivationDeps.hasExternalDisplay && this.isDualPanel == homeLaunchActivationDeps.isDualPanel && Intrinsics.areEqual(this.uiSoundController, homeLaunchActivationDeps.uiSoundController) && Intrinsics.areEqual(this.resolveCurrentDialogOriginForSelection, homeLaunchActivationDeps.resolveCurrentDialogOriginForSelection) && Intrinsics.areEqual(this.buildFolderNavigationRequest, homeLaunchActivationDeps.buildFolderNavigationRequest) && this.routeNavigator == homeLaunchActivationDeps.routeNavigator && this.cancelQuickAccessRomBrowserExitCleanupJob.equals(homeLaunchActivationDeps.cancelQuickAccessRomBrowserExitCleanupJob) && Intrinsics.areEqual(this.setQuickAccessReturnKey, homeLaunchActivationDeps.setQuickAccessReturnKey) && Intrinsics.areEqual(this.persistQuickAccessLaunchSession, homeLaunchActivationDeps.persistQuickAccessLaunchSession) && Intrinsics.areEqual(this.handleAppFocused, homeLaunchActivationDeps.handleAppFocused) && Intrinsics.areEqual(this.handleRomFocused, homeLaunchActivationDeps.handleRomFocused) && Intrinsics.areEqual(this.clearSelectionAction, homeLaunchActivationDeps.clearSelectionAction) && Intrinsics.areEqual(this.onLaunchApp, homeLaunchActivationDeps.onLaunchApp) && Intrinsics.areEqual(this.onLaunchRom, homeLaunchActivationDeps.onLaunchRom) && Intrinsics.areEqual(this.onUpdateAppLaunchPreference, homeLaunchActivationDeps.onUpdateAppLaunchPreference) && Intrinsics.areEqual(this.onUpdateRomLaunchPreference, homeLaunchActivationDeps.onUpdateRomLaunchPreference) && Intrinsics.areEqual(this.onUpdateConsoleLaunchPreference, homeLaunchActivationDeps.onUpdateConsoleLaunchPreference) && Intrinsics.areEqual(this.onSearchQueryChange, homeLaunchActivationDeps.onSearchQueryChange) && Intrinsics.areEqual(this.onTabSelected, homeLaunchActivationDeps.onTabSelected);
    }

    @Override
    public final int hashCode() {
        // Starts from context.hashCode() * 31. Each helper then folds one more field into the
        // running value with multiplier 31, in the same field order equals uses.
        int runtimeHash = ComposeUtil.mixStateHash(this.runtimeState, this.context.hashCode() * 31, 31);
        int browserHash = ComposeUtil.mixBrowserHash(this.browserState, runtimeHash, 31);
        // One folding step written inline. For example, a browserHash of 10 and a dualDisplayState
        // hash of 2 give (2 + 10) * 31 = 372. With a null display id, the flag mixing then starts
        // from (372 + 0) * 31 = 11532.
        int displayHash = (this.dualDisplayState.hashCode() + browserHash) * 31;
        // The display id contributes 0 when null instead of throwing.
        int flagsHash = HashCombiner.mixBooleanHash(HashCombiner.mixBooleanHash(HashCombiner.mixBooleanHash((displayHash + (this.resolvedLaunchDisplayId == null ? 0 : this.resolvedLaunchDisplayId.hashCode())) * 31, 31, this.allowDisplaySelection), 31, this.hasExternalDisplay), 31, this.isDualPanel);
        int soundHash = (this.uiSoundController.hashCode() + flagsHash) * 31;
        // Folds in the dialog-origin action, then the folder-request function.
        int folderHash = CommonUtils.mixFunctionHash(ComposeUtil.mixActionHash(this.resolveCurrentDialogOriginForSelection, soundHash, 31), this.buildFolderNavigationRequest, 31);
        // routeNavigator may be null, as the constructor allows, and then contributes 0.
        int routeHash = ((this.routeNavigator == null ? 0 : this.routeNavigator.hashCode()) + folderHash) * 31;
        // Folds in the cleanup action, then the four quick-access and focus functions, in
        // declaration order.
        int focusHash = CommonUtils.mixFunctionHash(CommonUtils.mixFunctionHash(CommonUtils.mixFunctionHash(CommonUtils.mixFunctionHash(ComposeUtil.mixActionHash(this.cancelQuickAccessRomBrowserExitCleanupJob, routeHash, 31), this.setQuickAccessReturnKey, 31), this.persistQuickAccessLaunchSession, 31), this.handleAppFocused, 31), this.handleRomFocused, 31);
        int launchHash = CommonUtils.mixFunctionHash(ComposeUtil.mixInvokableHash(ComposeUtil.mixInvokableHash(ComposeUtil.mixInvokableHash(ComposeUtil.mixInvokableHash(ComposeUtil.mixInvokableHash(ComposeUtil.mixActionHash(this.clearSelectionAction, focusHash, 31), 31, this.onLaunchApp), 31, this.onLaunchRom), 31, this.onUpdateAppLaunchPreference), 31, this.onUpdateRomLaunchPreference), 31, this.onUpdateConsoleLaunchPreference), this.onSearchQueryChange, 31);
        // The last field is added without a further multiply by 31, which closes the chain.
        return this.onTabSelected.hashCode() + launchHash;
    }

    @Override
    public final String toString() {
        // Produces HomeLaunchActivationDeps(context=..., runtimeState=..., ...) with fields in
        // declaration order. Null fields print as "null" through StringBuilder.append.
        StringBuilder sbQ = new StringBuilder("HomeLaunchActivationDeps(context=");
        sbQ.append(this.context);
        sbQ.append(", runtimeState=");
        sbQ.append(this.runtimeState);
        sbQ.append(", browserState=");
        sbQ.append(this.browserState);
        sbQ.append(", dualDisplayState=");
        sbQ.append(this.dualDisplayState);
        sbQ.append(", resolvedLaunchDisplayId=");
        sbQ.append(this.resolvedLaunchDisplayId);
        sbQ.append(", allowDisplaySelection=");
        sbQ.append(this.allowDisplaySelection);
        sbQ.append(", hasExternalDisplay=");
        // From here, helpers carry the label sequence. Each call receives its values together with
        // the labels to write between and after them, ending with the label of the field the next
        // statement appends. Here the call ends with ", uiSoundController=", and the next line
        // appends that value.
        HashCombiner.appendBooleanPair(", isDualPanel=", ", uiSoundController=", sbQ, this.hasExternalDisplay, this.isDualPanel);
        sbQ.append(this.uiSoundController);
        sbQ.append(", resolveCurrentDialogOriginForSelection=");
        sbQ.append(this.resolveCurrentDialogOriginForSelection);
        sbQ.append(", buildFolderNavigationRequest=");
        sbQ.append(this.buildFolderNavigationRequest);
        sbQ.append(", routeNavigator=");
        sbQ.append(this.routeNavigator);
        sbQ.append(", cancelQuickAccessRomBrowserExitCleanupJob=");
        // Same pattern: each helper's last label names the first value of the following call.
        StringUtils.appendActionAndFunction(sbQ, this.cancelQuickAccessRomBrowserExitCleanupJob, ", setQuickAccessReturnKey=", this.setQuickAccessReturnKey, ", persistQuickAccessLaunchSession=");
        ComposeUtil.appendFunctionPair(sbQ, this.persistQuickAccessLaunchSession, ", handleAppFocused=", this.handleAppFocused, ", handleRomFocused=");
        StringUtils.appendFunctionAndAction(sbQ, this.handleRomFocused, ", clearSelectionAction=", this.clearSelectionAction, ", onLaunchApp=");
        StringUtils.appendInvokablePair(sbQ, this.onLaunchApp, ", onLaunchRom=", this.onLaunchRom, ", onUpdateAppLaunchPreference=");
        StringUtils.appendInvokablePair(sbQ, this.onUpdateAppLaunchPreference, ", onUpdateRomLaunchPreference=", this.onUpdateRomLaunchPreference, ", onUpdateConsoleLaunchPreference=");
        StringUtils.appendInvokableAndFunction(sbQ, this.onUpdateConsoleLaunchPreference, ", onSearchQueryChange=", this.onSearchQueryChange, ", onTabSelected=");
        // Ends with the final callback and the closing parenthesis.
        return sbQ.append(this.onTabSelected).append(")").toString();
    }
}
