/*
 * A composable lambda that captures every setting for a banner and, when the composer lets this
 * group run, lays out a padded, full-width container whose content is a remembered lambda built
 * from those settings. Otherwise it hands control back to the composer without rendering anything,
 * and in both cases it returns gq8.a.
 */
package unnamed;

import android.content.Context;

public final class BannerComposable implements ComposableFunction3 {
    public final boolean showHeader;
    public final boolean showFooter;
    public final Object content;
    public final ConfigSpec2 shape;
    public final long duration;
    public final boolean enabled;
    public final Context context;
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final long timeout;

    public BannerComposable(boolean showHeader, boolean showFooter, Object content, ConfigSpec2 shape, long duration, boolean enabled, Context context, boolean visible, String title, String subtitle, long timeout) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.content = content;
        this.shape = shape;
        this.duration = duration;
        this.enabled = enabled;
        this.context = context;
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object boxScopeObj, Object composerObj, Object changedObj) {
        g20 scope = (g20) boxScopeObj;
        ky0 composer = (ky0) composerObj;
        int intValue = ((Integer) changedObj);
        scope.getClass();
        // The second argument is false only when bit 4 of the changed flags is set and bit 0 is
        // clear, e.g. 16 gives false, while 17 or 0 give true.
        if (composer.U(intValue & 1, (intValue & 17) != 16)) {
            Step paddedModifier = Modifiers.padding(ys7.e(ModifierNoOp.INSTANCE, 1.0f), SettingsComponentsKt.iconSpacing, SettingsComponentsKt.smallSpacing);
            // All eleven captured fields are passed on unchanged, so BannerContent sees the same
            // values this lambda was created with.
            BannerContent bannerContent = new BannerContent(this.showHeader, this.showFooter, this.content, this.shape, this.duration, this.enabled, this.context, this.visible, this.title, this.subtitle, this.timeout);
            GridMath.render(paddedModifier, null, ComposeHelpersKt.rememberLambda(1669238893, bannerContent, composer), composer, 3078, 6);
        } else {
            // This branch is taken when composer.U returns false; only composer.X() runs here.
            composer.X();
        }
        return gq8.a;
    }
}
