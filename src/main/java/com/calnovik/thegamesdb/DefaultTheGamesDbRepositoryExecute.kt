/*
 * Runs a GET on the IO dispatcher and returns the body text. It returns null on a thrown error, a
 * non-2xx status, or an unreadable body.
 */
package com.calnovik.thegamesdb

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request

internal suspend fun DefaultTheGamesDbRepository.execute(url: HttpUrl): String? = withContext(Dispatchers.IO) {
    val request = Request.Builder()
        .url(url)
        .get()
        .build()

    val response = runCatching { client.newCall(request).execute() }.getOrNull() ?: return@withContext null
    // `use` closes the response on every path.
    response.use { r ->
        if (!r.isSuccessful) {
            Log.w("TheGamesDbRepo", "Request failed code=${r.code} url=$url")
            return@use null
        }
        runCatching { r.body?.string() }.getOrNull()
    }
}
