/*
 * Action with two behaviours, chosen by which constructor ran. Mode 0 steps a focus index back by
 * one through one of two callbacks, depending on the focus source. Mode 1 finds the range around
 * an offset on a text layout, pins its ends to a given line, and returns textSelectionSource.b
 * applied to one of those ends.
 */
package unnamed;

public final class SelectionRangeProvider implements Action {
    public final int mode;
    public final Object source;
    public final int anchor;
    public final int selected;
    public final Object rangeState;
    public final Object sizeState;

    /**
     * Mode 0 constructor: rangeState and sizeState hold Function1 callbacks here, not states.
     */
    public SelectionRangeProvider(FocusSourceType focusSourceType, int i, Function1 function1, int i2, Function1 function12) {
        this.mode = 0;
        this.source = focusSourceType;
        this.anchor = i;
        this.rangeState = function1;
        this.selected = i2;
        this.sizeState = function12;
    }

    /**
     * Mode 1 constructor: rangeState and sizeState hold a SelectionState and an IntState whose
     * value is the target line.
     */
    public SelectionRangeProvider(TextSelectionSource textSelectionSource, int i, int i2, SelectionState selectionState, IntState intState) {
        this.mode = 1;
        this.source = textSelectionSource;
        this.anchor = i;
        this.selected = i2;
        this.rangeState = selectionState;
        this.sizeState = intState;
    }

    @Override // unnamed.Action
    public final Object get() {
        int mode = this.mode;
        Object sizeState = this.sizeState;
        Object rangeState = this.rangeState;
        int selected = this.selected;
        int anchor = this.anchor;
        Object source = this.source;
        switch (mode) {
            case 0:
                FocusSourceType focusSourceType = (FocusSourceType) source;
                Function1 function1 = (Function1) rangeState;
                Function1 function12 = (Function1) sizeState;
                int ordinal = focusSourceType.ordinal();
                // Ordinal 0 passes anchor minus one to rangeState, and ordinal 1 passes selected
                // minus one to sizeState; both stop at zero. For example, ordinal 0 with anchor 3
                // calls it with 2, while anchor 0 does nothing. Other ordinals do nothing, and
                // mode 0 returns Unit.
                if (ordinal != 0) {
                    if (ordinal == 1 && selected > 0) {
                        function12.b(Integer.valueOf(selected - 1));
                    }
                } else if (anchor > 0) {
                    function1.b(Integer.valueOf(anchor - 1));
                }
                break;
            default:
                TextSelectionSource textSelectionSource = (TextSelectionSource) source;
                TextLayoutResult textLayoutResult = (TextLayoutResult) textSelectionSource.e;
                SelectionState selectionState = (SelectionState) rangeState;
                int line = ((Number) ((IntState) sizeState).getValue()).intValue();
                boolean z = selectionState.b;
                boolean z2 = selectionState.d() == CrossingMode.CROSSED;
                long wordRange = textLayoutResult.i(anchor);
                LineMetrics lineMetrics = textLayoutResult.b;
                int rangeMarker = TextRangeValues.c;
                // The long carries the range start in its high 32 bits and the end in its low 32
                // bits.
                int start = (int) (wordRange >> 32);
                if (lineMetrics.d(start) != line) {
                    int i = lineMetrics.f;
                    start = line >= i ? textLayoutResult.f(i - 1) : textLayoutResult.f(line);
                }
                int end = (int) (wordRange & 4294967295L);
                // The end is pinned the same way, using lineMetrics.c for the target line or the
                // last line.
                if (lineMetrics.d(end) != line) {
                    int i2 = lineMetrics.f;
                    if (line >= i2) {
                        end = lineMetrics.c(i2 - 1, false);
                    } else {
                        end = lineMetrics.c(line, false);
                    }
                }
                // If one end already equals selected, the other end is returned. Otherwise the xor
                // of the two flags chooses the comparison. For example, start 4, end 9, selected
                // 6, anchor 5 with equal flags: anchor >= start holds, so end 9 is used.
                return start == selected ? textSelectionSource.b(end) : end == selected ? textSelectionSource.b(start) : textSelectionSource.b(((z ^ z2) ? anchor > end : anchor >= start) ? end : start);
        }
        return Unit.a;
    }
}
