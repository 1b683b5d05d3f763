/*
 * Maps a successful completion-progress response to domain entries, caching the raw response under
 * the stored username first.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress

internal class CompletionProgressMapper(
    private val repository: DefaultRetroAchievementsRepository,
    private val credentials: StoredRetroAchievementsCredentials,
) : (GetUserCompletionProgress.Response) -> List<RetroAchievementsGameProgress> {
    override fun invoke(body: GetUserCompletionProgress.Response): List<RetroAchievementsGameProgress> {
        repository.cacheUserProgress(credentials.username, body)
        return body.results.map { it.toDomain() }
    }
}
