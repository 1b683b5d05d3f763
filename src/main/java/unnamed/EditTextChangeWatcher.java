/*
 * TextWatcher for one EditText. The before and after callbacks do nothing. onTextChanged calls
 * isInEditMode on the wrapped view and discards the result, so text changes have no visible
 * effect.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditTextChangeWatcher implements TextWatcher {
    public final EditText editText;
    public boolean armed;

    public EditTextChangeWatcher(EditText editText) {
        this.editText = editText;
        this.armed = true;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.editText.isInEditMode();
    }
}
