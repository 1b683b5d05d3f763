package com.calnovik.esde

/**
 * Outcome of an ES-DE sync: whether it ran, the root it read, how many tabs and ROMs it went
 * through and how many ROMs it matched, and a message for the user.
 */
data class EsDeSyncResult(
    val success: Boolean,
    val rootPath: String,
    val tabsProcessed: Int = 0,
    val romsSeen: Int = 0,
    val romsMatched: Int = 0,
    val message: String,
)
