/*
 * Cold flow that turns each session snapshot from source into a dismiss triple. Every collect
 * starts a new collection of source through a fresh HomeScreenWide46DismissMapper.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class HomeScreenWide46DismissFlow(
    private val source: Flow<HomeUiSessionSnapshot>,
) : Flow<Triple<Int, Boolean, DialogDismissReason>> {
    override suspend fun collect(
        collector: FlowCollector<Triple<Int, Boolean, DialogDismissReason>>,
    ) {
        source.collect(HomeScreenWide46DismissMapper(collector = collector))
    }
}
