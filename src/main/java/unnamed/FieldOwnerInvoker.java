/*
 * One Action type whose kind, fixed at construction, picks the TextFieldController operation that
 * invoke runs. Kind 0 reports whether the field is unlocked, kind 1 selects all of its text, and
 * any other kind runs the controller's optional callback.
 */
package unnamed;

public final class FieldOwnerInvoker implements Action {
    public final int kind;
    public final TextFieldController owner;

    public FieldOwnerInvoker(TextFieldController textFieldController, int i) {
        this.kind = i;
        this.owner = textFieldController;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TextFieldController textFieldController = this.owner;
        switch (i) {
            case 0:
                // This kind returns a Boolean rather than Unit, so its callers read the result.
                return !textFieldController.locked;
            case 1:
                {
                    // Selects the whole text; for "abc" the range is 0 to 3. The same selection
                    // then goes to the editor, to selectionRange and to textValue, so all three
                    // agree before notifyChange(true) runs.
                    TextFieldValue withSelection = TextFieldController.withSelection(textFieldController.value().annotatedString, Delay2.textRange(0, textFieldController.value().annotatedString.value.length()));
                    textFieldController.editor.update(withSelection);
                    long selection = withSelection.selection;
                    textFieldController.selectionRange = new TextRange(selection);
                    textFieldController.textValue = TextFieldValue.copy$default(textFieldController.textValue, null, selection, 5);
                    textFieldController.notifyChange(true);
                    return unit;
                }
            default:
                {
                    Action action = textFieldController.callback;
                    // A missing callback is a no-op, and Unit is returned either way.
                    if (action != null) {
                        action.invoke();
                    }
                    return unit;
                }
        }
    }
}
