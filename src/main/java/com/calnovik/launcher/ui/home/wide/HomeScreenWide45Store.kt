/*
 * Collector that writes every emitted snapshot into HomeUiSessionStore. It keeps no state of its
 * own, so one object can serve any number of collections.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot
import com.calnovik.launcher.ui.home.shared.HomeUiSessionStore

import kotlinx.coroutines.flow.FlowCollector

private object HomeScreenWide45Store : FlowCollector<HomeUiSessionSnapshot> {
    override suspend fun emit(value: HomeUiSessionSnapshot) {
        HomeUiSessionStore.set(value)
    }
}
