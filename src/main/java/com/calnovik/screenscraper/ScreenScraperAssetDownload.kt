/*
 * Downloads a matched game's ScreenScraper media into a ROM's asset folders. It uses the preferred
 * media roots, or every media root when none is preferred, then resolves and prepares the ROM's
 * asset directories under them. The repository download's completed/total counts are passed on as
 * active progress labels.
 */
package com.calnovik.screenscraper

import com.calnovik.media.mediaStorageDirectories
import com.calnovik.media.preferredMediaStorageDirectories
import com.calnovik.media.prepareRomAssetDirectories
import com.calnovik.media.resolveRomAssetDirectories
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperProgressUpdate
import com.calnovik.settings.ScreenScraperCredentials
import java.io.File

internal suspend fun ScreenScraperEngine.downloadMatchAssets(
    rom: RomItem,
    credentials: ScreenScraperCredentials,
    details: ScreenScraperGameDetails,
    mode: ScraperMediaDownloadMode,
    preferredRegion: String?,
    progress: (ScraperProgressUpdate) -> Unit,
): List<File> {
    val preferredMediaDirectories = context.preferredMediaStorageDirectories()
    val assetDirectories = prepareRomAssetDirectories(resolveRomAssetDirectories(
        context = context,
        rom = rom,
        mediaRoots = preferredMediaDirectories.ifEmpty { context.mediaStorageDirectories() },
    ))
    // Returns the file list the repository download yields. For example, a callback of (3, 7)
    // shows "Downloading assets 3/7".
    return repository.downloadAssets(
        credentials = credentials,
        details = details,
        targetDirectories = assetDirectories,
        mediaDownloadMode = mode,
        preferredRegion = preferredRegion,
    ) { completed, total ->
        progress(ScraperProgressUpdate(label = "Downloading assets $completed/$total", isActive = true))
    }
}
