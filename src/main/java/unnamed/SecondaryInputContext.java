/*
 * Immutable snapshot of secondary-input settings: swap permissions, the swapAbXy flag, three
 * ProgressEvent2 shortcut buttons, display placement, forwarding and two overlay visibility flags.
 * Getters expose each field, and equals, hashCode and toString give the class value semantics.
 * Button fields are compared by identity, while boolean fields are compared by value.
 */
package unnamed;

public final class SecondaryInputContext {
    public final boolean canTriggerSwap;

    public final boolean swapAbXy;

    /**
     * The three button fields must be non-null for hashCode to work, because it calls hashCode on
     * each of them; equals and toString accept null.
     */
    public final ProgressEvent2 retroAchievementsShortcutButton;

    public final ProgressEvent2 screenSwapShortcutButton;

    public final ProgressEvent2 appDrawerShortcutButton;

    public final boolean displayIsExternal;

    public final boolean homeOnInternal;

    public final boolean isForwarding;

    public final boolean discordOverlayVisible;

    public final boolean notificationsOverlayVisible;

    public SecondaryInputContext(boolean canTriggerSwap, boolean swapAbXy, ProgressEvent2 retroAchievementsShortcutButton, ProgressEvent2 screenSwapShortcutButton, ProgressEvent2 appDrawerShortcutButton, boolean displayIsExternal, boolean homeOnInternal, boolean isForwarding, boolean discordOverlayVisible, boolean notificationsOverlayVisible) {
        // Stores every argument as given, with no null checks, so the button objects are shared
        // with the caller.
        this.canTriggerSwap = canTriggerSwap;
        this.swapAbXy = swapAbXy;
        this.retroAchievementsShortcutButton = retroAchievementsShortcutButton;
        this.screenSwapShortcutButton = screenSwapShortcutButton;
        this.appDrawerShortcutButton = appDrawerShortcutButton;
        this.displayIsExternal = displayIsExternal;
        this.homeOnInternal = homeOnInternal;
        this.isForwarding = isForwarding;
        this.discordOverlayVisible = discordOverlayVisible;
        this.notificationsOverlayVisible = notificationsOverlayVisible;
    }

    /**
     * Getters return the stored fields directly, so each button getter hands back that same shared
     * object.
     */
    public final ProgressEvent2 getAppDrawerShortcutButton() {
        return this.appDrawerShortcutButton;
    }

    public final boolean getCanTriggerSwap() {
        return this.canTriggerSwap;
    }

    public final boolean getDiscordOverlayVisible() {
        return this.discordOverlayVisible;
    }

    public final boolean getDisplayIsExternal() {
        return this.displayIsExternal;
    }

    public final boolean getHomeOnInternal() {
        return this.homeOnInternal;
    }

    public final boolean getNotificationsOverlayVisible() {
        return this.notificationsOverlayVisible;
    }

    public final ProgressEvent2 getRetroAchievementsShortcutButton() {
        return this.retroAchievementsShortcutButton;
    }

    public final ProgressEvent2 getScreenSwapShortcutButton() {
        return this.screenSwapShortcutButton;
    }

    public final boolean getSwapAbXy() {
        return this.swapAbXy;
    }

    public final boolean getIsForwarding() {
        return this.isForwarding;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SecondaryInputContext)) return false;

        SecondaryInputContext other = (SecondaryInputContext) object;

        // Buttons use == rather than equals, so two contexts holding distinct but equal button
        // objects compare unequal; because equal contexts then hold the same button objects, they
        // also get the same hash code.
        return canTriggerSwap == other.canTriggerSwap
                && swapAbXy == other.swapAbXy
                && retroAchievementsShortcutButton == other.retroAchievementsShortcutButton
                && screenSwapShortcutButton == other.screenSwapShortcutButton
                && appDrawerShortcutButton == other.appDrawerShortcutButton
                && displayIsExternal == other.displayIsExternal
                && homeOnInternal == other.homeOnInternal
                && isForwarding == other.isForwarding
                && discordOverlayVisible == other.discordOverlayVisible
                && notificationsOverlayVisible == other.notificationsOverlayVisible;
    }

    @Override
    public int hashCode() {
        // Ten field terms are folded with multiplier 31, followed by an eleventh constant term for
        // a retroAchievementsOverlayVisible flag that this class always reports as false.
        int result = Boolean.hashCode(canTriggerSwap);
        result = result * 31 + Boolean.hashCode(swapAbXy);
        result = result * 31 + retroAchievementsShortcutButton.hashCode();
        result = result * 31 + screenSwapShortcutButton.hashCode();
        result = result * 31 + appDrawerShortcutButton.hashCode();
        result = result * 31 + Boolean.hashCode(displayIsExternal);
        result = result * 31 + Boolean.hashCode(homeOnInternal);
        result = result * 31 + Boolean.hashCode(isForwarding);
        result = result * 31 + Boolean.hashCode(discordOverlayVisible);
        result = result * 31 + Boolean.hashCode(notificationsOverlayVisible);
        // The constant term still shifts every result: with all earlier terms folded to h, the
        // return value is h*31 + 1237, the value of Boolean.hashCode(false).
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order and ends with
        // retroAchievementsOverlayVisible=false, which has no backing field; null buttons print as
        // null through string concatenation.
        return "SecondaryInputContext(canTriggerSwap=" + canTriggerSwap
                + ", swapAbXy=" + swapAbXy
                + ", retroAchievementsShortcutButton=" + retroAchievementsShortcutButton
                + ", screenSwapShortcutButton=" + screenSwapShortcutButton
                + ", appDrawerShortcutButton=" + appDrawerShortcutButton
                + ", displayIsExternal=" + displayIsExternal
                + ", homeOnInternal=" + homeOnInternal
                + ", isForwarding=" + isForwarding
                + ", discordOverlayVisible=" + discordOverlayVisible
                + ", notificationsOverlayVisible=" + notificationsOverlayVisible
                + ", retroAchievementsOverlayVisible=" + false + ")";
    }
}
