/*
 * Maps each HomeUiSessionSnapshot to a Triple of its dismiss request id, auto-background flag and
 * reason, then forwards it to the wrapped collector, giving one emission per snapshot with no
 * filtering.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

import kotlinx.coroutines.flow.FlowCollector

internal class DismissDialogMapCollector(
    private val collector: FlowCollector<Triple<Int, Boolean, DialogDismissReason>>,
) : FlowCollector<HomeUiSessionSnapshot> {
    override suspend fun emit(value: HomeUiSessionSnapshot) {
        collector.emit(
            Triple(
                value.dismissDialogSystemRequestId,
                value.dismissDialogSystemAutoBackgroundActiveTask,
                value.dismissDialogSystemReason,
            ),
        )
    }
}
