/*
 * Immutable record of a player's progress in one game: ids, display text, earned and total
 * achievement counts, award details and a completion percentage. copy$default builds an altered
 * copy from an existing instance. equals, hashCode and toString all go over every field in the
 * same order, so a new field must be added to each of them and to the constructor.
 */
package unnamed;

public final class GameSummary {
    public final long gameId;
    public final String title;
    public final String consoleName;
    public final String publicUrl;
    public final String imageUrl;
    public final long earnedAchievements;
    public final long totalAchievements;
    public final long earnedHardcoreAchievements;
    public final String highestAwardKind;
    public final String highestAwardDate;
    public final String mostRecentAwardDate;
    /**
     * Compared with Float.compare in equals, so NaN equals NaN but 0.0f and -0.0f differ, which
     * matches Float.hashCode.
     */
    public final float completionPercent;

    public GameSummary(long gameId, String title, String consoleName, String publicUrl, String imageUrl, long earnedAchievements, long totalAchievements, long earnedHardcoreAchievements, String highestAwardKind, String highestAwardDate, String mostRecentAwardDate, float completionPercent) {
        this.gameId = gameId;
        this.title = title;
        this.consoleName = consoleName;
        this.publicUrl = publicUrl;
        this.imageUrl = imageUrl;
        this.earnedAchievements = earnedAchievements;
        this.totalAchievements = totalAchievements;
        this.earnedHardcoreAchievements = earnedHardcoreAchievements;
        this.highestAwardKind = highestAwardKind;
        this.highestAwardDate = highestAwardDate;
        this.mostRecentAwardDate = mostRecentAwardDate;
        this.completionPercent = completionPercent;
    }

    /**
     * Copies the summary. Bits 2, 8 and 0x40 of the mask keep the current title, public URL and
     * total achievements; the image URL is always taken from the arguments.
     */
    public static GameSummary copy$default(
            GameSummary gameSummary,
            String title,
            String publicUrl,
            String imageUrl,
            long totalAchievements,
            int mask) {
        // Every field outside the mask bits is carried over from gameSummary unchanged, so only
        // the title, public URL, image URL and total achievements can differ in the copy.
        long gameId = gameSummary.gameId;
        // Example: mask 10 (2 | 8) keeps the old title and public URL and takes totalAchievements
        // from the arguments; mask 0 takes all four values from the arguments.
        String newTitle = ((mask & 2) != 0 ? gameSummary.title : title);
        String consoleName = gameSummary.consoleName;
        String newPublicUrl = ((mask & 8) != 0 ? gameSummary.publicUrl : publicUrl);
        long earnedAchievements = gameSummary.earnedAchievements;
        long newTotalAchievements = ((mask & 0x40) != 0 ? gameSummary.totalAchievements : totalAchievements);
        long earnedHardcoreAchievements = gameSummary.earnedHardcoreAchievements;
        String highestAwardKind = gameSummary.highestAwardKind;
        String highestAwardDate = gameSummary.highestAwardDate;
        String mostRecentAwardDate = gameSummary.mostRecentAwardDate;
        float completionPercent = gameSummary.completionPercent;

        return new GameSummary(gameId, newTitle, consoleName, newPublicUrl, imageUrl, earnedAchievements, newTotalAchievements, earnedHardcoreAchievements, highestAwardKind, highestAwardDate, mostRecentAwardDate, completionPercent);
    }

    public final String getConsoleName() {
        return consoleName;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameSummary)) {
            return false;
        }
        GameSummary gameSummary = (GameSummary) obj;
        // Nullable text fields go through ObjectEquality.areEqual, but publicUrl is compared with
        // equals on this object's value, so this call needs a non-null publicUrl here.
        return this.gameId == gameSummary.gameId && ObjectEquality.areEqual(this.title, gameSummary.title) && ObjectEquality.areEqual(this.consoleName, gameSummary.consoleName) && this.publicUrl.equals(gameSummary.publicUrl) && ObjectEquality.areEqual(this.imageUrl, gameSummary.imageUrl) && this.earnedAchievements == gameSummary.earnedAchievements && this.totalAchievements == gameSummary.totalAchievements && this.earnedHardcoreAchievements == gameSummary.earnedHardcoreAchievements && ObjectEquality.areEqual(this.highestAwardKind, gameSummary.highestAwardKind) && ObjectEquality.areEqual(this.highestAwardDate, gameSummary.highestAwardDate) && ObjectEquality.areEqual(this.mostRecentAwardDate, gameSummary.mostRecentAwardDate) && Float.compare(this.completionPercent, gameSummary.completionPercent) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from gameId's hash times 31 and folds in title, consoleName and publicUrl through
        // HashCombiner.mixString at the multiplier 31; the nullable fields below add 0 for null,
        // which keeps the hash in step with equals.
        int result = HashCombiner.mixString(HashCombiner.mixString(HashCombiner.mixString(Long.hashCode(this.gameId) * 31, 31, this.title), 31, this.consoleName), 31, this.publicUrl);
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        // The long counts are folded with StringFormat.mixLong at the same multiplier, in the same
        // order that equals checks them.
        result = StringFormat.mixLong(this.earnedAchievements, result, 31);
        result = StringFormat.mixLong(this.totalAchievements, result, 31);
        result = StringFormat.mixLong(this.earnedHardcoreAchievements, result, 31);
        String highestAwardKind = this.highestAwardKind;
        result = (result + (highestAwardKind == null ? 0 : highestAwardKind.hashCode())) * 31;
        String highestAwardDate = this.highestAwardDate;
        result = (result + (highestAwardDate == null ? 0 : highestAwardDate.hashCode())) * 31;
        String mostRecentAwardDate = this.mostRecentAwardDate;
        result = (result + (mostRecentAwardDate != null ? mostRecentAwardDate.hashCode() : 0)) * 31;
        // The last field is added without a trailing multiply, so completionPercent enters as its
        // plain Float.hashCode.
        return Float.hashCode(this.completionPercent) + result;
    }

    @Override
    public final String toString() {
        // The text begins with the label in this literal rather than the class's simple name, then
        // lists the fields in declaration order.
        StringBuilder p = StringFormat.startBuilder(gameId, "RetroAchievementsGameProgress(gameId=", ", title=", title);

        HashCombiner.appendFields(p, ", consoleName=", consoleName, ", publicUrl=", publicUrl);
        p.append(", imageUrl=");
        p.append(imageUrl);
        p.append(", earnedAchievements=");
        p.append(earnedAchievements);
        // The next line appends only the hardcore count's value, so this call must already have
        // written the total, its label and the following label.
        StringBuilderUtils.appendLong(totalAchievements, ", totalAchievements=", ", earnedHardcoreAchievements=", p);
        p.append(earnedHardcoreAchievements);
        p.append(", highestAwardKind=");
        p.append(highestAwardKind);
        HashCombiner.appendFields(p, ", highestAwardDate=", highestAwardDate, ", mostRecentAwardDate=", mostRecentAwardDate);
        p.append(", completionPercent=");
        p.append(completionPercent);

        p.append(")");
        return p.toString();
    }
}
