/*
 * An immutable record of one image's type, side, url, width, height and extension. equals compares
 * all six fields: type and url with equals, side and extension through ye4.p. hashCode and
 * toString cover the same fields.
 */
package unnamed;

public final class TheGamesDbVisualImage {
    public final String type;
    public final String side;
    public final String url;
    public final int width;
    public final int height;
    public final String extension;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TheGamesDbVisualImage) {
                TheGamesDbVisualImage visualImage = (TheGamesDbVisualImage) obj;
                // this.type and this.url are dereferenced directly, so equality needs them
                // non-null on the receiving object.
                if (this.type.equals(visualImage.type) && ye4.p(this.side, visualImage.side) && this.url.equals(visualImage.url) && this.width == visualImage.width && this.height == visualImage.height && ye4.p(this.extension, visualImage.extension)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null side or a null extension adds 0 to the hash, but type is dereferenced and must be
        // non-null.
        int hashCode = this.type.hashCode() * 31;
        String str = this.side;
        int m = HashCombiner.combine((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.url);
        String extension = this.extension;
        return StringUtils.hashCombine(this.height, StringUtils.hashCombine(this.width, m, 31), 31) + (extension != null ? extension.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder startBuilder = HashCombiner.startBuilder("TheGamesDbVisualImage(type=", this.type, ", side=", this.side, ", url=");
        StringFormat.appendFormat(this.width, this.url, ", width=", ", height=", startBuilder);
        // The result reads TheGamesDbVisualImage(type=..., side=..., url=..., width=...,
        // height=..., extension=...).
        return startBuilder.append(this.height).append(", extension=").append(this.extension).append(")").toString();
    }

    public TheGamesDbVisualImage(String type, String side, String url, int width, int height, String extension) {
        this.type = type;
        this.side = side;
        this.url = url;
        this.width = width;
        this.height = height;
        this.extension = extension;
    }
}
