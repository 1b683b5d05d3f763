/*
 * Logs one debug line tagged DetailLayoutMetrics that describes the detail layout for a display:
 * the app id, surface size, the three scale factors and the HUD blur radius.
 */
package com.calnovik.launcher.ui.details

import android.util.Log

internal suspend fun detailLayoutMetricsLog(
    displayId: Int,
    state: DualDisplayDetailState,
    surfaceMaxWidth: Float,
    surfaceMaxHeight: Float,
    widthScale: Float,
    heightScale: Float,
    componentScale: Float,
    detailHudBlurRadius: Float
) {
    Log.d(
        "DetailLayoutMetrics",
        buildString {
            append("displayId=").append(displayId)
            append(" appId=").append(state.id)
            // The size prints as two floats joined by x, for example 1920.0x1080.0.
            append(" size=").append(surfaceMaxWidth).append("x").append(surfaceMaxHeight)
            append(" widthScale=").append(widthScale)
            append(" heightScale=").append(heightScale)
            append(" componentScale=").append(componentScale)
            // The value is printed under the label blurDp exactly as passed, with no unit
            // conversion.
            append(" blurDp=").append(detailHudBlurRadius)
        }
    )
}
