/*
 * Moves the owner's text watcher and end-icon delegate from its previous EditText to the one the
 * TextInputLayout now holds.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutBinder {
    public final EndIconLayout owner;

    public TextInputLayoutBinder(EndIconLayout owner) {
        this.owner = owner;
    }

    public final void attachEditText(TextInputLayout textInputLayout) {
        EndIconLayout owner = this.owner;
        PresenterTextWatcher textWatcher = owner.watcher;
        if (owner.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView editText = owner.editText;
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
            // The focus listener is cleared only if it is the delegate's own, so any other
            // listener is left in place.
            if (owner.editText.getOnFocusChangeListener() == owner.endIconDelegate().focusListener()) {
                owner.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText2 = textInputLayout.getEditText();
        owner.editText = editText2;
        if (editText2 != null) {
            editText2.addTextChangedListener(textWatcher);
        }
        // The delegate is rebound even when the new EditText is null.
        owner.endIconDelegate().bindEditText(owner.editText);
        owner.updateDelegate(owner.endIconDelegate());
    }
}
