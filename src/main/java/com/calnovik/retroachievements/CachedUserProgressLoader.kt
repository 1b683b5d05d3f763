/*
 * Loads the stored user's cached completion progress from the repository without any network call,
 * and turns a null result from the repository into an empty list.
 */
package com.calnovik.retroachievements

internal class CachedUserProgressLoader(
    private val repository: DefaultRetroAchievementsRepository,
    private val credentials: StoredRetroAchievementsCredentials
) : () -> List<RetroAchievementsGameProgress> {
    override fun invoke(): List<RetroAchievementsGameProgress> {
        return repository.loadCachedUserProgress(credentials.username).orEmpty()
    }
}
