/*
 * Captures every argument of a button call and replays it into ContentLoader.renderButton when
 * invoked with a composer, returning gq8.a. The fields are passed back in the same order the
 * constructor took them, so each constructor argument reaches the matching position of
 * renderButton whatever its field is named.
 */
package unnamed;

public final class ButtonRenderer implements Invokable {
    public final boolean isEnabled;
    public final boolean isChecked;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final String tag;
    public final ColorRef textStyle;
    public final ConfigSpec2 shape;
    public final ColorPalette colors;
    public final Action onClick;
    public final ColorPalette disabledColors;
    public final ColorPalette focusedColors;
    public final ComposeScope2 interaction;
    public final boolean isFocused;
    public final Step modifier;
    public final boolean isPressed;
    public final gy1 alignment;
    public final float elevation;
    public final ol2 border;
    public final int changedFlags;
    public final int defaultFlags;
    public final int changedFlags2;

    /**
     * The 17th and 18th arguments are stored in focusedColors and disabledColors, and the last
     * three ints are stored as changedFlags, changedFlags2 and defaultFlags, in that order.
     */
    public ButtonRenderer(String str, Action action, Step modifier, boolean enabled, boolean checked, boolean selected, ConfigSpec2 shape, ColorPalette colors, boolean expanded, ColorRef textStyle, gy1 alignment, float elevation, ol2 border, ComposeScope2 interaction, boolean pressed, boolean focused, ColorPalette pressedColors, ColorPalette focusedColors, int i, int i2, int i3) {
        this.tag = str;
        this.onClick = action;
        this.modifier = modifier;
        this.isEnabled = enabled;
        this.isChecked = checked;
        this.isSelected = selected;
        this.shape = shape;
        this.colors = colors;
        this.isExpanded = expanded;
        this.textStyle = textStyle;
        this.alignment = alignment;
        this.elevation = elevation;
        this.border = border;
        this.interaction = interaction;
        this.isPressed = pressed;
        this.isFocused = focused;
        this.focusedColors = pressedColors;
        this.disabledColors = focusedColors;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ky0 composer = (ky0) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets its low bit forced on before adjustment. The second word
        // is adjusted as stored, and defaultFlags is passed through untouched.
        int changed = ConstantsHelper.adjustFlags(this.changedFlags | 1);
        int changed2 = ConstantsHelper.adjustFlags(this.changedFlags2);
        // The Integer argument is only checked for null above; it does not feed into the flags.
        ContentLoader.renderButton(this.tag, this.onClick, this.modifier, this.isEnabled, this.isChecked, this.isSelected, this.shape, this.colors, this.isExpanded, this.textStyle, this.alignment, this.elevation, this.border, this.interaction, this.isPressed, this.isFocused, this.focusedColors, this.disabledColors, composer, changed, changed2, this.defaultFlags);
        return gq8.a;
    }
}
