/*
 * Lets a flow of home UI session snapshots be collected directly into HomeUiSessionStore by
 * passing each emitted snapshot to its set call.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore

import kotlinx.coroutines.flow.FlowCollector

internal object HomeUiSessionSnapshotCollector : FlowCollector<HomeUiSessionSnapshot> {
    override suspend fun emit(value: HomeUiSessionSnapshot) {
        HomeUiSessionStore.set(value)
    }
}
