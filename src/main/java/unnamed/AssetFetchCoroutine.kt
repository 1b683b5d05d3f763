/*
 * Downloads one asset in up to three attempts. A shared Semaphore caps how many fetches run at
 * once, and each fetch runs on the IO dispatcher. The first non-null result is returned right
 * away. A null result goes to FetchRetry.isRetryable, which decides whether to wait and retry or
 * to return null. When the ScrapeFetchStats flag is on, each outcome is logged with the elapsed
 * time since startTimeMillis, so the caller must take startTimeMillis from
 * SystemClock.elapsedRealtime.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * Coroutine that fetches an asset with retry logic (3 attempts).
 */
suspend fun fetchAssetWithRetry(
    mutex: Semaphore,
    source: AssetSource2,
    url: String,
    retryPolicy: BatchDownloadCandidate,
    headers: List<String>,
    startTimeMillis: Long
): BatchDownloadResult? {
    // Holds the current attempt number, which the log lines and the backoff delay read.
    val attemptCounter = Ref.IntRef()

    for (attempt in 1..3) {
        attemptCounter.element = attempt

        // Only the fetch itself runs under the permit; logging and the retry delay happen after release
        mutex.acquire()
        val fetchResult = try {
            withContext(Dispatchers.IO) {
                FetchHttpResult.fetchRemoteMediaDirect(source, url, retryPolicy, headers)
            }
        } finally {
            // Releasing in finally returns the permit even if the fetch throws or the coroutine is
            // cancelled, so other callers are not starved.
            mutex.release()
        }

        val result = fetchResult.result
        // Any non-null result ends the loop without a retry, even one with no saved files or with
        // a failureReason.
        if (result != null) {
            // Success path
            val savedFiles = result.savedFiles
            // An empty savedFiles list is reported as failed-write but is still returned as the
            // result.
            val resultLabel = if (savedFiles.isEmpty()) "failed-write" else "success-direct"

            if (DebugFlags.isEnabled("ScrapeFetchStats")) {
                Log.d("ScrapeFetchStats", run {
                    val stringBuilder = CommonUtils.buildStringWithInt(
                        attemptCounter.element,
                        "op=asset-download result=",
                        resultLabel,
                        " attempts=",
                        " bytes="
                    )
                    CommonUtils.appendLongStringInt(
                        stringBuilder,
                        result.bytesDownloaded,
                        " saved=",
                        savedFiles.size
                    )
                    stringBuilder.append(" reason=").append(result.failureReason ?: "none")
                    stringBuilder.append(" elapsedMs=")
                        .append(SystemClock.elapsedRealtime() - startTimeMillis)
                    stringBuilder.append(" url=")
                    stringBuilder.append(url)
                    stringBuilder.toString()
                })
            }
            return result
        }

        // Check for retry
        if (!FetchRetry.isRetryable(attemptCounter.element, fetchResult.statusCode)) {
            if (DebugFlags.isEnabled("ScrapeFetchStats")) {
                Log.d("ScrapeFetchStats", StringFormat.formatAttemptLog(
                    "op=asset-download result=failed-direct attempts=",
                    attemptCounter.element,
                    " code=",
                    fetchResult.statusCode ?: -1,
                    " elapsedMs="
                ).append(SystemClock.elapsedRealtime() - startTimeMillis)
                    .append(" url=")
                    .append(url)
                    .toString())
            }
            // The retry wait grows with the attempt number: 250 ms after attempt 1 and 500 ms
            // after attempt 2.
            return null
        }

        // Wait before retry
        delay(attemptCounter.element * 250L)
    }

    // All retries exhausted
    if (DebugFlags.isEnabled("ScrapeFetchStats")) {
        // This point is reached only if attempt 3 was also judged retryable, after a final 750 ms
        // wait.
        Log.d("ScrapeFetchStats", "op=asset-download result=failed-direct attempts=3 elapsedMs=${SystemClock.elapsedRealtime() - startTimeMillis} url=$url")
    }
    return null
}
