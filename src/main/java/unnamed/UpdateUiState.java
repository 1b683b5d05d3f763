/*
 * Immutable snapshot of the update state: checking and download flags, the available update and
 * its progress, error text, supporter-auth status, dismissal, the current download id, the startup
 * auto-check flag and four JSON states. copy builds a new snapshot from an existing one, with mask
 * bits choosing the old values over the arguments. equals and hashCode cover all fifteen fields in
 * the same order. toString prints every field by name.
 */
package unnamed;

public final class UpdateUiState {
    public final boolean isChecking;
    public final boolean hasCheckedForUpdates;
    public final UpdateAvailability updateAvailable;
    public final DownloadProgress downloadProgress;
    public final boolean isDownloading;
    public final String error;
    public final boolean supporterAuthInProgress;
    public final String supporterAuthMessage;
    public final boolean isDismissed;
    /**
     * Nullable; equals treats two nulls as equal and hashCode adds 0 for null.
     */
    public final Long currentDownloadId;
    public final boolean startupAutoCheckCompleted;
    /**
     * The four JSON states are hashed without a null check, so they must be non-null; copy checks
     * this, while the constructor stores whatever it gets.
     */
    public final JsonUpdateState emuladoresJson;
    public final JsonUpdateState supportedEmulatorsJson;
    public final JsonUpdateState emulatorOptionsJson;
    public final JsonUpdateState starterPack;

    /**
     * Stores the arguments as given, with no checks.
     */
    public UpdateUiState(boolean isChecking, boolean hasCheckedForUpdates, UpdateAvailability updateAvailable, DownloadProgress downloadProgress, boolean isDownloading, String error, boolean supporterAuthInProgress, String supporterAuthMessage, boolean isDismissed, Long currentDownloadId, boolean startupAutoCheckCompleted, JsonUpdateState emuladoresJson, JsonUpdateState supportedEmulatorsJson, JsonUpdateState emulatorOptionsJson, JsonUpdateState starterPack) {
        this.isChecking = isChecking;
        this.hasCheckedForUpdates = hasCheckedForUpdates;
        this.updateAvailable = updateAvailable;
        this.downloadProgress = downloadProgress;
        this.isDownloading = isDownloading;
        this.error = error;
        this.supporterAuthInProgress = supporterAuthInProgress;
        this.supporterAuthMessage = supporterAuthMessage;
        this.isDismissed = isDismissed;
        this.currentDownloadId = currentDownloadId;
        this.startupAutoCheckCompleted = startupAutoCheckCompleted;
        this.emuladoresJson = emuladoresJson;
        this.supportedEmulatorsJson = supportedEmulatorsJson;
        this.emulatorOptionsJson = emulatorOptionsJson;
        this.starterPack = starterPack;
    }

    // Bits of mask select which values are taken over from the original state
    public static UpdateUiState copy(UpdateUiState state, boolean isChecking, UpdateAvailability updateAvailable, DownloadProgress downloadProgress, boolean isDownloading, String error, boolean supporterAuthInProgress, String supporterAuthMessage, boolean isDismissed, Long currentDownloadId, JsonUpdateState emuladoresJson, JsonUpdateState supportedEmulatorsJson, JsonUpdateState emulatorOptionsJson, JsonUpdateState starterPack, int mask) {
        // Bit values follow field order from 1 up to 16384. For example, mask 5 (1 | 4) keeps the
        // old isChecking and updateAvailable and takes every other value from the arguments, and
        // mask 32767 returns a copy equal to state.
        boolean newIsChecking = (mask & 1) != 0 ? state.isChecking : isChecking;
        // hasCheckedForUpdates has no parameter, so when bit 2 is clear it becomes true, never
        // false.
        boolean newHasChecked = (mask & 2) != 0 ? state.hasCheckedForUpdates : true;
        UpdateAvailability newUpdateAvailable = (mask & 4) != 0 ? state.updateAvailable : updateAvailable;
        DownloadProgress newDownloadProgress = (mask & 8) != 0 ? state.downloadProgress : downloadProgress;
        boolean newIsDownloading = (mask & 16) != 0 ? state.isDownloading : isDownloading;
        String newError = (mask & 32) != 0 ? state.error : error;
        boolean newAuthInProgress = (mask & 64) != 0 ? state.supporterAuthInProgress : supporterAuthInProgress;
        String newAuthMessage = (mask & 128) != 0 ? state.supporterAuthMessage : supporterAuthMessage;
        boolean newIsDismissed = (mask & 256) != 0 ? state.isDismissed : isDismissed;
        Long newDownloadId = (mask & 512) != 0 ? state.currentDownloadId : currentDownloadId;
        // startupAutoCheckCompleted is forced to true in the same way unless bit 1024 keeps the
        // old value.
        boolean newAutoCheckCompleted = (mask & 1024) != 0 ? state.startupAutoCheckCompleted : true;
        JsonUpdateState newEmuladoresJson = (mask & 2048) != 0 ? state.emuladoresJson : emuladoresJson;
        JsonUpdateState newSupportedEmulatorsJson = (mask & 4096) != 0 ? state.supportedEmulatorsJson : supportedEmulatorsJson;
        JsonUpdateState newEmulatorOptionsJson = (mask & 8192) != 0 ? state.emulatorOptionsJson : emulatorOptionsJson;
        JsonUpdateState newStarterPack = (mask & 16384) != 0 ? state.starterPack : starterPack;
        // The null checks run after selection: a null state throws here even with mask 0, and a
        // null JSON state, whether passed in or kept, throws before construction.
        state.getClass();
        newEmuladoresJson.getClass();
        newSupportedEmulatorsJson.getClass();
        newEmulatorOptionsJson.getClass();
        newStarterPack.getClass();
        return new UpdateUiState(newIsChecking, newHasChecked, newUpdateAvailable, newDownloadProgress, newIsDownloading, newError, newAuthInProgress, newAuthMessage, newIsDismissed, newDownloadId, newAutoCheckCompleted, newEmuladoresJson, newSupportedEmulatorsJson, newEmulatorOptionsJson, newStarterPack);
    }

    public final DownloadProgress getDownloadProgress() {
        return this.downloadProgress;
    }

    public final JsonUpdateState getEmuladoresJson() {
        return this.emuladoresJson;
    }

    public final JsonUpdateState getEmulatorOptionsJson() {
        return this.emulatorOptionsJson;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateUiState)) {
            return false;
        }
        UpdateUiState other = (UpdateUiState) obj;
        // Booleans are compared with != and references with ObjectEquality.areEqual, so two null
        // errors or two null download ids count as equal.
        if (this.isChecking != other.isChecking || this.hasCheckedForUpdates != other.hasCheckedForUpdates || !ObjectEquality.areEqual(this.updateAvailable, other.updateAvailable) || !ObjectEquality.areEqual(this.downloadProgress, other.downloadProgress) || this.isDownloading != other.isDownloading || !ObjectEquality.areEqual(this.error, other.error) || this.supporterAuthInProgress != other.supporterAuthInProgress || !ObjectEquality.areEqual(this.supporterAuthMessage, other.supporterAuthMessage) || this.isDismissed != other.isDismissed || !ObjectEquality.areEqual(this.currentDownloadId, other.currentDownloadId) || this.startupAutoCheckCompleted != other.startupAutoCheckCompleted || !ObjectEquality.areEqual(this.emuladoresJson, other.emuladoresJson) || !ObjectEquality.areEqual(this.supportedEmulatorsJson, other.supportedEmulatorsJson) || !ObjectEquality.areEqual(this.emulatorOptionsJson, other.emulatorOptionsJson) || !ObjectEquality.areEqual(this.starterPack, other.starterPack)) {
            return false;
        }
        return true;
    }

    public final boolean getHasCheckedForUpdates() {
        return this.hasCheckedForUpdates;
    }

    public final JsonUpdateState getStarterPack() {
        return this.starterPack;
    }

    public final boolean getStartupAutoCheckCompleted() {
        return this.startupAutoCheckCompleted;
    }

    public final int hashCode() {
        // Combines the fields in declaration order with a multiplier of 31; nullable references
        // add 0 when null, and booleans go through HashCodes.mixBoolean.
        int hash1 = HashCodes.mixBoolean(Boolean.hashCode(this.isChecking) * 31, 31, this.hasCheckedForUpdates);
        UpdateAvailability updateAvailable = this.updateAvailable;
        int hashCode = (hash1 + (updateAvailable == null ? 0 : updateAvailable.hashCode())) * 31;
        DownloadProgress downloadProgress = this.downloadProgress;
        int hash2 = HashCodes.mixBoolean((hashCode + (downloadProgress == null ? 0 : downloadProgress.hashCode())) * 31, 31, this.isDownloading);
        String error = this.error;
        int hash3 = HashCodes.mixBoolean((hash2 + (error == null ? 0 : error.hashCode())) * 31, 31, this.supporterAuthInProgress);
        String authMessage = this.supporterAuthMessage;
        int hash4 = HashCodes.mixBoolean((hash3 + (authMessage == null ? 0 : authMessage.hashCode())) * 31, 31, this.isDismissed);
        Long downloadId = this.currentDownloadId;
        // The four JSON states are hashed directly and throw NullPointerException if any is null;
        // they are added last, in declaration order.
        return this.starterPack.hashCode() + ((this.emulatorOptionsJson.hashCode() + ((this.supportedEmulatorsJson.hashCode() + ((this.emuladoresJson.hashCode() + HashCodes.mixBoolean((hash4 + (downloadId != null ? downloadId.hashCode() : 0)) * 31, 31, this.startupAutoCheckCompleted)) * 31)) * 31)) * 31);
    }

    public final JsonUpdateState getSupportedEmulatorsJson() {
        return this.supportedEmulatorsJson;
    }

    public final boolean getSupporterAuthInProgress() {
        return this.supporterAuthInProgress;
    }

    public final UpdateAvailability getUpdateAvailable() {
        return this.updateAvailable;
    }

    public final boolean isChecking() {
        return this.isChecking;
    }

    public final boolean isDownloading() {
        return this.isDownloading;
    }

    /**
     * Prints all fifteen fields in declaration order; null values appear as the text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateUiState(isChecking=");
        sb.append(this.isChecking);
        sb.append(", hasCheckedForUpdates=");
        sb.append(this.hasCheckedForUpdates);
        sb.append(", updateAvailable=");
        sb.append(this.updateAvailable);
        sb.append(", downloadProgress=");
        sb.append(this.downloadProgress);
        sb.append(", isDownloading=");
        sb.append(this.isDownloading);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", supporterAuthInProgress=");
        sb.append(this.supporterAuthInProgress);
        sb.append(", supporterAuthMessage=");
        sb.append(this.supporterAuthMessage);
        sb.append(", isDismissed=");
        sb.append(this.isDismissed);
        sb.append(", currentDownloadId=");
        sb.append(this.currentDownloadId);
        sb.append(", startupAutoCheckCompleted=");
        sb.append(this.startupAutoCheckCompleted);
        sb.append(", emuladoresJson=");
        sb.append(this.emuladoresJson);
        sb.append(", supportedEmulatorsJson=");
        sb.append(this.supportedEmulatorsJson);
        sb.append(", emulatorOptionsJson=");
        sb.append(this.emulatorOptionsJson);
        sb.append(", starterPack=");
        sb.append(this.starterPack);
        sb.append(")");
        return sb.toString();
    }
}
