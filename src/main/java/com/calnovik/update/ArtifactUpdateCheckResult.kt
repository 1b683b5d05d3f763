/*
 * A check ends one of three ways: newer release info, no update, or an error with an optional
 * cause.
 */
package com.calnovik.update

/**
 * Result of checking one artifact for a newer release.
 */
sealed class ArtifactUpdateCheckResult {
    data class UpdateAvailable(val updateInfo: UpdateInfo) : ArtifactUpdateCheckResult()
    object NoUpdate : ArtifactUpdateCheckResult()
    data class Error(val message: String, val throwable: Throwable? = null) : ArtifactUpdateCheckResult()
}
