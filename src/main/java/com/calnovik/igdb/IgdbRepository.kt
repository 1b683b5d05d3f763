/*
 * Declares the IGDB operations the scraper engine depends on: getting a token, searching games,
 * looking up details and downloading assets into media directories.
 */
package com.calnovik.igdb

import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.IgdbCredentials
import java.io.File

interface IgdbRepository {
    /**
     * The engine treats a null or blank token as missing credentials and stops before any search.
     */
    suspend fun ensureToken(credentials: IgdbCredentials): String?

    suspend fun searchGames(
        credentials: IgdbCredentials,
        query: String,
        platformIds: List<Int>,
        regionHint: String? = null,
    ): List<IgdbGameDetails>

    /**
     * A null result makes applyMatch keep the details that came with the search result.
     */
    suspend fun fetchGameDetails(
        credentials: IgdbCredentials,
        gameId: Long,
    ): IgdbGameDetails?

    suspend fun downloadAssets(
        credentials: IgdbCredentials,
        details: IgdbGameDetails,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
        preferredRegion: String? = null,
        onProgress: (Int, Int) -> Unit = { _, _ -> },
    ): List<File>
}
