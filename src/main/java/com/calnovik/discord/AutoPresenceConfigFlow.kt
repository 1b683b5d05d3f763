/*
 * Cold flow that maps LauncherSettings to AutoPresenceConfig. Each collect call collects upstream
 * again, through a new AutoPresenceConfigCollector wrapping the given collector.
 */
package com.calnovik.discord

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AutoPresenceConfigFlow(
    private val upstream: Flow<LauncherSettings>,
) : Flow<DiscordManager.AutoPresenceConfig> {
    override suspend fun collect(collector: FlowCollector<DiscordManager.AutoPresenceConfig>) {
        upstream.collect(AutoPresenceConfigCollector(collector))
    }
}
