/*
 * Reduces a LauncherSettings flow to its DiscordIntegrationSettings. Each collect collects
 * upstream again through a new DiscordIntegrationCollector, and equal values in a row are passed
 * on, not filtered.
 */
package com.calnovik.discord

import com.calnovik.settings.DiscordIntegrationSettings
import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DiscordIntegrationFlow(
    private val upstream: Flow<LauncherSettings>,
) : Flow<DiscordIntegrationSettings> {
    override suspend fun collect(collector: FlowCollector<DiscordIntegrationSettings>) {
        upstream.collect(DiscordIntegrationCollector(collector))
    }
}
