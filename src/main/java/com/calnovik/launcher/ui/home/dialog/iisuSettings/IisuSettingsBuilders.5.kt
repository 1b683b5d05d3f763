package com.calnovik.launcher.ui.home.dialog.iisuSettings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsItem

// Maps a region code to its display label; unknown non-blank codes are shown as given.
private fun regionLabel(region: String): String {
    val normalized = region.trim().lowercase()
    return when (normalized) {
        "europe", "eu" -> "EU"
        "jp", "japan" -> "JP"
        "na", "us", "usa" -> "USA"
        "wor", "world" -> "World"
        else -> region.ifBlank { "World" }
    }
}

private fun languageLabel(language: String): String {
    // Upper-casing happens before the blank check, so " fr " becomes "FR" and a blank or
    // whitespace-only value falls back to "EN".
    val normalized = language.trim().uppercase()
    return normalized.ifBlank { "EN" }
}

private fun esDeStatusDescription(
    snapshot: IisuSettingsSnapshot,
    context: Context
): String {
    val rootPath = snapshot.esDeRootPath
    val lastStatus = snapshot.esDeLastSyncMessage
    // With no folder linked this wins over an in-progress sync or a stored message, so neither is
    // ever shown without a root path.
    if (rootPath.isNullOrBlank()) return context.getString(R.string.settings_esde_no_folder_linked)
    if (snapshot.esDeSyncInProgress) {
        return context.getString(R.string.settings_esde_sync_in_progress)
    }
    return when {
        // A stored sync message takes priority over the accessibility flag, so a linked folder
        // that has become unavailable still shows the last message instead of the unavailable
        // text.
        !lastStatus.isNullOrBlank() ->
            context.getString(R.string.settings_esde_linked_with_status_line_break, rootPath, lastStatus)
        snapshot.esDeLinkedAndAccessible -> context.getString(R.string.settings_esde_linked, rootPath)
        else -> context.getString(R.string.settings_esde_linked_unavailable, rootPath)
    }
}

fun buildIntegrationsSettingsItems(
    onNavigateToSubPage: (String, String) -> Unit
): List<SettingsItem> {
    return listOf(
        SettingsItem.SubPage(
            id = "integrations_discord",
            title = "Discord Integration",
            description = "Configure Discord Social SDK",
            icon = Icons.Default.Forum,
            destination = "integrations_discord",
            pageTitle = "Discord Integration",
            onClick = { onNavigateToSubPage("integrations_discord", "Discord Integration") }
        )
    )
}
