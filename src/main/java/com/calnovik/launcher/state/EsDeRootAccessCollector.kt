/*
 * Adapts a LauncherSettings collector so that it emits the ES-DE root tree URI, the root path and
 * a flag from isEsDeRootAccessible.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.FlowCollector

class EsDeRootAccessCollector(
    private val collector: FlowCollector<Triple<String?, String?, Boolean>>,
    private val viewModel: BrowserViewModel,
) : FlowCollector<LauncherSettings> {
    /**
     * Accessibility is checked again on each settings emission.
     */
    override suspend fun emit(value: LauncherSettings) {
        val triple = Triple(
            value.esDeRootTreeUri,
            value.esDeRootPath,
            viewModel.isEsDeRootAccessible(value.esDeRootPath),
        )
        collector.emit(triple)
    }
}
