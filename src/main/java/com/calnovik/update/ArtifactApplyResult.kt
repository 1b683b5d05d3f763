/*
 * The outcome of applying one artifact: success, or an error message with an optional cause.
 */
package com.calnovik.update

/**
 * Result of downloading and installing one artifact.
 */
sealed class ArtifactApplyResult {
    object Success : ArtifactApplyResult()
    data class Error(val message: String, val throwable: Throwable? = null) : ArtifactApplyResult()
}
