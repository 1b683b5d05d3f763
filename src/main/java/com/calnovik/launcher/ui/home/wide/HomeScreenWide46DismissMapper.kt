/*
 * Adapter between the snapshot flow and the dismiss collector. For every snapshot it emits the
 * dismiss request id, the auto-background flag and the reason as one Triple, in that order. It
 * does not filter duplicates; HomeScreenWide46Dismiss skips repeated ids.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

import kotlinx.coroutines.flow.FlowCollector

internal class HomeScreenWide46DismissMapper(
    private val collector: FlowCollector<Triple<Int, Boolean, DialogDismissReason>>,
) : FlowCollector<HomeUiSessionSnapshot> {
    override suspend fun emit(value: HomeUiSessionSnapshot) {
        collector.emit(
            Triple(
                first = value.dismissDialogSystemRequestId,
                second = value.dismissDialogSystemAutoBackgroundActiveTask,
                third = value.dismissDialogSystemReason,
            ),
        )
    }
}
