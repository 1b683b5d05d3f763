/*
 * Immutable holder for the state objects, controllers, default category id and callbacks used to
 * route the home category browser, with value-style equality, hashing and string form. The
 * constructor rejects null callbacks before storing anything. runtimeState, uiSoundController,
 * tabMigrationProgressController and defaultAppCategoryId get no null check there. Two holders are
 * equal only if they share the same runtimeState and tabMigrationProgressController instances and
 * every other field is equal. As a result, a rebuilt holder whose callbacks are new objects that
 * keep identity equality compares as different.
 */
package unnamed;

public final class HomeCategoryBrowserRoutingOwnerDeps {
    public final UiStateHolder runtimeState;
    public final TextFieldNode uiSoundController;
    public final TabMigrationProgressController tabMigrationProgressController;
    public final String defaultAppCategoryId;
    public final Function1 onTabSelected;
    public final Action onAppsCategoryFocusSignal;
    public final Action onRomCategoryFocusSignal;
    public final Function1 onAppCategoryLayoutChange;
    public final Function1 onAppCategoryXmbEnabledChange;
    public final Function1 onRomCategoryLayoutChange;
    public final Function1 onRomCategoryXmbEnabledChange;
    public final Function1 onUpdateAppTabOrder;
    public final Function1 openAppGameInfo;
    public final Function1 beginRomCategoryEntry;

    public HomeCategoryBrowserRoutingOwnerDeps(UiStateHolder runtimeState, TextFieldNode uiSoundController, TabMigrationProgressController tabMigrationProgressController, String defaultAppCategoryId, Function1 onTabSelected, Action onAppsCategoryFocusSignal, Action onRomCategoryFocusSignal, Function1 onAppCategoryLayoutChange, Function1 onAppCategoryXmbEnabledChange, Function1 onRomCategoryLayoutChange, Function1 onRomCategoryXmbEnabledChange, Function1 onUpdateAppTabOrder, Function1 openAppGameInfo, Function1 beginRomCategoryEntry) {
        // Calling getClass() on each of the first five callbacks acts as a null check: a null
        // argument throws NullPointerException before any field is assigned.
        onTabSelected.getClass();
        onAppsCategoryFocusSignal.getClass();
        onRomCategoryFocusSignal.getClass();
        onAppCategoryLayoutChange.getClass();
        onAppCategoryXmbEnabledChange.getClass();
        StringUtils.requireNonNullAll(onRomCategoryLayoutChange, onRomCategoryXmbEnabledChange, onUpdateAppTabOrder, openAppGameInfo, beginRomCategoryEntry);
        this.runtimeState = runtimeState;
        this.uiSoundController = uiSoundController;
        this.tabMigrationProgressController = tabMigrationProgressController;
        this.defaultAppCategoryId = defaultAppCategoryId;
        this.onTabSelected = onTabSelected;
        this.onAppsCategoryFocusSignal = onAppsCategoryFocusSignal;
        this.onRomCategoryFocusSignal = onRomCategoryFocusSignal;
        this.onAppCategoryLayoutChange = onAppCategoryLayoutChange;
        this.onAppCategoryXmbEnabledChange = onAppCategoryXmbEnabledChange;
        this.onRomCategoryLayoutChange = onRomCategoryLayoutChange;
        this.onRomCategoryXmbEnabledChange = onRomCategoryXmbEnabledChange;
        this.onUpdateAppTabOrder = onUpdateAppTabOrder;
        this.openAppGameInfo = openAppGameInfo;
        this.beginRomCategoryEntry = beginRomCategoryEntry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeCategoryBrowserRoutingOwnerDeps)) {
            return false;
        }
        HomeCategoryBrowserRoutingOwnerDeps other = (HomeCategoryBrowserRoutingOwnerDeps) obj;
        // runtimeState and tabMigrationProgressController are compared by reference.
        // uiSoundController is compared with its own equals, so it must be non-null here or this
        // line throws NullPointerException.
        if (this.runtimeState == other.runtimeState && this.uiSoundController.equals(other.uiSoundController) && this.tabMigrationProgressController == other.tabMigrationProgressController && Intrinsics.areEqual(this.defaultAppCategoryId, other.defaultAppCategoryId) && Intrinsics.areEqual(this.onTabSelected, other.onTabSelected) && Intrinsics.areEqual(this.onAppsCategoryFocusSignal, other.onAppsCategoryFocusSignal) && Intrinsics.areEqual(this.onRomCategoryFocusSignal, other.onRomCategoryFocusSignal) && Intrinsics.areEqual(this.onAppCategoryLayoutChange, other.onAppCategoryLayoutChange) && Intrinsics.areEqual(this.onAppCategoryXmbEnabledChange, other.onAppCategoryXmbEnabledChange) && Intrinsics.areEqual(this.onRomCategoryLayoutChange, other.onRomCategoryLayoutChange) && Intrinsics.areEqual(this.onRomCategoryXmbEnabledChange, other.onRomCategoryXmbEnabledChange) && Intrinsics.areEqual(this.onUpdateAppTabOrder, other.onUpdateAppTabOrder) && Intrinsics.areEqual(this.openAppGameInfo, other.openAppGameInfo) && Intrinsics.areEqual(this.beginRomCategoryEntry, other.beginRomCategoryEntry)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order. Example: with hashes 1, 2 and 3 for
        // runtimeState, uiSoundController and tabMigrationProgressController, this gives
        // ((1*31+2)*31+3)*31 = 31806. A null defaultAppCategoryId adds 0. Overflow wraps silently,
        // as usual for int arithmetic.
        int hashCode = (this.tabMigrationProgressController.hashCode() + ((this.uiSoundController.hashCode() + (this.runtimeState.hashCode() * 31)) * 31)) * 31;
        String str = this.defaultAppCategoryId;
        int tabHash = HashCombiner.mix((hashCode + (str == null ? 0 : str.hashCode())) * 31, this.onTabSelected, 31);
        int appsFocusHash = ComposeUtil.mixHash(this.onAppsCategoryFocusSignal, tabHash, 31);
        // The remaining callbacks are folded in one after another, each with multiplier 31, and
        // beginRomCategoryEntry's hash is added last without a multiplier. Any field added to
        // equals must also be folded in here, so that equal holders keep equal hashes.
        return this.beginRomCategoryEntry.hashCode() + HashCombiner.mix(HashCombiner.mix(HashCombiner.mix(HashCombiner.mix(HashCombiner.mix(HashCombiner.mix(ComposeUtil.mixHash(this.onRomCategoryFocusSignal, appsFocusHash, 31), this.onAppCategoryLayoutChange, 31), this.onAppCategoryXmbEnabledChange, 31), this.onRomCategoryLayoutChange, 31), this.onRomCategoryXmbEnabledChange, 31), this.onUpdateAppTabOrder, 31), this.openAppGameInfo, 31);
    }

    @Override
    public final String toString() {
        // Builds Name(field=value, ...) in declaration order. The helper calls receive values and
        // their following labels interleaved, so the label strings must stay in field order.
        StringBuilder sb = new StringBuilder("HomeCategoryBrowserRoutingOwnerDeps(runtimeState=");
        sb.append(this.runtimeState);
        sb.append(", uiSoundController=");
        sb.append(this.uiSoundController);
        sb.append(", tabMigrationProgressController=");
        sb.append(this.tabMigrationProgressController);
        sb.append(", defaultAppCategoryId=");
        sb.append(this.defaultAppCategoryId);
        sb.append(", onTabSelected=");
        StringUtils.appendFieldPair(sb, this.onTabSelected, ", onAppsCategoryFocusSignal=", this.onAppsCategoryFocusSignal, ", onRomCategoryFocusSignal=");
        StringUtils.appendFieldPairs(sb, this.onRomCategoryFocusSignal, ", onAppCategoryLayoutChange=", this.onAppCategoryLayoutChange, ", onAppCategoryXmbEnabledChange=");
        ComposeUtil.appendFields(sb, this.onAppCategoryXmbEnabledChange, ", onRomCategoryLayoutChange=", this.onRomCategoryLayoutChange, ", onRomCategoryXmbEnabledChange=");
        ComposeUtil.appendFields(sb, this.onRomCategoryXmbEnabledChange, ", onUpdateAppTabOrder=", this.onUpdateAppTabOrder, ", openAppGameInfo=");
        sb.append(this.openAppGameInfo);
        sb.append(", beginRomCategoryEntry=");
        sb.append(this.beginRomCategoryEntry);
        sb.append(")");
        return sb.toString();
    }
}
