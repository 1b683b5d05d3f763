/*
 * Mirrors each emitted credentials value into the manager. A null value wipes every ROM cache and
 * resets the UI state. A non-null value marks the user as signed in and refreshes only when the
 * credentials changed or the profile or progress data is missing.
 */
package com.calnovik.retroachievements

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class ActiveCredentialsCollector(
    private val manager: RetroAchievementsManager,
) : FlowCollector<StoredRetroAchievementsCredentials?> {
    override suspend fun emit(value: StoredRetroAchievementsCredentials?) {
        val previous = manager.activeCredentials
        manager.activeCredentials = value
        if (value == null) {
            manager.romHashesById.clear()
            manager.romGameIds.clear()
            manager.romConsoleIdByRomId.clear()
            manager.romsWithoutAchievements.clear()
            manager.consoleGameLists.clear()
            manager.activeRomInfo = null
            manager._uiState.value = RetroAchievementsUiState()
            return
        }
        // Re-emitting identical credentials with the profile and progress already loaded skips the
        // network refresh.
        val needsFetch = previous != value ||
            manager._uiState.value.profile == null ||
            manager._uiState.value.gameProgress.isEmpty()
        manager._uiState.update {
            it.copy(
                username = value.username,
                hasCredentials = true,
                profileErrorMessage = null,
            )
        }
        if (needsFetch) {
            manager.refreshInternal(value, credentialsChanged = previous != value)
        }
    }
}
