/*
 * Accessibility delegate that, after the standard node setup, marks the owner's input layout
 * EditText as the label of the view whenever the layout currently has one.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabeledByAccessibilityDelegate extends View.AccessibilityDelegate {
    public final InputFieldController owner;

    public LabeledByAccessibilityDelegate(InputFieldController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        EditText edittext = this.owner.inputLayout.getEditText();
        // Without an EditText, the labeled-by link is left as the superclass set it.
        if (edittext != null) {
            info.setLabeledBy(edittext);
        }
    }
}
