/*
 * Composable lambda that renders one text input row for a settings item. h reads the item's label,
 * icon, placeholder, password flag and keyboard options, and picks the field or the item variant
 * by useLauncherField. It then wires value-change, click and dismiss handlers. Each handler is
 * kept in the composer's slots and rebuilt only when composer.f flags one of its captured values
 * or the slot holds ey0.a.
 */
package unnamed;

public final class ConsoleItemComposable implements ls2 {
    /**
     * Must be a TextInputItem at runtime; h casts it without a check, so any other BaseItem throws
     * ClassCastException.
     */
    public final BaseItem key;
    /**
     * Compared with the item's itemId through ye4.p to form the selected flag.
     */
    public final String packageName;
    public final String title;
    public final ks2 listener;
    public final boolean enabled;
    public final ContentShape kind;
    public final String subtitle;
    public final wr2 onClick;
    public final wr2 onLongClick;
    public final ur2 onDismiss;

    public ConsoleItemComposable(BaseItem key, String packageName, String title, ks2 listener, boolean enabled, ContentShape kind, String subtitle, wr2 onClick, wr2 onLongClick, ur2 onDismiss) {
        this.key = key;
        this.packageName = packageName;
        this.title = title;
        this.listener = listener;
        this.enabled = enabled;
        this.kind = kind;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object h(Object box, Object composerArg, Object changed) {
        g20 b = (g20) box;
        ky0 composer = (ky0) composerArg;
        int keyed = (int) ((Number) changed).intValue();
        int flags = keyed;
        b.getClass();
        // Example: changed bits 0x10 give (0x10 & 0x11) == 16, so the second argument is false;
        // when U returns false, X runs and h returns before emitting any content.
        if (composer.U(flags & 1, (flags & 0x11) != 16)) {

        } else {
            composer.X();
            return gq8.a;
        }
        ud5 modifier1 = ys7.e(rd5.b, 1.0f);
        ud5 modifier2 = zo3.a0(modifier1, 12.0f, 10.0f);
        Object key2 = this.key;
        // useLauncherField picks textInputField, which takes an extra false argument, over
        // textInputItem; both branches otherwise pass the same values, under different d0 group
        // keys and lambda variant numbers (0, 3, 1 versus 1, 4, 2).
        if (((TextInputItem) key2).useLauncherField) {
            composer.d0(1524561890);
            String label = ((TextInputItem) key2).label;
            n94 icon = ((TextInputItem) key2).icon;
            String placeholder = ((TextInputItem) key2).placeholder;
            boolean isPassword = ((TextInputItem) key2).isPassword;
            boolean selected = ye4.p(this.packageName, ((TextInputItem) key2).itemId);
            ki4 keyboardOptions = ((TextInputItem) key2).keyboardOptions;
            // The non-short-circuit | makes every composer.f call run each time, even after one
            // returns true; the lambda is rebuilt and stored with n0 only when one of them is true
            // or the slot read by R holds the ey0.a object, otherwise the stored lambda is reused.
            boolean listenerChanged = composer.f(this.listener) | composer.f(this.key);
            fj7 empty = ey0.a;
            Object onValueChange = composer.R();
            if (listenerChanged || onValueChange == empty) {
                onValueChange = new OnValueChangeLambda(this.listener, this.key, 0);
                composer.n0(onValueChange);
            }
            // The click handler captures kind, subtitle, key and onClick, so all four are checked
            // before the cached one is reused.
            boolean clickChanged = composer.f(this.kind) | composer.f(this.subtitle) | composer.f(this.key) | composer.f(this.onClick);
            Object onClickHandler = composer.R();
            if (clickChanged || onClickHandler == empty) {
                onClickHandler = new OnClickLambda(this.kind, this.subtitle, this.key, this.onClick, 3);
                composer.n0(onClickHandler);
            }
            // This handler wraps onLongClick and is passed as the ur2 argument; the separate
            // onDismiss field is passed unwrapped right after it.
            boolean dismissChanged = composer.f(this.onLongClick) | composer.f(this.key);
            Object onDismissHandler = composer.R();
            if (dismissChanged || onDismissHandler == empty) {
                onDismissHandler = new OnDismissLambda(this.onLongClick, this.key, 1);
                composer.n0(onDismissHandler);
            }

            SettingsComponentsKt.textInputField(label, icon, this.title, (wr2) onValueChange, placeholder, isPassword, this.enabled, selected, (wr2) onClickHandler, (ur2) onDismissHandler, this.onDismiss, keyboardOptions, false, modifier2, composer, 0, 3072, 4096);
            // Each branch starts with composer.d0 and ends with composer.p(false), so the pair is
            // kept on either path.
            composer.p(false);

        } else {
            composer.d0(1525835370);
            String label = ((TextInputItem) key2).label;
            n94 icon = ((TextInputItem) key2).icon;
            String placeholder = ((TextInputItem) key2).placeholder;
            boolean isPassword = ((TextInputItem) key2).isPassword;
            boolean selected = ye4.p(this.packageName, ((TextInputItem) key2).itemId);
            ki4 keyboardOptions = ((TextInputItem) key2).keyboardOptions;
            boolean listenerChanged = composer.f(this.listener) | composer.f(this.key);
            fj7 empty1 = ey0.a;
            Object onValueChange = composer.R();
            if (listenerChanged || onValueChange == empty1) {
                onValueChange = new OnValueChangeLambda(this.listener, this.key, 1);
                composer.n0(onValueChange);
            }
            boolean clickChanged = composer.f(this.kind) | composer.f(this.subtitle) | composer.f(this.key) | composer.f(this.onClick);
            Object onClickHandler = composer.R();
            if (clickChanged || onClickHandler == empty1) {
                onClickHandler = new OnClickLambda(this.kind, this.subtitle, this.key, this.onClick, 4);
                composer.n0(onClickHandler);
            }
            boolean dismissChanged = composer.f(this.onLongClick) | composer.f(this.key);
            Object onDismissHandler = composer.R();
            if (dismissChanged || onDismissHandler == empty1) {
                onDismissHandler = new OnDismissLambda(this.onLongClick, this.key, 2);
                composer.n0(onDismissHandler);
            }
            SettingsComponentsKt.textInputItem(label, icon, this.title, (wr2) onValueChange, placeholder, isPassword, this.enabled, selected, (wr2) onClickHandler, (ur2) onDismissHandler, this.onDismiss, keyboardOptions, modifier2, composer, 0, 3072, 4096);
            composer.p(false);

        }

        return gq8.a;
    }
}
