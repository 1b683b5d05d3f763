/*
 * Drives the settings screen's update workflows: checking for, downloading and installing a newer
 * app APK, and fetching, applying or manually importing four content artifacts (a starter pack and
 * three JSON files). Each public entry point launches a coroutine in viewModelScope that calls
 * private suspend steps. Those steps use SyncRepository for storage, network and installer work,
 * and publish results by copying the single UpdateFlow held in a MutableStateFlow. Per-artifact
 * status is read through getStatusFor and written through updateArtifactState, both keyed by
 * SyncSource. Long steps also mirror their progress into task notifications (NotificationSender)
 * and announcements (NotificationCenter) under fixed keys.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel that uses context for string lookups and store for every I/O operation; the only data
 * it holds itself is the state flow.
 */
class UpdateRepository(
    val context: Context,
    val store: SyncRepository,
) : ViewModel() {
    /**
     * Single source of truth for the UI. Every change goes through update with copy, so each
     * coroutine applies its change atomically to the latest value instead of overwriting another
     * coroutine's change.
     */
    private val state = MutableStateFlow(UpdateFlow())
    /**
     * Read-only view handed to the UI, so only this class can change the state.
     */
    val uiState = state.asStateFlow()

    /**
     * Fills each artifact's localVersion as soon as the ViewModel is created, without any network
     * sync.
     */
    init {
        viewModelScope.launch { loadArtifacts() }
    }

    /**
     * Persists the dismissal through store; unlike dismissAppUpdate, it leaves the in-memory state
     * untouched.
     */
    fun dismissRelease(version: String) {
        viewModelScope.launch { store.dismissRelease(version) }
    }

    /**
     * Clears availability only in memory. The next verifyInstaller call that finds an update sets
     * isAppUpdateDismissed back to false.
     */
    fun dismissAppUpdate() {
        state.update { it.copy(availability = null, isAppUpdateDismissed = true) }
    }

    /**
     * Each of the three import entry points maps to one SyncSource; importArtifact rejects any
     * other target.
     */
    fun importStarterPackUri(uri: Uri) {
        viewModelScope.launch { importArtifact(SyncSource.StarterPack, uri) }
    }

    fun importEmulatorsUri(uri: Uri) {
        viewModelScope.launch { importArtifact(SyncSource.EmuladoresJson, uri) }
    }

    fun importSupportedUri(uri: Uri) {
        viewModelScope.launch { importArtifact(SyncSource.SupportedEmulatorsJson, uri) }
    }

    /**
     * Does nothing when no update is known. Otherwise it reuses a valid staged APK, or downloads
     * one and installs it automatically.
     */
    fun retryInstall() {
        val availability = state.value.availability ?: return
        viewModelScope.launch { installUpdate(availability) }
    }

    /**
     * Returns early unless a remote release with a url has been found for the target; for Iisu,
     * getStatusFor returns a default state rather than stored data.
     */
    fun openArtifactLink(target: SyncSource) {
        val url = getStatusFor(state.value, target).release?.url ?: return
        store.openLink(null, url, LinkSource.Updates)
    }

    fun openAppUpdateLink() {
        val availability = state.value.availability ?: return
        store.openLink(null, availability.releaseUrl, LinkSource.Updates)
    }

    /**
     * Downloads again without auto-install, so success only posts a notification that offers an
     * install action.
     */
    fun retryDownload() {
        val availability = state.value.availability ?: return
        viewModelScope.launch { startDownload(availability, autoInstallWhenReady = false) }
    }

    fun refreshArtifacts() {
        viewModelScope.launch { loadArtifacts() }
    }

    /**
     * Runs the full sequential refresh; see refreshAll.
     */
    fun reloadAllArtifacts() {
        viewModelScope.launch { refreshAll() }
    }

    fun checkForUpdates() {
        viewModelScope.launch { verifyInstaller() }
    }

    /**
     * These reloads only look for a remote release; applyStarterPack and its siblings below
     * install the release that was found.
     */
    fun reloadStarterPack() {
        viewModelScope.launch { fetchArtifact(SyncSource.StarterPack) }
    }

    fun reloadEmulators() {
        viewModelScope.launch { fetchArtifact(SyncSource.EmuladoresJson) }
    }

    fun reloadSupportedEmulators() {
        viewModelScope.launch { fetchArtifact(SyncSource.SupportedEmulatorsJson) }
    }

    fun reloadEmulatorOptions() {
        viewModelScope.launch { fetchArtifact(SyncSource.EmulatorOptionsJson) }
    }

    fun applyStarterPack() {
        viewModelScope.launch { applyUpdate(SyncSource.StarterPack) }
    }

    fun applyEmulators() {
        viewModelScope.launch { applyUpdate(SyncSource.EmuladoresJson) }
    }

    fun applySupportedEmulators() {
        viewModelScope.launch { applyUpdate(SyncSource.SupportedEmulatorsJson) }
    }

    fun applyEmulatorOptions() {
        viewModelScope.launch { applyUpdate(SyncSource.EmulatorOptionsJson) }
    }

    /**
     * Clears only the app-level errorMessage; artifact errors live in each JsonUpdateState.
     */
    fun clearError() {
        state.update { it.copy(errorMessage = null) }
    }

    /**
     * Steps run one after another in this coroutine, so initialRefreshDone is set only after the
     * app check and all four artifact syncs have finished, whatever their outcome.
     */
    private suspend fun refreshAll() {
        verifyInstaller()
        fetchArtifact(SyncSource.StarterPack)
        fetchArtifact(SyncSource.EmuladoresJson)
        fetchArtifact(SyncSource.SupportedEmulatorsJson)
        fetchArtifact(SyncSource.EmulatorOptionsJson)
        // Re-reads every local text once the syncs are done, so the four localVersion values
        // reflect storage at the end of the refresh.
        loadArtifacts()
        state.update { it.copy(initialRefreshDone = true) }
    }

    /**
     * Reads the four local texts first and writes them in one update, so observers see all four
     * change together; release, loading and error fields are kept.
     */
    private suspend fun loadArtifacts() {
        val starterPack = store.fetchText(SyncSource.StarterPack)
        val emuladores = store.fetchText(SyncSource.EmuladoresJson)
        val supported = store.fetchText(SyncSource.SupportedEmulatorsJson)
        val options = store.fetchText(SyncSource.EmulatorOptionsJson)
        state.update {
            it.copy(
                starterPack = it.starterPack.copy(localVersion = starterPack),
                emuladores = it.emuladores.copy(localVersion = emuladores),
                supportedEmulators = it.supportedEmulators.copy(localVersion = supported),
                emulatorOptions = it.emulatorOptions.copy(localVersion = options),
            )
        }
    }

    /**
     * Clears any earlier error and marks checking before the call on the IO dispatcher, then
     * branches on the three result types; each branch resets isChecking and sets hasCheckedApp.
     */
    private suspend fun verifyInstaller() {
        state.update { it.copy(isChecking = true, errorMessage = null) }
        when (val result = withContext(Dispatchers.IO) { store.checker.checkForUpdate() }) {
            is UpdateAvailable -> {
                // A stale APK left from an older release is removed; its download state is then dropped.
                val staleCleared = withContext(Dispatchers.IO) { store.clearStaleApk(result.updateInfo) }
                // When the stale APK was removed, the download progress, flag and id are dropped
                // because they referred to that file; otherwise a running download keeps its
                // state. isAppUpdateDismissed is reset so the new result is shown again.
                state.update {
                    it.copy(
                        isChecking = false,
                        hasCheckedApp = true,
                        availability = result.updateInfo,
                        downloadProgress = if (staleCleared) null else it.downloadProgress,
                        isDownloading = if (staleCleared) false else it.isDownloading,
                        isAppUpdateDismissed = false,
                        downloadId = if (staleCleared) null else it.downloadId,
                    )
                }
            }
            is UpdateNotAvailable -> state.update {
                // Download fields are left as they are; only availability is cleared.
                it.copy(isChecking = false, hasCheckedApp = true, availability = null)
            }
            is UpdateErrorResult -> state.update {
                // availability keeps its previous value, so an update found earlier stays
                // installable after a failed check.
                it.copy(isChecking = false, hasCheckedApp = true, errorMessage = result.message)
            }
        }
    }

    /**
     * Shows or refreshes the install task notification and removes any stale APK. It then either
     * installs the staged APK directly, or downloads a fresh one that startDownload installs once
     * the download succeeds.
     */
    private suspend fun installUpdate(availability: UpdateAvailability) {
        val preparingSpec = TaskSpec(
            title = context.getString(R.string.settings_updates_task_preparing_iisu_update_title),
            message = context.getString(
                R.string.settings_updates_task_validating_installer_message,
                availability.version,
            ),
            showProgress = true,
        )
        // Reuses the task under the same key if one already exists, and starts a new one
        // otherwise.
        if (NotificationSender.exists(UPDATE_NOTIFICATION_KEY)) {
            NotificationSender.update(UPDATE_NOTIFICATION_KEY, preparingSpec)
        } else {
            NotificationSender.start(UPDATE_NOTIFICATION_KEY, preparingSpec)
        }
        // Clearing first keeps an outdated file from being counted as valid by the check on the
        // next line.
        withContext(Dispatchers.IO) { store.clearStaleApk(availability) }
        val stagedApk = withContext(Dispatchers.IO) { store.hasValidApk(availability) }
        if (stagedApk) {
            launchInstaller(availability)
            return
        }
        NotificationSender.update(
            UPDATE_NOTIFICATION_KEY,
            TaskSpec(
                title = context.getString(R.string.settings_updates_task_preparing_iisu_update_title),
                message = context.getString(
                    R.string.settings_updates_task_requesting_fresh_installer_message,
                    availability.version,
                ),
                showProgress = true,
            ),
        )
        // autoInstallWhenReady = true makes startDownload call launchInstaller on success, so this
        // flow continues without user action.
        startDownload(availability, autoInstallWhenReady = true)
    }

    /**
     * Hands the APK to the system installer through store. On success it waits for the install in
     * a separate coroutine; on failure it fails the task notification and sets errorMessage.
     */
    private fun launchInstaller(availability: UpdateAvailability) {
        // The task notification is only updated if it still exists; this method never creates one.
        if (NotificationSender.exists(UPDATE_NOTIFICATION_KEY)) {
            NotificationSender.update(
                UPDATE_NOTIFICATION_KEY,
                TaskSpec(
                    title = context.getString(R.string.settings_updates_task_launching_iisu_installer_title),
                    message = context.getString(
                        R.string.settings_updates_task_waiting_android_installer_message,
                        availability.version,
                    ),
                    showProgress = true,
                ),
            )
        }
        if (store.launchInstaller(availability)) {
            // awaitInstall runs in its own job, so launchInstaller returns at once; nothing here
            // cancels that job apart from viewModelScope ending.
            viewModelScope.launch { store.awaitInstall(availability) }
            return
        }
        // The failure notification carries an action that opens the updates_check_iisu settings
        // subpage, so the user can retry from there.
        if (NotificationSender.exists(UPDATE_NOTIFICATION_KEY)) {
            val title = context.getString(R.string.settings_updates_iisu_install_unavailable_title)
            val message = context.getString(R.string.settings_updates_iisu_install_unavailable_message, title)
            val actionTitle = context.getString(R.string.settings_updates_iisu_install_unavailable_title)
            val actionMessage = context.getString(
                R.string.settings_updates_iisu_install_open_updates_message,
                actionTitle,
            )
            NotificationSender.fail(
                UPDATE_NOTIFICATION_KEY,
                title,
                message,
                buildOpenUpdatesNotification(
                    actionTitle,
                    actionMessage,
                    "updates_check_iisu",
                    context.getString(R.string.settings_updates_subpage_check_iisu),
                ),
            )
        }
        // errorMessage is set whether or not a task notification existed, so the failure always
        // reaches the UI.
        state.update {
            it.copy(errorMessage = context.getString(R.string.settings_updates_installer_launch_failed_message))
        }
    }

    /**
     * Marks the state as downloading, shows an indeterminate progress notification, enqueues the
     * APK download and collects its progress until a Success or Failure arrives;
     * autoInstallWhenReady decides whether Success goes straight to installation.
     */
    private suspend fun startDownload(availability: UpdateAvailability, autoInstallWhenReady: Boolean) {
        // Clears any earlier error when a new download starts.
        state.update { it.copy(isDownloading = true, errorMessage = null) }
        val source = context.getString(R.string.apk_update_notification_source)
        NotificationCenter.showProgress(
            APK_DOWNLOAD_NOTIFICATION_KEY,
            ProgressNotificationSpec(
                source = source,
                title = context.getString(R.string.apk_download_started_title, source),
                message = context.getString(R.string.apk_download_started_message, availability.version),
                icon = NotificationIcon.Download,
                progress = null,
                indeterminate = true,
            ),
        )
        try {
            val title = context.getString(R.string.settings_updates_download_title, availability.version)
            // Enqueueing runs on the IO dispatcher; the returned id is stored so the UI can refer
            // to the running download.
            val id = withContext(Dispatchers.IO) { store.enqueueApkDownload(availability, title) }
            state.update { it.copy(downloadId = id) }
            // Suspends in collect for as long as the observed flow emits. Only Success and Failure
            // change state; every other emission is ignored here.
            store.observeDownload(id)
                .collect { value ->
                    when (value) {
                        is DownloadProgressPoller.Success -> {
                            // Clears the id before notifying and possibly installing, so the
                            // finished download is no longer reported as running.
                            state.update { it.copy(isDownloading = false, downloadId = null) }
                            notifyDownloadResult(
                                availability = availability,
                                success = true,
                                message = null,
                            )
                            // Only installUpdate passes true; after retryDownload, installation is
                            // left to the notification's install action.
                            if (autoInstallWhenReady) {
                                launchInstaller(availability)
                            }
                        }
                        is DownloadProgressPoller.Failure -> {
                            // The Failure message becomes errorMessage and is also passed to the
                            // notification, where a blank text falls back to a default.
                            state.update {
                                it.copy(isDownloading = false, downloadId = null, errorMessage = value.message)
                            }
                            notifyDownloadResult(
                                availability = availability,
                                success = false,
                                message = value.message,
                            )
                        }
                        else -> Unit
                    }
                }
        } catch (error: CancellationException) {
            // Rethrowing lets a cancelled coroutine, for example when viewModelScope ends, stop
            // normally instead of being reported as a failed download by the branch below.
            throw error
        } catch (error: Exception) {
            // Fails the install task only if one exists; retryDownload does not start one itself.
            if (NotificationSender.exists(UPDATE_NOTIFICATION_KEY)) {
                val failedTitle = context.getString(R.string.apk_download_failed_title)
                val failedMessage = context.getString(
                    R.string.settings_updates_task_failed_to_start_fresh_download,
                    failedTitle,
                )
                val actionTitle = context.getString(R.string.apk_download_failed_title)
                val actionMessage = context.getString(
                    R.string.settings_updates_task_open_updates_retry_installer_download,
                    actionTitle,
                )
                NotificationSender.fail(
                    UPDATE_NOTIFICATION_KEY,
                    failedTitle,
                    failedMessage,
                    buildOpenUpdatesNotification(
                        actionTitle,
                        actionMessage,
                        "updates_check_iisu",
                        context.getString(R.string.settings_updates_subpage_check_iisu),
                    ),
                )
            }
            // The same formatted reason goes to the download notification and to errorMessage; a
            // null exception message is formatted as an empty string.
            notifyDownloadResult(
                availability = availability,
                success = false,
                message = context.getString(
                    R.string.settings_updates_failed_to_start_download_with_reason,
                    error.message ?: "",
                ),
            )
            // Resets isDownloading. downloadId is not touched in this branch, so an id stored
            // before an exception in observeDownload stays in state.
            state.update {
                it.copy(
                    isDownloading = false,
                    errorMessage = context.getString(
                        R.string.settings_updates_failed_to_start_download_with_reason,
                        error.message ?: "",
                    ),
                )
            }
        }
    }

    /**
     * Records the current local text and sets loading, then asks store whether a newer release
     * exists. release is set to the found release, cleared when the artifact is up to date, and
     * kept on failure with error filled in.
     */
    private suspend fun fetchArtifact(target: SyncSource) {
        val current = store.fetchText(target)
        // Sets localVersion from storage before syncing, so the UI shows the current content while
        // loading.
        updateArtifactState(target) { it.copy(isLoading = true, error = null, localVersion = current) }
        when (val result = store.syncSource(target)) {
            is SyncFoundFile -> updateArtifactState(target) {
                it.copy(isLoading = false, release = result.release)
            }

            is SyncUpToDate -> updateArtifactState(target) { it.copy(isLoading = false, release = null) }
            is SyncFailure -> updateArtifactState(target) {
                it.copy(isLoading = false, error = result.message)
            }
        }
    }

    /**
     * Applies the release found by fetchArtifact: it stages the release, marks the artifact as
     * applying and posts a task notification. It then runs the install step for the target while a
     * heartbeat coroutine tracks progress, and finally reports the result and updates state.
     */
    private suspend fun applyUpdate(target: SyncSource) {
        val release = getStatusFor(state.value, target).release
        // Returns when nothing has been found or an apply is already running. For Iisu,
        // getStatusFor gives a default state and updateArtifactState ignores the target, so the
        // app APK is handled by the installer flow instead.
        if (release == null || getStatusFor(state.value, target).isApplying) return
        val staged = store.stageArtifact(target, release)
        updateArtifactState(target) { it.copy(isApplying = true, error = null) }
        // notifyApplyResult later uses the same key to complete or fail this task.
        val notificationKey = applyTaskKey(target)
        // The starter pack has its own strings; the other targets share generic templates filled
        // in with artifactLabel.
        val applyingTitle = if (target == SyncSource.StarterPack) {
            context.getString(R.string.starter_pack_apply_started_title)
        } else {
            context.getString(
                R.string.settings_updates_apply_named_update_started_title,
                artifactLabel(target),
            )
        }
        val applyingMessage = if (target == SyncSource.StarterPack) {
            context.getString(R.string.starter_pack_apply_started_message, staged.version)
        } else {
            context.getString(
                R.string.settings_updates_apply_named_update_started_message,
                artifactLabel(target),
                staged.version,
            )
        }
        val applyingSpec = TaskSpec(
            title = applyingTitle,
            message = applyingMessage,
            showProgress = true,
        )
        if (NotificationSender.exists(notificationKey)) {
            NotificationSender.update(notificationKey, applyingSpec)
        } else {
            NotificationSender.start(notificationKey, applyingSpec)
        }
        // Keeps the apply task's progress alive until the result arrives.
        val heartbeat = viewModelScope.launch {
            // Receives this ViewModel, the target and the staged version; the job is cancelled as
            // soon as the apply step returns, whatever its result.
            trackApplyProgress(this@UpdateRepository, target, staged.version)
        }
        val result = when (target) {
            // Listed because the when expression must cover every SyncSource; for the app APK it
            // yields a failure saying the installer flow handles it.
            SyncSource.Iisu -> ApplyFailure(
                context.getString(R.string.settings_updates_apk_apply_handled_by_installer_flow),
            )

            // Only the starter pack switches to the IO dispatcher here; the JSON payloads go
            // through store.syncPayload on the caller's dispatcher.
            SyncSource.StarterPack -> withContext(Dispatchers.IO) { store.applyStarterPack(staged) }
            SyncSource.EmuladoresJson -> store.syncPayload(SyncSource.EmuladoresJson, staged)
            SyncSource.SupportedEmulatorsJson -> store.syncPayload(SyncSource.SupportedEmulatorsJson, staged)
            SyncSource.EmulatorOptionsJson -> store.syncPayload(SyncSource.EmulatorOptionsJson, staged)
        }
        // Cancellation is requested before the result is reported, so heartbeat progress ends
        // before the task is completed or failed.
        heartbeat.cancel()
        when (result) {
            is ApplySuccess -> {
                // Re-reads the local text after a successful apply and clears release, so the
                // artifact no longer shows a pending update.
                val notes = store.fetchText(target)
                notifyApplyResult(target, staged.version, success = true, message = null)
                updateArtifactState(target) {
                    it.copy(
                        isApplying = false,
                        error = null,
                        release = null,
                        localVersion = notes,
                    )
                }
            }

            is ApplyFailure -> {
                // On failure, release is kept so the same release can be applied again.
                notifyApplyResult(
                    target = target,
                    version = staged.version,
                    success = false,
                    message = result.message,
                )
                updateArtifactState(target) {
                    it.copy(
                        isApplying = false,
                        error = result.message,
                    )
                }
            }
        }
    }

    /**
     * Imports a file chosen by the user for three artifact kinds, without posting any
     * notification. Unlike applyUpdate, it needs no found release, only that no apply is running.
     */
    private suspend fun importArtifact(target: SyncSource, uri: Uri) {
        if (getStatusFor(state.value, target).isApplying) return
        updateArtifactState(target) { it.copy(isApplying = true, error = null) }
        // EmulatorOptionsJson and Iisu fall to else and become a failure naming target.key; for
        // Iisu even that error is dropped, because updateArtifactState ignores that target.
        val result = when (target) {
            SyncSource.StarterPack -> withContext(Dispatchers.IO) {
                store.importStarterPack(uri)
            }
            SyncSource.EmuladoresJson -> withContext(Dispatchers.IO) {
                store.importJson(SyncSource.EmuladoresJson, uri)
            }
            SyncSource.SupportedEmulatorsJson -> withContext(Dispatchers.IO) {
                store.importJson(SyncSource.SupportedEmulatorsJson, uri)
            }
            else -> ApplyFailure("Manual import is not supported for ${target.key}")
        }
        // On success release is left as is, unlike in applyUpdate, so a remote release found
        // earlier is still offered.
        when (result) {
            is ApplySuccess -> {
                val notes = store.fetchText(target)
                updateArtifactState(target) {
                    it.copy(
                        isApplying = false,
                        error = null,
                        localVersion = notes,
                    )
                }
            }
            is ApplyFailure -> updateArtifactState(target) {
                it.copy(error = result.message, isApplying = false)
            }
        }
    }

    /**
     * Posts the download outcome under the same key as the progress notification from
     * startDownload; success offers an install action and failure a download action.
     */
    private fun notifyDownloadResult(
        availability: UpdateAvailability,
        success: Boolean,
        message: String?,
    ) {
        val announcement = if (success) {
            val source = context.getString(R.string.apk_update_notification_source)
            NotificationSpec(
                source = source,
                title = context.getString(R.string.apk_download_complete_title, source),
                message = context.getString(R.string.apk_download_complete_message, availability.version),
                severity = NotificationSeverity.Success,
                icon = NotificationIcon.Download,
                action = NotificationAction(
                    kind = NotificationActionKind.InstallApkUpdate,
                    label = context.getString(R.string.apk_download_complete_action),
                ),
            )
        } else {
            val source = context.getString(R.string.apk_update_notification_source)
            val title = context.getString(R.string.apk_download_failed_title, source)
            // For example, "  disk full " becomes "disk full", while null, empty or
            // whitespace-only input falls back to the generic failure string.
            val trimmed = message
                ?.trim()
                ?.takeIf { it.isNotBlank() }
            NotificationSpec(
                source = source,
                title = title,
                message = trimmed ?: context.getString(R.string.apk_download_failed_message),
                severity = NotificationSeverity.Error,
                icon = NotificationIcon.Warning,
                action = NotificationAction(
                    kind = NotificationActionKind.DownloadApkUpdate,
                    label = context.getString(R.string.apk_update_notification_action),
                ),
            )
        }
        NotificationCenter.post(APK_DOWNLOAD_NOTIFICATION_KEY, announcement)
    }

    /**
     * Builds the success or error announcement for an apply and closes the task under
     * applyTaskKey, so the task started in applyUpdate ends as completed or failed.
     */
    private fun notifyApplyResult(
        target: SyncSource,
        version: String,
        success: Boolean,
        message: String?,
    ) {
        val isStarterPack = target == SyncSource.StarterPack
        val announcement = if (success) {
            NotificationSpec(
                source = artifactNotificationSource(target),
                title = if (isStarterPack) {
                    context.getString(R.string.starter_pack_apply_complete_title)
                } else {
                    context.getString(
                        R.string.settings_updates_apply_named_update_complete_title,
                        artifactLabel(target),
                    )
                },
                message = if (isStarterPack) {
                    context.getString(R.string.starter_pack_apply_complete_message, version)
                } else {
                    context.getString(
                        R.string.settings_updates_apply_named_update_complete_message,
                        artifactLabel(target),
                        version,
                    )
                },
                severity = NotificationSeverity.Success,
                icon = NotificationIcon.Download,
            )
        } else {
            val source = artifactNotificationSource(target)
            val title = if (isStarterPack) {
                context.getString(R.string.starter_pack_apply_failed_title)
            } else {
                context.getString(
                    R.string.settings_updates_apply_named_update_failed_title,
                    artifactLabel(target),
                )
            }
            // Uses the same trimming rule as notifyDownloadResult: a null or blank message falls
            // back to the default text for the target.
            val trimmedMessage = message?.trim()?.takeIf { it.isNotBlank() }
            NotificationSpec(
                source = source,
                title = title,
                message = trimmedMessage ?: if (isStarterPack) {
                    context.getString(R.string.starter_pack_apply_failed_message)
                } else {
                    context.getString(
                        R.string.settings_updates_apply_named_update_failed_message,
                        artifactLabel(target),
                    )
                },
                severity = NotificationSeverity.Error,
                icon = NotificationIcon.Warning,
            )
        }
        // The announcement's own title and message are reused as the task's final text.
        val taskKey = applyTaskKey(target)
        if (success) {
            NotificationSender.complete(taskKey, announcement.title, announcement.message, announcement)
            return
        }
        NotificationSender.fail(taskKey, announcement.title, announcement.message, announcement)
    }

    /**
     * These keys link the task started in applyUpdate to its end in notifyApplyResult; for
     * EmuladoresJson, the key is "update_apply_" followed by its key value.
     */
    private fun applyTaskKey(target: SyncSource): String =
        when (target) {
            SyncSource.StarterPack -> "starter_pack_apply"
            else -> "update_apply_${target.key}"
        }

    /**
     * Because this when has no else branch, SyncSource has exactly these five cases. Iisu has no
     * stored status, so each call returns a new default JsonUpdateState for it.
     */
    private fun getStatusFor(state: UpdateFlow, target: SyncSource): JsonUpdateState =
        when (target) {
            SyncSource.Iisu -> JsonUpdateState()
            SyncSource.StarterPack -> state.starterPack
            SyncSource.EmuladoresJson -> state.emuladores
            SyncSource.SupportedEmulatorsJson -> state.supportedEmulators
            SyncSource.EmulatorOptionsJson -> state.emulatorOptions
        }

    /**
     * Writes one artifact's status through an atomic update; Iisu falls into else and the state is
     * returned unchanged, so any transform for it is discarded.
     */
    private fun updateArtifactState(
        target: SyncSource,
        transform: (JsonUpdateState) -> JsonUpdateState,
    ) {
        state.update { state ->
            when (target) {
                SyncSource.StarterPack -> state.copy(starterPack = transform(state.starterPack))
                SyncSource.EmuladoresJson -> state.copy(emuladores = transform(state.emuladores))
                SyncSource.SupportedEmulatorsJson -> state.copy(
                    supportedEmulators = transform(state.supportedEmulators),
                )
                SyncSource.EmulatorOptionsJson -> state.copy(
                    emulatorOptions = transform(state.emulatorOptions),
                )
                else -> state
            }
        }
    }

    /**
     * Only the download notification is dismissed when the ViewModel is cleared; task
     * notifications under the install or apply keys are left as they are.
     */
    override fun onCleared() {
        NotificationCenter.dismiss(APK_DOWNLOAD_NOTIFICATION_KEY)
    }

    /**
     * The APK has its own source label; all four content artifacts share the starter pack source
     * string.
     */
    private fun artifactNotificationSource(target: SyncSource): String =
        when (target) {
            SyncSource.Iisu -> context.getString(R.string.apk_update_notification_source)
            else -> context.getString(R.string.starter_pack_update_notification_source)
        }

    /**
     * Builds a warning notification whose action opens the settings subpage given by key and
     * title; both callers pass the updates_check_iisu page.
     */
    private fun buildOpenUpdatesNotification(
        title: String,
        message: String,
        subPageKey: String,
        subPageTitle: String,
    ): NotificationSpec =
        NotificationSpec(
            source = context.getString(R.string.app_name),
            title = title,
            message = message,
            severity = NotificationSeverity.Warning,
            icon = NotificationIcon.Warning,
            action = NotificationAction(
                kind = NotificationActionKind.OpenSettingsSubPage,
                label = context.getString(R.string.settings_updates_open_updates_action),
                subPageKey = subPageKey,
                subPageTitle = subPageTitle,
            ),
        )

    /**
     * Since SyncSource has five cases, the else branch here covers only EmulatorOptionsJson.
     */
    private fun artifactLabel(target: SyncSource): String =
        when (target) {
            SyncSource.Iisu -> context.getString(R.string.settings_updates_artifact_label_iisu)
            SyncSource.StarterPack -> context.getString(R.string.settings_updates_artifact_label_starter_pack)
            SyncSource.EmuladoresJson -> context.getString(R.string.settings_updates_artifact_label_emuladores_json)
            SyncSource.SupportedEmulatorsJson -> context.getString(
                R.string.settings_updates_artifact_label_supported_emulators_json,
            )
            else -> context.getString(R.string.settings_updates_artifact_label_emulator_options_json)
        }

    companion object {
        /**
         * Key of the install task notification, shared by installUpdate, launchInstaller and the
         * error path of startDownload.
         */
        private const val UPDATE_NOTIFICATION_KEY = "update_install:apk"
        /**
         * Key shared by the download progress notification, its result announcement and the
         * dismissal in onCleared.
         */
        private const val APK_DOWNLOAD_NOTIFICATION_KEY = "apk_update_download"
    }
}
