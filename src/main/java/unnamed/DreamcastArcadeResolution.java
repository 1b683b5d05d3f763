/*
 * Value pair of a numeric game id and a nullable icon URL string. Equality, hashing and the text
 * form all use both fields, so two instances with the same id and URL are interchangeable in
 * comparisons and as keys.
 */
package unnamed;

public final class DreamcastArcadeResolution {
    public final long gameId;
    public final String imageIconUrl;

    public DreamcastArcadeResolution(long gameId, String imageIconUrl) {
        this.gameId = gameId;
        this.imageIconUrl = imageIconUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DreamcastArcadeResolution)) {
            return false;
        }
        DreamcastArcadeResolution identifierEntity = (DreamcastArcadeResolution) obj;
        // The id is compared directly and the URL through ObjectEquality.areEqual, so two null
        // URLs count as equal.
        return this.gameId == identifierEntity.gameId && ObjectEquality.areEqual(this.imageIconUrl, identifierEntity.imageIconUrl);
    }

    @Override
    public final int hashCode() {
        // A null URL adds 0, so gameId 5 with no URL hashes to Long.hashCode(5) * 31 = 155.
        int m = Long.hashCode(this.gameId) * 31;
        String str = this.imageIconUrl;
        return m + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringFormat.build(this.gameId, "DreamcastArcadeResolution(gameId=", ", imageIconUrl=", this.imageIconUrl).append(")").toString();
    }
}
