package com.calnovik.retroachievements

/**
 * Bundles total and available memory figures with a low-memory flag into one value.
 */
data class SystemMemorySnapshot(
    val totalMemMb: Long,
    val availMemMb: Long,
    val isLowMemory: Boolean,
)
