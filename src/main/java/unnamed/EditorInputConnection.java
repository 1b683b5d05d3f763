/*
 * Wraps an editor's input connection so that deletion requests are first offered to
 * SpanDeletionHelper against the TextView's current editable text. When the helper returns false,
 * the request falls back to the wrapped connection.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EditorInputConnection extends InputConnectionWrapper {
   public final TextView textView;
   public final SpanDeletionHelper helper;
   public EditorInputConnection(TextView textView, InputConnection target) {
      // Passing false makes the wrapper immutable, so its target cannot be replaced later.
      super(target, false);
      this.textView = textView;
      this.helper = new SpanDeletionHelper();
   }


   @Override
   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable content = this.textView.getEditableText();
      this.helper.getClass();
      return SpanDeletionHelper.handleDeleteSurroundingText(this, content, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable content = this.textView.getEditableText();
      this.helper.getClass();
      // Same as the method above, but the final true tells the helper that the lengths count code
      // points rather than chars.
      return SpanDeletionHelper.handleDeleteSurroundingText(this, content, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
