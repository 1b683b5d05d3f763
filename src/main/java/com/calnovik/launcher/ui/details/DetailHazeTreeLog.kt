/*
 * Writes one debug line tagged DetailHazeTree with the display id, the state's id, the surface
 * size as width x height, and overlay visibility.
 */
package com.calnovik.launcher.ui.details

import android.util.Log

internal suspend fun detailHazeTreeLog(
    displayId: Int,
    state: DualDisplayDetailState,
    surfaceMaxWidth: Float,
    surfaceMaxHeight: Float,
    overlayVisible: Boolean
) {
    Log.d(
        "DetailHazeTree",
        "displayId=$displayId appId=${state.id} size=${surfaceMaxWidth}x$surfaceMaxHeight overlayVisible=$overlayVisible"
    )
}
