/*
 * A value wrapper around a list of new directories, whose equality, hash and text form all come
 * from that list.
 */
package unnamed;

import java.util.List;

public final class HomeImageWidgetAssetDirectories {
    public final List newDirs;

    public HomeImageWidgetAssetDirectories(List list) {
        super();
        this.newDirs = list;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HomeImageWidgetAssetDirectories)) {
            return false;
        }
        // Delegates to List.equals, so equal elements in the same order make equal holders.
        // newDirs must not be null, because equals and hashCode call it directly.
        return this.newDirs.equals(((HomeImageWidgetAssetDirectories)object).newDirs);
    }

    @Override
    public int hashCode() {
        return this.newDirs.hashCode();
    }

    @Override
    public String toString() {
        return "HomeImageWidgetAssetDirectories(newDirs=" + this.newDirs + ")";
    }
}
