/*
 * Captures every argument of one SidebarMenu call in final fields so the call can run later
 * through Invokable.invoke. invoke supplies only the composer it is given, normalizes the two
 * captured flag words, and forwards everything else unchanged.
 */
package unnamed;

import java.util.List;

public final class ComposableInvoker2 implements Invokable {
    public final String name;
    public final ConfigSpec2 spec;
    public final List items;
    public final Action onSelect;
    public final Action onLongPress;
    public final Action onSecondary;
    public final Action onBack;
    public final Action onHome;
    public final Object extra;
    public final Step step;
    public final Action onRefresh;
    public final List secondaryItems;
    public final wr2 onChange;
    public final boolean visible;
    public final boolean enabled;
    public final boolean expanded;
    /**
     * The two packed flag words passed on to SidebarMenu; both go through
     * ConstantsHelper.normalize before the call.
     */
    public final int flags;
    public final int changedBits;

    public ComposableInvoker2(String name, ConfigSpec2 spec, List items, Action onSelect, Action onLongPress, Action onSecondary, Action onBack, Action onHome, Object extra, Step step, Action onRefresh, List secondaryItems, wr2 onChange, boolean visible, boolean enabled, boolean expanded, int flags, int changedBits) {
        this.name = name;
        this.spec = spec;
        this.items = items;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onSecondary = onSecondary;
        this.onBack = onBack;
        this.onHome = onHome;
        this.extra = extra;
        this.step = step;
        this.onRefresh = onRefresh;
        this.secondaryItems = secondaryItems;
        this.onChange = onChange;
        this.visible = visible;
        this.enabled = enabled;
        this.expanded = expanded;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object intFlags) {
        // The first argument must be a ky0, or this cast throws ClassCastException.
        ky0 composer = (ky0) composerObj;
        ((Integer) intFlags).getClass();
        // Bit 1 is forced on in the first word before normalizing, while changedBits is normalized
        // as captured; both words come from the fields rather than from intFlags.
        int a = ConstantsHelper.normalize(this.flags | 1);
        int b = ConstantsHelper.normalize(this.changedBits);
        HomeComposeUtils.SidebarMenu(this.name, this.spec, this.items, this.onSelect, this.onLongPress, this.onSecondary, this.onBack, this.onHome, this.extra, this.step, this.onRefresh, this.secondaryItems, this.onChange, this.visible, this.enabled, this.expanded, composer, a, b);
        // Returns gq8.a after the call, so the caller gets nothing back from SidebarMenu.
        return gq8.a;
    }
}
