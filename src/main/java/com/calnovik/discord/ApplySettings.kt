/*
 * Stores new Discord integration settings in the UI state and recomputes its connection state from
 * those settings, sdkAvailable and the previous connection state.
 */
package com.calnovik.discord

import com.calnovik.settings.DiscordIntegrationSettings

import kotlinx.coroutines.flow.update

internal suspend fun DiscordManager.applySettings(settings: DiscordIntegrationSettings) {
    // The update lambda may rerun if the state changes concurrently, so it reads only current and
    // the given settings.
    _uiState.update { current ->
        val next = current.copy(settings = settings)
        next.copy(connectionState = computeConnectionState(settings, sdkAvailable, current.connectionState))
    }
    // Runs only after the state update, calling updatePolling and then maybeAutoConnect with the
    // same settings.
    updatePolling(settings)
    maybeAutoConnect(settings)
}
