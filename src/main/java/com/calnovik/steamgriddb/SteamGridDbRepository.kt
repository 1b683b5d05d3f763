/*
 * Contract for SteamGridDB access used by the scraper engine: search by name, fetch preview URLs
 * for one game id, and download assets into directories. By default a download overwrites all
 * media, uses no language preference and has a no-op progress callback.
 */
package com.calnovik.steamgriddb

import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.SteamGridDbCredentials
import java.io.File

interface SteamGridDbRepository {
    suspend fun searchGames(
        credentials: SteamGridDbCredentials,
        query: String
    ): List<SteamGridDbGameSummary>

    suspend fun fetchPreviewAssets(
        credentials: SteamGridDbCredentials,
        gameId: Int,
        preferredLanguage: String? = null
    ): SteamGridDbPreviewAssets

    suspend fun downloadAssets(
        credentials: SteamGridDbCredentials,
        gameId: Int,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
        preferredLanguage: String? = null,
        onProgress: (completed: Int, total: Int) -> Unit = { _, _ -> }
    ): List<File>
}
