/*
 * Handles text changes for one of two inputs, chosen by `index`. The text is stored in the shared
 * editable state and then forwarded to the matching owner callback: index 0 goes to the console
 * search query, and any other index goes to the custom launch command.
 */
package unnamed;

public final class TextInputConsumer implements ValueHandler {
   public final int index;
   public final AddConsoleDialogCallbacks owner;
   public final EditableState state;

   public TextInputConsumer(AddConsoleDialogCallbacks owner, EditableState state, int index) {
      this.index = index;
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final Object accept(Object input) {
      int index = this.index;
      VoidResult result = VoidResult.INSTANCE;
      EditableState state = this.state;
      AddConsoleDialogCallbacks owner = this.owner;
      String text = (String)input;
      switch(index) {
      case 0:
         // `getClass()` throws on null input before the state is changed or the callback runs.
         text.getClass();
         state.setValue(text);
         owner.onConsoleSearchQueryChange.accept(text);
         break;
      default:
         text.getClass();
         state.setValue(text);
         owner.onCustomLaunchCommandChange.accept(text);
      }

      // The same `VoidResult` instance is returned on every path.
      return result;
   }
}
