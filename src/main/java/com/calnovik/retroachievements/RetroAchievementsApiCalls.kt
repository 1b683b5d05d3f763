/*
 * Wraps RetroAchievements web API calls: rateLimitedApiCallToResult serializes every call of the
 * process through one mutex, spaces the calls, retries on rate limiting and converts the Retrofit
 * Response into a Result. fetchWithCache builds on it, serving a cached value unless a refresh is
 * forced and falling back to that value on failure. The remaining helpers build absolute media
 * URLs, make user names usable as file names and map library responses to domain models.
 */
package com.calnovik.retroachievements

import android.util.Log
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.retroachivements.api.data.pojo.system.GetGameList
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile
import retrofit2.Response

private const val API_TAG = "RetroApi"

private const val MEDIA_BASE_URL = "https://media.retroachievements.org"

/**
 * Minimum spacing between two web API calls of this process.
 */
private const val MIN_CALL_INTERVAL_MS = 250L

private const val MAX_RATE_LIMIT_RETRIES = 3

/**
 * Shared with lastApiCallAtMillis by all callers; holding the lock across both the wait and the
 * call is what keeps calls one at a time and spaced.
 */
private val apiCallMutex = Mutex()

@Volatile
private var lastApiCallAtMillis = 0L

/**
 * Runs one web API call at a time, spaced by [MIN_CALL_INTERVAL_MS], retries it while the server
 * answers 429 (Too Many Requests), and turns the response into a [Result]: the body mapped by
 * [mapping] on success, otherwise a failure labelled with [operation].
 */
internal suspend fun <T, R> rateLimitedApiCallToResult(
    operation: String,
    call: suspend () -> Response<T>,
    mapping: (T) -> R,
): Result<R> {
    return try {
        var attempt = 0
        while (true) {
            val response = apiCallMutex.withLock {
                // Example: the last call ended at 10000 ms and now is 10100 ms, so wait = 10000 +
                // 250 - 10100 = 150 ms before calling.
                val wait = lastApiCallAtMillis + MIN_CALL_INTERVAL_MS - System.currentTimeMillis()
                if (wait > 0) delay(wait)
                try {
                    call()
                } finally {
                    lastApiCallAtMillis = System.currentTimeMillis()
                }
            }
            // The retry wait runs outside the lock, so other calls proceed meanwhile. Retry-After
            // is used only as whole seconds; otherwise the backoff is 1000 shl attempt, giving
            // 2000, 4000 and 8000 ms. A fourth 429 falls through and fails as HTTP 429.
            if (response.code() == 429 && attempt < MAX_RATE_LIMIT_RETRIES) {
                attempt += 1
                val retryAfterSeconds = response.headers()["Retry-After"]?.toLongOrNull()
                delay(retryAfterSeconds?.times(1000L) ?: (1000L shl attempt))
                continue
            }
            if (!response.isSuccessful) {
                Log.w(API_TAG, "$operation: HTTP ${response.code()}")
                return Result.failure(IllegalStateException("$operation (HTTP ${response.code()})"))
            }
            val body = response.body()
                ?: return Result.failure(IllegalStateException("$operation: empty response"))
            return Result.success(mapping(body))
        }
        @Suppress("UNREACHABLE_CODE")
        Result.failure(IllegalStateException(operation))
    } catch (error: CancellationException) {
        // Rethrown so that cancellation, including during delay, stops the coroutine instead of
        // becoming a failed Result.
        throw error
    } catch (error: Throwable) {
        // Any other throwable, including network errors and exceptions from mapping, becomes a
        // failure that keeps the original as its cause.
        Log.w(API_TAG, operation, error)
        Result.failure(IllegalStateException("$operation: ${error.localizedMessage ?: error.javaClass.simpleName}", error))
    }
}

/**
 * Returns the cached value unless [forceRefresh] is set or nothing is cached; a failed fetch
 * falls back to the cached value when there is one.
 */
internal suspend fun <T> fetchWithCache(
    forceRefresh: Boolean,
    loadCached: () -> T?,
    message: String,
    fetch: suspend () -> Result<T>,
): Result<T> {
    val cached = loadCached()
    if (!forceRefresh && cached != null) {
        return Result.success(cached)
    }
    // Catches fetch throwing; a failure Result returned by fetch is kept as it is, not wrapped
    // with message.
    val remote = runCatching { fetch() }.getOrElse { error ->
        if (error is CancellationException) throw error
        Result.failure(IllegalStateException(message, error))
    }
    // Example: a forced refresh with a cached value and a failed fetch still succeeds with the
    // cached value; with nothing cached, the failure is returned.
    return if (remote.isFailure && cached != null) Result.success(cached) else remote
}

/**
 * Makes a media path of the web API ("/Images/012345.png") an absolute URL; blank gives null.
 */
internal fun String?.imageUrl(): String? {
    // Examples: null or spaces give null; an http or https URL comes back trimmed; Images/x.png
    // and /Images/x.png both get the media base plus one slash.
    val path = this?.trim().orEmpty()
    if (path.isEmpty()) return null
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return if (path.startsWith("/")) "$MEDIA_BASE_URL$path" else "$MEDIA_BASE_URL/$path"
}

internal fun badgeImageUrl(badgeName: String): String = "$MEDIA_BASE_URL/Badge/$badgeName.png"

/**
 * Lower-cased user name with every character other than letters, digits, '_', '-' and '.'
 * replaced, so it can name a folder or file.
 */
internal fun String.sanitizedUsername(): String =
    trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9_.-]"), "_")

internal fun GetUserProfile.Response.toDomain(): RetroAchievementsProfile =
    RetroAchievementsProfile(
        userId = id,
        username = user,
        avatarUrl = userPic.imageUrl(),
        memberSince = memberSince,
        motto = motto,
        totalPoints = totalPoints,
        totalSoftcorePoints = totalSoftcorePoints,
        totalTruePoints = totalTruePoints,
    )

/**
 * completionPercent is a 0 to 1 fraction: 5 of 20 gives 0.25, a count above the maximum is capped
 * at 1, and a maximum of 0 gives 0 rather than dividing by zero.
 */
internal fun GetUserCompletionProgress.Response.Result.toDomain(): RetroAchievementsGameProgress =
    RetroAchievementsGameProgress(
        gameId = gameId,
        title = title,
        consoleName = consoleName,
        imageUrl = imageIcon.imageUrl(),
        earnedAchievements = numAwarded,
        totalAchievements = maxPossible,
        earnedHardcoreAchievements = numAwardedHardcore,
        highestAward = highestAwardKind,
        mostRecentUnlock = mostRecentAwardedDate,
        highestAwardDate = highestAwardDate,
        completionPercent = if (maxPossible > 0L) {
            (numAwarded.toFloat() / maxPossible.toFloat()).coerceIn(0f, 1f)
        } else {
            0f
        },
    )

/**
 * Blank hashes from the web response are dropped; the cached-entry mapping below copies hashes
 * unfiltered.
 */
internal fun GetGameList.Response.Entry.toDomain(): RetroAchievementsConsoleGame =
    RetroAchievementsConsoleGame(
        id = id,
        title = title,
        hashes = hashes.filter { hash -> hash.isNotBlank() },
    )

internal fun RetroAchievementConsoleGameEntry.toDomain(): RetroAchievementsConsoleGame =
    RetroAchievementsConsoleGame(
        id = gameId,
        title = title,
        hashes = hashes,
    )
