/*
 * Immutable snapshot of the home screen's backdrop and HUD layout settings: one blur alpha and
 * eight booleans, all fixed in the constructor. equals, hashCode and toString each read the same
 * nine fields, so two instances built from the same arguments compare equal and hash alike. A
 * field added later must go through the constructor and all three methods, or equal-looking
 * instances could hash differently or print incompletely.
 */
package unnamed;

public final class HomeBackdropLayoutPolicyState {
    public final boolean backdropBlurVisible;
    /**
     * Stored as a raw float with no range check, so the constructor accepts any value, including
     * NaN or values outside 0 to 1.
     */
    public final float blurBackdropAlpha;
    public final boolean showHomeHud;
    public final boolean showHudMediaAndAchievements;
    public final boolean loadSlidesForHud;
    public final boolean xmbHeroOnlyBackground;
    public final boolean showSingleScreenFocusedTitle;
    public final boolean shouldRenderSingleScreenBackdrop;
    public final boolean homeHeroesEnabled;

    public HomeBackdropLayoutPolicyState(boolean backdropBlurVisible, float blurBackdropAlpha, boolean showHomeHud, boolean showHudMediaAndAchievements, boolean loadSlidesForHud, boolean xmbHeroOnlyBackground, boolean showSingleScreenFocusedTitle, boolean shouldRenderSingleScreenBackdrop, boolean homeHeroesEnabled) {
        this.backdropBlurVisible = backdropBlurVisible;
        this.blurBackdropAlpha = blurBackdropAlpha;
        this.showHomeHud = showHomeHud;
        this.showHudMediaAndAchievements = showHudMediaAndAchievements;
        this.loadSlidesForHud = loadSlidesForHud;
        this.xmbHeroOnlyBackground = xmbHeroOnlyBackground;
        this.showSingleScreenFocusedTitle = showSingleScreenFocusedTitle;
        this.shouldRenderSingleScreenBackdrop = shouldRenderSingleScreenBackdrop;
        this.homeHeroesEnabled = homeHeroesEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBackdropLayoutPolicyState)) {
            return false;
        }
        HomeBackdropLayoutPolicyState homeBackdropLayoutPolicyState = (HomeBackdropLayoutPolicyState) obj;
        // The alpha is compared with Float.compare rather than ==, so two NaN alphas count as
        // equal while 0.0f and -0.0f do not; every other field is a plain boolean comparison.
        if (this.backdropBlurVisible != homeBackdropLayoutPolicyState.backdropBlurVisible || Float.compare(this.blurBackdropAlpha, homeBackdropLayoutPolicyState.blurBackdropAlpha) != 0 || this.showHomeHud != homeBackdropLayoutPolicyState.showHomeHud || this.showHudMediaAndAchievements != homeBackdropLayoutPolicyState.showHudMediaAndAchievements || this.loadSlidesForHud != homeBackdropLayoutPolicyState.loadSlidesForHud || this.xmbHeroOnlyBackground != homeBackdropLayoutPolicyState.xmbHeroOnlyBackground || this.showSingleScreenFocusedTitle != homeBackdropLayoutPolicyState.showSingleScreenFocusedTitle || this.shouldRenderSingleScreenBackdrop != homeBackdropLayoutPolicyState.shouldRenderSingleScreenBackdrop || this.homeHeroesEnabled != homeBackdropLayoutPolicyState.homeHeroesEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is backdropBlurVisible's hash (1231 or 1237) times 31, the alpha and six
        // booleans are folded in through steps that are each passed 31, and homeHeroesEnabled is
        // added at the end rather than folded. Every field that equals compares feeds in, so equal
        // instances hash the same.
        return Boolean.hashCode(this.homeHeroesEnabled) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(ComposeUtil.combineFloat(this.blurBackdropAlpha, Boolean.hashCode(this.backdropBlurVisible) * 31, 31), 31, this.showHomeHud), 31, this.showHudMediaAndAchievements), 31, this.loadSlidesForHud), 31, this.xmbHeroOnlyBackground), 31, this.showSingleScreenFocusedTitle), 31, this.shouldRenderSingleScreenBackdrop);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeBackdropLayoutPolicyState(backdropBlurVisible=");
        sb.append(this.backdropBlurVisible);
        sb.append(", blurBackdropAlpha=");
        sb.append(this.blurBackdropAlpha);
        sb.append(", showHomeHud=");
        // Each appendPair call is passed the labels for the fields after its two values, so labels
        // run one step ahead of values; the label for showHomeHud is appended directly just above.
        HashCombiner.appendPair(", showHudMediaAndAchievements=", ", loadSlidesForHud=", sb, this.showHomeHud, this.showHudMediaAndAchievements);
        HashCombiner.appendPair(", xmbHeroOnlyBackground=", ", showSingleScreenFocusedTitle=", sb, this.loadSlidesForHud, this.xmbHeroOnlyBackground);
        HashCombiner.appendPair(", shouldRenderSingleScreenBackdrop=", ", homeHeroesEnabled=", sb, this.showSingleScreenFocusedTitle, this.shouldRenderSingleScreenBackdrop);
        // homeHeroesEnabled's label was handed to the previous call, so only its value and the
        // closing parenthesis remain.
        return StringFormat.finish(sb, this.homeHeroesEnabled, ")");
    }
}
