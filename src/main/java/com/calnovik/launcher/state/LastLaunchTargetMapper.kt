/*
 * Passes each settings value's last launch target on to the wrapped collector, null included,
 * without any filtering.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.FlowCollector

class LastLaunchTargetMapper(
    private val collector: FlowCollector<String?>,
) : FlowCollector<LauncherSettings> {
    override suspend fun emit(value: LauncherSettings) {
        collector.emit(value.lastLaunchTarget)
    }
}
