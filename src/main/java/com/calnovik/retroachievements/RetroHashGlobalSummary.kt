/*
 * Holds the total ROM, hashed and failed counts alongside a per-console summary list.
 */
package com.calnovik.retroachievements

data class RetroHashGlobalSummary(
    val totalRoms: Int,
    val totalHashed: Int,
    val totalFailed: Int,
    val consoles: List<ConsoleHashSummary>
)
