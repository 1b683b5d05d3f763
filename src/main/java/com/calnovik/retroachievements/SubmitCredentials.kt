/*
 * Validates credentials by fetching the user profile, and only on success saves them, fills the UI
 * state with the profile and then loads completion progress. The login flag is raised first and
 * cleared on either outcome. A progress failure sets only the progress error and leaves the login
 * successful.
 */
package com.calnovik.retroachievements

import android.util.Log
import kotlinx.coroutines.flow.update

private suspend fun submitCredentials(
    credentials: StoredRetroAchievementsCredentials,
    manager: RetroAchievementsManager,
    sanitizedUsername: String,
) {
    // Logs the sanitized username rather than the credentials object.
    Log.i("RetroLogin", "submitCredentials username=$sanitizedUsername")
    manager._uiState.update {
        it.copy(
            isSubmittingLogin = true,
            loginError = null,
        )
    }
    // Without forceRefresh a cached profile satisfies login without a fresh network round trip.
    manager.repository.fetchUserProfile(credentials, forceRefresh = false)
        .onSuccess { profile ->
            manager.repository.saveCredentials(credentials)
            // Clears stale game details and errors so the screen shows the newly signed-in
            // profile.
            manager._uiState.update {
                it.copy(
                    username = profile.username,
                    hasCredentials = true,
                    profile = profile,
                    activeGameDetails = null,
                    gameProgressErrorMessage = null,
                    isLoadingGameDetails = false,
                    isLoadingProgress = false,
                    isSubmittingLogin = false,
                    loginError = null,
                    gameDetailsErrorMessage = null,
                )
            }
            // Progress loads after the profile, so a profile failure never requests it.
            manager.repository.fetchUserCompletionProgress(credentials, forceRefresh = false)
                .onSuccess { summaries ->
                    manager._uiState.update {
                        it.copy(
                            gameProgress = summaries,
                            gameProgressErrorMessage = null,
                            isLoadingProgress = false,
                        )
                    }
                    // Called only after the progress summaries are stored in the UI state.
                    manager.updateActiveRomSummaryFromCaches()
                }
                .onFailure { error ->
                    manager._uiState.update {
                        it.copy(
                            gameProgressErrorMessage = error.localizedMessage ?: "No se pudo cargar el progreso",
                            isLoadingProgress = false,
                        )
                    }
                }
        }
        .onFailure { error ->
            Log.w("RetroLogin", "submitCredentials failed username=$sanitizedUsername", error)
            // On failure the credentials are not saved, because saveCredentials runs only in the
            // success branch.
            manager._uiState.update {
                it.copy(
                    isSubmittingLogin = false,
                    loginError = error.localizedMessage ?: "No se pudo iniciar sesión",
                )
            }
        }
}
