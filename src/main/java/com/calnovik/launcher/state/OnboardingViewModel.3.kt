package com.calnovik.launcher.state

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import com.calnovik.esde.EsDeSyncRepository
import com.calnovik.esde.EsDeSyncResult
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class OnboardingViewModel(
    application: Application
) : ViewModel() {
    private val settingsRepository = SettingsRepository(application.applicationContext)
    private val esdeSyncRepository = EsDeSyncRepository(settingsRepository = settingsRepository)

    private val _uiState = MutableStateFlow(OnboardingUiState())

    /**
     * Returns false only when no ES-DE root path is set or no settings value is emitted; once a
     * sync has run it returns true even if that sync failed.
     */
    private suspend fun syncEsDeOverridesIfConfigured(
        roms: List<LauncherTabConfig>,
        previousRomMap: Map<String, List<RomItem>>,
        onCacheProgress: ((Int, Int, String) -> Unit)? = null,
        onMessage: ((String) -> Unit)? = null,
    ): Boolean {
        val esdeRoot = _uiState.value.esDeRootPath.takeUnless { it.isNullOrBlank() } ?: return false
        val settings = settingsRepository.getSettings().firstOrNull() ?: return false
        // The sync runs on the IO dispatcher, so callers may invoke this from the main thread.
        val syncResult: EsDeSyncResult = withContext(Dispatchers.IO) {
            esdeSyncRepository.sync(
                rootPath = esdeRoot,
                roms = roms,
                previousRomMap = previousRomMap,
                settings = settings,
                onCacheProgress = onCacheProgress,
                onMessage = onMessage,
            )
        }
        // A failed sync only surfaces its message in the UI state; it does not change the return
        // value.
        if (!syncResult.success) {
            _uiState.update { it.copy(message = syncResult.message) }
        }
        return true
    }

    // Runs [block] up to [attempts] times, logging each failure. An
    // OutOfMemoryError stops the retries at once and returns false.
    private suspend fun runWithRetry(
        stageName: String,
        attempts: Int = 2,
        block: suspend () -> Unit,
    ): Boolean {
        // With attempts of zero or less the block never runs and the result is false.
        repeat(attempts) { idx ->
            try {
                block()
                return true
            } catch (e: OutOfMemoryError) {
                Log.e("OnboardingPrep", "OutOfMemory during $stageName attempt ${idx + 1} of $attempts, aborting retries", e)
                return false
            } catch (e: Throwable) {
                Log.e(
                    "OnboardingPrep",
                    "Failure on $stageName attempt ${idx + 1} of $attempts: ${e.message}",
                    e
                )
            }
        }
        return false
    }

}
