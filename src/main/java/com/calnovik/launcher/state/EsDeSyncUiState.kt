/*
 * UI state for ES-DE sync progress, last status message and optional last-sync time.
 */
package com.calnovik.launcher.state

data class EsDeSyncUiState(
    val isSyncing: Boolean = false,
    val lastMessage: String = "ES-DE not linked",
    val lastSyncAt: Long? = null
)
