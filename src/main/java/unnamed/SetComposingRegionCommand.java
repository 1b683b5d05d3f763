/*
 * Editing command that clears any composing region in the buffer and then selects the given range,
 * clamped to the text. The bounds are ordered so the smaller one comes first. Equality and hashing
 * use start and end.
 */
package unnamed;

public final class SetComposingRegionCommand implements ActionListener {

    public final int start;

    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onAction(EditingBuffer buffer) {
        // Read before the clearing below, which resets both composing bounds to -1.
        boolean hasComposing = buffer.composingStart != -1;
        EditingState state = (EditingState) buffer.editingState;

        if (hasComposing) {
            buffer.composingStart = -1;
            buffer.composingEnd = -1;
        }

        // Both ends are clamped to 0 through the text length. For example, start 7 and end 3 on a
        // 5-character text become 5 and 3, and setSelection(3, 5) is called.
        int start = MathUtil.coerceIn(this.start, 0, state.length());
        int end = MathUtil.coerceIn(this.end, 0, state.length());

        // When both ends clamp to the same offset, the selection is left unchanged, but the
        // composing region is still cleared.
        if (start != end) {
            if (start < end) {
                buffer.setSelection(start, end);
            } else {
                buffer.setSelection(end, start);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }

        SetComposingRegionCommand cmd = (SetComposingRegionCommand) obj;

        if (this.start != cmd.start) {
            return false;
        }

        return this.end == cmd.end;
    }

    @Override
    public final int hashCode() {
        // Hash is start*31 + end; for example, (2, 5) gives 67.
        return this.end + this.start * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");

        sb.append(this.start);
        sb.append(", end=");

        // Appends end and the closing parenthesis, completing "SetComposingRegionCommand(start=…,
        // end=…)".
        return StringBuilders.appendAndClose(sb, this.end, ')');
    }

}
