/*
 * Wraps an optional TransformationMethod and forwards calls to it when one is present.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class WrappedTransformation implements TransformationMethod {
    public final TransformationMethod wrapped;

    public WrappedTransformation(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In a layout editor the text is returned untouched, and the wrapped transformation is
        // skipped.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.wrapped;
        // A null wrapped method lets the text pass through unchanged at this step.
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        if (charSequence != null) {
            TextProcessor.get();
            throw null;
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.wrapped;
        // With no wrapped method, focus changes are ignored.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
