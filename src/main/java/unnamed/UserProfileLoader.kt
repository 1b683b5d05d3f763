/*
 * Loads a user profile by building a RetroInterface for the GameSummary and running a
 * ProfileRequest through runWithErrorMessage, with a RepositoryCallback for the same repository
 * and profile.
 */
package unnamed

import org.retroachivements.api.RetroInterface

/**
 * Returns the user profile from the API
 */
class UserProfileLoader(
    private val repository: RetroAchievementsRepository2,
    private val profile: GameSummary,
    private val something: Boolean,
) {
    suspend fun resolve(): ResultWrapper {
        val api: RetroInterface = repository.createApi(profile)
        return runWithErrorMessage(
            "Unable to load user profile",
            ProfileRequest(api, profile, null),
            RepositoryCallback(repository, profile, something, 4)
        )
    }
}
