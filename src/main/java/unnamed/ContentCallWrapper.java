/*
 * Captures every argument for ListSectionKt.listSection and makes that call when q receives a
 * composer and an Integer, returning gq8.a.
 */
package unnamed;

import java.util.List;

public final class ContentCallWrapper implements ks2 {
    public final boolean enabled;
    public final ur2 onClick;
    public final Bounds shape;
    public final wr2 onHover;
    public final wr2 onValueChange;
    public final wr2 onFocus;
    public final int flags;
    public final List items;
    public final boolean selected;
    public final Integer count;
    public final List keys;
    public final ud5 modifier;

    /**
     * The call uses constructor order, not field declaration order: onValueChange comes before
     * onHover, then onFocus. Keep both lists in step when adding a parameter.
     */
    public ContentCallWrapper(boolean enabled, List items, List keys, Integer count, boolean selected, ud5 modifier, ur2 onClick, Bounds shape, wr2 onValueChange, wr2 onHover, wr2 onFocus, int flags) {
        this.enabled = enabled;
        this.items = items;
        this.keys = keys;
        this.count = count;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.shape = shape;
        this.onValueChange = onValueChange;
        this.onHover = onHover;
        this.onFocus = onFocus;
        this.flags = flags;
    }

    @Override
    public final Object q(Object object, Object object2) {
        ky0 composer = (ky0) object;
        ((Integer) object2).getClass();
        // Sets bit 0 on the stored flags before ok2.R, so 4 becomes 5; the Integer argument is
        // only null-checked.
        int changedFlags = ok2.R(this.flags | 1);
        ListSectionKt.listSection(this.enabled, this.items, this.keys, this.count, this.selected, this.modifier, this.onClick, this.shape, this.onValueChange, this.onHover, this.onFocus, composer, changedFlags);
        return gq8.a;
    }
}
