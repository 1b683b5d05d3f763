package com.calnovik.launcher.state

import android.content.Context
import androidx.lifecycle.ViewModel
import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.notifications.BackgroundTaskState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(
    private val context: Context,
    private val onboardingStateStore: OnboardingStateStore,
) : ViewModel() {
    private val _uiState = MutableStateFlow(OnboardingUiState())
    private var assetPrepJob: Job? = null
    private var assetPrepSkipped: Boolean = false
    private var hashSkipped: Boolean = false
    private var assetPrepBackgrounded: Boolean = false
    private var hashBackgrounded: Boolean = false
    private var preRaBackgrounded: Boolean = false
    private var hashFlowJob: Job? = null
    private var assetPrepDeferredEsDeJob: Job? = null
    private var preRaJob: Job? = null
    private var onboardingBackgroundEverUsed: Boolean = false
    private var onboardingBackgroundFinishedNotified: Boolean = false
    /**
     * Saved as a copy in every snapshot, so changes to this set take effect only after the next
     * persistOnboardingState.
     */
    private val raTabsCompleted = mutableSetOf<String>()
    private var assetPrepCompleted: Boolean = false

    private fun ensureAssetPrepBackgroundNotificationRegistered(reasonMessage: String): Boolean {
        // Returns true when the task already exists, so a second call does not register a
        // duplicate.
        if (BackgroundTaskNotifications.isTaskActive("onboarding_asset_prep")) {
            _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = false) }
            return true
        }
        // Being refused permission only marks this session as denied;
        // retryAssetPrepBackgroundNotifications can clear the mark later.
        if (!BackgroundTaskNotifications.canPostNotifications()) {
            _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = true) }
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_notifications_disabled))
            return false
        }
        // A full notification slot leaves the session denied flag as it was, so it is not treated
        // as a refused permission.
        if (!BackgroundTaskNotifications.canRegisterNewTask("onboarding_asset_prep")) {
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_notification_slot_unavailable))
            return false
        }
        return BackgroundTaskNotifications.registerTask(
            "onboarding_asset_prep",
            BackgroundTaskState(
                title = context.getString(R.string.onboarding_notification_title_asset_prep),
                message = reasonMessage,
                indeterminate = true,
            ),
        ).also { ok ->
            if (ok) _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = false) }
        }
    }

    fun retryAssetPrepBackgroundNotifications() {
        // When there is no active deferred ES-DE job, this only clears the denied flag, because
        // there is nothing to attach a notification to.
        if (!_uiState.value.assetPrepEsDeDeferredToBackground || assetPrepDeferredEsDeJob?.isActive != true) {
            _uiState.update { it.copy(assetPrepNotificationsDeniedForSession = false) }
            return
        }
        val msg = context.getString(R.string.onboarding_notification_message_syncing_esde_background)
        if (ensureAssetPrepBackgroundNotificationRegistered(msg)) {
            // Pushes the current progress into the notification right away instead of leaving the
            // indeterminate text it was registered with.
            updateOnboardingBackgroundNotifications()
            appendAssetPrepLog(context.getString(R.string.onboarding_asset_prep_log_notifications_enabled_deferred))
        }
    }

    /**
     * Error and Idle share the generic preparing message, and Done gets the finished text.
     */
    private fun assetPrepPhaseMessageRes(phase: AssetPrepPhase): Int = when (phase) {
        AssetPrepPhase.Bootstrapping -> R.string.onboarding_asset_prep_phase_bootstrapping
        AssetPrepPhase.IndexingRoms -> R.string.onboarding_asset_prep_phase_indexing
        AssetPrepPhase.SyncingEsDe -> R.string.onboarding_asset_prep_phase_syncing_esde
        AssetPrepPhase.PreparingFolders -> R.string.onboarding_asset_prep_phase_preparing_folders
        AssetPrepPhase.Done -> R.string.onboarding_notification_message_asset_prep_finished
        AssetPrepPhase.Error -> R.string.onboarding_notification_message_preparing_assets
        AssetPrepPhase.Idle -> R.string.onboarding_notification_message_preparing_assets
    }

    private fun updateOnboardingBackgroundNotifications() {
        // The flags are mirrored into the UI state first; each notification is then updated only
        // if its task is still active, and an inactive task is never created here.
        _uiState.update { st ->
            st.copy(
                hasBackgroundTasksActive =
                    assetPrepBackgrounded || hashBackgrounded || preRaBackgrounded,
                assetPrepRunningInBackground = assetPrepBackgrounded,
                hashRunningInBackground = hashBackgrounded,
                preRaRunningInBackground = preRaBackgrounded,
            )
        }
        if (BackgroundTaskNotifications.isTaskActive("onboarding_asset_prep")) {
            val s = _uiState.value
            val phase = s.assetPrepPhase
            val fc = s.assetFolderCurrent
            val ft = s.assetFolderTotal
            val ec = s.assetPrepEsDeProgressCurrent
            val et = s.assetPrepEsDeProgressTotal
            // The folder or ES-DE counts are used only when their phase is current and the total
            // is positive; otherwise the message falls back to the phase text and the bar is
            // indeterminate.
            val pf = phase == AssetPrepPhase.PreparingFolders && ft > 0
            val pe = phase == AssetPrepPhase.SyncingEsDe && et > 0
            val text = when {
                pf -> context.getString(R.string.onboarding_notification_message_preparing_folders_progress, fc, ft)
                pe -> {
                    // A label that is blank after trim counts as missing, so the message without a
                    // tab is used.
                    val tab = s.assetPrepEsDeCurrentTabLabel?.trim()?.takeIf { it.isNotEmpty() }
                    if (tab != null) {
                        context.getString(
                            R.string.onboarding_notification_message_syncing_esde_progress_with_tab,
                            ec, et, tab,
                        )
                    } else {
                        context.getString(R.string.onboarding_notification_message_syncing_esde_progress, ec, et)
                    }
                }
                else -> context.getString(assetPrepPhaseMessageRes(phase))
            }
            val fcur = when {
                pf -> fc
                pe -> ec
                else -> null
            }
            val ftot = when {
                pf -> ft
                pe -> et
                else -> null
            }
            BackgroundTaskNotifications.updateTask(
                "onboarding_asset_prep",
                BackgroundTaskState(
                    title = context.getString(R.string.onboarding_notification_title_asset_prep),
                    message = text,
                    rowCurrent = fcur,
                    rowTotal = ftot,
                    indeterminate = fcur == null || ftot == null || ftot <= 0,
                ),
            )
        }
        if (BackgroundTaskNotifications.isTaskActive("onboarding_hash_consoles")) {
            val s = _uiState.value
            val hc = s.hashRomCurrent
            val ht = s.hashRomTotal
            val sys = s.hashCurrentRomLabel?.trim()?.takeIf { it.isNotEmpty() }
            val zip = s.hashCurrentFolderLabel?.trim()?.takeIf { it.isNotEmpty() }
            val text = when {
                // The detailed text needs both labels to be non-blank; with only one of them it
                // uses the count-only message.
                ht > 0 && sys != null && zip != null ->
                    context.getString(
                        R.string.onboarding_notification_message_generating_hashes_progress_with_target,
                        hc, ht, sys, zip,
                    )
                ht > 0 -> context.getString(R.string.onboarding_notification_message_generating_hashes_progress, hc, ht)
                else -> context.getString(R.string.onboarding_notification_message_generating_hashes)
            }
            BackgroundTaskNotifications.updateTask(
                "onboarding_hash_consoles",
                BackgroundTaskState(
                    title = context.getString(R.string.onboarding_notification_title_hash_consoles),
                    message = text,
                    rowCurrent = hc,
                    rowTotal = ht,
                    indeterminate = ht <= 0,
                ),
            )
        }
        // While the asset or hash work is still running and not skipped, this shows the waiting
        // message with no counts; the ROM counts are shown only once neither is running.
        if (BackgroundTaskNotifications.isTaskActive("onboarding_pre_ra_data")) {
            val assetOrHashStillRunning =
                (assetPrepJob?.isActive == true && !assetPrepSkipped) ||
                    (hashFlowJob?.isActive == true && !hashSkipped)
            val rc = _uiState.value.preRaRomCurrent
            val rt = _uiState.value.preRaRomTotal
            val text = if (assetOrHashStillRunning) {
                context.getString(R.string.onboarding_notification_message_waiting_asset_hash)
            } else {
                context.getString(R.string.onboarding_notification_message_refreshing_data_progress, rc, rt)
            }
            BackgroundTaskNotifications.updateTask(
                "onboarding_pre_ra_data",
                BackgroundTaskState(
                    title = context.getString(R.string.onboarding_notification_title_pre_ra_data),
                    message = text,
                    rowCurrent = if (assetOrHashStillRunning) null else rc,
                    rowTotal = if (assetOrHashStillRunning) null else rt,
                    indeterminate = assetOrHashStillRunning || rt <= 0,
                ),
            )
        }
    }

    private fun maybeNotifyOnboardingBackgroundFinished() {
        // Fires at most once per view model, and only if some task was moved to the background.
        if (onboardingBackgroundFinishedNotified || !onboardingBackgroundEverUsed) return
        if (assetPrepJob?.isActive == true) return
        if (hashFlowJob?.isActive == true) return
        if (preRaJob?.isActive == true) return
        // Set before the slot check, so a refused slot is not retried on a later call.
        onboardingBackgroundFinishedNotified = true
        if (!BackgroundTaskNotifications.canRegisterNewTask("onboarding_finished")) return
        val t = context.getString(R.string.onboarding_notification_title_generic)
        val msg = context.getString(R.string.onboarding_notification_message_background_finished)
        // Registering and then completing at once leaves a single finished notification with no
        // progress phase.
        BackgroundTaskNotifications.registerTask(
            "onboarding_finished",
            BackgroundTaskState(title = t, message = msg),
        )
        BackgroundTaskNotifications.completeTask("onboarding_finished", t, msg)
    }

    private fun goToSpecificStep(step: OnboardingStep) {
        _uiState.update {
            // Entering the hash step with no progress yet waits for the user to decide on starting.
            val clearDecision = when (step) {
                // True only if the hash step is not backgrounded and all four prep and ROM
                // counters are zero, so going back to a hash step that has made progress does not
                // ask for the start decision again.
                OnboardingStep.HashConsoles -> {!hashBackgrounded && it.hashPrepCurrent == 0 && it.hashPrepTotal == 0 && it.hashRomCurrent == 0 && it.hashRomTotal == 0 }
                else -> it.hashConsolesAwaitingStartDecision
            }
            // Runs inside the update lambda, which MutableStateFlow.update may retry; it saves the
            // incoming step, but every other field is read from the state before this copy is
            // applied.
            persistOnboardingState(step)
            it.copy(step = step, hashConsolesAwaitingStartDecision = clearDecision, errorMessage = null)
        }
        // Runs after the state update, so the prep start sees the new step and the updated
        // decision flag.
        if (step == OnboardingStep.HashConsoles) {
            startHashPrepIfNeeded()
        }
    }
    /**
     * Writes the whole onboarding snapshot each time; explicitStep lets a caller save a step
     * before it is in _uiState, so the saved index can be ahead of the state in memory.
     */
    private fun persistOnboardingState(explicitStep: OnboardingStep = _uiState.value.step) {
        val s = _uiState.value
        onboardingStateStore.save(
            OnboardingState(
                currentStepIndex = explicitStep.ordinal,
                totalSteps = ONBOARDING_TOTAL_STEPS,
                completedRaTabs = raTabsCompleted.toSet(),
                isDualDisplayEnabled = s.isDualDisplayEnabled,
                homeLayoutMode = s.homeLayoutMode.name,
                themeMode = s.themeMode.name,
                assetRootMode = s.assetRootMode.name,
                assetStorageLocation = s.assetStorageLocation.name,
                assetCustomRootUri = s.assetCustomRootUri?.toString(),
                assetCustomRootLabel = s.assetCustomRootLabel,
                assetCustomRootPath = s.assetCustomRootPath,
                esDeRootUri = s.esDeRootUri?.toString(),
                esDeRootLabel = s.esDeRootLabel,
                esDeRootPath = s.esDeRootPath,
                romDirectoryUri = s.romDirectoryUri?.toString(),
                romDirectoryLabel = s.romDirectoryLabel,
                quickAccessAppSelections = s.quickAccessAppSelections,
                assetPrepCompleted = assetPrepCompleted,
            ),
        )
    }
}
