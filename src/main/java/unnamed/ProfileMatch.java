/*
 * Immutable value holding a LauncherMode profile, an internal id, an optional external id and two
 * integer scores. equals and hashCode cover all five fields, and toString lists them in
 * declaration order.
 */
package unnamed;

public final class ProfileMatch {
    public final LauncherMode profile;
    public final int internalId;
    /**
     * Nullable; a null externalId is handled in equals, hashCode and toString.
     */
    public final Integer externalId;
    public final int score;
    public final int nameScore;

    public ProfileMatch(LauncherMode profile, int internalId, Integer externalId, int score, int nameScore) {
        this.profile = profile;
        this.internalId = internalId;
        this.externalId = externalId;
        this.score = score;
        this.nameScore = nameScore;
    }

    public final Integer getExternalId() {
        return externalId;
    }

    public final int getInternalId() {
        return internalId;
    }

    public final int getNameScore() {
        return nameScore;
    }

    public final LauncherMode getProfile() {
        return profile;
    }

    public final int getScore() {
        return score;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true at once without comparing fields.
        if (this != o) {
            if (o instanceof ProfileMatch) {
                ProfileMatch other = (ProfileMatch) o;
                // externalId is nullable, so a null externalId only matches another null
                // externalId.
                if (profile == other.profile && internalId == other.internalId && (externalId == null ? other.externalId == null : externalId.equals(other.externalId)) && score == other.score && nameScore == other.nameScore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // profile must be non-null here because its hashCode is called directly, while equals
        // compares it by reference.
        int hash = this.profile.hashCode() * 31;
        // Each field in turn is folded into a running hash with multiplier 31, and nameScore is
        // added last without a multiplier.
        int internalHash = StringUtils.hashCombine(internalId, hash, 31);
        // Like equals, this allows a null externalId, which hashes as 0.
        int externalHash = ((externalId == null ? 0 : externalId.hashCode()) + internalHash) * 31;
        int scoreHash = StringUtils.hashCombine(score, externalHash, 31);
        return Integer.hashCode(nameScore) + scoreHash;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ProfileMatch(profile=").append(profile).append(", internalId=").append(internalId)
                .append(", externalId=").append(externalId).append(", score=").append(score).append(", nameScore="), nameScore, ")");
    }
}
