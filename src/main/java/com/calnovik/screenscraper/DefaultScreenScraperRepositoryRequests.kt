/*
 * Extension versions of the two request helpers, both running on the IO dispatcher with the
 * repository's shared client. executeOrThrow returns the body text of a successful API GET and
 * throws otherwise, while downloadBytes returns an image's bytes with an extension, or null.
 */
package com.calnovik.screenscraper

import android.util.Log
import com.calnovik.screenscraper.DefaultScreenScraperRepository.DownloadedAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Any non-2xx status throws with the status code and up to 160 characters of the body, whitespace
 * collapsed. A blank body on success also throws.
 */
internal suspend fun DefaultScreenScraperRepository.executeOrThrow(url: HttpUrl): String =
    withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).get().build()
        val response = try {
            client.newCall(request).execute()
        } catch (e: Throwable) {
            throw ScreenScraperRequestException(
                message = "ScreenScraper request failed. Check your internet connection.",
                cause = e
            )
        }
        // The body is read before the status check so that error responses can be quoted, and use
        // closes the response on every path.
        response.use { r ->
            val body = r.body?.string()
            if (!r.isSuccessful) {
                val snippet = body
                    ?.replace(Regex("\\s+"), " ")
                    ?.take(160)
                    ?.takeIf { it.isNotBlank() }
                throw ScreenScraperRequestException(
                    "ScreenScraper request failed (HTTP ${r.code}).${snippet?.let { " $it" } ?: ""}"
                )
            }
            if (body.isNullOrBlank()) {
                throw ScreenScraperRequestException("ScreenScraper returned an empty response.")
            }
            body
        }
    }

/**
 * Every failure returns null instead of throwing, and an empty body also counts as a failure.
 */
internal suspend fun DefaultScreenScraperRepository.downloadBytes(url: String): DownloadedAsset? =
    withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).get().build()
        val response = runCatching { client.newCall(request).execute() }.getOrNull() ?: return@withContext null
        response.use { r ->
            if (!r.isSuccessful) {
                Log.w("ScreenScraperRepo", "Asset download failed code=${r.code} url=$url")
                return@withContext null
            }
            val bytes = runCatching { r.body?.bytes() }.getOrNull() ?: return@withContext null
            if (bytes.isEmpty()) return@withContext null
            // Here the URL's extension is tried before Content-Type, and jpg is the last default.
            val extension = guessExtensionFromUrl(url)
                ?: extensionFromContentType(r.header("Content-Type"))
                ?: "jpg"
            DownloadedAsset(bytes = bytes, extension = extension)
        }
    }
