/*
 * TextWatcher that, after each edit, calls the TextInputLayout's u, n and v methods as its flags
 * allow, then tracks the EditText's line count. When the count falls, it sets the field's minimum
 * height back to the layout's B0.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    public int lastLineCount;

    public LineCountWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.layout = textInputLayout;
        this.editText = editText;
        // Seeded from the starting line count, so the first edit is compared against the text as
        // it was at construction.
        this.lastLineCount = editText.getLineCount();
    }

    @Override 
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.layout;
        textInputLayout.u(!textInputLayout.I0, false);
        if (textInputLayout.s) {
            textInputLayout.n(editable);
        }
        if (textInputLayout.A) {
            textInputLayout.v(editable);
        }
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int i = this.lastLineCount;
        // Only a drop in lines resets the height; growth just updates the stored count. For
        // example, 3 to 2 lines resets it, 2 to 3 does not.
        if (lineCount != i) {
            if (lineCount < i) {
                int[] ids = ViewDragUtils.IDS;
                // setMinimumHeight is skipped when the value already matches.
                if (editText.getMinimumHeight() != textInputLayout.B0) {
                    editText.setMinimumHeight(textInputLayout.B0);
                }
            }
            // Stored on every change, so the next edit compares against the latest count.
            this.lastLineCount = lineCount;
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are empty.
     */
    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override 
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
