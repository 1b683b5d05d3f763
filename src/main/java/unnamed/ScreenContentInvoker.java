/*
 * Holds every argument of screenContent so the composable can be run again later with a composer.
 * invoke casts its first argument to Composer, checks that the second is an Integer and forwards
 * the stored fields in constructor order. Only the shown fields are forwarded; the flags are
 * rebuilt on each call.
 */
package unnamed;

import java.util.List;

public final class ScreenContentInvoker implements Invokable {
    public final HistoryHost navigator;
    public final FocusSourceType theme;
    /**
     * The minimum and maximum heights are stored as ints and passed to screenContent unchanged;
     * nothing here checks that the minimum stays at or below the maximum.
     */
    public final int minHeight;
    public final int maxHeight;
    public final List items;
    public final HistoryConfig shape;
    public final Function1 title;
    public final Action leadingIcon;
    public final Action trailingIcon;
    public final Action bodyContent;
    public final Function1 onDismiss;
    public final Function1 onConfirm;
    public final Function1 onCancel;
    public final Step modifier;

    public ScreenContentInvoker(HistoryHost navigator, FocusSourceType theme, int minHeight, int maxHeight, List items, HistoryConfig shape, Function1 title, Action leadingIcon, Action trailingIcon, Action bodyContent, Function1 onDismiss, Function1 onConfirm, Function1 onCancel, Step modifier, int changedFlags) {
        this.navigator = navigator;
        this.theme = theme;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.items = items;
        this.shape = shape;
        this.title = title;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.bodyContent = bodyContent;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from updateChangedFlags(1) and ignore the Integer received, so every call
        // sends the same value.
        int changed = ConstantsHelper.updateChangedFlags(1);
        ScreenContentKt.screenContent(this.navigator, theme, minHeight, maxHeight, items, shape, this.title, leadingIcon, trailingIcon, bodyContent, onDismiss, onConfirm, onCancel, modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
