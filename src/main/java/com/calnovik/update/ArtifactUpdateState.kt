package com.calnovik.update

/**
 * Check and apply state of one artifact; installedVersion is null while nothing is installed.
 */
data class ArtifactUpdateState(
    val isChecking: Boolean = false,
    val hasChecked: Boolean = false,
    val updateAvailable: UpdateInfo? = null,
    val isApplying: Boolean = false,
    val errorMessage: String? = null,
    val installedVersion: String? = null,
)
