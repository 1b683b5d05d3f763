/*
 * Per-console hashing tallies: total ROMs, hashed and failed counts, and a user-skip flag.
 */
package com.calnovik.retroachievements

data class ConsoleHashSummary(
    val consoleId: Int,
    val consoleName: String?,
    val totalRoms: Int,
    val hashedCount: Int,
    val failedCount: Int,
    val skippedByUser: Boolean,
)
