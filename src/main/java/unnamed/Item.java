/*
 * Immutable value describing an image asset: a URL, an optional preview URL, width, height, MIME
 * type, language and score. It compares, hashes and prints field by field.
 */
package unnamed;

public final class Item {
    public final String url;
    public final String previewUrl;
    public final Integer width;
    public final Integer height;
    public final String mime;
    public final String language;
    public final Integer score;

    public Item(String url, String previewUrl, Integer width, Integer height, String mime, String language, Integer score) {
        this.url = url;
        this.previewUrl = previewUrl;
        this.width = width;
        this.height = height;
        this.mime = mime;
        this.language = language;
        this.score = score;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Item)) {
            return false;
        }
        Item Item = (Item) other;
        // url and score are compared with equals directly, so both must be non-null. The other
        // five fields may be null, and identical references return true before any field is read.
        return this.url.equals(Item.url) && EqualityUtils.areEqual(this.previewUrl, Item.previewUrl) && EqualityUtils.areEqual(this.width, Item.width) && EqualityUtils.areEqual(this.height, Item.height) && EqualityUtils.areEqual(this.mime, Item.mime) && EqualityUtils.areEqual(this.language, Item.language) && this.score.equals(Item.score);
    }

    public final int hashCode() {
        // A standard 31-multiplier fold in the order url, previewUrl, width, height, mime,
        // language, score. Null nullable fields add 0, while url and score are dereferenced and
        // must be set. This keeps the hash consistent with equals, which compares the same seven
        // fields.
        int iHashCode = this.url.hashCode() * 31;
        String str = this.previewUrl;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.width;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.height;
        int iHashCode4 = (iHashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str2 = this.mime;
        int iHashCode5 = (iHashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.language;
        return this.score.hashCode() + ((iHashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder builder = HashCombiner.startBuilder("SteamGridDbImageAsset(url=", this.url, ", previewUrl=", this.previewUrl, ", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", mime=");
        HashCombiner.appendFields(builder, this.mime, ", language=", this.language, ", score=");
        return builder.append(this.score).append(")").toString();
    }
}
