package com.calnovik.update

/**
 * State of the app update (check, download, dismissal) and of each artifact update.
 */
data class UpdateUiState(
    val isChecking: Boolean = false,
    val hasCheckedForUpdates: Boolean = false,
    val updateAvailable: UpdateInfo? = null,
    val downloadProgress: DownloadProgress? = null,
    val isDownloading: Boolean = false,
    val error: String? = null,
    val isDismissed: Boolean = false,
    val currentDownloadId: Long? = null,
    val startupAutoCheckCompleted: Boolean = false,
    val emuladoresJson: ArtifactUpdateState = ArtifactUpdateState(),
    val supportedEmulatorsJson: ArtifactUpdateState = ArtifactUpdateState(),
    val emulatorOptionsJson: ArtifactUpdateState = ArtifactUpdateState(),
    val starterPack: ArtifactUpdateState = ArtifactUpdateState(),
)
