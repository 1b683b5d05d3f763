/*
 * Cold flow of scan depths: every collect subscribes again to the settings source and emits each
 * value's depth, unchanged depths too.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RomScanDepthFlow(
    private val source: Flow<LauncherSettings>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(RomScanDepthMapper(collector))
    }
}
