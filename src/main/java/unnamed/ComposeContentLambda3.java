/*
 * Captures every argument of one ComposeStateKt.render call so the same call can be replayed later
 * through the two-argument Invokable interface. Each invoke re-renders with the stored values,
 * with only the composer supplied fresh by the caller.
 */
package unnamed;

import java.util.List;

public final class ComposeContentLambda3 implements Invokable {
    public final String title;
    public final ConfigSpec2 style;
    public final List items;
    public final ManualSearchDismissCallback leadingIcon;
    public final Action leadingIconTint;
    public final ManualSearchDismissCallback trailingIcon;
    public final Action trailingIconTint;
    public final String contentDescription;
    public final Step shape;
    public final Invokable content;
    public final boolean enabled;
    /**
     * Changed-bits value passed on to render; invoke sets its lowest bit before adjusting it.
     */
    public final int flags;
    
    public ComposeContentLambda3(final String title, final ConfigSpec2 style, final List items, final ManualSearchDismissCallback leadingIcon, final Action leadingIconTint, final ManualSearchDismissCallback trailingIcon, final Action trailingIconTint, final String contentDescription, final Step shape, final Invokable content, final boolean enabled, final int flags) {
        this.title = title;
        this.style = style;
        this.items = items;
        this.leadingIcon = leadingIcon;
        this.leadingIconTint = leadingIconTint;
        this.trailingIcon = trailingIcon;
        this.trailingIconTint = trailingIconTint;
        this.contentDescription = contentDescription;
        this.shape = shape;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a ky0; the second argument is ignored.
        final ky0 composer = (ky0) o;
        // Example: flags 0x6 becomes 0x7 before adjustChangedFlags, while a value that already has
        // bit 0 set goes into the adjustment unchanged.
        final int r = ConstantsHelper.adjustChangedFlags(this.flags | 0x1);
        ComposeStateKt.render(this.title, this.style, this.items, this.leadingIcon, this.leadingIconTint, this.trailingIcon, this.trailingIconTint, this.contentDescription, this.shape, this.content, this.enabled, composer, r);
        return gq8.a;
    }
}
