/*
 * Turns an ArtifactUpdateState into settings rows and a one-line summary for an update sub-page.
 * buildArtifactUpdateSubPageItems always adds a check action and the installed version. It then
 * adds one status branch, chosen in priority order: checking, error, update available, checked
 * with nothing new, or idle. Only the update-available branch adds version, published date, size,
 * release notes, apply and release-page rows, and it formats the date and size with the helpers at
 * the end. summarizeArtifactUpdateState reduces the same state to one line, but it ranks applying
 * and availability above an error.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Storage
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.update.ArtifactUpdateState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Every item id is sectionIdPrefix plus a fixed suffix, so two sections shown together need
 * different prefixes or their ids repeat. The list reflects one state snapshot, and a new state
 * needs a fresh call.
 */
private fun buildArtifactUpdateSubPageItems(
    sectionIdPrefix: String,
    titleLabel: String,
    state: ArtifactUpdateState,
    onCheck: () -> Unit,
    onApply: () -> Unit,
    onOpenReleasePage: () -> Unit,
    onClearError: () -> Unit,
    checkActionLabel: String,
    applyActionLabel: String,
): List<SettingsItem> {
    // Kept in a local val so the non-null value can be captured by the description lambdas in the
    // available branch.
    val updateInfo = state.updateAvailable

    return buildList {
        add(
            SettingsItem.Action(
                itemId = "${sectionIdPrefix}_check",
                title = checkActionLabel,
                icon = Icons.Default.Refresh,
                onClick = onCheck
            )
        )
        // A null or blank installed version reads "Unknown". Descriptions are lambdas, but they
        // read this call's state object, not later states.
        add(
            SettingsItem.Info(
                itemId = "${sectionIdPrefix}_installed_version",
                title = "Installed",
                icon = Icons.Default.Info,
                provideDescription = {
                    state.installedVersion?.takeIf { it.isNotBlank() } ?: "Unknown"
                }
            )
        )

        // The branch order decides what hides what. While checking, neither an error nor an
        // available update is shown. An error also hides an available update, the reverse of the
        // summary's order.
        if (state.isChecking) {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_checking",
                    title = "Status",
                    icon = Icons.Default.Refresh,
                    provideDescription = { checkingStatusValue }
                )
            )
        } else if (!state.error.isNullOrBlank()) {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_error",
                    title = "Status",
                    icon = Icons.Default.ErrorOutline,
                    provideDescription = { state.error.orEmpty() },
                    provideSecondaryText = { errorStatusSecondary }
                )
            )
            // Offered only beside an error row. onClearError is passed through untouched, so
            // clearing is left to the caller.
            add(
                SettingsItem.Action(
                    itemId = "${sectionIdPrefix}_clear_error",
                    title = "Clear Error",
                    icon = Icons.Default.Clear,
                    onClick = onClearError
                )
            )
        } else if (updateInfo != null) {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_available",
                    title = "Status",
                    icon = Icons.Default.CheckCircle,
                    provideDescription = { "$titleLabel update available" }
                )
            )
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_version",
                    title = "Version",
                    icon = Icons.Default.Info,
                    provideDescription = { "v${updateInfo.version}" }
                )
            )
            // A null or blank date adds no row. The raw string is kept and formatted only when the
            // description is read.
            updateInfo.publishedDate
                ?.takeIf { it.isNotBlank() }
                ?.let { publishedDate ->
                    add(
                        SettingsItem.Info(
                            itemId = "${sectionIdPrefix}_published",
                            title = "Published",
                            icon = Icons.Default.Event,
                            provideDescription = {
                                formatUpdatePublishedDate(publishedDate)
                            }
                        )
                    )
                }
            // A null size skips the row. A size of 0 still shows, as "0 B".
            updateInfo.sizeBytes?.let { sizeBytes ->
                add(
                    SettingsItem.Info(
                        itemId = "${sectionIdPrefix}_size",
                        title = "Size",
                        icon = Icons.Default.Storage,
                        provideDescription = { formatUpdateFileSize(sizeBytes) }
                    )
                )
            }
            // Notes are trimmed before the blank check, so notes made only of whitespace add no
            // box.
            updateInfo.releaseNotes.trim()
                .takeIf { it.isNotBlank() }
                ?.let { releaseNotes ->
                    add(
                        SettingsItem.MarkdownBox(
                            itemId = "${sectionIdPrefix}_notes",
                            title = "Release Notes",
                            provideMarkdown = { releaseNotes },
                            icon = Icons.Default.Description
                        )
                    )
                }
            // While an apply runs, a status row takes the place of the apply action, so the action
            // is not offered again during the apply.
            if (state.isApplying) {
                add(
                    SettingsItem.Info(
                        itemId = "${sectionIdPrefix}_apply_status",
                        title = "Apply",
                        icon = Icons.Default.Download,
                        provideDescription = { applyingStatusValue }
                    )
                )
            } else {
                add(
                    SettingsItem.Action(
                        itemId = "${sectionIdPrefix}_apply",
                        title = applyActionLabel,
                        icon = Icons.Default.Download,
                        onClick = onApply
                    )
                )
            }
            // The action appears only for a non-blank URL. The URL itself is not handed to
            // onOpenReleasePage.
            if (!updateInfo.releasePageUrl.isNullOrBlank()) {
                add(
                    SettingsItem.Action(
                        itemId = "${sectionIdPrefix}_view_release",
                        title = "View Release",
                        icon = Icons.AutoMirrored.Filled.OpenInNew,
                        onClick = onOpenReleasePage
                    )
                )
            }
        } else if (state.hasChecked) {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_none",
                    title = "Status",
                    icon = Icons.Default.CheckCircle,
                    provideDescription = { noUpdateStatusValue }
                )
            )
        } else {
            add(
                SettingsItem.Info(
                    itemId = "${sectionIdPrefix}_status_idle",
                    title = "Status",
                    icon = Icons.Default.Info,
                    provideDescription = { idleStatusValue }
                )
            )
        }
    }
}

/**
 * The order differs from the sub-page. If isApplying and updateAvailable are both set, the result
 * is "Applying update...". An available update outranks an error, so a state holding both reads as
 * the update.
 */
private fun summarizeArtifactUpdateState(
    state: ArtifactUpdateState,
    idleDescription: String,
    updatePrefix: String,
): String = when {
    state.isChecking -> "Checking for updates..."
    state.isApplying -> "Applying update..."
    state.updateAvailable != null -> "$updatePrefix: v${state.updateAvailable.version}"
    !state.error.isNullOrBlank() -> "Last check failed"
    state.hasChecked -> "No new updates found"
    else -> idleDescription
}

/**
 * Uses 1024-based units with one decimal. For example, 1536 bytes gives 1.5 KB, 1048576 gives 1.0
 * MB and 1023 gives "1023 B". Negative values also take the bytes branch. Locale.US fixes the
 * decimal point as a dot.
 */
private fun formatUpdateFileSize(bytes: Long): String {
    val kilobytes = bytes / 1024.0
    val megabytes = kilobytes / 1024.0
    return when {
        megabytes >= 1.0 -> String.format(Locale.US, "%.1f MB", megabytes)
        kilobytes >= 1.0 -> String.format(Locale.US, "%.1f KB", kilobytes)
        else -> "$bytes B"
    }
}

/**
 * Parses only the pattern with a literal Z suffix and no fractional seconds. Any parse exception
 * or null result returns the input string unchanged.
 */
private fun formatUpdatePublishedDate(isoDate: String): String = runCatching {
    val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // This formatter keeps the default time zone and locale. A UTC time near midnight can
    // therefore show as the neighbouring calendar day, and month names follow the device language.
    val output = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    input.parse(isoDate)?.let(output::format)
}.getOrNull() ?: isoDate
