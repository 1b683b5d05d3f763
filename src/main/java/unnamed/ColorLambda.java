/*
 * Two-argument composable callback that picks an ARGB color from a settings snapshot inside a
 * replaceable group and returns it through HashCombiner.endGroupWithColor. The kind chooses which
 * setting drives the choice.
 */
package unnamed;

public final class ColorLambda implements Invokable {
    public final int kind;
    public final IisuSettingsSnapshot snapshot;

    public ColorLambda(IisuSettingsSnapshot iisuSettingsSnapshot, int i) {
        this.kind = i;
        this.snapshot = iisuSettingsSnapshot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long color;
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                composer.startReplaceGroup(986652496);
                // Kind 0 maps the three haptic feedback levels, by ordinal, to three fixed colors;
                // any other ordinal goes to noWhenBranchMatched.
                int ordinal = this.snapshot.hapticFeedbackLevel.ordinal();
                if (ordinal == 0) {
                    color = ColorUtils2.fromArgb(4289930782L);
                } else if (ordinal == 1) {
                    color = ColorUtils2.fromArgb(4280246015L);
                } else if (ordinal == 2) {
                    color = ColorUtils2.fromArgb(4279401032L);
                } else {
                    CoroutineErrors.noWhenBranchMatched();
                    return null;
                }
                break;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                composer.startReplaceGroup(62617989);
                // Any other kind chooses between two fixed colors depending on whether the managed
                // image cache is enabled.
                color = this.snapshot.useManagedImageCache ? ColorUtils2.fromArgb(4283215696L) : ColorUtils2.fromArgb(4294198070L);
                break;
        }
        return HashCombiner.endGroupWithColor(composer, false, color);
    }
}
