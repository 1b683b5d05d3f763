/*
 * Value record for one game: id, title, console name, public url, counts of achievements, points
 * and players, image urls, a local icon path and the achievement list. All fields are final. copy
 * rebuilds an instance with a new local icon path, and equals, hashCode and toString each cover
 * every field. The constructor requires title and consoleName to be non-null. equals and hashCode
 * call methods on publicUrl and achievements directly, while the image urls and local path are
 * allowed to be null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RetroAchievementsGameDetails {
    public final List achievements;
    public final long gameId;
    public final String imageBoxArtUrl;
    public final String imageIconUrl;
    public final String imageInGameUrl;
    public final String imageTitleUrl;
    public final String localImageIconPath;
    public final String publicUrl;
    public final long publishedAchievements;
    public final long totalPoints;
    public final long numDistinctPlayers;
    public final long numDistinctPlayersCasual;
    public final long numDistinctPlayersHardcore;
    public final String consoleName;
    public final String title;

    public RetroAchievementsGameDetails(long gameId, String title, String consoleName, String publicUrl, long publishedAchievements, long totalPoints, long numDistinctPlayers, long numDistinctPlayersCasual, long numDistinctPlayersHardcore, String imageIconUrl, String imageTitleUrl, String imageInGameUrl, String imageBoxArtUrl, String localImageIconPath, List achievements) {
        // getClass throws NullPointerException right away when title or consoleName is null,
        // before any field is set.
        title.getClass();
        consoleName.getClass();
        this.gameId = gameId;
        this.title = title;
        this.consoleName = consoleName;
        this.publicUrl = publicUrl;
        this.publishedAchievements = publishedAchievements;
        this.totalPoints = totalPoints;
        this.numDistinctPlayers = numDistinctPlayers;
        this.numDistinctPlayersCasual = numDistinctPlayersCasual;
        this.numDistinctPlayersHardcore = numDistinctPlayersHardcore;
        this.imageIconUrl = imageIconUrl;
        this.imageTitleUrl = imageTitleUrl;
        this.imageInGameUrl = imageInGameUrl;
        this.imageBoxArtUrl = imageBoxArtUrl;
        this.localImageIconPath = localImageIconPath;
        this.achievements = achievements;
    }

    // Copies the details with a new local icon path; bit 0x20000 of mask keeps the current achievements.
    public static RetroAchievementsGameDetails copy(RetroAchievementsGameDetails details, String localImageIconPath, ArrayList achievements, int mask) {
        // Every field except localImageIconPath and achievements is taken unchanged from details.
        // Only bit 0x20000 of mask is read, so all other bits have no effect.
        List newAchievements;
        if ((mask & 0x20000) != 0) {
            newAchievements = details.achievements;
        } else {
            // With the bit clear, the passed list is used as given, so a null argument becomes the
            // new achievements.
            newAchievements = achievements;
        }
        return new RetroAchievementsGameDetails(details.gameId, details.title, details.consoleName, details.publicUrl, details.publishedAchievements, details.totalPoints, details.numDistinctPlayers, details.numDistinctPlayersCasual, details.numDistinctPlayersHardcore, details.imageIconUrl, details.imageTitleUrl, details.imageInGameUrl, details.imageBoxArtUrl, localImageIconPath, newAchievements);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RetroAchievementsGameDetails) {
                RetroAchievementsGameDetails retroAchievementsGameDetails = (RetroAchievementsGameDetails) obj;
                // The first field that differs makes this return false. Longs are compared with
                // !=, and achievements uses List.equals, so both element order and contents count.
                if (this.gameId != retroAchievementsGameDetails.gameId || !Intrinsics.areEqual(this.title, retroAchievementsGameDetails.title) || !Intrinsics.areEqual(this.consoleName, retroAchievementsGameDetails.consoleName) || !this.publicUrl.equals(retroAchievementsGameDetails.publicUrl) || this.publishedAchievements != retroAchievementsGameDetails.publishedAchievements || this.totalPoints != retroAchievementsGameDetails.totalPoints || this.numDistinctPlayers != retroAchievementsGameDetails.numDistinctPlayers || this.numDistinctPlayersCasual != retroAchievementsGameDetails.numDistinctPlayersCasual || this.numDistinctPlayersHardcore != retroAchievementsGameDetails.numDistinctPlayersHardcore || !Intrinsics.areEqual(this.imageIconUrl, retroAchievementsGameDetails.imageIconUrl) || !Intrinsics.areEqual(this.imageTitleUrl, retroAchievementsGameDetails.imageTitleUrl) || !Intrinsics.areEqual(this.imageInGameUrl, retroAchievementsGameDetails.imageInGameUrl) || !Intrinsics.areEqual(this.imageBoxArtUrl, retroAchievementsGameDetails.imageBoxArtUrl) || !Intrinsics.areEqual(this.localImageIconPath, retroAchievementsGameDetails.localImageIconPath) || !this.achievements.equals(retroAchievementsGameDetails.achievements)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the total is then multiplied by 31. For example, gameId 1 starts
        // the chain at Long.hashCode(1) * 31 = 31.
        int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.gameId) * 31, 31, this.title), 31, this.consoleName), 31, this.publicUrl);
        hash = StringFormat.combineLong(this.publishedAchievements, hash, 31);
        hash = StringFormat.combineLong(this.totalPoints, hash, 31);
        hash = StringFormat.combineLong(this.numDistinctPlayers, hash, 31);
        hash = StringFormat.combineLong(this.numDistinctPlayersCasual, hash, 31);
        hash = StringFormat.combineLong(this.numDistinctPlayersHardcore, hash, 31);
        hash = (hash + (this.imageIconUrl == null ? 0 : this.imageIconUrl.hashCode())) * 31;
        hash = (hash + (this.imageTitleUrl == null ? 0 : this.imageTitleUrl.hashCode())) * 31;
        hash = (hash + (this.imageInGameUrl == null ? 0 : this.imageInGameUrl.hashCode())) * 31;
        hash = (hash + (this.imageBoxArtUrl == null ? 0 : this.imageBoxArtUrl.hashCode())) * 31;
        // 923521 is 31 to the fourth power. This equals three more 31 steps that each add 0, the
        // same as three null fields, before achievements is added.
        hash = (hash + (this.localImageIconPath != null ? this.localImageIconPath.hashCode() : 0)) * 923521;
        return this.achievements.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The output opens with gameId and title, then continues with each label and its value in
        // declaration order.
        StringBuilder sb = StringFormat.start(this.gameId, "RetroAchievementsGameDetails(gameId=", ", title=", this.title);
        HashCombiner.appendFields(sb, ", consoleName=", this.consoleName, ", publicUrl=", this.publicUrl);
        // The totalPoints label is passed here, and its value is appended by the next line; the
        // same pairing holds for numDistinctPlayersCasual below.
        StringBuilderUtils.appendLongs(this.publishedAchievements, ", publishedAchievements=", ", totalPoints=", sb);
        sb.append(this.totalPoints);
        StringBuilderUtils.appendLongs(this.numDistinctPlayers, ", numDistinctPlayers=", ", numDistinctPlayersCasual=", sb);
        sb.append(this.numDistinctPlayersCasual);
        StringBuilderUtils.appendLongs(this.numDistinctPlayersHardcore, ", numDistinctPlayersHardcore=", ", imageIconUrl=", sb);
        HashCombiner.appendFields(sb, this.imageIconUrl, ", imageTitleUrl=", this.imageTitleUrl, ", imageInGameUrl=");
        HashCombiner.appendFields(sb, this.imageInGameUrl, ", imageBoxArtUrl=", this.imageBoxArtUrl, ", localImageIconPath=");
        sb.append(this.localImageIconPath);
        // The local title, in-game and box-art paths are not stored here, so they are printed as
        // fixed null text.
        sb.append(", localImageTitlePath=null, localImageInGamePath=null, localImageBoxArtPath=null, achievements=");
        sb.append(this.achievements);
        sb.append(")");
        return sb.toString();
    }
}
