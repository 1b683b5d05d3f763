/*
 * Names what an ES-DE sync covers: everything, or one tab by id.
 */
package com.calnovik.launcher.state

sealed interface EsDeSyncRequest {
    data object Global : EsDeSyncRequest
    data class Tab(val tabId: String) : EsDeSyncRequest
}
