/*
 * Holds a shortcut to a collection as a key, a display name and an optional remote icon URL.
 * Equality, hashing and the text form all use these three fields.
 */
package unnamed;

public final class CollectionShortcut implements ShortcutTarget {
    public final String shortcutKey;
    public final String name;
    public final String remoteIconUrl;

    public CollectionShortcut(String shortcutKey, String name, String remoteIconUrl) {
        this.shortcutKey = shortcutKey;
        this.name = name;
        this.remoteIconUrl = remoteIconUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionShortcut)) {
            return false;
        }
        CollectionShortcut shortcut = (CollectionShortcut) other;
        if (!Equality.areEqual(this.shortcutKey, shortcut.shortcutKey)) {
            return false;
        }
        if (!Equality.areEqual(this.name, shortcut.name)) {
            return false;
        }
        if (!Equality.areEqual(this.remoteIconUrl, shortcut.remoteIconUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // shortcutKey is dereferenced directly here, so hashing needs it to be non-null.
        // remoteIconUrl may be null and then adds 0.
        int hash = HashCombiner.hashString(this.shortcutKey.hashCode() * 31, 31, this.name);
        String url = this.remoteIconUrl;
        return hash + (url == null ? 0 : url.hashCode());
    }

    @Override
    public final String toString() {
        // Renders as Collection(shortcutKey=..., name=..., remoteIconUrl=...).
        StringBuilder builder = HashCombiner.startBuilder("Collection(shortcutKey=", this.shortcutKey, ", name=", this.name, ", remoteIconUrl=");
        return CommonUtils.finish(builder, this.remoteIconUrl, ")");
    }
}
