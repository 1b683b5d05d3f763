/*
 * Handles one input on a list of rows whose keys are resolved against tokens with
 * IconLibrary.findItem. Modes 0 and 1 step up or down: they change one half of a two-number range
 * by +1 or -1, move the focused value item's option index, or else move the row index to the
 * previous or next key, and both return TRUE on every path. Any other mode activates the row: it
 * advances the range axis, nudges a slider, advances a value item or opens a section, returning
 * FALSE when nothing applies. Option indices are read from focusCallback and startOffsets and
 * written through endOffsets, and overrides live in stateOverrides under overrideScope.
 */
package unnamed;

import java.util.List;

public final class LayoutNudgeAction implements ur2 {
    /**
     * 0 selects the upward step, 1 the downward step, any other value activation; the second
     * constructor always sets 2.
     */
    public final int mode;

    /**
     * When non-null, modes 0 and 1 return TRUE without touching anything and activation returns
     * FALSE.
     */
    public final String itemKey;
    /**
     * Called after a step is applied; its result is ignored.
     */
    public final ur2 completion;
    /**
     * Position of the focused row in keys; a null lookup result skips all row handling.
     */
    public final int index;
    /**
     * If this key resolves to a ParsedRange the range is edited instead of the row; otherwise it
     * goes to valueSetter in modes 0 and 1 or to layoutEditor during activation, and row handling
     * continues.
     */
    public final String groupKey;
    /**
     * A DualNumberPicker in modes 0 and 1, whose canConfirm or cellEnabled supplier can reduce the
     * step to a bare completion; during activation a wr2 that receives opened sections.
     */
    public final Object options;
    /**
     * Searched by IconLibrary.findItem for every key lookup in a().
     */
    public final List tokens;
    /**
     * Receives the new row index in modes 0 and 1, and the non-range group key during activation.
     */
    public final wr2 layoutEditor;
    /**
     * Cast to SearchHistoryRemover and given the non-range group key in modes 0 and 1; given axis
     * + 1 when activation advances a range.
     */
    public final wr2 valueSetter;
    /**
     * Row keys; index picks the focused one, and modes 0 and 1 move to the entry before or after
     * it.
     */
    public final List keys;
    /**
     * Half of a range pair that is stepped: 0 the first, 1 the second; any other value steps
     * neither, yet the pair is still written back and completion runs.
     */
    public final int axis;
    /**
     * Optional; when null, ranges read their two suppliers and sliders read valueProvider
     * directly, and nothing is written back.
     */
    public final SearchHistoryStore stateOverrides;
    public final String overrideScope;
    /**
     * Looked up by item key and passed through IconLibrary.resolveBound to bound adjustIndex; also
     * handed to Assertions.applyItemValue and resolveInitial when the row changes.
     */
    public final SlotMap startOffsets;
    /**
     * Writes a new option index for an item key; modes 0 and 1 cast it to MapPutFunction.
     */
    public final ks2 endOffsets;
    /**
     * Maps item keys to the current option index; a missing entry is treated as index 0.
     */
    public final SlotMap focusCallback;

    /**
     * Stores the arguments for whatever mode the last parameter names; modes 0 and 1 need the
     * SearchHistoryRemover, MapPutFunction and DualNumberPicker kinds, because a() casts to them.
     */
    public LayoutNudgeAction(ur2 actionCallback, String str, String str2, List list, SearchHistoryRemover searchHistoryRemover, SearchHistoryStore searchHistoryStore, String str3, int i, List list2, int i2, SlotMap slotMap, SlotMap slotMap2, MapPutFunction mapPutFunction, wr2 unitCallback, DualNumberPicker dualNumberPicker, int i3) {
        this.mode = i3;
        this.completion = actionCallback;
        this.itemKey = str;
        this.groupKey = str2;
        this.tokens = list;
        this.valueSetter = searchHistoryRemover;
        this.stateOverrides = searchHistoryStore;
        this.overrideScope = str3;
        this.axis = i;
        this.keys = list2;
        this.index = i2;
        this.focusCallback = slotMap;
        this.startOffsets = slotMap2;
        this.endOffsets = mapPutFunction;
        this.layoutEditor = unitCallback;
        this.options = dualNumberPicker;
    }

    @Override // unnamed.ur2
    public final Object a() {
        switch (this.mode) {
            case 0: {
                // These casts run before any test, so a non-null value of another type throws
                // ClassCastException even on paths that never use it.
                ks2 function2 = this.endOffsets;
                SearchHistoryRemover searchHistoryRemover = (SearchHistoryRemover) this.valueSetter;
                MapPutFunction mapPutFunction = (MapPutFunction) function2;
                DualNumberPicker dualNumberPicker = (DualNumberPicker) this.options;
                // With this gate true, only completion runs and TRUE is returned.
                if (FeatureGate.isRightEnabled()) {
                    this.completion.a();
                } else if (this.itemKey == null) {
                    // A picker whose canConfirm supplier yields true also reduces the step to
                    // completion alone.
                    if (dualNumberPicker != null && ((Boolean) dualNumberPicker.canConfirm.a()).booleanValue()) {
                        this.completion.a();
                    } else {
                        String str7 = this.groupKey;
                        if (str7 != null) {
                            ParseResult findItem = IconLibrary.findItem(str7, this.tokens);
                            ParsedRange parsedRange = findItem instanceof ParsedRange ? (ParsedRange) findItem : null;
                            if (parsedRange != null) {
                                ur2 actionCallback = parsedRange.secondValue;
                                ur2 actionCallback2 = parsedRange.firstValue;
                                String str8 = parsedRange.key;
                                SearchHistoryStore searchHistoryStore = this.stateOverrides;
                                // With a store, takeIntPair gets the two supplier values as
                                // defaults plus overrideScope and the range key; without one the
                                // pair comes straight from the suppliers.
                                IndexPair takeIntPair = searchHistoryStore != null ? searchHistoryStore.takeIntPair(((Number) actionCallback2.a()).intValue(), ((Number) actionCallback.a()).intValue(), this.overrideScope, str8) : new IndexPair(((Number) actionCallback2.a()).intValue(), ((Number) actionCallback.a()).intValue());
                                int i2 = takeIntPair.first;
                                if (this.axis == 0) {
                                    // Assertions.stepInt moves the chosen half by +1 against its
                                    // limit; the other half is written back unchanged.
                                    i2 = Assertions.stepInt(i2, parsedRange.firstLimit, 1);
                                }
                                int i3 = takeIntPair.second;
                                if (this.axis == 1) {
                                    i3 = Assertions.stepInt(i3, parsedRange.secondLimit, 1);
                                }
                                SearchHistoryStore searchHistoryStore2 = this.stateOverrides;
                                if (searchHistoryStore2 != null) {
                                    searchHistoryStore2.putIntPair(i2, i3, this.overrideScope, str8);
                                }
                                this.completion.a();
                                return Boolean.TRUE;
                            }
                            // A group key that is not a ParsedRange is passed on, then the row
                            // step below still runs.
                            searchHistoryRemover.b(str7);
                        }
                        String str9 = (String) CollectionUtils.getOrNull(this.index, this.keys);
                        if (str9 != null) {
                            ParseResult findItem2 = IconLibrary.findItem(str9, this.tokens);
                            boolean z3 = findItem2 instanceof ValueItem;
                            Direction direction = Direction.Up;
                            if (z3) {
                                ValueItem valueItem = (ValueItem) findItem2;
                                String str10 = valueItem.key;
                                Integer num = (Integer) this.focusCallback.get(str10);
                                int clampInt;
                                if (num != null) {
                                    int lastIndex = ListUtils.lastIndex(valueItem.options);
                                    // The stored index is clamped to 0..lastIndex, and a negative
                                    // lastIndex makes the upper bound 0; for example stored 7 with
                                    // lastIndex 4 gives 4.
                                    clampInt = MathUtils.clampInt(num.intValue(), 0, lastIndex < 0 ? 0 : lastIndex);
                                } else {
                                    clampInt = 0;
                                }
                                // A non-null result is written for the item key and ends the step;
                                // null falls through to moving to the previous row.
                                Integer adjustIndex = IconLibrary.adjustIndex(valueItem, clampInt, IconLibrary.resolveBound(valueItem, (Integer) this.startOffsets.get(str10)), direction);
                                if (adjustIndex != null) {
                                    mapPutFunction.q(str10, adjustIndex);
                                    this.completion.a();
                                    return Boolean.TRUE;
                                }
                            }
                            // Previous row, clamped at 0, so on the first row i4 equals index and
                            // nothing further happens.
                            int i4 = this.index - 1;
                            if (i4 < 0) {
                                i4 = 0;
                            }
                            if (i4 != this.index) {
                                String str11 = (String) CollectionUtils.getOrNull(i4, this.keys);
                                // A missing key is looked up as an empty string.
                                ParseResult findItem3 = IconLibrary.findItem(str11 == null ? "" : str11, this.tokens);
                                if (findItem3 instanceof ValueItem) {
                                    ValueItem valueItem2 = (ValueItem) findItem3;
                                    ValueItem valueItem3 = findItem2 instanceof ValueItem ? (ValueItem) findItem2 : null;
                                    // If the row being entered is a value item, applyItemValue
                                    // sets its index, seeded from the leaving row's resolved index
                                    // when that row is a value item too, else null.
                                    Assertions.applyItemValue(this.startOffsets, mapPutFunction, valueItem2, direction, valueItem3 != null ? Integer.valueOf(Assertions.resolveInitial(this.startOffsets, this.focusCallback, valueItem3)) : null);
                                }
                                // The new row index reaches layoutEditor before completion runs.
                                this.layoutEditor.b(Integer.valueOf(i4));
                                this.completion.a();
                            }
                        }
                    }
                }
                // The itemKey, picker and no-move cases all end here with TRUE.
                return Boolean.TRUE;
            }
            // Same flow as mode 0 but with isLeftEnabled, cellEnabled, a step of -1,
            // Direction.Down and the next row.
            case 1: {
                ks2 function22 = this.endOffsets;
                SearchHistoryRemover searchHistoryRemover2 = (SearchHistoryRemover) this.valueSetter;
                MapPutFunction mapPutFunction2 = (MapPutFunction) function22;
                DualNumberPicker dualNumberPicker2 = (DualNumberPicker) this.options;
                if (FeatureGate.isLeftEnabled()) {
                    this.completion.a();
                } else if (this.itemKey == null) {
                    if (dualNumberPicker2 != null && ((Boolean) dualNumberPicker2.cellEnabled.a()).booleanValue()) {
                        this.completion.a();
                    } else {
                        String str14 = this.groupKey;
                        if (str14 != null) {
                            ParseResult findItem4 = IconLibrary.findItem(str14, this.tokens);
                            ParsedRange parsedRange2 = findItem4 instanceof ParsedRange ? (ParsedRange) findItem4 : null;
                            if (parsedRange2 != null) {
                                ur2 actionCallback3 = parsedRange2.secondValue;
                                ur2 actionCallback4 = parsedRange2.firstValue;
                                String str15 = parsedRange2.key;
                                SearchHistoryStore searchHistoryStore3 = this.stateOverrides;
                                IndexPair takeIntPair2 = searchHistoryStore3 != null ? searchHistoryStore3.takeIntPair(((Number) actionCallback4.a()).intValue(), ((Number) actionCallback3.a()).intValue(), this.overrideScope, str15) : new IndexPair(((Number) actionCallback4.a()).intValue(), ((Number) actionCallback3.a()).intValue());
                                int i5 = takeIntPair2.first;
                                if (this.axis == 0) {
                                    i5 = Assertions.stepInt(i5, parsedRange2.firstLimit, -1);
                                }
                                int i6 = takeIntPair2.second;
                                if (this.axis == 1) {
                                    i6 = Assertions.stepInt(i6, parsedRange2.secondLimit, -1);
                                }
                                SearchHistoryStore searchHistoryStore4 = this.stateOverrides;
                                if (searchHistoryStore4 != null) {
                                    searchHistoryStore4.putIntPair(i5, i6, this.overrideScope, str15);
                                }
                                this.completion.a();
                                return Boolean.TRUE;
                            }
                            searchHistoryRemover2.b(str14);
                        }
                        String str16 = (String) CollectionUtils.getOrNull(this.index, this.keys);
                        if (str16 != null) {
                            ParseResult findItem5 = IconLibrary.findItem(str16, this.tokens);
                            boolean z4 = findItem5 instanceof ValueItem;
                            Direction direction2 = Direction.Down;
                            if (z4) {
                                ValueItem valueItem4 = (ValueItem) findItem5;
                                String str17 = valueItem4.key;
                                Integer num2 = (Integer) this.focusCallback.get(str17);
                                int clampInt2;
                                if (num2 != null) {
                                    int lastIndex2 = ListUtils.lastIndex(valueItem4.options);
                                    clampInt2 = MathUtils.clampInt(num2.intValue(), 0, lastIndex2 < 0 ? 0 : lastIndex2);
                                } else {
                                    clampInt2 = 0;
                                }
                                Integer adjustIndex2 = IconLibrary.adjustIndex(valueItem4, clampInt2, IconLibrary.resolveBound(valueItem4, (Integer) this.startOffsets.get(str17)), direction2);
                                if (adjustIndex2 != null) {
                                    mapPutFunction2.q(str17, adjustIndex2);
                                    this.completion.a();
                                    return Boolean.TRUE;
                                }
                            }
                            // Next row, clamped to the last index of keys, which is 0 for an empty
                            // list; for example 5 keys at index 4 give 4, equal to index, so
                            // nothing moves.
                            int size = this.keys.size() - 1;
                            if (size < 0) {
                                size = 0;
                            }
                            int i7 = this.index + 1;
                            if (i7 > size) {
                                i7 = size;
                            }
                            if (i7 != this.index) {
                                String str18 = (String) CollectionUtils.getOrNull(i7, this.keys);
                                ParseResult findItem6 = IconLibrary.findItem(str18 == null ? "" : str18, this.tokens);
                                if (findItem6 instanceof ValueItem) {
                                    ValueItem valueItem5 = (ValueItem) findItem6;
                                    ValueItem valueItem6 = findItem5 instanceof ValueItem ? (ValueItem) findItem5 : null;
                                    Assertions.applyItemValue(this.startOffsets, mapPutFunction2, valueItem5, direction2, valueItem6 != null ? Integer.valueOf(Assertions.resolveInitial(this.startOffsets, this.focusCallback, valueItem6)) : null);
                                }
                                this.layoutEditor.b(Integer.valueOf(i7));
                                this.completion.a();
                            }
                        }
                    }
                }
                return Boolean.TRUE;
            }
            default: {
                // Activation: TRUE reports the input as consumed, FALSE as not handled.
                wr2 unitCallback = (wr2) this.options;
                // A pending gate consumes the input without acting.
                if (FeatureGate.getPendingGate() != null) {
                    return Boolean.TRUE;
                }
                if (this.itemKey != null) {
                    return Boolean.FALSE;
                }
                String str21 = this.groupKey;
                if (str21 != null) {
                    ParseResult findItem7 = IconLibrary.findItem(str21, this.tokens);
                    ParsedRange parsedRange3 = findItem7 instanceof ParsedRange ? (ParsedRange) findItem7 : null;
                    if (parsedRange3 != null) {
                        // Activating a range moves editing from axis 0 to axis 1; at axis 1 or
                        // higher it returns TRUE with no change.
                        if (this.axis < 1) {
                            this.valueSetter.b(Integer.valueOf(this.axis + 1));
                            this.completion.a();
                        }
                        return Boolean.TRUE;
                    }
                    // A non-range group key goes to layoutEditor, then the focused row is
                    // activated.
                    this.layoutEditor.b(str21);
                }
                String str22 = (String) CollectionUtils.getOrNull(this.index, this.keys);
                if (str22 != null) {
                    ParseResult findItem8 = IconLibrary.findItem(str22, this.tokens);
                    if (findItem8 instanceof SliderItem) {
                        float floatValue;
                        SearchHistoryStore searchHistoryStore5 = this.stateOverrides;
                        // With a store, consumeFloat supplies the current value with valueProvider
                        // as its default; without one valueProvider is read directly.
                        if (searchHistoryStore5 != null) {
                            SliderItem sliderItem = (SliderItem) findItem8;
                            floatValue = searchHistoryStore5.consumeFloat(this.overrideScope, sliderItem.itemId, ((Number) sliderItem.valueProvider.a()).floatValue());
                        } else {
                            floatValue = ((Number) ((SliderItem) findItem8).valueProvider.a()).floatValue();
                        }
                        SliderItem sliderItem2 = (SliderItem) findItem8;
                        FloatRange floatRange = sliderItem2.range;
                        // The amount from ValueUtils.getSliderValue is added and the sum clamped
                        // to the range; for example range 0 to 1 with 0.9 plus 0.25 gives 1.15,
                        // clamped to 1.0.
                        float clampFloat = MathUtils.clampFloat(floatValue + ValueUtils.getSliderValue(sliderItem2), floatRange.start, floatRange.endInclusive);
                        SearchHistoryStore searchHistoryStore6 = this.stateOverrides;
                        if (searchHistoryStore6 != null) {
                            searchHistoryStore6.putFloat(this.overrideScope, sliderItem2.itemId, clampFloat);
                        }
                        sliderItem2.onChanged.a();
                        this.completion.a();
                        return Boolean.TRUE;
                    } else if (findItem8 instanceof ValueItem) {
                        ValueItem valueItem7 = (ValueItem) findItem8;
                        String str23 = valueItem7.key;
                        Integer num3 = (Integer) this.focusCallback.get(str23);
                        int clampInt;
                        if (num3 != null) {
                            int lastIndex3 = ListUtils.lastIndex(valueItem7.options);
                            clampInt = MathUtils.clampInt(num3.intValue(), 0, lastIndex3 < 0 ? 0 : lastIndex3);
                        } else {
                            clampInt = 0;
                        }
                        Integer adjustIndex3 = IconLibrary.adjustIndex(valueItem7, clampInt, IconLibrary.resolveBound(valueItem7, (Integer) this.startOffsets.get(str23)), Direction.Right);
                        // Only a different, non-null index counts; null or the same index returns
                        // FALSE and writes nothing.
                        if (adjustIndex3 == null || adjustIndex3.intValue() == clampInt) {
                            return Boolean.FALSE;
                        }
                        this.endOffsets.q(str23, adjustIndex3);
                        this.completion.a();
                        return Boolean.TRUE;
                    } else if (findItem8 instanceof SectionItem) {
                        SectionItem sectionItem = (SectionItem) findItem8;
                        // Expanded layout groups do not react to this action
                        if (sectionItem.expandable && sectionItem.collapsed && (ObjectEquality.equal(sectionItem.key, "general_layout_options") || ObjectEquality.equal(sectionItem.key, "roms_layout_options") || ObjectEquality.equal(sectionItem.key, "quick_access_layout_group") || ObjectEquality.equal(sectionItem.key, "customize_apps"))) {
                            return Boolean.FALSE;
                        }
                        // Any other section goes to the options callback when one is set, then
                        // completion runs and TRUE is returned.
                        if (unitCallback != null) {
                            unitCallback.b(findItem8);
                        }
                        this.completion.a();
                        return Boolean.TRUE;
                    } else {
                        // Rows of any other item type are not activated.
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }
        }
    }

    /**
     * Builds the activation variant: mode is fixed at 2, so options holds the section callback and
     * valueSetter takes the next axis.
     */
    public LayoutNudgeAction(String str, String str2, List list, wr2 unitCallback, int i, wr2 unitCallback2, ur2 actionCallback, List list2, int i2, SearchHistoryStore searchHistoryStore, String str3, SlotMap slotMap, SlotMap slotMap2, ks2 function2, wr2 unitCallback3) {
        this.mode = 2;
        this.itemKey = str;
        this.groupKey = str2;
        this.tokens = list;
        this.layoutEditor = unitCallback;
        this.axis = i;
        this.valueSetter = unitCallback2;
        this.completion = actionCallback;
        this.keys = list2;
        this.index = i2;
        this.stateOverrides = searchHistoryStore;
        this.overrideScope = str3;
        this.focusCallback = slotMap;
        this.startOffsets = slotMap2;
        this.endOffsets = function2;
        this.options = unitCallback3;
    }
}
