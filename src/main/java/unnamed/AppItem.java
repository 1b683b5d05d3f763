/*
 * Wraps a ListEntry as a dashboard item keyed by the entry's id prefixed with "app-". Equality and
 * hash code follow only the wrapped entry.
 */
package unnamed;

public final class AppItem implements DashboardItem {
    public final ListEntry app;
    public final String key;

    public AppItem(ListEntry app) {
        this.app = app;
        // The key is built once here, so reads of getKey never recompute it; a null id makes
        // concat throw.
        this.key = "app-".concat(app.id);
    }

    public final ListEntry getApp() {
        return this.app;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppItem)) {
            return false;
        }
        return ObjectEquality.equal(this.app, ((AppItem) other).app);
    }

    @Override // unnamed.DashboardItem
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        return this.app.hashCode();
    }

    @Override
    public final String toString() {
        return "QuickAccessAppShortcut(app=" + this.app + ")";
    }
}
