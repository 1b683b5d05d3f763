/*
 * Builds the settings-dialog entries for the updates area: a top-level list of five sub-page
 * links, each with a status line, and the contents of the page each link opens.
 * buildUpdatesSettingsItems only reads the IisuSettingsSnapshot and wires navigation.
 * buildUpdatesSubPageItems takes the page id that came back through onNavigateToSubPage. It routes
 * that id either to the app-update builder or to the shared artifact builder, passing that
 * artifact's state and callbacks. Descriptions and labels are computed once per build, so a list
 * must be rebuilt from a newer snapshot to show any change the callbacks cause.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.MaterialTheme
import com.calnovik.launcher.ui.home.dialog.SettingsItem

/**
 * Returns the five top-level entries in display order. Their only action is to report a page id
 * and title through onNavigateToSubPage, so the caller decides how navigation happens.
 */
fun buildUpdatesSettingsItems(
    settings: IisuSettingsSnapshot,
    onNavigateToSubPage: (String, String) -> Unit
): List<SettingsItem> {
    // Branch order sets priority. A running check hides a known update, and an error is only
    // reported when no update is available. For example, if updateIsChecking is true and
    // updateAvailable is set, the text is "Checking for updates...". The final fallback applies
    // only after all four flags are clear.
    val appUpdateDescription = when {
        settings.updateIsChecking -> "Checking for updates..."
        // The version is read without a null check because the branch condition has just
        // established that updateAvailable is non-null.
        settings.updateAvailable != null -> "Update available: v${settings.updateAvailable.version}"
        !settings.updateError.isNullOrBlank() -> "Last check failed"
        settings.updateHasCheckedForUpdates -> "No new updates found"
        else -> "Check for new iiSU releases"
    }
    // The last two arguments are the texts given to summarizeArtifactUpdateState for this
    // artifact. The second differs between the four artifacts; the third is the same "Update
    // available" text for all of them.
    val emuladoresJsonDescription = summarizeArtifactUpdateState(
        settings.emuladoresJsonUpdateState,
        "Update emuladores.json",
        "Update available"
    )
    val supportedEmulatorsJsonDescription = summarizeArtifactUpdateState(
        settings.supportedEmulatorsJsonUpdateState,
        "Update supported_emulators.json",
        "Update available"
    )
    val emulatorOptionsJsonDescription = summarizeArtifactUpdateState(
        settings.emulatorOptionsJsonUpdateState,
        "Update emulator_options.json",
        "Update available"
    )
    val starterPackDescription = summarizeArtifactUpdateState(
        settings.starterPackUpdateState,
        "Update iiSU starter media pack",
        "Update available"
    )
    // In each entry, key, subPage and the id passed to onNavigateToSubPage are the same string.
    // That string must match a branch in buildUpdatesSubPageItems, or the opened page has no
    // items.
    return listOf(
        SettingsItem.SubPage(
            key = "updates_check_iisu",
            title = "Check iiSU Updates",
            description = appUpdateDescription,
            icon = Icons.Default.Download,
            subPage = "updates_check_iisu",
            subPageTitle = "Check iiSU Updates",
            onTrigger = {
                onNavigateToSubPage("updates_check_iisu", "Check iiSU Updates")
            }
        ),
        SettingsItem.SubPage(
            key = "updates_emuladores_json",
            title = "Update emuladores.json",
            description = emuladoresJsonDescription,
            icon = Icons.Default.Storage,
            subPage = "updates_emuladores_json",
            subPageTitle = "Update emuladores.json",
            onTrigger = {
                onNavigateToSubPage("updates_emuladores_json", "Update emuladores.json")
            }
        ),
        SettingsItem.SubPage(
            key = "updates_supported_emulators_json",
            title = "Update supported_emulators.json",
            description = supportedEmulatorsJsonDescription,
            icon = Icons.Default.Storage,
            subPage = "updates_supported_emulators_json",
            subPageTitle = "Update supported_emulators.json",
            onTrigger = {
                onNavigateToSubPage(
                    "updates_supported_emulators_json",
                    "Update supported_emulators.json"
                )
            }
        ),
        SettingsItem.SubPage(
            key = "updates_emulator_options_json",
            title = "Update emulator_options.json",
            description = emulatorOptionsJsonDescription,
            icon = Icons.Default.Storage,
            subPage = "updates_emulator_options_json",
            subPageTitle = "Update emulator_options.json",
            onTrigger = {
                onNavigateToSubPage(
                    "updates_emulator_options_json",
                    "Update emulator_options.json"
                )
            }
        ),
        SettingsItem.SubPage(
            key = "updates_starter_pack",
            title = "Update iiSU Starter Pack",
            description = starterPackDescription,
            icon = Icons.Default.Download,
            subPage = "updates_starter_pack",
            subPageTitle = "Update iiSU Starter Pack",
            onTrigger = {
                onNavigateToSubPage("updates_starter_pack", "Update iiSU Starter Pack")
            }
        )
    )
}

/**
 * Maps a page id to its contents. Any id not listed, including an empty one, gives an empty list
 * rather than an error.
 */
fun buildUpdatesSubPageItems(
    pageId: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    // The four artifact branches differ only in labels, the state read from the snapshot, and the
    // four callbacks taken from IisuSettingsCallbacks. Adding an artifact means adding its state,
    // its four callbacks and a matching top-level entry.
    return when (pageId) {
        "updates_check_iisu" -> buildApkUpdatesSubPageItems(settings, callbacks)
        "updates_emuladores_json" -> {
            // idPrefix is the same string as the page id, so item keys built from it stay grouped
            // under that page.
            buildArtifactUpdateSubPageItems(
                idPrefix = "updates_emuladores_json",
                artifactLabel = "emuladores.json",
                state = settings.emuladoresJsonUpdateState,
                onCheck = callbacks.onCheckEmuladoresJsonUpdates,
                onApply = callbacks.onApplyEmuladoresJsonUpdate,
                onOpenReleasePage = callbacks.onOpenEmuladoresJsonUpdatePage,
                onClearError = callbacks.onClearEmuladoresJsonUpdateError,
                checkActionTitle = "Check emuladores.json Update",
                applyActionTitle = "Apply emuladores.json Update"
            )
        }
        "updates_supported_emulators_json" -> {
            buildArtifactUpdateSubPageItems(
                idPrefix = "updates_supported_emulators_json",
                artifactLabel = "supported_emulators.json",
                state = settings.supportedEmulatorsJsonUpdateState,
                onCheck = callbacks.onCheckSupportedEmulatorsJsonUpdates,
                onApply = callbacks.onApplySupportedEmulatorsJsonUpdate,
                onOpenReleasePage = callbacks.onOpenSupportedEmulatorsJsonUpdatePage,
                onClearError = callbacks.onClearSupportedEmulatorsJsonUpdateError,
                checkActionTitle = "Check supported_emulators.json Update",
                applyActionTitle = "Apply supported_emulators.json Update"
            )
        }
        "updates_emulator_options_json" -> {
            buildArtifactUpdateSubPageItems(
                idPrefix = "updates_emulator_options_json",
                artifactLabel = "emulator_options.json",
                state = settings.emulatorOptionsJsonUpdateState,
                onCheck = callbacks.onCheckEmulatorOptionsJsonUpdates,
                onApply = callbacks.onApplyEmulatorOptionsJsonUpdate,
                onOpenReleasePage = callbacks.onOpenEmulatorOptionsJsonUpdatePage,
                onClearError = callbacks.onClearEmulatorOptionsJsonUpdateError,
                checkActionTitle = "Check emulator_options.json Update",
                applyActionTitle = "Apply emulator_options.json Update"
            )
        }
        "updates_starter_pack" -> {
            buildArtifactUpdateSubPageItems(
                idPrefix = "updates_starter_pack",
                artifactLabel = "iiSU Starter Pack",
                state = settings.starterPackUpdateState,
                onCheck = callbacks.onCheckStarterPackUpdates,
                onApply = callbacks.onApplyStarterPackUpdate,
                onOpenReleasePage = callbacks.onOpenStarterPackUpdatePage,
                onClearError = callbacks.onClearStarterPackUpdateError,
                checkActionTitle = "Check Starter Pack Updates",
                applyActionTitle = "Apply Starter Pack Update"
            )
        }
        else -> emptyList()
    }
}

/**
 * Builds the app-update page. The "Check iiSU Updates" action always comes first; one status block
 * follows. Priority runs checking, then error, then available update, then checked with nothing
 * new, then never checked. Each block returns early, so at most one status is ever shown.
 */
private fun buildApkUpdatesSubPageItems(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks
): List<SettingsItem> {
    val update = settings.updateAvailable
    val progress = settings.updateDownloadProgress
    val items = mutableListOf<SettingsItem>()

    items.add(
        SettingsItem.Action(
            key = "updates_check_now",
            title = "Check iiSU Updates",
            icon = Icons.Default.Refresh,
            value = callbacks.onCheckForUpdates
        )
    )

    // While a check runs, an earlier error or update is not shown, even if it is still in the
    // snapshot.
    if (settings.updateIsChecking) {
        items.add(
            SettingsItem.Info(
                key = "updates_status_checking",
                title = "Status",
                icon = Icons.Default.Refresh,
                value = { "Checking for updates..." }
            )
        )
        return items
    }

    // isNullOrBlank treats a null, empty or whitespace-only error as no error. The lambda below
    // still uses orEmpty because it reads the property again when evaluated.
    if (!settings.updateError.isNullOrBlank()) {
        items.add(
            SettingsItem.Info(
                key = "updates_status_error",
                title = "Status",
                icon = Icons.Default.ErrorOutline,
                value = { settings.updateError.orEmpty() },
                valueColor = { MaterialTheme.colorScheme.error }
            )
        )
        // Clearing the error is left to onUpdateClearError. This page only changes when it is
        // rebuilt from a snapshot without the error.
        items.add(
            SettingsItem.Action(
                key = "updates_clear_error",
                title = "Clear Error",
                icon = Icons.Default.Clear,
                value = callbacks.onUpdateClearError
            )
        )
        return items
    }

    // From here on, update is non-null, so the detail rows and the download actions below can read
    // it directly.
    if (update != null) {
        items.add(
            SettingsItem.Info(
                key = "updates_status_available",
                title = "Status",
                icon = Icons.Default.CheckCircle,
                value = { "Update available" }
            )
        )
        items.add(
            SettingsItem.Info(
                key = "updates_version",
                title = "Version",
                icon = Icons.Default.Info,
                value = { "v${update.version}" }
            )
        )
        items.add(
            SettingsItem.Info(
                key = "updates_published",
                title = "Published",
                icon = Icons.Default.Event,
                value = { formatUpdatePublishedDate(update.publishedDate) }
            )
        )
        // The size row is left out when apkSizeBytes is null, so the number of rows depends on the
        // release data.
        update.apkSizeBytes?.let { size ->
            items.add(
                SettingsItem.Info(
                    key = "updates_size",
                    title = "Size",
                    icon = Icons.Default.Storage,
                    value = { formatUpdateFileSize(size) }
                )
            )
        }

        // Notes are trimmed once here. Notes that are empty or only whitespace produce no markdown
        // box at all.
        val releaseNotes = update.releaseNotes.trim()
        if (releaseNotes.isNotBlank()) {
            items.add(
                SettingsItem.MarkdownBox(
                    key = "updates_release_notes",
                    title = "Release Notes",
                    value = { releaseNotes },
                    icon = Icons.Default.Info
                )
            )
        }

        // The download area shows exactly one of: a progress label, an install action or a
        // download action. Which one depends on updateIsDownloading and whether progress reports
        // completion.
        if (settings.updateIsDownloading) {
            // The label is fixed when the list is built. With progressPercent 42 it reads
            // "Downloading... 42%". If isComplete is true while the flag is still set, it reads
            // "Download complete". With no progress object it reads "Downloading...".
            val downloadingLabel = when {
                progress?.isComplete == true -> "Download complete"
                progress != null -> "Downloading... ${progress.progressPercent}%"
                else -> "Downloading..."
            }
            items.add(
                SettingsItem.Info(
                    key = "updates_download_status",
                    title = "Download",
                    icon = Icons.Default.Download,
                    value = { downloadingLabel }
                )
            )
        } else if (progress?.isComplete == true) {
            // Install is offered only when no download is running and progress reports completion.
            items.add(
                SettingsItem.Action(
                    key = "updates_install",
                    title = "Install Update",
                    icon = Icons.Default.PlayArrow,
                    value = callbacks.onUpdateInstall
                )
            )
        } else {
            // Reached when not downloading and progress is null or incomplete, so a partial
            // download offers the download action again.
            items.add(
                SettingsItem.Action(
                    key = "updates_download",
                    title = "Download Update",
                    icon = Icons.Default.Download,
                    value = callbacks.onUpdateDownload
                )
            )
        }

        // The GitHub link is added whatever the download state, as long as an update is known.
        items.add(
            SettingsItem.Action(
                key = "updates_view_github",
                title = "View on GitHub",
                icon = Icons.AutoMirrored.Filled.OpenInNew,
                value = callbacks.onUpdateViewGitHub
            )
        )

        // "Not now" is hidden while a download runs, so the dismiss callback cannot be triggered
        // mid-download from this page.
        if (!settings.updateIsDownloading) {
            items.add(
                SettingsItem.Action(
                    key = "updates_not_now",
                    title = "Not now",
                    icon = Icons.Default.Close,
                    value = callbacks.onUpdateDismiss
                )
            )
        }
        return items
    }

    // Reached only with no check running, no error and no update, after at least one check has
    // finished.
    if (settings.updateHasCheckedForUpdates) {
        items.add(
            SettingsItem.Info(
                key = "updates_status_none",
                title = "Status",
                icon = Icons.Default.CheckCircle,
                value = { "No new updates found" }
            )
        )
        return items
    }

    // The default when nothing has happened yet: the page then holds just the check action and
    // this idle status.
    items.add(
        SettingsItem.Info(
            key = "updates_status_idle",
            title = "Status",
            icon = Icons.Default.Info,
            value = { "Not checked yet" }
        )
    )

    return items
}
