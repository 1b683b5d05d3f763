/*
 * Holds every argument of a settings item so the item can be composed again later. invoke receives
 * a composer and an Integer, then repeats the settingsItem call with the stored values.
 */
package unnamed;

public final class DialogContentInvoker implements Invokable {
    public final String title;
    public final String subtitle;
    public final ConfigSpec2 icon;
    public final ColorPalette color;
    public final boolean enabled;
    public final boolean checked;
    public final ItemStyle textStyle;
    public final Action content;
    public final Step modifier;
    public final int changedFlags;

    public DialogContentInvoker(String title, String subtitle, ConfigSpec2 icon, ColorPalette color, boolean enabled, boolean checked, ItemStyle textStyle, Action content, Step modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.enabled = enabled;
        this.checked = checked;
        this.textStyle = textStyle;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored change flags are ORed with 1 before updateChangedFlags, so the low bit is set
        // on every repeat whatever flags the caller first passed.
        int changed = ConstantsHelper.updateChangedFlags(this.changedFlags | 1);
        SettingsComponentsKt.settingsItem(this.title, this.subtitle, this.icon, this.color, this.enabled, this.checked, this.textStyle, this.content, this.modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
