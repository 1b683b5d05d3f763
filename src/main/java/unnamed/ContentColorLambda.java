/*
 * Picks a content color from the app colors provided through the composer: the disabled color when
 * dark is true, the muted color otherwise. Each branch sits in its own replace group with a
 * distinct key. The outer group is closed by the helper that returns the color.
 */
package unnamed;

public final class ContentColorLambda implements TwoArgCallback {
    public final boolean dark;

    public ContentColorLambda(boolean dark) {
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        long color;
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        composer.startReplaceGroup(1534888461);
        if (this.dark) {
            composer.startReplaceGroup(1640372979);
            color = ((AppColors) composer.consume(LocalAppColors.LocalAppColors)).disabledColor;
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1640475806);
            color = ((AppColors) composer.consume(LocalAppColors.LocalAppColors)).mutedColor;
            composer.endGroup(false);
        }
        return ColorResults.endGroupWith(composer, false, color);
    }
}
