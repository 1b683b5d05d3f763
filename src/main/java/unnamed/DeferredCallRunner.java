/*
 * Holds the arguments of one of two deferred calls and replays that call when q runs. Variant 0
 * calls SettingsComponentsKt.labelCard, and variant 1 calls a on the stored jt7. The untyped
 * first, second and third fields change meaning with the variant, so the casts in q only hold for
 * the constructor that set them.
 */
package unnamed;

public final class DeferredCallRunner implements ks2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final ud5 modifier;
    public final long value;

    /**
     * Sets variant 1, with the jt7 in first, the mg5 in second and the ft7 in third. changed is
     * not stored.
     */
    public DeferredCallRunner(jt7 layoutSpec, mg5 source, ud5 modifier, ft7 configSpec, boolean enabled, long value, int changed) {
        this.variant = 1;
        this.first = layoutSpec;
        this.second = source;
        this.modifier = modifier;
        this.third = configSpec;
        this.enabled = enabled;
        this.value = value;
    }

    /**
     * Sets variant 0, with text in first, subtext in second and the ColorProvider in third.
     * changed is not stored.
     */
    public DeferredCallRunner(String text, ColorProvider colorProvider, String subtext, long value, boolean enabled, ud5 modifier, int changed) {
        this.variant = 0;
        this.first = text;
        this.third = colorProvider;
        this.second = subtext;
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object q(Object composerArg, Object changedArg) {
        int variant = this.variant;
        gq8 unit = gq8.a;
        ud5 modifier = this.modifier;
        boolean enabled = this.enabled;
        long value = this.value;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                String text = (String) first;
                ColorProvider colorProvider = (ColorProvider) third;
                String subtext = (String) second;
                ky0 composer = (ky0) composerArg;
                ((Integer) changedArg).intValue();
                int flags = ok2.R(1);
                SettingsComponentsKt.labelCard(text, colorProvider, subtext, value, enabled, modifier, composer, flags);
                return unit;
            default:
                jt7 layoutSpec = (jt7) first;
                mg5 source = (mg5) second;
                ft7 configSpec = (ft7) third;
                ky0 composer2 = (ky0) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = ok2.R(196609);
                layoutSpec.a(source, modifier, configSpec, enabled, value, composer2, flags2);
                return unit;
        }
    }
}
