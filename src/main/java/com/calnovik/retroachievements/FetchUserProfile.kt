/*
 * Loads a user's profile through fetchWithCache, reading the cached profile by username or calling
 * the rate-limited API with a client built from the stored credentials.
 */
package com.calnovik.retroachievements

import kotlinx.coroutines.CoroutineScope

private class FetchUserProfile(
    private val forceRefresh: Boolean,
    private val repository: DefaultRetroAchievementsRepository,
    private val credentials: StoredRetroAchievementsCredentials,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<RetroAchievementsProfile> =
        fetchWithCache(
            forceRefresh = forceRefresh,
            loadCached = { repository.loadCachedUserProfile(credentials.username) },
            message = "Unable to load user profile",
            fetch = {
                val raClient = repository.createClient(credentials)
                rateLimitedApiCallToResult("Unable to load user profile", {
                    raClient.getUserProfile(credentials.username)
                }) { profile ->
                    repository.cacheUserProfile(
                        username = credentials.username,
                        response = profile,
                        overwriteAvatar = forceRefresh,
                    )
                    // The raw response is cached before it is converted to the domain type, and
                    // the avatar overwrite flag follows forceRefresh, so only a forced refresh
                    // asks the cache to replace the avatar.
                    profile.toDomain()
                }
            },
        )
}
