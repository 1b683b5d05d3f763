package com.calnovik.launcher.state

import android.net.Uri
import com.calnovik.esde.EsDeRootResolver
import com.calnovik.media.EsDeLinkPreference
import com.calnovik.media.resolveDocumentTreePath

suspend fun BrowserViewModel.linkEsDeRootFromPicker(uri: Uri?) {
        // A null uri means the picker was dismissed; both the UI state and the stored sync result
        // record the cancellation.
        if (uri == null) {
            esDeSyncState.value = EsDeSyncUiState(
                isSuccess = false,
                message = "ES-DE folder selection canceled",
                updatedAtMillis = System.currentTimeMillis(),
            )
            EsDeLinkPreference.setSyncResult("ES-DE folder selection canceled")
            return
        }

        // The tree uri must map to a filesystem path, because the root resolver below works on
        // paths, not uris.
        val resolvedPath = resolveDocumentTreePath(context, uri)
        if (resolvedPath.isNullOrBlank()) {
            val message = "Selected ES-DE folder is not readable by path"
            esDeSyncState.value = EsDeSyncUiState(
                isSuccess = false,
                message = message,
                updatedAtMillis = System.currentTimeMillis(),
            )
            EsDeLinkPreference.setSyncResult(message)
            return
        }

        // On success both the settings and the link preference store the picked uri with the
        // resolved root path, which may differ from the picked folder. Failure falls back to a
        // fixed message when the error has none.
        EsDeRootResolver.resolve(resolvedPath).fold(
            onSuccess = { source ->
                settingsRepository.setEsDeRoot(
                    treeUri = uri.toString(),
                    path = source.rootDir.absolutePath,
                )
                EsDeLinkPreference.update(
                    treeUri = uri.toString(),
                    path = source.rootDir.absolutePath,
                    isSyncReady = true,
                )
                reloadEsDeFolder()
            },
            onFailure = { error ->
                val message = error.message ?: "Invalid ES-DE root"
                esDeSyncState.value = EsDeSyncUiState(
                    isSuccess = false,
                    message = message,
                    updatedAtMillis = System.currentTimeMillis(),
                )
                EsDeLinkPreference.setSyncResult(message)
            },
        )
    }
