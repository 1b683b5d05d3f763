/*
 * Describes the link to an ES-DE root folder and its sync status as an immutable value.
 */
package com.calnovik.media

/**
 * The ES-DE root the launcher is linked to, whether it can be read, and the state of the last
 * sync. A state with no root path is unlinked.
 */
data class EsDeLinkState(
    val rootTreeUri: String? = null,
    val rootPath: String? = null,
    val isAccessible: Boolean = false,
    val isSyncing: Boolean = false,
    val lastSyncResult: String? = null,
    val lastSyncTimestampMillis: Long = 0L
) {
    /**
     * Only rootPath counts, so a state with rootTreeUri set but a null or blank path is unlinked.
     */
    val isLinked: Boolean
        get() = !rootPath.isNullOrBlank()
}
