/*
 * One Function1 whose behavior is chosen by the selector fixed at construction: each case casts
 * the argument to the type it expects and returns one field or derived value from a BrowserEntry,
 * QrnEvent2, RankedItem or TextWithSelection, or only checks it and returns Unit. Most cases read
 * a nullable Integer from ItemBounds and fall back to a default when the bounds or the field is
 * null, and the default differs by case. Any selector without a case reads the operation of a
 * StyleSpanApplier.
 */
package unnamed;

public final class ValueSelector implements Function1 {
    /**
     * Read on every invoke; 0 to 28 have their own cases, and any other value, negative included,
     * takes the StyleSpanApplier path.
     */
    public final int selector;

    public ValueSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p) {
        Integer value;
        // unit holds Unit.INSTANCE, the return value of cases 24 to 27.
        Unit unit;
        int selector = this.selector;
        unit = Unit.INSTANCE;
        // A wrong argument type for the chosen case throws ClassCastException from its cast.
        switch (selector) {
            case 0: {
                BrowserEntry entry = (BrowserEntry) p;
                // getClass() makes a null argument throw NullPointerException here, before any
                // field is read.
                entry.getClass();
                ItemBounds bounds = entry.browserItem.bounds;
                // The assignment inside the condition already holds the result, so the empty
                // branch just falls through to the return.
                if (bounds != null && (value = bounds.priority) != null) {
                } else {
                    // Missing bounds or priority becomes Integer.MAX_VALUE, while bounds with
                    // priority 3 return 3.
                    value = Integer.MAX_VALUE;
                }
                return value;
            }
            case 1: {
                BrowserEntry entry = (BrowserEntry) p;
                entry.getClass();
                ItemBounds bounds = entry.browserItem.bounds;
                if (bounds != null && (value = bounds.itemOrder) != null) {
                } else {
                    value = Integer.MAX_VALUE;
                }
                return value;
            }
            case 2: {
                BrowserEntry entry = (BrowserEntry) p;
                entry.getClass();
                ItemBounds bounds = entry.browserItem.bounds;
                if (bounds != null && (value = bounds.groupOrder) != null) {
                } else {
                    value = Integer.MAX_VALUE;
                }
                return value;
            }
            case 3: {
                BrowserEntry entry = (BrowserEntry) p;
                entry.getClass();
                // Returns the id as stored, with no default for null.
                return entry.browserItem.id;
            }
            case 4: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.priority) != null) {
                } else {
                    // Here a missing priority becomes 0, whereas case 0 uses Integer.MAX_VALUE for
                    // a BrowserEntry.
                    value = 0;
                }
                return value;
            }
            case 5: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.groupOrder) != null) {
                } else {
                    // Missing group order falls back to 2147483647, the same value as
                    // Integer.MAX_VALUE.
                    value = 2147483647;
                }
                return value;
            }
            case 6: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.itemOrder) != null) {
                } else {
                    value = 2147483647;
                }
                return value;
            }
            // Cases 7, 10 and 13 repeat case 4, cases 8, 12 and 14 repeat case 6, and cases 9, 11
            // and 15 repeat case 5.
            case 7: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.priority) != null) {
                } else {
                    value = 0;
                }
                return value;
            }
            case 8: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.itemOrder) != null) {
                } else {
                    value = 2147483647;
                }
                return value;
            }
            case 9: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.groupOrder) != null) {
                } else {
                    value = 2147483647;
                }
                return value;
            }
            case 10: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.priority) != null) {
                } else {
                    value = 0;
                }
                return value;
            }
            case 11: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.groupOrder) != null) {
                } else {
                    value = 2147483647;
                }
                return value;
            }
            case 12: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.itemOrder) != null) {
                } else {
                    value = 2147483647;
                }
                return value;
            }
            case 13: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.priority) != null) {
                } else {
                    value = 0;
                }
                return value;
            }
            case 14: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.itemOrder) != null) {
                } else {
                    value = 2147483647;
                }
                return value;
            }
            case 15: {
                QrnEvent2 event = (QrnEvent2) p;
                event.getClass();
                ItemBounds bounds = event.bounds;
                if (bounds != null && (value = bounds.groupOrder) != null) {
                } else {
                    value = 2147483647;
                }
                return value;
            }
            case 16: {
                // No getClass() here; a null entry throws NullPointerException at
                // entry.browserItem instead.
                BrowserEntry entry = (BrowserEntry) p;
                ItemBounds bounds = entry.browserItem.bounds;
                String stableKey = ScreenFactory.buildStableKey(entry.source.getKey());
                Integer groupOrder;
                Integer itemOrder;
                Integer priority;
                // Missing values become -1 in this case, not Integer.MAX_VALUE or 0 as elsewhere.
                if (bounds != null && (groupOrder = bounds.groupOrder) != null) {
                } else {
                    groupOrder = -1;
                }

                if (bounds != null && (itemOrder = bounds.itemOrder) != null) {
                } else {
                    itemOrder = -1;
                }

                if (bounds != null && (priority = bounds.priority) != null) {
                } else {
                    priority = -1;
                }

                // Stable key k with group order 2, no item order and priority 5 gives k@2,-1,p=5.
                return stableKey + "@" + groupOrder + "," + itemOrder + ",p=" + priority;
            }
            case 17: {
                RankedItem item = (RankedItem) p;
                item.getClass();
                // Cases 17 to 21 each return one RankedItem field unchanged.
                return item.category;
            }
            case 18: {
                RankedItem item = (RankedItem) p;
                item.getClass();
                return item.section;
            }
            case 19: {
                RankedItem item = (RankedItem) p;
                item.getClass();
                return item.rank;
            }
            case 20: {
                RankedItem item = (RankedItem) p;
                item.getClass();
                return item.order;
            }
            case 21: {
                RankedItem item = (RankedItem) p;
                item.getClass();
                return item.count;
            }
            case 22: {
                RankedItem item = (RankedItem) p;
                item.getClass();
                // Gives 1 only when kind and count are both 1, so kind 1 with count 2 gives 0.
                return item.kind == 1 && item.count == 1 ? 1 : 0;
            }
            case 23: {
                RankedItem item = (RankedItem) p;
                item.getClass();
                // Negation reverses order: scores 7 and 3 become -7 and -3, so the higher score
                // now compares lower.
                return -item.score;
            }
            case 24: {
                WatchFaceLayout2 layout = (WatchFaceLayout2) p;
                // Cases 24 to 27 only reject a null argument through getClass() and return Unit
                // for any other value.
                layout.getClass();
                return unit;
            }
            case 25: {
                PendingAction action = (PendingAction) p;
                action.getClass();
                return unit;
            }
            case 26: {
                ItemSelection selection = (ItemSelection) p;
                selection.getClass();
                return unit;
            }
            case 27: {
                Integer number = (Integer) p;
                number.getClass();
                return unit;
            }
            case 28: {
                TextWithSelection input = (TextWithSelection) p;
                input.getClass();
                // The blank test runs on the trimmed text; a blank result turns into null and the
                // case returns null.
                String text = StringUtils2.trim(input.text).toString();

                if (StringUtils2.isBlank(text)) {
                    text = null;
                }

                int start;
                int end;
                // Negative selection bounds clamp to 0, so start -1 and end 4 give 0 and 4, paired
                // with the trimmed text.
                return text != null
                        ? new TextWithSelection(text, (start = input.selectionStart) < 0 ? 0 : start, (end = input.selectionEnd) >= 0 ? end : 0)
                        : null;
            }
        }
        // Reached only when no case matched, since every case returns; a null argument throws
        // NullPointerException at getClass().
        StyleSpanApplier styles = (StyleSpanApplier) p;
        styles.getClass();
        SpanOperation operation = styles.operation;
        return operation;
    }
}
