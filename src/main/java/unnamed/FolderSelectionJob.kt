/*
 * Runs one of two coroutine jobs, chosen by variant from the constructor that was used. Variant 0
 * starts a PendingFolderJob for each RomItem, with all of them sharing one limiter, and awaits
 * them together. Variant 1 assigns a picked tree uri to one detected folder in the onboarding
 * state. It rejects folders with no console, uris already used by another folder and folders that
 * fail background validation, and each rejection sets a message. The untyped fields owner and
 * target hold scanner and settings in the first variant, and repository and uri in the second.
 * Every change to uiState goes through a compare-and-set retry loop.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.calnovik.R

import java.util.ArrayList

class FolderSelectionJob private constructor(
    val variant: Int,
    var items: Any?,
    var callback: Any?,
    val owner: Any?,
    val target: Any?,
    val multiple: Boolean,
    var displayName: String?,
    val folderId: String?
) : AsyncLambda(2) {

    constructor(
        items: ArrayList<RomItem>,
        callback: FolderCallback,
        scanner: FolderScanner,
        multiple: Boolean,
        settings: ScanSettings,
        displayName: String?,
        folderId: String?
    ) : this(0, items, callback, scanner, settings, multiple, displayName, folderId)

    constructor(repository: MetricsRepository, uri: Uri, folderId: String?, multiple: Boolean) :
        this(1, null, null, repository, uri, multiple, null, folderId)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant) {
            0 -> {
                // One limiter is handed to every PendingFolderJob, so all of them draw on the same
                // count of 2 instead of each getting its own.
                val limiter = SemaphoreImpl(2)
                val folders = items as ArrayList<RomItem>
                val folderCallback = callback as FolderCallback
                val scanner = owner as FolderScanner
                val settings = target as ScanSettings

                // map starts every job before awaitAll is reached, so they run concurrently within
                // the limiter rather than one after another.
                val queue = folders.map { item ->
                    val pendingJob = PendingFolderJob(limiter, folderCallback, scanner, item, multiple, settings, displayName, folderId, null)
                    CoroutineBuilders.startAsync(scope, null, pendingJob, 3)
                }

                return AwaitSupport.awaitAll(queue)
            }
            else -> {
                val uri = target as Uri
                val repository = owner as MetricsRepository
                val context: Context = repository.context
                val uiState = repository.uiState

                // An unknown folderId ends the job without a message and without changing the
                // state.
                val folder = (uiState.value as OnboardingUiState).detectedFolders.firstOrNull { it.id == folderId }
                    ?: return Unit

                val console = folder.console
                // Without a console nothing is validated; only the unsupported message is set, and
                // the job ends.
                if (console == null) {
                    // retried until the state was not changed concurrently
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                (value as OnboardingUiState).copy(
                                    consolePickerMessage = context.getString(R.string.onboarding_library_console_picker_unsupported)
                                )
                            )
                        ) break
                    }
                    return Unit
                }

                // The name falls back from the document folder's name to the uri's last path
                // segment, and then to the whole uri string.
                val folderName = DocumentFolder.fromTreeUri(context, uri).name
                    ?: uri.lastPathSegment
                    ?: uri.toString()

                val uriString = uri.toString()
                // A uri that another folder id already lists, compared as strings with
                // StringCompare.matches, blocks the assignment, and the message names that folder.
                val conflicting = (uiState.value as OnboardingUiState).detectedFolders.firstOrNull { other ->
                    other.id != folderId && other.uris.any { StringCompare.matches(it.toString(), uriString) }
                }
                if (conflicting != null) {
                    // Each loop rereads uiState and copies from that value, so an update made by
                    // someone else between the read and the swap leads to a retry instead of being
                    // overwritten.
                    while (true) {
                        val value = uiState.value
                        if (uiState.compareAndSet(
                                value,
                                (value as OnboardingUiState).copy(
                                    consolePickerMessage = context.getString(
                                        R.string.onboarding_library_console_picker_folder_already_used,
                                        conflicting.displayName
                                    )
                                )
                            )
                        ) break
                    }
                    return Unit
                }

                // Validation runs on BackgroundDispatcher.instance, and uiState is left untouched
                // until it returns.
                val valid = CoroutineBuilders.runWithContext(
                    BackgroundDispatcher.instance,
                    FolderValidationTask(repository, uri, console, null, 8)
                ) as Boolean

                if (!valid) {
                    while (true) {
                        val value = uiState.value
                        // A blank console name falls back to folder.displayName; folder comes from
                        // the snapshot read at the start, not from the value being replaced.
                        var name = console.name
                        if (StringUtils2.isBlank(name)) {
                            name = folder.displayName
                        }
                        if (uiState.compareAndSet(
                                value,
                                (value as OnboardingUiState).copy(
                                    consolePickerMessage = context.getString(
                                        R.string.onboarding_library_console_picker_folder_invalid,
                                        name
                                    )
                                )
                            )
                        ) break
                    }
                } else {
                    while (true) {
                        val value = uiState.value
                        val state = value as OnboardingUiState
                        val list = state.detectedFolders.map { entry ->
                            if (entry.id == folderId) {
                                // Without multiple set, the uris and names are replaced by just this
                                // one. Otherwise the new ones are appended with duplicates dropped
                                // (uris by string form), and the existing first uri stays primary.
                                val uris = if (!multiple) listOf(uri) else (entry.uris + uri).distinctBy { it.toString() }
                                val names = if (!multiple) listOf(folderName) else (entry.folderNames + folderName).distinct()
                                // For example, with multiple set, existing uris [a] and a new b
                                // give [a, b] with a as primary; picking a again leaves [a].
                                val primaryUri = uris.firstOrNull()
                                // The emulator is matched to emulatorName ignoring case. Status is
                                // no emulator when none matches, ready when one matches and the
                                // command is non-blank, and no command otherwise.
                                val emulator = console.emulators.firstOrNull { it.name.equals(entry.emulatorName, ignoreCase = true) }
                                val command = entry.launchCommand
                                val status = if (emulator == null) {
                                    context.getString(R.string.onboarding_detected_folder_no_emulator)
                                } else if (command != null && !StringUtils2.isBlank(command)) {
                                    context.getString(R.string.onboarding_status_ready)
                                } else {
                                    context.getString(R.string.onboarding_detected_folder_no_command)
                                }
                                entry.copy(
                                    folderUri = primaryUri,
                                    uris = uris,
                                    folderNames = names,
                                    statusText = status,
                                    isConfigured = true
                                )
                            } else {
                                entry
                            }
                        }
                        // A successful swap also clears any consolePickerMessage left by an
                        // earlier failed pick.
                        if (uiState.compareAndSet(value, state.copy(detectedFolders = list, consolePickerMessage = null))) break
                    }
                    // These run only after the new folder list has been stored in uiState.
                    MetricsRepository.onFoldersChanged(repository)
                    repository.refresh()
                }
                return Unit
            }
        }
    }
}
