/*
 * Passes downstream only the connectionState of each DiscordUiState. A value of any other type
 * throws ClassCastException.
 */
package com.calnovik.discord

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector<T>(
    private val collector: FlowCollector<DiscordConnectionState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as DiscordUiState).connectionState)
    }
}
