package com.calnovik.launcher.state

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(private val context: Context) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())
    private var cachedTabs: List<LauncherTabConfig>? = null
    private var cachedRomsByTab: Map<String, List<RomItem>>? = null
    private var assetPrepCompleted = false
    private var hasAnyRaHashes = false

    fun goToPreviousStep() {
        val current = _uiState.value
        // Don't go back during background activities or from summary
        if (current.step == OnboardingStep.AssetPrep ||
            current.step == OnboardingStep.HashConsoles ||
            current.step == OnboardingStep.PreRAData ||
            current.step == OnboardingStep.Summary
        ) return

        _uiState.update { state ->
            val prev = when (state.step) {
                // Welcome maps to itself, so going back from the first step leaves it unchanged.
                OnboardingStep.Welcome -> OnboardingStep.Welcome
                OnboardingStep.DualDisplay -> OnboardingStep.Welcome
                OnboardingStep.HomeLayout -> {
                    if (state.hasSecondaryDisplay) OnboardingStep.DualDisplay
                    else OnboardingStep.Welcome
                }
                OnboardingStep.Theme -> {
                    // Theme returns to DualDisplay only when that screen was shown and enabled;
                    // otherwise HomeLayout came before it.
                    if (state.hasSecondaryDisplay && state.isDualDisplayEnabled) OnboardingStep.DualDisplay
                    else OnboardingStep.HomeLayout
                }
                OnboardingStep.AssetRoot -> OnboardingStep.Theme
                OnboardingStep.EsDeLink -> OnboardingStep.AssetRoot
                OnboardingStep.RomDirectory -> OnboardingStep.EsDeLink
                OnboardingStep.RALogin -> OnboardingStep.RomDirectory
                OnboardingStep.QuickAccess -> OnboardingStep.RALogin
                OnboardingStep.AssetPrep -> OnboardingStep.QuickAccess
                OnboardingStep.HashConsoles -> OnboardingStep.AssetPrep
                OnboardingStep.PreRAData -> OnboardingStep.HashConsoles
                OnboardingStep.Summary -> OnboardingStep.PreRAData
            }
            val next = state.copy(
                step = prev,
                error = null
            )
            // The step persisted is the one written into the new state, so a restart resumes where
            // the user landed after going back.
            persistOnboardingState(next.step)
            next
        }
    }

    fun onRomDirectoryPicked(uri: Uri?) {
        // A cancelled picker gives null; the old directory and scan results are kept and only an
        // error is shown.
        if (uri == null) {
            _uiState.update { it.copy(error = "No folder selected") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val detected = withContext(Dispatchers.IO) { detectedRoms(uri) }
            _uiState.update {
                it.copy(
                    romRootUri = uri,
                    romRootLabel = DocumentFile.fromTreeUri(context, uri)?.name ?: uri.lastPathSegment,
                    romRootDetectedTabIds = detected,
                    isLoading = false,
                    tabs = emptyList(),
                    romScanInProgress = true,
                    romScanTabName = null,
                    romScanConsoleName = null,
                    assetPrepPhase = AssetPrepPhase.Idle,
                    assetPrepRunning = false,
                    assetPrepDone = false,
                    assetPrepCurrent = 0,
                    assetPrepTotal = 0,
                    assetPrepMessage = null,
                    discoveredSystems = emptyList(),
                    error = if (detected.isEmpty()) "No console folders found" else null
                )
            }
            // Empty caches, not null, mark a new directory whose data is still being rebuilt;
            // leaving the old tabs or ROM lists here would let asset prep use the previous
            // folder's data.
            cachedTabs = emptyList()
            cachedRomsByTab = emptyMap()
            assetPrepCompleted = false
            hasAnyRaHashes = false
            // The scan runs in its own coroutine on IO, so the state update above is already
            // visible with romScanInProgress true while the scan proceeds; this coroutine does not
            // wait for it.
            viewModelScope.launch(Dispatchers.IO) {
                scanRomDirectory(uri)
            }
            persistOnboardingState()
            // Restart asset prep if onboarding has already reached the hashing step
            if (_uiState.value.step >= OnboardingStep.HashConsoles) {
                startAssetPrepIfNeeded()
            }
        }
    }

    fun completeOnboarding() {
        val state = _uiState.value
        // isSaving and completed keep repeated taps from starting a second save or saving again
        // after completion.
        if (state.isSaving || state.completed) return
        if (state.step != OnboardingStep.Summary) return
        viewModelScope.launch {
            _uiState.update { current ->
                current.copy(isSaving = true)
            }
            withContext(Dispatchers.IO) {
                // The snapshot taken before launch is saved, so edits made while saving are not
                // included.
                saveOnboarding(state)
            }
            _uiState.update { current ->
                current.copy(
                    isSaving = false,
                    completed = true
                )
            }
        }
    }
}
