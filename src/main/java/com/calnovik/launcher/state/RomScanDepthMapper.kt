/*
 * Forwards the ROM scan depth from each incoming settings value to the wrapped collector, one emit
 * per value.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.FlowCollector

class RomScanDepthMapper(
    private val collector: FlowCollector<Int>,
) : FlowCollector<LauncherSettings> {
    override suspend fun emit(value: LauncherSettings) {
        collector.emit(value.romScanDepth)
    }
}
