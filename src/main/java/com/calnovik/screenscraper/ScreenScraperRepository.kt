/*
 * Declares a suspending contract for finding games and saving their media: searchGames or
 * fetchGameDetails yields ScreenScraperGameDetails, which downloadAssets then takes along with
 * target folders.
 */
package com.calnovik.screenscraper

import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.ScreenScraperCredentials
import java.io.File

interface ScreenScraperRepository {
    suspend fun searchGames(credentials: ScreenScraperCredentials, query: String, systemId: Int? = null): List<ScreenScraperGameDetails>
    /**
     * The nullable result leaves room for no match, unlike searchGames, which returns a list;
     * systemId defaults to null on both lookups.
     */
    suspend fun fetchGameDetails(credentials: ScreenScraperCredentials, gameId: Long, systemId: Int? = null): ScreenScraperGameDetails?
    suspend fun downloadAssets(
        credentials: ScreenScraperCredentials,
        details: ScreenScraperGameDetails,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
        preferredRegion: String? = null,
        onProgress: (Int, Int) -> Unit = { _, _ -> }
    ): List<File>
}
