/*
 * Composable two-argument function that returns the stored color when either isEnabled or
 * isOverride is true. Otherwise it returns the secondaryText color from the local app colors. The
 * result is resolved inside an outer replace group.
 */
package unnamed;

public final class ColorOrDefaultProvider implements Function2 {
    public final boolean isEnabled;
    public final boolean isOverride;
    public final long color;

    public ColorOrDefaultProvider(long j, boolean z, boolean z2) {
        this.isEnabled = z;
        this.isOverride = z2;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long resolved;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.startReplaceGroup(-26032370);
        // Each branch opens its own replace group with a distinct key, so the composer can tell
        // which branch ran in the previous composition.
        if (this.isEnabled || this.isOverride) {
            composer.startReplaceGroup(1858802979);
            composer.end(false);
            resolved = this.color;
        } else {
            composer.startReplaceGroup(1858858066);
            resolved = ((AppColors) composer.consume(AppColorsKey.localColors)).secondaryText;
            // The color is read before the group closes, so the read belongs to this branch's
            // group.
            composer.end(false);
        }
        // Passes the composer and the chosen color to the helper that ends the outer group opened
        // at the start.
        return HashUtil.endGroupWithColor(composer, false, resolved);
    }
}
