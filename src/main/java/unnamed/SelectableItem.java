/*
 * Tracks whether an item is selected and which group it belongs to; the group's shared GroupState
 * holds the current selection. Leaving the group or changing selection makes that state refresh.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SelectableItem {
    public CoroutineOwner group;
    public boolean selected;
    public MathUtil bounds;

    public abstract void onDeselected();

    public abstract void requestUpdate();

    public abstract void onAttached(SelectionItemRef ref);

    public abstract void onDetached(SelectionItemRef ref);

    public final void removeFromGroup() {
        CoroutineOwner owner = this.group;
        // Returns early when there is no group or the item was not in its members set, so a second
        // call does nothing.
        if (owner == null || !((LinkedHashSet) owner.members).remove(this)) {
            return;
        }
        GroupState state = (GroupState) owner.groupState;
        if (equals(state.selectedItem)) {
            // onDeselected runs only when the stored index is -1, but in every case the selection
            // fields reset to null, 0 and null.
            if (state.selectedIndex == -1) {
                onDeselected();
            }
            state.selectedItem = null;
            state.selectedIndex = 0;
            state.selectedRef = null;
        }
        state.selectedItems.remove(this);
        state.pendingItems.remove(this);
        this.group = null;
        state.refresh();
    }

    public final void setSelected(boolean selected) {
        // Setting the same value again returns before any refresh, and a change refreshes only
        // when both a group and its state exist.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        CoroutineOwner group = this.group;
        if (group == null) {
            return;
        }
        GroupState groupState = (GroupState) group.groupState;
        if (groupState == null) {
            return;
        }
        groupState.refresh();
    }
}
