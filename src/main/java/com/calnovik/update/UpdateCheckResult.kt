/*
 * Three outcomes of an app update check; Error may also carry the exception behind its message.
 */
package com.calnovik.update

/**
 * Result of update check.
 */
sealed class UpdateCheckResult {
    data class UpdateAvailable(val updateInfo: UpdateInfo) : UpdateCheckResult()
    object NoUpdate : UpdateCheckResult()
    data class Error(val message: String, val throwable: Throwable? = null) : UpdateCheckResult()
}
