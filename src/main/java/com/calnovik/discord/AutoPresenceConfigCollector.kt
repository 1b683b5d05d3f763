/*
 * Wraps a downstream collector and turns each LauncherSettings value into an AutoPresenceConfig
 * before emitting it. That config holds the Discord enabled and rich-presence flags, the three
 * presence visibility flags and the tab configs. AutoPresenceConfigFlow passes one of these to the
 * upstream collection.
 */
package com.calnovik.discord

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.FlowCollector

internal class AutoPresenceConfigCollector<T>(
    private val collector: FlowCollector<DiscordManager.AutoPresenceConfig>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Precondition: every value must be a LauncherSettings, because any other type throws
        // ClassCastException here.
        val settings = value as LauncherSettings
        collector.emit(
            DiscordManager.AutoPresenceConfig(
                discordEnabled = settings.discordIntegration.enabled,
                richPresenceEnabled = settings.discordIntegration.richPresenceEnabled,
                showCurrentConsoleCategory = settings.discordIntegration.showPresenceCurrentConsoleCategory,
                showCurrentRomApp = settings.discordIntegration.showPresenceCurrentRomApp,
                showBrowsingIiSu = settings.discordIntegration.showPresenceBrowsingIiSu,
                tabConfigs = settings.tabConfigs,
            )
        )
    }
}
