/*
 * Adds dismissDialogFlow to snapshot flows: a cold flow that, on each collect, collects the
 * upstream snapshots and passes each one on as its dismiss id, auto-background flag and reason.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.DialogDismissReason
import com.calnovik.launcher.ui.home.shared.HomeUiSessionSnapshot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal val Flow<HomeUiSessionSnapshot>.dismissDialogFlow: Flow<Triple<Int, Boolean, DialogDismissReason>>
    get() = object : Flow<Triple<Int, Boolean, DialogDismissReason>> {
        override suspend fun collect(collector: FlowCollector<Triple<Int, Boolean, DialogDismissReason>>) {
            this@dismissDialogFlow.collect(DismissDialogMapCollector(collector))
        }
    }
