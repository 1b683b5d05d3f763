package com.calnovik.launcher.ui.home.shared

/**
 * Snapshot of a batch run's progress counters, the current item and recent log lines.
 */
data class RetroBatchProgressState(
    val processed: Int = 0,
    val total: Int,
    val phase: String,
    val currentRom: String? = null,
    val currentFolderOrConsole: String? = null,
    val attempt: Int? = null,
    val recentLogs: List<String> = emptyList(),
)
