/*
 * Bundles everything an open context menu needs into one immutable value: its transition state,
 * title, nested items and their flattened list, expanded group set, focused index, key handler,
 * dismiss and activation callbacks, and a scope key. Equality and hashing cover all ten fields.
 * Two states built from equal parts compare equal, and a change to any part, including a new
 * callback instance, yields an unequal state.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ActiveContextMenuState {
    public final MenuTransitionState transitionState;
    public final String title;
    public final List items;
    public final List flatItems;
    public final Set expandedGroups;
    public final int focusedIndex;
    public final PanelKeyHandler contentKeyHandler;
    public final Action onDismissRequest;
    public final ItemAction onItemActivated;
    public final String optimisticScopeKey;

    public ActiveContextMenuState(MenuTransitionState transitionState, String title, List items, List flatItems, Set expandedGroups, int focusedIndex, PanelKeyHandler contentKeyHandler, Action onDismissRequest, ItemAction onItemActivated, String optimisticScopeKey) {
        this.transitionState = transitionState;
        this.title = title;
        this.items = items;
        this.flatItems = flatItems;
        this.expandedGroups = expandedGroups;
        this.focusedIndex = focusedIndex;
        this.contentKeyHandler = contentKeyHandler;
        this.onDismissRequest = onDismissRequest;
        this.onItemActivated = onItemActivated;
        this.optimisticScopeKey = optimisticScopeKey;
    }

    /**
     * Compares field by field. transitionState has equals called on it directly, so it must be
     * non-null on the receiver. The other references go through SharedHelpers.areEqual, and
     * focusedIndex is compared as a plain int.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActiveContextMenuState) {
                ActiveContextMenuState that = (ActiveContextMenuState) obj;
                if (this.transitionState.equals(that.transitionState) && SharedHelpers.areEqual(this.title, that.title) && SharedHelpers.areEqual(this.items, that.items) && SharedHelpers.areEqual(this.flatItems, that.flatItems) && SharedHelpers.areEqual(this.expandedGroups, that.expandedGroups) && this.focusedIndex == that.focusedIndex && SharedHelpers.areEqual(this.contentKeyHandler, that.contentKeyHandler) && SharedHelpers.areEqual(this.onDismissRequest, that.onDismissRequest) && SharedHelpers.areEqual(this.onItemActivated, that.onItemActivated) && SharedHelpers.areEqual(this.optimisticScopeKey, that.optimisticScopeKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in equals order, seeding with transitionState's hash times 31 and
        // folding in each following field with multiplier 31. transitionState, contentKeyHandler
        // and optimisticScopeKey have hashCode called on them directly, so hashing needs all three
        // to be non-null.
        int titleHash = ColorUtils.hashString(this.transitionState.hashCode() * 31, 31, this.title);
        int itemsHash = ColorUtils.hashList(this.items, titleHash, 31);
        int groupsHash = CommonUtils.hashSet(ColorUtils.hashList(this.flatItems, itemsHash, 31), 31, this.expandedGroups);
        int focusHash = IntHashing.hashInt(this.focusedIndex, groupsHash, 31);
        int handlerHash = (this.contentKeyHandler.hashCode() + focusHash) * 31;
        int callbacksHash = CommonUtils.hashObject(ComposeUtil.hashValue(this.onDismissRequest, handlerHash, 31), this.onItemActivated, 31);
        return this.optimisticScopeKey.hashCode() + callbacksHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActiveContextMenuState(transitionState=");
        sb.append(this.transitionState);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", items=");
        // Receives the labels for flatItems and expandedGroups along with both lists, so the
        // expandedGroups value is appended straight after this call returns.
        CommonUtils.appendLists(", flatItems=", ", expandedGroups=", sb, this.items, this.flatItems);
        sb.append(this.expandedGroups);
        sb.append(", focusedIndex=");
        sb.append(this.focusedIndex);
        sb.append(", contentKeyHandler=");
        sb.append(this.contentKeyHandler);
        sb.append(", onDismissRequest=");
        sb.append(this.onDismissRequest);
        sb.append(", onItemActivated=");
        sb.append(this.onItemActivated);
        sb.append(", optimisticScopeKey=");
        sb.append(this.optimisticScopeKey);
        sb.append(")");
        return sb.toString();
    }
}
