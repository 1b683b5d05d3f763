/*
 * Replays one of two composable calls chosen by kind. The HomeSection constructor sets kind 0, and
 * q then calls HomeScreenFactory.section; the AchievementSource constructor sets kind 1, and q
 * then calls LoginFieldKt.loginField. The shared fields are typed as Enum and Object so both
 * constructors can reuse them, and q casts them back according to kind.
 */
package unnamed;

public final class DualCallAdapter implements ks2 {
    public final int kind;
    public final Enum key;
    public final wr2 onChange;
    /**
     * Holds HomeSettings for kind 0 and the field text for kind 1.
     */
    public final Object value;
    public final ur2 action;
    public final boolean enabled;
    /**
     * Holds the ImagePainter for kind 0 and the second ur2 action for kind 1.
     */
    public final Object extra;
    public final boolean checked;
    public final boolean focused;
    public final ud5 modifier;
    /**
     * number and bits swap roles between the kinds: one is ORed with 1 and passed through ok2.R as
     * the changed flags, while the other is passed as a plain argument.
     */
    public final int number;
    public final int bits;

    public DualCallAdapter(HomeSection section, wr2 onChange, HomeSettings settings, ur2 action, boolean enabled, ImagePainter painter, boolean checked, boolean focused, ud5 modifier, int number, int bits) {
        this.kind = 0;
        this.key = section;
        this.onChange = onChange;
        this.value = settings;
        this.action = action;
        this.enabled = enabled;
        this.extra = painter;
        this.checked = checked;
        this.focused = focused;
        this.modifier = modifier;
        this.number = number;
        this.bits = bits;
    }

    @Override
    public final Object q(Object composerValue, Object changedValue) {
        int i = this.kind;
        gq8 unit = gq8.a;
        Object extra = this.extra;
        Object value = this.value;
        Enum key = this.key;
        switch (i) {
            case 0:
                {
                    HomeSection section = (HomeSection) key;
                    HomeSettings settings = (HomeSettings) value;
                    ImagePainter painter = (ImagePainter) extra;
                    ky0 composer = (ky0) composerValue;
                    ((Integer) changedValue).getClass();
                    // For kind 0, number 6 gives ok2.R(7), while bits goes in as the last
                    // argument.
                    int changed = ok2.R(this.number | 1);
                    HomeScreenFactory.section(section, this.onChange, settings, this.action, this.enabled, painter, this.checked, this.focused, this.modifier, composer, changed, this.bits);
                    return unit;
                }
            default:
                {
                    AchievementSource source = (AchievementSource) key;
                    String text = (String) value;
                    ur2 secondAction = (ur2) extra;
                    ky0 composer = (ky0) composerValue;
                    ((Integer) changedValue).getClass();
                    // Kind 1 builds the flags from bits instead, and number becomes an ordinary
                    // loginField argument.
                    int changed = ok2.R(this.bits | 1);
                    LoginFieldKt.loginField(source, this.enabled, this.checked, this.focused, text, this.number, this.onChange, this.action, secondAction, this.modifier, composer, changed);
                    return unit;
                }
        }
    }

    public DualCallAdapter(AchievementSource source, boolean enabled, boolean checked, boolean focused, String text, int number, wr2 onChange, ur2 action, ur2 secondAction, ud5 modifier, int bits) {
        this.kind = 1;
        this.key = source;
        this.enabled = enabled;
        this.checked = checked;
        this.focused = focused;
        this.value = text;
        this.number = number;
        this.onChange = onChange;
        this.action = action;
        this.extra = secondAction;
        this.modifier = modifier;
        this.bits = bits;
    }
}
