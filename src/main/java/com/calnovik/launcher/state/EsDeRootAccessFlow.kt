/*
 * A cold flow that maps each settings emission to the ES-DE root triple. Each collect call starts
 * a new upstream collection.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EsDeRootAccessFlow(
    private val upstream: Flow<LauncherSettings>,
    private val viewModel: BrowserViewModel,
) : Flow<Triple<String?, String?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Triple<String?, String?, Boolean>>) {
        upstream.collect(EsDeRootAccessCollector(collector, viewModel))
    }
}
