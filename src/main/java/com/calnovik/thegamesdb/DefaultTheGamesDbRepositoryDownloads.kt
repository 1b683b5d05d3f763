/*
 * Fetches a URL's raw bytes on the IO dispatcher and pairs them with a file extension. Every
 * failure returns null instead of throwing.
 */
package com.calnovik.thegamesdb

import android.util.Log
import com.calnovik.thegamesdb.DefaultTheGamesDbRepository.DownloadedAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun DefaultTheGamesDbRepository.downloadBytes(url: String): DownloadedAsset? = withContext(Dispatchers.IO) {
    val request = Request.Builder()
        .url(url)
        .get()
        .build()
    // A thrown network error becomes null rather than reaching the caller.
    val response = runCatching { client.newCall(request).execute() }.getOrNull() ?: return@withContext null
    response.use { r ->
        if (!r.isSuccessful) {
            Log.w("TheGamesDbRepo", "Asset download failed code=${r.code} url=$url")
            return@use null
        }
        val body = r.body ?: return@use null
        val bytes = runCatching { body.bytes() }.getOrNull() ?: return@use null
        // An empty body counts as a failed download.
        if (bytes.isEmpty()) return@use null

        val guessed = guessExtensionFromUrl(url)
        val fromType = extensionFromContentType(r.header("Content-Type"))
        // The URL's extension wins over the Content-Type one, and "jpg" is used when neither
        // yields one.
        DownloadedAsset(bytes = bytes, extension = guessed ?: fromType ?: "jpg")
    }
}
