/*
 * Resolves the option chosen for one slide entry and either runs it or reports whether it can be
 * selected. The name at position in values finds a ValueItem among entries, and the int stored for
 * its key in counts, clamped to the option range, picks the option. A non-null key returns false
 * at once, and when gate is set, its override callback can send control to fallback instead. The
 * mode, fixed by the constructor used, decides between running the option and only testing it.
 */
package unnamed;

import java.util.List;

public final class SlideVisibilityCheck implements Action {
    public final int mode;
    public final String key;
    public final List values;
    public final int position;
    public final List entries;
    public final FilterState counts;
    public final CategoryItemResult gate;
    public final Action fallback;

    /**
     * The seven-argument form selects mode 1, the branch that tests whether the option can be
     * selected rather than clicking it.
     */
    public SlideVisibilityCheck(String key, List values, int position, List entries, FilterState counts, CategoryItemResult gate, Action fallback) {
        this.mode = 1;
        this.key = key;
        this.values = values;
        this.position = position;
        this.entries = entries;
        this.counts = counts;
        this.gate = gate;
        this.fallback = fallback;
    }

    /**
     * The eight-argument form selects mode 0, the branch that runs the chosen option's onClick.
     */
    public SlideVisibilityCheck(String key, List values, int position, List entries, FilterState counts, CategoryItemResult gate, Action fallback, ActivationMarker marker) {
        this.mode = 0;
        this.key = key;
        this.values = values;
        this.position = position;
        this.entries = entries;
        this.counts = counts;
        this.gate = gate;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        // Starts as true, so an override that only invokes fallback still returns true.
        boolean isMenuEntryVisible = true;
        // Option index used by mode 1 when counts holds no value for the item.
        int selectedPosition = 0;

        int mode = this.mode;
        String keyInt = this.key;
        List valuesList = this.values;
        int positionInt = this.position;
        List dynamicItems = this.entries;
        FilterState visibleItems = this.counts;
        CategoryItemResult visibleItemCTX = this.gate;
        Action navigateOnTap = this.fallback;

        switch(mode) {
            case 0:
                if (keyInt == null) {
                    // Mode 0 consults primaryOverride; when it returns true, fallback runs and the
                    // option lookup is skipped, so fallback must be non-null in that case.
                    if (visibleItemCTX != null && (Boolean) visibleItemCTX.primaryOverride.invoke()) {
                        navigateOnTap.invoke();
                    } else {
                        // A null name from getOrNull, or a found item that is not a ValueItem,
                        // makes the result false.
                        String staticEntryNameTitle = (String) CollectionsKt2.getOrNull(positionInt, valuesList);
                        if (staticEntryNameTitle != null) {
                            KeyedItem staticEntryTitle = ComposeHelpersKt.findByKey(staticEntryNameTitle, dynamicItems);
                            if (staticEntryTitle instanceof ValueItem) {
                                ValueItem optionElement = (ValueItem) staticEntryTitle;
                                List optionsPerSlide = optionElement.options;
                                Integer itemCount3 = (Integer) visibleItems.get(optionElement.key);
                                int option;
                                if (itemCount3 != null) {
                                    int lastIndex = ListIndices.lastIndex(optionsPerSlide);
                                    // Clamps the stored index to 0..lastIndex, and a negative
                                    // lastIndex is raised to 0 so the range stays valid. If
                                    // lastIndex gives 2, a stored 5 becomes 2 and a stored -1
                                    // becomes 0; with no stored value the index is 0.
                                    option = MathUtil.coerceIn(itemCount3.intValue(), 0, lastIndex < 0 ? 0 : lastIndex);
                                } else {
                                    option = 0;
                                }

                                int lastOption = ListIndices.lastIndex(optionsPerSlide);
                                MenuEntry menuEntry = (MenuEntry) CollectionsKt2.getOrNull(MathUtil.coerceIn(option, 0, lastOption < 0 ? 0 : lastOption), optionsPerSlide);
                                // An option that is missing, disabled or without onClick makes the
                                // result false; otherwise its onClick runs and the result stays
                                // true.
                                if (menuEntry == null || !menuEntry.enabled || menuEntry.onClick == null) {
                                    isMenuEntryVisible = false;
                                } else {
                                    menuEntry.onClick.invoke();
                                }
                            } else {
                                isMenuEntryVisible = false;
                            }
                        } else {
                            isMenuEntryVisible = false;
                        }
                    }
                } else {
                    isMenuEntryVisible = false;
                }
                return isMenuEntryVisible;

            default:
                if (keyInt == null) {
                    // Mode 1 uses secondaryOverride in place of primaryOverride but otherwise
                    // reaches the item by the same path.
                    if (visibleItemCTX != null &&
                            (Boolean) visibleItemCTX.secondaryOverride.invoke()) {
                        navigateOnTap.invoke();
                    } else {
                        String staticEntryNameTitle = (String) CollectionsKt2.getOrNull(positionInt, valuesList);
                        if (staticEntryNameTitle != null) {
                            KeyedItem staticEntryTitle = ComposeHelpersKt.findByKey(staticEntryNameTitle, dynamicItems);
                            if (staticEntryTitle instanceof ValueItem) {
                                ValueItem optionElement = (ValueItem) staticEntryTitle;
                                Integer itemCount3 = (Integer) visibleItems.get(optionElement.key);
                                if (itemCount3 != null) {
                                    int lastIndex = ListIndices.lastIndex(optionElement.options);
                                    selectedPosition = MathUtil.coerceIn(itemCount3.intValue(), 0, lastIndex < 0 ? 0 : lastIndex);
                                }
                                // Instead of clicking, asks canSelect whether the item accepts the
                                // clamped index; selectedPosition stays 0 when counts has no entry
                                // for the key.
                                isMenuEntryVisible = ComposeHelpersKt.canSelect(optionElement, selectedPosition);
                            } else {
                                isMenuEntryVisible = false;
                            }
                        } else {
                            isMenuEntryVisible = false;
                        }
                    }
                } else {
                    isMenuEntryVisible = false;
                }
                return isMenuEntryVisible;
        }
    }
}
