package com.calnovik.launcher.ui.home.dialog.iisuSettings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.ImageSearch
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Public
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import kotlin.math.round

/**
 * Matching is case-insensitive and ignores surrounding spaces, so " EU " gives "EU". Unknown codes
 * come back untrimmed as given, and blank input falls back to "World".
 */
private fun regionLabel(raw: String): String {
    return when (raw.trim().lowercase(java.util.Locale.ROOT)) {
        "wor", "world" -> "World"
        "us", "usa", "na" -> "USA"
        "eu", "europe" -> "EU"
        "jp", "japan" -> "JP"
        else -> if (raw.isBlank()) "World" else raw
    }
}

/**
 * Any input is trimmed and upper-cased, so " fr " shows as "FR"; blank input shows "EN". No code
 * is checked against a known list.
 */
private fun languageLabel(raw: String): String {
    val normalized = raw.trim().uppercase(java.util.Locale.ROOT)
    return normalized.ifBlank { "EN" }
}

/**
 * Branch order sets priority: not linked, then syncing, then last message, then accessible, else
 * unavailable.
 */
private fun esDeDescription(settings: IisuSettingsSnapshot, context: Context): String {
    val rootPath = settings.esDeRootPath
    return when {
        // Null and blank roots both count as not linked; every later branch may assume rootPath is
        // non-blank.
        rootPath.isNullOrBlank() ->
            context.getString(R.string.settings_esde_not_linked)

        // Syncing is checked before the status message so an in-progress sync hides any earlier
        // result.
        settings.esDeSyncInProgress ->
            context.getString(R.string.settings_esde_linked_syncing, rootPath)

        // A non-blank last sync message wins over the accessibility flag, so a linked but
        // unreachable root still shows the stored status text when one exists.
        !settings.esDeLastSyncMessage.isNullOrBlank() ->
            context.getString(R.string.settings_esde_linked_with_status, rootPath, settings.esDeLastSyncMessage)

        settings.esDeLinkedAndAccessible ->
            context.getString(R.string.settings_esde_linked, rootPath)

        else ->
            context.getString(R.string.settings_esde_linked_unavailable, rootPath)
    }
}

/**
 * Items appear in the order they are added here, which is the order shown on the data settings
 * page.
 */
fun buildDataSettingsItems(
    context: Context,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    onNavigateToSubPage: (subPageId: String, title: String) -> Unit
): List<SettingsItem> = buildList {
    // The sub-page id passed on click must match subPageId so navigation opens the same page the
    // item declares.
    add(
        SettingsItem.SubPage(
            id = "esde_settings",
            title = context.getString(R.string.settings_esde_metadata_label),
            description = esDeDescription(settings, context),
            icon = Icons.Default.Link,
            subPageId = "data_esde",
            subPageTitle = context.getString(R.string.settings_esde_metadata_label)
        ) {
            onNavigateToSubPage("data_esde", context.getString(R.string.settings_esde_metadata_label))
        }
    )
    add(
        SettingsItem.SubPage(
            id = "igdb_settings",
            title = "IGDB Settings",
            description = "Configure IGDB credentials",
            icon = Icons.Default.Public,
            subPageId = "data_igdb",
            subPageTitle = "IGDB Settings"
        ) {
            onNavigateToSubPage("data_igdb", "IGDB Settings")
        }
    )
    add(
        SettingsItem.SubPage(
            id = "screenscraper_settings",
            title = "ScreenScrapper Settings",
            description = "Configure ScreenScrapper credentials",
            icon = Icons.Default.ImageSearch,
            subPageId = "data_screen_scraper",
            subPageTitle = "ScreenScrapper Settings"
        ) {
            onNavigateToSubPage("data_screen_scraper", "ScreenScrapper Settings")
        }
    )
    add(
        SettingsItem.SubPage(
            id = "thegamesdb_settings",
            title = "TheGamesDB Settings",
            description = "Configure TheGamesDB API key",
            icon = Icons.Default.Key,
            subPageId = "data_thegamesdb",
            subPageTitle = "TheGamesDB Settings"
        ) {
            onNavigateToSubPage("data_thegamesdb", "TheGamesDB Settings")
        }
    )
    add(
        SettingsItem.SubPage(
            id = "steamgriddb_settings",
            title = "SteamGridDB Settings",
            description = "Configure SteamGridDB API key",
            icon = Icons.Default.GridView,
            subPageId = "data_steamgriddb",
            subPageTitle = "SteamGridDB Settings"
        ) {
            onNavigateToSubPage("data_steamgriddb", "SteamGridDB Settings")
        }
    )
    add(
        SettingsItem.SubPage(
            id = "preferred_language",
            title = "Preferred Language for Scrapers",
            description = "Current: ${languageLabel(settings.scraperPreferredLanguage)}",
            icon = Icons.Default.Language,
            subPageId = "data_preferred_language",
            subPageTitle = "Preferred Language"
        ) {
            onNavigateToSubPage("data_preferred_language", "Preferred Language")
        }
    )
    add(
        SettingsItem.SubPage(
            id = "preferred_region",
            title = "Preferred Region for Scrapers",
            description = "Current: ${regionLabel(settings.scraperPreferredRegion)}",
            icon = Icons.Default.Public,
            subPageId = "data_preferred_region",
            subPageTitle = "Preferred Region"
        ) {
            onNavigateToSubPage("data_preferred_region", "Preferred Region")
        }
    )
    // The toggle ignores the incoming checked value and sends the negation of the snapshot flag,
    // so a stale snapshot can flip it the wrong way; checked is read lazily so it tracks the
    // current snapshot.
    add(
        SettingsItem.Toggle(
            id = "aggressive_scraping",
            title = "Enable agresive scraping",
            icon = Icons.Default.Bolt,
            checked = { settings.igdbShowMoreMatches },
            onCheckedChange = { callbacks.onIgdbShowMoreMatchesChange(!settings.igdbShowMoreMatches) }
        )
    )
    // The slider position 0..1 maps to a scan depth of 1..20.
    add(
        SettingsItem.Slider(
            id = "rom_scan_depth",
            title = "ROM folder scan depth",
            description = "How many folder levels deep to scan for ROMs",
            icon = Icons.Default.FolderOpen,
            sliderPosition = {
                (settings.romScanDepth - 1) / 19f
            },
            valueLabel = { value ->
                round(value * 19 + 1).toInt().coerceIn(1, 20).toString()
            },
            onValueChange = { value ->
                val newDepth = round(value * 19 + 1).toInt().coerceIn(1, 20)
                callbacks.onRomScanDepthChange(newDepth)
            },
            onDecrement = {
                callbacks.onRomScanDepthChange((settings.romScanDepth - 1).coerceIn(1, 20))
            },
            onIncrement = {
                callbacks.onRomScanDepthChange((settings.romScanDepth + 1).coerceIn(1, 20))
            },
            "",
            false
        )
    )
}
