/*
 * Links an ES-DE root folder chosen in a document-tree picker: it keeps the permission grant,
 * turns the tree URI into a file path, checks that path as an ES-DE root, and on success stores it
 * in settings and the link preference before reloading the folder. Each failure path (canceled
 * picker, path that can't be resolved, invalid root) writes a non-syncing UI state with a message
 * and timestamp, and records the same message as the sync result.
 */
package com.calnovik.launcher.state

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.calnovik.esde.EsDeRootResolver
import com.calnovik.media.EsDeLinkPreference
import com.calnovik.media.resolveDocumentTreePath
import kotlinx.coroutines.launch

fun BrowserViewModel.linkEsDeRootFromPicker(uri: Uri?, flags: Int) {
    viewModelScope.launch {
        if (uri == null) {
            esDeSyncState.value = EsDeSyncUiState(
                isSyncing = false,
                lastMessage = "ES-DE folder selection canceled",
                lastSyncAt = System.currentTimeMillis(),
            )
            EsDeLinkPreference.setSyncResult("ES-DE folder selection canceled")
            return@launch
        }
        // A failure to persist the permission is swallowed by runCatching, so linking goes on;
        // only the read and write grant bits from the picker flags are requested.
        runCatching {
            context.contentResolver.takePersistableUriPermission(
                uri,
                flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
            )
        }

        val resolvedPath = context.resolveDocumentTreePath(uri)
        if (resolvedPath.isNullOrBlank()) {
            val message = "Selected ES-DE folder is not readable by path"
            esDeSyncState.value = EsDeSyncUiState(
                isSyncing = false,
                lastMessage = message,
                lastSyncAt = System.currentTimeMillis(),
            )
            EsDeLinkPreference.setSyncResult(message)
            return@launch
        }

        // On success, the tree URI string is stored alongside the resolver's absolute root path,
        // not the raw resolved path.
        EsDeRootResolver.resolve(resolvedPath).fold(
            onSuccess = { source ->
                settingsRepository.setEsDeRoot(
                    treeUri = uri.toString(),
                    displayPath = source.rootDir.absolutePath,
                )
                EsDeLinkPreference.update(
                    rootTreeUri = uri.toString(),
                    rootPath = source.rootDir.absolutePath,
                    isAccessible = true,
                )
                reloadEsDeFolder()
            },
            onFailure = { error ->
                val message = error.message ?: "Invalid ES-DE root"
                esDeSyncState.value = EsDeSyncUiState(
                    isSyncing = false,
                    lastMessage = message,
                    lastSyncAt = System.currentTimeMillis(),
                )
                EsDeLinkPreference.setSyncResult(message)
            },
        )
    }
}
