/*
 * A Visual that wraps one IconSpec; equality, hashCode and toString all delegate to that icon, so
 * wrappers of equal icons compare equal and hash alike.
 */
package unnamed;

public final class IconVisual implements Visual {
    public final IconSpec icon;

    public IconVisual(IconSpec icon) {
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof IconVisual) && this.icon.equals(((IconVisual) obj).icon);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.icon.hashCode();
    }

    @Override
    public final String toString() {
        return "IconVisual(icon=" + this.icon + ")";
    }
}
