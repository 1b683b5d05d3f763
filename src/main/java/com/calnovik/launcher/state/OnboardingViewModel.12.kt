package com.calnovik.launcher.state

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.launcher.setup.StarterPackInstaller
import com.calnovik.media.AssetStoragePreference
import com.calnovik.media.ensureNomediaInMediaRoots
import com.calnovik.roms.RomItem
import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val settingsRepository: SettingsRepository,
    private val context: Context,
) : ViewModel() {
    private val _uiState = MutableStateFlow(OnboardingUiState())
    private val raTabsCompleted = mutableSetOf<String>()
    private var cachedTabs: List<LauncherTabConfig> = emptyList()
    private var cachedRomsByTab: Map<String, List<RomItem>>? = null
    private var hasAnyRaHashes: Boolean = false
    private var hasRaCredentials: Boolean = false
    private var assetPrepCompleted: Boolean = false
    private var assetPrepSkipped: Boolean = false
    private var hashSkipped: Boolean = false

    fun goToNextStep() {
        // AssetRoot never advances synchronously: it must save settings and prepare the root
        // first, so the generic transition table below is bypassed for it.
        if (_uiState.value.step == OnboardingStep.AssetRoot) {
            proceedFromAssetRoot()
            return
        }
        val previousStep = _uiState.value.step
        _uiState.update { state ->
            val nextStep = when (state.step) {
                OnboardingStep.Welcome -> {
                    // Without a secondary display the dual-display question is skipped entirely.
                    if (state.hasSecondaryDisplay) OnboardingStep.DualDisplay
                    else OnboardingStep.HomeLayout
                }
                OnboardingStep.DualDisplay -> {
                    // With dual display on, HomeLayout is skipped and the flow goes straight to
                    // Theme.
                    if (state.isDualDisplayEnabled) OnboardingStep.Theme
                    else OnboardingStep.HomeLayout
                }
                OnboardingStep.HomeLayout -> OnboardingStep.Theme
                OnboardingStep.Theme -> OnboardingStep.AssetRoot
                OnboardingStep.AssetRoot -> OnboardingStep.EsDeLink
                OnboardingStep.EsDeLink -> OnboardingStep.RomDirectory
                OnboardingStep.RomDirectory -> OnboardingStep.RALogin
                OnboardingStep.RALogin -> OnboardingStep.QuickAccess
                OnboardingStep.QuickAccess -> OnboardingStep.AssetPrep
                OnboardingStep.AssetPrep -> OnboardingStep.HashConsoles
                OnboardingStep.HashConsoles -> {
                    // PreRAData is shown only when neither prep nor hashing was skipped, some
                    // hashes exist, and credentials are known from either the UI state or the
                    // cached flag.
                    if (!assetPrepSkipped && !hashSkipped &&
                        hasAnyRaHashes && (state.raHasCredentials || hasRaCredentials)
                    ) OnboardingStep.PreRAData
                    else OnboardingStep.Summary
                }
                OnboardingStep.PreRAData -> OnboardingStep.Summary
                // Summary is terminal; advancing from it leaves the step unchanged.
                OnboardingStep.Summary -> OnboardingStep.Summary
            }
            // Persisting inside the update lambda ties the saved step to exactly the state that
            // was committed; update may rerun the lambda on contention, so the persist can run
            // more than once with the same step.
            state.copy(step = nextStep, errorMessage = null).also { persistOnboardingState(it.step) }
        }

        // Save the Quick Access app selections when moving on from that step
        if (previousStep == OnboardingStep.QuickAccess && _uiState.value.step == OnboardingStep.AssetPrep) {
            viewModelScope.launch(Dispatchers.IO) {
                settingsRepository.updateAppShortcuts(
                    _uiState.value.quickAccessAppSelections.toList()
                )
            }
        }

        // If we just landed on a step that needs background processing, start it now.
        when (_uiState.value.step) {
            OnboardingStep.AssetPrep -> startAssetPrepIfNeeded()
            // Landing on HashConsoles also starts asset prep, since hashing can be reached with
            // prep not yet run; both calls are guarded by "IfNeeded".
            OnboardingStep.HashConsoles -> { startAssetPrepIfNeeded(); startHashPrepIfNeeded() }
            else -> {}
        }
    }

    private fun proceedFromAssetRoot() {
        val current = _uiState.value
        // Ignores repeated taps while a save is already running.
        if (current.isSaving) return
        // A custom folder mode needs a non-blank path before it can proceed; every other mode
        // passes.
        val canProceedCustom =
            current.assetRootMode != AssetRootMode.CustomFolder || !current.assetCustomRootPath.isNullOrBlank()
        if (!canProceedCustom) return

        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(isSaving = true, errorMessage = null) }
            // Any failure in these steps keeps the user on AssetRoot with an error message, and
            // the step only advances after every check passes.
            runCatching {
                settingsRepository.setAssetStorageLocation(current.assetStorageLocation)
                settingsRepository.setAssetRootMode(current.assetRootMode)
                settingsRepository.setAssetCustomRoot(
                    current.assetCustomRootUri?.toString(),
                    current.assetCustomRootPath,
                )
                // The in-memory preference is updated after persisting so the checks below resolve
                // paths against the newly chosen root.
                AssetStoragePreference.update(current.assetStorageLocation)
                AssetStoragePreference.updateRoot(
                    current.assetRootMode,
                    current.assetCustomRootUri?.toString(),
                    current.assetCustomRootPath,
                )
                requireDirectFileAccessForConfiguredRoot()
                context.ensureNomediaInMediaRoots()
                // force = true reloads emulator config because the root may have just changed.
                ensureEmulatorConfigLoadedForCurrentRoot(force = true)
                StarterPackInstaller(context).ensureStarterPack()
                verifyConfiguredRootArtifacts()
                _uiState.update { state ->
                    state.copy(step = OnboardingStep.EsDeLink, isSaving = false, errorMessage = null)
                        .also { updated -> persistOnboardingState(updated.step) }
                }
            }.onFailure { error ->
                _uiState.update { state ->
                    state.copy(
                        isSaving = false,
                        errorMessage = error.message ?: "Failed to prepare selected asset root",
                    )
                }
            }
        }
    }

    fun skipRomDirectory() {
        // Only valid while on the ROM directory step; calls from elsewhere are ignored.
        if (_uiState.value.step != OnboardingStep.RomDirectory) return
        cachedTabs = emptyList()
        // Set to an empty map rather than null, which marks the ROM scan as done with nothing
        // found.
        cachedRomsByTab = emptyMap()
        assetPrepCompleted = false
        hasAnyRaHashes = false
        raTabsCompleted.clear()
        // Jumps straight to Summary and clears all scan, ES-DE and prep progress so no stale
        // results carry over.
        _uiState.update { state ->
            state.copy(
                step = OnboardingStep.Summary,
                libraryRootUri = null,
                libraryRootPath = null,
                scannedRoms = emptyList(),
                isConfiguringEsDe = false,
                romDirectorySkipped = true,
                esConfigDirectory = null,
                assetPrepCurrentTab = null,
                esConfigFiles = emptyList(),
                assetPrepPhase = AssetPrepPhase.Idle,
                isAssetPrepping = false,
                isHashPrepping = false,
                esResolvedLaunchPaths = 0,
                hashPrepTabsDone = 0,
                hashPrepTab = null,
                assetPrepTabResults = emptyList(),
                errorMessage = null,
            ).also { persistOnboardingState(it.step) }
        }
        // The library root is cleared in storage asynchronously; the UI state has already dropped
        // it.
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setLibraryRoot(null)
        }
    }

}
