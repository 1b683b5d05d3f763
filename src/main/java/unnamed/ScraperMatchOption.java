/*
 * Immutable candidate match with a required id and title, an optional subtitle and preview, and a
 * payload. equals and hashCode cover all five fields. withTitle creates a copy that differs only
 * in its title.
 */
package unnamed;

import java.util.Objects;

public final class ScraperMatchOption {
    public final String id;
    public final String title;
    public final String subtitle;
    public final ScraperPayload payload;
    public final ScraperPreview preview;

    public ScraperMatchOption(String id, String title, String subtitle, ScraperPayload payload, ScraperPreview preview) {
        Objects.requireNonNull(id);
        Objects.requireNonNull(title);
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.payload = payload;
        this.preview = preview;
    }

    /**
     * Every field except title is copied. The constructor checks the new title, so passing null
     * throws NullPointerException.
     */
    public static ScraperMatchOption withTitle(ScraperMatchOption scraperMatchOption, String title) {
        String id = scraperMatchOption.id;
        String subtitle = scraperMatchOption.subtitle;
        ScraperPayload payload = scraperMatchOption.payload;
        ScraperPreview preview = scraperMatchOption.preview;
        Objects.requireNonNull(id);
        return new ScraperMatchOption(id, title, subtitle, payload, preview);
    }

    public final ScraperPreview getPreview() {
        return this.preview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScraperMatchOption)) {
            return false;
        }
        ScraperMatchOption scraperMatchOption = (ScraperMatchOption) obj;
        // payload is compared by calling its own equals; the strings and preview go through
        // ObjectEquality, so a null matches only null.
        return ObjectEquality.areEqual(this.id, scraperMatchOption.id) && ObjectEquality.areEqual(this.title, scraperMatchOption.title) && ObjectEquality.areEqual(this.subtitle, scraperMatchOption.subtitle) && this.payload.equals(scraperMatchOption.payload) && ObjectEquality.areEqual(this.preview, scraperMatchOption.preview);
    }

    @Override
    public final int hashCode() {
        int iC = DataClassSupport.hashString(this.id.hashCode() * 31, 31, this.title);
        String str = this.subtitle;
        // Fields are folded in the order id, title, subtitle (0 if null), payload, preview (0 if
        // null), multiplying by 31 between them.
        int iHashCode = (this.payload.hashCode() + ((iC + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        ScraperPreview scraperPreview = this.preview;
        return iHashCode + (scraperPreview != null ? scraperPreview.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces ScraperMatchOption(id=..., title=..., subtitle=..., payload=..., preview=...),
        // with nulls printed as null.
        StringBuilder sbP = DataClassSupport.startToString("ScraperMatchOption(id=", this.id, ", title=", this.title, ", subtitle=");
        sbP.append(this.subtitle);
        sbP.append(", payload=");
        sbP.append(this.payload);
        sbP.append(", preview=");
        sbP.append(this.preview);
        sbP.append(")");
        return sbP.toString();
    }
}
