package com.calnovik.launcher.state

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.SettingsRepository
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Part of the onboarding view model. This section handles skipping and
 * backgrounding the onboarding steps, cancelling their background work,
 * persisting browser tabs and appending timestamped log entries.
 *
 * Members used here but declared in other parts of the class:
 *
 * private fun startAssetPrepIfNeeded()
 * private fun startHashPrepIfNeeded()
 * private fun startPreRaDataIfNeeded()
 * private fun ensureAssetPrepBackgroundNotificationRegistered(reasonMessage: String): Boolean
 * fun updateOnboardingBackgroundNotifications()
 * private fun goToSpecificStep(step: OnboardingStep)
 * fun buildTabs(folders: List<DetectedRomFolder>): List<LauncherTabConfig>
 */
class OnboardingViewModel(
    private val settingsRepository: SettingsRepository,
    private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())

    private var cachedTabs: List<LauncherTabConfig> = emptyList()

    private var assetPrepJob: Job? = null
    private var assetPrepDeferredEsDeJob: Job? = null
    private var hashFlowJob: Job? = null
    private var preRaJob: Job? = null

    private var promptDeferred: CompletableDeferred<Boolean>? = null
    private var preRaGlobalDeferred: CompletableDeferred<PreRaGlobalChoice>? = null
    private var preRaConsoleDeferred: CompletableDeferred<Boolean>? = null

    private var hasRaCredentials = false

    private var assetPrepSkipped = false
    private var hashSkipped = false
    private var preRaSkipped = false

    private var assetPrepBackgrounded = false
    private var hashBackgrounded = false
    private var preRaBackgrounded = false

    private var onboardingBackgroundEverUsed = false

    fun skipAssetPrep() {
        if (_uiState.value.step != OnboardingStep.AssetPrep) return
        assetPrepSkipped = true
        // Skipping asset prep also marks PreRAData as skipped, so a later backgrounded hash step
        // goes to Summary instead of offering PreRAData.
        preRaSkipped = true
        assetPrepBackgrounded = false
        assetPrepJob?.cancel()
        assetPrepDeferredEsDeJob?.cancel()
        // Cleared after cancelling so a later start does not treat the old job as still present.
        assetPrepDeferredEsDeJob = null
        BackgroundTaskNotifications.cancelTask("onboarding_asset_prep")
        // Tabs are saved here because skipping asset prep would otherwise leave the detected
        // folders unsaved.
        ensureTabsPersisted()
        goToSpecificStep(OnboardingStep.HashConsoles)
    }

    fun runAssetPrepInBackground() {
        if (_uiState.value.step != OnboardingStep.AssetPrep) return
        onboardingBackgroundEverUsed = true
        assetPrepBackgrounded = true
        val reason = context.getString(R.string.onboarding_notification_message_preparing_assets)
        // If the notification cannot be registered, the backgrounded flag is rolled back and the
        // step stays on AssetPrep, so no work starts without a visible notification.
        if (!ensureAssetPrepBackgroundNotificationRegistered(reason)) {
            assetPrepBackgrounded = false
            return
        }
        appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_background_enabled))
        _uiState.update { state ->
            state.copy(
                onboardingBackgroundNotificationEnabled = false
            )
        }
        goToSpecificStep(OnboardingStep.HashConsoles)
        startAssetPrepIfNeeded()
        updateOnboardingBackgroundNotifications()
    }

    fun skipHashConsoles() {
        if (_uiState.value.step != OnboardingStep.HashConsoles) return
        hashSkipped = true
        hashBackgrounded = false
        preRaSkipped = true
        preRaBackgrounded = false
        hashFlowJob?.cancel()
        preRaJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_hash_consoles")
        BackgroundTaskNotifications.cancelTask("onboarding_pre_ra_data")
        _uiState.update { state ->
            state.copy(
                onboardingBackgroundNotificationEnabled = false,
                hashExtractRaCredentialsLater = true,
                hashPrompt = null
            )
        }
        // The prompt is cancelled after the UI state drops it, so the waiting coroutine fails out
        // rather than resuming with an answer.
        promptDeferred?.cancel()
        goToSpecificStep(OnboardingStep.Summary)
    }

    fun runHashConsolesInBackground() {
        if (_uiState.value.step != OnboardingStep.HashConsoles) return
        onboardingBackgroundEverUsed = true
        hashBackgrounded = true
        // A pending hash prompt is answered with true so the waiting flow continues unattended
        // instead of blocking on a dialog nobody will see.
        promptDeferred?.takeIf { !it.isCompleted }?.complete(true)
        _uiState.update { state ->
            state.copy(
                onboardingBackgroundNotificationEnabled = false,
                hashExtractRaCredentialsLater = false,
                hashPrompt = null
            )
        }
        BackgroundTaskNotifications.registerTask(
            taskId = "onboarding_hash_consoles",
            state = BackgroundTaskState(
                title = context.getString(R.string.onboarding_notification_title_hash_consoles),
                message = context.getString(R.string.onboarding_notification_message_generating_hashes),
                indeterminate = true
            )
        )
        startHashPrepIfNeeded()
        val raReady = _uiState.value.raHasCredentials || hasRaCredentials
        // PreRAData is offered only when both earlier steps actually ran and RetroAchievements
        // credentials are known from either the UI state or the cached flag; otherwise the flow
        // goes straight to Summary.
        val nextStep = if (!assetPrepSkipped && !hashSkipped && raReady) OnboardingStep.PreRAData else OnboardingStep.Summary
        goToSpecificStep(nextStep)
        updateOnboardingBackgroundNotifications()
    }

    fun skipPreRaData() {
        if (_uiState.value.step != OnboardingStep.PreRAData) return
        preRaSkipped = true
        preRaBackgrounded = false
        preRaJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_pre_ra_data")
        // Pending PreRA prompts are cancelled so any coroutine awaiting them stops instead of
        // waiting forever.
        preRaGlobalDeferred?.cancel()
        preRaConsoleDeferred?.cancel()
        _uiState.update { state ->
            state.copy(
                onboardingBackgroundNotificationEnabled = false,
                preRaPrompt = null,
                preRaConsolePromptVisible = false
            )
        }
        goToSpecificStep(OnboardingStep.Summary)
    }

    fun runPreRaDataInBackground() {
        if (_uiState.value.step != OnboardingStep.PreRAData) return
        onboardingBackgroundEverUsed = true
        preRaBackgrounded = true
        // Open PreRA prompts are answered with the automatic choices so the backgrounded job can
        // run without user input.
        preRaGlobalDeferred?.takeIf { !it.isCompleted }?.complete(PreRaGlobalChoice.AUTO_ALL)
        preRaConsoleDeferred?.takeIf { !it.isCompleted }?.complete(true)
        _uiState.update { state ->
            state.copy(
                onboardingBackgroundNotificationEnabled = false,
                preRaPrompt = null,
                preRaConsolePromptVisible = false
            )
        }
        BackgroundTaskNotifications.registerTask(
            taskId = "onboarding_pre_ra_data",
            state = BackgroundTaskState(
                title = context.getString(R.string.onboarding_notification_title_pre_ra_data),
                message = context.getString(R.string.onboarding_notification_message_waiting_previous_steps),
                indeterminate = true
            )
        )
        // The step moves to Summary before the job starts, so the user is not held on PreRAData
        // while the work waits on earlier steps.
        goToSpecificStep(OnboardingStep.Summary)
        startPreRaDataIfNeeded()
        updateOnboardingBackgroundNotifications()
    }

    fun cancelAssetPrepBackground() {
        assetPrepBackgrounded = false
        assetPrepJob?.cancel()
        assetPrepDeferredEsDeJob?.cancel()
        assetPrepDeferredEsDeJob = null
        BackgroundTaskNotifications.cancelTask("onboarding_asset_prep")
        // PreRAData depends on the earlier steps, so cancelling asset prep also stops PreRAData
        // and its notification.
        cancelPreRaBackground()
        updateOnboardingBackgroundNotifications()
    }

    fun cancelHashConsolesBackground() {
        hashBackgrounded = false
        hashFlowJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_hash_consoles")
        // Cancelling the hash step also cancels PreRAData, which depends on it.
        cancelPreRaBackground()
        updateOnboardingBackgroundNotifications()
    }

    fun cancelPreRaBackground() {
        preRaBackgrounded = false
        preRaJob?.cancel()
        BackgroundTaskNotifications.cancelTask("onboarding_pre_ra_data")
        updateOnboardingBackgroundNotifications()
    }

    private fun ensureTabsPersisted() {
        // Runs only once: after tabs are cached, later calls write nothing. With no valid folders,
        // nothing is cached or saved.
        if (cachedTabs.isEmpty()) {
            val validFolders = _uiState.value.detectedFolders.filter { it.isValid }
            if (validFolders.isNotEmpty()) {
                val normalizedTabs = buildTabs(validFolders)
                cachedTabs = normalizedTabs
                // The repository write runs on the IO dispatcher and is tied to viewModelScope, so
                // it is cancelled if the view model is cleared first.
                viewModelScope.launch(Dispatchers.IO) {
                    settingsRepository.updateBrowserTabs(normalizedTabs)
                }
            }
        }
    }

    private fun timestampedLogEntry(message: String): String {
        // The clock is derived from epoch seconds without a time zone, so entries show UTC time of
        // day; for example 3725 seconds past midnight prints 01:02:05.
        val totalSeconds = System.currentTimeMillis() / 1000L
        val hours = (totalSeconds / 3600L) % 24L
        val minutes = (totalSeconds / 60L) % 60L
        val seconds = totalSeconds % 60L
        return String.format(Locale.US, "%02d:%02d:%02d  %s", hours, minutes, seconds, message.trim())
    }

    private fun appendAssetPrepLog(message: String) {
        // Blank messages are dropped so no empty timestamped lines are added.
        if (message.isBlank()) return
        val logEntry = timestampedLogEntry(message)
        _uiState.update { state ->
            state.copy(
                assetPrepRecentLogs = (state.assetPrepRecentLogs + logEntry).takeLast(20)
            )
        }
    }

    private fun appendHashPrepLog(message: String) {
        if (message.isBlank()) return
        val logEntry = timestampedLogEntry(message)
        _uiState.update { state ->
            state.copy(
                hashRecentLogs = (state.hashRecentLogs + logEntry).takeLast(24)
            )
        }
    }

}
