/*
 * Builds read-only context menu rows that show details about an installed app or a ROM. Each
 * builder formats a list of "Label: value" strings and maps every string to a disabled
 * ContextMenuItem.Action whose itemId holds the row's index. Clicking a row does nothing and
 * leaves the menu open. For ROMs, each value is taken from several metadata sources in a fixed
 * order of preference, with "Unknown" or a similar placeholder when no source supplies it.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.roms.RomItem
import java.text.DateFormat
import java.util.Date

fun buildAppGameInfoMenuItems(app: InstalledApp): List<ContextMenuItem> {
    val lines = listOf(
        "App Name: ${app.label}",
        "Package: ${app.packageName}",
        "Activity: ${app.activityName}",
        "Version: ${app.versionName?.takeIf { it.isNotBlank() } ?: "Unknown"} (${app.versionCode})",
        "Installed: ${DateFormat.getDateTimeInstance().format(Date(app.firstInstallTime))}",
        "Last Updated: ${DateFormat.getDateTimeInstance().format(Date(app.lastUpdateTime))}",
        "Game: ${if (app.isGame) "Yes" else "No"}",
        "System App: ${if (app.isSystemApp) "Yes" else "No"}"
    )
    // The ids run from "app_info_0" to "app_info_7" in the order of the list above, so reordering
    // the lines changes which id each row gets.
    return lines.mapIndexed { index, line ->
        ContextMenuItem.Action(
            itemId = "app_info_$index",
            label = line,
            enabled = false,
            dismissOnClick = false,
            onClick = {}
        )
    }
}

fun buildRomGameInfoMenuItems(
    rom: RomItem,
    consoleLabel: String?,
    retroAchievementsState: RetroAchievementsUiState,
    retroHash: String?
): List<ContextMenuItem> {
    // This returns null only when every value is null or blank, which lets callers supply their
    // own fallback with the elvis operator.
    fun firstNonBlank(vararg values: String?): String? =
        values.firstOrNull { !it.isNullOrBlank() }

    // Null and empty lists are skipped, and an empty list is returned when no source has entries.
    fun firstNonEmptyList(vararg lists: List<String>?): List<String> =
        lists.firstOrNull { !it.isNullOrEmpty() } ?: emptyList()

    // String.format uses the default locale, so 5,242,880 bytes gives "5.00 MB", or "5,00 MB"
    // where a comma is the decimal separator.
    val sizeText = String.format("%.2f MB", rom.sizeBytes / (1024.0 * 1024.0))
    // Splitting on the last '/' and then the last ':' turns a segment such as
    // "primary:Roms/snes/game.sfc" into "game.sfc".
    val romName = (rom.romUri.lastPathSegment ?: rom.romUri.toString())
        .substringAfterLast('/')
        .substringAfterLast(':')

    val igdb = rom.igdbMetadata
    val esDe = rom.esDeMetadata
    val screenScraper = rom.screenScraperMetadata
    val theGamesDb = rom.theGamesDbMetadata
    val steamGrid = rom.steamGridDbMetadata

    // The trailing elvis is reached only when every source, including displayName, is null or
    // blank.
    val title = firstNonBlank(
        esDe?.title,
        igdb?.title,
        screenScraper?.title,
        theGamesDb?.title,
        steamGrid?.title,
        rom.displayName
    ) ?: rom.displayName

    val releaseDate = when {
        !esDe?.releaseDate.isNullOrBlank() -> esDe?.releaseDate
        // Only the IGDB date is formatted through Date with the default locale, while the other
        // sources' strings are shown as they are.
        igdb?.releaseDate != null -> DateFormat.getDateInstance().format(Date(igdb.releaseDate))
        !screenScraper?.releaseDate.isNullOrBlank() -> screenScraper?.releaseDate
        !theGamesDb?.releaseDate.isNullOrBlank() -> theGamesDb?.releaseDate
        else -> "Unknown"
    }

    // The single ES-DE genre string is wrapped in a list so it can compete with the list sources,
    // and an empty result turns into "Unknown".
    val genre = firstNonEmptyList(
        esDe?.genre?.let { listOf(it) },
        igdb?.genres,
        screenScraper?.genres,
        theGamesDb?.genres
    ).ifEmpty { null }?.joinToString() ?: "Unknown"

    val themes = igdb?.themes?.takeIf { it.isNotEmpty() }?.joinToString() ?: "Unknown"
    val modes = igdb?.gameModes?.takeIf { it.isNotEmpty() }?.joinToString() ?: "Unknown"
    val developer = firstNonEmptyList(
        esDe?.developer?.let { listOf(it) },
        igdb?.developers,
        screenScraper?.developers,
        theGamesDb?.developers
    ).ifEmpty { null }?.joinToString() ?: "Unknown"
    val publisher = firstNonEmptyList(
        esDe?.publisher?.let { listOf(it) },
        igdb?.publishers,
        screenScraper?.publishers,
        theGamesDb?.publishers
    ).ifEmpty { null }?.joinToString() ?: "Unknown"
    val alias = igdb?.aliases?.takeIf { it.isNotEmpty() }?.joinToString()
    val region = firstNonBlank(igdb?.region, screenScraper?.region) ?: "Unknown"

    // A ROM counts as enabled only when it has a game id mapping and is not also listed as having
    // no achievements.
    val hasAchievements = !(retroAchievementsState.romsWithoutAchievements.contains(rom.id)) &&
        retroAchievementsState.romGameIds.containsKey(rom.id)
    val retroAvailability = if (hasAchievements) "Enabled" else "Disabled"
    val retroHashValue = retroHash?.takeIf { it.isNotBlank() }
        ?: rom.quickHash?.takeIf { it.isNotBlank() }
        ?: "No hash available"
    // The active ROM's game id is used only when that state belongs to this same ROM.
    val retroGameId = retroAchievementsState.romGameIds[rom.id]
        ?: retroAchievementsState.activeRomState.takeIf { it.romId == rom.id }?.gameId
    val retroGameIdValue = retroGameId?.toString() ?: "No game ID available"

    val synopsis = firstNonBlank(
        esDe?.description,
        igdb?.storyline,
        igdb?.summary,
        screenScraper?.overview,
        theGamesDb?.overview
    )

    // The order of these lines fixes the itemId indices, and the optional Aliases line shifts the
    // index of every row after it by one.
    val lines = mutableListOf<String>()
    lines += "Game Title: $title"
    if (alias != null) lines += "Aliases: $alias"
    lines += "File Size: $sizeText"
    lines += "ROM Name: $romName"
    lines += "Last Played: Never played"
    lines += "Times Played: 0"
    lines += "Console: ${consoleLabel ?: rom.platformId}"
    lines += "Developer: $developer"
    lines += "Publisher: $publisher"
    lines += "Release Date: $releaseDate"
    lines += "Genre: $genre"
    lines += "Themes: $themes"
    lines += "Modes: $modes"
    lines += "Region: $region"
    lines += "RetroAchievements: $retroAvailability"
    lines += "RetroAchievements HASH: $retroHashValue"
    lines += "RetroAchievements Game ID: $retroGameIdValue"
    if (synopsis != null) {
        // Long synopses are cut to 180 characters including the ellipsis
        val trimmed = if (synopsis.length > 180) {
            // The synopsis is cut to 177 characters, and adding the three dots brings it to
            // exactly 180.
            synopsis.take(177) + "..."
        } else {
            synopsis
        }
        lines += "Synopsis: $trimmed"
    }

    // The ids become "rom_info_0", "rom_info_1" and so on, following the order in which the lines
    // were added.
    return lines.mapIndexed { index, line ->
        ContextMenuItem.Action(
            itemId = "rom_info_$index",
            label = line,
            enabled = false,
            dismissOnClick = false,
            onClick = {}
        )
    }
}
