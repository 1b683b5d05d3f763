/*
 * Saves the ES-DE link preference and, when no theme URI is given, marks the sync state as
 * unlinked.
 */
package com.calnovik.launcher.state

import com.calnovik.media.EsDeLinkPreference

internal class EsDeLinkUpdater(
    private val model: BrowserViewModel,
) {
    suspend fun update(linkUri: Triple<String?, String?, Boolean>) {
        val (treeUri, themeUri, enabled) = linkUri

        EsDeLinkPreference.update(treeUri, themeUri, enabled)
        // A blank theme URI counts the same as null; a present theme URI leaves the sync state
        // untouched.
        if (themeUri.isNullOrBlank()) {
            model.esDeSyncState.value =
                EsDeSyncUiState(
                    false,
                    "ES-DE not linked",
                    null,
                )
        }
    }
}
