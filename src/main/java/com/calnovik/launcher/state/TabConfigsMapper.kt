/*
 * Passes each settings value's tab-config list to the wrapped collector; while the downstream emit
 * is suspended, the settings source waits.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings
import com.calnovik.settings.LauncherTabConfig

import kotlinx.coroutines.flow.FlowCollector

class TabConfigsMapper(
    private val collector: FlowCollector<List<LauncherTabConfig>>,
) : FlowCollector<LauncherSettings> {
    override suspend fun emit(value: LauncherSettings) {
        collector.emit(value.tabConfigs)
    }
}
