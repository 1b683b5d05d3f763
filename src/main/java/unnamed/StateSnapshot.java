/*
 * Immutable snapshot of an achievement HUD: visibility, the ROM and game it belongs to, a title
 * and image, achievement counts, completion and an action glyph. Equality and hashing cover all
 * eleven fields, so two snapshots match only if every displayed value does. EMPTY gives a hidden,
 * zeroed state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StateSnapshot {

    /**
     * Hidden, with zero counts and zero completion, no image, no detail and glyph "X".
     */
    public static final StateSnapshot EMPTY = new StateSnapshot(false, "", 0L, "", null, 0L, 0L, 0L, 0.0F, false, "X");

    public final boolean visible;
    public final String romId;
    public final long gameId;
    public final String title;
    /**
     * The only reference field that equals and hashCode allow to be null.
     */
    public final String imageUrl;
    public final long earnedAchievements;
    public final long earnedHardcoreAchievements;
    public final long totalAchievements;
    public final float completionPercent;
    public final boolean hasDetail;
    public final String actionGlyph;

    public StateSnapshot(
            boolean visible,
            String romId,
            long gameId,
            String title,
            String imageUrl,
            long earnedAchievements,
            long earnedHardcoreAchievements,
            long totalAchievements,
            float completionPercent,
            boolean hasDetail,
            String actionGlyph) {
        this.visible = visible;
        this.romId = romId;
        this.gameId = gameId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.earnedAchievements = earnedAchievements;
        this.earnedHardcoreAchievements = earnedHardcoreAchievements;
        this.totalAchievements = totalAchievements;
        this.completionPercent = completionPercent;
        this.hasDetail = hasDetail;
        this.actionGlyph = actionGlyph;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof, so a subclass instance can compare equal; the class is final, so none
        // can exist.
        if (!(obj instanceof StateSnapshot)) return false;

        StateSnapshot that = (StateSnapshot) obj;
        return this.visible == that.visible &&
                Intrinsics.areEqual(this.romId, that.romId) &&
                this.gameId == that.gameId &&
                Intrinsics.areEqual(this.title, that.title) &&
                Intrinsics.areEqual(this.imageUrl, that.imageUrl) &&
                this.earnedAchievements == that.earnedAchievements &&
                this.earnedHardcoreAchievements == that.earnedHardcoreAchievements &&
                this.totalAchievements == that.totalAchievements &&
                Float.compare(this.completionPercent, that.completionPercent) == 0 &&
                this.hasDetail == that.hasDetail &&
                this.actionGlyph.equals(that.actionGlyph);
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31. romId, title and
        // actionGlyph are dereferenced, so they must be non-null for hashing.
        int result = Boolean.hashCode(visible);
        result = 31 * result + romId.hashCode();
        result = 31 * result + Long.hashCode(gameId);
        result = 31 * result + title.hashCode();
        // A null image adds 0.
        result = 31 * result + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = 31 * result + Long.hashCode(earnedAchievements);
        result = 31 * result + Long.hashCode(earnedHardcoreAchievements);
        result = 31 * result + Long.hashCode(totalAchievements);
        result = 31 * result + Float.hashCode(completionPercent);
        result = 31 * result + Boolean.hashCode(hasDetail);
        result = 31 * result + actionGlyph.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BrowserRetroAchievementsHudState(");
        sb.append("visible=").append(visible);
        sb.append(", romId=").append(romId);
        sb.append(", gameId=").append(gameId);
        sb.append(", title=").append(title);
        sb.append(", imageUrl=").append(imageUrl);
        sb.append(", earnedAchievements=").append(earnedAchievements);
        sb.append(", earnedHardcoreAchievements=").append(earnedHardcoreAchievements);
        sb.append(", totalAchievements=").append(totalAchievements);
        sb.append(", completionPercent=").append(completionPercent);
        sb.append(", hasDetail=").append(hasDetail);
        sb.append(", actionGlyph=").append(actionGlyph);
        sb.append(")");
        return sb.toString();
    }
}
