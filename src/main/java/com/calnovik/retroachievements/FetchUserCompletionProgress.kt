/*
 * Loads a user's game completion progress through fetchWithCache, pairing CachedUserProgressLoader
 * with fetchUserCompletionProgressResult for the same repository and credentials. The forceRefresh
 * flag is passed on unchanged, and failures carry the given message.
 */
package com.calnovik.retroachievements

import kotlinx.coroutines.CoroutineScope

private class FetchUserCompletionProgress(
    private val forceRefresh: Boolean,
    private val repository: DefaultRetroAchievementsRepository,
    private val credentials: StoredRetroAchievementsCredentials,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<List<RetroAchievementsGameProgress>> =
        fetchWithCache(
            forceRefresh = forceRefresh,
            loadCached = CachedUserProgressLoader(repository, credentials),
            message = "Unable to load completion progress",
            fetch = { fetchUserCompletionProgressResult(repository, credentials) },
        )
}
