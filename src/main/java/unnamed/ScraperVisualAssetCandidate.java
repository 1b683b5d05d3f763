/*
 * Immutable record of one candidate image found by a scraper, with value equality, hashing and a
 * readable string over all fourteen fields. Two mask-driven helpers build instances. The secondary
 * constructor nulls chosen optional fields and picks the Primary or Related section. copy mixes
 * caller values with the source's own and can move a candidate into the AspectFiltered section.
 */
package unnamed;

public final class ScraperVisualAssetCandidate {
    public final String id;
    public final String sourceScraperId;
    public final String sourceScraperLabel;
    public final String sourceMatchId;
    public final String sourceTitle;
    public final String sourceSubtitle;
    public final AssetKind kind;
    public final String imageUrl;
    public final String previewImageUrl;
    public final String subtitle;
    public final Integer width;
    public final Integer height;
    public final Integer assetScore;
    public final ScraperAssetCandidateSection section;

    // copies the candidate; set bits in mask keep the candidate's own value, a clear 0x2000 bit marks it aspect-filtered
    public static ScraperVisualAssetCandidate copy(ScraperVisualAssetCandidate scraperVisualAssetCandidate, String str, String str2, String str3, String str4, Integer num, Integer num2, int i) {
        // Bits 1, 2, 4 and 8 take id, sourceScraperId, sourceScraperLabel and sourceMatchId from
        // the source. For example, a mask of 1 | 8192 keeps the source id and section and uses the
        // passed values for the other three strings.
        if ((i & 1) != 0) {
            str = scraperVisualAssetCandidate.id;
        }
        if ((i & 2) != 0) {
            str2 = scraperVisualAssetCandidate.sourceScraperId;
        }
        if ((i & 4) != 0) {
            str3 = scraperVisualAssetCandidate.sourceScraperLabel;
        }
        if ((i & 8) != 0) {
            str4 = scraperVisualAssetCandidate.sourceMatchId;
        }
        // Bits 1024 and 2048 do the same for width and height; with a clear bit, the passed
        // Integer is used, even when it is null.
        if ((i & 1024) != 0) {
            num = scraperVisualAssetCandidate.width;
        }
        if ((i & 2048) != 0) {
            num2 = scraperVisualAssetCandidate.height;
        }
        // Any mask without bit 8192 sets AspectFiltered, so a mask of 0 uses every passed value
        // and refiles the candidate there.
        ScraperAssetCandidateSection section = (i & 8192) != 0 ? scraperVisualAssetCandidate.section : ScraperAssetCandidateSection.AspectFiltered;
        // sourceTitle, sourceSubtitle, kind, imageUrl, previewImageUrl, subtitle and assetScore
        // always come from the source; copy cannot change them.
        return new ScraperVisualAssetCandidate(str, str2, str3, str4, scraperVisualAssetCandidate.sourceTitle, scraperVisualAssetCandidate.sourceSubtitle, scraperVisualAssetCandidate.kind, scraperVisualAssetCandidate.imageUrl, scraperVisualAssetCandidate.previewImageUrl, scraperVisualAssetCandidate.subtitle, num, num2, scraperVisualAssetCandidate.assetScore, section);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScraperVisualAssetCandidate)) {
            return false;
        }
        ScraperVisualAssetCandidate scraperVisualAssetCandidate = (ScraperVisualAssetCandidate) other;
        // Every field is compared: the strings and Integers through Equality.areEqual, and the
        // kind and section enums by identity.
        if (!Equality.areEqual(this.id, scraperVisualAssetCandidate.id)) {
            return false;
        }
        if (!Equality.areEqual(this.sourceScraperId, scraperVisualAssetCandidate.sourceScraperId)) {
            return false;
        }
        if (!Equality.areEqual(this.sourceScraperLabel, scraperVisualAssetCandidate.sourceScraperLabel)) {
            return false;
        }
        if (!Equality.areEqual(this.sourceMatchId, scraperVisualAssetCandidate.sourceMatchId)) {
            return false;
        }
        if (!Equality.areEqual(this.sourceTitle, scraperVisualAssetCandidate.sourceTitle)) {
            return false;
        }
        if (!Equality.areEqual(this.sourceSubtitle, scraperVisualAssetCandidate.sourceSubtitle)) {
            return false;
        }
        if (this.kind != scraperVisualAssetCandidate.kind) {
            return false;
        }
        if (!Equality.areEqual(this.imageUrl, scraperVisualAssetCandidate.imageUrl)) {
            return false;
        }
        if (!Equality.areEqual(this.previewImageUrl, scraperVisualAssetCandidate.previewImageUrl)) {
            return false;
        }
        if (!Equality.areEqual(this.subtitle, scraperVisualAssetCandidate.subtitle)) {
            return false;
        }
        if (!Equality.areEqual(this.width, scraperVisualAssetCandidate.width)) {
            return false;
        }
        // height and assetScore are checked together; a mismatch in either one fails.
        if (!Equality.areEqual(this.height, scraperVisualAssetCandidate.height) || !Equality.areEqual(this.assetScore, scraperVisualAssetCandidate.assetScore)) {
            return false;
        }
        return this.section == scraperVisualAssetCandidate.section;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with a multiplier of 31. id, kind and section are
        // dereferenced directly, so a null in any of them throws here, while the fields checked
        // inline add 0 when null.
        int iHashCode = StringHelpers.addHash(StringHelpers.addHash(this.id.hashCode() * 31, 31, this.sourceScraperId), 31, this.sourceScraperLabel);
        int iHashCode2 = StringHelpers.addHash((iHashCode + (this.sourceMatchId == null ? 0 : this.sourceMatchId.hashCode())) * 31, 31, this.sourceTitle);
        int iHashCode3 = (iHashCode2 + (this.sourceSubtitle == null ? 0 : this.sourceSubtitle.hashCode())) * 31;
        int iHashCode4 = StringHelpers.addHash((this.kind.hashCode() + iHashCode3) * 31, 31, this.imageUrl);
        int iHashCode5 = (iHashCode4 + (this.previewImageUrl == null ? 0 : this.previewImageUrl.hashCode())) * 31;
        String str = this.subtitle;
        int iHashCode6 = (iHashCode5 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.width;
        int iHashCode7 = (iHashCode6 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.height;
        int iHashCode8 = (iHashCode7 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.assetScore;
        int iHashCode9 = (iHashCode8 + (num3 != null ? num3.hashCode() : 0)) * 31;
        return this.section.hashCode() + iHashCode9;
    }

    @Override
    public String toString() {
        // Builds the ClassName(field=value, ...) form, listing all fourteen fields in declaration
        // order.
        StringBuilder builder = StringHelpers.builderOf("ScraperVisualAssetCandidate(id=", this.id, ", sourceScraperId=", this.sourceScraperId,
                ", sourceScraperLabel=");
        StringHelpers.appendPair(builder, this.sourceScraperLabel, ", sourceMatchId=", this.sourceMatchId, ", sourceTitle=");
        StringHelpers.appendPair(builder, this.sourceTitle, ", sourceSubtitle=", this.sourceSubtitle, ", kind=");
        builder.append(this.kind);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", previewImageUrl=");
        StringHelpers.appendPair(builder, this.previewImageUrl, ", subtitle=", this.subtitle, ", width=");
        return builder.append(this.width).append(", height=").append(this.height).append(", assetScore=").append(this.assetScore).append(", section=")
                .append(this.section).append(")").toString();
    }

    /**
     * Stores the values as given, with no checks.
     */
    public ScraperVisualAssetCandidate(String id, String sourceScraperId, String sourceScraperLabel, String sourceMatchId, String sourceTitle, String sourceSubtitle, AssetKind kind, String imageUrl, String previewImageUrl, String subtitle, Integer width, Integer height, Integer assetScore, ScraperAssetCandidateSection section) {
        this.id = id;
        this.sourceScraperId = sourceScraperId;
        this.sourceScraperLabel = sourceScraperLabel;
        this.sourceMatchId = sourceMatchId;
        this.sourceTitle = sourceTitle;
        this.sourceSubtitle = sourceSubtitle;
        this.kind = kind;
        this.imageUrl = imageUrl;
        this.previewImageUrl = previewImageUrl;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
        this.assetScore = assetScore;
        this.section = section;
    }

    // set bits in mask leave the matching optional value null; bit 0x2000 selects the primary section, else related
    public ScraperVisualAssetCandidate(String str, String str2, String str3, String str4, String str5, String str6, AssetKind assetKind, String str7, String str8, String str9, Integer num, Integer num2, Integer num3, int i) {
        // Bits 32, 256, 512, 1024, 2048 and 4096 null out sourceSubtitle, previewImageUrl,
        // subtitle, width, height and assetScore; the other fields are always kept. For example,
        // mask 8192 | 1024 drops width and files the candidate as Primary, while mask 0 keeps all
        // values and files it as Related. Unlike copy, bits 1024 and 2048 here clear width and
        // height rather than take source values.
        this(str, str2, str3, str4, str5, (i & 32) != 0 ? null : str6, assetKind, str7, (i & 256) != 0 ? null : str8, (i & 512) != 0 ? null : str9, (i & 1024) != 0 ? null : num, (i & 2048) != 0 ? null : num2, (i & 4096) != 0 ? null : num3, (i & 8192) != 0 ? ScraperAssetCandidateSection.Primary : ScraperAssetCandidateSection.Related);
    }
}
