/*
 * Handles a tap on a text field. It first ensures focus: an unfocused field requests it, and an
 * already focused multi-line field shows the keyboard. For a focused, editable field it then
 * either places the cursor at the tapped position or, in selection mode, passes the tap to the
 * drag handler to deselect.
 */
package unnamed;

public final class SelectionUpdateAction implements Function1 {
   public final LayoutAccess selectionState;
   public final Callback3 focusManager;
   public final boolean singleLine;
   public final boolean editable;
   public final TextFieldState dragHandler;
   public final OffsetMapping offsetMapper;

   public SelectionUpdateAction(final LayoutAccess selectionState, final Callback3 focusManager, final boolean singleLine, final boolean editable, final TextFieldState dragHandler, final OffsetMapping offsetMapper) {
      this.selectionState = selectionState;
      this.focusManager = focusManager;
      this.singleLine = singleLine;
      this.editable = editable;
      this.dragHandler = dragHandler;
      this.offsetMapper = offsetMapper;
   }

   @Override
   public final Object invoke(final Object value) {
      DelayRequest request = (DelayRequest)value;
      LayoutAccess state = this.selectionState;
      if (!state.hasFocus()) {
         Callback3.requestFocus(this.focusManager);
      } else if (!this.singleLine) {
         KeyboardHandle session = state.inputSession;
         if (session != null) {
            ((ProcessorLifecycle)session).showKeyboard();
         }
      }

      if (state.hasFocus() && this.editable) {
         if (state.getHandleState() != SelectionMode.Selection) {
            ViewportTransform layout = state.getLayoutResult();
            if (layout != null) {
               long position = request.position;
               EditBuffer processor = state.processor;
               ValueChangeHandler onValueChange = state.onValueChange;
               // The tap position is mapped to a layout offset, then through offsetMapper to an
               // offset in the original text. A collapsed range at that offset becomes the new
               // selection.
               int offset = layout.getOffsetForPosition(position, true);
               offset = this.offsetMapper.transformedToOriginal(offset);
               onValueChange.invoke(TextFieldValue.copyWith(
                  (TextFieldValue)processor.value,
                  null,
                  Delay2.range(offset, offset),
                  5
               ));
               // Cursor handle mode is set only when there is text, so an empty field keeps its
               // current handle state.
               if (state.textDelegate.text.text.length() > 0) {
                  SelectionMode cursor = SelectionMode.Cursor;
                  state.handleStateHolder.setValue(cursor);
               }
            }
         } else {
            this.dragHandler.deselect(request);
         }
      }

      return Unit.INSTANCE;
   }
}
