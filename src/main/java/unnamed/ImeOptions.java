/*
 * Immutable bundle of keyboard settings for a text field: line mode, capitalization, auto-correct,
 * keyboard type, action key and hint locales, with value equality and readable names in toString.
 */
package unnamed;

public final class ImeOptions {
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final HintLocales hintLocales;

    /**
     * Shared default: multi-line, auto-correct on, capitalization 0, keyboard type 1, action 1 and
     * the default hint locales.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1, HintLocales.DEFAULT);

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, HintLocales hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImeOptions)) {
            return false;
        }
        ImeOptions s = (ImeOptions) other;
        // Primitive fields are compared with ==, and hintLocales goes through Equality.areEqual.
        return this.singleLine == s.singleLine && this.capitalization == s.capitalization && this.autoCorrect == s.autoCorrect && this.keyboardType == s.keyboardType && this.imeAction == s.imeAction && Equality.areEqual(this.hintLocales, s.hintLocales);
    }

    @Override
    public final int hashCode() {
        // Dereferences hintLocales.locales, so hintLocales must be non-null here; the final mix
        // uses 961, which is 31 × 31, rather than 31.
        return this.hintLocales.locales.hashCode() + HashCombiner.mixInt(this.imeAction, HashCombiner.mixInt(this.keyboardType, BooleanHelpers.mixBoolean(HashCombiner.mixInt(this.capitalization, Boolean.hashCode(this.singleLine) * 31, 31), 31, this.autoCorrect), 31), 961);
    }

    @Override
    public final String toString() {
        // platformImeOptions is printed as a fixed null, and the three int fields go through their
        // describe helpers so that names are printed.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + CapitalizationNames.describe(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + (KeyboardTypeNames.describe(this.keyboardType) + ", imeAction=" + (ImeActionNames.describe(this.imeAction) + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ')'));
    }
}
