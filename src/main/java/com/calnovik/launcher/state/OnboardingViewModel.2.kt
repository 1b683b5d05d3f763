package com.calnovik.launcher.state

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.DefaultEmulatorOption
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OnboardingViewModel(app: Application) : ViewModel() {
    private val context: Context = app.applicationContext
    private val _uiState = MutableStateFlow(OnboardingUiState())
    private var consoleDefinitions: List<ConsoleDefinition> = emptyList()
    private var defaultOptions: Map<String, DefaultEmulatorOption> = emptyMap()

    private var assetPrepCompleted: Boolean = false

    private var cachedTabs: List<LauncherTabConfig> = emptyList()
    private var cachedRomsByTab: Map<String, List<RomItem>> = emptyMap()

    private val emulatorConfigRepository = EmulatorConfigRepository(context)

    // Serializes emulator config loads; the signature records which asset root the loaded config belongs to.
    private val emulatorConfigLoadMutex = Mutex()

    @Volatile
    private var emulatorConfigRootSignature: String? = null

    /**
     * Steps are compared by ordinal, so this depends on the declaration order of OnboardingStep.
     * Any saved step at or past AssetPrep sends onboarding back to AssetPrep, because cached tabs
     * and ROM lists do not outlive the view model.
     */
    private fun startRecoveryIfNeeded(savedStep: OnboardingStep) {
        val needsAssetPrep = savedStep.ordinal >= OnboardingStep.AssetPrep.ordinal
        val needsDetect = savedStep.ordinal >= OnboardingStep.RomDirectory.ordinal

        if (needsAssetPrep) {
            assetPrepCompleted = false
            cachedTabs = emptyList()
            cachedRomsByTab = emptyMap()

            // Return to the asset prep step with all of its progress reset.
            _uiState.update {
                it.copy(
                    step = OnboardingStep.AssetPrep,
                    assetPrepRunning = false,
                    assetPrepProgressPercent = 0,
                    assetFilesDone = 0,
                    assetFilesTotal = 0,
                    emulatorDefaultsDone = 0,
                    emulatorDefaultsTotal = 0,
                    starterPackDone = 0,
                    starterPackTotal = 0,
                    tabsScanned = 0,
                    assetPrepIndeterminate = true,
                    assetPrepMessage = null,
                    assetPrepError = null,
                    assetPrepLog = emptyList(),
                    currentAssetName = null,
                    currentTabName = null,
                    romScanRunning = false,
                    romsScanned = 0,
                    romsTotal = 0,
                    mediaDownloaded = 0,
                    mediaTotal = 0,
                    assetPrepPhase = AssetPrepPhase.Idle,
                    assetPrepDone = false,
                    assetPrepCancelled = false,
                    phaseProgress = 0,
                    phaseTotal = 0,
                    phaseDetail = null,
                    preparedTabs = emptyList(),
                )
            }
        }

        if (!needsDetect) return
        // Folder detection runs only when the saved step reached RomDirectory, nothing has been
        // detected yet, and a root URI is stored.
        if (_uiState.value.detectedFolders.isNotEmpty()) return
        val rootUri = _uiState.value.romDirectoryUri ?: return

        viewModelScope.launch(Dispatchers.IO) {
            val detected = detectFolders(rootUri)
            // Clears isDetectingFolders even though it is never set here.
            _uiState.update { it.copy(detectedFolders = detected, isDetectingFolders = false) }
        }
    }

    /**
     * Joins mode, location, custom path and tree URI with '|' separators; a missing path or URI
     * adds nothing, so any change to these four fields gives a new signature.
     */
    private fun currentAssetRootSignature(): String {
        val pref = com.calnovik.media.AssetStoragePreference.currentPreference()
        return buildString {
            append(pref.mode.name)
            append('|')
            append(pref.location.name)
            append('|')
            append(pref.customPath ?: "")
            append('|')
            append(pref.customTreeUri ?: "")
        }
    }

    /**
     * Checks the first configured root and then its calnoVik folder, creating both when
     * missing; throws with a message meant for the user on the first one that cannot be written.
     */
    private fun requireDirectFileAccessForConfiguredRoot() {
        val root = com.calnovik.media.mediaStorageDirectories(context).firstOrNull()
            ?: throw IllegalStateException("No configured asset root available")
        if (!ensureDirectoryWritable(root)) {
            throw IllegalStateException(
                "Selected folder is not writable with direct file IO. Enable 'Allow access to manage all files' and try again.",
            )
        }
        val expected = File(root, "calnoVik")
        if (!ensureDirectoryWritable(expected)) {
            throw IllegalStateException(
                "Cannot write inside calnoVik root at ${expected.absolutePath}",
            )
        }
    }

    /**
     * Real writability is tested by writing and deleting a probe file, since directory flags alone
     * can differ from what direct file IO allows. The timestamp in the name keeps separate probes
     * from reusing one file, and a failed delete does not change the result.
     */
    private fun ensureDirectoryWritable(dir: File): Boolean {
        if (!dir.exists() && !dir.mkdirs()) return false
        if (!dir.isDirectory) return false
        val probe = File(dir, ".iisuwriteprobe-${System.currentTimeMillis()}.tmp")
        return runCatching { probe.writeText("probe") }.isSuccess.also {
            runCatching { if (probe.exists()) probe.delete() }
        }
    }

    /**
     * Runs after preparation and throws on the first missing file: .nomedia, then the three
     * emulator default files, then the starter pack version.txt.
     */
    private fun verifyConfiguredRootArtifacts() {
        val root = com.calnovik.media.mediaStorageDirectories(context).firstOrNull()
            ?: throw IllegalStateException("No configured asset root available")
        val ii = File(root, "calnoVik")
        val noMedia = File(ii, ".nomedia")
        if (!noMedia.exists()) {
            throw IllegalStateException("Failed to create .nomedia in ${ii.absolutePath}")
        }
        val defaults = File(root, "calnoVik/Emuladores")
        val requiredDefaults = listOf(
            File(defaults, "emuladores.json"),
            File(defaults, "supported_emulators.json"),
            File(defaults, "emulator_options.json"),
        )
        if (requiredDefaults.any { !it.exists() }) {
            throw IllegalStateException("Failed to prepare emulator defaults in ${defaults.absolutePath}")
        }
        val starter = File(root, "calnoVik/assets")
        if (!File(starter, "version.txt").exists()) {
            throw IllegalStateException("Failed to prepare starter pack in ${starter.absolutePath}")
        }
    }

    /**
     * Loads emulator config at most once per asset root; reloads when forced, when the root
     * signature changed, or when either cached collection is empty. The signature is read before
     * taking the lock, so a load compares against the root as it was when the call began.
     */
    private suspend fun ensureEmulatorConfigLoadedForCurrentRoot(forceRefresh: Boolean = false) {
        val rootSignature = currentAssetRootSignature()
        emulatorConfigLoadMutex.withLock {
            val shouldRefresh =
                forceRefresh ||
                    emulatorConfigRootSignature != rootSignature ||
                    defaultOptions.isEmpty() ||
                    consoleDefinitions.isEmpty()
            if (!shouldRefresh) return
            emulatorConfigRepository.ensureDefaults()
            emulatorConfigRepository.refresh()
            defaultOptions = emulatorConfigRepository.loadDefaultEmulatorOptions()
            consoleDefinitions = emulatorConfigRepository.consoles.value
            // An empty console list after the first refresh gets one more refresh; if it is still
            // empty, the signature is saved anyway and the next call retries because of the
            // isEmpty check.
            if (consoleDefinitions.isEmpty()) {
                emulatorConfigRepository.refresh()
                consoleDefinitions = emulatorConfigRepository.consoles.value
            }
            // Written last, so a load that throws partway leaves the old signature and the next
            // call reloads.
            emulatorConfigRootSignature = rootSignature
        }
    }
}
