package com.calnovik.retroachievements

/**
 * One ROM waiting in a background hash job; attemptCount counts the hash attempts already made.
 */
data class RetroHashJobEntry(
    val cacheKey: String,
    val uri: String,
    val sizeBytes: Long,
    val lastModified: Long,
    val consoleId: Int,
    val displayName: String,
    val path: String? = null,
    val attemptCount: Int = 0,
    val lastError: String? = null,
)
