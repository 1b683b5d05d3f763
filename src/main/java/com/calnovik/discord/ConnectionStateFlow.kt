/*
 * Reduces a DiscordUiState flow to its connection states. Each collect starts a new upstream
 * collection through ConnectionStateCollector.
 */
package com.calnovik.discord

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateFlow(
    private val upstream: Flow<DiscordUiState>,
) : Flow<DiscordConnectionState> {
    override suspend fun collect(collector: FlowCollector<DiscordConnectionState>) {
        upstream.collect(ConnectionStateCollector(collector))
    }
}
