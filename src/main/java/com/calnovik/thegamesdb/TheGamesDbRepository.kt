/*
 * Declares the TheGamesDB operations the scraper engine relies on: text search, fetching one
 * game's details, fetching its images by type, and downloading assets into given directories.
 * Every call is a suspend function and takes the credentials explicitly.
 */
package com.calnovik.thegamesdb

import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.settings.TheGamesDbCredentials
import java.io.File

interface TheGamesDbRepository {
    suspend fun searchGames(
        credentials: TheGamesDbCredentials,
        query: String,
        platformIds: List<Int> = emptyList(),
    ): List<TheGamesDbGameDetails>
    suspend fun fetchGameDetails(
        credentials: TheGamesDbCredentials,
        gameId: Int,
    ): TheGamesDbGameDetails?
    suspend fun downloadAssets(
        credentials: TheGamesDbCredentials,
        details: TheGamesDbGameDetails,
        targetDirectories: List<File>,
        mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
        onProgress: (current: Int, total: Int) -> Unit = { _, _ -> },
    ): List<File>
    /**
     * Returns the image base URL together with the images, because image filenames are joined onto
     * that base to form full URLs.
     */
    suspend fun fetchGameImages(
        credentials: TheGamesDbCredentials,
        gameId: Int,
        types: List<String>,
    ): Pair<TheGamesDbImageBaseUrl, List<TheGamesDbGameImage>>
}
