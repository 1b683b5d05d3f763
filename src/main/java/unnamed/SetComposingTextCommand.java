/*
 * Editing command that replaces the active composition, or the selection when there is no
 * composition, with the given text, marks the new text as the composition, and then places a
 * collapsed cursor. The cursor offset follows the newCursorPosition rule traced below and is
 * clamped to the buffer length. Equality and hashing depend only on the text and the position.
 */
package unnamed;

public final class SetComposingTextCommand implements ActionListener {
   public final AnnotatedText textHolder;
   public final int newCursorPosition;

   public SetComposingTextCommand(String text, int newCursorPosition) {
      this.textHolder = new AnnotatedText(text);
      this.newCursorPosition = newCursorPosition;
   }

   @Override
   public final void onAction(EditingBuffer buffer) {
      int compositionStart = buffer.compositionStart;
      AnnotatedText holder = this.textHolder;
      int cursor = -1;
      // A compositionStart of -1 means no composition, so the current selection is replaced
      // instead.
      if (compositionStart != -1) {
         int compositionEnd = buffer.compositionEnd;
         String text = holder.text;
         buffer.replace(compositionStart, compositionEnd, holder.text);
         // An empty text is still used to replace the range, but no composition is set afterwards.
         if (text.length() > 0) {
            buffer.setComposition(compositionStart, text.length() + compositionStart);
         }
      } else {
         int start = buffer.selectionStart;
         int end = buffer.selectionEnd;
         String text = holder.text;
         buffer.replace(start, end, holder.text);
         if (text.length() > 0) {
            buffer.setComposition(start, text.length() + start);
         }
      }

      int selectionStart = buffer.selectionStart;
      int selectionEnd = buffer.selectionEnd;
      // The cursor is only known when nothing is selected.
      if (selectionStart == selectionEnd) {
         // With a non-empty selection the cursor stays -1, which the clamp below turns into a
         // valid offset.
         cursor = selectionEnd;
      }

      int position = this.newCursorPosition;
      int newCursor;
      // A positive position counts from the cursor, a zero or negative one from the cursor minus
      // the text length. With cursor 5 and text "abc": position 1 gives 5, 2 gives 6, 0 gives 2
      // and -1 gives 1.
      if (position > 0) {
         newCursor = cursor + position - 1;
      } else {
         newCursor = cursor + position - holder.text.length();
      }

      // The result is clamped to the range 0 to the buffer length; for example, cursor -1 with
      // position 1 gives -1, which becomes 0.
      int clamped = RangesKt.coerceIn(newCursor, 0, ((TextBuffer)buffer.content).length());
      buffer.setSelection(clamped, clamped);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingTextCommand)) {
         return false;
      } else {
         String text = this.textHolder.text;
         SetComposingTextCommand command = (SetComposingTextCommand)other;
         if (!Intrinsics.areEqual(text, command.textHolder.text)) {
            return false;
         } else if (this.newCursorPosition != command.newCursorPosition) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same two values as equals, so equal commands hash equally.
      return this.textHolder.text.hashCode() * 31 + this.newCursorPosition;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SetComposingTextCommand(text='");
      builder.append(this.textHolder.text);
      builder.append("', newCursorPosition=");
      return StringUtils.appendAndGet(builder, this.newCursorPosition, ')');
   }
}
