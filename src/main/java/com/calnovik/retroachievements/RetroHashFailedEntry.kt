/*
 * Holds one ROM whose hashing failed. The first-failure time defaults to the creation time in
 * epoch milliseconds.
 */
package com.calnovik.retroachievements

data class RetroHashFailedEntry(
    val uri: String,
    val displayName: String?,
    val consoleId: Int,
    val sizeBytes: Long,
    val lastError: String? = null,
    val firstFailureTimestamp: Long = System.currentTimeMillis()
)
