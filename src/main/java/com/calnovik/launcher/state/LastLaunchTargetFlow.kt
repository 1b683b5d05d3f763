/*
 * Cold flow: each collect subscribes anew to the settings source and emits each settings value's
 * last launch target, repeats included.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastLaunchTargetFlow(
    private val source: Flow<LauncherSettings>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(LastLaunchTargetMapper(collector))
    }
}
