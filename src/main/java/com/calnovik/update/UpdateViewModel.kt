/*
 * Keeps one UpdateUiState flow that tracks both the app update and four separately versioned
 * artifacts, and exposes it read-only to the UI. Two seconds after creation it runs the app check,
 * then the four artifact checks, then reloads installed versions, all in one coroutine. Public
 * methods launch coroutines on viewModelScope that call private suspend helpers. The helpers write
 * results back through _uiState.update. Per-artifact writes go through updateArtifactState, which
 * routes a transform to the matching field of UpdateUiState and leaves the state unchanged for
 * Apk.
 */
package com.calnovik.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All state changes go through UpdateRepository calls and copies of the immutable UpdateUiState,
 * so each change reaches collectors as a new emission.
 */
class UpdateViewModel @Inject constructor(
    private val updateRepository: UpdateRepository
) : ViewModel() {

    /**
     * Every method writes here with update, so each write is applied to the latest state rather
     * than to a stale snapshot.
     */
    private val _uiState = MutableStateFlow(UpdateUiState())
    val uiState: StateFlow<UpdateUiState> = _uiState.asStateFlow()

    private companion object {
        // Delay in milliseconds before the startup checks begin; 2000L means two seconds.
        private const val STARTUP_DELAY_MS = 2000L
    }

    init {
        // Runs once per ViewModel instance; if the ViewModel is cleared during the delay, the
        // scope is cancelled and no checks run.
        viewModelScope.launch {
            delay(STARTUP_DELAY_MS)
            runStartupAutoChecks()
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping calls each write their result, and the
     * one that finishes last decides the final state.
     */
    fun checkForUpdates() {
        viewModelScope.launch {
            checkForUpdatesInternal()
        }
    }

    fun checkForStarterPackUpdates() {
        viewModelScope.launch {
            checkForArtifactUpdatesInternal(UpdateArtifact.StarterPack)
        }
    }

    fun checkForEmuladoresJsonUpdates() {
        viewModelScope.launch {
            checkForArtifactUpdatesInternal(UpdateArtifact.EmuladoresJson)
        }
    }

    fun checkForSupportedEmulatorsJsonUpdates() {
        viewModelScope.launch {
            checkForArtifactUpdatesInternal(UpdateArtifact.SupportedEmulatorsJson)
        }
    }

    fun checkForEmulatorOptionsJsonUpdates() {
        viewModelScope.launch {
            checkForArtifactUpdatesInternal(UpdateArtifact.EmulatorOptionsJson)
        }
    }

    /**
     * The three checks run one after another in the same coroutine, each waiting for the previous
     * one to finish.
     */
    fun checkForEmulatorConfigsUpdates() {
        viewModelScope.launch {
            checkForArtifactUpdatesInternal(UpdateArtifact.EmuladoresJson)
            checkForArtifactUpdatesInternal(UpdateArtifact.SupportedEmulatorsJson)
            checkForArtifactUpdatesInternal(UpdateArtifact.EmulatorOptionsJson)
        }
    }

    fun applyStarterPackUpdate() {
        viewModelScope.launch {
            applyArtifactUpdateInternal(UpdateArtifact.StarterPack)
        }
    }

    fun applyEmuladoresJsonUpdate() {
        viewModelScope.launch {
            applyArtifactUpdateInternal(UpdateArtifact.EmuladoresJson)
        }
    }

    fun applySupportedEmulatorsJsonUpdate() {
        viewModelScope.launch {
            applyArtifactUpdateInternal(UpdateArtifact.SupportedEmulatorsJson)
        }
    }

    fun applyEmulatorOptionsJsonUpdate() {
        viewModelScope.launch {
            applyArtifactUpdateInternal(UpdateArtifact.EmulatorOptionsJson)
        }
    }

    /**
     * Each apply returns early when its artifact has no pending update, so only artifacts with
     * updateAvailable set are applied. An Error result is only recorded in that artifact's state,
     * so the next apply still runs.
     */
    fun applyEmulatorConfigsUpdate() {
        viewModelScope.launch {
            applyArtifactUpdateInternal(UpdateArtifact.EmuladoresJson)
            applyArtifactUpdateInternal(UpdateArtifact.SupportedEmulatorsJson)
            applyArtifactUpdateInternal(UpdateArtifact.EmulatorOptionsJson)
        }
    }

    fun startDownload() {
        // The update info is read before launching, so the download uses the info present at the
        // moment of the call; nothing happens when no update is known.
        val updateInfo = _uiState.value.updateAvailable ?: return

        viewModelScope.launch {
            // Marks the download as started and clears any old error before the repository is
            // called.
            _uiState.update {
                it.copy(
                    isDownloading = true,
                    error = null
                )
            }

            try {
                // The label is built from the version, so version "1.2" becomes "iiSU v1.2".
                val downloadId = updateRepository.downloadUpdate(
                    downloadUrl = updateInfo.downloadUrl,
                    version = "iiSU v${updateInfo.version}"
                )
                // The id is stored so the state shows which download is running; cancelDownload
                // sets it back to null.
                _uiState.update { it.copy(currentDownloadId = downloadId) }

                // Observe download progress
                updateRepository.observeDownloadProgress(downloadId).collect { progress ->
                    _uiState.update { state ->
                        state.copy(
                            downloadProgress = progress,
                            isDownloading = !progress.isComplete && !progress.isFailed
                        )
                    }

                    // The error is written after the progress update, so a failed download emits
                    // twice, first with isDownloading false and then with the message.
                    if (progress.isFailed) {
                        _uiState.update {
                            it.copy(error = "Download failed")
                        }
                    }
                }
            } catch (e: Exception) {
                // This catch covers both starting the download and collecting its progress. If the
                // exception has no message, the template inserts the text "null".
                _uiState.update {
                    it.copy(
                        isDownloading = false,
                        error = "Failed to start download: ${e.message}"
                    )
                }
            }
        }
    }

    fun installUpdate(): Boolean {
        // Returns the repository's result unchanged and does not touch uiState.
        return updateRepository.installUpdate()
    }

    fun openGitHubPage() {
        // Does nothing unless an app update is currently known.
        val updateInfo = _uiState.value.updateAvailable ?: return
        updateRepository.openGitHubReleasePage(updateInfo.releasePageUrl)
    }

    fun openStarterPackReleasePage() {
        openArtifactReleasePage(UpdateArtifact.StarterPack)
    }

    fun openEmuladoresJsonReleasePage() {
        openArtifactReleasePage(UpdateArtifact.EmuladoresJson)
    }

    fun openSupportedEmulatorsJsonReleasePage() {
        openArtifactReleasePage(UpdateArtifact.SupportedEmulatorsJson)
    }

    fun openEmulatorOptionsJsonReleasePage() {
        openArtifactReleasePage(UpdateArtifact.EmulatorOptionsJson)
    }

    fun openEmulatorConfigsReleasePage() {
        // Picks the first of the three config artifacts, in this fixed order, whose pending update
        // has a release page URL. For example, if only SupportedEmulatorsJson has one, that page
        // opens. If none has one, nothing happens.
        val artifact = listOf(
            UpdateArtifact.EmuladoresJson,
            UpdateArtifact.SupportedEmulatorsJson,
            UpdateArtifact.EmulatorOptionsJson
        ).firstOrNull { artifactState(_uiState.value, it).updateAvailable?.releasePageUrl != null } ?: return

        openArtifactReleasePage(artifact)
    }

    fun dismissUpdate() {
        // Dismissing also drops the update info; a later check that finds an update sets
        // isDismissed back to false.
        _uiState.update { it.copy(isDismissed = true, updateAvailable = null) }
    }

    fun cancelDownload() {
        updateRepository.cancelDownload()
        // This resets only the download fields. error and updateAvailable stay, so a new
        // download can start from the same info.
        _uiState.update {
            it.copy(
                downloadProgress = null,
                isDownloading = false,
                currentDownloadId = null
            )
        }
    }

    fun clearError() {
        // Clears only the app-level error; artifact errors are kept inside each
        // ArtifactUpdateState and cleared through clearArtifactError.
        _uiState.update { it.copy(error = null) }
    }

    fun clearStarterPackError() {
        clearArtifactError(UpdateArtifact.StarterPack)
    }

    fun clearEmuladoresJsonError() {
        clearArtifactError(UpdateArtifact.EmuladoresJson)
    }

    fun clearSupportedEmulatorsJsonError() {
        clearArtifactError(UpdateArtifact.SupportedEmulatorsJson)
    }

    fun clearEmulatorOptionsJsonError() {
        clearArtifactError(UpdateArtifact.EmulatorOptionsJson)
    }

    fun clearEmulatorConfigsError() {
        clearArtifactError(UpdateArtifact.EmuladoresJson)
        clearArtifactError(UpdateArtifact.SupportedEmulatorsJson)
        clearArtifactError(UpdateArtifact.EmulatorOptionsJson)
    }

    /**
     * The five checks run in sequence, so a slow app check delays every artifact check. Check
     * errors are stored as results, so startupAutoCheckCompleted is still set when one check
     * reports an Error.
     */
    private suspend fun runStartupAutoChecks() {
        checkForUpdatesInternal()
        checkForArtifactUpdatesInternal(UpdateArtifact.StarterPack)
        checkForArtifactUpdatesInternal(UpdateArtifact.EmuladoresJson)
        checkForArtifactUpdatesInternal(UpdateArtifact.SupportedEmulatorsJson)
        checkForArtifactUpdatesInternal(UpdateArtifact.EmulatorOptionsJson)
        // Reloads all four installed versions through the dedicated repository readers after the
        // checks have finished.
        refreshInstalledArtifactVersions()
        _uiState.update { it.copy(startupAutoCheckCompleted = true) }
    }

    private suspend fun checkForUpdatesInternal() {
        // isChecking is raised and the old error cleared before the network result is awaited.
        _uiState.update {
            it.copy(
                isChecking = true,
                error = null
            )
        }

        when (val result = updateRepository.checkForUpdate()) {
            is UpdateCheckResult.UpdateAvailable -> {
                _uiState.update {
                    // isDismissed is reset so a newly found update is shown even after an earlier
                    // dismissal.
                    it.copy(
                        isChecking = false,
                        updateAvailable = result.updateInfo,
                        isDismissed = false,
                        hasCheckedForUpdates = true
                    )
                }
            }
            is UpdateCheckResult.NoUpdate -> {
                _uiState.update {
                    it.copy(
                        isChecking = false,
                        updateAvailable = null,
                        hasCheckedForUpdates = true
                    )
                }
            }
            is UpdateCheckResult.Error -> {
                // This branch leaves updateAvailable as it was, so an update found earlier stays
                // visible after a failed recheck.
                _uiState.update {
                    it.copy(
                        isChecking = false,
                        error = result.message,
                        hasCheckedForUpdates = true
                    )
                }
            }
        }
    }

    private suspend fun checkForArtifactUpdatesInternal(artifact: UpdateArtifact) {
        // The installed version is read before the check starts, so the UI shows the current
        // version while isChecking is true.
        val currentVersion = updateRepository.readInstalledArtifactVersion(artifact)
        updateArtifactState(artifact) {
            it.copy(
                isChecking = true,
                errorMessage = null,
                installedVersion = currentVersion
            )
        }

        when (val result = updateRepository.checkForArtifactUpdate(artifact)) {
            is ArtifactUpdateCheckResult.UpdateAvailable -> {
                updateArtifactState(artifact) {
                    it.copy(
                        isChecking = false,
                        updateAvailable = result.updateInfo,
                        hasChecked = true,
                        errorMessage = null
                    )
                }
            }
            is ArtifactUpdateCheckResult.NoUpdate -> {
                updateArtifactState(artifact) {
                    it.copy(
                        isChecking = false,
                        updateAvailable = null,
                        hasChecked = true,
                        errorMessage = null
                    )
                }
            }
            is ArtifactUpdateCheckResult.Error -> {
                // As in the app check, an Error keeps any earlier updateAvailable and only records
                // the message.
                updateArtifactState(artifact) {
                    it.copy(
                        isChecking = false,
                        errorMessage = result.message,
                        hasChecked = true
                    )
                }
            }
        }
    }

    private suspend fun applyArtifactUpdateInternal(artifact: UpdateArtifact) {
        // Without a pending update nothing is applied and the state does not change.
        val updateInfo = artifactState(_uiState.value, artifact).updateAvailable ?: return

        updateArtifactState(artifact) {
            it.copy(
                isApplying = true,
                errorMessage = null
            )
        }

        val result = when (artifact) {
            UpdateArtifact.StarterPack -> updateRepository.applyStarterPackUpdate(updateInfo)
            UpdateArtifact.EmuladoresJson -> updateRepository.applyEmuladoresJsonUpdate(updateInfo)
            UpdateArtifact.SupportedEmulatorsJson -> updateRepository.applySupportedEmulatorsJsonUpdate(updateInfo)
            UpdateArtifact.EmulatorOptionsJson -> updateRepository.applyEmulatorOptionsJsonUpdate(updateInfo)
            // Apk is never applied here. Its Error result is written through updateArtifactState,
            // which ignores Apk, so the message is never stored.
            UpdateArtifact.Apk -> ArtifactApplyResult.Error("APK apply is handled by installer flow")
        }

        when (result) {
            is ArtifactApplyResult.Success -> {
                // The version is read again after a successful apply, so installedVersion shows
                // what is on disk now.
                val currentVersion = updateRepository.readInstalledArtifactVersion(artifact)
                updateArtifactState(artifact) {
                    it.copy(
                        isApplying = false,
                        updateAvailable = null,
                        hasChecked = true,
                        errorMessage = null,
                        installedVersion = currentVersion
                    )
                }
            }
            is ArtifactApplyResult.Error -> {
                // updateAvailable is kept on failure, so the same apply can be tried again.
                updateArtifactState(artifact) {
                    it.copy(
                        isApplying = false,
                        errorMessage = result.message
                    )
                }
            }
        }
    }

    private fun openArtifactReleasePage(artifact: UpdateArtifact) {
        // Both the pending update and its release page URL must be present before anything is
        // opened.
        val updateInfo = artifactState(_uiState.value, artifact).updateAvailable ?: return
        val releasePageUrl = updateInfo.releasePageUrl ?: return
        updateRepository.openExternalUrl(releasePageUrl)
    }

    private fun clearArtifactError(artifact: UpdateArtifact) {
        updateArtifactState(artifact) { it.copy(errorMessage = null) }
    }

    /**
     * Maps an artifact to its slice of the given state; Apk gets a fresh default
     * ArtifactUpdateState, so callers see no pending update for it.
     */
    private fun artifactState(state: UpdateUiState, artifact: UpdateArtifact): ArtifactUpdateState {
        return when (artifact) {
            UpdateArtifact.StarterPack -> state.starterPack
            UpdateArtifact.EmuladoresJson -> state.emuladoresJson
            UpdateArtifact.SupportedEmulatorsJson -> state.supportedEmulatorsJson
            UpdateArtifact.EmulatorOptionsJson -> state.emulatorOptionsJson
            UpdateArtifact.Apk -> ArtifactUpdateState()
        }
    }

    private fun updateArtifactState(
        artifact: UpdateArtifact,
        transform: (ArtifactUpdateState) -> ArtifactUpdateState
    ) {
        // The transform runs inside update, so it sees the latest state. MutableStateFlow.update
        // may call it more than once if another write races, so it must not have side effects.
        _uiState.update { state ->
            when (artifact) {
                UpdateArtifact.StarterPack -> state.copy(starterPack = transform(state.starterPack))
                UpdateArtifact.EmuladoresJson -> state.copy(emuladoresJson = transform(state.emuladoresJson))
                UpdateArtifact.SupportedEmulatorsJson -> state.copy(supportedEmulatorsJson = transform(state.supportedEmulatorsJson))
                UpdateArtifact.EmulatorOptionsJson -> state.copy(emulatorOptionsJson = transform(state.emulatorOptionsJson))
                UpdateArtifact.Apk -> state
            }
        }
    }

    /**
     * All four versions are read first and then written in one update, so collectors see them
     * change together in a single emission.
     */
    private suspend fun refreshInstalledArtifactVersions() {
        val starterPackVersion = updateRepository.readInstalledStarterPackVersion()
        val emuladoresJsonVersion = updateRepository.readInstalledEmuladoresJsonVersion()
        val supportedEmulatorsVersion = updateRepository.readInstalledSupportedEmulatorsJsonVersion()
        val emulatorOptionsVersion = updateRepository.readInstalledEmulatorOptionsJsonVersion()

        _uiState.update { state ->
            state.copy(
                starterPack = state.starterPack.copy(installedVersion = starterPackVersion),
                emuladoresJson = state.emuladoresJson.copy(installedVersion = emuladoresJsonVersion),
                supportedEmulatorsJson = state.supportedEmulatorsJson.copy(installedVersion = supportedEmulatorsVersion),
                emulatorOptionsJson = state.emulatorOptionsJson.copy(installedVersion = emulatorOptionsVersion)
            )
        }
    }
}
