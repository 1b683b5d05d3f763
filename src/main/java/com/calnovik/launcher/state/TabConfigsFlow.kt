/*
 * Cold flow of tab-config lists: each collect subscribes again to the settings source, and every
 * settings emission yields its tab configs, even when they are unchanged.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherTabConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabConfigsFlow(
    private val source: Flow<LauncherSettings>,
) : Flow<List<LauncherTabConfig>> {
    override suspend fun collect(collector: FlowCollector<List<LauncherTabConfig>>) {
        source.collect(TabConfigsMapper(collector))
    }
}
