/*
 * Handles one click in a keyed menu list. It looks up the key at a position, finds the matching
 * item, and then does one of these: runs the item's action, toggles a group in the selected set,
 * jumps to another position, or writes toggle and radio values to a pending store. The constructor
 * captures every collaborator, and a() does all the work in one pass.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ItemClickAction implements ur2 {
	/**
	 * When non-null, a() returns false at once without touching any callback.
	 */
	public final String selectedKey;
	public final List keys;
	public final int index;
	public final SelectionCallback onGroupSelected;
	public final Set selectedSet;
	public final List items;
	public final ur2 onComplete;
	public final FilterState indexByValue;
	public final StepperItem onIndexChanged;
	/**
	 * May be null. Toggle and radio clicks then skip storage, and toggles read their value only
	 * from the item's checked supplier.
	 */
	public final PendingStateStore prefStore;
	public final String storeName;
	public final Map labels;
	public final SelectionCallback onRadioChange;

	public ItemClickAction(String selectedKey, List keys, int index, SelectionCallback onGroupSelected, Set selectedSet, List items, ur2 onComplete, FilterState indexByValue, StepperItem onIndexChanged, PendingStateStore prefStore, String storeName, Map labels, SelectionCallback onRadioChange) {
		this.selectedKey = selectedKey;
		this.keys = keys;
		this.index = index;
		this.onGroupSelected = onGroupSelected;
		this.selectedSet = selectedSet;
		this.items = items;
		this.onComplete = onComplete;
		this.indexByValue = indexByValue;
		this.onIndexChanged = onIndexChanged;
		this.prefStore = prefStore;
		this.storeName = storeName;
		this.labels = labels;
		this.onRadioChange = onRadioChange;
	}

	/**
	 * Returns true once a key is found and its item kind is recognised, even when a disabled item
	 * runs nothing. Returns false when selectedKey is set, when ys0.D0 yields no key, or when
	 * findItem gives null or an unknown kind.
	 */
	@Override
	public final Object a() {
		String selectedKey = this.selectedKey;
		int handled = 0;
		if (selectedKey == null) {
			int index = this.index;
			List keys = this.keys;
			String key = (String) ys0.D0(index, keys);
			if (key != null) {
				// Keys that b38.B matches against "group_" are handled as groups, not items.
				// u28.a0 derives the key looked up in the selected set.
				boolean isGroup = b38.B(key, "group_", false);
				SelectionCallback selectionCallback = this.onGroupSelected;
				Set set = this.selectedSet;
				if (isGroup) {
					String groupKey = u28.a0("group_", key);
					// ql7.A0 builds the new set when the key is already present, and ql7.D0 builds
					// it otherwise. onGroupSelected receives that result.
					selectionCallback.accept(set.contains(groupKey) ? ql7.A0(set, groupKey) : ql7.D0(set, groupKey));
				} else {
					KeyedItem item = ComposeHelpersKt.findItem(key, this.items);
					ur2 onComplete = this.onComplete;
					if (item instanceof DismissItem) {
						DismissItem dismissItem = (DismissItem) item;
						// A disabled item runs no action and does not close, but the click still
						// counts as handled.
						if (dismissItem.enabled) {
							dismissItem.onClick.a();
							if (dismissItem.dismissOnClick) {
								onComplete.a();
							}
						}
					} else if (item instanceof ValueItem) {
						ValueItem valueItem = (ValueItem) item;
						List entries = valueItem.entries;
						String valueKey = valueItem.key;
						int entryIndex = 0;
						// The stored index goes to gk2.D with 0 and the u39.L result as bounds,
						// and a negative u39.L result becomes 0. With nothing stored, entry 0 is
						// used.
						Integer stored = (Integer) this.indexByValue.get(valueKey);
						if (stored != null) {
							int storedIndex = stored;
							int lastIndex = u39.L(entries);
							entryIndex = gk2.D(storedIndex, 0, lastIndex < 0 ? 0 : lastIndex);
						}
						MenuEntry menuEntry = (MenuEntry) ys0.D0(entryIndex, entries);
						// An entry with a targetKey moves to that key's position in keys instead
						// of running its action. A targetKey missing from keys changes nothing.
						if ((menuEntry != null ? menuEntry.targetKey : null) != null) {
							int indexOf = keys.indexOf(menuEntry.targetKey);
							if (indexOf >= 0) {
								this.onIndexChanged.accept(Integer.valueOf(indexOf));
							}
						} else if (menuEntry != null && menuEntry.enabled) {
							menuEntry.onClick.a();
							if (menuEntry.dismissOnClick) {
								onComplete.a();
							}
						}
					} else {
						PendingStateStore pendingStateStore = this.prefStore;
						String storeName = this.storeName;
						if (item instanceof ToggleMenuItem) {
							ToggleMenuItem toggleMenuItem = (ToggleMenuItem) item;
							ur2 checkedValue = toggleMenuItem.checked;
							String toggleKey = toggleMenuItem.key;
							if (toggleMenuItem.enabled) {
								// The current value comes from the store when one is present, with
								// the checked supplier as the default. The opposite value is
								// written back before onClick runs.
								boolean checked = pendingStateStore != null
										? pendingStateStore.getBoolean(storeName, toggleKey, ((Boolean) checkedValue.a()).booleanValue())
										: ((Boolean) checkedValue.a()).booleanValue();
								if (pendingStateStore != null) {
									pendingStateStore.setBoolean(storeName, toggleKey, !checked);
								}
								toggleMenuItem.onClick.a();
								if (toggleMenuItem.dismissOnClick) {
									onComplete.a();
								}
							}
						} else if (item instanceof RadioItem) {
							RadioItem radioItem = (RadioItem) item;
							String radioKey = radioItem.key;
							// The store slot is named from labels, or from "radio_item_" plus the
							// key when labels has none. The radio's key is written as the value.
							// Radio items are not checked for enabled.
							String label = (String) this.labels.get(radioKey);
							if (label == null) {
								label = "radio_item_".concat(radioKey);
							}
							if (pendingStateStore != null) {
								pendingStateStore.setString(storeName, label, radioKey);
							}
							radioItem.onClick.a();
							if (radioItem.dismissOnClick) {
								onComplete.a();
							}
						} else if (item instanceof ExpandableGroup) {
							String groupKey = ((ExpandableGroup) item).key;
							selectionCallback.accept(set.contains(groupKey) ? ql7.A0(set, groupKey) : ql7.D0(set, groupKey));
						} else {
							// Any other kind, including null, returns false before handled is set.
							if (!(item instanceof ClearItem)) {
								return handled != 0;
							}
							ClearItem clearItem = (ClearItem) item;
							// onRadioChange gets the clear item's key before its onClick and
							// optional close run.
							this.onRadioChange.accept(clearItem.key);
							clearItem.onClick.a();
							if (clearItem.dismissOnClick) {
								onComplete.a();
							}
						}
					}
				}
				handled = 1;
			}
		}
		return handled != 0;
	}
}
