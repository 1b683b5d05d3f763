/*
 * Pairs a hash string with a last-modified value and a size in bytes; as a data class, equality
 * and copy cover all three fields.
 */
package com.calnovik.retroachievements

data class RetroAchievementRomHash(
    val hash: String,
    val lastModified: Long,
    val sizeBytes: Long
)
