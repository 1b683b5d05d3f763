/*
 * Bundles the Android Context, several state objects and the callbacks needed by a home
 * quick-access widget policy component into one immutable value object. The constructor
 * null-checks ten of the seventeen parameters and stores all of them. equals, hashCode and
 * toString then walk the fields in declaration order. Equality uses reference comparison for four
 * state fields and value comparison for the rest, so two bundles built from the same state
 * instances and equal callbacks compare equal.
 */
package unnamed;

import android.content.Context;

public final class HomeQuickAccessWidgetPolicyOwnerDeps {
    /**
     * The constructor does not null-check this, but equals calls context.equals and hashCode calls
     * context.hashCode, so it must be non-null.
     */
    public final Context context;
    /**
     * Compared by reference in equals, like globalSearchSessionState, quickAccessWidgetState and
     * setHomePlaceholderFocused.
     */
    public final UiStateHolder runtimeState;
    public final BrowserState browserState;
    public final GlobalSearchSessionState globalSearchSessionState;
    public final QuickAccessWidgetState quickAccessWidgetState;
    public final QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner;
    /**
     * Compared with its own equals and hashed with its own hashCode. Both calls need a non-null
     * value, although the constructor does not check it.
     */
    public final TextFieldNode uiSoundController;
    public final Action activeCollectionState;
    public final Action clearSelectionAction;
    public final Action clearTopLevelMenuIfVisible;
    public final Bounds setHomePlaceholderFocused;
    public final ComposableFunction3 onCreateCustomCollection;
    public final Function1 onSelectCollection;
    public final Function1 publishFocusedRetroAchievementsRom;
    public final Action onRetroAchievementsShowDetails;
    /**
     * The constructor does not null-check this, but equals calls its equals method directly, so a
     * null value makes equality checks throw.
     */
    public final Action bumpQuickAccessFocusSignal;
    public final Action persistUiSessionNow;

    /**
     * Each getClass call acts only as a null check: it throws NullPointerException for a null
     * argument before any field is assigned, so no bundle is created with one of those ten
     * references null. context, runtimeState, globalSearchSessionState, quickAccessWidgetState,
     * uiSoundController, setHomePlaceholderFocused and bumpQuickAccessFocusSignal are stored
     * without a check.
     */
    public HomeQuickAccessWidgetPolicyOwnerDeps(Context context, UiStateHolder runtimeState, BrowserState browserState, GlobalSearchSessionState globalSearchSessionState, QuickAccessWidgetState quickAccessWidgetState, QuickAccessWidgetRuntimeOwner quickAccessWidgetRuntimeOwner, TextFieldNode uiSoundController, Action activeCollectionState, Action clearSelectionAction, Action clearTopLevelMenuIfVisible, Bounds setHomePlaceholderFocused, ComposableFunction3 onCreateCustomCollection, Function1 onSelectCollection, Function1 publishFocusedRetroAchievementsRom, Action onRetroAchievementsShowDetails, Action bumpQuickAccessFocusSignal, Action persistUiSessionNow) {
        browserState.getClass();
        quickAccessWidgetRuntimeOwner.getClass();
        activeCollectionState.getClass();
        clearSelectionAction.getClass();
        clearTopLevelMenuIfVisible.getClass();
        onCreateCustomCollection.getClass();
        onSelectCollection.getClass();
        publishFocusedRetroAchievementsRom.getClass();
        onRetroAchievementsShowDetails.getClass();
        persistUiSessionNow.getClass();
        this.context = context;
        this.runtimeState = runtimeState;
        this.browserState = browserState;
        this.globalSearchSessionState = globalSearchSessionState;
        this.quickAccessWidgetState = quickAccessWidgetState;
        this.quickAccessWidgetRuntimeOwner = quickAccessWidgetRuntimeOwner;
        this.uiSoundController = uiSoundController;
        this.activeCollectionState = activeCollectionState;
        this.clearSelectionAction = clearSelectionAction;
        this.clearTopLevelMenuIfVisible = clearTopLevelMenuIfVisible;
        this.setHomePlaceholderFocused = setHomePlaceholderFocused;
        this.onCreateCustomCollection = onCreateCustomCollection;
        this.onSelectCollection = onSelectCollection;
        this.publishFocusedRetroAchievementsRom = publishFocusedRetroAchievementsRom;
        this.onRetroAchievementsShowDetails = onRetroAchievementsShowDetails;
        this.bumpQuickAccessFocusSignal = bumpQuickAccessFocusSignal;
        this.persistUiSessionNow = persistUiSessionNow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeQuickAccessWidgetPolicyOwnerDeps)) {
            return false;
        }
        HomeQuickAccessWidgetPolicyOwnerDeps homeQuickAccessWidgetPolicyOwnerDeps = (HomeQuickAccessWidgetPolicyOwnerDeps) other;
        // Four fields use ==, so distinct but equal state objects make two bundles unequal.
        // context, uiSoundController and bumpQuickAccessFocusSignal use their own equals, and the
        // rest go through SharedUtils.areEqual. The comparison runs in declaration order and stops
        // at the first mismatch.
        if (this.context.equals(homeQuickAccessWidgetPolicyOwnerDeps.context) && this.runtimeState == homeQuickAccessWidgetPolicyOwnerDeps.runtimeState && SharedUtils.areEqual(this.browserState, homeQuickAccessWidgetPolicyOwnerDeps.browserState) && this.globalSearchSessionState == homeQuickAccessWidgetPolicyOwnerDeps.globalSearchSessionState && this.quickAccessWidgetState == homeQuickAccessWidgetPolicyOwnerDeps.quickAccessWidgetState && SharedUtils.areEqual(this.quickAccessWidgetRuntimeOwner, homeQuickAccessWidgetPolicyOwnerDeps.quickAccessWidgetRuntimeOwner) && this.uiSoundController.equals(homeQuickAccessWidgetPolicyOwnerDeps.uiSoundController) && SharedUtils.areEqual(this.activeCollectionState, homeQuickAccessWidgetPolicyOwnerDeps.activeCollectionState) && SharedUtils.areEqual(this.clearSelectionAction, homeQuickAccessWidgetPolicyOwnerDeps.clearSelectionAction) && SharedUtils.areEqual(this.clearTopLevelMenuIfVisible, homeQuickAccessWidgetPolicyOwnerDeps.clearTopLevelMenuIfVisible) && this.setHomePlaceholderFocused == homeQuickAccessWidgetPolicyOwnerDeps.setHomePlaceholderFocused && SharedUtils.areEqual(this.onCreateCustomCollection, homeQuickAccessWidgetPolicyOwnerDeps.onCreateCustomCollection) && SharedUtils.areEqual(this.onSelectCollection, homeQuickAccessWidgetPolicyOwnerDeps.onSelectCollection) && SharedUtils.areEqual(this.publishFocusedRetroAchievementsRom, homeQuickAccessWidgetPolicyOwnerDeps.publishFocusedRetroAchievementsRom) && SharedUtils.areEqual(this.onRetroAchievementsShowDetails, homeQuickAccessWidgetPolicyOwnerDeps.onRetroAchievementsShowDetails) && this.bumpQuickAccessFocusSignal.equals(homeQuickAccessWidgetPolicyOwnerDeps.bumpQuickAccessFocusSignal) && SharedUtils.areEqual(this.persistUiSessionNow, homeQuickAccessWidgetPolicyOwnerDeps.persistUiSessionNow)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds with context.hashCode()*31, then folds each field in declaration order with
        // multiplier 31. Some steps are inline (hash + result) * 31 and others are helper calls
        // that take the running value and 31. Fields compared by reference in equals are hashed
        // here through hashCode, which identical objects always share.
        int result = ComposeUtil.hashCombine(this.runtimeState, this.context.hashCode() * 31, 31);
        result = ComposeUtil.hashCombineKeyed(this.browserState, result, 31);
        result = (this.globalSearchSessionState.hashCode() + result) * 31;
        result = StringUtils.hashCombineObject(this.quickAccessWidgetState, result, 31);
        result = (this.quickAccessWidgetRuntimeOwner.hashCode() + result) * 31;
        result = (this.uiSoundController.hashCode() + result) * 31;
        result = ComposeUtil.hashCombineNullable(this.activeCollectionState, result, 31);
        result = ComposeUtil.hashCombineNullable(this.clearSelectionAction, result, 31);
        result = ComposeUtil.hashCombineNullable(this.clearTopLevelMenuIfVisible, result, 31);
        result = (this.setHomePlaceholderFocused.hashCode() + result) * 31;
        // In these nested calls onCreateCustomCollection is folded first, then onSelectCollection,
        // then publishFocusedRetroAchievementsRom, which keeps declaration order.
        result = CommonUtils.hashCombineCallback(CommonUtils.hashCombineCallback(ComposeUtil.hashCombineList(this.onCreateCustomCollection, result, 31), this.onSelectCollection, 31), this.publishFocusedRetroAchievementsRom, 31);
        result = ComposeUtil.hashCombineNullable(this.onRetroAchievementsShowDetails, result, 31);
        result = ComposeUtil.hashCombineNullable(this.bumpQuickAccessFocusSignal, result, 31);
        // The last field is added without a further multiplication by 31.
        return this.persistUiSessionNow.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces ClassName(field=value, ...) in declaration order. The helper calls receive
        // values together with the labels that follow them, so each label is appended before its
        // value, and the text ends with a closing parenthesis.
        StringBuilder sb = new StringBuilder("HomeQuickAccessWidgetPolicyOwnerDeps(context=");
        sb.append(this.context);
        sb.append(", runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", browserState=");
        sb.append(this.browserState);
        sb.append(", globalSearchSessionState=");
        sb.append(this.globalSearchSessionState);
        sb.append(", quickAccessWidgetState=");
        sb.append(this.quickAccessWidgetState);
        sb.append(", quickAccessWidgetRuntimeOwner=");
        sb.append(this.quickAccessWidgetRuntimeOwner);
        sb.append(", uiSoundController=");
        sb.append(this.uiSoundController);
        sb.append(", activeCollectionState=");
        sb.append(this.activeCollectionState);
        sb.append(", clearSelectionAction=");
        CommonUtils.appendTwoCallbacks(this.clearSelectionAction, this.clearTopLevelMenuIfVisible, ", clearTopLevelMenuIfVisible=", ", setHomePlaceholderFocused=", sb);
        sb.append(this.setHomePlaceholderFocused);
        sb.append(", onCreateCustomCollection=");
        sb.append(this.onCreateCustomCollection);
        sb.append(", onSelectCollection=");
        ComposeUtil.appendFunctionPair(sb, this.onSelectCollection, ", publishFocusedRetroAchievementsRom=", this.publishFocusedRetroAchievementsRom, ", onRetroAchievementsShowDetails=");
        CommonUtils.appendTwoCallbacks(this.onRetroAchievementsShowDetails, this.bumpQuickAccessFocusSignal, ", bumpQuickAccessFocusSignal=", ", persistUiSessionNow=", sb);
        return StringUtils.appendObjectAndEnd(sb, this.persistUiSessionNow, ")");
    }
}
