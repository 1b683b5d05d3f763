/*
 * Immutable description of an imported music file by id, display name and extension. Value
 * equality and hash cover all three fields.
 */
package unnamed;

public final class ImportedMusicTrack {
    public final String id;
    public final String displayName;
    public final String extension;

    public ImportedMusicTrack(String str, String str2, String str3) {
        this.id = str;
        this.displayName = str2;
        this.extension = str3;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImportedMusicTrack) {
            ImportedMusicTrack importedMusicTrack = (ImportedMusicTrack) obj;
            // Fields are compared with equals on this side, so none of the three may be null.
            if (this.id.equals(importedMusicTrack.id) && this.displayName.equals(importedMusicTrack.displayName) && this.extension.equals(importedMusicTrack.extension)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds id, then displayName, with multiplier 31, and adds the extension hash last without
        // a multiply.
        return this.extension.hashCode() + HashUtil.hashString(this.id.hashCode() * 0x1F, 0x1F, this.displayName);
    }

    public final String toString() {
        String extension = this.extension;
        // builderOf starts the text with the id and name pairs; the extension and closing
        // parenthesis follow.
        StringBuilder builder = HashUtil.builderOf("ImportedMusicTrack(id=", this.id, ", displayName=", this.displayName, ", extension=");
        builder.append(extension);
        builder.append(")");
        return builder.toString();
    }
}
