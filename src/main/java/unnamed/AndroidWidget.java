/*
 * Dashboard entry that wraps a CollectionTile with a display label. Its key is the tile's id, read
 * once at construction. Equality and hashing cover the tile and the label.
 */
package unnamed;

public final class AndroidWidget implements DashboardEntry {
    public final CollectionTile config;
    public final String label;
    public final String key;

    public AndroidWidget(CollectionTile config, String label) {
        // getClass throws NullPointerException for a null label before any field is assigned.
        label.getClass();
        this.config = config;
        this.label = label;
        // Taken from config once, so the key does not follow later changes to the tile's id field.
        this.key = config.id;
    }

    public final boolean equals(Object other) {
		if (this != other) {
            if (other instanceof AndroidWidget) {
                AndroidWidget o = (AndroidWidget) other;
                if (this.config.equals(o.config)) {
                    String title = this.label;
                    String newTitle = o.label;
                    if (Intrinsics.areEqual(title, newTitle)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

	@Override
	public final String getKey() {
		return this.key;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}

	public final int hashCode() {
        int hash = config.hashCode();
        // Combines as config hash * 31 + label hash, which matches the two fields that equals
        // compares.
        hash = (hash * 31) + label.hashCode();
        return hash;
    }

    public final String toString() {
		return "AndroidWidget(config=" + config + ", label=" + label + ")";
    }
}
