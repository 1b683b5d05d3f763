/*
 * An edit command that inserts text into an editing buffer and then leaves a collapsed cursor near
 * it. The text replaces the active composition when there is one and the selection otherwise. The
 * cursor is placed relative to the inserted text and clamped to the content. Equality and hashing
 * use only the text string and the cursor offset.
 */
package unnamed;

public final class CommitTextCommand implements EditCommand {
    public final TextValue text;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new TextValue(text), newCursorPosition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand command = (CommitTextCommand) obj;
        if (Equality.areEqual(this.text.text, command.text.text) && this.newCursorPosition == command.newCursorPosition) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.newCursorPosition) + (this.text.text.hashCode() * 31);
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        int compositionStart = editingBuffer.compositionStart;
        TextValue textValue = this.text;
        int cursor = -1;
        // A compositionStart of -1 means no composition is active, so the selection is replaced
        // instead.
        if (compositionStart != -1) {
            editingBuffer.replace(compositionStart, editingBuffer.compositionEnd, textValue.text);
        } else {
            editingBuffer.replace(editingBuffer.selectionStart, editingBuffer.selectionEnd, textValue.text);
        }
        int selectionStart = editingBuffer.selectionStart;
        int selectionEnd = editingBuffer.selectionEnd;
        // The cursor starts at -1 and becomes selectionEnd only when the selection is collapsed
        // after the replace. In the other case the -1 is carried into the offset math and then
        // clamped.
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int position = this.newCursorPosition;
        // A positive offset counts from the cursor, with 1 meaning stay put: cursor 5 and offset 1
        // give 5, and offset 3 gives 7. A zero or negative offset also steps back over the text's
        // length: cursor 5, offset 0 and text "abc" give 2.
        if (position > 0) {
            cursor = (cursor + position) - 1;
        } else {
            cursor = (cursor + position) - textValue.text.length();
        }
        // Clamps the result to the range 0 to the content length, so a large offset cannot move
        // the cursor outside the buffer.
        int newCursor = MathUtil.coerceIn(cursor, 0, ((EditingState) editingBuffer.content).length());
        editingBuffer.setSelection(newCursor, newCursor);
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }

    public CommitTextCommand(TextValue text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
