/*
 * Keeps a TextView's password masking in step with the enabled flag in two ways.
 * updateTransformation wraps or unwraps the view's TransformationMethod, and applyFilters adds or
 * strips a PasswordFilter in the view's input-filter array. setTransformationEnabled drives both
 * for a new flag value, while onPolicyChanged only refreshes the transformation. The constructor
 * sets the flag but changes neither the filters nor the transformation until one of these calls
 * runs.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class PasswordToggleHelper extends FilterMatcher {
   public final TextView textView;
   public final PasswordFilter passwordFilter;
   public boolean enabled;

   public PasswordToggleHelper(TextView textView) {
      this.textView = textView;
      this.enabled = true;
      TextView view = this.textView;
      this.passwordFilter = new PasswordFilter(view);
   }

   @Override
   public final void setTransformationEnabled(boolean enabled) {
      // The flag must be stored first, because both steps below read it.
      this.enabled = enabled;
      this.updateTransformation();
      TextView textView = this.textView;
      textView.setFilters(this.applyFilters(textView.getFilters()));
   }

   @Override
   public final void onPolicyChanged(boolean imeHintLocales) {
      if (imeHintLocales) {
         this.updateTransformation();
      }

   }

   @Override
   public final InputFilter[] applyFilters(InputFilter[] filters) {
      // When disabled, every PasswordFilter instance is dropped, not only this helper's own one.
      // For example, [A, PF, B] gives toRemove {1} and returns [A, B].
      if (!this.enabled) {
         SparseArray<InputFilter> toRemove = new SparseArray(1);

         for(int index = 0; index < filters.length; ++index) {
            InputFilter filter = filters[index];
            if (filter instanceof PasswordFilter) {
               toRemove.put(index, filter);
            }
         }

         // With nothing to strip, the input array is returned as is.
         if (toRemove.size() == 0) {
            return filters;
         } else {
            InputFilter[] remaining = new InputFilter[filters.length - toRemove.size()];
            int length = filters.length;
            int target = 0;

            for(int index = 0; index < length; ++index) {
               if (toRemove.indexOfKey(index) < 0) {
                  remaining[target] = filters[index];
                  ++target;
               }
            }

            return remaining;
         }
      } else {
         int length = filters.length;

         for(int index = 0; index < length; ++index) {
            // Presence is checked by identity against this helper's own filter, so another
            // PasswordFilter in the array does not stop it being appended. For example, [A]
            // becomes [A, passwordFilter].
            if (filters[index] == this.passwordFilter) {
               return filters;
            }
         }

         InputFilter[] extended = new InputFilter[filters.length + 1];
         System.arraycopy(filters, 0, extended, 0, length);
         extended[length] = this.passwordFilter;
         return extended;
      }
   }

   public final void updateTransformation() {
      TextView textView = this.textView;
      TransformationMethod method = textView.getTransformationMethod();
      if (this.enabled) {
         // An existing PasswordTransformationMethod or an already wrapped method is left alone, so
         // repeated calls do not nest wrappers; a null method is wrapped too.
         if (!(method instanceof WrappedTransformation) && !(method instanceof PasswordTransformationMethod)) {
            method = new WrappedTransformation(method);
         }
      } else if (method instanceof WrappedTransformation) {
         method = ((WrappedTransformation)method).wrapped;
      }

      textView.setTransformationMethod(method);
   }
}
