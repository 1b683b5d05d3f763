package com.calnovik.launcher.state

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.retroachievements.RetroAchievementsRepository
import com.calnovik.roms.RomIndexer
import com.calnovik.roms.RomItem
import com.calnovik.settings.LauncherTabConfig
import com.calnovik.settings.LauncherTabFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel(
	application: Application
) : ViewModel() {

	companion object {
		private const val TAG = "OnboardingPrep"
		private const val NOTIFICATION_ID_HASH_CONSOLES = "onboarding_hash_consoles"
	}

	internal val context: Context = application
	internal val romIndexer = RomIndexer(context)
	private val retroRepo = RetroAchievementsRepository(context, viewModelScope)

	internal val _uiState = MutableStateFlow(
		OnboardingUiState(
			step = OnboardingStep.Welcome,
			stepNumber = 1,
			totalSteps = 8
		)
	)
	private var cachedTabs: List<LauncherTabConfig> = emptyList()
	private var cachedRomsByTab: Map<String, List<RomItem>> = emptyMap()
	private var hasRaCredentials: Boolean = false
	private var hashFlowJob: Job? = null
	private var hashBackgrounded: Boolean = false
	private var hashSkipped: Boolean = false

	// Starts the console hash preparation in a background coroutine: loads stored RetroAchievements
	// credentials, builds the tabs and ROM lists, hashes the platform consoles and reports any error.
	private fun startHashPrepIfNeeded() {
		// Only one hash run at a time. A call made while a job is still active is ignored.
		val alreadyRunning = hashFlowJob?.isActive == true
		if (alreadyRunning) return
		val state = _uiState.value
		val shouldRunInBackground = hashBackgrounded
		// The foreground run waits until the user has answered the start prompt on the
		// HashConsoles step.
		val shouldRunInForeground = state.step == OnboardingStep.HashConsoles && !state.hashConsolesAwaitingStartDecision
		if (!shouldRunInBackground && !shouldRunInForeground) {
			return
		}
		// A skip overrides a pending background run. Any live notification is cancelled and the
		// background flag is dropped, so no hashing starts.
		if (hashSkipped) {
			if (BackgroundTaskNotifications.isTaskActive(NOTIFICATION_ID_HASH_CONSOLES)) {
				BackgroundTaskNotifications.cancelTask(NOTIFICATION_ID_HASH_CONSOLES)
			}
			hashBackgrounded = false
			updateOnboardingBackgroundNotifications()
			return
		}
		val validFolders = state.detectedFolders.filter { it.isValid() }
		if (validFolders.isEmpty()) return
		// A total of zero means no pass has finished yet, so 0 >= 0 does not count as done.
		val consolesCompleted = state.step == OnboardingStep.HashConsoles &&
			state.hashPrepTotal > 0 &&
			state.hashPrepCurrent >= state.hashPrepTotal
		if (consolesCompleted) return

		hashFlowJob = viewModelScope.launch {
			// Stored credentials are read once and copied into the state, so later runs skip the
			// lookup.
			if (!hasRaCredentials && !_uiState.value.raHasCredentials) {
				val creds = retroRepo.getStoredCredentials().firstOrNull()
				if (creds != null) {
					hasRaCredentials = true
					_uiState.update {
						it.copy(
							raHasCredentials = true,
							raUsername = creds.username,
							raApiKey = creds.apiKey
						)
					}
				}
			}
			// Progress counters are reset to zero before each run, so the "completed" check above
			// only sees values from a finished pass. isBusy stays false when the run is
			// backgrounded, so the screen is not blocked.
			_uiState.update {
				it.copy(
					isBusy = !hashBackgrounded && it.step == OnboardingStep.HashConsoles,
					statusMessage = null,
					errorMessage = null,
					hashPrepCurrent = 0,
					hashPrepTotal = 0,
					hashPrepCreated = 0,
					hashPrepFailed = 0,
					hashPrepPlatform = null,
					hashPrepFile = null,
					hashPrepCancelled = false,
					hashPrepResults = emptyList()
				)
			}
			if (_uiState.value.step == OnboardingStep.HashConsoles) {
				persistOnboardingState(OnboardingStep.HashConsoles)
			}

			// Any exception from tab building, ROM indexing or hashing is caught here, so the rest
			// of the block still completes or clears the background notification.
			val errorMessage = runCatching {
				// Tabs and ROM lists are cached across runs, so a restart after backgrounding
				// skips rebuilding and re-indexing.
				val tabs = cachedTabs.takeIf { it.isNotEmpty() }
					?: buildTabs(_uiState.value.detectedFolders.filter { it.isValid() })
						.also { cachedTabs = it }
				if (cachedRomsByTab.isEmpty()) {
					romIndexer.refreshTabs(tabs, false)
					cachedRomsByTab = romIndexer.roms.value
				}
				val platformTabs = tabs.filter { it.filter is LauncherTabFilter.Platform }

				processRaHashesByConsole(platformTabs, cachedRomsByTab)
			}.exceptionOrNull()

			if (errorMessage != null) {
				runCatching {
					Log.e(TAG, "Error during hash prep", errorMessage)
					_uiState.update {
						it.copy(
							isBusy = false,
							errorMessage = errorMessage.message
						)
					}
				}.getOrElse { fallbackError ->
					if (BackgroundTaskNotifications.isTaskActive(NOTIFICATION_ID_HASH_CONSOLES)) {
						BackgroundTaskNotifications.completeTask(
							taskId = NOTIFICATION_ID_HASH_CONSOLES,
							title = context.getString(R.string.onboarding_notification_title_hash_consoles),
							message = context.getString(R.string.onboarding_notification_message_hashing_finished)
						)
						hashBackgrounded = false
						updateOnboardingBackgroundNotifications()
					}
					hashFlowJob = null
					maybeNotifyOnboardingBackgroundFinished()
					throw fallbackError
				}
			}

			// With no active notification, the run was in the foreground. Only the job handle is
			// cleared and the finish check runs.
			if (!BackgroundTaskNotifications.isTaskActive(NOTIFICATION_ID_HASH_CONSOLES)) {
				hashFlowJob = null
				maybeNotifyOnboardingBackgroundFinished()
				return@launch
			}

			BackgroundTaskNotifications.completeTask(
				taskId = NOTIFICATION_ID_HASH_CONSOLES,
				title = context.getString(R.string.onboarding_notification_title_hash_consoles),
				message = context.getString(R.string.onboarding_notification_message_hashing_finished)
			)
			hashBackgrounded = false
			updateOnboardingBackgroundNotifications()
			hashFlowJob = null
			maybeNotifyOnboardingBackgroundFinished()
		}
	}

}
