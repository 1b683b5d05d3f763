package com.calnovik.retroachievements

import android.util.Log
import kotlinx.coroutines.flow.update

/**
 * Validates credentials by fetching the profile; they are saved only after that fetch succeeds.
 */
private suspend fun submitCredentials(
    credentials: StoredRetroAchievementsCredentials,
    manager: RetroAchievementsManager,
    sanitizedUsername: String,
) {
    // Logs the sanitized username, never the credentials.
    Log.i("RetroLogin", "submitCredentials username=$sanitizedUsername")
    manager._uiState.update {
        it.copy(
            isLoading = true,
            errorMessage = null,
        )
    }
    // allowCache lets a cached profile satisfy login without a fresh network round trip.
    manager.repository.fetchUserProfile(credentials, allowCache = true)
        .onSuccess { profile ->
            manager.repository.saveCredentials(credentials)
            // Clears loading flags, messages and selected details so nothing from a previous
            // session stays visible.
            manager._uiState.update {
                it.copy(
                    username = profile.username,
                    isAuthenticated = true,
                    profile = profile,
                    selectedGameDetails = null,
                    progressErrorMessage = null,
                    isLoadingDetails = false,
                    isLoadingProgress = false,
                    isLoading = false,
                    errorMessage = null,
                    infoMessage = null,
                    detailsErrorMessage = null,
                )
            }
            // Progress is loaded only after login succeeds; its failure sets progressErrorMessage
            // and leaves the user authenticated.
            manager.repository.fetchUserCompletionProgress(credentials, allowCache = true)
                .onSuccess { summaries ->
                    manager._uiState.update {
                        it.copy(
                            gameProgress = summaries,
                            progressErrorMessage = null,
                            isLoadingProgress = false,
                        )
                    }
                    // Runs after gameProgress is stored so the active ROM summary reads the new
                    // summaries.
                    manager.updateActiveRomSummaryFromCaches()
                }
                .onFailure { error ->
                    manager._uiState.update {
                        it.copy(
                            progressErrorMessage = error.localizedMessage ?: "No se pudo cargar el progreso",
                            isLoadingProgress = false,
                        )
                    }
                }
        }
        .onFailure { error ->
            Log.w("RetroLogin", "submitCredentials failed username=$sanitizedUsername", error)
            // Failed login keeps the earlier state and only ends loading; the fallback text covers
            // errors without a localized message.
            manager._uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = error.localizedMessage ?: "No se pudo iniciar sesión",
                )
            }
        }
}
