/*
 * Loads the user's completion progress as a Result: it builds a client from the credentials, runs
 * the request through rateLimitedApiCallToResult, and maps successful bodies with
 * CompletionProgressMapper, which also caches them.
 */
package com.calnovik.retroachievements

suspend fun fetchUserCompletionProgressResult(
    repository: DefaultRetroAchievementsRepository,
    credentials: StoredRetroAchievementsCredentials
): Result<List<RetroAchievementsGameProgress>> {
    // The client is created before the rate-limited wrapper runs, so a failure here is outside
    // that call.
    val ri = repository.createClient(credentials)

    return rateLimitedApiCallToResult(
        operation = "Unable to load completion progress",
        call = {
            fetchUserCompletionProgressResponse(ri, credentials)
        },
        mapping = CompletionProgressMapper(repository, credentials)
    )
}
