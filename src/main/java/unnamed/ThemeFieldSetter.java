/*
 * Text-field callback for a theme form: depending on mode, it writes the entered text to the theme
 * name, width or height state and notifies callback with a key or a code.
 */
package unnamed;

public final class ThemeFieldSetter implements ValueHandler {
    public final int mode;
    public final ThemeCreationState settingsHolder;
    public final ValueHandler callback;

    public ThemeFieldSetter(ValueHandler onBrowse, ThemeCreationState settings, int mode) {
        this.mode = mode;
        this.callback = onBrowse;
        this.settingsHolder = settings;
    }

    /**
     * Sets the same fields as the other constructor with the parameter order swapped, so both
     * behave the same.
     */
    public ThemeFieldSetter(ThemeCreationState settings, ValueHandler onBrowse, int mode) {
        this.mode = mode;
        this.settingsHolder = settings;
        this.callback = onBrowse;
    }

    @Override
    public final Object accept(Object value) {
        int mode = this.mode;
        VoidResult unit = VoidResult.VALUE;
        ThemeCreationState settings = this.settingsHolder;
        ValueHandler callback = this.callback;
        // value must be a String, and text.getClass() throws NullPointerException for null before
        // any state changes.
        String text = (String) value;
        // Modes 0 and 1 run the same code, and every mode other than 0, 1 and 2 edits the height.
        switch (mode) {
            case 0:
                text.getClass();
                settings.getClass();
                settings.themeNameState.setValue(text);
                callback.accept("theme_name");
                return unit;
            case 1:
                text.getClass();
                settings.getClass();
                settings.themeNameState.setValue(text);
                callback.accept("theme_name");
                return unit;
            case 2:
                text.getClass();
                // callback is notified before parsing, so it runs while width still holds its old
                // value.
                callback.accept(7);
                Integer parsed = IntParser.parseOrNull(10, text);
                // A null parse result sets width to 1080 rather than keeping the previous value.
                settings.widthState.setValue(parsed != null ? parsed.intValue() : 1080);
                return unit;
            default:
                text.getClass();
                callback.accept(8);
                Integer parsed2 = IntParser.parseOrNull(10, text);
                // Follows the same fallback pattern as width, with 30 as the default height.
                settings.heightState.setValue(parsed2 != null ? parsed2.intValue() : 30);
                return unit;
        }
    }
}
