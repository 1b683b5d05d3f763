/*
 * Emits the discordIntegration part of each LauncherSettings downstream, unchanged. A value of any
 * other type fails the cast with ClassCastException.
 */
package com.calnovik.discord

import com.calnovik.settings.DiscordIntegrationSettings
import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.FlowCollector

internal class DiscordIntegrationCollector<T>(
    private val collector: FlowCollector<DiscordIntegrationSettings>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val settings = (value as LauncherSettings).discordIntegration
        collector.emit(settings)
    }
}
