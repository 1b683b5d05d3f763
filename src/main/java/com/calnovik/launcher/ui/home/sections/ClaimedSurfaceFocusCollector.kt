/*
 * Suspends until the shared focus flag reads true by watching it as a snapshot flow, so the value
 * returned is always true.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

private class ClaimedSurfaceFocusCollector(
    private val surfaceHasFocus: MutableState<Boolean>
) {
    suspend fun collect(): Boolean {
        return snapshotFlow(SurfaceFocusProbe(surfaceHasFocus)).first(SurfaceFocusFirstValue())
    }
}
