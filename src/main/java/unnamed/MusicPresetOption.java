/*
 * Immutable pair of a preset id and label with value equality over both fields.
 */
package unnamed;

public final class MusicPresetOption {
    public final String presetId;
    public final String presetLabel;

    public MusicPresetOption(String presetId, String presetLabel) {
        this.presetId = presetId;
        this.presetLabel = presetLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicPresetOption)) {
            return false;
        }
        MusicPresetOption musicPresetOption = (MusicPresetOption) obj;
        if (!ObjectEquality.equal(this.presetId, musicPresetOption.presetId)) {
            return false;
        }
        return ObjectEquality.equal(this.presetLabel, musicPresetOption.presetLabel);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so a null id or label throws; the result is 31 times the
        // id hash plus the label hash.
        int hashCode = this.presetId.hashCode();
        return (hashCode * 31) + this.presetLabel.hashCode();
    }

    @Override
    public final String toString() {
        // The text names HomeMusicPresetOption rather than this class.
        return "HomeMusicPresetOption(id=" + this.presetId + ", label=" + this.presetLabel + ")";
    }
}
