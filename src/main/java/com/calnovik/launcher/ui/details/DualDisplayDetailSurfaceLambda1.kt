/*
 * Compose preview that draws DualDisplayDetailSurface using sample state from
 * previewDualDisplayDetailState.
 */
package com.calnovik.launcher.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import dev.chrisbanes.haze.HazeState

@Preview
@Composable
private fun DualDisplayDetailSurfaceLambda1() {
    val samplePlan = previewDualDisplayDetailState()
    // remember keeps one HazeState across recompositions instead of making a new one each time.
    DualDisplayDetailSurface(
        state = samplePlan,
        contentHazeState = remember { HazeState() },
    )
}
