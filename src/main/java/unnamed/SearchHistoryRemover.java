/*
 * Callback that takes a String entry and settles any two-number pick tied to it before deleting
 * it. It parses the entry against items. When the result is a DualNumberPicker, it resolves a pair
 * through store and confirms that pair if allowed. It then removes the stored pair for key and
 * entry. If pending held that same entry, it clears pending and resets controller. All three mode
 * branches run identical steps.
 */
package unnamed;

import java.util.List;

public final class SearchHistoryRemover implements Function1 {
    public final int mode;
    public final List items;
    public final PendingStateStore store;
    public final String key;
    public final MutableState pending;
    public final MutableIntState controller;

    public SearchHistoryRemover(List items, PendingStateStore store, String key, MutableState pending,
            MutableIntState controller, int mode) {
        this.mode = mode;
        this.items = items;
        this.store = store;
        this.key = key;
        this.pending = pending;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableIntState controller = this.controller;
        MutableState pending = this.pending;
        String key = this.key;
        PendingStateStore store = this.store;
        List items = this.items;
        String entry = (String) obj;
        // getClass throws NullPointerException on a null entry before anything is parsed or
        // removed.
        entry.getClass();
        switch (mode) {
            case 0: {
                // A result that is not a DualNumberPicker, including a null result, skips straight
                // to removal.
                KeyedItem parsed = ComposeHelpersKt.parse(entry, items);
                DualNumberPicker range;
                if (parsed instanceof DualNumberPicker) {
                    range = (DualNumberPicker) parsed;
                } else {
                    range = null;
                }
                if (range != null) {
                    String itemId = range.itemId;
                    // takeIntPair receives the picker's current two values together with key and
                    // itemId. The pair it returns, not the picker's own values, is what canConfirm
                    // and onConfirm see.
                    ContextMenuDualNumberPickerValue pair = store.takeIntPair(
                            ((Number) range.firstValue.get()).intValue(),
                            ((Number) range.secondValue.get()).intValue(),
                            key, itemId);
                    int second = pair.second;
                    int first = pair.first;
                    // onConfirm runs only when canConfirm returns true for that pair.
                    if (((Boolean) range.canConfirm.invoke(first, second)).booleanValue()) {
                        range.onConfirm.invoke(first, second);
                    }
                }
                // Removal runs whether or not a picker was found or confirmed, so an entry that
                // parses to nothing is still dropped.
                store.removeIntPair(key, entry);
                // Intrinsics.areEqual allows null, so a null pending value fails the test.
                // controller is set to 0 in the same step that clears pending, so the two change
                // together.
                if (Intrinsics.areEqual((String) pending.getValue(), entry)) {
                    pending.setValue(null);
                    controller.setValue(0);
                }
                return unit;
            }
            // Mode 1 repeats mode 0 step for step.
            case 1: {
                KeyedItem parsed = ComposeHelpersKt.parse(entry, items);
                DualNumberPicker range;
                if (parsed instanceof DualNumberPicker) {
                    range = (DualNumberPicker) parsed;
                } else {
                    range = null;
                }
                if (range != null) {
                    String itemId = range.itemId;
                    ContextMenuDualNumberPickerValue pair = store.takeIntPair(
                            ((Number) range.firstValue.get()).intValue(),
                            ((Number) range.secondValue.get()).intValue(),
                            key, itemId);
                    int second = pair.second;
                    int first = pair.first;
                    if (((Boolean) range.canConfirm.invoke(first, second)).booleanValue()) {
                        range.onConfirm.invoke(first, second);
                    }
                }
                store.removeIntPair(key, entry);
                if (Intrinsics.areEqual((String) pending.getValue(), entry)) {
                    pending.setValue(null);
                    controller.setValue(0);
                }
                return unit;
            }
            // Every other mode value also repeats the mode 0 steps.
            default: {
                KeyedItem parsed = ComposeHelpersKt.parse(entry, items);
                DualNumberPicker range;
                if (parsed instanceof DualNumberPicker) {
                    range = (DualNumberPicker) parsed;
                } else {
                    range = null;
                }
                if (range != null) {
                    String itemId = range.itemId;
                    ContextMenuDualNumberPickerValue pair = store.takeIntPair(
                            ((Number) range.firstValue.get()).intValue(),
                            ((Number) range.secondValue.get()).intValue(),
                            key, itemId);
                    int second = pair.second;
                    int first = pair.first;
                    if (((Boolean) range.canConfirm.invoke(first, second)).booleanValue()) {
                        range.onConfirm.invoke(first, second);
                    }
                }
                store.removeIntPair(key, entry);
                if (Intrinsics.areEqual((String) pending.getValue(), entry)) {
                    pending.setValue(null);
                    controller.setValue(0);
                }
                return unit;
            }
        }
    }
}
