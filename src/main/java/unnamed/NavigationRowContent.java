/*
 * Stores every argument of one SettingsComponentsKt.textInputItem call and replays that call, with
 * the composer passed to invoke, each time it is invoked. It always returns gq8.a.
 */
package unnamed;

public final class NavigationRowContent implements Invokable
{
    public final String title;
    public final IconImage icon;
    public final String subtitle;
    public final wr2 onClick;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final wr2 onLongClick;
    public final Action onFirstAction;
    public final Action onSecondAction;
    /**
     * Typed ki4 and taken from the parameter named keyboardOptions; it reaches textInputItem as
     * its twelfth argument.
     */
    public final ki4 colors;
    public final Step modifier;
    /**
     * Bit masks for the replayed call: the two changed words pass through ChangedFlags.update, and
     * defaultsFlags is passed unchanged.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultsFlags;
    
    public NavigationRowContent(final String s, final IconImage configSpec, final String s2, final wr2 onClick, final String label, final boolean b, final boolean b2, final boolean b3, final wr2 onLongClick, final Action onFirstAction, final Action onSecondAction, final ki4 keyboardOptions, final Step mod, final int i, final int i2, final int i3) {
        this.title = s;
        this.icon = configSpec;
        this.subtitle = s2;
        this.onClick = onClick;
        this.label = label;
        this.enabled = b;
        this.selected = b2;
        this.checked = b3;
        this.onLongClick = onLongClick;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.colors = keyboardOptions;
        this.modifier = mod;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.defaultsFlags = i3;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ky0 $composer = (ky0)o;
        ((Integer)o2).getClass();
        // Bit 0 is forced on in the first changed word before ChangedFlags.update, so 0x6 becomes
        // 0x7; the second word gets no such bit.
        final int updatedFlags = ChangedFlags.update(this.changedFlags | 0x1);
        final int updatedFlags1 = ChangedFlags.update(this.changedFlags1);
        SettingsComponentsKt.textInputItem(this.title, this.icon, this.subtitle, this.onClick, this.label, this.enabled, this.selected, this.checked, this.onLongClick, this.onFirstAction, this.onSecondAction, this.colors, this.modifier, $composer, updatedFlags, updatedFlags1, this.defaultsFlags);
        return gq8.a;
    }
}
