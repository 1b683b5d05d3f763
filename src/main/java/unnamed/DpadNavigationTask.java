/*
 * Handles one directional key press over a list of keyed option items, choosing one of four
 * branches by actionType. Each branch looks items up by key with ComposeHelpersKt.findItem. It
 * then either edits the focused item (a two-value number picker, a slider, an indexed value item
 * or a section) or moves the focused row through stepper, and calls onDone after each change.
 * Picker and slider edits go through an optional PendingStateStore keyed by label and item id,
 * while indexed values are read from minValues and maxValues and written through a callback. The
 * up and down branches always return true; the left and right branches return false in most cases
 * where nothing was applied.
 */
package unnamed;

import java.util.List;

public final class DpadNavigationTask implements Action {
    /**
     * Selects the branch in invoke: 0, 1 and 2 pick the first three cases, and any other value
     * falls to the default branch.
     */
    public final int actionType;
    /**
     * When non-null, no item is edited and no row moves. Up and down still return true; left
     * returns false, and right returns false unless FeatureGate.rightOverride() is non-null.
     */
    public final String targetKey;
    /**
     * Key of an item tried before the focused row. If it resolves to a DualNumberPicker, the press
     * stays inside that picker; otherwise the key is handed to a b call and handling goes on with
     * the row at index.
     */
    public final String fallbackKey;
    public final List options;
    /**
     * A String key for PendingStateStore in the first three branches and a SearchHistoryRemover in
     * the default branch, so it is typed Object.
     */
    public final Object label;
    /**
     * Which value of a two-value picker has focus: 0 is the first and 1 the second. Left and right
     * keep it within 0..1.
     */
    public final int axis;
    /**
     * Cast to StepperItem in the default branch, which passes it the picker axis plus one.
     */
    public final wr2 navigator;
    public final Action onDone;
    /**
     * Item keys in row order. When no key is found at index, up and down do nothing further and
     * left and right report the press as unhandled.
     */
    public final List keyList;
    public final int index;
    /**
     * Receives the new row index on up and down and the new axis on left. The default branch casts
     * it to HistoryItemClickHandler instead.
     */
    public final wr2 stepper;
    /**
     * Per-item stored option index, read as the current position of a ValueItem. An absent entry
     * is treated as index 0.
     */
    public final FilterState minValues;
    public final FilterState maxValues;
    /**
     * A nullable PendingStateStore in the first three branches and a MapPutFunction in the default
     * branch.
     */
    public final Object editor;
    /**
     * The Invokable value setter in the first three branches and a nullable CategoryItemResult in
     * the default branch.
     */
    public final Object state;

    /**
     * General constructor taking an explicit actionType. Its argument types match the casts in
     * branches 0 to 2; the default branch casts the same fields to other types.
     */
    public DpadNavigationTask(Action onDone, String targetKey, String fallbackKey, List options, wr2 navigator, PendingStateStore editor, String label, int axis, List keyList, int index, FilterState minValues, FilterState maxValues, Invokable state, wr2 stepper, int actionType) {
        this.actionType = actionType;
        this.onDone = onDone;
        this.targetKey = targetKey;
        this.fallbackKey = fallbackKey;
        this.options = options;
        this.navigator = navigator;
        this.editor = editor;
        this.label = label;
        this.axis = axis;
        this.keyList = keyList;
        this.index = index;
        this.minValues = minValues;
        this.maxValues = maxValues;
        this.state = state;
        this.stepper = stepper;
    }

    @Override
    public Object invoke() {
        int actionType = this.actionType;
        // Stays true unless a left or right path finds nothing to act on, and is the return value
        // of those two branches.
        boolean handled = true;
        Object state = this.state;
        Object editor = this.editor;
        FilterState maxValues = this.maxValues;
        FilterState minValues = this.minValues;
        wr2 stepper = this.stepper;
        int index = this.index;
        List keyList = this.keyList;
        Action onDone = this.onDone;
        wr2 navigator = this.navigator;
        int axis = this.axis;
        Object label = this.label;
        List options = this.options;
        String fallbackKey = this.fallbackKey;
        String targetKey = this.targetKey;
        // 0: up, 1: down, 2: left, otherwise right
        switch (actionType) {
            case 0: {
                PendingStateStore pendingStateStore = (PendingStateStore) editor;
                String labelKey = (String) label;
                Invokable setter = (Invokable) state;
                // A true result from the gate short-circuits the press: only onDone runs and the
                // press counts as handled.
                if (FeatureGate.handleUp()) {
                    onDone.invoke();
                } else if (targetKey == null) {
                    if (fallbackKey != null) {
                        KeyedItem item = ComposeHelpersKt.findItem(fallbackKey, options);
                        DualNumberPicker dualNumberPicker;
                        if (item instanceof DualNumberPicker) {
                            dualNumberPicker = (DualNumberPicker) item;
                        } else {
                            dualNumberPicker = null;
                        }

                        if (dualNumberPicker != null) {
                            Action secondValue = dualNumberPicker.secondValue;
                            Action firstValue = dualNumberPicker.firstValue;
                            String itemId = dualNumberPicker.itemId;
                            ContextMenuDualNumberPickerValue pickerValue;
                            // With a store, takeIntPair receives the picker's live values plus
                            // labelKey and itemId and returns the pair to start from. Without a
                            // store, the live values are used directly. Both value callbacks are
                            // invoked in either case.
                            if (pendingStateStore != null) {
                                pickerValue = pendingStateStore.takeIntPair(((Number) firstValue.invoke()).intValue(), ((Number) secondValue.invoke()).intValue(), labelKey, itemId);
                            } else {
                                pickerValue = new ContextMenuDualNumberPickerValue(((Number) firstValue.invoke()).intValue(), ((Number) secondValue.invoke()).intValue());
                            }

                            int first = pickerValue.first;
                            // Up adds +1 through stepWithin within that value's own range, and
                            // only on the focused axis; the other value passes through unchanged.
                            if (axis == 0) {
                                first = ComposeRenderer.stepWithin(first, dualNumberPicker.firstRange, 1);
                            }

                            int second = pickerValue.second;
                            if (axis == 1) {
                                second = ComposeRenderer.stepWithin(second, dualNumberPicker.secondRange, 1);
                            }

                            // Writes back both values, not just the stepped one, so the next press
                            // starts from this pair.
                            if (pendingStateStore != null) {
                                pendingStateStore.putIntPair(first, second, labelKey, itemId);
                            }

                            onDone.invoke();
                            // Returning here keeps a picker press from also moving the row.
                            return true;
                        }

                        navigator.b(fallbackKey);
                    }

                    String currentKey = (String) CollectionsKt2.getOrNull(index, keyList);
                    if (currentKey != null) {
                        KeyedItem item = ComposeHelpersKt.findItem(currentKey, options);
                        if (item instanceof ValueItem) {
                            ValueItem valueItem = (ValueItem) item;
                            String itemId = valueItem.itemId;
                            // Clamps the stored index into 0..lastIndex, and a negative last index
                            // is raised to 0 so the range is never inverted. Example: with three
                            // options lastIndex is 2, so a stored 5 becomes 2 and a stored -1
                            // becomes 0.
                            Integer current = (Integer) minValues.get(itemId);
                            int currentIndex;
                            if (current != null) {
                                int intValue = current;
                                int lastIndex = CollectionIndexes.lastIndex(valueItem.options);
                                currentIndex = RangeSupport.clampInt(intValue, 0, lastIndex < 0 ? 0 : lastIndex);
                            } else {
                                currentIndex = 0;
                            }

                            // Any non-null result is applied here, even one equal to currentIndex.
                            // A null result falls through to moving the row.
                            Integer next = ComposeHelpersKt.stepValue(valueItem, currentIndex, ComposeHelpersKt.resolveMax(valueItem, (Integer) maxValues.get(itemId)), FocusDirection.Up);
                            if (next != null) {
                                setter.invoke(itemId, next);
                                onDone.invoke();
                                return true;
                            }
                        }

                        // Moves focus one row up, stopping at 0. Example: index 3 gives 2, and
                        // index 0 stays 0.
                        int newIndex = index - 1;
                        if (newIndex < 0) {
                            newIndex = 0;
                        }

                        // At the top row the index does not change, so neither stepper nor onDone
                        // is called, though the branch still returns true.
                        if (newIndex != index) {
                            stepper.b(newIndex);
                            onDone.invoke();
                        }
                    }
                }

                return true;
            }
            case 1: {
                PendingStateStore pendingStateStore = (PendingStateStore) editor;
                String labelKey = (String) label;
                Invokable setter = (Invokable) state;
                if (FeatureGate.handleDown()) {
                    onDone.invoke();
                } else if (targetKey == null) {
                    if (fallbackKey != null) {
                        KeyedItem item = ComposeHelpersKt.findItem(fallbackKey, options);
                        DualNumberPicker dualNumberPicker;
                        if (item instanceof DualNumberPicker) {
                            dualNumberPicker = (DualNumberPicker) item;
                        } else {
                            dualNumberPicker = null;
                        }

                        if (dualNumberPicker != null) {
                            Action secondValue = dualNumberPicker.secondValue;
                            Action firstValue = dualNumberPicker.firstValue;
                            String itemId = dualNumberPicker.itemId;
                            ContextMenuDualNumberPickerValue pickerValue;
                            if (pendingStateStore != null) {
                                pickerValue = pendingStateStore.takeIntPair(((Number) firstValue.invoke()).intValue(), ((Number) secondValue.invoke()).intValue(), labelKey, itemId);
                            } else {
                                pickerValue = new ContextMenuDualNumberPickerValue(((Number) firstValue.invoke()).intValue(), ((Number) secondValue.invoke()).intValue());
                            }

                            int first = pickerValue.first;
                            if (axis == 0) {
                                // Down passes -1, so the focused picker value decreases within its
                                // range.
                                first = ComposeRenderer.stepWithin(first, dualNumberPicker.firstRange, -1);
                            }

                            int second = pickerValue.second;
                            if (axis == 1) {
                                second = ComposeRenderer.stepWithin(second, dualNumberPicker.secondRange, -1);
                            }

                            if (pendingStateStore != null) {
                                pendingStateStore.putIntPair(first, second, labelKey, itemId);
                            }

                            onDone.invoke();
                            return true;
                        }

                        navigator.b(fallbackKey);
                    }

                    String currentKey = (String) CollectionsKt2.getOrNull(index, keyList);
                    if (currentKey != null) {
                        KeyedItem item = ComposeHelpersKt.findItem(currentKey, options);
                        if (item instanceof ValueItem) {
                            ValueItem valueItem = (ValueItem) item;
                            String itemId = valueItem.itemId;
                            Integer current = (Integer) minValues.get(itemId);
                            int currentIndex;
                            if (current != null) {
                                int intValue = current;
                                int lastIndex = CollectionIndexes.lastIndex(valueItem.options);
                                currentIndex = RangeSupport.clampInt(intValue, 0, lastIndex < 0 ? 0 : lastIndex);
                            } else {
                                currentIndex = 0;
                            }

                            // A null step lets the press fall through to the row move below.
                            Integer next = ComposeHelpersKt.stepValue(valueItem, currentIndex, ComposeHelpersKt.resolveMax(valueItem, (Integer) maxValues.get(itemId)), FocusDirection.Down);
                            if (next != null) {
                                setter.invoke(itemId, next);
                                onDone.invoke();
                                return true;
                            }
                        }

                        // The bound is the last row, or 0 for an empty list. Example: with 5 keys
                        // the bound is 4; index 2 moves to 3, while index 4 would give 5, which
                        // exceeds the bound, so newIndex stays 4, equals index, and nothing is
                        // called.
                        int newIndex = keyList.size() - 1;
                        if (newIndex < 0) {
                            newIndex = 0;
                        }

                        int nextIndex = index + 1;
                        if (nextIndex <= newIndex) {
                            newIndex = nextIndex;
                        }

                        if (newIndex != index) {
                            stepper.b(newIndex);
                            onDone.invoke();
                        }
                    }
                }

                return true;
            }
            case 2: {
                PendingStateStore pendingStateStore = (PendingStateStore) editor;
                String labelKey = (String) label;
                Invokable setter = (Invokable) state;
                // As with up, a true gate result consumes the press with only onDone.
                if (FeatureGate.handleLeft()) {
                    onDone.invoke();
                } else if (targetKey == null) {
                    if (fallbackKey != null) {
                        KeyedItem item = ComposeHelpersKt.findItem(fallbackKey, options);
                        // On a picker, left moves focus from the second value (axis 1) to the
                        // first (axis 0). At axis 0 nothing changes, yet the press is still
                        // reported as handled.
                        if ((item instanceof DualNumberPicker ? (DualNumberPicker) item : null) != null) {
                            if (axis > 0) {
                                stepper.b(axis - 1);
                                onDone.invoke();
                            }

                            return handled;
                        }

                        navigator.b(fallbackKey);
                    }

                    String currentKey = (String) CollectionsKt2.getOrNull(index, keyList);
                    if (currentKey != null) {
                        KeyedItem item = ComposeHelpersKt.findItem(currentKey, options);
                        // Left on a slider lowers its value by one step. With a store,
                        // consumeFloat supplies the starting value, falling back to the live value
                        // passed in.
                        if (item instanceof SliderItem) {
                            float current;
                            if (pendingStateStore != null) {
                                SliderItem slider = (SliderItem) item;
                                current = pendingStateStore.consumeFloat(labelKey, slider.itemId, ((Number) slider.value.invoke()).floatValue());
                            } else {
                                current = ((Number) ((SliderItem) item).value.invoke()).floatValue();
                            }

                            SliderItem slider = (SliderItem) item;
                            FloatRange range = slider.range;
                            // Example: current 0.5, step 0.1 and range 0..1 give 0.4; current 0.05
                            // gives -0.05, which is clamped to 0.
                            float updated = RangeSupport.clampFloat(current - SliderSupport.stepSize(slider), range.start, range.endInclusive);
                            if (pendingStateStore != null) {
                                pendingStateStore.putFloat(labelKey, slider.itemId, updated);
                            }

                            // The store is updated before onValueChange runs, and onValueChange is
                            // invoked with no argument.
                            slider.onValueChange.invoke();
                            onDone.invoke();
                        } else if (item instanceof ValueItem) {
                            ValueItem valueItem = (ValueItem) item;
                            String itemId = valueItem.itemId;
                            Integer current = (Integer) minValues.get(itemId);
                            int currentIndex;
                            if (current != null) {
                                int intValue = current;
                                int lastIndex = CollectionIndexes.lastIndex(valueItem.options);
                                currentIndex = RangeSupport.clampInt(intValue, 0, lastIndex < 0 ? 0 : lastIndex);
                            } else {
                                currentIndex = 0;
                            }

                            Integer next = ComposeHelpersKt.stepValue(valueItem, currentIndex, ComposeHelpersKt.resolveMax(valueItem, (Integer) maxValues.get(itemId)), FocusDirection.Left);
                            // Unlike up and down, a step that returns the same index counts as no
                            // change and leaves the press unhandled.
                            if (next != null && next.intValue() != currentIndex) {
                                setter.invoke(itemId, next);
                                onDone.invoke();
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    // A non-null targetKey leaves left unhandled.
                    handled = false;
                }

                return handled;
            }
            default: {
                // This branch reuses the shared fields under the types the last constructor stores
                // in them.
                SearchHistoryRemover searchHistoryRemover = (SearchHistoryRemover) label;
                StepperItem stepperItem = (StepperItem) navigator;
                HistoryItemClickHandler clickHandler = (HistoryItemClickHandler) stepper;
                MapPutFunction mapPut = (MapPutFunction) editor;
                CategoryItemResult categoryItem = (CategoryItemResult) state;
                // A non-null override ends the press as handled, with neither onDone nor any edit.
                if (FeatureGate.rightOverride() == null) {
                    if (targetKey == null) {
                        // When an open category item is present, the press only triggers onDone.
                        if (categoryItem != null && (Boolean) categoryItem.isOpen.invoke()) {
                            onDone.invoke();
                        } else {
                            if (fallbackKey != null) {
                                KeyedItem item = ComposeHelpersKt.findItem(fallbackKey, options);
                                if ((item instanceof DualNumberPicker ? (DualNumberPicker) item : null) != null) {
                                    // Right moves picker focus from axis 0 to axis 1. At axis 1
                                    // nothing changes, but the press still counts as handled.
                                    if (axis < 1) {
                                        stepperItem.b(axis + 1);
                                        onDone.invoke();
                                    }

                                    return handled;
                                }

                                searchHistoryRemover.b(fallbackKey);
                            }

                            String currentKey = (String) CollectionsKt2.getOrNull(index, keyList);
                            if (currentKey != null) {
                                KeyedItem item = ComposeHelpersKt.findItem(currentKey, options);
                                // Right on a slider calls its confirm callback and does not change
                                // the value.
                                if (item instanceof SliderItem) {
                                    ((SliderItem) item).onConfirm.invoke();
                                    onDone.invoke();
                                } else if (item instanceof SectionItem) {
                                    SectionItem section = (SectionItem) item;
                                    boolean expandable = section.isExpandable;
                                    String itemId = section.itemId;
                                    // Every section is clicked except an expandable section that
                                    // is already expanded and whose id is one of the four listed;
                                    // that one case leaves the press unhandled.
                                    if (!expandable || !section.isExpanded || !ye4.p(itemId, "general_layout_options") && !ye4.p(itemId, "roms_layout_options") && !ye4.p(itemId, "quick_access_layout_group") && !ye4.p(itemId, "customize_apps")) {
                                        clickHandler.b(item);
                                        onDone.invoke();
                                    } else {
                                        handled = false;
                                    }
                                } else if (item instanceof ValueItem) {
                                    ValueItem valueItem = (ValueItem) item;
                                    String itemId = valueItem.itemId;
                                    Integer current = (Integer) minValues.get(itemId);
                                    int currentIndex;
                                    if (current != null) {
                                        int intValue = current;
                                        int lastIndex = CollectionIndexes.lastIndex(valueItem.options);
                                        currentIndex = RangeSupport.clampInt(intValue, 0, lastIndex < 0 ? 0 : lastIndex);
                                    } else {
                                        currentIndex = 0;
                                    }

                                    Integer next = ComposeHelpersKt.stepValue(valueItem, currentIndex, ComposeHelpersKt.resolveMax(valueItem, (Integer) maxValues.get(itemId)), FocusDirection.Right);
                                    // The new index is written through mapPut rather than the
                                    // setter used in the other branches, and only when it differs
                                    // from currentIndex.
                                    if (next != null && next.intValue() != currentIndex) {
                                        mapPut.invoke(itemId, next);
                                        onDone.invoke();
                                    } else {
                                        handled = false;
                                    }
                                } else {
                                    handled = false;
                                }
                            } else {
                                handled = false;
                            }
                        }
                    } else {
                        handled = false;
                    }
                }

                return handled;
            }
        }
    }

    /**
     * Fixes actionType to 2, so invoke always takes the left branch.
     */
    public DpadNavigationTask(Action onDone, String targetKey, String fallbackKey, List options, wr2 navigator, int axis, wr2 stepper, List keyList, int index, PendingStateStore editor, String label, FilterState minValues, FilterState maxValues, Invokable state) {
        this.actionType = 2;
        this.onDone = onDone;
        this.targetKey = targetKey;
        this.fallbackKey = fallbackKey;
        this.options = options;
        this.navigator = navigator;
        this.axis = axis;
        this.stepper = stepper;
        this.keyList = keyList;
        this.index = index;
        this.editor = editor;
        this.label = label;
        this.minValues = minValues;
        this.maxValues = maxValues;
        this.state = state;
    }

    /**
     * Fixes actionType to 3, the default branch. The argument types here are exactly what that
     * branch casts label, navigator, stepper, editor and state to.
     */
    public DpadNavigationTask(String targetKey, String fallbackKey, List options, SearchHistoryRemover label, int axis, StepperItem navigator, Action onDone, List keyList, int index, HistoryItemClickHandler stepper, FilterState minValues, FilterState maxValues, MapPutFunction editor, CategoryItemResult state) {
        this.actionType = 3;
        this.targetKey = targetKey;
        this.fallbackKey = fallbackKey;
        this.options = options;
        this.label = label;
        this.axis = axis;
        this.navigator = navigator;
        this.onDone = onDone;
        this.keyList = keyList;
        this.index = index;
        this.stepper = stepper;
        this.minValues = minValues;
        this.maxValues = maxValues;
        this.editor = editor;
        this.state = state;
    }
}
