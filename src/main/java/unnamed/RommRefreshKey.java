/*
 * Value key pairing a linked flag with a normalized base URL, which may be null; equality and
 * hashing cover both.
 */
package unnamed;

public final class RommRefreshKey {

    public final boolean linked;

    public final String normalizedBaseUrl;

    /**
     * The constructor takes the URL first, the opposite of the field and toString order.
     */
    public RommRefreshKey(String normalizedBaseUrl, boolean linked) {
        this.linked = linked;
        this.normalizedBaseUrl = normalizedBaseUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RommRefreshKey)) {
            return false;
        }
        RommRefreshKey rommRefreshKey = (RommRefreshKey) obj;
        return this.linked == rommRefreshKey.linked && ObjectUtils.areEqual(this.normalizedBaseUrl, rommRefreshKey.normalizedBaseUrl);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a linked key with no URL
        // hashes to 1231 times 31, which is 38161.
        int hash = Boolean.hashCode(this.linked) * 31;
        String url = this.normalizedBaseUrl;
        return hash + (url == null ? 0 : url.hashCode());
    }

    @Override
    public final String toString() {
        return "RommRefreshKey(linked=" + this.linked + ", normalizedBaseUrl=" + this.normalizedBaseUrl + ")";
    }
}
