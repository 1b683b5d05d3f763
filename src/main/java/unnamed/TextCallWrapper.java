/*
 * Stores the thirteen arguments of SettingsComponentsKt.textInputRow and makes the call when q
 * gets a composer and an Integer, returning gq8.a.
 */
package unnamed;

public final class TextCallWrapper implements ks2 {
    public final String title;
    public final String label;
    public final ColorPalette style;
    public final ConfigSpec2 typography;
    public final boolean enabled;
    public final boolean active;
    public final boolean italic;
    public final boolean underline;
    public final Object color;
    public final ur2 onClick;
    public final ud5 modifier;
    public final int flags;
    public final int extraFlags;

    /**
     * Constructor order matches the call order: color follows typography, even though the field is
     * declared after the booleans.
     */
    public TextCallWrapper(String title, String label, ColorPalette style, ConfigSpec2 typography, Object color, boolean enabled, boolean active, boolean italic, boolean underline, ur2 onClick, ud5 modifier, int flags, int extraFlags) {
        this.title = title;
        this.label = label;
        this.style = style;
        this.typography = typography;
        this.color = color;
        this.enabled = enabled;
        this.active = active;
        this.italic = italic;
        this.underline = underline;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object q(Object object, Object object2) {
        ky0 composer = (ky0) object;
        ((Integer) object2).getClass();
        // Only flags gets bit 0 forced on before ok2.R, so 2 becomes 3; extraFlags is passed
        // unchanged and the Integer is only null-checked.
        int changedFlags = ok2.R(this.flags | 1);
        SettingsComponentsKt.textInputRow(this.title, this.label, this.style, this.typography, color, enabled, active, italic, underline, onClick, modifier, composer, changedFlags, this.extraFlags);
        return gq8.a;
    }
}
