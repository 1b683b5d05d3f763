/*
 * Editable factory that builds a SpannableBuilderEditable for the class stored in the static
 * spannableClass. It falls back to the platform default Editable while that field is null.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance;
    public static Class spannableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // Reading the static into a local ensures the null check and the constructor use the same
        // value.
        Class cls = spannableClass;
        if (cls != null) {
            return new SpannableBuilderEditable(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
