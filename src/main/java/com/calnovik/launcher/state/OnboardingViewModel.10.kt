package com.calnovik.launcher.state

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.media.AssetStoragePreference
import com.calnovik.media.hasExternalMediaStorageDirectory
import com.calnovik.media.resolveDocumentTreePath
import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.SettingsRepository
import com.calnovik.settings.ThemeMode
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(OnboardingUiState())

    private var preRaConsoleDeferred: CompletableDeferred<Boolean>? = null
    private var preRaGlobalDeferred: CompletableDeferred<PreRaGlobalChoice>? = null

    fun respondPreRaGlobalPrompt(choice: PreRaGlobalChoice) {
        // Without a pending prompt the response is dropped and neither state nor pre-RA startup
        // changes.
        val deferred = preRaGlobalDeferred ?: return
        // The deferred may already be completed by an earlier response; only the first choice is
        // delivered, but the prompt is still hidden and pre-RA data still started.
        if (!deferred.isCompleted) {
            deferred.complete(choice)
        }
        _uiState.update { it.copy(showPreRaGlobalPrompt = false) }
        startPreRaDataIfNeeded()
    }

    fun respondPreRaConsolePrompt(accept: Boolean) {
        val deferred = preRaConsoleDeferred ?: return
        if (!deferred.isCompleted) {
            deferred.complete(accept)
        }
        _uiState.update { it.copy(preRaConsolePrompt = null) }
        startPreRaDataIfNeeded()
    }

    fun setCapabilities(hasSecondaryDisplay: Boolean) {
        // Re-checked on every call, so external storage availability follows the current device
        // state rather than a cached value.
        val hasExternalStorage = hasExternalMediaStorageDirectory(context)
        _uiState.update { state ->
            state.copy(
                hasSecondaryDisplay = hasSecondaryDisplay,
                homeLayoutMode = if (state.isDualDisplayEnabled && hasSecondaryDisplay) {
                    HomeLayoutMode.Standard
                } else {
                    state.homeLayoutMode
                },
                hasExternalAssetStorage = hasExternalStorage,
            )
        }
    }

    fun setDualDisplayEnabled(enabled: Boolean) {
        _uiState.update { state ->
            val updatedMode = if (enabled) HomeLayoutMode.Standard else state.homeLayoutMode
            state.copy(
                isDualDisplayEnabled = enabled,
                homeLayoutMode = updatedMode,
            )
        }
        viewModelScope.launch {
            settingsRepository.updateDualDisplayEnabled(enabled)
        }
        persistOnboardingState()
    }

    fun setHomeLayoutMode(mode: HomeLayoutMode) {
        // Only the standard layout is applied; dual-display state keeps its current layout.
        val normalized = HomeLayoutMode.Standard
        _uiState.update { state ->
            if (state.isDualDisplayEnabled) {
                state
            } else {
                state.copy(homeLayoutMode = normalized)
            }
        }
        // Reads the state after the update, so the repository write is skipped whenever dual
        // display left the layout untouched.
        if (!_uiState.value.isDualDisplayEnabled) {
            viewModelScope.launch {
                settingsRepository.updateHomeLayoutMode(normalized)
            }
        }
        persistOnboardingState()
    }

    fun setThemeMode(mode: ThemeMode) {
        _uiState.update { state ->
            state.copy(themeMode = mode)
        }
        viewModelScope.launch {
            settingsRepository.updateThemeMode(mode)
        }
        persistOnboardingState()
    }

    fun selectAssetRootInternal() {
        applyAssetRootSelection(
            mode = AssetRootMode.DefaultPackageMedia,
            storageLocation = AssetStorageLocation.Internal,
            customUri = null,
            customLabel = null,
            customPath = null,
        )
    }

    fun selectAssetRootExternal() {
        // External storage cannot be chosen when the device reports none; the call is a silent
        // no-op with no error shown.
        if (!_uiState.value.hasExternalAssetStorage) return
        applyAssetRootSelection(
            mode = AssetRootMode.DefaultPackageMedia,
            storageLocation = AssetStorageLocation.External,
            customUri = null,
            customLabel = null,
            customPath = null,
        )
    }

    fun onAssetRootCustomPicked(uri: Uri?) {
        if (uri == null) {
            _uiState.update { it.copy(errorMessage = "No folder selected") }
            return
        }
        // A tree URI is only accepted if it maps to a real filesystem path, because the folder is
        // then used through File.
        val customPath = resolveDocumentTreePath(context, uri)
        if (customPath.isNullOrBlank()) {
            _uiState.update { it.copy(errorMessage = "Selected folder is not writable by path") }
            return
        }
        val folder = File(customPath)
        // Path resolution alone does not prove access; without all-files permission the directory
        // may exist but reject writes.
        if (!ensureDirectoryWritable(folder)) {
            _uiState.update { it.copy(errorMessage = "Selected folder is not writable yet. Enable 'Allow access to manage all files' and try again.") }
            return
        }
        // A custom folder keeps the current storage location instead of choosing its own.
        val storageLocation = _uiState.value.assetStorageLocation
        // Falls back to the URI's last path segment when the tree has no display name.
        val label = DocumentFile.fromTreeUri(context, uri)?.name ?: uri.lastPathSegment
        applyAssetRootSelection(
            mode = AssetRootMode.CustomFolder,
            storageLocation = storageLocation,
            customUri = uri,
            customLabel = label,
            customPath = customPath,
        )
    }

    private fun applyAssetRootSelection(
        mode: AssetRootMode,
        storageLocation: AssetStorageLocation,
        customUri: Uri?,
        customLabel: String?,
        customPath: String?,
    ) {
        _uiState.update { state ->
            state.copy(
                assetRootMode = mode,
                assetStorageLocation = storageLocation,
                customUri = customUri,
                customLabel = customLabel,
                customPath = customPath,
                errorMessage = null,
            )
        }
        // The in-memory preference is updated synchronously so readers see the new root before the
        // repository write on the IO dispatcher finishes.
        AssetStoragePreference.update(storageLocation)
        AssetStoragePreference.updateRoot(mode, customUri?.toString(), customPath)
        // The three repository writes run in order inside one coroutine, so location, mode and
        // custom root are stored together in that sequence.
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setAssetStorageLocation(storageLocation)
            settingsRepository.setAssetRootMode(mode)
            settingsRepository.setAssetCustomRoot(customUri?.toString(), customPath)
        }
        persistOnboardingState()
    }

}
