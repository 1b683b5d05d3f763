package com.calnovik.launcher.state

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.esde.EsDeRootResolver
import com.calnovik.esde.EsDeSyncService
import com.calnovik.media.resolveDocumentTreePath
import com.calnovik.retroachievements.RetroAchievementsRepository
import com.calnovik.retroachievements.StoredRetroAchievementsCredentials
import com.calnovik.settings.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel internal constructor(
    private val settingsRepository: SettingsRepository,
    private val retroRepo: RetroAchievementsRepository,
    private val context: Context,
    private val _uiState: MutableStateFlow<OnboardingUiState>,
) : ViewModel() {

    private var hasRaCredentials = false

    fun onEsDeDirectoryPicked(uri: Uri?) {
        if (uri == null) {
            _uiState.update { it.copy(esDeStatus = "No ES-DE folder selected") }
            return
        }

        // A tree URI that cannot be mapped to a filesystem path is rejected, since
        // EsDeRootResolver works on paths, not URIs.
        val path = resolveDocumentTreePath(context, uri)
        if (path.isNullOrBlank()) {
            _uiState.update { it.copy(esDeStatus = "Selected ES-DE folder is not readable by path") }
            return
        }

        val esDeRoot = EsDeRootResolver.resolve(path)
        // The return inside onFailure leaves onEsDeDirectoryPicked itself, so getOrThrow below
        // only runs on a successful resolve.
        esDeRoot.onFailure {
            _uiState.update { current -> current.copy(esDeStatus = it.message ?: "Invalid ES-DE root") }
            return
        }

        val root = esDeRoot.getOrThrow()
        _uiState.update {
            it.copy(
                esDeRootUri = uri,
                esDeRootName = DocumentFile.fromTreeUri(context, uri)?.name ?: uri.lastPathSegment,
                esDeRootPath = root.rootDir.absolutePath
            )
        }

        // The in-memory state is updated at once so the UI reflects the pick; the settings write
        // runs on IO and may finish after persistOnboardingState is called.
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setEsDeRoot(uri.toString(), root.rootDir.absolutePath)
        }
        persistOnboardingState()
    }

    fun clearEsDeLink() {
        // UI fields are cleared synchronously; overrides are then removed using the tab configs
        // read after the root has been cleared.
        _uiState.update { it.copy(esDeRootUri = null, esDeRootName = null, esDeRootPath = null) }
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.clearEsDeRoot()
            settingsRepository.settings.firstOrNull()?.let { current ->
                EsDeSyncService.clearAllEsDeOverrides(context, current.tabConfigs)
            }
        }
        persistOnboardingState()
    }

    fun setRaUsername(value: String) {
        _uiState.update { it.copy(raUsername = value) }
    }

    fun setRaApiKey(value: String) {
        _uiState.update { it.copy(raApiKey = value) }
    }

    fun submitRaCredentials() {
        // Input is trimmed before the empty check, so whitespace-only values count as missing and
        // trimmed values are what get stored.
        val username = _uiState.value.raUsername.trim()
        val apiKey = _uiState.value.raApiKey.trim()
        if (username.isEmpty() || apiKey.isEmpty()) {
            _uiState.update { it.copy(raError = context.getString(R.string.onboarding_ra_login_error_missing_credentials)) }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(raLoading = true, raError = null) }
            val credentials = StoredRetroAchievementsCredentials(username = username, apiKey = apiKey)

            // Both requests are made; only the profile result decides whether sign-in succeeds.
            val profileResult = retroRepo.fetchUserProfile(credentials, forceRefresh = true)
            val progressResult = retroRepo.fetchUserCompletionProgress(credentials, forceRefresh = true)

            if (profileResult.isSuccess) {
                retroRepo.saveCredentials(credentials)
                _uiState.update { it.copy(raSignedIn = true, raLoading = false, raError = null) }
                // Credentials are saved only after the profile request succeeds.
                hasRaCredentials = true
            } else {
                // On failure the profile error is shown first; the progress error is only a
                // fallback, and the string resource is used when neither result carries a message.
                val error = profileResult.exceptionOrNull()?.localizedMessage
                    ?: progressResult.exceptionOrNull()?.localizedMessage
                    ?: context.getString(R.string.onboarding_ra_login_error_validate_failed)
                _uiState.update { it.copy(raLoading = false, raError = error) }
            }
        }
    }

}
