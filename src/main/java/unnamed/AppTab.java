/*
 * Value pairing an AppInfo2 with a tab id, usable as an ActionEvent. Equality and hashing cover
 * both fields. The tab id may be null, but app must not be, since equals and hashCode call it
 * directly.
 */
package unnamed;

public final class AppTab implements ActionEvent {
    public final AppInfo2 app;
    public final String tabId;

    public AppTab(AppInfo2 app, String tabId) {
        this.app = app;
        this.tabId = tabId;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AppTab) {
            AppTab appTab = (AppTab) obj;
            return this.app.equals(appTab.app) && Checks.areEqual(this.tabId, appTab.tabId);
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        // Combines the two hashes with a multiplier of 31, and a null tabId adds 0. For example, a
        // null tab id gives just app.hashCode() * 31.
        int hash = this.app.hashCode() * 31;
        String str = this.tabId;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override 
    public final String toString() {
        return "App(app=" + this.app + ", tabId=" + this.tabId + ")";
    }
}
