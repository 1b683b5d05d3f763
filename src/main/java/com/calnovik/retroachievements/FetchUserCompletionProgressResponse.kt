/*
 * Requests completion progress for the user named in the credentials and returns the unchecked
 * Retrofit response; fetchUserCompletionProgressResult wraps it in a Result.
 */
package com.calnovik.retroachievements

import org.retroachivements.api.RetroInterface
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress

import retrofit2.Response

internal suspend fun fetchUserCompletionProgressResponse(
    api: RetroInterface,
    credentials: StoredRetroAchievementsCredentials
): Response<GetUserCompletionProgress.Response> {
    return api.getUserCompletionProgress(credentials.username)
}
