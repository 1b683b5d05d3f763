/*
 * An immutable pair of a dashboard entry and a category entry that is compared by value.
 */
package unnamed;

public final class HomeGridProjectedItem {
    public final DashboardEntry source;
    public final CategoryEntry browserItem;

    public HomeGridProjectedItem(DashboardEntry source, CategoryEntry browserItem) {
        this.source = source;
        this.browserItem = browserItem;
    }

    public final DashboardEntry getSource() {
        return source;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;

        if(!(other instanceof HomeGridProjectedItem)) return false;

        HomeGridProjectedItem o = (HomeGridProjectedItem)other;

        // Both fields are dereferenced here and in hashCode, so both are expected to be non-null.
        if(!source.equals(o.source)) return false;

        if(!browserItem.equals(o.browserItem)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its int argument, so the result is 31 * source hash +
        // browserItem hash, the usual 31-multiplier combination.
        int i = Integer.hashCode(source.hashCode());

        int j = Integer.hashCode(browserItem.hashCode());

        int k = i * 31 + j;

        return k;
    }

    @Override
    public String toString() {
        String toReturn = "HomeGridProjectedItem(source=" + this.source + ", browserItem=" + this.browserItem + ")";

        return toReturn;
    }
}
