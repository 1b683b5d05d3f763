/*
 * Groups the hashing job entries for one console under its tab label.
 */
package com.calnovik.retroachievements

data class RetroHashJobState(
    val tabLabel: String,
    val consoleId: Int,
    val entries: List<RetroHashJobEntry>
)
