package com.calnovik.launcher.state

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.apps.InstalledAppsRepository
import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.DefaultEmulatorOption
import com.calnovik.emulators.EmulatorConfigRepository
import com.calnovik.media.hasExternalMediaStorageDirectory
import com.calnovik.retroachievements.RetroAchievementsRepository
import com.calnovik.roms.RomIndexer
import com.calnovik.roms.RomItem
import com.calnovik.settings.AssetRootMode
import com.calnovik.settings.AssetStorageLocation
import com.calnovik.settings.HomeLayoutMode
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.SettingsRepository
import com.calnovik.settings.ThemeMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val emulatorConfigRepository: EmulatorConfigRepository,
    private val romIndexer: RomIndexer,
    private val installedAppsRepository: InstalledAppsRepository,
    private val retroRepo: RetroAchievementsRepository,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Serializes emulator config loading; the signature below records which root set was last
     * loaded and is volatile so any thread sees the latest value.
     */
    private val emulatorConfigLoadMutex = Mutex()
    @Volatile private var emulatorConfigRootSignature: String? = null

    private var promptDeferred: CompletableDeferred<Boolean>? = null
    private var preRaGlobalDeferred: CompletableDeferred<PreRaGlobalChoice>? = null
    private var preRaConsoleDeferred: CompletableDeferred<Boolean>? = null
    private var preRaJob: Job? = null
    private var preRaSkipped = false
    private var preRaBackgrounded = false
    private var hashFlowJob: Job? = null
    private var hashSkipped = false
    private var hashBackgrounded = false
    private var hasAnyRaHashes = false
    private var hasRaCredentials = false
    private var assetPrepJob: Job? = null
    private var assetPrepDeferredEsDeJob: Job? = null
    private var assetPrepSkipped = false
    private var assetPrepBackgrounded = false
    private var onboardingBackgroundEverUsed = false
    private var onboardingBackgroundFinishedNotified = false
    private var settingsHydrated = false
    private val onboardingStateStore = OnboardingStateStore(context)

    private val _uiState = MutableStateFlow(OnboardingUiState())
    val uiState: StateFlow<OnboardingUiState> = _uiState.asStateFlow()
    /**
     * Tab keys whose RetroAchievements step has finished, restored from the saved session.
     */
    private val raTabsCompleted = mutableSetOf<String>()
    private var consoleDefinitions: List<ConsoleDefinition> = emptyList()
    private var defaultOptions: Map<String, DefaultEmulatorOption> = emptyMap()
    private var cachedTabs: List<LauncherTabConfig> = emptyList()
    private var cachedRomsByTab: Map<String, List<RomItem>> = emptyMap()
    private var assetPrepCompleted = false

    init {
        viewModelScope.launch {
            // The refresh runs before collection starts, so the first collected list reflects the
            // current device.
            installedAppsRepository.refreshInstalledApps()
            // Each emission from the installed-apps flow rebuilds the identity map and replaces
            // all three installed-app fields together, keeping them consistent with one another.
            installedAppsRepository.getInstalledApps().collect { apps ->
                _uiState.update { state ->
                    val installedMap = resolveInstalledAppIdentityMap(
                        apps = apps,
                        systemPackages = DEFAULT_RETROARCH_PACKAGES + DEFAULT_ES_DE_PACKAGES,
                        retroArchPackages = DEFAULT_RETROARCH_PACKAGES,
                        esDePackages = DEFAULT_ES_DE_PACKAGES,
                        duckStationPackages = DEFAULT_DUCKSTATION_PACKAGES,
                        pcsx2Packages = DEFAULT_PCSX2_PACKAGES,
                        dolphinPackages = DEFAULT_DOLPHIN_PACKAGES,
                        cemuPackages = DEFAULT_CEMU_PACKAGES,
                        eden = resolveEden(apps),
                        aeth0ra = resolveAeth0ra(apps)
                    )
                    // The RetroArch and ES-DE package sets are always reported as installed, even
                    // when no matching app is present, so later steps never treat them as missing.
                    val installed = apps.map { it.packageName }.toSet() +
                        DEFAULT_RETROARCH_PACKAGES + DEFAULT_ES_DE_PACKAGES
                    state.copy(
                        installedApps = installed,
                        installedAppsByPackage = apps.associateBy { it.packageName },
                        resolvedStandaloneIdentities = installedMap
                    )
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Only the first stored credentials value is read; later changes to stored credentials
            // are not observed here.
            val credentials = retroRepo.getStoredCredentials().firstOrNull()
            if (credentials != null) {
                _uiState.update {
                    it.copy(
                        raUsername = credentials.username,
                        raApiKey = credentials.apiKey,
                        raLoggedIn = true
                    )
                }
                // This flag is written from an IO coroutine and is not volatile, so readers on
                // other threads may see it late.
                hasRaCredentials = true
            }
        }
        val hasExternalMediaStorageDirectory = hasExternalMediaStorageDirectory(context)
        // Set before the saved session is restored and repeated in the restore copy, so the live
        // device value always wins over anything saved.
        _uiState.update { it.copy(hasExternalMediaStorageDirectory = hasExternalMediaStorageDirectory) }
        // Restore a previously interrupted onboarding session, if any.
        val saved = onboardingStateStore.load()
        if (saved != null) {
            raTabsCompleted.addAll(saved.raTabsCompleted)
            assetPrepCompleted = saved.assetPrepCompleted
            // A stored step index outside the current enum range (for example after steps were
            // removed) falls back to Welcome instead of throwing.
            val savedStep = OnboardingStep.entries.getOrElse(saved.currentStepIndex) { OnboardingStep.Welcome }
            // Stored enum names that no longer parse fall back to defaults, so a stale saved
            // session cannot crash construction.
            val homeLayoutMode = runCatching { HomeLayoutMode.valueOf(saved.homeLayoutMode) }
                .getOrDefault(HomeLayoutMode.Standard)
            val themeMode = runCatching { ThemeMode.valueOf(saved.themeMode) }
                .getOrDefault(ThemeMode.SYSTEM)
            val assetRootMode = runCatching { AssetRootMode.valueOf(saved.assetRootMode) }
                .getOrDefault(AssetRootMode.DefaultPackageMedia)
            val assetStorageLocation = runCatching { AssetStorageLocation.valueOf(saved.assetStorageLocation) }
                .getOrDefault(AssetStorageLocation.Internal)
            _uiState.update { current ->
                current.copy(
                    step = savedStep,
                    dualDisplayEnabled = saved.isDualDisplayEnabled,
                    homeLayoutMode = homeLayoutMode,
                    themeMode = themeMode,
                    hasExternalMediaStorageDirectory = hasExternalMediaStorageDirectory,
                    assetRootMode = assetRootMode,
                    assetStorageLocation = assetStorageLocation,
                    assetCustomRootUri = saved.assetCustomRootUri?.let(Uri::parse),
                    assetCustomRootLabel = saved.assetCustomRootLabel,
                    assetCustomRootPath = saved.assetCustomRootPath,
                    esDeRootUri = saved.esDeRootUri?.let(Uri::parse),
                    esDeRootLabel = saved.esDeRootLabel,
                    esDeRootPath = saved.esDeRootPath,
                    romDirectoryUri = saved.romDirectoryUri?.let(Uri::parse),
                    romDirectoryLabel = saved.romDirectoryLabel,
                    quickAccessSelections = saved.quickAccessSelections
                )
            }
            // Pushes the restored dual-display and quick-access choices back into settings so they
            // stay in effect after an interrupted session.
            hydratePersistedSettings(saved)
            // Parsing is wrapped here because a failure would skip the rescan, while the state
            // copy above parses the same string without protection.
            val romUri = saved.romDirectoryUri?.let { runCatching { Uri.parse(it) }.getOrNull() }
            if (romUri != null) {
                // Detection runs on IO, but the state updates and recovery resume on the view
                // model scope's main dispatcher.
                viewModelScope.launch {
                    _uiState.update { it.copy(romScanInProgress = true) }
                    val detected = withContext(Dispatchers.IO) {
                        romIndexer.detectCandidateDirectories(romUri)
                    }
                    _uiState.update { it.copy(detectedRomDirectories = detected) }
                    startRecoveryIfNeeded(savedStep)
                }
                // Leaving init here keeps recovery from running twice; in this branch it starts
                // only after candidate ROM directories are detected, so the resumed step sees
                // them.
                return
            }
            startRecoveryIfNeeded(savedStep)
        }
    }

    // Runs at most once per view model.
    private fun hydratePersistedSettings(saved: OnboardingState) {
        // Guard against writing the restored values to settings more than once per view model.
        if (settingsHydrated) return
        settingsHydrated = true
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setDualDisplayEnabled(saved.isDualDisplayEnabled)
            settingsRepository.setQuickAccessSelections(saved.quickAccessSelections)
        }
    }
}
