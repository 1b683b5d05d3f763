/*
 * Immutable holder of three int codes for capitalization, keyboard type and IME action, with value
 * equality. toImeOptions turns them into an ImeOptions. In that conversion, -1 for capitalization,
 * 0 for keyboard type and -1 for IME action act as "unset" and are replaced by 0, 1 and 1. The
 * four-argument constructor produces these sentinels through bits of a mask.
 */
package unnamed;

/**
 * Keyboard options for input fields: capitalization, keyboard type and IME action.
 */
public final class KeyboardOptions {
    public final int capitalization;
    public final int keyboardType;
    public final int imeAction;
    /**
     * 127 has bits 1, 4 and 8 set, so the zeros passed in are ignored and DEFAULT holds (-1, 0,
     * -1), meaning all unset.
     */
    public static final KeyboardOptions DEFAULT = new KeyboardOptions(0, 0, 0, 127);

    /**
     * Creates options where bits of {@code defaultsMask} select the defaults:
     * 1 for capitalization (-1), 4 for keyboard type (0) and 8 for IME action (-1).
     */
    public KeyboardOptions(int capitalization, int keyboardType, int imeAction, int defaultsMask) {
        // Bit 2 is never checked. For example, mask 5 (bits 1 and 4) gives (-1, 0, imeAction),
        // keeping only the IME action passed in.
        this((defaultsMask & 1) != 0 ? -1 : capitalization, (defaultsMask & 4) != 0 ? 0 : keyboardType, (defaultsMask & 8) != 0 ? -1 : imeAction);
    }

    public KeyboardOptions(int capitalization, int keyboardType, int imeAction) {
        super();
        this.capitalization = capitalization;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    /** Returns a copy of the given options with IME action 7. */
    public static KeyboardOptions copy(KeyboardOptions options) {
        // Goes through the three-argument constructor, so no default mask applies and the other
        // two codes are kept as they are.
        return new KeyboardOptions(options.capitalization, options.keyboardType, 7);
    }

    /**
     * Creates the {@link ImeOptions} equivalent of these options.
     *
     * @param singleLine `true` if the related input is configured as a single line input
     */
    public final ImeOptions toImeOptions(boolean singleLine) {
        int capitalizationValue;
        int keyboardTypeValue;
        int imeActionValue;
        ImeAction imeAction2;
        KeyboardType keyboardType;
        KeyboardCapitalization keyboardCapitalization;
        Object companion = ImeOptions.INSTANCE;
        // A capitalization of -1 maps to 0. Any other code takes the value field of the
        // KeyboardCapitalization built from it.
        keyboardCapitalization = new KeyboardCapitalization(this.capitalization);
        if (this.capitalization == -1) {
            keyboardCapitalization = null;
        }
        if (keyboardCapitalization == null) {
            capitalizationValue = 0;
        } else {
            capitalizationValue = keyboardCapitalization.value;
        }
        keyboardType = new KeyboardType(this.keyboardType);
        // A keyboard type of 0 maps to 1 in the result.
        if (this.keyboardType == 0) {
            keyboardType = null;
        }
        imeAction2 = null;
        if (keyboardType == null) {
            keyboardTypeValue = 1;
        } else {
            keyboardTypeValue = keyboardType.value;
        }
        ImeAction imeAction = new ImeAction(this.imeAction);
        // An IME action of -1 maps to 1. For example, DEFAULT.toImeOptions(true) yields single
        // line true, capitalization 0, keyboard type 1 and IME action 1.
        if (this.imeAction != -1) {
            imeAction2 = imeAction;
        }
        if (imeAction2 == null) {
            imeActionValue = 1;
        } else {
            imeActionValue = imeAction2.value;
        }
        HintLocales hintLocales = HintLocales.EMPTY;
        // The third argument is always true, and hint locales are always empty, whatever the
        // options hold.
        return new ImeOptions(singleLine, capitalizationValue, true, keyboardTypeValue, imeActionValue, hintLocales);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardOptions)) {
            return false;
        }
        KeyboardOptions keyboardOptions = (KeyboardOptions) other;
        return this.capitalization == keyboardOptions.capitalization && this.keyboardType == keyboardOptions.keyboardType && this.imeAction == keyboardOptions.imeAction;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal options hash alike.
        int hash = Integer.hashCode(this.capitalization) * 961;
        int hash2 = HashUtil.combine(this.keyboardType, hash, 31);
        return HashUtil.combine(this.imeAction, hash2, 29791);
    }

    @Override
    public final String toString() {
        // Fields this class does not hold are printed as the literal text null.
        return "KeyboardOptions(capitalization=" + KeyboardCapitalization.toStringImpl(this.capitalization) + ", autoCorrectEnabled=null, keyboardType=" + KeyboardType.toStringImpl(this.keyboardType) + ", imeAction=" + ImeAction.toStringImpl(this.imeAction) + ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)";
    }
}
