/*
 * Bundles what one home-screen surface needs into one immutable value: an optional avatar painter,
 * backdrop and chrome state, a padding policy, three layout flags and a shortcut button. Two
 * instances are equal when every field matches, and hashCode and toString walk the fields in the
 * same order.
 */
package unnamed;

public final class HomeScaffoldSurfaceState {
    public final ImagePainter profileAvatarPainter;

    public final HomeBackdropHudState backdropHudState;

    public final HudChromeState hudChromeState;

    public final SectionPaddingPolicy sectionHudPaddingPolicy;
    public final boolean showSingleScreenFocusedTitle;
    public final boolean useFullXmbCanvas;
    public final boolean trackSingleScreenHudBounds;

    public final ProgressEvent2 retroAchievementsShortcutButton;

    public HomeScaffoldSurfaceState(AvatarPainter profileAvatarPainter, HomeBackdropHudState backdropHudState, HudChromeState hudChromeState, SectionPaddingPolicy sectionHudPaddingPolicy, boolean showSingleScreenFocusedTitle, boolean useFullXmbCanvas, boolean trackSingleScreenHudBounds, ProgressEvent2 retroAchievementsShortcutButton) {
        // Only the shortcut button is null-checked here, by getClass throwing
        // NullPointerException; the other arguments are stored as given.
        retroAchievementsShortcutButton.getClass();
        this.profileAvatarPainter = profileAvatarPainter;
        this.backdropHudState = backdropHudState;
        this.hudChromeState = hudChromeState;
        this.sectionHudPaddingPolicy = sectionHudPaddingPolicy;
        this.showSingleScreenFocusedTitle = showSingleScreenFocusedTitle;
        this.useFullXmbCanvas = useFullXmbCanvas;
        this.trackSingleScreenHudBounds = trackSingleScreenHudBounds;
        this.retroAchievementsShortcutButton = retroAchievementsShortcutButton;
    }

    public final ImagePainter getProfileAvatarPainter() {
        return this.profileAvatarPainter;
    }

    public final HomeBackdropHudState getBackdropHudState() {
        return this.backdropHudState;
    }

    public final HudChromeState getHudChromeState() {
        return this.hudChromeState;
    }

    public final boolean isShowSingleScreenFocusedTitle() {
        return this.showSingleScreenFocusedTitle;
    }

    public final boolean isUseFullXmbCanvas() {
        return this.useFullXmbCanvas;
    }

    public final boolean isTrackSingleScreenHudBounds() {
        return this.trackSingleScreenHudBounds;
    }

    public final ProgressEvent2 getRetroAchievementsShortcutButton() {
        return this.retroAchievementsShortcutButton;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HomeScaffoldSurfaceState) {
                HomeScaffoldSurfaceState other = (HomeScaffoldSurfaceState) o;
                // profileAvatarPainter goes through the null-safe areEqual, while
                // backdropHudState.equals is called directly, so a null backdrop state on this
                // side would throw.
                if (ObjectChecks.areEqual(profileAvatarPainter, other.profileAvatarPainter) && backdropHudState.equals(other.backdropHudState)) {
                    // hudChromeState, sectionHudPaddingPolicy and the shortcut button are compared
                    // by reference with ==, so distinct but equal objects of those types make the
                    // states unequal.
                    if (hudChromeState != other.hudChromeState) {
                        return false;
                    }
                    if (sectionHudPaddingPolicy != other.sectionHudPaddingPolicy) {
                        return false;
                    }
                    if (showSingleScreenFocusedTitle == other.showSingleScreenFocusedTitle && useFullXmbCanvas == other.useFullXmbCanvas && trackSingleScreenHudBounds == other.trackSingleScreenHudBounds && retroAchievementsShortcutButton == other.retroAchievementsShortcutButton) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total and multiplied by 31, in declaration
        // order; a null avatar painter counts as 0, so with a null painter and a backdrop hash of
        // 5 the total after the second step is (5 + 0) * 31 = 155.
        int result = (profileAvatarPainter == null ? 0 : profileAvatarPainter.hashCode()) * 31;
        result = (backdropHudState.hashCode() + result) * 31;
        // hudChromeState, sectionHudPaddingPolicy and the shortcut button have hashCode called on
        // them directly, so those fields must be non-null for hashing.
        result = (hudChromeState.hashCode() + result) * 31;
        result = DataClassSupport.mixBoolean(DataClassSupport.mixBoolean(DataClassSupport.mixBoolean((sectionHudPaddingPolicy.hashCode() + result) * 31, 31, showSingleScreenFocusedTitle), 31, useFullXmbCanvas), 31, trackSingleScreenHudBounds);
        return retroAchievementsShortcutButton.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeScaffoldSurfaceState(profileAvatarPainter=");
        builder.append(profileAvatarPainter);
        builder.append(", backdropHudState=");
        builder.append(backdropHudState);
        builder.append(", hudChromeState=");
        builder.append(hudChromeState);
        builder.append(", sectionHudPaddingPolicy=");
        builder.append(sectionHudPaddingPolicy);
        builder.append(", showSingleScreenFocusedTitle=");
        // The next line appends trackSingleScreenHudBounds with no label of its own, so
        // appendBooleans must leave the builder ending with the label it is given second.
        DataClassSupport.appendBooleans(", useFullXmbCanvas=", ", trackSingleScreenHudBounds=", builder, showSingleScreenFocusedTitle, useFullXmbCanvas);
        return builder.append(trackSingleScreenHudBounds).append(", retroAchievementsShortcutButton=").append(retroAchievementsShortcutButton).append(")").toString();
    }
}
