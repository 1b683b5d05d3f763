package com.calnovik.retroachievements

import kotlinx.coroutines.flow.Flow

/**
 * Repository for RetroAchievements credentials and data.
 */
interface RetroAchievementsRepository {
    /**
     * Emits the currently stored credentials.
     */
    val storedCredentials: Flow<StoredRetroAchievementsCredentials?>

    /**
     * Persists credentials.
     */
    suspend fun saveCredentials(credentials: StoredRetroAchievementsCredentials)

    /**
     * Fetches the current user profile.
     */
    suspend fun fetchUserProfile(
        credentials: StoredRetroAchievementsCredentials,
        forceRefresh: Boolean = false,
    ): Result<RetroAchievementsProfile>

    /**
     * Fetches the user's per-game completion progress.
     */
    suspend fun fetchUserCompletionProgress(
        credentials: StoredRetroAchievementsCredentials,
        forceRefresh: Boolean = false,
    ): Result<List<RetroAchievementsGameProgress>>

    /**
     * Fetches the game list for a console.
     */
    suspend fun fetchConsoleGameList(
        credentials: StoredRetroAchievementsCredentials,
        consoleId: Int,
        forceRefresh: Boolean = false,
    ): Result<List<RetroAchievementsConsoleGame>>

    /**
     * Loads cached game details from local storage when available.
     */
    suspend fun loadCachedGameDetails(
        credentials: StoredRetroAchievementsCredentials,
        gameId: Long,
    ): RetroAchievementsGameDetails?

    /**
     * Fetches the details of a game.
     */
    suspend fun fetchGameDetails(
        credentials: StoredRetroAchievementsCredentials,
        gameId: Long,
        forceRefresh: Boolean = false,
    ): Result<RetroAchievementsGameDetails>

    /**
     * Clears the stored credentials.
     */
    suspend fun clearCredentials()
}
